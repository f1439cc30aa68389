/*
 * Defines a seven-column query that links release projects to project streams, carrying the stream
 * name, the project id, the package name and a request-all-files flag. The enum lists the columns
 * in order. initStructure maps each constant to a typed column at ordinal plus one, and
 * createRowInstance returns the ReleaseProjectStreamQueryResultRow that stores them. The row class
 * indexes its values by the same ordinals.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ReleaseProjectStreamQuery extends FlexDBGeneratedQuery<ReleaseProjectStreamQueryResultRow>
{
    private static final String CLZ_NAM = ReleaseProjectStreamQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Every position in the query and in the row comes from this declaration order, so adding a
     * column means appending or inserting a constant here.
     */
    public enum AttributesEnum
    {
        RelProjectId, RelDefinitionId, ProjectStreamId, StreamName, ProjectId, PackageName, RequestAllFiles;
        
        public int columnIndex()
        {
            // Gives the 1-based JDBC position; RequestAllFiles has ordinal 6 and maps to column 7.
            return 1 + ordinal();
        }
        
        public int attributeIndex()
        {
            // Zero-based position in the row's value array; ProjectId has ordinal 4 and is stored
            // at slot 4.
            return ordinal();
        }
    }

    @Override
    protected void initStructure()
    {
        // The ids (release project, release definition, project stream and project) are NUMERIC
        // and read through FlexLongDBColumn.
        select(new FlexLongDBColumn(AttributesEnum.RelProjectId.columnIndex(), "REL_PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.RelProjectId.name()));
        select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", java.sql.Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectStreamId.name()));
        select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", java.sql.Types.VARCHAR, AttributesEnum.StreamName.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", java.sql.Types.VARCHAR, AttributesEnum.PackageName.name()));
        // REQUEST_ALL_FILES is CHAR, and a string column reads it, so the row hands it out as a
        // String.
        select(new FlexStringDBColumn(AttributesEnum.RequestAllFiles.columnIndex(), "REQUEST_ALL_FILES", java.sql.Types.CHAR, AttributesEnum.RequestAllFiles.name()));
    }

    @Override
    public ReleaseProjectStreamQueryResultRow createRowInstance()
    {
        // Supplies an empty row sized to the enum, so it has the seven slots the selected columns
        // need.
        return new ReleaseProjectStreamQueryResultRow();
    }

    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
