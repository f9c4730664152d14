/*
 * Callbacks a screen implements to receive a queried order, or the failure message.
 */
package com.pelvira.shipper.ui.view;

import com.pelvira.shipper.bean.QueryOrderById;

public interface BatchDetailView {
    void getOrderSuccess(QueryOrderById orderById);

    void getOrderFailed(String message);
}
