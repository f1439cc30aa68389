package jaltenix.ff.common.core.externalprocess;

import java.io.Serializable;

/**
 * One environment variable handed to an external process or script. A secure one holds a secret:
 * its value is never printed or written out in clear.
 */
public class EnvironmentKeyValue implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mKey;
	private final String mValue;
	private final boolean mSecure;

	public EnvironmentKeyValue(String pKey, String pValue) {
		this(pKey, pValue, false);
	}

	public EnvironmentKeyValue(String pKey, String pValue, boolean pSecure) {
		mKey = pKey;
		mValue = pValue;
		mSecure = pSecure;
	}

	public String getKey() {
		return mKey;
	}

	public String getValue() {
		return mValue;
	}

	public boolean isSecure() {
		return mSecure;
	}

	@Override
	public String toString() {
		return mKey + "=" + (mSecure ? "*****" : mValue);
	}
}
