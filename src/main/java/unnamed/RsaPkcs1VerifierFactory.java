/*
 * Builds RSA PKCS#1 signature verifiers from public key data. It first asks
 * ConscryptProvider.get() for a provider. When none is available, it builds the public key from
 * the modulus and exponent with an RSA KeyFactory, then wraps it in an RsaVerifier with the hash
 * type, output prefix and a variant-dependent suffix. A static two-way table links HashType and
 * HmacHashAlgorithm values for SHA-256, SHA-384 and SHA-512.
 */
package unnamed;

import android.os.Build;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public abstract class RsaPkcs1VerifierFactory implements Verifier {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[] ZERO_BYTE = new byte[]{0};
    public static final AlgorithmMapping hashAlgorithmMappings;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        HashType sha256 = HashType.SHA256;
        HmacHashAlgorithm sha256HmacAlgorithm = HmacHashAlgorithm.SHA256;
        hashMap.put(sha256, sha256HmacAlgorithm);
        hashMap2.put(sha256HmacAlgorithm, sha256);
        HashType sha384 = HashType.SHA384;
        HmacHashAlgorithm sha384HmacAlgorithm = HmacHashAlgorithm.SHA384;
        hashMap.put(sha384, sha384HmacAlgorithm);
        hashMap2.put(sha384HmacAlgorithm, sha384);
        HashType sha512 = HashType.SHA512;
        HmacHashAlgorithm sha512HmacAlgorithm = HmacHashAlgorithm.SHA512;
        hashMap.put(sha512, sha512HmacAlgorithm);
        hashMap2.put(sha512HmacAlgorithm, sha512);
        hashAlgorithmMappings = new AlgorithmMapping(Collections.unmodifiableMap(hashMap), Collections.unmodifiableMap(hashMap2));
    }

    public static Verifier createVerifier(RsaPublicKeyData key) throws GeneralSecurityException {
        try {
            int level = RuntimeConfig.level;
            if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                Integer apiLevel = !Objects.equals(System.getProperty("java.vendor"), "The Android Project") ? null
                        : Integer.valueOf(Build.VERSION.SDK_INT);
                apiLevel.getClass();
            }
            // A null provider is turned into NoSuchProviderException, so the catch below takes the
            // KeyFactory path instead of failing.
            Provider provider = ConscryptProvider.get();
            if (provider == null) {
                throw new NoSuchProviderException("RSA-PKCS1.5 using Conscrypt is not supported.");
            }
            // Only NoSuchProviderException reaches the fallback; any other
            // GeneralSecurityException from create propagates to the caller.
            return Pkcs1Factory.create(key, provider);
        } catch (NoSuchProviderException e) {
            // Without Conscrypt, verify with the platform's RSA KeyFactory
            RsaKeyInfo keyInfo = key.parameters;
            // The RSA KeyFactory comes through PlatformExecutorFactory.KEY_FACTORY; the key is
            // built from the modulus and the public exponent in the key parameters.
            RSAPublicKey pub = (RSAPublicKey) ((KeyFactory) PlatformExecutorFactory.KEY_FACTORY.policy.getInstance("RSA"))
                    .generatePublic(new RSAPublicKeySpec(key.modulus, keyInfo.publicExponent));
            // The key's hash type is translated through the static two-way mapping built in the
            // static block.
            HashType hashType = (HashType) hashAlgorithmMappings.toKey(keyInfo.hashType);
            byte[] outputPrefix = key.outputPrefix.toBytes();
            byte[] suffix = EMPTY_BYTES;
            // The LEGACY variant gets a one-byte {0} suffix; every other variant gets an empty
            // one.
            if (keyInfo.variant.equals(OutputPrefix.LEGACY)) {
                suffix = ZERO_BYTE;
            }
            return new RsaVerifier(pub, hashType, outputPrefix, suffix);
        }
    }
}
