package jaltenix.fd.model.integration.scm.pvcs;

import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * Class used to capture information linked to the PVCS Changelist and create a corresponding revision pojo to track
 * the integration status.
 * 
 */
public class PVCSRevisionData extends SCMSourceRevisionData
{
	private static final long serialVersionUID = 11714062314504093L;

	public PVCSRevisionData()
	{
		super();
	}

	@Override
	public String getSourceLocationIdentifier()
	{
		String s = getRepositoryUrl();
		
		if (FlexCommonUtils.isEmpty(s))
		{
			s = "";
		}
		
		// The project path is appended directly with no separator, so the URL or the path must
		// carry its own slash.
		String path = (String) getAdditionalInfo().get("PROJECT_PATH");
		if (FlexCommonUtils.isNotEmpty(path))
		{
			s += path;
		}

		return s;
	} // End getSourceLocationIdentifier();
} // End class...
