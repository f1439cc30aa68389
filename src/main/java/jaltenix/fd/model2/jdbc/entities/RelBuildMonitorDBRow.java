/*
 * Maps release build-monitor rows to and from data objects and adds create-time and insert-time
 * behaviour. On create, the row takes its id from ARA_EXECUTION_SEQ and forces the
 * request-all-files column to N, and the public setter for that column is made a no-op. Before an
 * insert that has a release definition id, a ReleaseBuildMonitorTracker is registered on the
 * transaction. A yes/no validator guards the request-all-files column.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseBuildMonitorTracker;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.RelBuildMonitorGenDBRow;
import jaltenix.fd.model2.pojo.RelBuildMonitorDataObject;
import jaltenix.fd.model2.pojo.ReleaseProjectDefinition;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

public class RelBuildMonitorDBRow extends RelBuildMonitorGenDBRow {

	private static final String CLZ_NAM = RelBuildMonitorDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private static final long serialVersionUID = -7651420371054815422L;

	@Override
	public RelBuildMonitorDataObject toDataObject() {
		RelBuildMonitorDataObject dobj = new RelBuildMonitorDataObject();
		// The outgoing object includes the generated id and the created/updated audit fields, none
		// of which fromDataObject writes back.
		dobj.setRelBuildMonitorId(getRelBuildMonitorId());
		dobj.setPackageName(getPackageName());
		dobj.setProjectId(getProjectId());
		dobj.setProjectStreamId(getProjectStreamId());
		dobj.setProjectVersionId(getProjectVersionId());
		dobj.setRelDefinitionId(getRelDefinitionId());
		dobj.setRelSnapshotId(getRelSnapshotId());
		dobj.setWorkflowRequestId(getWorkflowRequestId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(RelBuildMonitorDataObject dobj) {
		// The id, audit fields and request-all-files are never taken from the data object.
		setPackageName(dobj.getPackageName());
		setProjectId(dobj.getProjectId());
		setProjectStreamId(dobj.getProjectStreamId());
		setProjectVersionId(dobj.getProjectVersionId());
		setRelDefinitionId(dobj.getRelDefinitionId());
		setRelSnapshotId(dobj.getRelSnapshotId());
		setWorkflowRequestId(dobj.getWorkflowRequestId());
		// A null version number leaves the row's current version in place instead of clearing it.
		if (dobj.getVersionNumber() != null) setVersionNumber(dobj.getVersionNumber());
	}

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
	{
		super._initializeCalledFromCreate(pTxn);
		setRelBuildMonitorId(_nextSequenceNumber("ARA_EXECUTION_SEQ"));
		// This calls the superclass setter directly, because this class's own setRequestAllFiles
		// discards its argument.
		super.setRequestAllFiles("N");
	}

	/**
	 * Because the value is ignored, the column keeps the N set at create time whatever a caller
	 * passes here.
	 */
	@Override
	public void setRequestAllFiles(String pRequestAllFiles) {
		// This is not a value set by the user, so make sure that this can't be set externally
	}

	@Override
	public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "_beforeDML";
		super._beforeDML(pDMLType, pTxn);

		Long relDefId = getRelDefinitionId();
		Long snapshotId = getRelSnapshotId();

		// DML type 1 is an insert
		if (pDMLType == 1 && relDefId != null) {
			LOG.logInfo(methodName, "New Build Monitor row created for Release {0} and Snapshot Id {1}, trigger monitor threads.",
																		new Object[] {relDefId,snapshotId});
			ReleaseBuildMonitorTracker tracker = new ReleaseBuildMonitorTracker(relDefId, snapshotId);
			// The tracker is handed to the transaction as a commit tracker rather than being acted
			// on here inside the DML step.
			pTxn.addCommitTracker(tracker);
		}
	}

	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<RelBuildMonitorDBRow>> pAllValidators) {
		super._defineAdditionalValidators(pAllValidators);
		// Restricts request-all-files to yes/no values, which the N written at create time
		// satisfies.
		pAllValidators.add(_yesNoValidator(REQUESTALLFILES_INDEX));
	}

	public ReleaseProjectDefinition toReleaseProjectDefinition() {
		// Only project id, stream id and package name are carried over; the monitor's release,
		// snapshot and request ids are dropped.
		return new ReleaseProjectDefinition(getProjectId(),getProjectStreamId(),getPackageName());
	}
}
