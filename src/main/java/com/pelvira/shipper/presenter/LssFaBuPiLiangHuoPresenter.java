/*
 * Backs the publish form: loads its dictionaries, prefills it from the last order or from an order
 * by id, and submits a new order or an edit. A refusal carries the server's message, and a network
 * failure carries NET_ERROR. Add and edit share the same success and error callbacks.
 */
package com.pelvira.shipper.presenter;

import com.google.gson.JsonParser;
import com.pelvira.shipper.net.HttpClient;
import com.pelvira.shipper.ui.view.LssFaBuPiLiangHuoView;

import java.util.Map;


public class LssFaBuPiLiangHuoPresenter extends BasePresenter<LssFaBuPiLiangHuoView> {

    public void getDictData() {
        request(HttpClient.api().orderDict(), r -> {
            // The dictionaries are handed on only with a non-null result; otherwise the view gets
            // the server's message.
            if (r.success && r.result != null) view.getFaHuoDictSuccess(r);
            else view.getFaHuoDictError(r.message);
        }, msg -> view.getFaHuoDictError(msg));
    }

    /** The shipper's last order (answers getOrderInfoSuccess; its result may be null). */
    public void getLastOrderData(int type) {
        request(HttpClient.api().lastOrder(token()), r -> {
            if (r.success) view.getOrderInfoSuccess(r);
            else view.getOrderInfoError(r.message);
        }, msg -> view.getOrderInfoError(msg));
    }

    public void QueryById(String orderId) {
        request(HttpClient.api().orderById(token(), orderId), r -> {
            if (r.success) view.getOrderSuccess(r);
            else view.getOrderFailed(r.message);
        }, msg -> view.getOrderFailed(msg));
    }

    /**
     * Uses the token the caller passes, while the other calls here read the stored user's token.
     */
    public void TmsorderAdd(String token, Map<String, Object> map) {
        request(HttpClient.api().addOrder(token, map), r -> {
            if (r.success) view.success();
            else view.error(r.message);
        }, msg -> view.error(msg));
    }

    /** json: the edited order as a JSON object (no token is passed). */
    public void TmsOrderEdit(String json) {
        // JsonParser.parseString runs before the request, on the caller's thread, and throws
        // JsonSyntaxException for text that is not valid JSON.
        request(HttpClient.api().editOrder(token(), JsonParser.parseString(json)), r -> {
            if (r.success) view.success();
            else view.error(r.message);
        }, msg -> view.error(msg));
    }
}
