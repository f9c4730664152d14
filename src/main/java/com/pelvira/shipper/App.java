/*
 * Hands the application context to the Utils helper library and to OkGo once, as the process
 * starts.
 */
package com.pelvira.shipper;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        OkGo.getInstance().init(this);
    }
}
