package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelSnapshotDBRow;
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

/**
 * Schema definition for the table REL_SNAPSHOT. 
 * 
 * Note: This is a generated class; please do not edit.
 * 
 */
public class RelSnapshotTableDef extends FlexDBTable<RelSnapshotDBRow>
{
	private static final String CLZ_NAM = RelSnapshotTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private static RelSnapshotTableDef singleton = new RelSnapshotTableDef();

	/* Private constructor to prevent external instantiation */
	private RelSnapshotTableDef() {}

	/**
	 * Returns the singleton instance of DefTable for this table.
	 */
	public static RelSnapshotTableDef singleton()
	{
		return singleton;
	}
	
	public static enum AttributesEnum
	{
		RelSnapshotId,
		Description,
		DuplicateFilesFlag,
		RelDefinitionHash,
		RelDefinitionId,
		RelSnapshot,
		RelSnapshotHash,
		RelSnapshotStatus,
		SnapshotVersionCount,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		public int columnIndex()
		{
			return ordinal() + 1;  // shift by one position to 1-based
		}
		public int attributeIndex()
		{
			return ordinal();
		}
	}
	
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		List<FlexDBColumn> l = new ArrayList<FlexDBColumn>();
		// Columns: <dbColumnPosition>, <name>, <javaDataType>, <isKey>, <isRequired>, <maxLength>, <columnLabel>)
		l.add(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.RelSnapshotId.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.DuplicateFilesFlag.columnIndex(), "DUPLICATE_FILES_FLAG", Types.CHAR, false, false, 1, AttributesEnum.DuplicateFilesFlag.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.RelDefinitionHash.columnIndex(), "REL_DEFINITION_HASH", Types.VARCHAR, false, false, 100, AttributesEnum.RelDefinitionHash.name()));
		l.add(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.RelDefinitionId.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.RelSnapshot.columnIndex(), "REL_SNAPSHOT", Types.VARCHAR, false, true, 100, AttributesEnum.RelSnapshot.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.RelSnapshotHash.columnIndex(), "REL_SNAPSHOT_HASH", Types.VARCHAR, false, false, 100, AttributesEnum.RelSnapshotHash.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.RelSnapshotStatus.columnIndex(), "REL_SNAPSHOT_STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.RelSnapshotStatus.name()));
		l.add(new FlexIntegerDBColumn(AttributesEnum.SnapshotVersionCount.columnIndex(), "SNAPSHOT_VERSION_COUNT", Types.NUMERIC, false, true, 8, AttributesEnum.SnapshotVersionCount.name()));
		l.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		l.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		l.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		return l;
	}

	@Override
	public String getSchemaName()
	{
		return "FD";
	}

	@Override
	public String getTableName()
	{
		return "REL_SNAPSHOT";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public RelSnapshotDBRow createRowInstance()
	{
		return new RelSnapshotDBRow();
	}
	
}
