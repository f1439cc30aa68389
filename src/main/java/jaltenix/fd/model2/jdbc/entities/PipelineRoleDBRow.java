/*
 * Maps a pipeline role row to and from its data object. Every column goes out through
 * toDataObject, but only the active flag, the name and a non-null version come back through
 * fromDataObject, so the role id and the owning definition id cannot be changed this way.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineRoleGenDBRow;
import jaltenix.fd.model2.pojo.PipelineRoleDataObject;

public class PipelineRoleDBRow extends PipelineRoleGenDBRow {
	private static final long serialVersionUID = 9118320681846613739L;
	 public PipelineRoleDBRow(){
		super();
	}
	@Override
	public PipelineRoleDataObject toDataObject(){
		PipelineRoleDataObject dobj = new PipelineRoleDataObject();
		dobj.setPipelineRoleId(this.getPipelineRoleId());
		dobj.setIsActive(this.toBoolean(this.getIsActive()));
		dobj.setName(this.getName());
		dobj.setPipelineDefinitionId(this.getPipelineDefinitionId());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}


	@Override
	public void fromDataObject(PipelineRoleDataObject dobj){
		this.setIsActive(this.fromBoolean(dobj.getIsActive()));
		this.setName(dobj.getName());

		// A null version is skipped rather than written, which keeps the row's existing value.
		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}
}
