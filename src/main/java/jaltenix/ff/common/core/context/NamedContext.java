/*
 * Keeps the values in a plain HashMap with no locking; the owning FlexContext is held per thread.
 * The put methods store any object, and the typed getters convert it on the way out.
 */
package jaltenix.ff.common.core.context;

import java.util.HashMap;
import java.util.Map;

/**
 * One named section of a thread's FlexContext: values stored under string keys. Putting null
 * removes the key.
 */
public class NamedContext {
	private final String mName;
	private final Map<String, Object> mValues = new HashMap<>();

	NamedContext(String pName) {
		mName = pName;
	}

	public String getName() {
		return mName;
	}

	public String getString(String pKey) {
		Object value = mValues.get(pKey);
		return value == null ? null : value.toString();
	}

	public void putString(String pKey, String pValue) {
		putObject(pKey, pValue);
	}

	/**
	 * A Long is returned as is, and another Number goes through longValue, so 2.9 gives 2.
	 * Anything else is parsed from its trimmed text: " 42 " gives 42, and "x" throws
	 * NumberFormatException.
	 */
	public Long getLong(String pKey) {
		Object value = mValues.get(pKey);
		if (value == null || value instanceof Long) {
			return (Long) value;
		}
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		return Long.valueOf(value.toString().trim());
	}

	public void putLong(String pKey, Long pValue) {
		putObject(pKey, pValue);
	}

	public Object getObject(String pKey) {
		return mValues.get(pKey);
	}

	public void putObject(String pKey, Object pValue) {
		if (pValue == null) {
			mValues.remove(pKey);
		}
		else {
			mValues.put(pKey, pValue);
		}
	}

	public void remove(String pKey) {
		mValues.remove(pKey);
	}

	@Override
	public String toString() {
		return "NamedContext[" + mName + "]" + mValues.keySet();
	}
}
