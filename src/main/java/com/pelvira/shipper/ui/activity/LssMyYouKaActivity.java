/*
 * Placeholder screen on the toolbar base: it gives an empty title, the same notice layout as
 * LssMyZaiXianKeFuActivity and a new LssYouKaPresenter, and its setup and listener hooks do
 * nothing.
 */
package com.pelvira.shipper.ui.activity;

import android.os.Bundle;

import com.pelvira.shipper.R;
import com.pelvira.shipper.presenter.LssYouKaPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.view.LssYouKaView;

public class LssMyYouKaActivity extends ToolBarActivity<LssYouKaPresenter> implements LssYouKaView {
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
    public LssYouKaPresenter createPresenter() {
        return new LssYouKaPresenter();
    }
}
