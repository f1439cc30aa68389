// Stand-in for the outside SCM client library's PVCS version selector.
package jaltenix.ffi.scm.pvcs.pojos;

import jaltenix.ffi.scm.pvcs.enums.GetMethodEnum;

import java.io.Serializable;

/**
 * A PVCS version selector: its kind and name (label, promotion group or revision; none for the
 * trunk). The text form, e.g. "Branch-REL1", is also used in folder names.
 */
public class Version implements Serializable {
	private static final long serialVersionUID = 1L;

	private final GetMethodEnum mMethod;
	private final String mName;

	public Version(GetMethodEnum pMethod, String pName) {
		mMethod = pMethod;
		mName = pName;
	}

	public GetMethodEnum getMethod() {
		return mMethod;
	}

	public String getName() {
		return mName;
	}

	@Override
	public String toString() {
		return mName == null || mName.isEmpty() ? mMethod.name() : mMethod.name() + "-" + mName;
	}
}
