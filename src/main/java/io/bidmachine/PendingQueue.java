/*
 * Named subtype of a thread-safe, unbounded, non-blocking queue that adds no behavior.
 */
package io.bidmachine;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class PendingQueue extends ConcurrentLinkedQueue {
}
