/*
 * Describes the FD.FOLDER_VERSION table to the FlexDBTable framework through one shared instance.
 * AttributesEnum fixes ten attributes, and each constant's ordinal yields a one-based column index
 * and a zero-based attribute index. initStructure builds the typed columns in enum order, and
 * FolderVersionGenDBRow uses the same enum for its slot constants. Name getters and the
 * FolderVersionDBRow factory complete the definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FolderVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class FolderVersionTableDef extends FlexDBTable<FolderVersionDBRow>
  {
    private static final String CLZ_NAM = FolderVersionTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );
    /**
     * Created once at class initialisation and reached only through singleton(); rows reattach to
     * this same instance after deserialization.
     */
    private static FolderVersionTableDef singleton = new FolderVersionTableDef();

    private FolderVersionTableDef(  ) {}

    public static FolderVersionTableDef singleton( )
    { return singleton; }

    /**
     * Constant order drives both indices, and the row class's _INDEX constants depend on it.
     * Moving a constant shifts the columns here and the row slots at once.
     */
    public enum AttributesEnum
      { FolderVersionId, ArtifactsPurged, FolderId, FolderVersionName, IsActive, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;
        /**
         * One-based: FolderVersionId gives 1 and VersionNumber gives 10.
         */
        public int columnIndex( )
        { return 1 + ordinal(); }

        public int attributeIndex( )
        { return ordinal(); } }

    @Override
    protected List<FlexDBColumn> initStructure( )
      {
        // A new list on each call, in enum order. Each entry passes the column index, the column
        // name, the Types code, two flags, a size and the attribute name. Only FOLDER_VERSION_ID
        // has the first flag true.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>( );
        columns.add( new FlexLongDBColumn( FolderVersionTableDef.AttributesEnum.FolderVersionId.columnIndex(), "FOLDER_VERSION_ID", Types.NUMERIC, true, true, 20, FolderVersionTableDef.AttributesEnum.FolderVersionId.name() ) );
        // Declared as VARCHAR of size 1 where the IS_ACTIVE flag column below uses CHAR; both are
        // held as Strings.
        columns.add( new FlexStringDBColumn( FolderVersionTableDef.AttributesEnum.ArtifactsPurged.columnIndex(), "ARTIFACTS_PURGED", Types.VARCHAR, false, false, 1, FolderVersionTableDef.AttributesEnum.ArtifactsPurged.name() ) );
        columns.add( new FlexLongDBColumn( FolderVersionTableDef.AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", Types.NUMERIC, false, true, 20, FolderVersionTableDef.AttributesEnum.FolderId.name() ) );
        columns.add( new FlexStringDBColumn( FolderVersionTableDef.AttributesEnum.FolderVersionName.columnIndex(), "FOLDER_VERSION_NAME", Types.VARCHAR, false, true, 50, FolderVersionTableDef.AttributesEnum.FolderVersionName.name() ) );
        columns.add( new FlexStringDBColumn( FolderVersionTableDef.AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, FolderVersionTableDef.AttributesEnum.IsActive.name() ) );
        columns.add( new FlexTimestampDBColumn( FolderVersionTableDef.AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, FolderVersionTableDef.AttributesEnum.CreatedOn.name() ) );
        columns.add( new FlexStringDBColumn( FolderVersionTableDef.AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, FolderVersionTableDef.AttributesEnum.CreatedBy.name() ) );
        columns.add( new FlexTimestampDBColumn( FolderVersionTableDef.AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, FolderVersionTableDef.AttributesEnum.UpdatedOn.name() ) );
        columns.add( new FlexStringDBColumn( FolderVersionTableDef.AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, FolderVersionTableDef.AttributesEnum.UpdatedBy.name() ) );
        // Integer column of size 8 with both flags false, so row values for it are Integer.
        columns.add( new FlexIntegerDBColumn( FolderVersionTableDef.AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, FolderVersionTableDef.AttributesEnum.VersionNumber.name() ) );
        return columns; }

    @Override
    public String getSchemaName( )
    { return "FD"; }

    @Override
    public String getTableName( )
    { return "FOLDER_VERSION"; }

    @Override
    protected FlexLogger getLogger( )
    { return LOG; }

    /**
     * Returns a new, empty row each time, which the row's default constructor binds to the
     * singleton.
     */
    @Override
    public FolderVersionDBRow createRowInstance( )
    { return new FolderVersionDBRow(); } }
