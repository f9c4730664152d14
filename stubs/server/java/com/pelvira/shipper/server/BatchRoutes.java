// Stand-in for the freight platform's server: the shipper's batch orders (list, close, detail) and driver appointment.
package com.pelvira.shipper.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.pelvira.shipper.server.StubServer.fail;
import static com.pelvira.shipper.server.StubServer.ok;
import static com.pelvira.shipper.server.StubServer.str;

class BatchRoutes {
    static final String NUMBER = "-?\\d+(\\.\\d+)?";

    static void add(StubServer s) {
        s.route("GET", "ntocc/tmsOrder/list", q -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : OrderRoutes.orders(s, q.user)) mine.add(0, view(o));
            int size = Math.max(1, num(q.q("pageSize"), 10)), page = Math.max(1, num(q.q("pageNo"), 1));
            JsonObject r = new JsonObject();
            r.add("records", StubServer.GSON.toJsonTree(mine.subList(Math.min(mine.size(), (page - 1) * size),
                    Math.min(mine.size(), page * size))));
            r.addProperty("total", mine.size());
            r.addProperty("current", page);
            r.addProperty("size", size);
            r.addProperty("pages", (mine.size() + size - 1) / size);
            return ok(r);
        });

        s.route("PUT", "ntocc/tmsOrder/closeOrder", q -> {
            JsonObject o = OrderRoutes.order(s, q.user, q.str("orderId"));
            if (o == null) return fail("订单不存在");
            if (num(str(o, "orderStatus"), 0) == 1) return fail("该订单已关闭");
            o.addProperty("orderStatus", 1);
            o.addProperty("orderStatusName", "已关闭");
            return ok("关闭成功", null);
        });

        s.route("GET", "ntocc/tmsOrder/queryOrderById", q -> {
            JsonObject o = OrderRoutes.order(s, q.user, q.q("id"));
            if (o == null) return fail("订单不存在");
            JsonObject r = view(o);
            JsonArray list = new JsonArray();
            for (JsonObject w : s.waybills) {
                if (!str(w, "orderId").equals(str(o, "id"))) continue;
                JsonObject row = w.deepCopy();
                row.addProperty("transportationPhone", str(w, "appointDriverPhone"));
                list.add(row);
            }
            r.add("transportDetailList", list);
            return ok(r);
        });

        s.route("POST", "ntocc/tmsTransportNote/appoint", q -> {
            JsonObject driver = OrderRoutes.byId(OrderRoutes.DRIVERS, "id", q.str("driverId"));
            if (driver == null) return fail("请选择司机");
            for (JsonObject w : s.waybills) {
                if (!str(w, "id").equals(q.str("orderId")) || !str(w, "shipperId").equals(str(q.user, "id"))) continue;
                OrderRoutes.setDriver(w, driver);
                return ok("更换司机成功", null);
            }
            JsonObject o = OrderRoutes.order(s, q.user, q.str("orderId"));
            if (o == null) return fail("订单不存在");
            if (num(str(o, "orderStatus"), 0) == 1) return fail("该订单已关闭");
            s.waybills.add(OrderRoutes.waybill(s, o, driver));
            return ok("指定司机成功", null);
        });
    }

    /** The order as the list and the detail read it: numbers typed, unit and mode by name, goods number, freight, goods value. */
    private static JsonObject view(JsonObject order) {
        JsonObject r = order.deepCopy();
        for (String k : new String[]{"transportationModeId", "demandTrainNumber", "isLongOrder", "orderStatus"})
            r.addProperty(k, num(str(order, k), 0));
        for (String k : new String[]{"unitPrice", "transportationUnitPrice"})
            r.addProperty(k, str(order, k).matches(NUMBER) ? new BigDecimal(str(order, k)) : BigDecimal.ZERO);
        r.addProperty("goodsUntis", str(order, "goodsUntisName"));
        r.addProperty("transportationName", num(str(order, "transportationModeId"), 1) == 0 ? "按数量" : "按车次");
        r.addProperty("goodsNumber", "HD" + str(order, "id"));
        r.add("freightHope", order.get("deliveryFreight"));   // one freight field
        r.remove("totalGoodPrice");
        if (str(order, "unitPrice").matches(NUMBER) && str(order, "weightMax").matches(NUMBER))
            r.addProperty("totalGoodPrice", new BigDecimal(str(order, "unitPrice")).multiply(new BigDecimal(str(order, "weightMax"))));
        return r;
    }

    private static int num(String v, int otherwise) {
        return v.matches("-?\\d+") ? Integer.parseInt(v) : otherwise;
    }
}
