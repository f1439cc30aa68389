/*
 * Describes the PROJECT_TRIGGER_CONFIG table in schema FD for the FlexDBTable framework: a
 * nine-column list, the schema and table names, a logger, and a factory for empty rows. One
 * instance is created when the class loads, singleton() hands it out, and the row classes bind to
 * it. AttributesEnum is the shared key. Its ordinal is the attribute index used by rows and also
 * each column's position in the list, while ordinal plus one is the column index given to each
 * column object.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectTriggerConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ProjectTriggerConfigTableDef extends FlexDBTable<ProjectTriggerConfigDBRow> {
	private static final String CLZ_NAM = ProjectTriggerConfigTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Declared after LOG. Static initializers run in textual order, so LOG is already assigned
	 * when this instance is built, and getLogger() cannot return null during construction.
	 */
	private static ProjectTriggerConfigTableDef singleton = new ProjectTriggerConfigTableDef();

	/**
	 * Private, so the static singleton is the only instance.
	 */
	private ProjectTriggerConfigTableDef() {

	}

	public static ProjectTriggerConfigTableDef singleton() {
		return singleton;
	}

	public static enum AttributesEnum {
		ProjectTriggerConfigId,
		ProjectTriggerConfig,
		ProjectTriggerId,
		SequenceNumber,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		/**
		 * One-based counterpart of attributeIndex(): SequenceNumber has ordinal 3, so
		 * columnIndex() is 4.
		 */
		public int columnIndex() {
			return 1 + this.ordinal();
		}

		/**
		 * Zero-based, and equal to the column's position in the list from initStructure.
		 * Reordering or inserting enum constants shifts every index at once, so the add calls
		 * below must keep the enum's order.
		 */
		public int attributeIndex() {
			return this.ordinal();
		}
	}

	/**
	 * Builds a new list on each call. Each entry gets its one-based column index, database column
	 * name, java.sql.Types code, two boolean flags, a size and the enum name as attribute name.
	 * Only the id column sets both flags true, and only VERSION_NUMBER sets both false.
	 */
	protected java.util.List<FlexDBColumn> initStructure() {

		java.util.List<FlexDBColumn> columns = new java.util.ArrayList<FlexDBColumn>();

		// 0 - ProjectTriggerConfigId
		columns.add(
				new FlexLongDBColumn(AttributesEnum.ProjectTriggerConfigId.columnIndex(), "PROJECT_TRIGGER_CONFIG_ID",
						java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.ProjectTriggerConfigId.name()));

		// 1 - ProjectTriggerConfig
		columns.add(new FlexStringDBColumn(AttributesEnum.ProjectTriggerConfig.columnIndex(), "PROJECT_TRIGGER_CONFIG",
				java.sql.Types.VARCHAR, false, true, 4000, AttributesEnum.ProjectTriggerConfig.name()));

		// 2 - ProjectTriggerId
		columns.add(
				new FlexLongDBColumn(AttributesEnum.ProjectTriggerId.columnIndex(), "PROJECT_TRIGGER_ID",
						java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.ProjectTriggerId.name()));

		// 3 - SequenceNumber
		columns.add(
				new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER",
						java.sql.Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));

		// 4 - CreatedOn
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",
				java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));

		// 5 - CreatedBy
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR,
				false, true, 128, AttributesEnum.CreatedBy.name()));

		// 6 - UpdatedOn
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON",
				java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));

		// 7 - UpdatedBy
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR,
				false, true, 128, AttributesEnum.UpdatedBy.name()));

		// 8 - VersionNumber
		columns.add(
				new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",
						java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

		return columns;
	}

	public String getSchemaName() {
		return "FD";
	}

	public String getTableName() {
		return "PROJECT_TRIGGER_CONFIG";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	/**
	 * Factory for empty rows. It returns the concrete ProjectTriggerConfigDBRow subclass, not the
	 * generated row class.
	 */
	public ProjectTriggerConfigDBRow createRowInstance() {
		return new ProjectTriggerConfigDBRow();
	}
}
