/*
 * Builds a log message only when invoked, with the text chosen by kind. Kinds 0 and 1 return the
 * url unchanged, kinds 2 to 4 add a fixed prefix, and any other kind reports an active download.
 */
package io.bidmachine.rendering.internal.event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadMessage extends Lambda implements Function0 {
    public final int kind;
    public final String url;

    public DownloadMessage(String url, int kind) {
        super(0);
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                return this.url;
            case 2:
                return "target - ".concat(this.url);
            case 3:
                return "Starting download " + this.url;
            case 4:
                return "Download success: " + this.url;
            // Any kind above 4, or a negative one, lands here; for example, kind 7 yields the
            // active-download text.
            default:
                return "Active download detected: " + this.url;
        }
    }
}
