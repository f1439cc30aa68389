/*
 * Lists the post-refresh stages in declaration order, each with a short label.
 */
package jaltenix.fd.model.enums;

public enum PostRefreshStatusEnum {
  PENDING("Pending"),
  BUILDING_SYNC_PACKAGE("Sync Build"),
  BUILDING_REFRESH_PACKAGE("Refresh Build"),
  EXECUTING_SYNC_STATE("Sync"),
  SUBMITTED("Submitted"),
  COMPLETED("Completed"),
  FAILED("Failed");

  private final String mDisplayName;

  PostRefreshStatusEnum(String pDisplayName) {
    mDisplayName = pDisplayName;
  }

  public String getDisplayName() {
    return mDisplayName;
  }

  /**
   * The step index is the ordinal, so reordering or inserting constants renumbers the steps; for
   * example, SUBMITTED is step 4.
   */
  public int stepIndex() {
    return ordinal();
  }
}
