/*
 * Describes the CREDENTIAL_STORE_DEF table in schema FD for the JDBC framework. One shared
 * instance lists its eleven columns, creates the row object used for each record, and ties the
 * table to the credential store provider security object type. The nested enum fixes the column
 * order. Both the column positions passed in initStructure and the attribute positions used by row
 * classes come from each constant's ordinal, so the enum order and the column list must stay in
 * step.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDefDBRow;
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

public class CredentialStoreDefTableDef extends FlexDBTable<CredentialStoreDefDBRow>

{		
   private static final String CLZ_NAM = CredentialStoreDefTableDef.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Built eagerly when the class loads, so singleton() never returns null and every caller shares
    * one definition; the private constructor below keeps it the only instance.
    */
   private static CredentialStoreDefTableDef singleton = new CredentialStoreDefTableDef();

   private CredentialStoreDefTableDef() {

   }

   
   public static CredentialStoreDefTableDef singleton() {
      return singleton;
   }

   
   /**
    * Constant order matters: inserting, removing or reordering a constant shifts the index of
    * every constant after it, for both the column list and any row class that uses these indexes.
    */
   public static enum AttributesEnum {
	   CredentialStoreDefId
	   , CredentialStoreDefName
	   , Description
	   , ImplementationClass
	   , IsActive
	   , IsCustom
	   , CreatedOn
	   , CreatedBy
	   , UpdatedOn
	   , UpdatedBy
	   , VersionNumber
	;
	
      /**
       * One-based position, matching JDBC column numbering: CredentialStoreDefId gives 0 + 1 = 1
       * and VersionNumber gives 10 + 1 = 11.
       */
      public int columnIndex() {
         return 1 + this.ordinal();
      }
      
      /**
       * Zero-based position, always one less than columnIndex: CredentialStoreDefId gives 0 and
       * VersionNumber gives 10.
       */
      public int attributeIndex() {
         return this.ordinal();
      }

   }

   @Override
   protected List<FlexDBColumn> initStructure() {
      // Builds a new list on each call. Each column takes its position and attribute name from the
      // same enum constant, so the two cannot drift apart for that column. The column class sets
      // the Java type: Long for the id, Integer for the version, Timestamp for the dates, and
      // String for text and the one-character flags.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
     columns.add(new FlexLongDBColumn(AttributesEnum.CredentialStoreDefId.columnIndex(), "CREDENTIAL_STORE_DEF_ID", Types.NUMERIC, true, true, 20, AttributesEnum.CredentialStoreDefId.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.CredentialStoreDefName.columnIndex(), "CREDENTIAL_STORE_DEF_NAME", Types.VARCHAR, false, true, 255, AttributesEnum.CredentialStoreDefName.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.ImplementationClass.columnIndex(), "IMPLEMENTATION_CLASS", Types.VARCHAR, false, false, 255, AttributesEnum.ImplementationClass.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsCustom.columnIndex(), "IS_CUSTOM", Types.CHAR, false, true, 1, AttributesEnum.IsCustom.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
    columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
      
      return columns;
   }

   @Override
   public String getSchemaName() {
      return "FD"; 
         }

   @Override
   public String getTableName() {
      return "CREDENTIAL_STORE_DEF"; 
         }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   public CredentialStoreDefDBRow createRowInstance() {
      return new CredentialStoreDefDBRow();
   }

   @Override
   public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
      return FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTOREPROVIDER;
   }

}
