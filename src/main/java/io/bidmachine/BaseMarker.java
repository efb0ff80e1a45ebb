/*
 * Declares an empty abstract base type with no fields or methods.
 */
package io.bidmachine;

public abstract class BaseMarker {
}
