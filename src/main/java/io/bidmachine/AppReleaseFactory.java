/*
 * Builds the app's release record from build info: the type is "debug" for a debuggable build and
 * "release" otherwise, plus whichever signatures exist.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.ralrero.protobuf.adcom.Context;

public final class AppReleaseFactory {

    public static Context.App.Release createRelease(android.content.Context context) {
        BuildInfo buildInfo = BuildInfo.obtain(context);

        Context.App.Release.Builder builder = Context.App.Release.newBuilder();
        builder.setType(buildInfo.isDebuggable() ? "debug" : "release");
        String sha1Signature = buildInfo.getSha1Signature(context);
        // Null or empty signatures are skipped, so the field stays unset instead of holding a
        // blank string.
        if (!TextUtils.isEmpty(sha1Signature)) {
            builder.setSignatureSHA1(sha1Signature);
        }
        String sha256Signature = buildInfo.getSha256Signature(context);
        if (!TextUtils.isEmpty(sha256Signature)) {
            builder.setSignatureSHA256(sha256Signature);
        }
        return builder.build();
    }

}
