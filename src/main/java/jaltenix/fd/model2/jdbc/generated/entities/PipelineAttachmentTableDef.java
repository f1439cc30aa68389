/*
 * Describes the FD.PIPELINE_ATTACHMENT table as one shared, eagerly built definition.
 * AttributesEnum fixes the attribute order, and initStructure turns each constant into a typed
 * column descriptor whose JDBC index and attribute name come from that constant. createRowInstance
 * supplies empty PipelineAttachmentDBRow objects for the FlexDBTable base to fill. Because both
 * indexes derive from ordinals, the enum order, the column list and any row slot constants built
 * from attributeIndex must all change together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineAttachmentDBRow;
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

public class PipelineAttachmentTableDef extends FlexDBTable<PipelineAttachmentDBRow> {

    // =========================================================================
    // <<MEMBERS>>
    // =========================================================================

	// These variables are used by the logger to declare the class package
	// and name in all log messages from this class
	private static final String CLZ_NAM = PipelineAttachmentTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);        // Standard logger

    /**
     * Static fields initialize in textual order, so this instance is built after CLZ_NAM and LOG
     * and the logger already exists when the constructor runs; the private constructor makes this
     * the only instance.
     */
    private static PipelineAttachmentTableDef singleton = new PipelineAttachmentTableDef();

    // =========================================================================
    // <<ENUMERATION>>
    // =========================================================================

    // Attributes of the entity, in column order
    public enum AttributesEnum {
        /**
         * Ordinals drive both index schemes, so inserting or reordering a constant shifts the JDBC
         * position and attribute slot of every later column.
         */
        PipelineAttachmentId,
        AttachmentType,
        ContentType,
        FileId,
        FileName,
        Note,
        ParentId,
        ParentType,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        /**
         * Last constant, ordinal 12: columnIndex returns 13 and attributeIndex returns 12, so the
         * table has 13 columns.
         */
        VersionNumber;

        // return the column index (JDBC starts index from 1, not 0)
        public int columnIndex() { return 1 + ordinal(); }
        /**
         * Zero-based slot, always one less than columnIndex; for FileId (ordinal 3) this is 3
         * while its JDBC column is 4.
         */
        public int attributeIndex() {return ordinal();}
        
    }	
    
    // =========================================================================
    // <<CONSTRUCTORS>>
    // =========================================================================

    // Static accessor
    private PipelineAttachmentTableDef() {}
    public static PipelineAttachmentTableDef singleton() { return singleton; }

    // =========================================================================
    // <<PUBLIC>>
    // =========================================================================

    // Table structure
    @Override
    protected List<FlexDBColumn> initStructure() {

        // Create the column array
        List<FlexDBColumn> columns = new ArrayList<>();
        // Arguments run JDBC index, database column name, java.sql.Types code, two flags, size and
        // enum name; the first flag is true only on this ID column, and the descriptor class is
        // paired with the SQL type, Long for NUMERIC ids and Integer for VERSION_NUMBER.
        columns.add(new FlexLongDBColumn(AttributesEnum.PipelineAttachmentId.columnIndex(), "PIPELINE_ATTACHMENT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.PipelineAttachmentId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.AttachmentType.columnIndex(), "ATTACHMENT_TYPE", Types.VARCHAR, false, true, 50, AttributesEnum.AttachmentType.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.ContentType.columnIndex(), "CONTENT_TYPE", Types.VARCHAR, false, false, 100, AttributesEnum.ContentType.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.FileId.columnIndex(), "FILE_ID", Types.NUMERIC, false, false, 20, AttributesEnum.FileId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.FileName.columnIndex(), "FILE_NAME", Types.VARCHAR, false, false, 100, AttributesEnum.FileName.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Note.columnIndex(), "NOTE", Types.VARCHAR, false, false, 4000, AttributesEnum.Note.name()));
        // The second flag is true for the ID, ATTACHMENT_TYPE, PARENT_ID, PARENT_TYPE and the four
        // CREATED/UPDATED audit columns, and false for the file fields, NOTE and VERSION_NUMBER.
        columns.add(new FlexLongDBColumn(AttributesEnum.ParentId.columnIndex(), "PARENT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ParentId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.ParentType.columnIndex(), "PARENT_TYPE", Types.VARCHAR, false, true, 50, AttributesEnum.ParentType.name()));
        // Both timestamp columns declare Types.TIMESTAMP with size 11, the same values
        // PipelineDefinitionTableDef uses for its audit timestamps.
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

        // Return the complete column array
        return columns;
    }

    // Access to metadata
    public String getSchemaName() { return "FD"; }
    public String getTableName() { return "PIPELINE_ATTACHMENT"; }

    // Access to logger
    @Override
    protected FlexLogger getLogger() { return LOG; }

    /**
     * Factory the base table calls for blank rows; it returns a new, unshared
     * PipelineAttachmentDBRow on every call.
     */
    @Override
    public PipelineAttachmentDBRow createRowInstance() {
        return new PipelineAttachmentDBRow();
    }
    
} // End of class
