/*
 * A View that keeps its host and a Bitmap snapshot of a SurfaceView. copySurface sizes the bitmap
 * to the surface and starts a PixelCopy whose result arrives on a fresh HandlerThread, through a
 * listener that holds the semaphore. It then blocks the caller until that semaphore is released or
 * two seconds pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class PlaceHolderView extends View {
  public final PlaceHolderHost host;
  public Bitmap bitmap;

  public PlaceHolderView(PlaceHolderHost host, Context context) {
    super(context);
    this.host = host;
  }

  /** Copies the surface's current content into {@link #bitmap}, waiting up to two seconds. */
  public final void copySurface(SurfaceView surface) {
    // Bitmap.createBitmap throws if the surface has zero width or height, for example before
    // layout.
    bitmap = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
    var handlerThread = new HandlerThread("PlaceHolderView");
    handlerThread.start();
    var semaphore = new Semaphore(0);
    PixelCopy.request(surface, bitmap, new PixelCopyListener(this, semaphore), new Handler(handlerThread.getLooper()));
    try {
      if (!semaphore.tryAcquire(2000L, TimeUnit.MILLISECONDS)) {
        LogUtil.log(5, "Timeout while copying surface view.");
      }
    } catch (InterruptedException e) {
      LogUtil.log(6, e.getMessage());
    }
    handlerThread.quitSafely();
  }
}
