package com.ng.site.bean;

/**
 * Content of a scanned login QR code: the login uuid.
 */
public class CaptureModel {

    private String hjyUuid;

    public String getHjyUuid() {
        return hjyUuid;
    }

    public void setHjyUuid(String hjyUuid) {
        this.hjyUuid = hjyUuid;
    }
}
