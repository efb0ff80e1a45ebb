/*
 * Carries a web resource error in one of two forms: the platform WebResourceError or the
 * support-library boundary interface.
 */
package unnamed;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public final class WebResourceErrorHolder extends WebResourceErrorCompat {
   public WebResourceError platformError;
   public WebResourceErrorBoundaryInterface compatError;
}
