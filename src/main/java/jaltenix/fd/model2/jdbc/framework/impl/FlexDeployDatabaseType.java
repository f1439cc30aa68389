/*
 * Holds process-wide details of the connected database in one shared instance.
 * deriveDatabaseDetails reads the product name and versions from a connection's metadata once. The
 * is... checks, getDatabaseTypeForLookup and isPaginationSupported then answer from those stored
 * fields. Until a successful derive, the type reads as Oracle, with empty version text and zero
 * for both version numbers.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;

import java.sql.Connection;

public class FlexDeployDatabaseType {
   private static FlexDeployDatabaseType sSingleton=new FlexDeployDatabaseType();

   public static final String DATABASETYPE_ORACLE="ORACLE";
   public static final String DATABASETYPE_MYSQL="MYSQL";
   public static final String DATABASETYPE_DERBY="DERBY";
   public static final String DATABASETYPE_POSTGRES="POSTGRES";
   public static final String DATABASETYPE_SQLSERVER="SQLSERVER";

   /**
    * This default applies before initialization, so checks made before derive report Oracle.
    */
   private String mDatabaseType = DATABASETYPE_ORACLE;
   private String mDatabaseProductVersion = "";
   private int    mDatabaseMajorVersion;
   private int    mDatabaseMinorVersion;
   private boolean mInitialized =false;
  
   private FlexDeployDatabaseType(){
      
   }
   
   public static FlexDeployDatabaseType singleton(){
      return sSingleton;
   }

   public boolean isNotInitialized(){
      return !mInitialized;
   }
   
   /**
    * Synchronized and guarded by mInitialized, so only the first successful call fills the fields;
    * later calls with other connections change nothing. A failed call leaves mInitialized false,
    * so the next call tries again.
    */
   public synchronized void deriveDatabaseDetails(Connection pConnection){
      if(!mInitialized){
         try{
            // Upper-cased so the substring tests ignore case. The tests run in order and the first
            // match wins; for example, "PostgreSQL" becomes "POSTGRESQL" and matches POSTGRE.
            String dbProductName = pConnection.getMetaData().getDatabaseProductName().toUpperCase();
            if(dbProductName.indexOf("ORACLE")>-1) mDatabaseType=DATABASETYPE_ORACLE;
            else if(dbProductName.indexOf("MYSQL")>-1) mDatabaseType=DATABASETYPE_MYSQL;
            else if(dbProductName.indexOf("DERBY")>-1) mDatabaseType = DATABASETYPE_DERBY;
            else if(dbProductName.indexOf("MICROSOFT")>-1) mDatabaseType = DATABASETYPE_SQLSERVER;
            else if(dbProductName.indexOf("POSTGRE")>-1) mDatabaseType= DATABASETYPE_POSTGRES;
            else 
               throw new FlexDeployFrameworkException("Unknown database type - "+dbProductName);
            
            mDatabaseProductVersion=pConnection.getMetaData().getDatabaseProductVersion();
            mDatabaseMajorVersion=pConnection.getMetaData().getDatabaseMajorVersion();
            mDatabaseMinorVersion=pConnection.getMetaData().getDatabaseMinorVersion();
            mInitialized = true;
         }
         catch(FlexDeployFrameworkException fe){
            throw fe;
         } catch(Exception e){
            throw new FlexDeployFrameworkException(e);
         }
      }
   }

   public String getDatabaseType(){
      return mDatabaseType;
   }

   public String getDatabaseProductVersion(){
      return mDatabaseProductVersion;
   }

   public int getDatabaseMajorVersion(){
      return mDatabaseMajorVersion;
   }

   public int getDatabaseMinorVersion(){
      return mDatabaseMinorVersion;
   }
   
   /**
    * Only Postgres and MySQL get their own key; Derby, SQL Server and Oracle all map to "oracle".
    */
   public String getDatabaseTypeForLookup(){
      if(isPostgres())
         return "postgresql";
      else if(isMySQL())
         return "mysql";
      else
         return "oracle";
   }
   
   public boolean isOracle(){
      return DATABASETYPE_ORACLE.equalsIgnoreCase(mDatabaseType);
   }

   public boolean isMySQL(){
      return DATABASETYPE_MYSQL.equalsIgnoreCase(mDatabaseType);
   }

   public boolean isPostgres(){
      return DATABASETYPE_POSTGRES.equalsIgnoreCase(mDatabaseType);
   }

   public boolean isDerby(){
      return DATABASETYPE_DERBY.equalsIgnoreCase(mDatabaseType);
   }
   
   /**
    * Oracle counts only from major version 12 upward; Derby and SQL Server always return false.
    */
   public boolean isPaginationSupported(){
      return (DATABASETYPE_MYSQL.equalsIgnoreCase(mDatabaseType)
           || DATABASETYPE_POSTGRES.equalsIgnoreCase(mDatabaseType)
           || (DATABASETYPE_ORACLE.equalsIgnoreCase(mDatabaseType)
            && mDatabaseMajorVersion > 11));
   }
}
