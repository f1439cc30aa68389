// Stand-in for the outside SCM client library's git branch: a branch name.
package jaltenix.ffi.scm.git.pojos;

import java.io.Serializable;

/**
 * A git branch by its short name, e.g. "master".
 */
public class GITBranch implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mBranchName;

	public GITBranch() {
	}

	public GITBranch(String pBranchName) {
		mBranchName = pBranchName;
	}

	public String getBranchName() {
		return mBranchName;
	}

	public void setBranchName(String pBranchName) {
		mBranchName = pBranchName;
	}

	@Override
	public String toString() {
		return mBranchName;
	}
}
