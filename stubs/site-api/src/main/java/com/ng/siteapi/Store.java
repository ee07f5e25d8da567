// Stand-in for the app's backend (not available): the in-memory state, seeded from seed.json.
package com.ng.siteapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Collections of JSON records keyed by table name, each record carrying a string "id"; plus the
 * login state (SMS codes, verified phones, tokens), the uploaded files and the seed's dictionaries.
 * Handlers run one at a time while holding this object's lock.
 */
public class Store {

    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** purpose + ":" + phone → the last code sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Phones that passed the SMS login and may now log in or enrol by face. */
    public final Set<String> verifiedPhones = new HashSet<>();
    /** token → admin user id. */
    public final Map<String, String> tokens = new HashMap<>();
    public final JsonObject seed;
    public final JsonObject dicts;
    /** Publishes device readings; null when no broker is configured. */
    public MqPublisher publisher;

    private volatile String lastSmsPhone;
    private volatile String lastSmsCode;
    private long nextId = 10000;
    private final SecureRandom random = new SecureRandom();

    public Store(JsonObject seed) {
        this.seed = seed;
        this.dicts = seed.getAsJsonObject("dictionaries");
        JsonObject project = seed.getAsJsonObject("project").deepCopy();
        JsonObject admin = seed.getAsJsonObject("admin").deepCopy();
        insert("projects", project);
        insert("adminUsers", admin);
        List<Integer> all = new ArrayList<>();
        for (JsonElement g : dicts.getAsJsonArray("operations")) {
            for (JsonElement op : g.getAsJsonObject().getAsJsonArray("operations")) {
                all.add(op.getAsJsonObject().get("value").getAsInt());
            }
        }
        insert("roles", J.o("projectId", J.s(project, "id"), "adminUserId", J.s(admin, "id"), "roleType", 1,
                "permissions", new ArrayList<>(), "operations", all));
        for (JsonElement c : seed.getAsJsonArray("helperContents")) {
            insert("helperContents", c.getAsJsonObject().deepCopy());
        }
    }

    public static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            return new Store(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    /** The seeded project's id. */
    public String projectId() {
        return J.s(seed.getAsJsonObject("project"), "id");
    }

    /** The seeded admin's phone number. */
    public String adminPhone() {
        return J.s(seed.getAsJsonObject("admin"), "phone");
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the record, giving it a fresh id when it has none; returns it. */
    public synchronized JsonObject insert(String table, JsonObject o) {
        String id = J.s(o, "id");
        if (id.isEmpty()) {
            o.addProperty("id", newId());
        } else if (id.matches("\\d{1,17}")) {
            nextId = Math.max(nextId, Long.parseLong(id));
        }
        table(table).add(o);
        return o;
    }

    public synchronized JsonObject get(String table, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : table(table)) {
            if (id.equals(J.s(o, "id"))) return o;
        }
        return null;
    }

    public synchronized JsonObject find(String table, Predicate<JsonObject> p) {
        for (JsonObject o : table(table)) {
            if (p.test(o)) return o;
        }
        return null;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (p.test(o)) out.add(o);
        }
        return out;
    }

    public synchronized boolean delete(String table, String id) {
        return table(table).removeIf(o -> id.equals(J.s(o, "id")));
    }

    /** Generates a 6-digit code for the purpose and phone and prints it: the stand-in SMS gateway. */
    public synchronized String sendSms(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + phone, code);
        lastSmsPhone = phone;
        lastSmsCode = code;
        System.out.println("[sms] to " + phone + " (" + purpose + "): 验证码 " + code);
        return code;
    }

    /** True when the code is the last one sent to the phone for the purpose; a matching code is used up. */
    public synchronized boolean checkSms(String purpose, String phone, String code) {
        String key = purpose + ":" + phone;
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    /** The last SMS code sent, to any phone. */
    public String lastSmsCode() {
        return lastSmsCode;
    }

    public String lastSmsPhone() {
        return lastSmsPhone;
    }

    /** The last code sent to the phone for any purpose still unused, or null. */
    public synchronized String lastSmsCode(String phone) {
        if (phone.equals(lastSmsPhone) && smsCodes.containsValue(lastSmsCode)) return lastSmsCode;
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (e.getKey().endsWith(":" + phone)) return e.getValue();
        }
        return null;
    }

    /** Issues a new token for the admin user. */
    public synchronized String issueToken(String adminUserId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, adminUserId);
        return token;
    }

    /** A token for the admin with this phone, as a face login would give it; null for an unknown phone. */
    public synchronized String tokenFor(String phone) {
        JsonObject admin = find("adminUsers", a -> phone.equals(J.s(a, "phone")));
        return admin == null ? null : issueToken(J.s(admin, "id"));
    }

    /** Keeps an uploaded file under a fresh name and returns that name. */
    public synchronized String saveFile(String originalName, byte[] data) {
        String ext = "";
        int dot = originalName == null ? -1 : originalName.lastIndexOf('.');
        if (dot >= 0 && originalName.length() - dot <= 6) ext = originalName.substring(dot).toLowerCase();
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, data);
        return name;
    }

    /** The entry {code, desc} of a dictionary list with that code, or {code, desc:""}. */
    public JsonObject dict(String dictName, String code) {
        for (JsonElement e : dicts.getAsJsonArray(dictName)) {
            JsonObject d = e.getAsJsonObject();
            if (J.s(d, "code").equals(code)) return d.deepCopy();
        }
        return J.cd(code, "");
    }

    /** The entry {value, desc} of a dictionary list with that value, or {value, desc:""}. */
    public JsonObject dictValue(String dictName, int value) {
        for (JsonElement e : dicts.getAsJsonArray(dictName)) {
            JsonObject d = e.getAsJsonObject();
            if (J.i(d, "value") == value) return d.deepCopy();
        }
        return J.vd(value, "");
    }
}
