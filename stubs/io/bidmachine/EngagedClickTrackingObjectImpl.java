// Stand-in for the SDK core's engaged-click tracking object (the ad SDK's core is not in the tree):
// a plain type that the engaged-click data can hold.
package io.bidmachine;

public final class EngagedClickTrackingObjectImpl {
}
