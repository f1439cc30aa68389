/*
 * Holds one row of the work item details query as an array of seventeen Serializable values,
 * indexed by the query enum's attribute indexes. The static INDEX and NAME constants are derived
 * from that enum, so they follow its order. Each getter reads one slot through getAttributeValue
 * and casts it to the type the matching column reader stores, which must be kept in line with
 * initStructure.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * WorkItemFlxDetailsQueryResultRow
 */
public class WorkItemFlxDetailsQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * Taken from attributeIndex rather than written as literals, so each index tracks the enum;
	 * WORKITEMID_INDEX is 0.
	 */
	public static final int     WORKITEMID_INDEX               = WorkItemFlxDetailsQuery.AttributesEnum.WorkItemId.attributeIndex();
    /**
     * Equals the enum constant name, here "WorkItemId", the same string initStructure passes as
     * the column's attribute name.
     */
    public static final String  WORKITEMID_NAME                = WorkItemFlxDetailsQuery.AttributesEnum.WorkItemId.name();
    public static final int     WORKITEMNUMBER_INDEX           = WorkItemFlxDetailsQuery.AttributesEnum.WorkItemNumber.attributeIndex();
    public static final String  WORKITEMNUMBER_NAME            = WorkItemFlxDetailsQuery.AttributesEnum.WorkItemNumber.name();
    public static final int     DESCRIPTION_INDEX              = WorkItemFlxDetailsQuery.AttributesEnum.Description.attributeIndex();
    public static final String  DESCRIPTION_NAME               = WorkItemFlxDetailsQuery.AttributesEnum.Description.name();
    public static final int     TYPE_INDEX                     = WorkItemFlxDetailsQuery.AttributesEnum.Type.attributeIndex();
    public static final String  TYPE_NAME                      = WorkItemFlxDetailsQuery.AttributesEnum.Type.name();
    public static final int     ISSUETRACKINGSYSTEMID_INDEX    = WorkItemFlxDetailsQuery.AttributesEnum.IssueTrackingSystemId.attributeIndex();
    public static final String  ISSUETRACKINGSYSTEMID_NAME     = WorkItemFlxDetailsQuery.AttributesEnum.IssueTrackingSystemId.name();
    public static final int     INSTANCEID_INDEX               = WorkItemFlxDetailsQuery.AttributesEnum.InstanceId.attributeIndex();
    public static final String  INSTANCEID_NAME                = WorkItemFlxDetailsQuery.AttributesEnum.InstanceId.name();
    public static final int     CREATEDON_INDEX                = WorkItemFlxDetailsQuery.AttributesEnum.CreatedOn.attributeIndex();
    public static final String  CREATEDON_NAME                 = WorkItemFlxDetailsQuery.AttributesEnum.CreatedOn.name();
    public static final int     CREATEDBY_INDEX                = WorkItemFlxDetailsQuery.AttributesEnum.CreatedBy.attributeIndex();
    public static final String  CREATEDBY_NAME                 = WorkItemFlxDetailsQuery.AttributesEnum.CreatedBy.name();
    public static final int     UPDATEDON_INDEX                = WorkItemFlxDetailsQuery.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String  UPDATEDON_NAME                 = WorkItemFlxDetailsQuery.AttributesEnum.UpdatedOn.name();
    public static final int     UPDATEDBY_INDEX                = WorkItemFlxDetailsQuery.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String  UPDATEDBY_NAME                 = WorkItemFlxDetailsQuery.AttributesEnum.UpdatedBy.name();
    public static final int     VERSIONNUMBER_INDEX            = WorkItemFlxDetailsQuery.AttributesEnum.VersionNumber.attributeIndex();
    public static final String  VERSIONNUMBER_NAME             = WorkItemFlxDetailsQuery.AttributesEnum.VersionNumber.name();
    public static final int     WORKITEMURL_INDEX              = WorkItemFlxDetailsQuery.AttributesEnum.WorkItemUrl.attributeIndex();
    public static final String  WORKITEMURL_NAME               = WorkItemFlxDetailsQuery.AttributesEnum.WorkItemUrl.name();
    public static final int     ISDELETED_INDEX                = WorkItemFlxDetailsQuery.AttributesEnum.IsDeleted.attributeIndex();
    public static final String  ISDELETED_NAME                 = WorkItemFlxDetailsQuery.AttributesEnum.IsDeleted.name();
    public static final int     ASSIGNEE_INDEX                 = WorkItemFlxDetailsQuery.AttributesEnum.Assignee.attributeIndex();
    public static final String  ASSIGNEE_NAME                  = WorkItemFlxDetailsQuery.AttributesEnum.Assignee.name();
    public static final int     STATUS_INDEX                   = WorkItemFlxDetailsQuery.AttributesEnum.Status.attributeIndex();
    public static final String  STATUS_NAME                    = WorkItemFlxDetailsQuery.AttributesEnum.Status.name();
    public static final int     LONGDESCRIPTION_INDEX          = WorkItemFlxDetailsQuery.AttributesEnum.LongDescription.attributeIndex();
    public static final String  LONGDESCRIPTION_NAME           = WorkItemFlxDetailsQuery.AttributesEnum.LongDescription.name();
    /**
     * Evaluates to 16; WorkItemFlxDetailsQueryCriteria compares against it to detect filters on
     * tags.
     */
    public static final int     TAGS_INDEX                     = WorkItemFlxDetailsQuery.AttributesEnum.Tags.attributeIndex();
    public static final String  TAGS_NAME                      = WorkItemFlxDetailsQuery.AttributesEnum.Tags.name();

    public WorkItemFlxDetailsQueryResultRow() {
    	// Sizes the inherited value array to the enum's constant count, 17 here, giving one slot
    	// per selected column.
    	mValues = new Serializable[WorkItemFlxDetailsQuery.AttributesEnum.values().length];
    }

    /**
     * Each getter casts the stored slot; a null slot returns null, while a value of another type
     * throws ClassCastException, so the cast must match the reader used in initStructure.
     */
    public Long getWorkItemId()                                 { return       (Long)                   this.getAttributeValue( WORKITEMID_INDEX             ); }
    public String getWorkItemNumber()                           { return       (String)                 this.getAttributeValue( WORKITEMNUMBER_INDEX         ); }
    public String getDescription()                              { return       (String)                 this.getAttributeValue( DESCRIPTION_INDEX            ); }
    public String getType()                                     { return       (String)                 this.getAttributeValue( TYPE_INDEX                   ); }
    public Long getIssueTrackingSystemId()                      { return       (Long)                   this.getAttributeValue( ISSUETRACKINGSYSTEMID_INDEX  ); }
    public Long getInstanceId()                                 { return       (Long)                   this.getAttributeValue( INSTANCEID_INDEX             ); }
    /**
     * java.sql.Timestamp, as stored by the Timestamp column reader for CREATED_ON.
     */
    public Timestamp getCreatedOn()                             { return       (Timestamp)              this.getAttributeValue( CREATEDON_INDEX              ); }
    public String getCreatedBy()                                { return       (String)                 this.getAttributeValue( CREATEDBY_INDEX              ); }
    public Timestamp getUpdatedOn()                             { return       (Timestamp)              this.getAttributeValue( UPDATEDON_INDEX              ); }
    public String getUpdatedBy()                                { return       (String)                 this.getAttributeValue( UPDATEDBY_INDEX              ); }
    /**
     * Integer, not Long, because VERSION_NUMBER is read with the Integer reader.
     */
    public Integer getVersionNumber()                           { return       (Integer)                this.getAttributeValue( VERSIONNUMBER_INDEX          ); }
    public String getWorkItemUrl()                              { return       (String)                 this.getAttributeValue( WORKITEMURL_INDEX            ); }
    /**
     * Returns the CHAR column's raw String, with no conversion to a boolean.
     */
    public String getIsDeleted()                                { return       (String)                 this.getAttributeValue( ISDELETED_INDEX              ); }
    public Long getAssignee()                                   { return       (Long)                   this.getAttributeValue( ASSIGNEE_INDEX               ); }
    public Long getStatus()                                     { return       (Long)                   this.getAttributeValue( STATUS_INDEX                 ); }
    /**
     * Cast to String although the column is a CLOB, relying on what the CLOB reader stores in the
     * slot.
     */
    public String getLongDescription()                          { return       (String)                 this.getAttributeValue( LONGDESCRIPTION_INDEX        ); }
    /**
     * Returns the whole stored tags value as one String, without splitting it on the "||"
     * delimiters.
     */
    public String getTags()                                     { return       (String)                 this.getAttributeValue( TAGS_INDEX                   ); }
}
