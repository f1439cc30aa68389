// Stand-in for the outside SCM client library's Surround SCM branch.
package jaltenix.ffi.scm.surround.pojos;

import java.io.Serializable;

/**
 * A Surround SCM branch by name (a mainline or a workspace/baseline branch).
 */
public class SurroundBranch implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mBranch;

	public SurroundBranch(String pBranch) {
		mBranch = pBranch;
	}

	public String getBranch() {
		return mBranch;
	}

	@Override
	public String toString() {
		return mBranch;
	}
}
