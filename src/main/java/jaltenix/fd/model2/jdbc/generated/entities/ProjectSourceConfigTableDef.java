/*
 * Describes the FD.PROJECT_SOURCE_CONFIG table to the Flex JDBC framework through one shared
 * instance that supplies the columns, schema and table names, logger and row factory.
 * AttributesEnum fixes the order of the nineteen attributes. Each constant's ordinal is its
 * zero-based attribute slot, and the ordinal plus one is its column position. initStructure adds
 * columns in that same order, and ProjectSourceConfigGenDBRow reads its accessor slots from the
 * same enum.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectSourceConfigDBRow;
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

public class ProjectSourceConfigTableDef extends FlexDBTable<ProjectSourceConfigDBRow> {
	private static final String CLZ_NAM = ProjectSourceConfigTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Created eagerly at class load. The private constructor leaves singleton() as the only way to
	 * obtain a definition.
	 */
	private static ProjectSourceConfigTableDef singleton = new ProjectSourceConfigTableDef();

	private ProjectSourceConfigTableDef() {
	}

	public static ProjectSourceConfigTableDef singleton() {
		return singleton;
	}

	/**
	 * The order places Field10 between Field1 and Field2, so the generic fields do not sit in
	 * numeric order. Any change here moves slots and column positions for this class and for
	 * ProjectSourceConfigGenDBRow.
	 */
	public enum AttributesEnum {
		ProjectSourceConfigId, Field1, Field10, Field2, Field3, Field4, Field5, Field6, Field7, Field8, Field9,
		InstanceId, ProjectId, SourceNumber, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

		/**
		 * One-based position, as JDBC numbers columns: ProjectSourceConfigId gives 1, Field10
		 * (ordinal 2) gives 3 and VersionNumber (ordinal 18) gives 19.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}

		/**
		 * Zero-based slot, equal to the ordinal: Field2 is 3 and SourceNumber is 13.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Entries are added in enum order, so each list position equals the attribute's slot.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		// The key column is the only one whose first boolean flag is true.
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectSourceConfigId.columnIndex(),
				"PROJECT_SOURCE_CONFIG_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectSourceConfigId.name()));
		// All ten generic fields use the same settings: a FlexStringDBColumn with Types.VARCHAR,
		// both flags false and the value 4000.
		columns.add(new FlexStringDBColumn(AttributesEnum.Field1.columnIndex(), "FIELD1", Types.VARCHAR, false, false, 4000,
				AttributesEnum.Field1.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Field10.columnIndex(), "FIELD10", Types.VARCHAR, false, false,
				4000, AttributesEnum.Field10.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Field2.columnIndex(), "FIELD2", Types.VARCHAR, false, false, 4000,
				AttributesEnum.Field2.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Field3.columnIndex(), "FIELD3", Types.VARCHAR, false, false, 4000,
				AttributesEnum.Field3.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Field4.columnIndex(), "FIELD4", Types.VARCHAR, false, false, 4000,
				AttributesEnum.Field4.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Field5.columnIndex(), "FIELD5", Types.VARCHAR, false, false, 4000,
				AttributesEnum.Field5.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Field6.columnIndex(), "FIELD6", Types.VARCHAR, false, false, 4000,
				AttributesEnum.Field6.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Field7.columnIndex(), "FIELD7", Types.VARCHAR, false, false, 4000,
				AttributesEnum.Field7.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Field8.columnIndex(), "FIELD8", Types.VARCHAR, false, false, 4000,
				AttributesEnum.Field8.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Field9.columnIndex(), "FIELD9", Types.VARCHAR, false, false, 4000,
				AttributesEnum.Field9.name()));
		// InstanceId and ProjectId are Long columns with the second flag set.
		columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, false, true,
				20, AttributesEnum.InstanceId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true,
				20, AttributesEnum.ProjectId.name()));
		// SourceNumber is an Integer column with the second flag set, unlike VersionNumber, the
		// only other Integer column.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.SourceNumber.columnIndex(), "SOURCE_NUMBER", Types.NUMERIC,
				false, true, 8, AttributesEnum.SourceNumber.name()));
		// The four audit columns all have the second flag set. The timestamps pair
		// FlexTimestampDBColumn with Types.TIMESTAMP.
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false,
				true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true,
				128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false,
				true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true,
				128, AttributesEnum.UpdatedBy.name()));
		// Last column, at position 19, with both flags false.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC,
				false, false, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public String getSchemaName() {
		// Together with getTableName, this identifies the table as FD.PROJECT_SOURCE_CONFIG.
		return "FD";
	}

	@Override
	public String getTableName() {
		return "PROJECT_SOURCE_CONFIG";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public ProjectSourceConfigDBRow createRowInstance() {
		// Returns a new, separate ProjectSourceConfigDBRow on each call.
		return new ProjectSourceConfigDBRow();
	}
}
