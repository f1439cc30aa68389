/*
 * Declares a six-column query of numeric ids (project version, environment, instance, project,
 * LastSuccWfExId and workflow execution) and the row bean that receives them. Every column is a
 * Long column of SQL type NUMERIC, added in enum order so that column positions and value slots
 * line up.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class LatestProjectVersionByEnvInstProjQuery extends FlexDBGeneratedQuery<LatestProjectVersionByEnvInstProjQueryResultRow>
{
	private static final String CLZ_NAM = LatestProjectVersionByEnvInstProjQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static enum AttributesEnum
	{
		/**
		 * The two workflow-execution ids sit at ordinals 4 and 5, which are columns 5 and 6.
		 * Swapping the constants swaps which getter returns which value.
		 */
		ProjectVersionId, EnvironmentId, InstanceId, ProjectId, LastSuccWfExId, WorkflowExecutionId;

		public int columnIndex() { return 1 + ordinal(); }
		
		public int attributeIndex() { return ordinal(); }
		
	}
	
    protected void initStructure() 
    {
    	select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
    	select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
    	select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", java.sql.Types.NUMERIC, AttributesEnum.InstanceId.name()));
    	select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
    	select(new FlexLongDBColumn(AttributesEnum.LastSuccWfExId.columnIndex(), "LAST_SUCC_WF_EX_ID", java.sql.Types.NUMERIC, AttributesEnum.LastSuccWfExId.name()));
    	select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));    	
	}
 
	/**
	 * Returns a new row with six empty slots.
	 */
	public LatestProjectVersionByEnvInstProjQueryResultRow createRowInstance()
	{
		return new LatestProjectVersionByEnvInstProjQueryResultRow();
	}
	
	protected FlexLogger getLogger() { return LOG; }
}
