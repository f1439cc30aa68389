package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/*
 * Pojo used to track objects in a project, including related sub-objects.
 * Typically will be a parent file name, sub component name, and type of sub component, which correlate as follows:
 * 
 *  *) Parent file name and null for sub component type and name: This is the "Object" definition
 *  *) Parent file name, sub component type and name not null:   This is an Object Attribute
 *  *) Parent file name, sub component type not null, sub component name null: Object supplemental file
 *  
 * And the following are attributes decorating an Object instance:
 * - active: Whether the record is the most current record for this object/attribute
 * - sequence number: A logical grouping indicator, applied only for ordering keywords/actions within execution hooks.
 */
public class ProjectObjectAndId extends BasePOJO {	
	/**
	 * Kept fixed so serialized instances stay compatible when fields change.
	 */
	private static final long serialVersionUID = -9010002511383107175L;
	
	private Long mProjectObjectId;
	private String mObjectPath;
	private Long mObjectTypeId;
	private String mSubComponentType;
	private String mSubComponentName;
	private boolean mActive;
	private int mSequenceNumber;
	private int mObjectTypeSequenceNumber;
	private int mOverallSequenceNumber;
	private String mObjectSource;

	/**
	 * Only the id, path and sub-component fields are set here. Object type id and source stay
	 * null, active stays false, and all sequence numbers stay 0 until their setters are called.
	 */
	public ProjectObjectAndId(Long pProjectObjectId, String pObjectPath, 
			String pSubComponentType, String pSubComponentName) {
		mProjectObjectId = pProjectObjectId;
		mObjectPath = pObjectPath;
		mSubComponentType = pSubComponentType;
		mSubComponentName = pSubComponentName;
	}

	/**
	 * This is true when either sub-component field is empty. A supplemental file has a type but no
	 * name, so it also counts as a parent file here, and only a full object attribute returns
	 * false.
	 */
	public boolean isParentFile() {
		return (FlexCommonUtils.isEmpty(mSubComponentType) || FlexCommonUtils.isEmpty(mSubComponentName));
	}

	public Long getProjectObjectId() {
		return mProjectObjectId;
	}

	public String getObjectPath() {
		return mObjectPath;
	}

	public String getSubComponentName() {
		return mSubComponentName;
	}

	public String getSubComponentType() {
		return mSubComponentType;
	}

	public void setActive(boolean pActive) {
		mActive = pActive;
	}

	public boolean isActive() {
		return mActive;
	}

	public void setSequenceNumber(int pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
	}

	public int getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setObjectTypeId(Long pObjectTypeId) {
		mObjectTypeId = pObjectTypeId;
	}

	public Long getObjectTypeId() {
		return mObjectTypeId;
	}

	public void setObjectTypeSequenceNumber(int pObjectTypeSequenceNumber) {
		mObjectTypeSequenceNumber = pObjectTypeSequenceNumber;
	}

	public String getObjectSource() {
		return mObjectSource;
	}

	/**
	 * The parameter is named as a source code, but it is stored and returned unchanged as the
	 * object source.
	 */
	public void setObjectSource(String pObjectSourceCode) {
		mObjectSource = pObjectSourceCode;
	}

	public int getObjectTypeSequenceNumber() {
		return mObjectTypeSequenceNumber;
	}

	public void setOverallSequenceNumber(int pOverallSequenceNumber) {
		mOverallSequenceNumber = pOverallSequenceNumber;
	}

	public int getOverallSequenceNumber() {
		return mOverallSequenceNumber;
	}

}
