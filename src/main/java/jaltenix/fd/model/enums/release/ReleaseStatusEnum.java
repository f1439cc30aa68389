/*
 * Release states, each built with the label that getDisplayName returns.
 */
package jaltenix.fd.model.enums.release;

public enum ReleaseStatusEnum {
    NOTSTARTED("Not Started"),
    STARTED("Started"),
    /**
     * Shown as "Paused", not derived from the constant name.
     */
    SUSPENDED("Paused"),
    COMPLETED("Completed");

    private final String mDisplayName;

    ReleaseStatusEnum(String pDisplayName) {
        mDisplayName = pDisplayName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

}
