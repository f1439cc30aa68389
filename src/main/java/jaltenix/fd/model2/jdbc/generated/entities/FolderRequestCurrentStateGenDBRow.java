/*
 * Holds one row of FD.FOLDER_REQUEST_CURRENT_STATE as attribute values stored by the FlexDBRow
 * base class, with a typed getter and setter for each of its nine columns. Each accessor reaches
 * its slot through an index constant taken from FolderRequestCurrentStateTableDef.AttributesEnum,
 * so the order of that enum fixes where every value lives. Rows are bound to the shared table
 * definition singleton, both when built with the no-argument constructor and again after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FolderRequestCurrentStateDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FolderRequestCurrentStateDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

@SuppressWarnings({"serial"})
public class FolderRequestCurrentStateGenDBRow
    extends FlexDBRow<FolderRequestCurrentStateDataObject, FolderRequestCurrentStateDBRow>
{
  private static final long   serialVersionUID     = 1L;
  // Each _INDEX is the enum constant's ordinal, its 0-based attribute slot, and each _NAME is the
  // constant's name; for example FolderRequestId is the third constant, so FOLDERREQUESTID_INDEX
  // is 2 and FOLDERREQUESTID_NAME is "FolderRequestId". Reordering the enum shifts these values
  // together with the column positions.
  public static final int    ENVIRONMENTID_INDEX  = FolderRequestCurrentStateTableDef.AttributesEnum.EnvironmentId.attributeIndex();
  public static final String ENVIRONMENTID_NAME   = FolderRequestCurrentStateTableDef.AttributesEnum.EnvironmentId.name();
  public static final int    FOLDERID_INDEX       = FolderRequestCurrentStateTableDef.AttributesEnum.FolderId.attributeIndex();
  public static final String FOLDERID_NAME        = FolderRequestCurrentStateTableDef.AttributesEnum.FolderId.name();
  public static final int    FOLDERREQUESTID_INDEX= FolderRequestCurrentStateTableDef.AttributesEnum.FolderRequestId.attributeIndex();
  public static final String FOLDERREQUESTID_NAME = FolderRequestCurrentStateTableDef.AttributesEnum.FolderRequestId.name();
  public static final int    ISBROKEN_INDEX       = FolderRequestCurrentStateTableDef.AttributesEnum.IsBroken.attributeIndex();
  public static final String ISBROKEN_NAME        = FolderRequestCurrentStateTableDef.AttributesEnum.IsBroken.name();
  public static final int    CREATEDON_INDEX      = FolderRequestCurrentStateTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME       = FolderRequestCurrentStateTableDef.AttributesEnum.CreatedOn.name();
  public static final int    CREATEDBY_INDEX      = FolderRequestCurrentStateTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME       = FolderRequestCurrentStateTableDef.AttributesEnum.CreatedBy.name();
  public static final int    UPDATEDON_INDEX      = FolderRequestCurrentStateTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME       = FolderRequestCurrentStateTableDef.AttributesEnum.UpdatedOn.name();
  public static final int    UPDATEDBY_INDEX      = FolderRequestCurrentStateTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME       = FolderRequestCurrentStateTableDef.AttributesEnum.UpdatedBy.name();
  public static final int    VERSIONNUMBER_INDEX  = FolderRequestCurrentStateTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME   = FolderRequestCurrentStateTableDef.AttributesEnum.VersionNumber.name();

  // Binds the new row to the table definition singleton, so every row made this way shares one
  // description of the nine columns.
  protected FolderRequestCurrentStateGenDBRow()
  {
    super(FolderRequestCurrentStateTableDef.singleton());
  }

  // Accepts any table definition typed for FolderRequestCurrentStateDBRow instead of the
  // singleton.
  protected FolderRequestCurrentStateGenDBRow(FlexDBTable<FolderRequestCurrentStateDBRow> pDef)
  {
    super(pDef);
  }

  // Static shortcut to the same singleton that the no-argument constructor and readObject attach.
  public static FolderRequestCurrentStateTableDef getTableDef()
  {
    return FolderRequestCurrentStateTableDef.singleton();
  }

  // Java serialization hook: after the default field restore, setDef replaces whatever definition
  // the stream left, if any, with this JVM's singleton, so deserialized rows share it with rows
  // built locally.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    setDef(FolderRequestCurrentStateTableDef.singleton());
  }

  // Each getter casts the stored slot value to the column's Java type; an empty slot gives null,
  // and a value of another type stored at this index would fail here with ClassCastException.
  public Long getEnvironmentId()
  {
    return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
  }

  public void setEnvironmentId(Long pEnvironmentId)
  {
    setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
  }

  public Long getFolderId()
  {
    return (Long)getAttributeValue(FOLDERID_INDEX);
  }

  public void setFolderId(Long pFolderId)
  {
    setAttributeValue(FOLDERID_INDEX, pFolderId);
  }

  public Long getFolderRequestId()
  {
    return (Long)getAttributeValue(FOLDERREQUESTID_INDEX);
  }

  public void setFolderRequestId(Long pFolderRequestId)
  {
    setAttributeValue(FOLDERREQUESTID_INDEX, pFolderRequestId);
  }

  // IS_BROKEN is declared as a one-character CHAR column, so this flag is kept and returned as a
  // String rather than a Boolean.
  public String getIsBroken()
  {
    return (String)getAttributeValue(ISBROKEN_INDEX);
  }

  public void setIsBroken(String pIsBroken)
  {
    setAttributeValue(ISBROKEN_INDEX, pIsBroken);
  }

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

  // VERSION_NUMBER is mapped by an Integer column, so this getter casts to Integer while the id
  // columns use Long.
  public Integer getVersionNumber()
  {
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber)
  {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }
}
