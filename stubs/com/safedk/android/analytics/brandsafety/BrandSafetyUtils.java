// Stand-in for SafeDK's brand-safety monitor (com.safedk), outside code that watches an ad SDK's
// WebViews for its own reports: only the members that AndroidWebViewProbe calls. It watches nothing.
package com.safedk.android.analytics.brandsafety;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public final class BrandSafetyUtils {
    private BrandSafetyUtils() {
    }

    public static void onWebViewPageStarted(String sdkPackage, WebView view, String url) {
    }

    public static void onShouldOverrideUrlLoading(String sdkPackage, WebView view, String url, boolean result) {
    }

    public static void onWebViewReceivedError(String sdkPackage, WebView view, int errorCode, String description,
            String failingUrl) {
    }

    public static void onWebViewReceivedError(String sdkPackage, WebView view, WebResourceRequest request,
            WebResourceError error) {
    }
}
