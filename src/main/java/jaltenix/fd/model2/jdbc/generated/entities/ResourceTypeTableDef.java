/*
 * Defines FD.RESOURCE_TYPE for the row framework. One shared instance lists ten columns in the
 * order of its enum constants, names the schema and table, creates empty ResourceTypeDBRow objects
 * and reports RESOURCETYPES as its security object type. ResourceTypeGenDBRow reads its attribute
 * indexes and names from this enum, so the enum order fixes both the column positions and the
 * row's slots.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.ResourceTypeDBRow;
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

public class ResourceTypeTableDef extends FlexDBTable<ResourceTypeDBRow> {
	private static final String CLZ_NAM = ResourceTypeTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(ResourceTypeTableDef.CLZ_NAM);
	/**
	 * Created eagerly at class initialisation; the private constructor keeps this the only
	 * instance.
	 */
	private static ResourceTypeTableDef singleton = new ResourceTypeTableDef();

	private ResourceTypeTableDef() {
	}

	public static ResourceTypeTableDef singleton() {
		return ResourceTypeTableDef.singleton;
	}

	public enum AttributesEnum {
		/**
		 * Reordering these constants moves every later column position and row slot, including the
		 * public INDEX constants in ResourceTypeGenDBRow.
		 */
		ResourceTypeId, Description, IsActive, OwnerType, ResourceTypeName, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

		/**
		 * Ordinal plus one: Description, with ordinal 1, gets column index 2.
		 */
		public int columnIndex() {
			return 1 + this.ordinal();
		}

		/**
		 * Equal to the ordinal, so Description gets slot 1.
		 */
		public int attributeIndex() {
			return this.ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		final List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		// Only the id column passes true as its first flag; all the others pass false.
		columns.add(new FlexLongDBColumn(AttributesEnum.ResourceTypeId.columnIndex(), "RESOURCE_TYPE_ID", Types.NUMERIC,
				true, true, 20, AttributesEnum.ResourceTypeId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false,
				false, 255, AttributesEnum.Description.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true,
				1, AttributesEnum.IsActive.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.OwnerType.columnIndex(), "OWNER_TYPE", Types.VARCHAR, false,
				false, 50, AttributesEnum.OwnerType.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ResourceTypeName.columnIndex(), "RESOURCE_TYPE_NAME",
				Types.VARCHAR, false, true, 50, AttributesEnum.ResourceTypeName.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP,
				false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false,
				true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP,
				false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false,
				true, 128, AttributesEnum.UpdatedBy.name()));
		// VersionNumber is the last of ten constants, so it takes position 10 and slot 9.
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
		return "RESOURCE_TYPE";
	}

	@Override
	protected FlexLogger getLogger() {
		return ResourceTypeTableDef.LOG;
	}

	@Override
	public ResourceTypeDBRow createRowInstance() {
		return new ResourceTypeDBRow();
	}

	@Override
	public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
		return FlexDeploySecurityConstants.SecurityObjectType.RESOURCETYPES;
	}
}
