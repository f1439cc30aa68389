package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelBuildMonitorDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.RelBuildMonitorDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * DO NOT EDIT THIS GENERATED CLASS.
 */
@SuppressWarnings("cast")
public class RelBuildMonitorGenDBRow
    extends FlexDBRow< RelBuildMonitorDataObject, RelBuildMonitorDBRow >
{
  private static final long serialVersionUID = 1L;

  // == Attribute Index Constants
  public static final int RELBUILDMONITORID_INDEX = RelBuildMonitorTableDef.AttributesEnum.RelBuildMonitorId.attributeIndex();
  public static final String RELBUILDMONITORID_NAME = RelBuildMonitorTableDef.AttributesEnum.RelBuildMonitorId.name();

  public static final int PACKAGENAME_INDEX = RelBuildMonitorTableDef.AttributesEnum.PackageName.attributeIndex();
  public static final String PACKAGENAME_NAME = RelBuildMonitorTableDef.AttributesEnum.PackageName.name();

  public static final int PROJECTID_INDEX = RelBuildMonitorTableDef.AttributesEnum.ProjectId.attributeIndex();
  public static final String PROJECTID_NAME = RelBuildMonitorTableDef.AttributesEnum.ProjectId.name();

  public static final int PROJECTSTREAMID_INDEX = RelBuildMonitorTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
  public static final String PROJECTSTREAMID_NAME = RelBuildMonitorTableDef.AttributesEnum.ProjectStreamId.name();

  public static final int PROJECTVERSIONID_INDEX = RelBuildMonitorTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
  public static final String PROJECTVERSIONID_NAME = RelBuildMonitorTableDef.AttributesEnum.ProjectVersionId.name();

  public static final int RELDEFINITIONID_INDEX = RelBuildMonitorTableDef.AttributesEnum.RelDefinitionId.attributeIndex();
  public static final String RELDEFINITIONID_NAME = RelBuildMonitorTableDef.AttributesEnum.RelDefinitionId.name();

  public static final int RELSNAPSHOTID_INDEX = RelBuildMonitorTableDef.AttributesEnum.RelSnapshotId.attributeIndex();
  public static final String RELSNAPSHOTID_NAME = RelBuildMonitorTableDef.AttributesEnum.RelSnapshotId.name();

  public static final int REQUESTALLFILES_INDEX = RelBuildMonitorTableDef.AttributesEnum.RequestAllFiles.attributeIndex();
  public static final String REQUESTALLFILES_NAME = RelBuildMonitorTableDef.AttributesEnum.RequestAllFiles.name();

  public static final int WORKFLOWREQUESTID_INDEX = RelBuildMonitorTableDef.AttributesEnum.WorkflowRequestId.attributeIndex();
  public static final String WORKFLOWREQUESTID_NAME = RelBuildMonitorTableDef.AttributesEnum.WorkflowRequestId.name();

  public static final int CREATEDON_INDEX = RelBuildMonitorTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = RelBuildMonitorTableDef.AttributesEnum.CreatedOn.name();

  public static final int CREATEDBY_INDEX = RelBuildMonitorTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = RelBuildMonitorTableDef.AttributesEnum.CreatedBy.name();

  public static final int UPDATEDON_INDEX = RelBuildMonitorTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = RelBuildMonitorTableDef.AttributesEnum.UpdatedOn.name();

  public static final int UPDATEDBY_INDEX = RelBuildMonitorTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = RelBuildMonitorTableDef.AttributesEnum.UpdatedBy.name();

  public static final int VERSIONNUMBER_INDEX = RelBuildMonitorTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = RelBuildMonitorTableDef.AttributesEnum.VersionNumber.name();



  // == Constructors
  protected RelBuildMonitorGenDBRow()
  {
    super( RelBuildMonitorTableDef.singleton() );
  }

  protected RelBuildMonitorGenDBRow( FlexDBTable< RelBuildMonitorDBRow > pDef )
  {
    super( pDef );
  }


  // == Static Defaults
  public static RelBuildMonitorTableDef getTableDef()
  {
    return RelBuildMonitorTableDef.singleton();
  }

  // == Java Serialization methods
  private void readObject( ObjectInputStream in )
      throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    this.setDef( RelBuildMonitorTableDef.singleton() );
  }

  // == Attribute Accessors
  public Long getRelBuildMonitorId()
  {
    return (Long) getAttributeValue( RELBUILDMONITORID_INDEX );
  }

  public void setRelBuildMonitorId( Long pRelBuildMonitorId )
  {
    setAttributeValue( RELBUILDMONITORID_INDEX, pRelBuildMonitorId );
  }

  public String getPackageName()
  {
    return (String) getAttributeValue( PACKAGENAME_INDEX );
  }

  public void setPackageName( String pPackageName )
  {
    setAttributeValue( PACKAGENAME_INDEX, pPackageName );
  }

  public Long getProjectId()
  {
    return (Long) getAttributeValue( PROJECTID_INDEX );
  }

  public void setProjectId( Long pProjectId )
  {
    setAttributeValue( PROJECTID_INDEX, pProjectId );
  }

  public Long getProjectStreamId()
  {
    return (Long) getAttributeValue( PROJECTSTREAMID_INDEX );
  }

  public void setProjectStreamId( Long pProjectStreamId )
  {
    setAttributeValue( PROJECTSTREAMID_INDEX, pProjectStreamId );
  }

  public Long getProjectVersionId()
  {
    return (Long) getAttributeValue( PROJECTVERSIONID_INDEX );
  }

  public void setProjectVersionId( Long pProjectVersionId )
  {
    setAttributeValue( PROJECTVERSIONID_INDEX, pProjectVersionId );
  }

  public Long getRelDefinitionId()
  {
    return (Long) getAttributeValue( RELDEFINITIONID_INDEX );
  }

  public void setRelDefinitionId( Long pRelDefinitionId )
  {
    setAttributeValue( RELDEFINITIONID_INDEX, pRelDefinitionId );
  }

  public Long getRelSnapshotId()
  {
    return (Long) getAttributeValue( RELSNAPSHOTID_INDEX );
  }

  public void setRelSnapshotId( Long pRelSnapshotId )
  {
    setAttributeValue( RELSNAPSHOTID_INDEX, pRelSnapshotId );
  }

  public String getRequestAllFiles()
  {
    return (String) getAttributeValue( REQUESTALLFILES_INDEX );
  }

  public void setRequestAllFiles( String pRequestAllFiles )
  {
    setAttributeValue( REQUESTALLFILES_INDEX, pRequestAllFiles );
  }

  public Long getWorkflowRequestId()
  {
    return (Long) getAttributeValue( WORKFLOWREQUESTID_INDEX );
  }

  public void setWorkflowRequestId( Long pWorkflowRequestId )
  {
    setAttributeValue( WORKFLOWREQUESTID_INDEX, pWorkflowRequestId );
  }

  public Timestamp getCreatedOn()
  {
    return (Timestamp) getAttributeValue( CREATEDON_INDEX );
  }

  public void setCreatedOn( Timestamp pCreatedOn )
  {
    setAttributeValue( CREATEDON_INDEX, pCreatedOn );
  }

  public String getCreatedBy()
  {
    return (String) getAttributeValue( CREATEDBY_INDEX );
  }

  public void setCreatedBy( String pCreatedBy )
  {
    setAttributeValue( CREATEDBY_INDEX, pCreatedBy );
  }

  public Timestamp getUpdatedOn()
  {
    return (Timestamp) getAttributeValue( UPDATEDON_INDEX );
  }

  public void setUpdatedOn( Timestamp pUpdatedOn )
  {
    setAttributeValue( UPDATEDON_INDEX, pUpdatedOn );
  }

  public String getUpdatedBy()
  {
    return (String) getAttributeValue( UPDATEDBY_INDEX );
  }

  public void setUpdatedBy( String pUpdatedBy )
  {
    setAttributeValue( UPDATEDBY_INDEX, pUpdatedBy );
  }

  public Integer getVersionNumber()
  {
    return (Integer) getAttributeValue( VERSIONNUMBER_INDEX );
  }

  public void setVersionNumber( Integer pVersionNumber )
  {
    setAttributeValue( VERSIONNUMBER_INDEX, pVersionNumber );
  }

}
