/*
 * Describes a query returning project version records, with eight columns and no where-parameters.
 * initStructure registers each column with select, taking its 1-based position from AttributesEnum
 * and its java.sql.Types code from the column declaration. createRowInstance gives the framework
 * an empty AllProjectVersionsQueryResultRow to fill, and getLogger gives it this class's logger.
 * Because both the positions and the row slots come from the enum ordinals, the enum order fixes
 * both the column layout and the row layout.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

@SuppressWarnings("unused")
public class AllProjectVersionsQuery extends FlexDBGeneratedQuery<AllProjectVersionsQueryResultRow> {
    
    private static final String CLZ_NAM = AllProjectVersionsQuery.class.getName();
    private static final FlexLogger LOG  = FlexLogger.getLogger(CLZ_NAM);

    @Override
    protected void initStructure() {

        // ProjectId has ordinal 0, so it reads result column 1; each later select follows the enum
        // order one position further.
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), 
                                    "PROJECT_ID", Types.NUMERIC,
                                    AttributesEnum.ProjectId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), 
                                    "PROJECT_VERSION_ID", Types.NUMERIC,
                                    AttributesEnum.ProjectVersionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), 
                                    "PROJECT_VERSION_NAME", Types.VARCHAR,
                                    AttributesEnum.ProjectVersionName.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), 
                                    "PROJECT_STREAM_ID", Types.NUMERIC,
                                    AttributesEnum.ProjectStreamId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), 
                                    "PACKAGE_NAME", Types.VARCHAR,
                                    AttributesEnum.PackageName.name()));
        // ALL_FILES_REQUESTED is declared as Types.CHAR but read through a string column, so the
        // row exposes it as a String.
        select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), 
                                    "ALL_FILES_REQUESTED", Types.CHAR,
                                    AttributesEnum.AllFilesRequested.name()));
        select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), 
                                    "CREATED_BY", Types.VARCHAR,
                                    AttributesEnum.CreatedBy.name()));
        // CREATED_ON uses a timestamp column, which matches the Timestamp getter on the row;
        // CreatedOn is ordinal 7 and so column 8.
        select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), 
                                    "CREATED_ON", Types.TIMESTAMP,
                                    AttributesEnum.CreatedOn.name()));

        
    } 

    @Override
    public AllProjectVersionsQueryResultRow createRowInstance() {
        return new AllProjectVersionsQueryResultRow();
    }
    
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    public enum AttributesEnum {
          ProjectId
        , ProjectVersionId
        , ProjectVersionName
        , ProjectStreamId
        , PackageName
        , AllFilesRequested
        , CreatedBy
        , CreatedOn
        ;

        /**
         * Column positions are ordinal plus one because JDBC numbering starts at 1; the attribute
         * index stays zero-based for the row array.
         */
        public int columnIndex() { return 1 + ordinal(); }
        public int attributeIndex() { return ordinal(); }
    }

}
