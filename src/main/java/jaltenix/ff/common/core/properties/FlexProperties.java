package jaltenix.ff.common.core.properties;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Map;
import java.util.MissingResourceException;

/**
 * Read access to a named property set (a properties file or a database property set). The data
 * is loaded on first use and kept until forceReload; all instances of the same name and type
 * share it.
 */
public class FlexProperties {
	private static final String CLZ_NAM = FlexProperties.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private final String mName;
	private final FlexPropertiesLoader mLoader;

	public FlexProperties(String pName, PropertiesLoaderType pType) {
		mName = pName;
		mLoader = FlexPropertiesLoader.getLoader(pName, pType);
	}

	/**
	 * The value of the key; MissingResourceException when the set has no such key.
	 */
	public String getString(String pKey) {
		Map<String, String> data = mLoader.getData();
		if (!data.containsKey(pKey)) {
			throw new MissingResourceException("No key " + pKey + " in properties " + mName, CLZ_NAM, pKey);
		}
		return data.get(pKey);
	}

	/**
	 * The value of the key, or the default when the key is missing or has no value.
	 */
	public String getString(String pKey, String pDefault) {
		String value = mLoader.getData().get(pKey);
		return value == null ? pDefault : value;
	}

	/**
	 * The value of the key as an int, or the default when it is missing, empty or not a number.
	 */
	public int getInteger(String pKey, int pDefault) {
		String methodName = "getInteger";
		String value = mLoader.getData().get(pKey);
		if (value == null || value.trim().isEmpty()) {
			return pDefault;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			LOG.logWarning(methodName, "Value {0} of {1} in {2} is not a number, using {3}", value, pKey, mName, pDefault);
			return pDefault;
		}
	}

	/**
	 * All pairs of the set (read-only, empty when nothing could be loaded).
	 */
	public Map<String, String> getAll() {
		return mLoader.getData();
	}

	/**
	 * Loads the set again, for every instance of this name.
	 */
	public void forceReload() {
		mLoader.reload();
	}
}
