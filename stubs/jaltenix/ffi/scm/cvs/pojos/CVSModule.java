// Stand-in for the outside SCM client library's CVS module: a module or path in the repository.
package jaltenix.ffi.scm.cvs.pojos;

import java.io.Serializable;

/**
 * A CVS module, or a folder or file path relative to the repository root.
 */
public class CVSModule implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mModuleName;

	public CVSModule(String pModuleName) {
		mModuleName = pModuleName;
	}

	public String getModuleName() {
		return mModuleName;
	}

	@Override
	public String toString() {
		return mModuleName;
	}
}
