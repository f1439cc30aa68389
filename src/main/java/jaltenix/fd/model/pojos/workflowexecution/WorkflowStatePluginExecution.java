/*
 * Describes one plugin run within a workflow step and builds a log file name from its step, name,
 * endpoint name and execution id.
 */
package jaltenix.fd.model.pojos.workflowexecution;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class WorkflowStatePluginExecution extends BasePOJO
{
	/**
	 * Defaults to empty text, so an unnamed run gives two adjacent underscores in the file name;
	 * the other string fields default to null.
	 */
	private String mName ="";
	private long mPluginExecutionId ;
	private long mEndpointId ;
	private String mEndpointName ;
	private String mStep ;
	
	public void setName(String pName)
	{
		mName = pName;
	}
	public String getName()
	{
		return mName;
	}
	public String getFileName()
	{
		// Joins the parts as step_name_endpoint(id).log, e.g. step deploy, name build, endpoint
		// web1 and id 42 give deploy_build_web1(42).log; a null part appears as the text null.
		StringBuilder sb = new StringBuilder();
		sb.append(getStep());
		sb.append("_");
		sb.append(getName());
		sb.append("_");
		sb.append(getEndpointName());
		sb.append("(");
		sb.append(getPluginExecutionId());
		sb.append(").log");
		return sb.toString();
	}
	public void setPluginExecutionId(long pPluginExecutionId)
	{
		mPluginExecutionId = pPluginExecutionId;
	}
	public long getPluginExecutionId()
	{
		return mPluginExecutionId;
	}
	public void setEndpointId(long pEndpointId)
	{
		mEndpointId = pEndpointId;
	}
	public long getEndpointId()
	{
		return mEndpointId;
	}
	public void setEndpointName(String pEndpointName)
	{
		mEndpointName = pEndpointName;
	}
	public String getEndpointName()
	{
		return mEndpointName;
	}
	public void setStep(String pStep)
	{
		mStep = pStep;
	}
	public String getStep()
	{
		return mStep;
	}
}
