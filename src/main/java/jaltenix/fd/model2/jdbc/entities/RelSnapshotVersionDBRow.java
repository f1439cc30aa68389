/*
 * Persists one version entry of a release snapshot and turns its inserts and status changes into
 * transaction trackers. Creating a row draws its id from the ARA_EXECUTION_SEQ sequence, sets a
 * PENDING status and sets the request-all-files flag to N, which the overridden setter then keeps
 * from changing. In _beforeDML, a PENDING insert without a project version registers a new-request
 * tracker. EXISTING or COMPLETED inserts, and updates that change the status to COMPLETED or
 * FAILED, register a done tracker. Validation limits the status to
 * ReleaseSnapshotVersionStatusEnum names, and long error messages are truncated when set.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.release.ReleaseSnapshotVersionStatusEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseSnapshotVersionDoneTracker;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseSnapshotVersionNewRequestTracker;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.RelSnapshotVersionGenDBRow;
import jaltenix.fd.model2.pojo.RelSnapshotVersionDataObject;
import jaltenix.fd.model2.pojo.ReleaseProjectDefinition;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

public class RelSnapshotVersionDBRow extends RelSnapshotVersionGenDBRow {
    private static final String CLZ_NAM =
        RelSnapshotVersionDBRow.class.getName();
    private static final FlexLogger LOG =
        FlexLogger.getLogger(CLZ_NAM);

    private static final long serialVersionUID = -1038617153013711525L;

    public RelSnapshotVersionDBRow() {
        super();
    }

    @Override
    public RelSnapshotVersionDataObject toDataObject() {
        // The request-all-files flag is not part of the data object.
        RelSnapshotVersionDataObject dobj = new RelSnapshotVersionDataObject();
        dobj.setRelSnapshotVersionId(getRelSnapshotVersionId());
        dobj.setDuplicateFilesFlag(toBoolean(getDuplicateFilesFlag()));
        dobj.setErrorMessage(getErrorMessage());
        dobj.setPackageName(getPackageName());
        dobj.setProjectId(getProjectId());
        dobj.setProjectStreamId(getProjectStreamId());
        dobj.setProjectVersionId(getProjectVersionId());
        dobj.setRelSnapshotId(getRelSnapshotId());
        dobj.setRelSnapshotVersionStatus(getRelSnapshotVersionStatus());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(RelSnapshotVersionDataObject dobj) {
        // The parent snapshot, project, stream, version and package are accepted only on new rows.
        // Later calls can change only the duplicate flag, error message, status and version
        // number. A status change made here is what later drives the done tracker in _beforeDML.
        if (isNew()) {
            setRelSnapshotId(dobj.getRelSnapshotId());
            setPackageName(dobj.getPackageName());
            setProjectId(dobj.getProjectId());
            setProjectStreamId(dobj.getProjectStreamId());
            setProjectVersionId(dobj.getProjectVersionId());
        }
        setDuplicateFilesFlag(fromBoolean(dobj.getDuplicateFilesFlag()));
        setErrorMessage(dobj.getErrorMessage());
        setRelSnapshotVersionStatus(dobj.getRelSnapshotVersionStatus());
        if(dobj.getVersionNumber() != null){
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        // The flag is set through super.setRequestAllFiles because this class's own setter
        // discards its argument; calling the override would leave the column unset.
        super._initializeCalledFromCreate(pTxn);
        
        //Set default Snapshot Version Id from sequence
        setRelSnapshotVersionId(_nextSequenceNumber("ARA_EXECUTION_SEQ"));
        //Set default Snapshot Version status to pending
        setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.PENDING.name());
        // By default always set Request All File flag to no.
        super.setRequestAllFiles("N");
    }
    
    /**
     * The Request All Files flag is always 'N' for snapshot versions; any input given here is ignored.
     */
    @Override
    public void setRequestAllFiles(String pRequestAllFiles) {
        // Every value is discarded, so the column keeps the N written during create.
        return; 
    }
    
    @Override
    public void _beforeDML(int pDMLType,
                           FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "_beforeDML";
        super._beforeDML(pDMLType, pTxn);
        
        // The id and status are read after the parent's logic has run and are shared by both
        // branches.
        Long snapshotVersionId = this.getRelSnapshotVersionId();
        String status = this.getRelSnapshotVersionStatus();
        
        // insert
        if(pDMLType == 1) {
            
            // PENDING Snapshot Version for new builds.
            if(ReleaseSnapshotVersionStatusEnum.PENDING.name().equals(status) && 
                    this.getProjectVersionId() == null) {
                // Insert branch (type 1). Only a PENDING insert with no project version id reaches
                // here; a PENDING insert that already names a version registers no tracker.
                LOG.logInfo(methodName, "PENDING snapshot created for new Build, trigger build snapshot submission monitor thread.");
                
                ReleaseSnapshotVersionNewRequestTracker tracker = new ReleaseSnapshotVersionNewRequestTracker(snapshotVersionId);
                pTxn.addCommitTracker(tracker);
            }
            
            // EXISTING and COMPLETED snapshot version record for Build.
            if(ReleaseSnapshotVersionStatusEnum.EXISTING.name().equals(status) ||
                    ReleaseSnapshotVersionStatusEnum.COMPLETED.name().equals(status)) {
                // These statuses cannot overlap with the PENDING case, so an insert registers at
                // most one tracker. A FAILED insert registers none; only updates react to FAILED.
                LOG.logInfo(methodName, "Existing or Completed snapshot version for snapshot version id {0}, trigger snapshot monitor thread.", snapshotVersionId);
                
                ReleaseSnapshotVersionDoneTracker tracker = new ReleaseSnapshotVersionDoneTracker(snapshotVersionId);
                pTxn.addCommitTracker(tracker);
                
            }
            
        // update
        }else if(pDMLType == 2){
            
            //check if status is changed.
            if(isAttributeUpdated(RELSNAPSHOTVERSIONSTATUS_INDEX)) {
                
                //FAILED and COMPLETED snapshot version status
                if(ReleaseSnapshotVersionStatusEnum.COMPLETED.name().equals(status) ||
                        ReleaseSnapshotVersionStatusEnum.FAILED.name().equals(status)) {
                    // Update branch (type 2), reached only when the status column changed in this
                    // DML. Saving a COMPLETED row again without a status change adds no tracker,
                    // and DML types other than 1 and 2 add none.
                    LOG.logInfo(methodName, "Snapshot version status {0} for snapshot version id {1}, trigger snapshot monitor thread.", status, snapshotVersionId);
                    
                    ReleaseSnapshotVersionDoneTracker tracker = new ReleaseSnapshotVersionDoneTracker(snapshotVersionId);
                    pTxn.addCommitTracker(tracker);
                }
            }
        }
    }
    
    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<RelSnapshotVersionDBRow>> pAllValidators) {
        super._defineAdditionalValidators(pAllValidators);
        // Status values must be names from ReleaseSnapshotVersionStatusEnum, matching the name()
        // comparisons in _beforeDML.
        pAllValidators.add(_lovValidator(RELSNAPSHOTVERSIONSTATUS_INDEX, ReleaseSnapshotVersionStatusEnum.class));
    }
    
    /**
     * Add needed truncate behaviors to truncate any attributes that may have a value greater
     * then the size in the database.
     * @param pRowAttributeSetBehaviors The set behaviors list
     */
    @Override
    protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<RelSnapshotVersionDBRow>> pRowAttributeSetBehaviors) {
        // The parent's behaviors are kept. The error message is then cut to the column size when
        // set, instead of being written at full length.
        super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
        
        //truncate when settings can be too large
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(ERRORMESSAGE_INDEX));
    }
    
    public ReleaseProjectDefinition toReleaseProjectDefinition(){
        // Builds the same project, stream and package triple that RelSnapshotDBRow feeds into the
        // release definition hash.
        ReleaseProjectDefinition definition = new ReleaseProjectDefinition(this.getProjectId(), this.getProjectStreamId(), this.getPackageName());
        return definition;
    }
}
