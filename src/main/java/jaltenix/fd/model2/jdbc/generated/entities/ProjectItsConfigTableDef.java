/*
 * Describes the FD.PROJECT_ITS_CONFIG table for the FlexDBTable framework through one shared
 * instance, built once. AttributesEnum fixes the column order: each constant gives a zero-based
 * attribute index for row storage and a one-based column index. initStructure builds the nineteen
 * column descriptors in that same order, each with its database name, SQL type, size and attribute
 * name. The framework reaches the schema name, table name, logger and new ProjectItsConfigDBRow
 * objects through the overridden methods.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectItsConfigDBRow;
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

public class ProjectItsConfigTableDef extends FlexDBTable<ProjectItsConfigDBRow>
{
	private static final String					CLZ_NAM										= ProjectItsConfigTableDef.class.getName();
	/**
	 * Declared before singleton because static fields initialize in textual order; if singleton
	 * moved above it, LOG would still be null while the instance is being constructed.
	 */
	private static final FlexLogger				LOG											= FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created during class initialization, which the JVM runs only once, so every caller of
	 * singleton() gets this same instance.
	 */
	private static ProjectItsConfigTableDef	singleton									= new ProjectItsConfigTableDef();


	private ProjectItsConfigTableDef()
	{
	}


	public static ProjectItsConfigTableDef singleton()
	{
		return singleton;
	}

	public enum AttributesEnum
	{
		ProjectId,
		Buildnotifcommentpattern,
		Changeticketstatusonbuildto,
		Changeticketstatusondeployto,
		Deploynotifcommentpattern,
		Dochangeticketstatusonbuild,
		Dochangeticketstatusondeploy,
		InstanceId,
		Issuetrackingsystemid,
		IsActive,
		IsOverridden,
		Notifyticketsonbuild,
		Notifyticketsondeploy,
		Ticketnumberpattern,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		/**
		 * One-based: ProjectId gives 1 and VersionNumber 19, one more than attributeIndex for the
		 * same constant.
		 */
		public int columnIndex()
		{
			return 1 + this.ordinal();
		}


		/**
		 * Zero-based ordinal, as used by the row class's INDEX constants; inserting a constant in
		 * the middle renumbers every later attribute and column.
		 */
		public int attributeIndex()
		{
			return this.ordinal();
		}
	}

	/**
	 * Builds one descriptor per enum constant in ordinal order, with its one-based column index,
	 * database column name, SQL type, two boolean flags, size and the enum name as the attribute
	 * name, so renaming an enum constant also renames the attribute. The column class sets the row
	 * getters' cast type: Long for the NUMERIC identifiers, Integer for VERSION_NUMBER, Timestamp
	 * for the audit dates and String for both VARCHAR and one-character CHAR columns.
	 */
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Buildnotifcommentpattern.columnIndex(), "BUILDNOTIFCOMMENTPATTERN", Types.VARCHAR, false, false, 250, AttributesEnum.Buildnotifcommentpattern.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Changeticketstatusonbuildto.columnIndex(), "CHANGETICKETSTATUSONBUILDTO", Types.VARCHAR, false, false, 50, AttributesEnum.Changeticketstatusonbuildto.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Changeticketstatusondeployto.columnIndex(), "CHANGETICKETSTATUSONDEPLOYTO", Types.VARCHAR, false, false, 50, AttributesEnum.Changeticketstatusondeployto.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Deploynotifcommentpattern.columnIndex(), "DEPLOYNOTIFCOMMENTPATTERN", Types.VARCHAR, false, false, 250, AttributesEnum.Deploynotifcommentpattern.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Dochangeticketstatusonbuild.columnIndex(), "DOCHANGETICKETSTATUSONBUILD", Types.CHAR, false, false, 1, AttributesEnum.Dochangeticketstatusonbuild.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Dochangeticketstatusondeploy.columnIndex(), "DOCHANGETICKETSTATUSONDEPLOY", Types.CHAR, false, false, 1, AttributesEnum.Dochangeticketstatusondeploy.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.InstanceId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.Issuetrackingsystemid.columnIndex(), "ISSUETRACKINGSYSTEMID", Types.NUMERIC, false, true, 20, AttributesEnum.Issuetrackingsystemid.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.IsOverridden.columnIndex(), "IS_OVERRIDDEN", Types.CHAR, false, true, 1, AttributesEnum.IsOverridden.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Notifyticketsonbuild.columnIndex(), "NOTIFYTICKETSONBUILD", Types.CHAR, false, true, 1, AttributesEnum.Notifyticketsonbuild.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Notifyticketsondeploy.columnIndex(), "NOTIFYTICKETSONDEPLOY", Types.CHAR, false, true, 1, AttributesEnum.Notifyticketsondeploy.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Ticketnumberpattern.columnIndex(), "TICKETNUMBERPATTERN", Types.VARCHAR, false, false, 50, AttributesEnum.Ticketnumberpattern.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}


	/**
	 * Schema and table names are returned as constants, so every use of this definition refers to
	 * FD.PROJECT_ITS_CONFIG.
	 */
	@Override
	public String getSchemaName()
	{
		return "FD";
	}

	@Override
	public String getTableName()
	{
		return "PROJECT_ITS_CONFIG";
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}


	/**
	 * Factory for the row type named in the FlexDBTable type parameter; each call returns a new,
	 * separate object.
	 */
	@Override
	public ProjectItsConfigDBRow createRowInstance()
	{
		return new ProjectItsConfigDBRow();
	}

}
