/*
 * Builds the next SessionDetails from the previous one, giving each session a fresh id from a
 * random UUID and a new start time while keeping the first session's id and counting sessions.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class SessionFactory {

    public final TimeProvider timeSource;
    public final Dispatcher storage;

    public SessionFactory(TimeProvider timeSource, Dispatcher storage) {
        this.timeSource = timeSource;
        this.storage = storage;
    }

    public final SessionDetails nextSession(SessionDetails previous) {
        String generated = UUID.randomUUID().toString();
        generated = vr2.T(generated, "-", "");
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the lower-casing independent of the device's default locale.
        generated = generated.toLowerCase(locale);

        String firstSessionId = (previous == null || previous.firstSessionId == null) ? generated : previous.firstSessionId;
        // A missing previous session starts at index 0; a previous index of 2 yields 3.
        int sessionIndex = previous != null ? previous.sessionIndex + 1 : 0;
        long startTime = timeSource.now().timestamp;
        
        return new SessionDetails(generated, firstSessionId, sessionIndex, startTime);
    }
}
