/*
 * Fetches the waiting list without a typed bean and hands the view each row as a JsonObject, so
 * every field the server sends is kept.
 */
package com.pelvira.shipper.presenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvira.shipper.net.HttpClient;
import com.pelvira.shipper.ui.view.LssDaiJieDanView;

import java.util.ArrayList;
import java.util.List;

/** The shipper's goods awaiting acceptance (rows carry the goods source detail's bundle fields). */
public class LssDaiJieDanPresenter extends BasePresenter<LssDaiJieDanView> {

    public void getList() {
        request(HttpClient.api().waitingList(token()), r -> {
            // The answer is a raw JsonObject, so success and message are read by key.
            if (!r.get("success").getAsBoolean()) {
                view.failed(r.get("message").getAsString());
                return;
            }
            List<JsonObject> rows = new ArrayList<>();
            // An empty result array gives showList an empty list.
            for (JsonElement e : r.getAsJsonArray("result")) rows.add(e.getAsJsonObject());
            view.showList(rows);
        }, msg -> view.failed(msg));
    }
}
