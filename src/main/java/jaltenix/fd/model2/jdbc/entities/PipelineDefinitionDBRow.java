/*
 * Maps a pipeline definition row to and from its data object. The active flag is converted between
 * its stored form and a boolean, and updates overwrite every editable column while keeping the
 * version when none is given.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineDefinitionGenDBRow;
import jaltenix.fd.model2.pojo.PipelineDefinitionDataObject;

public class PipelineDefinitionDBRow extends PipelineDefinitionGenDBRow{

  private static final long serialVersionUID = -5558631404221334279L;

  //POPULATE A DATA OBJECT WITH VALUES FROM THIS DBROW
  @Override
  public PipelineDefinitionDataObject toDataObject() {
    PipelineDefinitionDataObject dobj = new PipelineDefinitionDataObject();
    dobj.setPipelineDefinitionId(this.getPipelineDefinitionId());
    dobj.setActivePipelineVersionId(this.getActivePipelineVersionId());
    dobj.setDescription(this.getDescription());
    // Uses the primitive boolean conversion here, where the other rows use the Boolean object
    // form.
    dobj.setIsActive(toBoolean(this.getIsActive()));
    dobj.setName(this.getName());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  //POPULATE VALUES IN THIS DBROW FROM VALUES IN A DATA OBJECT
  @Override
  public void fromDataObject(PipelineDefinitionDataObject dobj) {
    this.setActivePipelineVersionId(dobj.getActivePipelineVersionId());
    this.setDescription(dobj.getDescription());
    // The name, description, active version ID and flag are overwritten on both new and existing
    // rows.
    this.setIsActive(fromBoolean(dobj.getIsActive()));
    this.setName(dobj.getName());
    // A null version number keeps the row's current version.
    if (dobj.getVersionNumber() != null) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }

}
