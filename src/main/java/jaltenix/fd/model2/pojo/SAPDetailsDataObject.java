/*
 * Carries how many files were updated and an optional error message, both of which toString
 * prints.
 */
package jaltenix.fd.model2.pojo;

public class SAPDetailsDataObject extends FlexDataObject {
	private static final long serialVersionUID = -1953307931699758790L;
	
	private int mTotalFilesUpdated;
	private String mErrorMessage;
	
	public void setTotalFilesUpdated(int pTotalFilesUpdated) {
		mTotalFilesUpdated = pTotalFilesUpdated;
	}
	public int getTotalFilesUpdated() {
		return mTotalFilesUpdated;
	}
	public void setErrorMessage(String pErrorMessage) {
		mErrorMessage = pErrorMessage;
	}
	public String getErrorMessage() {
		return mErrorMessage;
	}
	
	@Override
	public String toString() {
		// Example: the superclass text plus ", Files Updated = 3". The error part is appended only
		// when the message is non-null.
		String str = super.toString() + ", Files Updated = " + mTotalFilesUpdated;
		if (mErrorMessage != null)
			str += ", Error Message = " + mErrorMessage;
		return str;
	}

}
