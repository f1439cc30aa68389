/*
 * Groups the notifications attached to one folder, holding only the folder id and the notification
 * list. The folder object is not kept here. getFolder fetches it lazily through the DataLoader
 * registered under FolderGraph's graph key, so the folder id must already be set when that field
 * is resolved, and lookups for several folders can share one batch.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.folder.FolderGraph;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FolderNotificationsDataObject extends FlexDataObject {

    private static final long serialVersionUID = 909482686691005623L;

    private Long mFolderId;
    private List<NotificationDataObject> mNotifications;

    public void setFolderId(Long pFolderId) {
        mFolderId = pFolderId;
    }

    public Long getFolderId() {
        return mFolderId;
    }

    /**
     * Marked skipSchema=true; the folder id read here becomes the loader key, and the environment
     * is passed as its key context.
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FolderDataObject> getFolder(DataFetchingEnvironment pEnvironment) {
        DataLoader<Long, FolderDataObject> dataLoader = pEnvironment.getDataLoader(FolderGraph.singleton().getGraphKey());
        return dataLoader.load(getFolderId(),pEnvironment);
    }

    public void setNotifications(List<NotificationDataObject> pNotifications)  {
        mNotifications = pNotifications;
    }

    public List<NotificationDataObject> getNotifications()  {
        return mNotifications;
    }
}
