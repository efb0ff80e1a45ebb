/*
 * Holds two lists of topics and compares them ignoring order. Two responses are equal when each
 * list matches its counterpart in size and in its set of distinct elements. Hashing uses the same
 * sets, so equal responses hash alike.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class TopicsResponse {
    public final List topics;
    public final List encryptedTopics;

    public TopicsResponse(List topics, List encryptedTopics) {
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TopicsResponse)) {
            return false;
        }
        TopicsResponse other = (TopicsResponse) o;
        // Example: [a, a, b] and [a, b, b] both have size 3 and the set {a, b}, so they count as
        // equal; [a, b] and [a, a, b] differ in size.
        return this.topics.size() == other.topics.size()
                && this.encryptedTopics.size() == other.encryptedTopics.size()
                && new HashSet(this.topics).equals(new HashSet(other.topics))
                && new HashSet(this.encryptedTopics).equals(new HashSet(other.encryptedTopics));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new HashSet(this.topics), new HashSet(this.encryptedTopics));
    }

    @Override
    public final String toString() {
        return "GetTopicsResponse: " + "Topics=" + this.topics + ", EncryptedTopics=" + this.encryptedTopics;
    }
}
