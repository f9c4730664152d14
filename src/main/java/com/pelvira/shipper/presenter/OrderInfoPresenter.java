package com.pelvira.shipper.presenter;

import com.pelvira.shipper.bean.OrderInfo;
import com.pelvira.shipper.net.HttpClient;
import com.pelvira.shipper.ui.view.OrderInfoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class OrderInfoPresenter extends BasePresenter<OrderInfoView> {

    public void getOrderInfo(String token, String orderId) {
        request(HttpClient.api().waybill(token, orderId), r -> {
            if (r.success && r.result != null) view.getOrderInfoSuccess(r);
            else view.getOrderInfoError(r.message);
        }, msg -> view.getOrderInfoError(msg));
    }

    /** The shipper's waybills on a sub-tab (0 未处理, 1 未签收, 2 运输中, 3 未付款) that match the filter criteria. */
    public void getWaybills(int tab, Map<String, String> filters, Action1<List<OrderInfo.ResultBean>> rows, Action1<String> failed) {
        Map<String, String> query = new HashMap<>(filters);
        query.put("tab", String.valueOf(tab));
        request(HttpClient.api().waybills(token(), query), r -> {
            if (r.success) rows.call(r.result);
            else failed.call(r.message);
        }, failed);
    }

    /** The operation buttons' route to the screen: forwards the tapped operation's name. */
    public void setBtnClick(String type) {
        if (view != null) view.setBtnClick(type);
    }
}
