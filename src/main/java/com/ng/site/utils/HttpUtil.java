/*
 * Static helpers that send HTTP requests through the network library's CommonOkHttpClient. Most
 * methods follow the same path: resolve the URL with getAbsoluteUrl, read the saved
 * "Authorization" and "projectId" strings from SPUtils, and collect them into a separate header
 * map with "X-Platform". They then build the request with a CommonRequest factory and pass it to
 * the client. Callbacks go to the caller's listener through a DisposeDataHandle or
 * DisposeDataMyHandle wrapper.
 */
package com.ng.site.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.imooc.lib_network.okhttp.CommonOkHttpClient;
import com.imooc.lib_network.okhttp.listener.DisposeDataHandle;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.listener.DisposeDataMyHandle;
import com.imooc.lib_network.okhttp.listener.DisposeDataMyListener;
import com.imooc.lib_network.okhttp.request.CommonRequest;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.MyApp;

public class HttpUtil {

    /**
     * The caller's params are the query or body parameters, while myParams holds only headers; the
     * two are kept apart so the request factory can put each in its own place.
     */
    public static void get(String url, RequestParams params, DisposeDataListener disposeDataListener) {
        String absoluteUrl = getAbsoluteUrl(url);
        String token = SPUtils.getInstance().getString("Authorization");
        String projectId = SPUtils.getInstance().getString("projectId");
        RequestParams myParams = new RequestParams();
        // TextUtils.isEmpty is true for both null and "", so a missing stored value leaves the
        // header out rather than sending it empty.
        if (!TextUtils.isEmpty(token)) {
            myParams.put("Authorization", token);
        }
        if (!TextUtils.isEmpty(projectId)) {
            myParams.put("X-Project-Id", projectId);
        }

        // The value is the numeric version code, not the version name; for example, version code
        // 42 sends "android/42", and a failed lookup sends "android/0".
        myParams.put("X-Platform", "android/" + getVersion());

        CommonOkHttpClient.get(CommonRequest.
                createGetRequest(absoluteUrl, params, myParams), new DisposeDataHandle(disposeDataListener));
    }

    /**
     * Builds the same header set as get. The request from createDeleteRequest is sent through
     * CommonOkHttpClient.get, the same client entry point that get uses.
     */
    public static void delete(String url, RequestParams params, DisposeDataListener disposeDataListener) {
        String absoluteUrl = getAbsoluteUrl(url);
        String token = SPUtils.getInstance().getString("Authorization");
        String projectId = SPUtils.getInstance().getString("projectId");
        RequestParams myParams = new RequestParams();
        if (!TextUtils.isEmpty(token)) {
            myParams.put("Authorization", token);
        }
        if (!TextUtils.isEmpty(projectId)) {
            myParams.put("X-Project-Id", projectId);
        }

        myParams.put("X-Platform", "android/" + getVersion());

        CommonOkHttpClient.get(CommonRequest.createDeleteRequest(absoluteUrl, params, myParams), new DisposeDataHandle(disposeDataListener));
    }

    /**
     * When params is not null, its JSON form is written to the log under the tag "params" before
     * the request is built.
     */
    public static void post(String url, RequestParams params, DisposeDataListener disposeDataListener) {

        if (params != null) {
            Log.e("params", "" + GsonUtils.toJson(params));
        }
        String absoluteUrl = getAbsoluteUrl(url);
        String token = SPUtils.getInstance().getString("Authorization");
        String projectId = SPUtils.getInstance().getString("projectId");
        RequestParams myParams = new RequestParams();
        if (!TextUtils.isEmpty(token)) {
            myParams.put("Authorization", token);
        }
        if (!TextUtils.isEmpty(projectId)) {
            myParams.put("X-Project-Id", projectId);
        }

        myParams.put("X-Platform", "android/" + getVersion());
        CommonOkHttpClient.post(CommonRequest.
                createPostRequest(absoluteUrl, params, myParams), new DisposeDataHandle(disposeDataListener));
    }

    /**
     * Unlike the other helpers, this passes url exactly as given, with no base-URL resolution and
     * no header map, so the caller must supply a full URL.
     */
    public static void postMy(String url, RequestParams params, DisposeDataMyListener disposeDataMyListener) {
        CommonOkHttpClient.postMy(CommonRequest.
                createMyPostRequest(url, params), new DisposeDataMyHandle(disposeDataMyListener));
    }

    /**
     * Sends Authorization and X-Project-Id but not X-Platform, and reports through the
     * DisposeDataMyListener type rather than DisposeDataListener.
     */
    public static void getMy(String url, RequestParams params, DisposeDataMyListener disposeDataMyListener) {
        String absoluteUrl = getAbsoluteUrl(url);
        String token = SPUtils.getInstance().getString("Authorization");
        String projectId = SPUtils.getInstance().getString("projectId");
        RequestParams myParams = new RequestParams();
        if (!TextUtils.isEmpty(token)) {
            myParams.put("Authorization", token);
        }
        if (!TextUtils.isEmpty(projectId)) {
            myParams.put("X-Project-Id", projectId);
        }
        CommonOkHttpClient.getMy(CommonRequest.
                createGetRequest(absoluteUrl, params, myParams), new DisposeDataMyHandle(disposeDataMyListener));
    }


    /**
     * The extra phone argument is passed unchanged to createMultiPostRequest along with params and
     * the headers.
     */
    public static void postFile(String url, RequestParams params, DisposeDataListener disposeDataListener, String phone) {
        String absoluteUrl = getAbsoluteUrl(url);
        String token = SPUtils.getInstance().getString("Authorization");
        String projectId = SPUtils.getInstance().getString("projectId");
        RequestParams myParams = new RequestParams();
        if (!TextUtils.isEmpty(token)) {
            myParams.put("Authorization", token);
        }
        if (!TextUtils.isEmpty(projectId)) {
            myParams.put("X-Project-Id", projectId);
        }
        myParams.put("X-Platform", "android/" + getVersion());
        CommonOkHttpClient.postFile(CommonRequest.
                createMultiPostRequest(absoluteUrl, params, myParams, phone), new DisposeDataHandle(disposeDataListener));
    }

    /**
     * Same as postFile except that the multipart factory gets the fixed string "file" instead of a
     * caller value.
     */
    public static void postParamsFile(String url, RequestParams params, DisposeDataListener disposeDataListener) {
        String absoluteUrl = getAbsoluteUrl(url);
        String token = SPUtils.getInstance().getString("Authorization");
        String projectId = SPUtils.getInstance().getString("projectId");
        RequestParams myParams = new RequestParams();
        if (!TextUtils.isEmpty(token)) {
            myParams.put("Authorization", token);
        }
        if (!TextUtils.isEmpty(projectId)) {
            myParams.put("X-Project-Id", projectId);
        }
        myParams.put("X-Platform", "android/" + getVersion());
        CommonOkHttpClient.postFile(CommonRequest.
                createMultiPostParamsRequest(absoluteUrl, params, myParams, "file"), new DisposeDataHandle(disposeDataListener));
    }

    /**
     * The body is the json string as given, so the caller serializes it first; only the headers
     * are added here.
     */
    public static void postJson(String url, String json, DisposeDataListener disposeDataListener) {
        String absoluteUrl = getAbsoluteUrl(url);
        String token = SPUtils.getInstance().getString("Authorization");
        String projectId = SPUtils.getInstance().getString("projectId");
        RequestParams myParams = new RequestParams();
        if (!TextUtils.isEmpty(token)) {
            myParams.put("Authorization", token);
        }
        if (!TextUtils.isEmpty(projectId)) {
            myParams.put("X-Project-Id", projectId);
        }
        myParams.put("X-Platform", "android/" + getVersion());
        CommonOkHttpClient.postJson(CommonRequest.
                createJsonRequest(absoluteUrl, json, myParams), new DisposeDataHandle(disposeDataListener));
    }

    /**
     * Builds the same JSON request as postJson and differs only in the client call and in
     * reporting to a DisposeDataMyListener.
     */
    public static void postMyJson(String url, String json, DisposeDataMyListener disposeDataMyListener) {
        String absoluteUrl = getAbsoluteUrl(url);
        String token = SPUtils.getInstance().getString("Authorization");
        String projectId = SPUtils.getInstance().getString("projectId");
        RequestParams myParams = new RequestParams();
        if (!TextUtils.isEmpty(token)) {
            myParams.put("Authorization", token);
        }
        if (!TextUtils.isEmpty(projectId)) {
            myParams.put("X-Project-Id", projectId);
        }
        myParams.put("X-Platform", "android/" + getVersion());

        CommonOkHttpClient.postMyJson(CommonRequest.
                createJsonRequest(absoluteUrl, json, myParams), new DisposeDataMyHandle(disposeDataMyListener));
    }

    /**
     * Called by every helper except postMy; a null relativeUrl throws a NullPointerException at
     * startsWith.
     */
    public static String getAbsoluteUrl(String relativeUrl) {
        if (relativeUrl.startsWith("http")) {
            return relativeUrl;
        }
        // The setting site.api.url points the app at another backend; its default is the production one.
        return System.getProperty("site.api.url", "https://www.site-api.example/") + relativeUrl;
    }

    /**
     * Looked up again on each request that sends X-Platform; returns 0 when the package lookup
     * throws NameNotFoundException.
     */
    public static long getVersion() {
        //获取包管理者
        PackageManager manager = MyApp.getInstance().getApplicationContext().getPackageManager();
        try {
            //根据当前的包名 获取当前应用程序的版本名称
            String applicationName = MyApp.getInstance().getPackageName();
            //获取包的基本信息对象
            PackageInfo packageInfo = manager.getPackageInfo(applicationName, 0);
            //获取版本号
            long versionCode;
            // From API 28, getLongVersionCode returns the full 64-bit code; older releases only
            // have the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Logs the exception message under an empty tag and then falls through to return 0
            // instead of rethrowing.
            Log.e("", e.getMessage());
        }
        return 0;
    }

}
