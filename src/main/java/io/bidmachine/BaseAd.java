/*
 * Abstract base type with no members, used only as a common supertype.
 */
package io.bidmachine;

public abstract class BaseAd {
}
