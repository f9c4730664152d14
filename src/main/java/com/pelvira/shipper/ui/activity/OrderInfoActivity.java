/*
 * Shows one shipping waybill's details and launches every follow-up action on it. onResume asks
 * OrderInfoPresenter for the order, using the stored token and orderId. getOrderInfoSuccess keeps
 * the reply in oi, fills the bound views, builds the action button row from the reply's operations
 * list and sets faqiorqianding. The click handlers and setBtnClick then read oi and faqiorqianding
 * to pack a Bundle for the next screen, so they depend on a successful fetch having run first.
 * Each resume fetches again, which redraws the screen when a child screen returns.
 */
package com.pelvira.shipper.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.OrderInfo;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.model.LSSOwn;
import com.pelvira.shipper.presenter.OrderInfoPresenter;
import com.pelvira.shipper.ui.activity.base.BaseActivity;
import com.pelvira.shipper.ui.adapter.OrderInfoItemAdapter;
import com.pelvira.shipper.ui.view.OrderInfoView;
import com.pelvira.shipper.utils.Bun;
import com.pelvira.shipper.utils.LssUserUtil;
import com.pelvira.shipper.utils.StringUtil;
import com.pelvira.shipper.utils.TimeUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class OrderInfoActivity extends BaseActivity<OrderInfoPresenter> implements OrderInfoView {


    /**
     * Status labels for each fee kind. getOrderInfoSuccess fills them from the feeStatus list by
     * title, so a label keeps its earlier text when no entry with its title arrives.
     */
    @BindView(R.id.tv_yfstate)
    TextView tv_yfstate;
    @BindView(R.id.tv_ptykstate)
    TextView tv_ptykstate;
    @BindView(R.id.tv_xxykstate)
    TextView tv_xxykstate;
    @BindView(R.id.tv_yfxjstate)
    TextView tv_yfxjstate;
    @BindView(R.id.tv_xxjystate)
    TextView tv_xxjystate;
    /**
     * Row inside the popup card that starts the cancel flow; img_more toggles the card itself.
     */
    @BindView(R.id.cancle_ll)
    LinearLayout cancle_ll;
    /**
     * Popup holding the cancel row. Each img_more tap flips its visibility, and canclell hides it
     * before leaving.
     */
    @BindView(R.id.canclecardview)
    CardView canclecardview;
    @BindView(R.id.ll_pingtaiyouka)
    LinearLayout ll_pingtaiyouka;
    @BindView(R.id.ll_xianxiayouka)
    LinearLayout ll_xianxiayouka;
    @BindView(R.id.ll_xianxiajiayou)
    LinearLayout ll_xianxiajiayou;
    @BindView(R.id.ll_qitafeiyong)
    LinearLayout ll_qitafeiyong;
    @BindView(R.id.feiyongll)
    LinearLayout feiyongll;
    @BindView(R.id.xieyizhuangtai)
    TextView xieyizhuangtai;
    /**
     * Horizontal button row built from the reply's operations, minus the cancel entry.
     */
    @BindView(R.id.rvbtn)
    RecyclerView rvbtn;
    @BindView(R.id.selectdriver)
    LinearLayout selectdriver;
    @BindView(R.id.dheader)
    ImageView dheader;
    @BindView(R.id.dcall)
    ImageView dcall;
    @BindView(R.id.dname)
    TextView dname;
    @BindView(R.id.dphone)
    TextView dphone;
    @BindView(R.id.dcarnum)
    TextView dcarnum;
    @BindView(R.id.xianxiajiage)
    TextView xianxiajiage;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.ll_yunfei)
    LinearLayout ll_yunfei;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.startaddress)
    TextView startaddress;
    @BindView(R.id.endaddress)
    TextView endaddress;
    @BindView(R.id.startstreet)
    TextView startstreet;
    @BindView(R.id.endstreet)
    TextView endstreet;
    @BindView(R.id.dingjinmsg)
    TextView dingjinmsg;
    @BindView(R.id.yundanhao)
    TextView yundanhao;
    @BindView(R.id.chexingchechang)
    TextView chexingchechang;
    @BindView(R.id.huowuxinxi)
    TextView huowuxinxi;
    @BindView(R.id.yufuxianjin)
    TextView yufuxianjin;
    @BindView(R.id.ll_yufuxianjin)
    LinearLayout ll_yufuxianjin;
    @BindView(R.id.huidan)
    TextView huidan;
    @BindView(R.id.ll_huidan)
    LinearLayout llHuidan;
    @BindView(R.id.qitafeiyong)
    TextView qitafeiyong;
    /**
     * Total freight is shown in an EditText; the code here only writes to it and never reads it
     * back.
     */
    @BindView(R.id.zongyunfei)
    EditText zongyunfei;
    @BindView(R.id.youkanum)
    TextView youkanum;
    @BindView(R.id.youkajiage)
    TextView youkajiage;
    @BindView(R.id.dingjin)
    TextView dingjin;
    /**
     * Menu card with the reorder, share and feedback rows. img_action toggles it and onViewClicked
     * hides it after any row tap.
     */
    @BindView(R.id.morecardview)
    CardView morecardview;
    @BindView(R.id.img_action)
    ImageView img_action;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.dingjinll)
    RelativeLayout dingjinll;
    @BindView(R.id.pingtaijiage)
    TextView pingtaijiage;
    @BindView(R.id.xiehuoren)
    TextView xiehuoren;
    @BindView(R.id.xiehuoll)
    LinearLayout xiehuoll;
    @BindView(R.id.zhuanghuoren)
    TextView zhuanghuoren;
    @BindView(R.id.zhuanghuoll)
    LinearLayout zhuanghuoll;
    @BindView(R.id.yunshuxieyi)
    LinearLayout yunshuxieyi;
    @BindView(R.id.guijiyunshu)
    LinearLayout guijiyunshu;
    @BindView(R.id.d)
    TextView d;
    @BindView(R.id.huowubaoxian)
    LinearLayout huowubaoxian;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_stowage_mode)
    TextView tv_stowage_mode;
    @BindView(R.id.tv_unitprice)
    TextView tv_unitprice;
    /**
     * Premium row, shown only when originType is 0 and the shipper insured the goods.
     */
    @BindView(R.id.ll_baofei)
    LinearLayout llBaofei;
    @BindView(R.id.tv_hwbx)
    TextView tv_hwbx;
    @BindView(R.id.tv_baofei)
    TextView tvBaofei;
    @BindView(R.id.tv_baofei_state)
    TextView tvBaofeiState;
    @BindView(R.id.tv_fuwufei)
    TextView tv_fuwufei;
    @BindView(R.id.cunweichangfa)
    LinearLayout cunweichangfa;
    /**
     * Button whose label and target switch between starting and supplementing an agreement,
     * following faqiorqianding.
     */
    @BindView(R.id.buchongxieyi)
    LinearLayout buchongxieyi;
    @BindView(R.id.tv_payee)
    TextView tvPayee;
    @BindView(R.id.ll_anotherorder)
    LinearLayout llAnotherorder;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.zhizhihuidan)
    TextView zhizhihuidan;
    @BindView(R.id.tv_huidanstate)
    TextView tvHuidanstate;
    /**
     * Label of the buchongxieyi button, set to "发起协议" or "补充协议" together with faqiorqianding.
     */
    @BindView(R.id.tv_faqiorbuchongxieyi)
    TextView tv_faqiorbuchongxieyi;


    /**
     * Waybill id taken from the launch intent in initThings and sent with each fetch; it stays
     * empty until then.
     */
    private String orderId = "";
    /**
     * Last successful reply. It is null until getOrderInfoSuccess runs and keeps its value when a
     * later fetch fails. Some handlers check it for null and toast instead of proceeding.
     */
    OrderInfo oi;
    /**
     * Chooses what buchongxieyi opens: 0 starts a new agreement, 1 opens the supplement screen. It
     * is set only when the button is shown, from whether protocolState is 0.
     */
    int faqiorqianding = 0;
    /**
     * Current user, reloaded on each resume; its token goes with every fetch.
     */
    LSSLogin login;
    LssUserUtil userUtil;
    /**
     * Hides the popup and opens the cancel screen with the deposit amount, the waybill id and the
     * deposit processing type as text. It reads oi without a null check; img_more, which opens
     * this popup, is made visible only inside getOrderInfoSuccess after oi is set.
     */
    @OnClick(R.id.cancle_ll)
    public void canclell() {

        canclecardview.setVisibility(View.GONE);
        Bundle b = new Bundle();
        b.putDouble("dingjin", oi.result.tmsTransportNoteDetailVO.earnestMoney);
        b.putString("orderId", orderId);
        b.putString("depositProcessingType", oi.result.tmsTransportNoteDetailVO.depositProcessingType + "");
        startActivity(QuXiaoActivity.class, b);

    }

    /**
     * Closes this screen.
     */
    @OnClick(R.id.img_back)
    public void img_back() {
        finish();
    }

    /**
     * Opens the web page that draws the vehicle's route. Its address carries the vehicle plate and
     * the loading and unloading times, each converted by TimeUtil.timeLong.
     */
    @OnClick(R.id.guijiyunshu)
    public void guijiyunshu() {
        if (oi != null) {
            Bundle b = new Bundle();
            Intent intent = new Intent(this, LssZhuCeXieYiActivity.class);
            b.putString("title", "运输轨迹");
            b.putString("urlname", "http://203.0.113.10/vehicleGPSWuche/index.html?vehicle=" + oi.result.driverVehicleVO.vehicleLicenseNumber + "&start=" + TimeUtil.timeLong(oi.result.tmsTransportNoteDetailVO.loadingTime) + "&end=" + TimeUtil.timeLong(oi.result.tmsTransportNoteDetailVO.unloadTime));
            intent.putExtra("Message", b);
            startActivity(intent);
        } else {
            toast("获取订单信息失败");
        }
    }

    /**
     * Picks how to show the transport agreement. Waybill types 0, 1 and 3 follow the protocol
     * state; every other type opens the generic agreement web page. Within those types, states 0,
     * 1 and 3 only toast, state 2 opens the signed agreement, and any other state does nothing.
     */
    @OnClick(R.id.yunshuxieyi)
    public void yunshuxieyi() {
        if (oi != null) {
            if (oi.result.tmsOrderDetailVO.waybillType == 0 || oi.result.tmsOrderDetailVO.waybillType == 1 || oi.result.tmsOrderDetailVO.waybillType == 3) {
                if (oi.result.tmsTransportNoteDetailVO.protocolState == 0 || oi.result.tmsTransportNoteDetailVO.protocolState == 1 || oi.result.tmsTransportNoteDetailVO.protocolState == 3) {
                    toast("双方签订协议后可查看");
                }else  if (oi.result.tmsTransportNoteDetailVO.protocolState == 2) {
                    // With formType 1, the native agreement screen receives the whole note
                    // serialised to JSON, and only when electronicAgreementVo is present. Other
                    // form types show the shipper's agreement file as a PDF, or fall back to the
                    // generic page when no file address is stored.
                    if (oi.result.tmsTransportNoteDetailVO.formType==1) {
                        Bundle b = new Bundle();
                        b.putString("jsonStr", new Gson().toJson(oi.result.tmsTransportNoteDetailVO));
                        b.putString("title", "运输协议");
                        if (oi.result.tmsTransportNoteDetailVO.electronicAgreementVo != null) {
                            startActivity(new Intent(this, LssMyYunShuXieYiActivity.class).putExtra("data", b));

                        }else {
                            toast("双方签订协议后可查看");
                        }
                    }else{
                        // The PDF screen takes the file address under the key "jsonStr", the same
                        // key the native screen uses for its JSON.
                        Bundle b = new Bundle();
                        b.putString("jsonStr", oi.result.tmsTransportNoteDetailVO.shipperElectronicAgreementUrl);
                        b.putString("title", "运输协议");
                        if(StringUtils.isEmpty(oi.result.tmsTransportNoteDetailVO.shipperElectronicAgreementUrl)){
                            Bundle bbb = new Bundle();
                            Intent intent = new Intent(this, LssZhuCeXieYiActivity.class);
                            bbb.putString("title", "运输协议");
                            bbb.putString("urlname", "http://agreement.example/jeecg-boot/big/screen/agreement?agreementCode=ordinaryAgreement");
                            intent.putExtra("Message", bbb);
                            startActivity(intent);
                        }else {
                            startActivity(new Intent(this, LssPDFActivity.class).putExtra("data", b));

                        }


                    }


                }
            } else {
                Bundle b = new Bundle();
                Intent intent = new Intent(this, LssZhuCeXieYiActivity.class);
                b.putString("title", "运输协议");
                b.putString("urlname", "http://agreement.example/jeecg-boot/big/screen/agreement?agreementCode=ordinaryAgreement");
                intent.putExtra("Message", b);
                startActivity(intent);
            }
        } else {
            toast("获取订单信息失败");
        }
    }

    /**
     * Opens the dialer with the driver's number; numbers shorter than five characters count as
     * missing. A null oi, driver or phone throws inside the try, and the tap then does nothing.
     */
    @OnClick(R.id.dcall)
    public void phone_back() {
        Intent intent;
        try {
            if (oi.result.driverVehicleVO.phone.length() < 5) {
                toast("暂无手机号");
            } else {
                intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + oi.result.driverVehicleVO.phone);
                intent.setData(data);
                startActivity(intent);
            }


        } catch (Exception e) {

        }

    }

    /**
     * Shows the policy if one exists; otherwise decides whether insurance may still be bought.
     * Purchase is offered only for waybill states 0 to 2 while neither the unload nor the receipt
     * flag is set. States 1 and 2 past that point, and states 3 to 5, toast that the time has
     * passed; 6 and 7 toast that the waybill is closed. State 0 with a flag set gets no response.
     * The labels set in getOrderInfoSuccess follow the same rules.
     */
    @OnClick(R.id.huowubaoxian)
    public void baoxianclick() {
        if (oi != null) {
            String insuranceUrl = "";
            // Null and empty addresses both become "", so the length test below covers both cases.
            insuranceUrl = StringUtil.isEmpty(oi.result.tmsTransportNoteDetailVO.insuranceUrl) ? "" : oi.result.tmsTransportNoteDetailVO.insuranceUrl;
            if (insuranceUrl.length() > 0) {
                Bundle b = new Bundle();
                b.putString("jsonStr", oi.result.tmsTransportNoteDetailVO.insuranceUrl);
                b.putString("title", "查看保单");
                startActivity(new Intent(this, LssPDFActivity.class).putExtra("data", b));
            } else {
                if (oi.result.tmsTransportNoteDetailVO.waybillStatus == 0 || oi.result.tmsTransportNoteDetailVO.waybillStatus == 1 || oi.result.tmsTransportNoteDetailVO.waybillStatus == 2) {
                    if (oi.result.tmsTransportNoteDetailVO.isUnload == 0 && oi.result.tmsTransportNoteDetailVO.isUpReceipt == 0) {

                        // The owner profile gives the policyholder line.
                        LSSOwn own = new LssUserUtil(getContext()).getOwn();

                        Bundle b = new Bundle();
                        // The purchase screen gets the assigned plate, the start and end places as
                        // line title plus street address, the policyholder text and the note id.
                        b.putString("chepaihao", oi.result.tmsTransportNoteDetailVO.appointDriverLicense);
                        b.putString("qiyundi", oi.result.tmsOrderDetailVO.lineTitleLeft + oi.result.tmsOrderDetailVO.loadingAddress);
                        b.putString("mudidi", oi.result.tmsOrderDetailVO.lineTitleRight + oi.result.tmsOrderDetailVO.unloadAddress);
                        b.putString("toubaorenxinxi", own.getResult().getShipperName() + "  " + own.getResult().getPhone());
                        b.putString("id", oi.result.tmsTransportNoteDetailVO.id);
                        startActivity(new Intent(getContext(), TouBaoActivity.class).putExtra("data", b));


                        //卸货之前都可以投保
                    } else if ((oi.result.tmsTransportNoteDetailVO.waybillStatus == 2 || oi.result.tmsTransportNoteDetailVO.waybillStatus == 1) && (oi.result.tmsTransportNoteDetailVO.isUpReceipt == 1 || oi.result.tmsTransportNoteDetailVO.isUnload == 1)) {

                        toast("运输已完成,超出投保时间");

                    }
                } else if (oi.result.tmsTransportNoteDetailVO.waybillStatus == 3 || oi.result.tmsTransportNoteDetailVO.waybillStatus == 4 || oi.result.tmsTransportNoteDetailVO.waybillStatus == 5) {
                    toast("运输已完成,超出投保时间");
                } else if (oi.result.tmsTransportNoteDetailVO.waybillStatus == 6 || oi.result.tmsTransportNoteDetailVO.waybillStatus == 7) {

                    toast("运单已取消或已关闭");
                }


            }


        } else {
            toast("获取订单信息失败");
        }
    }

    /**
     * Takes the same two paths as the "发起协议" and "补充协议" row buttons in setBtnClick. Flag 0 sends
     * the full agreement draft and flag 1 sends only the note id. The flag comes from the last
     * fetch that showed this button.
     */
    @OnClick(R.id.buchongxieyi)
    public void buchongxieyi() {
        if (oi != null) {
            if (faqiorqianding == 0) {

                Bundle b = new Bundle();
                // Addresses, weight range, deposit and agreed weight travel as one JSON string.
                // Numbers become text through string concatenation, so a weightMin of 10.0 is sent
                // as "10.0".
                Map<String, String> map = new HashMap<>();
                map.put("loadingAddress", oi.result.tmsOrderDetailVO.loadingAddress);
                map.put("unloadAddress", oi.result.tmsOrderDetailVO.unloadAddress);
                map.put("weightMin", oi.result.tmsOrderDetailVO.weightMin + "");
                map.put("weightMax", oi.result.tmsOrderDetailVO.weightMax + "");
                map.put("earnestMoney", oi.result.tmsTransportNoteDetailVO.earnestMoney + "");
                map.put("agreementWeight", oi.result.tmsTransportNoteDetailVO.agreementWeight + "");
                b.putString("jsonStr", new Gson().toJson(map));
                b.putString("addressNameStart", oi.result.tmsOrderDetailVO.lineTitleLeft);//起运地
                b.putString("addressNameEnd", oi.result.tmsOrderDetailVO.lineTitleRight);//目的地
                b.putString("loadingDate", oi.result.tmsOrderDetailVO.loadingDate);
                b.putString("unloadingData", oi.result.tmsOrderDetailVO.unloadingData);
                b.putString("loadingTime", oi.result.tmsOrderDetailVO.loadingTime);
                b.putString("unloadingTime", oi.result.tmsOrderDetailVO.unloadingTime);
                b.putDouble("agreementWeight", oi.result.tmsTransportNoteDetailVO.agreementWeight);
                b.putString("goodsType", oi.result.tmsOrderDetailVO.goodsType);
                b.putString("goodsName", oi.result.tmsOrderDetailVO.goodsName);
                b.putString("goodsUntisName", oi.result.tmsOrderDetailVO.goodsUntis);
                b.putString("appointDriver", oi.result.tmsTransportNoteDetailVO.appointDriver);
                b.putString("appointDriverPhone", oi.result.tmsTransportNoteDetailVO.appointDriverPhone);
                // An empty plate is replaced by the "暂无车牌" placeholder before sending.
                b.putString("appointDriverLicense", oi.result.tmsTransportNoteDetailVO.appointDriverLicense.equals("") ? "暂无车牌" : oi.result.tmsTransportNoteDetailVO.appointDriverLicense);
                b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
                b.putInt("transportationModeId", oi.result.tmsOrderDetailVO.transportationModeId);
                b.putDouble("univalentShould", oi.result.tmsOrderDetailVO.transportationUnitPrice);
                startActivity(new Intent(getContext(), FaQiXieYiActivity.class).putExtra("data", b));
            } else {
                Bundle b = new Bundle();
                b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
                startActivity(new Intent(getContext(), BuChongXieYiActivity.class).putExtra("data", b));

            }


        } else {
            toast("获取订单信息失败");
        }
    }

    /**
     * Handles the three rows of the overflow menu. Every path ends by hiding the menu card,
     * including the null-order toasts and the share row, which starts nothing.
     */
    @OnClick({R.id.ll_anotherorder, R.id.ll_share, R.id.ll_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_anotherorder:
                if (oi == null) {
                    toast("获取订单信息失败");
                    break;
                }
                // Bun builds the extras Bundle. The id sent here is the order's id from
                // tmsOrderDetailVO, not the waybill note's.
                startActivity(AgainBatchActivity.class, new Bun().putString("id", oi.result.tmsOrderDetailVO.id).ok());


                break;

            case R.id.ll_share:

                break;

            // Feedback is tied to the waybill's transportation number.
            case R.id.ll_feedback:
                if (oi == null) {
                    toast("获取订单信息失败");
                    break;
                }
                startActivity(LssMyYiJianFanKuiActivity.class,
                        new Bun().putString("transportationNumber", oi.result.tmsTransportNoteDetailVO.transportationNumber).ok());
                break;
        }
        morecardview.setVisibility(View.GONE);
    }

    /**
     * Layout used for this screen by the base activity.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_info;
    }

    /**
     * Reloads the user and fetches the order on every resume, so changes made in a screen opened
     * from here show on return. The loading dialog stays up until one of the two presenter
     * callbacks dismisses it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userUtil = new LssUserUtil(getContext());
        login = userUtil.getUser();
        showDialog();
        Log.d("TAG", "getOrderInfoSuccess orderId: "+orderId);
        // Expects a stored login: a null user or result would throw here before any fetch is sent.
        presenter.getOrderInfo(login.getResult().getToken(), orderId);
    }

    /**
     * Sets two toggles: img_action flips the overflow menu and img_more flips the cancel popup.
     */
    @Override
    public void initListeners() {

        img_action.setOnClickListener(v -> {
            // View.VISIBLE is 0 and View.GONE is 8, so a shown card becomes GONE. From GONE the
            // sum is 16; the view keeps only its visibility bits of that value, which are 0, so
            // the card shows again.
            morecardview.setVisibility(morecardview.getVisibility() + 8);
        });

        img_more.setOnClickListener(v -> {
            canclecardview.setVisibility(canclecardview.getVisibility() + 8);
        });


    }

    /**
     * Stores the reply in oi and paints the whole screen from it in separate try blocks: fee
     * statuses, main details with the button row, the agreement button, and the insurance label.
     * An exception in one block skips only the rest of that block, so views after the failing one
     * keep their previous values.
     */
    @Override
    public void getOrderInfoSuccess(OrderInfo orderInfo) {

        dismissDialog();
        // oi is set before any view work, so the click handlers can use the reply even if painting
        // below stops part-way.
        oi = orderInfo;
        Log.d("TAG", "getOrderInfoSuccess tmsOrderDetailVO: "+new Gson().toJson(orderInfo.result.tmsOrderDetailVO));
        Log.d("TAG", "getOrderInfoSuccess tmsTransportNoteDetailVO: "+new Gson().toJson(orderInfo.result.tmsTransportNoteDetailVO));
        Log.d("TAG", "getOrderInfoSuccess driverVehicleVO: "+new Gson().toJson(orderInfo.result.driverVehicleVO));
        Log.d("TAG", "getOrderInfoSuccess bankCardVO: "+new Gson().toJson(orderInfo.result.bankCardVO));
        Log.d("TAG", "getOrderInfoSuccess tmsSpecialExpensesList: "+new Gson().toJson(orderInfo.result.tmsSpecialExpensesList));
        Log.d("TAG", "getOrderInfoSuccess operations: "+new Gson().toJson(orderInfo.result.operations));
        Log.d("TAG", "getOrderInfoSuccess feeStatus: "+new Gson().toJson(orderInfo.result.feeStatus));
        Log.d("TAG", "getOrderInfoSuccess orderInfo: "+new Gson().toJson(orderInfo.result.orderInfo));

        // Scans at most the first six feeStatus entries and matches each by title. isPay values 0
        // to 4 map to a label and a colour: black, blue, blue, red, green. Any other value leaves
        // the label unchanged. The receipt entry matches whenever "回单" appears anywhere in the
        // title.
        for (int i = 0; i < 6; i++) {
            try {
                if (orderInfo.result.feeStatus.get(i).title.equals("运费")) {

                    if(orderInfo.result.feeStatus.get(i).isPay==0){
                        tv_yfstate.setText(" 未申请  ");
                        tv_yfstate.setTextColor(Color.parseColor("#000000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==1){
                        tv_yfstate.setText(" 未审核  ");
                        tv_yfstate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==2){
                        tv_yfstate.setText(" 待支付  ");
                        tv_yfstate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==3){
                        tv_yfstate.setText(" 已拒绝  ");
                        tv_yfstate.setTextColor(Color.parseColor("#FF0000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==4){
                        tv_yfstate.setText(" 已付款  ");
                        tv_yfstate.setTextColor(Color.parseColor("#06D400"));
                    }


                }else if (orderInfo.result.feeStatus.get(i).title.equals("加油宝")) {

                    if(orderInfo.result.feeStatus.get(i).isPay==0){
                        tv_ptykstate.setText(" 未申请");
                        tv_ptykstate.setTextColor(Color.parseColor("#000000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==1){
                        tv_ptykstate.setText(" 未审核");
                        tv_ptykstate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==2){
                        tv_ptykstate.setText(" 待支付");
                        tv_ptykstate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==3){
                        tv_ptykstate.setText(" 已拒绝");
                        tv_ptykstate.setTextColor(Color.parseColor("#FF0000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==4){
                        tv_ptykstate.setText(" 已付款");
                        tv_ptykstate.setTextColor(Color.parseColor("#06D400"));
                    }

                }else if (orderInfo.result.feeStatus.get(i).title.equals("线下油卡")) {
                    if(orderInfo.result.feeStatus.get(i).isPay==0){
                        tv_xxykstate.setText(" 未申请");
                        tv_xxykstate.setTextColor(Color.parseColor("#000000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==1){
                        tv_xxykstate.setText(" 未审核");
                        tv_xxykstate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==2){
                        tv_xxykstate.setText(" 待支付");
                        tv_xxykstate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==3){
                        tv_xxykstate.setText(" 已拒绝");
                        tv_xxykstate.setTextColor(Color.parseColor("#FF0000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==4){
                        tv_xxykstate.setText(" 已付款");
                        tv_xxykstate.setTextColor(Color.parseColor("#06D400"));
                    }

                }else if (orderInfo.result.feeStatus.get(i).title.equals("预付现金")) {
                    if(orderInfo.result.feeStatus.get(i).isPay==0){
                        tv_yfxjstate.setText(" 未申请  ");
                        tv_yfxjstate.setTextColor(Color.parseColor("#000000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==1){
                        tv_yfxjstate.setText(" 未审核  ");
                        tv_yfxjstate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==2){
                        tv_yfxjstate.setText(" 待支付  ");
                        tv_yfxjstate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==3){
                        tv_yfxjstate.setText(" 已拒绝  ");
                        tv_yfxjstate.setTextColor(Color.parseColor("#FF0000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==4){
                        tv_yfxjstate.setText(" 已付款  ");
                        tv_yfxjstate.setTextColor(Color.parseColor("#06D400"));
                    }

                }else if (orderInfo.result.feeStatus.get(i).title.equals("线下加油")) {
                    if(orderInfo.result.feeStatus.get(i).isPay==0){
                        tv_xxjystate.setText(" 未申请");
                        tv_xxjystate.setTextColor(Color.parseColor("#000000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==1){
                        tv_xxjystate.setText(" 未审核");
                        tv_xxjystate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==2){
                        tv_xxjystate.setText(" 待支付");
                        tv_xxjystate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==3){
                        tv_xxjystate.setText(" 已拒绝");
                        tv_xxjystate.setTextColor(Color.parseColor("#FF0000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==4){
                        tv_xxjystate.setText(" 已付款");
                        tv_xxjystate.setTextColor(Color.parseColor("#06D400"));
                    }
                }else if (orderInfo.result.feeStatus.get(i).title.contains("回单")){
                    if(orderInfo.result.feeStatus.get(i).isPay==0){
                        tvHuidanstate.setText(" 未申请  ");
                        tvHuidanstate.setTextColor(Color.parseColor("#000000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==1){
                        tvHuidanstate.setText(" 未审核  ");
                        tvHuidanstate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==2){
                        tvHuidanstate.setText(" 待支付  ");
                        tvHuidanstate.setTextColor(Color.parseColor("#2C7DF6"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==3){
                        tvHuidanstate.setText(" 已拒绝  ");
                        tvHuidanstate.setTextColor(Color.parseColor("#FF0000"));
                    }else if(orderInfo.result.feeStatus.get(i).isPay==4){
                        tvHuidanstate.setText(" 已付款  ");
                        tvHuidanstate.setTextColor(Color.parseColor("#06D400"));
                    }
                }

            } catch (Exception e) {
                // stop at the first fee entry that cannot be read
                break;
            }
        }

        // From here on, one exception such as a null field skips every later view in this block,
        // the button row included.
        try {
            tv_title.setText(orderInfo.result.tmsTransportNoteDetailVO.waybillStatusName);


            startaddress.setText(oi.result.tmsOrderDetailVO.lineTitleLeft);
            endaddress.setText(oi.result.tmsOrderDetailVO.lineTitleRight);

            startstreet.setText(oi.result.tmsOrderDetailVO.loadingName + oi.result.tmsOrderDetailVO.loadingAddress);
            endstreet.setText(oi.result.tmsOrderDetailVO.unloadName + oi.result.tmsOrderDetailVO.unloadAddress);

            // The loader and unloader rows appear only when a name is present, and then show the
            // name and phone on two lines.
            if (oi.result.tmsOrderDetailVO.freighterName.isEmpty()) {
                zhuanghuoll.setVisibility(View.GONE);

            } else {
                zhuanghuoll.setVisibility(View.VISIBLE);
                zhuanghuoren.setText("装货人：" + oi.result.tmsOrderDetailVO.freighterName + "\n" + "电话：" + oi.result.tmsOrderDetailVO.loadingPhone);
            }


            if (oi.result.tmsOrderDetailVO.dischargerName.isEmpty()) {
                xiehuoll.setVisibility(View.GONE);
            } else {
                xiehuoll.setVisibility(View.VISIBLE);
                xiehuoren.setText("卸货人：" + oi.result.tmsOrderDetailVO.dischargerName + "\n" + "电话：" + oi.result.tmsOrderDetailVO.unloadPhone);
            }


            // Long-term orders show a fixed label instead of the loading-to-unloading date range.
            if (oi.result.tmsOrderDetailVO.isLongOrder == 1) {
                time.setText("长期货源");

            } else {

                // Each date and its time string are joined directly, with no separator between
                // them.
                time.setText(oi.result.tmsOrderDetailVO.loadingDate + oi.result.tmsOrderDetailVO.loadingTime + " 至 "
                        + oi.result.tmsOrderDetailVO.unloadingData + oi.result.tmsOrderDetailVO.unloadingTime);


            }


            // The driver card appears only when an avatar address exists. The image load and the
            // text fields each have their own try, so a failed image does not stop the text.
            if (oi.result.driverVehicleVO.driverAvatar==null||oi.result.driverVehicleVO.driverAvatar.isEmpty()) {
                selectdriver.setVisibility(View.GONE);
            } else {
                selectdriver.setVisibility(View.VISIBLE);
                try {
                    Glide.with(getContext()).load(oi.result.driverVehicleVO.driverAvatar).placeholder(R.drawable.mrtouxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(dheader);
                } catch (Exception e) {

                }
                try {
                    dname.setText(oi.result.driverVehicleVO.driverName);
                    dphone.setText(oi.result.driverVehicleVO.phone);
                    // An empty plate shows "暂无车牌" instead.
                    dcarnum.setText(oi.result.driverVehicleVO.vehicleLicenseNumber.equals("")?"暂无车牌":oi.result.driverVehicleVO.vehicleLicenseNumber);
                } catch (Exception e) {

                }
            }

            yundanhao.setText("运单号：" + oi.result.tmsTransportNoteDetailVO.transportationNumber);
            try {
                // Protocol states 0, 2 and 4 each get their own text and colour, while 1 and 3
                // share the waiting-for-driver text. Other states leave the previous text. State 4
                // adds the driver's refusal reason in brackets.
                if (oi.result.tmsTransportNoteDetailVO.protocolState == 0) {
                    xieyizhuangtai.setTextColor(Color.parseColor("#2C7DF6"));
                    xieyizhuangtai.setText("协议状态：等待货主发起");
                } else if (oi.result.tmsTransportNoteDetailVO.protocolState == 2) {
                    xieyizhuangtai.setTextColor(Color.parseColor("#42A142"));
                    xieyizhuangtai.setText("协议状态：已签订协议");
                } else if (oi.result.tmsTransportNoteDetailVO.protocolState == 4) {
                    xieyizhuangtai.setTextColor(Color.parseColor("#FF0000"));
                    xieyizhuangtai.setText("协议状态：司机已拒绝(" + oi.result.tmsTransportNoteDetailVO.reasonsRefusal + ")");
                } else if (oi.result.tmsTransportNoteDetailVO.protocolState == 1 || oi.result.tmsTransportNoteDetailVO.protocolState == 3) {
                    xieyizhuangtai.setTextColor(Color.parseColor("#2B78F1"));
                    xieyizhuangtai.setText("协议状态：等待司机确认");
                }
            } catch (Exception e) {

            }
            // A non-zero agreed weight wins. Otherwise the min and max weights are combined with
            // zeros dropped: min 10.0 and max 20.0 give "10.0 ~ 20.0", min 0 and max 20.0 give
            // "20.0", min 10.0 and max 0 give "10.0", both 0 give "". A parse failure leaves the
            // text empty.
            String weight = "";
            try {

                if (oi.result.tmsTransportNoteDetailVO.agreementWeight != 0.00) {
                    weight = oi.result.tmsTransportNoteDetailVO.agreementWeight + "";
                } else {

                    weight = (oi.result.tmsOrderDetailVO.weightMin + "");

                    String weightMax = "";
                    weightMax = (oi.result.tmsOrderDetailVO.weightMax + "");
                    weight = (Double.parseDouble(weight) == 0.0 ? "" : weight);
                    weightMax = (Double.parseDouble(weightMax) == 0.0 ? "" : weightMax);
                    // When both are present they are joined with " ~ "; otherwise the one that is
                    // present is used, or "" when neither is.
                    weight = !(StringUtil.isEmpty(weightMax) || StringUtil.isEmpty(weight)) ? weight + " ~ " + weightMax : (!StringUtil.isEmpty(weight) ? (StringUtil.isEmpty(weightMax) ? weight : "") : (StringUtil.isEmpty(weightMax) ? "" : weightMax));
                }
            } catch (Exception e) {
                weight = "";
            }

            // orderInfo is the order summary and may be null. When present, goods price, stowage
            // text and unit price come from it and from the note's univalentShould. Otherwise they
            // come from tmsOrderDetailVO, without the remaining-amount figures.
            if (orderInfo.result.orderInfo != null) {
                if ( !TextUtils.isEmpty(orderInfo.result.orderInfo.unitPrice)) {
                    tv_goods_price.setText("货物单价："+orderInfo.result.orderInfo.unitPrice);
                } else {
                    tv_goods_price.setText("货物单价："+"");
                }
                // Mode 0 is labelled by quantity ("数量"). The remaining weight is parsed and
                // rounded half up to two places, so "12.346" shows as 12.35. Other modes are
                // labelled by trip and show remaining trips over demanded trips.
                if (orderInfo.result.orderInfo.transportationModeId == 0) {
                    BigDecimal b = new BigDecimal(Double.parseDouble(orderInfo.result.orderInfo.surplusWeightMax));
                    double surplusWeight = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    tv_stowage_mode.setText("配载方式：数量    剩余"+ surplusWeight  );

                } else {
                    tv_stowage_mode.setText("配载方式：车次    "+ orderInfo.result.orderInfo.surplusNumber +"/"+ orderInfo.result.orderInfo.demandTrainNumber);
                }
                tv_unitprice.setText("运费单价：" + (orderInfo.result.tmsTransportNoteDetailVO.univalentShould));

            } else {
                if ( !TextUtils.isEmpty(oi.result.tmsOrderDetailVO.unitPrice)) {
                    tv_goods_price.setText("货物单价："+oi.result.tmsOrderDetailVO.unitPrice);
                } else {
                    tv_goods_price.setText("货物单价："+"");
                }
                if (oi.result.tmsOrderDetailVO.transportationModeId == 0) {
                    tv_stowage_mode.setText("配载方式：数量");
                } else {
                    tv_stowage_mode.setText("配载方式：车次");
                }
                tv_unitprice.setText("运费单价：" + (oi.result.tmsOrderDetailVO.transportationUnitPrice));
            }


            // The goods line joins type, name, weight text and unit, with the weight and unit side
            // by side and no space between them.
            huowuxinxi.setText("货物信息：" + oi.result.tmsOrderDetailVO.goodsType + "      "
                    + oi.result.tmsOrderDetailVO.goodsName + "      " + weight + oi.result.tmsOrderDetailVO.goodsUntis);
            // A missing vehicle type shows "无数据".
            chexingchechang.setText("车型车长：" + (oi.result.tmsOrderDetailVO.carTypeName == null ? "无数据" : oi.result.tmsOrderDetailVO.carTypeName));
            tvPayee.setText("收款人：" + oi.result.tmsTransportNoteDetailVO.payeeAgentUserName + "  " + oi.result.tmsTransportNoteDetailVO.payeeAgentUserPhone);

            // Remarks are appended after the service requirement only when they are not empty.
            if(StringUtils.isEmpty(oi.result.tmsOrderDetailVO.remarks)){
                beizhu.setText("备注：" + oi.result.tmsOrderDetailVO.serviceRequire);
            }else {
                beizhu.setText("备注：" + oi.result.tmsOrderDetailVO.serviceRequire + "," + oi.result.tmsOrderDetailVO.remarks);
            }
            // isPaper 0 shows the receipt as unsigned and any other value as signed, followed by
            // the signing time when one is present.
            zhizhihuidan.setText("纸质回单：" + (oi.result.tmsTransportNoteDetailVO.isPaper == 0 ? "未签收" : "已签收") + "      " + (oi.result.tmsTransportNoteDetailVO.paperReceiptTime == null || oi.result.tmsTransportNoteDetailVO.paperReceiptTime.isEmpty() ? "" : oi.result.tmsTransportNoteDetailVO.paperReceiptTime));


            dingjin.setText(oi.result.tmsTransportNoteDetailVO.earnestMoney + "");//0:已处理，全部退还；1:已处理；2：已处理，全部扣除
            // A zero deposit shows "未收定金" whatever the type. Type 1 writes the refund part, then
            // appends the deduction part to whatever the label already shows; with a zero refund,
            // the deduction is appended to the label's earlier text. Types other than 0, 1 and 2
            // leave the label unchanged.
            try {
                if (oi.result.tmsTransportNoteDetailVO.earnestMoney == 0) {
                    dingjinmsg.setText("未收定金");

                } else if (oi.result.tmsTransportNoteDetailVO.depositProcessingType == 0) {

                    dingjinmsg.setText("已处理,全部退还");
                } else if (oi.result.tmsTransportNoteDetailVO.depositProcessingType == 2) {
                    dingjinmsg.setText("已处理,全部扣除");
                } else if (oi.result.tmsTransportNoteDetailVO.depositProcessingType == 1) {
                    if (oi.result.tmsTransportNoteDetailVO.surrenderValue != 0) {

                        dingjinmsg.setText("已处理  退" + oi.result.tmsTransportNoteDetailVO.surrenderValue + "    ");
                    }
                    if (oi.result.tmsTransportNoteDetailVO.amountDeducted != 0) {
                        dingjinmsg.setText(dingjinmsg.getText().toString() + "扣" + oi.result.tmsTransportNoteDetailVO.amountDeducted);
                    }
                }
            } catch (Exception e) {

            }
            // Service charge in brackets, next to the total freight below.
            tv_fuwufei.setText("(不含服务费：￥" + oi.result.tmsTransportNoteDetailVO.serviceCharge + ")");
            zongyunfei.setText(oi.result.tmsTransportNoteDetailVO.freightGross + "");
            youkanum.setText("卡号："+oi.result.tmsTransportNoteDetailVO.solidOilCardId);


            // Each payment row below prints its amount with a ￥ prefix and is hidden when that
            // amount is zero.
            try {
                youkajiage.setText("￥" + oi.result.tmsTransportNoteDetailVO.oilCardPlatform + "");
                if (oi.result.tmsTransportNoteDetailVO.oilCardPlatform == 0) {
                    ll_xianxiayouka.setVisibility(View.GONE);
                } else {
                    ll_xianxiayouka.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
            try {
                pingtaijiage.setText("￥" + oi.result.tmsTransportNoteDetailVO.oilCardOnline + "");


                if (oi.result.tmsTransportNoteDetailVO.oilCardOnline == 0) {
                    ll_pingtaiyouka.setVisibility(View.GONE);
                } else {
                    ll_pingtaiyouka.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
            //货保
            if (oi.result.tmsTransportNoteDetailVO.originType == 0&&oi.result.tmsTransportNoteDetailVO.isInsuredByShipper==1) {
                // The row then shows the premium and the origin label.
                llBaofei.setVisibility(View.VISIBLE);
                tvBaofei.setText("￥" + (oi.result.tmsTransportNoteDetailVO.premium));//保费
                tvBaofeiState.setText(oi.result.tmsTransportNoteDetailVO.originType == 0 ? " 线上投保" : " 线下投保");
            } else {
                llBaofei.setVisibility(View.GONE);
            }

            try {
                xianxiajiage.setText("￥" + oi.result.tmsTransportNoteDetailVO.prepaymentOil + "");
                if (oi.result.tmsTransportNoteDetailVO.prepaymentOil == 0) {
                    ll_xianxiajiayou.setVisibility(View.GONE);
                } else {
                    ll_xianxiajiayou.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {

            }
            try {
                yunfei.setText("￥" + oi.result.tmsTransportNoteDetailVO.freightAmount + "");
                if (oi.result.tmsTransportNoteDetailVO.freightAmount == 0) {
                    ll_yunfei.setVisibility(View.GONE);
                } else {
                    ll_yunfei.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
            try {
                yufuxianjin.setText("￥" + oi.result.tmsTransportNoteDetailVO.cashAdvance + "");
                if (oi.result.tmsTransportNoteDetailVO.cashAdvance == 0) {
                    ll_yufuxianjin.setVisibility(View.GONE);
                } else {
                    ll_yufuxianjin.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }

            // The receipt payment row is hidden at zero; its amount is written either way.
            if(oi.result.tmsTransportNoteDetailVO.receiptPaymentAmount == 0){
                llHuidan.setVisibility(View.GONE);
            }else {
                llHuidan.setVisibility(View.VISIBLE);
            }
            huidan.setText("￥" + oi.result.tmsTransportNoteDetailVO.receiptPaymentAmount + "");

            try {
                // The other-fees row is always set to zero and hidden.
                qitafeiyong.setText("￥0.00");

                ll_qitafeiyong.setVisibility(View.GONE);
            } catch (Exception e) {

            }
            // The whole fee section is hidden when isOrder or protocolState is 0.
            if (oi.result.tmsTransportNoteDetailVO.isOrder == 0 || oi.result.tmsTransportNoteDetailVO.protocolState == 0) {
                feiyongll.setVisibility(View.GONE);
            } else {
                feiyongll.setVisibility(View.VISIBLE);
            }


            // The operations list becomes the button row, except for "取消运单". That one instead
            // reveals img_more, which opens the cancel popup. Both start hidden on every fetch.
            img_more.setVisibility(View.GONE);
            // A missing or empty operations list clears the button row.
            if (oi.result.operations == null || oi.result.operations.size() == 0) {
                //不显示按钮
                rvbtn.setAdapter(null);
            } else {
                // cancel starts as a fresh placeholder so the remove below always gets a non-null
                // argument. When "取消运单" is in the list, that entry is taken out and offered only
                // through img_more.
                OrderInfo.ResultBean.OperationsBean cancel = new OrderInfo.ResultBean.OperationsBean();
                for (OrderInfo.ResultBean.OperationsBean operation : oi.result.operations) {
                    if(operation.name.equals("取消运单")){
                        img_more.setVisibility(View.VISIBLE);//点击取消
                        cancel = operation;
                    }
                }
                // This removes from oi's own list, so the entry is missing from oi until the next
                // fetch replaces it.
                oi.result.operations.remove(cancel);

                // The adapter receives the presenter, and the filtered operations are copied into
                // its data list.
                OrderInfoItemAdapter oiia = new OrderInfoItemAdapter(getContext(), presenter);
                // reverseLayout true lays items out from the right edge, so the first operation
                // sits rightmost.
                rvbtn.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
                rvbtn.setAdapter(oiia);
                oiia.data.addAll(oi.result.operations);
            }

        } catch (Exception e) {

            // The exception is only turned into a string and dropped, so a failure here leaves the
            // remaining views as they were, with nothing logged.
            e.toString();

        }

        try {

            // The agreement button is hidden for waybill statuses 0, 4, 5, 6 and 7, and shown for
            // the others. While it is hidden, faqiorqianding keeps its previous value.
            if (oi.result.tmsTransportNoteDetailVO.waybillStatus == 0
                    || oi.result.tmsTransportNoteDetailVO.waybillStatus == 4
                    || oi.result.tmsTransportNoteDetailVO.waybillStatus == 5
                    || oi.result.tmsTransportNoteDetailVO.waybillStatus == 6
                    || oi.result.tmsTransportNoteDetailVO.waybillStatus == 7) {

                buchongxieyi.setVisibility(View.GONE);

            } else

            {
                buchongxieyi.setVisibility(View.VISIBLE);
                // Any non-zero protocol state, refusal included, switches the button to the
                // supplement path.
                if (oi.result.tmsTransportNoteDetailVO.protocolState == 0) {


                    faqiorqianding = 0;

                    tv_faqiorbuchongxieyi.setText("发起协议");
                } else {
                    faqiorqianding = 1;
                    tv_faqiorbuchongxieyi.setText("补充协议");

                }
            }


        } catch (Exception e) {

        }

        // Mirrors baoxianclick: "查看保单" when a policy address exists, "点击投保" while purchase is
        // still allowed, and "未投保" otherwise.
        try {

            String insuranceUrl = "";
            insuranceUrl = StringUtil.isEmpty(oi.result.tmsTransportNoteDetailVO.insuranceUrl) ? "" : oi.result.tmsTransportNoteDetailVO.insuranceUrl;
            if (insuranceUrl.length() > 0) {
                tv_hwbx.setText("查看保单");
            } else {
                if (oi.result.tmsTransportNoteDetailVO.waybillStatus == 0 || oi.result.tmsTransportNoteDetailVO.waybillStatus == 1 || oi.result.tmsTransportNoteDetailVO.waybillStatus == 2) {
                    if (oi.result.tmsTransportNoteDetailVO.isUnload == 0 && oi.result.tmsTransportNoteDetailVO.isUpReceipt == 0) {


                        tv_hwbx.setText("点击投保");
                        //卸货之前都可以投保
                    } else {
                        tv_hwbx.setText("未投保");
                    }
                } else {
                    tv_hwbx.setText("未投保");
                }


            }
        } catch (Exception e) {


        }


    }

    /**
     * Closes the dialog and shows the presenter's message; oi and the screen keep their previous
     * state.
     */
    @Override
    public void getOrderInfoError(String msg) {
        dismissDialog();
        toast(msg);
    }

    /**
     * Reads the waybill id from the "data" bundle of the launching intent; a missing bundle throws
     * here.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        orderId = getIntent().getBundleExtra("data").getString("orderId");
    }

    /**
     * Supplies the presenter that the base activity keeps in presenter.
     */
    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    /**
     * Opens the screen for a tapped action, matched by its exact label; labels that match no
     * branch do nothing. Every branch reads oi without a null check, so it expects a completed
     * fetch.
     */
    @Override
    public void setBtnClick(String type) {
        // Agreement draft, built with the same bundle as the flag-0 path of buchongxieyi.
        if (type.equals("发起协议")) {
            Bundle b = new Bundle();
            Map<String, String> map = new HashMap<>();
            map.put("loadingAddress", oi.result.tmsOrderDetailVO.loadingAddress);
            map.put("unloadAddress", oi.result.tmsOrderDetailVO.unloadAddress);
            map.put("weightMin", oi.result.tmsOrderDetailVO.weightMin + "");
            map.put("weightMax", oi.result.tmsOrderDetailVO.weightMax + "");
            map.put("earnestMoney", oi.result.tmsTransportNoteDetailVO.earnestMoney + "");
            map.put("agreementWeight", oi.result.tmsTransportNoteDetailVO.agreementWeight + "");
            b.putString("jsonStr", new Gson().toJson(map));
            b.putString("addressNameStart", oi.result.tmsOrderDetailVO.lineTitleLeft);//起运地
            b.putString("addressNameEnd", oi.result.tmsOrderDetailVO.lineTitleRight);//目的地
            b.putString("loadingDate", oi.result.tmsOrderDetailVO.loadingDate);
            b.putString("unloadingData", oi.result.tmsOrderDetailVO.unloadingData);
            b.putString("loadingTime", oi.result.tmsOrderDetailVO.loadingTime);
            b.putString("unloadingTime", oi.result.tmsOrderDetailVO.unloadingTime);
            b.putDouble("agreementWeight", oi.result.tmsTransportNoteDetailVO.agreementWeight);
            b.putString("goodsType", oi.result.tmsOrderDetailVO.goodsType);
            b.putString("goodsName", oi.result.tmsOrderDetailVO.goodsName);
            b.putString("goodsUntisName", oi.result.tmsOrderDetailVO.goodsUntis);
            b.putString("appointDriver", oi.result.tmsTransportNoteDetailVO.appointDriver);
            b.putString("appointDriverPhone", oi.result.tmsTransportNoteDetailVO.appointDriverPhone);
            b.putString("appointDriverLicense", oi.result.tmsTransportNoteDetailVO.appointDriverLicense.equals("") ? "暂无车牌" : oi.result.tmsTransportNoteDetailVO.appointDriverLicense);
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            b.putInt("transportationModeId", oi.result.tmsOrderDetailVO.transportationModeId);
            b.putDouble("univalentShould", oi.result.tmsOrderDetailVO.transportationUnitPrice);
            startActivity(new Intent(getContext(), FaQiXieYiActivity.class).putExtra("data", b));

        } else if (type.equals("补充协议")) {
            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            startActivity(new Intent(getContext(), BuChongXieYiActivity.class).putExtra("data", b));

        } else if (type.equals("装货")) {
            // Loading and its read-only view "查看装货" send the same fields to ZhuangHuoActivity and
            // differ only in title.
            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            b.putString("loadingNumber", oi.result.tmsTransportNoteDetailVO.loadingNumber + "");
            b.putString("loadingTime", oi.result.tmsTransportNoteDetailVO.loadingTime + "");
            b.putString("loadingImage", oi.result.tmsTransportNoteDetailVO.loadingImage);
            // Reads the bill of lading from the order summary, which may be missing (null).
            String billLading = oi.result.orderInfo == null ? null : oi.result.orderInfo.billLading;
            b.putString("billLading",billLading);
            b.putString("title", "装货");
            Log.d("TAG", "setBtnClick: "+billLading);
            startActivity(new Intent(getContext(), ZhuangHuoActivity.class).putExtra("data", b));


        } else if (type.equals("卸货")) {

            // Unloading and "查看卸货" send the same fields to XieHuoActivity and differ only in
            // title.
            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            b.putString("unloadImage", oi.result.tmsTransportNoteDetailVO.unloadImage);
            b.putString("unloadNumber", oi.result.tmsTransportNoteDetailVO.unloadNumber + "");
            b.putString("unloadTime", oi.result.tmsTransportNoteDetailVO.unloadTime);
            b.putString("bulkTransportationAptitude", oi.result.tmsTransportNoteDetailVO.bulkTransportationAptitude);
            b.putString("title", "卸货");
            startActivity(new Intent(getContext(), XieHuoActivity.class).putExtra("data", b));

        } else if (type.equals("上传回单")) {
            // Receipt upload and "查看回单" both go to HuiDanShangChuanActivity and are told apart by
            // title.
            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            b.putString("receiptImage", oi.result.tmsTransportNoteDetailVO.receiptImage);
            b.putString("title", "上传回单");
            startActivity(new Intent(getContext(), HuiDanShangChuanActivity.class).putExtra("data", b));


        } else if (type.equals("查看装货")) {

            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            b.putString("loadingNumber", oi.result.tmsTransportNoteDetailVO.loadingNumber + "");
            b.putString("loadingTime", oi.result.tmsTransportNoteDetailVO.loadingTime + "");
            b.putString("loadingImage", oi.result.tmsTransportNoteDetailVO.loadingImage);
            // Same null-safe read of the bill of lading as in the loading branch.
            String billLading = oi.result.orderInfo == null ? null : oi.result.orderInfo.billLading;
            b.putString("billLading",billLading);
            Log.d("TAG", "setBtnClick: "+billLading);
            b.putString("title", "查看装货");
            startActivity(new Intent(getContext(), ZhuangHuoActivity.class).putExtra("data", b));


        } else if (type.equals("查看卸货")) {

            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            b.putString("unloadImage", oi.result.tmsTransportNoteDetailVO.unloadImage);
            b.putString("unloadNumber", oi.result.tmsTransportNoteDetailVO.unloadNumber + "");
            b.putString("unloadTime", oi.result.tmsTransportNoteDetailVO.unloadTime);
            b.putString("bulkTransportationAptitude", oi.result.tmsTransportNoteDetailVO.bulkTransportationAptitude);
            b.putString("title", "查看卸货");
            startActivity(new Intent(getContext(), XieHuoActivity.class).putExtra("data", b));
        } else if (type.equals("查看回单")) {
            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            b.putString("receiptImage", oi.result.tmsTransportNoteDetailVO.receiptImage);
            b.putString("title", "查看回单");
            startActivity(new Intent(getContext(), HuiDanShangChuanActivity.class).putExtra("data", b));
        } else if (type.equals("定金退扣")) {
            // The deposit refund-or-deduct screen gets the deposit amount as text.
            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            b.putString("dingjin", oi.result.tmsTransportNoteDetailVO.earnestMoney + "");

            startActivity(new Intent(getContext(), TuiKouDingJinActivity.class).putExtra("data", b));
        } else if (type.equals("指定车辆")) {
            // Vehicle assignment needs only the note id.
            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            startActivity(new Intent(getContext(), ZhiDingSiJiActivity.class).putExtra("data", b));
        } else if (type.equals("确认回单")) {
            // The three confirm screens take the same fields as their upload counterparts, but no
            // title.
            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            b.putString("receiptImage", oi.result.tmsTransportNoteDetailVO.receiptImage);
            b.putString("title", "确认回单");
            startActivity(new Intent(getContext(), HuiDanShangChuanQueRenActivity.class).putExtra("data", b));
        } else if (type.equals("卸货确认")) {
            // Here bulkTransportationAptitude is passed through string concatenation, unlike the
            // other unloading branches.
            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);

            b.putString("unloadImage", oi.result.tmsTransportNoteDetailVO.unloadImage);
            b.putString("unloadNumber", oi.result.tmsTransportNoteDetailVO.unloadNumber + "");
            b.putString("unloadTime", oi.result.tmsTransportNoteDetailVO.unloadTime);
            b.putString("bulkTransportationAptitude", oi.result.tmsTransportNoteDetailVO.bulkTransportationAptitude+"");
            startActivity(new Intent(getContext(), XieHuoQueRenActivity.class).putExtra("data", b));
        } else if (type.equals("装货确认")) {
            Bundle b = new Bundle();
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);

            b.putString("loadingNumber", oi.result.tmsTransportNoteDetailVO.loadingNumber + "");
            b.putString("loadingTime", oi.result.tmsTransportNoteDetailVO.loadingTime);
            b.putString("loadingImage", oi.result.tmsTransportNoteDetailVO.loadingImage);
            startActivity(new Intent(getContext(), ZhuangHuoQueRenActivity.class).putExtra("data", b));
        }else if(type.equals("申请运费")){
            // Freight payment takes the route and driver fields of the agreement draft but no
            // agreed weight or goods type. Its unloadingTime key carries the note's unloadTime
            // rather than the order's unloading time.
            Bundle b = new Bundle();
            Map<String, String> map = new HashMap<>();
            map.put("loadingAddress", oi.result.tmsOrderDetailVO.loadingAddress);
            map.put("unloadAddress", oi.result.tmsOrderDetailVO.unloadAddress);
            map.put("weightMin", oi.result.tmsOrderDetailVO.weightMin + "");
            map.put("weightMax", oi.result.tmsOrderDetailVO.weightMax + "");
            map.put("earnestMoney", oi.result.tmsTransportNoteDetailVO.earnestMoney + "");
            b.putString("jsonStr", new Gson().toJson(map));
            b.putString("addressNameStart", oi.result.tmsOrderDetailVO.lineTitleLeft);//起运地
            b.putString("addressNameEnd", oi.result.tmsOrderDetailVO.lineTitleRight);//目的地
            b.putString("loadingDate", oi.result.tmsOrderDetailVO.loadingDate);
            b.putString("unloadingData", oi.result.tmsOrderDetailVO.unloadingData);
            b.putString("loadingTime", oi.result.tmsOrderDetailVO.loadingTime);
            b.putString("unloadingTime", oi.result.tmsTransportNoteDetailVO.unloadTime);
            b.putString("goodsName", oi.result.tmsOrderDetailVO.goodsName);
            b.putString("goodsUntisName", oi.result.tmsOrderDetailVO.goodsUntis);
            b.putString("appointDriver", oi.result.tmsTransportNoteDetailVO.appointDriver);
            b.putString("appointDriverPhone", oi.result.tmsTransportNoteDetailVO.appointDriverPhone);
            b.putString("appointDriverLicense", oi.result.tmsTransportNoteDetailVO.appointDriverLicense.equals("") ? "暂无车牌" : oi.result.tmsTransportNoteDetailVO.appointDriverLicense);
            b.putString("orderId", oi.result.tmsTransportNoteDetailVO.id);
            startActivity(new Intent(getContext(), ZhiFuActivity.class).putExtra("data", b));
        }else if (type.equals("评价司机")){
            // The review screen gets the note id and the assigned driver's id as the person being
            // reviewed.
            Bundle b = new Bundle();
            b.putString("orderId",oi.result.tmsTransportNoteDetailVO.id);
            b.putString("evaluateeId",oi.result.tmsTransportNoteDetailVO.appointDriverId);
            startActivity(new Intent(getContext(), CommentActivity.class).putExtra("data", b));
        }
    }






}
