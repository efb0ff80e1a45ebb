/*
 * Stand-in for the YSO Network ad SDK's web bridge (not served): the three messages from the web
 * page that WebCallbackTask hands on. The ad service is not rebuilt, so they do nothing.
 */
package com.ysocorp.ysonetwork.webview;

public class YNWebToAndroid {
    public static void a(YNWebToAndroid target, String payload) {
    }

    public static void b(YNWebToAndroid target, String payload) {
    }

    public static void c(YNWebToAndroid target, String payload) {
    }
}
