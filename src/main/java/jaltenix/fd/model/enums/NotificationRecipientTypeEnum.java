/*
 * Lists the recipient kinds a notification can target, a standalone email address, a group or a
 * user, each with a display name and a description.
 */
package jaltenix.fd.model.enums;

public enum NotificationRecipientTypeEnum
{
    EMAIL("Email","Standalone email address"),
    GROUP("Group","FlexDeploy Group"),
    USER("User","FlexDeploy User");
    private final String mDisplayName;
    private final String mDescription;

    NotificationRecipientTypeEnum(String pDisplayName, String pDescription)
    {
        this.mDisplayName = pDisplayName;
        this.mDescription = pDescription;
    }

    public String getDisplayName()
    {
        return mDisplayName;
    }

    public String getDescription(){
        return mDescription;
    }
}
