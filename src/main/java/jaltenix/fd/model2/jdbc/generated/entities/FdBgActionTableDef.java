package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdBgActionDBRow;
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
 * Database table definition (singleton) metadata object for database table FD_BG_ACTION.
 */
public class FdBgActionTableDef extends FlexDBTable<FdBgActionDBRow>
{
	/** Own class name for reflection and logging. */
	private static final String CLZ_NAM = FdBgActionTableDef.class.getName();
	/** Declared logger. */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/** Singleton. */
	private static FdBgActionTableDef singleton = new FdBgActionTableDef ();

	
	/**
	 * The private constructor makes the static field the only instance. The column list comes
	 * later, from initStructure, not from here.
	 */
	private FdBgActionTableDef () 
	{
		
	}
	
	/**
	 * Retrieve the singleton instance.
	 * 
	 * @return Non-<code>null</code> table definition object.
	 */
	public static FdBgActionTableDef singleton ()
	{
		// The singleton is created during static initialization, after CLZ_NAM and LOG, so it is
		// never null once the class is loaded.
		return ( singleton );
	}
	
	/**
	 * Enumeration for the columns in the table definition.
	 */
	public enum AttributesEnum
	{
		/**
		 * Declaration order is the contract. attributeIndex, columnIndex and the row's *_INDEX
		 * constants all come from ordinal, so inserting or reordering constants shifts every
		 * index. The order must stay the same as the columns.add order in initStructure.
		 */
		FdBgActionId,
		ActionClass,
		Field1,
		Field2,
		Field3,
		Field4,
		Field5,
		ObjectId,
		ObjectType,
		CreatedOn,
		CreatedBy,
		VersionNumber;
		
		/**
		 * Offset a zero-based index to match a column index.
		 * 
		 * @return The column index that matches the enumeration
		 */
		public int columnIndex () 
		{
			// JDBC column positions start at 1. For example, Field1 has ordinal 2 and column index
			// 3.
			return ( 1 + ordinal() );
		}
		
		/**
		 * Zero-based index for the attribute/column.
		 * 
		 * @return The attribute/column index
		 */
		public int attributeIndex () 
		{
			// This is the position in the row's attribute storage, one less than columnIndex.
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
		// The order of additions must match AttributesEnum, so that list position, attribute index
		// and column index agree.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		
		// The first flag is true only for this id column. The second is true for every column that
		// the row accessors document as non-null.
		columns.add
		( new FlexLongDBColumn 
			(
				AttributesEnum.FdBgActionId.columnIndex(), 
				"FD_BG_ACTION_ID", 
             	Types.NUMERIC, 
                true, 
                true, 
                20, 
                AttributesEnum.FdBgActionId.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.ActionClass.columnIndex(), 
				"ACTION_CLASS", 
             	Types.VARCHAR, 
                false, 
                true, 
                255, 
                AttributesEnum.ActionClass.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.Field1.columnIndex(), 
				"FIELD1", 
             	Types.VARCHAR, 
                false, 
                false, 
                250, 
                AttributesEnum.Field1.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.Field2.columnIndex(), 
				"FIELD2", 
             	Types.VARCHAR, 
                false, 
                false, 
                250, 
                AttributesEnum.Field2.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.Field3.columnIndex(), 
				"FIELD3", 
             	Types.VARCHAR, 
                false, 
                false, 
                250, 
                AttributesEnum.Field3.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.Field4.columnIndex(), 
				"FIELD4", 
             	Types.VARCHAR, 
                false, 
                false, 
                250, 
                AttributesEnum.Field4.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.Field5.columnIndex(), 
				"FIELD5", 
             	Types.VARCHAR, 
                false, 
                false, 
                250, 
                AttributesEnum.Field5.name()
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
				AttributesEnum.ObjectType.columnIndex(), 
				"OBJECT_TYPE", 
             	Types.VARCHAR, 
                false, 
                true, 
                50, 
                AttributesEnum.ObjectType.name()
            )
        );
		// 11 is the declared length for the TIMESTAMP column.
		columns.add
		( new FlexTimestampDBColumn 
			(
				AttributesEnum.CreatedOn.columnIndex(), 
				"CREATED_ON", 
             	Types.TIMESTAMP,
             	false,
             	true,
             	11,
                AttributesEnum.CreatedOn.name()
            )
        );
		columns.add
		( new FlexStringDBColumn 
			(
				AttributesEnum.CreatedBy.columnIndex(), 
				"CREATED_BY", 
             	Types.VARCHAR, 
                false, 
                true, 
                128, 
                AttributesEnum.CreatedBy.name()
            )
        );
		// The length of 8 pairs with the Integer type, unlike the length of 20 used for the Long
		// columns.
		columns.add
		( new FlexIntegerDBColumn 
			(
				AttributesEnum.VersionNumber.columnIndex(), 
				"VERSION_NUMBER", 
             	Types.NUMERIC, 
                false, 
                false, 
                8, 
                AttributesEnum.VersionNumber.name()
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
		// The schema is fixed in code, not taken from configuration.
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
		// The table name must match the database exactly; it is returned unquoted and upper case.
		return ( "FD_BG_ACTION" );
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
	public FdBgActionDBRow createRowInstance ()
	{
		// Each call returns a new, separate row. Through the default constructor, it is bound to
		// this singleton definition.
		return ( new FdBgActionDBRow() );
	}

	
}
