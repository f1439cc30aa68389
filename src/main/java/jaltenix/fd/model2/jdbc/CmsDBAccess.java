/*
 * Reads and writes change management system records and their child rows (API text, field
 * metadata, config-to-metadata mappings and a property set), all through the caller's transaction.
 * It also resolves a runtime ChangeManagementSystem implementation for an integration instance.
 * Create and save insert an empty config row first, store its id on the CMS row, insert the CMS
 * row, then manage API text, field metadata and the config mappings in that order. Every read ends
 * in toCmsDataObject, which adds API text, the property set and sorted field metadata to the base
 * columns. Instance lookups run CMSInstancesQuery, then check InstanceCache and load instance
 * properties before asking the factory for the implementation.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.integration.cms.ChangeManagementSystem2Factory;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.CMSInstancePojo;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.CmsApiTextDBRow;
import jaltenix.fd.model2.jdbc.entities.CmsConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.CmsDBRow;
import jaltenix.fd.model2.jdbc.entities.CmsFieldMetadataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.CmsTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.instance.CMSInstancesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.instance.CMSInstancesQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CmsDataObject;
import jaltenix.fd.model2.pojo.CmsFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Common DB access methods for the CMS table
 */
public class CmsDBAccess extends AbstractDBAccess
{
  private static final String CLZ_NAM = CmsDBAccess.class.getName();

  private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

  /**
   * The transaction is held by the base class; every method here reaches the database through
   * getTransaction(), so all reads and writes made by one instance share that transaction.
   */
  public CmsDBAccess( FlexDeployAPITransaction pFlexDeployAPITransaction )
  {
    super( pFlexDeployAPITransaction );
  } // constructor

  /**
   * Rejects only a null data object, by throwing the missing-required-input exception; no
   * individual field is checked here.
   */
  private void validate( CmsDataObject pPojo ) throws SQLException
  {
    if ( pPojo == null )
    {
      throw new FlexDeployMissingRequiredInputException( "ChangeManagementSystem" );
    } // if ( pPojo == null )
  } // validate

  /**
   * Builds a name-to-id map over every CMS row, since the criteria gets no conditions. If two rows
   * share a name, the one read later overwrites the earlier entry. An empty table yields an empty
   * map, never null.
   */
  public Map<String, Long> getCmsNameIds() throws SQLException
  {
    Map<String, Long> map = new HashMap<>();

    FlexDBQueryCriteria criteria = CmsDBRow.getTableDef().createQueryCriteria();

    @SuppressWarnings("unchecked")
    FlexSelectPartialStatement<CmsDBRow> partialSelect = new FlexSelectPartialStatement<>( getTransaction(),
        CmsDBRow.getTableDef(),
        - 1 );
    partialSelect.setQueryCriteria( criteria );

    // Only the id and name columns are requested, and the map is built from just those two values.
    partialSelect.select( CmsDBRow.CMSID_NAME );
    partialSelect.select( CmsDBRow.NAME_NAME );

    partialSelect.execute();

    List<CmsDBRow> rows = partialSelect.getRows();
    // Guards against both a null and an empty result, so the method falls through to return the
    // empty map.
    if ( rows != null && 0 < rows.size() )
    {
      for ( CmsDBRow row : rows )
      {
        map.put( row.getName(),
            row.getCmsId() );
      } // for( CmsDBRow row : rows )
    } // if ( rows != null && 0 < rows.size() )
    return map;
  } // getCmsNameIds

  /**
   * Primary-key lookup that returns null when no row matches. A found row goes through the full
   * conversion, so API text, property set and field metadata are all filled in.
   */
  public CmsDataObject getCmsById( Long pId ) throws SQLException
  {
    final String methodName = "getCmsById";

    LOG.logFinerEntering( "getCmsById",
        new Object[]
        { pId } );

    CmsDataObject pojo = null;

    CmsDBRow row = CmsDBRow.getTableDef().selectByPrimaryKey( getTransaction(),
        pId );

    if ( row != null )
    {
      pojo = toCmsDataObject( row );
    } // if ( row != null )

    LOG.logFinerExiting( "getCmsById",
        pojo );

    return pojo;
  } // getCmsById

  /**
   * Returns whether the child-row helper reported a change. The caller's field metadata objects
   * are mutated, because their sequence numbers are rewritten before they are handed over.
   */
  private boolean manageCmsFieldMetadata( CmsDBRow pCmsDBRow,
      CmsDataObject pInputCmsDO,
      boolean pIsPatch ) throws SQLException
  {
    boolean isUpdated = false;

    List<CmsFieldMetadataDataObject> fieldMetadatas = new ArrayList<>();
    // Sequence numbers restart at 0 and follow the input list order, so a list [A, B, C] becomes
    // A=0, B=1, C=2. CmsFieldMetadataComparator later relies on these numbers to restore that
    // order on read.
    int seqNum = 0;
    // A null input list leaves fieldMetadatas empty, and that empty list is still passed to the
    // helper below.
    if ( pInputCmsDO.getCmsFieldMetadatas() != null )
    {
      for ( CmsFieldMetadataDataObject fieldMetadata : pInputCmsDO.getCmsFieldMetadatas() )
      {
        fieldMetadata.setSequenceNumber( seqNum++ );
        fieldMetadatas.add( fieldMetadata );
      } // for ( CmsFieldMetadataDataObject fieldMetadata :
      // pInputCmsDO.getCmsFieldMetadatas() )
    } // if ( pInputCmsDO.getCmsFieldMetadatas() != null )

    // The helper matches incoming children to existing ones by the field metadata id attribute,
    // with that check marked as not required. pIsPatch is passed through unchanged, so full
    // updates and patches differ only in this flag.
    ManageChildRows<CmsDataObject, CmsFieldMetadataDataObject, CmsDBRow, CmsFieldMetadataDBRow> util = new ManageChildRows<>(
        pCmsDBRow.getCmsFieldMetadataJoinDef() );
    util.setParentRow( pCmsDBRow );
    util.setChildExistCheckAttributeIndex( CmsFieldMetadataDBRow.CMSFIELDMETADATAID_INDEX );
    util.setChildExistCheckAttributeName( CmsFieldMetadataDBRow.CMSFIELDMETADATAID_NAME );
    util.setChildExistCheckAttributeRequired( false );
    util.manageChildRows( getTransaction(),
        fieldMetadatas,
        pIsPatch );

    if ( util.isUpdated() )
    {
      isUpdated = true;
    } // if ( util.isUpdated() )
    return isUpdated;
  } // manageCmsFieldMetadata

  public CmsDataObject createCms( CmsDataObject pPojo ) throws SQLException
  {
    final String methodName = "createCms";

    LOG.logFinerEntering( "createCms",
        new Object[]
        { pPojo } );

    validate( pPojo );
    // The new row takes every column from the data object before the config id is set on it.
    CmsDBRow row = CmsDBRow.getTableDef().createNewRow( getTransaction() );
    row.fromDataObject( pPojo );

    // The config row is inserted first so that its generated id exists and can be written onto the
    // CMS row before that row is inserted.
    CmsConfigDBRow cmsConfigRow = CmsConfigDBRow.getTableDef().createNewRow( getTransaction() );
    cmsConfigRow.insert( getTransaction() );
    row.setCmsConfigId( cmsConfigRow.getCmsConfigId() );

    // The parent row is inserted before its API text and field metadata children are managed, so
    // they are handled against a row that already exists.
    row.insert( getTransaction() );

    row.manageCmsApiTextDBRows( getTransaction(),
        pPojo.getCmsApiText() );

    manageCmsFieldMetadata( row,
        pPojo,
        false );

    // This must run after manageCmsFieldMetadata, because it reads the field metadata rows now
    // held by the CMS row; newly created metadata ids are then included in the config mappings.
    manageCmsConfigFieldMetadataRows( cmsConfigRow,
        row.getCmsFieldMetadataDBRows() );

    CmsDataObject pojo = toCmsDataObject( row );

    LOG.logFinerExiting( "createCms",
        pojo );

    return pojo;
  } // createCms

  /**
   * Collects the id of each field metadata row, in row order, and passes the full list to the
   * config row, which manages its mapping rows from it.
   */
  private void manageCmsConfigFieldMetadataRows( CmsConfigDBRow pConfigRow,
      List<CmsFieldMetadataDBRow> pFieldMetadataRows ) throws SQLException
  {
    List<Long> cmsFieldMetadataIds = new ArrayList<>();
    pFieldMetadataRows.stream().forEach( row ->
    {
      cmsFieldMetadataIds.add( row.getCmsFieldMetadataId() );
    } );
    pConfigRow.manageCmsConfigFieldMetadataMappings( cmsFieldMetadataIds );
  } // manageCmsConfigFieldMetadataRows

  /**
   * Locks the CMS row by primary key and applies the full data object, not a patch. It then
   * replaces the API text and field metadata (patch flag false), refreshes the config mappings
   * from a fresh read of the config row, and finally writes the row. No property set is saved
   * here; saveCms is the method that does that.
   */
  public CmsDataObject updateCms( CmsDataObject pPojo ) throws SQLException
  {
    final String methodName = "updateCms";

    LOG.logFinerEntering( "updateCms",
        new Object[]
        { pPojo } );

    validate( pPojo );
    CmsDBRow row = CmsDBRow.getTableDef().selectByPrimaryKeyForUpdate( getTransaction(),
        pPojo.getCmsId() );
    row.fromDataObject( pPojo );

    row.manageCmsApiTextDBRows( getTransaction(),
        pPojo.getCmsApiText() );

    manageCmsFieldMetadata( row,
        pPojo,
        false );

    // The config row is read by the id stored on the CMS row, so the mappings always go to the
    // config that row points at.
    manageCmsConfigFieldMetadataRows( CmsConfigDBRow.getTableDef().selectByPrimaryKey( getTransaction(),
        row.getCmsConfigId() ),
        row.getCmsFieldMetadataDBRows() );

    row.update( getTransaction() );

    CmsDataObject pojo = toCmsDataObject( row );

    LOG.logFinerExiting( "updateCms",
        pojo );

    return pojo;
  } // updateCms

  /**
   * Chooses between insert and update by whether cmsId is null. A null id creates new config and
   * CMS rows just as createCms does; an id such as 42 locks row 42 and overwrites it. Both paths
   * then save the property set against the given key definitions.
   */
  public CmsDataObject saveCms( CmsDataObject pPojo,
      List<PropertyKeyDefinitionDataObject> pPropertyKeyDefs ) throws SQLException
  {
    final String methodName = "saveCms";

    LOG.logFinerEntering( "saveCms",
        new Object[]
        { pPojo } );

    validate( pPojo );

    CmsDBRow row = null;

    // A null id is the only test for "new"; any non-null id is treated as an existing row.
    if ( pPojo.getCmsId() == null )
    {
      row = CmsDBRow.getTableDef().createNewRow( getTransaction() );
      row.fromDataObject( pPojo );

      CmsConfigDBRow cmsConfigRow = CmsConfigDBRow.getTableDef().createNewRow( getTransaction() );
      cmsConfigRow.insert( getTransaction() );
      row.setCmsConfigId( cmsConfigRow.getCmsConfigId() );

      row.insert( getTransaction() );

      row.manageCmsApiTextDBRows( getTransaction(),
          pPojo.getCmsApiText() );

      manageCmsFieldMetadata( row,
          pPojo,
          false );

      manageCmsConfigFieldMetadataRows( cmsConfigRow,
          row.getCmsFieldMetadataDBRows() );
    } // if ( pPojo.getCmsId() == null )
    else
    {
      row = CmsDBRow.getTableDef().selectByPrimaryKeyForUpdate( getTransaction(),
          pPojo.getCmsId() );
      row.fromDataObject( pPojo );

      row.manageCmsApiTextDBRows( getTransaction(),
          pPojo.getCmsApiText() );

      manageCmsFieldMetadata( row,
          pPojo,
          false );

      row.update( getTransaction() );

      manageCmsConfigFieldMetadataRows( CmsConfigDBRow.getTableDef().selectByPrimaryKey( getTransaction(),
          row.getCmsConfigId() ),
          row.getCmsFieldMetadataDBRows() );
    } // else - if ( pPojo.getCmsId() == null )

    // Runs for both branches, using the property set row reached from the saved CMS row.
    new PropertySetDBAccess( getTransaction() ).savePropertySet( row.getPropertySetDBRow(),
        pPropertyKeyDefs );

    CmsDataObject pojo = toCmsDataObject( row );

    LOG.logFinerExiting( "saveCms",
        pojo );

    return pojo;
  } // saveCms

  /**
   * Applies only what the patch carries. fromDataObjectPatch handles the base columns, and each
   * child collection is touched only when the input holds it. A non-null but empty field metadata
   * list still goes through the helper, with the patch flag set to true.
   */
  public CmsDataObject patchCms( CmsDataObject pPojo ) throws SQLException
  {
    final String methodName = "patchCms";

    LOG.logFinerEntering( "patchCms",
        new Object[]
        { pPojo } );

    validate( pPojo );
    CmsDBRow row = CmsDBRow.getTableDef().selectByPrimaryKeyForUpdate( getTransaction(),
        pPojo.getCmsId() );
    row.fromDataObjectPatch( pPojo );

    if ( pPojo.getCmsApiText() != null )
    {
      row.manageCmsApiTextDBRows( getTransaction(),
          pPojo.getCmsApiText() );
    } // if ( pPojo.getCmsApiText() != null )

    // Config mappings are refreshed only when field metadata was supplied, since only then can the
    // set of metadata rows change.
    if ( pPojo.getCmsFieldMetadatas() != null )
    {
      manageCmsFieldMetadata( row,
          pPojo,
          true );

      manageCmsConfigFieldMetadataRows( CmsConfigDBRow.getTableDef().selectByPrimaryKey( getTransaction(),
          row.getCmsConfigId() ),
          row.getCmsFieldMetadataDBRows() );
    } // if ( pPojo.getCmsFieldMetadatas() != null )

    row.update( getTransaction() );

    CmsDataObject pojo = toCmsDataObject( row );

    LOG.logFinerExiting( "patchCms",
        pojo );

    return pojo;
  } // patchCms

  /**
   * A missing id is a silent no-op: no row means no delete and no exception.
   */
  public void deleteCms( Long pId ) throws SQLException
  {
    final String methodName = "deleteCms";

    LOG.logFinerEntering( "deleteCms",
        new Object[]
        { pId } );

    CmsDBRow row = CmsDBRow.getTableDef().selectByPrimaryKey( getTransaction(),
        pId );
    if ( row != null )
    {
      row.delete( getTransaction() );
    } // if ( row != null )

    LOG.logFinerExiting( "deleteCms" );
  } // deleteCms

  /**
   * Reads one page of rows, filters and orders them as the caller asks, and converts the page. The
   * returned response is built from the converted item list alone.
   */
  @SuppressWarnings("unchecked")
  public PaginatedResponse<CmsDataObject> getCmssByQueryAndOrderCriteria( FlexDBQueryCriteria pQueryCriteria,
      FlexDBOrderByCriteria pOrderByCriteria,
      FlexPageInput pPageInput ) throws SQLException
  {
    final String methodName = "getCmssByQueryAndOrderCriteria";

    LOG.logFinerEntering( "getCmssByQueryAndOrderCriteria",
        new Object[]
        { pQueryCriteria,
          pOrderByCriteria,
          pPageInput } );

    PaginatedResponse<CmsDBRow> rows = CmsTableDef.singleton().selectAll2( getTransaction(),
        pQueryCriteria,
        pOrderByCriteria,
        pPageInput );

    // Child rows are read for the page only, not for the whole table.
    List<CmsDataObject> pojoList = retrieveChildRowsDataForCmsObjects( rows.getItems() );

    PaginatedResponse<CmsDataObject> results = new PaginatedResponse<>( pojoList );

    LOG.logFinerExiting( "getCmssByQueryAndOrderCriteria",
        pojoList );

    return results;
  } // getCmssByQueryAndOrderCriteria

  /**
   * Restricts the CMS id to the given keys. No order-by is applied, so results come back in
   * whatever order the database returns them.
   */
  public List<CmsDataObject> getCmssIN( List<Long> pKeys ) throws SQLException
  {
    final String methodName = "getCmssIN";

    LOG.logFinerEntering( "getCmssIN",
        new Object[]
        { pKeys } );

    FlexDBQueryCriteria criteria = CmsDBRow.getTableDef().createQueryCriteria();

    criteria.andIN( CmsDBRow.CMSID_INDEX,
        pKeys );

    List<CmsDBRow> rows = CmsDBRow.getTableDef().selectAll( getTransaction(),
        criteria );

    List<CmsDataObject> pojoList = retrieveChildRowsDataForCmsObjects( rows );

    LOG.logFinerExiting( "getCmssIN",
        pojoList );

    return pojoList;
  } // getCmssIN

  /**
   * Every non-null or non-empty field of the example object adds an AND condition. Strings are
   * compared by equality ignoring case, and booleans are compared as yes/no strings. For example,
   * name "ops" with isActive true gives NAME equal to "ops" ignoring case AND ISACTIVE equal to
   * the yes/no form of true. An example object with no fields set matches every row.
   */
  public PaginatedResponse<CmsDataObject> searchCmss( CmsDataObject pPojo,
      FlexPageInput pPageInput ) throws SQLException
  {
    final String methodName = "searchCmss";

    LOG.logFinerEntering( methodName,
        new Object[]
        { pPojo,
          pPageInput } );

    FlexDBQueryCriteria criteria = CmsDBRow.getTableDef().createQueryCriteria();

    if ( pPojo.getCmsConfigId() != null )
    {
      criteria.andEqual( CmsDBRow.CMSCONFIGID_INDEX,
          pPojo.getCmsConfigId() );
    } // if ( pPojo.getCmsConfigId() != null )

    if ( pPojo.getCmsId() != null )
    {
      criteria.andEqual( CmsDBRow.CMSID_INDEX,
          pPojo.getCmsId() );
    } // if ( pPojo.getCmsId() != null )

    if ( FlexCommonUtils.isNotEmpty( pPojo.getDescription() ) )
    {
      criteria.andEqualIgnoreCase( CmsDBRow.DESCRIPTION_INDEX,
          pPojo.getDescription() );
    } // if ( FlexCommonUtils.isNotEmpty( pPojo.getDescription() ) )

    if ( FlexCommonUtils.isNotEmpty( pPojo.getImplementationClass() ) )
    {
      criteria.andEqualIgnoreCase( CmsDBRow.IMPLEMENTATIONCLASS_INDEX,
          pPojo.getImplementationClass() );
    } // if ( FlexCommonUtils.isNotEmpty( pPojo.getImplementationClass() ) )

    if ( pPojo.getIsActive() != null )
    {
      // The active and custom flags are stored as yes/no strings, so the Boolean must be converted
      // before it is compared.
      criteria.andEqual( CmsDBRow.ISACTIVE_INDEX,
          FlexDeployCommonUtils.booleanToYesNoString( pPojo.getIsActive() ) );
    } // if ( pPojo.getIsActive() != null )

    if ( pPojo.getIsCustom() != null )
    {
      criteria.andEqual( CmsDBRow.ISCUSTOM_INDEX,
          FlexDeployCommonUtils.booleanToYesNoString( pPojo.getIsCustom() ) );
    } // if ( pPojo.getIsCustom() != null )

    if ( FlexCommonUtils.isNotEmpty( pPojo.getName() ) )
    {
      criteria.andEqualIgnoreCase( CmsDBRow.NAME_INDEX,
          pPojo.getName() );
    } // if ( FlexCommonUtils.isNotEmpty( pPojo.getName() ) )

    FlexDBOrderByCriteria orderBy = CmsDBRow.getTableDef().createOrderByCriteria();
    // A fixed ascending order by id keeps page boundaries stable between calls.
    orderBy.ascending( CmsDBRow.CMSID_INDEX );

    PaginatedResponse<CmsDBRow> rows = CmsDBRow.getTableDef().selectAll2( getTransaction(),
        criteria,
        orderBy,
        pPageInput );

    List<CmsDataObject> pojoList = retrieveChildRowsDataForCmsObjects( rows.getItems() );

    PaginatedResponse<CmsDataObject> results = new PaginatedResponse<>( pojoList );

    LOG.logFinerExiting( methodName,
        pojoList );

    return results;
  } // searchCmss

  /**
   * Starts from the base columns, then adds API text from the row, the property set through a
   * fresh PropertySetDBAccess on the same transaction, and field metadata sorted into sequence
   * order.
   */
  private CmsDataObject toCmsDataObject( CmsDBRow pCmsRow ) throws SQLException
  {
    String methodName = "toCmsDataObject";
    LOG.logFinerEntering( methodName,
        new Object[]
        { pCmsRow } );

    CmsDataObject pojo = pCmsRow.toDataObject();

    pojo.setCmsApiText( pCmsRow.getCmsApiText() );

    pojo.setPropertySet( new PropertySetDBAccess( getTransaction() )
        .toPropertySetDataObject( pCmsRow.getPropertySetDBRow() ) );

    pojo.setCmsFieldMetadatas( getCmsMetadataObjects( pCmsRow ) );

    LOG.logFinerExiting( methodName,
        pojo );

    return pojo;
  } // toCmsDataObject

  /**
   * Reads the API text children for every row at once through ReadJoinedDBRows before converting
   * the rows. The join definition is taken from the first row because all rows belong to the same
   * table. Field metadata and the property set are still loaded row by row inside toCmsDataObject.
   */
  private List<CmsDataObject> retrieveChildRowsDataForCmsObjects( List<CmsDBRow> pRows ) throws SQLException
  {
    String methodName = "retrieveChildRowsDataForCmsObjects";
    LOG.logFinerEntering( methodName,
        new Object[]
        { pRows } );

    List<CmsDataObject> pojoList = new ArrayList<>();

    if ( pRows != null && FlexCommonUtils.isNotEmpty( pRows ) )
    {
      @SuppressWarnings("rawtypes")
      ReadJoinedDBRows readChildrenRows =
          new ReadJoinedDBRows<CmsDBRow, CmsApiTextDBRow>( getTransaction(),
              pRows,
              pRows.get( 0 ).getCmsApiTextJoinDef() );
      readChildrenRows.readChildRows();
    } // if ( pRows != null && FlexCommonUtils.isNotEmpty( pRows ) )

    for ( CmsDBRow row : pRows )
    {
      CmsDataObject userObject = toCmsDataObject( row );
      pojoList.add( userObject );
    } // for( CmsDBRow row : pRows )

    LOG.logFinerExiting( methodName,
        pojoList );

    return pojoList;
  } // retrieveChildRowsDataForCmsObjects

  /**
   * Converts each field metadata child row and sorts the result, so callers see the metadata in
   * stored sequence order rather than in read order.
   */
  private List<CmsFieldMetadataDataObject> getCmsMetadataObjects( CmsDBRow pCmsRow ) throws SQLException
  {
    List<CmsFieldMetadataDataObject> fieldMetadataObjects = new ArrayList<>();

    pCmsRow.getCmsFieldMetadataDBRows().stream().forEach( row ->
    {
      fieldMetadataObjects.add( row.toDataObject() );
    } );
    Collections.sort( fieldMetadataObjects,
        new CmsFieldMetadataComparator() );
    return fieldMetadataObjects;
  } // getCmsMetadataObjects

  /**
   * Orders by sequence number ascending. When the numbers tie or either one is null, it falls back
   * to field metadata id ascending; if either argument is null, the two compare as equal. For
   * example, seq 1/id 9 sorts after seq 1/id 4, and seq null/id 3 sorts before seq 0/id 7, because
   * only the ids are compared.
   */
  class CmsFieldMetadataComparator implements Comparator<CmsFieldMetadataDataObject>
  {
    @Override
    public int compare( CmsFieldMetadataDataObject p1,
        CmsFieldMetadataDataObject p2 )
    {
      int result = 0;

      if ( p1 == null || p2 == null )
      {
        return result;
      } // if( p1 == null || p2 == null )
      if ( p1.getSequenceNumber() != null && p2.getSequenceNumber() != null )
      {
        result = Integer.compare( p1.getSequenceNumber(),
            p2.getSequenceNumber() );
      } // if( p1.getSequenceNumber() != null && p2.getSequenceNumber() != null )

      if ( result == 0 )
      {
        result = Long.compare( p1.getCmsFieldMetadataId(),
            p2.getCmsFieldMetadataId() );
      } // if( result == 0 )

      return result;
    } // compare
  } // class CmsFieldMetadataComparator implements Comparator<CmsFieldMetadataDataObject>

  /**
   * Case-insensitive name lookup that returns null when nothing matches. Unlike getCmsById, it
   * uses row.toDataObject directly, so API text, the property set and field metadata are not
   * filled in.
   */
  public CmsDataObject getCmsByName( String pCmsName ) throws SQLException
  {
    final String methodName = "getCmsByName";

    LOG.logFinerEntering( methodName,
        new Object[]
        { pCmsName } );

    CmsDataObject pojo = null;

    CmsDBRow row = getCmsDBRowByName( pCmsName );

    if ( null != row )
    {
      pojo = row.toDataObject();
    } // if ( null != row )

    LOG.logFinerExiting( methodName,
        pojo );

    return pojo;
  } // getCmsByName

  /**
   * Returns the raw row, or null. The name is matched by equality ignoring case.
   */
  public CmsDBRow getCmsDBRowByName( String pCmsName ) throws SQLException
  {
    String methodName = "getCmsDBRowByName";
    LOG.logFinerEntering( methodName );

    FlexDBQueryCriteria criteria = CmsDBRow.getTableDef().createQueryCriteria();
    criteria.andEqualIgnoreCase( CmsDBRow.NAME_INDEX,
        pCmsName );

    CmsDBRow row = CmsDBRow.getTableDef().selectOne( getTransaction(),
        criteria );

    LOG.logFinerExiting( methodName,
        row );

    return row;
  } // getCmsDBRowByName

  /**
   * Builds the implementation only when the instance exists in InstanceCache and is active. It
   * then loads that instance's properties and passes them, together with the CMS id, to the
   * factory. A missing or inactive instance logs a warning and returns null.
   */
  public ChangeManagementSystem getChangeManagementSystem( Long pCmsId,
      Long pInstanceId ) throws SQLException
  {
    String methodName = "getChangeManagementSystem";
    LOG.logFinerEntering( methodName,
        new Object[]
        { pCmsId,
          pInstanceId } );

    ChangeManagementSystem cmsImpl = null;

    InstanceDetails instanceDetails = InstanceCache.singleton().getInstance( pInstanceId );

    if ( instanceDetails != null && instanceDetails.isActive() )
    {
      PropertiesDBAccess propsDBAccess = new PropertiesDBAccess( getTransaction() );
      Map<String, Serializable> props = propsDBAccess.getInstanceProperties( pInstanceId );

      cmsImpl = ChangeManagementSystem2Factory.singleton().getChangeManagementSystem( pCmsId,
          props );
    } // if ( instanceDetails != null && instanceDetails.isActive() )
    else
    {
      LOG.logWarning( methodName,
          "Requested ChangeManagementSystem instance {0} is not active for CMS id {1}",
          new Object[]
          { pInstanceId,
            pCmsId } );
    } // else - if ( instanceDetails != null && instanceDetails.isActive() )

    LOG.logFinerExiting( methodName,
        cmsImpl );

    return cmsImpl;
  } // getChangeManagementSystem

  /**
   * Resolves the instance row by code alone and delegates with its CMS id and instance id. An
   * unknown code logs a warning and returns null.
   */
  public ChangeManagementSystem getChangeManagementSystemByInstanceCode( String pInstanceCode ) throws SQLException
  {
    String methodName = "getChangeManagementSystemByInstanceCode";
    LOG.logFinerEntering( methodName,
        new Object[]
        { pInstanceCode } );

    ChangeManagementSystem cmsImpl = null;

    CMSInstancesQueryResultRow cmsInstanceRow = getCMSInstanceDetails( pInstanceCode,
        null, null );

    if ( cmsInstanceRow != null )
    {
      cmsImpl = getChangeManagementSystem( cmsInstanceRow.getCmsId(),
          cmsInstanceRow.getInstanceId() );
    } // if ( cmsInstanceRow != null )
    else
    {
      LOG.logWarning( methodName,
          "Requested ChangeManagementSystem instance {0} is not found",
          new Object[]
          { pInstanceCode } );
    } // else - if ( cmsInstanceRow != null )

    LOG.logFinerExiting( methodName,
        cmsImpl );

    return cmsImpl;
  } // getChangeManagementSystemByInstanceCode

  /**
   * Same as the code lookup but filtered by instance name only; an unknown name gives null after a
   * warning.
   */
  public ChangeManagementSystem getChangeManagementSystemByInstanceName( String pInstanceName ) throws SQLException
  {
    String methodName = "getChangeManagementSystemByInstanceName";
    LOG.logFinerEntering( methodName,
        new Object[]
        { pInstanceName } );

    ChangeManagementSystem cmsImpl = null;

    CMSInstancesQueryResultRow cmsInstanceRow = getCMSInstanceDetails( null,
        pInstanceName, null );

    if ( cmsInstanceRow != null )
    {
      cmsImpl = getChangeManagementSystem( cmsInstanceRow.getCmsId(),
          cmsInstanceRow.getInstanceId() );
    } // if ( cmsInstanceRow != null )
    else
    {
      LOG.logWarning( methodName,
          "Requested ChangeManagementSystem instance name {0} is not found",
          new Object[]
          { pInstanceName } );
    } // else - if ( cmsInstanceRow != null )

    LOG.logFinerExiting( methodName,
        cmsImpl );

    return cmsImpl;
  } // getChangeManagementSystemByInstanceName

  /**
   * ANDs whichever filters are present; null or empty strings and a null id are skipped, and all
   * comparisons here are case-sensitive equality. For example, code "X" with a null name and null
   * id filters on code only. If all three filters are absent, no condition is added and selectOne
   * runs over every CMS instance.
   */
  public CMSInstancesQueryResultRow getCMSInstanceDetails( String pCode, String pName, Long pCMSInstanceId ) throws SQLException
  {
    String methodName = "getCMSInstanceDetails";
    LOG.logFinerEntering( methodName,
        new Object[]
        { pCode, pName, pCMSInstanceId } );

    CMSInstancesQuery query = new CMSInstancesQuery();

    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();

    if ( FlexCommonUtils.isNotEmpty( pCode ) )
    {
      queryCriteria.andEqual( CMSInstancesQueryResultRow.INSTANCECODE_INDEX,
          pCode );
    } // if ( FlexCommonUtils.isNotEmpty( pCode ) )

    if ( FlexCommonUtils.isNotEmpty( pName ) )
    {
      queryCriteria.andEqual( CMSInstancesQueryResultRow.INSTANCENAME_INDEX,
          pName );
    } // if ( FlexCommonUtils.isNotEmpty( pName ) )

    if ( pCMSInstanceId != null )
    {
      queryCriteria.andEqual( CMSInstancesQueryResultRow.INSTANCEID_INDEX,
          pCMSInstanceId );
    } // if ( pCMSInstanceId != null )

    query.setQueryCriteria( queryCriteria );

    CMSInstancesQueryResultRow cmsInstanceRow = query.selectOne( getTransaction() );

    LOG.logFinerExiting( methodName,
        cmsInstanceRow );

    return cmsInstanceRow;
  } // getCMSInstanceDetails

  /**
   * Same delegation as the code and name lookups, filtered by instance id alone; an unknown id
   * yields null after a warning.
   */
  public ChangeManagementSystem getChangeManagementSystemByInstanceId( Long pCMSInstanceId ) throws SQLException
  {
    String methodName = "getChangeManagementSystemByInstanceId";
    LOG.logFinerEntering( methodName,
        new Object[]
        { pCMSInstanceId } );

    ChangeManagementSystem cmsImpl = null;

    CMSInstancesQueryResultRow cmsInstanceRow = getCMSInstanceDetails( null,
        null, pCMSInstanceId );

    if ( cmsInstanceRow != null )
    {
      cmsImpl = getChangeManagementSystem( cmsInstanceRow.getCmsId(),
          cmsInstanceRow.getInstanceId() );
    } // if ( cmsInstanceRow != null )
    else
    {
      LOG.logWarning( methodName,
          "Requested ChangeManagementSystem instance id {0} is not found",
          new Object[]
          { pCMSInstanceId } );
    } // else - if ( cmsInstanceRow != null )

    LOG.logFinerExiting( methodName,
        cmsImpl );

    return cmsImpl;
  } // getChangeManagementSystemByInstanceId

  /**
   * Adds the id condition directly, without a null check, then converts the single matching row.
   * No match gives a null result.
   */
  public CMSInstancePojo getCMSInstanceById( Long pCMSInstanceId ) throws SQLException
  {
    String methodName = "getCMSInstanceById";
    LOG.logFinerEntering( methodName,
        new Object[]
        { pCMSInstanceId } );

    CMSInstancesQuery cmsInstQuery = new CMSInstancesQuery();

    FlexDBQueryCriteria criteria = cmsInstQuery.createQueryCriteria();

    criteria.andEqual( CMSInstancesQueryResultRow.INSTANCEID_INDEX,
        pCMSInstanceId );

    cmsInstQuery.setQueryCriteria( criteria );

    CMSInstancesQueryResultRow row = cmsInstQuery.selectOne( getTransaction() );

    CMSInstancePojo cmsInstPojo = toCmsInstancePojo( row );

    LOG.logFinerExiting( methodName,
        cmsInstPojo );

    return cmsInstPojo;
  } // getCMSInstanceById

  /**
   * Same as the id lookup but filtered by instance code, compared with case-sensitive equality.
   */
  public CMSInstancePojo getCMSInstanceByCode( String pCMSInstanceCode ) throws SQLException
  {
    String methodName = "getCMSInstanceByCode";
    LOG.logFinerEntering( methodName,
        new Object[]
        { pCMSInstanceCode } );

    CMSInstancesQuery cmsInstQuery = new CMSInstancesQuery();

    FlexDBQueryCriteria criteria = cmsInstQuery.createQueryCriteria();

    criteria.andEqual( CMSInstancesQueryResultRow.INSTANCECODE_INDEX,
        pCMSInstanceCode );

    cmsInstQuery.setQueryCriteria( criteria );

    CMSInstancesQueryResultRow row = cmsInstQuery.selectOne( getTransaction() );

    CMSInstancePojo cmsInstPojo = toCmsInstancePojo( row );

    LOG.logFinerExiting( methodName,
        cmsInstPojo );

    return cmsInstPojo;
  } // getCMSInstanceByCode

  /**
   * Null in gives null out. Otherwise it copies the instance columns, turns the yes/no active flag
   * back into a Boolean, and exposes the CMS id as cmsSystemId.
   */
  private CMSInstancePojo toCmsInstancePojo( CMSInstancesQueryResultRow pRow ) throws SQLException
  {
    String methodName = "toCmsInstancePojo";
    LOG.logFinerEntering( methodName,
        new Object[]
        { pRow } );

    CMSInstancePojo cmsInstPojo = null;

    if ( pRow != null )
    {
      cmsInstPojo = new CMSInstancePojo();
      cmsInstPojo.setInstanceId( pRow.getInstanceId() );
      cmsInstPojo.setInstanceCode( pRow.getInstanceCode() );
      cmsInstPojo.setInstanceName( pRow.getInstanceName() );
      cmsInstPojo.setDescription( pRow.getDescription() );
      cmsInstPojo.setIsActive( FlexDeployCommonUtils.yesNoStringToBoolean( pRow.getIsActive() ) );
      cmsInstPojo.setCmsSystemId( pRow.getCmsId() );

      // Properties come from the integration instance tables and are converted one by one into
      // value objects in the order they are returned.
      IntegrationInstanceDBAccess integrationInstDbAccess = new IntegrationInstanceDBAccess( getTransaction() );
      List<PropertyKeyDataObject> properties = integrationInstDbAccess.getIntegrationInstanceProperties( pRow.getInstanceId() );
      List<PropertyValuePojo> propertyValuePojoList = new ArrayList<>();
      for ( PropertyKeyDataObject property : properties )
      {
        PropertyValuePojo propertyValuePojo = property.toPropertyValuePojo();
        propertyValuePojoList.add( propertyValuePojo );
      } // for ( PropertyKeyDataObject property : properties )
      cmsInstPojo.setProperties( propertyValuePojoList );
    } // if ( pRow != null )

    LOG.logFinerExiting( methodName,
        cmsInstPojo );

    return cmsInstPojo;
  } // toCmsInstancePojo
} // class CmsDBAccess
