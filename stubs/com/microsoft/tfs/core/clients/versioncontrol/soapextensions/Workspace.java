// Stand-in for the TFS SDK's version control workspace: a named mapping of server folders to a local folder.
package com.microsoft.tfs.core.clients.versioncontrol.soapextensions;

/**
 * A TFVC workspace as the tf command-line client knows it: name, owner and local folder. Once
 * deleted on the server it stays marked deleted.
 */
public class Workspace {
	private final String mName;
	private final String mOwnerName;
	private final String mLocalFolder;
	private boolean mDeleted;

	public Workspace(String pName, String pOwnerName, String pLocalFolder) {
		mName = pName;
		mOwnerName = pOwnerName;
		mLocalFolder = pLocalFolder;
	}

	public String getName() {
		return mName;
	}

	public String getOwnerName() {
		return mOwnerName;
	}

	/**
	 * @return the local folder mapped by the workspace, or null when not known
	 */
	public String getLocalFolder() {
		return mLocalFolder;
	}

	public boolean isDeleted() {
		return mDeleted;
	}

	/**
	 * Records that the workspace was deleted on the server.
	 */
	public void markDeleted() {
		mDeleted = true;
	}

	@Override
	public String toString() {
		return mName + ";" + mOwnerName;
	}
}
