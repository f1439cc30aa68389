/*
 * Defines the column layout of the environment discrepancies report query and builds its rows. The
 * attribute enum fixes the order: each constant supplies both a 1-based column position and a
 * 0-based slot in the row's value array. initStructure registers one column per constant in that
 * same order, with its database column name, SQL type and attribute name. createRowInstance
 * supplies empty rows sized to the enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ReportEnvironmentDiscrepanciesQuery extends FlexDBGeneratedQuery<ReportEnvironmentDiscrepanciesQueryResultRow> {
	private static final String CLZ_NAM = ReportEnvironmentDiscrepanciesQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum {
		ProjectId,
		ProjectName,
		EnvironmentCode,
		InstanceName,
		ProjectVersionName,
		ScmRevision,
		Chghash,
		ObjectPath,
		ObjectType,
		SubComponentName,
		SubComponentType,
		ProjectObjectId,
		PackageObjectId
		;
		
		/**
		 * Ordinal plus one, matching JDBC's 1-based column numbering: ProjectId is column 1, and
		 * PackageObjectId, with ordinal 12, is column 13.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}
		
		/**
		 * The plain ordinal indexes the row's value array, so ProjectId is slot 0 and
		 * PackageObjectId is slot 12. Reordering the constants moves both numbers together.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}

    @Override
    protected void initStructure() {
		// Only the three id columns use FlexLongDBColumn with NUMERIC; the rest are VARCHAR string
		// columns, which is why the row's id getters cast to Long.
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", java.sql.Types.VARCHAR, AttributesEnum.ProjectName.name()));
		select(new FlexStringDBColumn(AttributesEnum.EnvironmentCode.columnIndex(), "ENVIRONMENT_CODE", java.sql.Types.VARCHAR, AttributesEnum.EnvironmentCode.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", java.sql.Types.VARCHAR, AttributesEnum.InstanceName.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", java.sql.Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
		select(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION", java.sql.Types.VARCHAR, AttributesEnum.ScmRevision.name()));
		select(new FlexStringDBColumn(AttributesEnum.Chghash.columnIndex(), "CHGHASH", java.sql.Types.VARCHAR, AttributesEnum.Chghash.name()));
		select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", java.sql.Types.VARCHAR, AttributesEnum.ObjectPath.name()));
		select(new FlexStringDBColumn(AttributesEnum.ObjectType.columnIndex(), "OBJECT_TYPE", java.sql.Types.VARCHAR, AttributesEnum.ObjectType.name()));
		select(new FlexStringDBColumn(AttributesEnum.SubComponentName.columnIndex(), "SUB_COMPONENT_NAME", java.sql.Types.VARCHAR, AttributesEnum.SubComponentName.name()));
		select(new FlexStringDBColumn(AttributesEnum.SubComponentType.columnIndex(), "SUB_COMPONENT_TYPE", java.sql.Types.VARCHAR, AttributesEnum.SubComponentType.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectObjectId.name()));
		select(new FlexLongDBColumn(AttributesEnum.PackageObjectId.columnIndex(), "PACKAGE_OBJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.PackageObjectId.name()));
	}

    @Override
    public ReportEnvironmentDiscrepanciesQueryResultRow createRowInstance() {
    	return new ReportEnvironmentDiscrepanciesQueryResultRow();
    }

	/**
	 * Returns the logger that was created once for this class name.
	 */
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}


}
