/*
 * Imports one kind of data from a file into the database in a single transaction set to import
 * mode, choosing the DB access class from the import type string. Workflows, topology and projects
 * imports also receive a map from property key names to ids, built from the property key
 * definition cache. After a successful commit, caches tied to the imported kind are cleared;
 * workflow-execution and snapshot imports clear no cache.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.isolatednw.ImportTypeEnum;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.cache.WorkflowCache;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.ProjectsImportDBAccess;
import jaltenix.fd.model2.jdbc.SnapshotImportDBAccess;
import jaltenix.fd.model2.jdbc.TopologyImportDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowExecutionImportDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowsImportDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportAPI extends AbstractFlexDeployAPI {
	private final static String CLZ_NAM = ImportAPI.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Imports data of the given type from the given location.
	 *
	 * @param pImportType Name of an ImportTypeEnum value
	 * @param pLocation Import file location
	 * @return import message, null for workflows and topology imports
	 */
	public String importData(final String pImportType, final File pLocation) {
		final String methodName = "importData";
		LOG.logInfoEntering(methodName, pImportType, pLocation);
		String result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// Import mode is switched on before any DB access class is built with this
			// transaction.
			transaction.setImportMode(true);
			// Matching is exact and case-sensitive against the enum constant names; a null
			// pImportType matches nothing and reaches the exception below with the message "null
			// is not valid.".
			if (ImportTypeEnum.workflows.name().equals(pImportType)) {
				final Map<String, Long> nameVsId = keyNameVsIdMap();
				final WorkflowsImportDBAccess access = new WorkflowsImportDBAccess(transaction, pLocation, nameVsId);
				// The return value is discarded, so result stays null for workflows, as it also
				// does for topology.
				access.importData();
			} else if (ImportTypeEnum.topology.name().equals(pImportType)) {
				final Map<String, Long> nameVsId = keyNameVsIdMap();
				final TopologyImportDBAccess access = new TopologyImportDBAccess(transaction, pLocation, nameVsId);
				access.importData();
			} else if (ImportTypeEnum.projects.name().equals(pImportType)) {
				final Map<String, Long> nameVsId = keyNameVsIdMap();
				final ProjectsImportDBAccess access = new ProjectsImportDBAccess(transaction, pLocation, nameVsId);
				result = access.importData();
			} else if (ImportTypeEnum.wfe.name().equals(pImportType)) {
				final WorkflowExecutionImportDBAccess access = new WorkflowExecutionImportDBAccess(transaction, pLocation);
				result = access.importData();
			} else if (ImportTypeEnum.snapshot.name().equals(pImportType)) {
				final SnapshotImportDBAccess access = new SnapshotImportDBAccess(transaction, pLocation);
				result = access.importData();
			} else {
				// Thrown inside the try, so an unknown type skips commit and goes to
				// handleException like any import failure.
				throw new FlexDeployFrameworkException(pImportType + " is not valid.");
			}
			transaction.commit();
			// Caches are cleared only after commit succeeds, and an import that fails clears none
			// of them. For example, "projects" clears ProjectCache and FolderPathCache, while
			// "wfe" and "snapshot" match no branch here.
			if (ImportTypeEnum.workflows.name().equals(pImportType)) {
				ActiveWorkflowCache.singleton().clear();
				// Cleared even though keyNameVsIdMap read from this cache before the import, so
				// definitions held before the import are dropped after it.
				PropertyKeyDefinitionCache.singleton().clear();
				WorkflowCache.singleton().clear();
			} else if (ImportTypeEnum.topology.name().equals(pImportType)) {
				EnvironmentCache.singleton().clear();
				InstanceCache.singleton().clear();
				EnvironmentInstanceCache.singleton().clear();
				PropertyKeyDefinitionCache.singleton().clear();
			} else if (ImportTypeEnum.projects.name().equals(pImportType)) {
				ProjectCache.singleton().clear();
				FolderPathCache.singleton().clear();
			}
		} catch (final Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Builds the name-to-id map anew on each call from the cached property key definitions; if two
	 * definitions share a name, the later one in the list wins, and an empty cache gives an empty
	 * map.
	 */
	private Map<String, Long> keyNameVsIdMap() {
		final List<PropertyDefinitionPOJO> keys = PropertyKeyDefinitionCache.singleton().getAllPropertyKeyDefinitions();
		final Map<String, Long> nameVsId = new HashMap<>();
		for (final PropertyDefinitionPOJO k : keys) {
			nameVsId.put(k.getPropertyKeyName(), k.getPropertyKeyDefinitionId());
		}
		return nameVsId;
	}
}
