/*
 * Keeps one process-wide current ID. newRandom replaces it with a fresh random UUID, and
 * getCurrentId returns it. The value is null until newRandom has run once.
 */
package com.ng.site.utils;

import java.util.UUID;

/**
 * 业务流水号
 */
public class GuidUtils {

    private static GuidUtils instance;
    private String currentId;

    private GuidUtils() {
    }

    public static synchronized GuidUtils getInstance() {
        if (instance == null) {
            instance = new GuidUtils();
        }
        return instance;
    }

    /**
     * Makes a new random GUID the current one.
     */
    public synchronized void newRandom() {
        currentId = UUID.randomUUID().toString();
    }

    public synchronized String getCurrentId() {
        return currentId;
    }
}
