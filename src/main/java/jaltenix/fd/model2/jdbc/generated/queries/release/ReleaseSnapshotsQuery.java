/*
 * Defines the eleven columns that the release snapshot query selects, and creates a
 * ReleaseSnapshotsQueryResultRow for each fetched row. AttributesEnum's order fixes both the
 * 1-based select position and the 0-based row slot. The row class reads its index constants and
 * its array size from the same enum, so any change to the enum changes both classes together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ReleaseSnapshotsQuery extends FlexDBGeneratedQuery<ReleaseSnapshotsQueryResultRow>
{
	private static final String CLZ_NAM = ReleaseSnapshotsQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Appending a constant leaves existing columns in place, while inserting one earlier renumbers
	 * every later column and slot. For example, PipelineExecId has ordinal 10, giving column 11
	 * and slot 10.
	 */
	public enum AttributesEnum
	{
		RelSnapshotId,
		RelDefinitionId,
		RelSnapshot,
		Description,
		RelSnapshotStatus,
		CreatedBy,
		CreatedOn,
		DuplicateFilesFlag,
		SnapshotVersionCount,
		CurrentVersionCount,
		PipelineExecId;

		public int columnIndex()
		{
			return 1 + ordinal();
		}

		public int attributeIndex()
		{
			return ordinal();
		}
	}

	/**
	 * Columns are registered in enum order, so the position passed to each column matches its
	 * place in the select list. Each column also receives its enum name, which the row class
	 * reuses.
	 */
	@Override
	protected void initStructure()
	{
		select(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, AttributesEnum.RelSnapshotId.name()));
		select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
		select(new FlexStringDBColumn(AttributesEnum.RelSnapshot.columnIndex(), "REL_SNAPSHOT", Types.VARCHAR, AttributesEnum.RelSnapshot.name()));
		select(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, AttributesEnum.Description.name()));
		select(new FlexStringDBColumn(AttributesEnum.RelSnapshotStatus.columnIndex(), "REL_SNAPSHOT_STATUS", Types.VARCHAR, AttributesEnum.RelSnapshotStatus.name()));
		select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, AttributesEnum.CreatedBy.name()));
		// CREATED_ON is the only column here declared TIMESTAMP and read through
		// FlexTimestampDBColumn, which matches the row's Timestamp getter.
		select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
		// DUPLICATE_FILES_FLAG is a fixed-width CHAR column read as a String, so the row getter
		// returns it as text.
		select(new FlexStringDBColumn(AttributesEnum.DuplicateFilesFlag.columnIndex(), "DUPLICATE_FILES_FLAG", Types.CHAR, AttributesEnum.DuplicateFilesFlag.name()));
		// Both version counts are declared NUMERIC but read through FlexIntegerDBColumn, so the
		// row casts them to Integer rather than Long.
		select(new FlexIntegerDBColumn(AttributesEnum.SnapshotVersionCount.columnIndex(), "SNAPSHOT_VERSION_COUNT", Types.NUMERIC, AttributesEnum.SnapshotVersionCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.CurrentVersionCount.columnIndex(), "CURRENT_VERSION_COUNT", Types.NUMERIC, AttributesEnum.CurrentVersionCount.name()));
		select(new FlexLongDBColumn(AttributesEnum.PipelineExecId.columnIndex(), "PIPELINE_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineExecId.name()));
	}

	/**
	 * Each call builds a new row with its own eleven-slot array.
	 */
	@Override
	public ReleaseSnapshotsQueryResultRow createRowInstance()
	{
		return new ReleaseSnapshotsQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
}
