/*
 * Describes the PROJECT_ENV_ITS_CONFIG table in schema FD for the FlexDBTable framework: one
 * shared instance supplies the names, the ordered column definitions, a logger and new row
 * objects. AttributesEnum is the single source of positions, giving each column a 1-based column
 * index and a 0-based slot in a row's attribute array. ProjectEnvItsConfigGenDBRow derives its
 * INDEX constants from the same enum, which keeps the enum order, the column list and the row
 * accessors in step.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectEnvItsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class ProjectEnvItsConfigTableDef extends FlexDBTable<ProjectEnvItsConfigDBRow> {
	private static final String CLZ_NAM = ProjectEnvItsConfigTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Initialized after CLZ_NAM and LOG in textual order, so the logger field already holds its
	 * value when this instance is built.
	 */
	private static ProjectEnvItsConfigTableDef singleton = new ProjectEnvItsConfigTableDef();

	/**
	 * Private, so singleton() is the only way to obtain an instance from outside this class.
	 */
	private ProjectEnvItsConfigTableDef() {
		// do nothing
	}

	public static ProjectEnvItsConfigTableDef singleton() {
		return singleton;
	}

	public enum AttributesEnum {
		ProjectEnvItsConfigId, Buildnotifcommentpattern, Changeticketstatusonbuildto, Changeticketstatusondeployto, Deploynotifcommentpattern,
		Dochangeticketstatusonbuild, Dochangeticketstatusondeploy, Dontdeployuntil, EnvironmentId, Issuetrackingsystemid, IsActive,
		Notifyticketsonbuild, Notifyticketsondeploy, ProjectId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber; 
	
		/**
		 * For example, ProjectEnvItsConfigId has ordinal 0 and column index 1, and VersionNumber
		 * has ordinal 18 and column index 19.
		 */
		public int columnIndex() {
			return 1 + this.ordinal(); //column index is 1-based.
		}
		
		/**
		 * One less than columnIndex, so the same column is column 1 but slot 0.
		 */
		public int attributeIndex() {
			return this.ordinal(); // attribute index is 0-based (array of attributes within a row).
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
        // Columns are added in enum order, so list position plus one equals each column index. The
        // column class chooses the value type a row holds: Long for NUMERIC ids, String for
        // VARCHAR and one-character CHAR columns, Timestamp for the audit dates and Integer for
        // VERSION_NUMBER.
        List<FlexDBColumn> columns = new ArrayList<>();
        // Only this column has the first boolean set to true; the second is true here and for
        // every column from EnvironmentId on, and both are false for the patterns, ticket statuses
        // and Dontdeployuntil.
        columns.add(new FlexLongDBColumn(AttributesEnum.ProjectEnvItsConfigId.columnIndex(), "PROJECT_ENV_ITS_CONFIG_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectEnvItsConfigId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Buildnotifcommentpattern.columnIndex(), "BUILDNOTIFCOMMENTPATTERN", Types.VARCHAR, false, false, 250, AttributesEnum.Buildnotifcommentpattern.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Changeticketstatusonbuildto.columnIndex(), "CHANGETICKETSTATUSONBUILDTO", Types.VARCHAR, false, false, 50, AttributesEnum.Changeticketstatusonbuildto.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Changeticketstatusondeployto.columnIndex(), "CHANGETICKETSTATUSONDEPLOYTO", Types.VARCHAR, false, false, 50, AttributesEnum.Changeticketstatusondeployto.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Deploynotifcommentpattern.columnIndex(), "DEPLOYNOTIFCOMMENTPATTERN", Types.VARCHAR, false, false, 250, AttributesEnum.Deploynotifcommentpattern.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Dochangeticketstatusonbuild.columnIndex(), "DOCHANGETICKETSTATUSONBUILD", Types.CHAR, false, false, 1, AttributesEnum.Dochangeticketstatusonbuild.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Dochangeticketstatusondeploy.columnIndex(), "DOCHANGETICKETSTATUSONDEPLOY", Types.CHAR, false, false, 1, AttributesEnum.Dochangeticketstatusondeploy.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Dontdeployuntil.columnIndex(), "DONTDEPLOYUNTIL", Types.VARCHAR, false, false, 50, AttributesEnum.Dontdeployuntil.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EnvironmentId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.Issuetrackingsystemid.columnIndex(), "ISSUETRACKINGSYSTEMID", Types.NUMERIC, false, true, 20, AttributesEnum.Issuetrackingsystemid.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Notifyticketsonbuild.columnIndex(), "NOTIFYTICKETSONBUILD", Types.CHAR, false, true, 1, AttributesEnum.Notifyticketsonbuild.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Notifyticketsondeploy.columnIndex(), "NOTIFYTICKETSONDEPLOY", Types.CHAR, false, true, 1, AttributesEnum.Notifyticketsondeploy.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // Mapped through FlexIntegerDBColumn despite Types.NUMERIC, which is why the row getter
        // casts to Integer.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public String getSchemaName() {
		// Together with getTableName, this names the table that the column list describes.
		return "FD";
	}

	@Override
	public String getTableName() {
		return "PROJECT_ENV_ITS_CONFIG";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public ProjectEnvItsConfigDBRow createRowInstance() {
		return new ProjectEnvItsConfigDBRow();
	}
}
