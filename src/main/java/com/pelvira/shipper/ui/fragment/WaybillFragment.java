/*
 * Lists the shipper's waybills for one of four sub-tabs, narrowed by criteria picked on
 * SelectOrderActivity. tab and filters outlive the view, and every load sends both to
 * OrderInfoPresenter.getWaybills. Loads run on each resume, on a tab change and on a confirmed
 * filter result. The rows are OrderInfo.ResultBean items that pair an order part with a
 * transport-note part. A row tap opens OrderInfoActivity with the note's id.
 */
package com.pelvira.shipper.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.OrderInfo;
import com.pelvira.shipper.presenter.OrderInfoPresenter;
import com.pelvira.shipper.ui.activity.OrderInfoActivity;
import com.pelvira.shipper.ui.activity.SelectOrderActivity;
import com.pelvira.shipper.ui.fragment.base.RecyclerViewFragment;
import com.pelvira.shipper.utils.Bun;

import java.util.HashMap;
import java.util.Map;

/** The 运单 tab: the shipper's waybills of the chosen sub-tab (未处理, 未签收, 运输中, 未付款) that match the filter. */
public class WaybillFragment extends RecyclerViewFragment<OrderInfoPresenter> {
    /**
     * Request code that marks SelectOrderActivity's result in onActivityResult.
     */
    static final int FILTER = 10301;

    @BindView(R.id.tv_unhandle)
    TextView tvUnhandle;
    @BindView(R.id.tv_unsign)
    TextView tvUnsign;
    @BindView(R.id.tv_transporting)
    TextView tvTransporting;
    @BindView(R.id.tv_unpay)
    TextView tvUnpay;

    /** The chosen sub-tab: 0 未处理, 1 未签收, 2 运输中, 3 未付款. Kept while the view is gone. */
    int tab;
    /** The criteria confirmed on SelectOrderActivity, sent with every load. */
    final Map<String, String> filters = new HashMap<>();
    BaseQuickAdapter<OrderInfo.ResultBean, BaseViewHolder> adapter;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_waybill;
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    @Override
    protected void initThings(View view) {
        adapter = new BaseQuickAdapter<OrderInfo.ResultBean, BaseViewHolder>(R.layout.item_waybill) {
            @Override
            protected void convert(BaseViewHolder helper, OrderInfo.ResultBean item) {
                OrderInfo.ResultBean.TmsOrderDetailVOBean order = item.tmsOrderDetailVO;
                OrderInfo.ResultBean.TmsTransportNoteDetailVOBean note = item.tmsTransportNoteDetailVO;
                // Both tmsOrderDetailVO and tmsTransportNoteDetailVO must be non-null; a null
                // field inside them prints as "null".
                helper.setText(R.id.tv_number, "运单号：" + note.transportationNumber).setText(R.id.tv_status, note.waybillStatusName)
                        .setText(R.id.tv_route, order.lineTitleLeft + " → " + order.lineTitleRight)
                        .setText(R.id.tv_goods, "货物：" + order.goodsType + " " + order.goodsName)
                        .setText(R.id.tv_driver, "司机：" + note.appointDriver + "  " + note.appointDriverPhone + "  " + note.appointDriverLicense)
                        .setText(R.id.tv_time, "装货时间：" + order.loadingDate + " " + order.loadingTime);
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // The detail screen receives the transport note's id under "orderId", not the order's id.
        adapter.setOnItemClickListener((a, v, i) -> startActivity(OrderInfoActivity.class,
                new Bun().putString("orderId", adapter.getItem(i).tmsTransportNoteDetailVO.id).ok()));
        // Marks the tab kept from before, since tab may have been chosen while the view did not
        // exist.
        mark();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load also happens here, because initThings only marks the tab.
        load();
    }

    @OnClick({R.id.tv_unhandle, R.id.tv_unsign, R.id.tv_transporting, R.id.tv_unpay, R.id.tv_filter})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_filter) {
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(new Intent(getContext(), SelectOrderActivity.class), FILTER);
            return;
        }
        TextView[] tabs = {tvUnhandle, tvUnsign, tvTransporting, tvUnpay};
        // Matches the clicked view by identity to get its index, 0 to 3.
        for (int i = 0; i < tabs.length; i++) if (tabs[i] == view) selectTab(i);
    }

    /** The filter screen answers its criteria as String extras named as the list's query parameters. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen or an answer with no extras leaves the current filters
        // unchanged.
        if (requestCode != FILTER || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) return;
        // Cleared first, so a criterion missing from the new answer is dropped; an extra that is
        // not a String is stored as null.
        filters.clear();
        for (String key : data.getExtras().keySet()) filters.put(key, data.getStringExtra(key));
        load();
    }

    public void selectTab(int index) {
        tab = index;
        // May be called while the view is gone; the index is kept, and initThings and onResume
        // later mark the tab and load it.
        if (tvUnhandle == null) return;
        mark();
        load();
    }

    private void mark() {
        TextView[] tabs = {tvUnhandle, tvUnsign, tvTransporting, tvUnpay};
        // The selected state lets each tab's layout style the chosen one.
        for (int i = 0; i < tabs.length; i++) tabs[i].setSelected(i == tab);
    }

    private void load() {
        // adapter is null until the view is created. The success callback replaces all rows, and
        // the failure callback shows its message as a toast.
        if (adapter != null) presenter.getWaybills(tab, filters, rows -> adapter.setNewData(rows), this::toast);
    }
}
