// Stand-in for the freight platform's server: licence and ID card recognition, company certification.
package com.pelvira.shipper.server;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static com.pelvira.shipper.server.StubServer.fail;
import static com.pelvira.shipper.server.StubServer.ok;

class CertRoutes {
    static final String UNREADABLE = "证件识别失败，请重新上传并确保图片清晰";
    static final String[] LICENCE = {"scope", "validTerm", "address", "businessLicenseDate", "taxAuthority",
            "capital", "establishDate", "countyStr", "name", "certNo"};
    static final String[] ID_CARD = {"name", "idNo", "validityPeriod"};
    static final String[] FORM = {"businessLicenseImgUrl", "corpName", "socialCreditCode", "businessScope",
            "businessTerm", "companyName", "regAddress", "isCorp", "establishDate", "capital", "legalPersonIdIndate",
            "taxAuthority", "businessLicenseDate", "regCompanyAreaId", "corpIdcardFrontUrl", "corpIdcardBackUrl",
            "corpIdcardNumber", "legalPersonPhone"};

    static void add(StubServer s) {
        s.route("POST", "ntocc/ocr/businessLicense", q -> {
            // Real recognition reads the printed licence. Here fields come only from PNG text
            // chunks, so a JPEG or a plain photo always gives UNREADABLE.
            JsonObject r = read(s, q.str("imgUrl"), LICENCE);
            return r.size() == 0 ? fail(UNREADABLE) : ok(r);
        });

        s.route("POST", "ntocc/ocr/idCard", q -> {
            JsonObject back = read(s, q.str("backUrl"), ID_CARD), r = read(s, q.str("frontUrl"), ID_CARD);
            if (back.size() == 0 || r.size() == 0) return fail(UNREADABLE);
            back.entrySet().forEach(e -> { if (!r.has(e.getKey())) r.add(e.getKey(), e.getValue()); });
            return ok(r);
        });

        s.route("POST", "ntocc/tmsShipper/certification", q -> {
            String audit = StubServer.str(q.user, "auditStatus");
            if (audit.equals("0") || audit.equals("3")) return fail("请先实名认证");
            if (q.str("businessLicenseImgUrl").isEmpty() || q.str("companyName").isEmpty()
                    || q.str("socialCreditCode").isEmpty()) return fail("请完善企业信息");
            for (String f : FORM) if (q.json().has(f)) q.user.addProperty(f, q.str(f));
            q.user.addProperty("enterpriseStatus", "1");
            return ok("提交成功", null);
        });
    }

    /** The fields among keys that the uploaded PNG (by the url's file name) carries as tEXt or uncompressed iTXt chunks. */
    static JsonObject read(StubServer s, String url, String[] keys) {
        JsonObject r = new JsonObject();
        StubServer.Raw f = s.file(url);
        if (f == null || f.bytes.length < 8) return r;
        ByteBuffer b = ByteBuffer.wrap(f.bytes);
        if (b.getLong() != 0x89504E470D0A1A0AL) return r;
        List<String> wanted = Arrays.asList(keys);
        while (b.remaining() >= 12) {
            int len = b.getInt(), at = b.position() + 4;
            String type = new String(f.bytes, b.position(), 4, ISO_8859_1);
            if (type.equals("tEXt") || type.equals("iTXt")) {
                // tEXt: key\0text (Latin-1); iTXt: key\0 flag method lang\0 translated\0 text (UTF-8)
                String[] t = new String(f.bytes, at, len, type.equals("tEXt") ? ISO_8859_1 : UTF_8).split("\0", -1);
                if (wanted.contains(t[0]) && (type.equals("tEXt") || t.length == 6 && t[1].isEmpty() && t[2].isEmpty()))
                    r.addProperty(t[0], t[t.length - 1]);
            }
            b.position(at + len + 4);
        }
        return r;
    }
}
