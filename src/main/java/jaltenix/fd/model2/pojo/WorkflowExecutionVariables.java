/*
 * Groups the named values visible to a workflow execution into seven lists of code/value pairs:
 * request inputs, workflow inputs, outputs, variables, project properties, current target group
 * properties and other properties. Each list starts empty, and each setter swaps in the caller's
 * list object.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import java.util.ArrayList;
import java.util.List;

public class WorkflowExecutionVariables extends FlexDataObject
{
	/**
	 * Because every list starts as a new empty ArrayList, the getters return an empty, modifiable
	 * list rather than null, unless a setter has passed null in.
	 */
	private List<CodeValueInputPOJO> mRequestInputs = new ArrayList<>();
	private List<CodeValueInputPOJO> mWorkflowInputs = new ArrayList<>();
	private List<CodeValueInputPOJO> mOutputs = new ArrayList<>();
	private List<CodeValueInputPOJO> mVariables = new ArrayList<>();
	private List<CodeValueInputPOJO> mProjectProperties = new ArrayList<>();
	private List<CodeValueInputPOJO> mCurrentTargetGroupProperties = new ArrayList<>();
	private List<CodeValueInputPOJO> mOtherProperties = new ArrayList<>();

	/**
	 * Setters store the given reference without copying, so later changes made by the caller show
	 * through the getter; null is accepted.
	 */
	public void setRequestInputs(List<CodeValueInputPOJO> pRequestInputs)
	{
		mRequestInputs = pRequestInputs;
	}

	/**
	 * Getters hand out the live list, so adding to it changes this object's contents.
	 */
	@GraphQueryFieldMeta(nullable=true)
	public List<CodeValueInputPOJO> getRequestInputs()
	{
		return mRequestInputs;
	}

	public void setWorkflowInputs(List<CodeValueInputPOJO> pWorfklowInputs)
	{
		mWorkflowInputs = pWorfklowInputs;
	}

	@GraphQueryFieldMeta(nullable=true)
	public List<CodeValueInputPOJO> getWorkflowInputs()
	{
		return mWorkflowInputs;
	}

	public void setOutputs(List<CodeValueInputPOJO> pOutputs)
	{
		mOutputs = pOutputs;
	}

	@GraphQueryFieldMeta(nullable=true)
	public List<CodeValueInputPOJO> getOutputs()
	{
		return mOutputs;
	}

	public void setVariables(List<CodeValueInputPOJO> pVariables)
	{
		mVariables = pVariables;
	}

	@GraphQueryFieldMeta(nullable=true)
	public List<CodeValueInputPOJO> getVariables()
	{
		return mVariables;
	}

	public void setProjectProperties(List<CodeValueInputPOJO> pProjectProperties)
	{
		mProjectProperties = pProjectProperties;
	}

	@GraphQueryFieldMeta(nullable=true)
	public List<CodeValueInputPOJO> getProjectProperties()
	{
		return mProjectProperties;
	}

	public void setCurrentTargetGroupProperties(List<CodeValueInputPOJO> pCurrentTargetGroupProperties)
	{
		mCurrentTargetGroupProperties = pCurrentTargetGroupProperties;
	}

	@GraphQueryFieldMeta(nullable=true)
	public List<CodeValueInputPOJO> getCurrentTargetGroupProperties()
	{
		return mCurrentTargetGroupProperties;
	}

	public void setOtherProperties(List<CodeValueInputPOJO> pOtherProperties)
	{
		mOtherProperties = pOtherProperties;
	}

	@GraphQueryFieldMeta(nullable=true)
	public List<CodeValueInputPOJO> getOtherProperties()
	{
		return mOtherProperties;
	}

}
