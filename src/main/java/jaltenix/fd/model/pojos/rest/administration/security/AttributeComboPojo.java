/*
 * Carries one user attribute as a group, a name, a description, a value and a data type, all held
 * as strings. Nothing here parses or checks them, so the value must be read elsewhere according to
 * its data type text. UserPojo keeps a list of these as a user's attributes.
 */
package jaltenix.fd.model.pojos.rest.administration.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class AttributeComboPojo extends BasePOJO {

	private static final long serialVersionUID = 6021151572859140183L;
	private String mAttributeGroup;
	private String mAttributeName;
	private String mDescription;
	/**
	 * Kept as text whatever the data type field says.
	 */
	private String mAttributeValue;
	private String mAttributeDataType;

	public void setAttributeGroup(String pAttributeGroup) {
		mAttributeGroup = pAttributeGroup;
	}

	public String getAttributeGroup() {
		return mAttributeGroup;
	}

	public void setAttributeName(String pAttributeName) {
		mAttributeName = pAttributeName;
	}

	public String getAttributeName() {
		return mAttributeName;
	}

	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setAttributeValue(String pAttributeValue) {
		mAttributeValue = pAttributeValue;
	}

	public String getAttributeValue() {
		return mAttributeValue;
	}

	public void setAttributeDataType(String pAttributeDataType) {
		mAttributeDataType = pAttributeDataType;
	}

	public String getAttributeDataType() {
		return mAttributeDataType;
	}
}
