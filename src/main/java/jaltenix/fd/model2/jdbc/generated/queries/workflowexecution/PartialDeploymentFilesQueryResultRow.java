/*
 * Holds one row of the deployment-files result as an array of twenty-two Serializable values, one
 * slot per constant of the query's AttributesEnum. Each slot's index and name are public constants
 * taken from the enum. Each typed getter reads its slot through getAttributeValue and casts it to
 * the Java type chosen for that column in the query's initStructure. The extended row class builds
 * its computed fields on these getters.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PartialDeploymentFilesQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

public class PartialDeploymentFilesQueryResultRow extends FlexDBQueryResultRow
{
  //~ Static fields/initializers ....................................................................................

  public static final int PROJECTOBJECTID_INDEX = AttributesEnum.ProjectObjectId.attributeIndex();
  /**
   * Each _INDEX constant is the 0-based attributeIndex of its enum constant and each _NAME is that
   * constant's name, so both follow any reordering or renaming of the enum with no edits here.
   */
  public static final String PROJECTOBJECTID_NAME = AttributesEnum.ProjectObjectId.name();
  public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
  public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
  public static final int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
  public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
  public static final int PROJECTSTREAMID_INDEX = AttributesEnum.ProjectStreamId.attributeIndex();
  public static final String PROJECTSTREAMID_NAME = AttributesEnum.ProjectStreamId.name();
  public static final int OBJECTTYPECODE_INDEX = AttributesEnum.ObjectTypeCode.attributeIndex();
  public static final String OBJECTTYPECODE_NAME = AttributesEnum.ObjectTypeCode.name();
  public static final int TYPEDISPLAYNAME_INDEX = AttributesEnum.TypeDisplayName.attributeIndex();
  public static final String TYPEDISPLAYNAME_NAME = AttributesEnum.TypeDisplayName.name();
  public static final int OBJECTPATH_INDEX = AttributesEnum.ObjectPath.attributeIndex();
  public static final String OBJECTPATH_NAME = AttributesEnum.ObjectPath.name();
  public static final int SUBCOMPONENTTYPE_INDEX = AttributesEnum.SubComponentType.attributeIndex();
  public static final String SUBCOMPONENTTYPE_NAME = AttributesEnum.SubComponentType.name();
  public static final int SUBCOMPONENTNAME_INDEX = AttributesEnum.SubComponentName.attributeIndex();
  public static final String SUBCOMPONENTNAME_NAME = AttributesEnum.SubComponentName.name();
  public static final int DESTRUCTIVE_INDEX = AttributesEnum.Destructive.attributeIndex();
  public static final String DESTRUCTIVE_NAME = AttributesEnum.Destructive.name();
  public static final int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
  public static final String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();
  public static final int SCMREVISION_INDEX = AttributesEnum.ScmRevision.attributeIndex();
  public static final String SCMREVISION_NAME = AttributesEnum.ScmRevision.name();
  public static final int STARTTIME_INDEX = AttributesEnum.StartTime.attributeIndex();
  public static final String STARTTIME_NAME = AttributesEnum.StartTime.name();
  public static final int ENDTIME_INDEX = AttributesEnum.EndTime.attributeIndex();
  public static final String ENDTIME_NAME = AttributesEnum.EndTime.name();
  public static final int EXECUTIONSTATUS_INDEX = AttributesEnum.ExecutionStatus.attributeIndex();
  public static final String EXECUTIONSTATUS_NAME = AttributesEnum.ExecutionStatus.name();
  public static final int ENDPOINTNAME_INDEX = AttributesEnum.EndpointName.attributeIndex();
  public static final String ENDPOINTNAME_NAME = AttributesEnum.EndpointName.name();
  public static final int ENDPOINTPORT_INDEX = AttributesEnum.EndpointPort.attributeIndex();
  public static final String ENDPOINTPORT_NAME = AttributesEnum.EndpointPort.name();
  public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
  public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
  public static final int COMMITUSER_INDEX = AttributesEnum.CommitUser.attributeIndex();
  public static final String COMMITUSER_NAME = AttributesEnum.CommitUser.name();
  public static final int COMMITTIME_INDEX = AttributesEnum.CommitTime.attributeIndex();
  public static final String COMMITTIME_NAME = AttributesEnum.CommitTime.name();
  public static final int COMMITMESSAGE_INDEX = AttributesEnum.CommitMessage.attributeIndex();
  public static final String COMMITMESSAGE_NAME = AttributesEnum.CommitMessage.name();
  /**
   * InstanceId is the last constant, so this index is 21, while PROJECTOBJECTID_INDEX at the top
   * is 0.
   */
  public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
  public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();

  //~ Constructors ..................................................................................................

  public PartialDeploymentFilesQueryResultRow()
  {
    // The length equals the number of enum constants, 22, so every _INDEX constant from 0 to 21
    // has a slot.
    mValues = new Serializable[ AttributesEnum.values().length ];
  }

  //~ Methods .......................................................................................................

  public Long getProjectObjectId()
  {
    // The cast requires a Long in this slot; any other stored type makes it throw
    // ClassCastException, and the same holds for each getter below with its own type.
    return (Long)getAttributeValue(PROJECTOBJECTID_INDEX );
  }

  public Long getProjectId()
  {
    return (Long)getAttributeValue(PROJECTID_INDEX );
  }

  public String getPackageName()
  {
    return (String)getAttributeValue(PACKAGENAME_INDEX );
  }

  /**
   * The extended row passes this stream id to the evaluated SCM details cache when building the
   * revision link.
   */
  public Long getProjectStreamId()
  {
    return (Long)getAttributeValue(PROJECTSTREAMID_INDEX );
  }

  public String getObjectTypeCode()
  {
    return (String)getAttributeValue(OBJECTTYPECODE_INDEX );
  }

  public String getTypeDisplayName()
  {
    return (String)getAttributeValue(TYPEDISPLAYNAME_INDEX );
  }

  /**
   * Also serves as the file path when the extended row derives a file-content link at a commit.
   */
  public String getObjectPath()
  {
    return (String)getAttributeValue(OBJECTPATH_INDEX );
  }

  public String getSubComponentType()
  {
    return (String)getAttributeValue(SUBCOMPONENTTYPE_INDEX );
  }

  public String getSubComponentName()
  {
    return (String)getAttributeValue(SUBCOMPONENTNAME_INDEX );
  }

  /**
   * Read as a String because the query maps the CHAR column to a string column.
   */
  public String getDestructive()
  {
    return (String)getAttributeValue(DESTRUCTIVE_INDEX );
  }

  /**
   * The only Integer getter; the query uses an integer column class for SEQUENCE_NUMBER to match
   * this cast.
   */
  public Integer getSequenceNumber()
  {
    return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX );
  }

  /**
   * An empty revision stops the extended row from building any revision link.
   */
  public String getScmRevision()
  {
    return (String)getAttributeValue(SCMREVISION_INDEX );
  }

  /**
   * Read as java.sql.Timestamp, like getEndTime and getCommitTime.
   */
  public Timestamp getStartTime()
  {
    return (Timestamp)getAttributeValue(STARTTIME_INDEX );
  }

  public Timestamp getEndTime()
  {
    return (Timestamp)getAttributeValue(ENDTIME_INDEX );
  }

  public String getExecutionStatus()
  {
    return (String)getAttributeValue(EXECUTIONSTATUS_INDEX );
  }

  public String getEndpointName()
  {
    return (String)getAttributeValue(ENDPOINTNAME_INDEX );
  }

  /**
   * The port is kept as text, matching the VARCHAR mapping of ENDPOINT_PORT.
   */
  public String getEndpointPort()
  {
    return (String)getAttributeValue(ENDPOINTPORT_INDEX );
  }

  public Long getWorkflowExecutionId()
  {
    return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX );
  }

  /**
   * An empty commit user makes the extended row's user field resolve to null without touching the
   * loader.
   */
  public String getCommitUser()
  {
    return (String)getAttributeValue(COMMITUSER_INDEX );
  }

  public Timestamp getCommitTime()
  {
    return (Timestamp)getAttributeValue(COMMITTIME_INDEX );
  }

  public String getCommitMessage()
  {
    return (String)getAttributeValue(COMMITMESSAGE_INDEX );
  }

  /**
   * Keys both the URL cache and the instance cache lookups in the extended row.
   */
  public Long getInstanceId()
  {
    return (Long)getAttributeValue(INSTANCEID_INDEX );
  }

}
