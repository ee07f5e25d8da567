/*
 * Holds a parsed token response: a code and message beside a nested data object, which is reached
 * as getData().getAccessToken().
 */
package com.ng.site.bean;

/**
 * Response of the video cloud token request; data carries the access token.
 */
public class TokenModel {

    /**
     * The code is text, so a success check must compare strings, not numbers.
     */
    private String code;
    private String msg;
    /**
     * Null until set, so the chained call getData().getAccessToken() throws NullPointerException
     * when the response carried no data.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The access token.
     */
    public static class DataBean {

        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
