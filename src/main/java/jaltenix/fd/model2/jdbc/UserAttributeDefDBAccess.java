/*
 * Upserts user attribute definitions from a CSV file: each row is matched to a stored definition
 * by its FD_USER_ATTR_NAME value, a new definition is created when none matches, and the row's
 * column values then overwrite the stored fields. Rows are handled one at a time in file order,
 * and all database work goes through the transaction given to the constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FdUserAttrDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * <p>
 * JDBC Access for creating or modifying a user attribute definition
 *
 */
public class UserAttributeDefDBAccess extends AbstractDBAccess
{
  private static final String             CLZ_NAM = UserAttributeDefDBAccess.class.getName();
  private static final FlexLogger         LOG     = FlexLogger.getLogger( CLZ_NAM );

  /**
   * Log pattern whose {0} placeholder is filled with the CSV row being processed.
   */
  private static final String             PROCESSING_ROW_0 = "Processing row {0}";

  public UserAttributeDefDBAccess( FlexDeployAPITransaction pFlexDeployAPITransaction )
  {
    super( pFlexDeployAPITransaction );
  }

  /**
   * Uploads the CSV data into the database, update/creating defaults if necessary
   *
   * @param pCSVFile
   * @throws SQLException
   */
  public void uploadUserAttributeDefaults( CSVFile pCSVFile ) throws SQLException
  {
    String methodName = "uploadUserAttributeDefaults";
    LOG.logFinerEntering( methodName, pCSVFile );

    for( CSVRow csvRow : pCSVFile.getRows() )
    {
      LOG.logInfo( methodName, PROCESSING_ROW_0, csvRow );

      String userAttributeName = csvRow.getString( "FD_USER_ATTR_NAME" );
      // The lookup matches on the attribute name alone, so the name acts as the key that decides
      // between updating and creating.
      FlexDBQueryCriteria criteria = FdUserAttrDefDBRow.getTableDef().createQueryCriteria();
      criteria.andEqual( FdUserAttrDefDBRow.FDUSERATTRNAME_INDEX, userAttributeName );

      FdUserAttrDefDBRow userAttrDefRow = FdUserAttrDefDBRow.getTableDef()
                                                            .selectOne( getTransaction(), criteria );

      // A null result means no definition has this name; the name is set only on a new row, so an
      // existing row keeps its stored name.
      if( userAttrDefRow == null )
      {
        LOG.logInfo( methodName, "User Attribute Def {0} does not exist. Creating it.", userAttributeName );
        userAttrDefRow = FdUserAttrDefDBRow.getTableDef().createNewRow( getTransaction() );
        userAttrDefRow.setFdUserAttrName( csvRow.getString( "FD_USER_ATTR_NAME" ) );
      }
      else
      {
        LOG.logInfo( methodName, "User Attribute Def {0} already exists updating.", userAttributeName );
      }

      // Each field is replaced with the value the CSV row holds, not merged with the stored one.
      userAttrDefRow.setFdUserAttrGroup( csvRow.getString( "FD_USER_ATTR_GROUP" ) );
      userAttrDefRow.setUiAttrName( csvRow.getString( "UI_ATTR_NAME" ) );
      userAttrDefRow.setUiAttrHint( csvRow.getString( "UI_ATTR_HINT" ) );
      userAttrDefRow.setFdUserAttrDatatype( csvRow.getString( "FD_USER_ATTR_DATATYPE" ) );
      userAttrDefRow.setFdUserAttrSubtype( csvRow.getString( "FD_USER_ATTR_SUBTYPE" ) );
      userAttrDefRow.setFdUserAttrValidations( csvRow.getString( "FD_USER_ATTR_VALIDATIONS" ) );
      userAttrDefRow.setFdUserAttrValErrMsg( csvRow.getString( "FD_USER_ATTR_VAL_ERR_MSG" ) );
      userAttrDefRow.setDefaultValue( csvRow.getString( "DEFAULT_VALUE" ) );
      userAttrDefRow.setIsEncrypted( csvRow.getString( "IS_ENCRYPTED" ) );
      userAttrDefRow.setIsVisible( csvRow.getString( "IS_VISIBLE" ) );
      userAttrDefRow.setIsActive( csvRow.getString( "IS_ACTIVE" ) );

      // Writes the new or changed row through the shared transaction; this method never commits
      // it.
      userAttrDefRow.insertOrUpdate( getTransaction() );
    }

    LOG.logFinerExiting( methodName );
  }
}
