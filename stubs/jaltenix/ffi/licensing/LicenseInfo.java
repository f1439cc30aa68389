// Stand-in for the outside licensing library's licence contents.
package jaltenix.ffi.licensing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * What a licence grants: edition, version, company, expiry, attributes (e.g. "Users"), object
 * count limits (null = unlimited) and the licensed plugins. Limits not set are restrictive: no
 * expiry date counts as expired, counts start at 0 and the plugin set starts empty.
 */
public class LicenseInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mVersion;
	private String mEdition;
	private String mCompanyName;
	private Date mExpirationDate;
	private Map<String, String> mAttributeMap = new TreeMap<>();
	private Long mProjectCount = 0L;
	private Long mEnvironmentCount = 0L;
	private Long mInstanceCount = 0L;
	private Long mEndpointCount = 0L;
	private final PluginLicenseSet mPluginLicenseSet = new PluginLicenseSet();

	public String getVersion() {
		return mVersion;
	}

	public String getEdition() {
		return mEdition;
	}

	public void setEdition(String pEdition) {
		mEdition = pEdition;
	}

	public String getCompanyName() {
		return mCompanyName;
	}

	public Date getExpirationDate() {
		return mExpirationDate;
	}

	public void setExpirationDate(Date pExpirationDate) {
		mExpirationDate = pExpirationDate;
	}

	/**
	 * True when there is no expiration date or it is not in the future.
	 */
	public boolean isExpired() {
		return mExpirationDate == null || !new Date().before(mExpirationDate);
	}

	public Map<String, String> getAttributeMap() {
		return mAttributeMap;
	}

	public void setAttributeMap(Map<String, String> pAttributeMap) {
		mAttributeMap = pAttributeMap;
	}

	/**
	 * The attributes as "name: value" pairs sorted by name, comma separated.
	 */
	public String getAttributeDisplayString() {
		StringBuilder display = new StringBuilder();
		if (mAttributeMap != null) {
			for (Map.Entry<String, String> attribute : new TreeMap<>(mAttributeMap).entrySet()) {
				if (display.length() > 0) {
					display.append(", ");
				}
				display.append(attribute.getKey()).append(": ").append(attribute.getValue());
			}
		}
		return display.toString();
	}

	public Long getProjectCount() {
		return mProjectCount;
	}

	public Long getEnvironmentCount() {
		return mEnvironmentCount;
	}

	public Long getInstanceCount() {
		return mInstanceCount;
	}

	public Long getEndpointCount() {
		return mEndpointCount;
	}

	public PluginLicenseSet getPluginLicenseSet() {
		return mPluginLicenseSet;
	}

	/**
	 * The licensed plugin entries; a plugin is licensed when an entry matches it.
	 */
	public static class PluginLicenseSet implements Serializable {
		private static final long serialVersionUID = 1L;

		private final List<PluginInfo> mAllowed = new ArrayList<>();

		public List<PluginInfo> getAllowed() {
			return mAllowed;
		}

		public boolean isLicensed(String pGroup, String pSubgroup, String pPluginName) {
			for (PluginInfo plugin : mAllowed) {
				if (plugin.matches(pGroup, pSubgroup, pPluginName)) {
					return true;
				}
			}
			return false;
		}
	}
}
