/*
 * Describes the FD.PIPELINE_STAGE_STEP_EXEC table to the Flex JDBC framework: its schema and table
 * name, an ordered list of column descriptors, and a factory for row objects. One eagerly created
 * instance is shared through singleton(), which the row class uses in its no-arg constructor and
 * after deserialization. AttributesEnum alone fixes positions: each constant's ordinal is the
 * row's attribute index, and the ordinal plus one is the column index passed to each descriptor.
 * The enum order, the initStructure order and the row class constants must therefore stay aligned.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageStepExecDBRow;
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

public class PipelineStageStepExecTableDef extends FlexDBTable<PipelineStageStepExecDBRow> {
	private static final String CLZ_NAM = PipelineStageStepExecTableDef.class
			.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Declared after LOG, so static initialization has already assigned LOG when this constructor
	 * runs. Moving this line above LOG would leave LOG null during construction.
	 */
	private static PipelineStageStepExecTableDef singleton = new PipelineStageStepExecTableDef();

	/**
	 * Private, so the static field above is the only place an instance is created.
	 */
	private PipelineStageStepExecTableDef() {
		super();
	}

	public static PipelineStageStepExecTableDef singleton() {
		return singleton;
	}
	/**
	 * Adding or reordering constants shifts every later index, so initStructure and the row class
	 * must change with it.
	 */
	public static enum AttributesEnum {
		PipelineStageStepExecId,
		ActionBy,
		ActionOn,
		ActionType,
		DeployPrioritySubmitted,
		EndTime,
		ErrorMessage,
		PipelineStageExecId,
		PipelineStageStepId,
		ReplyIdentifier,
		StartTime,
		StepExecSequence,
		StepExecStatus,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
		/**
		 * One-based, the numbering JDBC uses for column positions: PipelineStageStepExecId gives 1
		 * and VersionNumber gives 18.
		 */
		public int columnIndex() {
			return 1+this.ordinal();
		}
		/**
		 * Zero-based position used by the row accessors: PipelineStageStepExecId gives 0.
		 */
		public int attributeIndex() {
			return this.ordinal();
		}
	}

	/**
	 * Builds a new list on every call, with one descriptor per enum constant in enum order. Each
	 * descriptor takes a column index, a database column name, a java.sql.Types code, two flags, a
	 * size and an attribute name. The first flag is true only for the identifier column. The
	 * second flag is true for the identifier, the two reference ids, the status and the four
	 * created and updated columns.
	 */
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", Types.NUMERIC, true, true, 20, AttributesEnum.PipelineStageStepExecId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ActionBy.columnIndex(), "ACTION_BY", Types.VARCHAR, false, false, 128, AttributesEnum.ActionBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.ActionOn.columnIndex(), "ACTION_ON", Types.TIMESTAMP, false, false, 11, AttributesEnum.ActionOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ActionType.columnIndex(), "ACTION_TYPE", Types.VARCHAR, false, false, 50, AttributesEnum.ActionType.name()));
		// The descriptor class decides the Java type that the row getter casts to: NUMERIC columns
		// of size 20 use FlexLongDBColumn, and NUMERIC columns of size 8 use FlexIntegerDBColumn.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.DeployPrioritySubmitted.columnIndex(), "DEPLOY_PRIORITY_SUBMITTED", Types.NUMERIC, false, false, 8, AttributesEnum.DeployPrioritySubmitted.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, false, false, 11, AttributesEnum.EndTime.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ErrorMessage.columnIndex(), "ERROR_MESSAGE", Types.VARCHAR, false, false, 500, AttributesEnum.ErrorMessage.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", Types.NUMERIC, false, true, 20, AttributesEnum.PipelineStageExecId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineStageStepId.columnIndex(), "PIPELINE_STAGE_STEP_ID", Types.NUMERIC, false, true, 20, AttributesEnum.PipelineStageStepId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ReplyIdentifier.columnIndex(), "REPLY_IDENTIFIER", Types.VARCHAR, false, false, 100, AttributesEnum.ReplyIdentifier.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP, false, false, 11, AttributesEnum.StartTime.name()));
		// The sequence column is a string descriptor, so its values are kept as text and are not
		// converted to a number.
		columns.add(new FlexStringDBColumn(AttributesEnum.StepExecSequence.columnIndex(), "STEP_EXEC_SEQUENCE", Types.VARCHAR, false, false, 255, AttributesEnum.StepExecSequence.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.StepExecStatus.columnIndex(), "STEP_EXEC_STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.StepExecStatus.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		return columns ;
	}

	public String getSchemaName() {
		return "FD";
	}

	public String getTableName() {
		return "PIPELINE_STAGE_STEP_EXEC";
	}

	/**
	 * Returns the single logger created for this class name at class load.
	 */
	protected FlexLogger getLogger() {
		return LOG;
	}

	/**
	 * Returns the concrete PipelineStageStepExecDBRow rather than the generated base class, so
	 * rows created through this definition have the entity subclass type.
	 */
	@Override
	public PipelineStageStepExecDBRow createRowInstance() {
		return new PipelineStageStepExecDBRow();
	}

}
