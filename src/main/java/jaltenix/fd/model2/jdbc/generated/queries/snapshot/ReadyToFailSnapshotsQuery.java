/*
 * Declares a three-column query over REL_DEFINITION_ID, REL_SNAPSHOT_ID and REL_SNAPSHOT_STATUS,
 * matching the ready-to-complete query column for column, and registers no where parameters. The
 * enum order drives both the JDBC select position and the row slot of each value.
 */
package jaltenix.fd.model2.jdbc.generated.queries.snapshot;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ReadyToFailSnapshotsQuery extends FlexDBGeneratedQuery<ReadyToFailSnapshotsQueryResultRow> {

	private static final String CLZ_NAM = ReadyToFailSnapshotsQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum {
		RelDefinitionId, RelSnapshotId, RelSnapshotStatus;

		/**
		 * This is the 1-based JDBC position: RelDefinitionId reads column 1 and RelSnapshotId
		 * reads column 2.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}

		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected void initStructure() {
		select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC,
				AttributesEnum.RelDefinitionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC,
				AttributesEnum.RelSnapshotId.name()));
		select(new FlexStringDBColumn(AttributesEnum.RelSnapshotStatus.columnIndex(), "REL_SNAPSHOT_STATUS",
				Types.VARCHAR, AttributesEnum.RelSnapshotStatus.name()));
	}

	/**
	 * Each call returns a new empty row whose array is sized from this enum.
	 */
	@Override
	public ReadyToFailSnapshotsQueryResultRow createRowInstance() {
		return new ReadyToFailSnapshotsQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

}
