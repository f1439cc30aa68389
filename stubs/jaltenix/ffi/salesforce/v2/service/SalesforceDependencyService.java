// Stand-in for the outside Salesforce client library: component dependencies of an org (Tooling
// API) and the profile and permission set settings that belong to components.
package jaltenix.ffi.salesforce.v2.service;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.salesforce.SalesforceConstants.SALESFORCE_TYPE_ENUM;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceAuthFieldsObject;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;
import jaltenix.ffi.salesforce.v2.subcomponent.SubComponentSplitHelper;
import jaltenix.ffi.salesforce.v2.subcomponent.SubComponentsFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

/**
 * Reads the org's component dependencies (MetadataComponentDependency of the Tooling API) and
 * finds the profile and permission set settings (sub components) that belong to given components.
 */
public class SalesforceDependencyService {

	private static final String CLZ_NAM = SalesforceDependencyService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private static final SALESFORCE_TYPE_ENUM[] PERMISSION_TYPES = { SALESFORCE_TYPE_ENUM.PROFILE, SALESFORCE_TYPE_ENUM.PERMISSION_SET };

	private final SalesforceSession mSession;

	public SalesforceDependencyService(FlexSalesforceAuthFieldsObject pAuth) {
		mSession = new SalesforceSession(pAuth);
	}

	/**
	 * The components of the org that depend on others, each with its dependencies; components of a
	 * type without a package path are left out.
	 */
	public List<FlexSalesforceObject> listDependenciesForObjects() throws FlexCheckedException {
		Map<String, FlexSalesforceObject> objects = new LinkedHashMap<>();
		for (JSONObject row : mSession.query("SELECT MetadataComponentName, MetadataComponentType, RefMetadataComponentName,"
				+ " RefMetadataComponentType FROM MetadataComponentDependency", true)) {
			FlexSalesforceObject object = toObject(row.optString("MetadataComponentType"), row.optString("MetadataComponentName"));
			FlexSalesforceObject dependency = toObject(row.optString("RefMetadataComponentType"), row.optString("RefMetadataComponentName"));
			if (object != null && dependency != null) {
				objects.computeIfAbsent(object.getObjectPath(), k -> object).getDependencies().add(dependency);
			}
		}
		return new ArrayList<>(objects.values());
	}

	/**
	 * The settings of the org's profiles and permission sets for the given components (e.g. the
	 * field permissions of a field), found by retrieving the components with all profiles and
	 * permission sets.
	 */
	public List<FlexSalesforceObject> getProfileAndPermissionsetDependents(List<FlexSalesforceObject> pObjects) throws FlexCheckedException {
		String methodName = "getProfileAndPermissionsetDependents";
		LOG.logFinerEntering(methodName, pObjects.size());
		Set<String> members = new TreeSet<>();
		Map<String, List<String>> types = profilePackage(pObjects, members);
		if (members.isEmpty()) {
			return new ArrayList<>();
		}
		File dir = null;
		try {
			dir = Files.createTempDirectory("sfprofiles").toFile();
			mSession.retrieve(mSession.toPackage(types), dir);
			List<FlexSalesforceObject> result = profileSubComponents(SalesforceSession.packageRoot(dir.getPath()), members);
			LOG.logFinerExiting(methodName, result.size());
			return result;
		} catch (IOException e) {
			throw new FlexCheckedException("Unable to make a folder for the retrieve: " + e.getMessage(), e);
		} finally {
			FileUtils.deleteQuietly(dir);
		}
	}

	/**
	 * A manifest of the components (a sub component of e.g. a CustomObject as its own type, like
	 * CustomField "Account.Field__c") plus all profiles and permission sets; their member names go
	 * into pMembers.
	 */
	static Map<String, List<String>> profilePackage(List<FlexSalesforceObject> pObjects, Set<String> pMembers) {
		Map<String, List<String>> types = new TreeMap<>();
		for (FlexSalesforceObject object : pObjects) {
			SALESFORCE_TYPE_ENUM type = SalesforceSession.typeOf(object);
			if (type == null || type == SALESFORCE_TYPE_ENUM.PROFILE || type == SALESFORCE_TYPE_ENUM.PERMISSION_SET
					|| type == SALESFORCE_TYPE_ENUM.DATA || object.getObjectPath() == null) {
				continue;
			}
			String typeName = type.getSoapName();
			String member = SalesforceSession.memberName(type, object.getObjectPath());
			if (object.getSubComponentName() != null && !object.getSubComponentName().isEmpty()) {
				typeName = object.getSubComponentType();
				member = "CustomLabel".equals(typeName) ? object.getSubComponentName() : member + "." + object.getSubComponentName();
			}
			types.computeIfAbsent(typeName, k -> new ArrayList<>()).add(member);
			pMembers.add(member);
		}
		types.put(SALESFORCE_TYPE_ENUM.PROFILE.getSoapName(), new ArrayList<>(List.of("*")));
		types.put(SALESFORCE_TYPE_ENUM.PERMISSION_SET.getSoapName(), new ArrayList<>(List.of("*")));
		return types;
	}

	/**
	 * The sub components of the profile and permission set files below the package root that name
	 * one of the members (equal, or the member followed by ".", "-" or ":").
	 */
	static List<FlexSalesforceObject> profileSubComponents(File pRoot, Set<String> pMembers) throws FlexCheckedException {
		List<FlexSalesforceObject> result = new ArrayList<>();
		for (SALESFORCE_TYPE_ENUM type : PERMISSION_TYPES) {
			SubComponentSplitHelper helper = SubComponentsFactory.getSubComponentHelper(type.name());
			File[] files = new File(pRoot, type.getDirectoryName()).listFiles((d, n) -> n.endsWith("." + type.getSuffix()));
			for (File file : files == null ? new File[0] : files) {
				FlexSalesforceObject parent = new FlexSalesforceObject();
				parent.setObjectPath("/" + type.getDirectoryName() + "/" + file.getName());
				parent.setFileName(parent.getObjectPath());
				parent.setObjectType(type.name());
				parent.setObject(type);
				parent.setLocalFilePath(file.getAbsolutePath());
				parent.setNewFilePath(file.getAbsolutePath());
				for (FlexSalesforceObject sub : helper.splitToSubComponents(parent, file.getAbsolutePath())) {
					if (names(sub.getSubComponentName(), pMembers)) {
						result.add(sub);
					}
				}
			}
		}
		return result;
	}

	private static boolean names(String pName, Set<String> pMembers) {
		for (String member : pMembers) {
			if (pName.equals(member) || pName.startsWith(member + ".") || pName.startsWith(member + "-") || pName.startsWith(member + ":")) {
				return true;
			}
		}
		return false;
	}

	private static FlexSalesforceObject toObject(String pType, String pName) {
		SALESFORCE_TYPE_ENUM type = SalesforceSession.typeOf(pType);
		if (type == null || pName == null || pName.isEmpty()) {
			return null;
		}
		FlexSalesforceObject object = new FlexSalesforceObject();
		object.setObjectPath(SalesforceSession.objectPath(type, pName));
		object.setFileName(object.getObjectPath());
		object.setObjectType(type.getSoapName());
		object.setObject(type);
		return object;
	}
}
