/*
 * Describes the FD.PIPELINE_DEFINITION table as a single eagerly created definition that
 * PipelineDefinitionGenDBRow binds to. AttributesEnum fixes ten attributes in column order, and
 * initStructure builds one typed column descriptor per constant, taking its indexes from that
 * constant. createRowInstance supplies empty PipelineDefinitionDBRow objects, and
 * getSecurityObjectType tags the table with the PIPELINE security object type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.PipelineDefinitionDBRow;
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

public class PipelineDefinitionTableDef extends FlexDBTable<PipelineDefinitionDBRow> {

    // =========================================================================
    // <<MEMBERS>>
    // =========================================================================

    // These variables are used by the logger to declare the class package
    // and name in all log messages from this class
    private static final String CLZ_NAM = PipelineDefinitionTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);        // Standard logger

    /**
     * Created after LOG during static initialization, so the logger field is already set;
     * singleton() and the row class's readObject both hand out this one instance.
     */
    private static PipelineDefinitionTableDef singleton = new PipelineDefinitionTableDef();

    // =========================================================================
    // <<ENUMERATION>>
    // =========================================================================

    // Attributes of the entity, in column order
    public enum AttributesEnum {
        /**
         * Order matters: the row class reads attributeIndex from these constants for its slot
         * constants, so reordering here moves both JDBC positions and row slots.
         */
        PipelineDefinitionId,
        ActivePipelineVersionId,
        Description,
        IsActive,
        Name,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        // return the column index (JDBC starts index from 1, not 0)
        public int columnIndex() { return 1 + ordinal(); }
        /**
         * Zero-based slot, always columnIndex minus one; for Name (ordinal 4) this is 4 while its
         * JDBC column is 5.
         */
        public int attributeIndex() {return ordinal();}
        
    }
    
    // =========================================================================
    // <<CONSTRUCTORS>>
    // =========================================================================

    // Static accessor
    private PipelineDefinitionTableDef() {}
    public static PipelineDefinitionTableDef singleton() { return singleton; }

    // =========================================================================
    // <<PUBLIC>>
    // =========================================================================

    // Table structure
    @Override
    protected List<FlexDBColumn> initStructure() {

        // Create the column array
        List<FlexDBColumn> columns = new ArrayList<>();
        // Only the ID column sets the first flag; arguments run JDBC index, column name, SQL type
        // code, two flags, size and attribute name.
        columns.add(new FlexLongDBColumn(AttributesEnum.PipelineDefinitionId.columnIndex(), "PIPELINE_DEFINITION_ID", Types.NUMERIC, true, true, 20, AttributesEnum.PipelineDefinitionId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ActivePipelineVersionId.columnIndex(), "ACTIVE_PIPELINE_VERSION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ActivePipelineVersionId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
        // IS_ACTIVE is a one-character CHAR column, which is why the row class exposes it as a
        // String.
        columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
        // The second flag is true here, on IS_ACTIVE, on the ID and on the four audit columns, and
        // false on ACTIVE_PIPELINE_VERSION_ID, DESCRIPTION and VERSION_NUMBER.
        columns.add(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(), "NAME", Types.VARCHAR, false, true, 255, AttributesEnum.Name.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // VERSION_NUMBER is the only column built with the Integer descriptor, matching the
        // Integer accessors in the row class.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

        // Return the complete column array
        return columns;
    }

    // Access to metadata
    public String getSchemaName() { return "FD"; }
    public String getTableName() { return "PIPELINE_DEFINITION"; }

    // Access to logger
    @Override
    protected FlexLogger getLogger() { return LOG; }

    /**
     * Returns a new PipelineDefinitionDBRow on each call; the base table uses this factory
     * whenever it needs a blank row.
     */
    @Override
    public PipelineDefinitionDBRow createRowInstance() {
        return new PipelineDefinitionDBRow();
    }

    /**
     * Overrides the base security hook so pipeline definitions are classified as PIPELINE objects;
     * the attachment table definition has no such override.
     */
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
        return FlexDeploySecurityConstants.SecurityObjectType.PIPELINE;
    }

} // End of class
