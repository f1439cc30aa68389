/*
 * Describes one business object by code and name and collects its attributes. The attribute list
 * starts empty and grows through addAttribute, or setAttributes swaps it out wholesale. The
 * default attribute is a separate string and is not tied to that list.
 */
package jaltenix.fd.model.pojos.project.oraclesaas.fsm;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains details for a FSM business object, like list of attributes for this
 * object.
 */
public class FSMBusinessObjectDetails {
	private String mBusinessObjectCode;
	private String mBusinessObjectName;
	/**
	 * Starts as an empty list so addAttribute works right after construction.
	 */
	private List<FSMBusinessObjectAttribute> mAttributes = new ArrayList<FSMBusinessObjectAttribute>();
	private String mDefaultAttribute;

	public FSMBusinessObjectDetails(String pBusinessObjectCode, String pBusinessObjectName) {
		mBusinessObjectCode = pBusinessObjectCode;
		mBusinessObjectName = pBusinessObjectName;
	}

	public void setBusinessObjectCode(String pBusinessObjectCode) {
		this.mBusinessObjectCode = pBusinessObjectCode;
	}

	public String getBusinessObjectCode() {
		return mBusinessObjectCode;
	}

	public void setBusinessObjectName(String pBusinessObjectName) {
		this.mBusinessObjectName = pBusinessObjectName;
	}

	public String getBusinessObjectName() {
		return mBusinessObjectName;
	}
	
	public void setDefaultAttribute(String pDefaultAttribute){
		mDefaultAttribute = pDefaultAttribute;
	}
	
	public String getDefaultAttribute(){
		return mDefaultAttribute;
	}

	/**
	 * Stores the given list itself, so later addAttribute calls append to the caller's list.
	 */
	public void setAttributes(List<FSMBusinessObjectAttribute> pAttributes) {
		this.mAttributes = pAttributes;
	}

	public List<FSMBusinessObjectAttribute> getAttributes() {
		return mAttributes;
	}
	
	public void addAttribute(String name, String type, String desc, boolean scopeable){
		mAttributes.add(new FSMBusinessObjectAttribute(name, type, desc, scopeable));
	}

	@Override
	public String toString() {
		// Attributes print through the list's own toString, and the default attribute is not
		// included.
		return "FSMBusinessObjectDetails={Name=" + mBusinessObjectName + ", Code=" + mBusinessObjectCode
				+ ", Attributes =" + mAttributes + "}";
	}
}
