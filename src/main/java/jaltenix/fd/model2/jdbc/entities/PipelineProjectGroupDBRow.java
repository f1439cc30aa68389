/*
 * Maps a pipeline project group row to and from its data object. toDataObject copies all columns
 * into a new object. fromDataObject updates only the active flag, the group name and, when
 * present, the version, and leaves the key, definition id and audit columns alone.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineProjectGroupGenDBRow;
import jaltenix.fd.model2.pojo.PipelineProjectGroupDataObject;

public class PipelineProjectGroupDBRow extends PipelineProjectGroupGenDBRow {
	private static final long serialVersionUID = -7554825009453822363L;
	 public PipelineProjectGroupDBRow(){
		super();
	}
	@Override
	public PipelineProjectGroupDataObject toDataObject(){
		PipelineProjectGroupDataObject dobj = new PipelineProjectGroupDataObject();
		dobj.setPipelineProjectGroupId(this.getPipelineProjectGroupId());
		// The stored active flag is converted with the inherited toBoolean, and fromBoolean undoes
		// it on the way back.
		dobj.setIsActive(this.toBoolean(this.getIsActive()));
		dobj.setPipelineDefinitionId(this.getPipelineDefinitionId());
		dobj.setProjectGroupName(this.getProjectGroupName());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}


	@Override
	public void fromDataObject(PipelineProjectGroupDataObject dobj){
		this.setIsActive(this.fromBoolean(dobj.getIsActive()));
		this.setProjectGroupName(dobj.getProjectGroupName());

		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}
}
