/*
 * Exercises the shipper's waybill screens against the shared local server: the list tab, the
 * filter screen, the waybill detail with its operation buttons, and the document viewers. Each
 * test registers a fresh shipper and publishes orders through the server's API. It then edits the
 * waybill the server created, under the server's lock, to put it in the state under test. Detail
 * screens are opened with the order id in a data bundle and checked once the fetch has filled
 * them. Taps are checked by the screen they start and the data bundle that screen receives.
 */
package com.pelvira.shipper;

import static com.pelvira.shipper.TestServer.click;
import static com.pelvira.shipper.TestServer.row;
import static com.pelvira.shipper.TestServer.started;
import static com.pelvira.shipper.TestServer.text;
import static com.pelvira.shipper.TestServer.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvira.shipper.bean.OrderInfo;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.server.StubServer;
import com.pelvira.shipper.ui.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class WaybillTest {
    /**
     * The field initializer runs for each test instance and starts the server on its first use in
     * the run. The tests read and change its waybills list directly.
     */
    private final StubServer s = TestServer.server();
    private LSSLogin login;

    @Before
    public void setUp() throws Exception {
        // Registers a new shipper for each test and stores it as the app's user, so later screens
        // find a logged-in user and API calls have a token.
        login = TestServer.login();
    }

    /** A waybill of a new order, made by the server for driver 2002, in a state with the fields later steps set (JSON). */
    private String waybill(int state, String fields) throws Exception {
        return waybill("2002", state, fields);
    }

    private String waybill(String driver, int state, String fields) throws Exception {
        // The driver id goes into the published order. The new waybill is then taken as the last
        // element of the server's waybills list.
        TestServer.publish(login.getResult().getToken(), "{appointDriverId:'" + driver + "'}");
        // Locks the server object, the same monitor publish takes when reading orders, so the edit
        // doesn't interleave with other code holding it.
        synchronized (s) {
            JsonObject w = s.waybills.get(s.waybills.size() - 1);
            w.addProperty("waybillStatus", state);
            // Extra fields are merged over the stored waybill and overwrite keys already there.
            // This lets a test set protocolState, insuranceUrl and similar fields without going
            // through the app.
            new Gson().fromJson(fields, JsonObject.class).entrySet().forEach(e -> w.add(e.getKey(), e.getValue()));
            return w.get("id").getAsString();
        }
    }

    private static OrderInfoActivity detail(String id) throws Exception {
        OrderInfoActivity a = Robolectric.buildActivity(OrderInfoActivity.class, with(OrderInfoActivity.class, "orderId", id)).setup().get();
        // The waybill number only shows once the fetch has answered, so its prefix is the sign
        // that the detail is filled.
        TestServer.await(() -> text(a, R.id.yundanhao).contains("YD"));
        return a;
    }

    /** The operation buttons, their names joined by "," ("" when the screen set none). */
    private static String ops(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rvbtn);
        StringBuilder b = new StringBuilder();
        // Stops at once if the screen set no adapter, which yields an empty string. Each row goes
        // through row() because RecyclerView only binds the views it has laid out.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++)
            b.append(b.length() > 0 ? "," : "").append(((Button) row(rv, i)).getText());
        return b.toString();
    }

    /**
     * Clicks, asserts which screen was started next, and returns the data bundle that screen was
     * given.
     */
    private static Bundle tap(Activity a, View v, Class<?> opened) {
        click(v);
        return started(a, opened).getBundleExtra("data");
    }

    @Test
    public void assignedWaybillIsListedAndItsDetailLeadsToAgreementAndCancel() throws Exception {
        // The order is published without a driver, and driver 2001 is then appointed through the
        // API. That is the data the list row and the detail's driver block are checked against.
        String orderId = TestServer.publish(login.getResult().getToken(), "{}").get("id").getAsString();
        TestServer.call("POST", "ntocc/tmsTransportNote/appoint", "{\"orderId\":\"" + orderId + "\",\"driverId\":\"2001\"}",
                login.getResult().getToken());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_yundan));
        // The waybill list is in the fragment tagged tab1, which exists once its tab has been
        // clicked.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("郑州市 → 济南市", text(row, R.id.tv_route));
        assertEquals("司机：张建国  13800000001  豫A12345", text(row, R.id.tv_driver));
        String id = tap(main, row, OrderInfoActivity.class).getString("orderId");

        OrderInfoActivity a = detail(id);
        assertEquals("未处理", text(a, R.id.tv_title));
        assertEquals("运单号：YD" + id, text(a, R.id.yundanhao));
        assertEquals("郑州市", text(a, R.id.startaddress));
        assertEquals("山东省济南市历下区泉城路8号", text(a, R.id.endstreet));
        assertEquals("货物信息：煤炭及制品      焦炭      10.0 ~ 30.0吨", text(a, R.id.huowuxinxi));
        assertEquals(View.VISIBLE, a.findViewById(R.id.selectdriver).getVisibility());
        assertEquals("张建国", text(a, R.id.dname));
        assertEquals("豫A12345", text(a, R.id.dcarnum));
        assertEquals("协议状态：等待货主发起", text(a, R.id.xieyizhuangtai));
        // At state 0 with a driver set, the first button is the agreement operation tapped next.
        assertEquals("发起协议,指定车辆,装货", ops(a));

        Bundle b = tap(a, row(a.findViewById(R.id.rvbtn), 0), FaQiXieYiActivity.class);
        assertEquals(id, b.getString("orderId"));
        assertEquals("郑州市", b.getString("addressNameStart"));
        assertEquals("13800000001", b.getString("appointDriverPhone"));
        // The unit price passed is the order's transportationUnitPrice of 100, sent as a double.
        assertEquals(100.0, b.getDouble("univalentShould"), 0);

        // The more icon opens the cancel card. Tapping cancel must open the cancel screen and hide
        // the card again.
        click(a.findViewById(R.id.img_more));
        assertEquals(View.VISIBLE, a.findViewById(R.id.canclecardview).getVisibility());
        b = tap(a, a.findViewById(R.id.cancle_ll), QuXiaoActivity.class);
        assertEquals(id, b.getString("orderId"));
        assertEquals("0", b.getString("depositProcessingType"));
        assertEquals(View.GONE, a.findViewById(R.id.canclecardview).getVisibility());
    }

    @Test
    public void listShowsTheSubTabsStatesAndWhatTheFilterKeeps() throws Exception {
        // Two waybills are in state 0, one of them insured and with driver 2003, and one is in
        // state 1. The default sub-tab shows the two in state 0.
        waybill(0, "{}");
        String moving = waybill(1, "{}");
        String insured = waybill("2003", 0, "{insuranceUrl:'http://x/p.pdf'}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_yundan));
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        click(tab.findViewById(R.id.tv_transporting));
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("运输中", text(row, R.id.tv_status));
        assertEquals(moving, tap(main, row, OrderInfoActivity.class).getString("orderId"));

        // on 未处理: the driver's phone with the last week keeps one, another phone none, 已投保 the insured one, another
        // driver's fleet none, its driver's fleet it (the counts alternate, so each wait ends on its own answer)
        click(tab.findViewById(R.id.tv_unhandle));
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Each row is phone, insured flag and fleet name, and kept gives the count expected after
        // that filter.
        String[][] filters = {{"13800000002", "0", ""}, {"13900000000", "", ""}, {"", "1", ""}, {"", "", "一队"}, {"", "", "三队"}};
        int[] kept = {1, 0, 1, 0, 1};
        for (int f = 0; f < filters.length; f++) {
            click(tab.findViewById(R.id.tv_filter));
            ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(SelectOrderActivity.class.getName(), asked.intent.getComponent().getClassName());
            SelectOrderActivity filter = Robolectric.buildActivity(SelectOrderActivity.class, asked.intent).setup().get();
            ((EditText) filter.findViewById(R.id.et_phone)).setText(filters[f][0]);
            ((EditText) filter.findViewById(R.id.et_chedui)).setText(filters[f][2]);
            // The last-week button sets a range. On the first pass a later end date is picked,
            // which must clear the button's selection and come back as endDate.
            click(filter.findViewById(R.id.btn_oneweek));
            if (f == 0) {
                click(filter.findViewById(R.id.tv_end));
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                // DatePicker months count from zero, so 11 is December, which gives the end date
                // asserted below.
                picker.updateDate(2099, 11, 31);
                click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
                assertFalse(filter.findViewById(R.id.btn_oneweek).isSelected());
            }
            if (filters[f][1].equals("1")) click(filter.findViewById(R.id.btn_insure_insured));
            click(filter.findViewById(R.id.tv_confrim));
            Intent result = shadowOf(filter).getResultIntent();
            // insureState is only in the result when the insured button was chosen; otherwise it
            // is absent and getStringExtra returns null.
            assertEquals(filters[f][1].equals("1") ? "1" : null, result.getStringExtra("insureState"));
            if (f == 0) assertEquals("2099-12-31", result.getStringExtra("endDate"));
            // The filter screen was built by hand, so its result is delivered to the main screen
            // by hand, with the original request intent.
            shadowOf(main).receiveResult(asked.intent, shadowOf(filter).getResultCode(), result);
            int want = kept[f];
            TestServer.await(() -> list.getAdapter().getItemCount() == want);
            assertEquals(want, list.getAdapter().getItemCount());
        }
        // After the last filter, the one row kept is the insured waybill.
        assertEquals(insured, tap(main, row(list, 0), OrderInfoActivity.class)
                .getString("orderId"));
    }

    @Test
    public void detailFollowsTheWaybillsStateForInsuranceAgreementAndOperations() throws Exception {
        // state 0: agreement row hidden, insurable, cancel popup offered
        OrderInfoActivity a = detail(waybill(0, "{}"));
        // Each block creates a new waybill in a given state with extra fields and opens a fresh
        // detail screen for it.
        assertEquals(View.GONE, a.findViewById(R.id.buchongxieyi).getVisibility());
        assertEquals("点击投保", text(a, R.id.tv_hwbx));
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_more).getVisibility());

        // state 1, agreement sent: supplement; no cancel
        String id = waybill(1, "{protocolState:1}");
        a = detail(id);
        assertEquals("协议状态：等待司机确认", text(a, R.id.xieyizhuangtai));
        assertEquals("补充协议", text(a, R.id.tv_faqiorbuchongxieyi));
        assertEquals(id, tap(a, a.findViewById(R.id.buchongxieyi), BuChongXieYiActivity.class).getString("orderId"));
        assertEquals(View.GONE, a.findViewById(R.id.img_more).getVisibility());
        assertEquals("查看装货,装货确认,卸货", ops(a));
        click(a.findViewById(R.id.yunshuxieyi));
        // With protocolState 1 the agreement row only shows a toast instead of opening anything.
        assertEquals("双方签订协议后可查看", ShadowToast.getTextOfLatestToast());

        // unloaded: too late to insure
        a = detail(waybill(1, "{isUnload:1}"));
        assertEquals("发起协议", text(a, R.id.tv_faqiorbuchongxieyi));
        assertEquals("未投保", text(a, R.id.tv_hwbx));
        click(a.findViewById(R.id.huowubaoxian));
        assertEquals("运输已完成,超出投保时间", ShadowToast.getTextOfLatestToast());

        // a policy: viewed in the document viewer
        a = detail(waybill(2, "{insuranceUrl:'http://x/policy.pdf'}"));
        assertEquals("查看保单", text(a, R.id.tv_hwbx));
        // The viewer's intent is rebuilt from the bundle the tap passed, and the viewer is then
        // built to check its title.
        Intent pdf = new Intent(a, LssPDFActivity.class).putExtra("data", tap(a, a.findViewById(R.id.huowubaoxian), LssPDFActivity.class));
        assertEquals("http://x/policy.pdf", pdf.getBundleExtra("data").getString("jsonStr"));
        assertEquals("查看保单", text(Robolectric.buildActivity(LssPDFActivity.class, pdf).setup().get(), R.id.tv_title));

        // paid: fee state, deposit rule and the driver's rating; cancelled: nothing to do
        a = detail(waybill(4, "{}"));
        // The spaces around the fee state are part of the displayed text, so the assertion keeps
        // them.
        assertEquals(" 已付款  ", text(a, R.id.tv_yfstate));
        assertEquals("未收定金", text(a, R.id.dingjinmsg));
        assertEquals("查看回单,评价司机", ops(a));
        a = detail(waybill(6, "{}"));
        assertEquals("已取消", text(a, R.id.tv_title));
        assertEquals("", ops(a));
        click(a.findViewById(R.id.huowubaoxian));
        assertEquals("运单已取消或已关闭", ShadowToast.getTextOfLatestToast());

        // signed in the app: the agreement list, each agreement opening its document
        a = detail(waybill(3, "{protocolState:2,formType:1,earnestMoney:500,"
                + "electronicAgreementVo:[{name:'运输协议',url:'http://x/agreement.pdf'}]}"));
        // With the agreement signed in the app (formType 1), the agreement row opens the list of
        // electronic agreements. In the viewer test below, without formType, it opens the web
        // viewer.
        assertEquals("查看回单,确认回单,申请运费,定金退扣", ops(a));
        Intent list = new Intent(a, LssMyYunShuXieYiActivity.class).putExtra("data", tap(a, a.findViewById(R.id.yunshuxieyi), LssMyYunShuXieYiActivity.class));
        Activity agreements = Robolectric.buildActivity(LssMyYunShuXieYiActivity.class, list).setup().get();
        assertEquals("运输协议", text(agreements, R.id.tv_title));
        View row = row(agreements.findViewById(R.id.rv_xieyi), 0);
        assertEquals("运输协议", text(row, R.id.tv_name));
        assertEquals("http://x/agreement.pdf", tap(agreements, row, LssPDFActivity.class).getString("jsonStr"));
    }

    @Test
    public void refetchDropsOldOperationsAndMissingPartsAreToldNotCrashed() throws Exception {
        // cancelled elsewhere: on return the cancel icon and the old buttons are gone
        String id = waybill(0, "{}");
        // The controller is kept so the screen can be paused and resumed after the server-side
        // edit.
        ActivityController<OrderInfoActivity> c = Robolectric.buildActivity(OrderInfoActivity.class, with(OrderInfoActivity.class, "orderId", id)).setup();
        OrderInfoActivity a = c.get();
        TestServer.await(() -> ops(a).equals("发起协议,指定车辆,装货"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_more).getVisibility());
        synchronized (s) {
            // Cancels the stored waybill behind the screen's back. On resume the screen must fetch
            // again and rebuild its buttons, not add to them.
            s.waybills.get(s.waybills.size() - 1).addProperty("waybillStatus", 6);
        }
        c.pause().resume();
        TestServer.await(() -> text(a, R.id.tv_title).equals("已取消"));
        assertEquals("", ops(a));
        assertEquals(View.GONE, a.findViewById(R.id.img_more).getVisibility());

        // an answer without the order summary: 装货 still opens its screen
        OrderInfoActivity load = detail(waybill(0, "{}"));
        // Fetches the same detail the screen loads and removes orderInfo from its result. The
        // result is then passed to the screen's success callback, as if the server had answered
        // without it.
        JsonObject answer = new Gson().fromJson(TestServer.call("GET", "ntocc/tmsTransportNote/queryById?id="
                + load.getIntent().getBundleExtra("data").getString("orderId"), null, login.getResult().getToken()), JsonObject.class);
        answer.getAsJsonObject("result").remove("orderInfo");
        load.getOrderInfoSuccess(new Gson().fromJson(answer, OrderInfo.class));
        // The third button at state 0 is the load operation, and its screen receives its title in
        // the bundle.
        assertEquals("装货", tap(load, row(load.findViewById(R.id.rvbtn), 2), ZhuangHuoActivity.class).getString("title"));

        // the fetch failed: the more menu's entries say so
        OrderInfoActivity none = Robolectric.buildActivity(OrderInfoActivity.class, with(OrderInfoActivity.class, "orderId", "nope")).setup().get();
        TestServer.expectToast("运单不存在");
        for (int entry : new int[]{R.id.ll_anotherorder, R.id.ll_feedback}) {
            click(none, R.id.img_action);
            click(none, entry);
            assertEquals("获取订单信息失败", ShadowToast.getTextOfLatestToast());
            assertTrue(shadowOf(none).getNextStartedActivity() == null);
        }
    }

    @Test
    public void everyOperationOpensItsScreenWithTheWaybill() throws Exception {
        String[] names = {"发起协议", "指定车辆", "装货", "查看装货", "装货确认", "卸货", "查看卸货", "卸货确认", "上传回单",
                "查看回单", "确认回单", "申请运费", "定金退扣", "评价司机"};
        Class<?>[] screens = {FaQiXieYiActivity.class, ZhiDingSiJiActivity.class, ZhuangHuoActivity.class,
                ZhuangHuoActivity.class, ZhuangHuoQueRenActivity.class, XieHuoActivity.class, XieHuoActivity.class,
                XieHuoQueRenActivity.class, HuiDanShangChuanActivity.class, HuiDanShangChuanActivity.class,
                HuiDanShangChuanQueRenActivity.class, ZhiFuActivity.class, TuiKouDingJinActivity.class, CommentActivity.class};
        int n = 0;
        // Covers states 0 to 5 with a deposit set. Each button's name must be in names and open
        // the screen at the same index in screens, with the order id.
        for (int state = 0; state <= 5; state++) {
            String id = waybill(state, "{earnestMoney:500}");
            OrderInfoActivity a = detail(id);
            RecyclerView rv = a.findViewById(R.id.rvbtn);
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                Button op = (Button) row(rv, i);
                int k = java.util.Arrays.asList(names).indexOf(op.getText().toString());
                assertTrue(op.getText().toString(), k >= 0);
                assertEquals(id, tap(a, op, screens[k]).getString("orderId"));
                n++;
            }
        }
        // The total fixes how many buttons the six states show, so an added or missing button
        // fails here even if every button opens the right screen.
        assertEquals(17, n);
    }

    @Test
    public void viewersLoadTheirPagesFromTheServerTheSettingNames() throws Exception {
        // The track and agreement viewers build their addresses from the server setting. The track
        // page must show the plate, the load start time and a dash for the missing end.
        OrderInfoActivity a = detail(waybill(2, "{protocolState:2,loadingTime:'2030-01-10 08:00:00'}"));
        click(a.findViewById(R.id.guijiyunshu));
        String track = viewer(LssZhuCeXieYiActivity.class, started(a, LssZhuCeXieYiActivity.class), "运输轨迹", "/vehicleGPSWuche/index.html?vehicle=");
        assertTrue(track, track.contains("车辆：鲁B23456") && track.contains("开始：2030-01-10 08:00:00") && track.contains("结束：—"));
        click(a.findViewById(R.id.yunshuxieyi));
        String agreement = viewer(LssZhuCeXieYiActivity.class, started(a, LssZhuCeXieYiActivity.class), "运输协议", "/jeecg-boot/big/screen/agreement?agreementCode=ordinaryAgreement");
        assertTrue(agreement, agreement.contains("<h1>运输协议</h1>"));

        Bundle doc = new Bundle();
        doc.putString("title", "查看保单");
        // The document address is on another host and has a doubled slash. The viewer must load it
        // from the configured server while keeping the path, as the prefix check in viewer
        // asserts.
        doc.putString("jsonStr", "http://platform.example/jeecg-boot//big/screen/agreement?agreementCode=useHelp");
        assertTrue(viewer(LssPDFActivity.class, new Intent(a, LssPDFActivity.class).putExtra("data", doc), "查看保单", "/jeecg-boot//big/screen")
                .contains("<h1>使用帮助</h1>"));
        // Given an address on another host, the H5 viewer must also load from the configured
        // server.
        viewer(H5Activity.class, new Intent(a, H5Activity.class).putExtra("url", "http://203.0.113.10/vehicleGPSWuche/index.html"), "认证", "/vehicleGPSWuche/");
    }

    /** Opens the viewer; asserts its title and that it loads an address on the setting's server starting with path; answers that page. */
    private static String viewer(Class<? extends Activity> cls, Intent intent, String title, String path) throws Exception {
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        assertEquals(title, text(a, R.id.tv_title));
        // The WebView shadow records the last URL loaded. The page is then fetched over HTTP so
        // callers can check its content.
        String url = shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(TestServer.url() + path));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
