/*
 * Registers catalog items as objects of the ORACLE_BI_V2 project type. refreshProjectObjectPaths0
 * fetches items through getOBIEEItems and orders them with OBIEEV2ItemDataSorter. It then adds
 * each path the project does not yet hold as a new object with SOURCE set to WebCatalog. Known
 * WebCatalog paths that the catalog no longer returns stay in a working list and, when requested,
 * are inactivated. Project ordering uses OBIEEV2ObjectSorter. The flags turn on refresh from SCM
 * and from the back end, evaluation, editing and type moves, and refuse resort and create for
 * every object type.
 */
package jaltenix.fd.model.integration.partial.obiee.v2;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.fd.model.integration.partial.obiee.OBIEEBaseIntegration;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.obiee.pojos.ItemData;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OBIEEV2Integration extends OBIEEBaseIntegration {

    private static final String CLZ_NAM = OBIEEV2Integration.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public OBIEEV2Integration(){
        super(ProjectTypeEnum.ORACLE_BI_V2);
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
    public int getFileNameWidth(final String pObjectTypeCode) {
        // The type code is ignored, so every object type gets the same width of 500.
        return 500;
    }

    @Override
    public ProjectTypeEnum getIntegrationProjectType() {
        return ProjectTypeEnum.ORACLE_BI_V2;
    }

    @Override
    public ProjectObjectSorter getProjectObjectSorter(final Map<String, Serializable> pProperties, final File pSequenceFile) {
        return new OBIEEV2ObjectSorter(pProperties, pSequenceFile);
    }

    @Override
    protected DiscoverFilesResponse refreshProjectObjectPaths0(final ProjectObjectsList pProjectObjects,
                final Map<String, Serializable> pProperties, final boolean pInactivateMissingFiles, final List<ProjectObjectPath> pNewObjects) throws FlexCheckedException {
        final String methodName = "refreshProjectObjectPaths0";
        LOG.logFinestEntering(methodName, new Object[]{pProjectObjects, pProperties});

        // Starts as every known WebCatalog path and each item found below is removed from it, so
        // whatever remains after the loop is exactly the paths the back end no longer reports.
        List<String> allExisting = pProjectObjects.getAllObjectPathsForSourceType("WebCatalog");
        List<ItemData> obieeItems = getOBIEEItems(pProperties);

        final Map<String, Serializable> defaultAttributes = new HashMap<>();
        defaultAttributes.put("SOURCE", "WebCatalog");

        // Ensure that directories come before their contents.
        Collections.sort(obieeItems, new OBIEEV2ItemDataSorter());

        for (ItemData obieeItem : obieeItems) {
            String objectPath = obieeItem.getObjectPath();

            LOG.logFine(methodName, "Processing object with name {0}", new Object[]{objectPath});
            // Removal happens before the existence check, so items already in the project are also
            // counted as still present and escape inactivation.
            allExisting.remove(objectPath);

            String objectType = obieeItem.getObjectType().toString();
            ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(objectPath);

            if (projectObjectPath == null) {
                ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath(objectType, objectPath);
                pNewObjects.add(newProjectObjectPath);
                // The same defaultAttributes map instance is handed to every object created in
                // this loop.
                newProjectObjectPath.initializeAttributes(defaultAttributes);
                LOG.logFiner(methodName, "Added {0}", new Object[]{newProjectObjectPath});
            }
        }

        if (sortFileCatalogAfterDiscover()) {
            resortAllFiles(pProjectObjects, pProperties);
        }

        int inactivatedFilesCount = 0;
        if (pInactivateMissingFiles) {
            inactivatedFilesCount = inactivateMissingFiles(pProjectObjects, allExisting, "WebCatalog");
        }

        // The new count is the size of pNewObjects after the loop, so any entries the caller
        // placed in the list beforehand are counted too.
        DiscoverFilesResponse response = new DiscoverFilesResponse(pNewObjects.size(), inactivatedFilesCount);
        LOG.logFinestExiting(methodName, response);

        return response;
    }

    @Override
    public boolean isObjectPathEvaluateSupported() {
        return true;
    }

    @Override
    public boolean isObjectEditSupported(final String pObjectTypeCode) {
        return true;
    }

    @Override
    public boolean isObjectTypeMoveSupported() {
        return true;
    }

    @Override
    public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode) {
        return false;
    }

    @Override
    public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode) {
        return false;
    }
}
