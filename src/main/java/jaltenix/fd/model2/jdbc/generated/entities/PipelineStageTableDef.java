/*
 * Describes the FD.PIPELINE_STAGE table in the same way as the step definition: an enum of ten
 * attributes in column order, a column list built from it, and one eagerly created shared
 * instance. The enum ordinals give both the 0-based slot and the 1-based JDBC position of each
 * column. Its PIPELINE_STAGE_ID column has the same name as the PIPELINE_STAGE_ID column of
 * PIPELINE_STAGE_STEP.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PipelineStageTableDef extends FlexDBTable<PipelineStageDBRow> {
	private static final String CLZ_NAM = PipelineStageTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum {

		PipelineStageId,
		Description,
		EnvironmentId,
		PipelineVersionId,
		SequenceNumber,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		// JDBC column positions are 1-based
		public int columnIndex() {
			return (1 + this.ordinal());
		}

		/**
		 * Returns the 0-based slot within a row. For example, SequenceNumber is slot 4 and JDBC
		 * column 5.
		 */
		public int attributeIndex() {
			return (this.ordinal());
		}
	}

	/**
	 * CLZ_NAM and LOG are declared above this line, so static initialization sets them before this
	 * instance is constructed.
	 */
	private static PipelineStageTableDef singleton = new PipelineStageTableDef();

	private PipelineStageTableDef() {
	}

	public static PipelineStageTableDef singleton() {
		return singleton;
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// List order must match the enum, because each column's position in the list equals its
		// attributeIndex.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

		// The first boolean is true only for PIPELINE_STAGE_ID. The second is false only for
		// DESCRIPTION and VERSION_NUMBER.
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineStageId.columnIndex(), "PIPELINE_STAGE_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.PipelineStageId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", java.sql.Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.EnvironmentId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineVersionId.columnIndex(), "PIPELINE_VERSION_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.PipelineVersionId.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", java.sql.Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

		return (columns);
	}

	@Override
	public String getSchemaName() {
		return ("FD");
	}

	@Override
	public String getTableName() {
		return ("PIPELINE_STAGE");
	}

	@Override
	protected FlexLogger getLogger() {
		return (LOG);
	}


	@Override
	public PipelineStageDBRow createRowInstance() {
		// Returns a new PipelineStageDBRow on each call; no instance is reused.
		return (new PipelineStageDBRow());
	}
}
