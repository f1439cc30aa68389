/*
 * Defines the seven columns that the release snapshot variable query selects, and builds one
 * ReleaseSnapshotVariablesQueryResultRow for each fetched row. AttributesEnum ties the pieces
 * together. Its constant order gives each column's select position and its slot in the row's value
 * array. initStructure, the row constructor and the row getters stay in step only while that order
 * holds.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ReleaseSnapshotVariablesQuery extends FlexDBGeneratedQuery<ReleaseSnapshotVariablesQueryResultRow>
{
	private static final String CLZ_NAM = ReleaseSnapshotVariablesQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Reordering, inserting or removing a constant shifts the column and slot of every later
	 * attribute. The row class also sizes its array from the number of constants declared here.
	 */
	public enum AttributesEnum
	{
		RelSnapshotId,
		PipelineExecId,
		KeyCode,
		KeyDatatype,
		Description,
		Value,
		SequenceNumber;

		/**
		 * Select positions are 1-based, as in JDBC. For example, SequenceNumber has ordinal 6 and
		 * so maps to column 7.
		 */
		public int columnIndex()
		{
			return 1 + ordinal();
		}

		/**
		 * Gives the 0-based slot in the row's value array. SequenceNumber reads slot 6 of seven.
		 */
		public int attributeIndex()
		{
			return ordinal();
		}
	}

	/**
	 * The calls follow enum order, so each column's position argument matches its place in the
	 * select list. Each column also receives its enum name, which the row class reuses as its name
	 * constant.
	 */
	@Override
	protected void initStructure()
	{
		select(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, AttributesEnum.RelSnapshotId.name()));
		select(new FlexLongDBColumn(AttributesEnum.PipelineExecId.columnIndex(), "PIPELINE_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineExecId.name()));
		select(new FlexStringDBColumn(AttributesEnum.KeyCode.columnIndex(), "KEY_CODE", Types.VARCHAR, AttributesEnum.KeyCode.name()));
		select(new FlexStringDBColumn(AttributesEnum.KeyDatatype.columnIndex(), "KEY_DATATYPE", Types.VARCHAR, AttributesEnum.KeyDatatype.name()));
		select(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, AttributesEnum.Description.name()));
		select(new FlexStringDBColumn(AttributesEnum.Value.columnIndex(), "VALUE", Types.VARCHAR, AttributesEnum.Value.name()));
		// SEQUENCE_NUMBER is declared NUMERIC but is read through FlexIntegerDBColumn, so the row
		// getter casts it to Integer.
		select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, AttributesEnum.SequenceNumber.name()));
	}

	/**
	 * Each call returns a fresh row with its own seven-slot array.
	 */
	@Override
	public ReleaseSnapshotVariablesQueryResultRow createRowInstance()
	{
		return new ReleaseSnapshotVariablesQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
}
