package crypto;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password-based encryption of the stored credentials: an AES-256 key is derived from the password
 * with PBKDF2 (HMAC-SHA256) over a fresh random salt, and the data is sealed with AES/GCM under a
 * fresh random IV. Every call makes a new salt and IV.
 */
public final class EncryptionUtil {
    /**
     * PBKDF2 runs this many rounds on every encrypt and decrypt call. Decrypt uses the same
     * constant, so changing it makes values stored earlier fail to decrypt.
     */
    private static final int ITERATIONS = 100_000;
    private static final int KEY_BITS = 256;
    private static final int SALT_BYTES = 16;
    /**
     * 12 bytes is the IV length GCM takes directly.
     */
    private static final int IV_BYTES = 12;
    /**
     * A 128-bit tag adds 16 bytes to every ciphertext.
     */
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    private EncryptionUtil() {
    }

    /**
     * Encrypts the bytes under the password. The map holds "salt", "iv" and "encrypted" (the
     * ciphertext with its GCM tag); all three are needed to decrypt.
     */
    public static HashMap<String, byte[]> encrypt(byte[] bytes, char[] key) {
        byte[] salt = new byte[SALT_BYTES];
        byte[] iv = new byte[IV_BYTES];
        RANDOM.nextBytes(salt);
        RANDOM.nextBytes(iv);
        try {
            HashMap<String, byte[]> result = new HashMap<>();
            result.put("salt", salt);
            result.put("iv", iv);
            // The ciphertext is the plaintext plus the 16 tag bytes, so 10 bytes in gives 26 bytes
            // out.
            result.put("encrypted", cipher(Cipher.ENCRYPT_MODE, key, salt, iv).doFinal(bytes));
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    /**
     * Decrypts what encrypt returned ("salt", "iv" and "encrypted") under the same password; a
     * wrong password or altered data fails the GCM check.
     */
    public static byte[] decrypt(Map<String, byte[]> parts, char[] key) {
        try {
            // A tag mismatch throws AEADBadTagException, a GeneralSecurityException, so it also
            // ends up as IllegalStateException.
            return cipher(Cipher.DECRYPT_MODE, key, parts.get("salt"), parts.get("iv")).doFinal(parts.get("encrypted"));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Decryption failed", e);
        }
    }

    private static Cipher cipher(int mode, char[] key, byte[] salt, byte[] iv) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(key, salt, ITERATIONS, KEY_BITS);
        try {
            byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(derived, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            return cipher;
        } finally {
            // Wipes the spec's own copy of the password whether derivation succeeds or throws. The
            // caller's array is not changed.
            spec.clearPassword();
        }
    }
}
