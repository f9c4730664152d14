// Stand-in for the freight platform's server: platform info and agreements, SMS codes, shipper registration and profile,
// the platform's review of personal certification.
package com.pelvira.shipper.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import static com.pelvira.shipper.server.StubServer.fail;
import static com.pelvira.shipper.server.StubServer.ok;

class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] PROFILE_STRINGS = {"shipperName", "companyName", "avatar", "businessScope",
            "businessTerm", "regAddress", "socialCreditCode", "corpName", "corpIdcardNumber", "legalPersonPhone",
            "establishDate", "capital", "legalPersonIdIndate", "taxAuthority", "businessLicenseDate",
            "regCompanyAreaId", "businessLicenseImgUrl", "corpIdcardFrontUrl", "corpIdcardBackUrl"};

    static final JsonObject AGREEMENTS = StubServer.data("/agreements.json").getAsJsonObject();

    static void add(StubServer s) {
        s.openRoute("GET", "ntocc/tmsInformationPlatform/Information", q -> ok(s.platform));

        s.openRoute("GET", "big/screen/agreement", q -> {
            JsonObject a = AGREEMENTS.getAsJsonObject(q.q("agreementCode"));
            if (a == null) return StubServer.envelope(false, 404, "协议不存在", null);
            return StubServer.page(StubServer.str(a, "title"), StubServer.GSON.fromJson(a.get("text"), String[].class));
        });

        s.openRoute("POST", "sys/sms", q -> {
            String phone = q.str("phone");
            if (phone.isEmpty()) return fail("手机号不能为空");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(phone, code);
            // Unlike a real SMS endpoint, nothing is texted. The code is only logged and kept
            // here, for test/sms to return and for register to check.
            s.log("SMS " + phone + " " + code);
            return ok("短信发送成功", null);
        });

        s.openRoute("GET", "test/sms", q -> ok(s.smsCodes.get(q.q("phone"))));

        // the reviewer's step: 0 not certified, 1 under review, 2 certified, 3 refused
        s.openRoute("GET", "test/audit", q -> {
            JsonObject p = s.shippersByPhone.get(q.q("phone"));
            if (p == null) return fail("该手机号未注册");
            p.addProperty("auditStatus", Integer.parseInt(q.q("status")));
            return ok("审核完成", null);
        });

        s.openRoute("POST", "ntocc/tmsShipper/register", q -> {
            String phone = q.str("shipperPhone"), password = q.str("password"), code = q.str("captcha");
            if (s.shippersByPhone.containsKey(phone)) return fail("该手机号已注册");
            if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) return fail("验证码错误");
            if (password.isEmpty()) return fail("密码不能为空");
            s.smsCodes.remove(phone);
            JsonObject p = new JsonObject();
            p.addProperty("id", s.newId());
            p.addProperty("phone", phone);
            for (String f : PROFILE_STRINGS) p.addProperty(f, "");
            p.addProperty("unreadNumber", 0);
            p.addProperty("accountBalance", 0.0);
            p.addProperty("oilCardBalance", 0.0);
            p.addProperty("auditStatus", 0);
            p.addProperty("enterpriseStatus", "0");
            p.addProperty("shipperType", "1");
            p.addProperty("certificationStatus", "0");
            p.addProperty("isLoadinfoMust", 0);
            p.addProperty("isFreight", 0);
            String token = UUID.randomUUID().toString();
            s.shippersByPhone.put(phone, p);
            s.shippersByToken.put(token, p);
            return ok("注册成功", login(p, token));
        });

        s.route("GET", "ntocc/tmsShipper/queryShipperInfo", q -> {
            JsonObject p = q.user.deepCopy();
            p.addProperty("platformPhone", StubServer.str(s.platform, "platformPhone"));
            return ok(p);
        });

        s.route("PUT", "ntocc/tmsShipper/editAvatar", q -> {
            q.user.addProperty("avatar", q.str("avatar"));
            return ok("修改成功", null);
        });
    }

    /** LSSLogin.result: {token, sysUserVO:{id, phone, username}}. */
    static JsonObject login(JsonObject shipper, String token) {
        JsonObject user = new JsonObject();
        user.addProperty("id", StubServer.str(shipper, "id"));
        user.addProperty("phone", StubServer.str(shipper, "phone"));
        user.addProperty("username", StubServer.str(shipper, "phone"));
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.add("sysUserVO", user);
        return r;
    }
}
