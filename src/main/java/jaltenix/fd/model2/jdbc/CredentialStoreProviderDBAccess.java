/*
 * Stores and reads credential store provider definitions, each a parent row with child rows for
 * API text, property definitions and input definitions, using the transaction from
 * getTransaction(). Create, update and patch first run validate. They then copy the data object
 * onto the parent row and reconcile each child collection through ManageChildRows, and
 * toCredentialStoreDefDataObject turns the row back into a data object. Queries that return
 * several providers load the three child tables for the whole list with ReadJoinedDBRows before
 * converting. The CSV uploads match providers by name, and inputs and properties by name within a
 * provider; the input and property uploads read the provider's id from that lookup, so the
 * provider row has to exist first.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreApiTextDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreInputDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStorePropDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreDefTableDef;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CredentialStoreDefDataObject;
import jaltenix.fd.model2.pojo.CredentialStoreInputDefComparator;
import jaltenix.fd.model2.pojo.CredentialStoreInputDefDataObject;
import jaltenix.fd.model2.pojo.CredentialStorePropDefComparator;
import jaltenix.fd.model2.pojo.CredentialStorePropDefDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CredentialStoreProviderDBAccess extends AbstractDBAccess
{
/** Constant for class name */
private static final String CLZ_NAM = CredentialStoreProviderDBAccess.class.getName( );

/** Logger */
private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

/**This is the constructor for CredentialStoreProviderDBAccess class
 *
 * @param pFlexDeployAPITransaction - the parameter contains the transaction
 * information
 */
public CredentialStoreProviderDBAccess( FlexDeployAPITransaction pFlexDeployAPITransaction )
{
  super( pFlexDeployAPITransaction );
}

/**
 * Reconciles the provider's property definition child rows with the list on the data object and
 * reports whether ManageChildRows changed any of them; update and patch fold this flag into the
 * flag they pass to row.update.
 */
private boolean manageCredentialStorePropDefs( CredentialStoreDefDBRow pCredentialStoreDefRow,
  CredentialStoreDefDataObject pInputCredentialStoreDefPojo, boolean pIsPatch )
  throws SQLException
{
  boolean isUpdated = false;

  ManageChildRows < CredentialStoreDefDataObject, CredentialStorePropDefDataObject, CredentialStoreDefDBRow, CredentialStorePropDefDBRow > util =
    new ManageChildRows< CredentialStoreDefDataObject, CredentialStorePropDefDataObject, CredentialStoreDefDBRow, CredentialStorePropDefDBRow >(
      pCredentialStoreDefRow.getCredentialStorePropDefJoinDef( ) );

  util.setParentRow( pCredentialStoreDefRow );
  // ManageChildRows is set to match incoming entries to existing child rows on the property
  // definition id, and the next lines mark that id as not required on incoming entries.
  util.setChildExistCheckAttributeIndex( CredentialStorePropDefDBRow.CREDENTIALSTOREPROPDEFID_INDEX );
  util.setChildExistCheckAttributeName( CredentialStorePropDefDBRow.CREDENTIALSTOREPROPDEFID_NAME );
  util.setChildExistCheckAttributeRequired( false );

  if( pInputCredentialStoreDefPojo.getCredentialStorePropDefs( ) != null )
  {
    // Sort numbers are rewritten from zero in list order before saving, so the stored order
    // follows the incoming list; for example, three entries that carry 5, 2 and 9 are stored as 0,
    // 1 and 2.
    int sortNumber = 0;
    for( CredentialStorePropDefDataObject propDef : pInputCredentialStoreDefPojo
      .getCredentialStorePropDefs( ) )
    {
      propDef.setSortNumber( sortNumber++ );
    }
  }

  // The list is passed even when null; create and update always pass pIsPatch false, while patch
  // calls this only when the list is non-null and passes true.
  util.manageChildRows( getTransaction( ), pInputCredentialStoreDefPojo.getCredentialStorePropDefs( ),
    pIsPatch );

  if( util.isUpdated( ) )
  {
    isUpdated = true;
  }

  return isUpdated;
}

/**
 * Same reconciliation as manageCredentialStorePropDefs, applied to input definition child rows
 * matched on the input definition id, with sort numbers renumbered from zero in list order.
 */
private boolean manageCredentialStoreInputDefs( CredentialStoreDefDBRow pCredentialStoreDefRow,
  CredentialStoreDefDataObject pInputCredentialStoreDefPojo, boolean pIsPatch )
  throws SQLException
{
  boolean isUpdated = false;

  ManageChildRows < CredentialStoreDefDataObject, CredentialStoreInputDefDataObject,
    CredentialStoreDefDBRow, CredentialStoreInputDefDBRow > util = new ManageChildRows< CredentialStoreDefDataObject, CredentialStoreInputDefDataObject, CredentialStoreDefDBRow, CredentialStoreInputDefDBRow >(
      pCredentialStoreDefRow.getCredentialStoreInputDefJoinDef( ) );

  util.setParentRow( pCredentialStoreDefRow );
  util.setChildExistCheckAttributeIndex( CredentialStoreInputDefDBRow.CREDENTIALSTOREINPUTDEFID_INDEX );
  util.setChildExistCheckAttributeName( CredentialStoreInputDefDBRow.CREDENTIALSTOREINPUTDEFID_NAME );
  util.setChildExistCheckAttributeRequired( false );

  if( pInputCredentialStoreDefPojo.getCredentialStoreInputDefs( ) != null )
  {
    int sortNumber = 0;
    for( CredentialStoreInputDefDataObject inputDef : pInputCredentialStoreDefPojo
      .getCredentialStoreInputDefs( ) )
    {
      inputDef.setSortNumber( sortNumber++ );
    }
  }

  util.manageChildRows( getTransaction( ),
    pInputCredentialStoreDefPojo.getCredentialStoreInputDefs( ), pIsPatch );

  if( util.isUpdated( ) )
  {
    isUpdated = true;
  }

  return isUpdated;
}

/**The method creates credential store provider object
 *
 * @param pPojo consists the credential store provider data
 * @return create the credential store provider data object
 * @throws SQLException
 */
public CredentialStoreDefDataObject createCredentialStoreProvider( CredentialStoreDefDataObject pPojo )
  throws SQLException
{
  String methodName = "createCredentialStoreProvider";
  LOG.logFinerEntering( methodName, pPojo );

  // Child ids are checked before any row is written, so an unknown child id aborts the create with
  // nothing inserted by this method.
  validate( pPojo );

  CredentialStoreDefDBRow row =
    CredentialStoreDefDBRow.getTableDef( ).createNewRow( getTransaction( ) );
  row.fromDataObject( pPojo );
  // The parent is inserted before its API text and child rows are managed, because those children
  // are attached to this row as their parent.
  row.insert( getTransaction( ) );

  // The change flags returned here and by the two manage calls are ignored, because the parent row
  // has already been inserted and there is no later update that would use them.
  row.manageCredentialStoreApiTextDBRows( getTransaction( ),
    pPojo.getCredentialStoreApiTextValue( ) );

  manageCredentialStorePropDefs( row, pPojo, false );
  manageCredentialStoreInputDefs( row, pPojo, false );

  // The returned object is rebuilt from the row and its child rows, so it carries the renumbered
  // sort numbers, not the caller's original values.
  CredentialStoreDefDataObject pojo = toCredentialStoreDefDataObject( row );

  LOG.logFinerExiting( methodName, pojo );

  return pojo;
}

/**The method gets the credential store provider by id from database
 *
 * @param pId consists the credential store provider id
 * @return the CredentialStoreDefDataObject
 * @throws SQLException
 */
public CredentialStoreDefDataObject getCredentialStoreProviderById( Long pId )
  throws SQLException
{
  String methodName = "getCredentialStoreProviderId";
  LOG.logFinerEntering( methodName, pId );

  CredentialStoreDefDataObject pojo = null;

  // A missing id gives a null result instead of an exception; getCredentialStoreProviderDBRowById
  // below throws in that case.
  CredentialStoreDefDBRow row = CredentialStoreDefDBRow.getTableDef( )
    .selectByPrimaryKey( getTransaction( ), pId );

  if( row != null )
  {
    pojo = toCredentialStoreDefDataObject( row );
  }

  LOG.logFinerExiting( methodName, pojo );

  return pojo;
}

/**The method gets the credential store provider row object by id from database
 *
 * @param pCredentialStoreDefId consists of credential store provider id
 * @return the CredentialStoreDefDBRow object
 * @throws SQLException
 * @throws FlexDeployRowNotFoundException
 */
public CredentialStoreDefDBRow getCredentialStoreProviderDBRowById(
  Long pCredentialStoreDefId )
  throws SQLException
{
  String methodName = "getCredentialStoreProviderDBRowById";
  LOG.logFinerEntering( methodName, pCredentialStoreDefId );

  CredentialStoreDefDBRow row = CredentialStoreDefDBRow.getTableDef( )
    .selectByPrimaryKey( getTransaction( ), pCredentialStoreDefId );

  // Callers that need the row itself get FlexDeployRowNotFoundException for an unknown id, never a
  // null.
  if( row == null )
  {
    throw new FlexDeployRowNotFoundException(
      pCredentialStoreDefId,
      "CredentialStoreProvider" );
  }

  LOG.logFinerExiting( methodName );

  return row;
}

/**Method will find Credential Store Providers using the provided inputs
 *
 * @param pQueryCriteria
 * @param pOrderByCriteria
 * @param pPageInput
 * @return the paginated response of CredentialStoreDefDataObject
 * @throws SQLException
 */
public PaginatedResponse<CredentialStoreDefDataObject> getCredentialStoreProvidersByQueryAndOrderCriteria( FlexDBQueryCriteria pQueryCriteria,
  FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput )
  throws SQLException
{
  String methodName = "getCredentialStoreProvidersByQueryAndOrderCriteria";
  LOG.logFinerEntering( methodName, pQueryCriteria, pOrderByCriteria, pPageInput );


  // The caller's criteria, ordering and page input go straight to selectAll2; only the rows on the
  // requested page come back.
  PaginatedResponse<CredentialStoreDefDBRow> rows = CredentialStoreDefTableDef.singleton( ).selectAll2( getTransaction( ), pQueryCriteria, pOrderByCriteria, pPageInput );
  // The child tables are read only for the rows on this page before each row is converted.
  List<CredentialStoreDefDataObject> pojoList = retrieveChildRowsDataForCredentialStoreProviderObjects( rows.getItems( ) );
  
  // The response is built from the row response and then given the converted objects in place of
  // the rows.
  PaginatedResponse<CredentialStoreDefDataObject> result = new PaginatedResponse<>( rows );
  result.setItems( pojoList );

  LOG.logFinerExiting( methodName, result );

  return result;
}

/**The method gets the list of credential store providers for the given list of ids
 *
 * @param pKeys the list of credential store provider ids
 * @return list of CredentialStoreDefDataObject
 * @throws SQLException
 */
public List<CredentialStoreDefDataObject> getCredentialStoreProvidersIN( List<Long> pKeys )
throws SQLException
{
  String methodName = "getCredentialStoreProvidersIN";
  LOG.logFinerEntering( methodName, pKeys );

  FlexDBQueryCriteria criteria =
    CredentialStoreDefDBRow.getTableDef( ).createQueryCriteria( );

  // Ids with no matching row are simply absent from the result, and since no order-by criteria is
  // passed, the list is not arranged to follow pKeys.
  criteria.andIN( CredentialStoreDefDBRow.CREDENTIALSTOREDEFID_INDEX, pKeys );

  List<CredentialStoreDefDBRow> rows = CredentialStoreDefDBRow.getTableDef( )
    .selectAll( getTransaction( ), criteria );
  List<CredentialStoreDefDataObject> pojoList = retrieveChildRowsDataForCredentialStoreProviderObjects( rows );

  LOG.logFinerExiting( methodName, pojoList );

  return pojoList;
}

/**This method searches the credential provider
 *
 * @param pPojo credential provider pojo request attributes for seacrh
 * @param pFlexPageInput page input details
 *
 * @return paginated response of CredentialStoreDefDataObject
 */
public PaginatedResponse<CredentialStoreDefDataObject> searchCredentialStoreProviders(
  CredentialStoreDefDataObject pPojo, FlexPageInput pFlexPageInput )
  throws SQLException
{
  String methodName = "searchCredentialStoreProviders";
  LOG.logFinerEntering( methodName, pPojo, pFlexPageInput );

  FlexDBQueryCriteria criteria =
    CredentialStoreDefDBRow.getTableDef( ).createQueryCriteria( );

  // Each filter below is added only when its field is set, and all of them are combined with AND;
  // an object with every field empty matches every provider.
  if( pPojo.getCredentialStoreDefId( ) != null )
  {
    criteria.andEqual( CredentialStoreDefDBRow.CREDENTIALSTOREDEFID_INDEX,
      pPojo.getCredentialStoreDefId( ) );
  }

  if( FlexCommonUtils.isNotEmpty( pPojo.getCredentialStoreDefName( ) ) )
  {
    // Name, description and implementation class use a case-insensitive like match, while the id
    // and the two flags need an exact match.
    criteria.andLikeIgnoreCase( CredentialStoreDefDBRow.CREDENTIALSTOREDEFNAME_INDEX,
      pPojo.getCredentialStoreDefName( ) );
  }

  if( FlexCommonUtils.isNotEmpty( pPojo.getDescription( ) ) )
  {
    criteria.andLikeIgnoreCase( CredentialStoreDefDBRow.DESCRIPTION_INDEX,
      pPojo.getDescription( ) );
  }

  if( FlexCommonUtils.isNotEmpty( pPojo.getImplementationClass( ) ) )
  {
    criteria.andLikeIgnoreCase( CredentialStoreDefDBRow.IMPLEMENTATIONCLASS_INDEX,
      pPojo.getImplementationClass( ) );
  }

  if( pPojo.getIsActive( ) != null )
  {
    // The Boolean flags are stored as yes/no strings, so they are converted with
    // booleanToYesNoString before comparing; for example, isActive true with every other field
    // empty gives a single equality filter on the active column.
    criteria.andEqual( CredentialStoreDefDBRow.ISACTIVE_INDEX,
      FlexDeployCommonUtils.booleanToYesNoString( pPojo.getIsActive( ) ) );

  }

  if( pPojo.getIsCustom( ) != null )
  {
    criteria.andEqual( CredentialStoreDefDBRow.ISCUSTOM_INDEX,
      FlexDeployCommonUtils.booleanToYesNoString( pPojo.getIsCustom( ) ) );
  }

  FlexDBOrderByCriteria orderBy = CredentialStoreDefDBRow.getTableDef( ).createOrderByCriteria( );
  // A fixed ascending order on the primary key keeps page boundaries stable between calls.
  orderBy.ascending( CredentialStoreDefDBRow.CREDENTIALSTOREDEFID_INDEX );

  PaginatedResponse<CredentialStoreDefDBRow> response = CredentialStoreDefDBRow.getTableDef( )
    .selectAll2( getTransaction( ), criteria, orderBy, pFlexPageInput );

  List<CredentialStoreDefDataObject> pojoList = retrieveChildRowsDataForCredentialStoreProviderObjects( response.getItems( ) );
  PaginatedResponse<CredentialStoreDefDataObject> result = new PaginatedResponse<>( response );
  result.setItems( pojoList );
 

  LOG.logFinerExiting( methodName, result );

  return result;
}

/**The method updates the credential store provider
 *
 * @param pPojo the CSP pojo
 * @return updated CSP pojo
 * @throws SQLException
 */
public CredentialStoreDefDataObject updateCredentialStoreProvider(
  CredentialStoreDefDataObject pPojo )
  throws SQLException
{
  String methodName = "updateCredentialStoreProvider";
  LOG.logFinerEntering( methodName, pPojo );

  // Validation runs before the row is locked, so a bad child id fails without taking the lock.
  validate( pPojo );

  // The row is selected for update, which holds it within the transaction while the parent and its
  // children change.
  CredentialStoreDefDBRow row =
    CredentialStoreDefDBRow.getTableDef( ).selectByPrimaryKeyForUpdate( getTransaction( ),
      pPojo.getCredentialStoreDefId( ) );

  // fromDataObject copies the whole object onto the row, and the two manage calls below use
  // pIsPatch false, so the given child lists stand in full for the stored ones.
  row.fromDataObject( pPojo );
  boolean apiUpdated = row.manageCredentialStoreApiTextDBRows( getTransaction( ),
    pPojo.getCredentialStoreApiTextValue( ) );

  boolean propsUpdated = manageCredentialStorePropDefs( row, pPojo, false );
  boolean inputsUpdated = manageCredentialStoreInputDefs( row, pPojo, false );

  // row.update receives true when the API text or either child collection changed, alongside
  // whatever fromDataObject set on the parent row.
  row.update( getTransaction( ), apiUpdated || propsUpdated || inputsUpdated );

  CredentialStoreDefDataObject pojo = toCredentialStoreDefDataObject( row );
  LOG.logFinerExiting( methodName, pojo );

  return pojo;
}

/**The method patch the credential store provider with partial updates
 * on attributes from CredentialStoreDefDataObject
 *
 * @param pPojo the CSP pojo
 * @return updated CSP pojo
 * @throws SQLException
 */
public CredentialStoreDefDataObject patchCredentialStoreProvider(
  CredentialStoreDefDataObject pPojo )
  throws SQLException
{
  String methodName = "patchCredentialStoreProvider";
  LOG.logFinerEntering( methodName, pPojo );

  validate( pPojo );

  CredentialStoreDefDBRow row =
    CredentialStoreDefDBRow.getTableDef( ).selectByPrimaryKeyForUpdate( getTransaction( ),
      pPojo.getCredentialStoreDefId( ) );

  // fromDataObjectPatch applies partial changes from the object; the null checks below likewise
  // leave each child collection untouched when its field is null.
  row.fromDataObjectPatch( pPojo );

  boolean apiUpdated = false;
  boolean propsUpdated = false;
  boolean inputsUpdated = false;

  // For example, a patch that sets only the description touches no child rows, all three flags
  // stay false, and only the parent row changes go to row.update.
  if( pPojo.getCredentialStoreApiTextValue( ) != null )
  {
    apiUpdated = row.manageCredentialStoreApiTextDBRows( getTransaction( ),
      pPojo.getCredentialStoreApiTextValue( ) );
  }

  if( pPojo.getCredentialStorePropDefs( ) != null )
  {
    // A non-null list goes through ManageChildRows with pIsPatch true, and its sort numbers are
    // still renumbered from zero in list order.
    propsUpdated = manageCredentialStorePropDefs( row, pPojo, true );
  }

  if( pPojo.getCredentialStoreInputDefs( ) != null )
  {
    inputsUpdated = manageCredentialStoreInputDefs( row, pPojo, true );
  }

  row.update( getTransaction( ), apiUpdated || propsUpdated || inputsUpdated );

  CredentialStoreDefDataObject pojo = toCredentialStoreDefDataObject( row );
  LOG.logFinerExiting( methodName, pojo );

  return pojo;
}

/** The method will delete the CSP row data of CREDENTIAL_STORE_DEF table
 *
 * @param pCredentialStoreDefId consist the CSP id
 * @throws SQLException
 */
public void deleteCredentialStoreProvider( Long pCredentialStoreDefId )
  throws SQLException
{
  String methodName = "deleteCredentialStoreProvider";
  LOG.logFinerEntering( methodName, pCredentialStoreDefId );

  CredentialStoreDefDBRow row =
    CredentialStoreDefDBRow.getTableDef( ).selectByPrimaryKey( getTransaction( ),
      pCredentialStoreDefId );

  // An unknown id is ignored and the method returns normally without throwing.
  if( row != null )
  {
    row.delete( getTransaction( ) );
  }

  LOG.logFinerExiting( methodName );
}

/**
 * Rejects a null object, and any child entry whose id is set but has no row in its child table;
 * entries without an id pass, which lets new children be added. Each child id costs one
 * primary-key select.
 */
private void validate( CredentialStoreDefDataObject pPojo )
  throws SQLException
{
  if( pPojo == null )
  {
    throw new FlexDeployMissingRequiredInputException(
      "CredentialStoreProvider" );
  }

  if( pPojo.getCredentialStorePropDefs( ) != null )
  {
    for( CredentialStorePropDefDataObject credStorePropDefObj : pPojo
      .getCredentialStorePropDefs( ) )
    {
      Long id = credStorePropDefObj.getCredentialStorePropDefId( );
      if( ( id != null ) && CredentialStorePropDefDBRow.getTableDef( )
        .selectByPrimaryKey( getTransaction( ), id ) == null )
      {
        throw new FlexDeployValidationException( "FDML-30051", id );
      }
    }
  }

  if( pPojo.getCredentialStoreInputDefs( ) != null )
  {
    for( CredentialStoreInputDefDataObject credStoreInputDefObj : pPojo
      .getCredentialStoreInputDefs( ) )
    {
      Long id = credStoreInputDefObj.getCredentialStoreInputDefId( );
      if( ( id != null ) && CredentialStoreInputDefDBRow.getTableDef( )
        .selectByPrimaryKey( getTransaction( ), id ) == null )
      {
        throw new FlexDeployValidationException( "FDML-30050", id );
      }
    }
  }
}

/**
 * Builds the data object from the row and fills in the API text and both child lists from the
 * row's getters, sorting each list with its comparator so the result does not depend on database
 * row order.
 */
private CredentialStoreDefDataObject toCredentialStoreDefDataObject( CredentialStoreDefDBRow pCredStoreDefRow )
  throws SQLException 
{
  String methodName = "toCredentialStoreDefDataObject";
  LOG.logFinerEntering( methodName, pCredStoreDefRow );

  CredentialStoreDefDataObject pojo = pCredStoreDefRow.toDataObject( );
  pojo.setCredentialStoreApiTextValue( pCredStoreDefRow.getCredentialStoreApiText( ) );

  List<CredentialStoreInputDefDataObject> credStoreInputDefObjects = new ArrayList<CredentialStoreInputDefDataObject>( );

  for( CredentialStoreInputDefDBRow credStoreInputDefRow :
    pCredStoreDefRow.getCredentialStoreInputDefDBRows( ) )
  {
    credStoreInputDefObjects.add( credStoreInputDefRow.toDataObject( ) );
  }

  Collections.sort( credStoreInputDefObjects, new CredentialStoreInputDefComparator( ) );
  pojo.setCredentialStoreInputDefs( credStoreInputDefObjects );

  List<CredentialStorePropDefDataObject> credStorePropDefObjects = new ArrayList<CredentialStorePropDefDataObject>( );

  for( CredentialStorePropDefDBRow credStorePropDefRow :
    pCredStoreDefRow.getCredentialStorePropDefDBRows( ) )
  {
    credStorePropDefObjects.add( credStorePropDefRow.toDataObject( ) );
  }

  Collections.sort( credStorePropDefObjects, new CredentialStorePropDefComparator( ) );
  pojo.setCredentialStorePropDefs( credStorePropDefObjects );

  LOG.logFinerExiting( methodName, pojo );

  return pojo;
}
/**
 * Converts a list of provider rows to data objects, first reading each child table once for the
 * whole list so the per-row conversion below works on child rows already read.
 */
private List<CredentialStoreDefDataObject> retrieveChildRowsDataForCredentialStoreProviderObjects( List<CredentialStoreDefDBRow> pRows )
  throws SQLException
 {
   String methodName = "retrieveChildRowsDataForCredentialStoreProviderObjects";
   LOG.logFinerEntering( methodName, pRows );
 
   List<CredentialStoreDefDataObject> pojoList = new ArrayList<>( );
 
   // The join definitions are taken from the first row, which needs a non-empty list; an empty
   // list skips the reads and gives an empty result.
   if( pRows != null && FlexCommonUtils.isNotEmpty( pRows ) )
   {
     ReadJoinedDBRows < CredentialStoreDefDBRow, CredentialStoreApiTextDBRow > readStoreApiChildRows =
       new ReadJoinedDBRows< CredentialStoreDefDBRow, CredentialStoreApiTextDBRow > ( getTransaction( ),
         pRows, pRows.get( 0 ).getCredentialStoreApiTextJoinDef( ) );
 
     readStoreApiChildRows.readChildRows( );
 
     ReadJoinedDBRows < CredentialStoreDefDBRow, CredentialStoreInputDefDBRow > readStoreInputChildRows =
         new ReadJoinedDBRows< CredentialStoreDefDBRow, CredentialStoreInputDefDBRow > ( getTransaction( ),
           pRows, pRows.get( 0 ).getCredentialStoreInputDefJoinDef( ) );
 
     readStoreInputChildRows.readChildRows( );
 
     ReadJoinedDBRows < CredentialStoreDefDBRow, CredentialStorePropDefDBRow > readStorePropChildRows =
         new ReadJoinedDBRows< CredentialStoreDefDBRow, CredentialStorePropDefDBRow > ( getTransaction( ),
           pRows, pRows.get( 0 ).getCredentialStorePropDefJoinDef( ) );
 
     readStorePropChildRows.readChildRows( );
   }

   // Rows are converted in their incoming order, so the result keeps the order of the query or
   // page it came from.
   for( CredentialStoreDefDBRow row : pRows )
   {
     CredentialStoreDefDataObject credStoreDefObject = toCredentialStoreDefDataObject( row );
     pojoList.add( credStoreDefObject );
   }
   LOG.logFinerExiting( methodName, pojoList );
 
   return pojoList;
 }

  /**
   * Merges provider rows from the CSV by name: an existing provider is updated, an unknown name
   * gets a new row with that name, and either way the custom flag, active flag, implementation
   * class and description are taken from the CSV. Child input and property rows are not changed
   * here.
   */
  public void uploadCredentialStoreDefinitions( CSVFile pCSVFile )
    throws SQLException
  {
    String methodName = "uploadCredentialStoreDefinitions";
    LOG.logFinerEntering( methodName, pCSVFile );

    for( CSVRow csvRow : pCSVFile.getRows( ) )
    {
      String providerName = csvRow.getString( "CREDENTIAL_STORE_DEF_NAME" );
      CredentialStoreDefDBRow row = getCredentialStoreDefRowByName( providerName );
      if( row != null )
      {
        LOG.logInfo( methodName, "Update CredentialStoreDef Row {0}", row.getCredentialStoreDefName( ) );
      }
      else
      {
        row = CredentialStoreDefDBRow.getTableDef( ).createNewRow( getTransaction( ) );
        row.setCredentialStoreDefName( providerName );
        LOG.logInfo( methodName, "Created new CredentialStoreDef Row {0}", row.getCredentialStoreDefName( ) );
      }
      row.setIsCustom( csvRow.getString( "IS_CUSTOM" ) );
      row.setIsActive( csvRow.getString( "IS_ACTIVE" ) );
      row.setImplementationClass( csvRow.getString( "IMPLEMENTATION_CLASS" ) );
      row.setDescription( csvRow.getString( "DESCRIPTION" ) );

      // insertOrUpdate handles both the found row and the newly created one, so one call covers
      // either branch.
      row.insertOrUpdate( getTransaction( ) );
    }

    LOG.logFinerExiting( methodName );
  }

  /**
   * Looks up a provider by exact name through selectOne and returns null when none matches; the
   * upload methods use this as the name-to-row link.
   */
  public CredentialStoreDefDBRow getCredentialStoreDefRowByName( String pProviderName )
    throws SQLException
  {
    String methodName = "getCredentialStoreDefRowByName";
    LOG.logFinerEntering( methodName, pProviderName );

    FlexDBQueryCriteria criteria =
            CredentialStoreDefDBRow.getTableDef( ).createQueryCriteria( );

    criteria.andEqual( CredentialStoreDefDBRow.CREDENTIALSTOREDEFNAME_INDEX, pProviderName );

    CredentialStoreDefDBRow row =
      CredentialStoreDefDBRow.getTableDef( ).selectOne( getTransaction( ), criteria );

    LOG.logFinerExiting( methodName, row );

    return row;
  }

  public void uploadCredentialStoreInputs( CSVFile pCSVFile )
    throws SQLException
  {
    String methodName = "uploadCredentialStoreInputs";
    LOG.logFinerEntering( methodName, pCSVFile );

    // group the CSV rows by provider name, keyed by input name
    Map< String, HashMap< String, CSVRow >> map = new HashMap<>( );
    // Builds a map from provider name to a map from input name to CSV row; a later row with the
    // same provider and input name replaces the earlier one. For example, rows (A,x), (A,y) and
    // (B,x) give {A: {x, y}, B: {x}}.
    for( CSVRow csvRow : pCSVFile.getRows( ) )
    {
      String credStoreDefName = csvRow.getString( "CREDENTIAL_STORE_DEF_NAME" );
      String csvInputName = csvRow.getString( "INPUT_NAME" );
      HashMap< String, CSVRow > csvRowMap = map.get( credStoreDefName );

      if( csvRowMap == null )
      {
        csvRowMap = new HashMap<>( );
      }
      csvRowMap.put( csvInputName, csvRow );
      // The put is needed for a newly created inner map; for an existing one it stores the same
      // map again.
      map.put( credStoreDefName, csvRowMap );
    }

    // Each provider is reconciled once with all its inputs; HashMap iteration order is not
    // specified, so providers are handled in no fixed order.
    for( Map.Entry< String, HashMap< String, CSVRow >> entry : map.entrySet( ) )
    {
      String credStoreDefName = entry.getKey( );
      HashMap< String, CSVRow > allInputs = entry.getValue( );
      createOrupdateCredentialStoreInputs( credStoreDefName, allInputs );
    }

    LOG.logFinerExiting( methodName );
  }

  /**
   * Reconciles the input rows of one provider against its CSV rows, deactivating, updating or
   * inserting as needed; existing input rows are never deleted.
   */
  private void createOrupdateCredentialStoreInputs( String pCredStoreDefName,
    HashMap< String, CSVRow > pAllInputs )
    throws SQLException
  {
    String methodName = "createOrupdateCredentialStoreInputs";
    LOG.logFinerEntering( methodName, pCredStoreDefName, pAllInputs );

    // The provider is looked up by name and its id is read directly, so the provider row must
    // already exist, for example from uploadCredentialStoreDefinitions.
    CredentialStoreDefDBRow credStoreDefRow =
      getCredentialStoreDefRowByName( pCredStoreDefName );
    Long credStoreDefId = credStoreDefRow.getCredentialStoreDefId( );
    List< CredentialStoreInputDefDBRow > currentInputRows =
      credStoreDefRow.getCredentialStoreInputDefDBRows( );

    // existing inputs missing from the CSV are deactivated, the rest are updated
    for( CredentialStoreInputDefDBRow dbRow : currentInputRows )
    {
      // Removing the matched entry leaves only unmatched CSV rows in the map for the insert loop.
      // For example, with stored inputs x and y and CSV inputs y and z, x is set inactive, y is
      // refreshed from the CSV and z is inserted.
      CSVRow csvRow = pAllInputs.remove( dbRow.getInputName( ) );
      if( csvRow == null )
      {
        dbRow.setIsActive( "N" );
      }
      else
      {
        dbRow.fromCSV( csvRow );
      }
      // Every stored input is written back, whether it was refreshed or only deactivated.
      dbRow.update( getTransaction( ) );
    }

    // remaining CSV rows are new inputs
    for( Map.Entry< String, CSVRow > inputs : pAllInputs.entrySet( ) )
    {
      CSVRow csvRow = inputs.getValue( );

      CredentialStoreInputDefDBRow newRow =
        CredentialStoreInputDefDBRow.getTableDef( ).createNewRow( getTransaction( ) );
      // The parent id is set on the new row before fromCSV fills the rest of its columns from the
      // CSV row.
      newRow.setCredentialStoreDefId( credStoreDefId );
      newRow.fromCSV( csvRow );
      newRow.insert( getTransaction( ) );
    }

    LOG.logFinerExiting( methodName );
  }

  /**
   * Same grouping as uploadCredentialStoreInputs, keyed by provider name and then property name; a
   * duplicate property name for the same provider keeps the last CSV row.
   */
  public void uploadCredentialStoreProperties( CSVFile pCSVFile )
    throws SQLException
  {
    String methodName = "uploadCredentialStoreProperties";
    LOG.logFinerEntering( methodName, pCSVFile );

    // group the CSV rows by provider name, keyed by property name
    Map< String, HashMap< String, CSVRow >> map = new HashMap<>( );
    for( CSVRow csvRow : pCSVFile.getRows( ) )
    {
      String credStoreDefName = csvRow.getString( "CREDENTIAL_STORE_DEF_NAME" );
      String csvPropertyName = csvRow.getString( "PROPERTY_NAME" );
      HashMap< String, CSVRow > csvRowMap = map.get( credStoreDefName );

      if( csvRowMap == null )
      {
        csvRowMap = new HashMap<>( );
      }
      csvRowMap.put( csvPropertyName, csvRow );
      map.put( credStoreDefName, csvRowMap );
    }

    for( Map.Entry< String, HashMap< String, CSVRow >> entry : map.entrySet( ) )
    {
      String credStoreDefName = entry.getKey( );
      HashMap< String, CSVRow > allProperties = entry.getValue( );
      createOrUpdateCredentialStoreProperties( credStoreDefName, allProperties );
    }

    LOG.logFinerExiting( methodName );
  }

  /**
   * Reconciles one provider's property rows with the CSV: stored properties not in the CSV are set
   * inactive, matched ones are refreshed from their CSV row, and the rest are inserted. For
   * example, stored p and q with CSV q and r leave p inactive, update q and add r.
   */
  private void createOrUpdateCredentialStoreProperties( String pCredStoreDefName,
    HashMap< String, CSVRow > pAllProperties )
    throws SQLException
  {
    String methodName = "createOrUpdateCredentialStoreProperties";
    LOG.logFinerEntering( methodName, pCredStoreDefName, pAllProperties );

    // The provider id is read directly from the name lookup, so the provider has to exist before
    // its properties are uploaded.
    CredentialStoreDefDBRow credStoreDefRow =
      getCredentialStoreDefRowByName( pCredStoreDefName );
    Long credStoreDefId = credStoreDefRow.getCredentialStoreDefId( );
    List< CredentialStorePropDefDBRow > propertyDefRows =
      credStoreDefRow.getCredentialStorePropDefDBRows( );

    // existing properties missing from the CSV are deactivated, the rest are updated
    for( CredentialStorePropDefDBRow dbRow : propertyDefRows )
    {
      // Matched entries are removed so that only new property names remain for the insert loop
      // below.
      CSVRow csvRow = pAllProperties.remove( dbRow.getPropertyName( ) );
      if( csvRow == null )
      {
        dbRow.setIsActive( "N" );
      }
      else
      {
        dbRow.fromCSV( csvRow );
      }
      dbRow.update( getTransaction( ) );
    }

    // remaining CSV rows are new properties
    for( Map.Entry< String, CSVRow > property : pAllProperties.entrySet( ) )
    {
      CSVRow csvRow = property.getValue( );

      CredentialStorePropDefDBRow newRow =
        CredentialStorePropDefDBRow.getTableDef( ).createNewRow( getTransaction( ) );
      // Each new property row is tied to the provider's id before fromCSV copies its CSV columns.
      newRow.setCredentialStoreDefId( credStoreDefId );
      newRow.fromCSV( csvRow );
      newRow.insert( getTransaction( ) );
    }

    LOG.logFinerExiting( methodName );
  }
}
