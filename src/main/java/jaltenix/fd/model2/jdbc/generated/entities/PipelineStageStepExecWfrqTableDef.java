/*
 * Defines the column layout of table PIPELINE_STAGE_STEP_EXEC_WFRQ in schema FD and serves as the
 * single shared definition for it. The nested enum fixes the order of the thirteen attributes and
 * yields two indexes for each, a zero-based attribute slot used by the row class and a one-based
 * column index passed to each column object. initStructure builds the columns in that same enum
 * order, and createRowInstance gives the framework new empty rows of the concrete row type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageStepExecWfrqDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PipelineStageStepExecWfrqTableDef extends FlexDBTable<PipelineStageStepExecWfrqDBRow> {

    private static final String CLZ_NAM = PipelineStageStepExecWfrqTableDef.class.getName();
    /**
     * LOG is declared before singleton, so static initialization has already set it when the
     * singleton is constructed.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created eagerly when the class is initialized; the private constructor keeps this the only
     * instance.
     */
    private static PipelineStageStepExecWfrqTableDef singleton = new PipelineStageStepExecWfrqTableDef();

    private PipelineStageStepExecWfrqTableDef() {
    }

    public static PipelineStageStepExecWfrqTableDef singleton() {
        return PipelineStageStepExecWfrqTableDef.singleton;
    }

    /**
     * Declaration order matters: both indexes come from the ordinal, so adding or moving a
     * constant shifts the row slots and the column positions together.
     */
    public enum AttributesEnum {
        PipelineStageStepExeWfrqid, DeployPriority, ErrorMessage, PipelineStageStepExecId, ProjectId, ProjectVersionId, SubmitStatus, WorkflowRequestId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

        /**
         * One-based, in line with JDBC column numbering: PipelineStageStepExeWfrqid gets 1 and
         * VersionNumber, the thirteenth constant, gets 13.
         */
        public int columnIndex() {
            return 1 + super.ordinal();
        }

        /**
         * Zero-based slot in the row's attribute storage, so it is always columnIndex minus one,
         * e.g. 12 for VersionNumber.
         */
        public int attributeIndex() {
            return super.ordinal();
        }
    }

    /**
     * Arguments per column are the one-based index, database column name, java.sql.Types code, two
     * flags, a size and the attribute name; the first flag is true only for
     * PIPELINE_STAGE_STEP_EXE_WFRQID, and the second is true for that column, the exec id, project
     * id, submit status and the four created and updated columns.
     */
    @Override
	protected List<FlexDBColumn> initStructure() {
        ArrayList<FlexDBColumn> columns = new ArrayList<>();
	    columns.add(new FlexLongDBColumn(AttributesEnum.PipelineStageStepExeWfrqid.columnIndex(),
                "PIPELINE_STAGE_STEP_EXE_WFRQID",
                java.sql.Types.NUMERIC,
                true,
                true,
                20,
                AttributesEnum.PipelineStageStepExeWfrqid.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.DeployPriority.columnIndex(),
                "DEPLOY_PRIORITY",
                java.sql.Types.NUMERIC,
                false,
                false,
                8,
                AttributesEnum.DeployPriority.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.ErrorMessage.columnIndex(),
                "ERROR_MESSAGE",
                java.sql.Types.VARCHAR,
                false,
                false,
                500,
                AttributesEnum.ErrorMessage.name()));
        // Same Long and NUMERIC size 20 layout as the first column, but with only the second flag
        // set.
        columns.add(new FlexLongDBColumn(AttributesEnum.PipelineStageStepExecId.columnIndex(),
                "PIPELINE_STAGE_STEP_EXEC_ID",
                java.sql.Types.NUMERIC,
                false,
                true,
                20,
                AttributesEnum.PipelineStageStepExecId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),
                "PROJECT_ID",
                java.sql.Types.NUMERIC,
                false,
                true,
                20,
                AttributesEnum.ProjectId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(),
                "PROJECT_VERSION_ID",
                java.sql.Types.NUMERIC,
                false,
                false,
                20,
                AttributesEnum.ProjectVersionId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.SubmitStatus.columnIndex(),
                "SUBMIT_STATUS",
                java.sql.Types.VARCHAR,
                false,
                true,
                15,
                AttributesEnum.SubmitStatus.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(),
                "WORKFLOW_REQUEST_ID",
                java.sql.Types.NUMERIC,
                false,
                false,
                20,
                AttributesEnum.WorkflowRequestId.name()));
        // Both timestamp columns are declared with size 11 and java.sql.Types.TIMESTAMP.
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),
                "CREATED_ON",
                java.sql.Types.TIMESTAMP,
                false,
                true,
                11,
                AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
                "CREATED_BY",
                java.sql.Types.VARCHAR,
                false,
                true,
                128,
                AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),
                "UPDATED_ON",
                java.sql.Types.TIMESTAMP,
                false,
                true,
                11,
                AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
                "UPDATED_BY",
                java.sql.Types.VARCHAR,
                false,
                true,
                128,
                AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
                "VERSION_NUMBER",
                java.sql.Types.NUMERIC,
                false,
                false,
                8,
                AttributesEnum.VersionNumber.name()));
        // The list holds one column per enum constant, added in enum order, so its positions line
        // up with the attribute indexes.
        return columns;
	}

    @Override
    public String getSchemaName() {
        // Returned together with getTableName to name the table as
        // FD.PIPELINE_STAGE_STEP_EXEC_WFRQ.
        return "FD";
    }

    @Override
    public String getTableName() {
        return "PIPELINE_STAGE_STEP_EXEC_WFRQ";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Returns a fresh PipelineStageStepExecWfrqDBRow on each call; that constructor binds the row
     * to this singleton definition.
     */
    @Override
    public PipelineStageStepExecWfrqDBRow createRowInstance() {
        return new PipelineStageStepExecWfrqDBRow();
    }

}
