/* The backend stand-in's image upload: stores each multipart part and serves it back under its relative path on any image host. */
package com.xx.tools.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.ok;

class UploadApi {
    UploadApi(BackendServer s) {
        s.route("uploadImage", r -> {
            if (r.parts.isEmpty()) {
                return fail("请选择要上传的图片");
            }
            // parts file0..fileN come in the order the client's map gave them: answer in index order
            List<Map.Entry<String, byte[]>> parts = new ArrayList<>(r.parts.entrySet());
            parts.sort((a, b) -> Integer.compare(index(a.getKey()), index(b.getKey())));
            List<String> paths = list();
            for (Map.Entry<String, byte[]> part : parts) {
                if (part.getValue().length == 0) {
                    return fail("上传的文件为空");
                }
                String path = "upload/" + s.db.newId() + "." + extension(part.getValue());
                // served by path, so every image host the app prefixes reaches the same bytes
                s.files.put("/" + path, part.getValue());
                paths.add(path);
            }
            return ok(paths);
        });
    }

    /** The N of a part named fileN; other names sort after, in arrival order. */
    private static int index(String name) {
        String n = name.startsWith("file") ? name.substring(4) : "";
        return n.matches("\\d+") ? Integer.parseInt(n) : Integer.MAX_VALUE;
    }

    private static String extension(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "gif";
        }
        return "jpg";
    }
}
