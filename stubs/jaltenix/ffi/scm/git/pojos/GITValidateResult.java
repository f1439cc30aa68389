// Stand-in for the outside SCM client library's result of validating a git repository connection.
package jaltenix.ffi.scm.git.pojos;

import java.io.Serializable;

/**
 * Outcome of checking a remote repository: whether the URL answered, whether the credentials
 * were accepted, and the message of any other failure.
 */
public class GITValidateResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private final boolean mURLValid;
	private final boolean mCredentialsValid;
	private final String mExceptionMessage;

	public GITValidateResult(boolean pURLValid, boolean pCredentialsValid, String pExceptionMessage) {
		mURLValid = pURLValid;
		mCredentialsValid = pCredentialsValid;
		mExceptionMessage = pExceptionMessage;
	}

	/**
	 * @return true when the URL and credentials are valid and nothing else failed
	 */
	public boolean isValid() {
		return mURLValid && mCredentialsValid && mExceptionMessage == null;
	}

	public boolean isURLValid() {
		return mURLValid;
	}

	public boolean isCredentialsValid() {
		return mCredentialsValid;
	}

	public String getExceptionMessage() {
		return mExceptionMessage;
	}

	@Override
	public String toString() {
		return "GITValidateResult[url " + mURLValid + ", credentials " + mCredentialsValid + ", " + mExceptionMessage + "]";
	}
}
