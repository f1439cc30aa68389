/*
 * Maps a pipeline role member row to and from its data object. toDataObject copies every column
 * into a new object. fromDataObject copies back the member's email address, group id, member type,
 * user id and definition id, and leaves the member key, role id and audit columns as they were.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineRoleMemberGenDBRow;
import jaltenix.fd.model2.pojo.PipelineRoleMemberDataObject;

public class PipelineRoleMemberDBRow extends PipelineRoleMemberGenDBRow {
	private static final long serialVersionUID = -6199503268341187083L;
	 public PipelineRoleMemberDBRow(){
		super();
	}
	@Override
	public PipelineRoleMemberDataObject toDataObject(){
		PipelineRoleMemberDataObject dobj = new PipelineRoleMemberDataObject();
		dobj.setPipelineRoleMemberId(this.getPipelineRoleMemberId());
		dobj.setEmailAddress(this.getEmailAddress());
		dobj.setGroupId(this.getGroupId());
		dobj.setMemberType(this.getMemberType());
		dobj.setPipelineRoleId(this.getPipelineRoleId());
		dobj.setRelDefinitionId(this.getRelDefinitionId());
		dobj.setUserId(this.getUserId());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}


	@Override
	public void fromDataObject(PipelineRoleMemberDataObject dobj){
		// These five setters receive the data object's values unchanged, nulls included, unlike
		// the version below, which is skipped when null.
		this.setEmailAddress(dobj.getEmailAddress());
		this.setGroupId(dobj.getGroupId());
		this.setMemberType(dobj.getMemberType());
		this.setRelDefinitionId(dobj.getRelDefinitionId());
		this.setUserId(dobj.getUserId());

		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}
}
