// Stand-in for a class of the SDK's media library fork (not in the tree): the listener type that a
// lifecycle runnable can be made from.
package io.bidmachine.media3.exoplayer.video;

public class l {
}
