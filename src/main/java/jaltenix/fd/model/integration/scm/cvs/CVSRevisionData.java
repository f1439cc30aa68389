package jaltenix.fd.model.integration.scm.cvs;

import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.cvs.CVSService;

import java.util.Date;

/**
 * POJO that represents the revision details for a CVS location.
 */
public class CVSRevisionData extends SCMSourceRevisionData {

	/**
	 * Default Constructor
	 */
	public CVSRevisionData() {


	}

	//
	// Methods redefined from SCMSourceRevisionData
	//

	@Override
	protected java.util.Date toJavaUtilCommitDate(String pString) {

		// Date parsing and formatting both go through CVSService, so this class and the service
		// share one date format.
		CVSService service = new CVSService();
		return service.fromDateString(pString);
	}

	@Override
	protected String toStringCommitDate(java.util.Date pDate) {

		CVSService service = new CVSService();
		return service.toDateString(pDate);
	}

	//
	// Methods Implemented from POJO
	//

	@Override
	public String getSourceLocationIdentifier() {

		// A null or empty repository URL becomes "", so callers never get null as the identifier.
		String s = this.getRepositoryUrl();
		if (FlexCommonUtils.isEmpty(s)) {
			s = "";
		}
		return s;
	}

	private static final long serialVersionUID = 1L;

}
