package com.ng.site.utils;

/**
 * 日志工具
 */
public class Logger {

    // 不输出任何日志
    public static void i(String t, String msg) {
    }

}
