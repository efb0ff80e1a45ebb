package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class ScreenStateReceiver extends BroadcastReceiver
    implements SignalCollector, ScreenStateSupplier {

  public final Context context;
  public final ExecutorService executor;
  public boolean screenOn;

  public ScreenStateReceiver(Context context, ExecutorService executor) {
    this.screenOn = true;
    this.context = context;
    this.executor = executor;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
      synchronized (this) {
        screenOn = true;
      }
    } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
      synchronized (this) {
        screenOn = false;
      }
    }
  }

  @Override
  public final ListenableFuture collectAsync() {
    SignalTask collectionTask = new SignalTask(this, 8);
    return FutureHelpers.submit(executor, collectionTask);
  }


  @Override
  public final void putSignals(HashMap entries, Context context, View rootView) {
    boolean isScreenOn;
    synchronized (this) {
      isScreenOn = this.screenOn;
    }
    entries.put("", isScreenOn);
  }

  @Override
  public final void putSignalsCompat(HashMap entries) {
    boolean isScreenOn;
    synchronized (this) {
      isScreenOn = this.screenOn;
    }
    entries.put("", isScreenOn);
  }

  @Override
  public final void putSignalsLegacy(HashMap entries) {
    boolean isScreenOn;
    synchronized (this) {
      isScreenOn = this.screenOn;
    }
    entries.put("", isScreenOn);
  }
}
