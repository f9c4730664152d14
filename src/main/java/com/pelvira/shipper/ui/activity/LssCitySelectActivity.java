package com.pelvira.shipper.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.shipper.R;
import com.pelvira.shipper.presenter.LssYouKaPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.customview.AutoGridView;
import com.pelvira.shipper.ui.view.LssYouKaView;

/**
 * Region picker (province, city, county), started for a result with a "data" bundle
 * {"jsonStr": "fahuodi" | "mudidi"}. Bound by its checked-in LssCitySelectActivity_ViewBinding.
 * Skeleton: the tabs switch the visible grid; the region data and the 20201 result come later.
 */
public class LssCitySelectActivity extends ToolBarActivity<LssYouKaPresenter> implements LssYouKaView {
    @BindView(R.id.layout_delete)
    LinearLayout layoutDelete;
    @BindView(R.id.au_history)
    AutoGridView auHistory;
    @BindView(R.id.img_qbback)
    ImageView img_qbback;
    @BindView(R.id.au_sheng)
    AutoGridView au_sheng;
    @BindView(R.id.au_shi)
    AutoGridView au_shi;
    @BindView(R.id.au_xian)
    AutoGridView au_xian;
    @BindView(R.id.tv_sheng)
    TextView tv_sheng;
    @BindView(R.id.tv_shi)
    TextView tv_shi;
    @BindView(R.id.tv_xian)
    TextView tv_xian;
    @BindView(R.id.v_shenggang)
    View v_shenggang;
    @BindView(R.id.v_shigang)
    View v_shigang;
    @BindView(R.id.v_xiangang)
    View v_xiangang;
    @BindView(R.id.tv_queding)
    TextView tv_queding;

    @Override
    protected CharSequence provideTitle() {
        return "选择地区";
    }

    @OnClick(R.id.img_qbback)
    public void bzxz() {
        finish();
    }

    @OnClick(R.id.tv_sheng)
    public void shengclick() {
        showTab(0);
    }

    @OnClick(R.id.tv_shi)
    public void shiclick() {
        showTab(1);
    }

    @OnClick(R.id.tv_xian)
    public void sxianclick() {
        showTab(2);
    }

    @OnClick(R.id.tv_queding)
    public void qudinngclick() {

    }

    /** Shows the grid and the underline of tab 0 (province), 1 (city) or 2 (county). */
    void showTab(int tab) {
        View[] grids = {au_sheng, au_shi, au_xian}, lines = {v_shenggang, v_shigang, v_xiangang};
        for (int i = 0; i < 3; i++) {
            grids[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
            lines[i].setVisibility(i == tab ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        showTab(0);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lss_city_select;
    }
    @Override
    public void initListeners() {

    }
    @Override
    public LssYouKaPresenter createPresenter() {
        return new LssYouKaPresenter();
    }
}
