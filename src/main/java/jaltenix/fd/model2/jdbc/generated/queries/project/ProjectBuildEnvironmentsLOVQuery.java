/*
 * Describes a six-column query with a single Long bind parameter. initStructure registers a typed
 * descriptor for each AttributesEnum constant and then one where parameter named BindProjectId.
 * The bind accessors read and write that parameter's value through the inherited where-parameter
 * methods, keyed by the same name. Rows come from createRowInstance, and getLogger supplies a
 * logger named after this class.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

@SuppressWarnings("all")
public class ProjectBuildEnvironmentsLOVQuery extends FlexDBGeneratedQuery<ProjectBuildEnvironmentsLOVQueryResultRow>
{
    private final static String CLZ_NAM = ProjectBuildEnvironmentsLOVQuery.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public enum AttributesEnum
    {
        EnvironmentId,
        EnvironmentCode,
        EnvironmentName,
        SortNumber,
        ProjectId,
        InstanceId;
        
        public int columnIndex()
        {
            // The column position is the ordinal plus one, so EnvironmentId is column 1 and
            // InstanceId is column 6.
            return 1 + this.ordinal();
        }
        
        public int attributeIndex()
        {
            return this.ordinal();
        }
    }
    
    @Override
    protected void initStructure()
    {
        select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
        select(new FlexStringDBColumn(AttributesEnum.EnvironmentCode.columnIndex(), "ENVIRONMENT_CODE", java.sql.Types.VARCHAR, AttributesEnum.EnvironmentCode.name()));
        select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", java.sql.Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
        // SortNumber uses FlexIntegerDBColumn despite the NUMERIC type code, which is why the
        // row's getter casts to Integer rather than Long.
        select(new FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex(), "SORT_NUMBER", java.sql.Types.NUMERIC, AttributesEnum.SortNumber.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", java.sql.Types.NUMERIC, AttributesEnum.InstanceId.name()));
        // Registers the where parameter at position 1 under the name BindProjectId. The getter and
        // setter below look it up by this exact string, so renaming it here requires the same
        // change there.
        staticWhere(new FlexLongDBColumn(1, "BindProjectId"));
    }

    @Override
    public ProjectBuildEnvironmentsLOVQueryResultRow createRowInstance()
    {
        return new ProjectBuildEnvironmentsLOVQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    public Long getBindProjectId()
    {
        return (Long) getWhereParamValue("BindProjectId");
    }
    
    /**
     * Stores the value under the BindProjectId key; the parameter is a Long to match the
     * FlexLongDBColumn declared for it.
     */
    public void setBindProjectId(Long pBindProjectId)
    {
        setWhereParamValue("BindProjectId", pBindProjectId);
    }
}
