package jaltenix.ff.common.core.transaction;

/**
 * Callbacks a legacy (connection-bound) transaction receives around its commit: before the
 * commit, after a successful commit, and at the end of the transaction whatever its outcome.
 */
public interface FlexLegacyTransactionListener {

	/**
	 * Called just before the connection commits; a runtime exception stops the commit.
	 */
	void _beforeCommit();

	/**
	 * Called after the connection has committed.
	 */
	void _afterCommit();

	/**
	 * Called last, after a commit or a rollback, to release what the listener holds.
	 */
	void _cleanup();
}
