/*
 * Writes any Serializable object to a single file and reads it back, failing when the password or
 * the file does not match. A write serializes the object in memory, draws a fresh random salt and
 * IV, derives an AES key from the password and salt, and encrypts the bytes. It then writes the
 * header, salt, IV, ciphertext length and ciphertext. A read parses the same layout in the same
 * order and derives the key again from the stored salt. Decryption checks the GCM tag before any
 * bytes are deserialized. The writer and the reader must therefore use the same password.
 */
package jaltenix.fd.core.utils;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Writes and reads password-encrypted serialized objects, used to hand the execution context to
 * a plugin process and to read its result or exception back. The object named N is kept in the
 * file N.ser of the given directory: a header, the salt and IV, then the Java serialization of
 * the object encrypted with AES-GCM under a key derived from the password (PBKDF2).
 */
public class SerializationUtil
{
	private static final String CLZ_NAM = SerializationUtil.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The reader rejects a file unless both header ints match, so a layout change needs a new
	 * FORMAT_VERSION.
	 */
	private static final int MAGIC = 0x46445345; // "FDSE"
	private static final int FORMAT_VERSION = 1;
	private static final int SALT_LENGTH = 16;
	private static final int IV_LENGTH = 12;
	private static final int KEY_BITS = 256;
	private static final int ITERATIONS = 65536;
	private static final int TAG_BITS = 128;
	private static final String FILE_SUFFIX = ".ser";

	private static final SerializationUtil sInstance = new SerializationUtil();

	/**
	 * A single generator serves the singleton, so every write gets its own salt and IV and never
	 * reuses a key/IV pair.
	 */
	private final SecureRandom mRandom = new SecureRandom();

	private SerializationUtil()
	{
	}

	public static SerializationUtil getInstance()
	{
		return sInstance;
	}

	/**
	 * Serializes and encrypts the object into pDirectory/pName.ser, replacing an existing file.
	 */
	public void serializeEncrypted(Serializable pObject, String pName, String pDirectory, String pPassword) throws IOException
	{
		final String methodName = "serializeEncrypted";
		LOG.logFinestEntering(methodName, pName, pDirectory);
		File file = getFile(pName, pDirectory);

		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		// The object is serialized and encrypted before the target file is opened, so a failure at
		// this stage leaves any existing file untouched.
		try (ObjectOutputStream oos = new ObjectOutputStream(plain))
		{
			oos.writeObject(pObject);
		}

		byte[] salt = new byte[SALT_LENGTH];
		byte[] iv = new byte[IV_LENGTH];
		mRandom.nextBytes(salt);
		mRandom.nextBytes(iv);
		byte[] encrypted;
		try
		{
			// GCM appends a 128-bit tag: 1000 serialized bytes become 1016, and the file becomes
			// 4+4+16+12+4+1016 = 1056 bytes.
			encrypted = cipher(Cipher.ENCRYPT_MODE, pPassword, salt, iv).doFinal(plain.toByteArray());
		}
		catch (GeneralSecurityException e)
		{
			throw new IOException("Cannot encrypt " + file, e);
		}

		File dir = file.getParentFile();
		if (dir != null && !dir.isDirectory() && !dir.mkdirs())
			throw new IOException("Cannot create directory " + dir);
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file)))
		{
			out.writeInt(MAGIC);
			out.writeInt(FORMAT_VERSION);
			out.write(salt);
			out.write(iv);
			out.writeInt(encrypted.length);
			out.write(encrypted);
		}
		LOG.logFinestExiting(methodName, file.getAbsolutePath());
	}

	/**
	 * Reads, decrypts and deserializes pDirectory/pName.ser.
	 *
	 * @throws IOException when the file is missing or not in this format, the password is wrong, or
	 *                     the object cannot be deserialized
	 */
	public Serializable deserializeEncrypted(String pName, String pDirectory, String pPassword) throws IOException
	{
		final String methodName = "deserializeEncrypted";
		LOG.logFinestEntering(methodName, pName, pDirectory);
		File file = getFile(pName, pDirectory);

		byte[] salt = new byte[SALT_LENGTH];
		byte[] iv = new byte[IV_LENGTH];
		byte[] encrypted;
		try (DataInputStream in = new DataInputStream(new FileInputStream(file)))
		{
			// The version is read only when the magic matches; a file shorter than the header ends
			// in EOFException, which is an IOException.
			if (in.readInt() != MAGIC || in.readInt() != FORMAT_VERSION)
				throw new IOException(file + " is not an encrypted serialization file");
			in.readFully(salt);
			in.readFully(iv);
			int length = in.readInt();
			// The stored length cannot exceed the file size, so a corrupt length field cannot
			// force a huge allocation.
			if (length < 0 || length > file.length())
				throw new IOException(file + " is damaged");
			encrypted = new byte[length];
			in.readFully(encrypted);
		}

		byte[] plain;
		try
		{
			// A wrong password derives a different key and fails the tag check, so no plaintext is
			// ever produced.
			plain = cipher(Cipher.DECRYPT_MODE, pPassword, salt, iv).doFinal(encrypted);
		}
		catch (GeneralSecurityException e)
		{
			throw new IOException("Cannot decrypt " + file + " (wrong password or damaged file)", e);
		}

		try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(plain)))
		{
			// Reads the single object written by serializeEncrypted; a serialized null comes back
			// as null.
			Serializable result = (Serializable) ois.readObject();
			LOG.logFinestExiting(methodName, result == null ? null : result.getClass().getName());
			return result;
		}
		catch (ClassNotFoundException | ClassCastException e)
		{
			throw new IOException("Cannot deserialize " + file, e);
		}
	}

	private static File getFile(String pName, String pDirectory)
	{
		return new File(pDirectory, pName + FILE_SUFFIX);
	}

	private static Cipher cipher(int pMode, String pPassword, byte[] pSalt, byte[] pIv) throws GeneralSecurityException
	{
		// A null password becomes an empty one, so writing and reading with null still match.
		char[] password = pPassword == null ? new char[0] : pPassword.toCharArray();
		PBEKeySpec spec = new PBEKeySpec(password, pSalt, ITERATIONS, KEY_BITS);
		try
		{
			// This runs 65536 PBKDF2 rounds on each call, which makes every read and every write
			// cost the same derivation.
			byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(pMode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, pIv));
			// Once the cipher holds the key, the raw key bytes are wiped. The finally block also
			// wipes the password copy when derivation fails.
			Arrays.fill(key, (byte) 0);
			return cipher;
		}
		finally
		{
			spec.clearPassword();
			Arrays.fill(password, '\0');
		}
	}
}
