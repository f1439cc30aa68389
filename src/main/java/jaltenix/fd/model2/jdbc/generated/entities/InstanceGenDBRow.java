/*
 * Gives typed access to one row of the instance table, on top of the generic attribute storage
 * that FlexDBRow provides. Every getter and setter finds its value by a slot number taken from
 * InstanceTableDef.AttributesEnum, so the enum's declaration order sets the row's layout, not
 * anything declared here. A row is bound to a table definition when it is built, by default the
 * shared InstanceTableDef. It is bound to that shared definition again when it is read back from a
 * serialized stream.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.InstanceDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The second type parameter is InstanceDBRow, the same class InstanceTableDef returns from
 * createRowInstance, so the row and its table definition agree on one concrete row type.
 */
public class InstanceGenDBRow
  extends FlexDBRow<InstanceDataObject, InstanceDBRow>
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Binds the row to the shared InstanceTableDef instance; being protected, it can be called
   * directly only from subclasses and from classes in this package.
   */
  protected InstanceGenDBRow()
  {
    super(InstanceTableDef.singleton());
  }
  
  /**
   * Lets a subclass bind the row to another definition, such as IntegrationInstanceTableDef, which
   * qualifies as a FlexDBTable<InstanceDBRow> through InstanceTableDef.
   */
  protected InstanceGenDBRow(FlexDBTable<InstanceDBRow> pDef)
  {
    super(pDef);
  }
  
  public static InstanceTableDef getTableDef()
  {
    return InstanceTableDef.singleton();
  }
  
  /**
   * Runs during deserialization: after the default field restore it points the row at
   * InstanceTableDef.singleton(), so a deserialized row shares the running process's definition
   * object. A row first built with another definition through the second constructor also comes
   * back bound to InstanceTableDef.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    
    setDef(InstanceTableDef.singleton());
  }
  
  /**
   * Each INDEX constant is the enum ordinal, from InstanceId 0 to VersionNumber 14, and each NAME
   * constant is the enum constant's name; for example ISACTIVE_INDEX is 5 and ISACTIVE_NAME is
   * "IsActive". Reordering the enum shifts every slot.
   */
  public static final int INSTANCEID_INDEX = InstanceTableDef.AttributesEnum.InstanceId.attributeIndex();
  public static final String INSTANCEID_NAME = InstanceTableDef.AttributesEnum.InstanceId.name();
  public static final int DESCRIPTION_INDEX = InstanceTableDef.AttributesEnum.Description.attributeIndex();
  public static final String DESCRIPTION_NAME = InstanceTableDef.AttributesEnum.Description.name();
  public static final int GROUPCODE_INDEX = InstanceTableDef.AttributesEnum.GroupCode.attributeIndex();
  public static final String GROUPCODE_NAME = InstanceTableDef.AttributesEnum.GroupCode.name();
  public static final int INSTANCECODE_INDEX = InstanceTableDef.AttributesEnum.InstanceCode.attributeIndex();
  public static final String INSTANCECODE_NAME = InstanceTableDef.AttributesEnum.InstanceCode.name();
  public static final int INSTANCENAME_INDEX = InstanceTableDef.AttributesEnum.InstanceName.attributeIndex();
  public static final String INSTANCENAME_NAME = InstanceTableDef.AttributesEnum.InstanceName.name();
  public static final int ISACTIVE_INDEX = InstanceTableDef.AttributesEnum.IsActive.attributeIndex();
  public static final String ISACTIVE_NAME = InstanceTableDef.AttributesEnum.IsActive.name();
  public static final int ISDEPLOYMENTTARGET_INDEX = InstanceTableDef.AttributesEnum.IsDeploymentTarget.attributeIndex();
  public static final String ISDEPLOYMENTTARGET_NAME = InstanceTableDef.AttributesEnum.IsDeploymentTarget.name();
  public static final int ISGENERIC_INDEX = InstanceTableDef.AttributesEnum.IsGeneric.attributeIndex();
  public static final String ISGENERIC_NAME = InstanceTableDef.AttributesEnum.IsGeneric.name();
  public static final int SECURITYOVERRIDDEN_INDEX = InstanceTableDef.AttributesEnum.SecurityOverridden.attributeIndex();
  public static final String SECURITYOVERRIDDEN_NAME = InstanceTableDef.AttributesEnum.SecurityOverridden.name();
  public static final int SUBGROUPCODE_INDEX = InstanceTableDef.AttributesEnum.SubGroupCode.attributeIndex();
  public static final String SUBGROUPCODE_NAME = InstanceTableDef.AttributesEnum.SubGroupCode.name();
  public static final int CREATEDON_INDEX = InstanceTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = InstanceTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = InstanceTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = InstanceTableDef.AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = InstanceTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = InstanceTableDef.AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = InstanceTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = InstanceTableDef.AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = InstanceTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = InstanceTableDef.AttributesEnum.VersionNumber.name();
  
  /**
   * The cast returns null when the slot holds null and throws ClassCastException if anything other
   * than a Long was stored at this index.
   */
  public Long getInstanceId()
  {
    return (Long)getAttributeValue(INSTANCEID_INDEX);
  }
  
  /**
   * Writes to the same slot that getInstanceId reads; any bookkeeping beyond the store happens
   * inside FlexDBRow.setAttributeValue.
   */
  public void setInstanceId(Long pInstanceId)
  {
    setAttributeValue(INSTANCEID_INDEX, pInstanceId);
  }
  
  public String getDescription()
  {
    return (String)getAttributeValue(DESCRIPTION_INDEX);
  }
  
  public void setDescription(String pDescription)
  {
    setAttributeValue(DESCRIPTION_INDEX, pDescription);
  }
  
  public String getGroupCode()
  {
    return (String)getAttributeValue(GROUPCODE_INDEX);
  }
  
  public void setGroupCode(String pGroupCode)
  {
    setAttributeValue(GROUPCODE_INDEX, pGroupCode);
  }
  
  public String getInstanceCode()
  {
    return (String)getAttributeValue(INSTANCECODE_INDEX);
  }
  
  public void setInstanceCode(String pInstanceCode)
  {
    setAttributeValue(INSTANCECODE_INDEX, pInstanceCode);
  }
  
  public String getInstanceName()
  {
    return (String)getAttributeValue(INSTANCENAME_INDEX);
  }
  
  public void setInstanceName(String pInstanceName)
  {
    setAttributeValue(INSTANCENAME_INDEX, pInstanceName);
  }
  
  /**
   * IsActive, IsDeploymentTarget, IsGeneric and SecurityOverridden are held as Strings, not
   * Booleans, so callers compare string values rather than testing a boolean.
   */
  public String getIsActive()
  {
    return (String)getAttributeValue(ISACTIVE_INDEX);
  }
  
  public void setIsActive(String pIsActive)
  {
    setAttributeValue(ISACTIVE_INDEX, pIsActive);
  }
  
  public String getIsDeploymentTarget()
  {
    return (String)getAttributeValue(ISDEPLOYMENTTARGET_INDEX);
  }
  
  public void setIsDeploymentTarget(String pIsDeploymentTarget)
  {
    setAttributeValue(ISDEPLOYMENTTARGET_INDEX, pIsDeploymentTarget);
  }
  
  public String getIsGeneric()
  {
    return (String)getAttributeValue(ISGENERIC_INDEX);
  }
  
  public void setIsGeneric(String pIsGeneric)
  {
    setAttributeValue(ISGENERIC_INDEX, pIsGeneric);
  }
  
  public String getSecurityOverridden()
  {
    return (String)getAttributeValue(SECURITYOVERRIDDEN_INDEX);
  }
  
  public void setSecurityOverridden(String pSecurityOverridden)
  {
    setAttributeValue(SECURITYOVERRIDDEN_INDEX, pSecurityOverridden);
  }
  
  public String getSubGroupCode()
  {
    return (String)getAttributeValue(SUBGROUPCODE_INDEX);
  }
  
  public void setSubGroupCode(String pSubGroupCode)
  {
    setAttributeValue(SUBGROUPCODE_INDEX, pSubGroupCode);
  }
  
  /**
   * Timestamp-typed to match the FlexTimestampDBColumn that InstanceTableDef declares for
   * CREATED_ON; UpdatedOn follows the same pattern.
   */
  public Timestamp getCreatedOn()
  {
    return (Timestamp)getAttributeValue(CREATEDON_INDEX);
  }
  
  public void setCreatedOn(Timestamp pCreatedOn)
  {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }
  
  public String getCreatedBy()
  {
    return (String)getAttributeValue(CREATEDBY_INDEX);
  }
  
  public void setCreatedBy(String pCreatedBy)
  {
    setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }
  
  public Timestamp getUpdatedOn()
  {
    return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
  }
  
  public void setUpdatedOn(Timestamp pUpdatedOn)
  {
    setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }
  
  public String getUpdatedBy()
  {
    return (String)getAttributeValue(UPDATEDBY_INDEX);
  }
  
  public void setUpdatedBy(String pUpdatedBy)
  {
    setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }
  
  /**
   * Integer-typed to match the FlexIntegerDBColumn for VERSION_NUMBER, while the key uses Long for
   * its FlexLongDBColumn; the cast fails if a value of another numeric type was stored.
   */
  public Integer getVersionNumber()
  {
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }
  
  public void setVersionNumber(Integer pVersionNumber)
  {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }
}
