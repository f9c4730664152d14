// Stand-in for the JPush Android client (cn.jpush.android.api): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/** No push service: setAlias keeps the alias in SharedPreferences "jpush" (key "alias") and logs it. */
public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        Log.i("JPush", "setAlias seq=" + sequence + " alias=" + alias);
    }
}
