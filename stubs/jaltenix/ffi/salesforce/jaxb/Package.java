// Stand-in for the outside Salesforce client library: JAXB mapping of a package.xml manifest.
package jaltenix.ffi.salesforce.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A package.xml manifest of the metadata namespace: the types with their members, and the API
 * version.
 */
@XmlRootElement(name = "Package", namespace = Package.NAMESPACE)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "mTypes", "mVersion" })
public class Package {

	static final String NAMESPACE = "http://soap.sforce.com/2006/04/metadata";

	@XmlElement(name = "types", namespace = NAMESPACE)
	private List<Types> mTypes = new ArrayList<>();

	@XmlElement(name = "version", namespace = NAMESPACE)
	private String mVersion;

	/** The types, live list. */
	public List<Types> getTypes() {
		return mTypes;
	}

	public void setTypes(List<Types> pTypes) {
		mTypes = pTypes;
	}

	public String getVersion() {
		return mVersion;
	}

	public void setVersion(String pVersion) {
		mVersion = pVersion;
	}

	/** One types entry: the type name and its members ("*" for all). */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "PackageTypes", propOrder = { "mMembers", "mName" })
	public static class Types {

		@XmlElement(name = "members", namespace = NAMESPACE)
		private List<String> mMembers = new ArrayList<>();

		@XmlElement(name = "name", namespace = NAMESPACE)
		private String mName;

		public List<String> getMembers() {
			return mMembers;
		}

		public void setMembers(List<String> pMembers) {
			mMembers = pMembers;
		}

		public String getName() {
			return mName;
		}

		public void setName(String pName) {
			mName = pName;
		}
	}
}
