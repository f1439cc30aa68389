/*
 * Describes the FD.FOLDER_REQUEST table to the FlexDBTable framework through one shared instance.
 * AttributesEnum fixes the sixteen attributes and derives from each constant's position both a
 * one-based column index and a zero-based attribute index. initStructure turns those constants, in
 * the same order, into typed column objects that carry the database column name, the SQL type
 * code, two flags and a size. The schema and table getters name the table, and createRowInstance
 * supplies the empty FolderRequestDBRow objects that hold one row's values.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FolderRequestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FolderRequestTableDef extends FlexDBTable<FolderRequestDBRow>
  {
    /**
     * The fully qualified class name keys the logger, so log lines from this table definition are
     * filed under this class.
     */
    private static final String CLZ_NAM = FolderRequestTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );
    /**
     * Built eagerly when the class initialises, and the constructor is private, so singleton() is
     * the only way other code gets a table definition of this type.
     */
    private static FolderRequestTableDef singleton = new FolderRequestTableDef();

    private FolderRequestTableDef(  ) {}

    public static FolderRequestTableDef singleton(  )
    { return singleton; }

    /**
     * Constant order is column order: both indices come from ordinal(), so inserting or moving a
     * constant shifts the index of every constant after it, and initStructure has to keep listing
     * the columns in the same sequence.
     */
    public enum AttributesEnum
      { FolderRequestId, EndTime, EnvironmentId, FolderId, FolderVersionId, FolderWorkflowType, ForceDeploy, IsException, RequestedStartTime, RequestStatus, StopOnError, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber ;
        /**
         * One-based position: FolderRequestId has ordinal 0 and gets 1, VersionNumber has ordinal
         * 15 and gets 16.
         */
        public int columnIndex(  )
        { return 1 + ordinal(  ); }

        /**
         * Zero-based, always one less than columnIndex for the same constant, e.g. EnvironmentId
         * gives 2 here and 3 from columnIndex.
         */
        public int attributeIndex(  )
        { return ordinal(  ); }
      }

    @Override
    protected List<FlexDBColumn> initStructure(  )
    {
      // A new list is built on every call, and entries are added in enum order. Each entry passes
      // the column index, the database column name, the java.sql.Types code, two boolean flags, a
      // size and the attribute name. The column class picks the Java type: Long for the NUMERIC id
      // columns, Timestamp, String for VARCHAR and CHAR, and Integer for VERSION_NUMBER.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>(  );
      // The first flag is true for this column only in the list, and here both flags are true.
      columns.add( new FlexLongDBColumn( FolderRequestTableDef.AttributesEnum.FolderRequestId.columnIndex(  ),
                                         "FOLDER_REQUEST_ID", java.sql.Types.NUMERIC, true, true, 20,
                                         FolderRequestTableDef.AttributesEnum.FolderRequestId.name(  ) ) );
      // Both flags are false for END_TIME; every TIMESTAMP column in this table uses size 11.
      columns.add( new FlexTimestampDBColumn( FolderRequestTableDef.AttributesEnum.EndTime.columnIndex(  ),
                                              "END_TIME", java.sql.Types.TIMESTAMP, false, false, 11,
                                              FolderRequestTableDef.AttributesEnum.EndTime.name(  ) ) );
      // The three foreign id columns that follow share this shape: NUMERIC held as Long, size 20,
      // first flag false, second true.
      columns.add( new FlexLongDBColumn( FolderRequestTableDef.AttributesEnum.EnvironmentId.columnIndex(  ),
                                         "ENVIRONMENT_ID", java.sql.Types.NUMERIC, false, true, 20,
                                         FolderRequestTableDef.AttributesEnum.EnvironmentId.name(  ) ) );
      columns.add( new FlexLongDBColumn( FolderRequestTableDef.AttributesEnum.FolderId.columnIndex(  ),
                                         "FOLDER_ID", java.sql.Types.NUMERIC, false, true, 20,
                                         FolderRequestTableDef.AttributesEnum.FolderId.name(  ) ) );
      columns.add( new FlexLongDBColumn( FolderRequestTableDef.AttributesEnum.FolderVersionId.columnIndex(  ),
                                         "FOLDER_VERSION_ID", java.sql.Types.NUMERIC, false, true, 20,
                                         FolderRequestTableDef.AttributesEnum.FolderVersionId.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderRequestTableDef.AttributesEnum.FolderWorkflowType.columnIndex(  ),
                                           "FOLDER_WORKFLOW_TYPE", java.sql.Types.VARCHAR, false, true, 50,
                                           FolderRequestTableDef.AttributesEnum.FolderWorkflowType.name(  ) ) );
      // CHAR columns of size 1 are held as Strings, not booleans. FORCE_DEPLOY and IS_EXCEPTION
      // have the second flag true, while STOP_ON_ERROR below has it false.
      columns.add( new FlexStringDBColumn( FolderRequestTableDef.AttributesEnum.ForceDeploy.columnIndex(  ),
                                           "FORCE_DEPLOY", java.sql.Types.CHAR, false, true, 1,
                                           FolderRequestTableDef.AttributesEnum.ForceDeploy.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderRequestTableDef.AttributesEnum.IsException.columnIndex(  ),
                                           "IS_EXCEPTION", java.sql.Types.CHAR, false, true, 1,
                                           FolderRequestTableDef.AttributesEnum.IsException.name(  ) ) );
      columns.add( new FlexTimestampDBColumn( FolderRequestTableDef.AttributesEnum.RequestedStartTime.columnIndex(  ),
                                              "REQUESTED_START_TIME", java.sql.Types.TIMESTAMP, false, false, 11,
                                              FolderRequestTableDef.AttributesEnum.RequestedStartTime.name(  ) ) );
      // REQUEST_STATUS is free text up to size 50 with the second flag true; no set of allowed
      // values is enforced here.
      columns.add( new FlexStringDBColumn( FolderRequestTableDef.AttributesEnum.RequestStatus.columnIndex(  ),
                                           "REQUEST_STATUS", java.sql.Types.VARCHAR, false, true, 50,
                                           FolderRequestTableDef.AttributesEnum.RequestStatus.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderRequestTableDef.AttributesEnum.StopOnError.columnIndex(  ),
                                           "STOP_ON_ERROR", java.sql.Types.CHAR, false, false, 1,
                                           FolderRequestTableDef.AttributesEnum.StopOnError.name(  ) ) );
      // All four audit columns have the second flag false in this table, whereas FolderTableDef
      // sets it true for the same columns.
      columns.add( new FlexTimestampDBColumn( FolderRequestTableDef.AttributesEnum.CreatedOn.columnIndex(  ),
                                              "CREATED_ON", java.sql.Types.TIMESTAMP, false, false, 11,
                                              FolderRequestTableDef.AttributesEnum.CreatedOn.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderRequestTableDef.AttributesEnum.CreatedBy.columnIndex(  ),
                                           "CREATED_BY", java.sql.Types.VARCHAR, false, false, 128,
                                           FolderRequestTableDef.AttributesEnum.CreatedBy.name(  ) ) );
      columns.add( new FlexTimestampDBColumn( FolderRequestTableDef.AttributesEnum.UpdatedOn.columnIndex(  ),
                                              "UPDATED_ON", java.sql.Types.TIMESTAMP, false, false, 11,
                                              FolderRequestTableDef.AttributesEnum.UpdatedOn.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderRequestTableDef.AttributesEnum.UpdatedBy.columnIndex(  ),
                                           "UPDATED_BY", java.sql.Types.VARCHAR, false, false, 128,
                                           FolderRequestTableDef.AttributesEnum.UpdatedBy.name(  ) ) );
      // VERSION_NUMBER is NUMERIC like the id columns but uses size 8 and an Integer column, so
      // its values are read as Integer rather than Long.
      columns.add( new FlexIntegerDBColumn( FolderRequestTableDef.AttributesEnum.VersionNumber.columnIndex(  ),
                                            "VERSION_NUMBER", java.sql.Types.NUMERIC, false, false, 8,
                                            FolderRequestTableDef.AttributesEnum.VersionNumber.name(  ) ) );
      return columns;
    }

    /**
     * The schema and table names come back as fixed strings for the framework.
     */
    @Override
    public String getSchemaName(  )
    { return "FD"; }

    @Override
    public String getTableName(  )
    { return "FOLDER_REQUEST"; }

    @Override
    protected FlexLogger getLogger(  )
    { return LOG; }

    /**
     * Each call returns a new empty row object; the row's type is the one this table definition is
     * declared for.
     */
    @Override
    public FolderRequestDBRow createRowInstance(  )
    { return new FolderRequestDBRow(  ); }
  }
