/*
 * Commit-hook base type: afterCommit does nothing and isDuplicate never reports a duplicate, so
 * every tracker added is kept.
 */
package jaltenix.fd.model2.api;

public class FlexDBRowCommitTracker {

	public void afterCommit() {}

	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		return false;
	}
}
