/*
 * Shows the details of one batch order. On creation it reads an order id from the launching
 * intent, shows a progress dialog and asks the presenter to query that id. The result arrives in
 * getOrderSuccess, which fills the bound views from the returned QueryOrderById, or in
 * getOrderFailed, which reports the message; both dismiss the dialog. The order's transport
 * entries go into a RecyclerView through a BatchDetailAdapter: tapping a row opens
 * OrderInfoActivity and tapping its phone icon opens the dialer. Toolbar clicks close the screen,
 * toggle an extra card, or open AgainBatchActivity with the same id.
 */
package com.pelvira.shipper.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.QueryOrderById;
import com.pelvira.shipper.presenter.BatchDetailPresenter;
import com.pelvira.shipper.ui.activity.base.BaseActivity;
import com.pelvira.shipper.ui.adapter.BatchDetailAdapter;
import com.pelvira.shipper.ui.view.BatchDetailView;
import com.pelvira.shipper.utils.Bun;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BatchDetailActivity extends BaseActivity<BatchDetailPresenter> implements BatchDetailView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_action)
    ImageView imgAction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;

    @Override
    protected int provideContentViewId() {
        // Every id bound in this class must exist in this layout, because the binding class looks
        // each one up as required.
        return R.layout.activity_batch_detail;
    }

    @Override
    public void initListeners() {

    }

    @BindView(R.id.startaddress)
    TextView startaddress;
    @BindView(R.id.endaddress)
    TextView endaddress;
    @BindView(R.id.startstreet)
    TextView startstreet;
    @BindView(R.id.zhuanghuoren)
    TextView zhuanghuoren;
    @BindView(R.id.zhuanghuoll)
    LinearLayout zhuanghuoll;
    @BindView(R.id.endstreet)
    TextView endstreet;
    @BindView(R.id.xiehuoren)
    TextView xiehuoren;
    @BindView(R.id.xiehuoll)
    LinearLayout xiehuoll;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.cunweichangfa)
    LinearLayout cunweichangfa;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_loading_way)
    TextView tvLoadingWay;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_anotherorder)
    LinearLayout llAnotherorder;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    /**
     * Stays empty until initThings reads it from the intent, and is reused when opening
     * AgainBatchActivity.
     */
    String id ="";

    LinearLayoutManager linearLayoutManager;
    /**
     * Replaced on every row or child click with the adapter's current data, so it only mirrors the
     * adapter and never feeds it.
     */
    ArrayList<QueryOrderById.ResultBean.TransportDetailListBean> list = new ArrayList<QueryOrderById.ResultBean.TransportDetailListBean>();
    @BindView(R.id.morecardview)
    CardView morecardview;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_totalprice)
    TextView tv_goods_totalprice;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_qiwangyunfei)
    TextView tv_qiwangyunfei;
    @BindView(R.id.tv_fuwuyaoqiu)
    TextView tv_fuwuyaoqiu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_title)
    AppBarLayout rlTitle;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The layout manager is set here, before getOrderSuccess binds an adapter, because a
        // RecyclerView without one lays out no rows.
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Expects the launching intent to carry a Bundle extra "data" holding a string "id".
        id = getIntent().getBundleExtra("data").getString("id");
        // The dialog opened here is closed by whichever of getOrderSuccess or getOrderFailed runs.
        showDialog();
        presenter.QueryById(id);
    }

    @Override
    public BatchDetailPresenter createPresenter() {
        return new BatchDetailPresenter();
    }

    /**
     * Only the three ids wired by the binding class reach this method; any other id falls through
     * the switch with no effect.
     */
    @OnClick({R.id.img_back, R.id.img_action, R.id.ll_anotherorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_action:
                // GONE (8) + 8 masks back to VISIBLE, so this toggles the card
                morecardview.setVisibility(morecardview.getVisibility()+8);
                break;
            case R.id.ll_anotherorder:
                // Passes the same order id to AgainBatchActivity under the key "id".
                startActivity(AgainBatchActivity.class,new Bun().putString("id",id).ok());
                break;
        }
    }

    /**
     * Rebuilt on each successful load.
     */
    BatchDetailAdapter adapter;

    /**
     * 获取订单详情成功
     */
    @Override
    public void getOrderSuccess(QueryOrderById orderById) {
        // Each text below is a fixed label followed by the raw value, so a null object field shows
        // as the text null.
        dismissDialog();
        tvTitle.setText("批量货详情");
        startaddress.setText(orderById.result.loadingName);
        endaddress.setText(orderById.result.unloadName);
        startstreet.setText(orderById.result.loadingAddress);
        endstreet.setText(orderById.result.unloadAddress);
        zhuanghuoren.setText("装货人:    " + orderById.result.freighterName + "\n电话：" + orderById.result.loadingPhone);
        xiehuoren.setText("卸货人:    " + orderById.result.dischargerName + "\n电话：" + orderById.result.unloadPhone);
        tvOrdernum.setText("货  单  号:    " + orderById.result.goodsNumber);
        tvGoodsName.setText("货物名称:    " + orderById.result.goodsName);
        // Weight is shown as a range, e.g. weightMin 10 and weightMax 20 with unit t give 10~20t.
        tvGoodsNum.setText("货物重量:    " + orderById.result.weightMin + "~" + orderById.result.weightMax + orderById.result.goodsUntis);
        // Rounds the unit price half up to two places and then converts it to a double, so
        // trailing zeros drop: 3.456 shows as 3.46 and 3.10 as 3.1.
        tv_goods_price.setText("货物单价:    " + orderById.result.unitPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元/" + orderById.result.goodsUntis);
        // The total is written only when present; otherwise the view keeps its layout text.
        if (orderById.result.totalGoodPrice != null) {
            tv_goods_totalprice.setText("货物总值:    ￥" + orderById.result.totalGoodPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        tv_qiwangyunfei.setText("期望运费:    ￥" + orderById.result.freightHope);
        tv_fuwuyaoqiu.setText("服务要求:    " + orderById.result.serviceRequire);

        // Mode id 0 prices freight per goods unit. Any other id appends demandTrainNumber to the
        // mode name and uses the fixed 元/车 suffix in place of goodsUntis.
        if (orderById.result.transportationModeId == 0) {
            tvLoadingWay.setText("配载方式:    "+orderById.result.transportationName);
                        tv_price.setText("运费单价:    " + orderById.result.transportationUnitPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元/" + orderById.result.goodsUntis);
        } else {
            tvLoadingWay.setText("配载方式:    "+orderById.result.transportationName + "  " + orderById.result.demandTrainNumber + "车");
                        tv_price.setText("运费单价:    " + orderById.result.transportationUnitPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元/车");
        }
        // isLongOrder 0 shows the loading date and time, then 至, then the unloading date and time,
        // with each date and time pair joined without a space. Any other value shows a fixed label
        // instead.
        if (orderById.result.isLongOrder == 0) {
            time.setText(orderById.result.loadingDate+orderById.result.loadingTime+" 至 "+orderById.result.unloadingData+orderById.result.unloadingTime);
        } else {
            time.setText("长期货源");
        }
        // StringUtils.isEmpty treats null and "" alike, so both get the placeholder text.
        if (StringUtils.isEmpty(orderById.result.carTypeName)) {
            tvCarInfo.setText("车型车长:    未指定车型车长");
        } else {
            tvCarInfo.setText("车型车长:    " + orderById.result.carTypeName);
        }
        if (StringUtils.isEmpty(orderById.result.remarks)) {
            tvRemark.setText("暂无备注");
        } else {
            tvRemark.setText(orderById.result.remarks);
        }

        // The weights reach the adapter as strings built by concatenation.
        adapter = new BatchDetailAdapter(orderById.result.transportDetailList,orderById.result.weightMin+"",orderById.result.weightMax+"");

        // bindToRecyclerView sets this adapter on recyclerView, replacing any adapter from an
        // earlier load.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The cast requires the adapter's data list to be an ArrayList, and position
                // indexes into that same list.
                list = (ArrayList<QueryOrderById.ResultBean.TransportDetailListBean>) baseQuickAdapter.getData();
                Bundle bundle = new Bundle();
                // OrderInfoActivity receives the tapped entry's id under "orderId".
                bundle.putString("orderId", list.get(position).id);
                startActivity(OrderInfoActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener () {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                list = (ArrayList<QueryOrderById.ResultBean.TransportDetailListBean>) baseQuickAdapter.getData();
                // Only the im_dianhua child is handled. PhoneUtils.dial opens the dialer with the
                // entry's transportationPhone and does not place the call.
                switch (view.getId()) {
                    case R.id.im_dianhua:
                        PhoneUtils.dial(list.get(position).transportationPhone);
                        break;
                }
            }
        });
    }

    /**
     * 获取订单详情失败
     */
    @Override
    public void getOrderFailed(String message) {
        // Closes the dialog opened in initThings and shows the presenter's message as a toast,
        // leaving the views with their layout contents.
        dismissDialog();
        toast(message);
    }
}
