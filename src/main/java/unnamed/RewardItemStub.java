/*
 * Binder-style stub serving a reward type and amount: each incoming transaction code selects which
 * field is written to the reply.
 */
package unnamed;

import android.os.Parcel;

import java.util.Objects;

public final class RewardItemStub extends GmsMessageBase {
    public final String type;
    public final int amount;

    public RewardItemStub(String type, int amount) {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean dispatchTransaction(int transact, Parcel data, Parcel reply, int flags) {
        // Code 1 replies with the type string, code 2 with the amount; any other code returns
        // false, reporting it as unhandled.
        switch (transact) {
            case 1:
                reply.writeNoException();
                reply.writeString(type);
                return true;
            case 2:
                reply.writeNoException();
                reply.writeInt(amount);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RewardItemStub)) {
            return false;
        }
        RewardItemStub other = (RewardItemStub) obj;
        // Objects.equals allows a null type on either side.
        return Objects.equals(this.type, other.type) && Integer.valueOf(this.amount).equals(other.amount);
    }
}
