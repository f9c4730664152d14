/*
 * Shows the shipper's goods as raw JsonObject rows. onResume calls autoRefresh, whose refresh
 * listener asks the presenter for the list. The presenter answers through showList or failed, and
 * both end the refresh. A row tap copies the row's fields into a Bundle and opens the goods detail
 * screen. The operation icon toggles a menu panel, and each menu entry opens its screen and hides
 * the panel.
 */
package com.pelvira.shipper.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvira.shipper.R;
import com.pelvira.shipper.presenter.LssDaiJieDanPresenter;
import com.pelvira.shipper.ui.activity.LssMyChangYongSiJiActivity;
import com.pelvira.shipper.ui.activity.LssMyChangYongXianLuActivity;
import com.pelvira.shipper.ui.activity.LssHuoYuanXiangQingActivity;
import com.pelvira.shipper.ui.activity.LssMyFaBuPiLiangHuoActivity;
import com.pelvira.shipper.ui.fragment.base.RecyclerViewFragment;
import com.pelvira.shipper.ui.view.LssDaiJieDanView;

import java.util.List;
import java.util.Map;

/**
 * The 发货 tab: the shipper's goods awaiting acceptance and the operation menu (frequent routes,
 * frequent drivers, publish). Its binding is the checked-in LSSFaHuoDaiJieDanFragment_ViewBinding.
 */
public class LSSFaHuoDaiJieDanFragment extends RecyclerViewFragment<LssDaiJieDanPresenter>
        implements LssDaiJieDanView {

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
    /**
     * Created in initThings; showList replaces its data with each loaded list.
     */
    BaseQuickAdapter<JsonObject, BaseViewHolder> adapter;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_lss_fahuodaijiedan;
    }

    @Override
    public LssDaiJieDanPresenter createPresenter() {
        return new LssDaiJieDanPresenter();
    }

    @Override
    protected void initThings(View view) {
        adapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.item_goods) {
            @Override
            protected void convert(BaseViewHolder helper, JsonObject item) {
                helper.setText(R.id.tv_route, str(item, "loadingName") + " → " + str(item, "unloadName"));
                helper.setText(R.id.tv_goods, str(item, "goodsName") + "  " + str(item, "carTypeName"));
                // Each row must carry isLongOrder as a number: 1 shows 长期货源, any other value shows
                // loadingDate. If the key is missing, get returns null and this line throws.
                helper.setText(R.id.tv_time, "装货时间: " + (item.get("isLongOrder").getAsInt() == 1
                        ? "长期货源" : str(item, "loadingDate")));
                // Example: deliveryFreight "3500" shows "3500元".
                helper.setText(R.id.tv_freight, str(item, "deliveryFreight") + "元");
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // The row's fields go into the goods source detail's bundle: numbers as int, the rest as String.
        adapter.setOnItemClickListener((a, v, position) -> {
            Bundle bundle = new Bundle();
            // Every value in the row must be a JSON primitive; a JSON null, object or array makes
            // getAsJsonPrimitive throw.
            for (Map.Entry<String, JsonElement> e : adapter.getItem(position).entrySet()) {
                JsonPrimitive value = e.getValue().getAsJsonPrimitive();
                // Numbers are stored with getAsInt, so 12.5 arrives as 12. Booleans and strings
                // are stored as their text, for example "true".
                if (value.isNumber()) bundle.putInt(e.getKey(), value.getAsInt());
                else bundle.putString(e.getKey(), value.getAsString());
            }
            startActivity(LssHuoYuanXiangQingActivity.class, bundle);
        });
    }

    /**
     * Numbers come back as their text. A missing key throws a NullPointerException, and a JSON
     * null throws as well.
     */
    static String str(JsonObject item, String key) {
        return item.get(key).getAsString();
    }

    @Override
    public void initListeners() {
        // The presenter's reply comes back through showList or failed.
        refreshLayout.setOnRefreshListener(layout -> presenter.getList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fresh after returning from the detail or publish
        // screens.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showList(List<JsonObject> rows) {
        // Called on both outcomes so the refresh indicator never stays spinning.
        refreshLayout.finishRefresh();
        adapter.setNewData(rows);
    }

    @Override
    public void failed(String msg) {
        refreshLayout.finishRefresh();
        toast(msg);
    }

    @OnClick({R.id.iv_operation, R.id.ll_changfa, R.id.ll_changyong, R.id.iv_fahuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_operation:
                // The icon only toggles the panel; picking an entry below closes it.
                llOperation.setVisibility(llOperation.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_changfa:
                startActivity(LssMyChangYongXianLuActivity.class);
                // The panel is hidden after leaving, so it is closed on return.
                llOperation.setVisibility(View.GONE);
                break;
            case R.id.ll_changyong:
                startActivity(LssMyChangYongSiJiActivity.class);
                llOperation.setVisibility(View.GONE);
                break;
            // iv_fahuo is handled whether or not the panel is open.
            case R.id.iv_fahuo:
                startActivity(LssMyFaBuPiLiangHuoActivity.class);
                llOperation.setVisibility(View.GONE);
                break;
        }
    }
}
