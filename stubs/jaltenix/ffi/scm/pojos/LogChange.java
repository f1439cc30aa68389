// Stand-in for the outside SCM client library's log change: one file touched by a commit.
package jaltenix.ffi.scm.pojos;

import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;

import java.io.Serializable;

/**
 * One file of a commit and what the commit did to it.
 */
public class LogChange implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mChangeFile;
	private ChangeActionTypeEnum mActionType;

	public LogChange(String pChangeFile, ChangeActionTypeEnum pActionType) {
		mChangeFile = pChangeFile;
		mActionType = pActionType;
	}

	public String getChangeFile() {
		return mChangeFile;
	}

	public ChangeActionTypeEnum getActionType() {
		return mActionType;
	}

	@Override
	public String toString() {
		return mActionType + " " + mChangeFile;
	}
}
