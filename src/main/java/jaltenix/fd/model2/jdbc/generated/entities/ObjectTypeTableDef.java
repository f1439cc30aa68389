/*
 * Describes the FD.OBJECT_TYPE table to the FlexDBTable framework. The nested enum orders its 15
 * attributes, and initStructure maps each to a typed column carrying SQL name, JDBC type, two
 * flags, size and attribute name. ObjectTypeGenDBRow derives its INDEX constants from this enum
 * and binds rows to the shared singleton. The definition also reports
 * SecurityObjectType.OBJECTTYPE as its security object type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.ObjectTypeDBRow;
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

public class ObjectTypeTableDef extends FlexDBTable<ObjectTypeDBRow> {

  private static final String CLZ_NAM = ObjectTypeTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

  /**
   * Order drives ObjectTypeGenDBRow's INDEX constants, so adding or moving a constant renumbers
   * every later accessor slot.
   */
  public enum AttributesEnum {
    ObjectTypeId,
    DefaultsScript,
    Description,
    IsActive,
    MatchScript,
    ObjectTypeCode,
    ProjectType,
    SequenceNumber,
    TypeDisplayName,
    ValidatorScript,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    /**
     * One-based position: ObjectTypeId maps to 1 and VersionNumber, ordinal 14, maps to 15.
     */
    public int columnIndex() {
      return 1 + ordinal();
    }

    public int attributeIndex() {
      return ordinal();
    }

  }

  @Override
  protected List<FlexDBColumn> initStructure() {
    // Built in enum order, so each column's list position equals its attributeIndex.
    List<FlexDBColumn> items = new ArrayList<>();
    items.add( new FlexLongDBColumn( AttributesEnum.ObjectTypeId.columnIndex(),  "OBJECT_TYPE_ID",Types.NUMERIC, true , true  , 20, AttributesEnum.ObjectTypeId.name() ) );
    // Unlike the attribute-definition table, the script columns here are VARCHAR strings of size
    // 4000 rather than CLOB columns.
    items.add( new FlexStringDBColumn( AttributesEnum.DefaultsScript.columnIndex(),  "DEFAULTS_SCRIPT",Types.VARCHAR, false , false  , 4000, AttributesEnum.DefaultsScript.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.Description.columnIndex(),  "DESCRIPTION",Types.VARCHAR, false , false  , 255, AttributesEnum.Description.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.IsActive.columnIndex(),  "IS_ACTIVE",Types.CHAR, false , true  , 1, AttributesEnum.IsActive.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.MatchScript.columnIndex(),  "MATCH_SCRIPT",Types.VARCHAR, false , false  , 4000, AttributesEnum.MatchScript.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.ObjectTypeCode.columnIndex(),  "OBJECT_TYPE_CODE",Types.VARCHAR, false , true  , 50, AttributesEnum.ObjectTypeCode.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.ProjectType.columnIndex(),  "PROJECT_TYPE",Types.VARCHAR, false , true  , 50, AttributesEnum.ProjectType.name() ) );
    // SEQUENCE_NUMBER has size 5, smaller than the 8 of VERSION_NUMBER; both map to Integer
    // values.
    items.add( new FlexIntegerDBColumn( AttributesEnum.SequenceNumber.columnIndex(),  "SEQUENCE_NUMBER",Types.NUMERIC, false , true  , 5, AttributesEnum.SequenceNumber.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.TypeDisplayName.columnIndex(),  "TYPE_DISPLAY_NAME",Types.VARCHAR, false , true  , 255, AttributesEnum.TypeDisplayName.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.ValidatorScript.columnIndex(),  "VALIDATOR_SCRIPT",Types.VARCHAR, false , false  , 4000, AttributesEnum.ValidatorScript.name() ) );
    items.add( new FlexTimestampDBColumn( AttributesEnum.CreatedOn.columnIndex(),  "CREATED_ON",Types.TIMESTAMP, false , true  , 11, AttributesEnum.CreatedOn.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.CreatedBy.columnIndex(),  "CREATED_BY",Types.VARCHAR, false , true  , 128, AttributesEnum.CreatedBy.name() ) );
    items.add( new FlexTimestampDBColumn( AttributesEnum.UpdatedOn.columnIndex(),  "UPDATED_ON",Types.TIMESTAMP, false , true  , 11, AttributesEnum.UpdatedOn.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.UpdatedBy.columnIndex(),  "UPDATED_BY",Types.VARCHAR, false , true  , 128, AttributesEnum.UpdatedBy.name() ) );
    items.add( new FlexIntegerDBColumn( AttributesEnum.VersionNumber.columnIndex(),  "VERSION_NUMBER",Types.NUMERIC, false , false  , 8, AttributesEnum.VersionNumber.name() ) );
    return items;
  }

  @Override
  public String getSchemaName() {
    return "FD";
  }

  @Override
  public String getTableName() {
    return "OBJECT_TYPE";
  }

  private ObjectTypeTableDef() {
  }

  /**
   * LOG is declared above this field, so it is already assigned when this instance is built during
   * class initialization.
   */
  private static ObjectTypeTableDef singleton = new ObjectTypeTableDef();

  public static ObjectTypeTableDef singleton() {
    return singleton;
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  @Override
  public ObjectTypeDBRow createRowInstance() {
    // Returns a fresh row each time; the no-argument ObjectTypeDBRow constructor binds it to this
    // definition.
    return new ObjectTypeDBRow();
  }

  @Override
  public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
    // ObjectAttributeDefTableDef does not override this method; this table reports the OBJECTTYPE
    // constant.
    return FlexDeploySecurityConstants.SecurityObjectType.OBJECTTYPE;
  }
}
