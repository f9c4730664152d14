/*
 * Callbacks that hand a screen a list of JSON rows, or a failure message.
 */
package com.pelvira.shipper.ui.view;

import com.google.gson.JsonObject;

import java.util.List;

public interface LssDaiJieDanView {
    void showList(List<JsonObject> rows);

    void failed(String msg);
}
