/*
 * Fills item_batch for each batch cargo record. The goods number, status, route, goods, weight
 * range and loading time come from the record's fields. The edit, send, again and close views are
 * registered as child clicks, so the screen's child-click listener decides what each one does.
 * text() turns a null field into empty text and is also used by BatchDetailAdapter.
 */
package com.pelvira.shipper.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.BatchBean;

import java.util.List;

/** Rows of the batch cargo list with the edit, assign driver, repeat and close buttons. */
public class BatchAdapter extends BaseQuickAdapter<BatchBean.ResultBean.RecordsBean, BaseViewHolder> {

    public BatchAdapter(List<BatchBean.ResultBean.RecordsBean> data) {
        super(R.layout.item_batch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchBean.ResultBean.RecordsBean item) {
        helper.setText(R.id.tv_goods_number, "货单号: " + text(item.goodsNumber));
        helper.setText(R.id.tv_status, text(item.orderStatusName));
        helper.setText(R.id.tv_route, text(item.loadingName) + " → " + text(item.unloadName));
        helper.setText(R.id.tv_goods, "货物: " + text(item.goodsName));
        // Example: weightMin 10, weightMax 20 and goodsUntis "t" give "重量: 10~20t"; a null unit
        // adds nothing.
        helper.setText(R.id.tv_weight, "重量: " + text(item.weightMin) + "~" + text(item.weightMax) + text(item.goodsUntis));
        helper.setText(R.id.tv_time, "装货时间: " + text(item.loadingDate) + " " + text(item.loadingTime));
        helper.addOnClickListener(R.id.ll_edit, R.id.ll_send_order, R.id.ll_again, R.id.ll_close);
    }

    /**
     * Returns "" for null, where plain string concatenation would print "null"; any other object
     * gives its toString().
     */
    static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
