/*
 * Commit tracker built with a project id; its afterCommit runs only the base class's commit
 * handling.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;

public class ReleaseWFRequestSubmitTracker extends FlexDBRowCommitTracker {

    public ReleaseWFRequestSubmitTracker(Long pProjectId) {
        mProjectId = pProjectId;
    }
    private Long mProjectId;

    public void afterCommit() {
        super.afterCommit();
    }
}
