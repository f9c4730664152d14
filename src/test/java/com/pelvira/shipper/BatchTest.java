/*
 * Robolectric tests of the batch-order screens against the test server: orders are published by
 * direct calls with the login token, then the list activity, its row buttons and menu, the
 * driver-assignment screen, the detail screen and the waybill screen are driven and their text,
 * started intents, toasts and server records checked. Results arrive asynchronously, so tests wait
 * with TestServer.await. Some tests replace the RxJava IO scheduler to decide when requests are
 * answered and restore it in a finally block, so later tests see the normal scheduler.
 */
package com.pelvira.shipper;

import static com.pelvira.shipper.TestServer.click;
import static com.pelvira.shipper.TestServer.expectToast;
import static com.pelvira.shipper.TestServer.row;
import static com.pelvira.shipper.TestServer.started;
import static com.pelvira.shipper.TestServer.text;
import static com.pelvira.shipper.TestServer.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvira.shipper.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvira.shipper.ui.activity.*;
import com.pelvira.shipper.ui.fragment.LssMyPiLiangHuoGuanLiFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BatchTest {
    /**
     * Token of the user logged in before each test, used for every direct server call.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        token = TestServer.login().getResult().getToken();
    }

    /** Publishes an order of these goods, by quantity at 80.5 a ton with no vehicle asked for; answers it as stored. */
    private JsonObject publish(String goods) throws Exception {
        // The unitPrice of 12.345 is what the detail test expects to see as 12.35, and the empty
        // carType leads to the detail's no-vehicle text.
        return TestServer.publish(token, "{goodsName:'" + goods + "',unitPrice:'12.345',transportationModeId:'0',"
                + "transportationUnitPrice:'80.5',carType:'',occupyConductor:''}");
    }

    /** The batch list once it shows count rows and no refresh is running (one runs on every resume). */
    private static RecyclerView shown(Activity a, int count) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // Waiting also for the refresh to end keeps a resume-triggered reload from replacing the
        // rows during the assertions.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && !refresh.isRefreshing());
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void listShowsTenLoadsTheRestAndClosesAnOrder() throws Exception {
        // Twelve orders make a full first page of 10 and a second page of 2.
        for (int i = 1; i <= 12; i++) publish("货物" + i);
        Activity a = Robolectric.buildActivity(LssMyPiLiangHuoGuanLiActivity.class).setup().get();
        RecyclerView list = shown(a, 10);
        // from here requests are answered on the main thread: once idle() returns, the log holds every one the list made
        String log = TestServer.server().log();
        // Replacing the IO scheduler with immediate runs each request on the thread that
        // subscribes, so page loads finish before control returns.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            // Row 0 holds the last order published, so the list shows the newest first.
            assertEquals("货物: 货物12", text(row(list, 0), R.id.tv_goods));
            assertEquals("河南省郑州市中原区 → 山东省济南市历下区", text(row(list, 0), R.id.tv_route));
            // Reaching row 9, the last of the first page, is what makes the list fetch the next
            // page; the wait then expects all 12 rows.
            row(list, 9);
            TestServer.await(() -> list.getAdapter().getItemCount() == 12);
            assertEquals("货物: 货物1", text(row(list, 11), R.id.tv_goods));
            // Draining the main looper lets any queued follow-up request run before the log is
            // read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally so a failed assertion cannot leave the immediate scheduler in
            // place for other tests.
            RxJavaHooks.setOnIOScheduler(null);
        }
        // Counts list requests made after the snapshot: splitting on the request text gives one
        // more piece than there are requests, so one request gives 2 pieces and a count of 1. Page
        // 2 held only 2 rows, fewer than 10, so no page 3 may be asked for.
        assertEquals("page 2 only: a short page ends load more", 1,
                TestServer.server().log().substring(log.length()).split("GET ntocc/tmsOrder/list ").length - 1);

        // Closing updates the server, and the re-bound row 0 shows the new status once the list
        // reloads.
        row(list, 0).findViewById(R.id.ll_close).performClick();
        expectToast("关闭成功");
        TestServer.await(() -> text(row(list, 0), R.id.tv_status).equals("已关闭"));
        assertEquals("已关闭", text(row(list, 0), R.id.tv_status));

        // A second close of the same order must not succeed; the toast reports it as already
        // closed.
        row(list, 0).findViewById(R.id.ll_close).performClick();
        expectToast("该订单已关闭");
    }

    @Test
    public void rowsButtonsMenuAndResumeRefresh() throws Exception {
        // The stored order's id is checked against every intent the row and its buttons start.
        String id = publish("钢材").get("id").getAsString();
        ActivityController<LssMyPiLiangHuoGuanLiActivity> c = Robolectric.buildActivity(LssMyPiLiangHuoGuanLiActivity.class).setup();
        Activity a = c.get();
        RecyclerView list = shown(a, 1);

        // Each row action opens a different screen with the id in the "data" bundle; the
        // driver-assignment screen takes it under "orderId" instead of "id".
        row(list, 0).performClick();
        assertEquals(id, started(a, BatchDetailActivity.class).getBundleExtra("data").getString("id"));
        row(list, 0).findViewById(R.id.ll_edit).performClick();
        assertEquals(id, started(a, EditBatchActivity.class).getBundleExtra("data").getString("id"));
        row(list, 0).findViewById(R.id.ll_send_order).performClick();
        assertEquals(id, started(a, ZhiDingSiJiActivity.class).getBundleExtra("data").getString("orderId"));
        row(list, 0).findViewById(R.id.ll_again).performClick();
        assertEquals(id, started(a, AgainBatchActivity.class).getBundleExtra("data").getString("id"));

        // The operation menu opens from its icon and is hidden again once an entry is chosen.
        View menu = a.findViewById(R.id.ll_operation);
        click(a, R.id.iv_operation);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(a, R.id.ll_changyong);
        started(a, LssMyChangYongSiJiActivity.class);
        assertEquals(View.GONE, menu.getVisibility());

        // An order published after the list loaded appears only because pause then resume
        // refreshes the list.
        publish("焦炭");
        c.pause().resume();
        shown(a, 2);
        assertEquals("货物: 焦炭", text(row(list, 0), R.id.tv_goods));
    }

    @Test
    public void refreshAnsweringFirstBuildsTheListAndAFailedCloseEndsItsDialog() throws Exception {
        publish("铁矿");
        // The first page's raw answer is fetched directly so it can be handed to the fragment as
        // if the list's own request had returned it.
        String page = TestServer.call("GET", "ntocc/tmsOrder/list?pageNo=1&pageSize=10", null, token);
        // The test scheduler queues work until it is advanced, which never happens here, so the
        // fragment's own requests stay pending.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.test());   // the list's own requests stay unanswered
        LssMyPiLiangHuoGuanLiActivity a;
        try {
            // The list is built only from the page passed to refresh, since the activity's own
            // requests never complete.
            a = Robolectric.buildActivity(LssMyPiLiangHuoGuanLiActivity.class).setup().get();
            ((LssMyPiLiangHuoGuanLiFragment) a.getSupportFragmentManager().getFragments().get(0)).refresh(page);
        } finally {
            // Restored in finally so the queued test scheduler does not leak into later tests.
            RxJavaHooks.setOnIOScheduler(null);
        }
        RecyclerView list = shown(a, 1);
        assertEquals("货物: 铁矿", text(row(list, 0), R.id.tv_goods));

        StubServer s = TestServer.server();
        // route returns the handler it replaces; it is put back in finally so later tests see the
        // normal close answer.
        StubServer.Handler close = s.route("PUT", "ntocc/tmsOrder/closeOrder", q -> StubServer.envelope(false, 404, "接口不存在", null));
        try {
            row(list, 0).findViewById(R.id.ll_close).performClick();
            // For this failed envelope the screen shows its generic network toast, not the
            // envelope's message, and the loading dialog must be closed.
            expectToast("网络异常，请稍后重试");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            s.route("PUT", "ntocc/tmsOrder/closeOrder", close);
        }
    }

    @Test
    public void assignedDriverIsListedInTheDetail() throws Exception {
        // The assignment screen lists drivers as name, phone and plate in one string; choosing
        // item 0 assigns that driver and finishes the screen.
        String id = publish("原煤").get("id").getAsString();
        ZhiDingSiJiActivity pick = Robolectric.buildActivity(ZhiDingSiJiActivity.class, with(ZhiDingSiJiActivity.class, "orderId", id)).setup().get();
        ListView drivers = pick.findViewById(R.id.list);
        TestServer.await(() -> drivers.getAdapter() != null);
        assertEquals("指定司机", text(pick, R.id.tv_title));
        assertEquals("张建国  13800000001  豫A12345", drivers.getAdapter().getItem(0));
        drivers.performItemClick(null, 0, 0);
        TestServer.await(pick::isFinishing);
        assertEquals("指定司机成功", ShadowToast.getTextOfLatestToast());

        // The detail is opened for the same order so the waybill created by the assignment appears
        // in its list.
        Activity d = Robolectric.buildActivity(BatchDetailActivity.class, with(BatchDetailActivity.class, "id", id)).setup().get();
        RecyclerView list = d.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals("批量货详情", text(d.getWindow().getDecorView(), R.id.tv_title));
        View top = d.getWindow().getDecorView();
        assertEquals("河南省郑州市中原区", text(top, R.id.startaddress));
        assertEquals("泉城路8号", text(top, R.id.endstreet));
        assertEquals("装货人:    赵装\n电话：13900000001", text(top, R.id.zhuanghuoren));
        assertEquals("货  单  号:    HD" + id, text(top, R.id.tv_ordernum));
        assertEquals("货物重量:    10~30吨", text(top, R.id.tv_goods_num));
        assertEquals("货物单价:    12.35元/吨", text(top, R.id.tv_goods_price));
        assertEquals("配载方式:    按数量", text(top, R.id.tv_loading_way));
        assertEquals("运费单价:    80.5元/吨", text(top, R.id.tv_price));
        assertEquals("服务要求:    需要装卸", text(top, R.id.tv_fuwuyaoqiu));
        // Each date is followed directly by its time slot, with no space between them.
        assertEquals("2030-01-1006:00-12:00 至 2030-01-1512:00-18:00", text(top, R.id.time));
        assertEquals("车型车长:    未指定车型车长", text(top, R.id.tv_car_info));
        assertEquals("暂无备注", text(top, R.id.tv_remark));

        // One assignment gives exactly one waybill row.
        assertEquals(1, list.getAdapter().getItemCount());
        View r = row(list, 0);
        assertEquals("司机: 张建国", text(r, R.id.tv_driver_name));
        assertEquals("车牌: 豫A12345", text(r, R.id.tv_vehicle));
        assertEquals("货物重量: 10~30", text(r, R.id.tv_weight));
        String waybill;
        StubServer s = TestServer.server();
        // The waybill list is read while holding the server's monitor so it is not read
        // mid-update; its last entry is the one the assignment above created.
        synchronized (s) {
            waybill = s.waybills.get(s.waybills.size() - 1).get("id").getAsString();
        }
        // Tapping the row opens the waybill screen with the waybill id, not the order id, under
        // "orderId".
        r.performClick();
        Intent open = started(d, OrderInfoActivity.class);
        assertEquals(waybill, open.getBundleExtra("data").getString("orderId"));
        Activity info = Robolectric.buildActivity(OrderInfoActivity.class, open).setup().get();
        // The waybill number appears as "YD" followed by the id once the screen has loaded it.
        TestServer.await(() -> text(info.getWindow().getDecorView(), R.id.yundanhao).contains("YD"));
        assertEquals("运单号：YD" + waybill, text(info.getWindow().getDecorView(), R.id.yundanhao));
        // The phone icon starts ACTION_DIAL with the driver's number, which only opens the dialer.
        r.findViewById(R.id.im_dianhua).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getData().toString());
        // The more menu opens from img_action, and its entry starts the re-publish screen with the
        // order id.
        click(d, R.id.img_action);
        assertEquals(View.VISIBLE, d.findViewById(R.id.morecardview).getVisibility());
        click(d, R.id.ll_anotherorder);
        assertEquals(id, started(d, AgainBatchActivity.class).getBundleExtra("data").getString("id"));
    }

    @Test
    public void assignmentRulesAndFailures() throws Exception {
        String id = publish("焦炭").get("id").getAsString();
        // Assigns a driver by a direct call, so the waybill exists before any screen is opened.
        TestServer.call("POST", "ntocc/tmsTransportNote/appoint", "{\"orderId\":\"" + id + "\",\"driverId\":\"2001\"}", token);
        StubServer s = TestServer.server();
        JsonObject waybill;
        synchronized (s) {
            waybill = s.waybills.get(s.waybills.size() - 1);
        }
        assertEquals(id, waybill.get("orderId").getAsString());

        // from the waybill detail: the waybill's driver changes, no new waybill
        int count = s.waybills.size();
        // The same JsonObject read above is checked afterwards, so changing the driver updates
        // that waybill record rather than adding one; the count stays the same.
        assertEquals("更换司机成功", pick(waybill.get("id").getAsString(), 1));
        assertEquals("李卫东", waybill.get("appointDriver").getAsString());
        assertEquals(count, s.waybills.size());

        // Once the order is closed, assignment is refused, and an unknown id is refused with its
        // own message.
        TestServer.call("PUT", "ntocc/tmsOrder/closeOrder", "{\"orderId\":\"" + id + "\"}", token);
        assertEquals("该订单已关闭", pick(id, 0));
        assertEquals("订单不存在", pick("nope", 0));

        // An unknown id on the detail screen gives a toast and leaves the waybill list without an
        // adapter.
        Activity d = Robolectric.buildActivity(BatchDetailActivity.class, with(BatchDetailActivity.class, "id", "nope")).setup().get();
        expectToast("订单不存在");
        assertTrue(((RecyclerView) d.findViewById(R.id.recyclerView)).getAdapter() == null);
    }

    /** Chooses the driver at the position on the assignment screen for the id; answers the toast. */
    private static String pick(String orderId, int position) throws Exception {
        ZhiDingSiJiActivity a = Robolectric.buildActivity(ZhiDingSiJiActivity.class, with(ZhiDingSiJiActivity.class, "orderId", orderId)).setup().get();
        ListView drivers = a.findViewById(R.id.list);
        TestServer.await(() -> drivers.getAdapter() != null);
        // Clearing the toast first means the wait below ends only on the toast caused by this
        // click.
        ShadowToast.reset();
        // The click passes no view and uses the position as the item id.
        drivers.performItemClick(null, position, position);
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
