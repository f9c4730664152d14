/*
 * Drives an enterprise certification form that the user fills in, uploads documents for and
 * submits. On start it selects legal-person mode and asks the presenter for the shipper's saved
 * profile, whose result prefills the text views, the hidden string fields and the three image
 * views. Picking a license image uploads it, keeps the returned URL and sends it for OCR, whose
 * result overwrites the company fields. Picking both identity-card sides uploads each and, once
 * both URLs exist, sends them for recognition of name, number and validity. A loading dialog opens
 * at each upload or request and is closed by the callback that ends that chain; the next button
 * validates, builds a parameter map and submits it.
 */
package com.pelvira.shipper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.pelvira.shipper.R;
import com.pelvira.shipper.bean.FaceSwiping;
import com.pelvira.shipper.bean.IdCard;
import com.pelvira.shipper.bean.UploadImage;
import com.pelvira.shipper.bean.ZhiZhaoCard;
import com.pelvira.shipper.model.HuoZhuRenZheng;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.model.LSSOwn;
import com.pelvira.shipper.presenter.LssQiYeRenZhengPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.imagepicker.CustomImgPickerPresenter;
import com.pelvira.shipper.ui.view.LssQiYeRenZhengView;
import com.pelvira.shipper.utils.LssUserUtil;
import com.pelvira.shipper.utils.UploadImageFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Serves as both the screen and the view that LssQiYeRenZhengPresenter reports to, so request
 * results arrive through the overridden success and error methods below rather than as return
 * values.
 */
public class LssMyQiYeRenZhengActivity extends ToolBarActivity<LssQiYeRenZhengPresenter> implements LssQiYeRenZhengView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lss_qiyerenzheng;
    }

    @Override
    protected CharSequence provideTitle() {
        return "";
    }
    /**
     * Holds the instance most recently initialised in initThings, until that instance is destroyed.
     */
    public static LssMyQiYeRenZhengActivity aActivity;

    /**
     * Both are rebuilt from the context right before each request, so the token sent is whatever
     * LssUserUtil holds at that moment.
     */
    LssUserUtil userUtil;
    LSSLogin login;
    @BindView(R.id.cardon)
    ImageView cardon;
    @BindView(R.id.cardoff)
    ImageView cardoff;
    /**
     * Set by the two card click handlers before the picker opens and read later in uploadImage's
     * onNext; a click on cardoff sets true, so that upload fills imgon and is drawn into cardoff.
     */
    boolean isOn;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idcard)
    TextView idcard;
   @BindView(R.id.img_bacasdfk)
    ImageView img_bacasdfk;

    @BindView(R.id.et_phonenum)
            EditText et_phonenum;
    @BindView(R.id.et_qiyeming)
            EditText et_qiyeming;
    @BindView(R.id.et_xinyongdaima)
            EditText et_xinyongdaima;
    @BindView(R.id.tv_kefuaction)
            TextView tv_kefuaction;
    @BindView(R.id.ll_shifaren)
    LinearLayout ll_shifaren;
    @BindView(R.id.ll_bushifaren)
    LinearLayout ll_bushifaren;
    /**
     * imgon is sent as corpIdcardFrontUrl and imgoff as corpIdcardBackUrl; both start empty, so
     * checkAllUpload and nextclick treat a side as missing until an upload or the saved profile
     * fills it.
     */
    String imgon = "";
    String imgoff = "";
    @BindView(R.id.im_sfr)
            ImageView im_sfr;
    @BindView(R.id.im_bsfr)
            ImageView im_bsfr;

    @BindView(R.id.ll_xsyc)
            LinearLayout ll_xsyc;

    @BindView(R.id.im_yingyezhizhao)
            ImageView im_yingyezhizhao;
    @OnClick(R.id.iv_back)
    public void mqyrzclick() {
        finish();
    }
    @OnClick(R.id.tv_kefuaction)
    public void kefuclick() {
        // Reads the platform phone from the profile that successown stored with putOwn.
        PhoneUtils.dial(this.userUtil.getOwn().getResult().getPlatformPhone());
    }
    @OnClick({R.id.cardoff})
    public void cardClick(View view) {
        this.isOn = true;
        this.showImagePicker(view.getId());
    }

    @OnClick({R.id.cardon})
    public void cardonClick(View view) {
        this.isOn = false;
        this.showImagePicker(view.getId());
    }

    @OnClick({R.id.im_yingyezhizhao})
    public void yyzzClick(View view) {
        this.zhiZhaoUpload(view.getId());
    }

    boolean idCardRecognized = false;
    /**
     * zzimgon is required by nextclick in both modes; the fields after it are filled by license
     * OCR or the saved profile, are never shown in a view, and are sent unchanged as
     * businessScope, businessTerm, regAddress and the other map keys.
     */
    String zzimgon = "";
    String jingyingfanwei = "";
    String jingyingqixian =  "";
    String zhucedizhi =  "";

    String  chenglishijian  =  "";
    String  zhucezijin =  "";
    String  frsfzyxq  =  "";
    String  zgswjg  =  "";
    String  yyzzgqrq  = "";

String  countyStr = "";

    @Override
    public void getFaceSwipingError() {
    }

    @Override
    public void getFaceSwipingSuccess(FaceSwiping bean) {
        // Stores the flow id before opening the H5 page with the returned URL, then finishes so
        // going back does not return to this form.
        faceSwiping = bean;
        userUtil = new LssUserUtil(getContext());
        userUtil.putRenZheng(faceSwiping.result.flowId);
        Intent intent = new Intent(LssMyQiYeRenZhengActivity.this, H5Activity.class);
        intent.putExtra("url", faceSwiping.result.authUrl);
        startActivity(intent);
        finish();

    }


    @Override
    public void HuoZhuRenZhengSuccess(HuoZhuRenZheng result) {
        // Closes the dialog that nextclick opened before submitting.
        dismissDialog();
         startActivity(LssMyGongSiXinXiActivity.class);

    }

    // 0: the submitter is the legal person, 1: the submitter is not
    int isfaren = 0;
    @OnClick(R.id.ll_shifaren)
    public void sfrclick() {
        // Swaps the radio images and hides ll_xsyc, which is only visible in the non-legal-person
        // mode chosen by bsfr.
        im_sfr.setImageDrawable (getResources().getDrawable(R.drawable.radio_button_selected));
        im_bsfr.setImageDrawable (getResources().getDrawable(R.drawable.radio_button_unselect));
        ll_xsyc.setVisibility(View.GONE);
        isfaren = 0;
    }

    @OnClick(R.id.ll_bushifaren)
    public void bsfr() {
        im_sfr.setImageDrawable (getResources().getDrawable(R.drawable.radio_button_unselect));
        im_bsfr.setImageDrawable (getResources().getDrawable(R.drawable.radio_button_selected));
        ll_xsyc.setVisibility(View.VISIBLE);
        isfaren = 1;
    }
    @OnClick({R.id.tv_next})
    public void nextclick() {
        // These three checks apply to both modes and run in order, so only the first missing item
        // is toasted and nothing is sent.
        if(StringUtils.isEmpty(zzimgon) ){
            toast("请先上传营业执照");
            return;
        }
        if(StringUtils.isEmpty(et_qiyeming.getText().toString()) ){
            toast("请输入企业名称");
            return;
        }
        if(StringUtils.isEmpty(et_xinyongdaima.getText().toString()) ){
            toast("请输入统一信用代码");
            return;
        }

        Map<String,String> param = new HashMap<>();
        // isfaren 0 maps to isCorp "1". corpName still comes from the name view, which may hold
        // the profile's value, while card URLs, card number and phone are left out of the map.
        if(isfaren == 0){
            param.put("businessLicenseImgUrl", zzimgon);
            param.put("corpName", name.getText().toString());
            param.put("socialCreditCode", et_xinyongdaima.getText().toString());
            param.put("businessScope", jingyingfanwei);
            param.put("businessTerm", jingyingqixian);
            param.put("companyName", et_qiyeming.getText().toString());
            param.put("regAddress", zhucedizhi);
            param.put("isCorp", "1");
            param.put("establishDate", chenglishijian);
            param.put("capital", zhucezijin);
            param.put("legalPersonIdIndate", frsfzyxq);
            param.put("taxAuthority", zgswjg);
            param.put("businessLicenseDate", yyzzgqrq);
            param.put("regCompanyAreaId", countyStr);
        }else{
            // This mode also requires both card URLs, the name, the card number and the phone, and
            // sends them as four extra keys beside the shared ones.
            if(StringUtils.isEmpty(imgon) ){
                toast("请先上传法人身份证正面图片");
                return;
            }
            if(StringUtils.isEmpty(imgoff) ){
                toast("请先上传法人身份证反面图片");
                return;
            }
            if(StringUtils.isEmpty(name.getText().toString()) ){
                    toast("请输入法人姓名");
                    return;
                }
            if(StringUtils.isEmpty(idcard.getText().toString()) ){
                    toast("请输入法人身份证号");
                    return;
                }

            if(StringUtils.isEmpty(et_phonenum.getText().toString()) ){
                toast("请输入法人手机号码");
                return;
            }

            param.put("businessLicenseImgUrl", zzimgon);
            param.put("corpName", name.getText().toString());
            param.put("socialCreditCode", et_xinyongdaima.getText().toString());
            param.put("businessScope", jingyingfanwei);
            param.put("businessTerm", jingyingqixian);
            param.put("regAddress", zhucedizhi);
            param.put("companyName", et_qiyeming.getText().toString());
            param.put("isCorp", "0");
            param.put("corpIdcardFrontUrl", imgon);
            param.put("corpIdcardBackUrl", imgoff);
            param.put("corpIdcardNumber", idcard.getText().toString());
            param.put("legalPersonPhone", et_phonenum.getText().toString());
            param.put("establishDate", chenglishijian);
            param.put("capital", zhucezijin);
            param.put("legalPersonIdIndate", frsfzyxq);
            param.put("taxAuthority", zgswjg);
            param.put("businessLicenseDate", yyzzgqrq);
            param.put("regCompanyAreaId", countyStr);
        }
        Log.d("TAG", "nextclick: "+param.toString());
        // The dialog stays up until HuoZhuRenZhengSuccess dismisses it.
        showDialog();
        userUtil = new LssUserUtil(getContext());
        login = userUtil.getUser();
        presenter.HuoZhuRenZheng(login.getResult().getToken(),param);
    }
    FaceSwiping faceSwiping;

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so destroying an older instance cannot
        // erase a newer one.
        if (aActivity == this) aActivity = null;
        super.onDestroy();
    }

    @Override
    protected void initThings(Bundle saveInstance) {
        aActivity = this;
        // Runs sfrclick through the bound listener, so the radio images, ll_xsyc and isfaren start
        // in legal-person state before the profile arrives.
        ll_shifaren.performClick();
        // Dismissed in successown once the profile query answers.
        showDialog();
        userUtil = new LssUserUtil(getContext());
        login = userUtil.getUser();
        presenter.QueryShipperInfo(login.getResult().getToken());
     }

    private void zhiZhaoUpload(int resId) {
        // Opens a one-item picker with GIFs filtered out and the camera offered; the result goes
        // straight to the license upload rather than to the card upload path.
        ImagePicker.withMulti(presenterImage)
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(true)
                .setPreview(true)
                .setPreviewVideo(false)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(true)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .pick(this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // setMaxCount(1) limits the list, so only the first item's path is used.
                        uploadZhiZhaoImage(items.get(0).getPath());
                    }

                    @Override
                    public void onPickFailed(PickerError error) {

                    }
                });
    }

    public void uploadZhiZhaoImage(String path) {
        // The dialog stays open through the upload and the OCR call; onError, the empty branch of
        // ZhiZhaoShiBie, or either OCR callback closes it.
        showDialog();
        userUtil = new LssUserUtil(getContext());
        login = userUtil.getUser();
        UploadImageFileUtil.uploadSingleImageFile(login.getResult().getToken(), new File(path), new Subscriber<UploadImage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toast("图片上传失败，请重新上传");
                dismissDialog();
            }

            @Override
            public void onNext(UploadImage bean) {
                // The URL is kept before OCR runs, so nextclick accepts the license even if
                // recognition later fails.
                zzimgon = bean.result;
                Glide.with(getContext())
                        .load(zzimgon)
                        .centerCrop()
                        .placeholder(R.drawable.business_license)
                        .into((ImageView) findViewById(R.id.im_yingyezhizhao));
                ZhiZhaoShiBie();
            }
        });
    }

    public void ZhiZhaoShiBie() {
        // An empty URL from the server skips OCR and only closes the dialog.
        if (zzimgon.isEmpty())
        dismissDialog();
        else {
            userUtil = new LssUserUtil(getContext());
            login = userUtil.getUser();
            Map<String,String> param = new HashMap();
            param.put("imgUrl", zzimgon);

            // Sends the uploaded URL under imgUrl; the outcome returns through
            // getZhiZhaoOCRSuccess or getZhiZhaoOCRError.
            presenter.ZhiZhaoOCR(login.getResult().getToken(),param);
        }

    }

    private void showImagePicker(int resId) {
        // Same picker setup as zhiZhaoUpload, but the chosen file goes to uploadImage, which
        // relies on isOn having been set by the clicked card.
        ImagePicker.withMulti(presenterImage)
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(true)
                .setPreview(true)
                .setPreviewVideo(false)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(true)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .pick(this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        uploadImage(items.get(0).getPath());
                    }

                    @Override
                    public void onPickFailed(PickerError error) {

                    }
                });
    }



    @Override
    public void getMessageError(String message) {
        // Closes whichever dialog is open, for example the one kept through an identity-card
        // upload and recognition.
        toast(message);
        dismissDialog();
    }

    @BindView(R.id.tv_next)
    TextView tv_next;
    @Override
    public void getMessageSuccess(IdCard bean) {
        // Fills the name and number views that nextclick sends as corpName and corpIdcardNumber,
        // and overwrites frsfzyxq, which the license OCR does not touch.
        idCardRecognized = true;
        toast("证件识别成功，如信息有误，请重新上传");
        name.setText(bean.result.name);
        idcard.setText(bean.result.idNo);
        frsfzyxq  = bean.result.validityPeriod;
        dismissDialog();
    }

    public void uploadImage(String path) {
        showDialog();
        userUtil = new LssUserUtil(getContext());
        login = userUtil.getUser();
        // Dialog handling mirrors uploadZhiZhaoImage: onError closes it, otherwise checkAllUpload
        // or the recognition callbacks do.
        UploadImageFileUtil.uploadSingleImageFile(login.getResult().getToken(), new File(path), new Subscriber<UploadImage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toast("图片上传失败，请重新上传");
                dismissDialog();
            }

            @Override
            public void onNext(UploadImage bean) {
                // With isOn true the URL goes to imgon and the cardoff view; otherwise to imgoff
                // and the cardon view.
                if (isOn) {
                    imgon = bean.result;
                    Glide.with(getContext())
                            .load(imgon)
                            .centerCrop()
                            .placeholder(R.drawable.authentication_off)
                            .into(cardoff);

                } else {
                    imgoff = bean.result;
                    Glide.with(getContext())
                            .load(imgoff)
                            .centerCrop()
                            .placeholder(R.drawable.authentication_on)
                            .into(cardon);
                }
                // Runs after each side, so recognition starts only when both URLs exist; after a
                // profile that already had both, re-uploading one side triggers it at once.
                checkAllUpload();
            }
        });
    }

    private CustomImgPickerPresenter presenterImage = new CustomImgPickerPresenter();

    public void checkAllUpload() {
        // With a side still missing there is no request to wait for, so the upload dialog is
        // closed here.
        if(imgon.isEmpty()||imgoff.isEmpty()){

        dismissDialog();

        }else {
            userUtil = new LssUserUtil(getContext());
            login = userUtil.getUser();
            // The back URL imgoff is passed before the front URL imgon.
            presenter.getIDCard(login.getResult().getToken(), imgoff, imgon);
        }
    }

    @Override
    public LssQiYeRenZhengPresenter createPresenter() {
        return new LssQiYeRenZhengPresenter();
    }

    @Override
    public void getZhiZhaoOCRError() {
        // The fields keep their previous values, but zzimgon already holds the new URL, so
        // submitting still works.
        toast("证件识别失败，请重新上传并确保图片清晰");
        dismissDialog();
    }

    @Override
    public void getZhiZhaoOCRSuccess(ZhiZhaoCard bean) {
        toast("证件识别成功，如信息有误，请重新上传");
        Log.d("TAG", "nextclick getZhiZhaoOCRSuccess: "+new Gson().toJson(bean));
        // Overwrites any values successown set, including countyStr, which nextclick sends as
        // regCompanyAreaId.
        jingyingfanwei = bean.result.scope;
      jingyingqixian  =  bean.result.validTerm;
        zhucedizhi  =  bean.result.address;
        yyzzgqrq  =  bean.result.businessLicenseDate;
        zgswjg  =  bean.result.taxAuthority;
        zhucezijin  =  bean.result.capital;
        chenglishijian  =  bean.result.establishDate;
        countyStr  =  bean.result.countyStr;
        et_qiyeming.setText(bean.result.name);
        et_xinyongdaima.setText(bean.result.certNo);
        dismissDialog();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void successown(LSSOwn own) {
        // Closes the dialog opened in initThings; putOwn stores the profile that kefuclick later
        // reads for the platform phone.
        dismissDialog();
        lssown = own;
        Log.d("TAG", "successown: "+new Gson().toJson(own));
        userUtil = new LssUserUtil(getContext());
        userUtil.putOwn(own);
        // These three fields and the six views are assigned even when the profile value is empty,
        // while the fields below change only when the profile has a value, so their earlier
        // contents survive a blank entry.
        jingyingfanwei = own.getResult().getBusinessScope();
        jingyingqixian  =  own.getResult().getBusinessTerm();
        zhucedizhi  =  own.getResult().getRegAddress();
        et_qiyeming.setText(own.getResult().getCompanyName());
        et_xinyongdaima.setText(own.getResult().getSocialCreditCode());
        name.setText(own.getResult().getCorpName());
        idcard.setText(own.getResult().getCorpIdcardNumber());
        et_phonenum.setText(own.getResult().getLegalPersonPhone());
        if(!StringUtils.isEmpty(own.getResult().getEstablishDate()))
        chenglishijian  =  own.getResult().getEstablishDate();
        if(!StringUtils.isEmpty(own.getResult().getCapital()))
        zhucezijin  =  own.getResult().getCapital();
        if(!StringUtils.isEmpty(own.getResult().getLegalPersonIdIndate()))
        frsfzyxq  =  own.getResult().getLegalPersonIdIndate();
        if(!StringUtils.isEmpty(own.getResult().getTaxAuthority()))
        zgswjg  =  own.getResult().getTaxAuthority();
        if(!StringUtils.isEmpty(own.getResult().getBusinessLicenseDate()))
        yyzzgqrq  =  own.getResult().getBusinessLicenseDate();
        if(!StringUtils.isEmpty(own.getResult().getRegCompanyAreaId()))
        countyStr  =  own.getResult().getRegCompanyAreaId();
        if(!StringUtils.isEmpty(own.getResult().getBusinessLicenseImgUrl()))
           zzimgon  =  own.getResult().getBusinessLicenseImgUrl();
        if(!StringUtils.isEmpty(own.getResult().getCorpIdcardFrontUrl()))
        imgon  =  own.getResult().getCorpIdcardFrontUrl();
        if(!StringUtils.isEmpty(own.getResult().getCorpIdcardBackUrl()))
              imgoff  =  own.getResult().getCorpIdcardBackUrl();
        // Loads the profile URLs straight into the views; when a URL is empty the placeholder
        // image shows instead.
        Glide.with(this)
                .load(own.getResult().getBusinessLicenseImgUrl())
                .placeholder(R.drawable.business_license)
                .into(im_yingyezhizhao);
        Glide.with(this)
                .load(own.getResult().getCorpIdcardFrontUrl())
                .placeholder(R.drawable.authentication_off)
                .into(cardoff);
        Glide.with(this)
                .load(own.getResult().getCorpIdcardBackUrl())
                .placeholder(R.drawable.authentication_on)
                .into(cardon);
    }

    LSSOwn lssown;
}
