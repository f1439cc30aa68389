/*
 * Describes the FD.PROJECT_CONTAINER_CONFIG table: one shared instance lists ten columns, each
 * with a one-based position, a SQL type, two flags, a width and the attribute name it fills.
 * ProjectContainerConfigGenDBRow reads its attribute indices and names from the nested enum, so
 * the enum, the column list and the row's accessors must stay in the same order. createRowInstance
 * supplies new ProjectContainerConfigDBRow objects.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectContainerConfigDBRow;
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

public class ProjectContainerConfigTableDef extends FlexDBTable<ProjectContainerConfigDBRow> {
    private final static String CLZ_NAM = ProjectContainerConfigTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Built eagerly at class initialisation after LOG, so the logger exists before the private
     * constructor runs. The private constructor stops other classes from creating more instances.
     */
    private static ProjectContainerConfigTableDef singleton = new ProjectContainerConfigTableDef();
    private ProjectContainerConfigTableDef() {}
    
    public static ProjectContainerConfigTableDef singleton() { return singleton; }
    
    /**
     * Reordering or inserting constants shifts every later column position, and the row class's
     * index constants with it.
     */
    public static enum AttributesEnum {
    	ProjectContainerConfigId,
    	Dockerfile,
    	DockerInstanceId,
    	IsActive,
    	ProjectId,
    	CreatedOn,
    	CreatedBy,
    	UpdatedOn,
    	UpdatedBy,
    	VersionNumber
    	;
    	/**
    	 * For IsActive, ordinal 3 gives column index 4 (one-based, as JDBC counts) and attribute
    	 * index 3.
    	 */
    	public int columnIndex() { return 1+this.ordinal(); }
    	public int attributeIndex() { return this.ordinal(); }
    }
    
    @Override
    protected List<FlexDBColumn> initStructure() {
    	// Entries follow enum order, so each list position matches attributeIndex. In this table
    	// the second flag is false only for DOCKERFILE and DOCKER_INSTANCE_ID.
    	List<FlexDBColumn> columns = new ArrayList<>();    	columns.add(new FlexLongDBColumn((AttributesEnum.ProjectContainerConfigId.columnIndex()),"PROJECT_CONTAINER_CONFIG_ID",Types.NUMERIC, true, true,20,AttributesEnum.ProjectContainerConfigId.name()));
    	columns.add(new FlexStringDBColumn((AttributesEnum.Dockerfile.columnIndex()),"DOCKERFILE",Types.VARCHAR, false, false,255,AttributesEnum.Dockerfile.name()));
    	columns.add(new FlexLongDBColumn((AttributesEnum.DockerInstanceId.columnIndex()),"DOCKER_INSTANCE_ID",Types.NUMERIC, false, false,20,AttributesEnum.DockerInstanceId.name()));
    	columns.add(new FlexStringDBColumn((AttributesEnum.IsActive.columnIndex()),"IS_ACTIVE",Types.VARCHAR, false, true,1,AttributesEnum.IsActive.name()));
    	columns.add(new FlexLongDBColumn((AttributesEnum.ProjectId.columnIndex()),"PROJECT_ID",Types.NUMERIC, false, true,20,AttributesEnum.ProjectId.name()));
    	columns.add(new FlexTimestampDBColumn((AttributesEnum.CreatedOn.columnIndex()),"CREATED_ON",Types.TIMESTAMP, false, true,11,AttributesEnum.CreatedOn.name()));
    	columns.add(new FlexStringDBColumn((AttributesEnum.CreatedBy.columnIndex()),"CREATED_BY",Types.VARCHAR, false, true,128,AttributesEnum.CreatedBy.name()));
    	columns.add(new FlexTimestampDBColumn((AttributesEnum.UpdatedOn.columnIndex()),"UPDATED_ON",Types.TIMESTAMP, false, true,11,AttributesEnum.UpdatedOn.name()));
    	columns.add(new FlexStringDBColumn((AttributesEnum.UpdatedBy.columnIndex()),"UPDATED_BY",Types.VARCHAR, false, true,128,AttributesEnum.UpdatedBy.name()));
    	columns.add(new FlexIntegerDBColumn((AttributesEnum.VersionNumber.columnIndex()),"VERSION_NUMBER",Types.NUMERIC, false, true,8,AttributesEnum.VersionNumber.name()));
    	return columns;
    }
    
    // Constant info...
    @Override
    public String getSchemaName() { return "FD"; }
    @Override
    public String getTableName() { return "PROJECT_CONTAINER_CONFIG"; }
    @Override
    protected FlexLogger getLogger() { return LOG; }
    
    /**
     * Returns a new row on every call, never a shared one.
     */
    @Override
    public ProjectContainerConfigDBRow createRowInstance() { return new ProjectContainerConfigDBRow(); }
}
