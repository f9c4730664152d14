package com.pelvira.shipper.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.OrderInfo;
import com.pelvira.shipper.presenter.OrderInfoPresenter;
import com.pelvira.shipper.ui.activity.LssPDFActivity;
import com.pelvira.shipper.utils.Bun;

import java.util.ArrayList;
import java.util.List;

/** The waybill's transport agreements; a tap opens the agreement's document. */
public class YunshuXieYiItemAdapter extends RecyclerView.Adapter<YunshuXieYiItemAdapter.Holder> {
    public final List<OrderInfo.ResultBean.TmsTransportNoteDetailVOBean.ElectronicAgreementVoBean> data = new ArrayList<>();
    private final Context context;

    public YunshuXieYiItemAdapter(Context context, OrderInfoPresenter presenter) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_xieyi, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final OrderInfo.ResultBean.TmsTransportNoteDetailVOBean.ElectronicAgreementVoBean item = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.name);
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, LssPDFActivity.class)
                .putExtra("data", new Bun().putString("title", item.name).putString("jsonStr", item.url).ok())));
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
