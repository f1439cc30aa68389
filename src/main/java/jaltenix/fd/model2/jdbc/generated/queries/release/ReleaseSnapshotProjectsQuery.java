/*
 * Describes a fourteen-column query result of projects tied to a release definition, filtered by
 * one named bind parameter. The enum fixes each attribute's position. initStructure registers the
 * selected columns and then the where parameter BindRelDefinitionId. The typed accessors at the
 * bottom read and write that parameter by its name, and createRowInstance yields the row class
 * that holds each fetched row.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ReleaseSnapshotProjectsQuery extends FlexDBGeneratedQuery<ReleaseSnapshotProjectsQueryResultRow>{
	private static final String CLZ_NAM = ReleaseSnapshotProjectsQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Fourteen constants, with both the column position and the row slot taken from declaration
	 * order; ProjectVesionId, the last, is ordinal 13.
	 */
	public static enum AttributesEnum{
		ProjectId,
		ProjectName,
		FolderId,
		ProjectType,
		IsActive,
		RelDefinitionId,
		RelProjectId,
		ProjectStreamId,
		StreamName,
		DeployPriority,
		PackageName,
		BuildEnvironmentId,
		PartialDeployments,
		ProjectVesionId;
		/**
		 * One-based column position, so ProjectVesionId is column 14.
		 */
		public int columnIndex() {
			return 1+ordinal();
		}
		/**
		 * Zero-based row slot, so ProjectVesionId is slot 13.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}
	/**
	 * Most NUMERIC columns use FlexLongDBColumn, but DeployPriority uses FlexIntegerDBColumn.
	 * IsActive and PartialDeployments are CHAR columns read as strings.
	 */
	protected void initStructure()
	{
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));		
		select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", Types.VARCHAR, AttributesEnum.ProjectName.name()));		
		select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", Types.NUMERIC, AttributesEnum.FolderId.name()));		
		select(new FlexStringDBColumn(AttributesEnum.ProjectType.columnIndex(), "PROJECT_TYPE", Types.VARCHAR, AttributesEnum.ProjectType.name()));		
		select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, AttributesEnum.IsActive.name()));		
		select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));		
		select(new FlexLongDBColumn(AttributesEnum.RelProjectId.columnIndex(), "REL_PROJECT_ID", Types.NUMERIC, AttributesEnum.RelProjectId.name()));		
		select(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", Types.NUMERIC, AttributesEnum.ProjectStreamId.name()));		
		select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", Types.VARCHAR, AttributesEnum.StreamName.name()));		
		select(new FlexIntegerDBColumn(AttributesEnum.DeployPriority.columnIndex(), "DEPLOY_PRIORITY", Types.NUMERIC, AttributesEnum.DeployPriority.name()));		
		select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, AttributesEnum.PackageName.name()));		
		select(new FlexLongDBColumn(AttributesEnum.BuildEnvironmentId.columnIndex(), "BUILD_ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.BuildEnvironmentId.name()));		
		select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", Types.CHAR, AttributesEnum.PartialDeployments.name()));		
		select(new FlexLongDBColumn(AttributesEnum.ProjectVesionId.columnIndex(), "PROJECT_VESION_ID", Types.NUMERIC, AttributesEnum.ProjectVesionId.name()));		
		// Position 1 here numbers the where parameter and is separate from the select column
		// positions above. The name string must match the one used by getBindRelDefinitionId and
		// setBindRelDefinitionId.
		staticWhere(new FlexLongDBColumn(1, "BindRelDefinitionId"));
	}

	/**
	 * Returns a new row each call, sized to the fourteen attributes.
	 */
	public ReleaseSnapshotProjectsQueryResultRow createRowInstance()
	{
		return  new	ReleaseSnapshotProjectsQueryResultRow();
	}
	
	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	/**
	 * Looks the value up by the literal parameter name and casts it to Long.
	 */
	@SuppressWarnings("boxing")
	public Long getBindRelDefinitionId()
	{
		return (Long) getWhereParamValue("BindRelDefinitionId");
	}

	/**
	 * Stores the value under the same name that staticWhere registered, so the name literals here,
	 * in the getter and in initStructure must stay identical.
	 */
	@SuppressWarnings("boxing")
	public void setBindRelDefinitionId(Long pBindRelDefinitionId)
	{
		setWhereParamValue("BindRelDefinitionId", pBindRelDefinitionId);
	}


}
