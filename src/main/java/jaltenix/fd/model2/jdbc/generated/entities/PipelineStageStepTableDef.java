/*
 * Describes the FD.PIPELINE_STAGE_STEP table to the FlexDBTable framework. An enum lists its 19
 * attributes in column order, and initStructure turns each attribute into a typed column object
 * that carries its JDBC position, database name, SQL type, two flags, size and attribute name. A
 * single eagerly built instance serves every caller, and createRowInstance gives the framework new
 * PipelineStageStepDBRow objects to fill. The enum ordinals are the shared key:
 * PipelineStageStepGenDBRow derives its slot indices from them, and initStructure derives its
 * column positions from them.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageStepDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PipelineStageStepTableDef extends FlexDBTable<PipelineStageStepDBRow> {
	private static final String CLZ_NAM = PipelineStageStepTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum {

		PipelineStageStepId,
		CronExpression,
		Description,
		EstimatedDurationSecs,
		Name,
		ParentStepNumber,
		PipelineRoleId,
		PipelineStageId,
		SchdOverridePipelineRoleId,
		StepNumber,
		StepSequence,
		StepType,
		WaitDurationSecs,
		WaitTillDate,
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
		 * Returns the 0-based slot of the attribute within a row. For example, WaitTillDate has
		 * attributeIndex 13 and columnIndex 14.
		 */
		public int attributeIndex() {
			return (this.ordinal());
		}
	}

	/**
	 * Static fields initialize in textual order, so CLZ_NAM and LOG are already set when this
	 * instance is built. If this line moved above them, LOG would still be null to anything that
	 * read it during construction.
	 */
	private static PipelineStageStepTableDef singleton = new PipelineStageStepTableDef();

	/**
	 * The constructor is private, so singleton() is the only way to get an instance.
	 */
	private PipelineStageStepTableDef() {
	}

	public static PipelineStageStepTableDef singleton() {
		return singleton;
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are added in enum order, so each column's position in this list equals its
		// attributeIndex and its JDBC position is one higher. A column added out of step with the
		// enum breaks that alignment, along with the slot constants in PipelineStageStepGenDBRow.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

		// The first boolean is true only for PIPELINE_STAGE_STEP_ID. The second is true for
		// PIPELINE_STAGE_STEP_ID, NAME, PIPELINE_STAGE_ID, STEP_NUMBER, STEP_SEQUENCE, STEP_TYPE
		// and the four created and updated columns. The Java column classes line up with the
		// getter casts: Long, Integer, String and Timestamp.
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineStageStepId.columnIndex(), "PIPELINE_STAGE_STEP_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.PipelineStageStepId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CronExpression.columnIndex(), "CRON_EXPRESSION", java.sql.Types.VARCHAR, false, false, 255, AttributesEnum.CronExpression.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", java.sql.Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.EstimatedDurationSecs.columnIndex(), "ESTIMATED_DURATION_SECS", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.EstimatedDurationSecs.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(), "NAME", java.sql.Types.VARCHAR, false, true, 255, AttributesEnum.Name.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.ParentStepNumber.columnIndex(), "PARENT_STEP_NUMBER", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.ParentStepNumber.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineRoleId.columnIndex(), "PIPELINE_ROLE_ID", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.PipelineRoleId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineStageId.columnIndex(), "PIPELINE_STAGE_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.PipelineStageId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.SchdOverridePipelineRoleId.columnIndex(), "SCHD_OVERRIDE_PIPELINE_ROLE_ID", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.SchdOverridePipelineRoleId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.StepNumber.columnIndex(), "STEP_NUMBER", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.StepNumber.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.StepSequence.columnIndex(), "STEP_SEQUENCE", java.sql.Types.NUMERIC, false, true, 8, AttributesEnum.StepSequence.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.StepType.columnIndex(), "STEP_TYPE", java.sql.Types.VARCHAR, false, true, 50, AttributesEnum.StepType.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.WaitDurationSecs.columnIndex(), "WAIT_DURATION_SECS", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.WaitDurationSecs.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.WaitTillDate.columnIndex(), "WAIT_TILL_DATE", java.sql.Types.TIMESTAMP, false, false, 11, AttributesEnum.WaitTillDate.name()));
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
		return ("PIPELINE_STAGE_STEP");
	}

	@Override
	protected FlexLogger getLogger() {
		return (LOG);
	}


	@Override
	public PipelineStageStepDBRow createRowInstance() {
		// Returns a new row on each call, never a cached one.
		return (new PipelineStageStepDBRow());
	}
}
