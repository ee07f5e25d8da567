// Stand-in for two outside services (not available): the EZVIZ open-platform access-token call and
// Baidu's ID-card OCR with its access-token call. The token calls are plain sign-in stand-ins. The OCR stand-in does no optical
// recognition: it reads the card's fields from text carried in the picture itself, either a QR code
// (decoded with ZXing) or a PNG text chunk (tEXt/iTXt, keyword "idcard"), holding lines "姓名:张三"
// (or a JSON object with the same keys). A picture without such text is answered like an unreadable card.
package com.ng.siteapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.InflaterInputStream;

import static com.ng.siteapi.J.o;

/**
 * POST api/lapp/token/get (appKey, appSecret) → {code:"200", msg, data:{accessToken, expireTime}};
 * POST oauth/2.0/token (grant_type, client_id, client_secret) → {access_token, expires_in};
 * POST rest/2.0/ocr/v1/idcard?access_token=… (id_card_side front|back, image base64) → {log_id,
 * words_result_num, words_result:{key:{words}}, image_status} or Baidu's {error_code, error_msg}.
 */
final class OutsideApi {

    private static final String[] FRONT = {"姓名", "性别", "民族", "出生", "住址", "公民身份号码"};
    private static final String[] BACK = {"签发机关", "签发日期", "失效日期"};

    private OutsideApi() {
    }

    static void register(Router r) {
        r.raw("POST", "api/lapp/token/get", q -> {
            if (q.p("appKey").isEmpty() || q.p("appSecret").isEmpty()) {
                return o("code", "10001", "msg", "参数错误");
            }
            String token = "at." + UUID.randomUUID().toString().replace("-", "");
            q.store.insert("ys7Tokens", o("appKey", q.p("appKey"), "accessToken", token));
            return o("code", "200", "msg", "操作成功!", "data",
                    o("accessToken", token, "expireTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        });
        r.raw("POST", "oauth/2.0/token", q -> {
            if (q.p("client_id").isEmpty() || q.p("client_secret").isEmpty()) {
                return o("error", "invalid_client", "error_description", "unknown client id");
            }
            String token = "24." + UUID.randomUUID().toString().replace("-", "");
            q.store.insert("ocrTokens", o("clientId", q.p("client_id"), "accessToken", token));
            return o("access_token", token, "expires_in", 2592000);
        });
        r.raw("POST", "rest/2.0/ocr/v1/idcard", OutsideApi::idcard);
    }

    private static Object idcard(Req q) {
        String side = q.p("id_card_side");
        if (!side.equals("front") && !side.equals("back")) return o("error_code", 216100, "error_msg", "invalid param id_card_side");
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(q.p("image").replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            return o("error_code", 216201, "error_msg", "image format error");
        }
        if (image.length == 0) return o("error_code", 216200, "error_msg", "empty image");
        Map<String, String> fields = parseFields(cardText(image));
        JsonObject words = new JsonObject();
        for (String key : side.equals("front") ? FRONT : BACK) {
            if (fields.containsKey(key)) words.add(key, o("words", fields.get(key)));
        }
        return o("log_id", System.nanoTime(), "words_result_num", words.size(), "words_result", words,
                "image_status", words.size() == 0 ? "non_idcard" : "normal", "direction", 0);
    }

    /** The text carried in the picture: a PNG "idcard" text chunk, else a QR code; "" when neither. */
    static String cardText(byte[] image) {
        String text = pngText(image, "idcard");
        if (text != null) return text;
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(image));
            if (img == null) return "";
            int[] pixels = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(img.getWidth(), img.getHeight(), pixels))), hints).getText();
        } catch (NotFoundException | IOException e) {
            return "";
        }
    }

    /** The text of a tEXt or iTXt chunk with the keyword, or null. */
    static String pngText(byte[] png, String keyword) {
        if (png.length < 8 || (png[0] & 0xff) != 0x89 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') return null;
        int pos = 8;
        while (pos + 8 <= png.length) {
            int len = ((png[pos] & 0xff) << 24) | ((png[pos + 1] & 0xff) << 16) | ((png[pos + 2] & 0xff) << 8) | (png[pos + 3] & 0xff);
            String type = new String(png, pos + 4, 4, StandardCharsets.ISO_8859_1);
            int data = pos + 8;
            if (len < 0 || data + len > png.length) return null;
            if (type.equals("tEXt") || type.equals("iTXt")) {
                int nul = data;
                while (nul < data + len && png[nul] != 0) nul++;
                String key = new String(png, data, nul - data, StandardCharsets.ISO_8859_1);
                if (key.equals(keyword) && nul < data + len) {
                    if (type.equals("tEXt")) return new String(png, nul + 1, data + len - nul - 1, StandardCharsets.UTF_8);
                    boolean compressed = png[nul + 1] != 0;
                    int p = nul + 3;
                    for (int skip = 0; skip < 2; skip++) {
                        while (p < data + len && png[p] != 0) p++;
                        p++;
                    }
                    if (p > data + len) return null;
                    byte[] text = Arrays.copyOfRange(png, p, data + len);
                    if (compressed) text = inflate(text);
                    return text == null ? null : new String(text, StandardCharsets.UTF_8);
                }
            }
            if (type.equals("IEND")) break;
            pos = data + len + 4;
        }
        return null;
    }

    private static byte[] inflate(byte[] data) {
        try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** "key:value" (or "key：value", "key=value") lines, or a flat JSON object. */
    static Map<String, String> parseFields(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        String t = text.trim();
        if (t.startsWith("{")) {
            try {
                JsonObject o = new JsonParser().parse(t).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) out.put(e.getKey(), e.getValue().getAsString());
                }
                return out;
            } catch (RuntimeException e) {
                return out;
            }
        }
        for (String line : t.split("\\r?\\n")) {
            String[] kv = line.split("[:：=]", 2);
            if (kv.length == 2 && !kv[0].trim().isEmpty()) out.put(kv[0].trim(), kv[1].trim());
        }
        return out;
    }
}
