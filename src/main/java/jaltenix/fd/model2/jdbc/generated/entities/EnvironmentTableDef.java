/*
 * Describes the FD.ENVIRONMENT table for the JDBC row framework through one shared instance,
 * reached with singleton(). That instance supplies the column list, schema and table names,
 * logger, row factory, security object type and the column names exposed as public fields.
 * AttributesEnum fixes the order of the fifteen attributes, and initStructure builds one typed
 * column per constant, taking each column's position from the constant's ordinal. The enum order
 * and the column list therefore have to stay aligned, and createRowInstance hands out
 * EnvironmentDBRow objects for this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.EnvironmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * {@link FlexDBTable}
 *
 */
public class EnvironmentTableDef extends FlexDBTable<EnvironmentDBRow>
{
   private static final String CLZ_NAM = EnvironmentTableDef.class.getName();

   /**
    * Declared before singleton, and static fields initialize in textual order, so LOG is already
    * set when the private constructor runs during class loading.
    */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   // single instance of this table definition
   private static EnvironmentTableDef singleton = new EnvironmentTableDef();

   /**
    * Private, so the only instance is the one stored in singleton when the class loads.
    */
   private EnvironmentTableDef()
   {
      super();
   }

   public static EnvironmentTableDef singleton()
   {
      return singleton;
   }

   /**
    * Both index methods below are derived from this order, so inserting or moving a constant
    * shifts the column and attribute positions of every later constant.
    */
   public static enum AttributesEnum
   {
      EnvironmentId,
      Color,
      Description,
      EnvironmentCode,
      EnvironmentName,
      IsActive,
      IsBuildEnvironment,
      IsProduction,
      SecurityOverridden,
      SortNumber,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber;

      /**
       * One-based position, in line with JDBC numbering its first column 1; for example Color,
       * ordinal 1, gives 2, and VersionNumber, ordinal 14, gives 15.
       */
      public int columnIndex()
      {
         return 1 + this.ordinal();
      }

      /**
       * Zero-based attribute slot, always one less than columnIndex; EnvironmentId is 0 and
       * VersionNumber is 14.
       */
      public int attributeIndex()
      {
         return this.ordinal();
      }

   }

   /**
    * Builds a new list on each call; the first boolean is true only for ENVIRONMENT_ID, and the
    * second is false for COLOR, DESCRIPTION, IS_PRODUCTION, SECURITY_OVERRIDDEN and VERSION_NUMBER
    * and true for the other ten columns.
    */
   @Override
   protected List<FlexDBColumn> initStructure()
   {
      List<FlexDBColumn> columns = new ArrayList<>();

      // column index, column name, JDBC type, flags, size, attribute name
      columns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.EnvironmentId.name())); //$NON-NLS-1$
      columns.add(new FlexStringDBColumn(AttributesEnum.Color.columnIndex(), "COLOR", Types.VARCHAR, false, false, 50, AttributesEnum.Color.name())); //$NON-NLS-1$
      columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name())); //$NON-NLS-1$
      columns.add(new FlexStringDBColumn(AttributesEnum.EnvironmentCode.columnIndex(), "ENVIRONMENT_CODE", Types.VARCHAR, false, true, 50, AttributesEnum.EnvironmentCode.name())); //$NON-NLS-1$
      columns.add(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", Types.VARCHAR, false, true, 50, AttributesEnum.EnvironmentName.name())); //$NON-NLS-1$
      // The three IS_ columns and SECURITY_OVERRIDDEN are single-character CHAR columns carried as
      // strings, not booleans.
      columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name())); //$NON-NLS-1$
      columns.add(new FlexStringDBColumn(AttributesEnum.IsBuildEnvironment.columnIndex(), "IS_BUILD_ENVIRONMENT", Types.CHAR, false, true, 1, AttributesEnum.IsBuildEnvironment.name())); //$NON-NLS-1$
      columns.add(new FlexStringDBColumn(AttributesEnum.IsProduction.columnIndex(), "IS_PRODUCTION", Types.CHAR, false, false, 1, AttributesEnum.IsProduction.name())); //$NON-NLS-1$
      columns.add(new FlexStringDBColumn(AttributesEnum.SecurityOverridden.columnIndex(), "SECURITY_OVERRIDDEN", Types.CHAR, false, false, 1, AttributesEnum.SecurityOverridden.name())); //$NON-NLS-1$
      // SORT_NUMBER and VERSION_NUMBER are NUMERIC of size 8 mapped to Integer columns, while
      // ENVIRONMENT_ID, of size 20, uses a Long column.
      columns.add(new FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex(), "SORT_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.SortNumber.name())); //$NON-NLS-1$
      // Both audit timestamps use size 11, and CREATED_BY and UPDATED_BY allow 128 characters.
      columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name())); //$NON-NLS-1$
      columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name())); //$NON-NLS-1$
      columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name())); //$NON-NLS-1$
      columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name())); //$NON-NLS-1$
      columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name())); //$NON-NLS-1$

      return columns;
   }

   @Override
   public String getSchemaName()
   {
      return "FD";
   }

   @Override
   public String getTableName()
   {
      return "ENVIRONMENT";
   }

   @Override
   protected FlexLogger getLogger()
   {
      return LOG;
   }

   @Override
   public EnvironmentDBRow createRowInstance()
   {
      // Returns a new row on every call; nothing is cached or shared.
      return new EnvironmentDBRow();
   }

   @Override
   public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
   {
      // Ties rows of this table to the ENVIRONMENT security object type.
      return FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT;
   }

   @Override
   public List<String> getPublicFields()
   {
      // Lists eleven of the fifteen column names and leaves out IS_BUILD_ENVIRONMENT,
      // IS_PRODUCTION, SECURITY_OVERRIDDEN and VERSION_NUMBER; entries are database column names,
      // not attribute names, and Arrays.asList gives a fixed-size list, so adding to or removing
      // from the result throws UnsupportedOperationException.
      return Arrays.asList(new String[] { "ENVIRONMENT_ID", "ENVIRONMENT_NAME", "ENVIRONMENT_CODE", "COLOR", "DESCRIPTION", "SORT_NUMBER", "IS_ACTIVE", "CREATED_BY", "CREATED_ON", "UPDATED_ON", "UPDATED_BY" }); //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
   }

}
