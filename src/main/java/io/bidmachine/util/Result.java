package io.bidmachine.util;

/**
 * How a task ended.
 */
public final class Result {
    public static final Result SUCCESS = new Result(true);
    public static final Result FAILURE = new Result(false);

    public final boolean success;

    public Result(boolean success) {
        this.success = success;
    }
}
