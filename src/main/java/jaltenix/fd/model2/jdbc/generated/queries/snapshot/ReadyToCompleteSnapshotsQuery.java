/*
 * Declares a three-column query over REL_DEFINITION_ID, REL_SNAPSHOT_ID and REL_SNAPSHOT_STATUS,
 * with no where parameters registered. Each column's select position comes from its enum constant,
 * so the enum order, the select positions and the row slots stay aligned.
 */
package jaltenix.fd.model2.jdbc.generated.queries.snapshot;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ReadyToCompleteSnapshotsQuery extends FlexDBGeneratedQuery<ReadyToCompleteSnapshotsQueryResultRow> {

	private static final String CLZ_NAM = ReadyToCompleteSnapshotsQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum {
		RelDefinitionId, RelSnapshotId, RelSnapshotStatus;

		/**
		 * Ordinals 0 to 2 map to JDBC columns 1 to 3. For example, RelSnapshotStatus has ordinal 2
		 * and reads column 3.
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
		// The status is registered as a string column with VARCHAR type, unlike the two numeric
		// ids.
		select(new FlexStringDBColumn(AttributesEnum.RelSnapshotStatus.columnIndex(), "REL_SNAPSHOT_STATUS",
				Types.VARCHAR, AttributesEnum.RelSnapshotStatus.name()));
	}

	@Override
	public ReadyToCompleteSnapshotsQueryResultRow createRowInstance() {
		return new ReadyToCompleteSnapshotsQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

}
