/*
 * Groups the deploy windows attached to one folder, holding only the folder id and the window
 * list. getFolder does not read a stored folder. It loads one by id through the DataLoader
 * registered under FolderGraph's graph key, so the folder id has to be set before that field is
 * resolved, and folder lookups in one request can be batched.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.folder.FolderGraph;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FolderDeployWindowsDataObject extends FlexDataObject {

    private static final long serialVersionUID = 909482686691005623L;

    private Long mFolderId;
    private List<DeployWindowDataObject> mWindows ;

    public void setFolderId(Long pFolderId) {
        mFolderId = pFolderId;
    }

    public Long getFolderId() {
        return mFolderId;
    }

    /**
     * Marked skipSchema=true; returns the loader's future, which completes when the batch holding
     * this folder id is dispatched.
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FolderDataObject> getFolder(DataFetchingEnvironment pEnvironment) {
        DataLoader<Long, FolderDataObject> dataLoader = pEnvironment.getDataLoader(FolderGraph.singleton().getGraphKey());
        return dataLoader.load(getFolderId(),pEnvironment);
    }

    public void setWindows(List<DeployWindowDataObject> pWindows) {
        mWindows = pWindows;
    }

    public List<DeployWindowDataObject> getWindows() {
        return mWindows;
    }
}
