package jaltenix.fd.core;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.security.CodeSource;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Version and build time of the running server. The version is the Implementation-Version of the
 * jar manifest or, failing that, the version in the Maven pom.properties packaged with the build;
 * the build time is the modification time of the jar or class directory the server classes were
 * loaded from.
 */
public class FlexDeployVersion implements Serializable
{
	private static final long serialVersionUID = 4427301993590482185L;
	private static final String CLZ_NAM = FlexDeployVersion.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String POM_PROPERTIES = "/META-INF/maven/jaltenix/jaltenix-server/pom.properties";
	private static final String UNKNOWN = "unknown";

	private static final String sFullVersion = readVersion();
	private static final long sBuildTime = readBuildTime();

	private final String mFullVersion = sFullVersion;
	private final long mBuildTime = sBuildTime;

	public FlexDeployVersion()
	{
	}

	/**
	 * The full version text, e.g. 1.0.0-SNAPSHOT, or "unknown".
	 */
	public String getFullVersion()
	{
		return mFullVersion;
	}

	/**
	 * Build date as yyyy-MM-dd, or "unknown".
	 */
	public String getBuildDate()
	{
		return format("yyyy-MM-dd");
	}

	/**
	 * Build date and time as yyyy-MM-dd HH:mm:ss, or "unknown".
	 */
	public String getBuildDateTime()
	{
		return format("yyyy-MM-dd HH:mm:ss");
	}

	private String format(String pPattern)
	{
		return mBuildTime > 0 ? new SimpleDateFormat(pPattern).format(new Date(mBuildTime)) : UNKNOWN;
	}

	private static String readVersion()
	{
		String version = FlexDeployVersion.class.getPackage() != null ? FlexDeployVersion.class.getPackage().getImplementationVersion() : null;
		if (version != null && !version.isEmpty())
			return version;
		try (InputStream in = FlexDeployVersion.class.getResourceAsStream(POM_PROPERTIES))
		{
			if (in != null)
			{
				java.util.Properties props = new java.util.Properties();
				props.load(in);
				version = props.getProperty("version");
			}
		}
		catch (Exception e)
		{
			LOG.logFine("readVersion", "Cannot read {0}: {1}", POM_PROPERTIES, e.getMessage());
		}
		return version != null && !version.isEmpty() ? version : UNKNOWN;
	}

	private static long readBuildTime()
	{
		try
		{
			CodeSource source = FlexDeployVersion.class.getProtectionDomain().getCodeSource();
			URL location = source != null ? source.getLocation() : null;
			if (location != null && "file".equals(location.getProtocol()))
			{
				File file = new File(location.toURI());
				if (file.isDirectory())
					file = new File(file, CLZ_NAM.replace('.', File.separatorChar) + ".class");
				return file.lastModified();
			}
		}
		catch (Exception e)
		{
			LOG.logFine("readBuildTime", "Cannot determine build time: {0}", e.getMessage());
		}
		return 0L;
	}

	@Override
	public String toString()
	{
		return mFullVersion + " " + getBuildDateTime();
	}
}
