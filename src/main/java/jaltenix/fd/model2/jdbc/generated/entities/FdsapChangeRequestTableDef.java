/*
 * Defines the column layout of table FDSAP_CHANGE_REQUEST in schema FD for the FlexDBTable
 * framework, held as one eagerly created singleton. AttributesEnum fixes the attribute order: each
 * constant's ordinal is its attribute index, and the ordinal plus one is its column index.
 * initStructure builds one typed column per constant in that same order. The row class reads its
 * INDEX and NAME constants from this enum, and createRowInstance supplies new
 * FdsapChangeRequestDBRow objects.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdsapChangeRequestDBRow;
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

public class FdsapChangeRequestTableDef extends FlexDBTable<FdsapChangeRequestDBRow> {

	private static final String CLZ_NAM = FdsapChangeRequestTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created during class initialization after LOG, so LOG is already set while the constructor
	 * runs; every caller of singleton() gets this one instance.
	 */
	private static FdsapChangeRequestTableDef singleton = new FdsapChangeRequestTableDef();

	/**
	 * The constructor is private, so the static singleton is the only instance.
	 */
	private FdsapChangeRequestTableDef() {}

	public static FdsapChangeRequestTableDef singleton() { return singleton; }

	/**
	 * Constant order is the column order: inserting or moving a constant shifts the attribute
	 * index and column index of every later constant, and of the row class constants read from
	 * them.
	 */
	public static enum AttributesEnum {
		ChangeRequestId,
		ChangeRequestName,
		ChangeRequestNumber,
		CreatedDateTime,
		Description,
		ProjectId,
		Status,
		Type,
		UpdatedDateTime,
		Users,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber
		;
		/**
		 * Gives a 1-based position; for example, Description, ordinal 4, gets column index 5.
		 */
		public int columnIndex() { return 1 + ordinal(); }
		public int attributeIndex() { return ordinal(); }
	}


	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		columns.add(new FlexLongDBColumn(AttributesEnum.ChangeRequestId.columnIndex(), "CHANGE_REQUEST_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ChangeRequestId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ChangeRequestName.columnIndex(), "CHANGE_REQUEST_NAME", Types.VARCHAR, false, false, 50, AttributesEnum.ChangeRequestName.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ChangeRequestNumber.columnIndex(), "CHANGE_REQUEST_NUMBER", Types.VARCHAR, false, true, 50, AttributesEnum.ChangeRequestNumber.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedDateTime.columnIndex(), "CREATED_DATE_TIME", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedDateTime.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ProjectId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.Status.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Type.columnIndex(), "TYPE", Types.VARCHAR, false, true, 50, AttributesEnum.Type.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedDateTime.columnIndex(), "UPDATED_DATE_TIME", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedDateTime.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Users.columnIndex(), "USERS", Types.VARCHAR, false, true, 50, AttributesEnum.Users.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// This is the only FlexIntegerDBColumn, matching the Integer type that getVersionNumber
		// uses in the row class.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public FdsapChangeRequestDBRow createRowInstance() {
		return new FdsapChangeRequestDBRow();
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "FDSAP_CHANGE_REQUEST";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
}
