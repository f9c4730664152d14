package com.pelvira.shipper.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.OrderInfo;
import com.pelvira.shipper.presenter.OrderInfoPresenter;

import java.util.ArrayList;
import java.util.List;

/** One button per waybill operation; a tap hands the operation's name to the screen. */
public class OrderInfoItemAdapter extends RecyclerView.Adapter<OrderInfoItemAdapter.Holder> {
    public final List<OrderInfo.ResultBean.OperationsBean> data = new ArrayList<>();
    private final Context context;
    private final OrderInfoPresenter presenter;

    public OrderInfoItemAdapter(Context context, OrderInfoPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_order_btn, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String name = data.get(position).name;
        Button button = (Button) holder.itemView;
        button.setText(name);
        button.setOnClickListener(v -> presenter.setBtnClick(name));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
