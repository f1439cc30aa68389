/*
 * Describes the FD.PROJECT_WF_CURRENT_STATUS table to the FlexDBTable framework. Each column is
 * tied to one AttributesEnum constant, whose ordinal gives both the row's attribute slot and, plus
 * one, the column position. ProjectWfCurrentStatusGenDBRow builds its INDEX and NAME constants
 * from this enum. It binds rows to the shared instance in its default constructor and again in
 * readObject after deserialization. createRowInstance supplies new ProjectWfCurrentStatusDBRow
 * objects.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectWfCurrentStatusDBRow;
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

public class ProjectWfCurrentStatusTableDef extends FlexDBTable<ProjectWfCurrentStatusDBRow> {
    private static final String CLZ_NAM = ProjectWfCurrentStatusTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created eagerly when the class initializes, and the constructor is private, so singleton()
     * hands out this one instance, which rows compare and share.
     */
    private static ProjectWfCurrentStatusTableDef singleton = new ProjectWfCurrentStatusTableDef();

    private ProjectWfCurrentStatusTableDef() {
    }

    public static ProjectWfCurrentStatusTableDef singleton() {
        return singleton;
    }

    /**
     * Declaration order is the contract: reordering, inserting or removing a constant shifts every
     * attributeIndex and columnIndex, and with them the INDEX constants in the generated row
     * class.
     */
    public static enum AttributesEnum {
        InstanceId,
        EnvironmentId,
        ProjectId,
        ContainerId,
        FolderRequestId,
        K8sContext,
        K8sDeployment,
        K8sService,
        LastSuccWfExId,
        WorkflowExecutionId,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * columnIndex is one-based, like JDBC column positions, while attributeIndex is
         * zero-based. For example, ContainerId has ordinal 3, so its attributeIndex is 3 and its
         * columnIndex is 4.
         */
        public int columnIndex() { return ordinal()+1; }
        public int attributeIndex() { return ordinal(); }
    };

    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are added in the same order as the enum, so each column's position in this list
        // equals its attributeIndex.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        // Only the three ID columns pass true for both boolean flags. LastSuccWfExId,
        // WorkflowExecutionId and the audit columns pass false then true, and ContainerId,
        // FolderRequestId, the K8s columns and VersionNumber pass false for both.
        columns.add( new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, true, true, 20, AttributesEnum.InstanceId.name()));
        columns.add( new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.EnvironmentId.name()));
        columns.add( new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectId.name()));
        columns.add( new FlexStringDBColumn(AttributesEnum.ContainerId.columnIndex(), "CONTAINER_ID", Types.VARCHAR, false, false, 255, AttributesEnum.ContainerId.name()));
        columns.add( new FlexLongDBColumn(AttributesEnum.FolderRequestId.columnIndex(), "FOLDER_REQUEST_ID", Types.NUMERIC, false, false, 20, AttributesEnum.FolderRequestId.name()));
        columns.add( new FlexStringDBColumn(AttributesEnum.K8sContext.columnIndex(), "K8S_CONTEXT", Types.VARCHAR, false, false, 128, AttributesEnum.K8sContext.name()));
        columns.add( new FlexStringDBColumn(AttributesEnum.K8sDeployment.columnIndex(), "K8S_DEPLOYMENT", Types.VARCHAR, false, false, 128, AttributesEnum.K8sDeployment.name()));
        columns.add( new FlexStringDBColumn(AttributesEnum.K8sService.columnIndex(), "K8S_SERVICE", Types.VARCHAR, false, false, 255, AttributesEnum.K8sService.name()));
        columns.add( new FlexLongDBColumn(AttributesEnum.LastSuccWfExId.columnIndex(), "LAST_SUCC_WF_EX_ID", Types.NUMERIC, false, true, 20, AttributesEnum.LastSuccWfExId.name()));
        columns.add( new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowExecutionId.name()));
        columns.add( new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add( new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add( new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add( new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // VersionNumber is the only column mapped to an Integer, so getVersionNumber in the row
        // class casts to Integer, not Long.
        columns.add( new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
        return columns;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "PROJECT_WF_CURRENT_STATUS";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Builds the concrete entity subclass rather than the generated base class, whose constructors
     * are protected.
     */
    @Override
    public ProjectWfCurrentStatusDBRow createRowInstance() {
        return new ProjectWfCurrentStatusDBRow();
    }
}
