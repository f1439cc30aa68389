/*
 * Maps a work item table row to and from a WorkItemDataObject and lazily loads its tag
 * assignments. A newly created row takes its id from a sequence and starts with IsDeleted "N".
 * fromDataObject does a full update in which instance, number and tracking system are copied only
 * while the row is new. fromDataObjectPatch copies only non-null fields. Description and URL get
 * truncation behaviors. Tag assignments are read through a join on the work item id and the
 * WORK_ITEM object type, then cached in a field.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.generated.entities.WorkItemGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.WorkItemDataObject;

import java.sql.SQLException;
import java.util.List;

/**
 * 
 * @see WorkItemGenDBRow
 *
 */
public class WorkItemDBRow extends WorkItemGenDBRow
{
    private static final long serialVersionUID = 5318686306351725608L;
    
    /**
     * Reference to the associated tag assignments.
     */
    private List<TagAssignmentDBRow> mTagAssignmentDBRows = null;
    
    /**
     * @see WorkItemGenDBRow#toDataObject()
     */
    @Override
    public WorkItemDataObject toDataObject()
    {
        WorkItemDataObject dobj = new WorkItemDataObject();
        
        dobj.setWorkItemId(getWorkItemId());
        dobj.setDescription(getDescription());
        dobj.setInstanceId(getInstanceId());
        dobj.setWorkItemNumber(getWorkItemNumber());
        dobj.setIssueTrackingSystemId(getIssueTrackingSystemId());
        dobj.setType(getType());
        dobj.setWorkItemUrl(getWorkItemUrl());
        // IsDeleted is stored as a flag string, "N" on creation, and converted to a boolean for
        // the data object.
        dobj.setIsDeleted(toBoolean(getIsDeleted()));
        
        dobj.setCreatedOn(getCreatedOn());        
        dobj.setCreatedBy(getCreatedBy());        
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        
        return dobj;
    }
    
    /**
     * @see WorkItemGenDBRow#_initializeCalledFromCreate(jaltenix.fd.model2.api.FlexDeployAPITransaction)
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        // The base initialization runs first, then the key is filled, so a new row carries its id
        // from creation on.
        super._initializeCalledFromCreate(pTxn);
        
        // Get the next sequence number from the specified sequence and set the 
        // generated ID into the primary key attribute.
        setWorkItemId(_nextSequenceNumber("ITS_ISSUE_SEQ"));
        
        setIsDeleted("N");
    }

    /**
     * @see WorkItemGenDBRow#fromDataObject(WorkItemDataObject)
     */
    @Override
    public void fromDataObject(WorkItemDataObject dobj) 
    {
        // Description is copied unconditionally, so a null in the data object clears it.
        setDescription(dobj.getDescription());

        // Instance, number and tracking system are copied only for new rows; on an existing row
        // these fields keep their stored values whatever the data object holds.
        if (isNew())
        {
            setInstanceId(dobj.getInstanceId());
            setWorkItemNumber(dobj.getWorkItemNumber());
            setIssueTrackingSystemId(dobj.getIssueTrackingSystemId());
            setIsDeleted("N");
        }
        
        setType(dobj.getType());
        setWorkItemUrl(dobj.getWorkItemUrl());
        // A null flag leaves the current value, so a new row given a null IsDeleted keeps the "N"
        // set just above.
        if (dobj.getIsDeleted() != null) {
            setIsDeleted(fromBoolean(dobj.getIsDeleted()));
        }
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }
    
    @Override
    public void fromDataObjectPatch(WorkItemDataObject dobj)
    {
        // Unlike fromDataObject, null means leave unchanged, so a patch cannot clear a field, and
        // the identifying fields are never touched.
        if (dobj.getType() != null) {
            setType(dobj.getType());
        }
        if (dobj.getDescription() != null) {
            setDescription(dobj.getDescription());
        }
        if (dobj.getWorkItemUrl() != null) {
            setWorkItemUrl(dobj.getWorkItemUrl());
        }
        if (dobj.getIsDeleted() != null) {
            setIsDeleted(fromBoolean(dobj.getIsDeleted()));
        } 
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * @see WorkItemGenDBRow#_defineRowAttributeSetBehaviors(List)
     */
    @Override
    protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<WorkItemDBRow>> pRowAttributeSetBehaviors)
    {
        // The inherited behaviors are kept and the two truncation behaviors are appended after
        // them.
        super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
        
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(WorkItemDBRow.DESCRIPTION_INDEX));
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(WorkItemDBRow.WORKITEMURL_INDEX));
    }
        
    /**
     * Initialize join definition between this WorkItem and it's associated Tag Assignments.
     */
    public FlexRowJoinDef<WorkItemDBRow, TagAssignmentDBRow> getTagAssignmentJoinDef()
    {
        // The object type condition is needed because tag assignments keyed by OBJECTID may belong
        // to other object types; without it, rows of another type that share this numeric id would
        // be attached.
        return new FlexRowJoinDef<WorkItemDBRow, TagAssignmentDBRow>("TagAssignmentDBRows")
            .parent(getDef(), WorkItemDBRow.WORKITEMID_INDEX)
            .child(TagAssignmentDBRow.getTableDef(), TagAssignmentDBRow.OBJECTID_INDEX)
            .additionalJoin(TagAssignmentDBRow.OBJECTTYPE_INDEX,
                    FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM.name());
    }
    
    /**
     * Set associated Tag Assignments for this WorkItem.
     */
    public void setTagAssignmentDBRows(List<TagAssignmentDBRow> pTagAssignmentDBRows)
    {
        // Any non-null list, even an empty one, stops the lazy read in the getter, and passing
        // null makes the next get read again.
        mTagAssignmentDBRows = pTagAssignmentDBRows;
    }
    
    /**
     * Fetch associated Tag Assignments for this WorkItem.
     */
    public List<TagAssignmentDBRow> getTagAssignmentDBRows() throws SQLException
    {
        // Only null triggers a read, so a cached list is returned as is until it is replaced
        // through the setter.
        if (mTagAssignmentDBRows == null)
        {
            FlexDeployAPITransaction txn = FlexDeployAPITransaction.getCurrent();
            ReadJoinedDBRows<WorkItemDBRow,TagAssignmentDBRow> util = new ReadJoinedDBRows<>(txn, this, getTagAssignmentJoinDef());
            // The join populates the child rows through the matching setter.
            util.readChildRows();
        }
        return mTagAssignmentDBRows;
    }
}
