/*
 * Carries only a status id and a version number, the minimum needed to name one status record and
 * its version in a sort-order change.
 */
package jaltenix.fd.model2.pojo;

public class FlxWorkItemStatusPatchSortDataObject extends FlexDataObject {
	
	private static final long serialVersionUID = 3337149548358496716L;

	private Long mStatusId;
	
	private Integer mVersionNumber;
	
	public FlxWorkItemStatusPatchSortDataObject() {
	}

	public void setStatusId(Long pStatusId) {
		mStatusId = pStatusId;
	}
	
	public Long getStatusId() {
		return mStatusId;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
	
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
}
