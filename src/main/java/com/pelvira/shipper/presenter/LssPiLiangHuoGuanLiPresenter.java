/*
 * Loads pages of the batch order list and hands each page to the view as JSON text, choosing
 * success, refresh or loadMore by type.
 */
package com.pelvira.shipper.presenter;

import com.google.gson.Gson;
import com.pelvira.shipper.net.HttpClient;
import com.pelvira.shipper.ui.view.ReView;

public class LssPiLiangHuoGuanLiPresenter extends BasePresenter<ReView> {

    /** type 1 first load -> success, 2 refresh -> refresh, 3 next page -> loadMore; json parses as BatchBean. */
    public void getData(int page, int pageSize, final int type) {
        request(HttpClient.api().orderList(token(), page, pageSize), bean -> {
            if (!bean.success) {
                view.failed(bean.message);
                return;
            }
            // The parsed BatchBean is written back to JSON because the view's callbacks take a
            // String; that text parses back into a BatchBean.
            String json = new Gson().toJson(bean);
            // Any type other than 1 or 2 is treated as a next page.
            if (type == 1) view.success(json);
            else if (type == 2) view.refresh(json);
            else view.loadMore(json);
        }, msg -> view.failed(msg));
    }
}
