/*
 * Immutable holder for an elliptic-curve public key's parameters, public point, key format and
 * curve value. Three of these are exposed through the base-class getters, and the point is read
 * directly from its public field.
 */
package unnamed;

import java.security.spec.ECPoint;

public final class ECKeyParams extends PublicKeyBase {
    public final Integer curve;
    public final KeyFormat format;
    public final EcKeyParameters keyType;
    public final ECPoint publicPoint;

    public ECKeyParams(EcKeyParameters keyType, ECPoint publicPoint, KeyFormat format, Integer curve) {
        this.keyType = keyType;
        this.publicPoint = publicPoint;
        this.format = format;
        this.curve = curve;
    }

    @Override
    public final Integer getCurve() {
        return this.curve;
    }

    @Override
    public final KeyFormat getFormat() {
        return this.format;
    }

    @Override
    public final KeyParameters getKeyType() {
        return this.keyType;
    }
}
