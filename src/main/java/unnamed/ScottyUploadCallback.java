/*
 * Upload callback for a heap-dump upload that logs progress, closes the upload stream when the
 * upload ends and decides whether to drop the stored resumable-upload metadata for uploadKey.
 * onComplete drops it when the result state is unrecoverable. onResponse keeps it for retryable
 * HTTP statuses and drops it for any other response after logging the status, upload ID and body.
 * Both paths close the stream first. Clearing the metadata only posts a task on SDK level 37 or
 * higher.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.persistence.ResumableUploadMetadataStore;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ScottyUploadCallback extends ResponseCallback {
    public final int kind;
    public final CrashlyticsController controller;
    public final String uploadKey;
    /**
     * volatile makes the null reset in closeStream visible to other threads running callbacks.
     */
    public volatile UploadStream stream;

    public final void closeStream() {
        // Returns at once when no stream is open, so repeated calls have no effect.
        if (this.stream == null) {
            return;
        }
        try {
            this.stream.close();
        }
        finally {
            this.stream = null;
        }
    }

    public final void clearUploadMetadata() {
        switch (this.kind) {
            default: {
                final ResumableUploadMetadataStore store = this.controller.t;
                // Below SDK level 37 the stored metadata is left in place.
                if (Build.VERSION.SDK_INT >= 37) {
                    // Removal runs as an UploadMetadataTask handed to the store, built from the
                    // store and uploadKey.
                    store.b(new UploadMetadataTask(store, this.uploadKey));
                }
                return;
            }
            case 0: {
                final ResumableUploadMetadataStore store = this.controller.t;
                if (Build.VERSION.SDK_INT >= 37) {
                    store.b(new UploadMetadataTask(store, this.uploadKey));
                }
                return;
            }
        }
    }

    @Override
    public final void onProgress(final ProgressEvent progressEvent) {
        // Logs the bytes uploaded so far, only when DEBUG (level 3) is loggable for the
        // FirebaseCrashlytics tag.
        final String format = String.format("Still uploading heap dump; so far: %d", progressEvent.getBytesUploaded());
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", format, (Throwable)null);
        }
    }

    public final void onStart(final String s) {
    }

    @Override
    public final void onComplete(final UploadResult uploadResult) {
        this.closeStream();
        // A null result or a recoverable state leaves the metadata untouched.
        if (uploadResult != null && MessageBuilder.isUnrecoverable(uploadResult.state)) {
            Log.w("FirebaseCrashlytics", "Scotty upload is in an unrecoverable state!", (Throwable)null);
            this.clearUploadMetadata();
        }
    }

    @Override
    public final void onResponse(final HttpResponse httpResponse) {
        this.closeStream();
        final int statusCode = httpResponse.statusCode;
        // Statuses 408, 425, 429, 500, 502, 503 and 504 count as retryable: the method returns
        // after closing the stream, without logging or clearing metadata.
        if (statusCode == 504 || statusCode == 503 || statusCode == 502 || statusCode == 500 || statusCode == 429 || statusCode == 425 || statusCode == 408) {
            return;
        }
        // The upload ID comes from the X-GUploader-UploadID response header.
        String s = ((MultiRoleWrapper)httpResponse.headers).getHeaderValue("X-GUploader-UploadID");
        String message;
        // InputStream.readAllBytes exists on Android only from API 33, so older devices log an
        // empty body.
        if (Build.VERSION.SDK_INT < 33) {
            message = "";
        }
        else {
            try {
                // try-with-resources closes the body stream; if reading fails, the exception
                // message is logged in place of the body.
                try (final InputStream inputStream = (InputStream)httpResponse.body) {
                    message = new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            catch (final IOException ex) {
                message = ex.getMessage();
            }
        }
        s = String.format("Scotty upload returned; status %s, uploadId: %s: %s", statusCode, s, message);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", s, (Throwable)null);
        }
        // Any non-retryable status, success included, clears the metadata.
        this.clearUploadMetadata();
    }

    public ScottyUploadCallback(final CrashlyticsController crashlyticsController, final String s, final int kind) {
        super();
        this.kind = kind;
        this.controller = crashlyticsController;
        this.uploadKey = s;
    }
}
