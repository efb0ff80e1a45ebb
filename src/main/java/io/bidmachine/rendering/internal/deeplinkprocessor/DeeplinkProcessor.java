/*
 * Contract for deep link handlers: `canProcess` says whether a URI is theirs, and `processUrl`
 * handles it and reports the outcome through the callback.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;

import io.bidmachine.util.CompletionCallback;

public interface DeeplinkProcessor {
    boolean canProcess(Uri uri);

    void processUrl(Context context, Uri uri, CompletionCallback completionCallback);
}
