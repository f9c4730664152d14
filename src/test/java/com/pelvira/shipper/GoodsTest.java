/*
 * Tests the shipper's goods list on the main screen, the goods detail screen, the operation menu
 * and the titles of the simpler screens. Orders are published, closed or assigned through
 * TestServer calls, and then MainActivity is built. Because the list fills asynchronously,
 * TestServer.await polls until it reaches the expected count. A tapped row's started intent is
 * then checked, or used to build LssHuoYuanXiangQingActivity, so the detail is checked against the
 * same data the list handed over.
 */
package com.pelvira.shipper;

import static com.pelvira.shipper.TestServer.click;
import static com.pelvira.shipper.TestServer.expectToast;
import static com.pelvira.shipper.TestServer.row;
import static com.pelvira.shipper.TestServer.started;
import static com.pelvira.shipper.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.ui.activity.*;
import com.pelvira.shipper.utils.LssUserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Before
    public void setUp() {
        // Runs before every test; the base address it returns is not used here.
        TestServer.url();
    }

    @Test
    public void publishedOrderIsListedAndOpensItsGoodsSource() throws Exception {
        LSSLogin login = TestServer.login();
        // The remarks given here come back after the service label in tv_beizhu, giving "需要装卸 轻放".
        JsonObject o = TestServer.publish(login.getResult().getToken(), "{remarks:'轻放'}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The list loads in the background, so the count is polled rather than read once; one row
        // means this order is the only one listed.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        // The route joins the loading and unloading area names with an arrow.
        assertEquals("河南省郑州市中原区 → 山东省济南市历下区", text(row, R.id.tv_route));
        row.performClick();

        // started asserts that the next started activity is the detail class and returns its
        // intent, so the detail is built from exactly what the row sent.
        Intent intent = started(main, LssHuoYuanXiangQingActivity.class);
        // The row passes the order id inside a "data" bundle, not as a top-level extra.
        assertEquals(o.get("id").getAsString(), intent.getBundleExtra("data").getString("id"));
        Activity detail = Robolectric.buildActivity(LssHuoYuanXiangQingActivity.class, intent).setup().get();
        assertEquals("河南省郑州市中原区", text(detail, R.id.tv_shifadi));
        assertEquals("山东省济南市历下区", text(detail, R.id.tv_mudidi));
        assertEquals("焦炭", text(detail, R.id.tv_huowuxinxi));
        assertEquals("200.0元", text(detail, R.id.tv_qiwangyunfei));
        assertEquals("高栏 9.6米", text(detail, R.id.tv_xuqiucheliang));
        assertEquals("2030-01-10", text(detail, R.id.tv_zhuanghuoshijian));
        assertEquals("需要装卸 轻放", text(detail, R.id.tv_beizhu));
        // Shipper and company come out masked, as they do in detailShowsWhatItsFlagsAllow when the
        // show flags are not 1.
        assertEquals("*货主", text(detail, R.id.tv_huowu));
        assertEquals("**公司", text(detail, R.id.tv_chexing));
        assertEquals("交易0笔", text(detail, R.id.tv_jiaoyijipingjialiang));
    }

    @Test
    public void onlyOpenUntakenOwnGoodsAreListedAndRefreshedOnResume() throws Exception {
        // This first login's shipper owns an order that must not appear for the shipper who logs
        // in next.
        TestServer.publish(TestServer.login().getResult().getToken(), "{}");   // another shipper's
        // This later login is the shipper the screen lists for, and its token is used for all the
        // following calls.
        String token = TestServer.login().getResult().getToken();
        String open = TestServer.publish(token, "{}").get("id").getAsString();
        String closed = TestServer.publish(token, "{}").get("id").getAsString();
        TestServer.call("PUT", "ntocc/tmsOrder/closeOrder", "{\"orderId\":\"" + closed + "\"}", token);
        TestServer.publish(token, "{appointDriverId:'2001'}");   // taken: published with a driver, so it has a waybill
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.recyclerView);
        // Of this shipper's three orders, only the one that is neither closed nor taken should be
        // listed.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Bundle b = shadowOf(c.get()).getNextStartedActivity().getBundleExtra("data");
        assertEquals(open, b.getString("id"));
        // The row's bundle also carries the trade count text; this shipper already has one order
        // taken by a driver.
        assertEquals("交易1笔", b.getString("jiaoyiliang"));

        // a driver takes it: gone after the next resume
        TestServer.call("POST", "ntocc/tmsTransportNote/appoint", "{\"orderId\":\"" + open + "\",\"driverId\":\"2002\"}", token);
        // The list reloads on resume, so pause then resume picks up the new waybill and drops the
        // taken order.
        c.pause().resume();
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());

        // a refused token: its message is shown
        new LssUserUtil(RuntimeEnvironment.getApplication())
                .putUser(new Gson().fromJson("{result:{token:'bad'}}", LSSLogin.class));
        c.pause().resume();
        expectToast("Token失效，请重新登录");
    }

    /**
     * The operation button toggles a menu; each entry must open its own screen and hide the menu
     * again.
     */
    @Test
    public void operationMenuOpensItsScreens() throws Exception {
        TestServer.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = main.findViewById(R.id.ll_operation);
        int[] entries = {R.id.ll_changfa, R.id.ll_changyong, R.id.iv_fahuo};
        Class<?>[] screens = {LssMyChangYongXianLuActivity.class, LssMyChangYongSiJiActivity.class,
                LssMyFaBuPiLiangHuoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The menu is reopened on every pass because each entry closes it (checked at the end
            // of the loop).
            click(main.findViewById(R.id.iv_operation));
            assertEquals(View.VISIBLE, menu.getVisibility());
            click(main.findViewById(entries[i]));
            started(main, screens[i]);
            assertEquals(View.GONE, menu.getVisibility());
        }
    }

    /**
     * Builds the detail screen straight from a hand-made "data" bundle, skipping the list, so each
     * flag can be set directly.
     */
    private static Activity detail(Bundle b) {
        return Robolectric.buildActivity(LssHuoYuanXiangQingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LssHuoYuanXiangQingActivity.class).putExtra("data", b))
                .setup().get();
    }

    @Test
    public void detailShowsWhatItsFlagsAllow() {
        Bundle b = new Bundle();
        b.putString("shipperName", "张三");
        b.putString("companyName", "郑州物流");
        b.putString("phone", "13900000001");
        b.putString("loadingDate", "2030-05-01");
        b.putString("unloadingData", "2030-05-03");
        // shown is a copy with all three show flags set to 1, while b keeps no flags, so the two
        // runs differ only in the flags set afterwards.
        Bundle shown = new Bundle(b);
        shown.putInt("isShowName", 1);
        shown.putInt("isShowCompany", 1);
        shown.putInt("isShowPhone", 1);
        Activity a = detail(shown);
        assertEquals("张三", text(a, R.id.tv_huowu));
        assertEquals("郑州物流", text(a, R.id.tv_chexing));
        assertEquals("2030-05-01", text(a, R.id.tv_zhuanghuoshijian));
        assertEquals("2030-05-03", text(a, R.id.tv_xiehuoshijian));
        // With isShowPhone set to 1, the phone icon opens the dialer for the bundle's phone
        // number.
        click(a.findViewById(R.id.im_dianhua));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // flags other than 1 mask the shipper and refuse the call; a long order has no dates
        b.putInt("isShowName", 2);
        // A long-term order replaces both the loading and the unloading date texts with "长期货源".
        b.putInt("isLongOrder", 1);
        a = detail(b);
        assertEquals("*货主", text(a, R.id.tv_huowu));
        assertEquals("**公司", text(a, R.id.tv_chexing));
        assertEquals("长期货源", text(a, R.id.tv_zhuanghuoshijian));
        assertEquals("长期货源", text(a, R.id.tv_xiehuoshijian));
        click(a.findViewById(R.id.im_dianhua));
        // With no phone flag of 1, nothing is started and a toast explains the refusal.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("货主未开放拨打权限", ShadowToast.getTextOfLatestToast());

        // Help and agreement both open LssZhuCeXieYiActivity and differ only in the title passed
        // in its "Message" bundle.
        int[] rows = {R.id.rl_bangzhu, R.id.rl_xieyi};
        String[] titles = {"使用帮助", "运输协议"};
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(rows[i]));
            assertEquals(titles[i], started(a, LssZhuCeXieYiActivity.class).getBundleExtra("Message").getString("title"));
        }
        click(a.findViewById(R.id.img_back));
        assertTrue(a.isFinishing());
    }

    /**
     * Each screen is built with no extras, and its tv_title must match; two screens are expected
     * to have an empty title.
     */
    @Test
    public void everyNamedOnlyScreenOpensWithItsTitle() {
        Object[][] screens = {{LssMyGeRenRenZhengActivity.class, "个人认证"}, {LssMySettingActivity.class, "设置"},
                {LssMyQianBaoActivity.class, "我的钱包"}, {LssMyYiJianFanKuiActivity.class, "意见反馈"},
                {LssMyFaPiaoActivity.class, "发票管理"}, {LssMyBaoDanActivity.class, "我的保单"},
                {LssMyChangYongXianLuActivity.class, "常发线路"}, {LssMyChangYongSiJiActivity.class, "常用司机"},
                {LssMyDangAnActivity.class, "我的档案"}, {LssMyNoticeActivity.class, "消息通知"},
                {LssMyGongSiXinXiActivity.class, "公司信息"}, {TouBaoActivity.class, "投保"},
                {FaQiXieYiActivity.class, "发起协议"}, {BuChongXieYiActivity.class, "补充协议"},
                {QuXiaoActivity.class, "取消运单"}, {ZhuangHuoActivity.class, "装货"}, {XieHuoActivity.class, "卸货"},
                {HuiDanShangChuanActivity.class, "上传回单"}, {TuiKouDingJinActivity.class, "定金退扣"},
                {HuiDanShangChuanQueRenActivity.class, "确认回单"}, {XieHuoQueRenActivity.class, "卸货确认"},
                {ZhuangHuoQueRenActivity.class, "装货确认"}, {ZhiFuActivity.class, "申请运费"},
                {CommentActivity.class, "评价司机"}, {LssMyYongHuPingJiaActivity.class, "用户评价"},
                {LssMyYouKaActivity.class, ""}, {LssMyZaiXianKeFuActivity.class, ""}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            // The class simple name is the assertion message, so a failure names the screen whose
            // title differs.
            assertEquals(((Class<?>) s[0]).getSimpleName(), s[1], text(a, R.id.tv_title));
        }
        // This screen's back button has its own id, so it is checked separately from the title
        // loop.
        Activity pingJia = Robolectric.buildActivity(LssMyYongHuPingJiaActivity.class).setup().get();
        click(pingJia.findViewById(R.id.img_pjbackfbl));
        assertTrue(pingJia.isFinishing());
    }
}
