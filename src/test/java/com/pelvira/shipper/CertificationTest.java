/*
 * Robolectric tests of the company-certification screen against the test server. Images are
 * supplied by answering the screen's ACTION_GET_CONTENT request with a PNG built by png, whose
 * text chunks carry the fields the recognition is expected to return. Tests check the order of the
 * form checks on tv_next, the toasts and dialogs around uploads, and the values stored on the
 * shipper record found by token. review passes the personal certification through a test endpoint,
 * which the server requires before it accepts a company submission.
 */
package com.pelvira.shipper;

import static com.pelvira.shipper.TestServer.click;
import static com.pelvira.shipper.TestServer.started;
import static com.pelvira.shipper.TestServer.text;
import static com.pelvira.shipper.TestServer.type;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.server.StubServer;
import com.pelvira.shipper.ui.activity.LssMyGongSiXinXiActivity;
import com.pelvira.shipper.ui.activity.LssMyQiYeRenZhengActivity;
import com.pelvira.shipper.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * Toast expected after an image whose fields were read.
     */
    static final String RECOGNISED = "证件识别成功，如信息有误，请重新上传";
    /**
     * Toast expected after an image that carries no readable fields.
     */
    static final String UNREADABLE = "证件识别失败，请重新上传并确保图片清晰";
    /**
     * Login from setUp; its token finds the shipper record and its phone is used to pass the
     * review.
     */
    LSSLogin login;

    @Before
    public void setUp() throws Exception {
        login = TestServer.login();
    }

    @After
    public void tearDown() {
        // Drains tasks still queued on the main looper so they do not run into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void certifiesTheCompanyFromTheMyPage() throws Exception {
        // Passing the personal review first lets the company submission below be accepted.
        review();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView status = main.get().findViewById(R.id.tv_cheliang_status);
        TestServer.await(() -> text(main.get(), R.id.tv_renzheng_status).equals("已实名认证"));   // the layout holds 未认证
        // Only the personal status has changed; the company status still reads as not certified.
        assertEquals("未认证", status.getText().toString());
        click(main.get(), R.id.ll_qiye_renzheng);
        LssMyQiYeRenZhengActivity a = open(started(main.get(), LssMyQiYeRenZhengActivity.class));

        // The name, certNo and scope fields fill the company name and credit code on screen, and
        // the scope is later stored as businessScope.
        pick(a, R.id.im_yingyezhizhao, png("name", "郑州佩尔物流有限公司", "certNo", "91410100MA44TEST1X", "scope", "普通货运"));
        awaitToast(RECOGNISED);
        assertEquals("郑州佩尔物流有限公司", text(a, R.id.et_qiyeming));
        assertEquals("91410100MA44TEST1X", text(a, R.id.et_xinyongdaima));

        click(a, R.id.tv_next);
        // A started activity is the sign that the submission finished.
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("1", StubServer.str(shipper(), "enterpriseStatus"));
        started(a, LssMyGongSiXinXiActivity.class);
        assertEquals("郑州佩尔物流有限公司", StubServer.str(shipper(), "companyName"));
        assertEquals("普通货运", StubServer.str(shipper(), "businessScope"));

        // Pause then resume reloads the profile, so the company status moves to under review, and
        // tapping the entry again is blocked with a toast.
        main.pause().resume();
        TestServer.await(() -> status.getText().toString().equals("认证中"));
        assertEquals("认证中", status.getText().toString());
        click(main.get(), R.id.ll_qiye_renzheng);
        assertEquals("已提交认证，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksRunInOrderAndTheLegalPersonSwitchChoosesTheMap() throws Exception {
        // An empty intent opens the screen with no data passed in.
        LssMyQiYeRenZhengActivity a = open(new Intent());
        // With nothing uploaded, the first check asks for the licence image.
        assertChecks(a, "请先上传营业执照");
        // Only an address is carried, so name and code stay empty for the next checks; the address
        // is later stored as regAddress.
        pick(a, R.id.im_yingyezhizhao, png("address", "郑州市金水区"));
        awaitToast(RECOGNISED);
        assertChecks(a, "请输入企业名称");
        type(a, R.id.et_qiyeming, "佩尔物流");
        assertChecks(a, "请输入统一信用代码");
        type(a, R.id.et_xinyongdaima, "91410100MA44TEST1X");

        // the server refuses a shipper without personal certification; the message reaches the screen
        ShadowToast.reset();
        click(a, R.id.tv_next);
        awaitToast("请先实名认证");
        // A refused submission closes its dialog and starts no activity.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        review();
        click(a, R.id.tv_next);
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        JsonObject s = shipper();
        // The default mode is legal person, so isCorp is "1" and, with no ID photo uploaded, the
        // front photo URL is empty.
        assertEquals("1", StubServer.str(s, "isCorp"));
        assertEquals("佩尔物流", StubServer.str(s, "companyName"));
        assertEquals("郑州市金水区", StubServer.str(s, "regAddress"));
        assertEquals("", StubServer.str(s, "corpIdcardFrontUrl"));
        // Consumes the started activity so the next wait waits for a new one.
        shadowOf(a).getNextStartedActivity();

        // Switching to not-legal-person shows the ID section and adds its checks after the earlier
        // ones.
        click(a, R.id.ll_bushifaren);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_xsyc).getVisibility());
        assertChecks(a, "请先上传法人身份证正面图片");
        File front = png("name", "张三", "idNo", "410105199001011234");
        File back = png("validityPeriod", "2020.01.01-2040.01.01");
        pick(a, R.id.cardoff, front);
        // The front upload is waited on through its dialog closing, not a toast.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertChecks(a, "请先上传法人身份证反面图片");
        pick(a, R.id.cardon, back);
        // The name and ID number shown come from the front image; the back supplies the validity
        // period stored later.
        awaitToast(RECOGNISED);
        assertEquals("张三", text(a, R.id.name));
        assertEquals("410105199001011234", text(a, R.id.idcard));
        // Clearing each filled field in turn checks that every one is required, in this order.
        type(a, R.id.name, "");
        assertChecks(a, "请输入法人姓名");
        type(a, R.id.name, "张三");
        type(a, R.id.idcard, "");
        assertChecks(a, "请输入法人身份证号");
        type(a, R.id.idcard, "410105199001011234");
        assertChecks(a, "请输入法人手机号码");
        type(a, R.id.et_phonenum, "13900001111");

        click(a, R.id.tv_next);
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        s = shipper();
        // In this mode isCorp is "0" and the legal person's name, phone and validity period are
        // stored.
        assertEquals("0", StubServer.str(s, "isCorp"));
        assertEquals("张三", StubServer.str(s, "corpName"));
        assertEquals("13900001111", StubServer.str(s, "legalPersonPhone"));
        assertEquals("2020.01.01-2040.01.01", StubServer.str(s, "legalPersonIdIndate"));
        // The stored URLs point at files whose bytes equal the picked images, so the images were
        // uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(front.toPath()), TestServer.server().file(StubServer.str(s, "corpIdcardFrontUrl")).bytes);
        assertArrayEquals(Files.readAllBytes(back.toPath()), TestServer.server().file(StubServer.str(s, "corpIdcardBackUrl")).bytes);
    }

    @Test
    public void imagesWithoutFieldsAreNotRecognised() throws Exception {
        LssMyQiYeRenZhengActivity a = open(new Intent());
        // A PNG with no text chunks must give the failure toast and leave the company name empty.
        pick(a, R.id.im_yingyezhizhao, png());
        awaitToast(UNREADABLE);
        assertEquals("", text(a, R.id.et_qiyeming));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(a, R.id.ll_bushifaren);
        pick(a, R.id.cardoff, png("name", "张三"));
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A back image with no fields fails recognition even though the front carried a name, and
        // the name stays empty.
        pick(a, R.id.cardon, png());
        awaitToast(UNREADABLE);
        assertEquals("", text(a, R.id.name));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The platform's reviewer passes the shipper's personal certification. */
    void review() throws Exception {
        // Calls the test endpoint without a token, selecting the user by phone, with status 2.
        TestServer.call("GET", "test/audit?phone=" + login.getResult().getSysUserVO().getPhone() + "&status=2", null, null);
    }

    JsonObject shipper() {
        // The server keeps shipper records keyed by login token.
        return TestServer.server().shippersByToken.get(login.getResult().getToken());
    }

    static LssMyQiYeRenZhengActivity open(Intent intent) throws Exception {
        LssMyQiYeRenZhengActivity a = Robolectric.buildActivity(LssMyQiYeRenZhengActivity.class, intent).setup().get();
        // Opening the screen shows a dialog; waiting for it to close keeps later toasts and dialog
        // checks from seeing the startup load.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /**
     * A check that fails must show its message and start nothing; reading the started activity
     * also consumes it.
     */
    static void assertChecks(Activity a, String message) {
        click(a, R.id.tv_next);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    static void awaitToast(String message) throws Exception {
        // Waits for both a toast and a closed dialog, so the toast read is the one shown after the
        // request ended.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the view, and the system picker answers with the file. */
    static void pick(Activity a, int view, File file) {
        ShadowToast.reset();
        click(a, view);
        // The request is read twice: once with its request code so receiveResult can answer it,
        // once to confirm it is a content picker.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(a).getNextStartedActivity().getAction());
        // Answers the request as if the user chose the file, by its file URI.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A 1x1 grey PNG carrying key/value pairs as tEXt chunks (iTXt where the value is not Latin-1). */
    static File png(String... kv) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fixed PNG signature every PNG file starts with.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // IHDR holds width 1, height 1 and bit depth 8; the remaining zero bytes select greyscale,
        // default compression and filter, and no interlace.
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(1).putInt(1).put((byte) 8).array());
        for (int i = 0; i < kv.length; i += 2) {
            // Values that Latin-1 can encode go in tEXt as keyword, NUL, text; others go in iTXt,
            // where the five NULs are the keyword terminator, compression flag 0, method 0, an
            // empty language tag and an empty translated keyword.
            boolean latin = ISO_8859_1.newEncoder().canEncode(kv[i + 1]);
            chunk(out, latin ? "tEXt" : "iTXt", latin ? (kv[i] + "\0" + kv[i + 1]).getBytes(ISO_8859_1)
                    : (kv[i] + "\0\0\0\0\0" + kv[i + 1]).getBytes(UTF_8));
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        // One scanline of a 1x1 8-bit greyscale image is a filter byte plus one pixel, hence two
        // zero bytes, zlib-deflated as IDAT requires.
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) { z.write(new byte[2]); }
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        // The temp file is what the picker answer points at, and its bytes are later compared with
        // what the server stored.
        File f = File.createTempFile("cert", ".png");
        Files.write(f.toPath(), out.toByteArray());
        return f;
    }

    /**
     * Writes one chunk as length, type, data and a CRC-32 taken over type and data; the long CRC
     * is cut to its low 32 bits as the format stores.
     */
    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(ISO_8859_1));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
