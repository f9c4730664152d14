/*
 * Form screen that loads an existing freight order, lets the user edit it and posts the result
 * through the presenter with an empty order id. Startup runs as a fixed chain: initListeners shows
 * a progress dialog and requests dictionary data, getFaHuoDictSuccess builds the unit spinners and
 * service tags and then queries the order by id, and getOrderSuccess copies that order into the
 * views and member strings. Picker screens return region, goods, car type and agent choices
 * through onActivityResult into the same member strings. Three text watchers and setPeisong keep
 * the total freight equal to the unit price times either the maximum quantity or the trip count,
 * depending on transportationModeId. On submit, checkData validates the form and collects it into
 * a map, which goes either to the presenter's TmsorderAdd or, as JSON, to the driver selection
 * screen.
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
 * 批量发单
 */
public class AgainBatchActivity extends ToolBarActivity<LssFaBuPiLiangHuoPresenter> implements LssFaBuPiLiangHuoView {

    /**
     * Views for the two transport-mode radios, the quantity option and the trips option, each an
     * image plus a label; setPeisong swaps their images and colors.
     */
    @BindView(R.id.shuliang_img)
    ImageView shuliang_img;
    @BindView(R.id.shuliang_tv)
    TextView shuliang_tv;
    @BindView(R.id.checi_img)
    ImageView checi_img;
    @BindView(R.id.checi_tv)
    TextView checi_tv;
    @BindView(R.id.checiend_tv)
    TextView checiend_tv;
    /**
     * Trip count input, enabled only in trips mode and emptied when switching to quantity mode; in
     * trips mode it is the multiplier for the freight total.
     */
    @BindView(R.id.checi_et)
    EditText checi_et;
    @BindView(R.id.beizhuet)
    EditText beizhuet;
    /**
     * Total freight field, filled automatically as unit price times maximum quantity or trip
     * count; checkData sends its text as deliveryFreight.
     */
    @BindView(R.id.qiwangyunfei)
    EditText qiwangyunfei;
    @BindView(R.id.et_start_nickname)
    EditText etStartNickname;
    @BindView(R.id.et_start_phone)
    EditText etStartPhone;
    @BindView(R.id.zhuanghuodizhi)
    TextView zhuanghuodizhi;
    @BindView(R.id.xiehuodizhi)
    TextView xiehuodizhi;
    @BindView(R.id.address_start)
    TextView address_start;
    @BindView(R.id.address_end)
    TextView address_end;
    @BindView(R.id.street_start)
    EditText street_start;
    @BindView(R.id.street_end)
    EditText street_end;
    @BindView(R.id.start_timer)
    TextView start_timer;
    @BindView(R.id.end_timer)
    TextView end_timer;
    @BindView(R.id.huowumingcheng)
    TextView huowumingcheng;
    @BindView(R.id.huowushuliang_start)
    EditText huowushuliang_start;
    /**
     * Maximum quantity, the multiplier for the freight total in quantity mode.
     */
    @BindView(R.id.huowushuliang_end)
    EditText huowushuliang_end;
    @BindView(R.id.tv_xiadan)
    TextView tv_xiadan;
    /**
     * Service requirement tags; the labels of the selected items are joined into serviceRequireId.
     */
    @BindView(R.id.taggroup)
    LabelsColView tagGroup;
    /**
     * Goods unit spinner backed by the dictionary's goodsUntis; its position also drives the two
     * price-unit spinners.
     */
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ll_unit_price)
    LinearLayout llUnitPrice;
    @BindView(R.id.et_unit_price)
    EditText etUnitPrice;
    /**
     * Unit spinner for the freight unit price, over the three fixed price units; trips mode pins
     * it to position 2.
     */
    @BindView(R.id.sp_unit_price)
    Spinner sp_unit_price;
    @BindView(R.id.et_end_nickname)
    EditText etEndNickname;
    @BindView(R.id.et_end_phone)
    EditText etEndPhone;
    @BindView(R.id.chengxingchechang)
    TextView chengxingchechang;
    @BindView(R.id.ll_cxcc)
    LinearLayout ll_cxcc;
    @BindView(R.id.tv_zhidingsiji)
    TextView tv_zhidingsiji;
    @BindView(R.id.ll_hwmc)
    LinearLayout ll_hwmc;
    @BindView(R.id.ll_xh)
    LinearLayout ll_xh;
    @BindView(R.id.ll_zh)
    LinearLayout ll_zh;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.ll_goods_price)
    LinearLayout ll_goods_price;
    @BindView(R.id.et_goods_price)
    EditText et_goods_price;
    @BindView(R.id.sp_goods_price)
    Spinner sp_goods_price;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.ll_mode_bid)
    LinearLayout llModeBid;
    @BindView(R.id.ll_mode_normal)
    LinearLayout llModeNormal;
    @BindView(R.id.tv_bid_end_time)
    TextView tvBidEndTime;
    @BindView(R.id.ll_start_timer)
    RelativeLayout llStartTimer;
    @BindView(R.id.ll_end_timer)
    RelativeLayout llEndTimer;
    @BindView(R.id.ll_bid_end_time)
    LinearLayout llBidEndTime;
    @BindView(R.id.ll_bid_type)
    LinearLayout llBidType;

    @BindView(R.id.iv_isLongOrder_no)
    ImageView ivIsLongOrderNo;
    @BindView(R.id.ll_isLongOrder_no)
    LinearLayout llIsLongOrderNo;
    @BindView(R.id.iv_isLongOrder_yes)
    ImageView ivIsLongOrderYes;
    @BindView(R.id.ll_isLongOrder_yes)
    LinearLayout llIsLongOrderYes;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    /**
     * Contact rows for loader and unloader, shown only when the owner account requires load info,
     * which also makes checkData demand the four contact fields.
     */
    @BindView(R.id.ll_start_extra_info)
    LinearLayout llStartExtraInfo;
    @BindView(R.id.ll_end_extra_info)
    LinearLayout llEndExtraInfo;

    /**
     * Region code and name chosen for the loading end; an empty addressNameStart blocks
     * submission, and the code is sent as loadingAreaId.
     */
    private String addressCodeStart = "";
    private String addressNameStart = "";
    private String streetNameStart = "";
    private String addressCodeEnd = "";
    private String addressNameEnd = "";
    private String streetNameEnd = "";
    /**
     * Date, display text and dictionary label of the loading time slot; the label is what gets
     * sent as loadingTimeId.
     */
    private String loadingDate = "";
    private String loadingTime = "";
    private String loadingTimeId = "";
    /**
     * Unloading counterparts, filled from the same loadingTime dictionary list as the loading
     * slot.
     */
    private String unloadingData = "";
    private String unloadingTime = "";
    private String unloadingTimeId = "";
    /**
     * Goods name and type chosen on the classification screen; submission needs at least one of
     * the two display names.
     */
    private String goodsNameId = "";
    private String goodsName = "";
    private String goodsNameIdDa = "";
    private String goodsNameDa = "";
    private String goodsUntis = "";
    private String goodsUntisName = "";
    private String weightMax = "";
    private String weightMin = "";
    /**
     * Car type id; it arrives together with occupyConductor from the car type screen, but only
     * carType is restored from a loaded order.
     */
    private String carType = "";
    private String remarks = "";
    private String serviceRequireId = "";
    private String earnestMoney = "";
    private String freightHope = "";
    private String occupyConductor = "";
    /**
     * Agent user id, chosen on the agent screen or copied from the loaded order.
     */
    private String orderAgentUserId = "";
    private String freighterName = "";
    private String loadingPhone = "";
    private String dischargerName = "";
    private String unloadPhone = "";
    /**
     * Trip count as text; checkData overwrites it from checi_et on every call.
     */
    private String demandTrainNumber = "0";
    /**
     * Transport mode as a string, "0" for by quantity and "1" for by trips; the text watchers and
     * the goods unit listener branch on it.
     */
    private String transportationModeId = "0";

    // 货物单位下拉框当前选中的位置
    private int unit_type = 0;
    /**
     * Copied from the loaded order and sent back unchanged; nothing on this screen edits it.
     */
    int waybillMode = 0;
    /**
     * 0 for a normal order, 1 for a long order; 1 hides the time rows and lifts the time checks in
     * checkData.
     */
    int isLongOrder =0;

    /**
     * Adapter over the dictionary goods units; getOrderSuccess searches its data to restore the
     * saved unit.
     */
    SpinnerAdapter adapter;
    /**
     * One adapter shared by both price-unit spinners.
     */
    SpinnerAdapter adapterunit;
    /**
     * Dictionary from the presenter; it stays null until getFaHuoDictSuccess, and the time pickers
     * do nothing while it is missing.
     */
    FaHuoDictBean dictBean;
    LSSLogin login;
    QueryById queryById;
    /**
     * Assigned in initListeners; checkData reads the owner settings from it, so it must be set
     * before any submit.
     */
    LssUserUtil userUtil;
    /**
     * Id of the order to load, read from the launching intent's data bundle.
     */
    String id = "";

    /**
     * Handles the two mode radios. setPeisong runs before transportationModeId changes, so the
     * text watchers it triggers still see the previous mode.
     */
    @OnClick({R.id.checi_img, R.id.shuliang_img})
    public void peisongfangshi(View v) {
        switch (v.getId()) {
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
     * Applies a transport mode to the form and recomputes the total. true means trips: the trips
     * field is enabled and the freight unit spinner is pinned to position 2. false means quantity:
     * the spinner follows unit_type, using position 0 for 0 and position 1 for any other value, so
     * unit_type 3 gives 1.
     */
    private void setPeisong(boolean flag) {
        checi_et.setEnabled(flag);
        checi_img.setImageResource(flag ? R.drawable.radio_button_selected : R.drawable.radio_button_unselect);
        shuliang_img.setImageResource(flag ? R.drawable.radio_button_unselect : R.drawable.radio_button_selected);
        checi_tv.setTextColor(flag ? getResources().getColor(R.color.sixfive) : getResources().getColor(R.color.text_gray1));
        checiend_tv.setTextColor(flag ? getResources().getColor(R.color.sixfive) : getResources().getColor(R.color.text_gray1));
        shuliang_tv.setTextColor(flag ? getResources().getColor(R.color.text_gray1) : getResources().getColor(R.color.sixfive));
        Log.d("TAG", "setPeisong: " + unit_type);
        if (flag) {
            sp_unit_price.setSelection(2);
        } else {
            if (unit_type == 0) {
                sp_unit_price.setSelection(0);
            } else {
                sp_unit_price.setSelection(1);
            }
        }

        // In trips mode the total is price times trips; an empty trips field clears the total and
        // shows the hint instead.
        if (flag) {
            if (!TextUtils.isEmpty(checi_et.getText())) {
                BigDecimal price = new BigDecimal(0);
                BigDecimal quantity = new BigDecimal(0);
                BigDecimal total = null;
                if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(checi_et.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".")) {
                    price = new BigDecimal(etUnitPrice.getText().toString());
                    quantity = new BigDecimal(String.valueOf(checi_et.getText()));
                    // Scaled to two places, rounding half up, then shown through a double: price
                    // 12.5 times 3 trips gives 37.50, displayed as 37.5.
                    total = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
                }
                double value = 0;
                if (null != total) {
                    value = total.doubleValue();
                }
                // A zero product, such as a price of 0, leaves whatever total is already shown.
                if (value != 0) {
                    qiwangyunfei.setText(String.valueOf(value));
                }
            } else {
                qiwangyunfei.setText("");
                qiwangyunfei.setHint("请输入总金额");
            }
        } else {
            // Clearing the trips fires the trips watcher, which empties the total before it is
            // recomputed from the maximum quantity below.
            checi_et.setText("");

            BigDecimal price = new BigDecimal(0);
            BigDecimal quantity = new BigDecimal(0);
            BigDecimal total = null;
            // Quantity mode multiplies price by maximum quantity; both must be non-empty and must
            // not begin with a dot. For example, 80 times 2.5 gives 200.00, shown as 200.0.
            if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(huowushuliang_end.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".") && !huowushuliang_end.getText().toString().subSequence(0, 1).equals(".")) {
                price = new BigDecimal(etUnitPrice.getText().toString());
                quantity = new BigDecimal(String.valueOf(huowushuliang_end.getText()));
                total = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            double value = 0;
            if (null != total) {
                value = total.doubleValue();
            }
            if (value != 0) {
                qiwangyunfei.setText(String.valueOf(value));
            }
        }
    }

    /**
     * Opens the goods classification screen; its answer comes back under request 10203 with result
     * 30201.
     */
    @OnClick({R.id.ll_hwmc})
    public void ll_hwmc() {
        startActivityForResult(new Intent(getContext(), ClassificationActivity.class), 10203);
    }

    @OnClick(R.id.zhuanghuodizhi)
    public void zhuanghuodizhi() {
        // Region pickers for both ends use request 10201 or 10202, and onActivityResult accepts
        // result 20201 for either.
        startActivityForResult(new Intent(getContext(), SelectAddressActivity.class), 10201);
    }

    @OnClick(R.id.xiehuodizhi)
    public void xiehuodizhi() {
        startActivityForResult(new Intent(getContext(), SelectAddressActivity.class), 10202);
    }

    /**
     * Runs the same validation as submit, then hands the order as JSON to the driver selection
     * screen instead of posting it; a 12028 result from that screen is treated as a completed
     * submission.
     */
    @OnClick(R.id.tv_zhidingsiji)
    public void zdsjclick() {

        Map map = checkData();
        if (map == null) return;

        Bundle bundle = new Bundle();
        bundle.putString("jsonStr", new Gson().toJson(map));

        startActivityForResult(new Intent(getContext(), XuanZeSiJiActivity.class).putExtra("data", bundle), 12012);

    }

    /**
     * Also reports under 10201, so city-select results land in the same loading-address branch as
     * SelectAddressActivity; the jsonStr value tells the picker which end is being chosen.
     */
    @OnClick(R.id.ll_zh)
    public void zhclick() {
        Bundle bundle = new Bundle();
        bundle.putString("jsonStr", "fahuodi");
        bundle.putString("xx", "xx");
        startActivityForResult(new Intent(getContext(), LssCitySelectActivity.class).putExtra("data", bundle), 10201);
    }

    /**
     * Unloading counterpart of zhclick, reporting under 10202.
     */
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
     * Shows a date and time-slot picker whose slots are the dictionary loadingTime names; with no
     * dictionary data or an empty list, no dialog appears. The listener's pos indexes that same
     * list, so the slot's name and label are stored as a pair.
     */
    public void selectTimer() {
        List<String> names = new ArrayList<String>();
        if (dictBean == null || dictBean.result == null) return;
        if (dictBean.result.loadingTime == null) return;
        if (dictBean.result.loadingTime.size() > 0) {
            for (FaHuoDictBean.ResultBean.LoadingTimeBean bean : dictBean.result.loadingTime
            ) {
                names.add(bean.name);
            }
            new SingleDateAndTimePickerDialog.Builder(getContext())
                    .bottomSheet()
                    .curved()
                    .displayHours(true)
                    .displayYears(true)
                    .setHoursDatas(names)
                    .titleTextSize(16)
                    .title("时间选择")
                    .listener((date, pos) -> {
                        loadingDate = date;
                        loadingTime = dictBean.result.loadingTime.get(pos).name;
                        loadingTimeId = dictBean.result.loadingTime.get(pos).label;
                        start_timer.setText(loadingDate + "  " + loadingTime);
                    })
                    .display();
        }


    }

    /**
     * Same picker for the unloading end; its slots also come from loadingTime, not from a separate
     * unloading list.
     */
    public void selectTimerEnd() {
        List<String> names = new ArrayList<String>();
        if (dictBean == null || dictBean.result == null) return;
        if (dictBean.result.loadingTime == null) return;
        if (dictBean.result.loadingTime.size() > 0) {
            for (FaHuoDictBean.ResultBean.LoadingTimeBean bean : dictBean.result.loadingTime
            ) {
                names.add(bean.name);
            }
            new SingleDateAndTimePickerDialog.Builder(getContext())
                    .bottomSheet()
                    .curved()
                    .displayHours(true)
                    .displayYears(true)
                    .setHoursDatas(names)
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
    }


    /**
     * Car type screen, request 10204, accepted result 30202.
     */
    @OnClick(R.id.ll_cxcc)
    public void cxccclick() {
        startActivityForResult(new Intent(getContext(), LssCheXingCheChangActivity.class), 10204);
    }

    /**
     * Agent picker; onActivityResult expects 10205 as both the request code and the result code.
     */
    @OnClick(R.id.ll_agent)
    public void llAgentclick() {
        startActivityForResult(new Intent(getContext(), SelectOrderAgentUserActivity.class), 10205);
    }

    /**
     * Validates, shows the progress dialog and posts the map; the success and error callbacks
     * dismiss the dialog. Any exception here, such as a missing login result, ends in the failure
     * toast.
     */
    @OnClick(R.id.tv_xiadan)
    public void xdclick() {
        try {
            Map map = checkData();
            if (map == null) return;


            showDialog();
            userUtil = new LssUserUtil(getContext());
            login = userUtil.getUser();
            // The token is read fresh from the stored user on each submit.
            presenter.TmsorderAdd(login.getResult().getToken(), map);
        } catch (Exception e) {
            toast("发单失败");
        }
    }

    /**
     * Validates the form and builds the request body, or returns null after a toast naming the
     * first problem. Checks run in this order: both regions, both times unless it is a long order,
     * contacts when required, goods name, quantity, trips in trips mode, freight when required,
     * freight unit price, goods unit price. It copies field texts into member strings as it goes,
     * so those strings change even when a later check fails.
     */
    Map checkData() {
        Map map = new HashMap<>();
        try {
            streetNameStart = street_start.getText().toString();
            if (addressNameStart.isEmpty()) {
                toast("请补全装货地址");
                return null;
            }
            streetNameEnd = street_end.getText().toString();
            if (addressNameEnd.isEmpty()) {
                toast("请补全卸货地址");
                return null;
            }


            // Each time is checked by both its date and its display text; a long order skips both
            // checks.
            if ((StringUtils.isEmpty(loadingDate) || StringUtils.isEmpty(loadingTime)) && isLongOrder == 0) {
                toast("请选择装货时间");
                return null;
            }
            if ((StringUtils.isEmpty(unloadingData) || StringUtils.isEmpty(unloadingTime)) && isLongOrder == 0) {
                toast("请选择卸货时间");
                return null;
            }
            // An isLoadinfoMust of 1 makes the four contact fields mandatory; because of trim,
            // whitespace-only input counts as empty.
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

            // Either the goods name or the goods type name is enough.
            if (goodsName.isEmpty() && goodsNameDa.isEmpty()) {
                toast("请选择货物名称");
                return null;
            }
            // At least one quantity bound must be nonzero. Min "0" with max "5" passes; both empty
            // or both "0" fails. Text that is not a number makes parseDouble throw, and the form is refused.
            boolean quantityNonZero = !huowushuliang_start.getText().toString().isEmpty() && Double.parseDouble(huowushuliang_start.getText().toString()) != 0;
            if (!huowushuliang_end.getText().toString().isEmpty() && Double.parseDouble(huowushuliang_end.getText().toString()) != 0) {
                quantityNonZero = true;
            }
            if (!quantityNonZero) {
                toast("货物数量不能全为0");
                return null;
            }

            serviceRequireId = "";
            // Each selected tag label is appended with a comma, so labels 3 and 5 give "3,5," with
            // a trailing comma; with no selection the value is an empty string.
            List<FaHuoDictBean.ResultBean.ServiceRequireBean> serviceRequireBeans = new ArrayList<FaHuoDictBean.ResultBean.ServiceRequireBean>(tagGroup.getSelectLabelDatas());

            for (FaHuoDictBean.ResultBean.ServiceRequireBean bean : serviceRequireBeans
            ) {
                serviceRequireId += bean.label + ",";
            }


            // Trips are required only in trips mode; in quantity mode setPeisong has already
            // emptied the field.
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
            // The goods unit is taken from the spinner's selected item, which the adapter built
            // from the dictionary's goodsUntis.
            goodsUntis = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).label;
            goodsUntisName = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).name;
            freighterName = etStartNickname.getText().toString();
            dischargerName = etEndNickname.getText().toString();
            loadingPhone = etStartPhone.getText().toString();
            unloadPhone = etEndPhone.getText().toString();
            // When the owner setting isFreight is 1, a total of exactly "" or "0" is refused;
            // other spellings of zero, such as "0.0", pass this test.
            if (userUtil.getOwn().getResult().getIsFreight() == 1 && (freightHope.equals("") || freightHope.equals("0"))) {
                toast("请输入发货运费");
                return null;
            }
            if (TextUtils.isEmpty(etUnitPrice.getText())) {
                toast("请输入运费单价");
                return null;
            }

            if (TextUtils.isEmpty(et_goods_price.getText())) {
                toast("请输入货物单价");
                return null;
            }

            // appointDriverId and id are sent empty; driver choice happens on XuanZeSiJiActivity,
            // which receives this map as JSON.
            map.put("appointDriverId", "");
            map.put("carType", carType);// 车型车长id
            map.put("demandTrainNumber", demandTrainNumber);// 需求车次
            map.put("dischargerName", dischargerName);// 卸货人姓名
            map.put("deliveryFreight", freightHope);// 期望运费
            map.put("transportationUnitPrice", etUnitPrice.getText().toString());// 运费单价
            map.put("freighterName", freighterName);// 装货人姓名
            map.put("goodsNameId", goodsNameId);// 品名ID
            map.put("goodsName", goodsName);
            map.put("goodsTypeId", goodsNameIdDa);
            map.put("goodsUntisId", goodsUntis);// 货物单位id
            map.put("haulDistance", "");// 运输距离
            map.put("id", "");
            map.put("lineNameId", "");// 路线名称ID
            map.put("loadingAddress", streetNameStart);// 装货详细地址
            map.put("loadingAreaId", addressCodeStart);// 装货地点地区ID
            map.put("loadingDate", loadingDate);// 装货日期
            map.put("loadingPhone", loadingPhone);// 装货联系电话
            map.put("loadingTimeId", loadingTimeId);// 装货时间ID
            map.put("remarks", remarks);// 备注
            map.put("serviceRequireId", serviceRequireId);// 服务需求id 多个ID之间用逗号隔开
            map.put("transportationModeId", transportationModeId);// 运输方式。0为按货量运输，1为按车次运输
            map.put("unloadAddress", streetNameEnd);// 卸货详细地址
            map.put("unloadAreaId", addressCodeEnd);// 卸货地点地区ID
            map.put("unloadPhone", unloadPhone);// 卸货联系电话
            map.put("unloadingData", unloadingData);// 卸货日期
            map.put("unloadingTimeId", unloadingTimeId);// 卸货时间ID
            // waybillType is fixed at 1. waybillType, waybillMode and isLongOrder go in as
            // integers, the other values as strings.
            map.put("waybillType", 1);
            map.put("weightMax", weightMax);// 最大货物数量
            map.put("weightMin", weightMin);// 最小货物数量
            map.put("occupyConductor", occupyConductor);
            map.put("waybillMode", waybillMode);
            map.put("isLongOrder", isLongOrder);// 是否长单，0为普通订单，1为长单
            map.put("orderAgentUserId", orderAgentUserId);
            map.put("unitPrice", et_goods_price.getText().toString());// 货物单价
        } catch (Exception e) {
            toast("发单失败");
            return null;
        }
        return map;
    }

    @Override
    public void success() {
        dismissDialog();
        toast("发单成功！");
        finish();
    }

    @Override
    public void error(String msg) {
        dismissDialog();
        toast(msg);
    }

    @Override
    public void getOrderInfoSuccess(QueryById order) {
    }

    @Override
    public void getOrderInfoError(String msg) {
    }

    @Override
    public void getOrderSuccess(QueryById queryById) {

        dismissDialog();
        if (queryById.result == null) return;
        this.queryById = queryById;

        etUnitPrice.setText(queryById.result.transportationUnitPrice);
        et_goods_price.setText(queryById.result.unitPrice);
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
        // Setting the quantities fires the maximum-quantity watcher, which in quantity mode writes
        // price times quantity into the total before the stored freight is set.
        huowushuliang_start.setText(queryById.result.weightMin + "");
        huowushuliang_end.setText(queryById.result.weightMax + "");

        addressCodeStart = queryById.result.loadingAreaId + "";
        addressCodeEnd = queryById.result.unloadAreaId + "";
        etStartNickname.setText(queryById.result.freighterName);
        etEndNickname.setText(queryById.result.dischargerName);
        etStartPhone.setText(queryById.result.loadingPhone);
        etEndPhone.setText(queryById.result.unloadPhone);
        beizhuet.setText(queryById.result.remarks);
        // The stored freight overrides the watcher's product for now; setPeisong below recomputes
        // the total and replaces it whenever the product is nonzero.
        qiwangyunfei.setText(queryById.result.deliveryFreight + "");
        isLongOrder = queryById.result.isLongOrder;
        tvAgent.setText(queryById.result.orderAgentUserName);
        orderAgentUserId = queryById.result.orderAgentUserId;

        // performClick reuses the radio handler, so the time rows are shown or hidden just as for
        // a user tap.
        if (isLongOrder == 0) {
            llIsLongOrderNo.performClick();
        } else {
            llIsLongOrderYes.performClick();
        }

        // Finds the saved unit among the dictionary units; the last matching index wins, and with
        // no match the spinner falls back to position 0.
        int selectedIndex = 0;
        for (int index = 0; index < adapter.data.size(); index++) {
            if (((FaHuoDictBean.ResultBean.GoodsUntisBean) adapter.data.get(index)).label.equals(queryById.result.goodsUntisId)) {
                selectedIndex = index;
            }
        }
        spinner.setSelection(selectedIndex);
        // Read back from the spinner rather than from the order, so an unknown saved id becomes
        // the first unit.
        goodsUntis = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).label;
        goodsUntisName = ((FaHuoDictBean.ResultBean.GoodsUntisBean) spinner.getSelectedItem()).name;
        try {
            carType = queryById.result.carType;
            String chechang = queryById.result.carTypeName;
            chengxingchechang.setText(chechang);
        } catch (Exception e) {

        }
        serviceRequireId = queryById.result.serviceRequireId;

        // Preselects every service tag whose label is one of the stored comma-joined ids.
        List<Integer> selects = new ArrayList<Integer>();
        // Both the stored ids and each label are padded with commas so only whole ids match: a
        // stored "12,3" becomes ",12,3,", which contains ",3," but not ",1,".
        for (int index = 0; index < dictBean.result.serviceRequire.size(); index++) {
            if (("," + serviceRequireId + ",").contains("," + dictBean.result.serviceRequire.get(index).label + ",")) selects.add(index);
        }
        tagGroup.setSelects(selects);

        // The mode number becomes "0" or "1"; any other value runs neither branch and leaves the
        // mode controls as they were.
        transportationModeId=queryById.result.transportationModeId+"";

        if(transportationModeId.equals("0")){
            setPeisong(false);

        }else if(transportationModeId.equals("1")){
            setPeisong(true);
            // If the trips field was empty, setPeisong(true) has just cleared the total; setting
            // the trips now fires the trips watcher, which recomputes price times trips.
            demandTrainNumber =queryById.result.demandTrainNumber+"";
            checi_et.setText(demandTrainNumber);
        }
        // Clearing the trips empties the total; a zero or incomputable product leaves the stored freight.
        if (TextUtils.isEmpty(qiwangyunfei.getText())) qiwangyunfei.setText(queryById.result.deliveryFreight + "");
        // Kept only so checkData can send it back.
        waybillMode = queryById.result.waybillMode;

    }

    @Override
    public void getOrderFailed(String msg) {
        dismissDialog();
        toast(msg);
    }


    @Override
    public int provideContentViewId() {
        return R.layout.activity_lss_fabupilianghuo;
    }

    @Override
    protected String provideTitle() {
        return "发布货单";
    }


    @Override
    public void getFaHuoDictSuccess(FaHuoDictBean dictBean) {
        presenter.QueryById(id);
        this.dictBean = dictBean;
        //单位
        adapter = new SpinnerAdapter(getContext(), R.layout.row_spn_dropdown, this.dictBean.result.goodsUntis);
        spinner.setAdapter(adapter);
        //运费，货物
        List<String> priceUnits = new ArrayList<>();
        // The positions of this list are the ones setPeisong and the unit listener select: 0 is
        // per ton, 1 is per cubic meter and 2 is per vehicle, the unit used for trips.
        priceUnits.add("元/吨");
        priceUnits.add("元/方");
        priceUnits.add("元/车");
        adapterunit = new SpinnerAdapter(getContext(), R.layout.row_spn_dropdown, priceUnits);

        sp_unit_price.setAdapter(adapterunit);
        // Both price spinners share one adapter, so the same position means the same unit in each.
        sp_goods_price.setAdapter(adapterunit);
        // Starts with the freight unit on the per-vehicle entry; when the loaded order is applied,
        // setPeisong resets it to match the order's mode.
        sp_unit_price.setSelection(2);
        sp_goods_price.setSelection(0);

        // Tags show each requirement's name; checkData reads the selected data items back through
        // getSelectLabelDatas.
        tagGroup.setLabels(this.dictBean.result.serviceRequire, new LabelsColView.LabelTextProvider<FaHuoDictBean.ResultBean.ServiceRequireBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, FaHuoDictBean.ResultBean.ServiceRequireBean data) {
                return data.name;
            }
        });


    }

    @Override
    public void getFaHuoDictError(String msg) {
        dismissDialog();
        toast(msg);
    }

    @Override
    public LssFaBuPiLiangHuoPresenter createPresenter() {
        return new LssFaBuPiLiangHuoPresenter();
    }


    /**
     * Shows the chosen region name and street for one end after a picker returns.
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
    public void initListeners() {
        userUtil = new LssUserUtil(getContext());
        login = userUtil.getUser();

        // The launching intent must carry a data bundle; if the bundle has no id, null is passed
        // to the order query.
        id = getIntent().getBundleExtra("data").getString("id");

        if(userUtil.getOwn().getResult().getIsLoadinfoMust()==0){
            llStartExtraInfo.setVisibility(View.GONE);
            llEndExtraInfo.setVisibility(View.GONE);

        }else{
            llStartExtraInfo.setVisibility(View.VISIBLE);
            llEndExtraInfo.setVisibility(View.VISIBLE);
        }

        etUnitPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        et_goods_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        showDialog();
        presenter.getDictData();

        // Keeps the goods price unit on the same position as the goods unit; the freight unit
        // follows only in quantity mode, because trips mode holds it on the per-vehicle entry.
        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {


            @Override
            public void onItemSelected(Spinner spinner, View v, int position, long id) {
                unit_type = position;
                sp_goods_price.setSelection(position);
                if(transportationModeId.equals("0")){
                    sp_unit_price.setSelection(position);
                }

            }

        });
        // Each of the three watchers recomputes the total for the current mode, price times
        // maximum quantity in mode "0" and price times trips otherwise. They differ only in which
        // emptied field clears the total; here it is the unit price.
        etUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "afterTextChanged: "+etUnitPrice.getText().toString());
                BigDecimal price = new BigDecimal(0);
                BigDecimal quantity = new BigDecimal(0);
                BigDecimal total = null;
                // In quantity mode, the price and the maximum quantity must both be non-empty and
                // must not start with a dot before BigDecimal parses them.
                if (transportationModeId.equals("0")) {
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(huowushuliang_end.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".") && !huowushuliang_end.getText().toString().subSequence(0, 1).equals(".")) {
                        price = new BigDecimal(etUnitPrice.getText().toString());
                        quantity = new BigDecimal(String.valueOf(huowushuliang_end.getText()));
                        total = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                } else {
                    // In trips mode, only the price is tested for a leading dot.
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(checi_et.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".")) {
                        price = new BigDecimal(etUnitPrice.getText().toString());
                        quantity = new BigDecimal(String.valueOf(checi_et.getText()));
                        total = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                }
                double value = 0;
                if (null != total) {
                    value = total.doubleValue();
                }
                // A product of zero, or no product at all, keeps the total already shown; for
                // example, price 5 with 0 trips leaves the last value.
                if (value != 0) {
                    qiwangyunfei.setText(String.valueOf(value));
                }
                if (TextUtils.isEmpty(etUnitPrice.getText())) {
                    qiwangyunfei.setText("");
                    qiwangyunfei.setHint("请输入总金额");
                }
            }
        });
        // Same computation, triggered by the trips field. Emptying the trips clears the total
        // whatever the mode, which is how setPeisong(false) empties it.
        checi_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "afterTextChanged: "+etUnitPrice.getText().toString());
                BigDecimal price = new BigDecimal(0);
                BigDecimal quantity = new BigDecimal(0);
                BigDecimal total = null;
                if (transportationModeId.equals("0")) {
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(huowushuliang_end.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".") && !huowushuliang_end.getText().toString().subSequence(0, 1).equals(".")) {
                        price = new BigDecimal(etUnitPrice.getText().toString());
                        quantity = new BigDecimal(String.valueOf(huowushuliang_end.getText()));
                        total = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                } else {
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(checi_et.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".")) {
                        price = new BigDecimal(etUnitPrice.getText().toString());
                        quantity = new BigDecimal(String.valueOf(checi_et.getText()));
                        total = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                }
                double value = 0;
                if (null != total) {
                    value = total.doubleValue();
                }
                if (value != 0) {
                    qiwangyunfei.setText(String.valueOf(value));
                }
                if (TextUtils.isEmpty(checi_et.getText())) {
                    qiwangyunfei.setText("");
                    qiwangyunfei.setHint("请输入总金额");
                }
            }
        });
        // Same computation, triggered by the maximum quantity; in quantity mode, 100 times 0.35
        // gives 35.00, shown as 35.0.
        huowushuliang_end.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "afterTextChanged: "+huowushuliang_end.getText().toString());
                BigDecimal price = new BigDecimal(0);
                BigDecimal quantity = new BigDecimal(0);
                BigDecimal total = null;
                if (transportationModeId.equals("0")) {
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(huowushuliang_end.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".") && !huowushuliang_end.getText().toString().subSequence(0, 1).equals(".")) {
                        price = new BigDecimal(etUnitPrice.getText().toString());
                        quantity = new BigDecimal(String.valueOf(huowushuliang_end.getText()));
                        total = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                } else {
                    if (!TextUtils.isEmpty(etUnitPrice.getText()) && !TextUtils.isEmpty(checi_et.getText()) && !etUnitPrice.getText().toString().subSequence(0, 1).equals(".")) {
                        price = new BigDecimal(etUnitPrice.getText().toString());
                        quantity = new BigDecimal(String.valueOf(checi_et.getText()));
                        total = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                }
                double value = 0;
                if (null != total) {
                    value = total.doubleValue();
                }
                if (value != 0) {
                    qiwangyunfei.setText(String.valueOf(value));
                }
                // Emptying the maximum quantity clears the total, even in trips mode.
                if (TextUtils.isEmpty(huowushuliang_end.getText())) {
                    qiwangyunfei.setText("");
                    qiwangyunfei.setHint("请输入总金额");
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择了地址
        if (requestCode == 10201) {
            if (resultCode == 20201) {
                addressCodeStart = data.getStringExtra("addressCode");
                addressNameStart = data.getStringExtra("addressName");
                // A missing street becomes an empty string; the region code and name are stored as
                // returned.
                streetNameStart = data.getStringExtra("streetName") == null ? "" : data.getStringExtra("streetName");

                setAddress(true);
            }
        } else if (requestCode == 10202) {
            if (resultCode == 20201) {
                addressCodeEnd = data.getStringExtra("addressCode");
                addressNameEnd = data.getStringExtra("addressName");
                streetNameEnd = data.getStringExtra("streetName") == null ? "" : data.getStringExtra("streetName");

                setAddress(false);
            }
        }else if(requestCode == 10205){
            // The agent screen reports success with 10205, the same number as the request.
            if(resultCode==10205){
                orderAgentUserId=data.getStringExtra("id");
                tvAgent.setText(data.getStringExtra("name"));
            }
        }
        if (requestCode == 10203) {
            if (resultCode == 30201) {
                goodsNameId = data.getStringExtra("goodsNameId");
                goodsName = data.getStringExtra("goodsName");
                goodsNameIdDa = data.getStringExtra("goodsNameIdDa");
                goodsNameDa = data.getStringExtra("goodsNameDa");

                huowumingcheng.setText(goodsNameDa + "  " + goodsName);
            }
        }
        if (requestCode == 10204) {

            if (resultCode == 30202) {
                // Car type, its display name and occupyConductor arrive together; carType and
                // occupyConductor are sent with the order.
                carType = data.getStringExtra("carType");
                String chechang = data.getStringExtra("carTypename");
                chengxingchechang.setText(chechang);
                occupyConductor = data.getStringExtra("occupyConductor");
            }
        }

        // A 12028 result from driver selection finishes this screen through success(), just as a
        // direct submit does.
        if(requestCode==12012){
            if(resultCode==12028){
                success();
            }
        }
        if (requestCode == 10209) {
            if (resultCode == 30301) {
                // Fills both ends and both contacts from one result; any exception, for example
                // from a null data intent, is ignored and keeps whatever fields were already set.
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
    }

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
}
