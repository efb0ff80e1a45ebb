/*
 * Applies one of five constraint kinds to a task. matches reports whether the task's requirements
 * ask for that constraint. rejects reports whether a reported state fails it. Kinds 0, 1 and the
 * default take a Boolean state; kinds 2 and 3 take a connectivity status.
 */
package unnamed;

import android.os.Build;

public final class StateCondition extends BaseCondition {

  public final int kind;

  public StateCondition(ConditionTracker parent, int kind) {
    super(parent);
    this.kind = kind;
  }

  @Override
  public final boolean matches(TaskSpec args) {
    switch (kind) {
      case 0:
        return args.requirements.requiresCharging;
      case 1:
        return args.requirements.requiresBatteryNotLow;
      case 2:
        return args.requirements.networkType == 2;
      case 3:
        {
          int networkType = args.requirements.networkType;
          // Network type 6 satisfies kind 3 only from Android R (API 30) onward.
          return networkType == 3
              || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == 6);
        }
      default:
        return args.requirements.requiresStorageNotLow;
    }
  }

  @Override
  public final boolean rejects(Object request) {
    switch (kind) {
      case 0:
        return !((Boolean) request);
      case 1:
        return !((Boolean) request);
      case 2:
        {
          ConnectivityStatus state = (ConnectivityStatus) request;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, a connected but unvalidated network is rejected as well.
            return !state.connected || !state.validated;
          }
          return !state.connected;
        }
      case 3:
        {
          ConnectivityStatus state = (ConnectivityStatus) request;
          // A metered connection fails this kind even when it is connected.
          return !state.connected || state.metered;
        }
      default:
        return !((Boolean) request);
    }
  }
}
