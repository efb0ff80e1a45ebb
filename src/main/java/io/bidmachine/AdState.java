/*
 * Lifecycle states an ad can be in, from Idle through requesting and loading to its outcomes.
 */
package io.bidmachine;

public enum AdState {
    Idle,
    Requesting, Loading, Success, Failed,
    Destroyed, Expired
}
