package jaltenix.fd.core.utils;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zips named texts into an in-memory archive and extracts an in-memory archive into a directory.
 */
public class ZipUtility
{
	private static final String CLZ_NAM = ZipUtility.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final ZipUtility sInstance = new ZipUtility();

	private ZipUtility()
	{
	}

	public static ZipUtility singleton()
	{
		return sInstance;
	}

	/**
	 * Builds a zip with one entry per map entry: the key is the entry name (may contain "/" for
	 * folders), the value the UTF-8 content (null gives an empty entry).
	 *
	 * @return the zip archive bytes
	 */
	public byte[] zip(Map<String, String> pFiles) throws IOException
	{
		final String methodName = "zip";
		LOG.logFinestEntering(methodName, pFiles == null ? 0 : pFiles.size());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zos = new ZipOutputStream(bytes, StandardCharsets.UTF_8))
		{
			if (pFiles != null)
			{
				for (Map.Entry<String, String> file : pFiles.entrySet())
				{
					zos.putNextEntry(new ZipEntry(file.getKey()));
					if (file.getValue() != null)
						zos.write(file.getValue().getBytes(StandardCharsets.UTF_8));
					zos.closeEntry();
				}
			}
		}
		byte[] result = bytes.toByteArray();
		LOG.logFinestExiting(methodName, result.length);
		return result;
	}

	/**
	 * Extracts the zip archive into the directory (created when missing), keeping the folder
	 * structure and overwriting existing files.
	 *
	 * @throws IOException when the bytes are not a zip archive, an entry would land outside the
	 *                     directory, or writing fails
	 */
	public void unzip(byte[] pZip, String pTargetDirectory) throws IOException
	{
		final String methodName = "unzip";
		LOG.logFinestEntering(methodName, pZip == null ? 0 : pZip.length, pTargetDirectory);
		if (pZip == null)
			throw new IOException("No zip content to extract to " + pTargetDirectory);
		File targetDir = new File(pTargetDirectory).getCanonicalFile();
		Files.createDirectories(targetDir.toPath());
		int count = 0;
		try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(pZip)))
		{
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null)
			{
				File target = new File(targetDir, entry.getName()).getCanonicalFile();
				if (!target.toPath().startsWith(targetDir.toPath()))
					throw new IOException("Zip entry " + entry.getName() + " is outside of " + targetDir);
				if (entry.isDirectory())
				{
					Files.createDirectories(target.toPath());
				}
				else
				{
					Files.createDirectories(target.getParentFile().toPath());
					try (OutputStream out = Files.newOutputStream(target.toPath()))
					{
						copy(zis, out);
					}
					count++;
				}
				zis.closeEntry();
			}
		}
		if (count == 0 && !looksLikeZip(pZip))
			throw new IOException("Content is not a zip archive, nothing extracted to " + targetDir);
		LOG.logFinestExiting(methodName, count);
	}

	private static void copy(InputStream pIn, OutputStream pOut) throws IOException
	{
		byte[] buffer = new byte[8192];
		int read;
		while ((read = pIn.read(buffer)) != -1)
			pOut.write(buffer, 0, read);
	}

	/**
	 * Local file header or end of central directory signature (an empty archive).
	 */
	private static boolean looksLikeZip(byte[] pBytes)
	{
		return pBytes.length >= 4 && pBytes[0] == 'P' && pBytes[1] == 'K'
				&& ((pBytes[2] == 3 && pBytes[3] == 4) || (pBytes[2] == 5 && pBytes[3] == 6));
	}
}
