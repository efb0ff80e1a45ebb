/*
 * Stores a kind selector with start and end coordinates, and on invoke forwards them to one of two
 * static helpers in yads.nm4, with zeros in the remaining slots.
 */
package unnamed;

public final class BoundsSupplier implements mz0 {
    public final int kind;
    public final float endX;
    public final float endY;
    public final float startX;
    public final float startY;

    public BoundsSupplier(int kind, float startX, float startY, float endX, float endY) {
        this.kind = kind;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                float endX = this.endX;
                float endY = this.endY;
                // Kind 0 puts both zeros first, then start and end; any other kind orders them
                // zero, start, zero, end for b.
                return yads.nm4.a(0.0f, 0.0f, this.startX, this.startY, endX, endY);
            }
            default: {
                float endX = this.endX;
                float endY = this.endY;
                return yads.nm4.b(0.0f, this.startX, this.startY, 0.0f, endX, endY);
            }
        }
    }
}
