/*
 * Loads one progressive media stream. It opens a data source at a saved byte position, hands the
 * input to an extractor, and reads until the extractor returns a nonzero result or the load is
 * cancelled. positionHolder carries the resume position between attempts; load reopens from it
 * when a read returns 1. The shared ConditionVariable paces reading: the loop blocks on it before
 * each read and closes it every checkIntervalBytes, posting the owner's continue runnable.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.extractor.metadata.icy.IcyHeaders;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;

public final class ProgressiveMediaLoader implements LoadTask {
    public final Uri uri;
    public final ProgressivePeriod owner;
    public final DataSourceWrapper dataSource;
    public final ExtractorAdapter extractorHolder;
    public final ConditionVariable loadCondition;
    public final PositionState positionHolder;
    public final ProgressivePeriod listenerOwner;
    /**
     * Volatile, so that a cancelLoad made from another thread is seen by the loops in load.
     */
    public volatile boolean loadCanceled;
    public long position;
    public DataSpec dataSpec;
    public SampleOutput output;
    /**
     * True until the first extractor seek, so the extractor receives that seek only once.
     */
    public boolean pendingSeek;
    public boolean released;

    public ProgressiveMediaLoader(final ProgressivePeriod owner, final Uri uri, final DataSource dataSource, final ExtractorAdapter extractorHolder, final ProgressivePeriod listenerOwner, final ConditionVariable loadCondition) {
        this.owner = owner;
        this.uri = uri;
        this.dataSource = new DataSourceWrapper(dataSource);
        this.extractorHolder = extractorHolder;
        this.listenerOwner = listenerOwner;
        this.loadCondition = loadCondition;
        // Byte position to open from next. read may change it, and load stores the input position
        // here when a pass ends.
        this.positionHolder = new PositionState(0);
        this.pendingSeek = true;
        LoadIdSource.COUNTER.getAndIncrement();
        this.dataSpec = this.buildDataSpec(0L);
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override
    public final void load() throws IOException {
        int result = 0;
        while (result == 0 && !this.loadCanceled) {
            try {
                long loadPosition = this.positionHolder.position;
                this.dataSpec = this.buildDataSpec(loadPosition);
                long length = this.dataSource.open(this.dataSpec);
                // Cancellation during open skips setup; the finally block still closes the source.
                if (this.loadCanceled) {
                    break;
                }
                // A known length becomes an absolute end offset: 5,000 bytes opened at 1,000 end
                // at 6,000. A length of -1 is left unchanged.
                if (length != -1L) {
                    length += loadPosition;
                    final ProgressivePeriod owner = this.owner;
                    owner.handler.post(new PeriodRunnable(owner, 0));
                }
                // The owner's icyHeaders are rebuilt from the response headers on each open.
                this.owner.icyHeaders = IcyHeaders.a(this.dataSource.upstream.getResponseHeaders());
                final DataSourceWrapper wrapper = this.dataSource;
                final IcyHeaders icyHeaders = this.owner.icyHeaders;
                final DataSource input;
                final int h;
                // When headers exist and their h is not -1, the input is wrapped in
                // IcyMetadataDataSource with that value, and a track output with ICY_FORMAT is
                // prepared. Otherwise the plain wrapper is read.
                if (icyHeaders != null && (h = icyHeaders.h) != -1) {
                    input = new IcyMetadataDataSource(wrapper, h, this);
                    (this.output = this.owner.prepareTrackOutput(new TrackKey(0, true))).setFormat(ProgressivePeriod.ICY_FORMAT);
                }
                else {
                    input = wrapper;
                }
                this.extractorHolder.init(input, this.uri, this.dataSource.upstream.getResponseHeaders(), loadPosition, length, this.listenerOwner);
                // While ICY headers are present, seeking is disabled on the underlying extractor
                // if it is a SeekableExtractor.
                if (this.owner.icyHeaders != null) {
                    final ContainerExtractor e = (ContainerExtractor)this.extractorHolder.extractor;
                    if (e != null) {
                        final ContainerExtractor f = e.getUnderlyingImplementation();
                        if (f instanceof SeekableExtractor) {
                            ((SeekableExtractor)f).seekingDisabled = true;
                        }
                    }
                }
                if (this.pendingSeek) {
                    Assertions.checkNotNull((ContainerExtractor)this.extractorHolder.extractor).seek(loadPosition, this.position);
                    this.pendingSeek = false;
                }
                while (result == 0 && !this.loadCanceled) {
                    try {
                        // Waits until the condition is open; an interrupt is rethrown as
                        // InterruptedIOException.
                        this.loadCondition.block();
                    }
                    catch (final InterruptedException ex) {
                        throw new InterruptedIOException();
                    }
                    // A result of 0 continues reading, and 1 makes the outer loop reopen at
                    // positionHolder. Any other value ends both loops.
                    result = Assertions.checkNotNull((ContainerExtractor)this.extractorHolder.extractor).read(Assertions.checkNotNull((StreamInput)this.extractorHolder.input), this.positionHolder);
                    final long l = this.extractorHolder.getCurrentInputPosition();
                    // For example, with checkIntervalBytes at 1,048,576 and loadPosition at 0,
                    // once the input passes 1,048,576 the condition is closed and the continue
                    // runnable is posted. loadPosition then moves to the current position, so the
                    // next block waits until the condition is opened again.
                    if (l > this.owner.checkIntervalBytes + loadPosition) {
                        this.loadCondition.close();
                        final ProgressivePeriod owner2 = this.owner;
                        owner2.handler.post(owner2.continueLoadingRunnable);
                        loadPosition = l;
                    }
                }
            }
            finally {
                // Result 1 is reset, so the outer loop reopens at the position that read left in
                // positionHolder. Any other result saves the current input position, when it is
                // known, for a later pass.
                if (result == 1) {
                    result = 0;
                }
                else if (this.extractorHolder.getCurrentInputPosition() != -1L) {
                    this.positionHolder.position = this.extractorHolder.getCurrentInputPosition();
                }
                // The source is closed on every exit path, and errors from closing are ignored.
                final DataSourceWrapper dataSource2 = this.dataSource;
                if (dataSource2 != null) {
                    try {
                        dataSource2.close();
                    }
                    catch (final IOException ignored) {
                        // closing quietly
                    }
                }
            }
        }
    }

    /**
     * Builds the request at byte offset n, carrying the owner's custom cache key and ICY_HEADERS.
     * A null uri makes checkStateNotNull throw.
     */
    public final DataSpec buildDataSpec(final long n) {
        final Map map = Collections.EMPTY_MAP;
        final String key = this.owner.customCacheKey;
        final Map headers = ProgressivePeriod.ICY_HEADERS;
        final Uri uri = this.uri;
        Assertions.checkStateNotNull(uri, "The uri must be set.");
        return new DataSpec(uri, 0L, 1, null, headers, n, -1L, key, 6);
    }
}
