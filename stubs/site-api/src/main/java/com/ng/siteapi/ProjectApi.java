// Stand-in for the app's backend (not available): projects, contracts, quality and safety, trainings, certificates and uploads.
package com.ng.siteapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.ng.siteapi.J.o;
import static com.ng.siteapi.J.s;

/**
 * Contracts: version 1 paper (uploaded pictures, in force at once), version 2 electronic (drafted from
 * the contract form, status 1 waiting for signature); status 2 in force, 3 void. Hidden-danger reports
 * (helperContents) are seeded, since the app only reads them: hiddenType 1 safety / 2 quality, level 1-4,
 * auditStatus 1 待审核 / 2 待整改 / 3 待复查 / 4 已完成.
 */
final class ProjectApi {

    private ProjectApi() {
    }

    static void register(Router r) {
        r.get("wisdom/app/project-detail/safeguardCertificateUrl/v1", q -> s(AttendanceApi.project(q), "safeguardCertificate"));
        r.post("wisdom/app/project-detail/uploadSafeguardCertificate/v1", q -> {
            AttendanceApi.project(q).addProperty("safeguardCertificate", q.need("safeguardCertificate", "请上传维权公示牌"));
            return null;
        });
        r.get("wisdom/app/project-key-jobs/get", q -> {
            List<String> chosen = J.strs(AttendanceApi.project(q), "keyJobs");
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.dicts.getAsJsonArray("jobType")) {
                out.add(o("jobType", e, "code", s(e.getAsJsonObject(), "code"), "checked", chosen.contains(s(e.getAsJsonObject(), "code"))));
            }
            return out;
        });
        r.post("wisdom/app/project-key-jobs/save", ProjectApi::saveKeyJobs);
        r.get("wisdom/app/project/pageMyProjects/v1", ProjectApi::myProjects);
        r.get("wisdom/app/project/projectInfo/v1", q -> projectInfo(q.store, AttendanceApi.project(q)));
        r.post("wisdom/app/project/updateProject/v1", ProjectApi::updateProject);

        r.get("api/contract/reSignContract/v2", ProjectApi::reSign);
        r.get("wisdom/api/team-contract/contractUserList/v2", ProjectApi::contractUserList);
        r.get("wisdom/api/team-contract/getContractContent/v2", ProjectApi::contractContent);
        r.get("wisdom/api/team-contract/open/personSignerId", ProjectApi::personSignerId);
        r.raw("GET", "wisdom/api/team-contract/open/signPage", ProjectApi::signPage);
        r.raw("POST", "wisdom/api/team-contract/open/signPage", ProjectApi::sign);
        r.post("wisdom/api/team-contract/saveRedisPage", ProjectApi::saveContractDraft);
        r.post("wisdom/api/team-contract/uploadPaperContract/v1", ProjectApi::uploadPaperContract);

        r.get("wisdom/app/helper-content/app-hidden-count", q -> o("safe", hiddenCount(q, "1"), "mass", hiddenCount(q, "2")));
        r.get("wisdom/app/helper-content/content-days-page", ProjectApi::hiddenDaysPage);
        r.get("wisdom/app/helper-content/content-details", q -> {
            JsonObject c = q.store.get("helperContents", q.p("contentId"));
            if (c == null) throw new Router.ApiException("隐患不存在");
            return contentView(q.store, c);
        });
        r.get("wisdom/app/helper-content/feedback-page", ProjectApi::feedbackPage);

        trainings(r, "project-train", "projectTrains");
        trainings(r, "user-train", "userTrains");

        r.post("wisdom/app/user-certificate/del", q -> {
            if (!q.store.delete("certificates", q.p("id"))) throw new Router.ApiException("证书不存在");
            return null;
        });
        r.get("wisdom/app/user-certificate/one", q -> certificateView(q.store, record(q.store, "certificates", q.p("id"))));
        r.get("wisdom/app/user-certificate/page", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : q.store.where("certificates", x -> q.p("userId").equals(s(x, "userId")))) list.add(certificateView(q.store, c));
            return J.page(list, q.pi("current", 1), q.pi("size", 10));
        });
        r.post("wisdom/app/user-certificate/save", q -> {
            JsonObject b = q.body();
            if (s(b, "certName").isEmpty() || s(b, "userId").isEmpty()) throw new Router.ApiException("请填写证书名称");
            TeamApi.user(q.store, s(b, "userId"));
            JsonObject c = s(b, "id").isEmpty() ? q.store.insert("certificates", o("createTime", J.now())) : record(q.store, "certificates", s(b, "id"));
            copy(b, c);
            return o("id", s(c, "id"));
        });

        r.post("wisdom/open/file/batchUploadFile", q -> {
            List<String> urls = new ArrayList<>();
            for (Req.Part part : q.files) urls.add(q.fileUrl(q.store.saveFile(part.fileName, part.data)));
            if (urls.isEmpty()) throw new Router.ApiException("请选择文件");
            return urls;
        });
        r.post("wisdom/open/file/uploadFile", q -> {
            if (q.files.isEmpty()) throw new Router.ApiException("请选择文件");
            return q.fileUrl(q.store.saveFile(q.files.get(0).fileName, q.files.get(0).data));
        });
    }

    static JsonObject record(Store store, String table, String id) {
        JsonObject o = store.get(table, id);
        if (o == null) throw new Router.ApiException("记录不存在");
        return o;
    }

    /** Copies the body's members (except id) onto the record. */
    private static void copy(JsonObject from, JsonObject to) {
        for (String k : from.keySet()) {
            if (!k.equals("id")) to.add(k, from.get(k));
        }
    }

    // ---- project ----

    private static Object saveKeyJobs(Req q) {
        List<String> codes = new ArrayList<>();
        JsonElement items = q.json;
        String projectId = q.projectId();
        if (items != null && items.isJsonObject()) {
            JsonObject b = items.getAsJsonObject();
            if (!s(b, "projectId").isEmpty()) projectId = s(b, "projectId");
            items = b.has("jobTypes") ? b.get("jobTypes") : b.has("jobs") ? b.get("jobs") : b.get("data");
        }
        if (items == null || !items.isJsonArray()) throw new Router.ApiException("请选择关键岗位");
        for (JsonElement e : items.getAsJsonArray()) {
            if (e.isJsonPrimitive()) {
                codes.add(e.getAsString());
            } else if (e.isJsonObject()) {
                JsonObject x = e.getAsJsonObject();
                String code = x.has("jobType") && x.get("jobType").isJsonObject() ? s(x.getAsJsonObject("jobType"), "code") : s(x, "code");
                if (!x.has("checked") || J.b(x, "checked")) codes.add(code);
            }
        }
        JsonObject p = q.store.get("projects", projectId);
        if (p == null) throw new Router.ApiException("项目不存在");
        p.add("keyJobs", J.arr(codes));
        return null;
    }

    private static Object myProjects(Req q) {
        String current = q.projectId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject role : q.store.where("roles", x -> q.adminId.equals(s(x, "adminUserId")))) {
            JsonObject p = q.store.get("projects", s(role, "projectId"));
            if (p == null || !J.matches(p, q.p("keyword"), "projectName", "address")) continue;
            list.add(o("projectId", s(p, "id"), "projectName", s(p, "projectName"), "address", s(p, "address"),
                    "selected", s(p, "id").equals(current), "roleType", q.store.dictValue("roleType", J.i(role, "roleType"))));
        }
        return J.page(list, q.pi("current", 1), q.pi("size", 10));
    }

    static JsonObject projectInfo(Store store, JsonObject p) {
        JsonObject project = o("id", s(p, "id"), "projectName", s(p, "projectName"), "address", s(p, "address"),
                "areaCode", s(p, "areaCode"), "lat", s(p, "lat"), "lng", s(p, "lng"), "managerName", s(p, "managerName"),
                "managerPhone", s(p, "managerPhone"), "startDate", s(p, "startDate"), "endDate", s(p, "endDate"),
                "projectState", store.dict("projectState", s(p, "projectState")), "projectType", store.dict("projectCategory", s(p, "projectType")));
        JsonObject detail = o("imgs", p.has("imgs") ? p.get("imgs") : new JsonArray(), "scale", s(p, "scaleData") + s(p, "scaleUnit"),
                "scaleData", s(p, "scaleData"), "scaleUnit", s(p, "scaleUnit"), "cost", s(p, "cost"), "progress", J.i(p, "progress"),
                "totalOutput", s(p, "totalOutput"), "monthOutput", s(p, "monthOutput"));
        return o("project", project, "projectDetail", detail);
    }

    private static Object updateProject(Req q) {
        JsonObject b = q.body();
        JsonObject project = b.has("project") && b.get("project").isJsonObject() ? b.getAsJsonObject("project") : new JsonObject();
        JsonObject p = q.store.get("projects", !s(project, "id").isEmpty() ? s(project, "id") : q.projectId());
        if (p == null) throw new Router.ApiException("项目不存在");
        for (String k : new String[]{"projectName", "address", "areaCode", "lat", "lng", "managerName", "managerPhone", "startDate", "endDate"}) {
            if (project.has(k) && !project.get(k).isJsonNull()) p.addProperty(k, s(project, k));
        }
        if (project.has("projectState") && project.get("projectState").isJsonObject()) p.addProperty("projectState", s(project.getAsJsonObject("projectState"), "code"));
        if (project.has("projectType") && project.get("projectType").isJsonObject()) p.addProperty("projectType", s(project.getAsJsonObject("projectType"), "code"));
        JsonObject d = b.has("projectDetail") && b.get("projectDetail").isJsonObject() ? b.getAsJsonObject("projectDetail") : new JsonObject();
        for (String k : new String[]{"cost", "totalOutput", "monthOutput"}) {
            if (d.has(k) && !d.get(k).isJsonNull()) p.addProperty(k, s(d, k));
        }
        if (d.has("progress")) p.addProperty("progress", J.i(d, "progress"));
        if (d.has("imgs") && d.get("imgs").isJsonArray()) p.add("imgs", d.get("imgs"));
        if (!s(d, "scale").isEmpty()) {
            String scale = s(d, "scale");
            String unit = "";
            for (JsonElement e : q.store.dicts.getAsJsonArray("scaleUnit")) {
                if (scale.endsWith(e.getAsString()) && e.getAsString().length() > unit.length()) unit = e.getAsString();
            }
            p.addProperty("scaleUnit", unit);
            p.addProperty("scaleData", scale.substring(0, scale.length() - unit.length()));
        }
        return null;
    }

    // ---- contracts ----

    static JsonObject contract(Store store, String contractNo) {
        JsonObject c = store.find("contracts", x -> contractNo.equals(s(x, "contractNo")));
        if (c == null) throw new Router.ApiException("合同不存在");
        return c;
    }

    private static String newContractNo(Store store) {
        return "HT" + J.today().replace("-", "") + store.newId();
    }

    private static JsonObject contractView(JsonObject c) {
        JsonArray urls = new JsonArray();
        for (String u : J.strs(c, "urls")) urls.add(o("url", u));
        return o("contractNo", s(c, "contractNo"), "contractStatus", J.i(c, "contractStatus"), "contractTitle", s(c, "contractTitle"),
                "createTime", s(c, "createTime"), "urlList", urls, "userIdCard", s(c, "userIdCard"), "version", J.i(c, "version"));
    }

    /** Members split by whether they have a contract in force; the others carry their contracts waiting for signature. */
    private static Object contractUserList(Req q) {
        String pid = q.projectId();
        List<String> teams = TeamApi.teamScope(q.store, q.p("teamId"), pid);
        JsonArray ok = new JsonArray();
        JsonArray not = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject tu : TeamApi.membersOf(q.store, teams, q.pb("hideDeparture"))) {
            JsonObject u = q.store.get("users", s(tu, "userId"));
            if (seen.contains(s(u, "id")) || !J.matches(u, q.p("keyWord"), "userName", "phone", "idCard")) continue;
            seen.add(s(u, "id"));
            List<JsonObject> mine = q.store.where("contracts", c -> s(u, "id").equals(s(c, "userId")) && pid.equals(s(c, "projectId")));
            boolean inForce = mine.stream().anyMatch(c -> J.i(c, "contractStatus") == 2);
            JsonObject row = o("userId", s(u, "id"), "userName", s(u, "userName"), "userIdCard", s(u, "idCard"),
                    "userPic", s(u, "headImage"), "teamId", s(tu, "teamId"), "teamName", s(q.store.get("teams", s(tu, "teamId")), "teamName"),
                    "departure", J.b(tu, "departure"));
            JsonArray list = new JsonArray();
            if (inForce) {
                for (JsonObject c : mine) list.add(contractView(c));
                row.add("list", list);
                ok.add(row);
            } else {
                for (JsonObject c : mine) {
                    if (J.i(c, "contractStatus") == 1) list.add(contractView(c));
                }
                row.addProperty("contractStatus", list.size() > 0 ? 1 : 0);
                row.add("list", list);
                not.add(row);
            }
        }
        return o("okSignList", ok, "okSignNum", String.valueOf(ok.size()), "notSignList", not, "notSignNum", String.valueOf(not.size()));
    }

    /** The contract form pre-filled from the worker, the project and the worker's contractor. */
    private static Object contractContent(Req q) {
        JsonObject u = TeamApi.user(q.store, q.need("singUserId", "缺少签约人员"));
        JsonObject p = AttendanceApi.project(q);
        JsonObject tu = q.store.find("teamUsers", x -> !J.b(x, "deleted") && s(u, "id").equals(s(x, "userId")) && s(p, "id").equals(s(x, "projectId")));
        JsonObject team = tu == null ? null : q.store.get("teams", s(tu, "teamId"));
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject c : q.store.where("contractors", x -> s(p, "id").equals(s(x, "projectId")))) {
            JsonObject unit = o("companyName", s(c, "corpName"), "legalPersonName", s(c, "legalPerson"), "contractorId", s(c, "id"));
            if (team != null && s(c, "id").equals(s(team, "contractorId"))) units.add(0, unit);
            else units.add(unit);
        }
        return o("userId", s(u, "id"), "userName", s(u, "userName"), "idCard", s(u, "idCard"), "sex", s(u, "sex"),
                "birth", s(u, "birthday"), "address", s(u, "address"), "loginUserId", q.adminId, "teamId", tu == null ? "" : s(tu, "teamId"),
                "workAddress", s(p, "address"), "employUnit", o("list", units, "yunServer", ""),
                "termType", o("0", "固定期限", "1", "以完成一定工作任务为期限"),
                "workSchedule", o("1", "标准工时制", "2", "综合计算工时制", "3", "不定时工作制"));
    }

    private static Object saveContractDraft(Req q) {
        JsonObject b = q.body();
        JsonObject form = b.has("json") && b.get("json").isJsonObject() ? b.getAsJsonObject("json") : new JsonObject();
        JsonObject data = form.has("data") && form.get("data").isJsonObject() ? form.getAsJsonObject("data") : form;
        String userId = !s(data, "userId").isEmpty() ? s(data, "userId") : s(b, "redisKey");
        JsonObject u = TeamApi.user(q.store, userId);
        JsonObject c = q.store.insert("contracts", o("contractNo", newContractNo(q.store), "projectId", q.projectId(),
                "teamId", s(data, "teamId"), "userId", s(u, "id"), "userIdCard", s(u, "idCard"), "version", 2, "contractStatus", 1,
                "contractTitle", s(u, "userName") + "劳动合同", "createTime", J.now(), "signerId", "SIGNER-" + s(u, "id"),
                "content", data, "urls", new JsonArray()));
        return s(c, "contractNo");
    }

    /** The signer of the worker's contract waiting for signature; both callers send the worker's ID card as contractNo. */
    private static Object personSignerId(Req q) {
        String idCard = q.need("contractNo", "缺少身份证号");
        JsonObject c = q.store.find("contracts", x -> idCard.equals(s(x, "userIdCard")) && J.i(x, "contractStatus") == 1);
        if (c == null) throw new Router.ApiException("没有待签署的合同");
        return s(c, "signerId");
    }

    private static JsonObject contractToSign(Req q) {
        JsonObject c = contract(q.store, q.need("contractNo", "缺少合同编号"));
        if (!s(c, "signerId").equals(q.p("signerId"))) throw new Router.ApiException("签署人不符");
        return c;
    }

    /** The signing page the app's WebView opens: the contract and a form whose submit signs it. */
    private static Object signPage(Req q) {
        JsonObject c = contractToSign(q);
        boolean signed = J.i(c, "contractStatus") != 1;
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<title>签署合同</title></head><body><h3>").append(esc(s(c, "contractTitle"))).append("</h3>")
                .append("<div>合同编号：").append(esc(s(c, "contractNo"))).append("</div>");
        if (signed) {
            html.append("<div>合同已签署</div>");
        } else {
            html.append("<form method=\"post\"><input type=\"hidden\" name=\"contractNo\" value=\"").append(esc(s(c, "contractNo")))
                    .append("\"><input type=\"hidden\" name=\"signerId\" value=\"").append(esc(s(c, "signerId")))
                    .append("\"><button type=\"submit\">确认签署</button></form>");
        }
        return new Router.Html(html.append("</body></html>").toString());
    }

    /** Signs the contract: it comes into force (status 2) with a PDF of it as its document. */
    private static Object sign(Req q) {
        JsonObject c = contractToSign(q);
        if (J.i(c, "contractStatus") != 1) throw new Router.ApiException("合同不是待签署状态");
        String now = J.now();
        byte[] pdf = contractPdf("Labour contract " + s(c, "contractNo"), "Signer: " + s(c, "signerId"), "Signed: " + now);
        c.addProperty("contractStatus", 2);
        c.addProperty("signTime", now);
        c.add("urls", J.arr(Collections.singletonList(q.fileUrl(q.store.saveFile(s(c, "contractNo") + ".pdf", pdf)))));
        return new Router.Html("<html><head><meta charset=\"utf-8\"></head><body><h3>签署成功</h3></body></html>");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A one-page PDF with the given lines (Latin text only). */
    static byte[] contractPdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Object reSign(Req q) {
        JsonObject old = contract(q.store, q.need("contractNo", "缺少合同编号"));
        old.addProperty("contractStatus", 3);
        JsonObject c = old.deepCopy();
        c.remove("id");
        c.addProperty("contractNo", newContractNo(q.store));
        c.addProperty("contractStatus", 1);
        c.addProperty("createTime", J.now());
        q.store.insert("contracts", c);
        return s(c, "contractNo");
    }

    private static Object uploadPaperContract(Req q) {
        JsonObject u = TeamApi.user(q.store, q.need("userId", "缺少签约人员"));
        if (q.files.isEmpty()) throw new Router.ApiException("请上传合同照片");
        JsonArray urls = new JsonArray();
        for (Req.Part part : q.files) urls.add(q.fileUrl(q.store.saveFile(part.fileName, part.data)));
        JsonObject team = q.store.get("teams", q.p("teamId"));
        JsonObject c = q.store.insert("contracts", o("contractNo", newContractNo(q.store),
                "projectId", team != null ? s(team, "projectId") : q.projectId(), "teamId", q.p("teamId"), "userId", s(u, "id"),
                "userIdCard", s(u, "idCard"), "version", 1, "contractStatus", 2, "contractTitle", s(u, "userName") + "纸质劳动合同",
                "type", q.p("type"), "termType", q.p("termType"), "signDate", q.p("signDate"), "stopDate", q.p("stopDate"),
                "createTime", J.now(), "urls", urls));
        return s(c, "contractNo");
    }

    // ---- hidden dangers ----

    private static List<JsonObject> contents(Req q, String hiddenType) {
        return q.store.where("helperContents", c -> q.projectId().equals(s(c, "projectId"))
                && (hiddenType.isEmpty() || hiddenType.equals(s(c, "hiddenType"))));
    }

    private static boolean inDays(JsonObject c, String daysType) {
        String day = s(c, "createTime").length() >= 10 ? s(c, "createTime").substring(0, 10) : "";
        long now = System.currentTimeMillis();
        switch (daysType) {
            case "1":
                return day.equals(J.today());
            case "2":
                return day.equals(J.day(now - 86400000L));
            case "3":
                return day.compareTo(J.day(now - 6 * 86400000L)) >= 0;
            default:
                return true;
        }
    }

    private static JsonObject hiddenCount(Req q, String hiddenType) {
        List<JsonObject> all = contents(q, hiddenType);
        JsonArray statuses = new JsonArray();
        for (JsonElement e : q.store.dicts.getAsJsonArray("auditStatus")) {
            int value = J.i(e.getAsJsonObject(), "value");
            long n = all.stream().filter(c -> J.i(c, "auditStatus") == value).count();
            statuses.add(o("number", String.valueOf(n), "auditStatus", e));
        }
        return o("today", count(all, "1"), "yesterday", count(all, "2"), "sevenDays", count(all, "3"),
                "total", String.valueOf(all.size()), "auditStatus", statuses);
    }

    private static String count(List<JsonObject> all, String daysType) {
        return String.valueOf(all.stream().filter(c -> inDays(c, daysType)).count());
    }

    private static JsonObject contentView(Store store, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.add("hiddenLevel", store.dictValue("hiddenLevel", J.i(c, "hiddenLevel")));
        v.add("auditStatus", store.dictValue("auditStatus", J.i(c, "auditStatus")));
        v.addProperty("projectName", s(store.get("projects", s(c, "projectId")), "projectName"));
        if (!v.has("hiddenPic")) v.add("hiddenPic", new JsonArray());
        JsonArray logs = new JsonArray();
        for (JsonElement e : c.has("logs") ? c.getAsJsonArray("logs") : new JsonArray()) {
            JsonObject log = e.getAsJsonObject().deepCopy();
            log.add("auditNode", store.dictValue("auditNode", J.i(log, "auditNode")));
            log.add("auditStatus", store.dictValue("auditStatus", J.i(log, "auditStatus")));
            if (!log.has("auditPic")) log.add("auditPic", new JsonArray());
            logs.add(log);
        }
        v.add("logs", logs);
        return v;
    }

    private static Object hiddenDaysPage(Req q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : contents(q, q.p("hiddenType"))) {
            if (inDays(c, q.p("daysType")) && J.matches(c, q.p("keyWords"), "hiddenDesc", "hiddenLocation", "userName")) list.add(contentView(q.store, c));
        }
        return J.page(list, q.pi("current", 1), q.pi("size", 10));
    }

    private static Object feedbackPage(Req q) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : contents(q, q.p("hiddenType"))) {
            if ((q.p("auditStatus").isEmpty() || q.p("auditStatus").equals(s(c, "auditStatus")))
                    && J.matches(c, q.p("keyWords"), "hiddenDesc", "hiddenLocation", "userName")) all.add(c);
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject c : all) {
            if (q.p("level").isEmpty() || q.p("level").equals(s(c, "hiddenLevel"))) page.add(contentView(q.store, c));
        }
        return o("total", String.valueOf(all.size()), "commonly", level(all, 1), "more", level(all, 2), "major", level(all, 3),
                "extraLarge", level(all, 4), "page", J.page(page, q.pi("current", 1), q.pi("size", 10)));
    }

    private static String level(List<JsonObject> all, int level) {
        return String.valueOf(all.stream().filter(c -> J.i(c, "hiddenLevel") == level).count());
    }

    // ---- trainings and certificates ----

    /** del / one / page / save of a training table; user trainings are listed per teamUserId, project trainings per projectId. */
    private static void trainings(Router r, String path, String table) {
        r.post("wisdom/app/" + path + "/del", q -> {
            if (!q.store.delete(table, q.p("id"))) throw new Router.ApiException("记录不存在");
            return null;
        });
        r.get("wisdom/app/" + path + "/one", q -> record(q.store, table, q.p("id")));
        r.get("wisdom/app/" + path + "/page", q -> {
            String key = table.equals("userTrains") ? "teamUserId" : "projectId";
            String value = key.equals("projectId") ? q.projectId() : q.p(key);
            List<JsonObject> list = q.store.where(table, x -> value.equals(s(x, key)));
            list.sort((a, b) -> s(b, "trainDate").compareTo(s(a, "trainDate")));
            return J.page(list, q.pi("current", 1), q.pi("size", 10));
        });
        r.post("wisdom/app/" + path + "/save", q -> {
            JsonObject b = q.body();
            if (s(b, "trainContent").isEmpty()) throw new Router.ApiException("请填写培训内容");
            if (table.equals("userTrains")) TeamApi.teamUser(q.store, s(b, "teamUserId"));
            JsonObject t = s(b, "id").isEmpty() ? q.store.insert(table, o("createTime", J.now())) : record(q.store, table, s(b, "id"));
            copy(b, t);
            if (s(t, "projectId").isEmpty()) t.addProperty("projectId", q.projectId());
            if (!t.has("trainPictures") || !t.get("trainPictures").isJsonArray()) t.add("trainPictures", new JsonArray());
            return o("id", s(t, "id"));
        });
    }

    private static JsonObject certificateView(Store store, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.add("certType", store.dict("certificateType", s(c, "certType")));
        v.add("certLevel", store.dict("personneVocationalSkills", s(c, "certLevel")));
        if (!v.has("certPicture") || !v.get("certPicture").isJsonArray()) v.add("certPicture", new JsonArray());
        return v;
    }
}
