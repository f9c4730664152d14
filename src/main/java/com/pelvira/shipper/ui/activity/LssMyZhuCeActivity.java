/*
 * Registers a shipper account from a phone number, an SMS code and a password typed twice. Tapping
 * the code button calls presenter.VerifyCode, and the presenter answers through successDuanXin,
 * which starts a one-second Handler countdown on that button, or through errorDuanXin, which
 * allows a new request. The register button checks the agreement box and each field before calling
 * presenter.LSSRegister, and zcsuccess stores the returned user, sets the push alias and opens
 * MainActivity with the token. Every onResume fetches platform info to build the clickable
 * agreement line, and the eye icons toggle password masking.
 */
package com.pelvira.shipper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.shipper.R;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.model.PlatformInfoBean;
import com.pelvira.shipper.presenter.LssZhuCePresenter;
import com.pelvira.shipper.ui.activity.base.MobileUtil;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.view.LssZhuCeView;
import com.pelvira.shipper.utils.Bun;
import com.pelvira.shipper.utils.LssUserUtil;
import com.pelvira.shipper.utils.StringUtil;
import com.pelvira.shipper.utils.ToolsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The presenter reports back through the LssZhuCeView callbacks; changeSuccess and changeFailed do
 * nothing on this screen.
 */
public class LssMyZhuCeActivity extends ToolBarActivity<LssZhuCePresenter> implements LssZhuCeView {

    /**
     * Refilled from the trimmed phone field on each register or send tap, not while the user
     * types.
     */
    public String mobile = "";
    public String verify_code = "";
    public String mima = "";

    /**
     * Countdown length in seconds; the runnable takes off one per 1000 ms tick.
     */
    private static final int TIME_INIT = 60;
    /**
     * Seconds left. It starts at 60, so before any code is sent the time < 1 test in yanzhengnma
     * is false, and it ends at -1 once the countdown runs out.
     */
    private int time = TIME_INIT;

    @BindView(R.id.im_zcback)
    ImageView im_zcback;
    @BindView(R.id.tv_yanzhengma)
    TextView tv_yanzhengma;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_zaicimima)
    EditText et_zaicimima;
    @BindView(R.id.et_mima)
    EditText et_mima;
    @BindView(R.id.et_shoujihao)
    EditText et_shoujihao;
    @BindView(R.id.et_yanzhengma)
    EditText et_yanzhengma;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    /**
     * 0 means no code has been requested yet. It becomes 1 once a code is requested, and errorDuanXin sets
     * it back to 0.
     */
    private int fasong = 0;

    /**
     * Created on the main thread along with the activity, so the countdown runnable it posts can
     * update views directly.
     */
    private Handler handler = new Handler();
    private int isgetcode = 0;


    LSSLogin loginmodel;

    @OnClick(R.id.im_zcback)
    public void zcbclick() {
        finish();
    }

    PlatformInfoBean platformInfoBean;

    /**
     * The checks run in order, and the first failure shows its toast and returns, so each tap
     * shows at most one message. Example: with the box ticked and phone "1380000000" (ten digits),
     * the length check stops the tap before the code or the passwords are looked at.
     */
    @OnClick(R.id.tv_login)
    public void ZhuCeClick() {
        // The passwords are read without trim, so spaces count toward validation and toward the
        // match test.
        String mimaone = et_mima.getText().toString();
        String mimatwo = et_zaicimima.getText().toString();
        mobile = et_shoujihao.getText().toString().trim();
        String capcha = et_yanzhengma.getText().toString().trim();

        if (!agree_type) {
            toast("请先阅读并同意相关协议");
            return;
        }
        if (StringUtil.isEmpty(mobile.trim())) {
            toast("手机号不能为空");
            return;
        }
        // A wrong length and a failed MobileUtil.checkPhone show the same message.
        if (mobile.trim().length() != 11) {
            toast("请输入正确的11位手机号码");
            return;
        }
        if (!MobileUtil.checkPhone(mobile.trim())) {
            toast("请输入正确的11位手机号码");
            return;
        }
        if (StringUtil.isEmpty(capcha)) {
            toast("验证码不能为空");
            return;
        }
        // The trimmed code must be exactly six characters, so "12345" or "1234567" gets the error
        // toast.
        if (capcha.length() != 6) {
            toast("验证码输入错误，请重新输入");
            return;
        }
        if (StringUtil.isEmpty(mimaone) || StringUtil.isEmpty(mimatwo)) {
            toast("密码不能为空");
            return;
        }

        if (!StringUtil.isPassword(mimaone) || !StringUtil.isPassword(mimatwo)) {
            toast("密码8到16位，必须包含大小写字母和数字");
            return;
        }

        if (!mimaone.equals(mimatwo)) {
            toast("两次输入的密码不一致");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("password", mimaone);
        map.put("shipperPhone", mobile);
        // Here the code is read again from the field without trim, unlike capcha, which was
        // checked above.
        map.put("captcha", et_yanzhengma.getText().toString());

        // The dialog shows before the request, and any exception from starting the request is
        // caught and dropped.
        try {
            showDialog();
            presenter.LSSRegister(map);
        } catch (Exception e) {
            e.toString();
        }

    }


    @OnClick(R.id.tv_yanzhengma)
    public void yanzhengnma() {
        // Until a code has been requested a tap sends at once. Later taps send only once time has dropped below 1, that
        // is, after the countdown finishes.
        if (fasong == 0) {
            FaSong();
        } else if (time < 1) {
            FaSong();
        }
    }

    /**
     * Sends an SMS code request for the trimmed phone number. It sets fasong to 1 before calling
     * the presenter, so further taps are refused until errorDuanXin resets it or the countdown
     * started by successDuanXin falls below 1. Unlike ZhuCeClick it does no 11-digit length check,
     * only MobileUtil.checkPhone. The map also carries whatever is in the code field, plus fixed
     * smsmode and messageSource values.
     */
    public void FaSong() {
        mobile = et_shoujihao.getText().toString().trim();
        if (!isEmpty(mobile)) {
            if (MobileUtil.checkPhone(mobile)) {
                Map<String, String> map = new HashMap<>();
                map.put("captcha", et_yanzhengma.getText().toString());
                map.put("smsmode", "1");
                map.put("messageSource", "1");
                map.put("phone", mobile);
                fasong = 1;
                showDialog();
                presenter.VerifyCode(map);
                Toast.makeText(this, "短信发送中", Toast.LENGTH_LONG).show();
            } else {
                toast("请输入正确的手机号");
            }
        } else {
            ToolsUtil.toast(this, "手机号不能为空!");
        }
    }

    @Override
    public LssZhuCePresenter createPresenter() {
        return new LssZhuCePresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        return "";
    }

    /**
     * True for null or zero length; a string of spaces counts as non-empty, but FaSong trims the
     * phone number first.
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    @Override
    protected void onDestroy() {
        // The countdown stops with the screen.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lss_zhuce;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Restarts the countdown at 60 with its first tick one second later, then closes the dialog
     * that FaSong opened.
     */
    @Override
    public void successDuanXin(int code) {
        time = TIME_INIT;
        handler.postDelayed(runnable, 1000);
        dismissDialog();
        isgetcode = 1;
        toast("短信已成功发送");
    }

    /**
     * Resetting fasong lets the next tap on the code button send at once, without waiting for a
     * countdown.
     */
    @Override
    public void errorDuanXin(String message) {
        fasong = 0;
        dismissDialog();
        isgetcode = 0;
        toast(message);
    }

    @Override
    public void changeSuccess(String message) {

    }

    @Override
    public void changeFailed(String message) {

    }

    /**
     * Each tick lowers time and, while it is still 0 or more, shows it and posts itself again.
     * Starting from 60, the label reads 59s, 58s and so on down to 0s over sixty ticks; the
     * sixty-first tick takes time to -1, stops posting and shows the retry text. A tap while 0s is
     * showing already passes the time < 1 test.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time >= 0) {
                tv_yanzhengma.setText("   " + time + "s   ");
                handler.postDelayed(this, 1000);
            } else {
                tv_yanzhengma.setVisibility(View.GONE);
                tv_yanzhengma.setVisibility(View.VISIBLE);
                tv_yanzhengma.setText("  重新获取    ");
            }
        }
    };

    /**
     * Runs on successful registration: it saves the user through LssUserUtil, sets the JPush alias
     * to the user's id and opens MainActivity with the token in a Bun bundle. The model must hold
     * a result that has a user and a token.
     */
    @Override
    public void zcsuccess(LSSLogin loginmodel) {
        tv_yanzhengma.setText("60");
        this.loginmodel = loginmodel;
        new LssUserUtil(getContext()).putUser(loginmodel);
        JPushInterface.setAlias(getContext(), 10001, loginmodel.getResult().getSysUserVO().getId());
        toast(loginmodel.getMessage());
        startActivity(MainActivity.class, new Bun().putString("token", this.loginmodel.getResult().getToken()).ok());
    }

    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.iv_eye1)
    ImageView ivEye1;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    /**
     * false means et_mima is masked; each tap on iv_eye applies the opposite state and then flips
     * this flag.
     */
    private boolean isCheck = false;
    /**
     * Same as isCheck, for et_zaicimima and iv_eye1.
     */
    private boolean isCheck1 = false;
    /**
     * Must be true for ZhuCeClick to get past its first check; only the iv_select tap changes it.
     */
    boolean agree_type = false;

    /**
     * Fetches platform info and, when the parsed code is 200, rebuilds the agreement line as plain
     * text followed by two theme-coloured titles. Each title opens LssZhuCeXieYiActivity with a
     * bundle under "Message" that holds that title and its agreement page address. Any other code
     * leaves the line unchanged.
     */
    private void getData() {
        OkGo.<String>get("http://platform.example/jeecg-boot/ntocc/tmsInformationPlatform/Information")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        platformInfoBean = GsonUtils.fromJson(data, PlatformInfoBean.class);
                        if (platformInfoBean.code == 200) {
                            tvProtocol.setText(SpanUtils.with(tvProtocol).append("我已阅读并同意")
                                    .append("《" + platformInfoBean.result.agreementAppName + "》").setForegroundColor(getResources().getColor(R.color.theme_color))
                                    .setClickSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(View view) {
                                            Bundle bundle = new Bundle();
                                            Intent intent = new Intent(LssMyZhuCeActivity.this, LssZhuCeXieYiActivity.class);
                                            bundle.putString("title", platformInfoBean.result.agreementAppName);
                                            bundle.putString("urlname", "http://platform.example/jeecg-boot//big/screen/agreement?agreementCode=shipperPrivacyPolicy");
                                            intent.putExtra("Message", bundle);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            // Not calling super skips ClickableSpan's default link
                                            // styling, so no underline is drawn and the foreground
                                            // colour set above stays.
                                            ds.setUnderlineText(false);
                                        }
                                    })
                                    .append("《" + platformInfoBean.result.userAgreementName + "》").setForegroundColor(getResources().getColor(R.color.theme_color)).setClickSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(View view) {
                                            Bundle bundle = new Bundle();
                                            Intent intent = new Intent(LssMyZhuCeActivity.this, LssZhuCeXieYiActivity.class);
                                            bundle.putString("title", platformInfoBean.result.userAgreementName);
                                            bundle.putString("urlname", "http://platform.example/jeecg-boot//big/screen/agreement?agreementCode=shipperRegistered");
                                            intent.putExtra("Message", bundle);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            ds.setUnderlineText(false);
                                        }
                                    }).create());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request repeats on every resume, so coming back from an agreement screen fetches the
        // info and rebuilds the line again.
        getData();
    }

    /**
     * Handles both eye toggles and the agreement checkbox, chosen by view id.
     */
    @OnClick({R.id.iv_eye, R.id.iv_eye1, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eye:
                //点击按钮更换是否显示密码
                if (isCheck) {
                    //隐藏密码
                    et_mima.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //显示密码
                    et_mima.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                isCheck = !isCheck;
                //设置光标位置为结尾
                if (et_mima.getText().length() >= 1) {
                    //将光标移至文字末尾
                    et_mima.setSelection(et_mima.getText().length());
                }
                break;
            case R.id.iv_eye1:
                //点击按钮更换是否显示密码
                if (isCheck1) {
                    //隐藏密码
                    et_zaicimima.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //显示密码
                    et_zaicimima.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                isCheck1 = !isCheck1;
                //设置光标位置为结尾
                if (et_zaicimima.getText().length() >= 1) {
                    //将光标移至文字末尾
                    et_zaicimima.setSelection(et_zaicimima.getText().length());
                }
                break;
            case R.id.iv_select:
                // Flips the agreement flag and swaps the icon to show the new state.
                agree_type = !agree_type;
                if (agree_type) {
                    ivSelect.setImageResource(R.drawable.icon_job_select);
                } else {
                    ivSelect.setImageResource(R.drawable.icon_job_unselect);
                }
                break;
        }
    }
}
