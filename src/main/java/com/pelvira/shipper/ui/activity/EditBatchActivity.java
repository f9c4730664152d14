/*
 * Edits an existing shipping order: it loads dictionary data, then the order, fills the form, lets
 * the user change it, and submits the result through the presenter. initListeners reads the order
 * id and calls getDictData; getFaHuoDictSuccess builds the spinners and service labels and only
 * then calls QueryById, so getOrderSuccess can rely on dictBean and adapter. Picker screens report
 * back through onActivityResult by request and result code. checkData validates and builds the
 * request map for both submitting and choosing a driver, while text watchers and setPeisong keep
 * the total freight at unit price times quantity or trip count.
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

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements LssFaBuPiLiangHuoView so the presenter's callbacks (dictionary loaded, order loaded,
 * edit succeeded or failed) arrive in this activity, each closing the progress dialog it opened.
 */
public class EditBatchActivity extends ToolBarActivity<LssFaBuPiLiangHuoPresenter> implements LssFaBuPiLiangHuoView {


    @BindView(R.id.address_start)
    TextView address_start;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.address_end)
    TextView address_end;


    @BindView(R.id.start_timer)
    TextView start_timer;


    @BindView(R.id.end_timer)
    TextView end_timer;

    @BindView(R.id.ll_hwmc)
    LinearLayout ll_hwmc;
    @BindView(R.id.ll_mode_normal)
    LinearLayout llModeNormal;
    @BindView(R.id.ll_mode_bid)
    LinearLayout llModeBid;


    @BindView(R.id.checi_img)
    ImageView checi_img;

    @BindView(R.id.checi_tv)
    TextView checi_tv;

    @BindView(R.id.checi_et)
    EditText checi_et;

    @BindView(R.id.shuliang_img)
    ImageView shuliang_img;

    @BindView(R.id.shuliang_tv)
    TextView shuliang_tv;

    @BindView(R.id.checiend_tv)
    TextView checiend_tv;

    @BindView(R.id.huowushuliang_end)
    EditText huowushuliang_end;

    @BindView(R.id.huowushuliang_start)
    EditText huowushuliang_start;

    @BindView(R.id.huowumingcheng)
    TextView huowumingcheng;


    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.beizhuet)
    EditText beizhuet;

    @BindView(R.id.chengxingchechang)
    TextView chengxingchechang;

    @BindView(R.id.taggroup)
    LabelsColView tagGroup;

    @BindView(R.id.zhuanghuodizhi)
    TextView zhuanghuodizhi;

    @BindView(R.id.xiehuodizhi)
    TextView xiehuodizhi;

    @BindView(R.id.qiwangyunfei)
    EditText qiwangyunfei;

    @BindView(R.id.street_start)
    EditText street_start;

    @BindView(R.id.street_end)
    EditText street_end;

    @BindView(R.id.ll_cxcc)
    LinearLayout ll_cxcc;
    @BindView(R.id.et_start_nickname)
    EditText etStartNickname;
    @BindView(R.id.et_start_phone)
    EditText etStartPhone;
    @BindView(R.id.et_end_nickname)
    EditText etEndNickname;
    @BindView(R.id.et_end_phone)
    EditText etEndPhone;
    @BindView(R.id.ll_end_extra_info)
    LinearLayout llEndExtraInfo;
    @BindView(R.id.ll_start_extra_info)
    LinearLayout llStartExtraInfo;
    @BindView(R.id.sp_unit_price)
    Spinner sp_unit_price;
    @BindView(R.id.sp_goods_price)
    Spinner sp_goods_price;
    @BindView(R.id.tv_zhidingsiji)
    TextView tv_zhidingsiji;
    @BindView(R.id.tv_xiadan)
    TextView tv_xiadan;
    @BindView(R.id.ll_zh)
    LinearLayout ll_zh;
    @BindView(R.id.ll_xh)
    LinearLayout ll_xh;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.ll_unit_price)
    LinearLayout llUnitPrice;
    @BindView(R.id.et_unit_price)
    EditText etUnitPrice;
    @BindView(R.id.ll_goods_price)
    LinearLayout ll_goods_price;

    @BindView(R.id.et_goods_price)
    EditText et_goods_price;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;

    @BindView(R.id.iv_isLongOrder_yes)
    ImageView ivIsLongOrderYes;
    @BindView(R.id.iv_isLongOrder_no)
    ImageView ivIsLongOrderNo;
    @BindView(R.id.ll_bid_type)
    LinearLayout llBidType;
    @BindView(R.id.tv_bid_end_time)
    TextView tvBidEndTime;
    @BindView(R.id.ll_bid_end_time)
    LinearLayout llBidEndTime;
    @BindView(R.id.ll_start_timer)
    RelativeLayout llStartTimer;
    @BindView(R.id.ll_end_timer)
    RelativeLayout llEndTimer;
    @BindView(R.id.ll_isLongOrder_yes)
    LinearLayout llIsLongOrderYes;
    @BindView(R.id.ll_isLongOrder_no)
    LinearLayout llIsLongOrderNo;

    /**
     * One adapter over the same three-entry list backs both sp_unit_price and sp_goods_price, so a
     * position means the same price unit on either spinner.
     */
    SpinnerAdapter adapterunit;


    //发货地址
    private String addressCodeStart = "", addressNameStart = "", streetNameStart = "";
    //收货地址
    private String addressCodeEnd = "", addressNameEnd = "", streetNameEnd = "";

    //装货日子
    private String loadingDate = "";
    //装货时间
    private String loadingTime = "";
    /**
     * Holds the label of the chosen loading-time entry and is what gets submitted as
     * loadingTimeId; loadingTime keeps that entry's name only for the text shown in start_timer.
     */
    private String loadingTimeId = "";
    //卸货日子
    private String unloadingData = "";
    //卸货时间
    private String unloadingTime = "";
    /**
     * Unloading times are picked from the same dictBean.result.loadingTime list as loading times,
     * so this id is a label from that list too.
     */
    private String unloadingTimeId = "";
    //货物名ID
    private String goodsNameId = "";
    //货物名
    private String goodsName = "";

    //大货物名ID
    private String goodsNameIdDa = "";
    //大货物名
    private String goodsNameDa = "";
    //货物单位
    private String goodsUntis = "";
    /**
     * Filled together with goodsUntis from the goods-unit spinner's selected item, once when the
     * order loads and again in checkData.
     */
    private String goodsUntisName = "";
    //货物数量max
    private String weightMax = "";
    //货物数量min
    private String weightMin = "";
    //车型
    private String carType = "";
    //备注
    private String remarks = "";
    //服务要求
    private String serviceRequireId = "";
    //定金
    private String earnestMoney = "";
    //期望运费
    private String freightHope = "";

    //是否占用搬运工
    private String occupyConductor = "";

    //下单代理人ID
    private String orderAgentUserId = "";

    //装货人姓名
    private String freighterName = "";
    //装货人电话
    private String loadingPhone = "";
    //卸货人姓名
    private String dischargerName = "";
    //卸货人电话
    private String unloadPhone = "";


    //车次
    private String demandTrainNumber = "0";
    //运输模式
    private String transportationModeId = "0";

    /**
     * Last position picked in the goods-unit spinner. setPeisong uses it in quantity mode:
     * position 0 selects price unit 0, and any other position selects 1; for example, goods unit
     * at position 2 gives price unit 1.
     */
    private int unit_type = 0;

    /**
     * Null until getFaHuoDictSuccess runs. The time pickers return early while it is null, and
     * getOrderSuccess reads serviceRequire from it without a check, relying on QueryById being
     * requested only after the dictionary has arrived.
     */
    FaHuoDictBean dictBean;


    /**
     * Two radio images form one choice: transportationModeId "1" means the total is priced per
     * trip count, "0" means it is priced per quantity. setPeisong runs before the id changes, so
     * any watcher it triggers still sees the previous mode.
     */
    @OnClick({R.id.checi_img, R.id.shuliang_img})
    public void peisongfangshi(View view) {

        switch (view.getId()) {
            case R.id.checi_img:
                setPeisong(true);
                transportationModeId = "1";

                break;
            case R.id.shuliang_img:
                setPeisong(false);
                transportationModeId = "0";
                break;
        }
    }

    /**
     * Switches the form between trip-count and quantity pricing and recomputes the total freight
     * in qiwangyunfei. In trip mode the trip field is enabled and the price unit is forced to
     * index 2, the last of the three entries.
     */
    private void setPeisong(boolean isCheCi) {

        checi_et.setEnabled(isCheCi);
        checi_img.setImageResource(isCheCi ? R.drawable.radio_button_selected : R.drawable.radio_button_unselect);
        shuliang_img.setImageResource(isCheCi ? R.drawable.radio_button_unselect : R.drawable.radio_button_selected);
        checi_tv.setTextColor(isCheCi ? getResources().getColor(R.color.sixfive) : getResources().getColor(R.color.text_gray1));
        checiend_tv.setTextColor(isCheCi ? getResources().getColor(R.color.sixfive) : getResources().getColor(R.color.text_gray1));
        shuliang_tv.setTextColor(isCheCi ? getResources().getColor(R.color.text_gray1) : getResources().getColor(R.color.sixfive));

        if (isCheCi) {
            sp_unit_price.setSelection(2);

            // With no trip count the total is blanked and a hint is shown instead of a computed
            // value.
            if (TextUtils.isEmpty(checi_et.getText())) {
                qiwangyunfei.setText("");
                qiwangyunfei.setHint("请输入总金额");
            } else {

                double result;
                if (TextUtils.isEmpty(etUnitPrice.getText()) || TextUtils.isEmpty(checi_et.getText())) {
                    result = 0;
                } else {
                    // A unit price whose first character is "." gives a result of 0, so nothing is
                    // written to the total.
                    if (etUnitPrice.getText().toString().subSequence(0, 1).equals(".")) {
                        result = 0;
                    } else {
                        // BigDecimal multiplies the decimal text exactly and then rounds half-up
                        // to two places before converting to double; for example 12.5 × 3 gives
                        // 37.50, which String.valueOf shows as "37.5".
                        result = new BigDecimal(etUnitPrice.getText().toString())
                                .multiply(new BigDecimal(String.valueOf(checi_et.getText())))
                                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                }
                // A zero result leaves the total untouched, so a value already in qiwangyunfei
                // stays when the inputs are incomplete.
                if (result != 0) {
                    qiwangyunfei.setText(String.valueOf(result));
                }
            }

        } else {

            // In quantity mode the price unit follows the goods unit selected last (see
            // unit_type).
            if (unit_type == 0) {
                sp_unit_price.setSelection(0);
            } else {
                sp_unit_price.setSelection(1);
            }

            // Clearing the trip count fires the checi_et watcher, which blanks qiwangyunfei
            // because the field is now empty; the quantity total computed below refills it when
            // the result is nonzero.
            checi_et.setText("");
            double result;
            // The quantity total uses the maximum quantity huowushuliang_end, not the minimum; for
            // example 200 × 3.5 gives 700.00, shown as "700.0".
            if (TextUtils.isEmpty(etUnitPrice.getText()) || TextUtils.isEmpty(huowushuliang_end.getText())) {
                result = 0;
            } else {
                if (etUnitPrice.getText().toString().subSequence(0, 1).equals(".") || huowushuliang_end.getText().toString().subSequence(0, 1).equals(".")) {
                    result = 0;
                } else {
                    result = new BigDecimal(etUnitPrice.getText().toString())
                            .multiply(new BigDecimal(String.valueOf(huowushuliang_end.getText())))
                            .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
            if (result != 0) {
                qiwangyunfei.setText(String.valueOf(result));
            }
        }
    }


    /**
     * Opens the goods classification screen under request 10203; onActivityResult accepts it only
     * with result 30201 and then reads the four goods-name extras.
     */
    @OnClick(R.id.ll_hwmc)
    public void ll_hwmc() {
        Intent intent = new Intent(getContext(), ClassificationActivity.class);
        startActivityForResult(intent, 10203);
    }


    @OnClick(R.id.zhuanghuodizhi)
    public void zhuanghuodizhi() {

        // Loading and unloading both use SelectAddressActivity; only the request codes 10201 and
        // 10202 tell the two sides apart when the result comes back with code 20201.
        startActivityForResult(new Intent(getContext(), SelectAddressActivity.class), 10201);

    }

    @OnClick(R.id.xiehuodizhi)
    public void xiehuodizhi() {

        startActivityForResult(new Intent(getContext(), SelectAddressActivity.class), 10202);

    }


    /**
     * Runs the same validation as submitting, then passes the whole request map as JSON under
     * "jsonStr" in the "data" bundle. A 12028 result for request 12012 is handled in
     * onActivityResult by calling success(), which closes this screen.
     */
    @OnClick(R.id.tv_zhidingsiji)
    public void zdsjclick() {

        Map<String, Object> params = checkData();
        if (params == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("jsonStr", new Gson().toJson(params));
        Intent intent = new Intent(getContext(), XuanZeSiJiActivity.class).putExtra("data", bundle);
        startActivityForResult(intent, 12012);

    }


    /**
     * Uses the same request code as the loading-address view, so a city pick is handled by the
     * same onActivityResult branch and must return the same extras with result 20201.
     */
    @OnClick(R.id.ll_zh)
    public void zhclick() {

        Bundle bundle = new Bundle();
        bundle.putString("jsonStr", "fahuodi");
        bundle.putString("xx", "xx");
        Intent intent = new Intent(getContext(), LssCitySelectActivity.class).putExtra("data", bundle);
        startActivityForResult(intent, 10201);
    }

    /**
     * Same as zhclick but for the unloading side, sharing request code 10202 with the
     * unloading-address view.
     */
    @OnClick(R.id.ll_xh)
    public void xhclick() {

        Bundle bundle = new Bundle();
        bundle.putString("jsonStr", "mudidi");
        bundle.putString("xx", "xx");
        Intent intent = new Intent(getContext(), LssCitySelectActivity.class).putExtra("data", bundle);
        startActivityForResult(intent, 10202);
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
     * The hour wheel is filled with the names of dictBean.result.loadingTime in list order, so the
     * pos passed to the listener indexes that list directly. The picker is not shown at all when
     * the dictionary is missing or has no time entries.
     */
    public void selectTimer() {

        List<String> strList = new ArrayList<>();
        if (dictBean == null || dictBean.result == null || dictBean.result.loadingTime == null || dictBean.result.loadingTime.size() <= 0) {
            return;
        }
        for (FaHuoDictBean.ResultBean.LoadingTimeBean bean : dictBean.result.loadingTime) {
            strList.add(bean.name);
        }
        new SingleDateAndTimePickerDialog.Builder(getContext())
                .bottomSheet()
                .curved()
                .displayHours(true)
                .displayYears(true)

                .setHoursDatas(strList)
                .titleTextSize(16)
                .title("时间选择")
                .listener((date, pos) -> {
                    // The date string is stored as the dialog delivers it and is submitted
                    // unchanged as loadingDate.
                    loadingDate = date;
                    loadingTime = dictBean.result.loadingTime.get(pos).name;
                    loadingTimeId = dictBean.result.loadingTime.get(pos).label;

                    start_timer.setText(loadingDate + "  " + loadingTime);
                })
                .display();

    }

    /**
     * Mirror of selectTimer for unloading, using the same time list but writing the unloading
     * fields and end_timer.
     */
    public void selectTimerEnd() {

        List<String> strList = new ArrayList<>();
        if (dictBean == null || dictBean.result == null || dictBean.result.loadingTime == null || dictBean.result.loadingTime.size() <= 0) {
            return;
        }
        for (FaHuoDictBean.ResultBean.LoadingTimeBean bean : dictBean.result.loadingTime) {
            strList.add(bean.name);
        }
        new SingleDateAndTimePickerDialog.Builder(getContext())
                .bottomSheet()
                .curved()
                .displayHours(true)
                .displayYears(true)
                .setHoursDatas(strList)
                .titleTextSize(16)
                .title("时间选择")
                .listener((date, pos) -> {

                    unloadingData = date;
                    unloadingTime = dictBean.result.loadingTime.get(pos).name;
                    unloadingTimeId = dictBean.result.loadingTime.get(pos).label;

                    end_timer.setText(unloadingData + "  " + unloadingTime);
                })
                .display();

    }


    /**
     * Request 10204 with result 30202 returns carType, carTypename and occupyConductor, all read
     * in onActivityResult.
     */
    @OnClick(R.id.ll_cxcc)
    public void cxccclick() {
        Intent intent = new Intent(getContext(), LssCheXingCheChangActivity.class);
        startActivityForResult(intent, 10204);
    }

    /**
     * The agent picker answers with result code 10205, the same number as the request, carrying
     * the agent's id and name.
     */
    @OnClick(R.id.ll_agent)
    public void llAgentclick() {
        Intent intent = new Intent(getContext(), SelectOrderAgentUserActivity.class);
        startActivityForResult(intent, 10205);
    }


    /**
     * Validation failures return before showDialog, so no dialog is opened for them; after
     * sending, the dialog is closed by success or error. The user helper and login user are
     * refreshed before the request is sent.
     */
    @OnClick(R.id.tv_xiadan)
    public void xdclick() {

        try {
            Map<String, Object> params = checkData();
            if (params == null) {
                return;
            }
            showDialog();
            userUtil = new LssUserUtil(getContext());
            loginUser = userUtil.getUser();
            presenter.TmsOrderEdit(GsonUtils.toJson(params));
        } catch (Exception ex) {
            toast("修改失败");
        }
    }

    /**
     * Created in initListeners; checkData reads getOwn() from it, so checkData depends on
     * initListeners having run first.
     */
    LssUserUtil userUtil;

    LSSLogin loginUser;


    /**
     * Validates in a fixed order and stops at the first failure, showing a toast and returning
     * null. On the way it copies the form's text into the member fields, and any exception, such
     * as unparseable quantity text, also yields a toast and null. The returned map uses the
     * request's field names.
     */
    Map<String, Object> checkData() {
        Map<String, Object> params = new HashMap<>();


        try {
            streetNameStart = street_start.getText().toString();
            // Only the region name chosen through a picker is required; the street text may be
            // empty.
            if (addressNameStart.isEmpty()) {
                toast("请补全装货地址");
                return null;
            }

            streetNameEnd = street_end.getText().toString();
            if (addressNameEnd.isEmpty()) {
                toast("请补全卸货地址");
                return null;
            }
            // Long orders (isLongOrder 1) skip both time checks, matching onViewClicked hiding
            // both time rows for them.
            if ((StringUtils.isEmpty(loadingDate) || StringUtils.isEmpty(loadingTime)) && isLongOrder == 0) {
                toast("请选择装货时间");
                return null;
            }

            if ((StringUtils.isEmpty(unloadingData) || StringUtils.isEmpty(unloadingTime)) && isLongOrder == 0) {
                toast("请选择卸货时间");
                return null;
            }

            // Contact names and phones are required only when getIsLoadinfoMust() returns 1, the
            // same flag initListeners uses to show their input rows.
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


            // Either the detailed goods name or the goods type name is enough to pass.
            if (goodsName.isEmpty() && goodsNameDa.isEmpty()) {
                toast("请选择货物名称");
                return null;
            }

            // At least one of the two quantities must parse to a nonzero number, and empty text
            // counts as zero. For example, min "0" with max "" is rejected, while min "0" with max
            // "5" passes; non-numeric text throws and ends in the catch below.
            boolean quantityNonZero = false;
            if (!huowushuliang_start.getText().toString().isEmpty() && Double.parseDouble(huowushuliang_start.getText().toString()) != 0.0)
                quantityNonZero = true;
            if (!huowushuliang_end.getText().toString().isEmpty() && Double.parseDouble(huowushuliang_end.getText().toString()) != 0.0)
                quantityNonZero = true;

            if (!quantityNonZero) {
                toast("货物数量不能全为0");
                return null;
            }


            // Rebuilt from scratch on each call from the labels currently selected in tagGroup;
            // for example, selected labels 2 and 5 give "2,5,", and no selection gives an empty
            // string.
            List<FaHuoDictBean.ResultBean.ServiceRequireBean> serviceRequireBeans = new ArrayList<>(tagGroup.getSelectLabelDatas());
            serviceRequireId = "";
            for (FaHuoDictBean.ResultBean.ServiceRequireBean bean : serviceRequireBeans) {

                serviceRequireId = serviceRequireId + bean.label + ",";

            }


            // A trip count is required only in trip mode, but demandTrainNumber is read from the
            // field in both modes; setPeisong(false) empties it for quantity mode.
            if ("1".equals(transportationModeId)) {

                if (checi_et.getText().toString().isEmpty()) {
                    toast("请输入需求车次");
                    return null;
                }


            }

            demandTrainNumber = checi_et.getText().toString();

            weightMin = huowushuliang_start.getText().toString();

            weightMax = huowushuliang_end.getText().toString();


            remarks = beizhuet.getText().toString();


            freightHope = qiwangyunfei.getText().toString();


            // The goods unit comes from the spinner's current item at submit time, so a selection
            // change made after loading is picked up here.
            goodsUntis = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).label;
            goodsUntisName = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).name;


            freighterName = etStartNickname.getText().toString();
            dischargerName = etEndNickname.getText().toString();
            loadingPhone = etStartPhone.getText().toString();
            unloadPhone = etEndPhone.getText().toString();

            // When getIsFreight() returns 1 the total freight must be filled in; the check
            // compares the text with "" and "0".
            if (userUtil.getOwn().getResult().getIsFreight() == 1 && (freightHope.equals("") || freightHope.equals("0"))) {
                toast("请输入发货运费");
                return null;
            }


            // appointDriverId, haulDistance and lineNameId are always sent empty and waybillType
            // is always 1; id is the order id read from the launching intent.
            params.put("appointDriverId", "");
            params.put("carType", carType);
            params.put("demandTrainNumber", demandTrainNumber);
            params.put("dischargerName", dischargerName);
            params.put("deliveryFreight", freightHope);
            params.put("transportationUnitPrice", etUnitPrice.getText().toString());
            params.put("freighterName", freighterName);
            params.put("goodsNameId", goodsNameId);
            params.put("goodsName", goodsName);
            params.put("goodsTypeId", goodsNameIdDa);
            params.put("goodsUntisId", goodsUntis);
            params.put("haulDistance", "");
            params.put("id", id);
            params.put("lineNameId", "");
            params.put("loadingAddress", streetNameStart);
            params.put("loadingAreaId", addressCodeStart);
            params.put("loadingDate", loadingDate);
            params.put("loadingPhone", loadingPhone);
            params.put("loadingTimeId", loadingTimeId);
            params.put("remarks", remarks);
            params.put("serviceRequireId", serviceRequireId);
            params.put("transportationModeId", transportationModeId);

            params.put("unloadAddress", streetNameEnd);
            params.put("unloadAreaId", addressCodeEnd);
            params.put("unloadPhone", unloadPhone);
            params.put("unloadingData", unloadingData);
            params.put("unloadingTimeId", unloadingTimeId);
            params.put("waybillType", 1);
            params.put("weightMax", weightMax);
            params.put("weightMin", weightMin);
            params.put("occupyConductor", occupyConductor);
            // waybillMode is sent back exactly as getOrderSuccess loaded it; this screen has no
            // control that changes it.
            params.put("waybillMode", waybillMode);
            params.put("isLongOrder", isLongOrder);

            params.put("orderAgentUserId", orderAgentUserId);

            // "unitPrice" carries the goods price field, while "transportationUnitPrice" above
            // carries the freight unit price used for the total.
            params.put("unitPrice", et_goods_price.getText().toString());


        } catch (Exception ex) {
            toast("修改失败");
            return null;
        }
        return params;
    }


    @Override
    public LssFaBuPiLiangHuoPresenter createPresenter() {
        return new LssFaBuPiLiangHuoPresenter();
    }


    /**
     * Also called from onActivityResult when the driver screen reports completion, so that path
     * closes this screen the same way.
     */
    @Override
    public void success() {

        dismissDialog();
        toast("修改成功！");
        finish();
    }

    @Override
    public void error(String msg) {
        dismissDialog();
        toast(msg);
    }

    @Override
    protected String provideTitle() {
        return "发布货单";
    }


    /**
     * Setup order matters: the order id must be read before the dictionary callback calls
     * QueryById with it, and the progress dialog opened here stays up until the order loads or
     * either request fails. A launching intent without the "data" bundle fails here.
     */
    @Override
    public void initListeners() {
        userUtil = new LssUserUtil(getContext());
        loginUser = userUtil.getUser();
        id = getIntent().getBundleExtra("data").getString("id");

        // getIsLoadinfoMust() 0 hides the contact rows; any other value shows them, matching the
        // required-field checks in checkData.
        if (userUtil.getOwn().getResult().getIsLoadinfoMust() == 0) {
            llStartExtraInfo.setVisibility(View.GONE);
            llEndExtraInfo.setVisibility(View.GONE);
        } else {
            llStartExtraInfo.setVisibility(View.VISIBLE);
            llEndExtraInfo.setVisibility(View.VISIBLE);
        }
        etUnitPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        et_goods_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        showDialog();
        presenter.getDictData();


        // A goods-unit choice is copied to the goods-price spinner always, and to the
        // freight-price spinner only in quantity mode, since trip mode holds that spinner at index
        // 2.
        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Spinner parent, View view, int position, long id) {
                unit_type = position;
                sp_goods_price.setSelection(position);
                if (transportationModeId.equals("0"))
                    sp_unit_price.setSelection(position);
            }
        });

        // Recomputes the total whenever the unit price changes, using the maximum quantity in mode
        // "0" and the trip count otherwise, with the same rounding as setPeisong.
        etUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "afterTextChanged: " + etUnitPrice.getText().toString());
                double result;


                if (transportationModeId.equals("0")) {

                    if (TextUtils.isEmpty(etUnitPrice.getText()) || TextUtils.isEmpty(huowushuliang_end.getText())) {
                        result = 0;
                    } else {
                        if (etUnitPrice.getText().toString().subSequence(0, 1).equals(".") || huowushuliang_end.getText().toString().subSequence(0, 1).equals(".")) {
                            result = 0;
                        } else {
                            result = new BigDecimal(etUnitPrice.getText().toString())
                                    .multiply(new BigDecimal(String.valueOf(huowushuliang_end.getText())))
                                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                    }
                } else {

                    if (TextUtils.isEmpty(etUnitPrice.getText()) || TextUtils.isEmpty(checi_et.getText())) {
                        result = 0;
                    } else {
                        if (etUnitPrice.getText().toString().subSequence(0, 1).equals(".")) {
                            result = 0;
                        } else {
                            result = new BigDecimal(etUnitPrice.getText().toString())
                                    .multiply(new BigDecimal(String.valueOf(checi_et.getText())))
                                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                    }
                }


                // A nonzero result overwrites whatever total was there, including one typed by
                // hand.
                if (result != 0) {
                    qiwangyunfei.setText(String.valueOf(result));
                }
                // Runs after the write above, so an empty unit price always ends with a blank
                // total and its hint.
                if (TextUtils.isEmpty(etUnitPrice.getText())) {
                    qiwangyunfei.setText("");
                    qiwangyunfei.setHint("请输入总金额");
                }
            }
        });

        // Same computation when the trip count changes. Programmatic setText calls trigger it too,
        // including the clearing done by setPeisong(false) and the restore in getOrderSuccess.
        checi_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "afterTextChanged: " + etUnitPrice.getText().toString());
                double result;


                if (transportationModeId.equals("0")) {

                    if (TextUtils.isEmpty(etUnitPrice.getText()) || TextUtils.isEmpty(huowushuliang_end.getText())) {
                        result = 0;
                    } else {
                        if (etUnitPrice.getText().toString().subSequence(0, 1).equals(".") || huowushuliang_end.getText().toString().subSequence(0, 1).equals(".")) {
                            result = 0;
                        } else {
                            result = new BigDecimal(etUnitPrice.getText().toString())
                                    .multiply(new BigDecimal(String.valueOf(huowushuliang_end.getText())))
                                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                    }
                } else {

                    if (TextUtils.isEmpty(etUnitPrice.getText()) || TextUtils.isEmpty(checi_et.getText())) {
                        result = 0;
                    } else {
                        if (etUnitPrice.getText().toString().subSequence(0, 1).equals(".")) {
                            result = 0;
                        } else {
                            result = new BigDecimal(etUnitPrice.getText().toString())
                                    .multiply(new BigDecimal(String.valueOf(checi_et.getText())))
                                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                    }
                }


                if (result != 0) {
                    qiwangyunfei.setText(String.valueOf(result));
                }

                // An empty trip count blanks the total even in quantity mode.
                if (TextUtils.isEmpty(checi_et.getText())) {
                    qiwangyunfei.setText("");
                    qiwangyunfei.setHint("请输入总金额");
                }
            }
        });

    }


    /**
     * Goods-unit adapter built in getFaHuoDictSuccess; getOrderSuccess scans its data to find the
     * order's unit.
     */
    SpinnerAdapter adapter;


    @Override
    public int provideContentViewId() {
        return R.layout.activity_lss_fabupilianghuo;
    }


    @Override
    public void getOrderInfoSuccess(QueryById queryById) {

    }

    @Override
    public void getOrderInfoError(String msg) {

    }


    QueryById queryById;

    int waybillMode = 0;

    /**
     * 0 for a normal order with loading and unloading times, 1 for a long order without them; set
     * by onViewClicked and sent as is.
     */
    int isLongOrder = 0;


    /**
     * Fills the form from the loaded order. Setting text on watched fields fires their watchers,
     * so totals are computed along the way, but the stored freight is written last and wins. A
     * null result only closes the dialog and leaves the form empty.
     */
    @Override
    public void getOrderSuccess(QueryById queryById) {
        dismissDialog();

        if (queryById.result == null) {
            return;
        }

        Log.d("TAG", "getOrderInfoSuccess queryById: " + new Gson().toJson(queryById.result));
        this.queryById = queryById;

        etUnitPrice.setText(queryById.result.transportationUnitPrice);
        et_goods_price.setText(queryById.result.unitPrice);

        // The names are stored as well as shown because checkData tests addressNameStart and
        // addressNameEnd, not the views.
        addressNameStart = queryById.result.loadingName;
        addressNameEnd = queryById.result.unloadName;

        address_start.setText(queryById.result.loadingName);
        address_end.setText(queryById.result.unloadName);

        street_start.setText(queryById.result.loadingAddress);
        street_end.setText(queryById.result.unloadAddress);


        loadingDate = queryById.result.loadingDate;
        loadingTime = queryById.result.loadingTime;
        loadingTimeId = queryById.result.loadingTimeId;

        start_timer.setText(loadingDate + "  " + loadingTime);


        unloadingData = queryById.result.unloadingData;
        unloadingTime = queryById.result.unloadingTime;
        unloadingTimeId = queryById.result.unloadingTimeId;

        end_timer.setText(unloadingData + "  " + unloadingTime);

        goodsNameId = queryById.result.goodsNameId;
        goodsName = queryById.result.goodsName;
        goodsNameIdDa = queryById.result.goodsTypeId;
        goodsNameDa = queryById.result.goodsType;

        huowumingcheng.setText(goodsNameDa + "  " + goodsName);
        // Concatenating with "" turns the loaded values into text for the input fields.
        huowushuliang_start.setText(queryById.result.weightMin + "");
        huowushuliang_end.setText(queryById.result.weightMax + "");
        addressCodeStart = queryById.result.loadingAreaId + "";
        addressCodeEnd = queryById.result.unloadAreaId + "";
        etStartNickname.setText(queryById.result.freighterName);
        etEndNickname.setText(queryById.result.dischargerName);
        etStartPhone.setText(queryById.result.loadingPhone);
        etEndPhone.setText(queryById.result.unloadPhone);
        beizhuet.setText(queryById.result.remarks);

        isLongOrder = queryById.result.isLongOrder;

        tvAgent.setText(queryById.result.orderAgentUserName);
        orderAgentUserId = queryById.result.orderAgentUserId;

        // performClick goes through onViewClicked, so isLongOrder, both radio images and the time
        // rows' visibility are updated together.
        if (isLongOrder == 0) {
            llIsLongOrderNo.performClick();
        } else {
            llIsLongOrderYes.performClick();
        }

        // Picks the last goods unit whose label equals the order's goodsUntisId; with no match the
        // first unit (index 0) stays selected.
        int selectedIndex = 0;
        for (int i = 0; i < adapter.data.size(); i++) {
            if (((FaHuoDictBean.ResultBean.GoodsUntisBean) adapter.data.get(i)).label.equals(queryById.result.goodsUntisId)) {
                selectedIndex = i;
            }
        }
        spinner.setSelection(selectedIndex);
        goodsUntis = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).label;
        goodsUntisName = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).name;

        // Any exception while reading the car type leaves the car type field and carType as they
        // were.
        try {
            carType = queryById.result.carType;
            String carTypename = queryById.result.carTypeName;
            chengxingchechang.setText(carTypename);
        } catch (Exception ex) {
        }


        // A service label is selected when it is one of the stored string's labels.
        // checkData writes that string as labels joined with a trailing comma.
        serviceRequireId = queryById.result.serviceRequireId;

        // Indices refer to dictBean.result.serviceRequire, the same list given to
        // tagGroup.setLabels, so they line up with the tags. Wrapping both sides in commas keeps
        // label 5 from matching inside 15: ",2,15,," does not contain ",5,".
        List<Integer> selectedList = new ArrayList<>();

        for (int i = 0; i < dictBean.result.serviceRequire.size(); i++) {

            if (("," + serviceRequireId + ",").contains("," + dictBean.result.serviceRequire.get(i).label + ",")) {
                selectedList.add(i);
            }

        }

        tagGroup.setSelects(selectedList);


        // Mode "1" restores the trip count after setPeisong(true), whose text change triggers the
        // trip watcher; values other than "0" and "1" leave the form's mode display as it was.
        transportationModeId = queryById.result.transportationModeId + "";
        if (transportationModeId.equals("0")) {
            setPeisong(false);
        } else if (transportationModeId.equals("1")) {
            setPeisong(true);
            demandTrainNumber = queryById.result.demandTrainNumber + "";
            checi_et.setText(demandTrainNumber);
        }


        // Written after every watcher-triggered recalculation above, so the saved freight is what
        // the user sees first.
        qiwangyunfei.setText(queryById.result.deliveryFreight + "");
        waybillMode = queryById.result.waybillMode;

    }

    @Override
    public void getOrderFailed(String msg) {

        dismissDialog();
        toast(msg);
    }


    /**
     * Chains the second request: QueryById is issued only here, after the goods-unit adapter,
     * price-unit adapters and service labels exist, because getOrderSuccess needs all of them. The
     * dialog is not closed here; the order callbacks close it.
     */
    @Override
    public void getFaHuoDictSuccess(FaHuoDictBean dict) {
        this.dictBean = dict;
        adapter = new SpinnerAdapter(getContext(), R.layout.row_spn_dropdown, this.dictBean.result.goodsUntis);
        spinner.setAdapter(adapter);

        // Exactly three price units; setPeisong relies on their positions 0, 1 and 2.
        List<String> priceUnits = new ArrayList<>();
        priceUnits.add("元/吨");
        priceUnits.add("元/方");
        priceUnits.add("元/车");

        adapterunit = new SpinnerAdapter(getContext(), R.layout.row_spn_dropdown, priceUnits);
        sp_unit_price.setAdapter(adapterunit);
        sp_goods_price.setAdapter(adapterunit);


        // Freight price starts at index 2 and goods price at 0; getOrderSuccess, through
        // setPeisong, adjusts the freight unit afterwards.
        sp_unit_price.setSelection(2);
        sp_goods_price.setSelection(0);


        tagGroup.setLabels(dictBean.result.serviceRequire,
                (label, position, data) -> data.name);

        presenter.QueryById(id);
    }

    /**
     * A dictionary failure ends the chain: QueryById is never requested, so the form stays empty.
     */
    @Override
    public void getFaHuoDictError(String msg) {
        dismissDialog();
        toast(msg);
    }


    /**
     * Order being edited, read in initListeners and sent back as "id".
     */
    String id = "";


    /**
     * Results are dispatched by request code and then checked against an expected result code;
     * data is read without a null check only inside those matched branches.
     */
    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);


        if (requestcode == 10201) {
            if (resultcode == 20201) {
                addressCodeStart = data.getStringExtra("addressCode");
                addressNameStart = data.getStringExtra("addressName");
                // A missing streetName becomes an empty string, so setAddress clears the street
                // field rather than showing stale text.
                streetNameStart = data.getStringExtra("streetName") != null ? data.getStringExtra("streetName") : "";
                setAddress(true);

            }
        } else if (requestcode == 10202) {
            if (resultcode == 20201) {
                addressCodeEnd = data.getStringExtra("addressCode");
                addressNameEnd = data.getStringExtra("addressName");
                streetNameEnd = data.getStringExtra("streetName") != null ? data.getStringExtra("streetName") : "";
                setAddress(false);

            }

        } else if (requestcode == 10205) {
            if (resultcode == 10205) {
                orderAgentUserId = data.getStringExtra("id");
                tvAgent.setText(data.getStringExtra("name"));
            }
        }

        // These checks are separate ifs rather than else-if branches; each request code matches at
        // most one of them, so their order has no effect.
        if (requestcode == 10203 && resultcode == 30201) {
            goodsNameId = data.getStringExtra("goodsNameId");
            goodsName = data.getStringExtra("goodsName");
            goodsNameIdDa = data.getStringExtra("goodsNameIdDa");
            goodsNameDa = data.getStringExtra("goodsNameDa");
            huowumingcheng.setText(goodsNameDa + "  " + goodsName);
        }


        if (requestcode == 10204 && resultcode == 30202) {
            carType = data.getStringExtra("carType");
            String carTypename = data.getStringExtra("carTypename");
            chengxingchechang.setText(carTypename);
            occupyConductor = data.getStringExtra("occupyConductor");
        }

        // The driver screen reporting 12028 for request 12012 counts as a finished edit, so this
        // screen closes through success().
        if (requestcode == 12012 && resultcode == 12028) {

            success();
        }

        // Fills both ends, their region codes and both contacts from one result. An exception
        // partway through is swallowed, leaving the fields set before it changed.
        if (requestcode == 10209 && resultcode == 30301) {    //地区
            try {
                address_start.setText(data.getStringExtra("zhuanghuodiqu1"));
                address_end.setText(data.getStringExtra("xiehuodiqu1"));
                street_start.setText(data.getStringExtra("zhuanghuodi"));
                street_end.setText(data.getStringExtra("xiehuodi"));

                addressNameStart = data.getStringExtra("zhuanghuodiqu1");
                addressNameEnd = data.getStringExtra("xiehuodiqu1");
                streetNameStart = data.getStringExtra("zhuanghuodi");


                freighterName = data.getStringExtra("zhuanghuoren");
                loadingPhone = data.getStringExtra("zhuanghuodianhua");
                etStartNickname.setText(freighterName);
                etStartPhone.setText(loadingPhone);


                streetNameEnd = data.getStringExtra("xiehuodi");


                dischargerName = data.getStringExtra("xiehuoren");
                unloadPhone = data.getStringExtra("xiehuodianhua");
                etEndNickname.setText(dischargerName);
                etEndPhone.setText(unloadPhone);


                addressCodeStart = data.getStringExtra("zhuanghuodiqu");
                addressCodeEnd = data.getStringExtra("xiehuodiqu");

            } catch (Exception e) {

            }

        }

    }


    /**
     * Also driven by performClick from getOrderSuccess; hiding the time rows for long orders
     * matches checkData skipping the time checks when isLongOrder is 1.
     */
    @OnClick({R.id.ll_isLongOrder_no, R.id.ll_isLongOrder_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_isLongOrder_no:
                isLongOrder = 0;
                ivIsLongOrderNo.setImageResource(R.drawable.radio_button_selected);
                ivIsLongOrderYes.setImageResource(R.drawable.radio_button_unselect);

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

    /**
     * Shows the stored region name and street for one side; the onActivityResult branches for
     * 10201 and 10202 call it after updating those fields.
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

}
