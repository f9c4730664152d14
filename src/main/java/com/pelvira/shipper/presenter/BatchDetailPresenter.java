/*
 * Loads one batch order and its waybills by id. The view gets the bean when success is true;
 * otherwise it gets the server's message, or NET_ERROR on a network failure.
 */
package com.pelvira.shipper.presenter;

import com.pelvira.shipper.net.HttpClient;
import com.pelvira.shipper.ui.view.BatchDetailView;

public class BatchDetailPresenter extends BasePresenter<BatchDetailView> {

    public void QueryById(String batchId) {
        request(HttpClient.api().queryOrderById(token(), batchId), bean -> {
            if (bean.success) view.getOrderSuccess(bean);
            else view.getOrderFailed(bean.message);
        }, msg -> view.getOrderFailed(msg));
    }
}
