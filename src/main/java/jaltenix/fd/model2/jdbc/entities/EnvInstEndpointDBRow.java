package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.EnvInstEndpointGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.EnvInstEndpointDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity Object for the 'ENV_INST_ENDPOINT' table.
 *
 * Stores the environment instance endpoints and the resource types under them.
 *
 *
 */
public class EnvInstEndpointDBRow extends EnvInstEndpointGenDBRow {
  
  private static final String CLZ_NAM = EnvInstEndpointDBRow.class.getName();
  
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  private static final long serialVersionUID = 2954245202007143874L;
  private List<EnvInstEndpointRscTypeDBRow> mEnvInstEndpointRscTypeDBRows = null;

  @Override
  public EnvInstEndpointDataObject toDataObject() {
    EnvInstEndpointDataObject dobj = new EnvInstEndpointDataObject();
    dobj.setEnvInstEndpointId( getEnvInstEndpointId() );
    dobj.setEndpointId( getEndpointId() );
    dobj.setEnvInstId( getEnvInstId() );
    dobj.setCreatedOn( getCreatedOn() );
    dobj.setCreatedBy( getCreatedBy() );
    dobj.setUpdatedOn( getUpdatedOn() );
    dobj.setUpdatedBy( getUpdatedBy() );
    dobj.setVersionNumber( getVersionNumber() );
    return dobj;
  }
  
  /**
   * The endpoint and environment instance ids are set only when the row is new, so an existing
   * link keeps them on update.
   */
  @Override
  public void fromDataObject(EnvInstEndpointDataObject dobj) {
    if(isNew()) { setEndpointId( dobj.getEndpointId()); }
    if(isNew()) { setEnvInstId( dobj.getEnvInstId()); }
    if( dobj.getVersionNumber()  != null) { setVersionNumber( dobj.getVersionNumber() ); }
  }
  
  /**
   * A patch changes nothing on this row.
   */
  @Override
  public void fromDataObjectPatch(EnvInstEndpointDataObject pDataObject) throws SQLException {
  
  }
  
  /**
   * The primary key comes from CONFIGURATION_SEQ, not the project configuration sequence used by
   * the window rows. An empty child list is set so a new row does not query for children.
   */
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException{
    super._initializeCalledFromCreate (pTxn);

    // Initialize the primary key
    setEnvInstEndpointId(_nextSequenceNumber("CONFIGURATION_SEQ"));
    
    //Default parent collection initialization
    setEnvInstEndpointRscTypeDBRows(new ArrayList<EnvInstEndpointRscTypeDBRow>());
  }
  
  /**
   * Resource type rows are removed through the cascade before this endpoint row is deleted.
   */
  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    super._beforeDelete(pTxn);
    cascadeDelete(pTxn);
  }
  
  /**
   * Auto delete/cascade delete hook.
   *
   * @param pTxn
   * @throws SQLException
   */
  private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    deleteAllEnvInstEndpointResourceTypes(pTxn);
  }

  /**
   * Cascade delete all the env inst endpoint resource types.
   *
   * @param pTxn
   * @throws SQLException
   */
  private void deleteAllEnvInstEndpointResourceTypes(FlexDeployAPITransaction pTxn) throws SQLException {
    String methodName = "deleteAllEnvInstEndpointResourceTypes";
    LOG.logFine("deleteAllEnvInstEndpointResourceTypes", "Deleting env inst endpoint resource types for env inst endpoint {0}", new Object[]{getEnvInstEndpointId()});
    FlexDeleteStatement<EnvInstEndpointRscTypeDBRow> stmt = new FlexDeleteStatement<EnvInstEndpointRscTypeDBRow>(pTxn,EnvInstEndpointRscTypeDBRow.getTableDef());
    stmt.andWhere(EnvInstEndpointRscTypeDBRow.ENVINSTENDPOINTID_NAME, getEnvInstEndpointId());
    stmt.execute();
  }
  
  /**
  * Sets the child rows into the parent.
  * @param pEnvInstEndpointRscTypeDBRows
  */
  public void setEnvInstEndpointRscTypeDBRows(List<EnvInstEndpointRscTypeDBRow> pEnvInstEndpointRscTypeDBRows) {
    mEnvInstEndpointRscTypeDBRows = pEnvInstEndpointRscTypeDBRows;
  }
  
  /**
   * Gets the child rows.
   * @return child rows
   * @throws SQLException
   */
  public List<EnvInstEndpointRscTypeDBRow> getEnvInstEndpointRscTypeDBRows() throws SQLException {
    if( mEnvInstEndpointRscTypeDBRows == null ) {
      ReadJoinedDBRows<EnvInstEndpointDBRow,EnvInstEndpointRscTypeDBRow> util = new ReadJoinedDBRows<EnvInstEndpointDBRow,EnvInstEndpointRscTypeDBRow>(FlexDeployAPITransaction.getCurrent(),this,getEnvInstEndpointRscTypeJoinDef());
      util.readChildRows();
    }
    return mEnvInstEndpointRscTypeDBRows;
  }
  
  /**
  * Gets the join def to be used to join parent with the children as part of join queries.
  * @return join def to join parent and children
  */
  public FlexRowJoinDef<EnvInstEndpointDBRow,EnvInstEndpointRscTypeDBRow> getEnvInstEndpointRscTypeJoinDef() {
   return new FlexRowJoinDef<EnvInstEndpointDBRow,EnvInstEndpointRscTypeDBRow>("EnvInstEndpointRscTypeDBRows")                 
                .parent               (getDef(),             EnvInstEndpointDBRow.ENVINSTENDPOINTID_INDEX)
                .child                (EnvInstEndpointRscTypeDBRow.getTableDef(),   EnvInstEndpointRscTypeDBRow.ENVINSTENDPOINTID_INDEX);
  }
}
