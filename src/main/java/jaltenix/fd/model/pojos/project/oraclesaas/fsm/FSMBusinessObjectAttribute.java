/*
 * Immutable record of one business object attribute: name, type, description and a scopeable flag,
 * all set once in the constructor.
 */
package jaltenix.fd.model.pojos.project.oraclesaas.fsm;

public class FSMBusinessObjectAttribute {

	private String mName;
	private String mType;
	private String mDescription;
	private boolean mScopeable;

	public FSMBusinessObjectAttribute(String name, String type, String desc,boolean scopeable) {
		mName = clean(name);
		mType = clean(type);
		mDescription = clean(desc);
		mScopeable = scopeable;
	}

	/**
	 * Null becomes the empty string, so the three string getters never return null.
	 */
	private String clean(String pStr) {
		if (pStr != null)
			return pStr;
		else
			return "";
	}

	public String getName() {
		return mName;
	}

	public String getType() {
		return mType;
	}

	public String getDescription() {
		return mDescription;
	}

	public boolean getScopeable(){
		return mScopeable;
	}


}
