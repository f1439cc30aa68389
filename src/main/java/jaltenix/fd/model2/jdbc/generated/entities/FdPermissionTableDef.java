/*
 * Describes the FD.FD_PERMISSION table for the FlexDBTable framework: nine column descriptors, the
 * schema and table names, a logger and a factory for FdPermissionDBRow. One instance is created
 * when the class initializes and is reached through singleton(), which FdPermissionGenDBRow uses
 * as its default definition. AttributesEnum sets the ordering: its ordinal gives a row's attribute
 * position, ordinal plus one gives the JDBC column index, and initStructure adds columns in that
 * same order. Reordering or inserting enum constants shifts every index constant in
 * FdPermissionGenDBRow, so the column list must change to match.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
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

/**
 * Table definition of FD.FD_PERMISSION: its columns and row factory.
 */
public class FdPermissionTableDef extends FlexDBTable<FdPermissionDBRow> {

  /**
   * Static fields initialize in textual order, so CLZ_NAM and LOG are set before singleton is
   * constructed below. Moving the singleton line above them would leave LOG null if the superclass
   * constructor calls getLogger().
   */
  private static final String      CLZ_NAM  = FdPermissionTableDef.class.getName();
  private static final FlexLogger  LOG      = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Built eagerly when the class initializes, so singleton() needs no locking or null check. The
   * private constructor keeps this the only instance this class creates.
   */
  private static FdPermissionTableDef singleton = new FdPermissionTableDef();

  private FdPermissionTableDef() { 
    super();
  }

  /**
   * Returns the eagerly built instance as is; callers share it, so it must not carry per-row
   * state.
   */
  public static FdPermissionTableDef singleton() { 
    return singleton;
  }

  // //////////////////////////////////////////////////////////////////
  // ENUMERATIONS
  // //////////////////////////////////////////////////////////////////
  public enum AttributesEnum {
    /**
     * Declaration order here defines both indices: PermissionId, as ordinal 0, gets attribute
     * position 0 and JDBC column 1.
     */
    PermissionId,
    ActionType,
    ObjectId,
    ObjectType,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    /**
     * JDBC column indexes start at 1, hence 1 + ordinal(). VersionNumber, ordinal 8, maps to
     * column 9.
     */
    public int columnIndex()   { return 1 + ordinal(); }
    /**
     * Zero-based position used by the row accessors; ObjectType, for example, is 3.
     */
    public int attributeIndex() { return this.ordinal(); }
  }

  // /////////////////////////////////////////////////////////////////////////
  // OVERRIDES
  // /////////////////////////////////////////////////////////////////////////

  @Override
  protected List<FlexDBColumn> initStructure() {
    // Populate columns
    List<FlexDBColumn> localColumns = new ArrayList<>();

    // Index 0: PERMISSIONID
    localColumns.add(new FlexLongDBColumn(
                            AttributesEnum.PermissionId.columnIndex(), // Column Index
                            "PERMISSION_ID",                            // Name
                            Types.NUMERIC,                         // SQL Type Id
                            true,                                  // Primary Key
                            true,                                  // Not Null
                            20,                                    // Size
                            AttributesEnum.PermissionId.name()));                                   // Attribute Name

    // Index 1: ACTIONTYPE
    localColumns.add(new FlexStringDBColumn(
                            AttributesEnum.ActionType.columnIndex(), // Column Index
                            "ACTION_TYPE",                            // Name
                            Types.VARCHAR,                         // SQL Type Id
                            false,                                  // Primary Key
                            false,                                  // Not Null
                            50,                                    // Size
                            AttributesEnum.ActionType.name()));                                   // Attribute Name

    // Index 2: OBJECTID
    localColumns.add(new FlexLongDBColumn(
                            AttributesEnum.ObjectId.columnIndex(), // Column Index
                            "OBJECT_ID",                            // Name
                            Types.NUMERIC,                         // SQL Type Id
                            false,                                  // Primary Key
                            false,                                  // Not Null
                            20,                                    // Size
                            AttributesEnum.ObjectId.name()));                                   // Attribute Name

    // Index 3: OBJECTTYPE
    localColumns.add(new FlexStringDBColumn(
                            AttributesEnum.ObjectType.columnIndex(), // Column Index
                            "OBJECT_TYPE",                            // Name
                            Types.VARCHAR,                         // SQL Type Id
                            false,                                  // Primary Key
                            true,                                  // Not Null
                            50,                                    // Size
                            AttributesEnum.ObjectType.name()));                                   // Attribute Name

    // Index 4: CREATEDON
    localColumns.add(new FlexTimestampDBColumn(
                            AttributesEnum.CreatedOn.columnIndex(), // Column Index
                            "CREATED_ON",                            // Name
                            Types.TIMESTAMP,                         // SQL Type Id
                            false,                                  // Primary Key
                            true,                                  // Not Null
                            11,                                    // Size
                            AttributesEnum.CreatedOn.name()));                                   // Attribute Name

    // Index 5: CREATEDBY
    localColumns.add(new FlexStringDBColumn(
                            AttributesEnum.CreatedBy.columnIndex(), // Column Index
                            "CREATED_BY",                            // Name
                            Types.VARCHAR,                         // SQL Type Id
                            false,                                  // Primary Key
                            true,                                  // Not Null
                            128,                                    // Size
                            AttributesEnum.CreatedBy.name()));                                   // Attribute Name

    // Index 6: UPDATEDON
    localColumns.add(new FlexTimestampDBColumn(
                            AttributesEnum.UpdatedOn.columnIndex(), // Column Index
                            "UPDATED_ON",                            // Name
                            Types.TIMESTAMP,                         // SQL Type Id
                            false,                                  // Primary Key
                            true,                                  // Not Null
                            11,                                    // Size
                            AttributesEnum.UpdatedOn.name()));                                   // Attribute Name

    // Index 7: UPDATEDBY
    localColumns.add(new FlexStringDBColumn(
                            AttributesEnum.UpdatedBy.columnIndex(), // Column Index
                            "UPDATED_BY",                            // Name
                            Types.VARCHAR,                         // SQL Type Id
                            false,                                  // Primary Key
                            true,                                  // Not Null
                            128,                                    // Size
                            AttributesEnum.UpdatedBy.name()));                                   // Attribute Name

    // Index 8: VERSIONNUMBER
    localColumns.add(new FlexIntegerDBColumn(
                            AttributesEnum.VersionNumber.columnIndex(), // Column Index
                            "VERSION_NUMBER",                            // Name
                            Types.NUMERIC,                         // SQL Type Id
                            false,                                  // Primary Key
                            false,                                  // Not Null
                            8,                                    // Size
                            AttributesEnum.VersionNumber.name()));                                   // Attribute Name


    // Entries were added in enum order, so list position i holds the column for ordinal i; that is
    // what lines each descriptor up with attributeIndex. Only PERMISSION_ID is flagged as primary
    // key, and ACTION_TYPE, OBJECT_ID and VERSION_NUMBER are the columns not marked not-null. The
    // Long, String, Timestamp and Integer column classes chosen here must match the casts in
    // FdPermissionGenDBRow's getters, or reads fail with ClassCastException.
    return localColumns;
  }

  @Override
  public String getSchemaName() {
    // The schema is a fixed literal; together with getTableName it names FD.FD_PERMISSION.
    return "FD";
  }

  @Override
  public String getTableName() {
    // This is the physical SQL name. The column names given in initStructure are SQL names too,
    // while AttributesEnum names are the Java-side attribute names.
    return "FD_PERMISSION";
  }

  @Override
  protected FlexLogger getLogger() {
    // Returns the class-level logger keyed by this class's fully qualified name, so any code that
    // logs through getLogger() reports under FdPermissionTableDef.
    return(LOG);
  }

  // /////////////////////////////////////////////////////////////////////////
  // FACTORY
  // /////////////////////////////////////////////////////////////////////////

  @Override
  public FdPermissionDBRow createRowInstance() {
    // Each call returns a new FdPermissionDBRow, matching the table's generic parameter, so code
    // holding only the FlexDBTable can create rows without naming the concrete class.
    return new FdPermissionDBRow();
  }

}
