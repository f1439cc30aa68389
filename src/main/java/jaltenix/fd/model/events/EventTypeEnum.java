/*
 * Enumerates the event kinds the model recognizes, pairing each constant with a fixed
 * human-readable label set once in the constructor.
 */
package jaltenix.fd.model.events;

public enum EventTypeEnum {
    /** Use value as a label for rendering purposes. */

    WORKFLOW_COMPLETED("Workflow Completed"),
    TASK_CREATED("Task Created"),
    PIPELINE_STAGE_COMPLETED("Pipeline Stage Completed"),
    SNAPSHOT_COMPLETED("Snapshot Completed"),
    RELEASE_STARTED("Release Started"),
    RELEASE_ENDED("Release Ended"),
    WORKITEM_CREATED("Work Item Created"),
    WORKITEM_UPDATED("Work Item Updated");

    private final String mDisplayName;

    private EventTypeEnum(String displayName) {
        mDisplayName = displayName;
    }

    /**
     * Returns the label exactly as declared with the constant, for example "Work Item Created" for
     * WORKITEM_CREATED.
     */
    public String getDisplayName() {
        return mDisplayName;
    }

}
