/*
 * Reads the PVCS connection settings from a properties map by fixed keys and exposes them
 * read-only. toString masks the password so the object can go into log and exception messages, as
 * the repository classes use it.
 */
package jaltenix.fd.model.integration.scm.pvcs;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Map;

/**
 * PVCS Configuration Properties
 *
 */
public class PVCSProperties
{
	private String projectDatabase;
	private String user;
	private String password;
	private String pcliPath;

	/**
	 * Each value is cast to String, so a non-String entry throws ClassCastException. A missing key
	 * leaves its field null.
	 */
	public PVCSProperties(Map pProperties)
	{
		this.projectDatabase = (String) pProperties.get("FDPVCS_PROJECT_DATABASE");
		this.user = (String) pProperties.get("FDPVCS_USER");
		this.password = (String) pProperties.get("FDPVCS_PASSWORD");
		this.pcliPath = (String) pProperties.get("FDPVCS_PCLI_EXE");
	}

	public String getProjectDatabase()
	{
		return projectDatabase;
	}

	public String getUser()
	{
		return user;
	}

	public String getPassword()
	{
		return password;
	}

	/**
	 * Fully qualified path to PCLI executable.
	 * @return
	 */
	public String getPCLIPath()
	{
		return pcliPath;
	}

	@Override
	public String toString()
	{
		String message = null;
		// The PCLI path is only included when it is set.
		if (FlexCommonUtils.isNotEmpty(pcliPath))
		{
			message = String.format("ProjectDatabase: %s, User: %s, Password: *****, PCLIExePath: %s", projectDatabase, user, pcliPath);
		}
		else
		{
			message = String.format("ProjectDatabase: %s, User: %s, Password: *****", projectDatabase, user);
		}

		return message;
	}

} // End class
