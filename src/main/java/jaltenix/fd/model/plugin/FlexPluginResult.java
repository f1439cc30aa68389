package jaltenix.fd.model.plugin;

import jaltenix.fd.core.plugin.PluginExecutionStatus;
import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.model.endpoint.pojos.EndPoint;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/******************************************************************************
 * Flex plugin extension of plugin result to add execution status
 ******************************************************************************/
public class FlexPluginResult extends PluginResult
{
    private static final long serialVersionUID = -7699471064225052882L;

    /**
     * These keys are exposed through getOutputKeysToAlwaysOutput(); the set is a mutable HashSet
     * shared by every caller, so adding or removing a key there changes it for all callers.
     */
    private static final Set<String> OUTPUT_KEYS_TO_ALWAYS_SAVE =
            new HashSet<>(
                    Arrays.asList(
                            "FD_BUILT_DOCKER_IMAGE",
                            "FD_BUILT_DOCKER_IMAGE_NAME",
                            "FD_BUILT_DOCKER_IMAGE_ID",
                            "FD_BUILT_DOCKER_IMAGE_TAG",
                            "FD_BUILT_DOCKER_LINK"
                    )
            );

    /**
     * Return static Set of the OUTPUT_KEYS_TO_ALWAYS_SAVE.
     *
     * @return Set
     */
    public static Set<String> getOutputKeysToAlwaysOutput()
    {
        // Returns the shared static set itself, not a copy.
        return OUTPUT_KEYS_TO_ALWAYS_SAVE;
    }

    // Status of plugin execution
    private PluginExecutionStatus mStatus;

    // Error description if status is failure
    private String mErrorMessage;

    // EndPoint that plugin executed on
    private EndPoint mEndPoint;

    // Plugin Execution record related to this result object
    private long mPluginExecutionId;

    // Execution record related to this result object
    private long mExecutionId;

    /**
     * Constructor.
     */
    public FlexPluginResult()
    {
    }

    /**
     * Constructor.
     *
     * @param pStatus PluginExecutionStatus
     */
    public FlexPluginResult(
            final PluginExecutionStatus pStatus)
    {
        // Only the status is set here; the ids stay 0 and the endpoint and error message stay null
        // until their setters are called.
        mStatus = pStatus;
    }

    /*************************************************************************
     * Access the plugin execution status.
     ************************************************************************/
    public PluginExecutionStatus getExecutionStatus()
    {
        return mStatus;
    }

    /*************************************************************************
     * Set the plugin execution status.
     ************************************************************************/
    public void setExecutionStatus(
            final PluginExecutionStatus pStatus)
    {
        mStatus = pStatus;
    }

    /*************************************************************************
     * Access the plugin execution identifier.
     ************************************************************************/
    public long getPluginExecutionId()
    {
        return mPluginExecutionId;
    }

    /*************************************************************************
     * Set the plugin execution identifier.
     ************************************************************************/
    public void setPluginExecutionId(final long pPluginExecutionId)
    {
        mPluginExecutionId = pPluginExecutionId;
    }

    /*************************************************************************
     * Set related EndPoint.
     ************************************************************************/
    public void setEndPoint(final EndPoint pEndPoint)
    {
        mEndPoint = pEndPoint;
    }

    /*************************************************************************
     * Access the EndPoint info.
     *
     * @return EndPoint
     ************************************************************************/
    public EndPoint getEndPoint()
    {
        return mEndPoint;
    }

    /*************************************************************************
     * Set the workflow execution identifier.
     ************************************************************************/
    public void setExecutionId(final long pExecutionId)
    {
        // Unlike the plugin execution id, this identifies the enclosing workflow execution.
        mExecutionId = pExecutionId;
    }

    /*************************************************************************
     * Access the workflow execution identifier.
     *
     * @return long
     ************************************************************************/
    public long getExecutionId()
    {
        return mExecutionId;
    }

    /*************************************************************************
     * Set the execution error message, if any.
     *
     * @param pErrorMessage String
     ************************************************************************/
    public void setErrorMessage(final String pErrorMessage)
    {
        mErrorMessage = pErrorMessage;
    }

    /*************************************************************************
     * Access the execution error message, if any.
     *
     * @return String
     ************************************************************************/
    public String getErrorMessage()
    {
        return mErrorMessage;
    }

    /*************************************************************************
     * Access the string representation of this object.
     *
     * @return String
     ************************************************************************/
    @Override
    public String toString()
    {
        // The error message is left out of this text, and the endpoint shows only by name, and
        // only when one is set.
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("(");

        sb.append("mStatus=");
        sb.append(mStatus);

        sb.append(", mPluginExecutionId=");
        sb.append(mPluginExecutionId);

        sb.append(", mExecutionId=");
        sb.append(mExecutionId);

        // The endpoint is optional here, so it is checked before its name is read.
        if (mEndPoint != null)
        {
            sb.append(", Endpoint Name=");
            sb.append(mEndPoint.getName());
        }

        sb.append(")");

        return sb.toString();
    }
}
