/*
 * Describes the FF.DB_PROPERTIES table to the FlexDBTable framework: one instance, created when
 * the class loads, supplies the schema and table names, builds the ordered list of column
 * descriptors and creates empty rows. AttributesEnum links the two views of each column: its
 * ordinal is the 0-based attribute index that the row class accessors use through their *_INDEX
 * constants, and ordinal plus one is the 1-based column index stored in each descriptor. Each
 * descriptor in initStructure takes its index and attribute name from one enum constant, so the
 * enum order and the list order must stay aligned whenever columns change.
 */
package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.entities.DbPropertiesDBRow;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Container for the definition for the table DB_PROPERTIES.
 *
 *
 */
public class DbPropertiesTableDef extends FlexDBTable<DbPropertiesDBRow>{
	/**
	 * Logging
	 */
	private static final String CLZ_NAM = DbPropertiesTableDef.class.getName();
	/**
	 * Logger named after the fully qualified class name and handed to the base class through
	 * getLogger.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Singleton
	 */
	private static DbPropertiesTableDef singleton = new DbPropertiesTableDef();
	/**
	 * No-args constructor -- Be sure that the column ordering is consistent with AttributesEnum.
	 */
	private DbPropertiesTableDef() {
	}
    /**
     * Get the singleton instance of this table definition.
     * 
     * @return the singleton instance of this table definition.
     */
	public static DbPropertiesTableDef singleton() {
		// The instance is created during class initialization and the constructor is private, so
		// every caller gets the same object, including rows that reattach it after
		// deserialization.
		return singleton;
	}
    /**
     * This enumeration of attributes must be 1:1 with the list of columns below.
     * The value simple of ordinals of the enum are used as unique identifiers/indexes.
     */
    public enum AttributesEnum {
		 /**
		  * Declaration order matters: inserting a constant shifts the ordinal, and so both derived
		  * indexes, of every constant after it.
		  */
		 DbPropertiesId
		,DataType
		,DbPropertiesKey
		,DbPropertiesName
		,Description
		,DisplayColumns
		,DisplayName
		,DisplayRows
		,IsActive
		,IsEncrypted
		,IsRequired
		,ListData
		,MaxValue
		,MinValue
		,SequenceNumber
		,ValidationMessage
		,ValidationScript
		,CreatedOn
		,CreatedBy
		,UpdatedOn
		,UpdatedBy
		,VersionNumber;
		/**
		 * Get the column index of the attribute. 
		 * 
		 * @return the column index of the attribute.
		 */
		public int columnIndex() {
			// Offset by one because JDBC column positions start at 1; for example, DbPropertiesId
			// (ordinal 0) maps to column 1 and VersionNumber (ordinal 21) maps to column 22.
			return 1+ordinal();
		}
		/**
		 * Get the index of the attribute.
		 * 
		 * @return the index of the attribute.
		 */
		public int attributeIndex() {
			// Zero-based position that the row class passes to getAttributeValue and
			// setAttributeValue.
			return ordinal();
		}
    }	
    /* (non-Javadoc)
     * @see jaltenix.fd.model2.jdbc.framework.FlexDBTable#initStructure()
     */
	@Override
	protected List<FlexDBColumn> initStructure() {
		// A new list is built on each call, and its twenty-two entries are added in enum
		// declaration order.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		// Arguments are, in order: column index, SQL column name, java.sql.Types code, two boolean
		// flags, a size and the attribute name. The first flag is true only for this column. The
		// Long column class matches the Long cast in getDbPropertiesId of the row class.
		columns.add(new FlexLongDBColumn(
			  AttributesEnum.DbPropertiesId.columnIndex()
			, "DB_PROPERTIES_ID"
			, Types.NUMERIC
			, true
			, true
			, 20
			, AttributesEnum.DbPropertiesId.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.DataType.columnIndex()
			, "DATA_TYPE"
			, Types.VARCHAR
			, false
			, true
			, 255
			, AttributesEnum.DataType.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.DbPropertiesKey.columnIndex()
			, "DB_PROPERTIES_KEY"
			, Types.VARCHAR
			, false
			, true
			, 255
			, AttributesEnum.DbPropertiesKey.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.DbPropertiesName.columnIndex()
			, "DB_PROPERTIES_NAME"
			, Types.VARCHAR
			, false
			, true
			, 255
			, AttributesEnum.DbPropertiesName.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.Description.columnIndex()
			, "DESCRIPTION"
			, Types.VARCHAR
			, false
			, false
			, 255
			, AttributesEnum.Description.name()
		));
		columns.add(new FlexIntegerDBColumn(
			  AttributesEnum.DisplayColumns.columnIndex()
			, "DISPLAY_COLUMNS"
			, Types.NUMERIC
			, false
			, false
			, 8
			, AttributesEnum.DisplayColumns.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.DisplayName.columnIndex()
			, "DISPLAY_NAME"
			, Types.VARCHAR
			, false
			, false
			, 255
			, AttributesEnum.DisplayName.name()
		));
		columns.add(new FlexIntegerDBColumn(
			  AttributesEnum.DisplayRows.columnIndex()
			, "DISPLAY_ROWS"
			, Types.NUMERIC
			, false
			, false
			, 8
			, AttributesEnum.DisplayRows.name()
		));
		// IS_ACTIVE, IS_ENCRYPTED and IS_REQUIRED are one-character CHAR columns, and the row
		// class exposes them as String, not Boolean.
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.IsActive.columnIndex()
			, "IS_ACTIVE"
			, Types.CHAR
			, false
			, true
			, 1
			, AttributesEnum.IsActive.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.IsEncrypted.columnIndex()
			, "IS_ENCRYPTED"
			, Types.CHAR
			, false
			, true
			, 1
			, AttributesEnum.IsEncrypted.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.IsRequired.columnIndex()
			, "IS_REQUIRED"
			, Types.CHAR
			, false
			, true
			, 1
			, AttributesEnum.IsRequired.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.ListData.columnIndex()
			, "LIST_DATA"
			, Types.VARCHAR
			, false
			, false
			, 4000
			, AttributesEnum.ListData.name()
		));
		// MAX_VALUE and MIN_VALUE use Long columns of size 20, the same as the id, and their row
		// accessors take and return Long.
		columns.add(new FlexLongDBColumn(
			  AttributesEnum.MaxValue.columnIndex()
			, "MAX_VALUE"
			, Types.NUMERIC
			, false
			, false
			, 20
			, AttributesEnum.MaxValue.name()
		));
		columns.add(new FlexLongDBColumn(
			  AttributesEnum.MinValue.columnIndex()
			, "MIN_VALUE"
			, Types.NUMERIC
			, false
			, false
			, 20
			, AttributesEnum.MinValue.name()
		));
		columns.add(new FlexIntegerDBColumn(
			  AttributesEnum.SequenceNumber.columnIndex()
			, "SEQUENCE_NUMBER"
			, Types.NUMERIC
			, false
			, false
			, 8
			, AttributesEnum.SequenceNumber.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.ValidationMessage.columnIndex()
			, "VALIDATION_MESSAGE"
			, Types.VARCHAR
			, false
			, false
			, 4000
			, AttributesEnum.ValidationMessage.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.ValidationScript.columnIndex()
			, "VALIDATION_SCRIPT"
			, Types.VARCHAR
			, false
			, false
			, 4000
			, AttributesEnum.ValidationScript.name()
		));
		// CREATED_ON and UPDATED_ON are Timestamp columns, and the row class reads and writes them
		// as java.sql.Timestamp.
		columns.add(new FlexTimestampDBColumn(
			  AttributesEnum.CreatedOn.columnIndex()
			, "CREATED_ON"
			, Types.TIMESTAMP
			, false
			, true
			, 11
			, AttributesEnum.CreatedOn.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.CreatedBy.columnIndex()
			, "CREATED_BY"
			, Types.VARCHAR
			, false
			, true
			, 128
			, AttributesEnum.CreatedBy.name()
		));
		columns.add(new FlexTimestampDBColumn(
			  AttributesEnum.UpdatedOn.columnIndex()
			, "UPDATED_ON"
			, Types.TIMESTAMP
			, false
			, true
			, 11
			, AttributesEnum.UpdatedOn.name()
		));
		columns.add(new FlexStringDBColumn(
			  AttributesEnum.UpdatedBy.columnIndex()
			, "UPDATED_BY"
			, Types.VARCHAR
			, false
			, true
			, 128
			, AttributesEnum.UpdatedBy.name()
		));
		// VersionNumber is the last enum constant, so this entry must stay last to keep list
		// position and column index aligned.
		columns.add(new FlexIntegerDBColumn(
			  AttributesEnum.VersionNumber.columnIndex()
			, "VERSION_NUMBER"
			, Types.NUMERIC
			, false
			, false
			, 8
			, AttributesEnum.VersionNumber.name()
		));
		return columns;
	}
    /* (non-Javadoc)
     * @see jaltenix.fd.model2.jdbc.framework.FlexDBTable#getSchemaName()
     */
	@Override
	public String getSchemaName() {
		// Fixed schema name reported to the base class; getTableName supplies the table part the
		// same way.
		return "FF";
	}
    /* (non-Javadoc)
     * @see jaltenix.fd.model2.jdbc.framework.FlexDBTable#getTableName()
     */
	@Override
	public String getTableName() {
		return "DB_PROPERTIES";
	}
    /* (non-Javadoc)
     * @see jaltenix.fd.model2.jdbc.framework.FlexDBTable#getLogger()
     */
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	/* (non-Javadoc)
	 * @see jaltenix.fd.model2.jdbc.framework.FlexDBTable#createRowInstance()
	 */
	@Override
	public DbPropertiesDBRow createRowInstance() {
		// Returns a new, empty DbPropertiesDBRow; the no-argument constructor of
		// DbPropertiesGenDBRow passes singleton() to the base row class.
		return new DbPropertiesDBRow();
	}

}
