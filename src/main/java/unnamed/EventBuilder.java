/*
 * Mutable builder over an EventRecord held in the parent's instance field. Each mutating method
 * calls copyOnWrite before touching the record, then delegates to a static setter or map on
 * EventRecord. getUrl and getExtrasMap read the current instance directly without that step.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EventBuilder extends MessageBuilder implements EventRecordView {

    /**
     * New setters should keep the same pattern: copyOnWrite first, then the EventRecord call.
     */
    public final void setPriority(final int n) {
        this.copyOnWrite();
        EventRecord.setPriority((EventRecord) this.instance, n);
    }

    public final void setBatch(final EventBatch batch) {
        this.copyOnWrite();
        EventRecord.setBatch((EventRecord) this.instance, batch);
    }

    public final void setRetry(final RetrySettings retry) {
        this.copyOnWrite();
        EventRecord.setRetry((EventRecord) this.instance, retry);
    }

    /**
     * Clears the flags through EventRecord after the same copyOnWrite step that the setters use.
     */
    public final void clearFlags() {
        this.copyOnWrite();
        EventRecord.clearFlags((EventRecord) this.instance);
    }

    public final void setLimit(final EventLimit limit) {
        this.copyOnWrite();
        EventRecord.setLimit((EventRecord) this.instance, limit);
    }

    public final void setTimer(final EventTimer interval) {
        this.copyOnWrite();
        EventRecord.setTimer((EventRecord) this.instance, interval);
    }

    public final void setTarget(final EventTarget target) {
        this.copyOnWrite();
        EventRecord.setTarget((EventRecord) this.instance, target);
    }

    public final void setPolicy(final EventPolicy policy) {
        this.copyOnWrite();
        EventRecord.setPolicy((EventRecord) this.instance, policy);
    }

    /**
     * No null check is made here; any validation happens in EventRecord's setter.
     */
    public final void setTitle(final String title) {
        this.copyOnWrite();
        EventRecord.setTitle((EventRecord) this.instance, title);
    }

    /**
     * Reads without copyOnWrite because nothing is changed.
     */
    public final String getUrl() {
        return ((EventRecord) this.instance).getUrl();
    }

    public final void setSource(final EventSource source) {
        this.copyOnWrite();
        EventRecord.setSource((EventRecord) this.instance, source);
    }

    /**
     * Entries are merged into the record's mutable extras map, and existing keys are overwritten
     * as Map.putAll does.
     */
    public final void putAllExtras(final Map map) {
        this.copyOnWrite();
        EventRecord.getMutableExtrasMap((EventRecord) this.instance).putAll(map);
    }

    public final void setWindow(final EventWindow window) {
        this.copyOnWrite();
        EventRecord.setWindow((EventRecord) this.instance, window);
    }

    public final void setMeta(final EventMeta meta) {
        this.copyOnWrite();
        EventRecord.setMeta((EventRecord) this.instance, meta);
    }

    /**
     * Returns a read-only view, so extras can only be changed through putAllExtras.
     */
    public final Map getExtrasMap() {
        return Collections.unmodifiableMap(((EventRecord) this.instance).getExtrasMap());
    }

    public final void setKey(final String key) {
        this.copyOnWrite();
        EventRecord.setKey((EventRecord) this.instance, key);
    }

    public final void setLabel(final String label) {
        this.copyOnWrite();
        EventRecord.setLabel((EventRecord) this.instance, label);
    }

    public final void setFilter(final EventFilter filter) {
        this.copyOnWrite();
        EventRecord.setFilter((EventRecord) this.instance, filter);
    }

    /**
     * Every method casts the parent's instance to EventRecord, so this builder only works when
     * that instance is an EventRecord.
     */
    public EventBuilder(final BaseMessage message) {
        super(message);
    }
}
