/*
 * Shows a short toast; the context is not checked, so callers must pass a usable one.
 */
package com.pelvira.shipper.utils;

import android.content.Context;
import android.widget.Toast;

public class ToolsUtil {

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
