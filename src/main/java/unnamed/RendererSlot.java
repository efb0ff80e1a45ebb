/*
 * Manages one renderer position that holds a primary renderer, dereferenced without null checks by
 * most methods, and an optional secondary one. A slot state, compared against values 0 to 5,
 * decides which renderer is current, which may be started and which counts as prewarming. Two
 * parallel method sets work on the same primary and secondary fields: one casts them to
 * MediaRenderer and reads PeriodHolder sample streams, the other casts them to the c renderer type
 * and reads the c_3 arrays of g0 periods. Callers must use the set that matches the stored
 * objects. Streams are matched to renderers by reference at position index. Disabling brings a
 * renderer to state 0, which the reset and release checks require, so a renderer must be disabled
 * before it is reset or released.
 */
package unnamed;

import java.util.Objects;

public final class RendererSlot {
    /**
     * Index into every period's stream array; each stream lookup in this class reads only this
     * position.
     */
    public int index;
    public Object primary;
    /**
     * Slot state. In isCurrentRendererEnabled, 0, 2 and 4 make primary the current renderer; in
     * isCurrentMediaRendererEnabled, 0, 2 and 5 do. Any other value selects secondary.
     */
    public int state;
    /**
     * May be null. The counting, starting, resetting, releasing and broadcast methods check for
     * that, but the current-renderer checks and setOutput use it directly in the states that
     * select it.
     */
    public Object secondary;
    /**
     * Each flag gates its reset method, which clears the flag after resetting; releaseRenderers
     * also clears both flags.
     */
    public boolean primaryNeedsReset;
    public boolean secondaryNeedsReset;

    public RendererSlot(int index, Object primary, Object secondary) {
        this.primary = primary;
        this.index = index;
        this.secondary = secondary;
        this.state = 0;
        this.primaryNeedsReset = false;
        this.secondaryNeedsReset = false;
    }

    /**
     * Moves a renderer from state 2 to 1 and then calls onStopped. In any other state nothing
     * happens, so a second call does nothing.
     */
    public static final void stopMediaRenderer(MediaRenderer renderer) {
        int rendererState = renderer.state;
        if (rendererState == 2) {
            CommonChecks.checkState(rendererState == 2);
            renderer.state = 1;
            renderer.onStopped();
        }
    }

    /**
     * Same step for the c renderer type, using its j_2 field and r() in place of state and
     * onStopped.
     */
    public static void stopRenderer(io.bidmachine.media3.exoplayer.c renderer) {
        int rendererState = renderer.j_2;
        if (rendererState == 2) {
            io.bidmachine.media3.common.util.a.i(rendererState == 2);
            renderer.j_2 = 1;
            renderer.r();
        }
    }

    public static boolean isRendererEnabled(io.bidmachine.media3.exoplayer.c renderer) {
        return renderer.j_2 != 0;
    }

    /**
     * Sets p_2 on every renderer. Only the text.e subtype also receives streamEndPositionUs, which
     * is stored in L.
     */
    public static void setCurrentStreamFinal(io.bidmachine.media3.exoplayer.c renderer, long streamEndPositionUs) {
        renderer.p_2 = true;
        if (renderer instanceof io.bidmachine.media3.exoplayer.text.e) {
            io.bidmachine.media3.exoplayer.text.e textRenderer = (io.bidmachine.media3.exoplayer.text.e) renderer;
            io.bidmachine.media3.common.util.a.i(textRenderer.p_2);
            textRenderer.L = streamEndPositionUs;
        }
    }

    public static boolean isMediaRendererEnabled(MediaRenderer renderer) {
        return renderer.state != 0;
    }

    /**
     * True for states 2, 3, 4 and 5; only states 0 and 1 return false. isPrewarming differs by
     * excluding 5.
     */
    public boolean isPrewarmingOrReplacing() {
        int currentState = state;
        return currentState == 2 || currentState == 5 || currentState == 3 || currentState == 4;
    }

    /**
     * Each renderer with a nonzero state adds one. A primary at state 2 with a null secondary
     * gives 1; two nonzero renderers give 2.
     */
    public int getEnabledMediaRendererCount() {
        MediaRenderer secondaryRenderer = (MediaRenderer) this.secondary;
        return (isMediaRendererEnabled((MediaRenderer) primary) ? 1 : 0)
                + (secondaryRenderer != null && secondaryRenderer.state != 0 ? 1 : 0);
    }

    public void readTrackType() {
        int trackType = ((MediaRenderer) primary).trackType;
    }

    public boolean isReadingFromPeriod(PeriodHolder period) {
        return getMediaRendererReadingFromPeriod(period) != null;
    }

    /**
     * Both checks read the slot state, not the renderers' own states. Example: at slot state 5 the
     * result is true only if primary holds the period's stream at index; at state 3 only secondary
     * holding it counts.
     */
    public boolean isPrewarmingPeriod(PeriodHolder period) {
        int primaryState = state;
        boolean primaryMatches = (primaryState == 2 || primaryState == 5)
                && getMediaRendererReadingFromPeriod(period) == (MediaRenderer) primary;
        int secondaryState = state;
        boolean secondaryMatches = (secondaryState == 3 || secondaryState == 4)
                && getMediaRendererReadingFromPeriod(period) == (MediaRenderer) secondary;
        return primaryMatches || secondaryMatches;
    }

    /**
     * Starts at most one renderer per call. A primary in state 1 is moved to 2 and started unless
     * the slot state is 5, and the method then returns. Only otherwise is a secondary in state 1
     * started, unless the slot state is 4. Example: slot state 5 with both renderers at 1 starts
     * only the secondary.
     */
    public void startMediaRenderers() {
        MediaRenderer primaryRenderer = (MediaRenderer) primary;
        int primaryState = primaryRenderer.state;
        if (primaryState == 1 && state != 5) {
            CommonChecks.checkState(primaryState == 1);
            primaryRenderer.state = 2;
            primaryRenderer.onStarted();
            return;
        }
        MediaRenderer secondaryRenderer = (MediaRenderer) this.secondary;
        if (secondaryRenderer != null) {
            int secondaryState = secondaryRenderer.state;
            if (secondaryState == 1 && state != 4) {
                CommonChecks.checkState(secondaryState == 1);
                secondaryRenderer.state = 2;
                secondaryRenderer.onStarted();
            }
        }
    }

    /**
     * Mirrors disableMediaRenderer for the c renderer type. The renderer must be this slot's
     * primary or secondary, and a renderer with j_2 of 0 returns at once. After stopping, j_2, k,
     * l and p_2 are cleared before l() runs.
     */
    public void disableRenderer(io.bidmachine.media3.exoplayer.c renderer, io.bidmachine.media3.exoplayer.i mediaClock) {
        io.bidmachine.media3.exoplayer.c primaryRenderer = (io.bidmachine.media3.exoplayer.c) primary;
        io.bidmachine.media3.common.util.a.i(primaryRenderer == renderer
                || (io.bidmachine.media3.exoplayer.c) secondary == renderer);
        if (!isRendererEnabled(renderer)) {
            return;
        }
        if (renderer == (io.bidmachine.media3.exoplayer.c) mediaClock.g) {
            mediaClock.h = null;
            mediaClock.g = null;
            mediaClock.c = true;
        }
        stopRenderer(renderer);
        io.bidmachine.media3.common.util.a.i(renderer.j_2 == 1);
        renderer.e.o0();
        renderer.j_2 = 0;
        renderer.k = null;
        renderer.l = null;
        renderer.p_2 = false;
        renderer.l();
    }

    public int getEnabledRendererCount() {
        int primaryCount = isRendererEnabled((io.bidmachine.media3.exoplayer.c) primary) ? 1 : 0;
        io.bidmachine.media3.exoplayer.c secondaryRenderer = (io.bidmachine.media3.exoplayer.c) this.secondary;
        return primaryCount + (secondaryRenderer != null && isRendererEnabled(secondaryRenderer) ? 1 : 0);
    }

    /**
     * Returns the renderer whose k is, by reference, the period's stream at index, checking
     * primary first. Returns null when the period or that stream is null, or when neither renderer
     * holds the stream.
     */
    public io.bidmachine.media3.exoplayer.c getRendererReadingFromPeriod(io.bidmachine.media3.exoplayer.g0 period) {
        if (period != null) {
            io.bidmachine.media3.exoplayer.source.a1 stream = period.c_3[index];
            if (stream != null) {
                io.bidmachine.media3.exoplayer.c primaryRenderer = (io.bidmachine.media3.exoplayer.c) primary;
                if (primaryRenderer.k == stream) {
                    return primaryRenderer;
                }
                io.bidmachine.media3.exoplayer.c secondaryRenderer = (io.bidmachine.media3.exoplayer.c) this.secondary;
                if (secondaryRenderer != null && secondaryRenderer.k == stream) {
                    return secondaryRenderer;
                }
            }
        }
        return null;
    }

    /**
     * True when there is no renderer, when the renderer's k is null, or when k is the period's
     * stream and either h() is true or the next-period conditions below hold. Unlike
     * hasFinishedReadingMedia, this looks only one period ahead, through m.
     */
    public boolean hasFinishedReading(io.bidmachine.media3.exoplayer.g0 period, io.bidmachine.media3.exoplayer.c renderer) {
        int index = this.index;
        if (renderer != null) {
            io.bidmachine.media3.exoplayer.source.a1 periodStream = period.c_3[index];
            io.bidmachine.media3.exoplayer.source.a1 rendererStream = renderer.k;
            if (rendererStream != null) {
                if (rendererStream == periodStream) {
                    if (periodStream == null || renderer.h()) {
                        return true;
                    }
                    io.bidmachine.media3.exoplayer.g0 nextPeriod = period.m;
                    if (period.g.g && nextPeriod != null && nextPeriod.e
                            && (renderer instanceof io.bidmachine.media3.exoplayer.text.e
                            || renderer instanceof io.bidmachine.media3.exoplayer.metadata.b
                            || renderer.o >= nextPeriod.e())) {
                        return true;
                    }
                }
                // Reached when k differs from the period's stream or neither early condition held.
                // The renderer then counts as finished only if the next period holds that same
                // stream at index.
                io.bidmachine.media3.exoplayer.g0 nextPeriod = period.m;
                if (nextPeriod == null || nextPeriod.c_3[index] != renderer.k) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * States 2, 3 and 4; unlike isPrewarmingOrReplacing, state 5 returns false.
     */
    public boolean isPrewarming() {
        int currentState = state;
        return currentState == 2 || currentState == 4 || currentState == 3;
    }

    /**
     * Example: state 3 reads the secondary's j_2, so secondary must be set; state 4 reads the
     * primary.
     */
    public boolean isCurrentRendererEnabled() {
        int currentState = state;
        if (currentState != 0 && currentState != 2 && currentState != 4) {
            io.bidmachine.media3.exoplayer.c secondaryRenderer = (io.bidmachine.media3.exoplayer.c) this.secondary;
            return secondaryRenderer.j_2 != 0;
        }
        return isRendererEnabled((io.bidmachine.media3.exoplayer.c) primary);
    }

    /**
     * Example with index 1: states 2 and 4 are true only for rendererIndex 1, state 3 is true for
     * every rendererIndex except 1, and states 0, 1 and 5 are always false.
     */
    public boolean isRendererPrewarming(int rendererIndex) {
        int index = this.index;
        int currentState = state;
        return ((currentState == 2 || currentState == 4) && rendererIndex == index)
                || (currentState == 3 && rendererIndex != index);
    }

    /**
     * Acts only when the chosen renderer's flag is set, and clears the flag after the reset calls.
     * With the flag clear, nothing happens.
     */
    public void resetRenderer(boolean forPrimary) {
        if (forPrimary) {
            if (primaryNeedsReset) {
                io.bidmachine.media3.exoplayer.c primaryRenderer = (io.bidmachine.media3.exoplayer.c) primary;
                io.bidmachine.media3.common.util.a.i(primaryRenderer.j_2 == 0);
                primaryRenderer.e.o0();
                primaryRenderer.p();
                primaryNeedsReset = false;
                return;
            }
        } else if (secondaryNeedsReset) {
            io.bidmachine.media3.exoplayer.c secondaryRenderer = (io.bidmachine.media3.exoplayer.c) this.secondary;
            io.bidmachine.media3.common.util.a.i(secondaryRenderer.j_2 == 0);
            secondaryRenderer.e.o0();
            secondaryRenderer.p();
            secondaryNeedsReset = false;
        }
    }

    /**
     * Traced results: returns 1 when the renderer is null, has j_2 of 0, is exempt through the
     * slot state (primary in 2 or 4, secondary in 3), is still selected and already reads the
     * period's stream, or was just disabled. Returns 3 after a renderer whose p_2 is unset is
     * given the selected formats and the period's new stream. Returns 0 when p_2 is set but i() is
     * false.
     */
    public int replaceStreamsOrDisable(io.bidmachine.media3.exoplayer.c renderer, io.bidmachine.media3.exoplayer.g0 period,
            io.bidmachine.media3.exoplayer.trackselection.u selectorResult, io.bidmachine.media3.exoplayer.i mediaClock) {
        io.bidmachine.media3.exoplayer.c primaryRenderer = (io.bidmachine.media3.exoplayer.c) primary;
        int index = this.index;
        if (renderer != null && renderer.j_2 != 0) {
            if (renderer == primaryRenderer) {
                int currentState = state;
                if (currentState == 2 || currentState == 4) {
                    return 1;
                }
            }
            if (renderer == (io.bidmachine.media3.exoplayer.c) secondary && state == 3) {
                return 1;
            }
            io.bidmachine.media3.exoplayer.source.a1 rendererStream = renderer.k;
            io.bidmachine.media3.exoplayer.source.a1 periodStream = period.c_3[index];
            boolean streamChanged = rendererStream != periodStream;
            boolean rendererEnabled = selectorResult.b(index);
            if (!rendererEnabled || streamChanged) {
                if (!renderer.p_2) {
                    io.bidmachine.media3.exoplayer.trackselection.r selection = selectorResult.c[index];
                    // A missing selection yields an empty formats array rather than an error.
                    int length = selection != null ? selection.length() : 0;
                    io.bidmachine.media3.common.p[] formats = new io.bidmachine.media3.common.p[length];
                    for (int i = 0; i < length; i++) {
                        formats[i] = selection.getFormat(i);
                    }
                    io.bidmachine.media3.exoplayer.source.a1 newStream = period.c_3[index];
                    // getClass throws NullPointerException when the period has no stream at index,
                    // before v is called.
                    newStream.getClass();
                    renderer.v(formats, newStream, period.e(), period.p_2, period.g.a_3);
                    return 3;
                }
                if (!renderer.i()) {
                    return 0;
                }
                disableRenderer(renderer, mediaClock);
                // A disabled renderer is reset only if it was deselected or the slot is in state
                // 2, 3 or 4, and resetRenderer also needs its flag set. The media variant tests
                // states 2 to 5 instead.
                if (!rendererEnabled || isPrewarming()) {
                    resetRenderer(renderer == primaryRenderer);
                    return 1;
                }
            }
        }
        return 1;
    }

    /**
     * Resets the primary and the secondary independently, each only when its j_2 is 0.
     * resetRenderer then does nothing unless the matching flag is set.
     */
    public void resetDisabledRenderers() {
        if (!isRendererEnabled((io.bidmachine.media3.exoplayer.c) primary)) {
            resetRenderer(true);
        }
        io.bidmachine.media3.exoplayer.c secondaryRenderer = (io.bidmachine.media3.exoplayer.c) this.secondary;
        if (secondaryRenderer != null) {
            if (secondaryRenderer.j_2 != 0) {
                return;
            }
            resetRenderer(false);
        }
    }

    /**
     * Like startMediaRenderers, but the blocking slot states differ: 4 blocks the primary and 3
     * blocks the secondary. Example: slot state 4 with both renderers at 1 starts only the
     * secondary.
     */
    public void startRenderers() {
        io.bidmachine.media3.exoplayer.c primaryRenderer = (io.bidmachine.media3.exoplayer.c) primary;
        int primaryState = primaryRenderer.j_2;
        if (primaryState == 1 && state != 4) {
            io.bidmachine.media3.common.util.a.i(primaryState == 1);
            primaryRenderer.j_2 = 2;
            primaryRenderer.q();
            return;
        }
        io.bidmachine.media3.exoplayer.c secondaryRenderer = (io.bidmachine.media3.exoplayer.c) this.secondary;
        if (secondaryRenderer != null) {
            int secondaryState = secondaryRenderer.j_2;
            if (secondaryState == 1 && state != 3) {
                io.bidmachine.media3.common.util.a.i(secondaryState == 1);
                secondaryRenderer.j_2 = 2;
                secondaryRenderer.q();
            }
        }
    }

    /**
     * Media counterpart of resetDisabledRenderers, treating state 0 as disabled.
     */
    public void resetDisabledMediaRenderers() {
        if (!isMediaRendererEnabled((MediaRenderer) primary)) {
            resetMediaRenderer(true);
        }
        MediaRenderer secondaryRenderer = (MediaRenderer) this.secondary;
        if (secondaryRenderer != null && secondaryRenderer.state == 0) {
            resetMediaRenderer(false);
        }
    }

    /**
     * Both renderers must already be at state 0 or the state check fails. Each renderer is
     * released and its reset flag cleared, so a later reset call does nothing.
     */
    public void releaseRenderers() {
        MediaRenderer primaryRenderer = (MediaRenderer) primary;
        int primaryState = primaryRenderer.state;
        CommonChecks.checkState(primaryState == 0);
        primaryRenderer.onRelease();
        primaryNeedsReset = false;
        MediaRenderer secondaryRenderer = (MediaRenderer) this.secondary;
        if (secondaryRenderer != null) {
            CommonChecks.checkState(secondaryRenderer.state == 0);
            secondaryRenderer.onRelease();
            secondaryNeedsReset = false;
        }
    }

    /**
     * Applies only when the primary's trackType is 2. The output goes as message 1 to the
     * secondary in slot states 1, 3 and 5, and to the primary otherwise. Example: state 3 sends it
     * to the secondary, state 4 to the primary.
     */
    public void setOutput(Object output) {
        MediaRenderer primaryRenderer = (MediaRenderer) primary;
        if (primaryRenderer.trackType != 2) {
            return;
        }
        int currentState = state;
        if (currentState != 5 && currentState != 3 && currentState != 1) {
            primaryRenderer.handleMessage(1, output);
            return;
        }
        MessageTarget target = (MediaRenderer) this.secondary;
        target.handleMessage(1, output);
    }

    /**
     * For trackType 2 only, message 7 with the listener goes to the primary and, if present, to
     * the secondary.
     */
    public void sendListenerMessage(RendererListener listener) {
        MediaRenderer primaryRenderer = (MediaRenderer) primary;
        if (primaryRenderer.trackType == 2) {
            primaryRenderer.handleMessage(7, listener);
            MessageTarget target = (MediaRenderer) this.secondary;
            if (target != null) {
                target.handleMessage(7, listener);
            }
        }
    }

    /**
     * For trackType 1 or 2, the value is boxed once and the same Integer is sent as message 10 to
     * both renderers.
     */
    public void sendIntegerOption(int value) {
        MediaRenderer primaryRenderer = (MediaRenderer) primary;
        int trackType = primaryRenderer.trackType;
        if (trackType == 1 || trackType == 2) {
            Integer boxedValue = value;
            primaryRenderer.handleMessage(10, boxedValue);
            MessageTarget target = (MediaRenderer) this.secondary;
            if (target != null) {
                target.handleMessage(10, boxedValue);
            }
        }
    }

    /**
     * Media variant of isCurrentRendererEnabled: states 0, 2 and 5 read the primary, and any other
     * state reads the secondary, which must then be non-null.
     */
    public boolean isCurrentMediaRendererEnabled() {
        int currentState = state;
        if (currentState != 0 && currentState != 2 && currentState != 5) {
            MediaRenderer secondaryRenderer = (MediaRenderer) this.secondary;
            return secondaryRenderer.state != 0;
        }
        return isMediaRendererEnabled((MediaRenderer) primary);
    }

    /**
     * True when there is no renderer, when it holds no stream, or when it holds the period's
     * stream at index and hasReadStreamToEnd is true. Otherwise the result is true only if some
     * later period holds the renderer's stream at index.
     */
    public boolean hasFinishedReadingMedia(PeriodHolder period, MediaRenderer renderer) {
        if (renderer != null) {
            SampleStream[] streams = period.sampleStreams;
            int index = this.index;
            SampleStream periodStream = streams[index];
            SampleStream rendererStream = renderer.stream;
            if (rendererStream != null
                    && (rendererStream != periodStream || periodStream != null && !renderer.hasReadStreamToEnd())) {
                // Walks every later period through next and compares with Objects.equals, not only
                // the immediate next period.
                for (PeriodHolder next = period.next; next != null; next = next.next) {
                    if (Objects.equals(next.sampleStreams[index], renderer.stream)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * The renderer must be this slot's primary or secondary; a renderer already at state 0 is left
     * untouched.
     */
    public void disableMediaRenderer(MediaRenderer renderer, io.bidmachine.media3.exoplayer.i mediaClock) {
        MediaRenderer primaryRenderer = (MediaRenderer) primary;
        CommonChecks.checkState(primaryRenderer == renderer || (MediaRenderer) this.secondary == renderer);
        if (!isMediaRendererEnabled(renderer)) {
            return;
        }
        // If mediaClock.g holds this renderer, g and h are set to null and c to true first, so the
        // clock object no longer refers to the renderer being disabled.
        if (renderer == (MediaRenderer) mediaClock.g) {
            mediaClock.h = null;
            mediaClock.g = null;
            mediaClock.c = true;
        }
        stopMediaRenderer(renderer);
        // stopMediaRenderer moves only state 2 to 1, so this check passes only for a renderer that
        // was at 1 or 2.
        CommonChecks.checkState(renderer.state == 1);
        FormatHolder formatHolder = renderer.formatHolder;
        formatHolder.drmSession = null;
        formatHolder.format = null;
        renderer.state = 0;
        renderer.stream = null;
        renderer.streamFormats = null;
        renderer.streamIsFinal = false;
        // onDisabled runs after the stream fields are cleared but before lastStreamInfo and
        // lastResetPositionUs are reset, so it can still read those two.
        renderer.onDisabled();
        renderer.lastStreamInfo = null;
        renderer.lastResetPositionUs = -9223372036854775807L;
    }

    /**
     * Acts only when the chosen renderer's reset flag is set. The renderer must then be at state
     * 0; its format holder is cleared, onReset runs, and the flag is cleared.
     */
    public void resetMediaRenderer(boolean forPrimary) {
        if (forPrimary) {
            if (primaryNeedsReset) {
                MediaRenderer primaryRenderer = (MediaRenderer) primary;
                CommonChecks.checkState(primaryRenderer.state == 0);
                FormatHolder formatHolder = primaryRenderer.formatHolder;
                formatHolder.drmSession = null;
                formatHolder.format = null;
                primaryRenderer.onReset();
                primaryNeedsReset = false;
                return;
            }
        } else if (secondaryNeedsReset) {
            MediaRenderer secondaryRenderer = (MediaRenderer) this.secondary;
            CommonChecks.checkState(secondaryRenderer.state == 0);
            FormatHolder formatHolder = secondaryRenderer.formatHolder;
            formatHolder.drmSession = null;
            formatHolder.format = null;
            secondaryRenderer.onReset();
            secondaryNeedsReset = false;
        }
    }

    /**
     * Same flow and result codes as replaceStreamsOrDisable, for MediaRenderer. Here the slot
     * states that exempt the primary are 2 and 5, and those that exempt the secondary are 3 and 4.
     */
    public int replaceMediaStreamsOrDisable(MediaRenderer renderer, PeriodHolder period, TrackSelectionResult selectorResult,
            io.bidmachine.media3.exoplayer.i mediaClock) {
        if (renderer != null && renderer.state != 0) {
            MediaRenderer primaryRenderer = (MediaRenderer) primary;
            // Computed before any disabling, so the later reset targets the same side as the
            // renderer passed in.
            boolean isSecondary = renderer != primaryRenderer;
            if (renderer == primaryRenderer) {
                int currentState = state;
                if (currentState == 2 || currentState == 5) {
                    return 1;
                }
            }
            if (renderer == (MediaRenderer) this.secondary) {
                int currentState = state;
                if (currentState == 3 || currentState == 4) {
                    return 1;
                }
            }
            SampleStream rendererStream = renderer.stream;
            SampleStream[] streams = period.sampleStreams;
            int index = this.index;
            SampleStream periodStream = streams[index];
            boolean rendererEnabled = selectorResult.isRendererEnabled(index);
            // When the renderer is still selected and already reads the period's stream at index,
            // nothing changes and the method returns 1.
            if (!rendererEnabled || rendererStream != periodStream) {
                if (!renderer.streamIsFinal) {
                    TrackSelection selection = ((TrackSelection[]) selectorResult.selections)[index];
                    int length;
                    if (selection != null) {
                        length = selection.length();
                    } else {
                        length = 0;
                    }
                    TrackFormat[] formats = new TrackFormat[length];
                    for (int i = 0; i < length; i++) {
                        formats[i] = selection.getFormat(i);
                    }
                    SampleStream newStream = streams[index];
                    // Throws NullPointerException when the period has no stream at index, before
                    // replaceStream is reached.
                    newStream.getClass();
                    renderer.replaceStream(formats, newStream, period.getStartPositionRendererTime(), period.rendererOffset,
                            period.info.id);
                    return 3;
                }
                // A renderer with streamIsFinal set whose isEnded() is false gives 0 and stays
                // enabled.
                if (!renderer.isEnded()) {
                    return 0;
                }
                disableMediaRenderer(renderer, mediaClock);
                // Example: a deselected renderer, or any renderer while the slot is in states 2 to
                // 5, has a reset attempted after disabling; the result is 1 either way.
                if (!rendererEnabled || isPrewarmingOrReplacing()) {
                    resetMediaRenderer(!isSecondary);
                    return 1;
                }
            }
        }
        return 1;
    }

    /**
     * Media counterpart of getRendererReadingFromPeriod; the primary wins if both renderers hold
     * the stream.
     */
    public MediaRenderer getMediaRendererReadingFromPeriod(PeriodHolder period) {
        if (period != null) {
            int index = this.index;
            SampleStream stream = period.sampleStreams[index];
            if (stream != null) {
                MediaRenderer primaryRenderer = (MediaRenderer) primary;
                if (primaryRenderer.stream == stream) {
                    return primaryRenderer;
                }
                MediaRenderer secondaryRenderer = (MediaRenderer) this.secondary;
                if (secondaryRenderer != null && secondaryRenderer.stream == stream) {
                    return secondaryRenderer;
                }
            }
        }
        return null;
    }

    /**
     * Leaves primary and secondary null and state 0. Most methods dereference primary, so it must
     * be assigned before use.
     */
    public RendererSlot() {}
}
