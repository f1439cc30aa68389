package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdChangeHistoryDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Database table definition (singleton) metadata object for database table FD_CHANGE_HISTORY.
 */
public class FdChangeHistoryTableDef extends FlexDBTable<FdChangeHistoryDBRow>
{
	/** Own class name for reflection and logging. */
	private static final String CLZ_NAM = FdChangeHistoryTableDef.class.getName();
	/** Declared logger. */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/** Singleton. */
	private static FdChangeHistoryTableDef singleton = new FdChangeHistoryTableDef ();

	
	/**
	 * Only the static field creates an instance; columns come from initStructure, not from this
	 * constructor.
	 */
	private FdChangeHistoryTableDef () 
	{
		
	}
	
	/**
	 * Retrieve the singleton instance.
	 * 
	 * @return Non-<code>null</code> table definition object.
	 */
	public static FdChangeHistoryTableDef singleton ()
	{
		// This is never null after class load, because the static initializer creates it after LOG
		// and CLZ_NAM.
		return ( singleton );
	}
	
	/**
	 * Enumeration for the columns in the table definition.
	 */
	public enum AttributesEnum
	{
		/**
		 * Ordinal order defines every index. The row's *_INDEX constants, attributeIndex and
		 * columnIndex all depend on it, so it must match the order in initStructure exactly.
		 */
		ChangeId,
		AttributeName,
		ChangeBy,
		ChangeOn,
		ChangeType,
		NewValue,
		ObjectId,
		ObjectName,
		ObjectType,
		OldValue;
		
		/**
		 * Offset a zero-based index to match a column index.
		 * 
		 * @return The column index that matches the enumeration
		 */
		public int columnIndex () 
		{
			// The 1-based JDBC position: ChangeOn has ordinal 3, so column index 4.
			return ( 1 + ordinal() );
		}
		
		/**
		 * Zero-based index for the attribute/column.
		 * 
		 * @return The attribute/column index
		 */
		public int attributeIndex () 
		{
			// The zero-based position in row storage, always columnIndex minus 1.
			return ( ordinal() );
		}
	}
	
	/**
	 * Initialize structure by creating table definition metadata.
	 * 
	 * @return Non-<code>null</code> list of column definitions.
	 */
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// The list order must follow AttributesEnum; a column added out of order gets a position
		// that disagrees with its declared index.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		
		// The first flag is true only for CHANGE_ID. The second is true exactly for the columns
		// documented as non-null: CHANGE_ID, CHANGE_BY, CHANGE_ON, OBJECT_ID and OBJECT_TYPE.
		columns.add
		( new FlexLongDBColumn 
			(
				AttributesEnum.ChangeId.columnIndex(), 
				"CHANGE_ID", 
             	Types.NUMERIC, 
                true, 
                true, 
                20, 
                AttributesEnum.ChangeId.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.AttributeName.columnIndex(), 
				"ATTRIBUTE_NAME", 
             	Types.VARCHAR, 
                false, 
                false, 
                255, 
                AttributesEnum.AttributeName.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.ChangeBy.columnIndex(), 
				"CHANGE_BY", 
             	Types.VARCHAR, 
                false, 
                true, 
                128, 
                AttributesEnum.ChangeBy.name()
            )
        );
		// The TIMESTAMP column has a declared length of 11.
		columns.add
		( new FlexTimestampDBColumn 
			(
				AttributesEnum.ChangeOn.columnIndex(), 
				"CHANGE_ON", 
             	Types.TIMESTAMP,
             	false,
             	true,
             	11,
                AttributesEnum.ChangeOn.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.ChangeType.columnIndex(), 
				"CHANGE_TYPE", 
             	Types.VARCHAR, 
                false, 
                false, 
                50, 
                AttributesEnum.ChangeType.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.NewValue.columnIndex(), 
				"NEW_VALUE", 
             	Types.VARCHAR, 
                false, 
                false, 
                4000, 
                AttributesEnum.NewValue.name()
            )
        );
		columns.add
		( new FlexLongDBColumn 
			(
				AttributesEnum.ObjectId.columnIndex(), 
				"OBJECT_ID", 
             	Types.NUMERIC, 
                false, 
                true, 
                20, 
                AttributesEnum.ObjectId.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.ObjectName.columnIndex(), 
				"OBJECT_NAME", 
             	Types.VARCHAR, 
                false, 
                false, 
                255, 
                AttributesEnum.ObjectName.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.ObjectType.columnIndex(), 
				"OBJECT_TYPE", 
             	Types.VARCHAR, 
                false, 
                true, 
                50, 
                AttributesEnum.ObjectType.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.OldValue.columnIndex(), 
				"OLD_VALUE", 
             	Types.VARCHAR, 
                false, 
                false, 
                4000, 
                AttributesEnum.OldValue.name()
            )
        );
		
		return ( columns );
	}
	
	/**
	 * Retrieves the name of the schema (database username) for the database table.
	 * 
	 * @return Schema name for the table.
	 */
	@Override
	public String getSchemaName()
	{
		// The schema name is fixed in code as "FD".
		return ( "FD" );
	}
	
	/**
	 * Retrieves the name of the database table related to the row instances.
	 * 
	 * @return Database table name.
	 */
	@Override
	public String getTableName()
	{
		// The table name is returned exactly as written, in upper case.
		return ( "FD_CHANGE_HISTORY" );
	}

	/**
	 * Retrieve a suitable logger for the class.
	 * 
	 * @return Non-<code>null</code> Flex logger.
	 */
	@Override
	protected FlexLogger getLogger()
	{
		return ( LOG );
	}
	
	@Override
	public FdChangeHistoryDBRow createRowInstance ()
	{
		// Every call creates a new row bound to this singleton definition.
		return ( new FdChangeHistoryDBRow() );
	}

	
}
