/*
 * Persists a release snapshot row and acts on changes to its status. Creating a row fills in an id
 * from a sequence, a PENDING status, a time-stamped default name and an empty list of snapshot
 * version rows. Outside of create, those version rows are loaded lazily through a join on the
 * snapshot id. When the status is updated to COMPLETED, _beforeDML flags duplicates, computes the
 * definition and snapshot hashes through ReleaseHashUtil and registers a tracker on the
 * transaction. An update to INITIATED or FAILED instead registers a tracker that carries a
 * SnapshotCompletedEvent, and before commit the snapshot must hold at least one version row.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.release.ReleaseSnapshotStatusEnum;
import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model.pojos.event.SnapshotCompletedEvent;
import jaltenix.fd.model.pojos.event.payload.EventSnapshot;
import jaltenix.fd.model.pojos.event.payload.EventSnapshotComplete;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseSnapshotCompletedTracker;
import jaltenix.fd.model2.jdbc.entities.tracker.SnapshotCompletedEventTracker;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.RelSnapshotGenDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.DuplicateSnapshotProjVersionsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.DuplicateSnapshotProjVersionsQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class RelSnapshotDBRow extends RelSnapshotGenDBRow {
    private static final String CLZ_NAM =
        RelSnapshotDBRow.class.getName();
    private static final FlexLogger LOG =
        FlexLogger.getLogger(CLZ_NAM);

    private static final long serialVersionUID = 655820932303789633L;
    /**
     * Cached child version rows. Null means they have not been loaded yet, so
     * getRelSnapshotVersionDBRows reads them from the database on first use.
     */
    private List<RelSnapshotVersionDBRow> mRelSnapshotVersionDBRows = null;
    
    public RelSnapshotDBRow() {
        super();
    }

    
    @Override
    public RelSnapshotDataObject toDataObject() {
        // The hashes, duplicate flag and version count are copied out too, so callers see the
        // values computed in _beforeDML.
        RelSnapshotDataObject dobj = new RelSnapshotDataObject();
        dobj.setRelSnapshotId(getRelSnapshotId());
        dobj.setDescription(getDescription());
        dobj.setDuplicateFilesFlag(toBoolean(getDuplicateFilesFlag()));
        dobj.setRelDefinitionHash(getRelDefinitionHash());
        dobj.setRelDefinitionId(getRelDefinitionId());
        dobj.setRelSnapshot(getRelSnapshot());
        dobj.setRelSnapshotHash(getRelSnapshotHash());
        dobj.setRelSnapshotStatus(getRelSnapshotStatus());
        dobj.setSnapshotVersionCount(getSnapshotVersionCount());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(RelSnapshotDataObject dobj) {
        // The release definition id is taken only on a new row, so this call cannot move an
        // existing snapshot to another release. The hashes, name, version count and duplicate flag
        // are never copied in; they come only from this row's own logic.
        if (isNew()) {
            setRelDefinitionId(dobj.getRelDefinitionId());
        }
        setDescription(dobj.getDescription());
        setRelSnapshotStatus(dobj.getRelSnapshotStatus());
        // A null version number in the data object leaves the row's current version number
        // unchanged.
        if(dobj.getVersionNumber() != null){
            setVersionNumber(dobj.getVersionNumber());
        }
    }
    
    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<RelSnapshotDBRow>> pAllValidators) {
        super._defineAdditionalValidators(pAllValidators);
        
        //Only allows limited characters in Snapshot Name 
        pAllValidators.add(_allowedCharValidator(RELSNAPSHOT_INDEX, "Letters,Numbers,Underscore,Space,Dash,Dot,Colon"));
        // Status must be one of the ReleaseSnapshotStatusEnum names, which matches the name()
        // comparisons in _beforeDML. The character check above accepts the default name built at
        // create time, since that name holds only digits, dashes, a space and colons.
        pAllValidators.add(_lovValidator(RELSNAPSHOTSTATUS_INDEX, ReleaseSnapshotStatusEnum.class));

    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        // The id comes from the ARA_EXECUTION_SEQ sequence, which the version and request rows
        // also use. The default name is the current time formatted in the JVM default time zone,
        // so two snapshots created in the same second get the same name. Because the version list
        // starts empty rather than null, a new snapshot never reads version rows from the
        // database; rows must be added to that list, or a list set, before commit, or the commit
        // check fails.
        super._initializeCalledFromCreate(pTxn);
        
        //Set default snapshot id from sequence
        setRelSnapshotId(_nextSequenceNumber("ARA_EXECUTION_SEQ"));
        //set snapshot as Pending
        setRelSnapshotStatus(ReleaseSnapshotStatusEnum.PENDING.name());
        //Generate default snapshot name
        setRelSnapshot(FlexDateTimeUtils.dateToString(new Date(), "MM-dd-yyyy HH:mm:ss",
                                                      TimeZone.getDefault()));
        //Set initial version count
        setSnapshotVersionCount(0);
        //Start with an empty version list for the new snapshot.
        setRelSnapshotVersionDBRows(new ArrayList<RelSnapshotVersionDBRow>());
    }

    
    /**
     * Sets the snapshot version rows returned by getRelSnapshotVersionDBRows.
     * 
     * @param pRelSnapshotVersionDBRows
     */

    public void setRelSnapshotVersionDBRows(List<RelSnapshotVersionDBRow> pRelSnapshotVersionDBRows) {
        // Replaces the cache with the given list as is. Later reads return this exact list without
        // a database read, and the before-commit check tests it.
        mRelSnapshotVersionDBRows = pRelSnapshotVersionDBRows;
    }

    /**
     * Returns all RelSnapshotVersionDBRows associated with this snapshot.
     * 
     * @return A List of RelSnapshotVersionDBRows
     */
    public List<RelSnapshotVersionDBRow> getRelSnapshotVersionDBRows() throws SQLException {
        // The database is read only when nothing is cached. Nothing here assigns the field after
        // readChildRows, so the returned list is whatever that call leaves in the field. Once the
        // field is set, later calls return the cached list even if rows change in the database.
        if (mRelSnapshotVersionDBRows == null) {
            ReadJoinedDBRows<RelSnapshotDBRow, RelSnapshotVersionDBRow> util =
                new ReadJoinedDBRows<RelSnapshotDBRow, RelSnapshotVersionDBRow>(FlexDeployAPITransaction.getCurrent(),
                                                                                this,
                                                                                getRelSnapshotVersionJoinDef());
            //read all joins
            util.readChildRows();
        }

        return mRelSnapshotVersionDBRows;
    }

    /**
     * Returns the join to the snapshot version table.
     * @return FlexRowJoinDef
     */
    public FlexRowJoinDef<RelSnapshotDBRow, RelSnapshotVersionDBRow> getRelSnapshotVersionJoinDef() {
        // Links this row's snapshot id to the snapshot id column of the version table; each call
        // builds a new definition object.
        return new FlexRowJoinDef<RelSnapshotDBRow, RelSnapshotVersionDBRow>("RelSnapshotVersionDBRows").parent(getDef(),
                                                                                                                RELSNAPSHOTID_INDEX).child(RelSnapshotVersionDBRow.getTableDef(),
                                                                                                                                       RelSnapshotVersionDBRow.RELSNAPSHOTID_INDEX);
    }
    
    @Override
    public void _beforeCommit() throws SQLException {
        super._beforeCommit();
        
        // Runs after the parent's checks. A snapshot with no version rows, whether newly created
        // with the empty list or loaded with none, makes _beforeCommit throw.
        validateReleaseSnapshotHasAtleastOneVersion();
    }
    
    public void validateReleaseSnapshotHasAtleastOneVersion() throws SQLException{
        final String methodName = "validateReleaseSnapshotHasAtleastOneVersion";
        LOG.logFinerEntering(methodName);
        // Reading the rows here may trigger the lazy database load when no list was set.
        if(FlexCommonUtils.isEmpty(getRelSnapshotVersionDBRows())){
            throw new FlexDeployValidationException("FDML-17003");
        }
        LOG.logFinerExiting(methodName);
    }
    
    @Override
    public void _beforeDML(int pDMLType,
                           FlexDeployAPITransaction pTxn) throws SQLException {
        
        final String methodName = "_beforeDML";
        LOG.logFinerEntering(methodName, pDMLType, pTxn); 
        // The parent's logic runs before any of the status-driven work below.
        super._beforeDML(pDMLType, pTxn);
        
        // Check if Release Snapshot Status is changed to Completed.
        if(isAttributeUpdated(RELSNAPSHOTSTATUS_INDEX) && 
                ReleaseSnapshotStatusEnum.COMPLETED.name().equals(getRelSnapshotStatus())){
            // Reached only when the status column changed in this DML and its new value is
            // COMPLETED. Any other update leaves the hashes, count and duplicate flags untouched.
            LOG.logFine(methodName, "Release snapshot changed to COMPLETED, calculate various Hash values and setting Duplicate objects flag.");
            List<ReleaseDefinitionHashInput> definitionInputs = new ArrayList<>();
            List<ReleaseSnapshotHashInput> snapshotInputs = new ArrayList<>();
            List<Long> duplicateProjVersionIds = new ArrayList<>();
            
            DuplicateSnapshotProjVersionsQuery query = new DuplicateSnapshotProjVersionsQuery();
            query.setBindRelSnapshotId(getRelSnapshotId());
            // Each result row supplies a project version id; the ids are collected so each version
            // row can be matched below.
            List<DuplicateSnapshotProjVersionsQueryResultRow> rows = query.selectAll(pTxn, -1);
            
            // Mark Snapshot duplicate Flag if any duplicate object is there.
            if(!rows.isEmpty()){
                // The flag is only ever set to Y here and never reset to N.
                setDuplicateFilesFlag("Y");
                for(DuplicateSnapshotProjVersionsQueryResultRow row : rows){
                    duplicateProjVersionIds.add(row.getProjectVersionId());
                }
            }
            
            // Each version row adds one definition input (project, stream, package) and one
            // snapshot input (project, version).
            List<RelSnapshotVersionDBRow> snapshotVersionRows = getRelSnapshotVersionDBRows();
            for(RelSnapshotVersionDBRow row : snapshotVersionRows){
                Long projectId = row.getProjectId();
                Long streamId = row.getProjectStreamId();
                Long versionId = row.getProjectVersionId();
                String packageName = row.getPackageName();
                
                // Create DefinitionInput object for definition hash
                ReleaseDefinitionHashInput definitionInput = new ReleaseDefinitionHashInput();
                definitionInput.setProjectId(projectId);
                definitionInput.setStreamId(streamId);
                definitionInput.setPackageName(packageName);
                definitionInputs.add(definitionInput);
                
                // Create SnapShotInput 
                ReleaseSnapshotHashInput snapshotInput = new ReleaseSnapshotHashInput();
                snapshotInput.setProjectId(projectId);
                snapshotInput.setVersionId(versionId);
                snapshotInputs.add(snapshotInput);
                
                // Mark if snapshot version is duplicate.
                if(duplicateProjVersionIds.contains(versionId)){
                    // List.contains compares Long values with equals, so the match is by value.
                    // For example, result ids [12, 40] flag the version row with id 40 and leave a
                    // row with id 13 unflagged.
                    row.setDuplicateFilesFlag("Y");
                }
            }
            
            // Calculate hashes
            setRelDefinitionHash(ReleaseHashUtil.calculateReleaseDefinitionHash(definitionInputs));
            // ReleaseHashUtil sorts each list in place before hashing. The count is the number of
            // version rows, duplicates included.
            setRelSnapshotHash(ReleaseHashUtil.calculateReleaseSnapshotHash(snapshotInputs));
            setSnapshotVersionCount(snapshotInputs.size());
        }
        
        //NOTE: Several Events and Commit trackers are created/fired, for Release Snapshot Status Update
        
        // Add commit tracker to trigger the snapshot monitor, if status is set to COMPLETED
        if (this.isAttributeUpdated(RelSnapshotDBRow.RELSNAPSHOTSTATUS_INDEX) &&
            ReleaseSnapshotStatusEnum.COMPLETED.name().equals(this.getRelSnapshotStatus())) {
            
            LOG.logInfo(methodName, "Release Snapshot {0} is COMPLETED, Trigger Snapshot monitor thread.", this.getRelSnapshot());
    
            // The check is repeated on its own. The tracker is only handed to the transaction
            // through addCommitTracker, after the hashes and count were set above.
            ReleaseSnapshotCompletedTracker tracker = new ReleaseSnapshotCompletedTracker();
            
            pTxn.addCommitTracker(tracker);
        }
        
        //Add commit tracker to send event snapshot completed
        if(this.isAttributeUpdated(RELSNAPSHOTSTATUS_INDEX) && 
                (ReleaseSnapshotStatusEnum.INITIATED.name().equals(this.getRelSnapshotStatus()) ||
                        ReleaseSnapshotStatusEnum.FAILED.name().equals(this.getRelSnapshotStatus()))) {
            
            // INITIATED and FAILED share this path, and the event carries the same
            // SNAPSHOT_COMPLETED type for both.
            LOG.logInfo(methodName, "Release Snapshot {0} is INITIATED or FAILED, sending event", this.getRelSnapshot());

            //create an event to send
            SnapshotCompletedEvent event = new SnapshotCompletedEvent();

            event.payload = new EventSnapshotComplete();
            event.payload.createdBy = this.getCreatedBy();            
            // These timestamps include a zone offset and use the default time zone, unlike the
            // default snapshot name.
            event.payload.createdOn = FlexDateTimeUtils.dateToString(this.getCreatedOn(), "yyyy-MM-dd HH:mm:ss Z", TimeZone.getDefault());                        
            event.payload.updatedBy = this.getUpdatedBy();
            event.payload.updatedOn = FlexDateTimeUtils.dateToString(this.getUpdatedOn(), "yyyy-MM-dd HH:mm:ss Z", TimeZone.getDefault());
            
            event.payload.snapshot = new EventSnapshot();
            event.payload.snapshot.releaseId = this.getRelDefinitionId();
            event.payload.snapshot.snapshotId = this.getRelSnapshotId();
            event.payload.snapshot.snapshotName = this.getRelSnapshot();
            event.payload.snapshot.snapshotStatus = this.getRelSnapshotStatus();
            event.payload.snapshot.description = this.getDescription();
            
            event.eventType = EventTypeEnum.SNAPSHOT_COMPLETED.getDisplayName();
            event.object = this.getRelSnapshot();
            // The actor is the row's creator, not the user who made this status change.
            event.actor = this.getCreatedBy();

            SnapshotCompletedEventTracker tracker = new SnapshotCompletedEventTracker(event);
            
            // The event is filled with the row's values as they stand at this point in _beforeDML.
            pTxn.addCommitTracker(tracker);
        }
        LOG.logFinerExiting(methodName);
    }
    
    
}
