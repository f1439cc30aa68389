/*
 * Keeps one row of LatestProjectVersionByEnvInstProjQuery as six Long values in an array addressed
 * by the query enum's ordinals, with one getter per value. The row class defines no ordering of
 * its own: every index below is read from AttributesEnum, so changes to the enum carry through
 * without edits here.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Auto generated data bean storing the result of executing LatestProjectVersionByEnvInstProjQuery
 */
public class LatestProjectVersionByEnvInstProjQueryResultRow extends FlexDBQueryResultRow
{
	/**
	 * ProjectVersionId resolves to slot 0, and the indexes rise by one per constant up to 5.
	 */
	public static final int PROJECTVERSIONID_INDEX = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.ProjectVersionId.attributeIndex();
	public final static String PROJECTVERSIONID_NAME = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.ProjectVersionId.name();
	public static final int ENVIRONMENTID_INDEX = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.EnvironmentId.attributeIndex();
	public final static String ENVIRONMENTID_NAME = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.EnvironmentId.name();
	public static final int INSTANCEID_INDEX = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.InstanceId.attributeIndex();
	public final static String INSTANCEID_NAME = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.InstanceId.name();
	public static final int PROJECTID_INDEX = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.ProjectId.attributeIndex();
	public final static String PROJECTID_NAME = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.ProjectId.name();
	/**
	 * Slot 4 holds LastSuccWfExId and slot 5 holds the other workflow execution id. They are
	 * distinct attributes of the same type, so mixing up the constants still compiles but reads
	 * the wrong value.
	 */
	public static final int LASTSUCCWFEXID_INDEX = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.LastSuccWfExId.attributeIndex();
	public final static String LASTSUCCWFEXID_NAME = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.LastSuccWfExId.name();
	public static final int WORKFLOWEXECUTIONID_INDEX = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public final static String WORKFLOWEXECUTIONID_NAME = LatestProjectVersionByEnvInstProjQuery.AttributesEnum.WorkflowExecutionId.name();
	
	public LatestProjectVersionByEnvInstProjQueryResultRow()
	{
		// Six constants give six slots, and the query declares each of them as a Long column.
		mValues = new Serializable[LatestProjectVersionByEnvInstProjQuery.AttributesEnum.values().length];
	}

	public Long getProjectVersionId()
	{
		return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
	}
	
	public Long getEnvironmentId()
	{
		return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
	}
	
	public Long getInstanceId()
	{
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}
	
	public Long getProjectId()
	{
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}
	
	public Long getLastSuccWfExId()
	{
		return (Long)getAttributeValue(LASTSUCCWFEXID_INDEX);
	}
	
	/**
	 * A null slot comes back as null, so unboxing the result to long without a check throws
	 * NullPointerException.
	 */
	public Long getWorkflowExecutionId()
	{
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}
	
}
