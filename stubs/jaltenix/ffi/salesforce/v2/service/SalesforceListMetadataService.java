// Stand-in for the outside Salesforce client library: listing of all metadata components of an org.
package jaltenix.ffi.salesforce.v2.service;

import com.sforce.soap.metadata.FileProperties;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ffi.salesforce.pojos.FlexMetadataInfo;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceAuthFieldsObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lists every metadata component of the org (Metadata API describeMetadata and listMetadata),
 * grouped by type name in name order, members in name order.
 */
public class SalesforceListMetadataService {

	private final SalesforceSession mSession;

	public SalesforceListMetadataService(FlexSalesforceAuthFieldsObject pAuth) {
		mSession = new SalesforceSession(pAuth);
	}

	/** Type name to member names, as a package manifest of the whole org. */
	public Map<String, List<String>> getManifestAsMap() throws FlexCheckedException {
		Map<String, List<String>> map = new TreeMap<>();
		getManifestAsMapMetadataInfo().forEach((type, infos) -> {
			List<String> members = new ArrayList<>();
			infos.forEach(info -> members.add(info.getObjectMember()));
			map.put(type, members);
		});
		return map;
	}

	/** Type name to members with their last-modified user and date. */
	public Map<String, List<FlexMetadataInfo>> getManifestAsMapMetadataInfo() throws FlexCheckedException {
		Map<String, List<FlexMetadataInfo>> map = new TreeMap<>();
		for (FileProperties file : mSession.listAllMetadata()) {
			map.computeIfAbsent(file.getType(), k -> new ArrayList<>())
					.add(new FlexMetadataInfo(file.getType(), file.getFullName(), file.getLastModifiedByName(), file.getLastModifiedDate()));
		}
		map.values().forEach(list -> list.sort(Comparator.comparing(FlexMetadataInfo::getObjectMember)));
		return map;
	}
}
