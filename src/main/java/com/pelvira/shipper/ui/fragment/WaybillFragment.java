package com.pelvira.shipper.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.shipper.R;
import com.pelvira.shipper.ui.fragment.base.RecyclerViewFragment;

/** The 运单 tab: the sub-tabs 未处理, 未签收, 运输中, 未付款 over the waybill list. */
public class WaybillFragment extends RecyclerViewFragment<Object> {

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

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_waybill;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    protected void initThings(View view) {
        selectTab(tab);
    }

    @Override
    public void initListeners() {
    }

    @OnClick({R.id.tv_unhandle, R.id.tv_unsign, R.id.tv_transporting, R.id.tv_unpay})
    public void onViewClicked(View view) {
        TextView[] tabs = {tvUnhandle, tvUnsign, tvTransporting, tvUnpay};
        for (int i = 0; i < tabs.length; i++) if (tabs[i] == view) selectTab(i);
    }

    public void selectTab(int index) {
        tab = index;
        if (tvUnhandle == null) return;
        TextView[] tabs = {tvUnhandle, tvUnsign, tvTransporting, tvUnpay};
        for (int i = 0; i < tabs.length; i++) tabs[i].setSelected(i == index);
    }
}
