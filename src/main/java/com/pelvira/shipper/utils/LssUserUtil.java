package com.pelvira.shipper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.model.LSSOwn;

/**
 * The logged-in user, the shipper profile and the certification flow id, kept as JSON in the
 * shared preferences "lss_user", so every new instance reads what was last saved.
 */
public class LssUserUtil {
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    public LssUserUtil(Context context) {
        sp = context.getSharedPreferences("lss_user", Context.MODE_PRIVATE);
    }

    /** null when nobody has registered or logged in. */
    public LSSLogin getUser() {
        String json = sp.getString("user", null);
        return json == null ? null : gson.fromJson(json, LSSLogin.class);
    }

    public void putUser(LSSLogin user) {
        sp.edit().putString("user", gson.toJson(user)).commit();
    }

    /** Never null, nor is its result: with no profile saved yet, every field is empty or 0. */
    public LSSOwn getOwn() {
        String json = sp.getString("own", null);
        LSSOwn own = json == null ? null : gson.fromJson(json, LSSOwn.class);
        return own != null && own.getResult() != null ? own : gson.fromJson("{\"result\":{}}", LSSOwn.class);
    }

    public void putOwn(LSSOwn own) {
        sp.edit().putString("own", gson.toJson(own)).commit();
    }

    public void putRenZheng(String flowId) {
        sp.edit().putString("renzheng", flowId).commit();
    }
}
