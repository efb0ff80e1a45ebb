/*
 * Value object for a single log string. Equality and hash depend only on content, which must be
 * non-null because equals and hashCode call its methods.
 */
package unnamed;

public final class LogEntry extends LogItem {
    public final String content;

    public LogEntry(String content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof LogEntry) {
            return content.equals(((LogEntry) obj).content);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal contents give equal hashes, since the hash is the content hash XORed with a fixed
        // 1000003.
        return 1000003 ^ content.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.appendAndBuild(new StringBuilder("Log{content="), content, "}");
    }
}
