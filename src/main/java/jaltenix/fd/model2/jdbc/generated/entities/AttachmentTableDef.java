/*
 * Describes the FD.ATTACHMENT table. A single shared instance lists its ten columns in the order
 * of the nested enum. That order also fixes the attribute slots that AttachmentGenDBRow reads and
 * writes by index. The framework base class receives the column list from initStructure, the
 * schema and table names from the getters, and new AttachmentDBRow objects from createRowInstance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.AttachmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexBlobDBColumn;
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
 * This is a code generated class based on {@link jaltenix.fd.model2.jdbc.entities.AttachmentDBRow}
 */
public class AttachmentTableDef extends FlexDBTable<AttachmentDBRow> {

    private static final String                  CLZ_NAM   = AttachmentTableDef.class.getName();
    /**
     * Assigned before the singleton field because static fields initialize in textual order, so
     * the logger is already set when that instance is built.
     */
    private static final FlexLogger              LOG       = FlexLogger.getLogger(CLZ_NAM);

    // ----------- Singleton pattern
    private static          AttachmentTableDef singleton = new AttachmentTableDef();
    /**
     * Private, so the eagerly created static instance is the only one made outside this class.
     */
    private AttachmentTableDef() {}
    public static AttachmentTableDef singleton() { return singleton; }


    /**
     * List of column names, in proper ordinal position of table.
     * Also used as indexes on attribute lists in Row class
     * Do not change order (add to end)
     */
    public enum AttributesEnum {
        /**
         * AttachmentGenDBRow computes its index constants from these ordinals. Reordering or
         * inserting constants here remaps every getter and setter without any compile error.
         */
        AttachmentId,
        ByteSize,
        Content,
        Filename,
        Mediatype,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber,
        ;
        /**
         * Example: Content has ordinal 2, giving JDBC column 3, and VersionNumber has ordinal 9,
         * giving column 10.
         */
        public int columnIndex()   { return 1 + ordinal(); } // JDBC column indexes start at 1 (table ordinal)
        public int attributeIndex(){ return ordinal();}      // All other list indexes start at 0 (enum ordinal)
    }


    /**
     * Describes the database (jdbc compatible)
     * @see FlexDBColumn
     */
    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are added in enum order, so list position matches each constant's ordinal.
        List<FlexDBColumn> lst = new ArrayList<>();
        // ATTACHMENT_ID is the only column passing true as its first flag.
        lst.add ( new FlexLongDBColumn     (AttributesEnum.AttachmentId.columnIndex(),          "ATTACHMENT_ID",           Types.NUMERIC, true, true, 20, AttributesEnum.AttachmentId.name()) );
        // BYTE_SIZE, FILENAME and MEDIATYPE are the three columns whose second flag is false, and
        // every other column passes true.
        lst.add ( new FlexLongDBColumn     (AttributesEnum.ByteSize.columnIndex(),          "BYTE_SIZE",           Types.NUMERIC, false, false, 20, AttributesEnum.ByteSize.name()) );
        // The binary column is declared Types.BLOB with size 4000, and the row class casts its
        // value to SerialBlob.
        lst.add ( new FlexBlobDBColumn     (AttributesEnum.Content.columnIndex(),          "CONTENT",           Types.BLOB, false, true, 4000, AttributesEnum.Content.name()) );
        lst.add ( new FlexStringDBColumn   (AttributesEnum.Filename.columnIndex(),          "FILENAME",           Types.VARCHAR, false, false, 100, AttributesEnum.Filename.name()) );
        lst.add ( new FlexStringDBColumn   (AttributesEnum.Mediatype.columnIndex(),          "MEDIATYPE",           Types.VARCHAR, false, false, 100, AttributesEnum.Mediatype.name()) );
        // Both timestamp columns use size 11, while the CREATED_BY and UPDATED_BY text columns use
        // 128.
        lst.add ( new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),          "CREATED_ON",           Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()) );
        lst.add ( new FlexStringDBColumn   (AttributesEnum.CreatedBy.columnIndex(),          "CREATED_BY",           Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()) );
        lst.add ( new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),          "UPDATED_ON",           Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()) );
        lst.add ( new FlexStringDBColumn   (AttributesEnum.UpdatedBy.columnIndex(),          "UPDATED_BY",           Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()) );
        lst.add ( new FlexIntegerDBColumn  (AttributesEnum.VersionNumber.columnIndex(),          "VERSION_NUMBER",           Types.NUMERIC, false, true, 8, AttributesEnum.VersionNumber.name()) );
        return lst;
    }

    @Override
    public String getSchemaName() { return "FD"; }

    @Override
    public String getTableName()  { return "ATTACHMENT";  }

    @Override
    protected FlexLogger getLogger() { return LOG;}

    @Override
    public AttachmentDBRow createRowInstance() { return new AttachmentDBRow(); }

    }
