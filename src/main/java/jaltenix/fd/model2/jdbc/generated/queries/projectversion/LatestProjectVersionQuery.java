/*
 * Describes a query returning project version details, with eight columns and no where-parameters,
 * in the same framework shape as the other generated queries. initStructure registers the columns
 * in enum order, createRowInstance supplies LatestProjectVersionQueryResultRow objects, and
 * getLogger returns the class logger. Its columns differ from AllProjectVersionsQuery: it carries
 * IS_ACTIVE and drops CREATED_BY. ProjectVersionId also comes before ProjectId, so positions
 * cannot be swapped between the two queries.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

@SuppressWarnings("unused")
public class LatestProjectVersionQuery extends FlexDBGeneratedQuery<LatestProjectVersionQueryResultRow> {
    
    private static final String CLZ_NAM = LatestProjectVersionQuery.class.getName();
    private static final FlexLogger LOG  = FlexLogger.getLogger(CLZ_NAM);

    @Override
    protected void initStructure() {

        // ProjectVersionId is ordinal 0 here and reads column 1, unlike AllProjectVersionsQuery,
        // where ProjectId holds that position.
        select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), 
                                    "PROJECT_VERSION_ID", Types.NUMERIC,
                                    AttributesEnum.ProjectVersionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), 
                                    "PROJECT_ID", Types.NUMERIC,
                                    AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), 
                                    "PROJECT_VERSION_NAME", Types.VARCHAR,
                                    AttributesEnum.ProjectVersionName.name()));
        // IS_ACTIVE is Types.CHAR read through a string column; it is ordinal 3 and so column 4.
        select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), 
                                    "IS_ACTIVE", Types.CHAR,
                                    AttributesEnum.IsActive.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), 
                                    "PROJECT_STREAM_ID", Types.NUMERIC,
                                    AttributesEnum.ProjectStreamId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), 
                                    "PACKAGE_NAME", Types.VARCHAR,
                                    AttributesEnum.PackageName.name()));
        select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), 
                                    "ALL_FILES_REQUESTED", Types.CHAR,
                                    AttributesEnum.AllFilesRequested.name()));
        // CreatedOn is the last constant, ordinal 7, so it reads column 8 as a timestamp.
        select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), 
                                    "CREATED_ON", Types.TIMESTAMP,
                                    AttributesEnum.CreatedOn.name()));

        
    } 

    @Override
    public LatestProjectVersionQueryResultRow createRowInstance() {
        return new LatestProjectVersionQueryResultRow();
    }
    
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    public enum AttributesEnum {
          ProjectVersionId
        , ProjectId
        , ProjectVersionName
        , IsActive
        , ProjectStreamId
        , PackageName
        , AllFilesRequested
        , CreatedOn
        ;

        /**
         * Columns are numbered from 1 and attributes from 0; reordering the constants shifts both
         * together.
         */
        public int columnIndex() { return 1 + ordinal(); }
        public int attributeIndex() { return ordinal(); }
    }

}
