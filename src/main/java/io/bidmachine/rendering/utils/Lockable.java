package io.bidmachine.rendering.utils;

/**
 * Something whose visibility can be locked, such as an ad form.
 */
public interface Lockable {
}
