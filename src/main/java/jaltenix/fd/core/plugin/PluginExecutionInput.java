/*
 * Bundles everything needed to run one plugin operation on one endpoint: the building server's
 * version and build date, the workflow execution context, the plugin context, the endpoint, the
 * plugin's identity fields, the thread count, the image name and the endpoint resource types. It
 * has only plain getters and setters with no checks, so each field holds whatever was last set,
 * and null for anything never set. Because it extends BasePOJO, every referenced object has to be
 * serializable along with it.
 */
package jaltenix.fd.core.plugin;

import jaltenix.fd.core.endpoint.EndPointInput;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Everything a remote agent needs to run one plugin operation on its endpoint; sent to it in
 * serialized form.
 */
public class PluginExecutionInput extends BasePOJO
{
	private static final long serialVersionUID = 1L;

	private String mFullVersion;

	private String mBuildDate;

	/**
	 * Carried as given; nothing here copies it.
	 */
	private WorkflowExecutionContext mWorkflowExecutionContext;

	private PluginContext mPluginContext;

	private EndPointInput mEndPoint;

	private String mPluginName;

	private String mPluginOperation;

	private String mPluginVersion;

	private String mPluginTarget;

	/**
	 * An int, so it reads 0 when never set; the value is stored without any range check.
	 */
	private int mPluginConcurrentThreads;

	private String mPluginType;

	private String mImageName;

	/**
	 * A single String; this class does not split or parse the resource types.
	 */
	private String mEndpointResourceTypes;

	/** Version of the server that built this input. */
	public String getFullVersion()
	{
		return mFullVersion;
	}

	public void setFullVersion(String pFullVersion)
	{
		mFullVersion = pFullVersion;
	}

	public String getBuildDate()
	{
		return mBuildDate;
	}

	public void setBuildDate(String pBuildDate)
	{
		mBuildDate = pBuildDate;
	}

	public WorkflowExecutionContext getWorkflowExecutionContext()
	{
		return mWorkflowExecutionContext;
	}

	public void setWorkflowExecutionContext(WorkflowExecutionContext pWorkflowExecutionContext)
	{
		mWorkflowExecutionContext = pWorkflowExecutionContext;
	}

	public PluginContext getPluginContext()
	{
		return mPluginContext;
	}

	public void setPluginContext(PluginContext pPluginContext)
	{
		mPluginContext = pPluginContext;
	}

	public EndPointInput getEndPoint()
	{
		return mEndPoint;
	}

	public void setEndPoint(EndPointInput pEndPoint)
	{
		mEndPoint = pEndPoint;
	}

	public String getPluginName()
	{
		return mPluginName;
	}

	public void setPluginName(String pPluginName)
	{
		mPluginName = pPluginName;
	}

	public String getPluginOperation()
	{
		return mPluginOperation;
	}

	public void setPluginOperation(String pPluginOperation)
	{
		mPluginOperation = pPluginOperation;
	}

	public String getPluginVersion()
	{
		return mPluginVersion;
	}

	public void setPluginVersion(String pPluginVersion)
	{
		mPluginVersion = pPluginVersion;
	}

	public String getPluginTarget()
	{
		return mPluginTarget;
	}

	public void setPluginTarget(String pPluginTarget)
	{
		mPluginTarget = pPluginTarget;
	}

	public int getPluginConcurrentThreads()
	{
		return mPluginConcurrentThreads;
	}

	public void setPluginConcurrentThreads(int pPluginConcurrentThreads)
	{
		mPluginConcurrentThreads = pPluginConcurrentThreads;
	}

	public String getPluginType()
	{
		return mPluginType;
	}

	public void setPluginType(String pPluginType)
	{
		mPluginType = pPluginType;
	}

	public String getImageName()
	{
		return mImageName;
	}

	public void setImageName(String pImageName)
	{
		mImageName = pImageName;
	}

	public String getEndpointResourceTypes()
	{
		return mEndpointResourceTypes;
	}

	public void setEndpointResourceTypes(String pEndpointResourceTypes)
	{
		mEndpointResourceTypes = pEndpointResourceTypes;
	}

	@Override
	public String toString()
	{
		// Plugin name and operation are joined with a dot, so name x and operation y print as
		// plugin=x.y. The workflow context, endpoint, image, build date, thread count and resource
		// types are left out.
		return getClass().getSimpleName() + "(plugin=" + mPluginName + "." + mPluginOperation + ", version="
			+ mPluginVersion + ", target=" + mPluginTarget + ", type=" + mPluginType + ", server=" + mFullVersion + ")";
	}
}
