// Stand-in for the outside SCM client library's Perforce changelist number.
package jaltenix.ffi.scm.perforce.pojos;

import java.io.Serializable;

/**
 * A submitted changelist number, as text.
 */
public class ChangesetIdWrapper implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mChangesetId;

	public ChangesetIdWrapper(String pChangesetId) {
		mChangesetId = pChangesetId;
	}

	public String getChangesetId() {
		return mChangesetId;
	}

	@Override
	public String toString() {
		return mChangesetId;
	}
}
