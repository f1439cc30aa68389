package jaltenix.fd.core.plugin;

import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a plugin operation hands back: its outputs by name.
 */
public class PluginResult extends BasePOJO
{
	private static final long serialVersionUID = 1L;

	private Map<String, PropertyValue> mOutputs = new LinkedHashMap<String, PropertyValue>();

	public PluginResult()
	{
	}

	/**
	 * A result holding a copy of the outputs set on the given context.
	 */
	public static PluginResult createPluginResult(WorkflowExecutionContext pContext)
	{
		PluginResult result = new PluginResult();
		if (pContext != null && pContext.getOutputMap() != null)
		{
			result.setOutputs(new LinkedHashMap<String, PropertyValue>(pContext.getOutputMap()));
		}
		return result;
	}

	public Map<String, PropertyValue> getOutputs()
	{
		return mOutputs;
	}

	public void setOutputs(Map<String, PropertyValue> pOutputs)
	{
		mOutputs = pOutputs;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "(outputs=" + (mOutputs == null ? null : mOutputs.keySet()) + ")";
	}
}
