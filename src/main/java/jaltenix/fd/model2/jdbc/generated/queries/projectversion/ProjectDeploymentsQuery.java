/*
 * Describes a query with nine columns and no where-parameters, combining execution fields such as
 * status, end time, environment and instance with project and package fields. initStructure
 * registers each column through select with a position, a column label, a java.sql.Types code and
 * an attribute name. createRowInstance supplies a ProjectDeploymentsQueryResultRow for each
 * result, and getLogger returns this class's logger. The enum holds the column order: columnIndex
 * gives the 1-based position for reading and attributeIndex gives the 0-based slot in the row.
 * Both move together if the constants are reordered.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

@SuppressWarnings("unused")
public class ProjectDeploymentsQuery extends FlexDBGeneratedQuery<ProjectDeploymentsQueryResultRow> {
    
    private static final String CLZ_NAM = ProjectDeploymentsQuery.class.getName();
    private static final FlexLogger LOG  = FlexLogger.getLogger(CLZ_NAM);

    @Override
    protected void initStructure() {

        // WorkflowExecutionId is ordinal 0 and reads column 1; the remaining selects follow the
        // enum one position at a time.
        select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), 
                                    "WORKFLOW_EXECUTION_ID", Types.NUMERIC,
                                    AttributesEnum.WorkflowExecutionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), 
                                    "PROJECT_VERSION_ID", Types.NUMERIC,
                                    AttributesEnum.ProjectVersionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), 
                                    "ENVIRONMENT_ID", Types.NUMERIC,
                                    AttributesEnum.EnvironmentId.name()));
        select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), 
                                    "INSTANCE_ID", Types.NUMERIC,
                                    AttributesEnum.InstanceId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), 
                                    "EXECUTION_STATUS", Types.VARCHAR,
                                    AttributesEnum.ExecutionStatus.name()));
        // END_TIME is ordinal 5, so it reads column 6, and it uses a timestamp column so the row
        // returns a Timestamp.
        select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), 
                                    "END_TIME", Types.TIMESTAMP,
                                    AttributesEnum.EndTime.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), 
                                    "PROJECT_ID", Types.NUMERIC,
                                    AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), 
                                    "PACKAGE_NAME", Types.VARCHAR,
                                    AttributesEnum.PackageName.name()));
        // ALL_FILES_REQUESTED is the last constant, ordinal 8, read from column 9 as a CHAR
        // string.
        select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), 
                                    "ALL_FILES_REQUESTED", Types.CHAR,
                                    AttributesEnum.AllFilesRequested.name()));

        
    } 

    @Override
    public ProjectDeploymentsQueryResultRow createRowInstance() {
        return new ProjectDeploymentsQueryResultRow();
    }
    
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    public enum AttributesEnum {
          WorkflowExecutionId
        , ProjectVersionId
        , EnvironmentId
        , InstanceId
        , ExecutionStatus
        , EndTime
        , ProjectId
        , PackageName
        , AllFilesRequested
        ;

        /**
         * The nine constants give columns 1 to 9 and attribute slots 0 to 8.
         */
        public int columnIndex() { return 1 + ordinal(); }
        public int attributeIndex() { return ordinal(); }
    }

}
