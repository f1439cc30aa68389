/*
 * Describes a seven-column query result for the release package. The enum fixes each attribute's
 * position, initStructure registers one typed column object per attribute, and createRowInstance
 * supplies the row type that holds the fetched values. The row class reads its slots through the
 * same enum, so both classes share one numbering.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ReleaseProjectsByTypeQuery extends FlexDBGeneratedQuery<ReleaseProjectsByTypeQueryResultRow>{
	private static final String CLZ_NAM = ReleaseProjectsByTypeQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Constant order is the only source of numbering for both classes. Inserting or moving a
	 * constant shifts every later column index and row slot together.
	 */
	public static enum AttributesEnum{
		RelDefinitionId,
		ProjectType,
		ProjectName,
		PartialDeployments,
		ProjectId,
		GroupName,
		DeployPriority;
		/**
		 * One-based position, in line with JDBC column numbering; DeployPriority has ordinal 6, so
		 * it is column 7.
		 */
		public int columnIndex() {
			return 1+ordinal();
		}
		/**
		 * Zero-based slot in the row's value array, so DeployPriority maps to slot 6.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}
	/**
	 * RelDefinitionId and ProjectId use FlexLongDBColumn while DeployPriority uses
	 * FlexIntegerDBColumn, although all three are NUMERIC. The row getters cast to Long and
	 * Integer to match that choice.
	 */
	protected void initStructure()
	{
		select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));		
		select(new FlexStringDBColumn(AttributesEnum.ProjectType.columnIndex(), "PROJECT_TYPE", Types.VARCHAR, AttributesEnum.ProjectType.name()));		
		select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", Types.VARCHAR, AttributesEnum.ProjectName.name()));		
		select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", Types.CHAR, AttributesEnum.PartialDeployments.name()));		
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));		
		select(new FlexStringDBColumn(AttributesEnum.GroupName.columnIndex(), "GROUP_NAME", Types.VARCHAR, AttributesEnum.GroupName.name()));		
		select(new FlexIntegerDBColumn(AttributesEnum.DeployPriority.columnIndex(), "DEPLOY_PRIORITY", Types.NUMERIC, AttributesEnum.DeployPriority.name()));		
	}

	/**
	 * Returns a new row on each call, with its value array already sized to the seven attributes.
	 */
	public ReleaseProjectsByTypeQueryResultRow createRowInstance()
	{
		return  new	ReleaseProjectsByTypeQueryResultRow();
	}
	
	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

}
