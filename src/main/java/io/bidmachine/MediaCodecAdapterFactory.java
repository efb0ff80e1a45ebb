/*
 * Implements the codec-adapter factory interface i by choosing one of two adapter builders for
 * each configuration: an asynchronous one built from per-track thread suppliers, or a
 * DisplayMapper fallback. The constructor keeps the given Context when i is 1 and its application
 * context for any other value.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingConfig;
import io.bidmachine.displays.mapper.DisplayMapper;
import io.bidmachine.media3.common.f0;
import io.bidmachine.media3.common.p;
import io.bidmachine.media3.common.util.a;
import io.bidmachine.media3.common.util.z;
import io.bidmachine.media3.exoplayer.analytics.d;
import io.bidmachine.media3.exoplayer.mediacodec.i;
import io.bidmachine.media3.exoplayer.mediacodec.j;

import java.io.IOException;

import unnamed.TrackThreadSupplier;

public final class MediaCodecAdapterFactory implements i {

    public final Context context;

    public MediaCodecAdapterFactory(Context context, int i) {
        switch (i) {
            case 1:
                this.context = context;
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    @Override
    public j G(d configuration) throws IOException {
        int sdkInt = z.a_3;
        Context context = this.context;
        // Below API 31 the asynchronous adapter is only used on Amazon TV devices running API 28 or later
        boolean useAsynchronousAdapter = sdkInt >= 23
                && (sdkInt >= 31
                        || (context != null && sdkInt >= 28
                                && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")));
        if (useAsynchronousAdapter) {
            // The track type comes from field n of the configuration's c_3, cast to p. It is used
            // both for the two thread suppliers and for the log line.
            int trackType = f0.i(((p) configuration.c_3).n);
            a.s("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(z.C(trackType)));
            // The two TrackThreadSupplier instances differ only in their second argument (2 and
            // 3). A new builder is created on each call and asked for the adapter straight away.
            return new AdaptiveRenderingConfig(
                new TrackThreadSupplier(trackType, 2),
                new TrackThreadSupplier(trackType, 3),
                12,
                false
            ).G(configuration);
        }
        return new DisplayMapper(15).G(configuration);
    }
}
