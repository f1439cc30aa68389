/*
 * Checks ZipUtility and SerializationUtil against a temporary JUnit directory. Text entries are
 * zipped in memory and unzipped into that directory. An entry with a parent-directory path, and
 * bytes that are not a zip, must both fail with IOException. An object written with a password
 * must read back only with that password and file name.
 */
package jaltenix.fd.core.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Zip round trip through a directory, and encrypted serialization files.
 */
public class ZipAndSerializationUtilTest {

	/**
	 * JUnit creates this directory before each test and deletes it afterwards.
	 */
	@TempDir
	Path mDir;

	@Test
	public void zippedTextsUnzipIntoTheirFolders() throws IOException {
		// Insertion order is kept so the entries are zipped in a predictable order.
		Map<String, String> files = new LinkedHashMap<>();
		// The accented character checks that the text is written as UTF-8, since it is read back
		// with that charset explicitly.
		files.put("build.log", "line 1\nline 2 \u00e9");
		// The nested name needs unzip to create the sub folder.
		files.put("sub/deploy.log", "deployed");
		// A null value must unzip as an empty file.
		files.put("empty.log", null);

		ZipUtility.singleton().unzip(ZipUtility.singleton().zip(files), mDir.toString());

		assertEquals("line 1\nline 2 \u00e9", Files.readString(mDir.resolve("build.log"), StandardCharsets.UTF_8));
		assertEquals("deployed", Files.readString(mDir.resolve("sub/deploy.log")));
		assertEquals(0, Files.size(mDir.resolve("empty.log")));
	}

	@Test
	public void unzipRejectsEntriesOutsideTheTargetAndNonZipContent() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zos = new ZipOutputStream(bytes)) {
			// The entry name climbs out of the target. Unzip must throw and must leave no file one
			// level up, which the next check looks for in mDir.
			zos.putNextEntry(new ZipEntry("../escaped.txt"));
			zos.write(1);
			zos.closeEntry();
		}
		File target = mDir.resolve("target").toFile();
		assertThrows(IOException.class, () -> ZipUtility.singleton().unzip(bytes.toByteArray(), target.getPath()));
		assertFalse(mDir.resolve("escaped.txt").toFile().exists());
		// Bytes that are not a zip must also throw IOException rather than quietly extracting
		// nothing.
		assertThrows(IOException.class, () -> ZipUtility.singleton().unzip("not a zip".getBytes(), target.getPath()));
	}

	@Test
	public void encryptedObjectReadsBackOnlyWithTheSamePassword() throws IOException {
		SerializationUtil util = SerializationUtil.getInstance();
		ArrayList<String> value = new ArrayList<>(Arrays.asList("a", "b"));
		util.serializeEncrypted(value, "context", mDir.toString(), "password");

		// The stored file is the given name plus a .ser suffix, in the given folder.
		byte[] stored = Files.readAllBytes(mDir.resolve("context.ser"));
		// Plain Java serialization would write the class name as text. ISO-8859-1 maps each byte
		// to one char, so this search covers every stored byte.
		assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains("java.util.ArrayList"));
		@SuppressWarnings("unchecked")
		List<String> back = (List<String>) util.deserializeEncrypted("context", mDir.toString(), "password");
		assertArrayEquals(value.toArray(), back.toArray());
		// A wrong password and a name with no file must both come back as IOException.
		assertThrows(IOException.class, () -> util.deserializeEncrypted("context", mDir.toString(), "other"));
		assertThrows(IOException.class, () -> util.deserializeEncrypted("result", mDir.toString(), "password"));
	}
}
