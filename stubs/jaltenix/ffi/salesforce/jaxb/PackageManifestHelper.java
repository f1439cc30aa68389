// Stand-in for the outside Salesforce client library: package.xml manifest reading and writing.
package jaltenix.ffi.salesforce.jaxb;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ffi.salesforce.jaxb.util.FlexSalesforceJAXBUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * Converts package.xml manifests between XML text, the JAXB Package and a map of type name to
 * members.
 */
public final class PackageManifestHelper {

	private PackageManifestHelper() {
	}

	/** The manifest as XML text. */
	public static String getPackageXml(Package pPackage) throws FlexCheckedException {
		return FlexSalesforceJAXBUtil.marshalToString(pPackage);
	}

	/**
	 * Reads manifest XML into a map of type name (sorted) to its members in file order; a type
	 * listed twice gets the members of both entries.
	 */
	public static Map<String, List<String>> getPackageAsMap(String pPackageXml) throws FlexCheckedException {
		if (pPackageXml == null || pPackageXml.trim().isEmpty()) {
			throw new FlexCheckedException("The package XML is empty.");
		}
		Package pkg;
		try {
			pkg = FlexSalesforceJAXBUtil.getContext(Package.class).createUnmarshaller()
					.unmarshal(new StreamSource(new StringReader(pPackageXml.trim())), Package.class).getValue();
		} catch (JAXBException e) {
			throw new FlexCheckedException("The package XML can not be read: " + e.getMessage(), e);
		}
		Map<String, List<String>> map = new TreeMap<>();
		for (Package.Types type : pkg.getTypes()) {
			if (type.getName() != null) {
				map.computeIfAbsent(type.getName().trim(), k -> new ArrayList<>()).addAll(type.getMembers());
			}
		}
		return map;
	}
}
