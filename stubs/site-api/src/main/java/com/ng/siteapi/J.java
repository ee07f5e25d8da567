// Stand-in for the app's backend (not available): JSON helpers shared by the handlers.
package com.ng.siteapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Builds and reads the JSON objects the store keeps and the handlers answer with.
 */
public final class J {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {
    }

    /** An object from key/value pairs; values may be JSON elements, strings, numbers, booleans, collections or null. */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], v(kv[i + 1]));
        }
        return o;
    }

    public static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement) return (JsonElement) x;
        if (x instanceof String) return new JsonPrimitive((String) x);
        if (x instanceof Number) return new JsonPrimitive((Number) x);
        if (x instanceof Boolean) return new JsonPrimitive((Boolean) x);
        if (x instanceof Collection) return arr((Collection<?>) x);
        return GSON.toJsonTree(x);
    }

    public static JsonArray arr(Collection<?> xs) {
        JsonArray a = new JsonArray();
        for (Object x : xs) a.add(v(x));
        return a;
    }

    /** The member as a string; "" when missing or null. Arrays are joined with commas. */
    public static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        if (e.isJsonArray()) return String.join(",", strs(o, k));
        return e.toString();
    }

    public static boolean b(JsonObject o, String k) {
        String s = s(o, k);
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    public static int i(JsonObject o, String k) {
        return toInt(s(o, k), 0);
    }

    public static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A string list from an array member, or from a comma separated string member. */
    public static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            }
        } else {
            out.addAll(split(e.getAsString()));
        }
        return out;
    }

    public static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String x : s.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!x.trim().isEmpty()) out.add(x.trim());
        }
        return out;
    }

    public static JsonObject cd(String code, String desc) {
        return o("code", code, "desc", desc);
    }

    public static JsonObject vd(int value, String desc) {
        return o("value", value, "desc", desc);
    }

    /** The paging wrapper {current, size, total, pages, records}; current and size below 1 fall back to 1 and 10. */
    public static JsonObject page(List<? extends JsonElement> all, int current, int size) {
        if (current < 1) current = 1;
        if (size < 1) size = 10;
        int total = all.size();
        int pages = (total + size - 1) / size;
        List<JsonElement> records = new ArrayList<>();
        for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) {
            records.add(all.get(i));
        }
        return o("current", current, "size", size, "total", total, "pages", pages, "records", records);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** True when any of the object's string members contains the keyword (an empty keyword matches everything). */
    public static boolean matches(JsonObject o, String keyword, String... keys) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        for (String k : keys) {
            if (s(o, k).contains(keyword.trim())) return true;
        }
        return false;
    }

    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * The upper-case initial of a name: its first Latin letter, or for a first-level GB2312 hanzi the
     * initial of its pinyin (that block is sorted by pinyin); "#" otherwise.
     */
    public static String firstPinyin(String name) {
        if (name == null || name.isEmpty()) return "#";
        char c = name.charAt(0);
        if (c < 128) return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length < 2) return "#";
        int code = ((gb[0] & 0xff) << 8) | (gb[1] & 0xff);
        if (code < GB_STARTS[0] || code > 0xD7F9) return "#";
        for (int i = GB_LETTERS.length() - 1; i >= 0; i--) {
            if (code >= GB_STARTS[i]) return String.valueOf(GB_LETTERS.charAt(i));
        }
        return "#";
    }
}
