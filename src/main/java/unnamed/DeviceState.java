/*
 * Immutable snapshot of six device readings: battery level and velocity, a proximity flag,
 * orientation, RAM use and disk use. The constructor stores its arguments unchanged, and equals,
 * hashCode and toString all work from these same six values.
 */
package unnamed;

public final class DeviceState extends DeviceStateBase {

	/**
	 * May be null; equals and hashCode treat null as a distinct value, and toString prints it as
	 * null.
	 */
	public final Double batteryLevel;
	public final int batteryVelocity;
	public final boolean proximityOn;
	public final int orientation;
	public final long ramUsed;
	public final long diskUsed;

	public DeviceState(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
		this.batteryLevel = batteryLevel;
		this.batteryVelocity = batteryVelocity;
		this.proximityOn = proximityOn;
		this.orientation = orientation;
		this.ramUsed = ramUsed;
		this.diskUsed = diskUsed;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof DeviceStateBase) {
			DeviceState other = (DeviceState) object;
			Double level = batteryLevel;
			Double otherLevel = other.batteryLevel;
			// Double.equals is used here, so two NaN levels compare equal while 0.0 and -0.0 do
			// not; Double.hashCode in hashCode follows the same rule.
			if (level == null ? otherLevel != null : !level.equals(otherLevel)) {
				return false;
			}
			if (batteryVelocity != other.batteryVelocity || proximityOn != other.proximityOn || orientation != other.orientation || ramUsed != other.ramUsed || diskUsed != other.diskUsed) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		Double level = batteryLevel;
		long ram = ramUsed;
		long disk = diskUsed;
		// Each field in turn is XORed into the running value, which is then multiplied by 1000003.
		// The boolean adds 1231 for true or 1237 for false, and each long is folded to the XOR of
		// its high and low 32 bits. Equal objects therefore hash equally.
		return (((((((((((level == null ? 0 : level.hashCode()) ^ 1000003) * 1000003) ^ batteryVelocity) * 1000003) ^ (proximityOn ? 1231 : 1237)) * 1000003) ^ orientation) * 1000003) ^ ((int) (ram ^ (ram >>> 32)))) * 1000003) ^ ((int) (disk ^ (disk >>> 32)));
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("Device{batteryLevel=");
		builder.append(batteryLevel);
		builder.append(", batteryVelocity=");
		builder.append(batteryVelocity);

		builder.append(", proximityOn=");
		builder.append(proximityOn);

		builder.append(", orientation=");
		builder.append(orientation);

		builder.append(", ramUsed=");
		builder.append(ramUsed);

		builder.append(", diskUsed=");

		// The last field and the closing brace are handed to StringHelper.finish, whose result is
		// the returned string.
		return StringHelper.finish(diskUsed, "}", builder);
	}

}
