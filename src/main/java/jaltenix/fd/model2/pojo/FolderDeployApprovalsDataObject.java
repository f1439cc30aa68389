/*
 * Groups the deploy approvals attached to one folder, holding only the folder id and the approval
 * list. The folder itself is not stored. getFolder resolves it on demand through the DataLoader
 * registered under FolderGraph's graph key, so the folder id must be set before that field is
 * fetched, and lookups for many folders in one request can be batched.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.folder.FolderGraph;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FolderDeployApprovalsDataObject extends FlexDataObject {

    private static final long serialVersionUID = 909482686691005623L;

    private Long mFolderId;

    private List<DeployApprovalDataObject> mApprovals ;

    public void setFolderId(Long pFolderId) {
        mFolderId = pFolderId;
    }

    public Long getFolderId() {
        return mFolderId;
    }

    /**
     * Marked skipSchema=true; the future completes when the folder loader dispatches, and the
     * environment is passed as the key context.
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FolderDataObject> getFolder(DataFetchingEnvironment pEnvironment) {
        DataLoader<Long, FolderDataObject> dataLoader = pEnvironment.getDataLoader(FolderGraph.singleton().getGraphKey());
        return dataLoader.load(getFolderId(),pEnvironment);
    }

    public void setApprovals(List<DeployApprovalDataObject> pApprovals) {
        mApprovals = pApprovals;
    }

    public List<DeployApprovalDataObject> getApprovals() {
        return mApprovals;
    }
}
