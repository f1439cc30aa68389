/*
 * Gives typed access to the columns of the deploy approval table on top of the generic FlexDBRow,
 * which keeps a row's values in slots addressed by an int index. Each column has an INDEX and NAME
 * constant pair read from DeployApprovalTableDef.AttributesEnum. Every getter and setter passes
 * its column's INDEX to getAttributeValue or setAttributeValue, and getters cast the returned
 * Object to the column's Java type. The row is bound to the DeployApprovalTableDef singleton when
 * built with the no-arg constructor and again after Java deserialization, so all such rows share
 * one table def object.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.DeployApprovalDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.DeployApprovalDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Generated Row DB Entity for the deploy approval table.
 *
 * Base class 'DeployApprovalGenDBRow'.
 *
 */
public class DeployApprovalGenDBRow extends FlexDBRow<DeployApprovalDataObject, DeployApprovalDBRow>
{
   /**
    * Java serialization compares this value on read, and a stream written under a different value
    * fails with InvalidClassException.
    */
   private static final long serialVersionUID = 1L;

   /**
    * The index is the enum constant's attributeIndex, the FlexDBRow slot for this column, and the
    * name is the enum constant's own name, here "ApprovalId". Both are read once, when this class
    * initializes, so later code reads fixed values rather than asking the enum on each call.
    */
   public static final int APPROVALID_INDEX = DeployApprovalTableDef.AttributesEnum.ApprovalId.attributeIndex();
   public static final String APPROVALID_NAME = DeployApprovalTableDef.AttributesEnum.ApprovalId.name();

   public static final int AUTOCREATETICKET_INDEX = DeployApprovalTableDef.AttributesEnum.AutoCreateTicket.attributeIndex();
   public static final String AUTOCREATETICKET_NAME = DeployApprovalTableDef.AttributesEnum.AutoCreateTicket.name();

   public static final int DEFAULTGROUPID_INDEX = DeployApprovalTableDef.AttributesEnum.DefaultGroupId.attributeIndex();
   public static final String DEFAULTGROUPID_NAME = DeployApprovalTableDef.AttributesEnum.DefaultGroupId.name();

   public static final int ENVIRONMENTID_INDEX = DeployApprovalTableDef.AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = DeployApprovalTableDef.AttributesEnum.EnvironmentId.name();

   public static final int EXTERNALSYSTEMID_INDEX = DeployApprovalTableDef.AttributesEnum.ExternalSystemId.attributeIndex();
   public static final String EXTERNALSYSTEMID_NAME = DeployApprovalTableDef.AttributesEnum.ExternalSystemId.name();

   public static final int EXTERNALSYSTEMTYPE_INDEX = DeployApprovalTableDef.AttributesEnum.ExternalSystemType.attributeIndex();
   public static final String EXTERNALSYSTEMTYPE_NAME = DeployApprovalTableDef.AttributesEnum.ExternalSystemType.name();

   public static final int FOLDERID_INDEX = DeployApprovalTableDef.AttributesEnum.FolderId.attributeIndex();
   public static final String FOLDERID_NAME = DeployApprovalTableDef.AttributesEnum.FolderId.name();

   public static final int INSTANCEID_INDEX = DeployApprovalTableDef.AttributesEnum.InstanceId.attributeIndex();
   public static final String INSTANCEID_NAME = DeployApprovalTableDef.AttributesEnum.InstanceId.name();

   /**
    * IsActive, IsApplicableForRelease and IsExternal are handled as String values by their
    * accessors below, not as Boolean, so callers read and write the flag text themselves.
    */
   public static final int ISACTIVE_INDEX = DeployApprovalTableDef.AttributesEnum.IsActive.attributeIndex();
   public static final String ISACTIVE_NAME = DeployApprovalTableDef.AttributesEnum.IsActive.name();

   public static final int ISAPPLICABLEFORRELEASE_INDEX = DeployApprovalTableDef.AttributesEnum.IsApplicableForRelease.attributeIndex();
   public static final String ISAPPLICABLEFORRELEASE_NAME = DeployApprovalTableDef.AttributesEnum.IsApplicableForRelease.name();

   public static final int ISEXTERNAL_INDEX = DeployApprovalTableDef.AttributesEnum.IsExternal.attributeIndex();
   public static final String ISEXTERNAL_NAME = DeployApprovalTableDef.AttributesEnum.IsExternal.name();

   public static final int WORKFLOWTYPE_INDEX = DeployApprovalTableDef.AttributesEnum.WorkflowType.attributeIndex();
   public static final String WORKFLOWTYPE_NAME = DeployApprovalTableDef.AttributesEnum.WorkflowType.name();

   /**
    * The audit columns take their indexes from the same enum as the business columns, so their
    * position in this list of constants has no effect on which slot they address.
    */
   public static final int CREATEDON_INDEX = DeployApprovalTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = DeployApprovalTableDef.AttributesEnum.CreatedOn.name();

   public static final int CREATEDBY_INDEX = DeployApprovalTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = DeployApprovalTableDef.AttributesEnum.CreatedBy.name();

   public static final int UPDATEDON_INDEX = DeployApprovalTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = DeployApprovalTableDef.AttributesEnum.UpdatedOn.name();

   public static final int UPDATEDBY_INDEX = DeployApprovalTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = DeployApprovalTableDef.AttributesEnum.UpdatedBy.name();

   /**
    * VersionNumber is the only column here accessed as Integer; the id columns are accessed as
    * Long.
    */
   public static final int VERSIONNUMBER_INDEX = DeployApprovalTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = DeployApprovalTableDef.AttributesEnum.VersionNumber.name();

   /**
    * Binds the row to the shared DeployApprovalTableDef singleton, whose column list is what the
    * index constants address.
    */
   protected DeployApprovalGenDBRow()
   {
      super(DeployApprovalTableDef.singleton());
   }

   /**
    * Lets a subclass supply another def typed for DeployApprovalDBRow; the accessors still use
    * this class's fixed indexes, so that def is expected to lay its columns out in the same order.
    */
   protected DeployApprovalGenDBRow(FlexDBTable<DeployApprovalDBRow> pDef)
   {
      super(pDef);
   }

   /**
    * Get DB Table Def for this row.
    */
   public static DeployApprovalTableDef getTableDef()
   {
      // Static, so the def can be had without a row; it is the same object the no-arg constructor
      // and readObject bind rows to.
      return DeployApprovalTableDef.singleton();
   }

   /**
    * The table definition is restored after de-serialization, as it is not read back with the row's state.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      // Fills the row's serialized fields first, as Java serialization expects before any other
      // work in readObject.
      in.defaultReadObject();

      // Reattaches the singleton, so a row read from a stream shares the def object of rows built
      // in this JVM; a row first built with the second constructor also comes back bound to the
      // singleton, not to the def it was given.
      setDef(DeployApprovalTableDef.singleton());
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getApprovalId}
    */
   public Long getApprovalId()
   {
      // Casting null yields null, so a slot with no value returns null; a value of another type
      // stored at this index makes the cast throw ClassCastException.
      return (Long)this.getAttributeValue(APPROVALID_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setApprovalId}
    */
   public void setApprovalId(Long pApprovalId)
   {
      // Passes the value straight to setAttributeValue at APPROVALID_INDEX; this setter adds no
      // checks of its own.
      this.setAttributeValue(APPROVALID_INDEX, pApprovalId);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getAutoCreateTicket}
    */
   public String getAutoCreateTicket()
   {
      // Returned as the stored String with no parsing, so the text is whatever was set or loaded.
      return (String)this.getAttributeValue(AUTOCREATETICKET_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setAutoCreateTicket}
    */
   public void setAutoCreateTicket(String pAutoCreateTicket)
   {
      this.setAttributeValue(AUTOCREATETICKET_INDEX, pAutoCreateTicket);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getDefaultGroupId}
    */
   public Long getDefaultGroupId()
   {
      // Returns null when the slot holds null, so callers unboxing to long must check first or get
      // a NullPointerException.
      return (Long)this.getAttributeValue(DEFAULTGROUPID_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setDefaultGroupId}
    */
   public void setDefaultGroupId(Long pDefaultGroupId)
   {
      this.setAttributeValue(DEFAULTGROUPID_INDEX, pDefaultGroupId);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getEnvironmentId}
    */
   public Long getEnvironmentId()
   {
      return (Long)this.getAttributeValue(ENVIRONMENTID_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setEnvironmentId}
    */
   public void setEnvironmentId(Long pEnvironmentId)
   {
      this.setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getExternalSystemId}
    */
   public Long getExternalSystemId()
   {
      // Like the other id getters, a null slot gives null and a non-Long value gives
      // ClassCastException.
      return (Long)this.getAttributeValue(EXTERNALSYSTEMID_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setExternalSystemId}
    */
   public void setExternalSystemId(Long pExternalSystemId)
   {
      this.setAttributeValue(EXTERNALSYSTEMID_INDEX, pExternalSystemId);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getExternalSystemType}
    */
   public String getExternalSystemType()
   {
      return (String)this.getAttributeValue(EXTERNALSYSTEMTYPE_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setExternalSystemType}
    */
   public void setExternalSystemType(String pExternalSystemType)
   {
      this.setAttributeValue(EXTERNALSYSTEMTYPE_INDEX, pExternalSystemType);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getFolderId}
    */
   public Long getFolderId()
   {
      return (Long)this.getAttributeValue(FOLDERID_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setFolderId}
    */
   public void setFolderId(Long pFolderId)
   {
      this.setAttributeValue(FOLDERID_INDEX, pFolderId);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getInstanceId}
    */
   public Long getInstanceId()
   {
      return (Long)this.getAttributeValue(INSTANCEID_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setInstanceId}
    */
   public void setInstanceId(Long pInstanceId)
   {
      this.setAttributeValue(INSTANCEID_INDEX, pInstanceId);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getIsActive}
    */
   public String getIsActive()
   {
      // The flag comes back as text; callers that want a boolean must interpret the String
      // themselves.
      return (String)this.getAttributeValue(ISACTIVE_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setIsActive}
    */
   public void setIsActive(String pIsActive)
   {
      this.setAttributeValue(ISACTIVE_INDEX, pIsActive);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getIsApplicableForRelease}
    */
   public String getIsApplicableForRelease()
   {
      return (String)this.getAttributeValue(ISAPPLICABLEFORRELEASE_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setIsApplicableForRelease}
    */
   public void setIsApplicableForRelease(String pIsApplicableForRelease)
   {
      this.setAttributeValue(ISAPPLICABLEFORRELEASE_INDEX, pIsApplicableForRelease);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getIsExternal}
    */
   public String getIsExternal()
   {
      return (String)this.getAttributeValue(ISEXTERNAL_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setIsExternal}
    */
   public void setIsExternal(String pIsExternal)
   {
      this.setAttributeValue(ISEXTERNAL_INDEX, pIsExternal);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getWorkflowType}
    */
   public String getWorkflowType()
   {
      return (String)this.getAttributeValue(WORKFLOWTYPE_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setWorkflowType}
    */
   public void setWorkflowType(String pWorkflowType)
   {
      this.setAttributeValue(WORKFLOWTYPE_INDEX, pWorkflowType);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getCreatedOn}
    */
   public Timestamp getCreatedOn()
   {
      // The Timestamp is the object held in the slot as returned by getAttributeValue.
      return (Timestamp)this.getAttributeValue(CREATEDON_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setCreatedOn}
    */
   public void setCreatedOn(Timestamp pCreatedOn)
   {
      this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getCreatedBy}
    */
   public String getCreatedBy()
   {
      return (String)this.getAttributeValue(CREATEDBY_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setCreatedBy}
    */
   public void setCreatedBy(String pCreatedBy)
   {
      this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getUpdatedOn}
    */
   public Timestamp getUpdatedOn()
   {
      // Same slot access as CreatedOn, using UPDATEDON_INDEX; the two audit timestamps are read
      // and written independently.
      return (Timestamp)this.getAttributeValue(UPDATEDON_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setUpdatedOn}
    */
   public void setUpdatedOn(Timestamp pUpdatedOn)
   {
      this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getUpdatedBy}
    */
   public String getUpdatedBy()
   {
      return (String)this.getAttributeValue(UPDATEDBY_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setUpdatedBy}
    */
   public void setUpdatedBy(String pUpdatedBy)
   {
      this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#getVersionNumber}
    */
   public Integer getVersionNumber()
   {
      // Unboxing a null result to int throws NullPointerException, so callers should test for null
      // first.
      return (Integer)this.getAttributeValue(VERSIONNUMBER_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalDataObject#setVersionNumber}
    */
   public void setVersionNumber(Integer pVersionNumber)
   {
      // Stored as given at VERSIONNUMBER_INDEX; this setter does not change the value it is
      // handed.
      this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }


}

// EOF: DeployApprovalGenDBRow base class
