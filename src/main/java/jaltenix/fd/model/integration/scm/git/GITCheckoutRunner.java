package jaltenix.fd.model.integration.scm.git;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * GITCheckoutRunner
 * 
 * Facilitates checking out multiple files in parallel.
 */
public class GITCheckoutRunner {

    /**
     * Constant Class Name for Logger
     */
    private static final String CLZ_NAM = GITCheckoutRunner.class.getName();

    /**
     * Logger
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Build a checkout runner
     */
    public GITCheckoutRunner() {
    }

    /**
     * Perform the checkout
     * 
     * @param pFileCheckouts
     *            Files to checkout
     * @throws FlexCheckedException
     *             Thrown when checkout fails
     */
    public void checkout(List<GITRepositoryFileCheckout> pFileCheckouts)
	    throws FlexCheckedException {

	// One thread for every 10 files, capped at 5. For example, 35 files give 3 threads, and 100
	// files give 10, which is capped to 5.
	int threadCount = pFileCheckouts.size() / 10;
	if (threadCount > 5) {
	    threadCount = 5;
	}

	// Fewer than 20 files give a count of 0 or 1, so they run on the calling thread.
	if (threadCount <= 1) {
	    inlineCheckout(pFileCheckouts);
	} else {
	    parallelCheckout(pFileCheckouts, threadCount);
	}
    }

    /**
     * Runs the checkout in-line.
     * 
     * @param pFileCheckouts
     *            Files to check out
     * @throws FlexCheckedException
     *             Check out failure
     */
    public void inlineCheckout(List<GITRepositoryFileCheckout> pFileCheckouts)
	    throws FlexCheckedException {

	// Iterate through all checkouts
	for (GITRepositoryFileCheckout fileCheckout : pFileCheckouts) {

	    // Checkout the specific file
	    fileCheckout.checkout();
	}
    }

    /**
     * Spin out threads to do the parallel checkout
     * 
     * @param pFileCheckouts
     *            Files to checkout
     * @param pThreadCount
     *            Thread count
     * @throws FlexCheckedException
     *             Thrown when a check out fails
     */
    private void parallelCheckout(
	    List<GITRepositoryFileCheckout> pFileCheckouts, int pThreadCount)
	    throws FlexCheckedException {

	final String methodName = "parallelCheckout";

	LOG.logInfo(methodName, "Using {0} threads to checkout {1} files.",
		pThreadCount, pFileCheckouts.size());

	// Integer division means splitList can return more chunks than pThreadCount. For example, 25
	// files over 2 threads give a chunk size of 12 and chunks of 12, 12 and 1, so 3 threads are
	// started.
	int chunkSize = pFileCheckouts.size() / pThreadCount;

	List<List<GITRepositoryFileCheckout>> chunked = FlexDeployCommonUtils
		.splitList(pFileCheckouts, chunkSize);

	List<GitCheckoutThread> threads = new ArrayList<>();
	for (List<GITRepositoryFileCheckout> chunk : chunked) {
	    threads.add(new GitCheckoutThread(chunk));
	}

	for (GitCheckoutThread thread : threads) {
	    // Every thread is started before any join, so the chunks run at the same time.
	    thread.start();
	}

	// Wait for all of them to finish
	for (GitCheckoutThread thread : threads) {
	    try {
		thread.join();
	    } catch (InterruptedException exception) {
		// The interrupt is wrapped unchecked, and the threads that were not yet joined keep
		// running.
		throw new FlexRuntimeException(
			"Internal error during parallel checkout", exception);
	    }
	}

	// Failures are checked only after all threads are joined; only the first failing thread's
	// error, in list order, is rethrown.
	for (GitCheckoutThread thread : threads) {
	    if (thread.getFailure() != null) {
		if (thread.getFailure() instanceof FlexCheckedException) {
		    throw (FlexCheckedException) thread.getFailure();
		} else {
		    throw new FlexRuntimeException(
			    "Internal error during parallel checkout",
			    thread.getFailure());
		}
	    }
	}

	// Counts the files across the chunks; this equals the input size when splitList keeps every
	// element.
	int totalCheckoutCount = 0;
	for (List<GITRepositoryFileCheckout> chunk : chunked) {
	    totalCheckoutCount = totalCheckoutCount + chunk.size();
	}

	LOG.logInfo(methodName, "Checked out {0} files.",
		totalCheckoutCount);
    }
}
