/*
 * Holds the settings for one plugin run against one endpoint: the workflow and plugin contexts,
 * the endpoint, the plugin's name, operation, version, target, thread count, type, image name and
 * endpoint resource types. Callers fill it through the setters, then call toInput to copy
 * everything into a new PluginExecutionInput, which also gets the product's full version and build
 * date. The endpoint and plugin type must be set before toInput, because it calls methods on both;
 * every other field may stay unset. toString prints most fields for logging.
 */
package jaltenix.fd.model.plugin;

import jaltenix.fd.core.FlexDeployVersion;
import jaltenix.fd.core.plugin.PluginContext;
import jaltenix.fd.core.plugin.PluginExecutionInput;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.jaxb.plugindef.PluginTypeEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

/******************************************************************************
 * Plugin execution plan entity.
 ******************************************************************************/
public class PluginExecutionPlan extends BasePOJO
{
    /**
     * Fixed serialization version; changing it stops plans serialized under the old value from
     * being read back into this class.
     */
    private static final long serialVersionUID = 7122001604091688658L;

    /**
     * Workflow-level context; toInput passes it to the input as the same reference, without
     * converting it.
     */
    private WorkflowExecutionContext mWorkflowExecutionContext;

    /**
     * Plugin-level context; toInput passes it as the same reference, like the workflow context.
     */
    private PluginContext mPluginContext;

    /**
     * Target endpoint; toInput calls its own toInput, so it must be non-null by then.
     */
    private EndPoint mEndPoint;

    /**
     * Plugin name, copied to the input unchanged; nothing here checks it for null or empty.
     */
    private String mPluginName;

    /**
     * Operation to run within the plugin, copied to the input unchanged.
     */
    private String mPluginOperation;

    /**
     * Plugin version as free text; no format is enforced here.
     */
    private String mPluginVersion;

    /**
     * Plugin target, copied to the input unchanged.
     */
    private String mPluginTarget;

    /**
     * Defaults to 0 when never set; no range check is made here, and toInput copies the value as
     * it is.
     */
    private int mPluginConcurrentThreads;

    /**
     * Plugin type enum; toInput sends it as its toString text, so it must be non-null by then.
     */
    private PluginTypeEnum mPluginType;

    /**
     * Image name, copied to the input unchanged; toString prints it.
     */
    private String mImageName;

    /**
     * Resource types kept as one string; this class neither splits nor validates it, and toInput
     * copies it, but toString leaves it out.
     */
    private String mEndpointResourceTypes;

    /*************************************************************************
     * Set the workflow execution context.
     ************************************************************************/
    public void setWorkflowExecutionContext(
            final WorkflowExecutionContext pWorkflowExecutionContext)
    {
        mWorkflowExecutionContext = pWorkflowExecutionContext;
    }

    /*************************************************************************
     * Access the workflow execution context.
     ************************************************************************/
    public WorkflowExecutionContext getWorkflowExecutionContext()
    {
        return mWorkflowExecutionContext;
    }

    /*************************************************************************
     * Set plugin execution context.
     ************************************************************************/
    public void setPluginContext(
            final PluginContext pPluginContext)
    {
        mPluginContext = pPluginContext;
    }

    /*************************************************************************
     * Access the plugin execution context.
     ************************************************************************/
    public PluginContext getPluginContext()
    {
        return mPluginContext;
    }

    /*************************************************************************
     * Set related endpoint.
     *
     * @param pEndPoint EndPoint
     ************************************************************************/
    public void setEndPoint(final EndPoint pEndPoint)
    {
        // Replaces any earlier endpoint; null is accepted here but makes a later toInput call
        // throw NullPointerException.
        mEndPoint = pEndPoint;
    }

    /*************************************************************************
     * Access the endpoint.
     *
     * @return EndPoint
     ************************************************************************/
    public EndPoint getEndPoint()
    {
        return mEndPoint;
    }

    /*************************************************************************
     * Set the plugin name.
     ************************************************************************/
    public void setPluginName(final String pPluginName)
    {
        mPluginName = pPluginName;
    }

    /*************************************************************************
     * Access the plugin name.
     ************************************************************************/
    public String getPluginName()
    {
        return mPluginName;
    }

    /*************************************************************************
     * Set the plugin operation.
     ************************************************************************/
    public void setPluginOperation(
            final String pPluginOperation)
    {
        mPluginOperation = pPluginOperation;
    }

    /*************************************************************************
     * Access the plugin operation.
     ************************************************************************/
    public String getPluginOperation()
    {
        return mPluginOperation;
    }

    /*************************************************************************
     * Set plugin version.
     *
     * @param pPluginVersion String
     ************************************************************************/
    public void setPluginVersion(final String pPluginVersion)
    {
        mPluginVersion = pPluginVersion;
    }

    /*************************************************************************
     * Access the plugin version.
     *
     * @return String
     ************************************************************************/
    public String getPluginVersion()
    {
        return mPluginVersion;
    }

    /*************************************************************************
     * Set the plugin target.
     ************************************************************************/
    public void setPluginTarget(final String pPluginTarget)
    {
        mPluginTarget = pPluginTarget;
    }

    /*************************************************************************
     * Access the plugin target.
     ************************************************************************/
    public String getPluginTarget()
    {
        return mPluginTarget;
    }

    /*************************************************************************
     * Set the number of concurrent threads.
     ************************************************************************/
    public void setPluginConcurrentThreads(
            final int pPluginConcurrentThreads)
    {
        // Stored without validation, so zero or negative counts pass through to the input.
        mPluginConcurrentThreads = pPluginConcurrentThreads;
    }

    /*************************************************************************
     * Access the number of concurrent threads.
     ************************************************************************/
    public int getPluginConcurrentThreads()
    {
        return mPluginConcurrentThreads;
    }

    /*************************************************************************
     * Set the plugin type.
     ************************************************************************/
    public void setPluginType(final PluginTypeEnum pPluginType)
    {
        // Null is accepted here but makes a later toInput call throw NullPointerException.
        mPluginType = pPluginType;
    }

    /*************************************************************************
     * Access the plugin type.
     ************************************************************************/
    public PluginTypeEnum getPluginType()
    {
        return mPluginType;
    }

    /*************************************************************************
     * Set the plugin image name.
     *
     * @param pImageName String
     ************************************************************************/
    public void setImageName(final String pImageName)
    {
        mImageName = pImageName;
    }

    /*************************************************************************
     * Access the plugin image name.
     *
     * @return String
     ************************************************************************/
    public String getImageName()
    {
        return mImageName;
    }

    /*************************************************************************
     * Set the applicable plugin endpoint resource types.
     ************************************************************************/
    public void setEndpointResourceTypes(final String pTypes)
    {
        mEndpointResourceTypes = pTypes;
    }

    /*************************************************************************
     * Access the applicable plugin endpoint resource types.
     ************************************************************************/
    public String getEndpointResourceTypes()
    {
        return mEndpointResourceTypes;
    }

    /*************************************************************************
     * Convert this object to an instance of the input object.
     *
     * @return PluginExecutionInput
     ************************************************************************/
    public PluginExecutionInput toInput()
    {
        // A new input is built on each call, so the plan can be converted again after its fields
        // change.
        final PluginExecutionInput retval = new PluginExecutionInput();

        // Version details are read from a FlexDeployVersion created here on each call; the plan
        // does not store them.
        final FlexDeployVersion fdVersion = new FlexDeployVersion();
        retval.setFullVersion(fdVersion.getFullVersion());
        retval.setBuildDate(fdVersion.getBuildDate());

        retval.setWorkflowExecutionContext(getWorkflowExecutionContext());
        retval.setPluginContext(getPluginContext());
        // Converts the endpoint through its own toInput rather than passing the EndPoint itself; a
        // null endpoint throws NullPointerException here.
        retval.setEndPoint(getEndPoint().toInput());
        retval.setPluginName(getPluginName());
        retval.setPluginOperation(getPluginOperation());
        retval.setPluginVersion(getPluginVersion());
        retval.setPluginTarget(getPluginTarget());
        retval.setPluginConcurrentThreads(getPluginConcurrentThreads());
        // The input takes the type as text, so the enum's toString value is what crosses over; a
        // null type throws NullPointerException here.
        retval.setPluginType(getPluginType().toString());
        retval.setImageName(getImageName());
        retval.setEndpointResourceTypes(getEndpointResourceTypes());

        return retval;
    }

    /*************************************************************************
     * Access the string representation of this object.
     ************************************************************************/
    @Override
    public String toString()
    {
        // getName gives the fully qualified class name, not the simple name.
        final StringBuilder sb = new StringBuilder("");
        sb.append(getClass().getName());
        sb.append("(");

        // StringBuilder.append writes any null field as the text "null", so printing never fails
        // on unset fields.
        sb.append("mWorkflowExecutionContext: ");
        sb.append(mWorkflowExecutionContext);

        sb.append(", mPluginContext: ");
        sb.append(mPluginContext);

        sb.append(", mEndPoint: ");
        // Relies on the endpoint's own toString for its detail.
        sb.append(mEndPoint);

        sb.append(", mPluginName: ");
        sb.append(mPluginName);

        sb.append(", mPluginOperation: ");
        sb.append(mPluginOperation);

        sb.append(", mPluginTarget: ");
        sb.append(mPluginTarget);

        sb.append("mPluginVersion: ");
        sb.append(mPluginVersion);

        sb.append(", mPluginConcurrentThreads: ");
        sb.append(mPluginConcurrentThreads);

        sb.append(", mPluginType: ");
        sb.append(mPluginType);

        sb.append(", mImageName: ");
        sb.append(mImageName);

        sb.append(")");

        return sb.toString();
    }
}
