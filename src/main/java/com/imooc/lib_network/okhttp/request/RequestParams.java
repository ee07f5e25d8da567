package com.imooc.lib_network.okhttp.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Text parameters (query, form fields or headers, depending on the request built from it) and
 * files for multipart uploads.
 */
public class RequestParams {

    public Map<String, String> urlParams = new LinkedHashMap<>();
    public Map<String, File> fileParams = new LinkedHashMap<>();

    /**
     * A null key or value is not stored, so it is left out of the request.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }
}
