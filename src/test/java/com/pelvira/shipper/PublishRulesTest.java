/*
 * Tests the order of the publish screen's submit checks, how its freight estimate follows the
 * pricing mode and the inputs, and the city picker's rules and history. submitShows taps submit
 * and reads the toast. answer taps a field and feeds a result straight back to the screen without
 * building the picker. The city test instead uses PublishTest's open, pick and back, which build
 * the real picker. setUp waits until the start timer text is filled, so tests begin after the
 * screen has loaded its defaults.
 */
package com.pelvira.shipper;

import static com.pelvira.shipper.PublishTest.back;
import static com.pelvira.shipper.PublishTest.open;
import static com.pelvira.shipper.PublishTest.pick;
import static com.pelvira.shipper.TestServer.click;
import static com.pelvira.shipper.TestServer.text;
import static com.pelvira.shipper.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.TextView;

import com.pelvira.shipper.ui.activity.LssCitySelectActivity;
import com.pelvira.shipper.ui.activity.LssMyFaBuPiLiangHuoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishRulesTest {
    LssMyFaBuPiLiangHuoActivity fabu;

    @Before
    public void setUp() throws Exception {
        TestServer.login();
        fabu = Robolectric.buildActivity(LssMyFaBuPiLiangHuoActivity.class).setup().get();
        // The loading time is filled in after loading finishes, so its text marks the screen as
        // ready.
        TestServer.await(() -> text(fabu, R.id.start_timer).length() > 0);
    }

    void submitShows(String toast) {
        click(fabu, R.id.tv_xiadan);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Answers the for-result intent the tap started, so the screen receives the given code and
     * data as if a picker had returned them.
     */
    void answer(int viewId, int resultCode, Intent data) {
        click(fabu, viewId);
        shadowOf(fabu).receiveResult(shadowOf(fabu).getNextStartedActivityForResult().intent, resultCode, data);
    }

    @Test
    public void checksRunInOrder() {
        submitShows("请补全装货地址");
        answer(R.id.ll_zh, 20201, new Intent().putExtra("addressCode", "410102").putExtra("addressName", "河南省郑州市中原区"));
        submitShows("请补全卸货地址");
        // A result code of 0 with no data leaves the unloading address unset, so the same toast
        // repeats.
        answer(R.id.xiehuodizhi, 0, null);
        submitShows("请补全卸货地址");
        answer(R.id.xiehuodizhi, 20201, new Intent().putExtra("addressCode", "370102").putExtra("addressName", "山东省济南市历下区"));
        submitShows("请选择卸货时间");
        // Marking the order as long-term removes the need for an unloading time.
        click(fabu, R.id.ll_isLongOrder_yes);
        submitShows("请选择货物名称");
        answer(R.id.ll_hwmc, 30201, new Intent().putExtra("goodsName", "原煤").putExtra("goodsNameDa", "煤炭及制品")
                .putExtra("goodsNameId", "1001").putExtra("goodsNameIdDa", "10"));
        // Empty quantities count as zero, as do typed zeros.
        submitShows("货物数量不能全为0");
        type(fabu, R.id.huowushuliang_start, "0");
        type(fabu, R.id.huowushuliang_end, "0");
        submitShows("货物数量不能全为0");
        type(fabu, R.id.huowushuliang_start, ".");
        // A quantity that is not a number is not caught by a check and fails the submit with
        // "发单失败".
        submitShows("发单失败");
        type(fabu, R.id.huowushuliang_start, "0");
        type(fabu, R.id.huowushuliang_end, "5");
        submitShows("请输入需求车次");
        type(fabu, R.id.checi_et, "1");
        submitShows("请输入运费单价");
        type(fabu, R.id.et_unit_price, "10");
        submitShows("请输入货物单价");
    }

    @Test
    public void freightEstimateFollowsModeAndPrice() {
        // In the default by-trip mode the estimate is price times trips: 12.5 × 30 = 375.0.
        type(fabu, R.id.et_unit_price, "12.5");
        type(fabu, R.id.checi_et, "30");
        assertEquals("375.0", text(fabu, R.id.qiwangyunfei));
        // Switching to by-quantity mode clears the trip count and the estimate; then 12.5 × 40 =
        // 500.0.
        click(fabu, R.id.shuliang_img);
        assertEquals("", text(fabu, R.id.checi_et));
        assertEquals("", text(fabu, R.id.qiwangyunfei));
        type(fabu, R.id.huowushuliang_end, "40");
        assertEquals("500.0", text(fabu, R.id.qiwangyunfei));
        // While the price or the quantity cannot be parsed, the estimate keeps its last value,
        // 500.0.
        type(fabu, R.id.et_unit_price, ".");
        type(fabu, R.id.huowushuliang_end, "41");
        assertEquals("500.0", text(fabu, R.id.qiwangyunfei));
        type(fabu, R.id.huowushuliang_end, ".");
        type(fabu, R.id.et_unit_price, "12");
        assertEquals("500.0", text(fabu, R.id.qiwangyunfei));
        // An empty price clears the estimate and leaves the total-amount hint in view.
        type(fabu, R.id.et_unit_price, "");
        assertEquals("", text(fabu, R.id.qiwangyunfei));
        assertEquals("请输入总金额", ((TextView) fabu.findViewById(R.id.qiwangyunfei)).getHint().toString());
        // The price field keeps at most two decimals, cutting "3.456" to "3.45" rather than
        // rounding it.
        type(fabu, R.id.et_unit_price, "3.456");
        assertEquals("3.45", text(fabu, R.id.et_unit_price));
    }

    @Test
    public void cityPickerNeedsARegionAndKeepsHistory() throws Exception {
        LssCitySelectActivity city = open(fabu, R.id.ll_zh, LssCitySelectActivity.class);
        // Confirming before any region is chosen is refused.
        click(city, R.id.tv_queding);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        // A province alone is enough to confirm.
        pick(city, R.id.au_sheng, 2);
        assertEquals("江苏省", text(city, R.id.tv_sheng));
        click(city, R.id.tv_queding);
        back(fabu, city);
        assertEquals("江苏省", text(fabu, R.id.address_start));

        city = open(fabu, R.id.ll_xh, LssCitySelectActivity.class);
        AbsListView history = city.findViewById(R.id.au_history);
        // The picked province is now in history; choosing it returns the province code as the
        // address.
        pick(city, R.id.au_history, 0);
        assertEquals("320000", shadowOf(city).getResultIntent().getStringExtra("addressCode"));
        city.findViewById(R.id.layout_delete).performClick();
        assertEquals(0, history.getCount());
        // Deleting empties the shown list and the saved history, so a freshly built picker also
        // lists none.
        assertEquals(0, ((AbsListView) Robolectric.buildActivity(LssCitySelectActivity.class).setup().get()
                .findViewById(R.id.au_history)).getCount());
    }
}
