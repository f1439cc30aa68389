// Stand-in for the outside SCM client library's Surround SCM repository path.
package jaltenix.ffi.scm.surround.pojos;

import java.io.Serializable;

/**
 * A Surround SCM repository path such as "Mainline/Project/src".
 */
public class SurroundRepository implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mRepository;

	public SurroundRepository(String pRepository) {
		mRepository = pRepository;
	}

	public String getRepository() {
		return mRepository;
	}

	public void setRepository(String pRepository) {
		mRepository = pRepository;
	}

	@Override
	public String toString() {
		return mRepository;
	}
}
