/*
 * Describes the FD.PIPELINE_VERSION table through one eagerly created instance. AttributesEnum
 * fixes the order of the ten attributes, initStructure turns that order into column objects, and
 * createRowInstance supplies new PipelineVersionDBRow rows. Both the row slot indices and the
 * column positions derive from each constant's ordinal, so the enum order alone decides every
 * position in this table and in PipelineVersionGenDBRow.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PipelineVersionTableDef extends FlexDBTable<PipelineVersionDBRow> {

	private static final String CLZ_NAM = PipelineVersionTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Assigned during class initialization; the private constructor stops other code from creating
	 * further instances.
	 */
	private static PipelineVersionTableDef singleton = new PipelineVersionTableDef();
	private PipelineVersionTableDef() {
	}
	public static PipelineVersionTableDef singleton() {
		return singleton;
	}

	public enum AttributesEnum {
		PipelineVersionId, ActiveCopy, Description, PipelineDefinitionId, PipelineVersion, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;
		/**
		 * 1-based position, as JDBC numbers columns from 1, while attributeIndex stays 0-based:
		 * CreatedOn has ordinal 5, so its columnIndex is 6 and its attributeIndex is 5.
		 */
		public int columnIndex() {
			return 1 + this.ordinal();
		}
		public int attributeIndex() {
			return this.ordinal();
		}
	}

	/**
	 * Create the structure for all the fields
	 */
	@Override
	protected List<FlexDBColumn> initStructure() {
		// A new list is built on each call. Columns are added in enum order, and each one pairs
		// columnIndex() with the database column name and the enum constant's name.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineVersionId.columnIndex(), "PIPELINE_VERSION_ID", 2, true, true, 20, AttributesEnum.PipelineVersionId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ActiveCopy.columnIndex(), "ACTIVE_COPY", 1, false, true, 1, AttributesEnum.ActiveCopy.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", 12, false, false, 255, AttributesEnum.Description.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineDefinitionId.columnIndex(), "PIPELINE_DEFINITION_ID", 2, false, true, 20, AttributesEnum.PipelineDefinitionId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.PipelineVersion.columnIndex(), "PIPELINE_VERSION", 12, false, true, 100, AttributesEnum.PipelineVersion.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "PIPELINE_VERSION";
	}


	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public PipelineVersionDBRow createRowInstance() {
		// Returns a new, separate row on each call.
		return new PipelineVersionDBRow();
	}

}
