// Stand-in for the freight platform's server: batch orders (publish, edit, last, by id) and the pickers' lists.
package com.pelvira.shipper.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pelvira.shipper.server.StubServer.data;
import static com.pelvira.shipper.server.StubServer.fail;
import static com.pelvira.shipper.server.StubServer.ok;
import static com.pelvira.shipper.server.StubServer.str;

class OrderRoutes {
    static final JsonObject DICT = data("/dict.json").getAsJsonObject();
    static final JsonArray REGIONS = data("/regions.json").getAsJsonArray();
    static final JsonArray GOODS = data("/goods-categories.json").getAsJsonArray();
    static final JsonObject VEHICLES = data("/vehicles.json").getAsJsonObject();
    static final JsonArray AGENTS = data("/agent-users.json").getAsJsonArray();
    static final JsonArray DRIVERS = data("/drivers.json").getAsJsonArray();

    static void add(StubServer s) {
        s.openRoute("GET", "ntocc/tmsOrder/dict", q -> ok(DICT));
        s.openRoute("GET", "ntocc/region/list", q -> ok(regions(q.q("parentCode"))));
        s.openRoute("GET", "ntocc/goods/category", q -> ok(GOODS));
        s.openRoute("GET", "ntocc/vehicle/list", q -> ok(VEHICLES));
        s.route("GET", "ntocc/agentUser/list", q -> ok(AGENTS));
        s.route("GET", "ntocc/driver/list", q -> ok(DRIVERS));

        s.route("GET", "ntocc/tmsOrder/lastOrder", q -> {
            List<JsonObject> mine = orders(s, q.user);
            return ok(mine.isEmpty() ? null : mine.get(mine.size() - 1));
        });

        s.route("GET", "ntocc/tmsOrder/queryById", q -> {
            JsonObject o = order(s, q.user, q.q("id"));
            return o == null ? fail("货单不存在") : ok(o);
        });

        s.route("GET", "ntocc/tmsOrder/addressList", q -> {
            Map<String, JsonObject> seen = new LinkedHashMap<>();
            List<JsonObject> mine = orders(s, q.user);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject o = mine.get(i);
                address(seen, str(o, "loadingAreaId"), str(o, "loadingName"), str(o, "loadingAddress"));
                address(seen, str(o, "unloadAreaId"), str(o, "unloadName"), str(o, "unloadAddress"));
            }
            return ok(seen.values());
        });

        s.route("POST", "ntocc/tmsOrder/add", q -> {
            JsonObject o = q.json().deepCopy();
            String refused = refuse(o);
            if (refused != null) return fail(refused);
            o.addProperty("id", s.newId());
            o.addProperty("shipperId", str(q.user, "id"));
            o.addProperty("createTime", now());
            o.addProperty("orderStatus", 0);
            o.addProperty("orderStatusName", "待接单");
            resolve(o);
            s.orders.add(o);
            appoint(s, o);
            return ok("发单成功", null);
        });

        s.route("PUT", "ntocc/tmsOrder/edit", q -> {
            JsonObject o = order(s, q.user, q.str("id")), in = q.json();
            if (o == null) return fail("货单不存在");
            String refused = refuse(in);
            if (refused != null) return fail(refused);
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                if (!e.getKey().equals("shipperId") && !e.getKey().equals("createTime")) o.add(e.getKey(), e.getValue());
            }
            resolve(o);
            appoint(s, o);
            return ok("修改成功", null);
        });
    }

    /** The refusal message for an order map the platform would not take, or null. */
    static String refuse(JsonObject o) {
        if (str(o, "loadingAreaId").isEmpty()) return "请补全装货地址";
        if (str(o, "unloadAreaId").isEmpty()) return "请补全卸货地址";
        if (str(o, "goodsName").isEmpty() && str(o, "goodsTypeId").isEmpty()) return "请选择货物名称";
        if (!str(o, "appointDriverId").isEmpty() && byId(DRIVERS, "id", str(o, "appointDriverId")) == null) return "司机不存在";
        return null;
    }

    /** The shipper's orders, oldest first. */
    static List<JsonObject> orders(StubServer s, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : s.orders) if (str(o, "shipperId").equals(str(user, "id"))) mine.add(o);
        return mine;
    }

    /** The shipper's order with this id, or null. */
    static JsonObject order(StubServer s, JsonObject user, String id) {
        for (JsonObject o : orders(s, user)) if (str(o, "id").equals(id)) return o;
        return null;
    }

    /** Makes the waybill of the order's appointDriverId unless it has one for that driver. */
    static void appoint(StubServer s, JsonObject order) {
        String driverId = str(order, "appointDriverId"), orderId = str(order, "id");
        if (driverId.isEmpty()) return;
        for (JsonObject w : s.waybills) {
            if (str(w, "orderId").equals(orderId) && str(w, "appointDriverId").equals(driverId)) return;
        }
        s.waybills.add(waybill(s, order, byId(DRIVERS, "id", driverId)));
    }

    /** A new waybill of the order for the driver (a row of drivers.json). */
    static JsonObject waybill(StubServer s, JsonObject order, JsonObject driver) {
        JsonObject w = new JsonObject();
        String id = s.newId();
        w.addProperty("id", id);
        w.addProperty("orderId", str(order, "id"));
        w.addProperty("shipperId", str(order, "shipperId"));
        w.addProperty("transportationNumber", "YD" + id);
        w.addProperty("createTime", now());
        w.addProperty("waybillStatus", 0);
        w.addProperty("waybillStatusName", "未处理");
        w.addProperty("protocolState", 0);
        setDriver(w, driver);
        return w;
    }

    /** Puts the driver (a row of drivers.json) and the driver's vehicle, owner, fleet and company on the waybill. */
    static void setDriver(JsonObject w, JsonObject driver) {
        w.addProperty("appointDriverId", str(driver, "id"));
        w.addProperty("appointDriver", str(driver, "name"));
        w.addProperty("appointDriverPhone", str(driver, "phone"));
        w.addProperty("appointDriverLicense", str(driver, "vehicleLicenseNumber"));
        for (String k : new String[]{"vehicleNumber", "vehicleOwner", "fleetName", "companyName"}) w.addProperty(k, str(driver, k));
    }

    /** Adds the display names the app shows, resolved from the data files. */
    static void resolve(JsonObject o) {
        JsonArray slots = DICT.getAsJsonArray("loadingTime");
        o.addProperty("loadingName", regionName(REGIONS, str(o, "loadingAreaId")));
        o.addProperty("unloadName", regionName(REGIONS, str(o, "unloadAreaId")));
        o.addProperty("loadingTime", name(slots, "label", str(o, "loadingTimeId")));
        o.addProperty("unloadingTime", name(slots, "label", str(o, "unloadingTimeId")));
        o.addProperty("goodsUntisName", name(DICT.getAsJsonArray("goodsUntis"), "label", str(o, "goodsUntisId")));
        o.addProperty("goodsType", name(GOODS, "id", str(o, "goodsTypeId")));
        StringBuilder service = new StringBuilder();
        for (String label : str(o, "serviceRequireId").split(",")) {
            String n = name(DICT.getAsJsonArray("serviceRequire"), "label", label);
            if (!n.isEmpty()) service.append(service.length() > 0 ? "," : "").append(n);
        }
        o.addProperty("serviceRequire", service.toString());
        String length = name(VEHICLES.getAsJsonArray("lengths"), "id", str(o, "occupyConductor"));
        o.addProperty("carTypeName", (name(VEHICLES.getAsJsonArray("types"), "id", str(o, "carType")) + " " + length).trim());
        o.addProperty("orderAgentUserName", name(AGENTS, "id", str(o, "orderAgentUserId")));
    }

    /** The children of the region with this code ({code, name} each); the provinces for "". */
    static JsonArray regions(String parentCode) {
        JsonArray list = parentCode.isEmpty() ? REGIONS : children(REGIONS, parentCode), out = new JsonArray();
        if (list != null) {
            for (JsonElement e : list) {
                JsonObject r = new JsonObject();
                r.addProperty("code", str(e.getAsJsonObject(), "code"));
                r.addProperty("name", str(e.getAsJsonObject(), "name"));
                out.add(r);
            }
        }
        return out;
    }

    static JsonArray children(JsonArray list, String code) {
        for (JsonElement e : list) {
            JsonObject r = e.getAsJsonObject();
            JsonArray c = r.getAsJsonArray("children");
            if (str(r, "code").equals(code)) return c == null ? new JsonArray() : c;
            JsonArray found = c == null ? null : children(c, code);
            if (found != null) return found;
        }
        return null;
    }

    /** The names from the province down to the region with this code, joined ("" when unknown). */
    static String regionName(JsonArray list, String code) {
        for (JsonElement e : list) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "code").equals(code)) return str(r, "name");
            String below = r.has("children") ? regionName(r.getAsJsonArray("children"), code) : "";
            if (!below.isEmpty()) return str(r, "name") + below;
        }
        return "";
    }

    static void address(Map<String, JsonObject> seen, String code, String name, String street) {
        if (code.isEmpty() || seen.containsKey(code + "|" + street)) return;
        JsonObject a = new JsonObject();
        a.addProperty("addressCode", code);
        a.addProperty("addressName", name);
        a.addProperty("streetName", street);
        seen.put(code + "|" + street, a);
    }

    static JsonObject byId(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static String name(JsonArray list, String key, String value) {
        JsonObject o = value.isEmpty() ? null : byId(list, key, value);
        return o == null ? "" : str(o, "name");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
