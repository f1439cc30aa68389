// Stand-in for the outside SCM client library's log change: one file touched by a commit.
package jaltenix.ffi.scm.pojos;

import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;

import java.io.Serializable;

/**
 * One file of a commit and what the commit did to it. A bean with setters, since the GraphQL schema also takes it
 * as an input type.
 */
public class LogChange implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mChangeFile;
	private ChangeActionTypeEnum mActionType;

	public LogChange() {
	}

	public LogChange(String pChangeFile, ChangeActionTypeEnum pActionType) {
		mChangeFile = pChangeFile;
		mActionType = pActionType;
	}

	public String getChangeFile() {
		return mChangeFile;
	}

	public void setChangeFile(String pChangeFile) {
		mChangeFile = pChangeFile;
	}

	public ChangeActionTypeEnum getActionType() {
		return mActionType;
	}

	public void setActionType(ChangeActionTypeEnum pActionType) {
		mActionType = pActionType;
	}

	@Override
	public String toString() {
		return mActionType + " " + mChangeFile;
	}
}
