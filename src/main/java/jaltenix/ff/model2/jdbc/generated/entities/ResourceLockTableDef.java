/*
 * Describes the FF.RESOURCE_LOCK table as one shared definition, created eagerly, whose column
 * list is built from AttributesEnum. Each enum constant supplies both its column's position and
 * the attribute name passed to that column object, so enum order, list order and positions stay
 * aligned. The overrides supply FlexDBTable with the column structure, the schema and table names,
 * the logger and new ResourceLockDBRow instances.
 */
package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.entities.ResourceLockDBRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of RESOURCE_LOCK database table.
 */
@SuppressWarnings("all")
public class ResourceLockTableDef extends FlexDBTable<ResourceLockDBRow> {

    // Class
    private static final String CLZ_NAM = ResourceLockTableDef.class.getName();
    /**
     * LOG is declared before singleton, so static initialization assigns it before the instance is
     * constructed.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);  
    
    /**
     * Built eagerly during class initialization; with the private constructor this is the only
     * instance the class creates, and singleton() hands it out.
     */
    private static ResourceLockTableDef singleton = new ResourceLockTableDef();
    
    private ResourceLockTableDef() {}
    
    // Singleton
    public static ResourceLockTableDef singleton() {
        return singleton;
    }
    
    /**
     * This enum holds the attributes of all the columns in {@link ResourceLockDBRow}.
     */
    public static enum AttributesEnum {
        /**
         * Constant order defines column order: inserting or moving a constant renumbers every
         * later column and attribute index, and initStructure must add its columns in the same
         * order.
         */
        ResourceType,
        ResourceIdentity,
        LockExpiryDate,
        LockOwnerId,
        LockOwnerType,
        Notes,
        SourceClass,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;
        
        public int columnIndex() {
           // 1-based, the numbering JDBC uses for columns; for example LockExpiryDate has ordinal
           // 2, so its column index is 3.
           return 1 + ordinal();  // first column is 1
        }
           
        public int attributeIndex() {
           // 0-based, the form row classes pass to getAttributeValue, as SequenceBlockGenDBRow
           // does; LockExpiryDate gives 2, one less than its column index.
           return ordinal();  // first column is 0
        }
    }
    
    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are appended in enum order, so list position i holds the column whose
        // attributeIndex is i, and each column carries its constant's name.
        final List<FlexDBColumn> result = new ArrayList<FlexDBColumn>();
        
        result.add(new FlexStringDBColumn(AttributesEnum.ResourceType.columnIndex(), "RESOURCE_TYPE", 12, true, true, 255
                , AttributesEnum.ResourceType.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.ResourceIdentity.columnIndex(), "RESOURCE_IDENTITY", 12, true, true, 255
                , AttributesEnum.ResourceIdentity.name()));
        result.add(new FlexTimestampDBColumn(AttributesEnum.LockExpiryDate.columnIndex(), "LOCK_EXPIRY_DATE", 93, false, false, 11
                , AttributesEnum.LockExpiryDate.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.LockOwnerId.columnIndex(), "LOCK_OWNER_ID", 12, false, true, 128
                , AttributesEnum.LockOwnerId.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.LockOwnerType.columnIndex(), "LOCK_OWNER_TYPE", 12, false, true, 255
                , AttributesEnum.LockOwnerType.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.Notes.columnIndex(), "NOTES", 12, false, false, 255
                , AttributesEnum.Notes.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.SourceClass.columnIndex(), "SOURCE_CLASS", 12, false, false, 255
                , AttributesEnum.SourceClass.name()));
        result.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11
                , AttributesEnum.CreatedOn.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128
                , AttributesEnum.CreatedBy.name()));
        result.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11
                , AttributesEnum.UpdatedOn.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128
                , AttributesEnum.UpdatedBy.name()));
        // VersionNumber is the only integer column here; every other column is a string or
        // timestamp column.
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
        return "RESOURCE_LOCK";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public ResourceLockDBRow createRowInstance() {
        // Returns a new row on each call, so no two callers share a row object through this
        // definition.
        return new ResourceLockDBRow();
    }
}
