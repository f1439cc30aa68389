/*
 * Maps a role permission link row to and from its data object. toDataObject copies all columns.
 * fromDataObject changes only the permission id and a non-null version, so the link's own id and
 * its role id stay as loaded.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineRolePermissionGenDBRow;
import jaltenix.fd.model2.pojo.PipelineRolePermissionDataObject;

public class PipelineRolePermissionDBRow extends PipelineRolePermissionGenDBRow {
	/**
	 * This serial id is fixed; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -921291601287442885L;
	 public PipelineRolePermissionDBRow(){
		super();
	}
	@Override
	public PipelineRolePermissionDataObject toDataObject(){
		PipelineRolePermissionDataObject dobj = new PipelineRolePermissionDataObject();
		dobj.setPipelineRolePermissionId(this.getPipelineRolePermissionId());
		dobj.setPermissionId(this.getPermissionId());
		dobj.setPipelineRoleId(this.getPipelineRoleId());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}


	@Override
	public void fromDataObject(PipelineRolePermissionDataObject dobj){
		this.setPermissionId(dobj.getPermissionId());

		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}
}
