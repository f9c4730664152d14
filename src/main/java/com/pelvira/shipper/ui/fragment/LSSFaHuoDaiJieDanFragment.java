package com.pelvira.shipper.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvira.shipper.R;
import com.pelvira.shipper.presenter.LssYouKaPresenter;
import com.pelvira.shipper.ui.activity.LssMyChangYongSiJiActivity;
import com.pelvira.shipper.ui.activity.LssMyChangYongXianLuActivity;
import com.pelvira.shipper.ui.activity.LssMyFaBuPiLiangHuoActivity;
import com.pelvira.shipper.ui.fragment.base.RecyclerViewFragment;
import com.pelvira.shipper.ui.view.LssYouKaView;

/**
 * The 发货 tab: the shipper's goods awaiting acceptance and the operation menu (frequent routes,
 * frequent drivers, publish). Its binding is the checked-in LSSFaHuoDaiJieDanFragment_ViewBinding.
 */
public class LSSFaHuoDaiJieDanFragment extends RecyclerViewFragment<LssYouKaPresenter> implements LssYouKaView {

    @BindView(R.id.iv_changfa)
    ImageView ivChangfa;
    @BindView(R.id.ll_changfa)
    LinearLayout llChangfa;
    @BindView(R.id.iv_changyong)
    ImageView ivChangyong;
    @BindView(R.id.ll_changyong)
    LinearLayout llChangyong;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_lss_fahuodaijiedan;
    }

    @Override
    public LssYouKaPresenter createPresenter() {
        return new LssYouKaPresenter();
    }

    @Override
    protected void initThings(View view) {
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.iv_operation, R.id.ll_changfa, R.id.ll_changyong, R.id.iv_fahuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_operation:
                llOperation.setVisibility(llOperation.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_changfa:
                startActivity(LssMyChangYongXianLuActivity.class);
                llOperation.setVisibility(View.GONE);
                break;
            case R.id.ll_changyong:
                startActivity(LssMyChangYongSiJiActivity.class);
                llOperation.setVisibility(View.GONE);
                break;
            case R.id.iv_fahuo:
                startActivity(LssMyFaBuPiLiangHuoActivity.class);
                llOperation.setVisibility(View.GONE);
                break;
        }
    }
}
