/*
 * Gives typed access to the FD.DEPLOY_APPROVAL_GROUP columns on top of FlexDBRow: each getter or
 * setter addresses a value slot by an INDEX constant and getters cast the stored Object to the
 * column's Java type. The indexes come from DeployApprovalGroupTableDef.AttributesEnum, where
 * attributeIndex is the enum ordinal and columnIndex is the ordinal plus one, so the order of the
 * enum constants fixes both the row slots and the JDBC result set positions. Rows are bound to the
 * DeployApprovalGroupTableDef singleton on no-arg construction and after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.DeployApprovalGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Generated Row DB Entity for 'FD.DEPLOY_APPROVAL_GROUP' table.
 *
 * Base class 'DeployApprovalGroupGenDBRow'.
 *
 */
public class DeployApprovalGroupGenDBRow extends FlexDBRow<DeployApprovalGroupDataObject, DeployApprovalGroupDBRow>
{
   /**
    * Java serialization compares this value on read, and a stream written under a different value
    * fails with InvalidClassException.
    */
   private static final long serialVersionUID = 1L;

   /**
    * ApprovalGroupId is first in the enum, so its slot is 0 and its JDBC column position is 1;
    * ApprovalId follows with slot 1 and GroupId with slot 2.
    */
   public static final int APPROVALGROUPID_INDEX = DeployApprovalGroupTableDef.AttributesEnum.ApprovalGroupId.attributeIndex();
   public static final String APPROVALGROUPID_NAME = DeployApprovalGroupTableDef.AttributesEnum.ApprovalGroupId.name();

   public static final int APPROVALID_INDEX = DeployApprovalGroupTableDef.AttributesEnum.ApprovalId.attributeIndex();
   public static final String APPROVALID_NAME = DeployApprovalGroupTableDef.AttributesEnum.ApprovalId.name();

   public static final int GROUPID_INDEX = DeployApprovalGroupTableDef.AttributesEnum.GroupId.attributeIndex();
   public static final String GROUPID_NAME = DeployApprovalGroupTableDef.AttributesEnum.GroupId.name();

   /**
    * CreatedOn is fourth in the enum, so its slot is 3; reordering the enum constants would move
    * every slot after the change.
    */
   public static final int CREATEDON_INDEX = DeployApprovalGroupTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = DeployApprovalGroupTableDef.AttributesEnum.CreatedOn.name();

   public static final int CREATEDBY_INDEX = DeployApprovalGroupTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = DeployApprovalGroupTableDef.AttributesEnum.CreatedBy.name();

   public static final int UPDATEDON_INDEX = DeployApprovalGroupTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = DeployApprovalGroupTableDef.AttributesEnum.UpdatedOn.name();

   public static final int UPDATEDBY_INDEX = DeployApprovalGroupTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = DeployApprovalGroupTableDef.AttributesEnum.UpdatedBy.name();

   /**
    * VersionNumber is eighth in the enum, so its slot is 7 and its JDBC column position is 8.
    */
   public static final int VERSIONNUMBER_INDEX = DeployApprovalGroupTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = DeployApprovalGroupTableDef.AttributesEnum.VersionNumber.name();

   /**
    * Binds the row to the singleton def, whose initStructure lists the eight columns in the same
    * order as the enum these indexes come from.
    */
   protected DeployApprovalGroupGenDBRow()
   {
      super(DeployApprovalGroupTableDef.singleton());
   }

   /**
    * The accessors keep using the fixed enum ordinals, so a def passed here is expected to list
    * its columns in the same order.
    */
   protected DeployApprovalGroupGenDBRow(FlexDBTable<DeployApprovalGroupDBRow> pDef)
   {
      super(pDef);
   }

   /**
    * Get DB Table Def for this row.
    */
   public static DeployApprovalGroupTableDef getTableDef()
   {
      return DeployApprovalGroupTableDef.singleton();
   }

   /**
    * The table definition is restored after de-serialization, as it is not read back with the row's state.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      in.defaultReadObject();

      // Reattaches the singleton after the fields are read, so a deserialized row shares the def
      // object of rows built in this JVM whichever constructor first made it.
      setDef(DeployApprovalGroupTableDef.singleton());
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#getApprovalGroupId}
    */
   public Long getApprovalGroupId()
   {
      // The def declares this column as a FlexLongDBColumn, which matches the Long cast; a null
      // slot returns null.
      return (Long)this.getAttributeValue(APPROVALGROUPID_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#setApprovalGroupId}
    */
   public void setApprovalGroupId(Long pApprovalGroupId)
   {
      this.setAttributeValue(APPROVALGROUPID_INDEX, pApprovalGroupId);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#getApprovalId}
    */
   public Long getApprovalId()
   {
      return (Long)this.getAttributeValue(APPROVALID_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#setApprovalId}
    */
   public void setApprovalId(Long pApprovalId)
   {
      this.setAttributeValue(APPROVALID_INDEX, pApprovalId);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#getGroupId}
    */
   public Long getGroupId()
   {
      // GroupId is also a FlexLongDBColumn in the def; unboxing a null result to long throws
      // NullPointerException.
      return (Long)this.getAttributeValue(GROUPID_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#setGroupId}
    */
   public void setGroupId(Long pGroupId)
   {
      this.setAttributeValue(GROUPID_INDEX, pGroupId);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#getCreatedOn}
    */
   public Timestamp getCreatedOn()
   {
      // The def declares CreatedOn as a FlexTimestampDBColumn of SQL type TIMESTAMP, which matches
      // this cast.
      return (Timestamp)this.getAttributeValue(CREATEDON_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#setCreatedOn}
    */
   public void setCreatedOn(Timestamp pCreatedOn)
   {
      this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#getCreatedBy}
    */
   public String getCreatedBy()
   {
      // CreatedBy is a FlexStringDBColumn of SQL type VARCHAR with length 128 in the def.
      return (String)this.getAttributeValue(CREATEDBY_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#setCreatedBy}
    */
   public void setCreatedBy(String pCreatedBy)
   {
      this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#getUpdatedOn}
    */
   public Timestamp getUpdatedOn()
   {
      return (Timestamp)this.getAttributeValue(UPDATEDON_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#setUpdatedOn}
    */
   public void setUpdatedOn(Timestamp pUpdatedOn)
   {
      this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#getUpdatedBy}
    */
   public String getUpdatedBy()
   {
      return (String)this.getAttributeValue(UPDATEDBY_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#setUpdatedBy}
    */
   public void setUpdatedBy(String pUpdatedBy)
   {
      this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#getVersionNumber}
    */
   public Integer getVersionNumber()
   {
      // The def declares this column as a FlexIntegerDBColumn, so the value is an Integer rather
      // than a Long like the id columns; unboxing a null result to int throws
      // NullPointerException.
      return (Integer)this.getAttributeValue(VERSIONNUMBER_INDEX);
   }

   /**
    * See {@link jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject#setVersionNumber}
    */
   public void setVersionNumber(Integer pVersionNumber)
   {
      // Passes the value straight to setAttributeValue at VERSIONNUMBER_INDEX with no checks in
      // this setter.
      this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }


}

// EOF: DeployApprovalGroupGenDBRow base class
