/*
 * Describes a three-column result set of instance id, project id and workflow type, and creates
 * ProjectInstanceQueryResultRow objects to hold its rows. The nested enum sets the column layout:
 * initStructure declares the columns in enum order, and each constant supplies both its 1-based
 * result-set position and its 0-based slot in the row. The row class reads its slot constants from
 * the same enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ProjectInstanceQuery extends FlexDBGeneratedQuery<ProjectInstanceQueryResultRow> {

    private static final String CLZ_NAM = ProjectInstanceQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Constant order is the contract: InstanceId, ProjectId and ProjectWorkflowType map to columns
     * 1, 2 and 3 and to row slots 0, 1 and 2. Reordering or inserting a constant shifts every
     * later position in both places.
     */
    public enum AttributesEnum {
        InstanceId, ProjectId, ProjectWorkflowType;

        public int columnIndex() {
            //Column Index starts from 1
            return 1 + ordinal();
        }

        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected void initStructure() {
        // Each select call pairs the enum position with the database column name, its
        // java.sql.Types code and the enum name as the attribute label.
        select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", java.sql.Types.NUMERIC, AttributesEnum.InstanceId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectWorkflowType.columnIndex(), "PROJECT_WORKFLOW_TYPE", java.sql.Types.VARCHAR, AttributesEnum.ProjectWorkflowType.name()));
    }

    @Override
    public ProjectInstanceQueryResultRow createRowInstance() {
        return new ProjectInstanceQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }
}
