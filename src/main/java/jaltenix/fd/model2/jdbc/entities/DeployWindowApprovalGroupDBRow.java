/*
 * Junction row linking a deploy window to an approval group. Its key is drawn from a sequence on
 * create, and it converts to and from a data object. A full update may change the group but sets
 * the window id only while the row is new. A patch changes only a non-null group id and version
 * number.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.DeployWindowApprovalGroupGenDBRow;
import jaltenix.fd.model2.pojo.DeployWindowApprovalGroupDataObject;

import java.sql.SQLException;

/**
 * Entity Object for the 'DEPLOY_WINDOW_APPROVAL_GROUP' table.
 *
 * A junction table between the Deploy Window and Approval Group.
 *
 *
 */
public class DeployWindowApprovalGroupDBRow extends DeployWindowApprovalGroupGenDBRow{

  private static final long serialVersionUID = -7763337913872757966L;

  
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException{
    // After the base initialization, the primary key is taken from the PROJECT_CONFIGURATION_SEQ
    // sequence.
    super._initializeCalledFromCreate (pTxn);
    //Initialize the primary key
    setWindowApprovalId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
  }
  
  @Override
  public DeployWindowApprovalGroupDataObject toDataObject() {
    DeployWindowApprovalGroupDataObject dobj = new DeployWindowApprovalGroupDataObject();
    dobj.setWindowApprovalId( getWindowApprovalId() );
    dobj.setGroupId( getGroupId() );
    dobj.setWindowId( getWindowId() );
    dobj.setCreatedOn( getCreatedOn() );
    dobj.setCreatedBy( getCreatedBy() );
    dobj.setUpdatedOn( getUpdatedOn() );
    dobj.setUpdatedBy( getUpdatedBy() );
    dobj.setVersionNumber( getVersionNumber() );
    return dobj;
  }
  
  @Override
  public void fromDataObject(DeployWindowApprovalGroupDataObject dobj) {
    // The group id is always overwritten, even with null, while the window id stays fixed once the
    // row exists.
    setGroupId( dobj.getGroupId());
    if(isNew()) { setWindowId( dobj.getWindowId()); }
    if( dobj.getVersionNumber()  != null) { setVersionNumber( dobj.getVersionNumber() ); }
  }
  
  @Override
  public void fromDataObjectPatch(DeployWindowApprovalGroupDataObject dobj) {
   if( dobj.getGroupId()  != null ) { setGroupId( dobj.getGroupId() ); }
   if( dobj.getVersionNumber()  != null) { setVersionNumber( dobj.getVersionNumber() ); }
  }
}
