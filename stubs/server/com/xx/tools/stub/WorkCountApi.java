/* The backend stand-in's red-dot counters on the Work tab (waitWorkCount), computed from checks, devices, notices and approvals. */
package com.xx.tools.stub;

import java.util.Map;

import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

class WorkCountApi {
    private final Db db;

    WorkCountApi(BackendServer s) {
        db = s.db;
        s.route("waitWorkCount", r -> {
            String pid = r.get("projectId");
            int me = toInt(r.userId);
            int waitCheck = 0;
            int waitUpdate = 0;
            for (Map<String, Object> c : db.table("checks")) {
                if (inProject(db, c.get("projectId"), pid)) {
                    int st = toInt(c.get("checkStatus"));
                    waitCheck += st == 1 && toInt(c.get("userId")) == me ? 1 : 0;
                    waitUpdate += st == 0 && toInt(c.get("checkUserId")) == me ? 1 : 0;
                }
            }
            int[] equi = deviceCounts("equipments", pid);
            int[] instr = deviceCounts("instruments", pid);
            int notices = 0;
            for (Map<String, Object> n : db.table("workNotices")) {
                notices += toInt(n.get("userId")) == me && toInt(n.get("msgStatus")) == 0 ? 1 : 0;
            }
            int approvals = 0;
            int copyUnread = 0;
            int applyPending = 0;
            for (Map<String, Object> a : db.table("approvals")) {
                if (inProject(db, a.get("projectId"), pid)) {
                    approvals += ApprovalApi.waitingFor(a, me) ? 1 : 0;
                    copyUnread += ApprovalApi.copiedTo(a, me) && !ApprovalApi.readBy(a, me) ? 1 : 0;
                    applyPending += toInt(a.get("userId")) == me && toInt(a.get("approvalStatus")) == 0 ? 1 : 0;
                }
            }
            return ok(rec("waitCheckCount", waitCheck, "waitUpdateCount", waitUpdate, "instrWaitCount", instr[2],
                    "instrExCount", instr[1], "equiWaitCount", equi[2], "equiExCount", equi[1], "noticeCount", notices,
                    "approvalCount", approvals, "approvalCopyCount", copyUnread, "approvalApplyCount", applyPending));
        });
    }

    /** How many equipments or instruments of the project are at each status 0 normal, 1 abnormal, 2 to check. */
    private int[] deviceCounts(String table, String projectId) {
        int[] counts = new int[3];
        for (Map<String, Object> d : db.table(table)) {
            if (inProject(db, d.get("projectId"), projectId)) {
                counts[DeviceApi.status(d)]++;
            }
        }
        return counts;
    }

    /**
     * Whether a record kept under recordProjectId belongs to the requested project: the same id, or a
     * team (projectType 1) and the project it is linked to by beProjectId, either way round. "" and "0"
     * (a team leader without a linked project) ask for no project filter. Shared by the approval,
     * check and device areas.
     */
    static boolean inProject(Db db, Object recordProjectId, String projectId) {
        String q = projectId == null ? "" : projectId.trim();
        if (q.isEmpty() || "0".equals(q)) {
            return true;
        }
        int want;
        try {
            want = Integer.parseInt(q);
        } catch (NumberFormatException e) {
            return false;
        }
        int have = toInt(recordProjectId);
        return have == want || linked(db, want, have) || linked(db, have, want);
    }

    private static boolean linked(Db db, int teamId, int projectId) {
        Map<String, Object> team = db.projects.get(teamId);
        return team != null && toInt(team.get("projectType")) == 1 && projectId != 0 && toInt(team.get("beProjectId")) == projectId;
    }
}
