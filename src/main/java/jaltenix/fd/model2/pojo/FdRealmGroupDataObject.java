/*
 * Carries a realm group, meaning its id, name and owning realm id, plus the list of mappings that
 * tie it to groups, as plain stored fields with no checks.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import java.util.List;

public class FdRealmGroupDataObject extends FlexDataObject {

	private static final long serialVersionUID = 5417679245535248191L;
	
	private Long mRealmGroupId;
	private String mGroupName;
	private Long mRealmId;
	private List<FdRealmGroupMapDataObject> mRealmGroupMappings;

	public FdRealmGroupDataObject() {

	}

	public Long getRealmGroupId() {
		return mRealmGroupId;
	}

	public void setRealmGroupId(Long pRealmGroupId) {
		this.mRealmGroupId = pRealmGroupId;
	}

	public String getGroupName() {
		return mGroupName;
	}

	public void setGroupName(String pGroupName) {
		this.mGroupName = pGroupName;
	}

	public Long getRealmId() {
		return mRealmId;
	}

	public void setRealmId(Long pRealmId) {
		this.mRealmId = pRealmId;
	}
	
	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getRealmGroupMappings; null is kept as null.
	 */
	public void setRealmGroupMappings(List<FdRealmGroupMapDataObject> pRealmGroupMappings) {
		mRealmGroupMappings = pRealmGroupMappings;
	}

	@GraphQueryFieldMeta(nullable = true)
	public List<FdRealmGroupMapDataObject> getRealmGroupMappings() {
		return mRealmGroupMappings;
	}
}
