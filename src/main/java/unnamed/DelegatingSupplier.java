/*
 * Keeps a d70 and an index so that invoke() later calls d70.d with it when the index is 0, and
 * d70.c for any other index.
 */
package unnamed;

public final class DelegatingSupplier implements NoArgFunction {
  public final int index;
  public final com.inmobi.media.d70 target;

  public DelegatingSupplier(int n, com.inmobi.media.d70 target) {
    this.index = n;
    this.target = target;
  }

  @Override
  public final Object invoke() {

    int index = this.index;
    com.inmobi.media.d70 target = this.target;

    switch (index) {
      case 0: return com.inmobi.media.d70.d(target);
      default: return com.inmobi.media.d70.c(target);
    }
  }
}
