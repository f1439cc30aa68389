/*
 * Describes the FD.APPLICATION_STATS table for the row-mapping framework. One shared instance
 * lists its nine columns, and each column is tied to a constant of the nested enum. The enum's
 * order fixes both the JDBC column position and the slot in a row's attribute list. The framework
 * base class gets the column list from initStructure, the location from the schema and table
 * getters, and empty ApplicationStatsDBRow objects from createRowInstance to fill. Outside code
 * reaches the instance through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ApplicationStatsDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * This is a code generated class based on {@link jaltenix.fd.model2.jdbc.entities.ApplicationStatsDBRow}
 */
public class ApplicationStatsTableDef extends FlexDBTable<ApplicationStatsDBRow> {

    private static final String                  CLZ_NAM   = ApplicationStatsTableDef.class.getName();
    /**
     * Static fields initialize in textual order, so this logger is assigned before the singleton
     * instance below is built and is already set if creating that instance reads it.
     */
    private static final FlexLogger              LOG       = FlexLogger.getLogger(CLZ_NAM);

    // ----------- Singleton pattern
    private static          ApplicationStatsTableDef singleton = new ApplicationStatsTableDef();
    /**
     * Private, so the eagerly built static instance is the only one created outside this class's
     * own code.
     */
    private ApplicationStatsTableDef() {}
    public static ApplicationStatsTableDef singleton() { return singleton; }


    /**
     * List of column names, in proper ordinal position of table.
     * Also used as indexes on attribute lists in Row class
     * Do not change order (add to end)
     */
    public enum AttributesEnum {
        /**
         * Ordinal 0 gives columnIndex 1 and attributeIndex 0. Inserting a constant above any entry
         * shifts every later column position and attribute slot by one.
         */
        FolderId,
        BuildFailedCnt,
        BuildSuccessCnt,
        BuildSuccessPct,
        DeployFailedCnt,
        DeploySuccessCnt,
        DeploySuccessPct,
        FolderName,
        ProjectCnt,
        ;
        /**
         * Example: ProjectCnt has ordinal 8, so it maps to JDBC column 9 and attribute slot 8.
         */
        public int columnIndex()   { return 1 + ordinal(); } // JDBC column indexes start at 1 (table ordinal)
        public int attributeIndex(){ return ordinal();}      // All other list indexes start at 0 (enum ordinal)
    }


    /**
     * Describes the database (jdbc compatible)
     * @see FlexDBColumn
     */
    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are added in enum order, so list position i holds the column for ordinal i. Each
        // entry pairs the column index and enum name with the database column name, SQL type, two
        // flags and a size.
        List<FlexDBColumn> lst = new ArrayList<>();
        // FOLDER_ID is the only column passing true as its first flag, and all nine columns pass
        // true as the second.
        lst.add ( new FlexLongDBColumn     (AttributesEnum.FolderId.columnIndex(),          "FOLDER_ID",           Types.NUMERIC, true, true, 20, AttributesEnum.FolderId.name()) );
        lst.add ( new FlexLongDBColumn     (AttributesEnum.BuildFailedCnt.columnIndex(),          "BUILD_FAILED_CNT",           Types.NUMERIC, false, true, 20, AttributesEnum.BuildFailedCnt.name()) );
        lst.add ( new FlexLongDBColumn     (AttributesEnum.BuildSuccessCnt.columnIndex(),          "BUILD_SUCCESS_CNT",           Types.NUMERIC, false, true, 20, AttributesEnum.BuildSuccessCnt.name()) );
        // The percentage columns use Integer columns of size 8, while the count and id columns use
        // Long columns of size 20. All of them are declared as Types.NUMERIC.
        lst.add ( new FlexIntegerDBColumn  (AttributesEnum.BuildSuccessPct.columnIndex(),          "BUILD_SUCCESS_PCT",           Types.NUMERIC, false, true, 8, AttributesEnum.BuildSuccessPct.name()) );
        lst.add ( new FlexLongDBColumn     (AttributesEnum.DeployFailedCnt.columnIndex(),          "DEPLOY_FAILED_CNT",           Types.NUMERIC, false, true, 20, AttributesEnum.DeployFailedCnt.name()) );
        lst.add ( new FlexLongDBColumn     (AttributesEnum.DeploySuccessCnt.columnIndex(),          "DEPLOY_SUCCESS_CNT",           Types.NUMERIC, false, true, 20, AttributesEnum.DeploySuccessCnt.name()) );
        lst.add ( new FlexIntegerDBColumn  (AttributesEnum.DeploySuccessPct.columnIndex(),          "DEPLOY_SUCCESS_PCT",           Types.NUMERIC, false, true, 8, AttributesEnum.DeploySuccessPct.name()) );
        // The only text column, declared VARCHAR with size 255.
        lst.add ( new FlexStringDBColumn   (AttributesEnum.FolderName.columnIndex(),          "FOLDER_NAME",           Types.VARCHAR, false, true, 255, AttributesEnum.FolderName.name()) );
        lst.add ( new FlexLongDBColumn     (AttributesEnum.ProjectCnt.columnIndex(),          "PROJECT_CNT",           Types.NUMERIC, false, true, 20, AttributesEnum.ProjectCnt.name()) );
        return lst;
    }

    @Override
    public String getSchemaName() { return "FD"; }

    /**
     * Together with getSchemaName, this places the table in the FD schema.
     */
    @Override
    public String getTableName()  { return "APPLICATION_STATS";  }

    @Override
    protected FlexLogger getLogger() { return LOG;}

    /**
     * Builds a new, empty row on each call rather than reusing one.
     */
    @Override
    public ApplicationStatsDBRow createRowInstance() { return new ApplicationStatsDBRow(); }

    }
