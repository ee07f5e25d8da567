// Stand-in for the app's backend (not available): site devices (dust monitors, tower cranes, lifters, cameras),
// their readings, alarms, drivers and suppliers.
package com.ng.siteapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ng.siteapi.J.o;
import static com.ng.siteapi.J.s;

/**
 * Device types: RAISE_DUST, TOWER_CRANE, LIFTER (the alarm screens send "2", "1", "3"). Readings come in
 * through {@link #report}: they are kept for the latest-one and history endpoints, checked against the
 * thresholds (dust: the site's or seed default; crane and lifter: the seed's warn/alarm limits) to make
 * alarms (alarmType 1 alarm, 2 warning), and published to the broker with the routing keys the screens bind.
 */
public final class DeviceApi {

    static final String DUST = "RAISE_DUST";
    static final String TOWER = "TOWER_CRANE";
    static final String LIFTER = "LIFTER";
    private static final int KEEP_READINGS = 5000;
    private static final String[][] DUST_FIELDS = {{"temperature", "温度"}, {"humidity", "湿度"}, {"pm25", "PM2.5"},
            {"pm10", "PM10"}, {"noise", "噪声"}, {"windSpeed", "风速"}, {"tsp", "tsp"}, {"pressure", "气压"}, {"windPower", "风力"}};
    private static final String[] FAULTS = {"", "上限位故障", "下限位故障", "门锁故障", "防坠器故障"};
    private static final String[] MAINTAINS = {"", "日常保养", "月度维保", "防坠安全器检测"};

    private DeviceApi() {
    }

    static void register(Router r) {
        r.get("iot/api/raiseDustAlarmConfig/configs", q -> {
            JsonObject out = new JsonObject();
            for (String[] f : DUST_FIELDS) {
                JsonObject c = dustConfig(q.store, q.projectId(), f[0]);
                out.addProperty(f[0], c == null ? "" : s(c, "threshold"));
            }
            return out;
        });
        r.get("iot/api/raiseDustAlarmConfig/query", q -> {
            String field = q.need("fieldName", "缺少监测项");
            JsonObject c = dustConfig(q.store, q.projectId(), field);
            return o("fieldName", field, "threshold", c == null ? 0 : J.d(c, "threshold"),
                    "defaultThreshold", J.d(q.store.seed.getAsJsonObject("dustThresholds"), field));
        });
        r.post("iot/api/raiseDustAlarmConfig/saveOrUpdate", q -> {
            String field = q.need("fieldName", "缺少监测项");
            double threshold;
            try {
                threshold = Double.parseDouble(q.need("threshold", "请输入阈值"));
            } catch (NumberFormatException e) {
                throw new Router.ApiException("阈值应为数字");
            }
            JsonObject c = dustConfig(q.store, q.projectId(), field);
            if (c == null) c = q.store.insert("dustConfigs", o("siteId", q.projectId(), "fieldName", field));
            c.addProperty("threshold", threshold);
            return null;
        });
        r.get("iot/api/raiseDustParams/history", q -> {
            String field = q.need("field", "缺少监测项");
            String date = AttendanceApi.normDay(q.p("date").isEmpty() ? J.today() : q.p("date"));
            JsonArray points = new JsonArray();
            for (JsonObject reading : readings(q.store, q.p("deviceCode"), date)) {
                if (reading.has(field)) points.add(o("x", s(reading, "generateTime").substring(11), "y", J.d(reading, field)));
            }
            List<JsonObject> series = new ArrayList<>();
            series.add(o("field", field, "fieldDesc", dustDesc(field), "data", points));
            return series;
        });
        r.get("iot/api/raiseDustParams/latest-one", q -> latest(q.store, q.p("deviceCode")));
        r.get("iot/api/device/tower-crane-structure", q -> {
            JsonObject d = device(q.store, q.p("deviceCode"), "");
            return d.has("structure") ? d.get("structure") : q.store.seed.get("towerStructure");
        });
        r.get("iot/api/towerCraneParams/latest-one", q -> latestOrZero(q.store, q.p("deviceCode"),
                "hookHeight", "extent", "angle", "loadWeight", "moment", "windSpeed", "obliquity", "maxLoad", "maxRadius", "fall"));
        r.get("iot/api/lifterParams/latest-one", q -> latestOrZero(q.store, q.p("deviceCode"),
                "loadWeight", "runSpeed", "verticalHeight", "workMode", "personNum"));
        r.get("iot/api/lifterParams/page", q -> {
            List<JsonObject> list = sorted(readings(q.store, q.p("deviceCode"), q.p("sort")), q.p("order"));
            return J.page(list, q.pi("current", 1), q.pi("size", 10));
        });
        r.get("iot/api/lifterParams/pageLifterFaultRecord", q -> signalRecords(q, "faultSignal", FAULTS));
        r.get("iot/api/lifterParams/pageMaintainRecord", q -> signalRecords(q, "maintainType", MAINTAINS));

        r.post("iot/api/device/del", q -> {
            if (!q.store.delete("devices", q.p("id"))) throw new Router.ApiException("设备不存在");
            return null;
        });
        r.get("iot/api/device/getCAD", q -> {
            String type = typeName(q.p("deviceType"));
            String pic = "";
            for (JsonObject d : q.store.where("devices", x -> q.projectId().equals(s(x, "siteId")) && type.equals(s(x, "deviceType")))) {
                if (d.has("position") && !s(d.getAsJsonObject("position"), "picPath").isEmpty()) pic = s(d.getAsJsonObject("position"), "picPath");
            }
            return pic;
        });
        r.get("iot/api/device/list", q -> {
            String type = typeName(q.p("deviceType"));
            JsonArray out = new JsonArray();
            for (JsonObject d : q.store.where("devices", x -> q.projectId().equals(s(x, "siteId")) && (type.isEmpty() || type.equals(s(x, "deviceType"))))) {
                out.add(deviceView(q.store, d));
            }
            return out;
        });
        r.get("iot/api/device/one", q -> deviceView(q.store, device(q.store, q.p("deviceCode"), q.p("id"))));
        r.post("iot/api/device/saveOrUpdate", DeviceApi::saveDevice);
        r.get("iot/api/deviceAlarm/pageAlarmItem", q -> {
            List<JsonObject> list = alarms(q);
            list.sort((a, b) -> s(b, "generateTime").compareTo(s(a, "generateTime")));
            return J.page(list, q.pi("current", 1), q.pi("size", Math.max(10, list.size())));
        });
        r.get("iot/api/deviceAlarmStatistics/todayAlarmCountGroupByFieldAndType", DeviceApi::alarmCountByField);
        r.get("iot/api/deviceAlarmStatistics/todayDeviceAlarmCount", DeviceApi::deviceAlarmCount);

        r.post("iot/api/deviceDriver/add", q -> {
            JsonObject b = q.body();
            String pid = s(b, "projectId").isEmpty() ? q.projectId() : s(b, "projectId");
            if (s(b, "idCard").isEmpty() || s(b, "userName").isEmpty()) throw new Router.ApiException("请选择司机");
            if (q.store.find("drivers", x -> pid.equals(s(x, "projectId")) && s(b, "idCard").equals(s(x, "idCard"))
                    && s(b, "deviceType").equals(s(x, "deviceType"))) != null) throw new Router.ApiException("该司机已添加");
            JsonObject d = q.store.insert("drivers", o("projectId", pid, "deviceType", s(b, "deviceType"), "idCard", s(b, "idCard"),
                    "userName", s(b, "userName"), "headImage", s(b, "headImage"), "createTime", J.now()));
            return o("id", s(d, "id"));
        });
        r.post("iot/api/deviceDriver/delete", q -> {
            if (!q.store.delete("drivers", q.p("id"))) throw new Router.ApiException("司机不存在");
            return null;
        });
        r.get("iot/api/deviceDriver/list", q -> q.store.where("drivers", x -> q.projectId().equals(s(x, "projectId"))
                && (q.p("deviceType").isEmpty() || q.p("deviceType").equals(s(x, "deviceType")))));
        r.get("iot/api/supplierUser/list", q -> q.store.seed.get("suppliers"));

        r.post("api/monitors/device/add", q -> {
            String deviceId = q.need("deviceId", "请输入设备序列号");
            if (q.store.find("monitors", x -> deviceId.equals(s(x, "deviceId"))) != null) throw new Router.ApiException("该设备已添加");
            JsonObject m = q.store.insert("monitors", o("siteId", q.projectId(), "deviceId", deviceId, "createTime", J.now()));
            return saveMonitor(q, m);
        });
        r.post("api/monitors/device/del/{id}", q -> {
            if (!q.store.delete("monitors", q.vars.get("id"))) throw new Router.ApiException("设备不存在");
            return null;
        });
        r.get("api/monitors/device/page/{siteId}/site", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : q.store.where("monitors", x -> q.vars.get("siteId").equals(s(x, "siteId")))) list.add(monitorView(m));
            return o("devicePage", J.page(list, q.pi("current", 1), q.pi("size", 10)));
        });
        r.post("api/monitors/device/update", q -> saveMonitor(q, ProjectApi.record(q.store, "monitors", q.p("id"))));
        r.get("api/monitors/device/{id}", q -> monitorView(ProjectApi.record(q.store, "monitors", q.vars.get("id"))));
    }

    /** "1" tower crane, "2" dust, "3" lifter as the alarm screens send them; names pass through. */
    static String typeName(String type) {
        switch (type) {
            case "1":
                return TOWER;
            case "2":
                return DUST;
            case "3":
                return LIFTER;
            default:
                return type.trim().toUpperCase();
        }
    }

    private static String dustDesc(String field) {
        for (String[] f : DUST_FIELDS) if (f[0].equals(field)) return f[1];
        return field;
    }

    static JsonObject device(Store store, String deviceCode, String id) {
        JsonObject d = !id.isEmpty() ? store.get("devices", id) : store.find("devices", x -> deviceCode.equals(s(x, "deviceCode")));
        if (d == null) throw new Router.ApiException("设备不存在");
        return d;
    }

    private static JsonObject deviceView(Store store, JsonObject d) {
        JsonObject v = d.deepCopy();
        JsonObject last = latest(store, s(d, "deviceCode"));
        boolean online = false;
        if (last != null) {
            try {
                online = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(last, "generateTime")).getTime() < 5 * 60000L;
            } catch (ParseException ignored) {
                // a reading with a foreign time format counts as not recent
            }
        }
        v.addProperty("online", online);
        v.addProperty("running", online);
        JsonElement supplier = null;
        for (JsonElement e : store.seed.getAsJsonArray("suppliers")) {
            if (s(e.getAsJsonObject(), "id").equals(s(d, "supplierUserId"))) supplier = e;
        }
        v.addProperty("supplierUserName", supplier == null ? "" : s(supplier.getAsJsonObject(), "userName"));
        if (!v.has("position")) v.add("position", o("picPath", "", "sx", 0, "sy", 0, "monitorDeviceCode", "", "deviceDesc", ""));
        return v;
    }

    private static Object saveDevice(Req q) {
        JsonObject b = q.body();
        String code = s(b, "deviceCode");
        if (code.isEmpty() || s(b, "deviceName").isEmpty()) throw new Router.ApiException("请填写设备编号和名称");
        JsonObject d = s(b, "id").isEmpty() ? null : device(q.store, "", s(b, "id"));
        JsonObject other = q.store.find("devices", x -> code.equals(s(x, "deviceCode")));
        if (other != null && other != d) throw new Router.ApiException("设备编号已存在");
        if (d == null) d = q.store.insert("devices", o("createTime", J.now()));
        for (String k : b.keySet()) {
            if (!k.equals("id") && !b.get(k).isJsonNull()) d.add(k, b.get(k));
        }
        d.addProperty("deviceType", typeName(s(d, "deviceType")));
        if (s(d, "siteId").isEmpty()) d.addProperty("siteId", q.projectId());
        if (TOWER.equals(s(d, "deviceType")) && !d.has("structure")) d.add("structure", q.store.seed.get("towerStructure").deepCopy());
        return o("id", s(d, "id"));
    }

    private static JsonObject dustConfig(Store store, String siteId, String field) {
        return store.find("dustConfigs", c -> siteId.equals(s(c, "siteId")) && field.equals(s(c, "fieldName")));
    }

    /** The device's readings of a day ("" for all), oldest first. */
    static List<JsonObject> readings(Store store, String deviceCode, String day) {
        return store.where("readings", x -> deviceCode.equals(s(x, "deviceCode")) && s(x, "generateTime").startsWith(day));
    }

    static JsonObject latest(Store store, String deviceCode) {
        List<JsonObject> list = readings(store, deviceCode, "");
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private static JsonObject latestOrZero(Store store, String deviceCode, String... fields) {
        JsonObject d = device(store, deviceCode, "");
        JsonObject last = latest(store, deviceCode);
        if (last != null) return last;
        JsonObject zero = o("deviceCode", deviceCode, "deviceName", s(d, "deviceName"), "siteId", s(d, "siteId"));
        for (String f : fields) zero.addProperty(f, 0);
        return zero;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String order) {
        list.sort((a, b) -> "asc".equalsIgnoreCase(order) ? s(a, "generateTime").compareTo(s(b, "generateTime"))
                : s(b, "generateTime").compareTo(s(a, "generateTime")));
        return list;
    }

    /** Lifter fault or maintenance records: per day and kind, how many readings reported it (the app sends the day as "sort"). */
    private static Object signalRecords(Req q, String field, String[] names) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject reading : sorted(readings(q.store, q.p("deviceCode"), q.p("sort")), q.p("order"))) {
            int code = J.i(reading, field);
            if (code <= 0) continue;
            String day = s(reading, "generateTime").substring(0, 10);
            String type = code < names.length ? names[code] : String.valueOf(code);
            JsonObject g = groups.get(day + type);
            if (g == null) {
                g = o("time", day, "type", type, "count", "0");
                groups.put(day + type, g);
            }
            g.addProperty("count", String.valueOf(J.i(g, "count") + 1));
        }
        return J.page(new ArrayList<>(groups.values()), q.pi("current", 1), q.pi("size", Math.max(10, groups.size())));
    }

    private static List<JsonObject> alarms(Req q) {
        String type = typeName(q.p("deviceType"));
        String day = AttendanceApi.normDay(q.p("date").isEmpty() ? J.today() : q.p("date"));
        List<String> codes = J.split(q.p("deviceCodes"));
        return q.store.where("alarms", a -> q.projectId().equals(s(a, "siteId")) && (type.isEmpty() || type.equals(s(a, "deviceType")))
                && s(a, "generateTime").startsWith(day) && (codes.isEmpty() || codes.contains(s(a, "deviceCode"))));
    }

    private static Object alarmCountByField(Req q) {
        String type = typeName(q.p("deviceType"));
        List<JsonObject> list = alarms(q);
        JsonArray out = new JsonArray();
        if (DUST.equals(type)) {
            for (String field : q.store.seed.getAsJsonObject("dustThresholds").keySet()) {
                long n = list.stream().filter(a -> field.equals(s(a, "fieldName"))).count();
                out.add(o("x", dustDesc(field), "y", "1", "z", n, "fieldName", field));
            }
            return out;
        }
        JsonObject limits = q.store.seed.getAsJsonObject("deviceLimits").getAsJsonObject(type);
        if (limits == null) return out;
        for (String field : limits.keySet()) {
            for (int alarmType = 1; alarmType <= 2; alarmType++) {
                int t = alarmType;
                long n = list.stream().filter(a -> field.equals(s(a, "fieldName")) && J.i(a, "alarmType") == t).count();
                out.add(o("x", s(limits.getAsJsonObject(field), "desc"), "y", String.valueOf(alarmType), "z", (float) n, "fieldName", field));
            }
        }
        return out;
    }

    private static Object deviceAlarmCount(Req q) {
        int wanted = q.pi("alarmType", 0);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        int alarm = 0;
        int warning = 0;
        for (JsonObject a : alarms(q)) {
            if (J.i(a, "alarmType") == 1) alarm++;
            else warning++;
            if (wanted != 0 && wanted != J.i(a, "alarmType")) continue;
            String key = s(a, "deviceCode") + "/" + s(a, "fieldName") + "/" + s(a, "alarmType");
            JsonObject g = groups.get(key);
            if (g == null) {
                g = o("deviceCode", s(a, "deviceCode"), "deviceName", s(a, "deviceName"), "alarmType", J.i(a, "alarmType"),
                        "fieldName", s(a, "fieldDesc"), "count", "0");
                groups.put(key, g);
            }
            g.addProperty("count", String.valueOf(J.i(g, "count") + 1));
        }
        return o("alarmCount", String.valueOf(alarm), "warningCount", String.valueOf(warning), "records", new ArrayList<>(groups.values()));
    }

    private static Object saveMonitor(Req q, JsonObject m) {
        for (String k : new String[]{"deviceId", "deviceDesc", "manufacturer", "deviceType", "validateCode", "siteId"}) {
            if (!q.p(k).isEmpty()) m.addProperty(k, q.p(k));
        }
        return o("id", s(m, "id"));
    }

    private static JsonObject monitorView(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.addProperty("deviceType", J.i(m, "deviceType"));
        v.addProperty("status", "1");
        v.addProperty("statusName", "在线");
        v.addProperty("thumbnail", s(m, "thumbnail"));
        return v;
    }

    /**
     * Takes a reading from a device: stores it (stamped with the device's site and the time), records
     * the alarms it raises and publishes it to the broker when one is configured. Returns the stored reading.
     */
    public static JsonObject report(Store store, String deviceCode, JsonObject values) {
        JsonObject reading;
        String exchange;
        String routingKey;
        synchronized (store) {
            JsonObject d = device(store, deviceCode, "");
            String type = s(d, "deviceType");
            reading = values.deepCopy();
            reading.addProperty("deviceCode", deviceCode);
            reading.addProperty("deviceName", s(d, "deviceName"));
            reading.addProperty("siteId", s(d, "siteId"));
            reading.addProperty("deviceType", type);
            if (s(reading, "generateTime").isEmpty()) reading.addProperty("generateTime", J.now());
            reading.addProperty("createTime", J.now());
            if (TOWER.equals(type) && d.has("structure")) {
                for (String k : new String[]{"maxLoad", "maxRadius"}) {
                    if (!reading.has(k)) reading.addProperty(k, s(d.getAsJsonObject("structure"), k));
                }
            }
            if (LIFTER.equals(type)) {
                int fault = J.i(reading, "faultSignal");
                int maintain = J.i(reading, "maintainType");
                reading.add("faultSignalDesc", J.arr(fault > 0 && fault < FAULTS.length ? List.of(FAULTS[fault]) : List.of()));
                reading.add("maintainTypeDesc", J.arr(maintain > 0 && maintain < MAINTAINS.length ? List.of(MAINTAINS[maintain]) : List.of()));
            }
            store.insert("readings", reading);
            List<JsonObject> kept = store.where("readings", x -> deviceCode.equals(s(x, "deviceCode")));
            if (kept.size() > KEEP_READINGS) store.table("readings").remove(kept.get(0));
            for (JsonObject a : alarmsOf(store, d, reading)) store.insert("alarms", a);
            String siteId = s(d, "siteId");
            exchange = DUST.equals(type) ? "raise.dust.exchange" : TOWER.equals(type) ? "tower.crane.exchange" : LIFTER.equals(type) ? "lifter.exchange" : null;
            routingKey = DUST.equals(type) ? "iot.route.dust." + siteId + "_" + deviceCode
                    : TOWER.equals(type) ? "iot.route.tower." + siteId + "." + deviceCode : "iot.route.lifter." + siteId + "." + deviceCode;
        }
        MqPublisher publisher = store.publisher;
        if (publisher != null && exchange != null) publisher.publish(exchange, routingKey, reading.toString());
        return reading;
    }

    private static List<JsonObject> alarmsOf(Store store, JsonObject d, JsonObject reading) {
        List<JsonObject> out = new ArrayList<>();
        String type = s(d, "deviceType");
        if (DUST.equals(type)) {
            JsonObject defaults = store.seed.getAsJsonObject("dustThresholds");
            for (String field : defaults.keySet()) {
                if (!reading.has(field)) continue;
                JsonObject c = dustConfig(store, s(d, "siteId"), field);
                double limit = c != null ? J.d(c, "threshold") : J.d(defaults, field);
                if (J.d(reading, field) > limit) out.add(alarm(d, reading, field, dustDesc(field), 1, limit));
            }
        } else {
            JsonObject limits = store.seed.getAsJsonObject("deviceLimits").getAsJsonObject(type);
            if (limits == null) return out;
            for (String field : limits.keySet()) {
                if (!reading.has(field)) continue;
                JsonObject l = limits.getAsJsonObject(field);
                double v = J.d(reading, field);
                if (v > J.d(l, "alarm")) out.add(alarm(d, reading, field, s(l, "desc"), 1, J.d(l, "alarm")));
                else if (v > J.d(l, "warn")) out.add(alarm(d, reading, field, s(l, "desc"), 2, J.d(l, "warn")));
            }
        }
        return out;
    }

    private static JsonObject alarm(JsonObject d, JsonObject reading, String field, String desc, int alarmType, double limit) {
        return o("siteId", s(d, "siteId"), "deviceType", s(d, "deviceType"), "deviceCode", s(d, "deviceCode"),
                "deviceName", s(d, "deviceName"), "fieldName", field, "fieldDesc", desc, "alarmType", alarmType,
                "value", s(reading, field), "threshold", String.valueOf(limit), "generateTime", s(reading, "generateTime"));
    }
}
