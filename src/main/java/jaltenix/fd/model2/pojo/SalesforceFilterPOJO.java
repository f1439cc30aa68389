/*
 * Holds filter criteria (types, file name, user name, a modified-date window and a sub-component)
 * as plain fields with setters and getters. No method checks or combines them.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Date;
import java.util.List;

public class SalesforceFilterPOJO extends BasePOJO {

	private static final long serialVersionUID = 8148578685008973975L;

	private List<String> mTypes;
	private String mFileName;
	private String mUserName;
	/**
	 * Date objects are mutable and are stored by reference, so changing a passed Date later also
	 * changes the filter. Nothing checks that modifiedAfter precedes modifiedBefore.
	 */
	private Date mModifiedAfter;
	private Date mModifiedBefore;
	private String mSubComponent;

	public void setTypes(List<String> pTypes) {
		mTypes = pTypes;
	}

	public List<String> getTypes() {
		return mTypes;
	}

	public void setFileName(String pFileName) {
		mFileName = pFileName;
	}

	public String getFileName() {
		return mFileName;
	}

	public void setUserName(String pUserName) {
		mUserName = pUserName;
	}

	public String getUserName() {
		return mUserName;
	}

	public void setModifiedAfter(Date pModifiedAfter) {
		mModifiedAfter = pModifiedAfter;
	}

	public Date getModifiedAfter() {
		return mModifiedAfter;
	}

	public void setModifiedBefore(Date pModifiedBefore) {
		mModifiedBefore = pModifiedBefore;
	}

	public Date getModifiedBefore() {
		return mModifiedBefore;
	}

	public void setSubComponent(String pSubComponent) {
		mSubComponent = pSubComponent;
	}

	public String getSubComponent() {
		return mSubComponent;
	}
}
