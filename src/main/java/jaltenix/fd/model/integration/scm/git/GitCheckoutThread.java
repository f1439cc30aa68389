package jaltenix.fd.model.integration.scm.git;

import java.util.List;

/**
 * Class to do the parallel checkout
 */
public class GitCheckoutThread extends Thread {

	/** Files being checked out */
	private List<GITRepositoryFileCheckout> mFileCheckouts;

	/** Set to the failure, if any */
	private Throwable mFailure;

	/**
	 * Creates a GitCheckoutThread
	 * @param pFileCheckouts Files to checkout
	 */
	public GitCheckoutThread(List<GITRepositoryFileCheckout> pFileCheckouts) {
		mFileCheckouts = pFileCheckouts;
	}

	/**
	 * Runs the checkout
	 */
	@Override
	public void run() {

		// Throwable is caught so that the error is handed back to the joining thread instead of
		// being lost with this thread. The first failure stops the rest of this chunk.
		try {

			for (GITRepositoryFileCheckout f : mFileCheckouts) {
				f.checkout();
			}

		} catch (Throwable t) {
			mFailure = t;
		}
	}

	/**
	 * Gets the failure or null if the checkout was completed.
	 * @return Failure or null
	 */
	public Throwable getFailure() {
		// This is safe to read after join(), because join makes this thread's write to mFailure
		// visible to the caller.
		return mFailure;
	}
}
