/*
 * Describes a nine-column query over project and stream details that declares no where parameters.
 * initStructure registers one typed descriptor per AttributesEnum constant in enum order,
 * createRowInstance supplies the matching row class, and getLogger exposes a logger named after
 * this class. Column positions and row slots both derive from the enum ordinals.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

@SuppressWarnings("all")
public class ProjectGitBranchDetailsQuery extends FlexDBGeneratedQuery<ProjectGitBranchDetailsQueryResultRow>
{
    private final static String CLZ_NAM = ProjectGitBranchDetailsQuery.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public enum AttributesEnum
    {
        ProjectId,
        ProjectName,
        InstanceId,
        Field1,
        StreamName,
        MainStreamFlag,
        Attribute1,
        Attribute2,
        Attribute3;
        
        public int columnIndex()
        {
            // The column position is the ordinal plus one, so ProjectId is column 1 and Attribute3
            // is column 9.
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
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", java.sql.Types.VARCHAR, AttributesEnum.ProjectName.name()));
        select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", java.sql.Types.NUMERIC, AttributesEnum.InstanceId.name()));
        select(new FlexStringDBColumn(AttributesEnum.Field1.columnIndex(), "FIELD1", java.sql.Types.VARCHAR, AttributesEnum.Field1.name()));
        select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", java.sql.Types.VARCHAR, AttributesEnum.StreamName.name()));
        // MAIN_STREAM_FLAG carries the CHAR type code rather than VARCHAR but is still read
        // through FlexStringDBColumn, so the row exposes it as a String.
        select(new FlexStringDBColumn(AttributesEnum.MainStreamFlag.columnIndex(), "MAIN_STREAM_FLAG", java.sql.Types.CHAR, AttributesEnum.MainStreamFlag.name()));
        select(new FlexStringDBColumn(AttributesEnum.Attribute1.columnIndex(), "ATTRIBUTE1", java.sql.Types.VARCHAR, AttributesEnum.Attribute1.name()));
        select(new FlexStringDBColumn(AttributesEnum.Attribute2.columnIndex(), "ATTRIBUTE2", java.sql.Types.VARCHAR, AttributesEnum.Attribute2.name()));
        select(new FlexStringDBColumn(AttributesEnum.Attribute3.columnIndex(), "ATTRIBUTE3", java.sql.Types.VARCHAR, AttributesEnum.Attribute3.name()));
    }

    @Override
    public ProjectGitBranchDetailsQueryResultRow createRowInstance()
    {
        // A fresh row per call keeps the values of separate result rows in separate arrays.
        return new ProjectGitBranchDetailsQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

}
