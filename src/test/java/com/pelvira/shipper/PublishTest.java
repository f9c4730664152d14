/*
 * Tests publishing an order through the real picker screens, editing and repeating orders,
 * publishing straight to a driver, and a failing dictionary request. The helpers open, pick and
 * back drive each picker: open taps the field and builds the picker from the for-result intent,
 * pick waits for a list row and clicks it, back checks the picker finished and returns its result
 * to the screen. open only peeks at the started intent, so back can still take it afterwards.
 * Stored orders are checked on the stub server through mine, which keeps the orders whose
 * shipperId is the logged-in user's id.
 */
package com.pelvira.shipper;

import static com.pelvira.shipper.TestServer.click;
import static com.pelvira.shipper.TestServer.text;
import static com.pelvira.shipper.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.server.StubServer;
import com.pelvira.shipper.ui.activity.AgainBatchActivity;
import com.pelvira.shipper.ui.activity.BatchDetailActivity;
import com.pelvira.shipper.ui.activity.ClassificationActivity;
import com.pelvira.shipper.ui.activity.EditBatchActivity;
import com.pelvira.shipper.ui.activity.LssCheXingCheChangActivity;
import com.pelvira.shipper.ui.activity.LssCitySelectActivity;
import com.pelvira.shipper.ui.activity.LssMyFaBuPiLiangHuoActivity;
import com.pelvira.shipper.ui.activity.SelectAddressActivity;
import com.pelvira.shipper.ui.activity.SelectOrderAgentUserActivity;
import com.pelvira.shipper.ui.activity.XuanZeSiJiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    LSSLogin login;

    @Before
    public void setUp() throws Exception {
        login = TestServer.login();
    }

    @Test
    public void publishThroughThePickersStoresTheOrder() throws Exception {
        LssMyFaBuPiLiangHuoActivity fabu = Robolectric.buildActivity(LssMyFaBuPiLiangHuoActivity.class).setup().get();
        TestServer.await(() -> text(fabu, R.id.start_timer).length() > 0);
        click(fabu, R.id.tv_xiadan);
        assertEquals("请补全装货地址", ShadowToast.getTextOfLatestToast());

        LssCitySelectActivity city = open(fabu, R.id.ll_zh, LssCitySelectActivity.class);
        // Index 0 at each level yields province, city and county, "河南省郑州市中原区", with area code
        // 410102.
        pick(city, R.id.au_sheng, 0);
        pick(city, R.id.au_shi, 0);
        pick(city, R.id.au_xian, 0);
        click(city, R.id.tv_queding);
        back(fabu, city);
        assertEquals("河南省郑州市中原区", text(fabu, R.id.address_start));
        type(fabu, R.id.street_start, "建设路1号");
        city = open(fabu, R.id.ll_xh, LssCitySelectActivity.class);
        // The loading area just chosen is already in the picker's history.
        assertEquals(1, ((AbsListView) city.findViewById(R.id.au_history)).getCount());
        // Stopping after the city gives a city-level unloading area, stored below with code
        // 370100.
        pick(city, R.id.au_sheng, 1);
        pick(city, R.id.au_shi, 0);
        click(city, R.id.tv_queding);
        back(fabu, city);
        assertEquals("山东省济南市", text(fabu, R.id.address_end));

        Activity goods = open(fabu, R.id.ll_hwmc, ClassificationActivity.class);
        // The first pick chooses a category and the second chooses the goods in it, giving 焦炭
        // under 煤炭及制品.
        pick(goods, R.id.list, 0);
        pick(goods, R.id.list, 1);
        back(fabu, goods);
        Activity car = open(fabu, R.id.ll_cxcc, LssCheXingCheChangActivity.class);
        pick(car, R.id.list, 1);
        pick(car, R.id.list, 2);
        back(fabu, car);
        Activity agent = open(fabu, R.id.ll_agent, SelectOrderAgentUserActivity.class);
        pick(agent, R.id.list, 0);
        back(fabu, agent);
        assertEquals("高栏 9.6米", text(fabu, R.id.chengxingchechang));

        // The date dialog exposes its date picker and time-slot picker through view tags; slot 2
        // shows as 12:00-18:00.
        click(fabu, R.id.end_timer);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.getWindow().getDecorView().findViewWithTag("date")).updateDate(2030, 0, 15);
        ((NumberPicker) dialog.getWindow().getDecorView().findViewWithTag("hours")).setValue(2);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2030-01-15  12:00-18:00", text(fabu, R.id.end_timer));
        type(fabu, R.id.huowushuliang_start, "10");
        type(fabu, R.id.huowushuliang_end, "30");
        type(fabu, R.id.checi_et, "2");
        type(fabu, R.id.et_unit_price, "100");
        type(fabu, R.id.et_goods_price, "50");
        ((android.view.ViewGroup) fabu.findViewById(R.id.taggroup)).getChildAt(0).performClick();
        // The estimate is 100 × 2 trips = 200.0, because the default mode prices by trips, not by
        // the 10 to 30 quantity.
        assertEquals("200.0", text(fabu, R.id.qiwangyunfei));
        click(fabu, R.id.tv_xiadan);
        // The screen finishes only after the server has accepted the order.
        TestServer.await(fabu::isFinishing);
        assertEquals("发单成功！", ShadowToast.getTextOfLatestToast());

        JsonObject o = mine().get(0);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String[] expected = {"loadingAreaId", "410102", "loadingName", "河南省郑州市中原区", "loadingAddress", "建设路1号",
                "unloadAreaId", "370100", "unloadName", "山东省济南市", "goodsName", "焦炭", "goodsType", "煤炭及制品",
                "loadingDate", today, "loadingTime", "00:00-06:00", "unloadingData", "2030-01-15",
                "unloadingTime", "12:00-18:00", "carTypeName", "高栏 9.6米", "orderAgentUserName", "赵经纪",
                "serviceRequire", "需要装卸", "goodsUntisName", "吨", "deliveryFreight", "200.0", "weightMax", "30", "demandTrainNumber", "2"};
        // The expected array holds key/value pairs; each key is also the assertion message, so a
        // failure names the field.
        for (int i = 0; i < expected.length; i += 2) assertEquals(expected[i], expected[i + 1], StubServer.str(o, expected[i]));

        // The address picker lists the loading address the order just stored, street included.
        Activity address = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        pick(address, R.id.list, 0);
        assertEquals("河南省郑州市中原区", shadowOf(address).getResultIntent().getStringExtra("addressName"));
        assertEquals("建设路1号", shadowOf(address).getResultIntent().getStringExtra("streetName"));
    }

    @Test
    public void editRepeatAndPublishWithADriver() throws Exception {
        // Publishes through the server with default fields, so the edit screen has a known street
        // and unloading time to load.
        String id = StubServer.str(TestServer.publish(login.getResult().getToken(), "{}"), "id");
        Bundle data = new Bundle();
        data.putString("id", id);

        EditBatchActivity edit = Robolectric.buildActivity(EditBatchActivity.class, new Intent().putExtra("data", data)).setup().get();
        TestServer.await(() -> text(edit, R.id.street_start).equals("建设路1号"));
        assertEquals("2030-01-15  12:00-18:00", text(edit, R.id.end_timer));
        type(edit, R.id.street_start, "人民路8号");
        // Editing updates the same order in place, so the shipper still has one order.
        click(edit, R.id.tv_xiadan);
        TestServer.await(edit::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, mine().size());
        assertEquals("人民路8号", StubServer.str(mine().get(0), "loadingAddress"));

        // Repeating creates a new order with a new id, copying the edited fields.
        AgainBatchActivity again = Robolectric.buildActivity(AgainBatchActivity.class, new Intent().putExtra("data", data)).setup().get();
        TestServer.await(() -> text(again, R.id.street_start).equals("人民路8号"));
        click(again, R.id.tv_xiadan);
        TestServer.await(again::isFinishing);
        assertEquals(2, mine().size());
        JsonObject copy = mine().get(1);
        assertTrue(!id.equals(StubServer.str(copy, "id")));
        assertEquals("人民路8号", StubServer.str(copy, "loadingAddress"));
        assertEquals("焦炭", StubServer.str(copy, "goodsName"));
        Activity detail = Robolectric.buildActivity(BatchDetailActivity.class, TestServer.with(BatchDetailActivity.class, "id",
                StubServer.str(copy, "id"))).setup().get();
        // The detail fills in after its request answers, and the currency sign marks that moment.
        TestServer.await(() -> text(detail, R.id.tv_qiwangyunfei).contains("￥"));
        assertEquals("期望运费:    ￥200.0", text(detail, R.id.tv_qiwangyunfei));
        assertEquals("货物总值:    ￥1500.0", text(detail, R.id.tv_goods_totalprice));

        LssMyFaBuPiLiangHuoActivity fabu = Robolectric.buildActivity(LssMyFaBuPiLiangHuoActivity.class).setup().get();
        // A new publish screen fills in from the shipper's latest order, so waiting for the edited
        // street shows it has loaded.
        TestServer.await(() -> text(fabu, R.id.street_start).equals("人民路8号"));
        click(fabu, R.id.end_timer);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        type(fabu, R.id.checi_et, "2");
        // Choosing a driver submits the order from the driver picker itself, which finishes once
        // the server accepts it.
        Activity driver = open(fabu, R.id.tv_zhidingsiji, XuanZeSiJiActivity.class);
        pick(driver, R.id.list, 1);
        TestServer.await(driver::isFinishing);
        back(fabu, driver);
        assertEquals("发单成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(fabu.isFinishing());
        JsonObject withDriver = mine().get(2);
        assertEquals("2002", StubServer.str(withDriver, "appointDriverId"));
        // Publishing with a driver also creates a waybill for the order that names the chosen
        // driver.
        JsonObject waybill = TestServer.server().waybills.stream()
                .filter(w -> StubServer.str(w, "orderId").equals(StubServer.str(withDriver, "id"))).findFirst().get();
        assertEquals("李卫东", StubServer.str(waybill, "appointDriver"));
    }

    @Test
    public void editAndRepeatRefuseQuantitiesTheyCannotReadAndKeepOnlyStoredServices() throws Exception {
        // by quantity; the order asks for service 12, which the dictionary doesn't list
        String id = StubServer.str(TestServer.publish(login.getResult().getToken(), "{transportationModeId:'0',serviceRequireId:'12,'}"), "id");
        Intent open = TestServer.with(EditBatchActivity.class, "id", id);
        EditBatchActivity edit = Robolectric.buildActivity(EditBatchActivity.class, open).setup().get();
        TestServer.await(() -> text(edit, R.id.street_start).equals("建设路1号"));
        // An unreadable quantity keeps the old estimate but fails the submit.
        type(edit, R.id.huowushuliang_end, ".");
        type(edit, R.id.et_unit_price, "90");
        assertEquals("200.0", text(edit, R.id.qiwangyunfei));
        click(edit, R.id.tv_xiadan);
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.huowushuliang_end, "30");
        click(edit, R.id.tv_xiadan);
        TestServer.await(edit::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // Only services found in the dictionary are kept, so the requested 12 is dropped and the
        // stored value is empty.
        assertEquals("", StubServer.str(mine().get(0), "serviceRequireId"));

        AgainBatchActivity again = Robolectric.buildActivity(AgainBatchActivity.class, open).setup().get();
        // In quantity mode the repeated order estimates 90 × 30 = 2700.0 from the edited price and
        // quantity.
        TestServer.await(() -> text(again, R.id.qiwangyunfei).equals("2700.0"));
        // Each change leaves one of the two inputs unparsable, so the estimate stays at 2700.0.
        type(again, R.id.et_unit_price, ".");
        type(again, R.id.huowushuliang_end, "20");
        type(again, R.id.huowushuliang_end, ".");
        type(again, R.id.et_unit_price, "80");
        assertEquals("2700.0", text(again, R.id.qiwangyunfei));
        click(again, R.id.tv_xiadan);
        assertEquals("发单失败", ShadowToast.getTextOfLatestToast());
        // The failed repeat stored no second order.
        assertEquals(1, mine().size());
    }

    @Test
    public void aFailedDictionaryEndsTheLoadingDialog() throws Exception {
        StubServer s = TestServer.server();
        // route installs a failing handler and returns the previous one, which is put back in
        // finally so later tests get a working dictionary.
        StubServer.Handler dict = s.route("GET", "ntocc/tmsOrder/dict", q -> StubServer.fail("字典加载失败"));
        try {
            for (Class<? extends Activity> screen : List.of(LssMyFaBuPiLiangHuoActivity.class, EditBatchActivity.class)) {
                // Clearing old toasts makes expectToast see only this screen's message.
                ShadowToast.reset();
                Robolectric.buildActivity(screen, TestServer.with(screen, "id", "1")).setup();
                TestServer.expectToast("字典加载失败");
                // Even when the dictionary fails, the screen must not leave its loading dialog
                // showing.
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
        } finally {
            s.route("GET", "ntocc/tmsOrder/dict", dict);
        }
    }

    List<JsonObject> mine() {
        List<JsonObject> list = new java.util.ArrayList<>();
        // Orders keep the server's order, so index 0 is this shipper's first order.
        for (JsonObject o : TestServer.server().orders) {
            if (StubServer.str(o, "shipperId").equals(login.getResult().getSysUserVO().getId())) list.add(o);
        }
        return list;
    }

    /** Clicks the view and starts the picker it asks for. */
    static <T extends Activity> T open(Activity from, int id, Class<T> picker) {
        click(from, id);
        // Peeking leaves the intent queued for back, which takes it with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(picker, intent).setup().get();
    }

    /** Picks the row once the list has it. */
    static void pick(Activity a, int listId, int position) throws InterruptedException {
        AbsListView list = a.findViewById(listId);
        // Lists fill asynchronously, so this waits until an adapter exists and has a row at the
        // position.
        TestServer.await(() -> list.getAdapter() != null && list.getCount() > position);
        list.performItemClick(null, position, 0);
    }

    /** Hands the picker's answer back to the screen that started it. */
    static void back(Activity to, Activity picker) {
        ShadowActivity p = shadowOf(picker);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent go to the screen as the answer to the request that
        // opened the picker.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, p.getResultCode(), p.getResultIntent());
    }
}
