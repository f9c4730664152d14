package com.pelvira.shipper.ui.activity;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvira.shipper.R;
import com.pelvira.shipper.net.HttpClient;
import com.pelvira.shipper.presenter.ListPickerPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.view.ListPickerView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/** A picker fed by the server's lists: rows of JSON objects; the chosen row goes back to the caller. */
public abstract class ListPickerActivity extends ToolBarActivity<ListPickerPresenter> implements ListPickerView {
    AbsListView list;

    /** Loads the first rows. */
    abstract void load();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_picker;
    }

    @Override
    public void initListeners() {
        list = findViewById(R.id.list);
        load();
    }

    @Override
    public ListPickerPresenter createPresenter() {
        return new ListPickerPresenter();
    }

    @Override
    public void failed(String msg) {
        dismissDialog();
        toast(msg);
    }

    /** The result of the list at url (relative to the server base), or the server's refusal toasted. */
    void fetch(String url, Action1<JsonElement> ok) {
        presenter.call(token -> HttpClient.api().list(token, url), r -> {
            if (r.get("success").getAsBoolean()) ok.call(r.get("result"));
            else toast(str(r, "message"));
        });
    }

    /** Shows the rows in view, each as its values of keys; a tap hands the row to pick. */
    void show(AbsListView view, JsonElement rows, Action1<JsonObject> pick, String... keys) {
        List<JsonObject> items = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (JsonElement e : rows.getAsJsonArray()) {
            StringBuilder text = new StringBuilder();
            for (String key : keys) text.append(text.length() > 0 ? "  " : "").append(str(e.getAsJsonObject(), key));
            items.add(e.getAsJsonObject());
            texts.add(text.toString());
        }
        view.setAdapter(new ArrayAdapter<>(this, R.layout.row_spn_dropdown, texts));
        view.setOnItemClickListener((parent, v, position, id) -> pick.call(items.get(position)));
    }

    /** Answers the caller with resultCode and the String extras key, value, key, value... and closes. */
    void answer(int resultCode, String... extras) {
        Intent data = new Intent();
        for (int i = 0; i < extras.length; i += 2) data.putExtra(extras[i], extras[i + 1]);
        setResult(resultCode, data);
        finish();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
