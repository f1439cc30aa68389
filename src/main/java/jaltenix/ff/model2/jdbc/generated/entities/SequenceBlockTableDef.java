/*
 * Describes the FF.SEQUENCE_BLOCK table as one shared definition, created eagerly, whose column
 * list follows AttributesEnum. The enum constants give each column its 1-based position and its
 * attribute name. SequenceBlockGenDBRow derives its 0-based slot constants from the same enum, so
 * the enum, the column list and the row accessors must change together. The overrides supply
 * FlexDBTable with the structure, the schema and table names, the logger and new
 * SequenceBlockDBRow instances.
 */
package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.entities.SequenceBlockDBRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of SEQUENCE_BLOCK database table.
 */
@SuppressWarnings("all")
public class SequenceBlockTableDef extends FlexDBTable<SequenceBlockDBRow> {

    // Class
    private static final String CLZ_NAM = SequenceBlockTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);  
    
    /**
     * CLZ_NAM and LOG are declared above, so both are set before this instance is built; with the
     * private constructor this is the only instance the class creates.
     */
    private static SequenceBlockTableDef singleton = new SequenceBlockTableDef();
    
    private SequenceBlockTableDef() {}
    
    // Singleton
    public static SequenceBlockTableDef singleton() {
        return singleton;
    }
    
    /**
     * This enum holds the attributes of all the columns in {@link SequenceBlockDBRow}.
     */
    public static enum AttributesEnum {
        /**
         * Moving or inserting a constant renumbers both indices for every later constant, which
         * shifts the _INDEX constants in SequenceBlockGenDBRow and must match the order in which
         * initStructure adds columns.
         */
        SeqNam,
        BlockSize,
        MaxValue,
        NextValue,
        ResetValue,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;
        
        public int columnIndex() {
           // For example, NextValue has ordinal 3, so its column index is 4 and its attribute
           // index is 3.
           return 1 + ordinal();  // first column is 1
        }
           
        public int attributeIndex() {
           return ordinal();  // first column is 0
        }
    }
    
    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are added in enum order, so position i in the list holds the column whose
        // attributeIndex is i.
        final List<FlexDBColumn> result = new ArrayList<FlexDBColumn>();
        
        result.add(new FlexStringDBColumn(AttributesEnum.SeqNam.columnIndex(), "SEQ_NAM", 12, true, true, 50
                , AttributesEnum.SeqNam.name()));
        // The four numeric sequence columns use FlexLongDBColumn, matching the Long accessors in
        // SequenceBlockGenDBRow; VersionNumber alone uses FlexIntegerDBColumn.
        result.add(new FlexLongDBColumn(AttributesEnum.BlockSize.columnIndex(), "BLOCK_SIZE", 2, false, true, 20
                , AttributesEnum.BlockSize.name()));
        result.add(new FlexLongDBColumn(AttributesEnum.MaxValue.columnIndex(), "MAX_VALUE", 2, false, true, 20
                , AttributesEnum.MaxValue.name()));
        result.add(new FlexLongDBColumn(AttributesEnum.NextValue.columnIndex(), "NEXT_VALUE", 2, false, true, 20
                , AttributesEnum.NextValue.name()));
        result.add(new FlexLongDBColumn(AttributesEnum.ResetValue.columnIndex(), "RESET_VALUE", 2, false, true, 20
                , AttributesEnum.ResetValue.name()));
        result.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11
                , AttributesEnum.CreatedOn.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128
                , AttributesEnum.CreatedBy.name()));
        result.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11
                , AttributesEnum.UpdatedOn.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128
                , AttributesEnum.UpdatedBy.name()));
        result.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8
                , AttributesEnum.VersionNumber.name()));
        
        return result;
    }
    
    @Override
    public String getSchemaName() {
        return "FF";
    }

    @Override
    public String getTableName() {
        return "SEQUENCE_BLOCK";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public SequenceBlockDBRow createRowInstance() {
        // Returns a fresh row on each call, so rows are never shared through this definition.
        return new SequenceBlockDBRow();
    }
}
