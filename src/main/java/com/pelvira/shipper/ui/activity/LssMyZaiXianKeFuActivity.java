/*
 * Placeholder screen on the toolbar base: it supplies an empty title, the notice layout also used
 * by LssMyYouKaActivity and a new LssZaiXianKeFuPresenter, and leaves its setup and listener hooks
 * empty.
 */
package com.pelvira.shipper.ui.activity;

import android.os.Bundle;

import com.pelvira.shipper.R;
import com.pelvira.shipper.presenter.LssZaiXianKeFuPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.view.LssZaiXianKeFuView;

public class LssMyZaiXianKeFuActivity extends ToolBarActivity<LssZaiXianKeFuPresenter> implements LssZaiXianKeFuView {
    @Override
    protected CharSequence provideTitle() {
        return "";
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
    public LssZaiXianKeFuPresenter createPresenter() {
        return new LssZaiXianKeFuPresenter();
    }
}
