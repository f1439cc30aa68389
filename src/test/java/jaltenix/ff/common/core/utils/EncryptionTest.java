/*
 * Checks that Encryption depends on its key name: text round-trips, each call gives different
 * stored text, and decryption fails under another key name, after one changed character, or on
 * text that was never encrypted. Null and empty input pass through.
 */
package jaltenix.ff.common.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * What Encryption encrypts it decrypts, with the same key name only.
 */
public class EncryptionTest {

	@Test
	public void roundTripWithTheSameKeyName() {
		// The non-ASCII character makes the round trip cover character encoding as well.
		String secret = "smtp-p\u00e4ssw0rd!";
		String stored = new Encryption("1001").encrypt(secret);
		assertNotEquals(secret, stored);
		assertFalse(stored.contains("w0rd"));
		assertEquals(secret, new Encryption("1001").decrypt(stored));
		assertNotEquals(stored, new Encryption("1001").encrypt(secret), "a fresh IV each time");
	}

	@Test
	public void otherKeyNameOrTamperedTextDoesNotDecrypt() {
		String stored = new Encryption("1001").encrypt("secret");
		assertThrows(RuntimeException.class, () -> new Encryption("1002").decrypt(stored));
		char[] chars = stored.toCharArray();
		// Character 20 is swapped for a different letter: A becomes B and anything else becomes A.
		// The stored text therefore always changes, which assumes it is at least 21 characters
		// long.
		chars[20] = chars[20] == 'A' ? 'B' : 'A';
		assertThrows(RuntimeException.class, () -> new Encryption("1001").decrypt(new String(chars)));
		assertThrows(RuntimeException.class, () -> new Encryption("1001").decrypt("plain text"));
	}

	@Test
	public void nullAndEmptyStayAsTheyAre() {
		assertNull(new Encryption("1").encrypt(null));
		// encrypt(null) returns null and decrypt("") returns "", with no exception.
		assertEquals("", new Encryption("1").decrypt(""));
	}
}
