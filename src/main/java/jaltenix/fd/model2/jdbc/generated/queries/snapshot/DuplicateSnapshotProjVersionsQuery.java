/*
 * Declares a one-column query that selects PROJECT_VERSION_ID values and takes a BindRelSnapshotId
 * parameter. createRowInstance supplies its row type. The enum fixes both the 1-based select
 * position and the 0-based row slot of each value.
 */
package jaltenix.fd.model2.jdbc.generated.queries.snapshot;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class DuplicateSnapshotProjVersionsQuery extends
		FlexDBGeneratedQuery<DuplicateSnapshotProjVersionsQueryResultRow> {

	private static final String CLZ_NAM = DuplicateSnapshotProjVersionsQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum {
		ProjectVersionId;

		/**
		 * JDBC columns count from 1, so ProjectVersionId, with ordinal 0, reads column 1.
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
		select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC,
				AttributesEnum.ProjectVersionId.name()));
		// Where positions 1 and 2 share one name, so the accessors below reach them by that name
		// and not by position.
		staticWhere(new FlexLongDBColumn(1, "BindRelSnapshotId"));
		staticWhere(new FlexLongDBColumn(2, "BindRelSnapshotId"));
	}

	@Override
	public DuplicateSnapshotProjVersionsQueryResultRow createRowInstance() {
		return new DuplicateSnapshotProjVersionsQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	public Long getBindRelSnapshotId() {
		return (Long) getWhereParamValue("BindRelSnapshotId");
	}

	public void setBindRelSnapshotId(Long pBindRelSnapshotId) {
		setWhereParamValue("BindRelSnapshotId", pBindRelSnapshotId);
	}

}
