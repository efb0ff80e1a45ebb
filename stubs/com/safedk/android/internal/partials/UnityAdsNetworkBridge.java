// Stand-in for SafeDK's bridge (com.safedk), outside code through which an ad SDK's WebView calls
// pass so that SafeDK can watch them: only the members that AndroidWebViewProbe calls. It makes the
// WebView call itself and watches nothing.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

public final class UnityAdsNetworkBridge {
    private UnityAdsNetworkBridge() {
    }

    public static void webviewAddJavascriptInterface(WebView webView, Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public static void webviewLoadData(WebView webView, String data, String mimeType, String encoding) {
        webView.loadData(data, mimeType, encoding);
    }
}
