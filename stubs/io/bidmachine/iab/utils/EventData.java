// Stand-in for the data of a tracking event of the SDK's IAB (VAST/MRAID) library, which is not in
// the tree: a plain type that tracking listeners are handed.
package io.bidmachine.iab.utils;

public class EventData {
}
