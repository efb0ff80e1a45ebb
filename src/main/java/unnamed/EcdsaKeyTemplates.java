/*
 * Holds static descriptors for ECDSA keys: mappings from serialized form to key class for private
 * and public keys, manager specs keyed by type URL, the standard signing variant and a version
 * constant. All are assigned once in the static initializer, so they are ready as soon as the
 * class is first used.
 */
package unnamed;

public abstract class EcdsaKeyTemplates {

    public static final KeyTypeMapping privateKeyFormat;

    public static final KeyTypeMapping publicKeyFormat;

    public static final PrivateKeyManagerSpec privateKeyTemplate;

    public static final PublicKeyManagerSpec publicKeyTemplate;

    public static final SigningVariant ecdsaVariant;

    public static final int CURRENT_VERSION;

    static {
        privateKeyFormat = new KeyTypeMapping(
                PrivateKeySerialization.class, PrivateSigningKey.class, PrivateKeyConverter.INSTANCE);
        publicKeyFormat = new KeyTypeMapping(
                PublicKeySerialization.class, PublicVerifyingKey.class, PublicKeyConverter.INSTANCE);
        int privateKeyVersion = EcdsaPrivateKeyProto.DEFAULT_VERSION;
        // ensureInitialized runs on each proto class before the spec naming that class's type URL
        // is built.
        ContextHolder.ensureInitialized(EcdsaPrivateKeyProto.class);
        privateKeyTemplate = new PrivateKeyManagerSpec(
                "type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", 4, PrivateSigningKey.class);
        int publicKeyVersion = EcdsaPublicKeyProto.DEFAULT_VERSION;
        ContextHolder.ensureInitialized(EcdsaPublicKeyProto.class);
        publicKeyTemplate = new PublicKeyManagerSpec(
                "type.googleapis.com/google.crypto.tink.EcdsaPublicKey", 5, PublicVerifyingKey.class);
        ecdsaVariant = SigningVariant.STANDARD;
        CURRENT_VERSION = 2;
    }

}
