/*
 * Lists agreement names in item_xieyi. A tap starts LssPDFActivity with a "data" bundle: the title
 * is the agreement name and the url goes under "jsonStr".
 */
package com.pelvira.shipper.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.OrderInfo;
import com.pelvira.shipper.presenter.OrderInfoPresenter;
import com.pelvira.shipper.ui.activity.LssPDFActivity;
import com.pelvira.shipper.utils.Bun;

/** The waybill's transport agreements; a tap opens the agreement's document. */
public class YunshuXieYiItemAdapter extends ItemAdapter<OrderInfo.ResultBean.TmsTransportNoteDetailVOBean.ElectronicAgreementVoBean> {

    public YunshuXieYiItemAdapter(Context context, OrderInfoPresenter presenter) {
        super(context, R.layout.item_xieyi);
    }

    @Override
    void bind(View view, OrderInfo.ResultBean.TmsTransportNoteDetailVOBean.ElectronicAgreementVoBean item) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.name);
        // The listener is set again on every bind, so a recycled row opens the document of the
        // item it now shows.
        view.setOnClickListener(v -> context.startActivity(new Intent(context, LssPDFActivity.class)
                .putExtra("data", new Bun().putString("title", item.name).putString("jsonStr", item.url).ok())));
    }
}
