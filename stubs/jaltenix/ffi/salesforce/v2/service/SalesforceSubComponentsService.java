// Stand-in for the outside Salesforce client library: listing of the sub components of files.
package jaltenix.ffi.salesforce.v2.service;

import com.sforce.soap._2006._04.metadata.SubComponentMember;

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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.io.FileUtils;

/**
 * Lists the sub components of project files: from the local copies (the object's local file or
 * its path below the working folder) and, when the service is built to use the org, from the
 * files retrieved from it; a sub component found in both is listed once, with its local XML.
 */
public class SalesforceSubComponentsService {

	private static final String CLZ_NAM = SalesforceSubComponentsService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/** The project object types whose files have sub components. */
	public enum SubComponentSupportedTypes {
		PROFILE, PERMISSION_SET, CUSTOM_OBJECT, CUSTOM_LABELS, WORKFLOW, SHARING_RULES;

		/** An empty metadata file object of the type, e.g. to read its files with. */
		public SubComponentMember getInstance() {
			return new SubComponentMember(SALESFORCE_TYPE_ENUM.valueOf(name()).getSoapName());
		}
	}

	private final SalesforceSession mSession;
	private final boolean mUseOrg;

	public SalesforceSubComponentsService(FlexSalesforceAuthFieldsObject pAuth, boolean pUseOrg) {
		mSession = new SalesforceSession(pAuth);
		mUseOrg = pUseOrg;
	}

	public List<FlexSalesforceObject> listSubComponents(List<FlexSalesforceObject> pObjects, File pWorkingDirectory)
			throws FlexCheckedException {
		String methodName = "listSubComponents";
		LOG.logFinerEntering(methodName, pObjects, pWorkingDirectory);
		File orgDir = null;
		try {
			if (mUseOrg) {
				Map<String, List<String>> types = new TreeMap<>();
				for (FlexSalesforceObject object : pObjects) {
					SALESFORCE_TYPE_ENUM type = SalesforceSession.typeOf(object);
					if (type != null && SubComponentsFactory.getSubComponentHelper(type.name()) != null) {
						types.computeIfAbsent(type.getSoapName(), k -> new ArrayList<>())
								.add(SalesforceSession.memberName(type, object.getObjectPath()));
					}
				}
				if (!types.isEmpty()) {
					orgDir = Files.createTempDirectory("sfsubcomponents").toFile();
					mSession.retrieve(mSession.toPackage(types), orgDir);
				}
			}
			List<FlexSalesforceObject> result = new ArrayList<>();
			for (FlexSalesforceObject object : pObjects) {
				SALESFORCE_TYPE_ENUM type = SalesforceSession.typeOf(object);
				SubComponentSplitHelper helper = type == null ? null : SubComponentsFactory.getSubComponentHelper(type.name());
				if (helper == null) {
					continue;
				}
				Set<FlexSalesforceObject> found = new LinkedHashSet<>();
				File local = object.getLocalFilePath() != null ? new File(object.getLocalFilePath())
						: (pWorkingDirectory == null ? null : new File(pWorkingDirectory, object.getObjectPath()));
				if (local != null && local.isFile()) {
					found.addAll(helper.splitToSubComponents(object, local.getAbsolutePath()));
				}
				File retrieved = orgDir == null ? null : new File(SalesforceSession.packageRoot(orgDir.getPath()), object.getObjectPath());
				if (retrieved != null && retrieved.isFile()) {
					found.addAll(helper.splitToSubComponents(object, retrieved.getAbsolutePath()));
				}
				result.addAll(found);
			}
			LOG.logFinerExiting(methodName, result.size());
			return result;
		} catch (IOException e) {
			throw new FlexCheckedException("Unable to make a folder for the retrieve: " + e.getMessage(), e);
		} finally {
			FileUtils.deleteQuietly(orgDir);
		}
	}
}
