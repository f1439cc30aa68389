/*
 * Declares a seven-column query made of four numeric id columns, two CHAR columns and
 * PACKAGE_NAME, with no where parameters registered. Each enum constant's ordinal sets its select
 * position and its row slot. Adding a column therefore means adding an enum constant and a
 * matching select call, and the row class picks up the new array size from the enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.snapshot;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class SnapshotsBuildsToSubmitQuery extends FlexDBGeneratedQuery<SnapshotsBuildsToSubmitQueryResultRow> {

	private static final String CLZ_NAM = SnapshotsBuildsToSubmitQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum {
		RelSnapshotVersionId, RelDefinitionId, ProjectId, ProjectStreamId, PartialDeployments, PackageName, RequestAllFiles;

		/**
		 * RequestAllFiles, the last of seven constants with ordinal 6, reads column 7.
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
		select(new FlexLongDBColumn(AttributesEnum.RelSnapshotVersionId.columnIndex(), "REL_SNAPSHOT_VERSION_ID",
				Types.NUMERIC, AttributesEnum.RelSnapshotVersionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC,
				AttributesEnum.RelDefinitionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC,
				AttributesEnum.ProjectId.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", Types.NUMERIC,
				AttributesEnum.ProjectStreamId.name()));
		// PARTIAL_DEPLOYMENTS and REQUEST_ALL_FILES are typed CHAR but are still read through
		// string columns, so their values surface as String.
		select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", Types.CHAR,
				AttributesEnum.PartialDeployments.name()));
		// PACKAGE_NAME is the only VARCHAR column in this query.
		select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR,
				AttributesEnum.PackageName.name()));
		select(new FlexStringDBColumn(AttributesEnum.RequestAllFiles.columnIndex(), "REQUEST_ALL_FILES", Types.CHAR,
				AttributesEnum.RequestAllFiles.name()));
	}

	@Override
	public SnapshotsBuildsToSubmitQueryResultRow createRowInstance() {
		// Returns a fresh row per call, with seven empty slots.
		return new SnapshotsBuildsToSubmitQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

}
