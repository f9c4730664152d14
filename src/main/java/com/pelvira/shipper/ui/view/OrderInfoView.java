/*
 * Callbacks delivering an OrderInfo or its error, plus a button action identified by a type
 * string.
 */
package com.pelvira.shipper.ui.view;

import com.pelvira.shipper.bean.OrderInfo;

public interface OrderInfoView {
    void getOrderInfoSuccess(OrderInfo orderInfo);

    void getOrderInfoError(String msg);

    void setBtnClick(String type);
}
