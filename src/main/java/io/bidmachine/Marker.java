/*
 * Interface with no methods, serving only as a type tag.
 */
package io.bidmachine;

public interface Marker {
}
