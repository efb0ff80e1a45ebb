/*
 * A value object for a topics request that holds only the shouldRecordObservation flag; equality
 * and hashing depend on that flag alone.
 */
package unnamed;

public final class TopicsRequest {
    public final boolean shouldRecordObservation;

    public TopicsRequest(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TopicsRequest) {
                TopicsRequest request = (TopicsRequest)other;
                return this.shouldRecordObservation == request.shouldRecordObservation;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Adds a fixed offset to Boolean.hashCode, so true and false still hash differently: 1231
        // plus the offset versus 1237 plus the offset.
        return Boolean.hashCode(this.shouldRecordObservation) + 1169068184;
    }

    @Override
    public final String toString() {
        // The ads SDK name is fixed text rather than a field, so it is the same for every
        // instance.
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads, shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
