// Stand-in for the app's backend (not available): clock-in records, attendance statistics and geofences.
package com.ng.siteapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.ng.siteapi.J.o;
import static com.ng.siteapi.J.s;

/**
 * A clock record belongs to a team member: {teamUserId, teamId, userId, projectId, type 1 in / 2 out,
 * playType 1 attendance machine / 2 face / 4 roll call, playTime "yyyy-MM-dd HH:mm:ss", playImage}.
 * A member's day is state 1 "正常" (in and out), 2 "到岗" (one of them) or 3 "缺勤" (none).
 */
final class AttendanceApi {

    private AttendanceApi() {
    }

    static void register(Router r) {
        r.post("iot/api/clock/batchAttendance/v1", AttendanceApi::batchAttendance);
        r.post("iot/api/clock/faceAttendance/v1", AttendanceApi::faceAttendance);
        r.get("wisdom/app/attendance/attendanceCalendar/v1", AttendanceApi::attendanceCalendar);
        r.get("wisdom/app/attendance/contractorAttendance/v1", AttendanceApi::contractorAttendance);
        r.get("wisdom/app/attendance/contractorUserAttendance/v1", AttendanceApi::contractorUserAttendance);
        r.get("wisdom/app/attendance/rollCallAttendance/v1", AttendanceApi::rollCall);
        r.get("wisdom/app/attendance/teamAttendanceDetail/v1", AttendanceApi::teamAttendanceDetail);
        r.get("wisdom/app/attendance/teamDayAttendance/v1", AttendanceApi::teamDayAttendance);
        r.get("wisdom/app/attendance/teamUserAttendanceCalendar/v1", AttendanceApi::memberCalendar);
        r.get("wisdom/app/attendance/teamUserDayAttendance/v1", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : clocks(q.store, TeamApi.teamUser(q.store, q.p("teamUserId")), normDay(q.p("day")))) {
                out.add(o("playTime", s(c, "playTime"), "playImage", s(c, "playImage"), "playAddress", s(c, "playAddress"),
                        "attendanceType", J.vd(J.i(c, "type"), J.i(c, "type") == 1 ? "上班打卡" : "下班打卡"),
                        "playType", playType(J.i(c, "playType"))));
            }
            return out;
        });
        r.post("wisdom/app/project-detail/allowRollCall/v1", q -> {
            project(q).addProperty("allowRollCall", q.pb("allowRollCall"));
            return null;
        });
        r.get("wisdom/app/project/getPlayClockRecord/v2", AttendanceApi::playClockRecord);
        r.get("wisdom/app/project/pageClockRecord/v2", AttendanceApi::pageClockRecord);
        r.get("wisdom/office/attendance/attendance-details-export-download-url", AttendanceApi::exportUrl);

        r.post("iot/api/geofence/add", q -> saveGeofence(q, o("siteId", q.projectId(), "createTime", J.now())));
        r.post("iot/api/geofence/update", q -> {
            JsonObject g = q.store.get("geofences", q.p("id"));
            if (g == null) throw new Router.ApiException("围栏不存在");
            return saveGeofence(q, g);
        });
        r.post("iot/api/geofence/delete", q -> {
            if (!q.store.delete("geofences", q.p("id"))) throw new Router.ApiException("围栏不存在");
            return null;
        });
        r.get("iot/api/geofence/page", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : fences(q.store, q.projectId(), q.p("teamIds"))) list.add(fenceView(q.store, g));
            return J.page(list, q.pi("page", q.pi("current", 1)), q.pi("size", 10));
        });
        r.get("iot/api/geofence/projectGeofence", q -> {
            JsonObject p = project(q);
            return o("enable", J.b(p, "geofenceEnable"), "effectiveTime", s(p, "geofenceEffectiveTime"),
                    "expirationTime", s(p, "geofenceExpirationTime"));
        });
        r.get("iot/api/geofence/teamAllGeofence", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : fences(q.store, q.projectId(), q.p("teamIds"))) {
                out.add(o("id", Long.parseLong(s(g, "id")), "siteId", s(g, "siteId"), "teamId", s(g, "teamIds"),
                        "center", s(g, "center"), "radius", J.i(g, "radius"), "points", s(g, "points"), "city", s(g, "city"),
                        "citycode", s(g, "citycode"), "district", s(g, "district"), "province", s(g, "province"),
                        "gname", s(g, "gname"), "forAllTeam", J.b(g, "forAllTeam"), "delFlag", "0"));
            }
            return out;
        });
    }

    static JsonObject project(Req q) {
        JsonObject p = q.store.get("projects", q.projectId());
        if (p == null) throw new Router.ApiException("项目不存在");
        return p;
    }

    /** "2024-5-6" or "2024-05-06 …" → "2024-05-06"; other text is kept. */
    static String normDay(String day) {
        String[] p = day.trim().split("[ T]")[0].split("-");
        if (p.length == 3) return String.format("%s-%02d-%02d", p[0], J.toInt(p[1], 0), J.toInt(p[2], 0));
        if (p.length == 2) return String.format("%s-%02d", p[0], J.toInt(p[1], 0));
        return day.trim();
    }

    /** The member's clock records whose time starts with the prefix (a day or a month), oldest first. */
    static List<JsonObject> clocks(Store store, JsonObject teamUser, String prefix) {
        List<JsonObject> list = store.where("clocks", c -> s(teamUser, "id").equals(s(c, "teamUserId")) && s(c, "playTime").startsWith(prefix));
        list.sort((a, b) -> s(a, "playTime").compareTo(s(b, "playTime")));
        return list;
    }

    static int dayState(Store store, String teamUserId, String day) {
        boolean in = false;
        boolean out = false;
        for (JsonObject c : store.where("clocks", x -> teamUserId.equals(s(x, "teamUserId")) && s(x, "playTime").startsWith(day))) {
            if (J.i(c, "type") == 2) out = true;
            else in = true;
        }
        return in && out ? 1 : in || out ? 2 : 3;
    }

    static JsonObject stateBean(int state) {
        return J.vd(state, state == 1 ? "正常" : state == 2 ? "到岗" : "缺勤");
    }

    static JsonObject playType(int type) {
        return J.vd(type, type == 2 ? "人脸打卡" : type == 4 ? "点名打卡" : type == 3 ? "手动补卡" : "考勤机打卡");
    }

    /** Days of the month ("yyyy-MM") on which the member clocked. */
    static int monthDays(Store store, String teamUserId, String yearMonth) {
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject c : store.where("clocks", x -> teamUserId.equals(s(x, "teamUserId")) && s(x, "playTime").startsWith(yearMonth))) {
            days.add(s(c, "playTime").substring(0, 10));
        }
        return days.size();
    }

    /** The members of the request's scope: teamId (a team subtree) or else the project, optionally of one workRole. */
    private static List<JsonObject> scope(Req q, String teamId, boolean hideDeparture) {
        List<String> teams = TeamApi.teamScope(q.store, teamId.equals("0") ? "" : teamId, q.projectId());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject tu : TeamApi.membersOf(q.store, teams, hideDeparture)) {
            if (inRole(q, tu)) out.add(tu);
        }
        return out;
    }

    /** In the role the request asks for (any when none); once the project has chosen key positions, only members in those count. */
    private static boolean inRole(Req q, JsonObject tu) {
        if (q.p("workRole").isEmpty()) return true;
        List<String> keyJobs = J.strs(q.store.get("projects", s(tu, "projectId")), "keyJobs");
        return q.p("workRole").equals(s(tu, "workRole")) && (keyJobs.isEmpty() || keyJobs.contains(s(tu, "jobType")));
    }

    private static JsonObject clockRecord(Store store, JsonObject tu, JsonObject from, String playImage) {
        return o("projectId", s(tu, "projectId"), "teamId", s(tu, "teamId"), "teamUserId", s(tu, "id"), "userId", s(tu, "userId"),
                "type", J.i(from, "type") == 2 ? 2 : 1, "playType", J.i(from, "playType"),
                "playTime", s(from, "playTime").isEmpty() ? J.now() : s(from, "playTime").trim(),
                "playImage", playImage, "lat", s(from, "lat"), "lng", s(from, "lng"), "playAddress", s(from, "playAddress"),
                "clientId", s(from, "clientId"), "idCard", s(from, "idCard"));
    }

    private static Object batchAttendance(Req q) {
        if (q.json == null || !q.json.isJsonArray()) throw new Router.ApiException("请求体应为打卡记录数组");
        int saved = 0;
        for (JsonElement e : q.json.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String clientId = s(c, "clientId");
            if (!clientId.isEmpty() && q.store.find("clocks", x -> clientId.equals(s(x, "clientId"))) != null) continue;
            JsonObject tu = q.store.get("teamUsers", s(c, "teamUserId"));
            if (tu == null) {
                tu = q.store.find("teamUsers", x -> !J.b(x, "deleted") && s(x, "teamId").equals(s(c, "teamId")) && s(x, "userId").equals(s(c, "userId")));
            }
            if (tu == null) throw new Router.ApiException("打卡人员不在班组中");
            q.store.insert("clocks", clockRecord(q.store, tu, c, ""));
            saved++;
        }
        return o("saved", saved);
    }

    private static Object faceAttendance(Req q) {
        JsonObject b = q.body();
        String image = "";
        if (!s(b, "playImageBase64").isEmpty()) {
            try {
                byte[] data = Base64.getMimeDecoder().decode(s(b, "playImageBase64").replaceFirst("^data:[^,]*,", ""));
                image = q.fileUrl(q.store.saveFile("clock.jpg", data));
            } catch (IllegalArgumentException e) {
                throw new Router.ApiException("打卡照片格式错误");
            }
        }
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement e : b.has("teamUsers") && b.get("teamUsers").isJsonArray() ? b.getAsJsonArray("teamUsers") : new JsonArray()) {
            JsonObject tu = q.store.get("teamUsers", s(e.getAsJsonObject(), "teamUserId"));
            if (tu != null && !J.b(tu, "deleted")) members.add(tu);
        }
        if (members.isEmpty()) {
            members = q.store.where("teamUsers", x -> !J.b(x, "deleted") && !J.b(x, "departure")
                    && s(x, "userId").equals(s(b, "userId")) && s(x, "projectId").equals(s(b, "projectId")));
        }
        if (members.isEmpty()) throw new Router.ApiException("打卡人员不在项目中");
        for (JsonObject tu : members) q.store.insert("clocks", clockRecord(q.store, tu, b, image));
        return o("saved", members.size());
    }

    private static Object attendanceCalendar(Req q) {
        YearMonth ym = YearMonth.parse(normDay(q.need("yearMonth", "缺少月份")));
        List<JsonObject> members = scope(q, q.p("teamId"), false);
        JsonArray out = new JsonArray();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            String day = ym.atDay(d).toString();
            int n = 0;
            for (JsonObject tu : members) if (dayState(q.store, s(tu, "id"), day) != 3) n++;
            out.add(o("day", d, "playNum", n));
        }
        return out;
    }

    private static Object contractorAttendance(Req q) {
        String day = normDay(q.p("day").isEmpty() ? J.today() : q.p("day"));
        JsonArray out = new JsonArray();
        for (JsonObject c : q.store.where("contractors", x -> q.projectId().equals(s(x, "projectId")))) {
            List<String> teams = new ArrayList<>();
            for (JsonObject t : q.store.where("teams", x -> s(c, "id").equals(s(x, "contractorId")))) teams.add(s(t, "id"));
            int total = 0;
            int played = 0;
            for (JsonObject tu : TeamApi.membersOf(q.store, teams, true)) {
                if (!inRole(q, tu)) continue;
                total++;
                if (dayState(q.store, s(tu, "id"), day) != 3) played++;
            }
            out.add(o("contractorId", s(c, "id"), "corpName", s(c, "corpName"), "corpType", q.store.dict("corpType", s(c, "corpType")),
                    "playNum", String.valueOf(played), "totalNum", String.valueOf(total)));
        }
        return out;
    }

    private static JsonObject dayRow(Store store, JsonObject tu, String day) {
        JsonObject v = TeamApi.memberView(store, tu);
        v.add("attendanceState", stateBean(dayState(store, s(tu, "id"), day)));
        v.addProperty("monthAttendanceDay", String.valueOf(monthDays(store, s(tu, "id"), day.substring(0, 7))));
        v.addProperty("teamFullName", TeamApi.teamFullName(store, s(tu, "teamId")));
        v.add("jobType", store.dict("jobType", s(tu, "jobType")));
        return v;
    }

    private static Object contractorUserAttendance(Req q) {
        String day = normDay(q.p("day").isEmpty() ? J.today() : q.p("day"));
        JsonObject c = TeamApi.contractor(q.store, q.p("contractorId"));
        List<String> teams = new ArrayList<>();
        for (JsonObject t : q.store.where("teams", x -> s(c, "id").equals(s(x, "contractorId")))) teams.add(s(t, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject tu : TeamApi.membersOf(q.store, teams, false)) {
            if (inRole(q, tu)) rows.add(dayRow(q.store, tu, day));
        }
        return J.page(rows, q.pi("current", 1), q.pi("size", 10));
    }

    private static Object teamDayAttendance(Req q) {
        String day = normDay(q.p("day").isEmpty() ? J.today() : q.p("day"));
        int wanted = q.pi("attendanceState", 0);
        List<JsonObject> members = scope(q, q.p("teamId"), true);
        List<JsonObject> rows = new ArrayList<>();
        int absent = 0;
        for (JsonObject tu : members) {
            int state = dayState(q.store, s(tu, "id"), day);
            if (state == 3) absent++;
            boolean match = wanted == 0 || (wanted == 3 ? state == 3 : wanted == 2 ? state != 3 : state == wanted);
            if (match) rows.add(dayRow(q.store, tu, day));
        }
        return o("entryNum", String.valueOf(members.size() - absent), "notPlayNum", String.valueOf(absent),
                "attendances", J.page(rows, q.pi("current", 1), q.pi("size", 10)));
    }

    /** Members of the team still to clock in today, and those clocked in but not yet out. */
    private static Object rollCall(Req q) {
        String today = J.today();
        JsonArray in = new JsonArray();
        JsonArray out = new JsonArray();
        int online = 0;
        int working = 0;
        int left = 0;
        List<JsonObject> members = scope(q, q.p("teamId"), true);
        for (JsonObject tu : members) {
            JsonObject u = q.store.get("users", s(tu, "userId"));
            boolean clockedIn = false;
            boolean clockedOut = false;
            for (JsonObject c : clocks(q.store, tu, today)) {
                if (J.i(c, "type") == 2) clockedOut = true;
                else clockedIn = true;
            }
            if (clockedIn || clockedOut) online++;
            if (clockedIn && !clockedOut) working++;
            if (clockedOut) left++;
            if (!J.matches(u, q.p("keyWord"), "userName", "phone", "idCard")) continue;
            JsonObject row = o("userId", Long.parseLong(s(u, "id")), "teamUserId", s(tu, "id"), "projectId", s(tu, "projectId"),
                    "teamId", s(tu, "teamId"), "userName", s(u, "userName"), "idCard", s(u, "idCard"), "userPhone", s(u, "phone"),
                    "headImage", s(u, "headImage"), "clockType", 1,
                    "teamUsers", J.arr(List.of(o("teamUserId", s(tu, "id"), "teamId", s(tu, "teamId")))));
            if (!clockedIn) {
                in.add(row);
            } else if (!clockedOut) {
                row.addProperty("clockType", 2);
                out.add(row);
            }
        }
        String[] weeks = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        return o("timeCard", o("dateTime", today, "week", weeks[LocalDate.now().getDayOfWeek().getValue() - 1],
                        "totleNum", members.size(), "onLineNum", String.valueOf(online), "inWorkNum", String.valueOf(working),
                        "outWorkNum", String.valueOf(left), "noWorkNum", String.valueOf(members.size() - online)),
                "playInClockNum", in.size(), "playOutClockNum", out.size(), "playInClockList", in, "playOutClockList", out);
    }

    private static Object teamAttendanceDetail(Req q) {
        JsonObject p = project(q);
        String teamId = q.p("teamId").isEmpty() ? "0" : q.p("teamId");
        JsonObject team = teamId.equals("0") ? null : TeamApi.team(q.store, teamId);
        List<JsonObject> members = scope(q, teamId, false);
        String today = J.today();
        int onJob = 0;
        int present = 0;
        int[] hours = new int[24];
        for (JsonObject tu : members) {
            if (!J.b(tu, "departure")) onJob++;
            List<JsonObject> cs = clocks(q.store, tu, today);
            if (!cs.isEmpty()) {
                present++;
                hours[J.toInt(s(cs.get(0), "playTime").substring(11, 13), 0)]++;
            }
        }
        JsonArray trend = new JsonArray();
        for (int h = 0; h < 24; h++) trend.add(o("x", String.format("%02d:00", h), "y", String.valueOf(hours[h])));
        int roleType = AccountApi.roleType(q);
        return o("teamId", teamId, "teamFullName", team == null ? s(p, "projectName") : TeamApi.teamFullName(q.store, teamId),
                "teamPath", team == null ? "0" : String.join(",", TeamApi.path(q.store, teamId)),
                "allowRollCall", J.b(p, "allowRollCall"), "showSettingBtn", roleType == 1 || roleType == 2,
                "todayAttendance", o("entryNum", String.valueOf(onJob), "presentNum", String.valueOf(present), "totalNum", String.valueOf(members.size())),
                "todayTrendAttendance", trend);
    }

    private static Object memberCalendar(Req q) {
        JsonObject tu = TeamApi.teamUser(q.store, q.p("teamUserId"));
        String ym = normDay(q.need("yearMonth", "缺少月份"));
        YearMonth month = YearMonth.parse(ym);
        String entry = s(tu, "entryTime").isEmpty() ? "" : s(tu, "entryTime").substring(0, 10);
        JsonArray infos = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            String day = month.atDay(d).toString();
            if (day.compareTo(J.today()) > 0) break;
            int state = dayState(q.store, s(tu, "id"), day);
            if (state == 3 && day.compareTo(entry) < 0) continue;
            infos.add(o("day", d, "attendanceState", stateBean(state)));
        }
        return o("yearMonth", ym, "playTotalDayNum", String.valueOf(monthDays(q.store, s(tu, "id"), ym)), "attendanceInfos", infos);
    }

    /** The clocks of one person (userId or teamUserId) in the project whose time starts with queryDate. */
    private static List<JsonObject> personClocks(Req q, String prefix) {
        String id = q.p("userId");
        List<JsonObject> list = q.store.where("clocks", c -> (id.equals(s(c, "userId")) || id.equals(s(c, "teamUserId")))
                && q.projectId().equals(s(c, "projectId")) && s(c, "playTime").startsWith(prefix));
        list.sort((a, b) -> s(b, "playTime").compareTo(s(a, "playTime")));
        return list;
    }

    private static Object playClockRecord(Req q) {
        String date = normDay(q.p("queryDate").isEmpty() ? J.today() : q.p("queryDate"));
        JsonObject tu = q.store.get("teamUsers", q.p("userId"));
        JsonObject u = q.store.get("users", tu != null ? s(tu, "userId") : q.p("userId"));
        if (u == null) throw new Router.ApiException("人员不存在");
        if (tu == null) tu = q.store.find("teamUsers", x -> !J.b(x, "deleted") && s(u, "id").equals(s(x, "userId")) && q.projectId().equals(s(x, "projectId")));
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject c : personClocks(q, date.substring(0, 7))) days.add(s(c, "playTime").substring(0, 10));
        return o("userName", s(u, "userName"), "userPhone", s(u, "phone"), "userPic", s(u, "headImage"),
                "workTypeName", s(q.store.dict("workType", s(tu, "workType")), "desc"),
                "workerDays", String.valueOf(days.size()), "workerNum", String.valueOf(personClocks(q, date).size()));
    }

    private static Object pageClockRecord(Req q) {
        String date = normDay(q.p("queryDate").isEmpty() ? J.today() : q.p("queryDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : personClocks(q, date)) {
            if (!q.p("clockType").isEmpty() && !q.p("clockType").equals(s(c, "type"))) continue;
            boolean photo = !s(c, "playImage").isEmpty();
            rows.add(o("id", s(c, "id"), "playTime", s(c, "playTime"), "playPic", s(c, "playImage"),
                    "clockType", J.i(c, "type"), "clockTypeText", J.i(c, "type") == 2 ? "出场" : "进场",
                    "checkFlag", photo ? 2 : 1, "checkFlagText", s(playType(J.i(c, "playType")), "desc")));
        }
        return J.page(rows, q.pi("current", 1), q.pi("size", 10));
    }

    /** Writes the clock records of the range as a CSV file and answers its URL. */
    private static Object exportUrl(Req q) {
        String start = normDay(q.need("startDate", "请选择开始日期"));
        String end = normDay(q.need("endDate", "请选择结束日期"));
        StringBuilder csv = new StringBuilder("\uFEFF姓名,身份证号,班组,打卡类型,打卡方式,打卡时间,打卡地点\n");
        List<String> teamIds = new ArrayList<>();
        for (JsonObject tu : scope(q, q.p("teamId"), false)) teamIds.add(s(tu, "id"));
        List<JsonObject> list = q.store.where("clocks", c -> teamIds.contains(s(c, "teamUserId"))
                && s(c, "playTime").substring(0, 10).compareTo(start) >= 0 && s(c, "playTime").substring(0, 10).compareTo(end) <= 0);
        list.sort((a, b) -> s(a, "playTime").compareTo(s(b, "playTime")));
        for (JsonObject c : list) {
            JsonObject u = q.store.get("users", s(c, "userId"));
            csv.append(String.join(",", s(u, "userName"), s(u, "idCard"), TeamApi.teamFullName(q.store, s(c, "teamId")),
                    J.i(c, "type") == 2 ? "下班" : "上班", s(playType(J.i(c, "playType")), "desc"), s(c, "playTime"),
                    s(c, "playAddress").replace(",", " "))).append('\n');
        }
        return q.fileUrl(q.store.saveFile("attendance.csv", csv.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static Object saveGeofence(Req q, JsonObject g) {
        for (String k : new String[]{"center", "points", "city", "citycode", "district", "province"}) {
            if (q.params.containsKey(k)) g.addProperty(k, q.p(k));
        }
        if (!q.projectId().isEmpty()) g.addProperty("siteId", q.projectId());
        if (q.params.containsKey("radius")) g.addProperty("radius", (int) Math.round(Double.parseDouble("0" + q.p("radius").replaceAll("[^0-9.]", ""))));
        if (q.params.containsKey("forAllTeam")) g.addProperty("forAllTeam", q.pb("forAllTeam"));
        if (q.params.containsKey("teamIds")) g.add("teamIds", J.arr(J.split(q.p("teamIds"))));
        String name = !q.p("gName").isEmpty() ? q.p("gName") : q.p("gname");
        if (!name.isEmpty()) g.addProperty("gname", name);
        if (s(g, "center").isEmpty()) throw new Router.ApiException("请在地图上选择围栏");
        if (!g.has("teamIds")) g.add("teamIds", new JsonArray());
        if (!g.has("id")) q.store.insert("geofences", g);
        return o("id", s(g, "id"));
    }

    /** The site's fences that apply to any of the teams (comma separated; empty means every fence). */
    private static List<JsonObject> fences(Store store, String siteId, String teamIds) {
        List<String> wanted = J.split(teamIds);
        return store.where("geofences", g -> siteId.equals(s(g, "siteId")) && (wanted.isEmpty() || J.b(g, "forAllTeam")
                || J.strs(g, "teamIds").stream().anyMatch(wanted::contains)));
    }

    private static JsonObject fenceView(Store store, JsonObject g) {
        JsonArray teams = new JsonArray();
        for (String id : J.strs(g, "teamIds")) teams.add(o("teamId", id, "teamName", s(store.get("teams", id), "teamName")));
        return o("id", s(g, "id"), "gname", s(g, "gname"), "center", s(g, "center"), "radius", J.i(g, "radius"),
                "points", s(g, "points"), "forAllTeam", J.b(g, "forAllTeam"), "city", s(g, "city"), "citycode", s(g, "citycode"),
                "district", s(g, "district"), "province", s(g, "province"), "siteId", s(g, "siteId"),
                "teamIdList", g.get("teamIds"), "teams", teams);
    }
}
