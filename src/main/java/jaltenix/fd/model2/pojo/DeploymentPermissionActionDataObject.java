/*
 * Describes a deploy permission on a single environment. The environment id is stored in the
 * inherited object id, and the object type and action type are fixed to ENVIRONMENT and DEPLOY.
 * Code, name and sort number are extra display values for the environment. A resolver getter loads
 * the full environment through a DataLoader, or returns null when no environment id is set.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class DeploymentPermissionActionDataObject extends PermissionActionDataObject {

    private static final long serialVersionUID = 1L;

    private String mEnvironmentCode;
    private String mEnvironmentName;
    /**
     * Primitive int, so it defaults to 0 when never set. Its getter is flagged ignore for the
     * query schema.
     */
    private int mSortNumber;

    public void setEnvironmentId(Long pEnvironmentId) {
        // No field of its own: the id goes to the inherited object id, so base-class permission
        // handling and getEnvironmentId always see the same value.
        setObjectId(pEnvironmentId);
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getEnvironmentId() {
        return getObjectId();
    }

    public void setEnvironmentCode(String pEnvironmentCode) {
        mEnvironmentCode = pEnvironmentCode;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getEnvironmentCode() {
        return mEnvironmentCode;
    }

    public void setEnvironmentName(String pEnvironmentName) {
        mEnvironmentName = pEnvironmentName;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getEnvironmentName() {
        return mEnvironmentName;
    }

    public void setSortNumber(int pSortNumber) {
        mSortNumber = pSortNumber;
    }

    @GraphQueryFieldMeta(ignore = true)
    public int getSortNumber() {
        return mSortNumber;
    }

    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getObjectType() {
        return FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT;
    }

    @Override
    public String getObjectDisplayName() {
        return FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT.getLabel();
    }

    @Override
    public String getActionType() {
        // name() gives the enum constant's identifier, while getActionDisplayName gives its label
        // for display.
        return FlexDeploySecurityConstants.SecurityActionType.DEPLOY.name();
    }

    @Override
    public String getActionDisplayName() {
        return FlexDeploySecurityConstants.SecurityActionType.DEPLOY.getLabel();
    }

    @GraphQueryFieldMeta(skipSchema = true, nullable = true)
    public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment) {
        // With no environment id, this returns null instead of a future, so the loader is never
        // called with a null key. The field is marked nullable to match.
        if (getEnvironmentId() == null) {
            return null;
        }
        // Uses the loader registered under the environment graph's key, the same one
        // DeployWindowDataObject uses.
        DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
        return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
    }
}
