/*
 * Lists the electronic agreements of one transport note. initThings reads a bundle stored under
 * "data" in the launching intent, shows its "title" in the header and hides the action text. It
 * then parses "jsonStr" with Gson into a TmsTransportNoteDetailVOBean and hands that object's
 * electronicAgreementVo list to a YunshuXieYiItemAdapter built with this screen's presenter.
 * Tapping the back image finishes the screen.
 */
package com.pelvira.shipper.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.OrderInfo;
import com.pelvira.shipper.presenter.OrderInfoPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.adapter.YunshuXieYiItemAdapter;

public class LssMyYunShuXieYiActivity extends ToolBarActivity<OrderInfoPresenter> {
    @BindView(R.id.rv_xieyi)
    RecyclerView rv_xieyi;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_action)
    TextView tv_action;
    String title="";

    @Override
    protected CharSequence provideTitle() {
        return title;
    }

    @OnClick(R.id.img_back)
    public void zcxyback(){
        finish();
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The launching intent must carry this bundle; if it is absent, getBundleExtra returns
        // null and the next line throws.
        Bundle bundle=getIntent().getBundleExtra("data");
        title=bundle.getString("title");
        tv_title.setText(title);
        tv_action.setVisibility(View.GONE);
        String jsonStr=bundle.getString("jsonStr");
        OrderInfo.ResultBean.TmsTransportNoteDetailVOBean tmsTransportNoteDetailVO=new Gson().fromJson(jsonStr, OrderInfo.ResultBean.TmsTransportNoteDetailVOBean.class);
        Log.d("TAG", "initThings tmsTransportNoteDetailVO: "+new Gson().toJson(tmsTransportNoteDetailVO));

        YunshuXieYiItemAdapter yunshuXieYiItemAdapter=new YunshuXieYiItemAdapter(getContext(),presenter);
        rv_xieyi.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_xieyi.setAdapter(yunshuXieYiItemAdapter);
        // Items go straight into the adapter's data list after setAdapter, and no notify call is
        // made here.
        yunshuXieYiItemAdapter.data.addAll(tmsTransportNoteDetailVO.electronicAgreementVo);
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lss_yunshuxieyi;
    }
}
