/*
 * Tests the "my" tab of MainActivity: profile fields, the entries it opens, avatar upload and the
 * certification labels. setUp logs in and keeps the stub server's live shipper record for that
 * token. Changing fields on that record changes what the server answers next. reload clears the
 * locally stored profile and pauses and resumes the screen so it fetches again, and loaded then
 * waits until the stored profile carries the shipper's id. Tests must therefore change the record
 * first, then call reload before checking the views.
 */
package com.pelvira.shipper;

import static com.pelvira.shipper.TestServer.click;
import static com.pelvira.shipper.TestServer.expectToast;
import static com.pelvira.shipper.TestServer.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.pelvira.shipper.model.LSSOwn;
import com.pelvira.shipper.ui.activity.LssMyGeRenRenZhengActivity;
import com.pelvira.shipper.ui.activity.LssMyQiYeRenZhengActivity;
import com.pelvira.shipper.ui.activity.MainActivity;
import com.pelvira.shipper.utils.LssUserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * Kept so tests can pause, resume or destroy the same MainActivity and then rebuild it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The server's own record for the logged-in shipper, not a copy; edits to it become the next
     * profile answer.
     */
    private JsonObject shipper;
    private String phone;

    @Before
    public void setUp() throws Exception {
        String token = TestServer.login().getResult().getToken();
        shipper = TestServer.server().shippersByToken.get(token);
        phone = shipper.get("phone").getAsString();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Waiting here means every test starts with the profile already fetched and stored.
        loaded();
    }

    @Test
    public void showsTheProfileAndOpensEveryEntry() throws Exception {
        click(main.findViewById(R.id.tv_tab_my));
        assertTrue(main.findViewById(R.id.tv_phonenum).isShown());
        assertEquals(phone, text(main, R.id.tv_phonenum));
        // Wallet and fuel card balances show "0.0" for a new shipper.
        assertEquals("0.0", text(main, R.id.tv_money));
        assertEquals("0.0", text(main, R.id.tv_youka));
        assertTrue(text(main, R.id.tv_description).endsWith("服务热线400-800-1234"));
        // Both unread badges stay hidden while the shipper has no unread messages.
        assertEquals(View.GONE, main.findViewById(R.id.tv_message_count).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_notice).getVisibility());

        // This entry switches away from the my page to a view with the unpaid tab selected, which
        // is why the phone number is no longer shown.
        click(main.findViewById(R.id.ll_unpay));
        assertTrue(main.findViewById(R.id.tv_unpay).isShown());
        assertTrue(main.findViewById(R.id.tv_unpay).isSelected());
        assertFalse(main.findViewById(R.id.tv_unhandle).isSelected());
        assertFalse(main.findViewById(R.id.tv_phonenum).isShown());

        // The description text and the service row both dial the same hotline.
        for (int id : new int[]{R.id.tv_description, R.id.ll_service}) {
            click(main.findViewById(id));
            Intent dial = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:400-800-1234", dial.getDataString());
        }
        // entries and titles are paired by index; each started intent is turned into its screen so
        // the title can be read.
        int[] entries = {R.id.iv_message, R.id.iv_setting, R.id.ll_wallet, R.id.ll_feedback, R.id.ll_fapiao,
                R.id.ll_pingjia, R.id.ll_baoxian, R.id.ll_piliang_guanli, R.id.ll_piliang, R.id.ll_collect,
                R.id.ll_kongche, R.id.ll_dangan, R.id.tv_renzheng_status};
        String[] titles = {"消息通知", "设置", "我的钱包", "意见反馈", "发票管理", "用户评价", "我的保单", "发货管理",
                "发布货单", "常发线路", "常用司机", "我的档案", "个人认证"};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            assertEquals(titles[i], text(screen, R.id.tv_title));
        }
    }

    @Test
    public void aPickedImageBecomesTheAvatarAndStays() throws Exception {
        // No Glide request has completed on the avatar before an image is picked.
        assertFalse(avatarShown());
        click(main.findViewById(R.id.iv_head));
        // Tapping the avatar asks for content with GET_CONTENT, started for a result.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
        // The decoded bytes are written to the app cache, and the file's Uri is returned as the
        // picker's result.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        Files.write(file.toPath(), png);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        expectToast("修改成功");
        // The upload stores the new URL on the server's shipper record under the static files
        // path.
        String url = shipper.get("avatar").getAsString();
        assertTrue(url.startsWith(TestServer.url() + "/jeecg-boot/sys/common/static/"));
        // The server must hold exactly the bytes that were picked.
        assertArrayEquals(png, TestServer.server().file(url).bytes);
        TestServer.await(this::avatarShown);
        assertTrue(avatarShown());

        // The old screen is destroyed and the stored profile emptied, so the new MainActivity can
        // only learn the avatar by fetching it from the server.
        controller.pause().stop().destroy();
        new LssUserUtil(main).putOwn(new LSSOwn());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        loaded();
        assertEquals(url, new LssUserUtil(main).getOwn().getResult().getAvatar());
        TestServer.await(this::avatarShown);
        assertTrue(avatarShown());
    }

    @Test
    public void certificationEntriesFollowTheStates() throws Exception {
        // {auditStatus, enterpriseStatus, personal label, company label, personal tap, company tap}
        String[][] states = {
                {"0", "0", "请实名认证", "未认证", LssMyGeRenRenZhengActivity.class.getName(), "请先实名认证"},
                {"1", "0", "实名认证中", "未认证", "已提交实名认证，请耐心等待", LssMyQiYeRenZhengActivity.class.getName()},
                {"2", "1", "已实名认证", "认证中", "身份认证已通过,无需再次认证", "已提交认证，请耐心等待"},
                {"2", "2", "已实名认证", "已认证", "身份认证已通过,无需再次认证", "证件认证已通过,无需再次认证"},
                {"3", "3", "实名认证失败", "认证失败", LssMyGeRenRenZhengActivity.class.getName(), "请先实名认证"},
        };
        // For example, the second row has audit status 1, so the personal tap only toasts that the
        // request is pending, while the company tap opens LssMyQiYeRenZhengActivity.
        for (String[] s : states) {
            // The server record holds auditStatus as a number and enterpriseStatus as a string.
            shipper.addProperty("auditStatus", Integer.parseInt(s[0]));
            shipper.addProperty("enterpriseStatus", s[1]);
            reload();
            assertEquals(s[2], text(main, R.id.tv_renzheng_status));
            assertEquals(s[3], text(main, R.id.tv_cheliang_status));
            int[] taps = {R.id.tv_renzheng_status, R.id.ll_qiye_renzheng};
            for (int i = 0; i < 2; i++) {
                click(main.findViewById(taps[i]));
                Intent next = shadowOf(main).getNextStartedActivity();
                // getNextStartedActivity consumes the intent, so each tap is judged alone: it is
                // compared by class name when a screen started, otherwise by the latest toast.
                assertEquals(s[4 + i], next != null ? next.getComponent().getClassName() : ShadowToast.getTextOfLatestToast());
            }
        }
        // Shipper type "2" hides both certification entries and shows shipperName as the nickname.
        shipper.addProperty("shipperType", "2");
        shipper.addProperty("shipperName", "张三");
        shipper.addProperty("companyName", "郑州货运有限公司");
        shipper.addProperty("unreadNumber", 150);
        reload();
        assertEquals(View.GONE, main.findViewById(R.id.tv_renzheng_status).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_qiye_renzheng).getVisibility());
        assertEquals("张三", text(main, R.id.tv_nickname));
        assertEquals(View.GONE, main.findViewById(R.id.tv_companyname).getVisibility());
        // Unread counts above 99 are capped: 150 shows "99+" on both badges.
        assertEquals("99+", text(main, R.id.tv_message_count));
        assertEquals("99+", text(main, R.id.tv_notice));
        // The company name shows only once certificationStatus is "5", and 42 unread is shown as
        // is.
        shipper.addProperty("certificationStatus", "5");
        shipper.addProperty("unreadNumber", 42);
        reload();
        assertEquals("郑州货运有限公司", text(main, R.id.tv_companyname));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_companyname).getVisibility());
        assertEquals("42", text(main, R.id.tv_message_count));
        assertEquals("42", text(main, R.id.tv_notice));
    }

    private void reload() throws Exception {
        new LssUserUtil(main).putOwn(new LSSOwn());
        // Emptying the stored profile first lets loaded tell the fresh answer apart from the old
        // one.
        controller.pause().resume();
        loaded();
    }

    /** Waits for the my page's profile answer (successown stores it). */
    private void loaded() throws Exception {
        LssUserUtil user = new LssUserUtil(RuntimeEnvironment.getApplication());
        // The stored profile's id stays null until the screen's profile request has answered.
        TestServer.await(() -> user.getOwn().getResult().getId() != null);
        assertEquals(shipper.get("id").getAsString(), user.getOwn().getResult().getId());
    }

    /** Glide finished loading an image into the avatar (a failed load leaves the placeholder). */
    private boolean avatarShown() {
        // Glide keeps its Request in this view tag; isComplete turns true only after a successful
        // load into the view.
        return ((Request) main.findViewById(R.id.iv_head).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete();
    }
}
