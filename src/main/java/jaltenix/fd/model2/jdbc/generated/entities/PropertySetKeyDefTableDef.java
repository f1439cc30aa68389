/*
 * Describes the PROPERTY_SET_KEY_DEF table in schema FD for the FlexDBTable framework. The
 * AttributesEnum fixes the attribute order, initStructure turns each constant into a typed column
 * with its database name, and createRowInstance supplies the row type. One instance is built at
 * class load and reached through singleton(), which PropertySetKeyDefGenDBRow uses as its
 * definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PropertySetKeyDefDBRow;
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

public class PropertySetKeyDefTableDef extends FlexDBTable<PropertySetKeyDefDBRow> {
	private static final String CLZ_NAM = PropertySetKeyDefTableDef.class.getName();
	/**
	 * LOG is declared before singleton, and so assigned first, which means it already holds the
	 * logger when the singleton is constructed during static initialization.
	 */
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private static PropertySetKeyDefTableDef singleton = new PropertySetKeyDefTableDef();
	// ---------------------------------
	// attribute definitions
	// ---------------------------------
	public enum AttributesEnum {
		PropertySetId,
		PropertyDefinitionId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		/**
		 * JDBC column positions start at 1 while attribute slots start at 0. For CreatedOn
		 * (ordinal 2), columnIndex is 3 and attributeIndex is 2.
		 */
		public int columnIndex() {
			return 1 + this.ordinal();
		}

		public int attributeIndex() {
			return this.ordinal();
		}
	}
	// --------------------------------
	// constructors
	// --------------------------------
	private PropertySetKeyDefTableDef() {
	}
	public static PropertySetKeyDefTableDef singleton() {
		return singleton;
	}
		
	// ---------------------------------------------
	// concrete methods
	// ---------------------------------------------
	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are added in enum order, so list position k holds the column whose columnIndex
		// is k+1. Each column class matches the cast in the corresponding getter of
		// PropertySetKeyDefGenDBRow: Long for the two ids, Timestamp and String for the audit
		// fields, and Integer for the version.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		columns.add(new FlexLongDBColumn(AttributesEnum.PropertySetId.columnIndex(), "PROPERTY_SET_ID", Types.NUMERIC, true,
				true, 20, AttributesEnum.PropertySetId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.PropertyDefinitionId.columnIndex(), "PROPERTY_DEFINITION_ID",
				Types.NUMERIC, true, true, 20, AttributesEnum.PropertyDefinitionId.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP,
				false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false,
				true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP,
				false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false,
				true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC,
				false, false, 8, AttributesEnum.VersionNumber.name()));

		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "PROPERTY_SET_KEY_DEF";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public PropertySetKeyDefDBRow createRowInstance() {
		return new PropertySetKeyDefDBRow();
	}
}
