/*
 * Discovers Oracle BI web catalog objects for a project and reports which catalog operations the
 * project supports. refreshProjectObjectPaths0 gets connection settings from the merged properties
 * through getOTBIItems, which opens a SOAP session and returns the configured root item plus its
 * sub items. The results are sorted folders first, and any path not yet in the catalog is created
 * with SOURCE set to WebCatalog. Catalog paths that were not returned can then be inactivated.
 * Most other overrides return fixed capability answers, and getProjectObjectSorter hands later
 * reordering to OTBIObjectSorter, which uses the same folder-first ordering.
 */
package jaltenix.fd.model.integration.partial.otbi;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.otbi.SOAPServerSession;
import jaltenix.ffi.otbi.pojos.ItemData;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

/**
 * <p>
 * Oracle BI partial integration implementation.
 * </p>
 */
public class OTBIIntegration extends PartialDeployIntegration {

    private static final String CLZ_NAM = OTBIIntegration.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Source type used both to select the existing catalog paths that may be inactivated and as
     * the SOURCE attribute set on newly discovered objects, so the two stay matched.
     */
    protected static final String WEBCATALOG = "WebCatalog";

    /**
     * Both refresh routes are reported as available; the back end route runs through
     * refreshProjectObjectPaths0 below.
     */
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
                                                               Map<String, Serializable> pProperties,
                                                               boolean pInactivateMissingFiles,
                                                               List<ProjectObjectPath> pNewObjects) throws FlexCheckedException {
        final String methodName = "refreshProjectObjectPaths0";
        LOG.logFinestEntering(methodName, pProjectObjects, pProperties);

        // Starts as every existing WebCatalog path; each discovered path is removed in the loop,
        // so what remains afterwards is the paths the server no longer returns.
        List<String> allExisting = pProjectObjects.getAllObjectPathsForSourceType(WEBCATALOG);

        List<ItemData> objects = getOTBIItems(pProperties);
        // Sorting before the loop means new objects are created in folder-first order.
        Collections.sort(objects, new Comparator<ItemData>() {
            @Override
            public int compare(ItemData item1, ItemData item2) {
                // Only the text after the last dot counts, trimmed and uppercased; a path with no
                // dot gets an empty extension, which sorts before any other non-folder extension.
                String item1Extension
                    = (item1.getObjectPath().contains(".")) ? FilenameUtils.getExtension(item1.getObjectPath()).trim().toUpperCase() : "";

                String item2Extension
                    = (item2.getObjectPath().contains(".")) ? FilenameUtils.getExtension(item2.getObjectPath()).trim().toUpperCase() : "";

                // Neither item is a folder: order by extension; otherwise folders come first
                if (!"FOLDER".equals(item1Extension) && !"FOLDER".equals(item2Extension)) {
                    // Two non-folders compare by extension alone, so items with the same extension
                    // return 0 and, because Collections.sort is stable, keep the order the server
                    // returned them in.
                    return item1Extension.compareToIgnoreCase(item2Extension);
                }
                else if (!"FOLDER".equals(item1Extension) && "FOLDER".equals(item2Extension)) {
                    // Folders always sort ahead of non-folders, so a non-folder item1 goes after a
                    // folder item2.
                    return 1;
                }
                else if (!"FOLDER".equals(item2Extension) && "FOLDER".equals(item1Extension)) {
                    return -1;
                }
                else {
                    // Both are folders here and are ordered by full path; for example /s/a.folder
                    // sorts before /s/a/b.folder because '.' precedes '/'.
                    if (item1Extension.equals(item2Extension)) {
                        return item1.getObjectPath().compareTo(item2.getObjectPath());
                    }
                    else {
                        return 0;
                    }
                }
            }
        });
        // A single map is passed to initializeAttributes for every new object.
        Map<String, Serializable> defaultAttributes = new HashMap<String, Serializable>();
        defaultAttributes.put("SOURCE", WEBCATALOG);
        for (ItemData obj : objects) {
            String objectPath = obj.getObjectPath();
            LOG.logFine(methodName, "Processing object with name {0}", objectPath);

            // Remove from the total set that will be inactivated
            allExisting.remove(objectPath);

            String objectType = obj.getObjectType().toString();
            // Lookup is by path only; an existing object with that path is left untouched,
            // whatever its type.
            ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(objectPath);

            if (projectObjectPath == null) {
                // Not found, going to have to add...
                ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath(objectType, objectPath);
                // Added to pNewObjects before its attributes are initialised; the list's size
                // later becomes the discovered count.
                pNewObjects.add(newProjectObjectPath);
                newProjectObjectPath.initializeAttributes(defaultAttributes);
                LOG.logFiner(methodName, "Added {0}", newProjectObjectPath);
            }
        }

        // Flag to resort on file type last so newly discovered objects get placed in relation to their peers.
        if (sortFileCatalogAfterDiscover()) {
            // Resorting the whole catalog places new objects among existing peers, which the sort
            // above cannot do on its own.
            resortAllFiles(pProjectObjects, pProperties);
        }

        int inactivatedFilesCount = 0;
        // Only paths still left in allExisting, meaning WebCatalog paths the server did not
        // return, are inactivated.
        if (pInactivateMissingFiles) {
            inactivatedFilesCount = inactivateMissingFiles(pProjectObjects, allExisting, WEBCATALOG);
        }

        // Reports the size of pNewObjects, which also counts any entries the list already held on
        // entry.
        DiscoverFilesResponse response = new DiscoverFilesResponse(pNewObjects.size(), inactivatedFilesCount);
        LOG.logFinestExiting(methodName, response);
        return response;
    }

    /**
     * Host, port, user and password must be non-null and the object path non-empty, otherwise a
     * FlexCheckedException names the missing property; the object path check comes last because it
     * wraps the actual work. The session is closed by try-with-resources even if a call fails.
     */
    private List<ItemData> getOTBIItems(Map<String, Serializable> pProperties) throws FlexCheckedException {
        final String methodName = "getOTBIItems";
        LOG.logInfoEntering(methodName);
        List<ItemData> items = new ArrayList<ItemData>(); // Let's not return nulls
        if (pProperties.get("FDOTBI_SERVER_HOST") == null) {
            throw new FlexCheckedException(methodName, "FDOTBI_SERVER_HOST is a required property, but was not found on the given Environment/Instance.");
        }
        if (pProperties.get("FDOTBI_SERVER_PORT") == null) {
            throw new FlexCheckedException(methodName, "FDOTBI_SERVER_PORT is a required property, but was not found on the given Environment/Instance.");
        }
        if (pProperties.get("FDOTBI_USER") == null) {
            throw new FlexCheckedException(methodName, "FDOTBI_USER is a required property, but was not found on the given Environment/Instance.");
        }
        if (pProperties.get("FDOTBI_PASSWORD") == null) {
            throw new FlexCheckedException(methodName, "FDOTBI_PASSWORD is a required property, but was not found on the given Environment/Instance.");
        }
        String otbiPath = (String) pProperties.get("FDOTBI_OBJECT_PATH");
        if (FlexCommonUtils.isNotEmpty(otbiPath)) {
            String url = (String) pProperties.get("FDOTBI_SERVER_HOST");
            // The port must be stored as an Integer and the SSL flag as a Boolean, since both are
            // cast directly.
            String port = Integer.toString((Integer) pProperties.get("FDOTBI_SERVER_PORT"));
            String user = (String) pProperties.get("FDOTBI_USER");
            String password = (String) pProperties.get("FDOTBI_PASSWORD");
            String path = (String) pProperties.get("FDOTBI_OBJECT_PATH");
            boolean useSSL = (Boolean) pProperties.get("FDOTBI_SERVER_USE_SSL");
            String analyticsWSDLPath = (String) pProperties.get("FDOTBI_ANALYTICS_WSDL_PATH");
            String discoverSubItemTypes = (String) pProperties.get("FDOTBI_DISCOVER_SUB_ITEMS");
            LOG.logFine(methodName, "Getting webcat items from url {0}, port {1}, user {2} and path {3}, and analytics WSDL Path {5}, {4} and discoverable sub items {6}",
                new Object[]{url, port, user, path, useSSL ? "using SSL" : "not using SSL", analyticsWSDLPath, discoverSubItemTypes});
            try (SOAPServerSession session = new SOAPServerSession(url, port, user, password, useSSL, analyticsWSDLPath)) {
                // The root item is added before its sub items, so before any sorting the first
                // entry is the configured path itself.
                session.login();
                // First retrieve info for this item
                items.add(session.getItemInfo(otbiPath));
                // Now retrieve all items within this one that match the specified types
                items.addAll(session.getSubItems(path, true, discoverSubItemTypes));
            }
            LOG.logInfoExiting(methodName);
            return items;
        }
        // Reached only when FDOTBI_OBJECT_PATH is null or empty.
        throw new FlexCheckedException(methodName, "FDOTBI_OBJECT_PATH is a required property, but it is not set on this project.");
    }

    @Override
    public String getDisplayName() {
        return "OTBI Web Catalog";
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
    public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode) {
        return false;
    }

    @Override
    public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode) {
        return false;
    }

    /**
     * Same width for every object type.
     */
    @Override
    public int getFileNameWidth(String pObjectTypeCode) {
        return 500;
    }

    @Override
    public ProjectTypeEnum getIntegrationProjectType() {
        return ProjectTypeEnum.ORACLE_TBI;
    }

    /**
     * Returns a new sorter on each call, passing the properties and sequence file through to
     * DefaultObjectSorter.
     */
    @Override
    public ProjectObjectSorter getProjectObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile) {
        return new OTBIObjectSorter(pProperties, pSequenceFile);
    }

}
