/*
 * Describes a twelve-column project result set, made up of ids, name, folder, type, deployment,
 * build and override settings, and creates ProjectLOVQueryResultRow objects for its rows.
 * initStructure declares the columns in the order of the nested enum, so each constant's
 * columnIndex is its result-set position and its attributeIndex is the slot the row class reads.
 * Ids use Long column classes, DEPLOY_PRIORITY uses an integer column class, and every other
 * column, including the single-character CHAR flags, uses a string column class.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ProjectLOVQuery extends FlexDBGeneratedQuery<ProjectLOVQueryResultRow> {

    private static final String CLZ_NAM = ProjectLOVQuery.class.getName();
    /**
     * One logger per class, named after it and returned by getLogger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public enum AttributesEnum {
        /**
         * The twelve constants give positions 1 to 12. For example, DeployPriority is the seventh
         * constant with ordinal 6, so it is read from column 7 and stored in slot 6.
         */
        ProjectId, ProjectName, FolderId, IsActive, ProjectType, PartialDeployments, DeployPriority, ScmType, PackageBuildType, ContainerProject, SecurityOverridden, ItsOverridden;

        public int columnIndex() {
            //Column Index starts from 1
            return 1 + ordinal();
        }

        /**
         * Zero-based, so for every constant columnIndex() equals attributeIndex() + 1.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected void initStructure() {
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", java.sql.Types.VARCHAR, AttributesEnum.ProjectName.name()));
        select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", java.sql.Types.NUMERIC, AttributesEnum.FolderId.name()));
        // CHAR flag columns such as IS_ACTIVE are declared with FlexStringDBColumn, and the row
        // getters return them as String rather than boolean.
        select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", java.sql.Types.CHAR, AttributesEnum.IsActive.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectType.columnIndex(), "PROJECT_TYPE", java.sql.Types.VARCHAR, AttributesEnum.ProjectType.name()));
        select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", java.sql.Types.CHAR, AttributesEnum.PartialDeployments.name()));
        // DEPLOY_PRIORITY shares the NUMERIC type code with the ids, yet it uses an integer column
        // class and the row getter casts it to Integer instead of Long.
        select(new FlexIntegerDBColumn(AttributesEnum.DeployPriority.columnIndex(), "DEPLOY_PRIORITY", java.sql.Types.NUMERIC, AttributesEnum.DeployPriority.name()));
        select(new FlexStringDBColumn(AttributesEnum.ScmType.columnIndex(), "SCM_TYPE", java.sql.Types.VARCHAR, AttributesEnum.ScmType.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageBuildType.columnIndex(), "PACKAGE_BUILD_TYPE", java.sql.Types.VARCHAR, AttributesEnum.PackageBuildType.name()));
        select(new FlexStringDBColumn(AttributesEnum.ContainerProject.columnIndex(), "CONTAINER_PROJECT", java.sql.Types.CHAR, AttributesEnum.ContainerProject.name()));
        select(new FlexStringDBColumn(AttributesEnum.SecurityOverridden.columnIndex(), "SECURITY_OVERRIDDEN", java.sql.Types.CHAR, AttributesEnum.SecurityOverridden.name()));
        select(new FlexStringDBColumn(AttributesEnum.ItsOverridden.columnIndex(), "ITS_OVERRIDDEN", java.sql.Types.CHAR, AttributesEnum.ItsOverridden.name()));
    }

    @Override
    public ProjectLOVQueryResultRow createRowInstance() {
        return new ProjectLOVQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }
}
