/*
 * Bundles one payload object and an int taskType into a single class that implements several
 * callback interfaces, each method casting payload to the type it expects. invoke, d and get
 * switch on taskType to choose an action. The remaining methods ignore taskType and rely on the
 * payload type implied by the interface being called. Callers must therefore pair payload and
 * taskType correctly at construction, since a mismatch fails with ClassCastException only when a
 * method runs.
 */
package unnamed;

import io.bidmachine.ContextProvider;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.LifecycleMetric;
import io.bidmachine.protobuf.sdk.MetricRequirement;
import io.bidmachine.protobuf.sdk.OverlapMetric;
import io.bidmachine.protobuf.sdk.VisibilityMetric;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchingCallback implements
        com.applovin.impl.x4.b,
        io.bidmachine.utils.lazy.LazyValue,
        io.bidmachine.media3.common.util.i,
        io.bidmachine.media3.exoplayer.mediacodec.s,
        io.bidmachine.media3.exoplayer.trackselection.m,
        io.bidmachine.media3.extractor.e,
        io.bidmachine.media3.common.util.e,
        yads.lx4 {
    public final Object payload;
    public final int taskType;

    public SwitchingCallback(io.bidmachine.media3.exoplayer.analytics.a listener, io.bidmachine.media3.exoplayer.source.u loadEventInfo, io.bidmachine.media3.exoplayer.source.z mediaLoadData, IOException error, boolean wasCanceled) {
        // taskType is fixed at 11 here, so invoke takes the branch that expects this mediaLoadData
        // as payload.
        this.taskType = 11;
        this.payload = mediaLoadData;
    }

    @Override
    public ImmutableSequence c(int rendererIndex, io.bidmachine.media3.common.s0 group, int[] supportedTracks) {
        io.bidmachine.media3.exoplayer.trackselection.i params = (io.bidmachine.media3.exoplayer.trackselection.i) payload;
        SequenceBuilder trackInfos = Sequences.builder();
        // Adds one entry for each index from 0 to group.a_3 - 1, so supportedTracks needs at least
        // a_3 elements. When a_3 is 0, an empty sequence is built.
        for (int i = 0; i < group.a_3; i++) {
            trackInfos.add(new io.bidmachine.media3.exoplayer.trackselection.f(rendererIndex, group, i, params, supportedTracks[i]));
        }
        return trackInfos.build();
    }

    @Override
    public long a(long timeUs) {
        io.bidmachine.media3.extractor.q seekMap = (io.bidmachine.media3.extractor.q) payload;
        // timeUs * seekMap.e is computed in long before dividing by 1000000, so very large inputs
        // can overflow. For example, timeUs 2500000 with e 44100 gives 110250. That value is
        // passed to z.i together with 0 and seekMap.j - 1.
        return io.bidmachine.media3.common.util.z.i((timeUs * seekMap.e) / 1000000L, 0L, seekMap.j - 1L);
    }

    @Override
    public void accept(Object cue) {
        io.bidmachine.media3.extractor.text.h subtitle = (io.bidmachine.media3.extractor.text.h) payload;
        io.bidmachine.media3.extractor.text.a t = (io.bidmachine.media3.extractor.text.a) cue;
        // Each cue becomes a new g built from t.b and the value o(t.a, t.c) returns, and it is
        // appended to subtitle.c before the check below.
        io.bidmachine.media3.extractor.text.g mergedSubtitle = new io.bidmachine.media3.extractor.text.g(t.b, io.bidmachine.displays.mapper.a.o(t.a, t.c));
        subtitle.c.add(mergedSubtitle);

        long subtitleDuration = subtitle.j;
        // Returns early only when subtitle.j is not the sentinel -9223372036854775807 and t.b +
        // t.c is below it. For example, j=10, t.b=3 and t.c=4 give 7 < 10, so it returns.
        // Otherwise, including whenever j holds that sentinel, the entry is also passed to
        // subtitle.a.
        if (subtitleDuration != -9223372036854775807L && t.b + t.c < subtitleDuration) {
            return;
        }
        subtitle.a(mergedSubtitle);
    }

    @Override
    public void invoke(Object station) {
        // Cases 5 to 9 call a method on station cast to l0, while cases 11, 12 and the default
        // write fields on station cast to h. Any taskType not listed, 10 included, falls to the
        // default and needs an h0 payload.
        switch (taskType) {
            case 5:
                io.bidmachine.media3.common.b0 mediaMetadata = (io.bidmachine.media3.common.b0) payload;
                ((io.bidmachine.media3.common.l0) station).r(mediaMetadata);
                break;
            case 6:
                io.bidmachine.media3.common.w0 tracks = (io.bidmachine.media3.common.w0) payload;
                ((io.bidmachine.media3.common.l0) station).n(tracks);
                break;
            case 7:
                io.bidmachine.media3.common.text.c cueGroup = (io.bidmachine.media3.common.text.c) payload;
                ((io.bidmachine.media3.common.l0) station).j(cueGroup);
                break;
            case 8:
                io.bidmachine.media3.exoplayer.u playbackInfo = (io.bidmachine.media3.exoplayer.u) payload;
                ((io.bidmachine.media3.common.l0) station).r(playbackInfo.c.P);
                break;
            case 9:
                io.bidmachine.media3.common.d0 videoSize = (io.bidmachine.media3.common.d0) payload;
                ((io.bidmachine.media3.common.l0) station).g(videoSize);
                break;
            case 11:
                io.bidmachine.media3.exoplayer.source.z mediaLoadData = (io.bidmachine.media3.exoplayer.source.z) payload;
                io.bidmachine.media3.exoplayer.analytics.h stationHandler = (io.bidmachine.media3.exoplayer.analytics.h) (io.bidmachine.media3.exoplayer.analytics.b) station;
                // Overwrites w with mediaLoadData.a, so only the latest load is kept.
                stationHandler.w = mediaLoadData.a;
                break;
            case 12:
                io.bidmachine.media3.exoplayer.d counters = (io.bidmachine.media3.exoplayer.d) payload;
                io.bidmachine.media3.exoplayer.analytics.h stationHandler1 = (io.bidmachine.media3.exoplayer.analytics.h) (io.bidmachine.media3.exoplayer.analytics.b) station;
                // Adds to the running totals y and z_2 instead of replacing them. For example,
                // calls with h=2 and then h=3 raise y by 5.
                stationHandler1.y += counters.h;
                stationHandler1.z_2 += counters.f;
                break;
            default:
                io.bidmachine.media3.common.h0 state = (io.bidmachine.media3.common.h0) payload;
                ((io.bidmachine.media3.exoplayer.analytics.h) (io.bidmachine.media3.exoplayer.analytics.b) station).o = state;
        }
    }

    public void d(long sampleTimeUs, io.bidmachine.media3.common.util.r input) {
        // taskType 19 passes J from an f payload. Every other value casts payload to a1 and its
        // d_3 to c0[] before making the same b.d call.
        switch (taskType) {
            case 19:
                io.bidmachine.media3.extractor.b.d(sampleTimeUs, input, ((io.bidmachine.media3.extractor.mp4.f) payload).J);
                break;
            default:
                io.bidmachine.media3.extractor.b.d(sampleTimeUs, input, (io.bidmachine.media3.extractor.c0[]) ((io.bidmachine.a1) payload).d_3);
        }
    }

    @Override
    public int b(Object codecInfo) {
        io.bidmachine.media3.common.p format = (io.bidmachine.media3.common.p) payload;
        io.bidmachine.media3.exoplayer.mediacodec.l mediaCodecInfo = (io.bidmachine.media3.exoplayer.mediacodec.l) codecInfo;
        String mimeType = mediaCodecInfo.b;

        // Returns 0 unless the codec's b matches format.n or the value t.b(format) gives. Even
        // with a match, both c(format, false) and d(format) must be true before 1 is returned.
        if (!mimeType.equals(format.n) && !mimeType.equals(io.bidmachine.media3.exoplayer.mediacodec.t.b(format))) {
            return 0;
        }

        if (mediaCodecInfo.c(format, false) && mediaCodecInfo.d(format)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void a(boolean success, Object result, Object error) {
        // Casts the generic arguments to their concrete types and hands them with payload to i6.f.
        // result must be a t2 and error an Exception, and null passes either cast.
        com.applovin.impl.i6.f((com.applovin.impl.i6) payload, success, (com.applovin.impl.t2) result, (Exception) error);
    }

    @Override
    public String a_5() {
        return yads.jt3.a((yads.jt3) payload);
    }

    public SwitchingCallback(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    public SwitchingCallback(io.bidmachine.media3.exoplayer.analytics.a span, Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public Object get() {
        // Most cases build an Unsupported message from the enum constant's name(). Case 25 names
        // the metric case instead and lists the four accepted kinds, case 24 reports a position,
        // and case 23 returns something other than a message.
        switch (taskType) {
            case 1:
                return "Unsupported TaskName - " + ((Rendering.Phase.Event.Task.TaskName) payload).name();
            case 2:
                return "Unsupported ViewComponentType - " + ((Rendering.Phase.ViewComponent.ViewComponentType) payload).name();
            case 4:
                return "Unsupported ScaleType - " + ((Rendering.Image.ScaleType) payload).name();
            case 3:
                return "Unsupported EventName - " + ((Rendering.Phase.Event.EventName) payload).name();
            case 26:
                return "Unsupported VisibilityScope - " + ((VisibilityMetric.VisibilityScope) payload).name();
            case 27:
                return "Unsupported OverlapScope - " + ((OverlapMetric.OverlapScope) payload).name();
            case 25:
                return "Unsupported Metric - " + ((MetricRequirement) payload).getMetricCase().name() + ", it must be GeometryMetric or VisibilityMetric or LifecycleMetric or OverlapMetric";
            case 24:
                VideoPlayerActivity activity = (VideoPlayerActivity) payload;
                io.bidmachine.nativead.view.e t = VideoPlayerActivity.f;
                // The position shown is the activity's c field, concatenated as it is.
                return "VideoPlayerActivity started, position: " + activity.c;
            case 23:
                ContextProvider provider = (ContextProvider) payload;
                AtomicBoolean dataInitFlag = io.bidmachine.rendering.b.a;
                // Case 23 returns whatever b.a gives for the value e0.a produces from the
                // provider's application context.
                return io.bidmachine.rendering.b.a(io.bidmachine.internal.e0.a(provider.getApplicationContext()));
            default:
                // Any taskType not matched above lands here and is cast to LifecycleState,
                // including values meant for invoke or d.
                return "Unsupported LifecycleState - " + ((LifecycleMetric.LifecycleState) payload).name();
        }
    }
}
