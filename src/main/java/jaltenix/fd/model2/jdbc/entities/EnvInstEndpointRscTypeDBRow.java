/*
 * Row for a resource type under an environment instance endpoint. It converts to a data object
 * with its ids, audit columns and version, and reads back from one. Both ids are set only while
 * the row is new, so conversion cannot move an existing row to another endpoint or resource type.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.EnvInstEndpointRscTypeGenDBRow;
import jaltenix.fd.model2.pojo.EnvInstEndpointRscTypeDataObject;

import java.sql.SQLException;

/**
 * Entity Object for the 'ENV_INST_ENDPOINT_RSC_TYPE' table.
 *
 * Stores the different resource types equivalent of the environment instances.
 *
 *
 */
public class EnvInstEndpointRscTypeDBRow extends EnvInstEndpointRscTypeGenDBRow {
  
  private static final long serialVersionUID = -4824104973578714229L;

  @Override
  public EnvInstEndpointRscTypeDataObject toDataObject() {
    EnvInstEndpointRscTypeDataObject dobj = new EnvInstEndpointRscTypeDataObject();
    dobj.setEnvInstEndpointId( getEnvInstEndpointId() );
    dobj.setResourceTypeId( getResourceTypeId() );
    dobj.setCreatedOn( getCreatedOn() );
    dobj.setCreatedBy( getCreatedBy() );
    dobj.setUpdatedOn( getUpdatedOn() );
    dobj.setUpdatedBy( getUpdatedBy() );
    dobj.setVersionNumber( getVersionNumber() );
    return dobj;
  }
  
  @Override
  public void fromDataObject(EnvInstEndpointRscTypeDataObject dobj) {
    // Each id is guarded by isNew(), so on an existing row this method changes neither column.
    if(isNew()) { setResourceTypeId( dobj.getResourceTypeId()); }
    if(isNew()) { setEnvInstEndpointId( dobj.getEnvInstEndpointId()); }
  }
  
  @Override
  public void fromDataObjectPatch(EnvInstEndpointRscTypeDataObject pDataObject) throws SQLException {
  
  }
}
