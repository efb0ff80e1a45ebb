/*
 * Message type with one registered default instance and setters for its session fields. Builders
 * come from that default instance through newBuilder. dynamicMethod maps an operation number,
 * after IntHelpers.toIndex, to schema info, a new empty instance or a builder, and to null for
 * every other index.
 */
package unnamed;

import java.util.Objects;

public final class SessionMessage extends ContextHolder {
    private static final SessionMessage DEFAULT_INSTANCE;
    private String name_;
    private long startTime_;
    private long endTime_;
    private boolean enabled_;
    private long duration_;
    private long offset_;
    private String category_;
    private int state_;

    static {
        final SessionMessage sessionMessage = new SessionMessage();
        DEFAULT_INSTANCE = sessionMessage;
        ContextHolder.registerDefault(SessionMessage.class, sessionMessage);
    }

    /**
     * String fields start as empty strings and their setters reject null, so name_ and category_
     * are never null.
     */
    public SessionMessage() {
        this.name_ = "";
        this.category_ = "";
    }

    public static SessionMessageBuilder newBuilder() {
        // Throws ClassCastException if createBuilder returns anything other than a
        // SessionMessageBuilder.
        return (SessionMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(final String name) {
        Objects.requireNonNull(name);
        this.name_ = name;
    }

    public final void setStartTime(final long startTime_) {
        this.startTime_ = startTime_;
    }

    public final void setEndTime(final long endTime_) {
        this.endTime_ = endTime_;
    }

    public final void setEnabled(final boolean enabled_) {
        this.enabled_ = enabled_;
    }

    public final void setDuration(final long duration_) {
        this.duration_ = duration_;
    }

    public final void setOffset(final long offset_) {
        this.offset_ = offset_;
    }

    public final void setCategory(final String category) {
        Objects.requireNonNull(category);
        this.category_ = category;
    }

    public final void setState(final int n) {
        // Stores the argument shifted down by two, so setState(3) keeps 1 and setState(2) keeps 0.
        this.state_ = n - 2;
    }

    @Override
    public final Object dynamicMethod(final int n, final ContextHolder message) {
        switch (IntHelpers.toIndex(n)) {
            case 2: {
                return new ProtoMessageInfo(SessionMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            }
            case 3: {
                return new SessionMessage();
            }
            case 4: {
                return new SessionMessageBuilder(SessionMessage.DEFAULT_INSTANCE);
            }
            default: {
                return null;
            }
        }
    }
}
