package jaltenix.ff.common.core.utils;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * File system helpers: reading and writing text files, copying, deleting and listing files and
 * folders, zipping and unzipping, and content hashes of files and folders. Text is UTF-8.
 */
public final class FlexFileUtils {

	private static final String CLZ_NAM = FlexFileUtils.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final File[] NO_FILES = new File[0];

	private FlexFileUtils() {
	}

	// ------------------------------------------------------------------ folders

	/** Creates the folder and its missing parents; fails when the path exists as a file. */
	public static void ensureDirectory(File pDirectory) {
		if (pDirectory.isDirectory()) {
			return;
		}
		try {
			Files.createDirectories(pDirectory.toPath());
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to create directory " + pDirectory, e);
		}
	}

	/** Deletes the folder with everything in it; a missing folder is ignored. */
	public static void deleteDirectory(File pDirectory) {
		delete(pDirectory);
	}

	/** Deletes a file, or a folder with everything in it; a missing path is ignored. */
	public static void delete(File pFile) {
		if (pFile == null || !exists(pFile)) {
			return;
		}
		if (pFile.isDirectory() && !Files.isSymbolicLink(pFile.toPath())) {
			for (File child : listFiles(pFile)) {
				delete(child);
			}
		}
		try {
			Files.deleteIfExists(pFile.toPath());
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to delete " + pFile, e);
		}
	}

	/** Deletes a single file; a missing file is ignored, a folder is refused. */
	public static void deleteFile(File pFile) {
		if (pFile == null || !exists(pFile)) {
			return;
		}
		if (pFile.isDirectory()) {
			throw new FlexRuntimeException(pFile + " is a directory, not a file");
		}
		delete(pFile);
	}

	/** Deletes a file or folder, logging instead of failing when that is not possible. */
	public static void deleteFileSafely(File pFile) {
		try {
			delete(pFile);
		} catch (RuntimeException e) {
			LOG.logWarning("deleteFileSafely", "Unable to delete " + pFile, e);
		}
	}

	private static boolean exists(File pFile) {
		return pFile.exists() || Files.isSymbolicLink(pFile.toPath());
	}

	// ------------------------------------------------------------------ listing

	/** Children of a folder; an empty array when the path is no readable folder. */
	public static File[] listFiles(File pDirectory) {
		File[] files = pDirectory == null ? null : pDirectory.listFiles();
		return files == null ? NO_FILES : files;
	}

	/** Names of the children of a folder; an empty array when the path is no readable folder. */
	public static String[] list(File pDirectory) {
		String[] names = pDirectory == null ? null : pDirectory.list();
		return names == null ? new String[0] : names;
	}

	/** Files of the folder (not sub folders) whose extension is pExtension, ignoring case. */
	public static File[] getListOfFilesMatchingExt(File pDirectory, String pExtension) {
		String ext = pExtension.startsWith(".") ? pExtension : "." + pExtension;
		List<File> result = new ArrayList<File>();
		for (File f : listFiles(pDirectory)) {
			if (f.isFile() && f.getName().toLowerCase().endsWith(ext.toLowerCase())) {
				result.add(f);
			}
		}
		return result.toArray(NO_FILES);
	}

	/** Files of the folder (not sub folders) whose whole name matches the regular expression. */
	public static List<File> getListOfFilesMatchingRegex(File pDirectory, String pRegex) {
		Pattern pattern = Pattern.compile(pRegex);
		List<File> result = new ArrayList<File>();
		for (File f : listFiles(pDirectory)) {
			if (f.isFile() && pattern.matcher(f.getName()).matches()) {
				result.add(f);
			}
		}
		return result;
	}

	/** Children of the folder last modified before the given time (epoch milliseconds). */
	public static File[] listFilesOlderThan(File pDirectory, long pCutoffMillis) {
		List<File> result = new ArrayList<File>();
		for (File f : listFiles(pDirectory)) {
			if (f.lastModified() < pCutoffMillis) {
				result.add(f);
			}
		}
		return result.toArray(NO_FILES);
	}

	/**
	 * Regular expression for a file glob on relative paths with '/': "**" any path, "*" any
	 * characters except '/', "?" one character except '/', "{a,b}" alternatives.
	 */
	public static String convertGlobToRegEx(String pGlob) {
		StringBuilder sb = new StringBuilder();
		boolean inGroup = false;
		for (int i = 0; i < pGlob.length(); i++) {
			char c = pGlob.charAt(i);
			switch (c) {
			case '*':
				if (i + 1 < pGlob.length() && pGlob.charAt(i + 1) == '*') {
					i++;
					if (i + 1 < pGlob.length() && pGlob.charAt(i + 1) == '/') {
						i++;
						sb.append("(?:.*/)?");
					} else {
						sb.append(".*");
					}
				} else {
					sb.append("[^/]*");
				}
				break;
			case '?':
				sb.append("[^/]");
				break;
			case '{':
				inGroup = true;
				sb.append("(?:");
				break;
			case '}':
				inGroup = false;
				sb.append(')');
				break;
			case ',':
				sb.append(inGroup ? "|" : ",");
				break;
			case '\\':
				if (i + 1 < pGlob.length()) {
					sb.append(Pattern.quote(String.valueOf(pGlob.charAt(++i))));
				}
				break;
			default:
				if ("[]().+^$|".indexOf(c) >= 0) {
					sb.append('\\');
				}
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// ------------------------------------------------------------------ reading and writing

	/** Lines of a text file. */
	public static List<String> read(File pFile) {
		try {
			return read(new FileInputStream(pFile));
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to read " + pFile, e);
		}
	}

	/** Lines of a text stream; the stream is closed afterwards. */
	public static List<String> read(InputStream pStream) {
		List<String> lines = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(pStream, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to read stream", e);
		}
		return lines;
	}

	/** Whole content of a text file. */
	public static String readFileAsString(File pFile) {
		try {
			return new String(Files.readAllBytes(pFile.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to read " + pFile, e);
		}
	}

	/** Writes the lines (each followed by a line separator), replacing the file; parents are created. */
	public static void write(File pFile, List<String> pLines) {
		ensureParent(pFile);
		try {
			Files.write(pFile.toPath(), pLines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to write " + pFile, e);
		}
	}

	/** Writes the bytes, replacing the file; parents are created. */
	public static void writeBytesToFile(File pFile, byte[] pBytes) {
		ensureParent(pFile);
		try {
			Files.write(pFile.toPath(), pBytes);
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to write " + pFile, e);
		}
	}

	private static void ensureParent(File pFile) {
		File parent = pFile.getAbsoluteFile().getParentFile();
		if (parent != null) {
			ensureDirectory(parent);
		}
	}

	/** MIME type guessed from the file name (extension), null when unknown. */
	public static String probeContentType(String pFileName) {
		if (pFileName == null) {
			return null;
		}
		String type = null;
		try {
			type = Files.probeContentType(Path.of(new File(pFileName).getName()));
		} catch (Exception e) {
			type = null;
		}
		if (type == null) {
			type = java.net.URLConnection.guessContentTypeFromName(pFileName);
		}
		return type;
	}

	// ------------------------------------------------------------------ copy and rename

	/** Copies a file to the target file (replaced if present); target parents are created. */
	public static void copyFile(File pSource, File pTarget) {
		ensureParent(pTarget);
		try {
			Files.copy(pSource.toPath(), pTarget.toPath(), StandardCopyOption.REPLACE_EXISTING,
					StandardCopyOption.COPY_ATTRIBUTES);
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to copy " + pSource + " to " + pTarget, e);
		}
	}

	/** Copies the content of the source folder into the target folder (created when missing). */
	public static void copyDirectory(File pSource, File pTarget) {
		if (!pSource.isDirectory()) {
			throw new FlexRuntimeException(pSource + " is not a directory");
		}
		ensureDirectory(pTarget);
		for (File child : listFiles(pSource)) {
			File target = new File(pTarget, child.getName());
			if (child.isDirectory()) {
				copyDirectory(child, target);
			} else {
				copyFile(child, target);
			}
		}
	}

	/** Moves a file to a new name, replacing an existing target. */
	public static void rename(File pSource, File pTarget) {
		try {
			Files.move(pSource.toPath(), pTarget.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to rename " + pSource + " to " + pTarget, e);
		}
	}

	// ------------------------------------------------------------------ zip

	/** Zips the content of the folder into the zip file pZipFilePath (paths relative to the folder). */
	public static void zip(File pDirectory, String pZipFilePath) {
		File zipFile = new File(pZipFilePath);
		ensureParent(zipFile);
		try (ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(zipFile.toPath()))) {
			for (File child : listFiles(pDirectory)) {
				zipEntry(child.getName(), child, zos);
			}
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to zip " + pDirectory + " to " + pZipFilePath, e);
		}
	}

	/**
	 * Adds the content of the folder to an open zip stream under the entry prefix pPrefix (e.g.
	 * "backups" gives entries "backups/..."); the stream stays open.
	 */
	public static void zipDirectory(String pPrefix, File pDirectory, ZipOutputStream pZipStream) {
		try {
			String prefix = FlexCommonUtils.isEmpty(pPrefix) ? "" : (pPrefix.endsWith("/") ? pPrefix : pPrefix + "/");
			if (FlexCommonUtils.isNotEmpty(prefix)) {
				pZipStream.putNextEntry(new ZipEntry(prefix));
				pZipStream.closeEntry();
			}
			for (File child : listFiles(pDirectory)) {
				zipEntry(prefix + child.getName(), child, pZipStream);
			}
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to zip " + pDirectory, e);
		}
	}

	private static void zipEntry(String pName, File pFile, ZipOutputStream pZipStream) throws IOException {
		if (pFile.isDirectory()) {
			pZipStream.putNextEntry(new ZipEntry(pName + "/"));
			pZipStream.closeEntry();
			for (File child : listFiles(pFile)) {
				zipEntry(pName + "/" + child.getName(), child, pZipStream);
			}
		} else {
			ZipEntry entry = new ZipEntry(pName);
			entry.setTime(pFile.lastModified());
			pZipStream.putNextEntry(entry);
			Files.copy(pFile.toPath(), pZipStream);
			pZipStream.closeEntry();
		}
	}

	/** Extracts the zip file into the target folder. */
	public static void unZip(File pZipFile, File pTargetDirectory) throws FlexCheckedException {
		try (InputStream is = new FileInputStream(pZipFile)) {
			unZip(is, pTargetDirectory);
		} catch (IOException e) {
			throw new FlexCheckedException("Unable to unzip " + pZipFile, e);
		}
	}

	/** Extracts a zip stream into the target folder; entries leaving the folder are refused. */
	public static void unZip(InputStream pZipStream, File pTargetDirectory) throws FlexCheckedException {
		ensureDirectory(pTargetDirectory);
		try {
			Path root = pTargetDirectory.getCanonicalFile().toPath();
			ZipInputStream zis = new ZipInputStream(pZipStream);
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {
				Path target = root.resolve(entry.getName()).normalize();
				if (!target.startsWith(root)) {
					throw new FlexCheckedException("Zip entry " + entry.getName() + " is outside the target directory");
				}
				if (entry.isDirectory()) {
					Files.createDirectories(target);
				} else {
					Files.createDirectories(target.getParent());
					Files.copy(zis, target, StandardCopyOption.REPLACE_EXISTING);
					if (entry.getTime() > 0) {
						target.toFile().setLastModified(entry.getTime());
					}
				}
				zis.closeEntry();
			}
		} catch (IOException | RuntimeException e) {
			throw new FlexCheckedException("Unable to unzip into " + pTargetDirectory, e);
		}
	}

	/** Extracts the archive pArchiveName of folder pSourceDirectory (zip or jar) into pTargetDirectory. */
	public static void unZipJar(String pArchiveName, String pSourceDirectory, String pTargetDirectory)
			throws FlexCheckedException {
		unZip(new File(pSourceDirectory, pArchiveName), new File(pTargetDirectory));
	}

	// ------------------------------------------------------------------ hashes

	/** SHA-256 of the file content, as lower-case hex. */
	public static String calculateFileHash(File pFile) {
		MessageDigest digest = newDigest();
		updateDigest(digest, pFile);
		return toHex(digest.digest());
	}

	/**
	 * SHA-256 over the relative paths and contents of all files below the folder, taken in path
	 * order, so equal trees give equal hashes wherever they are; lower-case hex.
	 */
	public static String calculateDirectoryHash(File pDirectory) {
		MessageDigest digest = newDigest();
		hashDirectory(digest, pDirectory, "");
		return toHex(digest.digest());
	}

	private static void hashDirectory(MessageDigest pDigest, File pDirectory, String pRelative) {
		File[] children = listFiles(pDirectory);
		Arrays.sort(children);
		for (File child : children) {
			String relative = pRelative + child.getName();
			if (child.isDirectory()) {
				pDigest.update((relative + "/\n").getBytes(StandardCharsets.UTF_8));
				hashDirectory(pDigest, child, relative + "/");
			} else {
				pDigest.update((relative + "\n").getBytes(StandardCharsets.UTF_8));
				updateDigest(pDigest, child);
			}
		}
	}

	private static void updateDigest(MessageDigest pDigest, File pFile) {
		byte[] buffer = new byte[8192];
		try (InputStream is = new FileInputStream(pFile)) {
			int read;
			while ((read = is.read(buffer)) > 0) {
				pDigest.update(buffer, 0, read);
			}
		} catch (IOException e) {
			throw new FlexRuntimeException("Unable to read " + pFile, e);
		}
	}

	private static MessageDigest newDigest() {
		try {
			return MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			throw new FlexRuntimeException("SHA-256 not available", e);
		}
	}

	private static String toHex(byte[] pBytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : pBytes) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
