/*
 * Maps one CMS_CONFIG row to and from its data object, and owns the link rows in
 * CMS_CONFIG_FIELD_METADATA that tie this config to field metadata ids. On create the row takes
 * its id from a sequence and both flags start as "N". Two yes/no validators then keep those flags
 * in range on later saves. The child link rows are reached through one join definition on
 * CMSCONFIGID. That join drives the lazy read, the syncing of mappings from a list of ids, and the
 * clean-up before delete. The mapping methods read the parent id from this row, so it must already
 * have its id assigned.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.CmsConfigGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CmsConfigDataObject;
import jaltenix.fd.model2.pojo.CmsConfigFieldMetadataDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Concrete Row class for CMS_CONFIG table.
 * This class provides additional logic beyond
 * what is generated in super class.
 */
public class CmsConfigDBRow extends CmsConfigGenDBRow 
{
	private static final long	serialVersionUID	= 3917264416531091994L;
	private static final String CLZ_NAM = CmsConfigDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );
   
   /**
    * Cached child link rows. A null value is the signal for getCmsConfigFieldMetadataDBRows to
    * query; an empty list is kept as is and triggers no read.
    */
   private List<CmsConfigFieldMetadataDBRow> mCmsConfigFieldMetadataDBRows = null;

  /**
   * Copies every column, turning the two stored flag strings into Booleans through toBoolean.
   */
  @Override public CmsConfigDataObject toDataObject() 
  {
    CmsConfigDataObject dobj = new CmsConfigDataObject();
    dobj.setCmsConfigId( getCmsConfigId() );
    dobj.setAutoCreateReqForApproval( toBoolean( getAutoCreateReqForApproval() ) );
    dobj.setRequireReqForDeployment( toBoolean( getRequireReqForDeployment() ) );
    dobj.setCreatedOn( getCreatedOn() );
    dobj.setCreatedBy( getCreatedBy() );
    dobj.setUpdatedOn( getUpdatedOn() );
    dobj.setUpdatedBy( getUpdatedBy() );
    dobj.setVersionNumber( getVersionNumber() );
    return dobj;
  }

  /**
   * Only the two flags and, when given, the version are copied in. The id and audit columns keep
   * the row's own values, so this path cannot move the row to another id.
   */
  @Override public void fromDataObject( CmsConfigDataObject dobj ) 
  {
    setAutoCreateReqForApproval( fromBoolean( dobj.getAutoCreateReqForApproval() ) );
    setRequireReqForDeployment( fromBoolean( dobj.getRequireReqForDeployment() ) );
    // Allow the caller to provide his/her version to support optimistic locking
    if( dobj.getVersionNumber() != null )
    {
       // A null version leaves the row's current version in place rather than clearing it.
       setVersionNumber( dobj.getVersionNumber() );
    }
  }

  // Assigns the primary key from the sequence and defaults both flags to "N".
  @Override public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
   final String methodName = "_initializeCalledFromCreate";
   LOG.logFinerEntering(methodName);
   // The super call comes first, so any values it sets for these columns are replaced by the
   // sequence id and "N" defaults below.
   super._initializeCalledFromCreate(pTxn);
   setCmsConfigId(_nextSequenceNumber("cms_config_seq"));
   setAutoCreateReqForApproval("N");
   setRequireReqForDeployment("N");
   LOG.logFinerExiting(methodName);
  }

  @Override protected void _defineAdditionalValidators(List<FlexRowValidator<CmsConfigDBRow>> pAllValidators)
  {
    final String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);
    super._defineAdditionalValidators(pAllValidators);
    // Each validator is bound to one column index, so the two flag columns are checked separately.
    pAllValidators.add(_yesNoValidator(CmsConfigDBRow.AUTOCREATEREQFORAPPROVAL_INDEX)); //hook in the value validator
    pAllValidators.add(_yesNoValidator(CmsConfigDBRow.REQUIREREQFORDEPLOYMENT_INDEX)); //hook in the value validator 
    LOG.logFinerExiting(methodName);
  }
  
   /**
    * Builds a new join definition on each call, linking this table's CMSCONFIGID to the same
    * column in the child table.
    */
   public FlexRowJoinDef<CmsConfigDBRow, CmsConfigFieldMetadataDBRow> getCmsConfigFieldMetadatasJoinDef()
   {
      return new FlexRowJoinDef<CmsConfigDBRow, CmsConfigFieldMetadataDBRow>( "CmsConfigFieldMetadataDBRows" )
            .parent( getDef(), CMSCONFIGID_INDEX )
            .child( CmsConfigFieldMetadataDBRow.getTableDef(), CmsConfigFieldMetadataDBRow.CMSCONFIGID_INDEX );
   }

   public void setCmsConfigFieldMetadataDBRows( List<CmsConfigFieldMetadataDBRow> pCmsConfigFieldMetadataDBRows )
   {
      this.mCmsConfigFieldMetadataDBRows = pCmsConfigFieldMetadataDBRows;
   }

   public List<CmsConfigFieldMetadataDBRow> getCmsConfigFieldMetadataDBRows() throws SQLException
   {
      // A read happens only while the field is null, and it uses the current transaction rather
      // than one passed in.
      if( this.mCmsConfigFieldMetadataDBRows == null )
      {
         // Lazy load those rows
         ReadJoinedDBRows<CmsConfigDBRow, CmsConfigFieldMetadataDBRow> util = new ReadJoinedDBRows<CmsConfigDBRow, CmsConfigFieldMetadataDBRow>( FlexDeployAPITransaction.getCurrent(), this, getCmsConfigFieldMetadatasJoinDef() );
         util.readChildRows();
      }
      // Returns whatever the field holds after the read. If the read does not fill it, the result
      // is null and the next call queries again.
      return this.mCmsConfigFieldMetadataDBRows;
   }

   /**
    * Wraps each id in a link data object carrying this row's id. For ids 5 and 9, two objects
    * pairing this config id with 5 and with 9 go to the manage method. An empty list passes an
    * empty list on, a null list throws in the loop, and duplicate ids produce duplicate objects.
    */
   public boolean manageCmsConfigFieldMetadataMappings(List<Long> pCmsFieldMetadataIds) throws SQLException
   {
      List<CmsConfigFieldMetadataDataObject> cmsConfigFieldMetadataObjects = new ArrayList<>();
      for(Long cmsFieldMetadataId : pCmsFieldMetadataIds)
      {
         CmsConfigFieldMetadataDataObject cmsFieldMetadataObject = new CmsConfigFieldMetadataDataObject();
         cmsFieldMetadataObject.setCmsConfigId(getCmsConfigId());
         cmsFieldMetadataObject.setCmsFieldMetadataId(cmsFieldMetadataId);
         cmsConfigFieldMetadataObjects.add(cmsFieldMetadataObject);
      }
      return manageCmsConfigFieldMetadataMappingObjects(cmsConfigFieldMetadataObjects);
   }

   /**
    * Syncs the stored link rows against the given objects through ManageChildRows, with this row
    * as parent. The CMSFIELDMETADATAID column is the key that decides whether a requested link
    * already exists. Returns the helper's report of whether anything changed.
    */
   public boolean manageCmsConfigFieldMetadataMappingObjects( List<CmsConfigFieldMetadataDataObject> pCmsConfigFieldMetadataObjects )throws SQLException
   {
      final String methodName = "manageCmsConfigFieldMetadataMappingObjects";
      LOG.logFinerEntering(methodName);

      // Invoke the manage utility with this row as parent.
        // Need to be able to determine if each new requested CmsConfig
        //  entry already exists, so tell helper to check the CmsFieldMetadataId column for this.
      final ManageChildRows<CmsConfigDataObject, CmsConfigFieldMetadataDataObject, CmsConfigDBRow, CmsConfigFieldMetadataDBRow>
          util = new ManageChildRows<>( getCmsConfigFieldMetadatasJoinDef() );
        util.setParentRow( this );
        util.setChildExistCheckAttributeIndex( CmsConfigFieldMetadataDBRow.CMSFIELDMETADATAID_INDEX );
        util.setChildExistCheckAttributeName( CmsConfigFieldMetadataDBRow.CMSFIELDMETADATAID_NAME );
        util.setChildExistCheckAttributeRequired( true );
      // Runs in the current transaction, not one supplied by the caller.
      boolean updated = util.manageChildRows(FlexDeployAPITransaction.getCurrent(), pCmsConfigFieldMetadataObjects, false);

      
      LOG.logFinerExiting(methodName,updated);
      return updated;
   }
   
   @Override
    public void _beforeDelete( FlexDeployAPITransaction pTxn ) throws SQLException
    {
        final String methodName = "_beforeDelete";
        LOG.logFinerEntering( methodName );
        // The super hook runs before any child rows are removed.
        super._beforeDelete( pTxn );

        LOG.logInfo( methodName, "Deleting CMS Config Field Metadata Rows" );

        // Selects every link row whose CMSCONFIGID equals this row's id and deletes each through
        // its own delete call in the same transaction, so none is left pointing at the config
        // being removed.
        FlexDBQueryCriteria query = CmsConfigFieldMetadataDBRow.getTableDef().createQueryCriteria();
        query.andEqual( CmsConfigFieldMetadataDBRow.CMSCONFIGID_INDEX, getCmsConfigId() );
        List<CmsConfigFieldMetadataDBRow> configFieldMetadataRows = CmsConfigFieldMetadataDBRow.getTableDef().selectAll( pTxn, query );
        for ( CmsConfigFieldMetadataDBRow row : configFieldMetadataRows )
        {
            row.delete( pTxn );
        }
        
        LOG.logFinerExiting( methodName );
    }
}
