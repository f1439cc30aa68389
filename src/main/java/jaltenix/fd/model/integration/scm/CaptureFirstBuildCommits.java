package jaltenix.fd.model.integration.scm;

import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.fd.model.pojos.scm.ProjectSCMInfo;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.pojos.LogPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * manages processing of project SCM for first build
 */
class CaptureFirstBuildCommits {
	/**
	 * Logger name, so log lines from this class can be filtered by the class name.
	 */
	private static final String CLZ_NAM = CaptureFirstBuildCommits.class.getName();

	// C L A S S  A T T R I B U T E S
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	// C L A S S  M E M B E R S
	/** the full list of SCM information for project */
	private ProjectSCMInfo mProjectSCMInfo;
	/**
	 * Source of change logs and per-source evaluated SCM details; used only while processing
	 * sources.
	 */
	private SCM2Integration mIntegration;
	/** keep a list of already captured revisions to prevent duplicates */
	private List<String> mDuplicateCheck = new ArrayList<String>();
	// all possibles points captured per source
	/** captured logs per source, Map Key is source id and value is collection of log points */
	private Map<Integer, List<LogPoint>> mRevisionLogs = new HashMap<Integer, List<LogPoint>>();
	// captured package
	/** package matched log per source, map key is source id and value is a log points that captured package/file */
	private Map<Integer, LogPoint> mPackageMatchedLog = new HashMap<Integer, LogPoint>();

	//
	// C O N S T R U C T O R S
	//

	/**
	 * Constructor
	 * @param pProjectSCMInfo Project SCM information
	 * @param pIntegration SCM integration used to read change logs
	 */
	CaptureFirstBuildCommits(ProjectSCMInfo pProjectSCMInfo, SCM2Integration pIntegration) {
		mProjectSCMInfo = pProjectSCMInfo;
		mIntegration = pIntegration;
	}

	//
	// P R I V A T E  M E T H O D S
	//

	/**
	 * Check if log point object is already captured before
	 * @param lp log point to check
	 * @return true if log point is already captured before, false otherwise
	 */
	private boolean isRevisionAlreadyAdded(LogPoint lp) {
		// Duplicates are judged by full revision across all sources, so a revision already taken
		// for one source is never taken again for another.
		return mDuplicateCheck.contains(lp.getFullRevision());
	}

	/**
	 * Capture a non-duplicated elligible revision data
	 * @param pSourceNumber source number for revision object
	 * @param lp the log point to register
	 */
	private void captureRevisionLog(Integer pSourceNumber, LogPoint lp) {
		String methodName = "captureRevisionLog";
		// The same revision can appear in the history of several sources; only its first
		// occurrence is recorded.
		if(!isRevisionAlreadyAdded(lp)) {
			LOG.logInfo(methodName, "Captured {0} for source {1}", new Object[]{lp, pSourceNumber});
			
			// find the revision array
			List<LogPoint> logs = mRevisionLogs.get(pSourceNumber);
			// Lists are created lazily, so a source with no matching revision has no map entry at
			// all.
			if(logs == null) {
				logs = new ArrayList<LogPoint>();
				mRevisionLogs.put(pSourceNumber, logs);
			}

			logs.add(lp);
			// Recorded only after the add, keeping the duplicate list and the captured logs in
			// step.
			mDuplicateCheck.add(lp.getFullRevision());
		}
	}

	/**
	 * Capture a non-duplicated after capture revision entry
	 * @param pSourceNumber source number for revision object
	 * @param lp the log point to register
	 */
	private void capturePackageMatchedLog(Integer pSourceNumber, LogPoint lp) {
		String methodName = "capturePackageMatchedLog";
		// A revision already captured as a matching revision is not captured again as a package
		// match, so that source keeps no package entry.
		if(!isRevisionAlreadyAdded(lp)) {
			LOG.logInfo(methodName, "Captured {0} for source {1}", new Object[]{lp, pSourceNumber});

			// add to the entry but also add to the mDuplicateCheck so that its not added twice
			mPackageMatchedLog.put(pSourceNumber, lp);
			
			mDuplicateCheck.add(lp.getFullRevision());
		}
	}
	
	/**
	 * Process the Project SCM data for the very first build and identify the sources that have change logs
	 */
	void processForFirstBuild() throws FlexCheckedException {
		// Runs only once per first build; it changes the revision data objects in place.
		String methodName = "processForFirstBuild";
		LOG.logInfo(methodName, "First build for Project {0}, initialize change logs.", new Object[]{mProjectSCMInfo});
		
		// only when complete data is provided
		if(mProjectSCMInfo.getProjectSCMRevisionData() != null && mProjectSCMInfo.getEvaluatedProjectSCMDetails() != null) {
			/* algorithm:
				- mark all sources for change
				- check if any of the source has change logs, then do nothing 
				- process all sources, accumulate all matching revisions, also capture package if found
				- assign either package, or all captured revisions as logpoints of the first source in list
			*/
			boolean changeLogsAlreadyPresent = false;
			// Every source is marked changed before any log check, so even when logs are already
			// present all sources still count as changed.
			for(SCMSourceRevisionData revData : mProjectSCMInfo.getProjectSCMRevisionData().getSCMSourceRevisionDataList()) {
				LOG.logInfo(methodName, "Mark change detected for first build for source {0}.", new Object[]{revData.getSourceSequenceNumber()});
				revData.setChangeDetected(true);
				
				// at the same time check if change logs already present in data..
				if(FlexCommonUtils.isNotEmpty(revData.getLogPoints())) {
					changeLogsAlreadyPresent = true;
					LOG.logInfo(methodName, "Change logs already present for source {0}.", new Object[]{revData.getSourceSequenceNumber()});
				}
			}
			
			// If any one source already carries log points, no source is processed, not even those
			// with empty logs.
			if(!changeLogsAlreadyPresent) {
				// process each source if the logs have not been provided
				for(SCMSourceRevisionData revData : mProjectSCMInfo.getProjectSCMRevisionData().getSCMSourceRevisionDataList()) {
					// Always true here, because log points on any source would have stopped
					// processing above.
					if(FlexCommonUtils.isEmpty(revData.getLogPoints())) {
						processSingleSource(revData);
					}
				}
				
				// assign the default source as first source in list
				if(FlexCommonUtils.isNotEmpty(mProjectSCMInfo.getProjectSCMRevisionData().getSCMSourceRevisionDataList())) {
					// All captured log points from every source are put on the first source,
					// whatever source they came from.
					SCMSourceRevisionData revData = mProjectSCMInfo.getProjectSCMRevisionData().getSCMSourceRevisionDataList().get(0);
					// now create the log point array and place against default
					if(mPackageMatchedLog.size() > 0) {
						revData.setLogPoints(new ArrayList<LogPoint>(mPackageMatchedLog.values()));
					} else {
						// now process the revisions array and place as arraylist in data object
						List<LogPoint> revLogs = new ArrayList<LogPoint>();
						// The order of sources follows the HashMap, so the combined list order is
						// not guaranteed to follow source order.
						for(Map.Entry<Integer, List<LogPoint>> entry : mRevisionLogs.entrySet()) {
							revLogs.addAll(entry.getValue());
						}
						revData.setLogPoints(revLogs);
					}
				}
			}
		}
	}
	
	/**
	 * Process the provided source information and establish revision change points
	 * @param revData the source revision object
	 * @throws FlexCheckedException
	 */
	private void processSingleSource(SCMSourceRevisionData revData) throws FlexCheckedException {
		// Derives the log points for one source by matching its recorded revisions against the
		// latest change log history.
		String methodName = "processSingleSource";
		LOG.logInfo(methodName, "Derive commit logs for source {0}", new Object[]{revData.getSourceSequenceNumber()});
		
		boolean packageFileMatched = false;

		// validate we have either of primary/secondary revision
		String capturedRevision = revData.getSecondaryRevision(); 
		// The secondary revision wins when present; the primary revision is only a fallback.
		if(FlexCommonUtils.isEmpty(capturedRevision)) {
			capturedRevision = revData.getRevision();
		}
		
		// A value may list several revisions, for example "a1,b2" gives two revisions to match.
		List<String> revisions = FlexCommonUtils.splitByComma(capturedRevision);
		if(FlexCommonUtils.isNotEmpty(revisions)) {
			EvaluatedProjectSCMDetails scmDetails = mIntegration._evaluatedSCMDetailsForSingleSource(mProjectSCMInfo.getEvaluatedProjectSCMDetails(), revData.getSourceSequenceNumber());
			
			// grab up to 500 of the latest change logs
			List<LogPoint> revisionHistory = (scmDetails != null ? mIntegration.getChangeLogs(scmDetails, 500) : null);
			if(revisionHistory != null) {
				for(LogPoint lp : revisionHistory) {
					// only log points with a full revision are considered
					if(lp.getFullRevision() != null) {
						// A log point can both match a revision and be the package match;
						// whichever is seen first takes it because of the duplicate check.
						if(revisions.contains(lp.getFullRevision())) {
						captureRevisionLog(revData.getSourceSequenceNumber(), lp);
						}
						// capture the first log point matching the package files
						if(!packageFileMatched 
						   && !mProjectSCMInfo.isAllFilesRequested()
						   && mProjectSCMInfo.isPackageBuild()
						   && mProjectSCMInfo.isMatchForPackageFiles(lp)) {
							// Set before the capture call, so later points are skipped even when
							// this one was rejected as a duplicate.
							packageFileMatched = true;
							capturePackageMatchedLog(revData.getSourceSequenceNumber(), lp);
						}
					}
				}
			}
		}
	}
}
