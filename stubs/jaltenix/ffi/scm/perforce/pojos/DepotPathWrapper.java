// Stand-in for the outside SCM client library's Perforce depot path.
package jaltenix.ffi.scm.perforce.pojos;

import java.io.Serializable;

/**
 * A depot path such as //depot/project/ (a folder, ends with a slash) or //depot/project/a.txt.
 */
public class DepotPathWrapper implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mDepotPath;

	public DepotPathWrapper(String pDepotPath) {
		mDepotPath = pDepotPath;
	}

	public String getDepotPath() {
		return mDepotPath;
	}

	/**
	 * @return the path as a file spec: a folder with "..." appended to cover everything below it
	 */
	public String toFileSpec() {
		return mDepotPath.endsWith("/") ? mDepotPath + "..." : mDepotPath;
	}

	@Override
	public String toString() {
		return mDepotPath;
	}
}
