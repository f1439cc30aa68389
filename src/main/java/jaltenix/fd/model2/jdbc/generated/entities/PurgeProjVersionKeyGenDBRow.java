package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgeProjVersionKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PurgeProjVersionKeyDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * DO NOT EDIT THIS GENERATED CLASS.
 */
@SuppressWarnings("cast")
public class PurgeProjVersionKeyGenDBRow
    extends FlexDBRow< PurgeProjVersionKeyDataObject, PurgeProjVersionKeyDBRow >
{
  private static final long serialVersionUID = 1L;

  // == Attribute Index Constants
  public static final int AGE_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.Age.attributeIndex();
  public static final String AGE_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.Age.name();

  public static final int ENVIRONMENTID_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.EnvironmentId.attributeIndex();
  public static final String ENVIRONMENTID_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.EnvironmentId.name();

  public static final int INSTANCEID_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.InstanceId.attributeIndex();
  public static final String INSTANCEID_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.InstanceId.name();

  public static final int ISINSNAPSHOT_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.IsInSnapshot.attributeIndex();
  public static final String ISINSNAPSHOT_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.IsInSnapshot.name();

  public static final int ISSTANDALONE_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.IsStandAlone.attributeIndex();
  public static final String ISSTANDALONE_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.IsStandAlone.name();

  public static final int PREDEPLOYWORKFLOWEXECID_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.PredeployWorkflowExecId.attributeIndex();
  public static final String PREDEPLOYWORKFLOWEXECID_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.PredeployWorkflowExecId.name();

  public static final int PROJECTID_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.ProjectId.attributeIndex();
  public static final String PROJECTID_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.ProjectId.name();

  public static final int PROJECTSTREAMID_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
  public static final String PROJECTSTREAMID_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.ProjectStreamId.name();

  public static final int PROJECTVERSIONID_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
  public static final String PROJECTVERSIONID_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.ProjectVersionId.name();

  public static final int PURGEARTIFACTSONLY_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.PurgeArtifactsOnly.attributeIndex();
  public static final String PURGEARTIFACTSONLY_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.PurgeArtifactsOnly.name();

  public static final int WORKFLOWEXECUTIONID_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
  public static final String WORKFLOWEXECUTIONID_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.WorkflowExecutionId.name();

  public static final int WORKFLOWREQUESTID_INDEX = PurgeProjVersionKeyTableDef.AttributesEnum.WorkflowRequestId.attributeIndex();
  public static final String WORKFLOWREQUESTID_NAME = PurgeProjVersionKeyTableDef.AttributesEnum.WorkflowRequestId.name();



  // == Constructors
  protected PurgeProjVersionKeyGenDBRow()
  {
    super( PurgeProjVersionKeyTableDef.singleton() );
  }

  protected PurgeProjVersionKeyGenDBRow( FlexDBTable< PurgeProjVersionKeyDBRow > pDef )
  {
    super( pDef );
  }


  // == Static Defaults
  public static PurgeProjVersionKeyTableDef getTableDef()
  {
    return PurgeProjVersionKeyTableDef.singleton();
  }

  // == Java Serialization methods
  private void readObject( ObjectInputStream in )
      throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    this.setDef( PurgeProjVersionKeyTableDef.singleton() );
  }

  // == Attribute Accessors
  public Long getAge()
  {
    return (Long) getAttributeValue( AGE_INDEX );
  }

  public void setAge( Long pAge )
  {
    setAttributeValue( AGE_INDEX, pAge );
  }

  public Long getEnvironmentId()
  {
    return (Long) getAttributeValue( ENVIRONMENTID_INDEX );
  }

  public void setEnvironmentId( Long pEnvironmentId )
  {
    setAttributeValue( ENVIRONMENTID_INDEX, pEnvironmentId );
  }

  public Long getInstanceId()
  {
    return (Long) getAttributeValue( INSTANCEID_INDEX );
  }

  public void setInstanceId( Long pInstanceId )
  {
    setAttributeValue( INSTANCEID_INDEX, pInstanceId );
  }

  public String getIsInSnapshot()
  {
    return (String) getAttributeValue( ISINSNAPSHOT_INDEX );
  }

  public void setIsInSnapshot( String pIsInSnapshot )
  {
    setAttributeValue( ISINSNAPSHOT_INDEX, pIsInSnapshot );
  }

  public String getIsStandAlone()
  {
    return (String) getAttributeValue( ISSTANDALONE_INDEX );
  }

  public void setIsStandAlone( String pIsStandAlone )
  {
    setAttributeValue( ISSTANDALONE_INDEX, pIsStandAlone );
  }

  public Long getPredeployWorkflowExecId()
  {
    return (Long) getAttributeValue( PREDEPLOYWORKFLOWEXECID_INDEX );
  }

  public void setPredeployWorkflowExecId( Long pPredeployWorkflowExecId )
  {
    setAttributeValue( PREDEPLOYWORKFLOWEXECID_INDEX, pPredeployWorkflowExecId );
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

  public String getPurgeArtifactsOnly()
  {
    return (String) getAttributeValue( PURGEARTIFACTSONLY_INDEX );
  }

  public void setPurgeArtifactsOnly( String pPurgeArtifactsOnly )
  {
    setAttributeValue( PURGEARTIFACTSONLY_INDEX, pPurgeArtifactsOnly );
  }

  public Long getWorkflowExecutionId()
  {
    return (Long) getAttributeValue( WORKFLOWEXECUTIONID_INDEX );
  }

  public void setWorkflowExecutionId( Long pWorkflowExecutionId )
  {
    setAttributeValue( WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId );
  }

  public Long getWorkflowRequestId()
  {
    return (Long) getAttributeValue( WORKFLOWREQUESTID_INDEX );
  }

  public void setWorkflowRequestId( Long pWorkflowRequestId )
  {
    setAttributeValue( WORKFLOWREQUESTID_INDEX, pWorkflowRequestId );
  }

}
