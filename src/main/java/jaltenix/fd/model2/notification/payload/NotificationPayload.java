/*
 * Defines what every notification payload offers to the notification code: populating and
 * returning recipients, reporting and fetching email attachments, a human task identity UUID, and
 * the id of the object where the event originated. getAttachments declares SQLException because
 * implementations may load attachment data from the database.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model2.notification.pojos.NotificationRecipient;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.sql.SQLException;
import java.util.List;

public interface NotificationPayload
{
    /**
     * Date pattern letters for formatting: two-digit day, abbreviated month name, four-digit year,
     * 24-hour hour (HH), minutes, am/pm marker (a) and time zone (z).
     */
    public static final String DATE_FORMAT = "dd MMM, yyyy HH:mm a z";

    @SuggestionMethodMeta(internalPublic = true, description = "Internal", params = {})
    public void addRecipients();

    @SuggestionMethodMeta(internalPublic = true, description = "Internal", params = {})
    public List<NotificationRecipient> getRecipients();

    @SuggestionMethodMeta(internalPublic = true, description = "Whether the payload has attachments to be delivered with the notification.", params = {})
    public boolean hasAttachments();

    @SuggestionMethodMeta(internalPublic = true, description = "Returns a list of email attachments pertaining to the event which has occurred.", params = {})
    public List<EmailAttachment> getAttachments() throws SQLException;

    @SuggestionMethodMeta(internalPublic = true, description = "Internal", params = {})
    public String getHumanTaskIdentityUuid();

    @SuggestionMethodMeta(description = "Returns the internal identifier of the object on which the event originated.", params = {})
    public Long getId();
}
