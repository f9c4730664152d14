/*
 * Runs the shipper's "my" tab. Each time it resumes it shows a loading dialog and asks the
 * presenter for the shipper profile, using the stored login token. The answer arrives through
 * successown or errorown: successown caches the profile, fills in balances, the unread badge,
 * names and verification labels, and stores the status strings that onViewClicked later checks.
 * onViewClicked opens activities or switches MainActivity to an order tab. Tapping the avatar runs
 * a chain: pick and crop one image, upload the file, show the returned URL, then send it to the
 * presenter as the new "avatar" value.
 */
package com.pelvira.shipper.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.UploadImage;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.model.LSSOwn;
import com.pelvira.shipper.presenter.LssOwnPresenter;
import com.pelvira.shipper.ui.activity.LssMyBaoDanActivity;
import com.pelvira.shipper.ui.activity.LssMyChangYongSiJiActivity;
import com.pelvira.shipper.ui.activity.LssMyChangYongXianLuActivity;
import com.pelvira.shipper.ui.activity.LssMyDangAnActivity;
import com.pelvira.shipper.ui.activity.LssMyFaBuPiLiangHuoActivity;
import com.pelvira.shipper.ui.activity.LssMyFaPiaoActivity;
import com.pelvira.shipper.ui.activity.LssMyGeRenRenZhengActivity;
import com.pelvira.shipper.ui.activity.LssMyNoticeActivity;
import com.pelvira.shipper.ui.activity.LssMyPiLiangHuoGuanLiActivity;
import com.pelvira.shipper.ui.activity.LssMyYongHuPingJiaActivity;
import com.pelvira.shipper.ui.activity.LssMyQiYeRenZhengActivity;
import com.pelvira.shipper.ui.activity.LssMyQianBaoActivity;
import com.pelvira.shipper.ui.activity.LssMySettingActivity;
import com.pelvira.shipper.ui.activity.LssMyYiJianFanKuiActivity;
import com.pelvira.shipper.ui.activity.MainActivity;
import com.pelvira.shipper.ui.fragment.base.BaseFragment;
import com.pelvira.shipper.ui.imagepicker.CustomImgPickerPresenter;
import com.pelvira.shipper.ui.view.LssOwnView;
import com.pelvira.shipper.utils.LssUserUtil;
import com.pelvira.shipper.utils.UploadImageFileUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class MyFragment extends BaseFragment<LssOwnPresenter> implements LssOwnView {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_my_yundan)
    LinearLayout llMyYundan;
    @BindView(R.id.ll_unhandle)
    LinearLayout llUnhandle;
    @BindView(R.id.tv_unhandle_count)
    TextView tvUnhandleCount;
    @BindView(R.id.ll_unsign)
    LinearLayout llUnsign;
    @BindView(R.id.tv_unsign_count)
    TextView tvUnsignCount;
    @BindView(R.id.ll_transporting)
    LinearLayout llTransporting;
    @BindView(R.id.tv_transporting_count)
    TextView tvTransportingCount;
    @BindView(R.id.ll_unpay)
    LinearLayout llUnpay;
    @BindView(R.id.tv_unpay_count)
    TextView tvUnpayCount;
    @BindView(R.id.ll_dangan)
    LinearLayout llDangan;
    @BindView(R.id.tv_dangan_count)
    TextView tvDanganCount;
    @BindView(R.id.ll_piliang)
    LinearLayout llPiliang;
    @BindView(R.id.tv_piliang_count)
    TextView tvPiliangCount;
    @BindView(R.id.ll_kongche)
    LinearLayout llKongche;
    @BindView(R.id.tv_kongche_count)
    TextView tvKongcheCount;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_pingjia_count)
    TextView tvPingjiaCount;
    @BindView(R.id.ll_piliang_guanli)
    LinearLayout llPiliangGuanli;
    @BindView(R.id.iv_piliang_guanli)
    ImageView ivPiliangGuanli;
    @BindView(R.id.iv_baoxian)
    ImageView ivBaoxian;
    @BindView(R.id.tv_baoxian_count)
    TextView tvBaoxianCount;
    @BindView(R.id.ll_baoxian)
    LinearLayout llBaoxian;
    @BindView(R.id.iv_fapiao)
    ImageView ivFapiao;
    @BindView(R.id.tv_fapiao_count)
    TextView tvFapiaoCount;
    @BindView(R.id.ll_fapiao)
    LinearLayout llFapiao;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.iv_pingjia)
    ImageView ivPingjia;
    @BindView(R.id.tv_piliang_guanlii_count)
    TextView tvPiliangGuanliiCount;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_youka)
    TextView tvYouka;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.iv_shenfen_renzheng)
    ImageView ivShenfenRenzheng;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_renzheng_status)
    TextView tvRenzhengStatus;
    @BindView(R.id.iv_qiye_renzheng)
    ImageView ivQiyeRenzheng;
    @BindView(R.id.tv_companyname)
    TextView tv_companyname;
    @BindView(R.id.ll_qiye_renzheng)
    RelativeLayout llQiyeRenzheng;
    @BindView(R.id.tv_cheliang_status)
    TextView tvCheliangStatus;
    @BindView(R.id.iv_kongche)
    ImageView ivKongche;
    @BindView(R.id.iv_dangan)
    ImageView ivDangan;
    @BindView(R.id.iv_siji_renzheng)
    ImageView ivSijiRenzheng;
    @BindView(R.id.iv_transporting)
    ImageView ivTransporting;
    @BindView(R.id.iv_unsign)
    ImageView ivUnsign;
    @BindView(R.id.iv_unpay)
    ImageView ivUnpay;
    @BindView(R.id.iv_unhandle)
    ImageView ivUnhandle;
    @BindView(R.id.iv_cheliang_renzheng)
    ImageView ivCheliangRenzheng;
    @BindView(R.id.iv_piliang)
    ImageView ivPiliang;

    /**
     * Host activity cast in initThings and again in successown. It is used for order-tab switching
     * and the unread-notice indicator, so this fragment only works inside MainActivity.
     */
    MainActivity mainActivity;
    LSSLogin login;
    LssUserUtil userUtil;
    /**
     * Image-picker presenter handed to ImagePicker.withMulti. One instance is reused for every
     * avatar pick.
     */
    private CustomImgPickerPresenter presenterImage = new CustomImgPickerPresenter();
    String geren = ""; //实名认证状态 0为未认证
    String qiye = ""; //企业认证状态 0为未认证
    /**
     * Shipper type from the last profile. The value "2" hides both verification controls in
     * successown.
     */
    String shipperType = "";
    /**
     * All four status strings start empty, so before the first successown every equals check in
     * onViewClicked against "0"–"3" is false.
     */
    String certificationStatus = ""; //认证状态，为5时显示公司名

    public MyFragment() {
    }

    /**
     * Runs at setup. It reads the cached login once, but getData reads it again before each
     * request so the token is current.
     */
    @Override
    protected void initThings(View view) {
        userUtil = new LssUserUtil(getContext());
        login = userUtil.getUser();
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void initListeners() {

    }

    /**
     * The presenter this returns is what getData and TouXiangShangChuan call through the presenter
     * field.
     */
    @Override
    public LssOwnPresenter createPresenter() {
        return new LssOwnPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * One handler for every bound tap. Some cases open screens, some switch MainActivity's tab,
     * and the two verification cases branch on the stored geren and qiye strings.
     */
    @OnClick({R.id.iv_message, R.id.ll_my_yundan, R.id.ll_dangan, R.id.ll_unhandle, R.id.ll_unsign,
            R.id.ll_transporting, R.id.ll_unpay, R.id.ll_kongche, R.id.ll_collect, R.id.ll_piliang_guanli,
            R.id.ll_piliang, R.id.ll_baoxian, R.id.ll_pingjia, R.id.ll_fapiao, R.id.ll_feedback, R.id.ll_wallet,
            R.id.iv_setting, R.id.ll_service, R.id.tv_description, R.id.iv_head, R.id.ll_qiye_renzheng,
            R.id.tv_renzheng_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Real-name label. Statuses "0" (not verified) and "3" (failed) open the real-name
            // form, while "1" and "2" only show a toast. Any other value, such as the empty string
            // before the profile loads, does nothing.
            case R.id.tv_renzheng_status:
                if (geren.equals("0")) {
                    startActivity(LssMyGeRenRenZhengActivity.class);
                } else if (geren.equals("1")) {
                    toast("已提交实名认证，请耐心等待");
                } else if (geren.equals("2")) {
                    toast("身份认证已通过,无需再次认证");
                } else if (geren.equals("3")) {
                    startActivity(LssMyGeRenRenZhengActivity.class);
                }
                break;
            case R.id.ll_qiye_renzheng:
                // Enterprise verification is refused while real-name status is "0" or "3".
                // Otherwise qiye decides: "2" or "1" show a toast and anything else opens the
                // form. For example, geren "2" with qiye "3" opens the enterprise form again.
                if (!geren.equals("0") && !geren.equals("3")) {
                    if (qiye.equals("2")) {
                        toast("证件认证已通过,无需再次认证");
                    } else if (qiye.equals("1")) {
                        toast("已提交认证，请耐心等待");
                    } else {
                        startActivity(LssMyQiYeRenZhengActivity.class);
                    }
                } else {
                    toast("请先实名认证");
                }
                break;
            case R.id.tv_description:
                // Dials the platform phone from the profile cached by putOwn in successown, not
                // from the text shown on screen.
                PhoneUtils.dial(userUtil.getOwn().getResult().getPlatformPhone());
                break;
            case R.id.iv_head:
                touXiangUpload(view.getId());
                break;
            case R.id.ll_service:
                // Same cached platform phone as the description tap.
                PhoneUtils.dial(userUtil.getOwn().getResult().getPlatformPhone());
                break;
            case R.id.iv_setting:
                startActivity(LssMySettingActivity.class);
                break;
            case R.id.ll_wallet:
                startActivity(LssMyQianBaoActivity.class);
                break;
            case R.id.ll_feedback:
                startActivity(LssMyYiJianFanKuiActivity.class);
                break;
            case R.id.ll_fapiao:
                startActivity(LssMyFaPiaoActivity.class);
                break;
            case R.id.ll_pingjia:
                startActivity(LssMyYongHuPingJiaActivity.class);
                break;
            case R.id.ll_baoxian:
                startActivity(LssMyBaoDanActivity.class);
                break;
            case R.id.ll_piliang_guanli:
                startActivity(LssMyPiLiangHuoGuanLiActivity.class);
                break;
            case R.id.ll_piliang:
                startActivity(LssMyFaBuPiLiangHuoActivity.class);
                break;
            case R.id.ll_collect:
                startActivity(LssMyChangYongXianLuActivity.class);
                break;
            case R.id.ll_kongche:
                startActivity(LssMyChangYongSiJiActivity.class);
                break;
            case R.id.ll_unpay:
                // The four order-status shortcuts all call clickEvent with 1 and an index. Unpaid
                // is 3, transporting 2, unsigned 1 and unhandled 0.
                mainActivity.clickEvent(1, 3); // 未付款
                break;
            case R.id.ll_transporting:
                mainActivity.clickEvent(1, 2); // 运输中
                break;
            case R.id.ll_unsign:
                mainActivity.clickEvent(1, 1); // 未签收
                break;
            case R.id.ll_unhandle:
                mainActivity.clickEvent(1, 0); //未处理
                break;
            case R.id.ll_my_yundan:
                // "My orders" uses the same index 0 as the unhandled shortcut, so both open the
                // same tab position.
                mainActivity.clickEvent(1, 0);// 我的运单
                break;
            case R.id.ll_dangan:
                startActivity(LssMyDangAnActivity.class);
                break;
            case R.id.iv_message:
                startActivity(LssMyNoticeActivity.class);
                break;
        }
    }

    /**
     * Success callback for QueryShipperInfo. It closes the dialog opened by getData, caches the
     * profile for later dial taps, and redraws every profile-dependent view. Because the status
     * fields are overwritten here, the click rules always follow the latest response.
     */
    @Override
    public void successown(LSSOwn own) {
        dismissDialog();
        Gson gson = new Gson();
        Log.d("TAG", "successown: " + gson.toJson(own));
        userUtil = new LssUserUtil(getContext());
        userUtil.putOwn(own);
        // Builds one styled line: the service text, an 80-wide space from SpanUtils, then the
        // hotline label with the platform phone number.
        tvDescription.setText(SpanUtils.with(tvDescription).append("24小时为您服务").appendSpace(80).append("服务热线" + own.getResult().getPlatformPhone()).create());
        // Shows the avatar cropped to a circle. The default head image is used as a placeholder
        // while it loads.
        Glide.with(this).load(own.getResult().getAvatar()).placeholder(R.drawable.mrtouxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
        // Casting getActivity() or calling MainActivity can throw, for example when the fragment
        // has no MainActivity host. The catch then just hides the badge, and the rest of the
        // profile still gets filled in.
        try {
            mainActivity = (MainActivity) getActivity();
            if (own.getResult().getUnreadNumber() > 0) {
                tvMessageCount.setVisibility(View.VISIBLE);
                mainActivity.isvisiblenotice(own.getResult().getUnreadNumber());
                // Caps the badge text. An unread count of 150 shows "99+", 7 shows "7", and 0
                // hides the badge and reports 0 to MainActivity.
                if (own.getResult().getUnreadNumber() > 99) {
                    tvMessageCount.setText("99+");
                } else {
                    tvMessageCount.setText(own.getResult().getUnreadNumber() + "");
                }
            } else {
                tvMessageCount.setVisibility(View.GONE);
                mainActivity.isvisiblenotice(0);
            }
        } catch (Exception e) {
            tvMessageCount.setVisibility(View.GONE);
        }
        // The pattern forces one decimal and allows a second. A balance of 12 shows "12.0", 0.5
        // shows "0.5" and 3.456 shows "3.46".
        DecimalFormat df = new DecimalFormat("0.0#");
        tvMoney.setText(df.format(own.getResult().getAccountBalance()) + "");
        tvYouka.setText(df.format(own.getResult().getOilCardBalance()) + "");
        tvPhonenum.setText(own.getResult().getPhone());
        // Appending "" turns the audit status into a string, so the equals checks below and in
        // onViewClicked compare text.
        geren = own.getResult().getAuditStatus() + ""; //实名认证状态 0为未认证
        qiye = own.getResult().getEnterpriseStatus(); //企业认证状态 0为未认证
        shipperType = own.getResult().getShipperType();
        certificationStatus = own.getResult().getCertificationStatus();
        // Status "5" is the only branch that can show the company name, and only when that name is
        // non-empty. In every branch the nickname shows only when shipperName is non-empty.
        if (certificationStatus.equals("5")) {
            tv_companyname.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(own.getResult().getShipperName())) {
                tvNickname.setVisibility(View.GONE);
            } else {
                tvNickname.setVisibility(View.VISIBLE);
                tvNickname.setText(own.getResult().getShipperName());
            }
            if (StringUtils.isEmpty(own.getResult().getCompanyName())) {
                tv_companyname.setVisibility(View.GONE);
            } else {
                tv_companyname.setVisibility(View.VISIBLE);
                tv_companyname.setText(own.getResult().getCompanyName());
            }
        } else if (certificationStatus.equals("1") || certificationStatus.equals("2") || certificationStatus.equals("3") || certificationStatus.equals("4")) {
            if (StringUtils.isEmpty(own.getResult().getShipperName())) {
                tvNickname.setVisibility(View.GONE);
            } else {
                tvNickname.setVisibility(View.VISIBLE);
                tvNickname.setText(own.getResult().getShipperName());
            }
            tv_companyname.setVisibility(View.GONE);
        } else {
            tv_companyname.setVisibility(View.GONE);
            if (StringUtils.isEmpty(own.getResult().getShipperName())) {
                tvNickname.setVisibility(View.GONE);
            } else {
                tvNickname.setVisibility(View.VISIBLE);
                tvNickname.setText(own.getResult().getShipperName());
            }
        }
        llPiliang.setVisibility(View.VISIBLE); // 都是显示出来
        llPiliangGuanli.setVisibility(View.VISIBLE); // 都是显示出来

        // Maps real-name status "0"–"3" to its label. Any other value leaves whatever text the
        // label already had.
        if (geren.equals("0")) { //未实名认证
            tvRenzhengStatus.setText("请实名认证");
        } else if (geren.equals("1")) {
            tvRenzhengStatus.setText("实名认证中");
        } else if (geren.equals("2")) {
            tvRenzhengStatus.setText("已实名认证");
        } else if (geren.equals("3")) {
            tvRenzhengStatus.setText("实名认证失败");
        }
        // The enterprise status goes into tvCheliangStatus. endsWith compares only the end of the
        // string, so "12" would get the "2" label.
        if (qiye.endsWith("0")) {
            tvCheliangStatus.setText("未认证");
        } else if (qiye.endsWith("1")) {
            tvCheliangStatus.setText("认证中");
        } else if (qiye.endsWith("2")) {
            tvCheliangStatus.setText("已认证");
        } else if (qiye.endsWith("3")) {
            tvCheliangStatus.setText("认证失败");
        }
        // Both visibilities are set on every response, so a later profile whose type is not "2"
        // shows the controls again.
        if (shipperType.equals("2")) {
            tvRenzhengStatus.setVisibility(View.GONE);
            llQiyeRenzheng.setVisibility(View.GONE);
        } else {
            tvRenzhengStatus.setVisibility(View.VISIBLE);
            llQiyeRenzheng.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failure path of QueryShipperInfo. It closes the getData dialog and shows the presenter's
     * message as it is.
     */
    @Override
    public void errorown(String err) {
        dismissDialog();
        toast(err);
    }

    /**
     * Closes the loading dialog and shows the presenter's success text unchanged.
     */
    @Override
    public void successtx(String str) {
        dismissDialog();
        toast(str);
    }

    /**
     * Closes the loading dialog and shows the presenter's error text unchanged.
     */
    @Override
    public void errortx(String err) {
        dismissDialog();
        toast(err);
    }

    /**
     * Reloads on every resume, so coming back from a verification, wallet or settings screen shows
     * fresh statuses and balances.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Opens the dialog that successown or errorown closes. The login is re-read here so the
     * request carries the token stored now, not the one from initThings.
     */
    private void getData() {
        showDialog();
        userUtil = new LssUserUtil(getContext());
        login = userUtil.getUser();
        presenter.QueryShipperInfo(login.getResult().getToken());
    }

    //选择并裁剪头像图片
    private void touXiangUpload(final int viewId) {
        // Picks exactly one image to crop into a square. The result is handled only in the
        // listener below.
        ImagePicker.withMulti(presenterImage)//指定presenter
                .setMaxCount(1)
                .setColumnCount(4)
                .setOriginal(false)//不显示原图选项
                .mimeTypes(MimeType.ofImage())//显示类型
                .setSelectMode(3)//单选 且裁剪
                .setCropRatio(15, 15)//裁剪比例
                .showCamera(true)//显示拍照按钮
                .setPreview(true)//显示预览
                .setSinglePickWithAutoComplete(true)//设置当资源是单类型是是否直接返回
                .pick(getActivity(), new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // With a max count of 1 the list holds the single chosen image. Its
                        // cropped file path, not the original, is what gets uploaded.
                        uploadTouXiangImage(items.get(0).getCropUrl());
                    }

                    // A failed or cancelled pick does nothing. No dialog has been shown yet at
                    // this point.
                    @Override
                    public void onPickFailed(PickerError error) {
                    }
                });
    }

    /**
     * Uploads the cropped file with the current login token. The dialog opened here is closed on
     * an upload error or an empty returned URL; otherwise it stays open after the avatar save
     * request is sent.
     */
    public void uploadTouXiangImage(String url) {
        showDialog();
        LssUserUtil util = new LssUserUtil(getContext());
        LSSLogin user = util.getUser();
        UploadImageFileUtil.uploadSingleImageFile(user.getResult().getToken(), new File(url), new Subscriber<UploadImage>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On upload failure the user is asked to upload again and the dialog is closed.
                // Nothing is sent to the presenter.
                toast("图片上传失败，请重新上传");
                dismissDialog();
            }

            @Override
            public void onNext(UploadImage uploadImage) {
                // Shows the uploaded image right away from its returned URL, before the presenter
                // saves it to the profile.
                Glide.with(getContext()).load(uploadImage.result).placeholder(R.drawable.mrtouxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
                TouXiangShangChuan(uploadImage.result);
            }
        });
    }

    /**
     * Sends the uploaded image URL as the only field, "avatar", to the presenter. An empty URL
     * skips the request and just closes the dialog.
     */
    public void TouXiangShangChuan(String url) {
        if (!url.isEmpty()) {
            LssUserUtil util = new LssUserUtil(getContext());
            LSSLogin user = util.getUser();
            Map<String, Object> map = new HashMap<>();
            map.put("avatar", url);
            presenter.ShangChuanTouXiang(user.getResult().getToken(), map);
        } else {
            dismissDialog();
        }
    }

}
