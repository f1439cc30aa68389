/*
 * Typed access to one row of the workflow table. Each public constant pairs a slot number with a
 * name taken from WorkflowTableDef.AttributesEnum. Each getter or setter passes that slot to the
 * inherited getAttributeValue or setAttributeValue, and the getter casts the result to Long,
 * String, Timestamp or Integer. The table definition comes from the WorkflowTableDef singleton
 * both when a row is built with no argument and when one is deserialized, so those rows share a
 * single definition object.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class WorkflowGenDBRow
extends FlexDBRow<WorkflowDataObject, WorkflowDBRow>
{
    private static final long serialVersionUID = 1;


    /**
     * Binds new rows to the shared WorkflowTableDef instance, the same object that getTableDef
     * returns.
     */
    protected WorkflowGenDBRow()
    {
        super (WorkflowTableDef.singleton());
    }


    /**
     * Accepts any FlexDBTable typed for WorkflowDBRow, so a caller can attach a definition other
     * than the singleton.
     */
    protected WorkflowGenDBRow (final FlexDBTable<WorkflowDBRow> pDef)
    {
        super(pDef);
    }


    /**
     * Static, so callers can reach the table metadata without holding a row.
     */
    public static WorkflowTableDef getTableDef() {
        return WorkflowTableDef.singleton();
    }


    // The table definition is not serialized; restore the shared singleton after deserialization.
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException 
    {
        in.defaultReadObject();
        // Called after defaultReadObject has restored the serialized fields, so the row ends up
        // attached to the same singleton that freshly built rows use.
        setDef (WorkflowTableDef.singleton());
    }

    /**
     * These index constants come from method calls on the enum, not compile-time literals, so they
     * are set at class initialization to whatever attributeIndex that enum reports.
     */
    public static final int  WORKFLOWID_INDEX   = WorkflowTableDef.AttributesEnum.WorkflowId.attributeIndex();
    /**
     * Each _NAME constant is the enum constant's identifier as returned by name(), here
     * "WorkflowId".
     */
    public static final String WORKFLOWID_NAME    = WorkflowTableDef.AttributesEnum.WorkflowId.name();

    public static final int  ACTIVEWORKFLOWVERSIONID_INDEX   = WorkflowTableDef.AttributesEnum.ActiveWorkflowVersionId.attributeIndex();
    public static final String ACTIVEWORKFLOWVERSIONID_NAME    = WorkflowTableDef.AttributesEnum.ActiveWorkflowVersionId.name();

    public static final int  DESCRIPTION_INDEX   = WorkflowTableDef.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME    = WorkflowTableDef.AttributesEnum.Description.name();

    public static final int  INTERNAL_INDEX   = WorkflowTableDef.AttributesEnum.Internal.attributeIndex();
    public static final String INTERNAL_NAME    = WorkflowTableDef.AttributesEnum.Internal.name();

    public static final int  ISACTIVE_INDEX   = WorkflowTableDef.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME    = WorkflowTableDef.AttributesEnum.IsActive.name();

    public static final int  READONLY_INDEX   = WorkflowTableDef.AttributesEnum.ReadOnly.attributeIndex();
    public static final String READONLY_NAME    = WorkflowTableDef.AttributesEnum.ReadOnly.name();

    public static final int  WORKFLOWGROUP_INDEX   = WorkflowTableDef.AttributesEnum.WorkflowGroup.attributeIndex();
    public static final String WORKFLOWGROUP_NAME    = WorkflowTableDef.AttributesEnum.WorkflowGroup.name();

    public static final int  WORKFLOWNAME_INDEX   = WorkflowTableDef.AttributesEnum.WorkflowName.attributeIndex();
    public static final String WORKFLOWNAME_NAME    = WorkflowTableDef.AttributesEnum.WorkflowName.name();

    public static final int  WORKFLOWSUBGROUP_INDEX   = WorkflowTableDef.AttributesEnum.WorkflowSubgroup.attributeIndex();
    public static final String WORKFLOWSUBGROUP_NAME    = WorkflowTableDef.AttributesEnum.WorkflowSubgroup.name();

    public static final int  WORKFLOWTYPE_INDEX   = WorkflowTableDef.AttributesEnum.WorkflowType.attributeIndex();
    public static final String WORKFLOWTYPE_NAME    = WorkflowTableDef.AttributesEnum.WorkflowType.name();

    public static final int  CREATEDON_INDEX   = WorkflowTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME    = WorkflowTableDef.AttributesEnum.CreatedOn.name();

    public static final int  CREATEDBY_INDEX   = WorkflowTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME    = WorkflowTableDef.AttributesEnum.CreatedBy.name();

    public static final int  UPDATEDON_INDEX   = WorkflowTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME    = WorkflowTableDef.AttributesEnum.UpdatedOn.name();

    public static final int  UPDATEDBY_INDEX   = WorkflowTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME    = WorkflowTableDef.AttributesEnum.UpdatedBy.name();

    public static final int  VERSIONNUMBER_INDEX   = WorkflowTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME    = WorkflowTableDef.AttributesEnum.VersionNumber.name();

   /**
    * Casts the stored object to Long, so an empty or null slot yields null and a value of any
    * other type throws ClassCastException here.
    */
   public Long getWorkflowId() {
      return (Long) getAttributeValue(WORKFLOWID_INDEX);
    }

   /**
    * Passes the value straight to setAttributeValue with no check in this class, and the signature
    * accepts null.
    */
   public void setWorkflowId(final Long pWorkflowId) {
       setAttributeValue(WORKFLOWID_INDEX,pWorkflowId );
    }

   public Long getActiveWorkflowVersionId() {
      return (Long) getAttributeValue(ACTIVEWORKFLOWVERSIONID_INDEX);
    }

   public void setActiveWorkflowVersionId(final Long pActiveWorkflowVersionId) {
       setAttributeValue(ACTIVEWORKFLOWVERSIONID_INDEX,pActiveWorkflowVersionId );
    }

   public String getDescription() {
      return (String) getAttributeValue(DESCRIPTION_INDEX);
    }

   public void setDescription(final String pDescription) {
       setAttributeValue(DESCRIPTION_INDEX,pDescription );
    }

   /**
    * Internal, IsActive and ReadOnly are held as String rather than Boolean, so callers work with
    * text values, and this class does not limit which strings are stored.
    */
   public String getInternal() {
      return (String) getAttributeValue(INTERNAL_INDEX);
    }

   public void setInternal(final String pInternal) {
       setAttributeValue(INTERNAL_INDEX,pInternal );
    }

   public String getIsActive() {
      return (String) getAttributeValue(ISACTIVE_INDEX);
    }

   public void setIsActive(final String pIsActive) {
       setAttributeValue(ISACTIVE_INDEX,pIsActive );
    }

   public String getReadOnly() {
      return (String) getAttributeValue(READONLY_INDEX);
    }

   public void setReadOnly(final String pReadOnly) {
       setAttributeValue(READONLY_INDEX,pReadOnly );
    }

   public String getWorkflowGroup() {
      return (String) getAttributeValue(WORKFLOWGROUP_INDEX);
    }

   public void setWorkflowGroup(final String pWorkflowGroup) {
       setAttributeValue(WORKFLOWGROUP_INDEX,pWorkflowGroup );
    }

   public String getWorkflowName() {
      return (String) getAttributeValue(WORKFLOWNAME_INDEX);
    }

   public void setWorkflowName(final String pWorkflowName) {
       setAttributeValue(WORKFLOWNAME_INDEX,pWorkflowName );
    }

   public String getWorkflowSubgroup() {
      return (String) getAttributeValue(WORKFLOWSUBGROUP_INDEX);
    }

   public void setWorkflowSubgroup(final String pWorkflowSubgroup) {
       setAttributeValue(WORKFLOWSUBGROUP_INDEX,pWorkflowSubgroup );
    }

   public String getWorkflowType() {
      return (String) getAttributeValue(WORKFLOWTYPE_INDEX);
    }

   public void setWorkflowType(final String pWorkflowType) {
       setAttributeValue(WORKFLOWTYPE_INDEX,pWorkflowType );
    }

   /**
    * CreatedOn and UpdatedOn are java.sql.Timestamp values, and this class never sets them on its
    * own, so they keep whatever a caller last stored.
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

   /**
    * UpdatedOn and UpdatedBy are ordinary slots, and nothing in this class touches them when other
    * setters are called.
    */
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
    * VersionNumber is the only Integer attribute, so its cast is to Integer, and a Long stored in
    * this slot would throw ClassCastException.
    */
   public Integer getVersionNumber() {
      return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

   /**
    * Stores the Integer as given, with no increment or range check here.
    */
   public void setVersionNumber(final Integer pVersionNumber) {
       setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber );
    }
}
