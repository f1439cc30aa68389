/*
 * Supplies notification payloads for work item mention events, but only the preview builds one,
 * from a sample work item made in memory. getPayload always returns null and isValid always
 * accepts.
 */
package jaltenix.fd.model.pojos.notification.eventimpl;

import jaltenix.fd.model.pojos.notification.INotificationEventType;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.payload.WorkItemMentionPayload;
import jaltenix.fd.model2.pojo.WorkItemDataObject;

import java.sql.SQLException;
import java.sql.Timestamp;

public class WorkItemMentionEventImpl implements INotificationEventType
{

    @Override
    public NotificationPayload getPreviewPayload(final FlexDeployAPITransaction pTransaction,
                                          final NotificationEvent pNotificationEvent) throws SQLException
    {
        // 1000*60*60*24*5 is 432,000,000 ms, which fits in an int, so this is five days before
        // now.
        Timestamp fiveDaysAgo = new Timestamp((System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 5)));
        WorkItemDataObject obj = new WorkItemDataObject();
        obj.setCreatedBy("preview user");
        obj.setUpdatedBy("preview user");
        obj.setCreatedOn(fiveDaysAgo);
        obj.setUpdatedOn(fiveDaysAgo);
        obj.setWorkItemId(555L);
        obj.setDescription("Notification Preview Work Item");
        obj.setInstanceId(1L);
        obj.setIssueTrackingSystemId(1L);
        obj.setType("FEATURE");


        // The sample comment and user name go with the made-up item; nothing is read from the
        // database, so the transaction and event go unused.
        return new WorkItemMentionPayload(obj,"Test Comment","fdadmin");
    }

    @Override
    public NotificationPayload getPayload(FlexDeployAPITransaction pTransaction, NotificationEvent pNotificationEvent) throws SQLException {
        return null;
    }

    @Override
    public Boolean isValid(NotificationPayload pPayload, NotificationEvent pNotificationEvent) throws SQLException {
        return true;
    }


}
