/*
 * Describes the PROJECT_PACKAGE_FILE table in schema FD for the FlexDBTable framework: its column
 * list, its names and a factory for empty rows. AttributesEnum fixes each column's order, and both
 * initStructure and the row class's index constants are derived from it. Reordering the enum
 * constants therefore shifts every slot and column number together. One eagerly built instance is
 * shared through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectPackageFileDBRow;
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
 * Table definition for table PROJECT_PACKAGE_FILE
 */
public class ProjectPackageFileTableDef
extends FlexDBTable<ProjectPackageFileDBRow>
{
	private static final String CLZ_NAM = ProjectPackageFileTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Declared after CLZ_NAM and LOG, so static initialization in textual order has LOG set before
	 * this instance is constructed.
	 */
	private static ProjectPackageFileTableDef singleton = new ProjectPackageFileTableDef();

	/**
	 * Returns the index (position 0-n) and/or the column number (1-n) for each of the columns in this table.
	 */
	public static enum AttributesEnum {
		ProjectPackageFileId,
		Destructive,
		ProjectObjectId,
		ProjectPackageId,
		SequenceNumber,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber,
		;
		
		/**
		 * 1-based position in the JDBC style: CreatedOn, ordinal 5, gives column 6.
		 */
		public int columnIndex()
		{
			return 1 + ordinal();
		}
		
		/**
		 * 0-based slot in the row's value storage: CreatedOn gives 5.
		 */
		public int attributeIndex()
		{
			return ordinal();
		}
	}
	
	/**
	 * Private, so outside code obtains the definition only through singleton().
	 */
	private ProjectPackageFileTableDef()
	{
	}
	
	public static ProjectPackageFileTableDef singleton()
	{
		return singleton;
	}
	
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Columns are added in enum order, so list position n holds the column whose
		// attributeIndex is n. For example, the fifth entry (position 4) is SEQUENCE_NUMBER with
		// column index 5, an Integer column over NUMERIC.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectPackageFileId.columnIndex(), "PROJECT_PACKAGE_FILE_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectPackageFileId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Destructive.columnIndex(), "DESTRUCTIVE", Types.CHAR, false, false, 1, AttributesEnum.Destructive.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectObjectId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectPackageId.columnIndex(), "PROJECT_PACKAGE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectPackageId.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

		return columns;
	}
	
	@Override
	public String getSchemaName()
	{
		return "FD";
	}
	
	@Override
	public String getTableName()
	{
		return "PROJECT_PACKAGE_FILE";
	}
	
	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	/**
	 * Returns a new ProjectPackageFileDBRow on each call, the concrete subclass rather than the
	 * generated base.
	 */
	@Override
	public ProjectPackageFileDBRow createRowInstance()
	{
		return new ProjectPackageFileDBRow();
	}
	
}
