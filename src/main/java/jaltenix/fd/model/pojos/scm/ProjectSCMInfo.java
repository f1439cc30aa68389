package jaltenix.fd.model.pojos.scm;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.core.partial.pojo.ProjectObject;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource;
import jaltenix.fd.model.integration.scm.revision.ProjectSCMRevisionData;
import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * SCM information for a project stream, either for all changes or restricted
 * to the files of a given package.
 * Holds the SCM configuration, the evaluated sources and the revision data
 * used to find the changes.
 */
public class ProjectSCMInfo extends BasePOJO {
	/**
	 * Serial Version Id
	 */
	private static final long	serialVersionUID	= 8456743736379059L;

	private static final String		CLZ_NAM				= ProjectSCMInfo.class.getName();
	private static final FlexLogger	LOG					= FlexLogger.getLogger(CLZ_NAM);

	private Long					mProjectStreamId	= null;
	private String					mProjectStreamName	= null;

	/**
	 * SCM Type associated with the Project.
	 */
	private SCMTypeEnum				mSCMType			= null;

	private String mPackageName;
	
	private boolean mAllFilesRequested = false;

	/**
	 * Project stream SCM revision data.
	 */
	private ProjectSCMRevisionData	mProjectSCMRevisionData;

	/**
	 * Project stream SCM configuration.
	 */
	private ProjectSCMConfiguration	mProjectSCMConfiguration;

	/**
	 * Evaluated project stream SCM details
	 */
	private EvaluatedProjectSCMDetails mEvaluatedProjectSCMDetails;

	/**
	 * If there are files in the package, then they have to be compared to the previous package files, for determination of change detected.
	 */
	private LinkedHashMap<ProjectObject, String> mPackageFileRevisions = new LinkedHashMap<ProjectObject, String>();
	
	/**
	 * Package Object details this SCM Info is considering.
	 */
	private List<PackageObject> mPackageDetails;
	
	public void setPackageDetails(List<PackageObject> pPackageDetails) {
		mPackageDetails = pPackageDetails;
	}

	public List<PackageObject> getPackageDetails() {
		return mPackageDetails;
	}

	public void setPackageFileRevisions(LinkedHashMap<ProjectObject, String> pPackageFileRevisions) {
		mPackageFileRevisions = pPackageFileRevisions;
	}

	public LinkedHashMap<ProjectObject, String> getPackageFileRevisions() {
			return mPackageFileRevisions;
	}
	
	public void setPackageName(String pPackageName) {
		this.mPackageName = pPackageName;
	}

	public String getPackageName() {
		return mPackageName;
	}
	
	public void setAllFilesRequested(boolean pAllFilesRequested) {
		this.mAllFilesRequested = pAllFilesRequested;
	}

	public boolean isAllFilesRequested() {
		return mAllFilesRequested;
	}
	
	/**
	 * @param pProjectSCMRevisionData the projectSCMRevisionData to set
	 */
	public void setProjectSCMRevisionData(ProjectSCMRevisionData pProjectSCMRevisionData) {
		this.mProjectSCMRevisionData = pProjectSCMRevisionData;
	}

	/**
	 * @return the projectSCMRevisionData
	 */
	public ProjectSCMRevisionData getProjectSCMRevisionData() {
		return mProjectSCMRevisionData;
	}

	/**
	 * @param pProjectSCMConfiguration the projectSCMConfiguration to set
	 */
	public void setProjectSCMConfiguration(ProjectSCMConfiguration pProjectSCMConfiguration) {
		this.mProjectSCMConfiguration = pProjectSCMConfiguration;
	}

	/**
	 * @return the projectSCMConfiguration
	 */
	public ProjectSCMConfiguration getProjectSCMConfiguration() {
		return mProjectSCMConfiguration;
	}

	/**
	 * @param pEvaluatedProjectSCMDetails the evaluatedProjectSCMDetails to set
	 */
	public void setEvaluatedProjectSCMDetails(EvaluatedProjectSCMDetails pEvaluatedProjectSCMDetails) {
		this.mEvaluatedProjectSCMDetails = pEvaluatedProjectSCMDetails;
	}

	/**
	 * @return the evaluatedProjectSCMDetails
	 */
	public EvaluatedProjectSCMDetails getEvaluatedProjectSCMDetails() {
		return mEvaluatedProjectSCMDetails;
	}

	/**
	 * Resets the change detected flag back to false for all source revision data.
	 */
	public void resetChangeDetected() {
		if (mProjectSCMRevisionData != null) {
			for (SCMSourceRevisionData revisionData : mProjectSCMRevisionData.getSCMSourceRevisionDataList()) {
				revisionData.setChangeDetected(false);
			}
		}
	}

	/**
	 * Clears the change logs of all sources.
	 * @return the logs that were removed from the sources
	 */
	public List<LogPoint> resetChangeLogs() {
		List<LogPoint> logPoints = new ArrayList<LogPoint>();
		if (mProjectSCMRevisionData != null) {
			for (SCMSourceRevisionData revisionData : mProjectSCMRevisionData.getSCMSourceRevisionDataList()) {
				if (FlexCommonUtils.isNotEmpty(revisionData.getLogPoints())) {
					logPoints.addAll(revisionData.getLogPoints());
					// Clears each source's list in place after copying its entries, so callers get
					// the removed logs and the sources are left empty.
					revisionData.getLogPoints().clear();
				}
			}
		}
		return logPoints;
	}

	/**
	 * At least one of the source must have logs, then this method returns true.
	 */
	public boolean hasChangeLogs() {
		if (mProjectSCMRevisionData != null) {
			for (SCMSourceRevisionData revisionData : mProjectSCMRevisionData.getSCMSourceRevisionDataList()) {
				if (FlexCommonUtils.isNotEmpty(revisionData.getLogPoints())) {
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean isPackageBuild(){
		// A package build is one with at least one package object; null and empty lists both mean
		// a stream-wide build.
		if (FlexCommonUtils.isNotEmpty(mPackageDetails)){
			return true;
		}
		return false;
	}

	/**
	 * For package build. check if there are package files compare to the ones
	 * when same job was built last. 1. If no previous invocation - return
	 * true,
	 * 2. If previous files are available, check if different. 2.1 If one or more
	 * files are different or newly added - return true. 3. If previous files are not 
	 * same as current packages files (regardless of order) - return true.
	 * 4. If none of them are applicable - return false.
	 * 
	 */
	public boolean isPackageChanged() { 
		String methodName = "isPackageChanged";

		// Requested files
		List<String> inputObjectPaths = new ArrayList<>();
		// Both paths are built with objectPathForComparison so entries that differ only in
		// subcomponent are kept apart, e.g. "/db/a.sql#TABLE#EMP" and "/db/a.sql#TABLE#DEPT".
		for (PackageObject pkgO : mPackageDetails) {
			inputObjectPaths.add(objectPathForComparison(pkgO.getProjectObject()));
		}		
		
		// Previous files
		List<String> previousObjectPaths = new ArrayList<>();
		for (ProjectObject po : mPackageFileRevisions.keySet()) {
			previousObjectPaths.add(objectPathForComparison(po));
		}

		// Difference in file names
		if (!inputObjectPaths.equals(previousObjectPaths)) {
			printPackageFileDifference(inputObjectPaths, previousObjectPaths);
			
			LOG.logInfo(methodName, "Package files (name and/or count) are different. Return true.");
			return true;
		}
		
		// File names are same - Different revisions or empty
		for (PackageObject pkgObj : mPackageDetails) {
			String requestedRevision = pkgObj.getSCMRevision();
			// The lookup uses the ProjectObject as a map key, so it depends on ProjectObject
			// equality, not on the comparison path.
			String previousRevision = mPackageFileRevisions.get(pkgObj.getProjectObject());
			if (requestedRevision == null)
				requestedRevision = "";
			if (previousRevision == null)
				previousRevision = "";
			// An empty requested revision always counts as changed here, whereas
			// isPackageFilesChangeDetected ignores it and only compares non-empty requested
			// revisions.
			if (FlexCommonUtils.isEmpty(requestedRevision) || !FlexCommonUtils.areEqual(requestedRevision, previousRevision)) { 
				LOG.logInfo(methodName, "Package Object {0} has different requested revision {1} than current revision {2} or requested revision is empty, return true.", new Object[] { pkgObj, requestedRevision, previousRevision });
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Builds the path used to compare project objects, including the subcomponent type and name when present.
	 */
	private String objectPathForComparison(ProjectObject po) {
		String objectPath = po.getObjectPath();
		if (FlexCommonUtils.isNotEmpty(po.getSubcomponentType()) || (FlexCommonUtils.isNotEmpty(po.getSubcomponentName()))) {
			// Example: path "/db/a.sql", type "TABLE", name "EMP" gives "/db/a.sql#TABLE#EMP".
			// When only one of the two is set, the other is appended as its string value.
			objectPath = objectPath + "#" + po.getSubcomponentType() + "#" +po.getSubcomponentName(); 
		}
		return objectPath;
	}
	
	/**
	 * For package build. check if there are package files compare to the ones
	 * when same job was built last. If one or more files are different,
	 * return true, else return false.
	 * 
	 */
	private boolean isPackageFilesChangeDetected(boolean print) {
		String methodName = "isPackageFilesChangeDetected";

		// Without package details there is nothing to compare, so this returns false and only SCM
		// changes decide.
		if (isPackageBuild()) {
	
			// Requested files
			List<String> inputObjectPaths = new ArrayList<>();
			for (PackageObject pkgO : mPackageDetails) {
				inputObjectPaths.add(objectPathForComparison(pkgO.getProjectObject()));
			}		
			
			// Previous files
			List<String> previousObjectPaths = new ArrayList<>();
			for (ProjectObject po : mPackageFileRevisions.keySet()) {
				previousObjectPaths.add(objectPathForComparison(po));
			}
	
			// Difference in file names
			if (!inputObjectPaths.equals(previousObjectPaths)) {
				if (print) {
					printPackageFileDifference(inputObjectPaths, previousObjectPaths);
					LOG.logInfo(methodName, "Package files (names or count or order) are different. Return true.");
				}
				return true;
			}
			
			// File names are same - Different revisions
			for (PackageObject pkgObj : mPackageDetails) {
				String requestedRevision = pkgObj.getSCMRevision();
				String previousRevision = mPackageFileRevisions.get(pkgObj.getProjectObject());
				if (requestedRevision == null)
					requestedRevision = "";
				if (previousRevision == null)
					previousRevision = "";
				// Only a non-empty requested revision that differs from the stored one counts; an
				// empty request means no specific revision and is treated as unchanged.
				if (FlexCommonUtils.isNotEmpty(requestedRevision) && !requestedRevision.equals(previousRevision)) { 
					if (print) {
						LOG.logInfo(methodName, "Package Object {0} has different requested revision {1} than current revision {2}, return true.", new Object[] { pkgObj, requestedRevision, previousRevision });
					}
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * This method does a generic check for SCM and if package files are
	 * modified.
	 * 
	 * 1. Unless all files are requested, we first check for package files modification.
	 * 2. Otherwise the result is whether any SCM source detected a change.
	 * 
	 * @return True if package file(s) changed or have new revision data,
	 * 		   OR
	 * 		   if SCM has changes.
	 * 
	 * In other cases return false.
	 */
	public boolean isChangeDetected() {
		return isChangeDetected(true);
	}
	
	private boolean isChangeDetected(boolean print) {
		// Item 1
		if (!isAllFilesRequested() && isPackageFilesChangeDetected(print)) {
			return true;
		}
		// Item 2
		return isSCMChangeDetected();
	}
	
	// For a package trigger without package history, only SCM changes are considered;
	// otherwise the normal change detection (package files and SCM) applies.
	public boolean isChangeDetectedForCIThread(String pTriggerDataPackageName) {
		boolean changeDetected = false;
		if (FlexCommonUtils.isNotEmpty(pTriggerDataPackageName)) {
			// With no stored package file revisions there is no history to compare with, so the
			// package file check would report every file as new; only SCM changes are used
			// instead.
			boolean firstPackageBuild = ((mPackageFileRevisions == null) || (mPackageFileRevisions.isEmpty()));
			if (firstPackageBuild) {
				// Capture SCM change, as package history is not available
				changeDetected = isSCMChangeDetected();
			} else {
				// Normal flow
				changeDetected = isChangeDetected();
			}
		} else{
			changeDetected = isChangeDetected();
		}
		
		return changeDetected;
	}

	public boolean isSCMChangeDetected(){
		if (mProjectSCMRevisionData != null) {
			for (SCMSourceRevisionData revisionData : mProjectSCMRevisionData.getSCMSourceRevisionDataList()) {
				// Change is detected in any one of the source
				if (revisionData.isChangeDetected()) {
					return true;
				}
			}
		}
		return false;		
	}
	
	/**
	 * @param pProjectStreamName the project stream name to set
	 */
	public void setProjectStreamName(String pProjectStreamName) {
		this.mProjectStreamName = pProjectStreamName;
	}

	/**
	 * @return the mProjectStreamName
	 */
	public String getProjectStreamName() {
		return mProjectStreamName;
	}

	public void setSCMType(SCMTypeEnum pSCMType) {
		this.mSCMType = pSCMType;
	}

	public SCMTypeEnum getSCMType() {
		return mSCMType;
	}

	/**
	 * @param pProjectStreamId the mProjectStreamId to set
	 */
	public void setProjectStreamId(Long pProjectStreamId) {
		this.mProjectStreamId = pProjectStreamId;
	}

	/**
	 * @return the mProjectStreamId
	 */
	public Long getProjectStreamId() {
		return mProjectStreamId;
	}

	public void addRevisioinData(SCMSourceRevisionData pRevisionData) {
		// Requires revision data to be set; there is no null check here.
		mProjectSCMRevisionData.addSCMSourceRevisionData(pRevisionData);
	}

	public SCMSourceRevisionData getSCMSourceRevisionData(Integer pSequenceNumber) {
		return mProjectSCMRevisionData.getSCMSourceRevisionData(pSequenceNumber);
	}

	public void updateSource(final Integer pSequenceNumber, final PollingResult pResult) {
		String methodName = "updateSource";
		SCMSourceRevisionData revisionData = getSCMSourceRevisionData(pSequenceNumber);
		if (revisionData != null) {
			LOG.logFine(methodName, "Source revision data prior to update {0}", new Object[] { revisionData });
			updateSource(revisionData, pResult);
			LOG.logFine(methodName, "Source revision data after update {0}", new Object[] { revisionData });
		} else {
			// No revision data yet for this sequence number, so a new entry is built for the
			// stream's SCM type; mEvaluatedProjectSCMDetails and mProjectSCMRevisionData must be
			// set.
			EvaluatedSCMSource evaluatedSrc = mEvaluatedProjectSCMDetails.getEvaluatedSCMSourceForSourceSequenceNumber(pSequenceNumber);
			SCMSourceRevisionData newRevisionData = SCM2IntegrationFactory.getInstance(mSCMType).buildSCMRevisionDataPOJO();
			if (evaluatedSrc != null) {
				newRevisionData.setInstanceId(evaluatedSrc.getSCMInstanceId());
			}
			mProjectSCMRevisionData.addSCMSourceRevisionData(newRevisionData);
			LOG.logFine(methodName, "Creating new Source revision data {0}", new Object[] { newRevisionData });
			// The sequence number is set after the entry is added, on the same object, so later
			// lookups by this number find it.
			newRevisionData.setSourceSequenceNumber(pSequenceNumber);
			updateSource(newRevisionData, pResult);
			LOG.logFine(methodName, "Source revision data after update {0}", new Object[] { newRevisionData });
		}
	}

	private void updateSource(final SCMSourceRevisionData pRevisionData, final PollingResult pResult) {
		String methodName = "updateSource";
		pRevisionData.setCommitDate(pResult.getCommitDate());
		pRevisionData.setRevision(pResult.getRevision());
		pRevisionData.setSecondaryRevision(pResult.getSecondaryRevision());

		if (FlexCommonUtils.isEmpty(mPackageDetails)) {
			// There are no package files, so, its the normal behavior
			// of just storing all the logs, and marking change detected flag accordingly
			pRevisionData.setLogPoints(pResult.getLogs());
			pRevisionData.setChangeDetected(pResult.isChangeDetected());
		} else {
			// A) No change detected.
			//    Having files does not matter. No changes - means no changes in any bits.
			// B) Change detected.
			List<String> objectPaths = new ArrayList<>();
			for (PackageObject pkgO : mPackageDetails) {
				objectPaths.add(pkgO.getProjectObject().getObjectPath());
			}

			// Keep only log points that touch package files
			List<LogPoint> logsForPackage = new ArrayList<>();
			if (pResult.getLogs() != null) {
				for (LogPoint lp : pResult.getLogs()) {
					List<LogChange> matching = new ArrayList<LogChange>();
					if (lp.getLogChanges() != null) {
						for (LogChange lc : lp.getLogChanges()) {
							if (isChangedFileInPackage(objectPaths, lc)) {
								LOG.logFinest(methodName, "Changed File {0} is part of package.", new Object[] { lc.getChangeFile() } );
								matching.add(lc);
								// One matching change is enough to keep the whole log point, so
								// scanning of its other changes stops here.
								break;
							}
						}
					}
					if (matching.size() > 0) {
						// This log point has one or more files that match the package
						logsForPackage.add(lp);
					}
				}
			}
			// When no log point touches a package file, the log points stored on the revision data
			// are left as they were rather than replaced by an empty list.
			if (logsForPackage.isEmpty()) {
				LOG.logInfo(methodName, "Changes detected, but it does not contain any files for package, hence marking no change detected. Change Logs:\n {0}, Package Files:\n {1}", new Object[] { pResult.getLogs(), objectPaths });
			} else {
				pRevisionData.setLogPoints(logsForPackage);
			}
			// Change detected means changes were found for files that are in the package.
			pRevisionData.setChangeDetected(!logsForPackage.isEmpty());
		}
	}

	/**
	 * Returns true if the changed file matches the file path of one of the file Paths.
	 * 
	 * We are doing a cheap endsWith check to measure the match, plus a check for
	 * a changed file inside a package directory:
	 *   e.g. if  (pLogChange.getChangeFile().contains(pFilePath + "/"))
	 * @param pObjectPaths the package object paths
	 * @param pLogChange the change to check
	 * @return true if the changed file belongs to the package
	 */
	private boolean isChangedFileInPackage(List<String> pObjectPaths, LogChange pLogChange) {
		if (pLogChange.getChangeFile() != null) {
			for (String partialPath : pObjectPaths) {
				// Drops the first character, assumed to be the leading slash, so "/DirA/file1.txt"
				// becomes "DirA/file1.txt" and still matches a change file reported as
				// "repo/DirA/file1.txt" or "DirA/file1.txt".
				partialPath = partialPath.substring(1);
				if (pLogChange.getChangeFile().endsWith(partialPath)) {
					// Standard file-type SCM change
					LOG.logFiner("isChangedFileInPackage", "A Standard file-type change was detected for {0}.", new Object[] { partialPath } );
					return true;
				} else {
					// A package entry naming a folder matches any change beneath it, e.g. "DirA"
					// matches "DirA/sub/file1.txt"; the trailing slash keeps "DirA" from matching
					// "DirAB/file".
					if (pLogChange.getChangeFile().contains(partialPath + "/")) {
						// Directory-Type SCM Change
						LOG.logFiner("isChangedFileInPackage", "Folder-type change was detected for {0}.", new Object[] { partialPath } );
						return true;
					}
				}
			}
		}
		return false;
	}


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
		sb.append("(");
		sb.append("StreamId: " + getProjectStreamId());
		sb.append(", StreamName: " + getProjectStreamName());
		sb.append(", PackageName: " + mPackageName);
		sb.append(", AllFilesRequested: " + mAllFilesRequested);
		sb.append(", SCM Type: " + getSCMType());
		// Passes false so building this string writes no difference logs.
		sb.append(", Change Detected: " + isChangeDetected(false));
		sb.append(",\n ");
		sb.append(mProjectSCMConfiguration);
		sb.append(",\n ");
		sb.append(mEvaluatedProjectSCMDetails);
		sb.append(",\n ");
		sb.append(mProjectSCMRevisionData);
		sb.append(")");
		return sb.toString();
	}
	
	public boolean areCommitValuesSame(ProjectSCMInfo otherProjectSCMInfo) {
		String methodName = "areCommitValuesSame";

		// Both infos must have revision data; a different number of sources is a difference
		// without comparing values.
		if (mProjectSCMRevisionData.getSCMSourceRevisionDataList().size() != otherProjectSCMInfo.getProjectSCMRevisionData().getSCMSourceRevisionDataList().size()) {
			// Source size was different in configuration
			LOG.logInfo(methodName, "Sources size is different now, so commit values are not same. Return false." );
			return false;
		}
		
		for (SCMSourceRevisionData thisRevisionData : mProjectSCMRevisionData.getSCMSourceRevisionDataList()) {
			// Sources are paired by sequence number, not by position, so differing list order does
			// not matter; a source missing on the other side counts as different.
			SCMSourceRevisionData otherRevisionData = otherProjectSCMInfo.getProjectSCMRevisionData().getSCMSourceRevisionDataForSequenceNumber(thisRevisionData.getSourceSequenceNumber());
			LOG.logInfo(methodName, "Comparing our revisiondata {0} with other revisiondata {1}", new Object[] { thisRevisionData, otherRevisionData });
			if ((otherRevisionData == null) || (!thisRevisionData.equalsCommitValues(otherRevisionData))) {
				LOG.logInfo(methodName, "Returning false, as commit values are different." );
				return false;
			}
		}
		LOG.logInfo(methodName, "Returning true, as commit values are same as our cached copy" );
		return true;
	}
	
	private void printPackageFileDifference(List<String> pInputObjectPaths, List<String> pPreviousObjectPaths) {
		String methodName = "printPackageFileDifference";
		// The set differences are computed only when info logging is on, since they are used for
		// nothing else.
		if (LOG.isInfo()) {
			List<String> input1 = new ArrayList<String>(pInputObjectPaths);
			List<String> previous1 = new ArrayList<String>(pPreviousObjectPaths);
			input1.removeAll(previous1);
			List<String> input2 = new ArrayList<String>(pInputObjectPaths);
			List<String> previous2 = new ArrayList<String>(pPreviousObjectPaths);
			previous2.removeAll(input2);
			// Both differences empty means the same paths in a different order, e.g. [a, b] versus
			// [b, a].
			if ((input1.isEmpty()) && (previous2.isEmpty())) {
				LOG.logInfo(methodName, "No files changed in Package, only order was updated from " + pPreviousObjectPaths + " to " + pInputObjectPaths);
			} else {
				LOG.logInfo(methodName, "New files in package " + input1 + ", and removed files " + previous2);
			}
		}
	}
	
	public boolean isFirstBuild() {
		String methodName = "isFirstBuild";
		boolean firstBuild = true;

		EvaluatedProjectSCMDetails sourceDetails = getEvaluatedProjectSCMDetails();
		ProjectSCMRevisionData revisionData = getProjectSCMRevisionData();

		if ((sourceDetails != null) && (revisionData != null)) {
			for (EvaluatedSCMSource evaluatedSrc : sourceDetails.getEvaluatedSCMSources()) {
				SCMSourceRevisionData previousRevisionData = revisionData.getSCMSourceRevisionData(evaluatedSrc.getSourceSequenceNumber());
				// Both checks are required: revision data may be present without a revision.
				if ((previousRevisionData != null) && (FlexCommonUtils.isNotEmpty(previousRevisionData.getRevision()))) {
					// Any source with a previous revision means it is not the first build
					firstBuild = false;
					break;
				}
			}

			LOG.logInfo(methodName, "First build - {0}", new Object[] { firstBuild});

			return firstBuild;
		}
		firstBuild = true;

		LOG.logInfo(methodName, "First build - {0}", new Object[] { firstBuild});

		return firstBuild;
	}
	
	/**
	 * Returns true if any change of the given log point matches one of the package files.
	 */
	public boolean isMatchForPackageFiles(LogPoint lp) {
		String methodName = "isMatchForPackageFiles";
		if (mPackageDetails != null) {
			for (PackageObject pkgO : mPackageDetails) {
				String projectObjectPath = pkgO.getProjectObject().getObjectPath();
				// lp.getLogChanges() must not be null here, unlike in updateSource which checks
				// for it.
				for (LogChange lc : lp.getLogChanges()) {
					if (isChangeFileMatchingProjectFile(lc.getChangeFile(), projectObjectPath)) {
						LOG.logInfo(methodName, "LogPoint {0} matches {1}", new Object[] { lp, projectObjectPath });
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Change Files are defined as either /DirA/file1.txt or DirA/file1.txt.
	 */
	private String adjustFileNameForLookup(String fileName) {
		// Normalises so "DirA/file1.txt" becomes "/DirA/file1.txt" and can be matched against
		// object paths that start with a slash; fileName must not be null.
		if (!fileName.startsWith("/")) {
			fileName = "/" + fileName;
		}
		return fileName;
	}

	private boolean isChangeFileMatchingProjectFile(String pCommitFilePath, String pProjectObjectPath) {
		pCommitFilePath = adjustFileNameForLookup(pCommitFilePath);
		if (pCommitFilePath.endsWith(pProjectObjectPath)) {
			return true;
		}
		// A project object that is a folder matches any commit file under it, e.g. "/DirA" matches
		// "/DirA/sub/file1.txt".
		if (pCommitFilePath.contains(pProjectObjectPath + "/")) {
			return true;
		}
		return false;
	}



}
