/*
 * Describes the PROPERTY_KEY table in schema FD for the FlexDBTable framework as sixteen columns,
 * each with a one-based index from AttributesEnum, an SQL type, a size and an attribute name. One
 * shared instance is reached through singleton(), and createRowInstance produces empty
 * PropertyKeyDBRow objects. Identifier columns are mapped as Long, three single-character flag
 * columns as String, and VERSION_NUMBER as Integer. The property value has two columns: a CLOB
 * handled by FlexClobDBColumn and a VARCHAR of 4000. initStructure adds the columns in enum order,
 * so attribute slot, column index and list position stay in step.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

import java.util.ArrayList;
import java.util.List;

public class PropertyKeyTableDef
                    extends
                       FlexDBTable<PropertyKeyDBRow>
{
   private static final String CLZ_NAM = PropertyKeyTableDef.class.getName();
   /**
    * The logger is named after this class and is returned by getLogger.
    */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Declared after CLZ_NAM and LOG so that static initialization in textual order has LOG set
    * before this instance is constructed.
    */
   private static PropertyKeyTableDef singleton = new PropertyKeyTableDef();

   /**
    * Private, so the static field holds the only instance.
    */
   private PropertyKeyTableDef()
   {
      // Prevents instantiation outside
   }

   /**
    * Always returns the instance built at class initialization; because that initialization runs
    * once per class, every caller gets the same object.
    */
   public static PropertyKeyTableDef singleton()
   {
      // We create the 'singleton' during the static initializing phase.
      return singleton;
   }

   // --------------------------------------------------------------------
   // --- IMPORTANT
   // --- Enum names are sensitive
   // --- - Standard naming is:
   // - - Pascal Case with no underscores (possible abbreviations)
   // - - EXCEPTION is an M:M where the name will be in plural (e.g.,
   // ProjectRoles)
   // - Used throughout the persistance layer as the unique id for a
   // particular object.
   // --- Ordinal position is sensitive
   // - Used throughout the persistance layer as the unique id for a
   // particular object.
   // --------------------------------------------------------------------
   public static enum AttributesEnum
   {
      /**
       * There are sixteen constants: PropertyKeyId is slot 0 and column 1, PropertyValueLarge is
       * slot 9 and column 10, and VersionNumber is slot 15 and column 16; inserting a constant
       * shifts every later pair.
       */
      PropertyKeyId, CredentialId, EnvironmentId, InstanceId, IsActive, IsEncrypted, IsExpression, ProjectId, PropertyDefinitionId, PropertyValueLarge, PropertyValueSmall, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

      public int columnIndex()
      {
         // One-based index passed to each column constructor, always attributeIndex plus one.
         return 1 + ordinal();
      }

      public int attributeIndex()
      {
         // Zero-based slot used by a row's attribute store.
         return ordinal();
      }
   }

   @Override
   protected List<FlexDBColumn> initStructure()
   {
      // Columns must be added in the same order as the enum constants, so list position i holds
      // the column with index i + 1.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
      // PROPERTY_KEY_ID is the only column in this table with the first flag true; like the other
      // identifier columns it is a FlexLongDBColumn of NUMERIC size 20.
      columns.add(new FlexLongDBColumn(
                                       AttributesEnum.PropertyKeyId
                                         .columnIndex(),
                                       "PROPERTY_KEY_ID",
                                       Types.NUMERIC,
                                       true,
                                       true,
                                       20,
                                       AttributesEnum.PropertyKeyId.name()));
      // CREDENTIAL_ID, ENVIRONMENT_ID, INSTANCE_ID and PROJECT_ID share this Long mapping with
      // both flags false.
      columns.add(new FlexLongDBColumn(
                                       AttributesEnum.CredentialId
                                         .columnIndex(),
                                       "CREDENTIAL_ID",
                                       Types.NUMERIC,
                                       false,
                                       false,
                                       20,
                                       AttributesEnum.CredentialId.name()));
      columns.add(new FlexLongDBColumn(
                                       AttributesEnum.EnvironmentId
                                         .columnIndex(),
                                       "ENVIRONMENT_ID",
                                       Types.NUMERIC,
                                       false,
                                       false,
                                       20,
                                       AttributesEnum.EnvironmentId.name()));
      columns.add(new FlexLongDBColumn(
                                       AttributesEnum.InstanceId
                                         .columnIndex(),
                                       "INSTANCE_ID",
                                       Types.NUMERIC,
                                       false,
                                       false,
                                       20,
                                       AttributesEnum.InstanceId.name()));
      // IS_ACTIVE, IS_ENCRYPTED and IS_EXPRESSION are each a CHAR of size 1 built as string
      // columns with the second flag true.
      columns.add(new FlexStringDBColumn(
                                         AttributesEnum.IsActive
                                           .columnIndex(),
                                         "IS_ACTIVE",
                                         Types.CHAR,
                                         false,
                                         true,
                                         1,
                                         AttributesEnum.IsActive.name()));
      columns.add(new FlexStringDBColumn(
                                          AttributesEnum.IsEncrypted
                                            .columnIndex(),
                                          "IS_ENCRYPTED",
                                          Types.CHAR,
                                          false,
                                          true,
                                          1,
                                          AttributesEnum.IsEncrypted.name()));
      columns.add(new FlexStringDBColumn(
                                          AttributesEnum.IsExpression
                                            .columnIndex(),
                                          "IS_EXPRESSION",
                                          Types.CHAR,
                                          false,
                                          true,
                                          1,
                                          AttributesEnum.IsExpression.name()));
      columns.add(new FlexLongDBColumn(
                                       AttributesEnum.ProjectId.columnIndex(),
                                       "PROJECT_ID",
                                       Types.NUMERIC,
                                       false,
                                       false,
                                       20,
                                       AttributesEnum.ProjectId.name()));
      // PROPERTY_DEFINITION_ID differs from the other non-key identifier columns only in having
      // the second flag true.
      columns.add(new FlexLongDBColumn(
                                       AttributesEnum.PropertyDefinitionId
                                         .columnIndex(),
                                       "PROPERTY_DEFINITION_ID",
                                       Types.NUMERIC,
                                       false,
                                       true,
                                       20,
                                       AttributesEnum.PropertyDefinitionId
                                         .name()));
      // PROPERTY_VALUE_LARGE is the only CLOB column and the only FlexClobDBColumn here; it passes
      // size 4000, the same as the VARCHAR value column that follows.
      columns.add(new FlexClobDBColumn(
                                        AttributesEnum.PropertyValueLarge
                                          .columnIndex(),
                                        "PROPERTY_VALUE_LARGE",
                                        Types.CLOB,
                                        false,
                                        false,
                                        4000,
                                        AttributesEnum.PropertyValueLarge
                                          .name()));
      // PROPERTY_VALUE_SMALL is a VARCHAR of size 4000 with both flags false, like the large value
      // column; nothing in this definition ties a row to one or the other.
      columns.add(new FlexStringDBColumn(
                                          AttributesEnum.PropertyValueSmall
                                            .columnIndex(),
                                          "PROPERTY_VALUE_SMALL",
                                          Types.VARCHAR,
                                          false,
                                          false,
                                          4000,
                                          AttributesEnum.PropertyValueSmall
                                            .name()));
      // The timestamp columns declare size 11, and the columns from CREATED_ON through UPDATED_BY
      // all have the second flag true.
      columns.add(new FlexTimestampDBColumn(
                                            AttributesEnum.CreatedOn
                                              .columnIndex(),
                                            "CREATED_ON",
                                            Types.TIMESTAMP,
                                            false,
                                            true,
                                            11,
                                            AttributesEnum.CreatedOn.name()));
      // CREATED_BY and UPDATED_BY are VARCHAR of size 128.
      columns.add(new FlexStringDBColumn(
                                         AttributesEnum.CreatedBy
                                           .columnIndex(),
                                         "CREATED_BY",
                                         Types.VARCHAR,
                                         false,
                                         true,
                                         128,
                                         AttributesEnum.CreatedBy.name()));
      columns.add(new FlexTimestampDBColumn(
                                            AttributesEnum.UpdatedOn
                                              .columnIndex(),
                                            "UPDATED_ON",
                                            Types.TIMESTAMP,
                                            false,
                                            true,
                                            11,
                                            AttributesEnum.UpdatedOn.name()));
      columns.add(new FlexStringDBColumn(
                                         AttributesEnum.UpdatedBy
                                           .columnIndex(),
                                         "UPDATED_BY",
                                         Types.VARCHAR,
                                         false,
                                         true,
                                         128,
                                         AttributesEnum.UpdatedBy.name()));
      // VERSION_NUMBER is the only integer-mapped column in this table, with NUMERIC size 8
      // against 20 for the Long columns.
      columns.add(new FlexIntegerDBColumn(
                                         AttributesEnum.VersionNumber
                                           .columnIndex(),
                                         "VERSION_NUMBER",
                                         Types.NUMERIC,
                                         false,
                                         false,
                                         8,
                                         AttributesEnum.VersionNumber.name()));
      // A new list is built on each call.
      return columns;
   }

   @Override
   public String getSchemaName()
   {

      // The schema name is a fixed string, shared with PropertyKeyGroupTableDef.
      return "FD";
   }

   @Override
   public String getTableName()
   {

      // The table name is a fixed string; a rename in the database needs a matching change here.
      return "PROPERTY_KEY";
   }

   @Override
   protected FlexLogger getLogger()
   {
      // Returns the static logger named after this class.
      return LOG;
   }

   /**
    * Get an empty PropertyKeyDBRow instance.
    */
   @Override
   public PropertyKeyDBRow createRowInstance()
   {
      // Each call builds a new row through PropertyKeyDBRow's no-argument constructor.
      return new PropertyKeyDBRow();
   }
}
