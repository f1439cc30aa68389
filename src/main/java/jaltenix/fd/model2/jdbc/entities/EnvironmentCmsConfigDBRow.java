/*
 * Row holding an environment's CMS config id and default CMS config id. Its conversion copies
 * these ids together with the environment id, audit columns and version number into a data object.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentCmsConfigGenDBRow;
import jaltenix.fd.model2.pojo.EnvironmentCmsConfigDataObject;

/**
 * Entity Object for the 'ENVIRONMENT_CMS_CONFIG' table.
 *
 * Environment CMS config with default CMS config for the environment.
 *
 *
 */
public class EnvironmentCmsConfigDBRow extends EnvironmentCmsConfigGenDBRow {

  private static final long serialVersionUID = 7354953533512926849L;

  @Override
  public EnvironmentCmsConfigDataObject toDataObject() {
    EnvironmentCmsConfigDataObject dobj = new EnvironmentCmsConfigDataObject();
    // Each column is copied as the row currently holds it, including the audit fields and the
    // version number.
    dobj.setEnvironmentCmsConfigId(getEnvironmentCmsConfigId());
    dobj.setCmsConfigId(getCmsConfigId());
    dobj.setDefaultCmsConfigId(getDefaultCmsConfigId());
    dobj.setEnvironmentId(getEnvironmentId());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  @Override
  public void fromDataObject(EnvironmentCmsConfigDataObject dobj) {
  }

}
