/*
 * Shows a paged, pull-to-refresh list of BatchBean records in a RecyclerView and turns row taps
 * into other activities or a close-order request. Rows come from
 * LssPiLiangHuoGuanLiPresenter.getData(page, 10, ...), and the ReView callbacks receive the
 * response text. success builds the adapter and its listeners, refresh replaces the rows, loadMore
 * appends them, and failed stops the spinner. The page field is the shared cursor: pull-to-refresh
 * resets it to 1 and load-more increments it. Page size 10 is used by every request and by the
 * checks that end paging. onResume triggers autoRefresh, so the list reloads from page 1 whenever
 * the fragment resumes.
 */
package com.pelvira.shipper.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.BatchBean;
import com.pelvira.shipper.bean.Res;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.presenter.BasePresenter;
import com.pelvira.shipper.presenter.LssPiLiangHuoGuanLiPresenter;
import com.pelvira.shipper.ui.activity.AgainBatchActivity;
import com.pelvira.shipper.ui.activity.BatchDetailActivity;
import com.pelvira.shipper.ui.activity.EditBatchActivity;
import com.pelvira.shipper.ui.activity.LssMyChangYongSiJiActivity;
import com.pelvira.shipper.ui.activity.LssMyChangYongXianLuActivity;
import com.pelvira.shipper.ui.activity.LssMyFaBuPiLiangHuoActivity;
import com.pelvira.shipper.ui.activity.ZhiDingSiJiActivity;
import com.pelvira.shipper.ui.adapter.BatchAdapter;
import com.pelvira.shipper.ui.fragment.base.BaseFragment;
import com.pelvira.shipper.ui.view.ReView;
import com.pelvira.shipper.utils.Bun;
import com.pelvira.shipper.utils.LssUserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LssMyPiLiangHuoGuanLiFragment extends BaseFragment<LssPiLiangHuoGuanLiPresenter>implements ReView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_whitebar_layout)
    AppBarLayout appWhitebarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    LinearLayoutManager linearLayoutManager;
    BatchAdapter adapter;
    LssUserUtil userUtil;
    LSSLogin login;
    /**
     * Current page number, starting at 1; initThings and pull-to-refresh reset it, and each
     * load-more request advances it by one.
     */
    int page = 1;
    /**
     * Reassigned from the adapter's data on every row click, so a position indexes all rows loaded
     * so far, including appended pages.
     */
    ArrayList<BatchBean.ResultBean.RecordsBean> list = new ArrayList<>();
    /**
     * Reused request body for the close-order call; it is cleared before each use so that only
     * orderId is sent.
     */
    Map<String, Object> mMap = new HashMap<>();
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    @BindView(R.id.iv_changfa)
    ImageView ivChangfa;
    @BindView(R.id.iv_changyong)
    ImageView ivChangyong;
    @BindView(R.id.ll_changfa)
    LinearLayout llChangfa;
    @BindView(R.id.ll_changyong)
    LinearLayout llChangyong;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_lss_pilianghuoguanli;
    }

    @Override
    public void initListeners() {
        // autoRefresh, called from onResume and after a successful close, also runs this handler,
        // so every reload restarts at page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
               // This differs from the first request in initThings only in its third argument.
               presenter.getData(page,10,2);
            }
        });
    }


    @Override
    protected void initThings(View view) {
        // The shared toolbar is reused with the back arrow and the action text hidden.
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        imgBack.setVisibility(View.GONE);
        tvAction.setVisibility(View.GONE);
        toolbar.setBackgroundResource(R.color.colorWhite);
        tvTitle.setText("发货管理");
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        page = 1;
        // First request for page 1; onResume's autoRefresh also requests page 1.
        presenter.getData(page,10,1);

    }


    @Override
    public LssPiLiangHuoGuanLiPresenter createPresenter() {
        return new LssPiLiangHuoGuanLiPresenter();
    }

    @Override
    public void success(String string) {
        // Each call builds a fresh adapter and rebinds it, which drops the rows and listeners of
        // any earlier adapter; refresh calls this when no adapter exists yet.
        BatchBean bean = GsonUtils.fromJson(string,BatchBean.class);
        adapter = new BatchAdapter(bean.result.records);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The cast requires the adapter's data to be an ArrayList. Reading it at click
                // time keeps position aligned with rows that load-more has added.
                list = (ArrayList<BatchBean.ResultBean.RecordsBean>) adapter.getData();
                    startActivity(BatchDetailActivity.class,new Bun().putString
                            ("id",list.get(position).id).ok());

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         final int position) {
                list = (ArrayList<BatchBean.ResultBean.RecordsBean>) adapter.getData();
                switch (view.getId()) {
                    case R.id.ll_edit:
                        startActivity(EditBatchActivity.class, new Bun().putString
                                ("id", list.get(position).id).ok());
                        break;
                    case R.id.ll_send_order:
                        // This screen receives the row id under the key orderId, not id.
                        startActivity(ZhiDingSiJiActivity.class, new Bun().putString
                                ("orderId", list.get(position).id).ok());
                        break;
                    case R.id.ll_again:
                        startActivity(AgainBatchActivity.class, new Bun().putString
                                ("id", list.get(position).id).ok());
                        break;
                    case R.id.ll_close:
                        // The user and token are read at click time, so the header carries the
                        // current login.
                        userUtil = new LssUserUtil(getContext());
                        login = userUtil.getUser();
                        // The progress dialog shown here is dismissed in both onSuccess and
                        // onError.
                        showDialog();
                        mMap.clear();
                        mMap.put("orderId", list.get(position).id);

                        // PUT with the JSON body {"orderId": <row id>} and the login token in the
                        // X-Access-Token header.
                        OkGo.<String>put("https://app.example/jeecg-boot/ntocc/tmsOrder/closeOrder")
                                .headers("X-Access-Token", login.getResult().getToken())
                                .upJson(GsonUtils.toJson(mMap))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        dismissDialog();
                                        Res res = GsonUtils.fromJson(response.body(), Res.class);
                                        // The server message is shown on either branch, but only
                                        // code 200 reloads the list.
                                        if (res.code == 200) {
                                            toast(res.message);
                                            // This runs the pull-to-refresh handler, which resets
                                            // page to 1 and requests the list again.
                                            refreshLayout.autoRefresh();
                                        } else {
                                            toast(res.message);
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        dismissDialog();
                                        // A transport failure shows the presenter's shared
                                        // network-error text instead of a server message.
                                        toast(BasePresenter.NET_ERROR);
                                    }
                                });

                        break;
                    default:
                        break;
                }

            }
        });


        // Load-more advances page before requesting: after page 1 the next request asks for page
        // 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                presenter.getData(page,10,3);
            }
        }, recyclerView);

        // A first page with fewer than 10 records has no successor, so the footer is marked
        // finished and onLoadMoreRequested is not called again.
        if (bean.result.records.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String string) {
        BatchBean bean = GsonUtils.fromJson(string,BatchBean.class);
        // Appends to the existing adapter, so success must have built it first; loadMoreComplete
        // re-arms the footer for the next request.
        adapter.addData(bean.result.records);
        adapter.loadMoreComplete();
        // A page of 7 records marks the end, but exactly 10 leaves paging open. A total that is a
        // multiple of 10 therefore ends only after an empty page is returned.
        if (bean.result.records.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void failed(String string) {
        // Stops the refresh spinner so that a failed reload does not leave it running; the rows
        // already shown stay in place.
        refreshLayout.finishRefresh();
        toast(string);
    }

    @Override
    public void refresh(String string) {
        refreshLayout.finishRefresh();
        // Before the first load has built the list, the refresh answer builds it.
        if (adapter == null) {
            success(string);
            return;
        }
        // With an adapter in place, only the rows are replaced and the listeners set in success
        // remain. A null records list leaves the current rows untouched.
        BatchBean bean = GsonUtils.fromJson(string,BatchBean.class);

        if (bean.result.records!=null){
            adapter.setNewData(bean.result.records);
        }

    }


    /**
     * The listed ids are the views whose click listeners forward here; the method tells them apart
     * by view id.
     */
    @OnClick({R.id.iv_operation, R.id.ll_changfa, R.id.ll_changyong, R.id.iv_fahuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_operation:
                // iv_operation toggles the ll_operation menu; each of the other three entries
                // opens its screen and then hides the menu.
                if (llOperation.getVisibility() == View.VISIBLE) {
                    llOperation.setVisibility(View.GONE);
                } else {
                    llOperation.setVisibility(View.VISIBLE);
                }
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

    @Override
    public void onResume() {
        super.onResume();
        // Returning here, for example from a screen started by a row action, reloads page 1
        // through the refresh handler.
        refreshLayout.autoRefresh();

    }
}
