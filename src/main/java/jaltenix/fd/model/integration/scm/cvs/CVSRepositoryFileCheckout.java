package jaltenix.fd.model.integration.scm.cvs;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.cvs.CVSService;
import jaltenix.ffi.scm.cvs.pojos.CVSBranch;
import jaltenix.ffi.scm.cvs.pojos.CVSModule;
import jaltenix.ffi.scm.cvs.pojos.CVSRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Represents a check out of a single file from a CVS repository.
 */
public class CVSRepositoryFileCheckout {

	private static final String CLZ_NAM = CVSRepositoryFileCheckout.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Constructor.
	 */
	public CVSRepositoryFileCheckout(Map<String, String> finalRevisions) {

		// The map is shared with the caller and written to after each checkout, so the caller sees
		// every revision this object fetched.
		mRevisions = finalRevisions;
	}

	/**
	 * @param pRepositoryDetails The mRepositoryDetails to set.
	 */
	public void setRepositoryDetails(CVSRepository pRepositoryDetails) {

		mRepositoryDetails = pRepositoryDetails;

	}

	/**
	 * @param pBranch The mBranch to set.
	 */
	public void setBranch(String pBranch) {

		mBranch = pBranch;
	}

	/**
	 * @param pFilePath The mFilePath to set.
	 */
	public void setFilePath(String pFilePath) {

		mFilePath = pFilePath;
	}

	/**
	 * @param pFilePathInRepository The mFilePathInRepository to set.
	 */
	public void setFilePathInRepository(String pFilePathInRepository) {

		mFilePathInRepository = pFilePathInRepository;
	}

	/**
	 * @param pRevision The mRevision to set.
	 */
	public void setRevision(String pRevision) {

		mRevision = pRevision;
	}

	/**
	 * @param pExportPath The mExportPath to set.
	 */
	public void setExportPath(File pExportPath) {

		mExportPath = pExportPath;
	}

	/**
	 * Perform the check out.
	 * 
	 * @throws FlexCheckedException
	 */
	public void checkout() throws FlexCheckedException {

		String methodName = "checkout";
		LOG.logFinestEntering(methodName);

		CVSService service = new CVSService();

		// Module path must be relative to the repository
		if (mFilePathInRepository.startsWith("/")) {
			mFilePathInRepository = mFilePathInRepository.substring(1);
		}

		// An empty revision is resolved to the branch's latest before checkout, so the revision
		// logged and recorded is always a concrete one.
		if (FlexCommonUtils.isEmpty(mRevision)) {
			mRevision = service.getLatestRevision(mRepositoryDetails, new CVSModule(mFilePathInRepository), new CVSBranch(
					this.mBranch));
		}

		List<CVSModule> module = new ArrayList<CVSModule>();
		module.add(new CVSModule(mFilePathInRepository));

		// The stripped repository path is used here, but the map is keyed by the unchanged
		// mFilePath.
		service.checkout(mRepositoryDetails, module, mExportPath, new CVSBranch(mBranch), null, mRevision);

		LOG.logFine(methodName, "Checkout complete for file {0} and revision {1}", new Object[] { mFilePath, mRevision });

		// A later checkout of the same file path overwrites the earlier entry.
		mRevisions.put(mFilePath, mRevision);

		LOG.logFinestExiting(methodName);
	}

	/**
	 * @return Returns the file path to the checked out revision.
	 */
	public File getExportPath() {

		return mExportPath;
	}

	/**
	 * Checked out revisions, keyed by file path.
	 */
	private Map<String, String> mRevisions;

	/**
	 * Store the repository url with user and password.
	 */
	private CVSRepository mRepositoryDetails;

	/**
	 * Store the file path to checkout.
	 */
	private String mFilePath;

	/**
	 * Store the file path to checkout in relation to the repository.
	 */
	private String mFilePathInRepository;

	/**
	 * Store the revision to check out. Can be null, in which case set it to latest.
	 */
	private String mRevision;

	/**
	 * Store where to store after checkout.
	 */
	private File mExportPath;

	/**
	 * Store the branch from which to check out.
	 */
	private String mBranch;
}
