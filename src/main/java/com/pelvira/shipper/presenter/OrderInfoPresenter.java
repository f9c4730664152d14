package com.pelvira.shipper.presenter;

import com.pelvira.shipper.ui.view.OrderInfoView;

public class OrderInfoPresenter extends BasePresenter<OrderInfoView> {

    public void getOrderInfo(String token, String orderId) {
    }

    /** The operation buttons' route to the screen: forwards the tapped operation's name. */
    public void setBtnClick(String type) {
        if (view != null) view.setBtnClick(type);
    }
}
