// Stand-in for the JPush Android client (cn.jpush.android.api): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/** No push service: setAlias logs the alias. */
public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPush", "setAlias seq=" + sequence + " alias=" + alias);
    }
}
