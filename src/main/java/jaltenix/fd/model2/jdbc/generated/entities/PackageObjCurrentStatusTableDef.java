/*
 * Describes the FD.PACKAGE_OBJ_CURRENT_STATUS table to the FlexDBTable framework: a column list
 * built in enum order, the schema and table names, a logger and a factory for
 * PackageObjCurrentStatusDBRow. AttributesEnum is the single source of column positions. It gives
 * each column a 1-based index for its FlexDBColumn and a 0-based index that the generated row
 * class uses for value slots. One eagerly created instance is shared by every row.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PackageObjCurrentStatusDBRow;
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

public class PackageObjCurrentStatusTableDef extends FlexDBTable<PackageObjCurrentStatusDBRow> {
	/** The fully qualified name of this class. */
    private static final String CLZ_NAM = PackageObjCurrentStatusTableDef.class.getName();
    
    /** A logger instance. */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Static fields initialize in textual order, and LOG is declared above this line, so LOG is
     * already set when the singleton is constructed.
     */
    private static PackageObjCurrentStatusTableDef singleton = new PackageObjCurrentStatusTableDef();

    /**
     * The private constructor makes singleton() the only way to obtain the definition.
     */
    private PackageObjCurrentStatusTableDef() { }
    
    public static PackageObjCurrentStatusTableDef singleton() { return singleton; }

    /**
     * Constant order defines the column layout: moving one constant shifts both indices for it and
     * for every later constant, and the row class constants follow automatically.
     */
    public enum AttributesEnum {
        InstanceId, EnvironmentId, ProjectId, ProjectObjectId, LastAttemptedWfExecId, WorkflowExecutionId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;
        
        /**
         * One-based position passed to each FlexDBColumn; for example, InstanceId gives 1 and
         * VersionNumber gives 11.
         */
        public int columnIndex() { return 1 + ordinal(); }
        /**
         * Zero-based value slot used by the row class, always one less than columnIndex.
         */
        public int attributeIndex() { return ordinal(); }
    }

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are added in AttributesEnum order, so list position i holds the column whose
		// columnIndex is i + 1.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
    	// The arguments are position, database column name, java.sql.Types code, two flags, a size
    	// and the attribute name. The first flag is true only for the four identifier columns, and
    	// the second is false only for VERSION_NUMBER.
    	columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, true, true, 20, AttributesEnum.InstanceId.name()));
    	columns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.EnvironmentId.name()));
    	columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectId.name()));
    	columns.add(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectObjectId.name()));
    	columns.add(new FlexLongDBColumn(AttributesEnum.LastAttemptedWfExecId.columnIndex(), "LAST_ATTEMPTED_WF_EXEC_ID", Types.NUMERIC, false, true, 20, AttributesEnum.LastAttemptedWfExecId.name()));
    	columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowExecutionId.name()));
    	columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
    	columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
    	columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
    	columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
    	// Integer column of size 8, read back through getVersionNumber as an Integer.
    	columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));        
    	return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "PACKAGE_OBJ_CURRENT_STATUS";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public PackageObjCurrentStatusDBRow createRowInstance() {
		// Creates the concrete row type named in this def's generic parameter.
		return new PackageObjCurrentStatusDBRow();
	}
	
}
