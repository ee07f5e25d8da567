// Stand-in for the app's backend (not available): login, admin users and roles, auditors, settings and dictionaries.
package com.ng.siteapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.ng.siteapi.J.o;
import static com.ng.siteapi.J.s;

/**
 * Admin login is SMS code first (the code is printed by Store.sendSms), then face login or face
 * enrolment, which issue the token. Roles: 1 super admin, 2 project admin, 3 team admin; a role's
 * permissions are per team (type 1 manage, 2 look) and its operations are workbench entries.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Router r) {
        r.post("wisdom/app/admin-user/open/login/sendCode/v1", AccountApi::sendLoginCode);
        r.post("wisdom/app/admin-user/open/login/v2", AccountApi::login);
        r.post("wisdom/app/admin-user/open/faceLogin/v1", AccountApi::faceLogin);
        r.post("wisdom/app/admin-user/open/faceRegistration/v1", AccountApi::faceRegistration);
        r.post("wisdom/app/admin-user/open/register/sendCode/v1", q -> {
            q.store.sendSms("register", q.need("phone", "请输入手机号"));
            return null;
        });
        r.post("wisdom/app/admin-user/open/register/v1", AccountApi::registerProject);
        r.get("wisdom/app/admin-user/info/v1", AccountApi::info);
        r.get("wisdom/app/admin-user/logout", q -> {
            String token = q.headers.getFirst("Authorization");
            q.store.tokens.remove(q.p("token"));
            if (token != null) q.store.tokens.remove(token.trim());
            return null;
        });
        r.post("wisdom/app/admin-user/addQrCodeLoginInfo/v1", q -> q.store.insert("qrLogins", o("uuid", q.need("uuid", "二维码无效"),
                "projectId", q.projectId(), "adminUserId", q.adminId, "createTime", J.now())));
        r.post("wisdom/app/admin-user/delete/v1", AccountApi::deleteAdmin);
        r.post("wisdom/app/user/sendChangePhoneCode/v1", q -> {
            String phone = q.need("phone", "请输入手机号");
            if (q.store.find("adminUsers", a -> phone.equals(s(a, "phone"))) != null) throw new Router.ApiException("该手机号已被使用");
            q.store.sendSms("changePhone", phone);
            return null;
        });
        r.post("wisdom//app/user/changePhone/v1", AccountApi::changePhone);

        r.get("wisdom/app/admin-user-operation/userOperations/v1", AccountApi::userOperations);
        r.post("wisdom/app/admin-user-role/addAdminUser/v1", q -> saveAdminUser(q, false));
        r.post("wisdom/app/admin-user-role/editAdminUser/v1", q -> saveAdminUser(q, true));
        r.post("wisdom/app/admin-user-role/editSuperUser/v1", q -> {
            JsonObject role = roleById(q, q.p("userRoleId"));
            admin(q.store, s(role, "adminUserId")).addProperty("userName", q.need("adminUserName", "请输入姓名"));
            return null;
        });
        r.get("wisdom/app/admin-user-role/info/v1", AccountApi::roleInfo);
        r.get("wisdom/app/admin-user-role/projectRoles/v1", AccountApi::projectRoles);
        r.post("wisdom/app/admin-user-role/projectRoles/v1", AccountApi::projectRoles);
        r.get("wisdom/app/admin-user-role/roleTeamPage/v1", AccountApi::roleTeamPage);
        r.post("wisdom/app/admin-user-role/sendTransferCode/v1", q -> {
            q.store.sendSms("transfer", q.need("adminUserPhone", "请输入手机号"));
            return null;
        });
        r.post("wisdom/app/admin-user-role/transferProject/v1", AccountApi::transferProject);

        r.post("wisdom/app/helper-auditor/add-edit", AccountApi::saveAuditor);
        r.get("wisdom/app/helper-auditor/checkUserEditAuth", q -> {
            JsonObject a = q.store.get("auditors", q.p("id"));
            List<String> kept = new ArrayList<>(J.split(q.p("massAuthorityIds")));
            kept.addAll(J.split(q.p("safeAuthorityIds")));
            for (JsonObject c : waitingContents(q.store, a)) {
                if (!kept.containsAll(J.strs(c, "authorityIds"))) return false;
            }
            return true;
        });
        r.delete("wisdom/app/helper-auditor/del/{id}", q -> {
            if (!q.store.delete("auditors", q.vars.get("id"))) throw new Router.ApiException("人员不存在");
            return null;
        });
        r.get("wisdom/app/helper-auditor/page", q -> J.page(q.store.where("auditors",
                a -> q.projectId().equals(s(a, "projectId"))), q.pi("current", 1), q.pi("size", 10)));
        r.get("wisdom/app/helper-auditor/userHasWaitHandle", q -> !waitingContents(q.store, q.store.get("auditors", q.p("id"))).isEmpty());

        r.get("wisdom/api/wx-hidden/dic/open/authority", q -> q.store.dicts.get("hiddenAuthority"));
        r.get("wisdom/app/project-config/get", q -> {
            JsonObject c = q.store.find("projectConfigs", x -> q.projectId().equals(s(x, "projectId"))
                    && q.p("configType").equals(s(x, "configType")));
            return c != null ? c : o("id", null, "projectId", q.projectId(), "configType", q.p("configType"), "value", "");
        });
        r.post("wisdom/app/project-config/save", q -> {
            JsonObject c = q.store.find("projectConfigs", x -> q.projectId().equals(s(x, "projectId"))
                    && q.p("configType").equals(s(x, "configType")));
            if (c == null) c = q.store.insert("projectConfigs", o("projectId", q.projectId(), "configType", q.need("configType", "缺少配置类型")));
            c.addProperty("value", q.p("value"));
            return c;
        });
        r.get("wisdom/open/common/contactus", q -> q.store.dicts.get("contactus"));
        r.get("wisdom/open/common/spiderCorpName", q -> {
            List<String> names = new ArrayList<>();
            for (JsonElement e : q.store.seed.getAsJsonArray("corpRegistry")) {
                String name = s(e.getAsJsonObject(), "corpName");
                if (!q.p("corpName").isEmpty() && name.contains(q.p("corpName"))) names.add(name);
            }
            return names;
        });
        for (String dic : new String[]{"certificateType", "corpType", "jobType", "personneVocationalSkills",
                "projectCategory", "projectState", "registerType", "scaleUnit", "workType"}) {
            r.get("wisdom/open/dic/" + dic, q -> q.store.dicts.get(dic));
        }
    }

    static JsonObject admin(Store store, String adminId) {
        JsonObject a = store.get("adminUsers", adminId);
        if (a == null) throw new Router.ApiException("用户不存在");
        return a;
    }

    /** The admin's role in the project, or null. */
    static JsonObject role(Store store, String adminId, String projectId) {
        return store.find("roles", x -> s(x, "adminUserId").equals(adminId) && s(x, "projectId").equals(projectId));
    }

    /** The role type of the request's admin in the request's project (0 when none). */
    static int roleType(Req q) {
        JsonObject role = role(q.store, q.adminId, q.projectId());
        return role == null ? 0 : J.i(role, "roleType");
    }

    private static JsonObject roleById(Req q, String id) {
        JsonObject role = q.store.get("roles", id);
        if (role == null) throw new Router.ApiException("管理员不存在");
        return role;
    }

    private static Object sendLoginCode(Req q) {
        String phone = q.need("phone", "请输入手机号");
        if (q.store.find("adminUsers", a -> phone.equals(s(a, "phone"))) == null) throw new Router.ApiException("该手机号未注册");
        q.store.sendSms("login", phone);
        return null;
    }

    private static Object login(Req q) {
        String phone = q.need("phone", "请输入手机号");
        JsonObject admin = q.store.find("adminUsers", a -> phone.equals(s(a, "phone")));
        if (admin == null) throw new Router.ApiException("该手机号未注册");
        if (!q.store.checkSms("login", phone, q.p("verificationCode"))) throw new Router.ApiException("验证码错误");
        q.store.verifiedPhones.add(phone);
        return o("faceRegistered", J.b(admin, "faceRegistered"), "phone", phone, "adminUserId", s(admin, "id"));
    }

    /** The admin whose phone passed the SMS login; the face step that issues the token uses that pass up. */
    private static JsonObject verifiedAdmin(Req q) {
        String phone = q.need("phone", "请输入手机号");
        JsonObject admin = q.store.find("adminUsers", a -> phone.equals(s(a, "phone")));
        if (admin == null || !q.store.verifiedPhones.contains(phone)) throw new Router.ApiException("请先通过短信验证码登录");
        q.need("faceImg", "未采集到人脸");
        return admin;
    }

    private static Object faceLogin(Req q) {
        JsonObject admin = verifiedAdmin(q);
        if (!J.b(admin, "faceRegistered")) throw new Router.ApiException("尚未录入人脸");
        q.store.verifiedPhones.remove(s(admin, "phone"));
        return o("token", q.store.issueToken(s(admin, "id")), "faceRegistered", true);
    }

    private static Object faceRegistration(Req q) {
        JsonObject admin = verifiedAdmin(q);
        admin.addProperty("faceImg", q.p("faceImg"));
        admin.addProperty("faceRegistered", true);
        q.store.verifiedPhones.remove(s(admin, "phone"));
        return o("token", q.store.issueToken(s(admin, "id")), "faceRegistered", true);
    }

    /** Creates the project, its admin (when new) and the super-admin role. */
    private static Object registerProject(Req q) {
        JsonObject b = q.body();
        String phone = !s(b, "phone").isEmpty() ? s(b, "phone") : s(b, "managerPhone");
        String code = !s(b, "verificationCode").isEmpty() ? s(b, "verificationCode") : s(b, "code");
        if (phone.isEmpty() || s(b, "projectName").isEmpty()) throw new Router.ApiException("请填写项目名称和手机号");
        if (!q.store.checkSms("register", phone, code)) throw new Router.ApiException("验证码错误");
        JsonObject project = q.store.insert("projects", o("projectName", s(b, "projectName"), "address", s(b, "address"),
                "areaCode", s(b, "areaCode"), "lat", s(b, "lat"), "lng", s(b, "lng"), "managerName", s(b, "managerName"),
                "managerPhone", phone, "startDate", s(b, "startDate"), "endDate", s(b, "endDate"),
                "projectState", s(b, "projectState"), "projectType", s(b, "projectType"), "imgs", new ArrayList<>(),
                "scaleData", "", "scaleUnit", "", "cost", "", "progress", 0, "totalOutput", "", "monthOutput", "",
                "allowRollCall", false, "geofenceEnable", false));
        JsonObject admin = q.store.find("adminUsers", a -> phone.equals(s(a, "phone")));
        if (admin == null) {
            admin = q.store.insert("adminUsers", o("phone", phone, "userName", s(b, "managerName"), "faceRegistered", false));
        }
        q.store.insert("roles", o("projectId", s(project, "id"), "adminUserId", s(admin, "id"), "roleType", 1,
                "permissions", new ArrayList<>(), "operations", allOperations(q.store)));
        return o("projectId", s(project, "id"), "adminUserId", s(admin, "id"));
    }

    static List<Integer> allOperations(Store store) {
        List<Integer> all = new ArrayList<>();
        for (JsonElement g : store.dicts.getAsJsonArray("operations")) {
            for (JsonElement op : g.getAsJsonObject().getAsJsonArray("operations")) all.add(J.i(op.getAsJsonObject(), "value"));
        }
        return all;
    }

    private static Object info(Req q) {
        JsonObject admin = admin(q.store, q.adminId);
        JsonObject project = q.store.get("projects", q.projectId());
        JsonObject role = role(q.store, q.adminId, q.projectId());
        return o("adminUserId", s(admin, "id"), "userName", s(admin, "userName"), "phone", s(admin, "phone"),
                "headImage", s(admin, "headImage"), "faceRegistered", J.b(admin, "faceRegistered"),
                "projectId", q.projectId(), "projectName", s(project, "projectName"),
                "userRoleId", s(role, "id"), "roleType", role == null ? null : q.store.dictValue("roleType", J.i(role, "roleType")));
    }

    private static Object deleteAdmin(Req q) {
        JsonObject role = role(q.store, q.need("adminUserId", "缺少管理员"), q.projectId());
        if (role == null) throw new Router.ApiException("管理员不存在");
        if (J.i(role, "roleType") == 1) throw new Router.ApiException("超级管理员不能删除");
        q.store.delete("roles", s(role, "id"));
        return null;
    }

    private static Object changePhone(Req q) {
        String phone = q.need("phone", "请输入手机号");
        if (!q.store.checkSms("changePhone", phone, q.p("code"))) throw new Router.ApiException("验证码错误");
        JsonObject worker = q.store.get("users", q.p("userId"));
        if (worker != null) {
            worker.addProperty("phone", phone);
            return null;
        }
        if (q.store.find("adminUsers", a -> phone.equals(s(a, "phone"))) != null) throw new Router.ApiException("该手机号已被使用");
        JsonObject admin = q.store.get("adminUsers", q.p("userId"));
        if (admin == null) admin = admin(q.store, q.adminId);
        admin.addProperty("phone", phone);
        return null;
    }

    /** The operation groups, each operation marked selected when the role has it. */
    private static Object userOperations(Req q) {
        JsonObject role = q.p("userRoleId").isEmpty() ? role(q.store, q.adminId, q.projectId()) : q.store.get("roles", q.p("userRoleId"));
        List<String> has = role == null ? new ArrayList<>() : J.strs(role, "operations");
        boolean onlySelected = q.pb("onlyShowSelect");
        JsonArray out = new JsonArray();
        for (JsonElement g : q.store.dicts.getAsJsonArray("operations")) {
            JsonObject group = g.getAsJsonObject();
            if (!q.p("operationType").isEmpty() && !q.p("operationType").equals(s(group, "operationType"))) continue;
            JsonArray ops = new JsonArray();
            for (JsonElement op : group.getAsJsonArray("operations")) {
                boolean selected = has.contains(s(op.getAsJsonObject(), "value"));
                if (!onlySelected || selected) ops.add(o("operation", op, "selected", selected));
            }
            if (ops.size() > 0 || !onlySelected) out.add(o("type", s(group, "type"), "operationType", s(group, "operationType"), "operations", ops));
        }
        return out;
    }

    private static Object saveAdminUser(Req q, boolean edit) {
        JsonObject b = q.body();
        String projectId = !s(b, "projectId").isEmpty() ? s(b, "projectId") : q.projectId();
        String phone = s(b, "adminUserPhone");
        if (s(b, "adminUserName").isEmpty() || phone.isEmpty()) throw new Router.ApiException("请填写姓名和手机号");
        int roleType = J.i(b, "roleType") == 0 ? 3 : J.i(b, "roleType");
        JsonObject role;
        if (edit) {
            role = roleById(q, s(b, "userRoleId"));
        } else {
            JsonObject admin = q.store.find("adminUsers", a -> phone.equals(s(a, "phone")));
            if (admin == null) admin = q.store.insert("adminUsers", o("phone", phone, "userName", s(b, "adminUserName"), "faceRegistered", false));
            if (role(q.store, s(admin, "id"), projectId) != null) throw new Router.ApiException("该手机号已是本项目管理员");
            role = q.store.insert("roles", o("projectId", projectId, "adminUserId", s(admin, "id")));
        }
        JsonObject admin = admin(q.store, s(role, "adminUserId"));
        admin.addProperty("userName", s(b, "adminUserName"));
        if (J.i(role, "roleType") != 1) role.addProperty("roleType", roleType);
        role.add("permissions", b.has("permissions") && b.get("permissions").isJsonArray() ? b.get("permissions") : new JsonArray());
        role.add("operations", b.has("operations") && b.get("operations").isJsonArray() ? b.get("operations") : new JsonArray());
        return o("userRoleId", s(role, "id"));
    }

    private static Object roleInfo(Req q) {
        JsonObject role = roleById(q, q.p("userRoleId"));
        JsonObject admin = admin(q.store, s(role, "adminUserId"));
        JsonArray permissions = new JsonArray();
        for (JsonElement e : role.getAsJsonArray("permissions")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonObject team = q.store.get("teams", s(p, "permissionId"));
            p.addProperty("parentId", s(team, "parentId"));
            p.addProperty("teamName", s(team, "teamName"));
            permissions.add(p);
        }
        return o("userRoleId", s(role, "id"), "projectId", s(role, "projectId"), "adminUserId", s(admin, "id"),
                "adminUserName", s(admin, "userName"), "adminUserPhone", s(admin, "phone"),
                "roleType", q.store.dictValue("roleType", J.i(role, "roleType")), "permissions", permissions,
                "operations", role.get("operations"));
    }

    private static Object projectRoles(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject role : q.store.where("roles", x -> q.projectId().equals(s(x, "projectId")))) {
            JsonObject admin = admin(q.store, s(role, "adminUserId"));
            out.add(o("userRoleId", s(role, "id"), "adminUserId", s(admin, "id"), "userName", s(admin, "userName"),
                    "userPhone", s(admin, "phone"), "roleType", q.store.dictValue("roleType", J.i(role, "roleType"))));
        }
        return out;
    }

    /** Team level of a role's permissions: each team with whether the role may look at or manage it. */
    private static Object roleTeamPage(Req q) {
        JsonObject role = q.store.get("roles", q.p("adminUserRoleId"));
        String parentId = q.p("parentId").isEmpty() ? "0" : q.p("parentId");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject t : q.store.where("teams", x -> q.projectId().equals(s(x, "projectId")) && parentId.equals(s(x, "parentId")))) {
            int type = permissionType(role, s(t, "id"));
            boolean childRole = false;
            for (String child : TeamApi.descendants(q.store, s(t, "id"))) {
                if (!child.equals(s(t, "id")) && permissionType(role, child) != 0) childRole = true;
            }
            records.add(o("id", s(t, "id"), "teamName", s(t, "teamName"), "parentId", parentId,
                    "hasChildren", TeamApi.descendants(q.store, s(t, "id")).size() > 1, "hasChildrenRole", childRole,
                    "lookSelect", type == 2, "managerSelect", type == 1));
        }
        return o("teams", J.page(records, q.pi("current", 1), q.pi("size", 10)));
    }

    static int permissionType(JsonObject role, String teamId) {
        if (role == null || !role.has("permissions")) return 0;
        for (JsonElement e : role.getAsJsonArray("permissions")) {
            if (teamId.equals(s(e.getAsJsonObject(), "permissionId"))) return J.i(e.getAsJsonObject(), "permissionType");
        }
        return 0;
    }

    /** Hands the project's super-admin role to the admin with the given phone (created when new). */
    private static Object transferProject(Req q) {
        String phone = q.need("adminUserPhone", "请输入手机号");
        if (!q.store.checkSms("transfer", phone, q.p("verificationCode"))) throw new Router.ApiException("验证码错误");
        JsonObject superRole = q.store.find("roles", x -> q.projectId().equals(s(x, "projectId")) && J.i(x, "roleType") == 1);
        if (superRole == null || !s(superRole, "adminUserId").equals(q.adminId)) throw new Router.ApiException("只有超级管理员可以转让项目");
        JsonObject admin = q.store.find("adminUsers", a -> phone.equals(s(a, "phone")));
        if (admin == null) admin = q.store.insert("adminUsers", o("phone", phone, "userName", q.p("adminUserName"), "faceRegistered", false));
        else if (!q.p("adminUserName").isEmpty()) admin.addProperty("userName", q.p("adminUserName"));
        JsonObject old = role(q.store, s(admin, "id"), q.projectId());
        if (old != null) q.store.delete("roles", s(old, "id"));
        superRole.addProperty("adminUserId", s(admin, "id"));
        return null;
    }

    private static Object saveAuditor(Req q) {
        JsonObject b = q.body();
        JsonObject a = q.store.get("auditors", s(b, "id"));
        if (a == null) {
            if (s(b, "userId").isEmpty() && s(b, "phone").isEmpty()) throw new Router.ApiException("请选择人员");
            a = q.store.insert("auditors", o("projectId", q.projectId()));
        }
        for (String k : b.keySet()) {
            if (!k.equals("id")) a.add(k, b.get(k));
        }
        JsonObject user = q.store.get("users", s(a, "userId"));
        if (user != null) {
            for (String k : new String[]{"userName", "phone", "headImage"}) {
                if (s(a, k).isEmpty()) a.addProperty(k, s(user, k));
            }
        }
        if (s(a, "projectId").isEmpty()) a.addProperty("projectId", q.projectId());
        return o("id", s(a, "id"));
    }

    /** The hidden-danger reports waiting for the auditor (audit status 1 to 3: not yet 已完成). */
    static List<JsonObject> waitingContents(Store store, JsonObject auditor) {
        if (auditor == null) throw new Router.ApiException("人员不存在");
        return store.where("helperContents", c -> J.strs(c, "auditorIds").contains(s(auditor, "id"))
                && J.i(c, "auditStatus") < 4);
    }
}
