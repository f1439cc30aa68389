/*
 * Describes the PROPERTY_KEY_GROUP table in schema FD for the FlexDBTable framework: its eleven
 * columns with SQL type, size and attribute name, plus a factory for empty PropertyKeyGroupDBRow
 * objects. AttributesEnum is the single source of positions. Its attributeIndex gives the
 * zero-based slot a row uses, and its columnIndex gives the one-based index handed to each column.
 * initStructure adds the columns in the enum's order. Exactly one instance exists, and rows obtain
 * it through singleton(), which PropertyKeyGroupGenDBRow calls from its constructor, from
 * getTableDef and from readObject.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PropertyKeyGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

import java.util.ArrayList;
import java.util.List;

public class PropertyKeyGroupTableDef
                         extends
                            FlexDBTable<PropertyKeyGroupDBRow>
{
   /**
    * The class name, used only to name the logger.
    */
   private static final String CLZ_NAM = PropertyKeyGroupTableDef.class
                                           .getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Static fields initialize in textual order, so CLZ_NAM and LOG are already set when this
    * instance is constructed; placing this line above them would build the instance while LOG is
    * still null.
    */
   private static PropertyKeyGroupTableDef singleton = new PropertyKeyGroupTableDef();

   /**
    * Private so that the static field holds the only instance and singleton() is the only way to
    * reach it.
    */
   private PropertyKeyGroupTableDef()
   {
      // Prevents instantiation outside
   }

   /**
    * Returns the instance created at class initialization; there is no lazy creation, so no
    * locking is needed and every call returns the same object.
    */
   public static PropertyKeyGroupTableDef singleton()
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
       * Inserting or reordering constants shifts every later ordinal: one added before SortNumber
       * would move its slot from 5 to 6 and its column index from 6 to 7.
       */
      GroupKey, Description, IconLink, IsActive, Name, SortNumber, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

      public int columnIndex()
      {
         // One-based position, so GroupKey gives 1 and VersionNumber gives 11; each column is
         // constructed with this value.
         return 1 + ordinal();
      }

      public int attributeIndex()
      {
         // Zero-based slot in a row's attribute store, always one less than columnIndex for the
         // same constant.
         return ordinal();
      }
   }

   @Override
   protected List<FlexDBColumn> initStructure()
   {
      // Columns are added in enum order, so list position i holds the column whose index is i + 1;
      // adding one out of order would break that alignment with the row slots.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
      // GROUP_KEY is the only column in this table built with both boolean flags true; it is a
      // VARCHAR of size 50.
      columns.add(new FlexStringDBColumn(
                                         AttributesEnum.GroupKey
                                           .columnIndex(),
                                         "GROUP_KEY",
                                         Types.VARCHAR,
                                         true,
                                         true,
                                         50,
                                         AttributesEnum.GroupKey.name()));
      columns.add(new FlexStringDBColumn(
                                         AttributesEnum.Description
                                           .columnIndex(),
                                         "DESCRIPTION",
                                         Types.VARCHAR,
                                         false,
                                         false,
                                         4000,
                                         AttributesEnum.Description.name()));
      columns.add(new FlexStringDBColumn(
                                         AttributesEnum.IconLink
                                           .columnIndex(),
                                         "ICON_LINK",
                                         Types.VARCHAR,
                                         false,
                                         false,
                                         4000,
                                         AttributesEnum.IconLink.name()));
      // IS_ACTIVE is a CHAR of size 1 built as a string column, which is why the row exposes it as
      // a String.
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
                                         AttributesEnum.Name.columnIndex(),
                                         "NAME",
                                         Types.VARCHAR,
                                         false,
                                         true,
                                         250,
                                         AttributesEnum.Name.name()));
      // SORT_NUMBER is NUMERIC of size 8 built as FlexIntegerDBColumn, which matches the Integer
      // cast in the row getter.
      columns.add(new FlexIntegerDBColumn(
                                         AttributesEnum.SortNumber
                                           .columnIndex(),
                                         "SORT_NUMBER",
                                         Types.NUMERIC,
                                         false,
                                         false,
                                         8,
                                         AttributesEnum.SortNumber.name()));
      // Both timestamp columns declare size 11 and have the second flag true.
      columns.add(new FlexTimestampDBColumn(
                                         AttributesEnum.CreatedOn
                                           .columnIndex(),
                                         "CREATED_ON",
                                         Types.TIMESTAMP,
                                         false,
                                         true,
                                         11,
                                         AttributesEnum.CreatedOn.name()));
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
      // VERSION_NUMBER uses the same integer mapping as SORT_NUMBER, and both have the second flag
      // false, unlike CREATED_ON through UPDATED_BY before it.
      columns.add(new FlexIntegerDBColumn(
                                         AttributesEnum.VersionNumber
                                           .columnIndex(),
                                         "VERSION_NUMBER",
                                         Types.NUMERIC,
                                         false,
                                         false,
                                         8,
                                         AttributesEnum.VersionNumber.name()));
      // A new list is built on every call.
      return columns;
   }

   @Override
   public String getSchemaName()
   {

      // The schema and table names are fixed strings, so a rename in the database needs a matching
      // change here.
      return "FD";
   }

   @Override
   public String getTableName()
   {

      return "PROPERTY_KEY_GROUP";
   }

   @Override
   protected FlexLogger getLogger()
   {
      return LOG;
   }

   /**
    * Get an empty PropertyKeyGroupDBRow instance.
    */
   @Override
   public PropertyKeyGroupDBRow createRowInstance()
   {
      // Each call builds a new row through PropertyKeyGroupDBRow's no-argument constructor.
      return new PropertyKeyGroupDBRow();
   }
}
