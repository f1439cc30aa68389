package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.AccountTypeEnum;
import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.entities.AccountProviderDBRow;
import jaltenix.fd.model2.jdbc.entities.CmsDBRow;
import jaltenix.fd.model2.jdbc.entities.IssuetrackingsystemDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.TestingToolDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Reads the data from a CSV File and creates the Property Set and its
 * associated Property Keys in FlexDeploy based on the data
 *
 */
public class UploadIntegrationPropertySetDBAccess extends AbstractDBAccess
{
  private static final String               CLZ_NAM = UploadIntegrationPropertySetDBAccess.class.getName();
  private static final FlexLogger           LOG     = FlexLogger.getLogger( CLZ_NAM );

  public UploadIntegrationPropertySetDBAccess( FlexDeployAPITransaction pFlexDeployAPITransaction )
  {
    super( pFlexDeployAPITransaction );
  }

  /**
   * Uploads the property key definitions of each CSV row and groups them into their property sets.
   *
   * @param pCSVFile
   * @throws SQLException
   */
  public void uploadPropertySetData( CSVFile pCSVFile ) throws SQLException
  {
    String methodName = "uploadPropertySetData";
    LOG.logFinestEntering( methodName, pCSVFile );

    // build a map of DB rows that need to be updated/inserted for each property set
    Map<String, List<PropertyKeyDefinitionDBRow>>  propertySetvsDefs      = new HashMap<>();
    Map<String, String>                            propertySetVsOwnerType = new HashMap<>();
    Map<String, Long>                              propertySetVsOwnerId   = new HashMap<>();

    int counter = 0;
    // Rows are processed in file order, and that order fixes each key definition's sort number, so
    // reordering the CSV changes the display order of keys.
    for( CSVRow csvRow : pCSVFile.getRows() )
    {
      LOG.logInfo( methodName, "Processing row {0}", csvRow );

      // first make sure we have the property set and its owner
      Long ownerId = determinePropertySetOwnerId( csvRow );

      // Rows that resolve to the same set name share one list, so a set gets keys from every row
      // naming it, wherever those rows sit in the file.
      String propertySetName = determinePropertySetName( csvRow, ownerId );
      List<PropertyKeyDefinitionDBRow> defsForPropertySet = propertySetvsDefs.get( propertySetName );
      if( defsForPropertySet == null )
      {
        defsForPropertySet = new ArrayList<>();
        propertySetvsDefs.put( propertySetName, defsForPropertySet );
        // Owner type and id are recorded from the first row seen for a set; later rows for the
        // same set do not overwrite them.
        String ownerType = csvRow.getString( "OWNER_TYPE" );

        propertySetVsOwnerType.put( propertySetName, ownerType );
        propertySetVsOwnerId.put( propertySetName, ownerId );
      }// end defs array defined for property set


      // now update/insert the definition for this row
      PropertyKeyDefinitionDBRow keyDefRow = uploadPropertyKeyDefinition( csvRow, counter );
      defsForPropertySet.add( keyDefRow );

      // The counter counts every row in the file rather than the rows within one set, so sort
      // numbers keep rising across sets: the third row overall gets 20 whatever set it belongs to.
      counter++;
    }// end for each key collected

    // now process all the data for each property set collected
    for( Map.Entry<String, List<PropertyKeyDefinitionDBRow>> entry : propertySetvsDefs.entrySet() )
    {
      String propertySetName = entry.getKey();
      List<PropertyKeyDefinitionDBRow> defsForPropertySet = entry.getValue();

      createOrUpdatePropertySet( propertySetName, propertySetVsOwnerType.get( propertySetName ),
        propertySetVsOwnerId.get( propertySetName ), defsForPropertySet );
    }

    LOG.logFinestExiting( methodName );
  }

  /**
   * Make sure the property set exists and is mapped to the specified key definitions
   *
   * @param pPropertySetName
   * @param pOwnerType
   * @param pOwnerId
   * @param pKeyDefsForPropertySet
   * @throws SQLException
   */
  private void createOrUpdatePropertySet( String pPropertySetName, String pOwnerType, Long pOwnerId,
                                          List<PropertyKeyDefinitionDBRow> pKeyDefsForPropertySet ) throws SQLException
  {
    String methodName = "createOrUpdatePropertySet";
    LOG.logFinestEntering( methodName, pPropertySetName, pOwnerType, pOwnerId, pKeyDefsForPropertySet );

    // A non-SCM row always yields a non-empty name from determinePropertySetName, so this check
    // only fails for an SCM row whose PROPERTY_SET_NAME is blank.
    if( FlexCommonUtils.isEmpty( pPropertySetName ) )
    {
      throw new FlexDeployAPIException(
        "MESSAGE_SYSTEM_ERROR",
        "Unable to derive Property Set name in createOrUpdatePropertySet" );
    }

    // collect ids
    List<Long> propertyKeyDefIds = new ArrayList<>();
    for( PropertyKeyDefinitionDBRow defRow : pKeyDefsForPropertySet )
    {
      propertyKeyDefIds.add( defRow.getPropertyDefinitionId() );
    }
    LOG.logFine( methodName, "Property key defs {0} for property set {1}", propertyKeyDefIds,
      pPropertySetName );

    // select property set DB row from db
    FlexDBQueryCriteria criteria = PropertySetDBRow.getTableDef().createQueryCriteria();
    // SCM sets are matched by name, because their owner id may be null. Every other set is matched
    // by owner type and owner id.
    if( "SCM".equals( pOwnerType ) )
    {
      criteria.andEqual( PropertySetDBRow.PROPERTYSETNAME_INDEX, pPropertySetName );
    }
    else
    {
      criteria.andEqual( PropertySetDBRow.OWNERTYPE_INDEX, pOwnerType );
      criteria.andEqual( PropertySetDBRow.OWNERID_INDEX, pOwnerId );
    }

    PropertySetDBRow propertySetRow = PropertySetDBRow.getTableDef().selectOne( getTransaction(), criteria );
    if( propertySetRow == null )
    {
      LOG.logInfo( methodName, "Property Set {0} does not exit, create it.", pPropertySetName );
      propertySetRow = PropertySetDBRow.getTableDef().createNewRow( getTransaction() );
    }
    else
    {
      LOG.logInfo( methodName, "Property Set {0} already exists.", pPropertySetName );
    }

    // Name, owner id and owner type are set on both paths, so an existing set found by owner is
    // renamed to the derived name.
    propertySetRow.setPropertySetName( pPropertySetName );
    propertySetRow.setOwnerId( pOwnerId );
    propertySetRow.setOwnerType( pOwnerType );

    propertySetRow.insertOrUpdate( getTransaction() );


    LOG.logInfo( methodName, "Ensure {0} key definition ids for set id {1}", propertyKeyDefIds,
      propertySetRow.getPropertySetId() );
    // now need to make sure mapping is ensured
    propertySetRow.managePropertySetKeyDefMappings( propertyKeyDefIds );


    LOG.logFinestExiting( methodName );
  }

  /**
   * @param pCsvRow
   * @return The id of the owner, or null if this is an SCM Property Set
   * @throws SQLException
   */
  private Long determinePropertySetOwnerId( CSVRow pCsvRow ) throws SQLException
  {
    String methodName = "determinePropertySetOwnerId";
    LOG.logFinerEntering( methodName, pCsvRow );
    Long ownerId = pCsvRow.getLong( "OWNER_ID" );
    if( ownerId == null )
    {
      // attempt to resolve based on owner type, and owner name
      String ownerType = pCsvRow.getString( "OWNER_TYPE" );
      String ownerName = pCsvRow.getString( "OWNER_NAME" );

      // Each lookup dereferences the returned row directly, so an OWNER_NAME that matches nothing
      // ends in a NullPointerException. An owner type not listed here leaves the id null.
      if( "TESTING_TOOL".equals( ownerType ) )
      {
        TestingToolDBAccess toolAccess = new TestingToolDBAccess( getTransaction() );
        TestingToolDBRow row = toolAccess.getTestingToolDBRowByName( ownerName );
        ownerId = row.getTestingToolId();
      }
      else if( isAccountOwnerType( ownerType ) )
      {
        AccountProviderDBAccess accountAccess = new AccountProviderDBAccess( getTransaction() );
        AccountProviderDBRow row = accountAccess.getAccountProviderDBRowByName( ownerName );
        ownerId = row.getAccountProviderId();
      }
      else if( "ITS".equals( ownerType ) )
      {
        IssueTrackingSystemDBAccess accountAccess = new IssueTrackingSystemDBAccess( getTransaction() );
        IssuetrackingsystemDBRow row = accountAccess.getIssueTrackingSystemDBRowByName( ownerName );
        ownerId = row.getIssuetrackingsystemid();
      }
      else if( "CMS".equals( ownerType ) )
      {
        CmsDBAccess cmsAccess = new CmsDBAccess( getTransaction() );
        CmsDBRow row = cmsAccess.getCmsDBRowByName( ownerName );
        ownerId = row.getCmsId();
      }
    }

    LOG.logFinerExiting( methodName, ownerId );
    return ownerId;
  }

  /**
   * SCM property sets take their name from the row, all others are named from owner type and owner id.
   *
   * @param pCsvRow
   * @param pOwnerId
   * @return The property set name
   */
  private String determinePropertySetName( CSVRow pCsvRow, Long pOwnerId )
  {
    String methodName = "determinePropertySetName";
    LOG.logFinerEntering( methodName, pCsvRow, pOwnerId );
    String propertySetName = null;

    String ownerType = pCsvRow.getString( "OWNER_TYPE" );
    if( !"SCM".equals( ownerType ) )
    {
      StringBuffer buffer = new StringBuffer( 120 );
      buffer.append( ownerType );
      buffer.append( "_PS_" );
      buffer.append( pOwnerId );
      propertySetName = buffer.toString();
    }
    else
    {
      propertySetName = pCsvRow.getString( "PROPERTY_SET_NAME" );
    }

    LOG.logFinerExiting( methodName, propertySetName );
    return propertySetName;
  }

  /**
   * @param pOwnerType
   * @return True if this is an owner type that has an account type
   */
  private boolean isAccountOwnerType( String pOwnerType )
  {
    for( AccountTypeEnum account : AccountTypeEnum.values() )
    {
      if( account.name().equals( pOwnerType ) )
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Upload a Single Key Defintion
   *
   * @param pCsvRow
   * @param pCounter
   * @return The PropertyKeyDefinitionDBRow that was modified
   * @throws SQLException
   */
  public PropertyKeyDefinitionDBRow uploadPropertyKeyDefinition( CSVRow pCsvRow, int pCounter )
    throws SQLException
  {
    String methodName = "uploadPropertyKeyDefinition";
    LOG.logFinestEntering( methodName, pCsvRow );

    String propertyKeyName = pCsvRow.getString( "PROPERTY_KEY_NAME" );
    LOG.logFinest( methodName, "Processing for {0}", propertyKeyName );

    FlexDBQueryCriteria query = PropertyKeyDefinitionDBRow.getTableDef().createQueryCriteria();
    query.andEqual( PropertyKeyDefinitionDBRow.PROPERTYKEYNAME_INDEX, propertyKeyName );
    PropertyKeyDefinitionDBRow row = PropertyKeyDefinitionDBRow.getTableDef().selectOne( getTransaction(),
      query );

    if( row == null )
    {
      LOG.logInfo( methodName, "Property key does not exist for {0}, create it.", propertyKeyName );
      row = PropertyKeyDefinitionDBRow.getTableDef().createNewRow( getTransaction() );
      row.setPropertyKeyName( propertyKeyName );
    }
    else
    {
      LOG.logInfo( methodName, "Property key already exists for {0}, update it.", propertyKeyName );
    }

    // Every column is copied from the row, so an empty cell clears any value the existing
    // definition held.
    row.setPropertyScope( pCsvRow.getString( "PROPERTY_SCOPE" ) );
    row.setDescription( pCsvRow.getString( "DESCRIPTION" ) );
    row.setPropertyKeyDatatype( pCsvRow.getString( "PROPERTY_KEY_DATATYPE" ) );
    row.setPropertyKeySubDatatype( pCsvRow.getString( "PROPERTY_KEY_SUB_DATATYPE" ) );
    row.setIsRequired( pCsvRow.getString( "IS_REQUIRED" ) );
    row.setIsEncrypted( pCsvRow.getString( "IS_ENCRYPTED" ) );
    row.setIsActive( pCsvRow.getString( "IS_ACTIVE" ) );
    row.setMinValue( pCsvRow.getLong( "MIN_VALUE" ) );
    row.setMaxValue( pCsvRow.getLong( "MAX_VALUE" ) );
    row.setListData( pCsvRow.getString( "LIST_DATA" ) );
    row.setDisplayRows( pCsvRow.getInteger( "DISPLAY_ROWS" ) );
    row.setDisplayColumns( pCsvRow.getInteger( "DISPLAY_COLUMNS" ) );
    row.setValidator1( pCsvRow.getString( "VALIDATOR1" ) );
    row.setValidator2( pCsvRow.getString( "VALIDATOR2" ) );
    row.setValidator3( pCsvRow.getString( "VALIDATOR3" ) );
    row.setValidator4( pCsvRow.getString( "VALIDATOR4" ) );
    row.setValidator5( pCsvRow.getString( "VALIDATOR5" ) );
    row.setIsCustom( pCsvRow.getString( "IS_CUSTOM" ) );
    row.setDisplayName( pCsvRow.getString( "DISPLAY_NAME" ) );
    row.setDefaultValue( pCsvRow.getString( "DEFAULT_VALUE" ) );
    row.setIsDefaultExpression( pCsvRow.getString( "IS_DEFAULT_EXPRESSION" ) );
    row.setIsAllowsVariant( pCsvRow.getString( "IS_ALLOWS_VARIANT" ) );
    row.setLength( pCsvRow.getLong( "LENGTH" ) );
    row.setIsMultiselect( pCsvRow.getString( "IS_MULTISELECT" ) );
    // Sort numbers go up in steps of 10, for example 0, 10, 20, which leaves room to slot keys in
    // between later.
    row.setSortNumber( pCounter * 10 ); // use counter for sort number
    row.setHideWhen( pCsvRow.getString( "HIDE_WHEN" ) );
    row.setDisableWhen( pCsvRow.getString( "DISABLE_WHEN" ) );
    row.setValidationRules( pCsvRow.getString( "VALIDATION_RULES" ) );
    row.setGroupKey( pCsvRow.getString( "GROUP_KEY" ) );

    row.insertOrUpdate( getTransaction() );

    LOG.logFinestExiting( methodName, row );
    return row;
  }

}
