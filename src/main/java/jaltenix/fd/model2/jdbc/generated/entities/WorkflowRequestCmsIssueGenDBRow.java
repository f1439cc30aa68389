/*
 * Typed access to one row of the WorkflowRequestCmsIssue table, whose attributes are Long ids,
 * String issue fields, audit stamps and an Integer version number. Slot numbers and names come
 * from WorkflowRequestCmsIssueTableDef.AttributesEnum when the class initializes. Every getter and
 * setter goes through the inherited getAttributeValue and setAttributeValue with those slots. A
 * row is attached to the WorkflowRequestCmsIssueTableDef singleton both when it is built with no
 * argument and after it is deserialized.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowRequestCmsIssueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowRequestCmsIssueDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class WorkflowRequestCmsIssueGenDBRow
extends FlexDBRow<WorkflowRequestCmsIssueDataObject, WorkflowRequestCmsIssueDBRow>
{
    private static final long serialVersionUID = 1;


    /**
     * New rows share the singleton definition, so getTableDef and every row built this way point
     * at one object.
     */
    protected WorkflowRequestCmsIssueGenDBRow()
    {
        super (WorkflowRequestCmsIssueTableDef.singleton());
    }


    /**
     * Lets a caller supply a different FlexDBTable for WorkflowRequestCmsIssueDBRow rows.
     */
    protected WorkflowRequestCmsIssueGenDBRow (final FlexDBTable<WorkflowRequestCmsIssueDBRow> pDef)
    {
        super(pDef);
    }


    /**
     * Static, so the table metadata can be reached without a row instance.
     */
    public static WorkflowRequestCmsIssueTableDef getTableDef() {
        return WorkflowRequestCmsIssueTableDef.singleton();
    }


    // The table definition is not serialized; restore the shared singleton after deserialization.
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException 
    {
        in.defaultReadObject();
        // Placed after defaultReadObject so the definition is set once the serialized fields are
        // back, which matches what the no-argument constructor does.
        setDef (WorkflowRequestCmsIssueTableDef.singleton());
    }

    /**
     * The slot number is whatever attributeIndex reports for this enum constant, read once when
     * the class initializes.
     */
    public static final int  WORKFLOWREQUESTCMSISSUEID_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.WorkflowRequestCmsIssueId.attributeIndex();
    /**
     * The name is the enum identifier, here "WorkflowRequestCmsIssueId".
     */
    public static final String WORKFLOWREQUESTCMSISSUEID_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.WorkflowRequestCmsIssueId.name();

    public static final int  CMSID_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.CmsId.attributeIndex();
    public static final String CMSID_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.CmsId.name();

    public static final int  INSTANCEID_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.InstanceId.name();

    public static final int  ISSUEDESCRIPTION_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.IssueDescription.attributeIndex();
    public static final String ISSUEDESCRIPTION_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.IssueDescription.name();

    public static final int  ISSUENUMBER_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.IssueNumber.attributeIndex();
    public static final String ISSUENUMBER_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.IssueNumber.name();

    public static final int  ISSUETYPE_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.IssueType.attributeIndex();
    public static final String ISSUETYPE_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.IssueType.name();

    public static final int  WORKFLOWREQUESTID_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.WorkflowRequestId.attributeIndex();
    public static final String WORKFLOWREQUESTID_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.WorkflowRequestId.name();

    public static final int  CREATEDON_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.CreatedOn.name();

    public static final int  CREATEDBY_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.CreatedBy.name();

    public static final int  UPDATEDON_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.UpdatedOn.name();

    public static final int  UPDATEDBY_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.UpdatedBy.name();

    public static final int  VERSIONNUMBER_INDEX   = WorkflowRequestCmsIssueTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME    = WorkflowRequestCmsIssueTableDef.AttributesEnum.VersionNumber.name();

   /**
    * Casts to Long, so a null slot returns null and a stored value of another type throws
    * ClassCastException.
    */
   public Long getWorkflowRequestCmsIssueId() {
      return (Long) getAttributeValue(WORKFLOWREQUESTCMSISSUEID_INDEX);
    }

   /**
    * Stored as given, with no check in this class.
    */
   public void setWorkflowRequestCmsIssueId(final Long pWorkflowRequestCmsIssueId) {
       setAttributeValue(WORKFLOWREQUESTCMSISSUEID_INDEX,pWorkflowRequestCmsIssueId );
    }

   /**
    * CmsId, InstanceId and WorkflowRequestId are plain Long slots, and this class does no lookup
    * or consistency check between them.
    */
   public Long getCmsId() {
      return (Long) getAttributeValue(CMSID_INDEX);
    }

   public void setCmsId(final Long pCmsId) {
       setAttributeValue(CMSID_INDEX,pCmsId );
    }

   public Long getInstanceId() {
      return (Long) getAttributeValue(INSTANCEID_INDEX);
    }

   public void setInstanceId(final Long pInstanceId) {
       setAttributeValue(INSTANCEID_INDEX,pInstanceId );
    }

   public String getIssueDescription() {
      return (String) getAttributeValue(ISSUEDESCRIPTION_INDEX);
    }

   public void setIssueDescription(final String pIssueDescription) {
       setAttributeValue(ISSUEDESCRIPTION_INDEX,pIssueDescription );
    }

   /**
    * IssueNumber is kept as a String, not a numeric type, so the getter casts to String and a
    * number stored here would throw ClassCastException.
    */
   public String getIssueNumber() {
      return (String) getAttributeValue(ISSUENUMBER_INDEX);
    }

   public void setIssueNumber(final String pIssueNumber) {
       setAttributeValue(ISSUENUMBER_INDEX,pIssueNumber );
    }

   /**
    * IssueType is free text here, and this class enforces no set of allowed values.
    */
   public String getIssueType() {
      return (String) getAttributeValue(ISSUETYPE_INDEX);
    }

   public void setIssueType(final String pIssueType) {
       setAttributeValue(ISSUETYPE_INDEX,pIssueType );
    }

   public Long getWorkflowRequestId() {
      return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

   public void setWorkflowRequestId(final Long pWorkflowRequestId) {
       setAttributeValue(WORKFLOWREQUESTID_INDEX,pWorkflowRequestId );
    }

   /**
    * CreatedOn, CreatedBy, UpdatedOn and UpdatedBy are ordinary slots that this class never fills
    * on its own.
    */
   public Timestamp getCreatedOn() {
      return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

   public void setCreatedOn(final Timestamp pCreatedOn) {
       setAttributeValue(CREATEDON_INDEX,pCreatedOn );
    }

   public String getCreatedBy() {
      return (String) getAttributeValue(CREATEDBY_INDEX);
    }

   public void setCreatedBy(final String pCreatedBy) {
       setAttributeValue(CREATEDBY_INDEX,pCreatedBy );
    }

   public Timestamp getUpdatedOn() {
      return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }

   public void setUpdatedOn(final Timestamp pUpdatedOn) {
       setAttributeValue(UPDATEDON_INDEX,pUpdatedOn );
    }

   public String getUpdatedBy() {
      return (String) getAttributeValue(UPDATEDBY_INDEX);
    }

   public void setUpdatedBy(final String pUpdatedBy) {
       setAttributeValue(UPDATEDBY_INDEX,pUpdatedBy );
    }

   /**
    * The only Integer attribute, so the cast is to Integer, and a Long placed in this slot fails
    * here with ClassCastException.
    */
   public Integer getVersionNumber() {
      return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

   /**
    * Stores the value without incrementing or validating it in this class.
    */
   public void setVersionNumber(final Integer pVersionNumber) {
       setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber );
    }
}
