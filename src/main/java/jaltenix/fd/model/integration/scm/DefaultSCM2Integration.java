/*
 * Supplies an integration that does no SCM work: each capability flag returns false, most lookups
 * return null, an empty list or an empty string, and polling always reports a change.
 * SCM2IntegrationFactory registers this instance under the NONE type and also returns it for any
 * type with no registered integration, including a null type. Because getChangeLogs yields no log
 * points, CaptureFirstBuildCommits run against this integration captures no revisions and no
 * package-matched log.
 */
package jaltenix.fd.model.integration.scm;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.integration.scm.def.SCMSourceDefinition;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource;
import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * a default dummy implementation of the {@link SCM2Integration} implementation
 */
public class DefaultSCM2Integration extends SCM2Integration {

	@Override
	public SCMSourceRevisionData buildSCMRevisionDataPOJO() {
		return new SCMSourceRevisionData();
	}

	@Override
	public SCMTypeEnum getSCMType() {
		// return the special NONE SCM type
		return SCMTypeEnum.NONE;
	}

	@Override
	public boolean isPollingSupported() {
		return false;
	}

	@Override
	public boolean isProjectLevelConfigurationSupported() {
		return false;
	}

	@Override
	public SCMSourceDefinition getSCMSourceDefinition() {
		// no defintions here
		return null;
	}

	@Override
	public boolean isTestConnectionSupported() {
		return false;
	}

	@Override
	public String testConnection(Map<String, Object> pProperties) {
		return null;
	}

	@Override
	public String getMetaDataDirectoryName() {
		return null;
	}

	@Override
	public EvaluatedProjectSCMDetails evaluateProjectSCMSources(
			ProjectSCMConfiguration pProjectSCMConfiguration, ProjectDBRow pProjectRow, ProjectStreamDBRow pStreamRow, String pProjectVersion) {
		return null;
	}

	/**
	 * An empty string rather than null is returned here, unlike the other lookups in this class.
	 */
	@Override
	public String deriveRepositoryURL(Map<String, Object> pInstanceProperties) {
		return "";
	}

	@Override
	protected PollingResult pollSourceForChanges(EvaluatedSCMSource pEvaluatedSrc, SCMSourceRevisionData  pPreviousRevisionData)
		throws FlexCheckedException {

		// A fresh result is built on each poll and flagged as changed whatever the previous
		// revision data holds, so every source polled through this path counts as changed.
		PollingResult result = new PollingResult();

		// always indicate change
		result.setChangeDetected();
		
		return result;
	}

	@Override
	public Map<String, String> checkoutSCMRepositoryFiles(String pProjectType, EvaluatedProjectSCMDetails pDetails, Map<String, String> pRevisionDetails, String pCheckoutPath, Boolean pAllFilesRequested) throws FlexCheckedException {
		// No files are checked out; the caller's own map is handed back, not a copy, so edits to
		// the result also change the map that was passed in.
		return pRevisionDetails;
	}

	@Override
	public boolean isSCMRepositoryFileRevisionSearchSupported() {
		return false;
	}

	@Override
	public List<Revision> getSCMFileRevisions(EvaluatedProjectSCMDetails pDetails,
			String pFilePath, int pMaxNumberOfRevisions)
			throws FlexCheckedException {
		// The shared empty list from Collections is immutable, so callers cannot add revisions to
		// it; the path and the revision limit are not used.
		return Collections.emptyList();
	}

	@Override
	public List<LogPoint> getChangeLogs(EvaluatedProjectSCMDetails pDetails, int pMaxNumberOfRevisions) throws FlexCheckedException {
		// Also immutable; with no log points here, first-build capture finds nothing to match
		// against the source revisions.
		return Collections.emptyList();
	}

	@Override
	public boolean isCheckoutSCMRepositoryFilesSupported() {
		return false;
	}

	@Override
	public String getDisplayName() {
		return "SCM";
	}

	@Override
	public File findLocalRepositoryFile(EvaluatedProjectSCMDetails pDetails,String pObjectPath) {
		return null;
	}

	@Override
	public List<String> getQuickStartConfigKeys() {
		// A new mutable list is built on each call, unlike the shared empty lists returned
		// elsewhere, so callers may add keys to it.
		List<String> keys = new ArrayList<String>();
		
		return keys;
	}

	@Override
	public List<String> getRequiredInstanceProperties() {
        return Collections.emptyList();
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public ProjectSCMConfiguration parseXMLConfiguration(
			String pXMLConfiguration, List<InstanceDetails> pSCMInstances) {
		return null;
	}

}
