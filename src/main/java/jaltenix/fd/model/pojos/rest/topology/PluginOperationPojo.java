/*
 * Pairs a plugin id with an operation name and defines equality on both fields together. This lets
 * instances be compared, found in lists, or placed in hash-based collections.
 */
package jaltenix.fd.model.pojos.rest.topology;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Objects;

public class PluginOperationPojo extends BasePOJO {
    
    private static final long   serialVersionUID    = -7612500912552445010L;
    
    private Long                mPluginId;
    
    private String              mOperation;

    public PluginOperationPojo() {
        
    }
    
    /**
     * pOwnerId becomes the plugin id and pPropertySetName becomes the operation.
     */
    public PluginOperationPojo(Long pOwnerId, String pPropertySetName) {
        mPluginId = pOwnerId;
        mOperation = pPropertySetName;
    }

    public void setPluginId(Long pOwnerId) {
        mPluginId = pOwnerId;
    }

    public Long getPluginId() {
        return mPluginId;
    }

    public void setOperation(String pPropertySetName) {
        mOperation = pPropertySetName;
    }

    public String getOperation() {
        return mOperation;
    }

    @Override
    public boolean equals(Object pObject) {
        // A null argument or any object that is not a PluginOperationPojo returns false. Otherwise
        // each pair of fields is compared through FlexCommonUtils.areEqual.
        if (pObject instanceof PluginOperationPojo) {
            PluginOperationPojo other = (PluginOperationPojo) pObject;
            return (FlexCommonUtils.areEqual(mPluginId, other.mPluginId)
                    && FlexCommonUtils.areEqual(mOperation, other.mOperation));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(mPluginId, mOperation);
    }
}
