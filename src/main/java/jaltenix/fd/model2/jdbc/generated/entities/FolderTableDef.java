/*
 * Describes the FD.FOLDER table to the FlexDBTable framework through one shared instance, in the
 * same way as the other table definitions. AttributesEnum fixes sixteen attributes, and each
 * constant's ordinal gives both its one-based column index and its zero-based attribute index.
 * initStructure maps each constant, in enum order, to a typed column with its database name, SQL
 * type code, two flags and a size. Beyond the name getters and the FolderDBRow factory, this table
 * also reports the FOLDER security object type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FolderTableDef extends FlexDBTable<FolderDBRow>
  {
    /**
     * The logger is keyed by the fully qualified class name and is handed to the framework through
     * getLogger.
     */
    private static final String CLZ_NAM = FolderTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );
    /**
     * Created once at class initialisation; the private constructor leaves singleton() as the only
     * access point.
     */
    private static FolderTableDef singleton = new FolderTableDef();

    private FolderTableDef(  ) {}

    public static FolderTableDef singleton(  )
    { return singleton; }

    /**
     * Indices come from ordinal(), so the order of these constants is the column order. Adding or
     * moving one shifts every later index and must be mirrored in initStructure.
     */
    public enum AttributesEnum
      { FolderId, ApprovalOverridden, Description, FolderName, IsActive, IsApplication, ItsOverridden, NotifOverridden, ParentFolderId, SecurityOverridden, WindowOverridden, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber ;
        /**
         * One-based: FolderId gives 1, ParentFolderId (ordinal 8) gives 9, VersionNumber gives 16.
         */
        public int columnIndex(  )
        { return 1 + ordinal(  ); }

        /**
         * Zero-based counterpart of columnIndex, e.g. FolderName gives 3 here and 4 there.
         */
        public int attributeIndex(  )
        { return ordinal(  ); }
      }

    @Override
    protected List<FlexDBColumn> initStructure(  )
    {
      // A new list on each call, filled in enum order. Each entry passes the column index, the
      // column name, the java.sql.Types code, two boolean flags, a size and the attribute name.
      // The column class sets the Java type held in a row.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>(  );
      // FOLDER_ID is the only column with the first flag true, and both of its flags are true.
      columns.add( new FlexLongDBColumn( FolderTableDef.AttributesEnum.FolderId.columnIndex(  ),
                                         "FOLDER_ID", java.sql.Types.NUMERIC, true, true, 20,
                                         FolderTableDef.AttributesEnum.FolderId.name(  ) ) );
      // Each of the five *_OVERRIDDEN columns is a size-1 CHAR held as a String with both flags
      // false.
      columns.add( new FlexStringDBColumn( FolderTableDef.AttributesEnum.ApprovalOverridden.columnIndex(  ),
                                           "APPROVAL_OVERRIDDEN", java.sql.Types.CHAR, false, false, 1,
                                           FolderTableDef.AttributesEnum.ApprovalOverridden.name(  ) ) );
      // DESCRIPTION and FOLDER_NAME share size 255; they differ only in the second flag, which is
      // false for DESCRIPTION and true for FOLDER_NAME.
      columns.add( new FlexStringDBColumn( FolderTableDef.AttributesEnum.Description.columnIndex(  ),
                                           "DESCRIPTION", java.sql.Types.VARCHAR, false, false, 255,
                                           FolderTableDef.AttributesEnum.Description.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderTableDef.AttributesEnum.FolderName.columnIndex(  ),
                                           "FOLDER_NAME", java.sql.Types.VARCHAR, false, true, 255,
                                           FolderTableDef.AttributesEnum.FolderName.name(  ) ) );
      // IS_ACTIVE and IS_APPLICATION are size-1 CHAR Strings like the override columns, but with
      // the second flag true.
      columns.add( new FlexStringDBColumn( FolderTableDef.AttributesEnum.IsActive.columnIndex(  ),
                                           "IS_ACTIVE", java.sql.Types.CHAR, false, true, 1,
                                           FolderTableDef.AttributesEnum.IsActive.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderTableDef.AttributesEnum.IsApplication.columnIndex(  ),
                                           "IS_APPLICATION", java.sql.Types.CHAR, false, true, 1,
                                           FolderTableDef.AttributesEnum.IsApplication.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderTableDef.AttributesEnum.ItsOverridden.columnIndex(  ),
                                           "ITS_OVERRIDDEN", java.sql.Types.CHAR, false, false, 1,
                                           FolderTableDef.AttributesEnum.ItsOverridden.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderTableDef.AttributesEnum.NotifOverridden.columnIndex(  ),
                                           "NOTIF_OVERRIDDEN", java.sql.Types.CHAR, false, false, 1,
                                           FolderTableDef.AttributesEnum.NotifOverridden.name(  ) ) );
      // PARENT_FOLDER_ID has the same Long type and size 20 as FOLDER_ID, but both of its flags
      // are false.
      columns.add( new FlexLongDBColumn( FolderTableDef.AttributesEnum.ParentFolderId.columnIndex(  ),
                                         "PARENT_FOLDER_ID", java.sql.Types.NUMERIC, false, false, 20,
                                         FolderTableDef.AttributesEnum.ParentFolderId.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderTableDef.AttributesEnum.SecurityOverridden.columnIndex(  ),
                                           "SECURITY_OVERRIDDEN", java.sql.Types.CHAR, false, false, 1,
                                           FolderTableDef.AttributesEnum.SecurityOverridden.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderTableDef.AttributesEnum.WindowOverridden.columnIndex(  ),
                                           "WINDOW_OVERRIDDEN", java.sql.Types.CHAR, false, false, 1,
                                           FolderTableDef.AttributesEnum.WindowOverridden.name(  ) ) );
      // In this table all four audit columns have the second flag true, unlike the same columns in
      // FolderRequestTableDef.
      columns.add( new FlexTimestampDBColumn( FolderTableDef.AttributesEnum.CreatedOn.columnIndex(  ),
                                              "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11,
                                              FolderTableDef.AttributesEnum.CreatedOn.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderTableDef.AttributesEnum.CreatedBy.columnIndex(  ),
                                           "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128,
                                           FolderTableDef.AttributesEnum.CreatedBy.name(  ) ) );
      columns.add( new FlexTimestampDBColumn( FolderTableDef.AttributesEnum.UpdatedOn.columnIndex(  ),
                                              "UPDATED_ON", java.sql.Types.TIMESTAMP, false, true, 11,
                                              FolderTableDef.AttributesEnum.UpdatedOn.name(  ) ) );
      columns.add( new FlexStringDBColumn( FolderTableDef.AttributesEnum.UpdatedBy.columnIndex(  ),
                                           "UPDATED_BY", java.sql.Types.VARCHAR, false, true, 128,
                                           FolderTableDef.AttributesEnum.UpdatedBy.name(  ) ) );
      // NUMERIC with size 8 mapped to an Integer column, so row values are Integer, not Long.
      columns.add( new FlexIntegerDBColumn( FolderTableDef.AttributesEnum.VersionNumber.columnIndex(  ),
                                            "VERSION_NUMBER", java.sql.Types.NUMERIC, false, false, 8,
                                            FolderTableDef.AttributesEnum.VersionNumber.name(  ) ) );
      return columns;
    }

    /**
     * Fixed schema and table names used by the framework.
     */
    @Override
    public String getSchemaName(  )
    { return "FD"; }

    @Override
    public String getTableName(  )
    { return "FOLDER"; }

    @Override
    protected FlexLogger getLogger(  )
    { return LOG; }

    /**
     * Returns a new, empty row on every call.
     */
    @Override
    public FolderDBRow createRowInstance(  )
    { return new FolderDBRow(  ); }

    /**
     * Only this table definition in the document overrides this method; it reports folders as the
     * FOLDER security object type.
     */
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType(  ) {
      return FlexDeploySecurityConstants.SecurityObjectType.FOLDER;
    }
  }
