package com.pelvira.shipper.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.shipper.R;
import com.pelvira.shipper.ui.activity.base.BaseActivity;
import com.pelvira.shipper.ui.fragment.LSSFaHuoDaiJieDanFragment;
import com.pelvira.shipper.ui.fragment.MyFragment;
import com.pelvira.shipper.ui.fragment.WaybillFragment;
import com.pelvira.shipper.utils.LssUserUtil;

/**
 * The launcher. With no stored user it opens registration and finishes; otherwise it shows the
 * tabs 发货, 运单 and 我的. All three fragments are added at once and kept alive, tabs switch by
 * show/hide, so 我的 loads the profile (and the unread badge) from the start.
 */
public class MainActivity extends BaseActivity<Object> {

    @BindView(R.id.tv_tab_fahuo)
    TextView tvTabFahuo;
    @BindView(R.id.tv_tab_yundan)
    TextView tvTabYundan;
    @BindView(R.id.tv_tab_my)
    TextView tvTabMy;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    WaybillFragment waybillFragment;
    Fragment[] fragments;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        if (new LssUserUtil(this).getUser() == null) {
            startActivity(LssMyZhuCeActivity.class);
            finish();
            return;
        }
        waybillFragment = new WaybillFragment();
        fragments = new Fragment[]{new LSSFaHuoDaiJieDanFragment(), waybillFragment, new MyFragment()};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) ft.add(R.id.fl_content, fragments[i], "tab" + i);
        ft.commit();
        showTab(0);
    }

    @Override
    public void initListeners() {
    }

    @OnClick({R.id.tv_tab_fahuo, R.id.tv_tab_yundan, R.id.tv_tab_my})
    public void onViewClicked(View view) {
        showTab(view == tvTabFahuo ? 0 : view == tvTabYundan ? 1 : 2);
    }

    private void showTab(int index) {
        TextView[] tabs = {tvTabFahuo, tvTabYundan, tvTabMy};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) ft.show(fragments[i]);
            else ft.hide(fragments[i]);
            tabs[i].setSelected(i == index);
        }
        ft.commitAllowingStateLoss();
    }

    /** Selects a tab (0 发货, 1 运单, 2 我的); for the 运单 tab also its sub-tab (0 未处理 .. 3 未付款). */
    public void clickEvent(int tab, int subTab) {
        showTab(tab);
        if (tab == 1) waybillFragment.selectTab(subTab);
    }

    /** Shows the unread count on the 我的 tab ("99+" past 99); 0 or less hides it. */
    public void isvisiblenotice(int count) {
        tvNotice.setText(count > 99 ? "99+" : String.valueOf(count));
        tvNotice.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
