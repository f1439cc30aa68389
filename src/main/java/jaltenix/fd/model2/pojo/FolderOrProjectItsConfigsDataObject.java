/*
 * Holds a list of ItsConfigDataObject entries for an owner named by an object type and an object
 * id, rather than by a folder id alone. getFolder resolves an owner folder only when the type is
 * FOLDER, loading that id through the DataLoader registered under FolderGraph's graph key. For any
 * other type, including null, it returns null instead of a future and makes no loader call. Both
 * type and id must therefore be set before the folder field is resolved.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.folder.FolderGraph;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FolderOrProjectItsConfigsDataObject extends FlexDataObject {

    private static final long serialVersionUID = -125806537624842485L;

    /**
     * Decides whether mObjectId names a folder; getFolder compares it by identity against FOLDER,
     * so a null type takes the null branch.
     */
    private SecurityObjectType mObjectType;
    private Long mObjectId;
    private List<ItsConfigDataObject> mItsConfigs ;

    public void setObjectType(SecurityObjectType pObjectType) {
        mObjectType = pObjectType;
    }

    public SecurityObjectType getObjectType() {
        return mObjectType;
    }

    public void setObjectId(Long pObjectId) {
        mObjectId = pObjectId;
    }

    public Long getObjectId() {
        return mObjectId;
    }

    /**
     * Marked skipSchema=true and nullable=true; the else branch yields a null reference rather
     * than a future completed with null.
     */
    @GraphQueryFieldMeta(skipSchema=true,nullable=true)
    public CompletableFuture<FolderDataObject> getFolder(DataFetchingEnvironment pEnvironment) {
        if(getObjectType() == SecurityObjectType.FOLDER) {
            DataLoader<Long, FolderDataObject> dataLoader = pEnvironment.getDataLoader(FolderGraph.singleton().getGraphKey());
            return dataLoader.load(getObjectId(),pEnvironment);
        } else {
            // Example: type set to any value other than FOLDER and id 7 gives no loader call, and
            // the field resolves to null.
            return null ;
        }
    }

    public void setItsConfigs(List<ItsConfigDataObject> pItsConfigs) {
        mItsConfigs = pItsConfigs;
    }

    public List<ItsConfigDataObject> getItsConfigs() {
        return mItsConfigs;
    }
}
