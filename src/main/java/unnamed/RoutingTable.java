/*
 * Holds routing data fixed at construction. The arrays are stored by reference, not copied, so
 * later changes by the caller show through.
 */
package unnamed;

public final class RoutingTable {
   public final RouteGroup[] groups;
   public final int[] flags;
   public final RouteGroup extraGroup;
   public final int[] keys;
   public final int count;
   public final int[][][] matrix;

   public RoutingTable(int[] keys, RouteGroup[] groups, int[] flags, int[][][] matrix, RouteGroup extraGroup) {
      this.keys = keys;
      this.groups = groups;
      this.matrix = matrix;
      this.flags = flags;
      this.extraGroup = extraGroup;
      // Cached from keys.length, so a null keys array throws NullPointerException here.
      this.count = keys.length;
   }
}
