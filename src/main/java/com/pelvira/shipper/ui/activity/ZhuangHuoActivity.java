package com.pelvira.shipper.ui.activity;

import android.os.Bundle;

import com.pelvira.shipper.R;
import com.pelvira.shipper.presenter.LssYouKaPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.view.LssYouKaView;

/**
 * Placeholder screen: a title and no setup of its own, on the notice layout.
 */
public class ZhuangHuoActivity extends ToolBarActivity<LssYouKaPresenter> implements LssYouKaView {
    @Override
    protected CharSequence provideTitle() {
        return "装货";
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lss_notice;
    }
    @Override
    public void initListeners() {

    }
    @Override
    public LssYouKaPresenter createPresenter() {
        return new LssYouKaPresenter();
    }
}
