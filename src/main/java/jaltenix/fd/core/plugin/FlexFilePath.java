package jaltenix.fd.core.plugin;

import java.io.File;

/**
 * Builds a file system path from a base and appended parts. Parts may use either '/' or '\' and
 * may start with a separator; they are always appended below the path built so far, with the
 * separator of this platform.
 */
public class FlexFilePath
{
	private final String mPath;

	public FlexFilePath(String pBasePath)
	{
		mPath = pBasePath == null ? "" : normalize(pBasePath);
	}

	public FlexFilePath(File pBaseFile)
	{
		this(pBaseFile == null ? null : pBaseFile.getPath());
	}

	/**
	 * Returns a new path with the given part appended; a null or empty part leaves the path as it
	 * is.
	 */
	public FlexFilePath append(String pPart)
	{
		if (pPart == null)
		{
			return this;
		}
		String part = stripSeparators(normalize(pPart));
		if (part.isEmpty())
		{
			return this;
		}
		if (mPath.isEmpty())
		{
			return new FlexFilePath(part);
		}
		String base = mPath.endsWith(File.separator) ? mPath : mPath + File.separator;
		return new FlexFilePath(base + part);
	}

	public String getFullName()
	{
		return mPath;
	}

	public File asFile()
	{
		return new File(mPath);
	}

	@Override
	public String toString()
	{
		return mPath;
	}

	private static String normalize(String pPath)
	{
		return pPath.replace('/', File.separatorChar).replace('\\', File.separatorChar);
	}

	private static String stripSeparators(String pPart)
	{
		int start = 0;
		int end = pPart.length();
		while (start < end && pPart.charAt(start) == File.separatorChar)
		{
			start++;
		}
		while (end > start && pPart.charAt(end - 1) == File.separatorChar)
		{
			end--;
		}
		return pPart.substring(start, end);
	}
}
