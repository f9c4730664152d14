// Stand-in for the freight platform's server: the shipper's waybills (list by sub-tab and filters), a waybill's detail,
// and the vehicle-track page (no GPS: it shows what it was asked for).
package com.pelvira.shipper.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.pelvira.shipper.server.StubServer.fail;
import static com.pelvira.shipper.server.StubServer.ok;
import static com.pelvira.shipper.server.StubServer.str;

class WaybillRoutes {
    static final String[] STATUS = {"未处理", "运输中", "未签收", "未付款", "已付款", "已完成", "已取消", "已关闭"};
    /** Sub-tab -> waybill states: 0 未处理, 1 未签收, 2 运输中, 3 未付款. */
    static final int[][] TABS = {{0}, {2}, {1}, {3}};
    static final String[][] OPS = {{"指定车辆", "装货", "取消运单"}, {"查看装货", "装货确认", "卸货"},
            {"查看卸货", "卸货确认", "上传回单"}, {"查看回单", "确认回单", "申请运费"}, {"查看回单", "评价司机"},
            {"查看回单", "评价司机"}, {}, {}};
    static final String[] FEES = {"运费", "加油宝", "线下油卡", "预付现金", "线下加油", "回单付"};
    static final List<String> STATES = Arrays.asList("receiptState", "paperState", "payState", "dunState", "depositState", "insureState");
    static final String[] ORDER_TEXT = {"loadingName", "unloadName", "loadingAddress", "unloadAddress", "loadingDate",
            "loadingTime", "unloadingData", "unloadingTime", "goodsType", "goodsName", "freighterName", "dischargerName", "loadingPhone",
            "unloadPhone", "unitPrice", "carTypeName", "remarks", "serviceRequire"};
    static final String[] NOTE_TEXT = {"loadingTime", "unloadTime", "loadingImage", "unloadImage", "receiptImage",
            "bulkTransportationAptitude", "shipperElectronicAgreementUrl", "insuranceUrl", "reasonsRefusal",
            "appointDriverId", "appointDriver", "appointDriverPhone", "appointDriverLicense", "solidOilCardId"};
    static final String AVATAR = "driver-avatar.png";

    static void add(StubServer s) {
        s.files.put(AVATAR, new StubServer.Raw(StubServer.bytes("/" + AVATAR), "image/png"));

        s.route("GET", "ntocc/tmsTransportNote/list", q -> {
            String tab = q.q("tab");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.waybills.size() - 1; i >= 0; i--) {
                JsonObject w = s.waybills.get(i);
                int state = (int) num(w, "waybillStatus");
                if (mine(w, q) && (tab.isEmpty() || Arrays.stream(TABS[Integer.parseInt(tab)]).anyMatch(t -> t == state))
                        && matches(view(w, order(s, w)), q.query)) rows.add(detail(s, w, q.host));
            }
            return ok(rows);
        });

        s.openRoute("GET", "vehicleGPSWuche/index.html", q -> StubServer.page("运输轨迹", "车辆：" + q.q("vehicle"),
                "开始：" + time(q.q("start")), "结束：" + time(q.q("end"))));

        s.route("GET", "ntocc/tmsTransportNote/queryById", q -> {
            for (JsonObject w : s.waybills) if (str(w, "id").equals(q.q("id")) && mine(w, q)) return ok(detail(s, w, q.host));
            return fail("运单不存在");
        });
    }

    /** Milliseconds as a local time; "—" for none. */
    static String time(String millis) {
        return millis.matches("[1-9]\\d*") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(millis))) : "—";
    }

    static boolean mine(JsonObject w, StubServer.Req q) {
        return str(w, "shipperId").equals(str(q.user, "id"));
    }

    static JsonObject order(StubServer s, JsonObject w) {
        for (JsonObject o : s.orders) if (str(o, "id").equals(str(w, "orderId"))) return o;
        return new JsonObject();
    }

    /** Dates compare with the day of createTime, states must be equal, any other criterion is contained in its field. */
    static boolean matches(JsonObject v, Map<String, String> query) {
        String day = str(v, "createTime");
        day = day.length() > 10 ? day.substring(0, 10) : day;
        for (Map.Entry<String, String> e : query.entrySet()) {
            String k = e.getKey(), want = e.getValue();
            if (want.isEmpty() || k.equals("tab")) continue;
            boolean hit = k.equals("startDate") ? day.compareTo(want) >= 0 : k.equals("endDate") ? day.compareTo(want) <= 0
                    : STATES.contains(k) ? str(v, k).equals(want) : str(v, k).contains(want);
            if (!hit) return false;
        }
        return true;
    }

    /** The waybill over its order, with the addresses and the filter states the filter screen offers. */
    static JsonObject view(JsonObject w, JsonObject o) {
        JsonObject v = o.deepCopy();
        w.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        int state = (int) num(w, "waybillStatus");
        v.addProperty("startAddress", str(o, "loadingName") + str(o, "loadingAddress"));
        v.addProperty("endAddress", str(o, "unloadName") + str(o, "unloadAddress"));
        v.addProperty("receiptState", num(w, "isUpReceipt") == 0 ? 0 : state >= 3 ? 2 : 1);
        v.addProperty("paperState", (int) num(w, "isPaper"));
        v.addProperty("payState", state >= 4 ? 2 : 0);
        v.addProperty("dunState", (int) num(w, "dunState"));
        v.addProperty("depositState", num(w, "earnestMoney") == 0 ? 0 : w.has("depositProcessingType") ? 2 : 1);
        v.addProperty("insureState", str(w, "insuranceUrl").isEmpty() && num(w, "isInsuredByShipper") == 0 ? 0 : 1);
        return v;
    }

    /** OrderInfo.result: the order, the waybill, the driver, fee states, operations and the order's remaining capacity. */
    static JsonObject detail(StubServer s, JsonObject w, String host) {
        JsonObject o = order(s, w), od = new JsonObject(), n = w.deepCopy(), d = new JsonObject(), oi = new JsonObject(), r = new JsonObject();
        for (String k : ORDER_TEXT) od.addProperty(k, str(o, k));
        for (String k : new String[]{"weightMin", "weightMax", "transportationUnitPrice", "waybillType", "transportationModeId", "isLongOrder"})
            od.addProperty(k, num(o, k));
        od.addProperty("id", str(o, "id"));
        od.addProperty("lineTitleLeft", city(str(o, "loadingAreaId"), str(o, "loadingName")));
        od.addProperty("lineTitleRight", city(str(o, "unloadAreaId"), str(o, "unloadName")));
        od.addProperty("goodsUntis", str(o, "goodsUntisName"));

        int state = (int) num(w, "waybillStatus");
        for (String k : NOTE_TEXT) n.addProperty(k, str(w, k));
        n.addProperty("waybillStatusName", STATUS[state]);
        n.addProperty("isOrder", 1);
        if (!w.has("univalentShould")) n.addProperty("univalentShould", num(o, "transportationUnitPrice"));
        n.addProperty("payeeAgentUserName", str(w, "appointDriver"));
        n.addProperty("payeeAgentUserPhone", str(w, "appointDriverPhone"));

        d.addProperty("driverName", str(w, "appointDriver"));
        d.addProperty("phone", str(w, "appointDriverPhone"));
        d.addProperty("vehicleLicenseNumber", str(w, "appointDriverLicense"));
        JsonObject driver = OrderRoutes.byId(OrderRoutes.DRIVERS, "id", str(w, "appointDriverId"));
        String avatar = driver == null ? "" : str(driver, "avatar");
        d.addProperty("driverAvatar", avatar.isEmpty() ? "http://" + host + "/jeecg-boot/" + FileRoutes.STATIC + AVATAR : avatar);

        JsonArray ops = new JsonArray(), fees = new JsonArray();
        List<String> names = new ArrayList<>(Arrays.asList(OPS[state]));
        if (state == 0) names.add(0, num(w, "protocolState") == 0 ? "发起协议" : "补充协议");
        if (state == 3 && num(w, "earnestMoney") != 0) names.add("定金退扣");
        for (String name : names) ops.add(obj("name", name));
        for (String title : FEES) {
            JsonObject f = obj("title", title);
            f.addProperty("isPay", state >= 4 ? 4 : 0);
            fees.add(f);
        }

        int trips = 0;
        double weight = 0;
        for (JsonObject x : s.waybills) {
            if (str(x, "orderId").equals(str(o, "id")) && num(x, "waybillStatus") < 6) {
                trips++;
                weight += num(x, "agreementWeight");
            }
        }
        oi.addProperty("unitPrice", str(o, "unitPrice"));
        oi.addProperty("transportationModeId", num(o, "transportationModeId"));
        oi.addProperty("surplusWeightMax", String.valueOf(Math.max(0, num(o, "weightMax") - weight)));
        oi.addProperty("demandTrainNumber", (int) num(o, "demandTrainNumber"));
        oi.addProperty("surplusNumber", Math.max(0, (int) num(o, "demandTrainNumber") - trips));
        oi.addProperty("billLading", str(w, "billLading"));

        r.add("tmsOrderDetailVO", od);
        r.add("tmsTransportNoteDetailVO", n);
        r.add("driverVehicleVO", d);
        r.add("operations", ops);
        r.add("feeStatus", fees);
        r.add("orderInfo", oi);
        r.add("tmsSpecialExpensesList", new JsonArray());
        return r;
    }

    static JsonObject obj(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The city of a county code (its first four digits + "00"), else the fallback. */
    static String city(String code, String fallback) {
        JsonArray cities = code.length() == 6 ? OrderRoutes.children(OrderRoutes.REGIONS, code.substring(0, 2) + "0000") : null;
        String city = cities == null ? "" : OrderRoutes.name(cities, "code", code.substring(0, 4) + "00");
        return city.isEmpty() ? fallback : city;
    }
}
