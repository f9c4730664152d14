package com.pelvira.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.server.StubServer;
import com.pelvira.shipper.utils.LssUserUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The server stand-in shared by every test of the run, and the steps the tests share. */
public final class TestServer {
    private static StubServer server;
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000) * 10000);

    /** Starts the server once per run and points the app at it (before the app's client is built). */
    public static synchronized String url() {
        if (System.getProperty("shipper.server") == null) {
            server = new StubServer(0);
            try {
                server.start();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            System.setProperty("shipper.server", "http://127.0.0.1:" + server.port());
        }
        return System.getProperty("shipper.server");
    }

    /** The running server, to seed or read its store directly. */
    public static StubServer server() {
        url();
        return server;
    }

    /** A phone number no test has used in this run. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Sends a request straight to the server and answers its body. */
    public static String call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url() + "/jeecg-boot/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("X-Access-Token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        }
    }

    /** The code the SMS stand-in last sent to the phone. */
    public static String smsCode(String phone) throws Exception {
        return new Gson().fromJson(call("GET", "test/sms?phone=" + phone, null, null), Res.class).result;
    }

    /** Registers a new shipper on the server and stores it as the app's user, as registration does. */
    public static LSSLogin login() throws Exception {
        String phone = newPhone();
        call("POST", "sys/sms", "{\"phone\":\"" + phone + "\"}", null);
        String body = "{\"shipperPhone\":\"" + phone + "\",\"password\":\"Abcd1234\",\"captcha\":\"" + smsCode(phone) + "\"}";
        LSSLogin login = new Gson().fromJson(call("POST", "ntocc/tmsShipper/register", body, null), LSSLogin.class);
        new LssUserUtil(RuntimeEnvironment.getApplication()).putUser(login);
        return login;
    }

    /** A complete order map, every key the publish screens send. */
    static final String ORDER = "{appointDriverId:'',carType:'2',demandTrainNumber:'2',dischargerName:'',deliveryFreight:'200.0',"
            + "transportationUnitPrice:'100',freighterName:'赵装',goodsNameId:'1002',goodsName:'焦炭',goodsTypeId:'10',"
            + "goodsUntisId:'1',haulDistance:'',id:'',lineNameId:'',loadingAddress:'建设路1号',loadingAreaId:'410102',"
            + "loadingDate:'2030-01-10',loadingPhone:'13900000001',loadingTimeId:'2',remarks:'',serviceRequireId:'1,',"
            + "transportationModeId:'1',unloadAddress:'泉城路8号',unloadAreaId:'370102',unloadPhone:'',unloadingData:'2030-01-15',"
            + "unloadingTimeId:'3',waybillType:1,weightMax:'30',weightMin:'10',occupyConductor:'3',waybillMode:0,isLongOrder:0,"
            + "orderAgentUserId:'3001',unitPrice:'50'}";

    /** Publishes ORDER with the overrides (JSON) through ntocc/tmsOrder/add for the token's shipper; answers the stored order. */
    public static JsonObject publish(String token, String overridesJson) throws Exception {
        JsonObject o = JsonParser.parseString(ORDER).getAsJsonObject();
        JsonParser.parseString(overridesJson).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        String answer = call("POST", "ntocc/tmsOrder/add", o.toString(), token);
        assertTrue(answer, answer.contains("\"success\":true"));
        synchronized (server()) {
            return server.orders.get(server.orders.size() - 1);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads), 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the latest toast is the message, and asserts it is. */
    public static void expectToast(String message) throws InterruptedException {
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Clicks, then runs the main looper (ButterKnife ignores a second click until it has run). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The row at the position, the list scrolled to it and laid out on a 1080x1920 screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity started next, asserted to be cls. */
    public static Intent started(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** An intent for cls whose "data" bundle holds the one string. */
    public static Intent with(Class<?> cls, String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("data", b);
    }

    private static class Res { String result; }
}
