/*
 * Describes the TEMPLATE_DATA table in schema FD as a single shared instance, providing the column
 * list, row factory and logger. AttributesEnum sets the attribute order. initStructure builds one
 * column per constant in that order, tagging each column with a one-based column index and the
 * constant's name. TemplateDataGenDBRow derives its zero-based slot constants from the same enum,
 * so reordering or adding constants shifts both the columns and the row accessors together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TemplateDataDBRow;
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
 * TemplateDataTableDef
 * Describes structure for table - TEMPLATE_DATA
 * Singleton
 */
public class TemplateDataTableDef extends FlexDBTable<TemplateDataDBRow> {

    /**
     * The logger is keyed by this class's fully qualified name, so its messages are separate from
     * those of other table definitions.
     */
    private static final String CLZ_NAM = TemplateDataTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // static instance
    private static TemplateDataTableDef singleton = new TemplateDataTableDef();

    // Make constructor private for singleton
    private TemplateDataTableDef() {

    }

    /**
     * Returns the instance created during class initialization. Because the constructor is
     * private, other classes cannot create more.
     */
    public static TemplateDataTableDef singleton() {
        return singleton;
    }

    public enum AttributesEnum {
        TemplateDataId,
        SequenceNumber,
        TemplateData,
        TemplateId,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber,
        ;
        /**
         * One-based, like JDBC column numbers: TemplateDataId is 1, TemplateId is 4 and
         * VersionNumber is 9.
         */
        public int columnIndex() {
            return ordinal() + 1;
        }
        /**
         * Zero-based slot index for the row accessors, always columnIndex() minus one;
         * TemplateData gives 2.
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
        // Columns are appended in enum order, so list position k matches attributeIndex() k. A
        // fresh list is built on each call.
        List<FlexDBColumn> columnDefs = new ArrayList<FlexDBColumn>();
        columnDefs.add( new FlexLongDBColumn(AttributesEnum.TemplateDataId.columnIndex(),
                "TEMPLATE_DATA_ID",
                Types.NUMERIC, true, true, 20, AttributesEnum.TemplateDataId.name()) );
        // SequenceNumber and VersionNumber both use FlexIntegerDBColumn with size 8. Only
        // VersionNumber passes false as the second flag.
        columnDefs.add( new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(),
                "SEQUENCE_NUMBER",
                Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()) );
        // Declares size 4000, the largest in this table.
        columnDefs.add( new FlexStringDBColumn(AttributesEnum.TemplateData.columnIndex(),
                "TEMPLATE_DATA",
                Types.VARCHAR, false, true, 4000, AttributesEnum.TemplateData.name()) );
        // TEMPLATE_ID uses the same column class and size, 20, as TEMPLATE_DATA_ID. Unlike the ID
        // column it passes false as the first flag.
        columnDefs.add( new FlexLongDBColumn(AttributesEnum.TemplateId.columnIndex(),
                "TEMPLATE_ID",
                Types.NUMERIC, false, true, 20, AttributesEnum.TemplateId.name()) );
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
        // The only column here whose second flag is false.
        columnDefs.add( new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
                "VERSION_NUMBER",
                Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()) );
        // The returned list holds nine definitions, one for each AttributesEnum constant.
        return columnDefs;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        // Paired with getSchemaName, which returns FD.
        return "TEMPLATE_DATA";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public TemplateDataDBRow createRowInstance() {
        // Every call returns a new, separate TemplateDataDBRow.
        return new TemplateDataDBRow();
    }
}
