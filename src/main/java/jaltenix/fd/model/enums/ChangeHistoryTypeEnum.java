/*
 * Lists the kinds of change a history entry can record, from updates and additions to lock and
 * activation toggles, each paired with a capitalised label.
 */
package jaltenix.fd.model.enums;

public enum ChangeHistoryTypeEnum
{
  UPDATED("Updated"),
  ADDED("Added"),
  REMOVED("Removed"),
  ACTIVATED("Activated"),
  INACTIVATED("Inactivated"),
  LOCKED("Locked"),
  UNLOCKED("Unlocked"),
  CREATED("Created"),
  DELETED("Deleted");

  private final String mDisplayName;
  ChangeHistoryTypeEnum(String pDisplayName)
  {
    this.mDisplayName = pDisplayName;
  }

  public String getDisplayName()
  {
    return mDisplayName;
  }
}
