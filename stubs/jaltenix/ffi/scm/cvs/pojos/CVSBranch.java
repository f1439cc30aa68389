// Stand-in for the outside SCM client library's CVS branch: a branch tag.
package jaltenix.ffi.scm.cvs.pojos;

import java.io.Serializable;

/**
 * A CVS branch by its tag; empty, HEAD or MAIN mean the trunk.
 */
public class CVSBranch implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mBranchName;

	public CVSBranch(String pBranchName) {
		mBranchName = pBranchName;
	}

	public String getBranchName() {
		return mBranchName;
	}

	@Override
	public String toString() {
		return mBranchName;
	}
}
