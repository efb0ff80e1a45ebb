/*
 * Names the four sides of a rectangle; left and right have weight 1, and top and bottom have
 * weight 2.
 */
package io.bidmachine.rendering.internal.meanbackground;

public enum Edge {
    Left(1),
    Top(2),
    Right(1),
    Bottom(2);
    
    public final int weight;

    private Edge(int weight) {
        this.weight = weight;
    }
}
