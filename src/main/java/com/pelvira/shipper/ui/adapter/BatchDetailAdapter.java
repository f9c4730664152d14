/*
 * Fills item_batch_detail for each waybill in a batch order. It shows the driver, status, phone,
 * plate and waybill number through BatchAdapter.text. The weight range is computed once in the
 * constructor, so every row shows the same range. The phone icon is only registered as a child
 * click.
 */
package com.pelvira.shipper.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.QueryOrderById;

import java.util.List;

/** The waybills of one batch order: driver, phone (im_dianhua dials it), vehicle and status. */
public class BatchDetailAdapter extends BaseQuickAdapter<QueryOrderById.ResultBean.TransportDetailListBean, BaseViewHolder> {
    private final String weight;

    public BatchDetailAdapter(List<QueryOrderById.ResultBean.TransportDetailListBean> data, String weightMin, String weightMax) {
        super(R.layout.item_batch_detail, data);
        // Plain concatenation rather than text(), so a null bound prints "null"; "5" and "8" give
        // "5~8".
        weight = weightMin + "~" + weightMax;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOrderById.ResultBean.TransportDetailListBean item) {
        helper.setText(R.id.tv_driver_name, "司机: " + BatchAdapter.text(item.appointDriver));
        helper.setText(R.id.tv_status, BatchAdapter.text(item.waybillStatusName));
        helper.setText(R.id.tv_phone, "电话: " + BatchAdapter.text(item.transportationPhone));
        helper.setText(R.id.tv_vehicle, "车牌: " + BatchAdapter.text(item.appointDriverLicense));
        helper.setText(R.id.tv_number, "运单号: " + BatchAdapter.text(item.transportationNumber));
        helper.setText(R.id.tv_weight, "货物重量: " + weight);
        // Only registers the click; the action is done by the child-click listener the screen sets
        // on this adapter.
        helper.addOnClickListener(R.id.im_dianhua);
    }
}
