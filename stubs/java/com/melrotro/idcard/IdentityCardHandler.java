// Stand-in for the melrotro ID-card module (local module, not served by a registry): draws the front and back of an ID card from its fields and photo.
package com.melrotro.idcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.melrotro.idcard.entity.IdentityCard;
import com.melrotro.idcard.listener.CompoundListener;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IdentityCardHandler {
    // ID-1 card, 85.6 mm x 54 mm at 10 px/mm
    private static final int WIDTH = 856;
    private static final int HEIGHT = 540;
    private static final int ADDRESS_LINE_CHARS = 11;

    private static IdentityCardHandler instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private IdentityCardHandler() {
    }

    public static synchronized IdentityCardHandler getInstance(Context context) {
        if (instance == null) {
            instance = new IdentityCardHandler();
        }
        return instance;
    }

    /**
     * Composes both sides off the main thread; the listener is called on the main thread.
     */
    public void compound(final IdentityCard card, final CompoundListener listener) {
        listener.onStart();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    card.setFrontImageBase64(toBase64(drawFront(card)));
                    card.setBackImageBase64(toBase64(drawBack(card)));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(card);
                        }
                    });
                } catch (final RuntimeException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(e);
                        }
                    });
                }
            }
        });
    }

    public void release() {
        synchronized (IdentityCardHandler.class) {
            if (instance == this) {
                instance = null;
            }
        }
        executor.shutdown();
    }

    private static Bitmap drawFront(IdentityCard card) {
        Bitmap bitmap = blankCard();
        Canvas canvas = new Canvas(bitmap);
        Paint label = paint(Color.rgb(30, 110, 170), 26);
        Paint value = paint(Color.BLACK, 30);
        canvas.drawText("姓名", 60, 90, label);
        canvas.drawText(text(card.getName()), 150, 90, value);
        canvas.drawText("性别", 60, 160, label);
        canvas.drawText(text(card.getSex()), 150, 160, value);
        canvas.drawText("民族", 260, 160, label);
        canvas.drawText(text(card.getNation()), 350, 160, value);
        canvas.drawText("出生", 60, 230, label);
        canvas.drawText(text(card.getBirthday()), 150, 230, value);
        canvas.drawText("住址", 60, 300, label);
        String address = text(card.getAddress());
        for (int start = 0, line = 0; start < address.length(); start += ADDRESS_LINE_CHARS, line++) {
            canvas.drawText(address.substring(start, Math.min(address.length(), start + ADDRESS_LINE_CHARS)), 150, 300 + line * 40, value);
        }
        canvas.drawText("公民身份号码", 60, 470, label);
        canvas.drawText(text(card.getIdNumber()), 260, 470, paint(Color.BLACK, 34));
        if (card.getPhoto() != null) {
            canvas.drawBitmap(card.getPhoto(), null, new Rect(590, 70, 800, 330), null);
        }
        return bitmap;
    }

    private static Bitmap drawBack(IdentityCard card) {
        Bitmap bitmap = blankCard();
        Canvas canvas = new Canvas(bitmap);
        Paint title = paint(Color.BLACK, 44);
        title.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("中华人民共和国", WIDTH / 2f, 130, title);
        canvas.drawText("居民身份证", WIDTH / 2f, 210, title);
        Paint label = paint(Color.BLACK, 26);
        Paint value = paint(Color.BLACK, 30);
        canvas.drawText("签发机关", 150, 380, label);
        canvas.drawText(text(card.getIssueOrg()), 290, 380, value);
        canvas.drawText("有效期限", 150, 450, label);
        canvas.drawText(validity(text(card.getValidity())), 290, 450, value);
        return bitmap;
    }

    private static Bitmap blankCard() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(4);
        border.setColor(Color.LTGRAY);
        canvas.drawRoundRect(new RectF(2, 2, WIDTH - 2, HEIGHT - 2), 30, 30, border);
        return bitmap;
    }

    private static Paint paint(int color, float size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        return paint;
    }

    // "2015010120350101" -> "2015.01.01-2035.01.01", "20150101长期" -> "2015.01.01-长期"
    private static String validity(String value) {
        if (value.length() < 8) {
            return value;
        }
        String end = value.substring(8);
        return date(value.substring(0, 8)) + "-" + (end.length() == 8 ? date(end) : end);
    }

    private static String date(String yyyyMMdd) {
        return yyyyMMdd.substring(0, 4) + "." + yyyyMMdd.substring(4, 6) + "." + yyyyMMdd.substring(6, 8);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
