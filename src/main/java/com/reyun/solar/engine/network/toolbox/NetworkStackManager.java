package com.reyun.solar.engine.network.toolbox;

/**
 * Which stack a request goes through. Only the HTTP stack (type 2) is built: the socket stack is
 * not part of this SDK.
 */
public class NetworkStackManager {
    private final SolarEngineStack stack;

    private NetworkStackManager(SolarEngineStack stack) {
        this.stack = stack;
    }

    public SolarEngineStack getStack() {
        return stack;
    }

    public static final class SolarEngineStack {
        private final int type;
        private final String host;

        /**
         * @param host the URL requests are sent to
         */
        public SolarEngineStack(int type, String host) {
            this.type = type;
            this.host = host;
        }

        public int getType() {
            return type;
        }

        public String getHost() {
            return host;
        }
    }

    public static final class Builder {
        private SolarEngineStack stack;

        /**
         * The default stack is used; a stack that is not the default is used only when none is.
         */
        public Builder addNetworkStack(SolarEngineStack stack, boolean isDefault) {
            // A later default replaces an earlier one. Example: adding A as non-default and then B
            // as default keeps B; adding B as default and then A keeps B.
            if (isDefault || this.stack == null) {
                this.stack = stack;
            }
            return this;
        }

        /**
         * With no stack added the manager holds null, and its requests get a null URL.
         */
        public NetworkStackManager build() {
            return new NetworkStackManager(stack);
        }
    }
}
