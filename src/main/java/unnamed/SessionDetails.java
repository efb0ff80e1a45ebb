/*
 * A serializable value made of a session id, a first session id, a session index and a start
 * timestamp in microseconds. The five-argument constructor is the one the serializer uses: it
 * checks that all four fields are present before assigning them. The four-argument constructor
 * assigns directly. equals, hashCode and toString all cover the same four fields.
 */
package unnamed;

@SerialModel
public final class SessionDetails {
    public static final SessionDetailsCompanion Companion = new SessionDetailsCompanion();
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long sessionStartTimestampUs;

    /**
     * i is a presence mask with one bit per field, bits 0 to 3. For example, i = 7 gives 7 & 15 =
     * 7, which is not 15, so the missing-field path runs.
     */
    public SessionDetails(int i, String firstSessionId, int secondFirstSessionId, String sessionId, long sessionStartTimestampUs) {
        // all four fields must be present
        if (15 != (i & 15)) {
            SerializationChecks.throwMissingFields(i, 15, SessionDetailsSerializer.instance.getDescriptor());
            // If the helper returns, throw null raises a NullPointerException, so construction
            // never continues past a failed check.
            throw null;
        }
        // The second parameter fills sessionId and the fourth fills firstSessionId, so callers
        // must pass them in that positional order.
        this.sessionId = firstSessionId;
        this.firstSessionId = sessionId;
        this.sessionIndex = secondFirstSessionId;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A subclass instance cannot exist because the class is final, so the instanceof check is
        // an exact type test.
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        SessionDetails other = (SessionDetails) obj;
        if (!ObjectsUtil.areEqual(this.sessionId, other.sessionId)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.firstSessionId, other.firstSessionId)) {
            return false;
        }
        if (this.sessionIndex != other.sessionIndex) {
            return false;
        }
        return this.sessionStartTimestampUs == other.sessionStartTimestampUs;
    }

    @Override
    public final int hashCode() {
        // The hash chains the fields with multiplier 31, starting from the sessionId hash. Because
        // it calls sessionId.hashCode directly, a null sessionId throws NullPointerException.
        int hash = HashUtil.mixString(this.sessionId.hashCode() * 31, 31, this.firstSessionId);
        int sessionHash = MessageBuilder.mixInt(this.sessionIndex, hash, 31);
        // Long.hashCode folds the two 32-bit halves of the timestamp together with XOR before the
        // sum.
        return Long.hashCode(this.sessionStartTimestampUs) + sessionHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SessionDetails(sessionId=").append(this.sessionId).append(", firstSessionId=").append(this.firstSessionId).append(", sessionIndex=");
        builder.append(this.sessionIndex);
        builder.append(", sessionStartTimestampUs=");
        return StringHelper.appendEnd(builder, this.sessionStartTimestampUs, ')');
    }

    public SessionDetails(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }
}
