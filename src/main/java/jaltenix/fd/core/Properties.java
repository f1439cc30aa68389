package jaltenix.fd.core;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The properties of a workflow execution: project level properties by name, and instance
 * (target group) properties by instance code and name. It also records which names were added
 * or replaced since the last {@link #clearUpdates()} (instance properties as code:name).
 */
public class Properties implements Serializable
{
	private static final long serialVersionUID = 2895063172210841457L;

	private Map<String, PropertyValue> mPropertyMap = new LinkedHashMap<String, PropertyValue>();
	private Map<String, Map<String, PropertyValue>> mInstancePropertyMap = new LinkedHashMap<String, Map<String, PropertyValue>>();
	private Set<String> mUpdates = new LinkedHashSet<String>();

	public Properties()
	{
	}

	/**
	 * Project level properties, by name. The live map.
	 */
	public Map<String, PropertyValue> getPropertyMap()
	{
		return mPropertyMap;
	}

	/**
	 * Replaces the project level properties with the given map (null gives an empty one).
	 */
	public void setProperties(Map<String, PropertyValue> pProperties)
	{
		mPropertyMap = pProperties != null ? pProperties : new LinkedHashMap<String, PropertyValue>();
		mUpdates.addAll(mPropertyMap.keySet());
	}

	/**
	 * Instance properties: instance code to (name to value). The live map.
	 */
	public Map<String, Map<String, PropertyValue>> getInstancePropertyMap()
	{
		return mInstancePropertyMap;
	}

	/**
	 * Adds or replaces a project level property.
	 */
	public void addProperty(String pName, Object pValue, PropertyValue.PropertyTypeEnum pDataType, boolean pIsEncrypted, boolean pIsExpression)
	{
		mPropertyMap.put(pName, new PropertyValue(pValue, pDataType, pIsEncrypted, pIsExpression));
		mUpdates.add(pName);
	}

	/**
	 * Adds or replaces a plain (not encrypted, not expression) String project level property.
	 */
	public void addStringProperty(String pName, String pValue)
	{
		addProperty(pName, pValue, PropertyValue.PropertyTypeEnum.String, false, false);
	}

	/**
	 * Adds or replaces a property of the instance with the given code.
	 */
	public void addInstanceProperty(String pInstanceCode, String pName, Object pValue, PropertyValue.PropertyTypeEnum pDataType, boolean pIsEncrypted,
			boolean pIsExpression)
	{
		Map<String, PropertyValue> instanceProperties = mInstancePropertyMap.get(pInstanceCode);
		if (instanceProperties == null)
		{
			instanceProperties = new LinkedHashMap<String, PropertyValue>();
			mInstancePropertyMap.put(pInstanceCode, instanceProperties);
		}
		instanceProperties.put(pName, new PropertyValue(pValue, pDataType, pIsEncrypted, pIsExpression));
		mUpdates.add(pInstanceCode + ":" + pName);
	}

	/**
	 * The value of a project level property, or null when there is none.
	 */
	public Object getPropertyValue(String pName)
	{
		PropertyValue value = mPropertyMap.get(pName);
		return value != null ? value.getValue() : null;
	}

	/**
	 * Names added or replaced since the last clearUpdates (instance properties as code:name).
	 */
	public Set<String> getUpdates()
	{
		return mUpdates;
	}

	/**
	 * Forgets the recorded updates, e.g. after loading or evaluating, which are not changes.
	 */
	public void clearUpdates()
	{
		mUpdates.clear();
	}

	@Override
	public String toString()
	{
		return "Properties[project=" + mPropertyMap + ", instances=" + mInstancePropertyMap + "]";
	}
}
