package com.ng.site.api.config;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the face quality thresholds of a level from assets/quality_config.json, an object with one
 * entry per level ("normal", "low", "high"), each holding the fields of QualityConfig.
 */
public class QualityConfigManager {
    private static final String TAG = "QualityConfigManager";
    private static final String FILE_NAME = "quality_config.json";

    public static final int QUALITY_NORMAL = 0;
    public static final int QUALITY_LOW = 1;
    public static final int QUALITY_HIGH = 2;

    private static volatile QualityConfigManager instance;
    private QualityConfig config;

    private QualityConfigManager() {
    }

    public static QualityConfigManager getInstance() {
        if (instance == null) {
            synchronized (QualityConfigManager.class) {
                if (instance == null) {
                    instance = new QualityConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the thresholds of qualityLevel. An unknown level, a missing file or a parse error leaves
     * getConfig() null.
     */
    public void readQualityFile(Context context, int qualityLevel) {
        config = null;
        String key;
        switch (qualityLevel) {
            case QUALITY_NORMAL:
                key = "normal";
                break;
            case QUALITY_LOW:
                key = "low";
                break;
            case QUALITY_HIGH:
                key = "high";
                break;
            default:
                Log.e(TAG, "unknown quality level " + qualityLevel);
                return;
        }
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE_NAME), StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            JsonObject levels = gson.fromJson(reader, JsonObject.class);
            if (levels != null && levels.has(key)) {
                config = gson.fromJson(levels.get(key), QualityConfig.class);
            }
        } catch (Exception e) {
            Log.e(TAG, "readQualityFile", e);
        }
    }

    public QualityConfig getConfig() {
        return config;
    }
}
