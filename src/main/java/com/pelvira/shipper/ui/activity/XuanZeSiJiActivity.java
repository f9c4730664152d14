package com.pelvira.shipper.ui.activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvira.shipper.net.HttpClient;

/**
 * Choose a driver for the order map in the "data" bundle's "jsonStr": it is added (no "id") or
 * edited with that driver as appointDriverId, then 12028 answers the caller.
 */
public class XuanZeSiJiActivity extends ListPickerActivity {
    @Override
    protected CharSequence provideTitle() {
        return "选择司机";
    }

    @Override
    void load() {
        fetch("ntocc/driver/list", rows -> show(list, rows, this::submit, "name", "phone", "vehicleLicenseNumber"));
    }

    void submit(JsonObject driver) {
        JsonObject order = JsonParser.parseString(getIntent().getBundleExtra("data").getString("jsonStr")).getAsJsonObject();
        order.addProperty("appointDriverId", str(driver, "id"));
        showDialog();
        presenter.call(token -> str(order, "id").isEmpty() ? HttpClient.api().addOrder(token, order) : HttpClient.api().editOrder(token, order), r -> {
            dismissDialog();
            if (r.success) answer(12028);
            else toast(r.message);
        });
    }
}
