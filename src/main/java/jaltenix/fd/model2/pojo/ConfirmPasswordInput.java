package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;

/**
 * Input for checking the password of the logged-in user.
 */
public class ConfirmPasswordInput extends FlexDataObject {

	private static final long serialVersionUID = 1L;

	private String mPassword;

	public String getPassword() {
		return mPassword;
	}

	@GraphInputFieldMeta(required = true)
	public void setPassword(String pPassword) {
		mPassword = pPassword;
	}

	/**
	 * The password is never written to logs.
	 */
	@Override
	public String toString() {
		return "ConfirmPasswordInput[password=*****]";
	}
}
