/*
 * Holds one row of FullProjectCurrentStateQuery in a nine-slot array and exposes one typed getter
 * per attribute. Index constants come from the query's enum ordinals and name constants from the
 * enum names, so the row and the query agree on slot order. Each getter casts its slot to Long,
 * String or Timestamp.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 *  Auto generated data bean storing the result of executing FullProjectCurrentStateQuery
 */
public class FullProjectCurrentStateQueryResultRow extends FlexDBQueryResultRow
{
	/**
	 * These values are evaluated from the enum when the class loads. They are not compile-time
	 * constants, so they are not inlined into other classes and they follow any reordering of
	 * AttributesEnum.
	 */
	public static final int PROJECTVERSIONID_INDEX = FullProjectCurrentStateQuery.AttributesEnum.ProjectVersionId.attributeIndex();
	public final static String PROJECTVERSIONID_NAME = FullProjectCurrentStateQuery.AttributesEnum.ProjectVersionId.name();
	public static final int INSTANCEID_INDEX = FullProjectCurrentStateQuery.AttributesEnum.InstanceId.attributeIndex();
	public final static String INSTANCEID_NAME = FullProjectCurrentStateQuery.AttributesEnum.InstanceId.name();
	public static final int INSTANCENAME_INDEX = FullProjectCurrentStateQuery.AttributesEnum.InstanceName.attributeIndex();
	public final static String INSTANCENAME_NAME = FullProjectCurrentStateQuery.AttributesEnum.InstanceName.name();
	public static final int ENVIRONMENTID_INDEX = FullProjectCurrentStateQuery.AttributesEnum.EnvironmentId.attributeIndex();
	public final static String ENVIRONMENTID_NAME = FullProjectCurrentStateQuery.AttributesEnum.EnvironmentId.name();
	/**
	 * ProjectId is the fifth constant, so its slot index is 4 even though its column is at
	 * position 5.
	 */
	public static final int PROJECTID_INDEX = FullProjectCurrentStateQuery.AttributesEnum.ProjectId.attributeIndex();
	public final static String PROJECTID_NAME = FullProjectCurrentStateQuery.AttributesEnum.ProjectId.name();
	public static final int WORKFLOWEXECUTIONID_INDEX = FullProjectCurrentStateQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public final static String WORKFLOWEXECUTIONID_NAME = FullProjectCurrentStateQuery.AttributesEnum.WorkflowExecutionId.name();
	public static final int PROJECTVERSIONNAME_INDEX = FullProjectCurrentStateQuery.AttributesEnum.ProjectVersionName.attributeIndex();
	public final static String PROJECTVERSIONNAME_NAME = FullProjectCurrentStateQuery.AttributesEnum.ProjectVersionName.name();
	public static final int DEPLOYEDBY_INDEX = FullProjectCurrentStateQuery.AttributesEnum.DeployedBy.attributeIndex();
	public final static String DEPLOYEDBY_NAME = FullProjectCurrentStateQuery.AttributesEnum.DeployedBy.name();
	/**
	 * DeployedOn is the last constant, so it uses slot 8 and column 9.
	 */
	public static final int DEPLOYEDON_INDEX = FullProjectCurrentStateQuery.AttributesEnum.DeployedOn.attributeIndex();
	public final static String DEPLOYEDON_NAME = FullProjectCurrentStateQuery.AttributesEnum.DeployedOn.name();
	
	public FullProjectCurrentStateQueryResultRow()
	{
		// The array length equals the constant count of nine, giving slots 0 to 8.
		mValues = new Serializable[FullProjectCurrentStateQuery.AttributesEnum.values().length];
	}

	public Long getProjectVersionId()
	{
		return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
	}
	
	public Long getInstanceId()
	{
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}
	
	public String getInstanceName()
	{
		// Names come back as plain strings, and the getter does no trimming or defaulting.
		return (String)getAttributeValue(INSTANCENAME_INDEX);
	}
	
	public Long getEnvironmentId()
	{
		return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
	}
	
	public Long getProjectId()
	{
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}
	
	public Long getWorkflowExecutionId()
	{
		// Uses the same cast pattern as the other id getters and reads slot 5.
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}
	
	public String getProjectVersionName()
	{
		return (String)getAttributeValue(PROJECTVERSIONNAME_INDEX);
	}
	
	public String getDeployedBy()
	{
		return (String)getAttributeValue(DEPLOYEDBY_INDEX);
	}
	
	public Timestamp getDeployedOn()
	{
		// Returns java.sql.Timestamp to match the TIMESTAMP column. If the slot holds any other
		// type, the cast throws ClassCastException; a null value passes through as null.
		return (Timestamp)getAttributeValue(DEPLOYEDON_INDEX);
	}
	
}
