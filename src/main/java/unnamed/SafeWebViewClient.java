/*
 * WebViewClient whose int mode decides how URL loads are handled. Both shouldOverrideUrlLoading
 * overloads go to WebUrls in mode 0 and to the default WebViewClient handling otherwise.
 * Render-process crashes are always passed to the WebViewHost.
 */
package unnamed;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SafeWebViewClient extends WebViewClient {

  // 0 routes URL loads through WebUrls; any other value keeps the default handling
  public final int mode;
  public final WebViewHost handler;

  public SafeWebViewClient(WebViewHost handler, int mode) {
    this.mode = mode;
    this.handler =
        handler;
  }

  @Deprecated
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Older String overload, still called on platforms without the WebResourceRequest variant.
    switch (mode) {
      case 0:{
        return WebUrls.shouldOverrideLoading(url);
      }
      default: return super.shouldOverrideUrlLoading(view, url);
    }
  }

  @Override
  public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
    // Every mode forwards to the host and returns true, telling WebView the crash was handled so
    // the app process is not killed.
    int i = mode;
    WebViewHost host = handler;
    switch (i) {
      case 0: {
        host.handleRenderProcessGone(view, detail);
        return true;
      }
      default: {
        host.handleRenderProcessGone(view, detail);
        return true;
      }
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // The request's Uri is turned into a string, so mode 0 makes the same decision as the String
    // overload.
    switch (mode) {
      case 0:{
        return WebUrls.shouldOverrideLoading(request
            .getUrl()
            .toString());
      }
      default: return super.shouldOverrideUrlLoading(view, request);
    }
  }

}
