// Stand-in for the outside Salesforce client library: compare of two package folders on disk.
package jaltenix.ffi.salesforce.v2.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.salesforce.SalesforceConstants.FILE_STATES_ENUM;
import jaltenix.ffi.salesforce.SalesforceConstants.SALESFORCE_TYPE_ENUM;
import jaltenix.ffi.salesforce.jaxb.PackageManifestHelper;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;
import jaltenix.ffi.salesforce.v2.subcomponent.SubComponentSplitHelper;
import jaltenix.ffi.salesforce.v2.subcomponent.SubComponentsFactory;
import jaltenix.ffi.salesforce.v2.util.SalesforceServiceUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Compares the files of a source folder (project or first org) with a target folder retrieved
 * from Salesforce: a file only in the target is NEW, only in the source DELETED (when the target's
 * manifest asked for its type and member), in both with other content (or other -meta.xml)
 * MODIFIED. The result is kept as JSON in the target folder and read from there on later calls.
 */
public class SalesforceMetadataCompareService {

	private static final String CLZ_NAM = SalesforceMetadataCompareService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private static final String META_SUFFIX = "-meta.xml";

	public List<FlexSalesforceObject> compare(String pSourcePath, String pTargetPath, boolean pIsOrgToOrgCompare)
			throws FlexCheckedException {
		String methodName = "compare";
		LOG.logInfoEntering(methodName, pSourcePath, pTargetPath, pIsOrgToOrgCompare);
		File resultFile = new File(pTargetPath, SalesforceServiceUtil.COMPARE_FILE_NAME);
		ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		if (resultFile.isFile()) {
			try {
				return mapper.readValue(resultFile, new TypeReference<List<FlexSalesforceObject>>() {
				});
			} catch (IOException e) {
				throw new FlexCheckedException("Unable to read the compare result " + resultFile + ": " + e.getMessage(), e);
			}
		}
		File sourceRoot = pSourcePath == null ? null : SalesforceSession.packageRoot(pSourcePath);
		File targetRoot = SalesforceSession.packageRoot(pTargetPath);
		Map<String, List<String>> manifest = null;
		File targetManifest = new File(targetRoot, "package.xml");
		if (targetManifest.isFile()) {
			try {
				manifest = PackageManifestHelper.getPackageAsMap(Files.readString(targetManifest.toPath()));
			} catch (IOException e) {
				throw new FlexCheckedException("Unable to read " + targetManifest + ": " + e.getMessage(), e);
			}
		}
		Map<String, Object[]> targetProps = SalesforceSession.readFileProperties(pTargetPath);
		Map<String, Object[]> sourceProps = pIsOrgToOrgCompare && pSourcePath != null ? SalesforceSession.readFileProperties(pSourcePath)
				: new HashMap<>();
		TreeSet<String> paths = new TreeSet<>(listFiles(targetRoot));
		paths.addAll(listFiles(sourceRoot));
		List<FlexSalesforceObject> result = new ArrayList<>();
		for (String path : paths) {
			File local = sourceRoot == null ? null : new File(sourceRoot, path);
			File target = new File(targetRoot, path);
			SALESFORCE_TYPE_ENUM type = SalesforceSession.typeOfPath(path);
			FILE_STATES_ENUM state;
			Object[] props = targetProps.get(path);
			if (local == null || !local.isFile()) {
				state = FILE_STATES_ENUM.NEW;
			} else if (!target.isFile()) {
				if (type == null || !isRequested(manifest, type, path)) {
					continue;
				}
				state = FILE_STATES_ENUM.DELETED;
				props = sourceProps.get(path);
			} else if (differ(local, target)) {
				state = FILE_STATES_ENUM.MODIFIED;
			} else {
				continue;
			}
			FlexSalesforceObject object = new FlexSalesforceObject();
			object.setObjectPath(path);
			object.setFileName(path);
			object.setObject(type);
			object.setObjectType(type != null ? type.getSoapName() : path.substring(1, path.indexOf('/', 1) > 0 ? path.indexOf('/', 1) : path.length()));
			object.setFileState(state);
			object.setLocalFilePath(local == null ? null : local.getAbsolutePath());
			object.setNewFilePath(target.getAbsolutePath());
			if (props != null) {
				object.setLastModifiedByName((String) props[0]);
				object.setLastModifiedDate((Date) props[1]);
			}
			result.add(object);
		}
		try {
			mapper.writeValue(resultFile, result);
		} catch (IOException e) {
			throw new FlexCheckedException("Unable to write the compare result " + resultFile + ": " + e.getMessage(), e);
		}
		LOG.logInfoExiting(methodName, result.size());
		return result;
	}

	/**
	 * The changed sub components of a modified file (type with sub components), or the file itself
	 * when it has none or none of them changed.
	 */
	public List<FlexSalesforceObject> getAllSubComponents(FlexSalesforceObject pObject) throws FlexCheckedException {
		SALESFORCE_TYPE_ENUM type = SalesforceSession.typeOf(pObject);
		SubComponentSplitHelper helper = type == null ? null : SubComponentsFactory.getSubComponentHelper(type.name());
		List<FlexSalesforceObject> result = new ArrayList<>();
		if (helper != null) {
			result.addAll(compareSubComponents(split(helper, pObject, pObject.getLocalFilePath()),
					split(helper, pObject, pObject.getNewFilePath())));
		}
		if (result.isEmpty()) {
			result.add(pObject);
		}
		return result;
	}

	/**
	 * Sub components of the target missing in the source are NEW, present with other XML MODIFIED;
	 * those only in the source DELETED. Unchanged ones are left out.
	 */
	static List<FlexSalesforceObject> compareSubComponents(List<FlexSalesforceObject> pSource, List<FlexSalesforceObject> pTarget) {
		Map<FlexSalesforceObject, FlexSalesforceObject> source = new LinkedHashMap<>();
		pSource.forEach(s -> source.putIfAbsent(s, s));
		List<FlexSalesforceObject> result = new ArrayList<>();
		for (FlexSalesforceObject target : pTarget) {
			FlexSalesforceObject local = source.remove(target);
			if (local == null) {
				target.setFileState(FILE_STATES_ENUM.NEW);
				result.add(target);
			} else if (!normalize(local.getSubComponentContent()).equals(normalize(target.getSubComponentContent()))) {
				target.setFileState(FILE_STATES_ENUM.MODIFIED);
				result.add(target);
			}
		}
		for (FlexSalesforceObject local : source.values()) {
			local.setFileState(FILE_STATES_ENUM.DELETED);
			result.add(local);
		}
		return result;
	}

	private static List<FlexSalesforceObject> split(SubComponentSplitHelper pHelper, FlexSalesforceObject pObject, String pPath)
			throws FlexCheckedException {
		return pPath != null && new File(pPath).isFile() ? pHelper.splitToSubComponents(pObject, pPath) : new ArrayList<>();
	}

	private static String normalize(String pXml) {
		return pXml == null ? "" : pXml.replaceAll(">\\s+<", "><").trim();
	}

	/** Object paths ("/classes/A.cls") of the files below the root, without manifests, -meta.xml and hidden folders. */
	private static List<String> listFiles(File pRoot) throws FlexCheckedException {
		if (pRoot == null || !pRoot.isDirectory()) {
			return new ArrayList<>();
		}
		Path root = pRoot.toPath();
		try (Stream<Path> stream = Files.walk(root)) {
			return stream.filter(Files::isRegularFile).map(p -> "/" + root.relativize(p).toString().replace('\\', '/'))
					.filter(p -> p.indexOf('/', 1) > 0 && !p.endsWith(META_SUFFIX) && !p.contains("/."))
					.collect(Collectors.toList());
		} catch (IOException e) {
			throw new FlexCheckedException("Unable to list the files of " + pRoot + ": " + e.getMessage(), e);
		}
	}

	private static boolean isRequested(Map<String, List<String>> pManifest, SALESFORCE_TYPE_ENUM pType, String pPath) {
		if (pManifest == null) {
			return true;
		}
		List<String> members = pManifest.get(pType.getSoapName());
		return members != null && (members.contains("*") || members.contains(SalesforceSession.memberName(pType, pPath)));
	}

	private static boolean differ(File pLocal, File pTarget) throws FlexCheckedException {
		try {
			if (Files.mismatch(pLocal.toPath(), pTarget.toPath()) != -1L) {
				return true;
			}
			File localMeta = new File(pLocal.getPath() + META_SUFFIX);
			File targetMeta = new File(pTarget.getPath() + META_SUFFIX);
			if (localMeta.isFile() != targetMeta.isFile()) {
				return true;
			}
			return localMeta.isFile() && Files.mismatch(localMeta.toPath(), targetMeta.toPath()) != -1L;
		} catch (IOException e) {
			throw new FlexCheckedException("Unable to compare " + pLocal + " with " + pTarget + ": " + e.getMessage(), e);
		}
	}
}
