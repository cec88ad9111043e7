/* The backend stand-in's approvals: the five application forms, the four lists, the detail and the approvers' decisions. */
package com.xx.tools.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.now;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

class ApprovalApi {
    /** apType -> name of the form's sub-object and its id field */
    private static final String[] SUB = {"leave", "loan", "contract", "reim", "other"};
    private static final String[] TITLE = {"请假申请", "暂借款申请", "合同签订申请", "报销申请", "其他申请"};

    private final Db db;

    ApprovalApi(BackendServer s) {
        db = s.db;
        s.route("saveLeave", r -> {
            if (r.get("leavelType").isEmpty()) {
                return fail("请选择请假类型");
            }
            if (r.get("leStartTime").isEmpty() || r.get("leEndTime").isEmpty()) {
                return fail("请选择请假时间");
            }
            if (r.get("leEndTime").compareTo(r.get("leStartTime")) < 0) {
                return fail("结束时间不能早于开始时间");
            }
            Integer days = whole(r.get("leDays"));
            if (days == null || days <= 0) {
                return fail("请填写正确的请假天数");
            }
            if (r.get("leContent").trim().isEmpty()) {
                return fail("请填写请假事由");
            }
            return save(r, 0, rec("leavelType", r.get("leavelType"), "leStartTime", r.get("leStartTime"), "leEndTime", r.get("leEndTime"),
                    "leDays", days, "leContent", r.get("leContent"), "leImages", r.get("leImages")));
        });
        s.route("saveLoan", r -> {
            Integer money = whole(r.get("loanMoney"));
            if (money == null || money <= 0) {
                return fail("请输入正确的借款金额");
            }
            if (r.get("loanContent").trim().isEmpty()) {
                return fail("请输入借款事由");
            }
            return save(r, 1, rec("loanMoney", money, "loanContent", r.get("loanContent"), "loanImages", r.get("loanImages")));
        });
        s.route("saveContract", r -> {
            if (r.get("contractName").trim().isEmpty()) {
                return fail("请填写合同名称");
            }
            Integer money = r.get("contractMoney").isEmpty() ? Integer.valueOf(0) : whole(r.get("contractMoney"));
            if (money == null || money < 0) {
                return fail("请输入正确的合同金额");
            }
            if (r.get("otherCompany").trim().isEmpty()) {
                return fail("请填写对方单位名称");
            }
            Map<String, Object> we = r.get("weUserId").isEmpty() ? null : db.users.get(toInt(r.get("weUserId")));
            if (!r.get("weUserId").isEmpty() && we == null) {
                return fail("我方负责人不存在");
            }
            return save(r, 2, rec("contractName", r.get("contractName"), "contractNo", r.get("contractNo"), "contractMoney", money,
                    "signDate", r.get("signDate"), "weCompany", r.get("weCompany"), "weUserId", we == null ? 0 : we.get("userId"),
                    "weUserName", we == null ? "" : str(we.get("realName")), "otherCompany", r.get("otherCompany"),
                    "otherUserId", r.get("otherUserId"), "contractContent", r.get("contractContent"), "contractImages", r.get("contractImages")));
        });
        s.route("saveReim", r -> {
            Integer money = whole(r.get("reimMoney"));
            if (money == null || money <= 0) {
                return fail("请输入正确的报销金额");
            }
            if (r.get("reimType").trim().isEmpty()) {
                return fail("请输入报销类别");
            }
            return save(r, 3, rec("reimMoney", money, "reimType", r.get("reimType"), "reimContent", r.get("reimContent"),
                    "reimImages", r.get("reimImages")));
        });
        s.route("saveOther", r -> {
            if (r.get("otherContent").trim().isEmpty()) {
                return fail("请输入申请事由");
            }
            return save(r, 4, rec("otherContent", r.get("otherContent"), "otherImages", r.get("otherImages")));
        });
        s.route("userApply", r -> listOf(r, a -> approver(a, toInt(r.userId)) != null && !waitingFor(a, toInt(r.userId))));
        s.route("waitApproval", r -> listOf(r, a -> waitingFor(a, toInt(r.userId))));
        s.route("userApproval", r -> listOf(r, a -> toInt(a.get("userId")) == toInt(r.userId)));
        s.route("copyApproval", r -> listOf(r, a -> copiedTo(a, toInt(r.userId))));
        s.route("approvalDetail", r -> {
            Map<String, Object> a = find(r.get("approvaId"));
            if (a == null) {
                return fail("审批不存在");
            }
            int me = toInt(r.userId);
            if (me != 0 && !readBy(a, me)) {
                readers(a).add(me);
            }
            Map<String, Object> v = item(a, me);
            v.put("projectId", a.get("projectId"));
            v.put("isMeApproval", waitingFor(a, me) ? 1 : 0);
            List<Map<String, Object>> path = list();
            path.add(rec("copyId", 0, "approvaId", a.get("approvaId"), "userId", a.get("userId"), "copyType", 2,
                    "approvalStatus", 0, "description", "", "createTime", a.get("createTime"), "updateTime", a.get("createTime"),
                    "user", user(a.get("userId"))));
            for (Map<String, Object> ap : approvers(a)) {
                Map<String, Object> row = rec();
                row.putAll(ap);
                row.put("user", user(ap.get("userId")));
                path.add(row);
            }
            List<Map<String, Object>> copies = list();
            for (Object uid : copyIds(a)) {
                copies.add(rec("copyId", 0, "approvaId", a.get("approvaId"), "projectId", a.get("projectId"), "userId", uid,
                        "copyType", 1, "approvalStatus", 0, "description", "", "createTime", a.get("createTime"),
                        "updateTime", a.get("createTime"), "user", user(uid)));
            }
            v.put("approvalUsers", path);
            v.put("copyUsers", copies);
            return ok(v);
        });
        s.route("approvalStatus", r -> {
            Map<String, Object> a = find(r.get("approvaId"));
            if (a == null) {
                return fail("审批不存在");
            }
            String decision = r.get("approvalStatus");
            if (!"1".equals(decision) && !"2".equals(decision)) {
                return fail("审批状态错误");
            }
            int me = toInt(r.userId);
            Map<String, Object> ap = approver(a, me);
            if (ap == null) {
                return fail("您不是该申请的审批人");
            }
            if (!waitingFor(a, me)) {
                return fail("该申请已审批");
            }
            ap.put("approvalStatus", Integer.parseInt(decision));
            ap.put("description", r.get("description"));
            ap.put("updateTime", now());
            boolean allAgreed = true;
            for (Map<String, Object> other : approvers(a)) {
                allAgreed &= toInt(other.get("approvalStatus")) == 1;
            }
            if ("2".equals(decision)) {
                a.put("approvalStatus", 2);
            } else if (allAgreed) {
                a.put("approvalStatus", 1);
            }
            readers(a).remove(Integer.valueOf(toInt(a.get("userId"))));
            Map<String, Object> u = db.users.get(me);
            String who = u == null ? "审批人" : str(u.get("realName"));
            db.workNotice(a.get("userId"), who + ("1".equals(decision) ? "同意了" : "拒绝了") + "您的" + TITLE[toInt(a.get("apType"))],
                    5, a.get("approvaId"), a.get("projectId"));
            return ok(null);
        });
    }

    /** Stores one application of type apType with the form's fields as its sub-object and tells its approvers. */
    private Object save(BackendServer.Req r, int apType, Map<String, Object> form) {
        Map<String, Object> applicant = db.user(r.userId);
        if (applicant == null) {
            return fail("用户不存在");
        }
        if (!r.get("projectId").isEmpty() && !"0".equals(r.get("projectId")) && db.project(r.get("projectId")) == null) {
            return fail("项目不存在");
        }
        List<String> applyIds = ProjectApi.ids(r.get("applyUserIds"));
        if (applyIds.isEmpty()) {
            return fail("请选择审批人");
        }
        List<Map<String, Object>> approvers = list();
        List<Integer> copies = list();
        for (String uid : applyIds) {
            if (db.users.get(toInt(uid)) == null) {
                return fail("审批人不存在");
            }
            if (approver(approvers, toInt(uid)) == null) {
                approvers.add(rec("copyId", db.newId(), "approvaId", 0, "userId", toInt(uid), "copyType", 0, "approvalStatus", 0,
                        "description", "", "createTime", now(), "updateTime", ""));
            }
        }
        for (String uid : ProjectApi.ids(r.get("copyUserIds"))) {
            if (db.users.get(toInt(uid)) == null) {
                return fail("抄送人不存在");
            }
            if (!copies.contains(toInt(uid))) {
                copies.add(toInt(uid));
            }
        }
        int id = db.newId();
        int subId = db.newId();
        for (Map<String, Object> ap : approvers) {
            ap.put("approvaId", id);
        }
        String created = now();
        form.put(SUB[apType] + "Id", subId);
        form.put("userId", applicant.get("userId"));
        form.put("createTime", created);
        Map<String, Object> a = rec("approvaId", id, "apType", apType, "userId", applicant.get("userId"),
                "projectId", toInt(r.get("projectId")), "approvalStatus", 0, "createTime", created, SUB[apType], form,
                "approvers", approvers, "copyUserIds", copies, "readBy", new ArrayList<Integer>());
        readers(a).add(toInt(applicant.get("userId")));
        db.table("approvals").add(a);
        for (Map<String, Object> ap : approvers) {
            db.workNotice(ap.get("userId"), str(applicant.get("realName")) + "提交了" + TITLE[apType] + "，等待您审批", 4, id, a.get("projectId"));
        }
        return ok(null);
    }

    private interface Filter {
        boolean take(Map<String, Object> approval);
    }

    /** The caller's approvals of one kind in the project, newest first. */
    private Object listOf(BackendServer.Req r, Filter f) {
        List<Map<String, Object>> out = list();
        List<Map<String, Object>> all = db.table("approvals");
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> a = all.get(i);
            if (WorkCountApi.inProject(db, a.get("projectId"), r.get("projectId")) && f.take(a)) {
                out.add(item(a, toInt(r.userId)));
            }
        }
        return ok(out);
    }

    /** An approval as a list row (ApprovalUserBean), read or not by the viewer. */
    private Map<String, Object> item(Map<String, Object> a, int viewer) {
        int apType = toInt(a.get("apType"));
        Map<String, Object> applicant = db.users.get(toInt(a.get("userId")));
        Map<String, Object> v = rec("approvaId", a.get("approvaId"), "apType", apType, "approvalStatus", a.get("approvalStatus"),
                "status", readBy(a, viewer) ? 1 : 0, "userId", a.get("userId"),
                "realName", applicant == null ? "" : str(applicant.get("realName")), "createTime", a.get("createTime"));
        for (int t = 0; t < SUB.length; t++) {
            @SuppressWarnings("unchecked")
            Map<String, Object> sub = (Map<String, Object>) a.get(SUB[t]);
            v.put(SUB[t] + "Id", sub == null ? 0 : sub.get(SUB[t] + "Id"));
            v.put(SUB[t], sub == null ? null : new LinkedHashMap<>(sub));
        }
        return v;
    }

    private Map<String, Object> user(Object userId) {
        Map<String, Object> u = db.brief(userId);
        return u != null ? u : rec("userId", toInt(userId), "realName", "", "headImage", "");
    }

    private Map<String, Object> find(String approvaId) {
        for (Map<String, Object> a : db.table("approvals")) {
            if (String.valueOf(a.get("approvaId")).equals(approvaId.trim())) {
                return a;
            }
        }
        return null;
    }

    /** Pending and the user is one of its approvers who has not acted yet. */
    static boolean waitingFor(Map<String, Object> a, int userId) {
        Map<String, Object> ap = approver(approvers(a), userId);
        return toInt(a.get("approvalStatus")) == 0 && ap != null && toInt(ap.get("approvalStatus")) == 0;
    }

    static boolean copiedTo(Map<String, Object> a, int userId) {
        return copyIds(a).contains(userId);
    }

    static boolean readBy(Map<String, Object> a, int userId) {
        return readers(a).contains(userId);
    }

    private static Map<String, Object> approver(Map<String, Object> a, int userId) {
        return approver(approvers(a), userId);
    }

    private static Map<String, Object> approver(List<Map<String, Object>> approvers, int userId) {
        for (Map<String, Object> ap : approvers) {
            if (toInt(ap.get("userId")) == userId) {
                return ap;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> approvers(Map<String, Object> a) {
        return (List<Map<String, Object>>) a.get("approvers");
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> copyIds(Map<String, Object> a) {
        return (List<Integer>) a.get("copyUserIds");
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> readers(Map<String, Object> a) {
        return (List<Integer>) a.get("readBy");
    }

    /** A whole number as sent, or null when the text is not one (the app's amounts and days are ints). */
    private static Integer whole(String v) {
        try {
            return Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(v.trim());
                return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? Integer.valueOf((int) d) : null;
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    private static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }
}
