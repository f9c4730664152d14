// Stand-in for the freight platform's server: the shipper's goods awaiting acceptance.
package com.pelvira.shipper.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.pelvira.shipper.server.StubServer.ok;
import static com.pelvira.shipper.server.StubServer.str;

class GoodsRoutes {
    private static final String[] ORDER = {"id", "loadingName", "unloadName", "loadingDate", "unloadingData",
            "goodsName", "deliveryFreight", "carTypeName", "serviceRequire", "remarks"};
    private static final String[] SHIPPER = {"shipperName", "companyName", "phone", "avatar"};

    static void add(StubServer s) {
        // Open orders of the shipper with no waybill, newest first, each with the goods source detail's fields.
        s.route("GET", "ntocc/tmsOrder/waitingList", q -> {
            String me = str(q.user, "id");
            Set<String> taken = new HashSet<>();
            int trades = 0;
            for (JsonObject w : s.waybills) {
                taken.add(str(w, "orderId"));
                if (me.equals(str(w, "shipperId"))) trades++;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                JsonObject o = s.orders.get(i);
                if (!me.equals(str(o, "shipperId")) || !"0".equals(str(o, "orderStatus"))
                        || taken.contains(str(o, "id"))) continue;
                JsonObject r = new JsonObject();
                for (String f : ORDER) r.addProperty(f, str(o, f));
                r.addProperty("isLongOrder", "1".equals(str(o, "isLongOrder")) ? 1 : 0);
                for (String f : SHIPPER) r.addProperty(f, str(q.user, f));
                r.addProperty("isShowName", str(q.user, "shipperName").isEmpty() ? 0 : 1);
                r.addProperty("isShowCompany", str(q.user, "companyName").isEmpty() ? 0 : 1);
                r.addProperty("isShowPhone", str(q.user, "phone").isEmpty() ? 0 : 1);
                r.addProperty("jiaoyiliang", "交易" + trades + "笔");
                rows.add(r);
            }
            return ok(rows);
        });
    }
}
