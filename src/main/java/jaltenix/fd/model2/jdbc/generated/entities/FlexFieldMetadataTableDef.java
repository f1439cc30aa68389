/*
 * Describes the FLEX_FIELD_METADATA table in the FD schema through one shared instance. The enum
 * fixes each attribute's position, and initStructure builds one column descriptor per attribute
 * from those positions. The other overrides supply the schema and table names, a logger, a row
 * factory and a security object type. Row objects read and write values by the enum's 0-based
 * attribute index, while JDBC positions use the 1-based column index, and both come from the same
 * ordinal.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.FlexFieldMetadataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Defines the structure of the FlexDeploy database table FLEX_FIELD_METADATA.
 * Must be accessed through the exposed singleton.
 */
public class FlexFieldMetadataTableDef extends FlexDBTable<FlexFieldMetadataDBRow> {

    /**
     * Declaration order is the contract here. Reordering, inserting or removing a constant shifts
     * every attribute index and column index derived from ordinal(), including the static index
     * constants of the row class.
     */
    public enum AttributesEnum {
        FlexFieldMetadataId, Code, ColumnName, Datatype, DefaultValue, Description, DisplayColumns, DisplayName, DisplayRows, IsActive, IsRequired, IsVisible, Length, ListData, MaxValue, MinValue, ObjectName,
        SubDatatype, Validator1, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;
        
        /**
         * Index in the JDBC query (1-based)
         */
        public int columnIndex () {
            // Example: CreatedOn is the twentieth constant, so its ordinal is 19 and its JDBC
            // column index is 20.
            return 1+ordinal();
        }
        
        /**
         * This is the slot in a row's value array. For Code it is 1, one less than its column
         * index of 2, and the row class caches it as CODE_INDEX.
         */
        public int attributeIndex () {
            return ordinal();
        }
    }
    
    /**
     * Logger of this table definition, returned by getLogger().
     */
    private static final String CLZ_NAM = FlexFieldMetadataTableDef.class.getName ();

    /**
     * Built once from the class name and handed out by getLogger, so every use of this definition
     * logs through the same logger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);

    /**
     * Created eagerly during class initialization. With the private constructor, singleton() is
     * the way callers obtain the definition, and row deserialization reattaches this same
     * instance.
     */
    private static FlexFieldMetadataTableDef singleton = new FlexFieldMetadataTableDef ();
    
    private FlexFieldMetadataTableDef () {
    }
    
    public static FlexFieldMetadataTableDef singleton () { return singleton; }
    
    /**
     * Builds the column structure of the table.
     */
    @Override
    protected List<FlexDBColumn> initStructure () {
        // Each descriptor takes both its position and its attribute name from one enum constant,
        // so a column stays bound to that constant's indexes.
        List<FlexDBColumn> ret = new ArrayList<FlexDBColumn> ();
        
        // Only this column passes true for the first boolean flag. It is NUMERIC of length 20 and
        // is read as Long.
        ret.add (new FlexLongDBColumn (AttributesEnum.FlexFieldMetadataId.columnIndex (), "FLEX_FIELD_METADATA_ID", Types.NUMERIC, true, true, 20, AttributesEnum.FlexFieldMetadataId.name ()));
        ret.add (new FlexStringDBColumn (AttributesEnum.Code.columnIndex (), "CODE", Types.VARCHAR, false, false, 255, AttributesEnum.Code.name ()));
        ret.add (new FlexStringDBColumn (AttributesEnum.ColumnName.columnIndex (), "COLUMN_NAME", Types.VARCHAR, false, true, 255, AttributesEnum.ColumnName.name ()));
        ret.add (new FlexStringDBColumn (AttributesEnum.Datatype.columnIndex (), "DATATYPE", Types.VARCHAR, false, false, 255, AttributesEnum.Datatype.name ()));
        // DEFAULT_VALUE, LIST_DATA and VALIDATOR1 are CLOB columns with length 4000, handled by
        // FlexClobDBColumn, yet the row class exposes them as String.
        ret.add (new FlexClobDBColumn (AttributesEnum.DefaultValue.columnIndex (), "DEFAULT_VALUE", Types.CLOB, false, false, 4000, AttributesEnum.DefaultValue.name ()));
        ret.add (new FlexStringDBColumn (AttributesEnum.Description.columnIndex (), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name ()));
        // NUMERIC columns of length 8 use FlexIntegerDBColumn and surface as Integer. Those of
        // length 20 use FlexLongDBColumn and surface as Long.
        ret.add (new FlexIntegerDBColumn (AttributesEnum.DisplayColumns.columnIndex (), "DISPLAY_COLUMNS", Types.NUMERIC, false, false, 8, AttributesEnum.DisplayColumns.name ()));
        ret.add (new FlexStringDBColumn (AttributesEnum.DisplayName.columnIndex (), "DISPLAY_NAME", Types.VARCHAR, false, false, 255, AttributesEnum.DisplayName.name ()));
        ret.add (new FlexIntegerDBColumn (AttributesEnum.DisplayRows.columnIndex (), "DISPLAY_ROWS", Types.NUMERIC, false, false, 8, AttributesEnum.DisplayRows.name ()));
        // IS_ACTIVE, IS_REQUIRED and IS_VISIBLE are one-character CHAR columns kept as String, so
        // callers compare the stored character rather than a Boolean.
        ret.add (new FlexStringDBColumn (AttributesEnum.IsActive.columnIndex (), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name ()));
        ret.add (new FlexStringDBColumn (AttributesEnum.IsRequired.columnIndex (), "IS_REQUIRED", Types.CHAR, false, true, 1, AttributesEnum.IsRequired.name ()));
        ret.add (new FlexStringDBColumn (AttributesEnum.IsVisible.columnIndex (), "IS_VISIBLE", Types.CHAR, false, true, 1, AttributesEnum.IsVisible.name ()));
        ret.add (new FlexLongDBColumn (AttributesEnum.Length.columnIndex (), "LENGTH", Types.NUMERIC, false, false, 20, AttributesEnum.Length.name ()));
        ret.add (new FlexClobDBColumn (AttributesEnum.ListData.columnIndex (), "LIST_DATA", Types.CLOB, false, false, 4000, AttributesEnum.ListData.name ()));
        ret.add (new FlexLongDBColumn (AttributesEnum.MaxValue.columnIndex (), "MAX_VALUE", Types.NUMERIC, false, false, 20, AttributesEnum.MaxValue.name ()));
        ret.add (new FlexLongDBColumn (AttributesEnum.MinValue.columnIndex (), "MIN_VALUE", Types.NUMERIC, false, false, 20, AttributesEnum.MinValue.name ()));
        ret.add (new FlexStringDBColumn (AttributesEnum.ObjectName.columnIndex (), "OBJECT_NAME", Types.VARCHAR, false, true, 255, AttributesEnum.ObjectName.name ()));
        ret.add (new FlexStringDBColumn (AttributesEnum.SubDatatype.columnIndex (), "SUB_DATATYPE", Types.VARCHAR, false, false, 50, AttributesEnum.SubDatatype.name ()));
        ret.add (new FlexClobDBColumn (AttributesEnum.Validator1.columnIndex (), "VALIDATOR1", Types.CLOB, false, false, 4000, AttributesEnum.Validator1.name ()));
        // CREATED_ON and UPDATED_ON are TIMESTAMP columns with length 11 and map to
        // java.sql.Timestamp. CREATED_BY and UPDATED_BY are VARCHAR with length 128.
        ret.add (new FlexTimestampDBColumn (AttributesEnum.CreatedOn.columnIndex (), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name ()));
        ret.add (new FlexStringDBColumn (AttributesEnum.CreatedBy.columnIndex (), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name ()));
        ret.add (new FlexTimestampDBColumn (AttributesEnum.UpdatedOn.columnIndex (), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name ()));
        ret.add (new FlexStringDBColumn (AttributesEnum.UpdatedBy.columnIndex (), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name ()));
        ret.add (new FlexIntegerDBColumn (AttributesEnum.VersionNumber.columnIndex (), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name ()));
        
        return ret;
    }
    
    /**
     * Table constants
     * 
     */

    @Override
    public String getSchemaName () {
        // These are fixed literals, so any change to the physical schema or table name must be
        // made here.
        return "FD";
    }

    @Override
    public String getTableName () {
        return "FLEX_FIELD_METADATA";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Creates a new, empty row of this table.
     */
    @Override
    public FlexFieldMetadataDBRow createRowInstance() {
        // Returns a new FlexFieldMetadataDBRow on each call, matching the table's type parameter.
        return new FlexFieldMetadataDBRow ();
    }

    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType () {
        // Classifies this table under the FLEXFIELDS security object type.
        return FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS;
    }

}
