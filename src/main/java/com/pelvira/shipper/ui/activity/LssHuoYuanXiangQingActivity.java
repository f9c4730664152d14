/*
 * Shows one cargo listing's details, read entirely from the "data" bundle of the starting Intent,
 * and offers dial, help and agreement actions. initListeners fills every text view from that
 * bundle and loads a round avatar, masking the shipper name and company unless their show flags
 * equal 1. The @OnClick handlers use the phone number and flags that initListeners saved in
 * fields, so a dial tap depends on that method having run. The LssYouKaPresenter comes from
 * createPresenter; no method in this class calls it.
 */
package com.pelvira.shipper.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelvira.shipper.R;
import com.pelvira.shipper.presenter.LssYouKaPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.view.LssYouKaView;

public class LssHuoYuanXiangQingActivity extends ToolBarActivity<LssYouKaPresenter> implements LssYouKaView {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_shifadi)
    TextView tv_shifadi;
    @BindView(R.id.tv_mudidi)
    TextView tv_mudidi;
    @BindView(R.id.tv_huowu)
    TextView tv_huowu;
    @BindView(R.id.tv_chexing)
    TextView tv_chexing;
    @BindView(R.id.tv_jiaoyijipingjialiang)
    TextView tv_jiaoyijipingjialiang;
    @BindView(R.id.tv_zhuanghuoshijian)
    TextView tv_zhuanghuoshijian;
    @BindView(R.id.tv_xiehuoshijian)
    TextView tv_xiehuoshijian;
    @BindView(R.id.tv_huowuxinxi)
    TextView tv_huowuxinxi;
    @BindView(R.id.tv_qiwangyunfei)
    TextView tv_qiwangyunfei;
    @BindView(R.id.tv_xuqiucheliang)
    TextView tv_xuqiucheliang;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.im_dianhua)
    ImageView im_dianhua;
    @BindView(R.id.rl_bangzhu)
    RelativeLayout rl_bangzhu;
    @BindView(R.id.rl_xieyi)
    RelativeLayout rl_xieyi;
    @BindView(R.id.im_tou)
    ImageView im_tou;
    /**
     * Filled by initListeners from the bundle's phone entry and read only by csdclick.
     */
    String dianhua = "";
    /**
     * Flags copied from the bundle; only the value 1 means shown, and Bundle.getInt returns 0 for
     * a missing key, so an absent flag hides the data.
     */
    int isShowPhone,isShowName,isShowCompany;

    @OnClick(R.id.img_back)
    public void imgclick() {
        finish();
    }
    @OnClick(R.id.im_dianhua)
    public void csdclick() {
        // ACTION_DIAL only opens the dialer with the number filled in and the user still confirms,
        // so no call permission is needed; any flag other than 1 shows a toast instead.
        if (isShowPhone==1) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:"+dianhua));
            startActivity(dialIntent);
        }else {
            toast("货主未开放拨打权限");
        }
    }
    @OnClick(R.id.rl_bangzhu)
    public void bangzhuclick() {
        // LssZhuCeXieYiActivity receives a nested Bundle under "Message" holding a title and the
        // page address under "urlname"; the agreement handler below uses the same keys with
        // another agreement code.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, LssZhuCeXieYiActivity.class);
        bundle.putString("title", "使用帮助");
        bundle.putString("urlname", "http://platform.example/jeecg-boot//big/screen/agreement?agreementCode=useHelp");
        intent.putExtra("Message", bundle);
        startActivity(intent);
    }
    @OnClick(R.id.rl_xieyi)
    public void rl_xieyi() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, LssZhuCeXieYiActivity.class);
        bundle.putString("title", "运输协议");
        bundle.putString("urlname", "http://platform.example/jeecg-boot//big/screen/agreement?agreementCode=goodsTransport");
        intent.putExtra("Message", bundle);
        startActivity(intent);
    }


    @Override
    public void initListeners() {
        Intent intent = getIntent();
        // Every value on the screen comes from this bundle, so callers must put all keys read
        // below into a Bundle stored under "data".
        Bundle bundle = intent.getBundleExtra("data");
        isShowCompany = bundle.getInt("isShowCompany");
        isShowName = bundle.getInt("isShowName");
        isShowPhone = bundle.getInt("isShowPhone");
        try {
            dianhua = bundle.getString("phone");
        }catch (Exception e){

        }

        tv_shifadi.setText(bundle.getString("loadingName"));
        tv_mudidi.setText(bundle.getString("unloadName"));
        // With isShowName 1 the real name is shown, otherwise a masked placeholder; isShowCompany
        // works the same way for tv_chexing.
        tv_huowu.setText(isShowName==1?bundle.getString("shipperName"):"*货主");
        tv_chexing.setText(isShowCompany==1?bundle.getString("companyName"):"**公司");
        tv_jiaoyijipingjialiang.setText(bundle.getString("jiaoyiliang"));

        // A long-running listing (isLongOrder 1) puts the same fixed label in both date views;
        // otherwise loadingDate and unloadingData are shown as given.
        if (bundle.getInt("isLongOrder") == 1){
            tv_zhuanghuoshijian.setText("长期货源");
            tv_xiehuoshijian.setText("长期货源");
        }else {
            tv_zhuanghuoshijian.setText(bundle.getString("loadingDate"));
            tv_xiehuoshijian.setText(bundle.getString("unloadingData"));
        }

        tv_huowuxinxi.setText(bundle.getString("goodsName"));
        // The freight string is shown as sent with the currency unit appended, e.g. "1200" becomes
        // "1200元".
        tv_qiwangyunfei.setText(bundle.getString("deliveryFreight")+"元");
        tv_xuqiucheliang.setText(bundle.getString("carTypeName"));
        // Service requirement and remarks share one view, joined by a single space.
        tv_beizhu.setText(bundle.getString("serviceRequire")+" "+bundle.getString("remarks"));
        // Glide shows the placeholder until the network image arrives, then crops it into a circle
        // before drawing it into im_tou.
        Glide.with(getContext())
                .load(bundle.getString("avatar"))//加载网络图片
                .placeholder(R.drawable.mrtouxiang)//设置占位符，在加载过程中显示，一般为默认图片
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))//设置为圆形
                .into(im_tou);
    }

    @Override
    public LssYouKaPresenter createPresenter() {
        return new LssYouKaPresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain every id bound in LssHuoYuanXiangQingActivity_ViewBinding, or
        // binding throws at startup.
        return R.layout.activity_lss_huoyuanxiangqing;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

    }
}
