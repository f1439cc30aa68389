package jaltenix.ff.common.core.utils;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption of stored secrets (AES-256-GCM). The key is derived (HMAC-SHA256) from a
 * server secret and the key name given to the constructor, e.g. the id of the row that holds the
 * value, so a value only decrypts with the same secret and key name. The server secret comes from
 * the system property jaltenix.encryption.secret, else the environment variable
 * JALTENIX_ENCRYPTION_SECRET, else a built-in default.
 * <p>
 * The encrypted text is Base64 of a random 12 byte IV followed by the cipher text and its 16 byte
 * authentication tag; null stays null and "" stays "".
 */
public class Encryption {

	private static final String SECRET_PROPERTY = "jaltenix.encryption.secret";
	private static final String SECRET_ENV = "JALTENIX_ENCRYPTION_SECRET";
	private static final String DEFAULT_SECRET = "fd-3f9c1e7a52b84d06-default-secret";

	private static final String TRANSFORMATION = "AES/GCM/NoPadding";
	private static final int IV_LENGTH = 12;
	private static final int TAG_BITS = 128;
	private static final SecureRandom sRandom = new SecureRandom();

	private final SecretKeySpec mKey;

	/** @param pKeyName name mixed into the key, e.g. the id of the row that stores the value */
	public Encryption(String pKeyName) {
		mKey = deriveKey(pKeyName == null ? "" : pKeyName);
	}

	public String encrypt(String pPlainText) {
		if (pPlainText == null || pPlainText.isEmpty()) {
			return pPlainText;
		}
		try {
			byte[] iv = new byte[IV_LENGTH];
			sRandom.nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, mKey, new GCMParameterSpec(TAG_BITS, iv));
			byte[] encrypted = cipher.doFinal(pPlainText.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array());
		} catch (GeneralSecurityException e) {
			throw new FlexRuntimeException("Encryption failed", e);
		}
	}

	/** Reverses encrypt; fails when the text was not encrypted with the same secret and key name. */
	public String decrypt(String pEncryptedText) {
		if (pEncryptedText == null || pEncryptedText.isEmpty()) {
			return pEncryptedText;
		}
		byte[] data;
		try {
			data = Base64.getDecoder().decode(pEncryptedText.trim());
		} catch (IllegalArgumentException e) {
			throw new FlexRuntimeException("Decryption failed: value is not encrypted text", e);
		}
		if (data.length < IV_LENGTH + TAG_BITS / 8) {
			throw new FlexRuntimeException("Decryption failed: value is not encrypted text");
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, mKey, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
			byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
			return new String(plain, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new FlexRuntimeException("Decryption failed: wrong key or damaged value", e);
		}
	}

	private static SecretKeySpec deriveKey(String pKeyName) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(getSecret().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			byte[] key = mac.doFinal(("aes-key:" + pKeyName).getBytes(StandardCharsets.UTF_8));
			return new SecretKeySpec(key, "AES");
		} catch (GeneralSecurityException e) {
			throw new FlexRuntimeException("Unable to derive the encryption key", e);
		}
	}

	private static String getSecret() {
		String secret = System.getProperty(SECRET_PROPERTY);
		if (secret == null || secret.isEmpty()) {
			secret = System.getenv(SECRET_ENV);
		}
		return (secret == null || secret.isEmpty()) ? DEFAULT_SECRET : secret;
	}
}
