/*
 * Describes the FD.FLX_WORK_ITEM_FIELD_DATA table for the FlexDBTable framework through one shared
 * instance. An enum fixes the order of the ten attributes, and initStructure builds one column
 * object per attribute in that same order. Rows take their slot positions from attributeIndex(),
 * while the column objects take columnIndex(), which is one higher. Both sides stay aligned only
 * while the enum and the column list keep the same order. createRowInstance supplies new empty
 * FlxWorkItemFieldDataDBRow objects.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemFieldDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FlxWorkItemFieldDataTableDef
        extends FlexDBTable<FlxWorkItemFieldDataDBRow> {
    /**
     * Static fields initialize in textual order, so CLZ_NAM and LOG are already set when the
     * singleton below is constructed.
     */
    private static final String CLZ_NAM = FlxWorkItemFieldDataTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    // ************************************************
    // Singleton - The FlxWorkItemFieldData table definition
    // ************************************************
    private static FlxWorkItemFieldDataTableDef singleton = new FlxWorkItemFieldDataTableDef();

    /**
     * The constructor is private, so the eagerly created singleton is the only instance. Row
     * classes reach it through singleton().
     */
    private FlxWorkItemFieldDataTableDef() {
        // avoid creating new instances outside of singleton
    }

    public static FlxWorkItemFieldDataTableDef singleton() {
        return singleton;
    }
    
    
    // ************************************************
    // Enumeration - List of attributes and column in table by position
    // ************************************************
    public enum AttributesEnum {
        
        FlxWorkItemFieldDataId,
        FieldDataLarge,
        FieldDataSmall,
        FlxWorkItemId,
        PropertyDefinitionId,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber,;
        
        /**
         * Gives a one-based column position: FlxWorkItemFieldDataId yields 1 and VersionNumber
         * yields 10.
         */
        public int columnIndex() {
           return 1+this.ordinal();
        }

        /**
         * Gives a zero-based row slot, so attributeIndex() is always columnIndex() minus one.
         */
        public int attributeIndex() {
           return this.ordinal();
        }
    }

    @Override
    protected List<FlexDBColumn> initStructure() {
        // A new list is built on each call. Each column takes its position from columnIndex() and
        // its attribute name from name(). Adding an attribute therefore means adding an enum
        // constant and a column here in the matching place.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        columns.add(new FlexLongDBColumn(AttributesEnum.FlxWorkItemFieldDataId.columnIndex(), "FLX_WORK_ITEM_FIELD_DATA_ID", 2, true, true, 20, 
                        AttributesEnum.FlxWorkItemFieldDataId.name())); 
        
        // Both data columns get the same 4000 argument, but this one is a FlexClobDBColumn while
        // FieldDataSmall is a FlexStringDBColumn. The row class exposes both as String.
        columns.add(new FlexClobDBColumn(AttributesEnum.FieldDataLarge.columnIndex(), "FIELD_DATA_LARGE", 2005, false, false, 4000, 
                        AttributesEnum.FieldDataLarge.name())); 
        
        columns.add(new FlexStringDBColumn(AttributesEnum.FieldDataSmall.columnIndex(), "FIELD_DATA_SMALL", 12, false, false, 4000, 
                        AttributesEnum.FieldDataSmall.name())); 
        
        columns.add(new FlexLongDBColumn(AttributesEnum.FlxWorkItemId.columnIndex(), "FLX_WORK_ITEM_ID", 2, false, true, 20, 
                        AttributesEnum.FlxWorkItemId.name())); 
        
        columns.add(new FlexLongDBColumn(AttributesEnum.PropertyDefinitionId.columnIndex(), "PROPERTY_DEFINITION_ID", 2, false, true, 20, 
                        AttributesEnum.PropertyDefinitionId.name())); 
        
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, 
                        AttributesEnum.CreatedOn.name())); 
        
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, 
                        AttributesEnum.CreatedBy.name())); 
        
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, 
                        AttributesEnum.UpdatedOn.name())); 
        
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, 
                        AttributesEnum.UpdatedBy.name())); 
        
        // This column is a FlexIntegerDBColumn, which is why the row getter casts VersionNumber to
        // Integer while the identifier columns use Long.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, 
                        AttributesEnum.VersionNumber.name())); 
        
        return columns;
    }

    @Override
    public String getSchemaName() {
        // The schema and table names are fixed strings; they are not derived from the enum or the
        // class name.
        return "FD";
    }

    @Override
    public String getTableName() {
        return "FLX_WORK_ITEM_FIELD_DATA";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public FlxWorkItemFieldDataDBRow createRowInstance(){
        // Returns a new row on every call. The row's no-argument constructor binds it to this
        // singleton.
        return new FlxWorkItemFieldDataDBRow();
    }

}
