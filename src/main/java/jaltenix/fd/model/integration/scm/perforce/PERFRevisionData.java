package jaltenix.fd.model.integration.scm.perforce;

import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * Class used to capture information linked to the Perforce Changelist and create a corresponding revision pojo to track
 * the integration status.
 */
public class PERFRevisionData extends SCMSourceRevisionData
{
	private static final long serialVersionUID = 7300446865024255737L;
	
	public PERFRevisionData()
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
		
		// Remove the leading //
		String path = ((String) getAdditionalInfo().get("DEPOT")).substring(2);
		if (FlexCommonUtils.isNotEmpty(path))
		{
			// Exactly one slash joins the URL and the path, e.g. "ssl:host:1666" and "depot/a"
			// give "ssl:host:1666/depot/a". With an empty URL the result starts with "/".
			if (s.endsWith("/"))
			{
				s += path;
			}
			else
			{
				// Add the path separator to the repository if necessary
				s += ("/" + path);
			}
		}

		return s;
	} // End getSourceLocationIdentifier();
} // End class....
