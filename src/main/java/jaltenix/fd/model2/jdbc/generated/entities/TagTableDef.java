/*
 * Describes the TAG table in schema FD as a single shared instance, providing its column list, row
 * factory, logger and security object type. AttributesEnum fixes the attribute order.
 * initStructure adds one column per constant in that same order, tagging each column with the
 * constant's one-based column index and its name. Row classes take their slot indices from the
 * same enum, so the enum, the column list and the row getters must change together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.TagDBRow;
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
 *
 * TagTableDef
 * Describes structure for table - TAG
 * Singleton
 */
public class TagTableDef extends FlexDBTable<TagDBRow> {

    /**
     * Keying the logger by the fully qualified class name separates this table's log output from
     * other table definitions.
     */
    private static final String CLZ_NAM = TagTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // static instance
    private static TagTableDef singleton = new TagTableDef();

    // Make constructor private for singleton
    private TagTableDef() {

    }

    /**
     * Returns the instance created during class initialization. The private constructor blocks
     * creation from outside this class.
     */
    public static TagTableDef singleton() {
        return singleton;
    }

    public enum AttributesEnum {
        TagId,
        TagKey,
        TagStyle,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber,
        ;
        /**
         * One-based, like JDBC column numbers: TagId gives 1 and VersionNumber gives 8.
         */
        public int columnIndex() {
            return ordinal() + 1;
        }
        /**
         * Zero-based slot index used by TagGenDBRow, always one less than columnIndex(); TagStyle
         * gives 2.
         */
        public int attributeIndex() {
            return ordinal();
        }
    } // end enum AttributesEnum

    /**
     * Define the table structure as a List of FlexDBColumns
     * @return List of column definitions
     */
    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are appended in enum order, so position k of the list holds the constant whose
        // attributeIndex() is k.
        List<FlexDBColumn> columnDefs = new ArrayList<FlexDBColumn>();
        // TAG_ID is the only column here that passes true as the first boolean flag. TagGenDBRow
        // casts this attribute to Long, so a type change must be made in both places.
        columnDefs.add( new FlexLongDBColumn(AttributesEnum.TagId.columnIndex(),
                "TAG_ID",
                Types.NUMERIC, true, true, 20, AttributesEnum.TagId.name()) );
        columnDefs.add( new FlexStringDBColumn(AttributesEnum.TagKey.columnIndex(),
                "TAG_KEY",
                Types.VARCHAR, false, true, 50, AttributesEnum.TagKey.name()) );
        // TAG_STYLE passes false for both flags, as does VERSION_NUMBER. Every other column sets
        // the second flag to true.
        columnDefs.add( new FlexStringDBColumn(AttributesEnum.TagStyle.columnIndex(),
                "TAG_STYLE",
                Types.VARCHAR, false, false, 100, AttributesEnum.TagStyle.name()) );
        columnDefs.add( new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),
                "CREATED_ON",
                Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()) );
        columnDefs.add( new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
                "CREATED_BY",
                Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()) );
        columnDefs.add( new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),
                "UPDATED_ON",
                Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()) );
        columnDefs.add( new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
                "UPDATED_BY",
                Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()) );
        columnDefs.add( new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
                "VERSION_NUMBER",
                Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()) );
        // A new list is built on every call, so callers get separate lists.
        return columnDefs;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        // Paired with getSchemaName, which returns FD.
        return "TAG";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public TagDBRow createRowInstance() {
        // Every call creates a new, separate TagDBRow.
        return new TagDBRow();
    }

    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
        // Classifies rows of this table under the TAG security object type.
        return FlexDeploySecurityConstants.SecurityObjectType.TAG;
    }
}
