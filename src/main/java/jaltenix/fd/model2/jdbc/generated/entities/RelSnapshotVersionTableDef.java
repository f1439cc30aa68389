/*
 * Describes the FD.REL_SNAPSHOT_VERSION table for the row framework. One shared definition lists
 * fifteen columns in a fixed order, names the schema and table, and creates empty
 * RelSnapshotVersionDBRow objects. The nested enum links the positions: each constant's ordinal
 * gives both its zero-based attribute slot and its one-based column position, and initStructure
 * adds the columns in the same order as the constants.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelSnapshotVersionDBRow;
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

public class RelSnapshotVersionTableDef extends FlexDBTable<RelSnapshotVersionDBRow> {
	private static final String CLZ_NAM = RelSnapshotVersionTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(RelSnapshotVersionTableDef.CLZ_NAM);
	/**
	 * Built eagerly when the class is initialised; with the constructor private, this is the only
	 * instance singleton() hands out.
	 */
	private static RelSnapshotVersionTableDef singleton = new RelSnapshotVersionTableDef();

	private RelSnapshotVersionTableDef() {
	}

	public static RelSnapshotVersionTableDef singleton() {
		return RelSnapshotVersionTableDef.singleton;
	}

	/**
	 * The order of these constants is the column order, and each index below is derived from it.
	 * Inserting or moving a constant shifts the index of every later one, so initStructure and any
	 * code holding these indexes must change with it.
	 */
	public enum AttributesEnum {
		RelSnapshotVersionId, DuplicateFilesFlag, ErrorMessage, PackageName, ProjectId, ProjectStreamId, ProjectVersionId, RelSnapshotId, RelSnapshotVersionStatus, RequestAllFiles, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

		/**
		 * One-based position, ordinal plus one: ProjectId has ordinal 4, so its column index is 5.
		 */
		public int columnIndex() {
			return 1 + this.ordinal();
		}

		/**
		 * Zero-based slot, equal to the ordinal: ProjectId gives 4, one less than its column
		 * index.
		 */
		public int attributeIndex() {
			return this.ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Each column takes its position from the matching enum constant and its attribute name
		// from that constant's name(). The quoted database column name is the only text written
		// out by hand for each column.
		final List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		// Only this first column passes true as its first flag; every other column below passes
		// false.
		columns.add(new FlexLongDBColumn(AttributesEnum.RelSnapshotVersionId.columnIndex(), "REL_SNAPSHOT_VERSION_ID",
				Types.NUMERIC, true, true, 20, AttributesEnum.RelSnapshotVersionId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.DuplicateFilesFlag.columnIndex(), "DUPLICATE_FILES_FLAG",
				Types.CHAR, false, false, 1, AttributesEnum.DuplicateFilesFlag.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ErrorMessage.columnIndex(), "ERROR_MESSAGE", Types.VARCHAR,
				false, false, 500, AttributesEnum.ErrorMessage.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR,
				false, false, 255, AttributesEnum.PackageName.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false,
				true, 20, AttributesEnum.ProjectId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID",
				Types.NUMERIC, false, true, 20, AttributesEnum.ProjectStreamId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID",
				Types.NUMERIC, false, false, 20, AttributesEnum.ProjectVersionId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC,
				false, true, 20, AttributesEnum.RelSnapshotId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.RelSnapshotVersionStatus.columnIndex(),
				"REL_SNAPSHOT_VERSION_STATUS", Types.VARCHAR, false, true, 50,
				AttributesEnum.RelSnapshotVersionStatus.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.RequestAllFiles.columnIndex(), "REQUEST_ALL_FILES",
				Types.CHAR, false, true, 1, AttributesEnum.RequestAllFiles.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP,
				false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false,
				true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP,
				false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false,
				true, 128, AttributesEnum.UpdatedBy.name()));
		// VersionNumber is the last of the fifteen constants, so this column is at position 15 and
		// attribute slot 14.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC,
				false, false, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "REL_SNAPSHOT_VERSION";
	}

	@Override
	protected FlexLogger getLogger() {
		return RelSnapshotVersionTableDef.LOG;
	}

	/**
	 * Returns a new, empty row on each call; nothing here fills it with values.
	 */
	@Override
	public RelSnapshotVersionDBRow createRowInstance() {
		return new RelSnapshotVersionDBRow();
	}
}
