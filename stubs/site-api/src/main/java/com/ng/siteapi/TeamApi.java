// Stand-in for the app's backend (not available): contractors, teams, workers, bank cards and the mail list.
package com.ng.siteapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static com.ng.siteapi.J.o;
import static com.ng.siteapi.J.s;

/**
 * Teams form a tree per project (root parentId "0"); a worker (users) joins a team through a
 * teamUsers record {teamId, userId, workRole "10" manager / "20" worker, workType, jobType, departure}.
 * Removed members keep their record with deleted=true, so the incremental face list can report them.
 */
final class TeamApi {

    private TeamApi() {
    }

    static void register(Router r) {
        r.post("wisdom//app/contractor/delete/v1", q -> {
            String id = q.need("contractorId", "缺少参建单位");
            if (q.store.find("teams", t -> id.equals(s(t, "contractorId"))) != null) throw new Router.ApiException("该参建单位下还有班组，不能删除");
            if (!q.store.delete("contractors", id)) throw new Router.ApiException("参建单位不存在");
            return null;
        });
        r.get("wisdom/app/contractor/getByName/v1", TeamApi::corpByName);
        r.post("wisdom/app/contractor/getByName/v1", TeamApi::corpByName);
        r.get("wisdom/app/contractor/getInfoById/v1", q -> {
            JsonObject c = contractor(q.store, q.p("contractorId"));
            JsonObject out = contractorView(q.store, c);
            out.addProperty("editable", AccountApi.roleType(q) == 1 || AccountApi.roleType(q) == 2);
            return out;
        });
        r.get("wisdom/app/contractor/projectContractors/v1", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : q.store.where("contractors", x -> q.projectId().equals(s(x, "projectId")))) list.add(contractorView(q.store, c));
            return o("contractors", list);
        });
        r.post("wisdom/app/contractor/saveOrUpdate/v1", TeamApi::saveContractor);

        r.get("wisdom/app/admin-user-role/teamPage/v1", TeamApi::teamPage);
        r.post("wisdom/app/team/add/v1", TeamApi::addTeam);
        r.post("wisdom/app/team/delete/v1", q -> {
            JsonObject t = team(q.store, q.p("teamId"));
            if (descendants(q.store, s(t, "id")).size() > 1) throw new Router.ApiException("请先删除下级班组");
            if (!members(q.store, s(t, "id"), false).isEmpty()) throw new Router.ApiException("班组内还有人员，不能删除");
            q.store.delete("teams", s(t, "id"));
            return null;
        });
        r.post("wisdom/app/team/edit/v1", q -> {
            JsonObject t = team(q.store, q.p("id"));
            if (!q.p("teamName").isEmpty()) t.addProperty("teamName", q.p("teamName"));
            if (!q.p("contractorId").isEmpty()) t.addProperty("contractorId", contractor(q.store, q.p("contractorId")).get("id").getAsString());
            if (!q.p("leaderUserId").isEmpty()) t.addProperty("leaderUserId", q.p("leaderUserId"));
            return null;
        });
        r.post("wisdom/app/team/entryProject/v1", q -> setExit(q, false));
        r.post("wisdom/app/team/exitProject/v1", q -> setExit(q, true));
        r.get("wisdom/app/team/teamInfo/v1", q -> {
            JsonObject t = team(q.store, q.p("teamId"));
            JsonObject leader = q.store.get("users", s(t, "leaderUserId"));
            return o("id", s(t, "id"), "teamName", s(t, "teamName"), "parentId", s(t, "parentId"),
                    "contractorId", s(t, "contractorId"), "corpName", s(q.store.get("contractors", s(t, "contractorId")), "corpName"),
                    "leaderUserId", s(t, "leaderUserId"), "leaderUserName", s(leader, "userName"),
                    "exitProject", J.b(t, "exitProject"), "canEntryProject", canEntry(q.store, t));
        });
        r.post("wisdom/app/team/teamNames/v1", q -> {
            JsonArray out = new JsonArray();
            if (q.json != null && q.json.isJsonArray()) {
                for (String id : new LinkedHashSet<>(J.strs(o("ids", q.json), "ids"))) {
                    JsonObject t = q.store.get("teams", id);
                    if (t != null) out.add(o("id", id, "teamName", s(t, "teamName")));
                }
            }
            return out;
        });

        r.get("wisdom/api/user-bank/bind", q -> {
            JsonObject card = bankCard(q);
            for (JsonObject c : q.store.where("userBanks", x -> s(x, "userId").equals(s(card, "userId")))) c.addProperty("bind", false);
            card.addProperty("bind", true);
            return null;
        });
        r.get("wisdom/api/user-bank/delete", q -> {
            q.store.delete("userBanks", s(bankCard(q), "id"));
            return null;
        });
        r.get("wisdom/api/user-bank/list", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : q.store.where("userBanks", x -> q.p("userId").equals(s(x, "userId")))) out.add(bankCardView(q.store, c));
            return out;
        });
        r.post("wisdom/api/user-bank/save", TeamApi::saveBankCard);
        r.get("wisdom/open/bank/getCardBank", q -> {
            JsonObject bank = bankOfCard(q.store, q.need("cardNo", "请输入银行卡号"));
            if (bank == null) throw new Router.ApiException("未识别的银行卡号");
            return bank;
        });
        r.get("wisdom/open/bank/list", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.dicts.getAsJsonArray("banks")) out.add(bankView(e.getAsJsonObject()));
            return out;
        });

        r.post("wisdom/api/user/searchByFace", TeamApi::searchByFace);
        r.post("wisdom/app/team-user/addTeamUser/v1", TeamApi::addTeamUser);
        r.get("wisdom/app/team-user/allUser/v1", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject tu : members(q.store, q.p("teamId"), true)) {
                JsonObject u = q.store.get("users", s(tu, "userId"));
                out.add(o("teamUserId", s(tu, "id"), "userId", s(u, "id"), "userName", s(u, "userName"),
                        "headImage", s(u, "headImage"), "userSelect", false));
            }
            return out;
        });
        r.get("wisdom/app/team-user/allUserWithChildren/v1", TeamApi::allUserWithChildren);
        r.post("wisdom/app/team-user/delete/v1", q -> {
            JsonObject tu = teamUser(q.store, q.p("teamUserId"));
            tu.addProperty("deleted", true);
            tu.addProperty("updateTime", J.now());
            return null;
        });
        r.post("wisdom/app/team-user/departure/v1", q -> {
            JsonObject tu = teamUser(q.store, q.p("teamUserId"));
            tu.addProperty("departure", true);
            tu.addProperty("departureTime", J.now());
            tu.addProperty("updateTime", J.now());
            return null;
        });
        r.post("wisdom/app/team-user/entryTeam/v1", q -> {
            JsonObject tu = teamUser(q.store, q.p("teamUserId"));
            tu.addProperty("departure", false);
            tu.addProperty("entryTime", J.now());
            tu.addProperty("updateTime", J.now());
            return null;
        });
        r.get("wisdom/app/team-user/page/v1", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject tu : members(q.store, q.p("teamId"), q.pb("hideDeparture"))) list.add(memberView(q.store, tu));
            return J.page(list, q.pi("current", 1), q.pi("size", 10));
        });
        r.get("wisdom/app/team-user/searchDeviceDriver", TeamApi::searchProjectUser);
        r.get("wisdom/app/team-user/searchProjectUser", TeamApi::searchProjectUser);
        r.get("wisdom/app/team-user/teamUserDetail/v1", TeamApi::teamUserDetail);
        r.post("wisdom/app/team-user/transferFromOtherTeam/v1", TeamApi::transfer);
        r.post("wisdom/app/team-user/updateWorkTypeOrJobType/v1", q -> {
            JsonObject tu = teamUser(q.store, q.p("teamUserId"));
            for (String k : new String[]{"workRole", "workType", "jobType"}) {
                if (q.params.containsKey(k)) tu.addProperty(k, q.p(k));
            }
            tu.addProperty("updateTime", J.now());
            return null;
        });
        r.post("wisdom/app/user/addUser/v1", TeamApi::addUser);
        r.post("wisdom/app/user/changeHeadImage/v1", q -> {
            JsonObject u = user(q.store, q.p("userId"));
            u.addProperty("headImage", q.need("headImage", "请上传头像"));
            for (JsonObject tu : q.store.where("teamUsers", x -> s(u, "id").equals(s(x, "userId")))) tu.addProperty("updateTime", J.now());
            return null;
        });
        r.get("wisdom/app/user/checkPhoneExist/v1", q -> q.store.find("users", u -> q.p("phone").equals(s(u, "phone"))) != null);
        r.get("wisdom/app/user/getById/v1", q -> userView(user(q.store, q.p("userId"))));
        r.get("wisdom/app/user/search/v1", q -> {
            String k = q.p("keyword");
            JsonObject u = k.isEmpty() ? null : q.store.find("users", x -> k.equals(s(x, "idCard")) || k.equals(s(x, "phone")));
            return u == null ? null : userView(u);
        });

        r.get("wisdom/app/admin-user-role/myTeamView/v1", TeamApi::myTeamView);
        r.get("wisdom/app/admin-user-role/myUserView/v1", TeamApi::myUserView);
        r.get("wisdom/app/admin-user-role/search/v1", TeamApi::searchAll);
        r.post("wisdom/app/user/addRecentContacts/v1", q -> {
            user(q.store, q.p("userId"));
            q.store.table("recentContacts").removeIf(x -> q.adminId.equals(s(x, "adminUserId")) && q.p("userId").equals(s(x, "userId")));
            q.store.insert("recentContacts", o("adminUserId", q.adminId, "userId", q.p("userId"), "callTime", J.now()));
            return null;
        });
        r.get("wisdom/app/user/getRecentContacts/v1", q -> {
            JsonArray out = new JsonArray();
            List<JsonObject> calls = q.store.where("recentContacts", x -> q.adminId.equals(s(x, "adminUserId")));
            for (int i = calls.size() - 1; i >= 0; i--) {
                JsonObject u = q.store.get("users", s(calls.get(i), "userId"));
                out.add(o("userId", s(u, "id"), "userName", s(u, "userName"), "phone", s(u, "phone"),
                        "headImage", s(u, "headImage"), "callTime", s(calls.get(i), "callTime")));
            }
            return out;
        });
    }

    // ---- lookups shared with the other handler groups ----

    static JsonObject team(Store store, String id) {
        JsonObject t = store.get("teams", id);
        if (t == null) throw new Router.ApiException("班组不存在");
        return t;
    }

    static JsonObject contractor(Store store, String id) {
        JsonObject c = store.get("contractors", id);
        if (c == null) throw new Router.ApiException("参建单位不存在");
        return c;
    }

    static JsonObject user(Store store, String id) {
        JsonObject u = store.get("users", id);
        if (u == null) throw new Router.ApiException("人员不存在");
        return u;
    }

    static JsonObject teamUser(Store store, String id) {
        JsonObject tu = store.get("teamUsers", id);
        if (tu == null || J.b(tu, "deleted")) throw new Router.ApiException("人员不存在");
        return tu;
    }

    /** The team's id and the ids of all teams below it. */
    static List<String> descendants(Store store, String teamId) {
        List<String> out = new ArrayList<>();
        out.add(teamId);
        for (int i = 0; i < out.size(); i++) {
            String id = out.get(i);
            for (JsonObject t : store.where("teams", x -> id.equals(s(x, "parentId")))) out.add(s(t, "id"));
        }
        return out;
    }

    /** The team's ancestors from the top down, followed by the team itself. */
    static List<String> path(Store store, String teamId) {
        List<String> out = new ArrayList<>();
        JsonObject t = store.get("teams", teamId);
        while (t != null && !out.contains(s(t, "id"))) {
            out.add(0, s(t, "id"));
            t = store.get("teams", s(t, "parentId"));
        }
        return out;
    }

    /**
     * The teams the id stands for: a project id (or "0"/"" with the project) means every team of the
     * project; a team id means that team and all below it.
     */
    static List<String> teamScope(Store store, String teamOrProjectId, String projectId) {
        if (store.get("teams", teamOrProjectId) != null) return descendants(store, teamOrProjectId);
        String pid = store.get("projects", teamOrProjectId) != null ? teamOrProjectId : projectId;
        List<String> out = new ArrayList<>();
        for (JsonObject t : store.where("teams", x -> pid.equals(s(x, "projectId")))) out.add(s(t, "id"));
        return out;
    }

    /** Members (not removed) of the team and the teams below it. */
    static List<JsonObject> members(Store store, String teamId, boolean hideDeparture) {
        return membersOf(store, descendants(store, teamId), hideDeparture);
    }

    static List<JsonObject> membersOf(Store store, List<String> teamIds, boolean hideDeparture) {
        return store.where("teamUsers", tu -> !J.b(tu, "deleted") && teamIds.contains(s(tu, "teamId"))
                && !(hideDeparture && J.b(tu, "departure")));
    }

    static JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.addProperty("userId", s(u, "id"));
        return v;
    }

    /** A member row: the team-user link joined with the worker and the team. */
    static JsonObject memberView(Store store, JsonObject tu) {
        JsonObject u = store.get("users", s(tu, "userId"));
        JsonObject t = store.get("teams", s(tu, "teamId"));
        return o("teamUserId", s(tu, "id"), "userId", s(u, "id"), "userName", s(u, "userName"), "phone", s(u, "phone"),
                "idCard", s(u, "idCard"), "headImage", s(u, "headImage"), "sex", s(u, "sex"), "departure", J.b(tu, "departure"),
                "teamLeader", s(u, "id").equals(s(t, "leaderUserId")), "teamId", s(t, "id"), "teamName", s(t, "teamName"),
                "workRole", s(tu, "workRole"), "workType", s(tu, "workType"), "jobType", s(tu, "jobType"));
    }

    static String teamFullName(Store store, String teamId) {
        List<String> names = new ArrayList<>();
        for (String id : path(store, teamId)) names.add(s(store.get("teams", id), "teamName"));
        return String.join("/", names);
    }

    private static boolean canEntry(Store store, JsonObject t) {
        JsonObject parent = store.get("teams", s(t, "parentId"));
        return J.b(t, "exitProject") && (parent == null || !J.b(parent, "exitProject"));
    }

    /** Whether the request's admin may see the team: project-wide roles see all, a team admin sees the teams of its permissions, their subtrees and their ancestors. */
    static boolean visible(Req q, JsonObject team) {
        JsonObject role = AccountApi.role(q.store, q.adminId, s(team, "projectId"));
        if (role == null) return false;
        if (J.i(role, "roleType") != 3) return true;
        for (String id : path(q.store, s(team, "id"))) {
            if (AccountApi.permissionType(role, id) != 0) return true;
        }
        for (String id : descendants(q.store, s(team, "id"))) {
            if (AccountApi.permissionType(role, id) != 0) return true;
        }
        return false;
    }

    /** Whether the request's admin may edit the team (teamId "0" stands for the project's top level). */
    static boolean canEdit(Req q, String projectId, String teamId) {
        JsonObject role = AccountApi.role(q.store, q.adminId, projectId);
        if (role == null) return false;
        if (J.i(role, "roleType") != 3) return true;
        for (String id : path(q.store, teamId)) {
            if (AccountApi.permissionType(role, id) == 1) return true;
        }
        return false;
    }

    // ---- contractors ----

    private static Object corpByName(Req q) {
        String name = q.need("corpName", "请输入企业名称");
        JsonObject found = null;
        for (JsonElement e : q.store.seed.getAsJsonArray("corpRegistry")) {
            if (name.equals(s(e.getAsJsonObject(), "corpName"))) found = e.getAsJsonObject();
        }
        JsonObject saved = q.store.find("contractors", c -> name.equals(s(c, "corpName")));
        if (found == null) found = saved;
        if (found == null) throw new Router.ApiException("未查询到该企业信息");
        return o("id", saved != null ? s(saved, "corpId") : "", "corpName", name, "corpCode", s(found, "corpCode"),
                "legalPerson", s(found, "legalPerson"), "registerType", q.store.dict("registerType", s(found, "registerType")));
    }

    static JsonObject contractorView(Store store, JsonObject c) {
        return o("contractorId", s(c, "id"), "id", s(c, "id"), "projectId", s(c, "projectId"), "corpId", s(c, "corpId"),
                "corpName", s(c, "corpName"), "corpCode", s(c, "corpCode"), "legalPerson", s(c, "legalPerson"),
                "corpType", store.dict("corpType", s(c, "corpType")), "registerType", store.dict("registerType", s(c, "registerType")));
    }

    private static Object saveContractor(Req q) {
        String name = q.need("corpName", "请输入企业名称");
        JsonObject c;
        if (!q.p("contractorId").isEmpty()) {
            c = contractor(q.store, q.p("contractorId"));
        } else {
            String pid = q.projectId();
            if (q.store.find("contractors", x -> pid.equals(s(x, "projectId")) && name.equals(s(x, "corpName"))) != null) {
                throw new Router.ApiException("该企业已是本项目参建单位");
            }
            c = q.store.insert("contractors", o("projectId", pid, "corpId", q.p("corpId").isEmpty() ? q.store.newId() : q.p("corpId")));
        }
        c.addProperty("corpName", name);
        for (String k : new String[]{"corpCode", "legalPerson", "registerType", "corpType"}) {
            if (q.params.containsKey(k)) c.addProperty(k, q.p(k));
        }
        return o("contractorId", s(c, "id"));
    }

    // ---- teams ----

    private static Object teamPage(Req q) {
        String pid = q.projectId();
        String parentId = q.p("parentId").isEmpty() ? "0" : q.p("parentId");
        boolean all = q.pb("showAllTeam");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject t : q.store.where("teams", x -> pid.equals(s(x, "projectId")))) {
            if (!parentId.equals(s(t, "parentId"))) continue;
            if (!q.p("contractorId").isEmpty() && !q.p("contractorId").equals(s(t, "contractorId"))) continue;
            if (q.pb("hideExit") && J.b(t, "exitProject")) continue;
            if (!all && !visible(q, t)) continue;
            records.add(o("id", s(t, "id"), "teamName", s(t, "teamName"), "parentId", s(t, "parentId"),
                    "contractorId", s(t, "contractorId"), "corpName", s(q.store.get("contractors", s(t, "contractorId")), "corpName"),
                    "hasChildren", descendants(q.store, s(t, "id")).size() > 1, "hasUser", !members(q.store, s(t, "id"), false).isEmpty(),
                    "exitProject", J.b(t, "exitProject"), "select", false, "lookSelect", false, "managerSelect", false));
        }
        return J.page(records, q.pi("current", 1), q.pi("size", 10));
    }

    private static Object addTeam(Req q) {
        String name = q.need("teamName", "请输入班组名称");
        String parentId = q.p("parentId").isEmpty() ? "0" : q.p("parentId");
        String contractorId = q.p("contractorId");
        String pid = q.projectId();
        if (!parentId.equals("0")) {
            JsonObject parent = team(q.store, parentId);
            pid = s(parent, "projectId");
            if (contractorId.isEmpty()) contractorId = s(parent, "contractorId");
        }
        if (q.store.get("projects", pid) == null) throw new Router.ApiException("项目不存在");
        if (!contractorId.isEmpty()) contractor(q.store, contractorId);
        String p = pid;
        if (q.store.find("teams", t -> p.equals(s(t, "projectId")) && parentId.equals(s(t, "parentId")) && name.equals(s(t, "teamName"))) != null) {
            throw new Router.ApiException("班组名称已存在");
        }
        JsonObject t = q.store.insert("teams", o("projectId", pid, "teamName", name, "contractorId", contractorId,
                "parentId", parentId, "leaderUserId", "", "exitProject", false, "createTime", J.now()));
        return o("id", s(t, "id"));
    }

    private static Object setExit(Req q, boolean exit) {
        JsonObject t = team(q.store, q.p("teamId"));
        if (!exit && !canEntry(q.store, t)) throw new Router.ApiException("上级班组已退场，不能进场");
        for (String id : exit ? descendants(q.store, s(t, "id")) : Arrays.asList(s(t, "id"))) {
            q.store.get("teams", id).addProperty("exitProject", exit);
        }
        return null;
    }

    // ---- bank cards ----

    private static JsonObject bankCard(Req q) {
        JsonObject c = q.store.get("userBanks", q.p("id"));
        if (c == null) throw new Router.ApiException("银行卡不存在");
        return c;
    }

    static JsonObject bankOfCard(Store store, String cardNo) {
        for (JsonElement e : store.dicts.getAsJsonArray("banks")) {
            for (String bin : J.strs(e.getAsJsonObject(), "bins")) {
                if (cardNo.replace(" ", "").startsWith(bin)) return bankView(e.getAsJsonObject());
            }
        }
        return null;
    }

    private static JsonObject bankView(JsonObject bank) {
        return o("id", s(bank, "id"), "bankId", s(bank, "id"), "bankName", s(bank, "bankName"),
                "backColor", s(bank, "backColor"), "logPic", s(bank, "logPic"));
    }

    private static JsonObject bankCardView(Store store, JsonObject c) {
        JsonObject bank = null;
        for (JsonElement e : store.dicts.getAsJsonArray("banks")) {
            if (s(e.getAsJsonObject(), "id").equals(s(c, "bankId"))) bank = bankView(e.getAsJsonObject());
        }
        JsonObject v = c.deepCopy();
        v.add("bank", bank == null ? o("bankName", "", "backColor", "", "logPic", "") : bank);
        return v;
    }

    private static Object saveBankCard(Req q) {
        String cardNo = q.need("bankCard", "请输入银行卡号").replace(" ", "");
        user(q.store, q.need("userId", "缺少人员"));
        String bankId = q.p("bankId");
        if (bankId.isEmpty()) {
            JsonObject bank = bankOfCard(q.store, cardNo);
            if (bank == null) throw new Router.ApiException("请选择开户银行");
            bankId = s(bank, "id");
        }
        JsonObject c = q.p("id").isEmpty() ? null : q.store.get("userBanks", q.p("id"));
        if (c == null) {
            if (q.store.find("userBanks", x -> cardNo.equals(s(x, "bankCard")) && q.p("userId").equals(s(x, "userId"))) != null) {
                throw new Router.ApiException("该银行卡已添加");
            }
            boolean first = q.store.find("userBanks", x -> q.p("userId").equals(s(x, "userId"))) == null;
            c = q.store.insert("userBanks", o("userId", q.p("userId"), "bind", first));
        }
        c.addProperty("bankCard", cardNo);
        c.addProperty("bankId", bankId);
        c.addProperty("bankAddress", q.p("bankAddress"));
        c.addProperty("projectId", q.projectId());
        return o("id", s(c, "id"));
    }

    // ---- workers ----

    /**
     * Face search stand-in: no face recognition here; it finds the workers whose stored head image
     * has exactly the bytes of the picture sent.
     */
    private static Object searchByFace(Req q) {
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(q.need("faceImg", "未采集到人脸").replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new Router.ApiException("图片格式错误");
        }
        JsonArray out = new JsonArray();
        for (JsonObject u : q.store.table("users")) {
            String head = s(u, "headImage");
            byte[] stored = head.contains("/files/") ? q.store.files.get(head.substring(head.lastIndexOf("/files/") + 7)) : null;
            if (stored != null && Arrays.equals(stored, img)) {
                JsonObject v = userView(u);
                JsonArray teams = new JsonArray();
                for (JsonObject tu : q.store.where("teamUsers", x -> !J.b(x, "deleted") && s(u, "id").equals(s(x, "userId")))) {
                    teams.add(memberView(q.store, tu));
                }
                v.add("teamUsers", teams);
                out.add(v);
            }
        }
        return out;
    }

    private static Object addTeamUser(Req q) {
        JsonObject t = team(q.store, q.p("teamId"));
        JsonObject u = user(q.store, q.p("userId"));
        if (q.store.find("teamUsers", x -> !J.b(x, "deleted") && s(t, "id").equals(s(x, "teamId")) && s(u, "id").equals(s(x, "userId"))) != null) {
            throw new Router.ApiException("该人员已在本班组");
        }
        JsonObject tu = q.store.insert("teamUsers", o("teamId", s(t, "id"), "userId", s(u, "id"), "projectId", s(t, "projectId"),
                "workRole", q.p("workRole"), "workType", q.p("workType"), "jobType", q.p("jobType"), "departure", false,
                "entryTime", J.now(), "updateTime", J.now()));
        if (q.pb("leaderUser")) t.addProperty("leaderUserId", s(u, "id"));
        return o("teamUserId", s(tu, "id"));
    }

    /**
     * The people of a team subtree (or of a project) in the shape of the app's local face table: one
     * row per worker with the teams they are in. With lastUpdateTime only rows changed since then are
     * listed, removed or departed ones with delFlag "1".
     */
    private static Object allUserWithChildren(Req q) {
        String since = q.p("lastUpdateTime");
        List<String> scope = teamScope(q.store, q.p("teamId"), q.projectId());
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject tu : q.store.where("teamUsers", x -> scope.contains(s(x, "teamId")))) {
            boolean gone = J.b(tu, "deleted") || J.b(tu, "departure");
            if (since.isEmpty() ? gone : s(tu, "updateTime").compareTo(since) <= 0) continue;
            JsonObject u = q.store.get("users", s(tu, "userId"));
            if (u == null || !J.matches(u, q.p("keyWord"), "userName", "phone", "idCard")) continue;
            JsonObject row = rows.get(s(u, "id"));
            if (row == null) {
                long id = Long.parseLong(s(u, "id"));
                row = o("id", id, "userId", id, "userName", s(u, "userName"), "phone", s(u, "phone"),
                        "headImage", s(u, "headImage"), "idCard", s(u, "idCard"), "teamUserId", s(tu, "id"),
                        "projectId", s(tu, "projectId"), "departureTime", s(tu, "departureTime"),
                        "statusTime", s(tu, "updateTime"), "delFlag", "1", "teamUsers", new JsonArray());
                rows.put(s(u, "id"), row);
            }
            if (!gone) {
                row.addProperty("delFlag", "0");
                row.addProperty("teamUserId", s(tu, "id"));
                row.getAsJsonArray("teamUsers").add(o("teamId", s(tu, "teamId"), "teamUserId", s(tu, "id"), "userId", Long.parseLong(s(u, "id"))));
            }
        }
        return new ArrayList<>(rows.values());
    }

    private static Object searchProjectUser(Req q) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject tu : membersOf(q.store, teamScope(q.store, "", q.projectId()), false)) {
            JsonObject u = q.store.get("users", s(tu, "userId"));
            if (u == null || seen.contains(s(u, "id")) || !J.matches(u, q.p("keyword"), "userName", "phone", "idCard")) continue;
            seen.add(s(u, "id"));
            JsonObject v = memberView(q.store, tu);
            out.add(v);
        }
        return out;
    }

    private static Object teamUserDetail(Req q) {
        JsonObject tu = teamUser(q.store, q.p("teamUserId"));
        JsonObject u = user(q.store, s(tu, "userId"));
        JsonObject t = q.store.get("teams", s(tu, "teamId"));
        String role = s(tu, "workRole");
        JsonObject info = memberView(q.store, tu);
        info.addProperty("jobTime", s(tu, "entryTime"));
        info.add("jobType", q.store.dict("jobType", s(tu, "jobType")));
        info.add("workType", q.store.dict("workType", s(tu, "workType")));
        info.add("workRole", q.store.dict("workRole", role));
        info.addProperty("numberCertificate", String.valueOf(q.store.where("certificates", c -> s(u, "id").equals(s(c, "userId"))).size()));
        info.addProperty("numberUserTrain", String.valueOf(q.store.where("userTrains", c -> s(tu, "id").equals(s(c, "teamUserId"))).size()));
        int state = AttendanceApi.dayState(q.store, s(tu, "id"), J.today());
        return o("teamUserInfo", info,
                "attendanceInfo", o("monthPlayDayNum", String.valueOf(AttendanceApi.monthDays(q.store, s(tu, "id"), J.today().substring(0, 7))),
                        "todayAttendanceState", AttendanceApi.stateBean(state)),
                "bindBankCard", q.store.find("userBanks", c -> s(u, "id").equals(s(c, "userId")) && J.b(c, "bind")) != null,
                "canEditUser", canEdit(q, s(t, "projectId"), s(t, "id")));
    }

    private static Object transfer(Req q) {
        JsonObject b = q.body();
        JsonObject target = team(q.store, s(b, "teamId"));
        List<JsonObject> moving = new ArrayList<>();
        for (String id : J.strs(b, "teamUserIds")) moving.add(teamUser(q.store, id));
        for (String teamId : J.strs(b, "teamIds")) moving.addAll(membersOf(q.store, Arrays.asList(s(team(q.store, teamId), "id")), false));
        int moved = 0;
        for (JsonObject tu : moving) {
            if (s(tu, "teamId").equals(s(target, "id"))) continue;
            if (q.store.find("teamUsers", x -> !J.b(x, "deleted") && s(target, "id").equals(s(x, "teamId"))
                    && s(tu, "userId").equals(s(x, "userId"))) != null) continue;
            tu.addProperty("teamId", s(target, "id"));
            tu.addProperty("projectId", s(target, "projectId"));
            tu.addProperty("updateTime", J.now());
            moved++;
        }
        return o("moved", moved);
    }

    /** Registers a worker from the ID-card fields; an ID-card number already known updates that worker. */
    private static Object addUser(Req q) {
        JsonObject b = q.body();
        String idCard = s(b, "idCard");
        if (s(b, "userName").isEmpty() || idCard.isEmpty()) throw new Router.ApiException("请填写姓名和身份证号");
        JsonObject u = q.store.find("users", x -> idCard.equals(s(x, "idCard")));
        if (u == null) u = q.store.insert("users", o("createTime", J.now()));
        for (String k : b.keySet()) {
            if (!k.equals("id") && b.get(k).isJsonPrimitive()) u.add(k, b.get(k));
        }
        u.addProperty("firstPinyin", J.firstPinyin(s(u, "userName")));
        return o("id", s(u, "id"), "userId", s(u, "id"), "userName", s(u, "userName"));
    }

    // ---- mail list ----

    private static Object myTeamView(Req q) {
        String pid = q.projectId();
        String teamId = q.p("teamId").isEmpty() ? "0" : q.p("teamId");
        JsonObject team = teamId.equals("0") ? null : team(q.store, teamId);
        List<String> subtree = team == null ? teamScope(q.store, pid, pid) : descendants(q.store, teamId);
        JsonArray children = new JsonArray();
        for (JsonObject t : q.store.where("teams", x -> pid.equals(s(x, "projectId")) && teamId.equals(s(x, "parentId")))) {
            if (!q.p("contractorId").isEmpty() && !q.p("contractorId").equals(s(t, "contractorId"))) continue;
            if (q.pb("hideExit") && J.b(t, "exitProject")) continue;
            if (!visible(q, t)) continue;
            String corp = s(q.store.get("contractors", s(t, "contractorId")), "corpName");
            children.add(o("id", s(t, "id"), "teamName", s(t, "teamName"), "projectId", pid, "parentId", teamId,
                    "corpName", q.pb("showContractorName") ? corp : "", "exitProject", J.b(t, "exitProject"),
                    "userNum", membersOf(q.store, descendants(q.store, s(t, "id")), true).size()));
        }
        List<JsonObject> direct = team == null ? new ArrayList<>() : membersOf(q.store, Arrays.asList(teamId), false);
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject tu : direct) {
            if (q.pb("hideDeparture") && J.b(tu, "departure")) continue;
            JsonObject v = memberView(q.store, tu);
            if (J.matches(v, q.p("keyword"), "userName", "phone", "idCard")) listed.add(v);
        }
        int directOnJob = 0;
        for (JsonObject tu : direct) if (!J.b(tu, "departure")) directOnJob++;
        JsonObject teams = o("team", team == null ? null : o("id", s(team, "id"), "teamName", s(team, "teamName"),
                        "parentId", s(team, "parentId"), "contractorId", s(team, "contractorId"), "exitProject", J.b(team, "exitProject")),
                "children", children,
                "userNum", o("onJobNum", String.valueOf(membersOf(q.store, subtree, true).stream().map(tu -> s(tu, "userId")).distinct().count()),
                        "currentTotalNum", String.valueOf(direct.size()), "currentOnJobNum", String.valueOf(directOnJob)),
                "canEditTeam", canEdit(q, pid, teamId), "canGo2Parent", team != null,
                "canEntryProject", team != null && canEntry(q.store, team));
        return o("teams", teams, "teamUsers", J.page(listed, q.pi("current", 1), q.pi("size", 20)));
    }

    private static Object myUserView(Req q) {
        String pid = q.projectId();
        Map<String, JsonObject> users = new LinkedHashMap<>();
        for (JsonObject tu : membersOf(q.store, teamScope(q.store, pid, pid), q.pb("hideDeparture"))) {
            JsonObject t = q.store.get("teams", s(tu, "teamId"));
            if (q.pb("hideExit") && J.b(t, "exitProject")) continue;
            if (!visible(q, t)) continue;
            JsonObject u = q.store.get("users", s(tu, "userId"));
            JsonObject row = users.get(s(u, "id"));
            if (row == null) {
                row = o("userId", s(u, "id"), "userName", s(u, "userName"), "phone", s(u, "phone"), "headImage", s(u, "headImage"),
                        "firstPinyin", J.firstPinyin(s(u, "userName")), "departure", true, "teamUsers", new JsonArray());
                users.put(s(u, "id"), row);
            }
            if (!J.b(tu, "departure")) row.addProperty("departure", false);
            row.getAsJsonArray("teamUsers").add(o("teamUserId", s(tu, "id"), "teamId", s(t, "id"), "teamName", s(t, "teamName")));
        }
        List<JsonObject> list = new ArrayList<>(users.values());
        list.sort((a, c) -> s(a, "firstPinyin").compareTo(s(c, "firstPinyin")));
        return o("canAddUser", AccountApi.roleType(q) != 0, "users", list);
    }

    private static Object searchAll(Req q) {
        String pid = q.projectId();
        String k = q.need("keyword", "请输入关键字");
        JsonArray teams = new JsonArray();
        for (JsonObject t : q.store.where("teams", x -> pid.equals(s(x, "projectId")) && s(x, "teamName").contains(k))) {
            if (visible(q, t)) teams.add(o("id", s(t, "id"), "teamName", s(t, "teamName"), "parentId", s(t, "parentId"),
                    "projectId", pid, "exitProject", J.b(t, "exitProject")));
        }
        JsonArray users = new JsonArray();
        for (JsonObject tu : membersOf(q.store, teamScope(q.store, pid, pid), false)) {
            JsonObject v = memberView(q.store, tu);
            if (J.matches(v, k, "userName", "phone", "idCard") && visible(q, q.store.get("teams", s(tu, "teamId")))) users.add(v);
        }
        return o("teams", teams, "users", users);
    }
}
