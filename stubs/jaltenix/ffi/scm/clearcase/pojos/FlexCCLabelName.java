// Stand-in for the outside SCM client library's ClearCase label type name.
package jaltenix.ffi.scm.clearcase.pojos;

import java.io.Serializable;

/**
 * Name of a ClearCase label type, e.g. REL_1.0.
 */
public class FlexCCLabelName implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mLabelName;

	public FlexCCLabelName(String pLabelName) {
		mLabelName = pLabelName;
	}

	public String getLabelName() {
		return mLabelName;
	}

	@Override
	public String toString() {
		return mLabelName;
	}
}
