/*
 * Gathers Capability values in a mutable builder and freezes them into an immutable list when
 * built. Each build takes its own copy, so anything the builder adds later never reaches a
 * Capabilities already built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The capabilities found in the host app, gathered in order; made with a {@link Builder}.
 */
public final class Capabilities {
    private final List<Capability> capabilities;

    private Capabilities(List<Capability> capabilities) {
        // The list is copied before it is wrapped, which detaches it from the builder's list as
        // that list keeps growing.
        this.capabilities = Collections.unmodifiableList(new ArrayList<>(capabilities));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Capability> capabilities = new ArrayList<>();

        /**
         * This is a read-only live view, so it also shows capabilities added after it was taken.
         */
        public List<Capability> getCapabilitiesList() {
            return Collections.unmodifiableList(capabilities);
        }

        public Builder addAllCapabilities(Iterable<? extends Capability> values) {
            // Duplicates are kept, and order follows the iterable.
            for (Capability value : values) {
                capabilities.add(value);
            }
            return this;
        }

        public Capabilities build() {
            return new Capabilities(capabilities);
        }
    }
}
