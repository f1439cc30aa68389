package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 *
 * Represents a {@link FlexDataObject} instance that holds the notifications information.
 *
 */
public class NotificationDataObject extends FlexDataObject {

    private static final long serialVersionUID = -5092014846298522141L;

    // The notification id
    private Long mNotificationId;

    // The environment id
    private Long mEnvironmentId;

    // The folder id for the notification
    private Long mFolderId;

    // The name of the notification
    private String mNotificationName;

    // The time the notification was created
    private Timestamp mCreatedOn;

    // The user that created the notification
    private String mCreatedBy;

    // The time the notification was last updated
    private Timestamp mUpdatedOn;

    // The user that last updated the notification
    private String mUpdatedBy;

    // The notification version number
    private Integer mVersionNumber;

    // List of notification events
    private List<NotificationEventDataObject> mNotificationEvents;

    // List of notification recipients
    private List<NotificationRecipientDataObject> mNotificationRecipients;

    // Default constructor
    public NotificationDataObject() {

    }

    /**
     * Gets the notification id.
     *
     * @return mNotificationId the notification id
     */
    public Long getNotificationId() {
        return mNotificationId;
    }

    /**
     * Sets the notification id.
     *
     * @param pNotificationId the notification id
     */
    public void setNotificationId(Long pNotificationId) {
        mNotificationId = pNotificationId;
    }

    /**
     * Gets the environment id.
     *
     * @return mEnvironmentId the environment id
     */
    public Long getEnvironmentId() {
        return mEnvironmentId;
    }

    /**
     * Gets the environment.
     *
     * @return environment the environment
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment) {
        final DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
        return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
    }

    /**
     * Sets the environment id.
     *
     * @param pEnvironmentId the environment id
     */
    public void setEnvironmentId(Long pEnvironmentId) {
        mEnvironmentId = pEnvironmentId;
    }

    /**
     * Gets the folder id.
     *
     * @return mFolderId the folder id
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getFolderId() {
        return mFolderId;
    }

    /**
     * Sets the folder id.
     *
     * @param pFolderId the folder id
     */
    public void setFolderId(Long pFolderId) {
        mFolderId = pFolderId;
    }

    /**
     * Gets the notification name.
     *
     * @return mNotificationName the notification name
     */
    public String getNotificationName() {
        return mNotificationName;
    }

    /**
     * Sets the notification name.
     *
     * @param pNotificationName the notification name.
     */
    public void setNotificationName(String pNotificationName) {
        mNotificationName = pNotificationName;
    }

    /**
     * Gets the notification's creation time.
     *
     * @return mCreatedOn the notification's creation time
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    /**
     * Sets the notification's creation time.
     *
     * @param pCreatedOn the notification's creation time
     */
    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    /**
     * Gets the name of the user that created the notification.
     * 
     * @return mCreatedBy the name of the user that created the notification
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    /**
     * Gets the user that created the notification.
     * 
     * @return user the user
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pDataFetchingEnvironment) {
        final DataLoader<String, FdUserDataObject> loader = pDataFetchingEnvironment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pDataFetchingEnvironment);
    }

    /**
     * Sets the name of the user that created the notification.
     * 
     * @param pCreatedBy the name of the user that created the notification.
     */
    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    /**
     * Gets the notification's updated time.
     *
     * @return mUpdatedOn the notification's updated time
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    /**
     * Sets the notification's updated time.
     *
     * @param pUpdatedOn the notification's updated time
     */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    /**
     * Gets the name of the user that updated the notification last.
     * 
     * @return mUpdatedBy the name of the user that updated the notification last
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    /**
     * Gets the user that updated the notification last.
     * 
     * @return user the user
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pDataFetchingEnvironment) {
        final DataLoader<String, FdUserDataObject> loader = pDataFetchingEnvironment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pDataFetchingEnvironment);
    }

    /**
     * Sets the name of the user that updated the notification last.
     * 
     * @param pUpdatedBy the name of the user that updated the notification last.
     */
    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Gets the notification version number.
     *
     * @return mVersionNumber the notification version number
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    /**
     * Sets the notification version number.
     *
     * @param pVersionNumber the notification version number
     */
    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    /**
     * Gets the List of {@link NotificationEventDataObject} objects.
     * @return List of {@link NotificationEventDataObject} objects
     */
    public List<NotificationEventDataObject> getNotificationEvents() {
        return mNotificationEvents;
    }

    /**
     * Sets the List of {@link NotificationEventDataObject} objects.
     * @param mNotificationEvents List of {@link NotificationEventDataObject} objects to set
     */
    public void setNotificationEvents(
            List<NotificationEventDataObject> mNotificationEvents) {
        this.mNotificationEvents = mNotificationEvents;
    }

    /**
     * Gets the List of {@link NotificationRecipientDataObject} objects.
     * @return List of {@link NotificationRecipientDataObject} objects
     */
    public List<NotificationRecipientDataObject> getNotificationRecipients() {
        return mNotificationRecipients;
    }

    /**
     * Sets the List of {@link NotificationRecipientDataObject} objects.
     * @param mNotificationRecipients List of {@link NotificationRecipientDataObject} objects to set
     */
    public void setNotificationRecipients(
            List<NotificationRecipientDataObject> mNotificationRecipients) {
        this.mNotificationRecipients = mNotificationRecipients;
    }
}
