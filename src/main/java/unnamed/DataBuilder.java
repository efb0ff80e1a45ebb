/*
 * Builder whose setters write device and session info into its SessionReport instance, calling
 * copyOnWrite before each write so the write goes to the instance that call prepares.
 */
package unnamed;

public final class DataBuilder extends LiteBuilder implements MessageView {

    public DataBuilder(LiteMessage data) {
        super(data);
    }

    public final void setDeviceInfo(DeviceInfo value) {
        copyOnWrite();
        SessionReport.setDeviceInfo((SessionReport) instance, value);
    }

    public final void setSessionInfo(SessionInfo value) {
        copyOnWrite();
        SessionReport.setSessionInfo((SessionReport) instance, value);
    }
}
