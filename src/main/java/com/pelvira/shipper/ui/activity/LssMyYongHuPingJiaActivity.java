/*
 * A static reviews screen: it shows its layout under the 用户评价 title, and its back image closes it.
 * No data is loaded, and the presenter it creates adds nothing to BasePresenter.
 */
package com.pelvira.shipper.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.shipper.R;
import com.pelvira.shipper.presenter.LssYouKaPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.view.LssYouKaView;

/**
 * The user reviews screen (the my page's 评价 entry). Bound by its checked-in
 * LssMyYongHuPingJiaActivity_ViewBinding, so the build must not generate one.
 */
public class LssMyYongHuPingJiaActivity extends ToolBarActivity<LssYouKaPresenter> implements LssYouKaView {
    @BindView(R.id.img_pjbackfbl)
    ImageView img_pjbackfbl;

    @Override
    protected CharSequence provideTitle() {
        return "用户评价";
    }

    /**
     * This uses the layout's own back image, bound through the checked-in binding class, to finish
     * the screen.
     */
    @OnClick(R.id.img_pjbackfbl)
    public void clickbackfbl() {
        finish();
    }

    /**
     * There is nothing to set up, because all of the content comes from the layout.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lss_yonghupingjia;
    }
    @Override
    public void initListeners() {

    }
    @Override
    public LssYouKaPresenter createPresenter() {
        return new LssYouKaPresenter();
    }
}
