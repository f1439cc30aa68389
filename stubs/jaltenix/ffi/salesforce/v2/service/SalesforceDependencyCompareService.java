// Stand-in for the outside Salesforce client library: compare of the profile and permission set
// settings that belong to components, between a target org and a source (org or project).
package jaltenix.ffi.salesforce.v2.service;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceAuthFieldsObject;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.io.FileUtils;

/**
 * Retrieves the given components with all profiles and permission sets from the target org (and
 * from the source org when one is given, else the project files of the source path are used) and
 * compares the profile and permission set settings that belong to the components.
 */
public class SalesforceDependencyCompareService {

	private static final String CLZ_NAM = SalesforceDependencyCompareService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private final SalesforceSession mSource;
	private final SalesforceSession mTarget;

	public SalesforceDependencyCompareService(FlexSalesforceAuthFieldsObject pSourceAuth, FlexSalesforceAuthFieldsObject pTargetAuth) {
		mSource = pSourceAuth == null ? null : new SalesforceSession(pSourceAuth);
		mTarget = new SalesforceSession(pTargetAuth);
	}

	/**
	 * The changed settings as sub components of the profile and permission set files (NEW, MODIFIED
	 * or DELETED in the target compared with the source); the retrieved files stay below the target
	 * path.
	 */
	public List<FlexSalesforceObject> getProfileAndPermissionsetCompareSalesforceObects(List<FlexSalesforceObject> pObjects,
			String pTargetPath, String pSourcePath) throws FlexCheckedException {
		String methodName = "getProfileAndPermissionsetCompareSalesforceObects";
		LOG.logFinerEntering(methodName, pObjects, pTargetPath, pSourcePath);
		Set<String> members = new TreeSet<>();
		Map<String, List<String>> types = SalesforceDependencyService.profilePackage(pObjects, members);
		if (members.isEmpty()) {
			return new ArrayList<>();
		}
		File targetDir = freshDir(new File(pTargetPath, "profiles_target"));
		mTarget.retrieve(mTarget.toPackage(types), targetDir);
		File targetRoot = SalesforceSession.packageRoot(targetDir.getPath());
		File sourceRoot;
		if (mSource != null) {
			File sourceDir = freshDir(new File(pTargetPath, "profiles_source"));
			mSource.retrieve(mSource.toPackage(types), sourceDir);
			sourceRoot = SalesforceSession.packageRoot(sourceDir.getPath());
		} else {
			sourceRoot = SalesforceSession.packageRoot(pSourcePath);
		}
		List<FlexSalesforceObject> result = SalesforceMetadataCompareService.compareSubComponents(
				SalesforceDependencyService.profileSubComponents(sourceRoot, members),
				SalesforceDependencyService.profileSubComponents(targetRoot, members));
		for (FlexSalesforceObject object : result) {
			object.setObjectType(object.getObject().getSoapName());
			object.setLocalFilePath(new File(sourceRoot, object.getObjectPath()).getAbsolutePath());
			object.setNewFilePath(new File(targetRoot, object.getObjectPath()).getAbsolutePath());
		}
		LOG.logFinerExiting(methodName, result.size());
		return result;
	}

	private static File freshDir(File pDir) throws FlexCheckedException {
		FileUtils.deleteQuietly(pDir);
		if (!pDir.mkdirs()) {
			throw new FlexCheckedException("Unable to create the retrieve folder " + pDir + ".");
		}
		return pDir;
	}
}
