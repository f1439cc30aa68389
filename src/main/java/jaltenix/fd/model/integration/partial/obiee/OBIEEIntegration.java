/*
 * Oracle BI (first version) integration that discovers Web Catalog items from the server and syncs
 * them into the project's object list. A refresh creates entries for newly seen paths and can
 * optionally resort the catalog. It can also inactivate catalog paths the server no longer
 * reports. Objects are ordered by ObieeObjectSorter, and paths can be refreshed from source
 * control or from the backend.
 */
package jaltenix.fd.model.integration.partial.obiee;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.obiee.pojos.ItemData;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OBIEEIntegration extends OBIEEBaseIntegration {

	private static final String CLZ_NAM = OBIEEIntegration.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	
	public OBIEEIntegration() {
		super(ProjectTypeEnum.ORACLE_BI);
	}

	@Override
	public boolean isObjectPathRefreshFromSCMSupported() {
		return true;
	}

	@Override
	public boolean isObjectPathRefreshFromBackendSystemSupported() {
		return true;
	}

	@Override
	protected DiscoverFilesResponse refreshProjectObjectPaths0(ProjectObjectsList pProjectObjects,
			Map<String, Serializable> pProperties, boolean pInactivateMissingFiles, List<ProjectObjectPath> pNewObjects) throws FlexCheckedException {
		String methodName = "refreshProjectObjectPaths";
		LOG.logFinestEntering(methodName, pProjectObjects, pProperties);
		
		// Starts as every known WebCatalog path; each discovered path is removed, so what remains
		// are paths the server no longer returns. For example, with existing [A, B] and a server
		// result of [A, C], C is created and B is left to be inactivated.
		List<String> allExisting = pProjectObjects.getAllObjectPathsForSourceType(WEBCATALOG);
		Map<String, Serializable> defaultAttributes = new HashMap<>();
		defaultAttributes.put("SOURCE", WEBCATALOG);
		
		List<ItemData> obieeItems = getOBIEEItems(pProperties);
		for (ItemData obieeItem: obieeItems) {
			String objectPath = obieeItem.getObjectPath();
			LOG.logFine(methodName, "Processing object with name {0}", objectPath);
			allExisting.remove(objectPath);
			String objectType = obieeItem.getObjectType().toString();
			// Lookup is by path only, so an existing object keeps its type and attributes even if
			// the server now reports a different type.
			ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(objectPath);
			if (projectObjectPath == null) {
				// Each new object is recorded in pNewObjects as well as created in the list, and
				// only then is tagged with SOURCE=WebCatalog.
				ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath(objectType, objectPath);
				pNewObjects.add(newProjectObjectPath);
				newProjectObjectPath.initializeAttributes(defaultAttributes);
				LOG.logFiner(methodName, "Added {0}", newProjectObjectPath);
			}
		}
		
		// If we are set to sort after discover, do it.
		if(sortFileCatalogAfterDiscover()) {
			// Sorting runs after all new objects are added, so they take part in the new order.
			resortAllFiles(pProjectObjects, pProperties);
		}
		
		int inactivatedFilesCount = 0;
		if (pInactivateMissingFiles) {
			inactivatedFilesCount = inactivateMissingFiles(pProjectObjects, allExisting, WEBCATALOG);
		}
			
		// The new count is the size of pNewObjects, which also counts any entries the caller had
		// already placed in it.
		DiscoverFilesResponse response = new DiscoverFilesResponse(pNewObjects.size(), inactivatedFilesCount);
		LOG.logFinestExiting(methodName, response);
		return response;
	}    
	@Override
	public boolean isObjectPathEvaluateSupported() {
		return true;
	}

	@Override
	public boolean isObjectEditSupported(String pObjectTypeCode) {
		return true;
	}

	@Override
	public boolean isObjectTypeMoveSupported() {
		return true;
	}

	@Override
	public ProjectObjectSorter getProjectObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile) {
		// Supplies the folder-first ordering used when the catalog is sorted.
		return new ObieeObjectSorter(pProperties, pSequenceFile);
	}
	
	@Override
	public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode) {
		return false;
	}

	@Override
	public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode) {
		return false;
	}

	@Override
	public int getFileNameWidth(String pObjectTypeCode) {
		// Every object type gets a width of 500.
		return 500;
	}

}
