/* The backend stand-in's sign-in area: codes, login, registration, WeChat binding, start-up data. */
package com.xx.tools.stub;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.now;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;

class LoginApi {
    private final Db db;
    /** the last code sent to each phone, as its text message carries it */
    final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    LoginApi(BackendServer s) {
        db = s.db;
        s.route("getVerifyCode", r -> {
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes.put(r.get("phone"), code);
            // No text message is sent in this stub: the code is only printed to standard output,
            // so it has to be read from the console, and only the latest code for each phone is
            // kept in codes.
            System.out.println("[sms] to " + r.get("phone") + ": 验证码 " + code);
            return ok(null);
        });
        s.route("verifyCode", r -> codeOk(r) ? ok(null) : fail("验证码错误"));
        s.route("phoneLogin", r -> {
            if (!codeOk(r.get("loginId"), r.get("code"))) {
                return fail("验证码错误");
            }
            Map<String, Object> user = db.userByField("phone", r.get("loginId"));
            return ok(user != null ? user : rec("isRegist", 0));
        });
        s.route("userRegist", r -> {
            if (!codeOk(r)) {
                return fail("验证码错误");
            }
            Map<String, Object> user = db.userByField("phone", r.get("phone"));
            if (user == null) {
                int id = db.newId();
                user = rec("userId", id, "phone", r.get("phone"), "easeId", String.valueOf(id), "token", "t" + id,
                        "isRegist", 1, "authenStatus", 0, "jobStatus", 0, "createTime", now());
                db.users.put(id, user);
            }
            user.put("userRole", Integer.parseInt(r.get("userRole")));
            user.put("realName", r.get("realName"));
            user.put("isRegist", 1);
            for (Map<String, Object> m : db.members) {
                if (m.get("userId").equals(user.get("userId")) && Db.toInt(m.get("projectRole")) == 1) {
                    m.put("projectRole", db.plainRole(m.get("projectId")));
                }
            }
            if (!r.get("wxOpenId").isEmpty()) {
                user.put("wxOpenId", r.get("wxOpenId"));
                user.put("headImage", r.get("headImage"));
            }
            return ok(user);
        });
        s.route("wxLogin", r -> {
            Map<String, Object> user = db.userByField("wxOpenId", r.get("loginId"));
            return ok(user != null ? user : rec("isRegist", 0));
        });
        s.route("wxVerifyCode", r -> {
            if (!codeOk(r)) {
                return fail("验证码错误");
            }
            return ok(db.userByField("phone", r.get("phone")) == null ? 0 : 1);
        });
        s.route("updateRole", r -> {
            Map<String, Object> user = db.user(r.userId);
            if (user == null) {
                return fail("用户不存在");
            }
            user.put("userRole", Integer.parseInt(r.get("userRole")));
            return ok(user);
        });
        s.route("indexSetList", r -> {
            List<Map<String, Object>> sets = list();
            for (Map<String, Object> set : s.catalogueList("indexSet")) {
                if (r.get("type").equals(set.get("type"))) {
                    sets.add(set);
                }
            }
            return ok(sets);
        });
        s.route("appUpdate", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> latest = (Map<String, Object>) s.catalogue.get("version");
            boolean newer = ((Number) latest.get("versionCode")).intValue() > r.getInt("versionCode");
            return ok(newer ? latest : null);
        });
    }

    private boolean codeOk(BackendServer.Req r) {
        return codeOk(r.get("phone"), r.get("code"));
    }

    private boolean codeOk(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }
}
