package jaltenix.fd.core.utils;

import jaltenix.fd.core.Instance;
import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.ff.common.core.externalprocess.EnvironmentKeyValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns the properties and inputs of a workflow execution context into key/value pairs for the
 * environment of a plugin process. Values are given as text (null stays null); a pair is secure
 * when its property or input is encrypted.
 */
public class ContextPropertyUtil
{
	private final WorkflowExecutionContext mContext;

	public ContextPropertyUtil(WorkflowExecutionContext pContext)
	{
		mContext = pContext;
	}

	/**
	 * Properties of the instance the context runs on.
	 *
	 * @param pIncludeSecure whether encrypted properties are included
	 */
	public List<EnvironmentKeyValue> getCurrentInstanceProperties(boolean pIncludeSecure)
	{
		return toKeyValues(getCurrentInstancePropertyMap(), pIncludeSecure);
	}

	/**
	 * Every property of the instance the context runs on, encrypted ones included.
	 */
	public List<EnvironmentKeyValue> getAllInstanceProperties()
	{
		return toKeyValues(getCurrentInstancePropertyMap(), true);
	}

	/**
	 * Project level properties.
	 *
	 * @param pIncludeSecure whether encrypted properties are included
	 */
	public List<EnvironmentKeyValue> getProjectProperties(boolean pIncludeSecure)
	{
		Properties properties = mContext.getProperties();
		return toKeyValues(properties != null ? properties.getPropertyMap() : null, pIncludeSecure);
	}

	/**
	 * The inputs of the plugin step, encrypted ones included (marked secure).
	 */
	public List<EnvironmentKeyValue> getInputs()
	{
		return toKeyValues(mContext.getInputMap(), true);
	}

	private Map<String, PropertyValue> getCurrentInstancePropertyMap()
	{
		Properties properties = mContext.getProperties();
		Instance instance = mContext.getInstance();
		if (properties == null || instance == null)
			return Collections.emptyMap();
		Map<String, PropertyValue> map = properties.getInstancePropertyMap().get(instance.getCode());
		return map != null ? map : Collections.<String, PropertyValue>emptyMap();
	}

	private static List<EnvironmentKeyValue> toKeyValues(Map<String, PropertyValue> pValues, boolean pIncludeSecure)
	{
		List<EnvironmentKeyValue> result = new ArrayList<EnvironmentKeyValue>();
		if (pValues == null)
			return result;
		for (Map.Entry<String, PropertyValue> entry : pValues.entrySet())
		{
			PropertyValue value = entry.getValue();
			boolean secure = value != null && value.isIsEncrypted();
			if (secure && !pIncludeSecure)
				continue;
			Object raw = value != null ? value.getValue() : null;
			result.add(new EnvironmentKeyValue(entry.getKey(), raw != null ? raw.toString() : null, secure));
		}
		return result;
	}
}
