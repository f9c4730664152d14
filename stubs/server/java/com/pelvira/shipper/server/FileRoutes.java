// Stand-in for the freight platform's server: file upload (multipart) and serving the kept files back.
package com.pelvira.shipper.server;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.pelvira.shipper.server.StubServer.fail;
import static com.pelvira.shipper.server.StubServer.ok;

class FileRoutes {
    static final String STATIC = "sys/common/static/";

    static void add(StubServer s) {
        s.route("POST", "sys/common/upload", q -> {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(q.contentType);
            if (!b.find()) return fail("请使用multipart/form-data上传");
            byte[] body = q.body;
            byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            for (int at = indexOf(body, delim, 0); at >= 0; ) {
                int head = at + delim.length + 2;                  // past "--boundary\r\n"
                int data = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
                int next = indexOf(body, delim, head);
                if (data < 0 || next < 0) break;
                String headers = new String(body, head, data - head, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find() && name.group(1).equals("file")) {
                    byte[] bytes = java.util.Arrays.copyOfRange(body, data + 4, next - 2);   // minus "\r\n"
                    String fn = file.find() ? file.group(1).replaceAll(".*[/\\\\]", "") : "file";
                    String key = s.newId() + "_" + fn.replaceAll("[^A-Za-z0-9._-]", "_");
                    s.files.put(key, new StubServer.Raw(bytes, type(key)));
                    return ok("上传成功", "http://" + q.host + "/jeecg-boot/" + STATIC + key);
                }
                at = next;
            }
            return fail("未找到上传文件");
        });

        s.openRoute("GET", STATIC + "*", q -> {
            StubServer.Raw f = s.files.get(q.path.substring(STATIC.length()));
            return f != null ? f : StubServer.envelope(false, 404, "文件不存在", null);
        });
    }

    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
