/*
 * Turns a URL plus RequestParams into OkHttp Requests. Three private helpers share the work:
 * urlWithQuery appends urlParams to the URL for GET and DELETE, toForm puts them in a form body
 * for the POST builders, and toHeaders turns a second RequestParams' urlParams into headers. A
 * null RequestParams adds nothing in any of the helpers.
 */
package com.imooc.lib_network.okhttp.request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the OkHttp requests. The second RequestParams of each builder (headers) goes out as
 * request headers.
 */
public class CommonRequest {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    public static Request createGetRequest(String url, RequestParams params, RequestParams headers) {
        // Example: a URL with no query and params a=1 then b=2 ends in ?a=1&b=2, in insertion
        // order.
        return new Request.Builder().url(urlWithQuery(url, params)).headers(toHeaders(headers)).get().build();
    }

    public static Request createDeleteRequest(String url, RequestParams params, RequestParams headers) {
        // Sent as DELETE with no body, so params travel only in the query.
        return new Request.Builder().url(urlWithQuery(url, params)).headers(toHeaders(headers)).delete().build();
    }

    /**
     * Form body from params.
     */
    public static Request createPostRequest(String url, RequestParams params, RequestParams headers) {
        // Null or empty params still send a POST, with an empty form body.
        return new Request.Builder().url(url).headers(toHeaders(headers)).post(toForm(params)).build();
    }

    /**
     * Form body from params, without headers.
     */
    public static Request createMyPostRequest(String url, RequestParams params) {
        return new Request.Builder().url(url).post(toForm(params)).build();
    }

    public static Request createJsonRequest(String url, String json, RequestParams headers) {
        // The JSON string is sent unchanged as the body, encoded as UTF-8 because of the media
        // type's charset.
        return new Request.Builder().url(url).headers(toHeaders(headers))
                .post(RequestBody.create(JSON_TYPE, json)).build();
    }

    /**
     * Multipart body: every file of params.fileParams as a part named fileKey, plus the text fields of
     * params.urlParams.
     */
    public static Request createMultiPostRequest(String url, RequestParams params, RequestParams headers, String fileKey) {
        return createMultiPostParamsRequest(url, params, headers, fileKey);
    }

    public static Request createMultiPostParamsRequest(String url, RequestParams params, RequestParams headers, String fileKey) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            // Text fields go in before files, each in its map's insertion order.
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (File file : params.fileParams.values()) {
                // The fileParams keys are not used: every file becomes a part named fileKey, told
                // apart only by its file name.
                body.addFormDataPart(fileKey, file.getName(), RequestBody.create(FILE_TYPE, file));
            }
        }
        return new Request.Builder().url(url).headers(toHeaders(headers)).post(body.build()).build();
    }

    private static HttpUrl urlWithQuery(String url, RequestParams params) {
        // HttpUrl.get throws IllegalArgumentException for a URL that is not well-formed http or
        // https, so the GET and DELETE builders fail here; addQueryParameter percent-encodes the
        // values.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private static FormBody toForm(RequestParams params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private static Headers toHeaders(RequestParams headers) {
        Headers.Builder builder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.urlParams.entrySet()) {
                // Headers.Builder.add throws on characters that are not allowed in a header name
                // or value.
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
