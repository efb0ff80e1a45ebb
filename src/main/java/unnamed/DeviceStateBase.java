package unnamed;

/**
 * State of the device; DeviceState is one.
 */
public abstract class DeviceStateBase {
}
