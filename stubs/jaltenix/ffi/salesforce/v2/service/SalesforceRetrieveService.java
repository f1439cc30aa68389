// Stand-in for the outside Salesforce client library: retrieve of metadata files from an org.
package jaltenix.ffi.salesforce.v2.service;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.salesforce.jaxb.PackageManifestHelper;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceAuthFieldsObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Retrieves the components of a package manifest from the org into a folder: the files land below
 * "unpackaged", their last-modified details in a file beside it.
 */
public class SalesforceRetrieveService {

	private static final String CLZ_NAM = SalesforceRetrieveService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private final SalesforceSession mSession;

	public SalesforceRetrieveService(FlexSalesforceAuthFieldsObject pAuth) {
		mSession = new SalesforceSession(pAuth);
	}

	/**
	 * Retrieves the package XML's components into the target folder. Without package XML the
	 * package.xml of the project path is used. With pAddProfileDepType all profiles and permission
	 * sets come along, holding just the settings of the retrieved components.
	 */
	public void retrieveFilesForPackage(String pProjectPath, String pTargetPath, String pPackageXml, boolean pAddProfileDepType)
			throws FlexCheckedException {
		String methodName = "retrieveFilesForPackage";
		LOG.logInfoEntering(methodName, pProjectPath, pTargetPath, pAddProfileDepType);
		String packageXml = pPackageXml;
		if ((packageXml == null || packageXml.trim().isEmpty()) && pProjectPath != null) {
			File manifest = new File(SalesforceSession.packageRoot(pProjectPath), "package.xml");
			try {
				packageXml = manifest.isFile() ? Files.readString(manifest.toPath()) : null;
			} catch (IOException e) {
				throw new FlexCheckedException("Unable to read " + manifest + ": " + e.getMessage(), e);
			}
		}
		Map<String, List<String>> types = PackageManifestHelper.getPackageAsMap(packageXml);
		if (pAddProfileDepType) {
			types.putIfAbsent("Profile", new ArrayList<>(List.of("*")));
			types.putIfAbsent("PermissionSet", new ArrayList<>(List.of("*")));
		}
		mSession.retrieve(mSession.toPackage(types), targetDir(pTargetPath));
		LOG.logInfoExiting(methodName);
	}

	/** Retrieves the components of the Metadata API package into the target folder. */
	public void retrieveFilesForPackageConfig(String pTargetPath, com.sforce.soap.metadata.Package pPackage) throws FlexCheckedException {
		String methodName = "retrieveFilesForPackageConfig";
		LOG.logInfoEntering(methodName, pTargetPath);
		if (pPackage.getVersion() == null) {
			pPackage.setVersion(Double.toString(mSession.getApiVersion()));
		}
		mSession.retrieve(pPackage, targetDir(pTargetPath));
		LOG.logInfoExiting(methodName);
	}

	private static File targetDir(String pTargetPath) throws FlexCheckedException {
		if (pTargetPath == null) {
			throw new FlexCheckedException("No target folder is given for the retrieve.");
		}
		File dir = new File(pTargetPath);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new FlexCheckedException("Unable to create the retrieve folder " + dir + ".");
		}
		return dir;
	}
}
