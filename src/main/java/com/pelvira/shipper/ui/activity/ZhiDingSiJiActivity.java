package com.pelvira.shipper.ui.activity;

import com.google.gson.JsonObject;
import com.pelvira.shipper.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Assigns a platform driver to the "orderId" of the data bundle (an order: the server makes its waybill;
 * a waybill: the server changes its driver), then closes with the server's message.
 */
public class ZhiDingSiJiActivity extends ListPickerActivity {
    @Override
    protected CharSequence provideTitle() {
        return "指定司机";
    }

    @Override
    void load() {
        fetch("ntocc/driver/list", rows -> show(list, rows, this::appoint, "name", "phone", "vehicleLicenseNumber"));
    }

    void appoint(JsonObject driver) {
        Map<String, String> body = new HashMap<>();
        body.put("orderId", getIntent().getBundleExtra("data").getString("orderId"));
        body.put("driverId", str(driver, "id"));
        showDialog();
        presenter.call(token -> HttpClient.api().appoint(token, body), r -> {
            dismissDialog();
            toast(r.message);
            if (r.success) finish();
        });
    }
}
