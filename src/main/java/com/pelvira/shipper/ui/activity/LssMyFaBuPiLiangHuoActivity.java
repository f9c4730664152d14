/*
 * Collects a cargo order form, checks it and posts it through the presenter. initListeners asks
 * the presenter for the dictionary. getFaHuoDictSuccess keeps it in dictBean, fills the unit
 * spinners and service tags, then calls getLastOrderData, and getOrderInfoSuccess prefills the
 * form from a QueryById. The time pickers, the prefill and checkData all read dictBean or the
 * spinner adapter, so they only work once the dictionary has arrived. Three text watchers and
 * setPeisong keep qiwangyunfei at the unit price times a quantity, rounded to two places, while
 * picker screens hand values back through onActivityResult by request and result code.
 */
package com.pelvira.shipper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.google.gson.Gson;
import com.rey.material.widget.Spinner;
import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.FaHuoDictBean;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.model.QueryById;
import com.pelvira.shipper.presenter.LssFaBuPiLiangHuoPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.adapter.SpinnerAdapter;
import com.pelvira.shipper.ui.view.LssFaBuPiLiangHuoView;
import com.pelvira.shipper.utils.DecimalDigitsInputFilter;
import com.pelvira.shipper.utils.LssUserUtil;
import com.pelvira.shipper.widget.LabelsColView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view. getFaHuoDictSuccess leaves the loading dialog up and issues
 * another request, and the ending callbacks success, error, getOrderInfoSuccess, getOrderInfoError
 * and getFaHuoDictError dismiss it.
 */
public class LssMyFaBuPiLiangHuoActivity extends ToolBarActivity<LssFaBuPiLiangHuoPresenter> implements LssFaBuPiLiangHuoView {

    /**
     * Sent as transportationModeId. It also picks the multiplier for the freight total: "0" uses
     * huowushuliang_end and "1" uses checi_et. checkData requires checi_et only under "1". The
     * start value "1" matches the index 2 that getFaHuoDictSuccess gives sp_unit_price.
     */
    private String transportationModeId = "1";//0按数量/1按车次
    /**
     * Holds the position last chosen in the goods-unit spinner. setPeisong(false) maps 0 to
     * price-unit index 0 and any other position to index 1, so a third unit would still show index
     * 1.
     */
    private int unit_type = 0;//货物单位选中位置
    /**
     * checkData overwrites demandTrainNumber from checi_et on each call. carType comes from the
     * car-type picker result or from the prefill.
     */
    private String carType = "", demandTrainNumber = "0";
    private String addressCodeStart = "", addressNameStart = "", addressCodeEnd = "", addressNameEnd = "";
    private String streetNameStart = "";
    private String streetNameEnd = "";
    /**
     * loadingDate is the string the picker returns. loadingTime is the dictionary name that is
     * shown, and loadingTimeId is its label, which is what gets sent. checkData demands the date
     * and the name only while isLongOrder is 0.
     */
    private String loadingDate = "", loadingTime = "", loadingTimeId = "";
    /**
     * The unloading name and id are looked up in the same dictBean loadingTime list as the loading
     * slot, so both pickers offer identical entries.
     */
    private String unloadingData = "", unloadingTime = "", unloadingTimeId = "";
    /**
     * The Da pair and the plain pair are filled together by the goods picker or the prefill.
     * checkData accepts the form when either name is non-empty, and goodsNameDa itself is only
     * displayed, never sent.
     */
    private String goodsNameId = "", goodsName = "",goodsNameIdDa = "", goodsNameDa = "";
    private String goodsUntis = "", goodsUntisName = "";
    private String weightMin = "";
    private String weightMax = "";
    private String remarks = "";
    /**
     * Rebuilt in checkData as labels that each end in a comma, e.g. selected labels 3 and 7 give
     * "3,7,". The prefill instead loads the stored string as it is.
     */
    private String serviceRequireId = "";
    private String earnestMoney = "";
    private String freightHope = "";
    /**
     * Set only by the car-type picker result and sent unchanged, so it stays "" unless that screen
     * returned.
     */
    private String occupyConductor = "";
    /**
     * Filled by the agent picker (request 10205) or by the prefill, and sent as is.
     */
    private String orderAgentUserId = "";
    /**
     * Null until getFaHuoDictSuccess runs. Both time pickers return early while it is null or its
     * loadingTime list is empty.
     */
    FaHuoDictBean dictBean;
    QueryById queryById;
    /**
     * Stays 0 unless a prefilled order supplies a mode.
     */
    int waybillMode = 0;

    /**
     * Set by the two long-order radio rows. The value 1 hides both time rows and lifts the time
     * checks in checkData.
     */
    int isLongOrder = 0;//是否是长期单，1是，0不是

    @Override
    public int provideContentViewId() {
        return  R.layout.activity_lss_fabupilianghuo;
    }

    @Override
    protected String provideTitle() {
        return "发布货单";
    }

    @BindView(R.id.address_start)
    TextView address_start;
    @BindView(R.id.address_end)
    TextView address_end;
    @BindView(R.id.street_start)
    EditText street_start;
    @BindView(R.id.street_end)
    EditText street_end;
    @BindView(R.id.shuliang_img)
    ImageView shuliang_img;
    @BindView(R.id.checi_img)
    ImageView checi_img;
    @BindView(R.id.shuliang_tv)
    TextView shuliang_tv;
    @BindView(R.id.checi_tv)
    TextView checi_tv;
    @BindView(R.id.checiend_tv)
    TextView checiend_tv;
    @BindView(R.id.checi_et)
    EditText checi_et;
    @BindView(R.id.start_timer)
    TextView start_timer;
    @BindView(R.id.end_timer)
    TextView end_timer;
    @BindView(R.id.huowumingcheng)
    TextView huowumingcheng;
    @BindView(R.id.huowushuliang_start)
    EditText huowushuliang_start;
    @BindView(R.id.huowushuliang_end)
    EditText huowushuliang_end;
    @BindView(R.id.chengxingchechang)
    TextView chengxingchechang;
    @BindView(R.id.zhuanghuodizhi)
    TextView zhuanghuodizhi;
    @BindView(R.id.xiehuodizhi)
    TextView xiehuodizhi;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.taggroup)
    LabelsColView tagGroup;
    @BindView(R.id.ll_start_extra_info)
    LinearLayout llStartExtraInfo;
    @BindView(R.id.ll_end_extra_info)
    LinearLayout llEndExtraInfo;
    @BindView(R.id.et_unit_price)
    EditText etUnitPrice;
    @BindView(R.id.sp_unit_price)
    Spinner sp_unit_price;
    @BindView(R.id.sp_goods_price)
    Spinner sp_goods_price;
    @BindView(R.id.et_goods_price)
    EditText et_goods_price;
    @BindView(R.id.et_start_nickname)
    EditText etStartNickname;
    @BindView(R.id.et_end_nickname)
    EditText etEndNickname;
    @BindView(R.id.et_start_phone)
    EditText etStartPhone;
    @BindView(R.id.et_end_phone)
    EditText etEndPhone;
    @BindView(R.id.beizhuet)
    EditText beizhuet;
    @BindView(R.id.qiwangyunfei)
    EditText qiwangyunfei;

    @BindView(R.id.ll_unit_price)
    LinearLayout llUnitPrice;
    @BindView(R.id.ll_goods_price)
    LinearLayout ll_goods_price;
    @BindView(R.id.ll_cxcc)
    LinearLayout ll_cxcc;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.tv_xiadan)
    TextView tv_xiadan;
    @BindView(R.id.tv_zhidingsiji)
    TextView tv_zhidingsiji;
    @BindView(R.id.ll_bid_type)
    LinearLayout llBidType;
    @BindView(R.id.ll_bid_end_time)
    LinearLayout llBidEndTime;
    @BindView(R.id.tv_bid_end_time)
    TextView tvBidEndTime;
    @BindView(R.id.ll_mode_normal)
    LinearLayout llModeNormal;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_mode_bid)
    LinearLayout llModeBid;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.iv_isLongOrder_no)
    ImageView ivIsLongOrderNo;
    @BindView(R.id.ll_isLongOrder_no)
    LinearLayout llIsLongOrderNo;
    @BindView(R.id.iv_isLongOrder_yes)
    ImageView ivIsLongOrderYes;
    @BindView(R.id.ll_isLongOrder_yes)
    LinearLayout llIsLongOrderYes;
    @BindView(R.id.ll_start_timer)
    RelativeLayout llStartTimer;
    @BindView(R.id.ll_end_timer)
    RelativeLayout llEndTimer;

    /**
     * The goods-unit adapter. getOrderInfoSuccess scans its data to find the saved unit.
     * adapterunit is shared by both price spinners, so index 0, 1 and 2 mean the same unit in
     * each.
     */
    SpinnerAdapter adapter;
    SpinnerAdapter adapterunit;
    @BindView(R.id.tv_agent)
    TextView tvAgent;

    @BindView(R.id.ll_hwmc)
    LinearLayout ll_hwmc;
    @BindView(R.id.ll_xh)
    LinearLayout ll_xh;
    @BindView(R.id.ll_zh)
    LinearLayout ll_zh;
    /**
     * Set in initListeners and again in xdclick. checkData reads getOwn() from it, so it must not
     * run before initListeners.
     */
    LssUserUtil userUtil;
    LSSLogin login;

    /**
     * The radio pair for the transport mode. setPeisong runs before transportationModeId is
     * updated, so any watcher it triggers still sees the old mode.
     */
    @OnClick({R.id.checi_img, R.id.shuliang_img})
    public void peisongfangshi(View view) {
        switch (view.getId()) {
            case R.id.shuliang_img:
                setPeisong(false);
                transportationModeId = "0";
                break;
            case R.id.checi_img:
                setPeisong(true);
                transportationModeId = "1";
                break;
        }
    }

    /**
     * Switches the form between the two modes and recomputes qiwangyunfei for the new one. true
     * enables checi_et, colours its labels and moves sp_unit_price to index 2. false picks the
     * index from unit_type and clears checi_et.
     */
    private void setPeisong(boolean isChecked) {

        checi_et.setEnabled(isChecked);
        checi_img.setImageResource(isChecked ? R.drawable.radio_button_selected : R.drawable.radio_button_unselect);
        shuliang_img.setImageResource(!isChecked ? R.drawable.radio_button_selected : R.drawable.radio_button_unselect);

        checi_tv.setTextColor(isChecked ? getResources().getColor(R.color.sixfive) : getResources().getColor(R.color.text_gray1));
        checiend_tv.setTextColor(isChecked ? getResources().getColor(R.color.sixfive) : getResources().getColor(R.color.text_gray1));
        shuliang_tv.setTextColor(!isChecked ? getResources().getColor(R.color.sixfive) : getResources().getColor(R.color.text_gray1));
        Log.d("TAG", "setPeisong: " + unit_type);
        if (isChecked) {
            // Index 2 is the third adapterunit entry, 元/车.
            sp_unit_price.setSelection(2);

            if (!TextUtils.isEmpty(checi_et.getText())) {
                double value = 0;
                // Computes only when both fields are filled and the price does not start with '.'.
                // For example, price 120.5 with checi_et 3 gives 361.50, stored as the double
                // 361.5 and shown as "361.5".
                if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(checi_et.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".")) {
                    BigDecimal price = new BigDecimal(etUnitPrice.getText().toString());
                    BigDecimal quantity = new BigDecimal(String.valueOf(checi_et.getText()));
                    // HALF_UP at scale 2 turns 12.345 × 2 = 24.690 into 24.69, and 0.005 × 1 into
                    // 0.01.
                    value = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                // A zero product, such as a price of 0, leaves the current total in place, so a
                // value the user typed survives.
                if (value != 0)
                    qiwangyunfei.setText(String.valueOf(value));
            } else {
                // With checi_et empty under this mode there is no multiplier, so the total is
                // cleared and the hint shown instead.
                qiwangyunfei.setText("");
                qiwangyunfei.setHint("请输入总金额");
            }
        } else {
            if (unit_type == 0) {
                sp_unit_price.setSelection(0);
            } else {
                sp_unit_price.setSelection(1);
            }
            // Clearing checi_et fires its watcher while the mode is still the old "1". That
            // watcher blanks qiwangyunfei because checi_et is now empty. The product computed just
            // below then refills it when price and huowushuliang_end give a non-zero value.
            checi_et.setText("");
            double value = 0;
            // This mode multiplies by huowushuliang_end only; huowushuliang_start never enters the
            // total. For example, 50 × 12.5 gives 625.0.
            if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(huowushuliang_end.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".") && !huowushuliang_end.getText().toString().subSequence(0, 1).equals(".")) {
                BigDecimal price = new BigDecimal(etUnitPrice.getText().toString());
                BigDecimal quantity = new BigDecimal(String.valueOf(huowushuliang_end.getText()));
                value = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            if (value != 0)
                qiwangyunfei.setText(String.valueOf(value));
        }
    }

    @OnClick(R.id.ll_hwmc)
    public void ll_hwmc() {
        // The goods screen answers with result code 30201, and onActivityResult then reads four
        // goods extras.
        startActivityForResult(new Intent(getContext(), ClassificationActivity.class), 10203);
    }

    @OnClick(R.id.zhuanghuodizhi)
    public void zhuanghuodizhi() {
        // Shares request code 10201 with the ll_zh city picker, so both results go through the
        // same loading-address branch and need result code 20201.
        startActivityForResult(new Intent(getContext(), SelectAddressActivity.class), 10201);
    }

    @OnClick(R.id.xiehuodizhi)
    public void xiehuodizhi() {
        startActivityForResult(new Intent(getContext(), SelectAddressActivity.class), 10202);
    }

    @OnClick(R.id.tv_zhidingsiji)
    public void zdsjclick() {
        // Runs the same checks as submitting. The form map travels as JSON under "jsonStr" inside
        // the "data" bundle, and a 12028 answer from that screen is handled in onActivityResult as
        // a finished order.
        Map map = checkData();
        if (map == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("jsonStr", new Gson().toJson(map));
        startActivityForResult(new Intent(getContext(), XuanZeSiJiActivity.class).putExtra("data", bundle), 12012);
    }

    @OnClick(R.id.ll_zh)
    public void zhclick() {
        Bundle bundle = new Bundle();
        // The "jsonStr" marker differs from xhclick ("fahuodi" here, "mudidi" there), as does the
        // request code, 10201 here and 10202 there.
        bundle.putString("jsonStr", "fahuodi");
        bundle.putString("xx", "xx");
        startActivityForResult(new Intent(getContext(), LssCitySelectActivity.class).putExtra("data", bundle), 10201);
    }

    @OnClick(R.id.ll_xh)
    public void xhclick() {
        Bundle bundle = new Bundle();
        bundle.putString("jsonStr", "mudidi");
        bundle.putString("xx", "xx");
        startActivityForResult(new Intent(getContext(), LssCitySelectActivity.class).putExtra("data", bundle), 10202);
    }

    @OnClick(R.id.start_timer)
    public void startTimer() {
        selectTimer();
    }

    @OnClick(R.id.end_timer)
    public void endTimer() {
        selectTimerEnd();
    }

    /**
     * 选择时间
     */

    public void selectTimer() {
        // The picker's hour column lists the loadingTime names in order. The index i it returns
        // therefore picks the matching name and label from the same list.
        List<String> datas = new ArrayList<>();
        if (dictBean == null || dictBean.result == null || dictBean.result.loadingTime == null || dictBean.result.loadingTime.size() <= 0)
            return;
        for (FaHuoDictBean.ResultBean.LoadingTimeBean bean : dictBean.result.loadingTime)
            datas.add(bean.name);
        new SingleDateAndTimePickerDialog.Builder(getContext())
                .bottomSheet()
                .curved()
                .displayHours(true)
                .displayYears(true)
                .setHoursDatas(datas)
                .titleTextSize(16)
                .title("时间选择")
                .listener((date, i) -> {
                    // The date is stored exactly as the picker's listener delivers it and is sent
                    // as loadingDate.
                    loadingDate = date;
                    loadingTime = dictBean.result.loadingTime.get(i).name;
                    loadingTimeId = dictBean.result.loadingTime.get(i).label;
                    start_timer.setText(loadingDate + "  " + loadingTime);
                })
                .display();
    }

    public void selectTimerEnd() {
        List<String> datas = new ArrayList<>();
        if (dictBean == null || dictBean.result == null || dictBean.result.loadingTime == null || dictBean.result.loadingTime.size() <= 0)
            return;
        for (FaHuoDictBean.ResultBean.LoadingTimeBean bean : dictBean.result.loadingTime)
            datas.add(bean.name);
        new SingleDateAndTimePickerDialog.Builder(getContext())
                .bottomSheet()
                .curved()
                .displayHours(true)
                .displayYears(true)
                .setHoursDatas(datas)
                .titleTextSize(16)
                .title("时间选择")
                .listener((date, i) -> {
                    // Fills the unloading fields from the loadingTime list, mirroring selectTimer.
                    unloadingData = date;
                    unloadingTime = dictBean.result.loadingTime.get(i).name;
                    unloadingTimeId = dictBean.result.loadingTime.get(i).label;
                    end_timer.setText(unloadingData + "  " + unloadingTime);
                })
                .display();
    }

    @OnClick(R.id.ll_cxcc)
    public void cxccclick() {
        startActivityForResult(new Intent(getContext(), LssCheXingCheChangActivity.class), 10204);
    }
    @OnClick(R.id.ll_agent)
    public void llAgentclick() {
        startActivityForResult(new Intent(getContext(), SelectOrderAgentUserActivity.class), 10205);
    }

    @OnClick({R.id.ll_isLongOrder_no, R.id.ll_isLongOrder_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_isLongOrder_no:
                isLongOrder = 0;
                ivIsLongOrderNo.setImageResource(R.drawable.radio_button_selected);
                ivIsLongOrderYes.setImageResource(R.drawable.radio_button_unselect);
                // Hiding the rows does not clear values already picked, so they are still sent
                // under a long order.
                llStartTimer.setVisibility(View.VISIBLE);
                llEndTimer.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_isLongOrder_yes:
                isLongOrder = 1;
                ivIsLongOrderNo.setImageResource(R.drawable.radio_button_unselect);
                ivIsLongOrderYes.setImageResource(R.drawable.radio_button_selected);
                llStartTimer.setVisibility(View.GONE);
                llEndTimer.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_xiadan})
    public void xdclick() {
        try {
            // checkData shows its own message and returns null on a failed rule, so nothing else
            // is needed here.
            Map map = checkData();
            if (map == null)
                return;
            // The dialog is dismissed by success or error. An exception while reading the token or
            // calling the presenter ends in the catch below with 发单失败.
            showDialog();
            userUtil = new LssUserUtil(this.getContext());
            login = userUtil.getUser();
            Log.d("TAG", "xdclick map: " + map.toString());
            presenter.TmsorderAdd(login.getResult().getToken(), map);
        } catch (Exception e) {
            toast("发单失败");
        }
    }

    /**
     * Returns null after showing the toast for the first failed rule, so the order of the checks
     * decides which message the user sees. Entries are added only after every check passes. An
     * exception, such as a non-numeric quantity, shows 发单失败 and returns null too.
     */
    Map checkData() {
        Map map = new HashMap<>();
        try {
            //补全地址不能为空
            streetNameStart = street_start.getText().toString();
            // Only the region name is required; the street text may be empty. streetNameStart is
            // read from the edit text first, so typed changes override the value the picker
            // returned.
            if (addressNameStart.isEmpty()) {
                toast("请补全装货地址");
                return null;
            }
            streetNameEnd = street_end.getText().toString();
            if (addressNameEnd.isEmpty()) {
                toast("请补全卸货地址");
                return null;
            }
            //选择装货时间
            if ((StringUtils.isEmpty(loadingDate) || StringUtils.isEmpty(loadingTime)) && isLongOrder == 0) {
                toast("请选择装货时间");
                return null;
            }
            //选择卸货时间
            if ((StringUtils.isEmpty(unloadingData) || StringUtils.isEmpty(unloadingTime)) && isLongOrder == 0) {
                toast("请选择卸货时间");
                return null;
            }
            //装卸人信息必填
            if (userUtil.getOwn().getResult().getIsLoadinfoMust() == 1) {
                if (StringUtils.isEmpty(etStartNickname.getText().toString().trim())) {
                    toast("请输入装货人姓名");
                    return null;
                }
                if (StringUtils.isEmpty(etEndNickname.getText().toString().trim())) {
                    toast("请输入卸货人姓名");
                    return null;
                }
                if (StringUtils.isEmpty(etStartPhone.getText().toString().trim())) {
                    toast("请输入装货人电话");
                    return null;
                }
                if (StringUtils.isEmpty(etEndPhone.getText().toString().trim())) {
                    toast("请输入卸货人电话");
                    return null;
                }
            }

            //选择货物名称
            if (goodsName.isEmpty() && goodsNameDa.isEmpty()) {
                toast("请选择货物名称");
                return null;
            }
            //货物数量不能全为0
            boolean quantityNonZero = false;
            // Passes if either bound parses to a non-zero value. "" and "0" fail, while "0" and
            // "2.5" pass.
            if (!huowushuliang_start.getText().toString().isEmpty() && Double.parseDouble(huowushuliang_start.getText().toString()) != 0)
                quantityNonZero = true;
            if (!huowushuliang_end.getText().toString().isEmpty() && Double.parseDouble(huowushuliang_end.getText().toString()) != 0)
                quantityNonZero = true;
            if (!quantityNonZero) {
                toast("货物数量不能全为0");
                return null;
            }
            // Reset before rebuilding so that repeated calls do not append to the last result.
            // With no tags selected it stays "".
            serviceRequireId = "";
            List<FaHuoDictBean.ResultBean.ServiceRequireBean> serviceRequireBeans = new ArrayList<>(tagGroup.getSelectLabelDatas());
            for (FaHuoDictBean.ResultBean.ServiceRequireBean bean : serviceRequireBeans) serviceRequireId += bean.label + ",";
            //按车次运输时车次不能为空
            if ("1".equals(transportationModeId) && checi_et.getText().toString().isEmpty()) {
                toast("请输入需求车次");
                return null;
            }
            // These fields are copied from the views before the later checks, so they keep the new
            // values even when a later rule fails.
            demandTrainNumber = checi_et.getText().toString();
            weightMin = huowushuliang_start.getText().toString();
            weightMax = huowushuliang_end.getText().toString();
            remarks = beizhuet.getText().toString();
            freightHope = qiwangyunfei.getText().toString();
            // The spinner holds GoodsUntisBean items from getFaHuoDictSuccess, so the cast matches
            // what the adapter was given.
            goodsUntis = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).label;
            goodsUntisName = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).name;
            freighterName = etStartNickname.getText().toString();
            dischargerName = etEndNickname.getText().toString();
            loadingPhone = etStartPhone.getText().toString();
            unloadPhone = etEndPhone.getText().toString();
            //运费必填
            if (userUtil.getOwn().getResult().getIsFreight() == 1 && (freightHope.equals("") || freightHope.equals("0"))) {
                toast("请输入发货运费");
                return null;
            }
            // Both unit prices are required in either transport mode.
            if (TextUtils.isEmpty(etUnitPrice.getText())) {
                toast("请输入运费单价");
                return null;
            }
            if (TextUtils.isEmpty(et_goods_price.getText())) {
                toast("请输入货物单价");
                return null;
            }

            // The values are strings except waybillType, waybillMode and isLongOrder, which go in
            // as ints. freightHope is sent under both deliveryFreight and freightHope.
            map.put("appointDriverId", "");
            map.put("carType", carType);//车型id
            map.put("demandTrainNumber", demandTrainNumber);//需求车次
            map.put("dischargerName", dischargerName);//卸货人姓名
            map.put("deliveryFreight", freightHope);//运费
            map.put("freightHope", freightHope);//运费
            map.put("transportationUnitPrice", etUnitPrice.getText().toString());//运输金额单价
            map.put("freighterName", freighterName);//装货人姓名
            map.put("goodsNameId", goodsNameId);
            map.put("goodsName", goodsName);//小的货物名称
            map.put("goodsTypeId", goodsNameIdDa);//大的货物名称id
            map.put("goodsUntisId", goodsUntis);//单位
            map.put("haulDistance", "");//运输距离
            map.put("id", "");//id
            map.put("lineNameId", "");//线路
            map.put("loadingAddress", streetNameStart);//装货地址
            map.put("loadingAreaId", addressCodeStart);//装货地址行政编码id
            map.put("loadingDate", loadingDate);
            map.put("loadingPhone", loadingPhone);//装货人电话
            map.put("loadingTimeId", loadingTimeId);
            map.put("remarks", remarks);//备注
            map.put("serviceRequireId", serviceRequireId);//服务类型
            map.put("transportationModeId", transportationModeId);//运输方式
            map.put("unloadAddress", streetNameEnd);//卸货地址
            map.put("unloadAreaId", addressCodeEnd);//卸货地址行政代码id
            map.put("unloadPhone", unloadPhone);//卸货人电话
            map.put("unloadingData", unloadingData);//卸货日期
            map.put("unloadingTimeId", unloadingTimeId);
            map.put("waybillType", 1);//货单类型
            map.put("weightMax", weightMax);//重量最大值
            map.put("weightMin", weightMin);//重量最小值
            map.put("occupyConductor", occupyConductor);
            map.put("waybillMode", waybillMode);//货单模式
            map.put("isLongOrder", isLongOrder);
            map.put("orderAgentUserId", orderAgentUserId);
            map.put("unitPrice", et_goods_price.getText().toString());
        } catch (Exception e) {
            toast("发单失败");
            return null;
        }
        return map;
    }


    @Override
    public void success() {
        // Closes the form. onActivityResult also calls this when the driver-selection screen
        // returns 12028.
        dismissDialog();
        toast("发单成功！");
        finish();
    }
    /**
     * Set by checkData from the contact fields, and by the 10209 result in onActivityResult.
     */
    private String loadingPhone = "", unloadPhone = "", freighterName = "", dischargerName = "";

    @Override
    public void error(String msg) {
        dismissDialog();
        toast(msg);
    }

    @Override
    public void getOrderFailed(String msg) {

    }

    @Override
    public void getOrderSuccess(QueryById queryById) {

    }

    @Override
    public void getOrderInfoSuccess(QueryById queryById) {
        // With no result, only the loading date (today, yyyy-MM-dd) and the first loadingTime
        // entry are set. This path needs dictBean, and the full path also needs adapter, both from
        // getFaHuoDictSuccess.
        dismissDialog();
        if (queryById.result == null) {
            loadingDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
            loadingTime = dictBean.result.loadingTime.get(0).name;
            loadingTimeId = dictBean.result.loadingTime.get(0).label;
            start_timer.setText(loadingDate + "  " + loadingTime);
            return;
        }
        this.queryById = queryById;
        Log.d("TAG", "getOrderInfoSuccess: " + new Gson().toJson(queryById.result));
        etUnitPrice.setText(queryById.result.transportationUnitPrice);
        et_goods_price.setText(queryById.result.unitPrice);
        addressNameStart = queryById.result.loadingName;
        addressNameEnd = queryById.result.unloadName;
        address_start.setText(queryById.result.loadingName);
        address_end.setText(queryById.result.unloadName);
        street_start.setText(queryById.result.loadingAddress);
        street_end.setText(queryById.result.unloadAddress);
        //装货时间
        loadingDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        loadingTime = dictBean.result.loadingTime.get(0).name;
        loadingTimeId = dictBean.result.loadingTime.get(0).label;
        start_timer.setText(loadingDate + "  " + loadingTime);
        goodsNameId = queryById.result.goodsNameId;
        goodsName = queryById.result.goodsName;
        goodsNameIdDa = queryById.result.goodsTypeId;
        goodsNameDa = queryById.result.goodsType;
        huowumingcheng.setText(goodsNameDa + "  " + goodsName);
        huowushuliang_start.setText(queryById.result.weightMin + "");
        huowushuliang_end.setText(queryById.result.weightMax + "");
        addressCodeStart = queryById.result.loadingAreaId + "";
        addressCodeEnd = queryById.result.unloadAreaId + "";
        etStartNickname.setText(queryById.result.freighterName);
        etEndNickname.setText(queryById.result.dischargerName);
        etStartPhone.setText(queryById.result.loadingPhone);
        etEndPhone.setText(queryById.result.unloadPhone);
        beizhuet.setText(queryById.result.remarks);
        qiwangyunfei.setText(queryById.result.deliveryFreight + "");
        tvAgent.setText(queryById.result.orderAgentUserName);
        orderAgentUserId=queryById.result.orderAgentUserId;
        // Keeps the last matching index, or 0 when nothing matches, so an unknown unit falls back
        // to the first entry.
        int selectedIndex = 0;
        for (int i = 0; i < adapter.data.size(); i++) {
            FaHuoDictBean.ResultBean.GoodsUntisBean bean = (FaHuoDictBean.ResultBean.GoodsUntisBean) adapter.data.get(i);
            if (bean.label.equals(queryById.result.goodsUntisId))
                selectedIndex = i;

        }
        spinner.setSelection(selectedIndex);
        //转换单位
        goodsUntis = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).label;
        goodsUntisName = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).name;
        // An exception here is swallowed so that the rest of the prefill still runs.
        try {
            carType = queryById.result.carType;
            String carTypename = queryById.result.carTypeName;
            chengxingchechang.setText(carTypename);
        } catch (Exception e) {

        }
        //选中服务要求
        serviceRequireId = queryById.result.serviceRequireId;
        // For a stored "2,5", the wrapped ",2,5," selects labels 2 and 5 but not 25. A trailing
        // comma as built by checkData also matches.
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < dictBean.result.serviceRequire.size(); i++) {
            // Matching is by whole label within the comma-joined label string stored with the order.
            if (("," + serviceRequireId + ",").contains("," + dictBean.result.serviceRequire.get(i).label + ","))
                selects.add(i);
        }
        tagGroup.setSelects(selects);

        // Any mode other than 0 or 1 is kept in transportationModeId but leaves the radio buttons
        // and checi_et as they were.
        transportationModeId = queryById.result.transportationModeId + "";
        if (transportationModeId.equals("0"))
            setPeisong(false);
        else if (transportationModeId.equals("1"))
            setPeisong(true);
        // Clearing the trips empties the total; a zero or incomputable product leaves the stored freight.
        if (TextUtils.isEmpty(qiwangyunfei.getText())) qiwangyunfei.setText(queryById.result.deliveryFreight + "");
        waybillMode = queryById.result.waybillMode;//货单模式
    }

    @Override
    public void getOrderInfoError(String msg) {
        dismissDialog();
        toast(msg);
    }

    @Override
    public void getFaHuoDictSuccess(FaHuoDictBean bean) {
        // The adapters built below must exist before getOrderInfoSuccess scans adapter.data.
        dictBean = bean;
        //货物单位
        adapter = new SpinnerAdapter<FaHuoDictBean.ResultBean.GoodsUntisBean>(getContext(), R.layout.row_spn_dropdown, dictBean.result.goodsUntis);
        spinner.setAdapter(adapter);
        List<String> unitstr = new ArrayList<>();
        unitstr.add("元/吨");
        unitstr.add("元/方");
        unitstr.add("元/车");
        adapterunit = new SpinnerAdapter<String>(getContext(), R.layout.row_spn_dropdown, unitstr);
        sp_unit_price.setAdapter(adapterunit);
        // Both price spinners share one three-entry list. The freight unit starts at index 2 to
        // match the default mode "1", and the goods-price unit starts at 0.
        sp_goods_price.setAdapter(adapterunit);

        sp_unit_price.setSelection(2);
        sp_goods_price.setSelection(0);
        tagGroup.setLabels(dictBean.result.serviceRequire,
                new LabelsColView.LabelTextProvider<FaHuoDictBean.ResultBean.ServiceRequireBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position,
                                                     FaHuoDictBean.ResultBean.ServiceRequireBean serviceRequireBean) {
                        return serviceRequireBean.name;
                    }
                });
        // Issued only after dictBean and adapter are set, because the prefill in
        // getOrderInfoSuccess reads both.
        presenter.getLastOrderData(1);
    }

    @Override
    public void getFaHuoDictError(String msg) {
        dismissDialog();
        toast(msg);
    }

    @Override
    public void initListeners() {
        userUtil = new LssUserUtil(this.getContext());
        login = userUtil.getUser();
        // Sets the contact rows by the same flag that checkData tests, 0 hiding both and any other
        // value showing them.
        if (userUtil.getOwn().getResult().getIsLoadinfoMust() == 0) {//0非必填  1必填
            llStartExtraInfo.setVisibility(View.GONE);
            llEndExtraInfo.setVisibility(View.GONE);
        } else {
            llStartExtraInfo.setVisibility(View.VISIBLE);
            llEndExtraInfo.setVisibility(View.VISIBLE);
        }
        etUnitPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        et_goods_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        //获取货单字典
        showDialog();
        presenter.getDictData();

        //选择单位
        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Spinner spinner, View view, int position, long id) {
                unit_type = position;
                sp_goods_price.setSelection(position);
                if (transportationModeId.equals("0")) {
                    sp_unit_price.setSelection(position);
                }
            }

        });
        // All three watchers run the same mode-dependent product, so editing the price, checi_et
        // or huowushuliang_end updates the total for the current mode. Each one clears the total
        // when its own field becomes empty.
        etUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("TAG", "afterTextChanged: " + etUnitPrice.getText().toString());

                //单价*数量=运费
                double value = 0;
                // Mode "0": for example, price 50 with huowushuliang_end 12.5 gives 625.00, shown
                // as "625.0".
                if (transportationModeId.equals("0")) {
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(huowushuliang_end.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".") && !huowushuliang_end.getText().toString().subSequence(0, 1).equals(".")) {
                        BigDecimal price = new BigDecimal(etUnitPrice.getText().toString());
                        BigDecimal quantity = new BigDecimal(String.valueOf(huowushuliang_end.getText()));
                        value = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                } else {
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(checi_et.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".")) {
                        BigDecimal price = new BigDecimal(etUnitPrice.getText().toString());
                        BigDecimal quantity = new BigDecimal(String.valueOf(checi_et.getText()));
                        value = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }

                }
                // A non-zero result overwrites the total, and a zero result leaves any typed total
                // alone.
                if (value != 0)
                    qiwangyunfei.setText(String.valueOf(value));
                //单价为空
                if (TextUtils.isEmpty(etUnitPrice.getText())) {
                    qiwangyunfei.setText("");
                    qiwangyunfei.setHint("请输入总金额");
                }
            }
        });
        checi_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("TAG", "afterTextChanged: " + etUnitPrice.getText().toString());

                //单价*数量=运费
                double value = 0;
                if (transportationModeId.equals("0")) {
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(huowushuliang_end.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".") && !huowushuliang_end.getText().toString().subSequence(0, 1).equals(".")) {
                        BigDecimal price = new BigDecimal(etUnitPrice.getText().toString());
                        BigDecimal quantity = new BigDecimal(String.valueOf(huowushuliang_end.getText()));
                        value = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                } else {
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(checi_et.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".")) {
                        BigDecimal price = new BigDecimal(etUnitPrice.getText().toString());
                        BigDecimal quantity = new BigDecimal(String.valueOf(checi_et.getText()));
                        value = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }

                }
                if (value != 0)
                    qiwangyunfei.setText(String.valueOf(value));
                //车数为空
                if (TextUtils.isEmpty(checi_et.getText())) {
                    qiwangyunfei.setText("");
                    qiwangyunfei.setHint("请输入总金额");
                }
            }
        });
        huowushuliang_end.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("TAG", "afterTextChanged: " + huowushuliang_end.getText().toString());

                //单价*数量=运费
                double value = 0;
                if (transportationModeId.equals("0")) {
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(huowushuliang_end.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".") && !huowushuliang_end.getText().toString().subSequence(0, 1).equals(".")) {
                        BigDecimal price = new BigDecimal(etUnitPrice.getText().toString());
                        BigDecimal quantity = new BigDecimal(String.valueOf(huowushuliang_end.getText()));
                        value = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                } else {
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(checi_et.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".")) {
                        BigDecimal price = new BigDecimal(etUnitPrice.getText().toString());
                        BigDecimal quantity = new BigDecimal(String.valueOf(checi_et.getText()));
                        value = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }

                }
                if (value != 0)
                    qiwangyunfei.setText(String.valueOf(value));
                //数量为空
                if (TextUtils.isEmpty(huowushuliang_end.getText())) {
                    qiwangyunfei.setText("");
                    qiwangyunfei.setHint("请输入总金额");
                }
            }
        });
    }

    @Override
    public LssFaBuPiLiangHuoPresenter createPresenter() {
        return new LssFaBuPiLiangHuoPresenter();
    }

    /**
     * Copies the stored name and street into the views, so it must run after onActivityResult has
     * set the fields.
     */
    private void setAddress(boolean isStart) {
        if (isStart) {
            address_start.setText(addressNameStart);
            street_start.setText(streetNameStart);
        } else {
            address_end.setText(addressNameEnd);
            street_end.setText(streetNameEnd);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles each result by request code and then by result code; any other pair leaves the
        // form unchanged.
        if (requestCode == 10201) {
            if (resultCode == 20201) {
                addressCodeStart = data.getStringExtra("addressCode");
                addressNameStart = data.getStringExtra("addressName");
                // A missing streetName becomes "", so setAddress writes an empty street instead of
                // null.
                streetNameStart = data.getStringExtra("streetName") != null ? data.getStringExtra("streetName") : "";
                setAddress(true);
            }
        } else if (requestCode == 10202) {
            if (resultCode == 20201) {
                addressCodeEnd = data.getStringExtra("addressCode");
                addressNameEnd = data.getStringExtra("addressName");
                streetNameEnd = data.getStringExtra("streetName") != null ? data.getStringExtra("streetName") : "";
                setAddress(false);
            }
        } else if (requestCode == 10205) {
            // The agent picker uses 10205 as both request and result code.
            if (resultCode == 10205) {
                orderAgentUserId=data.getStringExtra("id");
                tvAgent.setText(data.getStringExtra("name"));
            }
        }
        // The goods screen answers with 30201, the same value the address pickers use only under
        // their own request codes.
        if (requestCode == 10203 && resultCode == 30201) {
            goodsNameId = data.getStringExtra("goodsNameId");
            goodsName = data.getStringExtra("goodsName");
            goodsNameIdDa = data.getStringExtra("goodsNameIdDa");
            goodsNameDa = data.getStringExtra("goodsNameDa");

            huowumingcheng.setText(goodsNameDa + "  " + goodsName);

        }
        // occupyConductor is set only here, together with carType.
        if (requestCode == 10204 && resultCode == 30202) {
            carType = data.getStringExtra("carType");
            String carTypename = data.getStringExtra("carTypename");
            chengxingchechang.setText(carTypename);
            occupyConductor = data.getStringExtra("occupyConductor");
        }
        if (requestCode == 12012 && resultCode == 12028) {
            success();
        }
        // Fills both addresses and both contacts in one step. An exception midway is swallowed,
        // leaving the values assigned before it, and the area codes are set last.
        if (requestCode== 10209 && resultCode == 30301) {
            try {
                address_start.setText(data.getStringExtra("zhuanghuodiqu1"));
                address_end.setText(data.getStringExtra("xiehuodiqu1"));
                street_start.setText(data.getStringExtra("zhuanghuodi"));
                street_end.setText(data.getStringExtra("xiehuodi"));
                addressNameStart = data.getStringExtra("zhuanghuodiqu1");
                addressNameEnd = data.getStringExtra("xiehuodiqu1");
                streetNameStart = data.getStringExtra("zhuanghuodi");
                freighterName=data.getStringExtra("zhuanghuoren");
                loadingPhone=data.getStringExtra("zhuanghuodianhua");
                etStartNickname.setText(freighterName);
                etStartPhone.setText(loadingPhone);
                streetNameEnd = data.getStringExtra("xiehuodi");
                dischargerName=data.getStringExtra("xiehuoren");
                unloadPhone=data.getStringExtra("xiehuodianhua");
                etEndNickname.setText(dischargerName);
                etEndPhone.setText(unloadPhone);


                addressCodeStart = data.getStringExtra("zhuanghuodiqu");
                addressCodeEnd = data.getStringExtra("xiehuodiqu");
            } catch (Exception e) {

            }
        }
    }
}
