// Stand-in for the rendering engine's ad controller (the rendering engine is not in the tree): the
// type that the controller listener is told about.
package io.bidmachine.rendering.internal.controller;

public class AdController {
}
