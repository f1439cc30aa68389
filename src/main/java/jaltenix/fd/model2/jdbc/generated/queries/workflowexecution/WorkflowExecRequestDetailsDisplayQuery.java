/*
 * Declares the 24-column layout of a query whose columns describe a workflow request together with
 * its project, environment, instance, version, package, source control and folder details. It also
 * creates WorkflowExecRequestDetailsDisplayQueryResultRow objects for the results. The nested enum
 * lists the attributes once, and its ordinal order gives each one a 1-based column position and a
 * 0-based row slot. initStructure passes one descriptor per constant with that position, the
 * column label, the JDBC type and the attribute name.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkflowExecRequestDetailsDisplayQuery extends FlexDBGeneratedQuery<WorkflowExecRequestDetailsDisplayQueryResultRow> {

	private static final String CLZ_NAM = WorkflowExecRequestDetailsDisplayQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The order here fixes every position. Moving or inserting a constant renumbers all later
	 * columns and slots, so the select calls and the row class must follow any change.
	 */
	public enum AttributesEnum{
		ProjectId ,
		EnvironmentName,
		EnvironmentCode,
		InstanceName,
		InstanceCode,
		ProjectWorkflowType,
		ProjectVersionId,
		ProjectVersionName,
		PackageName,
		CreatedOn,
		CreatedBy,
		WorkflowRequestId,
		ArtifactsPurged,
		PartialDeployments,
		ScmType,
		StreamName,
		WrStreamName,
		EnvironmentId,
		InstanceId,
		RequestStatus,
		FolderId,
		FolderRequestId,
		AllFilesRequested,
		RelDefinitionId;
 
		/**
		 * ProjectId is column 1 and slot 0. RelDefinitionId, ordinal 23, is column 24 and slot 23.
		 */
		public int columnIndex(){return 1 + ordinal();}
		public int attributeIndex(){return ordinal();}		
	}

	@Override
	protected void initStructure() {
		
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.EnvironmentCode.columnIndex(), "ENVIRONMENT_CODE", Types.VARCHAR, AttributesEnum.EnvironmentCode.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", Types.VARCHAR, AttributesEnum.InstanceName.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE", Types.VARCHAR, AttributesEnum.InstanceCode.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.ProjectWorkflowType.columnIndex(), "PROJECT_WORKFLOW_TYPE", Types.VARCHAR, AttributesEnum.ProjectWorkflowType.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, AttributesEnum.PackageName.name()));
		
		// CreatedOn is the only Timestamp attribute. Every other attribute is read as Long or
		// String, since this query declares no Integer columns.
		select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, AttributesEnum.CreatedBy.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
		
		// ARTIFACTS_PURGED is typed VARCHAR, while PARTIAL_DEPLOYMENTS and ALL_FILES_REQUESTED are
		// typed CHAR. All three are read as String.
		select(new FlexStringDBColumn(AttributesEnum.ArtifactsPurged.columnIndex(), "ARTIFACTS_PURGED", Types.VARCHAR, AttributesEnum.ArtifactsPurged.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", Types.CHAR, AttributesEnum.PartialDeployments.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.ScmType.columnIndex(), "SCM_TYPE", Types.VARCHAR, AttributesEnum.ScmType.name()));
		
		// STREAM_NAME and WR_STREAM_NAME are separate columns, each under its own attribute, so
		// one row carries both.
		select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", Types.VARCHAR, AttributesEnum.StreamName.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.WrStreamName.columnIndex(), "WR_STREAM_NAME", Types.VARCHAR, AttributesEnum.WrStreamName.name()));
		
		// EnvironmentId and InstanceId sit late in the order, in slots 17 and 18, well after their
		// name and code columns in slots 1 to 4.
		select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.RequestStatus.columnIndex(), "REQUEST_STATUS", Types.VARCHAR, AttributesEnum.RequestStatus.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", Types.NUMERIC, AttributesEnum.FolderId.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.FolderRequestId.columnIndex(), "FOLDER_REQUEST_ID", Types.NUMERIC, AttributesEnum.FolderRequestId.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED", Types.CHAR, AttributesEnum.AllFilesRequested.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
		
	}

	@Override
	public WorkflowExecRequestDetailsDisplayQueryResultRow createRowInstance() {
		
		// Returns a new row on every call, never a shared instance.
		return(new WorkflowExecRequestDetailsDisplayQueryResultRow());
	}


	@Override
	protected FlexLogger getLogger() {
		// Returns the logger created once from this class's name.
		return(LOG);
	}

}
