// Stand-in for the outside licensing library's plugin entry of a licence.
package jaltenix.ffi.licensing;

import java.io.Serializable;

/**
 * One plugin entry of a licence: group, subgroup and plugin name, each of which may be "*" to
 * match any value.
 */
public class PluginInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final String ANY = "*";

	private final String mGroup;
	private final String mSubgroup;
	private final String mPluginName;

	public PluginInfo(String pGroup, String pSubgroup, String pPluginName) {
		mGroup = pGroup;
		mSubgroup = pSubgroup;
		mPluginName = pPluginName;
	}

	/**
	 * True when the entry matches every plugin.
	 */
	public boolean isAllMatch() {
		return ANY.equals(mGroup) && ANY.equals(mSubgroup) && ANY.equals(mPluginName);
	}

	/**
	 * True when each part equals the entry's part (ignoring case) or the entry's part is "*".
	 */
	boolean matches(String pGroup, String pSubgroup, String pPluginName) {
		return matches(mGroup, pGroup) && matches(mSubgroup, pSubgroup) && matches(mPluginName, pPluginName);
	}

	private static boolean matches(String pPattern, String pValue) {
		return ANY.equals(pPattern) || (pPattern != null && pPattern.equalsIgnoreCase(pValue));
	}

	@Override
	public String toString() {
		return mGroup + "/" + mSubgroup + "/" + mPluginName;
	}
}
