/*
 * Drives the shipper registration screen under Robolectric against the local server that
 * TestServer starts once per run. One test goes from the launch screen through the two agreement
 * links, the SMS code countdown and a successful registration, then shows that a second
 * registration of the same number is refused. Another shows the order in which the form checks
 * reject input. A third checks the password and phone rules directly. Server answers come in on
 * other threads, so each network step waits through TestServer.await or expectToast, which run the
 * main looper until the expected text shows.
 */
package com.pelvira.shipper;

import static com.pelvira.shipper.TestServer.click;
import static com.pelvira.shipper.TestServer.expectToast;
import static com.pelvira.shipper.TestServer.started;
import static com.pelvira.shipper.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.ui.activity.LssMyZhuCeActivity;
import com.pelvira.shipper.ui.activity.LssZhuCeXieYiActivity;
import com.pelvira.shipper.ui.activity.MainActivity;
import com.pelvira.shipper.ui.activity.base.MobileUtil;
import com.pelvira.shipper.utils.LssUserUtil;
import com.pelvira.shipper.utils.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Before
    public void setUp() {
        // Runs before any activity is built, so the app's client reads the server address from the
        // system property that url() sets on its first call in the run.
        TestServer.url();
    }

    @Test
    public void registersFromTheStartAndTheSameNumberIsRefusedAgain() throws Exception {
        // With no stored user the start screen opens registration, so the registration activity is
        // built from the intent it started.
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        LssMyZhuCeActivity a = Robolectric.buildActivity(LssMyZhuCeActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();

        TextView protocol = a.findViewById(R.id.tv_protocol);
        // The protocol text is filled in asynchronously, so the test waits until the bracket
        // character appears.
        TestServer.await(() -> protocol.getText().toString().contains("《"));
        assertEquals("我已阅读并同意《货主隐私政策》《货主注册协议》", protocol.getText().toString());
        Map<String, String> links = new HashMap<>();
        // Each clickable span should open the agreement viewer. The map keys each viewer's title
        // to the URL its WebView loaded, so two spans opening the same page would leave fewer than
        // two entries.
        for (ClickableSpan span : ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)) {
            span.onClick(protocol);
            Activity page = Robolectric.buildActivity(LssZhuCeXieYiActivity.class, started(a, LssZhuCeXieYiActivity.class)).setup().get();
            links.put(text(page, R.id.tv_title), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
        assertEquals(2, links.size());
        assertTrue(links.get("货主隐私政策").endsWith("agreementCode=shipperPrivacyPolicy"));
        assertTrue(links.get("货主注册协议").endsWith("agreementCode=shipperRegistered"));

        String phone = TestServer.newPhone();
        requestCode(a, phone);
        TextView button = a.findViewById(R.id.tv_yanzhengma);
        // The paused main looper lets the test move virtual time on. After one second the
        // countdown reads 59s. After 61 more seconds, 62 in all, the button is back to its retry
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", button.getText().toString().trim());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", button.getText().toString().trim());
        // The server logs each SMS it sends. That line must carry the number and the code the test
        // endpoint reports for it.
        assertTrue(TestServer.server().log().contains("SMS " + phone + " " + TestServer.smsCode(phone)));

        fill(a, phone, TestServer.smsCode(phone), "Abcd1234", "Abcd1234");
        click(a.findViewById(R.id.iv_select));
        click(a.findViewById(R.id.tv_login));
        expectToast("注册成功");
        // Registration stores the server's login answer through LssUserUtil. The same token must
        // reach the main screen in the intent's data bundle.
        LSSLogin user = new LssUserUtil(a).getUser();
        assertEquals(phone, user.getResult().getSysUserVO().getPhone());
        Intent next = started(a, MainActivity.class);
        assertEquals(user.getResult().getToken(), next.getBundleExtra("data").getString("token"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen stays open now that a user is stored, and its shipping tab is selected.
        assertFalse(main.isFinishing());
        assertTrue(main.findViewById(R.id.tv_tab_fahuo).isSelected());

        // A fresh screen is built without the start intent. The server's refusal must toast and
        // start no further activity.
        LssMyZhuCeActivity again = Robolectric.buildActivity(LssMyZhuCeActivity.class).setup().get();
        requestCode(again, phone);
        fill(again, phone, TestServer.smsCode(phone), "Abcd1234", "Abcd1234");
        click(again.findViewById(R.id.iv_select));
        click(again.findViewById(R.id.tv_login));
        expectToast("该手机号已注册");
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * Each case has exactly one fault, so the toast shows which check runs first. The first case
     * has valid fields but leaves the agreement unticked, so the agreement check comes before
     * every field check.
     */
    @Test
    public void checksRunInOrderAndStopTheRequest() throws Exception {
        LssMyZhuCeActivity a = Robolectric.buildActivity(LssMyZhuCeActivity.class).setup().get();
        String ok = "Abcd1234";
        // Each row is phone, code, password, repeat and expected toast. Row 3 has ten digits and
        // row 4 has eleven digits starting with 12; both get the same message. Row 8 lacks a
        // capital letter, and row 9 differs only in the repeat.
        String[][] cases = {
                {"13812345678", "123456", ok, ok, "请先阅读并同意相关协议"},
                {"  ", "123456", ok, ok, "手机号不能为空"},
                {"1381234567", "123456", ok, ok, "请输入正确的11位手机号码"},
                {"12812345678", "123456", ok, ok, "请输入正确的11位手机号码"},
                {"13812345678", "", ok, ok, "验证码不能为空"},
                {"13812345678", "12345", ok, ok, "验证码输入错误，请重新输入"},
                {"13812345678", "123456", ok, "", "密码不能为空"},
                {"13812345678", "123456", "abcd1234", "abcd1234", "密码8到16位，必须包含大小写字母和数字"},
                {"13812345678", "123456", ok, "Abcd12345", "两次输入的密码不一致"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2], c[3]);
            click(a.findViewById(R.id.tv_login));
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            // The box is ticked only after the agreement case, so the later cases reach the field
            // checks; it stays ticked for the rest of the loop.
            if (c[4].startsWith("请先阅读")) click(a.findViewById(R.id.iv_select));
        }
        // None of the refused submits got as far as showing a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // the code button: its own phone checks, then a wrong code is refused by the server
        String phone = TestServer.newPhone();
        // The code button checks the phone itself, and its wording differs from the submit checks.
        fill(a, "", "", "", "");
        click(a.findViewById(R.id.tv_yanzhengma));
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        fill(a, "12812345678", "", "", "");
        click(a.findViewById(R.id.tv_yanzhengma));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        requestCode(a, phone);
        // The code has six digits and is sure to differ from the one sent, so the local checks
        // pass and the refusal comes from the server.
        String wrong = TestServer.smsCode(phone).equals("000000") ? "111111" : "000000";
        fill(a, phone, wrong, ok, ok);
        click(a.findViewById(R.id.tv_login));
        expectToast("验证码错误");
        // A refused registration must store no user.
        assertNull(new LssUserUtil(RuntimeEnvironment.getApplication()).getUser());
    }

    /**
     * Passwords need 8 to 16 characters with upper case, lower case and a digit. Phones need
     * exactly 11 digits; the 129 prefix is refused while 139 and 199 pass.
     */
    @Test
    public void passwordAndPhoneRules() {
        assertTrue(StringUtil.isPassword("Abcd1234"));
        assertTrue(StringUtil.isPassword("Abcdefgh12345678"));
        assertFalse(StringUtil.isPassword("Abc1234"));
        assertFalse(StringUtil.isPassword("Abcdefgh123456789"));
        assertFalse(StringUtil.isPassword("abcd1234"));
        assertFalse(StringUtil.isPassword("ABCD1234"));
        assertFalse(StringUtil.isPassword("Abcdefgh"));
        assertTrue(MobileUtil.checkPhone("13912345678"));
        assertTrue(MobileUtil.checkPhone("19912345678"));
        assertFalse(MobileUtil.checkPhone("12912345678"));
        assertFalse(MobileUtil.checkPhone("1391234567a"));
        assertFalse(MobileUtil.checkPhone("139123456789"));
    }

    /**
     * The first toast shows at once on click and may be replaced by the server's answer, so
     * showedToast searches the toast history instead of reading the latest toast.
     */
    private static void requestCode(LssMyZhuCeActivity a, String phone) throws Exception {
        ((EditText) a.findViewById(R.id.et_shoujihao)).setText(phone);
        click(a.findViewById(R.id.tv_yanzhengma));
        assertTrue(ShadowToast.showedToast("短信发送中"));
        expectToast("短信已成功发送");
    }

    /**
     * Sets all four fields at once so each case starts from a known state; an empty string clears
     * a field.
     */
    private static void fill(Activity a, String phone, String code, String pw, String pw2) {
        ((EditText) a.findViewById(R.id.et_shoujihao)).setText(phone);
        ((EditText) a.findViewById(R.id.et_yanzhengma)).setText(code);
        ((EditText) a.findViewById(R.id.et_mima)).setText(pw);
        ((EditText) a.findViewById(R.id.et_zaicimima)).setText(pw2);
    }
}
