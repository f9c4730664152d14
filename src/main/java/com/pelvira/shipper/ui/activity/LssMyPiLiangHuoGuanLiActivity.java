/*
 * A screen without a presenter that places LssMyPiLiangHuoGuanLiFragment into fl_content.
 */
package com.pelvira.shipper.ui.activity;

import android.os.Bundle;

import com.pelvira.shipper.R;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.fragment.LssMyPiLiangHuoGuanLiFragment;

/** Hosts the batch cargo list, which brings its own title bar. */
public class LssMyPiLiangHuoGuanLiActivity extends ToolBarActivity<Object> {

    @Override
    protected CharSequence provideTitle() {
        return "批量货管理";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lss_pilianghuoguanli;
    }

    @Override
    public Object createPresenter() {
        // The screen itself makes no requests, so no presenter is created.
        return null;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // After a recreation the fragment manager restores the fragment itself, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new LssMyPiLiangHuoGuanLiFragment()).commit();
        }
    }

    @Override
    public void initListeners() {
    }
}
