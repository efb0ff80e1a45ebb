package io.bidmachine.util;

/**
 * An error of the ad rendering.
 */
public class AdError2 {
}
