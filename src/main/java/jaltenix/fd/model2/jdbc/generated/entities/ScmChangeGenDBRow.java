/*
 * Gives typed access to one row of the SCM_CHANGE table on top of the framework's FlexDBRow. Each
 * field's slot and name are copied from ScmChangeTableDef.AttributesEnum. Every getter and setter
 * passes that slot to getAttributeValue or setAttributeValue, and getters cast the stored value
 * back to the field's Java type. A row is bound to a table definition by its constructor and is
 * bound again to the shared ScmChangeTableDef singleton when deserialized.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ScmChangeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ScmChangeDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ScmChangeGenDBRow extends FlexDBRow<ScmChangeDataObject, ScmChangeDBRow>
{
  private static final long serialVersionUID = 1L;

  /**
   * Slots are 0-based attribute indexes taken from the enum, so SCMCHANGEID_INDEX is 0 and
   * VERSIONNUMBER_INDEX is 6; reordering the enum changes them all.
   */
  public final static int SCMCHANGEID_INDEX = ScmChangeTableDef.AttributesEnum.ScmChangeId.attributeIndex();
  public final static String SCMCHANGEID_NAME = ScmChangeTableDef.AttributesEnum.ScmChangeId.name();;
  
  public final static int CHANGEFILE_INDEX = ScmChangeTableDef.AttributesEnum.ChangeFile.attributeIndex();
  public final static String CHANGEFILE_NAME = ScmChangeTableDef.AttributesEnum.ChangeFile.name();;
  
  public final static int CHANGETYPE_INDEX = ScmChangeTableDef.AttributesEnum.ChangeType.attributeIndex();
  public final static String CHANGETYPE_NAME = ScmChangeTableDef.AttributesEnum.ChangeType.name();;
  
  public final static int SCMCOMMITID_INDEX = ScmChangeTableDef.AttributesEnum.ScmCommitId.attributeIndex();
  public final static String SCMCOMMITID_NAME = ScmChangeTableDef.AttributesEnum.ScmCommitId.name();;
  
  public final static int CREATEDON_INDEX = ScmChangeTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public final static String CREATEDON_NAME = ScmChangeTableDef.AttributesEnum.CreatedOn.name();;
  
  public final static int CREATEDBY_INDEX = ScmChangeTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public final static String CREATEDBY_NAME = ScmChangeTableDef.AttributesEnum.CreatedBy.name();;
  
  public final static int VERSIONNUMBER_INDEX = ScmChangeTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public final static String VERSIONNUMBER_NAME = ScmChangeTableDef.AttributesEnum.VersionNumber.name();;
  

  /**
   * Binds the row to the shared ScmChangeTableDef instance.
   */
  protected ScmChangeGenDBRow()
  {
    super(ScmChangeTableDef.singleton());
  }
  
  /**
   * Accepts any definition typed for ScmChangeDBRow, but readObject replaces it with the singleton
   * after deserialization.
   */
  protected ScmChangeGenDBRow(FlexDBTable<ScmChangeDBRow> pDef)
  {
    super(pDef);
  }
  
  public static ScmChangeTableDef getTableDef()
  {
    return ScmChangeTableDef.singleton();
  }

  /**
   * defaultReadObject must run first to restore the serialized fields; the definition is then set
   * to this JVM's ScmChangeTableDef singleton, whatever definition the row was built with.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    setDef(ScmChangeTableDef.singleton());
  }
  
  /**
   * The cast assumes the slot holds a Long or null; a value of another type stored at this index
   * makes the cast throw ClassCastException.
   */
  public Long getScmChangeId()
  {
    return (Long)getAttributeValue(SCMCHANGEID_INDEX);
  }
  
  public void setScmChangeId(Long pScmChangeId)
  { 
    setAttributeValue(SCMCHANGEID_INDEX, pScmChangeId);
  }
  
  public String getChangeFile()
  {
    return (String)getAttributeValue(CHANGEFILE_INDEX);
  }
  
  public void setChangeFile(String pChangeFile)
  { 
    setAttributeValue(CHANGEFILE_INDEX, pChangeFile);
  }
  
  public String getChangeType()
  {
    return (String)getAttributeValue(CHANGETYPE_INDEX);
  }
  
  public void setChangeType(String pChangeType)
  { 
    setAttributeValue(CHANGETYPE_INDEX, pChangeType);
  }
  
  public Long getScmCommitId()
  {
    return (Long)getAttributeValue(SCMCOMMITID_INDEX);
  }
  
  public void setScmCommitId(Long pScmCommitId)
  { 
    setAttributeValue(SCMCOMMITID_INDEX, pScmCommitId);
  }
  
  public java.sql.Timestamp getCreatedOn()
  {
    return (java.sql.Timestamp)getAttributeValue(CREATEDON_INDEX);
  }
  
  public void setCreatedOn(java.sql.Timestamp pCreatedOn)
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
  
  /**
   * Read as Integer to match the FlexIntegerDBColumn used for VERSION_NUMBER in ScmChangeTableDef,
   * while the two id getters read Long.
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
