/*
 * Declares a nine-column query result made of the project version, instance, environment, project
 * and workflow execution ids, the instance and version names, and the deployed-by and deployed-on
 * values. initStructure turns each enum constant into a column definition and picks a Long, String
 * or Timestamp column according to the value's type. createRowInstance supplies the matching row
 * bean.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * The generic parameter ties this query to its row class, which is the type that createRowInstance
 * returns.
 */
public class FullProjectCurrentStateQuery extends FlexDBGeneratedQuery<FullProjectCurrentStateQueryResultRow>
{
	private static final String CLZ_NAM = FullProjectCurrentStateQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static enum AttributesEnum
	{
		/**
		 * There are nine constants. ProjectVersionId is column 1 and slot 0, and DeployedOn is
		 * column 9 and slot 8. Inserting a constant shifts every later index in both this class
		 * and the row class.
		 */
		ProjectVersionId, InstanceId, InstanceName, EnvironmentId, ProjectId, WorkflowExecutionId, ProjectVersionName, DeployedBy, DeployedOn;
		
		public int columnIndex() { return 1 + ordinal(); }
		
		public int attributeIndex() { return ordinal(); }
		
	}
	
    protected void initStructure() 
    {
    	select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
    	select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", java.sql.Types.NUMERIC, AttributesEnum.InstanceId.name()));
    	select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", java.sql.Types.VARCHAR, AttributesEnum.InstanceName.name()));
    	select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
    	select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
    	select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
    	select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", java.sql.Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
    	select(new FlexStringDBColumn(AttributesEnum.DeployedBy.columnIndex(), "DEPLOYED_BY", java.sql.Types.VARCHAR, AttributesEnum.DeployedBy.name()));
    	// DEPLOYED_ON is the only date-time column, so it uses a Timestamp column with SQL type
    	// TIMESTAMP.
    	select(new FlexTimestampDBColumn(AttributesEnum.DeployedOn.columnIndex(), "DEPLOYED_ON", java.sql.Types.TIMESTAMP, AttributesEnum.DeployedOn.name()));    	
	}
 
	/**
	 * Each call returns a new, empty row rather than a shared instance.
	 */
	public FullProjectCurrentStateQueryResultRow createRowInstance()
	{
		return new FullProjectCurrentStateQueryResultRow();
	}
	
	protected FlexLogger getLogger() { return LOG; }
}
