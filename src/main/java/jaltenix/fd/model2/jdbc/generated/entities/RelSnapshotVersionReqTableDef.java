/*
 * Describes the FD.REL_SNAPSHOT_VERSION_REQ table to the FlexDBTable framework: its schema and
 * table names, its column list and how to create an empty row. The nested enum fixes the attribute
 * order, and initStructure builds one column object per enum constant with its JDBC position,
 * column name, SQL type and size. A single, eagerly created instance is shared by every caller of
 * singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelSnapshotVersionReqDBRow;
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

/**
 * Definition of the table "REL_SNAPSHOT_VERSION_REQ".
 */
public class RelSnapshotVersionReqTableDef extends FlexDBTable<RelSnapshotVersionReqDBRow>
{
	/**
	 * The attributes enumeration mirrors the DB column order.
	 */
	public static enum AttributesEnum 
		{
		RelSnapshotVersionReqId,
		EnvironmentId,
		ForceBuild,
		RelSnapshotVersionId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
		
		/**
		 * JDBC column positions are 1-based, so ForceBuild, with ordinal 2, maps to column 3.
		 */
		public int columnIndex()
			{
			return 1+ordinal();
			}
	
		/**
		 * Zero-based slot used by the row's attribute store; it is always columnIndex() minus one.
		 */
		public int attributeIndex()
			{
			return ordinal();
			}
		}
	
	private static final String CLZ_NAM = RelSnapshotVersionReqTableDef.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Created when the class initializes; together with the private constructor, it is the only
	 * instance.
	 */
	private static RelSnapshotVersionReqTableDef singleton = new RelSnapshotVersionReqTableDef();
	
	private RelSnapshotVersionReqTableDef()
		{
		}
	
	public static RelSnapshotVersionReqTableDef singleton()
		{
		return singleton;
		}
	
	/**
	 * Both the list order and each column's position follow the enum, so a new attribute needs an
	 * enum constant and a matching entry here. Of the two boolean arguments, the first is true
	 * only for the id column, and the second is false only for VERSION_NUMBER.
	 */
	@Override
	protected List<FlexDBColumn> initStructure()
		{
		List<FlexDBColumn> columns;

		columns = new ArrayList<FlexDBColumn>();

			columns.add(new FlexLongDBColumn(AttributesEnum.RelSnapshotVersionReqId.columnIndex(),"REL_SNAPSHOT_VERSION_REQ_ID",Types.NUMERIC,true,true,20,AttributesEnum.RelSnapshotVersionReqId.name()));
			columns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(),"ENVIRONMENT_ID",Types.NUMERIC,false,true,20,AttributesEnum.EnvironmentId.name()));
			columns.add(new FlexStringDBColumn(AttributesEnum.ForceBuild.columnIndex(),"FORCE_BUILD",Types.CHAR,false,true,1,AttributesEnum.ForceBuild.name()));
			columns.add(new FlexLongDBColumn(AttributesEnum.RelSnapshotVersionId.columnIndex(),"REL_SNAPSHOT_VERSION_ID",Types.NUMERIC,false,true,20,AttributesEnum.RelSnapshotVersionId.name()));
			columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
			columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
			columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
			columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
			columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",Types.NUMERIC,false,false,8,AttributesEnum.VersionNumber.name()));
		return columns;
		}
	

	@Override
	public String getSchemaName()
		{
		return "FD";
		}

	@Override
	public String getTableName()
		{
		return "REL_SNAPSHOT_VERSION_REQ";
		}

	@Override
	protected FlexLogger getLogger()
		{
		return LOG;
		}

	/**
	 * Returns a new, empty concrete row on each call.
	 */
	@Override
	public RelSnapshotVersionReqDBRow createRowInstance()
		{
		return new RelSnapshotVersionReqDBRow();
		}
}
