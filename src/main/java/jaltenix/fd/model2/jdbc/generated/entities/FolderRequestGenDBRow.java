/*
 * Holds one row of the folder request table as attribute values stored by the FlexDBRow base
 * class, with a typed getter and setter for each of its sixteen attributes. Each accessor reaches
 * its slot through an index constant read from FolderRequestTableDef.AttributesEnum, and the same
 * enum supplies the attribute names. Rows are attached to the FolderRequestTableDef singleton when
 * built with the no-argument constructor and again after deserialization. Setters hand values to
 * the base class as given; the getters cast the stored Object back to each attribute's Java type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FolderRequestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FolderRequestDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

@SuppressWarnings({"serial"})
public class FolderRequestGenDBRow
    extends FlexDBRow<FolderRequestDataObject, FolderRequestDBRow>
{
  private static final long   serialVersionUID          = 1L;
  // Each _INDEX is the position returned by attributeIndex() for the matching enum constant and
  // each _NAME is that constant's name; both are evaluated when this class initializes rather than
  // written as literals, so they follow the enum if its order changes, but each getter's cast must
  // still match the column type declared there.
  public static final int    FOLDERREQUESTID_INDEX     = FolderRequestTableDef.AttributesEnum.FolderRequestId.attributeIndex();
  public static final String FOLDERREQUESTID_NAME      = FolderRequestTableDef.AttributesEnum.FolderRequestId.name();
  public static final int    ENDTIME_INDEX             = FolderRequestTableDef.AttributesEnum.EndTime.attributeIndex();
  public static final String ENDTIME_NAME              = FolderRequestTableDef.AttributesEnum.EndTime.name();
  public static final int    ENVIRONMENTID_INDEX       = FolderRequestTableDef.AttributesEnum.EnvironmentId.attributeIndex();
  public static final String ENVIRONMENTID_NAME        = FolderRequestTableDef.AttributesEnum.EnvironmentId.name();
  public static final int    FOLDERID_INDEX            = FolderRequestTableDef.AttributesEnum.FolderId.attributeIndex();
  public static final String FOLDERID_NAME             = FolderRequestTableDef.AttributesEnum.FolderId.name();
  public static final int    FOLDERVERSIONID_INDEX     = FolderRequestTableDef.AttributesEnum.FolderVersionId.attributeIndex();
  public static final String FOLDERVERSIONID_NAME      = FolderRequestTableDef.AttributesEnum.FolderVersionId.name();
  public static final int    FOLDERWORKFLOWTYPE_INDEX  = FolderRequestTableDef.AttributesEnum.FolderWorkflowType.attributeIndex();
  public static final String FOLDERWORKFLOWTYPE_NAME   = FolderRequestTableDef.AttributesEnum.FolderWorkflowType.name();
  public static final int    FORCEDEPLOY_INDEX         = FolderRequestTableDef.AttributesEnum.ForceDeploy.attributeIndex();
  public static final String FORCEDEPLOY_NAME          = FolderRequestTableDef.AttributesEnum.ForceDeploy.name();
  public static final int    ISEXCEPTION_INDEX         = FolderRequestTableDef.AttributesEnum.IsException.attributeIndex();
  public static final String ISEXCEPTION_NAME          = FolderRequestTableDef.AttributesEnum.IsException.name();
  public static final int    REQUESTEDSTARTTIME_INDEX  = FolderRequestTableDef.AttributesEnum.RequestedStartTime.attributeIndex();
  public static final String REQUESTEDSTARTTIME_NAME   = FolderRequestTableDef.AttributesEnum.RequestedStartTime.name();
  public static final int    REQUESTSTATUS_INDEX       = FolderRequestTableDef.AttributesEnum.RequestStatus.attributeIndex();
  public static final String REQUESTSTATUS_NAME        = FolderRequestTableDef.AttributesEnum.RequestStatus.name();
  public static final int    STOPONERROR_INDEX         = FolderRequestTableDef.AttributesEnum.StopOnError.attributeIndex();
  public static final String STOPONERROR_NAME          = FolderRequestTableDef.AttributesEnum.StopOnError.name();
  public static final int    CREATEDON_INDEX           = FolderRequestTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME            = FolderRequestTableDef.AttributesEnum.CreatedOn.name();
  public static final int    CREATEDBY_INDEX           = FolderRequestTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME            = FolderRequestTableDef.AttributesEnum.CreatedBy.name();
  public static final int    UPDATEDON_INDEX           = FolderRequestTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME            = FolderRequestTableDef.AttributesEnum.UpdatedOn.name();
  public static final int    UPDATEDBY_INDEX           = FolderRequestTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME            = FolderRequestTableDef.AttributesEnum.UpdatedBy.name();
  public static final int    VERSIONNUMBER_INDEX       = FolderRequestTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME        = FolderRequestTableDef.AttributesEnum.VersionNumber.name();

  // Binds the new row to the FolderRequestTableDef singleton, so every row made this way shares
  // one description of the columns.
  protected FolderRequestGenDBRow()
  {
    super(FolderRequestTableDef.singleton());
  }

  // Accepts any table definition typed for FolderRequestDBRow instead of the singleton.
  protected FolderRequestGenDBRow(FlexDBTable<FolderRequestDBRow> pDef)
  {
    super(pDef);
  }

  // Static shortcut to the same singleton used by the no-argument constructor and by readObject.
  public static FolderRequestTableDef getTableDef()
  {
    return FolderRequestTableDef.singleton();
  }

  // Java serialization hook: after the default field restore, setDef replaces whatever definition
  // the stream left, if any, with this JVM's singleton, so deserialized rows share it with rows
  // built locally.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    setDef(FolderRequestTableDef.singleton());
  }

  // Each getter casts the slot at its index to the attribute's type; an empty slot yields null,
  // and a value of another type stored at that index fails here with ClassCastException.
  public Long getFolderRequestId()
  {
    return (Long)getAttributeValue(FOLDERREQUESTID_INDEX);
  }

  // Each setter passes its argument unchanged to setAttributeValue at the matching index, so null
  // is handed on as well.
  public void setFolderRequestId(Long pFolderRequestId)
  {
    setAttributeValue(FOLDERREQUESTID_INDEX, pFolderRequestId);
  }

  // Start and end times are java.sql.Timestamp values, the same type used for the audit columns
  // CreatedOn and UpdatedOn.
  public Timestamp getEndTime()
  {
    return (Timestamp)getAttributeValue(ENDTIME_INDEX);
  }

  public void setEndTime(Timestamp pEndTime)
  {
    setAttributeValue(ENDTIME_INDEX, pEndTime);
  }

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

  // FolderVersionId is a Long like the other id attributes, so callers holding an int or Integer
  // must box it to Long first.
  public Long getFolderVersionId()
  {
    return (Long)getAttributeValue(FOLDERVERSIONID_INDEX);
  }

  public void setFolderVersionId(Long pFolderVersionId)
  {
    setAttributeValue(FOLDERVERSIONID_INDEX, pFolderVersionId);
  }

  public String getFolderWorkflowType()
  {
    return (String)getAttributeValue(FOLDERWORKFLOWTYPE_INDEX);
  }

  public void setFolderWorkflowType(String pFolderWorkflowType)
  {
    setAttributeValue(FOLDERWORKFLOWTYPE_INDEX, pFolderWorkflowType);
  }

  // ForceDeploy, IsException and StopOnError are kept as Strings rather than Booleans; these
  // accessors do no conversion, so callers compare the raw text.
  public String getForceDeploy()
  {
    return (String)getAttributeValue(FORCEDEPLOY_INDEX);
  }

  public void setForceDeploy(String pForceDeploy)
  {
    setAttributeValue(FORCEDEPLOY_INDEX, pForceDeploy);
  }

  public String getIsException()
  {
    return (String)getAttributeValue(ISEXCEPTION_INDEX);
  }

  public void setIsException(String pIsException)
  {
    setAttributeValue(ISEXCEPTION_INDEX, pIsException);
  }

  public Timestamp getRequestedStartTime()
  {
    return (Timestamp)getAttributeValue(REQUESTEDSTARTTIME_INDEX);
  }

  public void setRequestedStartTime(Timestamp pRequestedStartTime)
  {
    setAttributeValue(REQUESTEDSTARTTIME_INDEX, pRequestedStartTime);
  }

  // RequestStatus is a plain String; nothing in this accessor restricts which values may be
  // stored.
  public String getRequestStatus()
  {
    return (String)getAttributeValue(REQUESTSTATUS_INDEX);
  }

  public void setRequestStatus(String pRequestStatus)
  {
    setAttributeValue(REQUESTSTATUS_INDEX, pRequestStatus);
  }

  public String getStopOnError()
  {
    return (String)getAttributeValue(STOPONERROR_INDEX);
  }

  public void setStopOnError(String pStopOnError)
  {
    setAttributeValue(STOPONERROR_INDEX, pStopOnError);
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

  // VersionNumber is read as Integer, unlike the Long id attributes, so the cast here must change
  // if its column type does.
  public Integer getVersionNumber()
  {
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber)
  {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }
}
