/*
 * Declares the 17 result columns of a project, workflow and instance details query and how each
 * maps into a result row. AttributesEnum fixes the order: each constant's ordinal yields a 1-based
 * select position and a 0-based value slot. initStructure registers one typed column per constant,
 * in the same order, through the inherited select. createRowInstance supplies the matching
 * ProjectWorkflowDetailsQueryResultRow, whose getters read those slots. Adding or reordering a
 * constant shifts both indexes, so the enum and the select calls must change together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ProjectWorkflowDetailsQuery extends FlexDBGeneratedQuery<ProjectWorkflowDetailsQueryResultRow>
{
    /**
     * Class name used as the logger key, so log output from this query is tagged with its fully
     * qualified name.
     */
    private static final String CLZ_NAM = ProjectWorkflowDetailsQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Ordinals run from ProjectId at 0 to IsInstActive at 16, which makes 17 attributes; the row
     * class sizes its array from values().length.
     */
    public static enum AttributesEnum
    {        
        ProjectId,
        ProjectName,
        ScmType,
        DeployPriority,
        IsProjectActive,
        FolderId,
        PartialDeployments,
        ProjectType,
        PackageBuildType,
        ProjectWorkflowType,
        WorkflowId,
        ProjectWorkflowId,
        IsPwActive,
        InstanceId,
        InstanceCode,
        InstanceName,
        IsInstActive;

        //1-based, matching the column position in the select
        public int columnIndex()
        {
            // Derived from ordinal, so for example ProjectId gives 1 and IsInstActive gives 17, in
            // step with JDBC's 1-based column numbering.
            return 1 + ordinal();
        }

        //n-1 like model object attribute indexes
        public int attributeIndex()
        {
            // Returns the ordinal unchanged, e.g. FolderId gives 5, which is the slot the row
            // getter reads.
            return ordinal();
        }
    }


    /**
    Defines the structure of resultset
     */
    @Override
    protected void initStructure()
    {
        // Each column gets its position, database column label, java.sql.Types code and attribute
        // name from one enum constant, so these four values cannot drift apart.
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", Types.VARCHAR, AttributesEnum.ProjectName.name()));
        select(new FlexStringDBColumn(AttributesEnum.ScmType.columnIndex(), "SCM_TYPE", Types.VARCHAR, AttributesEnum.ScmType.name()));
        // DEPLOY_PRIORITY is NUMERIC like the id columns but is declared through
        // FlexIntegerDBColumn, which matches the row's Integer getter rather than Long.
        select(new FlexIntegerDBColumn(AttributesEnum.DeployPriority.columnIndex(), "DEPLOY_PRIORITY", Types.NUMERIC, AttributesEnum.DeployPriority.name()));
        // Flag columns such as IS_PROJECT_ACTIVE use Types.CHAR with a string column, so the flag
        // reaches the row as text.
        select(new FlexStringDBColumn(AttributesEnum.IsProjectActive.columnIndex(), "IS_PROJECT_ACTIVE", Types.CHAR, AttributesEnum.IsProjectActive.name()));
        select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", Types.NUMERIC, AttributesEnum.FolderId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", Types.CHAR, AttributesEnum.PartialDeployments.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectType.columnIndex(), "PROJECT_TYPE", Types.VARCHAR, AttributesEnum.ProjectType.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageBuildType.columnIndex(), "PACKAGE_BUILD_TYPE", Types.VARCHAR, AttributesEnum.PackageBuildType.name()));

        select(new FlexStringDBColumn(AttributesEnum.ProjectWorkflowType.columnIndex(), "PROJECT_WORKFLOW_TYPE", Types.VARCHAR, AttributesEnum.ProjectWorkflowType.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", Types.NUMERIC, AttributesEnum.WorkflowId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectWorkflowId.columnIndex(), "PROJECT_WORKFLOW_ID", Types.NUMERIC, AttributesEnum.ProjectWorkflowId.name()));
        select(new FlexStringDBColumn(AttributesEnum.IsPwActive.columnIndex(), "IS_PW_ACTIVE", Types.CHAR, AttributesEnum.IsPwActive.name()));


        // Instance columns occupy positions 14 to 17, after the workflow group that ends at
        // IS_PW_ACTIVE in position 13.
        select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
        select(new FlexStringDBColumn(AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE", Types.VARCHAR, AttributesEnum.InstanceCode.name()));
        select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", Types.VARCHAR, AttributesEnum.InstanceName.name()));
        select(new FlexStringDBColumn(AttributesEnum.IsInstActive.columnIndex(), "IS_INST_ACTIVE", Types.CHAR, AttributesEnum.IsInstActive.name()));

    } // initStructure

    /**
     * Gives the framework a fresh row whose value array the row's constructor sizes from this
     * query's AttributesEnum.
     */
    @Override
    public ProjectWorkflowDetailsQueryResultRow createRowInstance()
    {
        return new ProjectWorkflowDetailsQueryResultRow();
    }

    /**
     * Returns the shared static logger instead of a new one on each call.
     */
    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

}
