/*
 * Binds each operation's name to a button and passes taps to OrderInfoPresenter.setBtnClick, which
 * decides what the name triggers.
 */
package com.pelvira.shipper.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.OrderInfo;
import com.pelvira.shipper.presenter.OrderInfoPresenter;

/** One button per waybill operation; a tap hands the operation's name to the screen. */
public class OrderInfoItemAdapter extends ItemAdapter<OrderInfo.ResultBean.OperationsBean> {
    private final OrderInfoPresenter presenter;

    public OrderInfoItemAdapter(Context context, OrderInfoPresenter presenter) {
        super(context, R.layout.item_order_btn);
        this.presenter = presenter;
    }

    @Override
    void bind(View view, OrderInfo.ResultBean.OperationsBean item) {
        // The name is captured at bind time, so a recycled button reports its current item's
        // operation.
        final String name = item.name;
        // The item_order_btn root view must itself be a Button, or this cast throws.
        Button button = (Button) view;
        button.setText(name);
        button.setOnClickListener(v -> presenter.setBtnClick(name));
    }
}
