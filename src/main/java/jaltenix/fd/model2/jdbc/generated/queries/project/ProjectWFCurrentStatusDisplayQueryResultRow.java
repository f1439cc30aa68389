/*
 * Holds one result row of ProjectWFCurrentStatusDisplayQuery as 26 typed attributes stored in the
 * inherited mValues array. Each attribute has a pair of public constants: a slot index and a name,
 * both taken from the query's AttributesEnum. The constructor sizes the array to that enum's
 * constant count. Each getter reads its slot through the inherited getAttributeValue and casts it
 * to a fixed Java type. The query's enum is therefore the single source of slot order, so this
 * row's layout follows any change made there.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Row values live only in the inherited mValues array; this subclass adds no instance fields, just
 * the array sizing and typed accessors.
 */
public class ProjectWFCurrentStatusDisplayQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Each attribute gets an _INDEX and a _NAME constant read from the same enum constant, so the
     * two always describe one column. These are method calls, not compile-time constants, so they
     * are computed when this class initializes and are not inlined into callers; reordering the
     * enum takes effect without recompiling code that uses them.
     */
    public static final int                     ENVIRONMENTNAME_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.EnvironmentName.attributeIndex();
    /**
     * Enum.name() returns the constant's identifier exactly, so this holds "EnvironmentName";
     * renaming the enum constant changes the string seen by anyone who looks attributes up by
     * name.
     */
    public static final String                  ENVIRONMENTNAME_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.EnvironmentName.name();
    public static final int                     ENVIRONMENTCODE_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.EnvironmentCode.attributeIndex();
    public static final String                  ENVIRONMENTCODE_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.EnvironmentCode.name();
    public static final int                     ENVIRONMENTID_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String                  ENVIRONMENTID_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.EnvironmentId.name();
    /**
     * SortNumber is the only attribute this row exposes as Integer; its getter casts to Integer,
     * so a Long stored in this slot would throw ClassCastException.
     */
    public static final int                     SORTNUMBER_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.SortNumber.attributeIndex();
    public static final String                  SORTNUMBER_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.SortNumber.name();
    public static final int                     INSTANCENAME_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.InstanceName.attributeIndex();
    public static final String                  INSTANCENAME_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.InstanceName.name();
    public static final int                     INSTANCECODE_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.InstanceCode.attributeIndex();
    public static final String                  INSTANCECODE_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.InstanceCode.name();
    public static final int                     INSTANCEID_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.InstanceId.attributeIndex();
    public static final String                  INSTANCEID_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.InstanceId.name();
    public static final int                     PROJECTID_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String                  PROJECTID_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ProjectId.name();
    public static final int                     PROJECTVERSIONID_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String                  PROJECTVERSIONID_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ProjectVersionId.name();
    public static final int                     PROJECTVERSIONNAME_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ProjectVersionName.attributeIndex();
    public static final String                  PROJECTVERSIONNAME_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ProjectVersionName.name();
    /**
     * StartTime, EndTime and RequestedOn are the three attributes read back as java.sql.Timestamp.
     */
    public static final int                     STARTTIME_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.StartTime.attributeIndex();
    public static final String                  STARTTIME_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.StartTime.name();
    public static final int                     ENDTIME_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.EndTime.attributeIndex();
    public static final String                  ENDTIME_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.EndTime.name();
    public static final int                     REQUESTEDBY_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.RequestedBy.attributeIndex();
    public static final String                  REQUESTEDBY_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.RequestedBy.name();
    public static final int                     REQUESTEDON_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.RequestedOn.attributeIndex();
    public static final String                  REQUESTEDON_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.RequestedOn.name();
    public static final int                     WORKFLOWEXECUTIONID_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String                  WORKFLOWEXECUTIONID_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.WorkflowExecutionId.name();
    public static final int                     LASTSUCCWFEXID_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.LastSuccWfExId.attributeIndex();
    public static final String                  LASTSUCCWFEXID_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.LastSuccWfExId.name();
    public static final int                     STREAMNAME_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.StreamName.attributeIndex();
    public static final String                  STREAMNAME_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.StreamName.name();
    public static final int                     PROJECTSTREAMID_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ProjectStreamId.attributeIndex();
    public static final String                  PROJECTSTREAMID_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ProjectStreamId.name();
    public static final int                     ACTIVEINSTANCE_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ActiveInstance.attributeIndex();
    public static final String                  ACTIVEINSTANCE_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ActiveInstance.name();
    public static final int                     ACTIVEENVIRONMENT_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ActiveEnvironment.attributeIndex();
    public static final String                  ACTIVEENVIRONMENT_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ActiveEnvironment.name();
    public static final int                     RELDEFINITIONID_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String                  RELDEFINITIONID_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.RelDefinitionId.name();
    public static final int                     RELNAME_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.RelName.attributeIndex();
    public static final String                  RELNAME_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.RelName.name();
    public static final int                     CONTAINERID_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ContainerId.attributeIndex();
    public static final String                  CONTAINERID_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.ContainerId.name();
    public static final int                     K8SDEPLOYMENT_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.K8sDeployment.attributeIndex();
    public static final String                  K8SDEPLOYMENT_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.K8sDeployment.name();
    public static final int                     K8SCONTEXT_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.K8sContext.attributeIndex();
    public static final String                  K8SCONTEXT_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.K8sContext.name();
    public static final int                     K8SSERVICE_INDEX = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.K8sService.attributeIndex();
    public static final String                  K8SSERVICE_NAME = ProjectWFCurrentStatusDisplayQuery.AttributesEnum.K8sService.name();
    /**
     * Sizing by values().length gives one slot per enum constant, and every slot starts as null.
     * An _INDEX at or above that length would not fit the array.
     */
    public ProjectWFCurrentStatusDisplayQueryResultRow()
    {
        mValues = new Serializable[ProjectWFCurrentStatusDisplayQuery.AttributesEnum.values().length];
    } // ProjectWFCurrentStatusDisplayQueryResultRow

    /**
     * Every getter follows this shape: fetch the slot by its _INDEX constant and cast. A null
     * stored value passes through the cast as null, while a value of another type throws
     * ClassCastException at the call.
     */
    public String getEnvironmentName()
    {
        return (String)getAttributeValue(ENVIRONMENTNAME_INDEX);
    }

    public String getEnvironmentCode()
    {
        return (String)getAttributeValue(ENVIRONMENTCODE_INDEX);
    }

    /**
     * Id-style attributes come back as boxed Long, so callers must check for null before unboxing
     * to long.
     */
    public Long getEnvironmentId()
    {
        return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
    }

    public Integer getSortNumber()
    {
        return (Integer)getAttributeValue(SORTNUMBER_INDEX);
    }

    public String getInstanceName()
    {
        return (String)getAttributeValue(INSTANCENAME_INDEX);
    }

    public String getInstanceCode()
    {
        return (String)getAttributeValue(INSTANCECODE_INDEX);
    }

    public Long getInstanceId()
    {
        return (Long)getAttributeValue(INSTANCEID_INDEX);
    }

    public Long getProjectId()
    {
        return (Long)getAttributeValue(PROJECTID_INDEX);
    }

    public Long getProjectVersionId()
    {
        return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
    }

    public String getProjectVersionName()
    {
        return (String)getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }

    /**
     * The cast assumes this slot holds a java.sql.Timestamp; a java.util.Date that is not a
     * Timestamp would fail the cast.
     */
    public java.sql.Timestamp getStartTime()
    {
        return (java.sql.Timestamp)getAttributeValue(STARTTIME_INDEX);
    }

    public java.sql.Timestamp getEndTime()
    {
        return (java.sql.Timestamp)getAttributeValue(ENDTIME_INDEX);
    }

    public String getRequestedBy()
    {
        return (String)getAttributeValue(REQUESTEDBY_INDEX);
    }

    public java.sql.Timestamp getRequestedOn()
    {
        return (java.sql.Timestamp)getAttributeValue(REQUESTEDON_INDEX);
    }

    public Long getWorkflowExecutionId()
    {
        return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }

    /**
     * Returned separately from getWorkflowExecutionId, from its own slot; both are Long and either
     * may be null independently.
     */
    public Long getLastSuccWfExId()
    {
        return (Long)getAttributeValue(LASTSUCCWFEXID_INDEX);
    }

    public String getStreamName()
    {
        return (String)getAttributeValue(STREAMNAME_INDEX);
    }

    public Long getProjectStreamId()
    {
        return (Long)getAttributeValue(PROJECTSTREAMID_INDEX);
    }

    /**
     * ActiveInstance and ActiveEnvironment are returned as raw String values; no conversion to
     * boolean happens here, so callers interpret the text themselves.
     */
    public String getActiveInstance()
    {
        return (String)getAttributeValue(ACTIVEINSTANCE_INDEX);
    }

    public String getActiveEnvironment()
    {
        return (String)getAttributeValue(ACTIVEENVIRONMENT_INDEX);
    }

    public Long getRelDefinitionId()
    {
        return (Long)getAttributeValue(RELDEFINITIONID_INDEX);
    }

    public String getRelName()
    {
        return (String)getAttributeValue(RELNAME_INDEX);
    }

    public String getContainerId()
    {
        return (String)getAttributeValue(CONTAINERID_INDEX);
    }

    /**
     * The three K8s attributes are plain Strings read from consecutive constants, each in its own
     * slot.
     */
    public String getK8sDeployment()
    {
        return (String)getAttributeValue(K8SDEPLOYMENT_INDEX);
    }

    public String getK8sContext()
    {
        return (String)getAttributeValue(K8SCONTEXT_INDEX);
    }

    /**
     * Last accessor; its slot comes from the final constant pair declared above the constructor.
     */
    public String getK8sService()
    {
        return (String)getAttributeValue(K8SSERVICE_INDEX);
    }
}
