// Stand-in for the site devices (dust monitors, tower cranes, lifters): reports simulated readings to the backend replacement.
package com.ng.siteapi;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static com.ng.siteapi.J.o;
import static com.ng.siteapi.J.s;

/**
 * For every device registered in the store, makes a reading that drifts from the previous one (a random
 * walk within plausible bounds, now and then beyond the alarm limits) and hands it to
 * {@link DeviceApi#report}. Runs on a timer when started, or one round per {@link #tick()}.
 */
public class DeviceSimulator {

    private final Store store;
    private final Random random;
    private final Map<String, JsonObject> last = new HashMap<>();
    private ScheduledExecutorService timer;

    public DeviceSimulator(Store store) {
        this(store, new Random());
    }

    public DeviceSimulator(Store store, Random random) {
        this.store = store;
        this.random = random;
    }

    /** Reports one reading for every registered device; returns how many were reported. */
    public int tick() {
        List<JsonObject> devices;
        synchronized (store) {
            devices = store.where("devices", d -> true);
        }
        int n = 0;
        for (JsonObject d : devices) {
            JsonObject reading = next(d);
            if (reading == null) continue;
            try {
                DeviceApi.report(store, s(d, "deviceCode"), reading);
                n++;
            } catch (Router.ApiException e) {
                // the device was removed meanwhile
            }
        }
        return n;
    }

    public synchronized void start(long periodMillis) {
        if (timer != null) return;
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "device-simulator");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleAtFixedRate(this::tick, 0, periodMillis, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (timer != null) timer.shutdownNow();
        timer = null;
    }

    private JsonObject next(JsonObject device) {
        String code = s(device, "deviceCode");
        JsonObject prev = last.get(code);
        JsonObject r;
        switch (s(device, "deviceType")) {
            case DeviceApi.DUST:
                r = o("temperature", walk(prev, "temperature", 22, -5, 42, 0.6), "humidity", walk(prev, "humidity", 55, 20, 95, 2),
                        "pm25", walk(prev, "pm25", 45, 5, 120, 6), "pm10", walk(prev, "pm10", 80, 10, 220, 10),
                        "noise", walk(prev, "noise", 58, 35, 85, 3), "windSpeed", walk(prev, "windSpeed", 3, 0, 14, 0.8),
                        "tsp", walk(prev, "tsp", 150, 20, 380, 20), "pressure", walk(prev, "pressure", 101.3, 99, 103, 0.1),
                        "windPower", walk(prev, "windPower", 2, 0, 7, 0.5));
                break;
            case DeviceApi.TOWER:
                double load = walk(prev, "loadWeight", 2, 0, 6.5, 0.6);
                double extent = walk(prev, "extent", 30, 2, 60, 3);
                r = o("hookHeight", walk(prev, "hookHeight", 20, 0, 45, 2), "extent", extent, "angle", walk(prev, "angle", 90, 0, 359, 15),
                        "loadWeight", load, "moment", round(Math.min(110, load * extent / 3.6)), "windSpeed", walk(prev, "windSpeed", 4, 0, 22, 1.5),
                        "obliquity", walk(prev, "obliquity", 0.3, 0, 2.2, 0.2), "fall", 2, "alarmStatus", "0", "warnStatus", "0");
                break;
            case DeviceApi.LIFTER:
                List<JsonObject> drivers;
                synchronized (store) {
                    drivers = store.where("drivers", x -> s(x, "projectId").equals(s(device, "siteId")));
                }
                int people = (int) walk(prev, "personNum", 4, 0, 13, 2);
                r = o("loadWeight", walk(prev, "loadWeight", 800, 0, 2100, 150), "runSpeed", walk(prev, "runSpeed", 0.5, 0, 1.05, 0.1),
                        "verticalHeight", walk(prev, "verticalHeight", 30, 0, 100, 6), "personNum", people, "workMode", 1,
                        "driverIdCard", drivers.isEmpty() ? "" : s(drivers.get(random.nextInt(drivers.size())), "idCard"),
                        "controlSignal", 0, "alarmSignal", 0, "safeSignal", 0,
                        "faultSignal", random.nextInt(40) == 0 ? 1 + random.nextInt(4) : 0,
                        "maintainType", random.nextInt(60) == 0 ? 1 + random.nextInt(3) : 0);
                break;
            default:
                return null;
        }
        last.put(code, r);
        return r;
    }

    private double walk(JsonObject prev, String field, double start, double min, double max, double step) {
        double v = prev == null || !prev.has(field) ? start : J.d(prev, field);
        v += (random.nextDouble() * 2 - 1) * step;
        return round(Math.max(min, Math.min(max, v)));
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
