/*
 * Describes the FD.PROJECT_CONFIG_VALUE table for the row framework: one shared instance lists its
 * nine columns, each with a one-based position, a SQL type, two flags, a width and the name of the
 * attribute it fills. The nested enum is the single source of both positions, so the column order
 * follows the enum order. createRowInstance gives the base table new ProjectConfigValueDBRow
 * objects to fill.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectConfigValueDBRow;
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

public class ProjectConfigValueTableDef extends FlexDBTable<ProjectConfigValueDBRow> {
    private final static String CLZ_NAM = ProjectConfigValueTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Created eagerly during class initialisation; CLZ_NAM and LOG are declared above it, so both
     * are already set when the private constructor runs.
     */
    private static ProjectConfigValueTableDef singleton = new ProjectConfigValueTableDef();
    private ProjectConfigValueTableDef() {}
    
    public static ProjectConfigValueTableDef singleton() { return singleton; }
    
    /**
     * The order of these constants fixes every index, so moving or inserting a constant shifts the
     * column and attribute positions of all the constants after it.
     */
    public static enum AttributesEnum {
    	ProjectConfigValueId,
    	ProjectConfigId,
    	ProjectConfigValue,
    	SequenceNumber,
    	CreatedOn,
    	CreatedBy,
    	UpdatedOn,
    	UpdatedBy,
    	VersionNumber
    	;
    	/**
    	 * columnIndex is one-based, as JDBC numbers columns, and attributeIndex is zero-based; for
    	 * SequenceNumber, ordinal 3 gives column 4 and attribute 3.
    	 */
    	public int columnIndex() { return 1+this.ordinal(); }
    	public int attributeIndex() { return this.ordinal(); }
    }
    
    @Override
    protected List<FlexDBColumn> initStructure() {
    	// Columns are added in enum order, so each list position equals attributeIndex. The first
    	// flag is true only for the id column, and the second flag is false only for
    	// VERSION_NUMBER.
    	List<FlexDBColumn> columns = new ArrayList<>();    	columns.add(new FlexLongDBColumn((AttributesEnum.ProjectConfigValueId.columnIndex()),"PROJECT_CONFIG_VALUE_ID",Types.NUMERIC, true, true,20,AttributesEnum.ProjectConfigValueId.name()));
    	columns.add(new FlexLongDBColumn((AttributesEnum.ProjectConfigId.columnIndex()),"PROJECT_CONFIG_ID",Types.NUMERIC, false, true,20,AttributesEnum.ProjectConfigId.name()));
    	columns.add(new FlexStringDBColumn((AttributesEnum.ProjectConfigValue.columnIndex()),"PROJECT_CONFIG_VALUE",Types.VARCHAR, false, true,4000,AttributesEnum.ProjectConfigValue.name()));
    	columns.add(new FlexIntegerDBColumn((AttributesEnum.SequenceNumber.columnIndex()),"SEQUENCE_NUMBER",Types.NUMERIC, false, true,8,AttributesEnum.SequenceNumber.name()));
    	columns.add(new FlexTimestampDBColumn((AttributesEnum.CreatedOn.columnIndex()),"CREATED_ON",Types.TIMESTAMP, false, true,11,AttributesEnum.CreatedOn.name()));
    	columns.add(new FlexStringDBColumn((AttributesEnum.CreatedBy.columnIndex()),"CREATED_BY",Types.VARCHAR, false, true,128,AttributesEnum.CreatedBy.name()));
    	columns.add(new FlexTimestampDBColumn((AttributesEnum.UpdatedOn.columnIndex()),"UPDATED_ON",Types.TIMESTAMP, false, true,11,AttributesEnum.UpdatedOn.name()));
    	columns.add(new FlexStringDBColumn((AttributesEnum.UpdatedBy.columnIndex()),"UPDATED_BY",Types.VARCHAR, false, true,128,AttributesEnum.UpdatedBy.name()));
    	columns.add(new FlexIntegerDBColumn((AttributesEnum.VersionNumber.columnIndex()),"VERSION_NUMBER",Types.NUMERIC, false, false,8,AttributesEnum.VersionNumber.name()));
    	return columns;
    }
    
    // Constant info...
    @Override
    public String getSchemaName() { return "FD"; }
    @Override
    public String getTableName() { return "PROJECT_CONFIG_VALUE"; }
    @Override
    protected FlexLogger getLogger() { return LOG; }
    
    /**
     * Returns a new row object on every call, never a shared one.
     */
    @Override
    public ProjectConfigValueDBRow createRowInstance() { return new ProjectConfigValueDBRow(); }
}
