/*
 * Discovers OAC web catalog items for a project and adds those not yet tracked as new project
 * objects. refreshProjectObjectPaths0 calls getOACItems, which checks the required connection
 * properties, logs in through a SOAP session and fetches the item at FDOAC_OBJECT_PATH plus its
 * sub-items. The items are sorted folders first, each new path is created with SOURCE set to
 * WebCatalog, and every path seen in the catalog is struck from the list of existing WebCatalog
 * paths so that the remainder can be inactivated. Ordering of stored objects is left to
 * OACObjectSorter.
 */
package jaltenix.fd.model.integration.partial.oac;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.oac.SOAPServerSession;
import jaltenix.ffi.oac.pojos.ItemData;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class OACIntegration extends PartialDeployIntegration
{
    private static final String CLZ_NAM = OACIntegration.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Used both to select existing paths and as the SOURCE value stamped on new objects, so the
     * two uses must stay equal for inactivation to find the right paths.
     */
    protected static final String WEBCATALOG = "WebCatalog";

    // Connection details come from FDOAC_SERVER_HOST, FDOAC_USER and FDOAC_PASSWORD,
    // the object path from FDOAC_OBJECT_PATH

    @Override
    public boolean isObjectPathRefreshFromSCMSupported()
    {
        return true; // OAC supports discover from SCM
    }

    @Override
    public boolean isObjectPathRefreshFromBackendSystemSupported()
    {
        return true; // OAC supports discover from the backend system
    }

    @Override
    protected DiscoverFilesResponse refreshProjectObjectPaths0(
            ProjectObjectsList pProjectObjects,
            Map<String, Serializable> pProperties,
            boolean pInactivateMissingFiles,
            List<ProjectObjectPath> pNewObjects) throws FlexCheckedException
    {
        final String methodName = "refreshProjectObjectPaths0";
        LOG.logFinestEntering(methodName, pProjectObjects, pProperties);
        
        // Existing file names in our project (before discover)
        List<String> allExisting = pProjectObjects.getAllObjectPathsForSourceType(WEBCATALOG);

        // Throws FlexCheckedException before anything in the project is changed if a connection
        // property or the object path is missing.
        List<ItemData> objects = getOACItems(pProperties);
        // An item whose extension is FOLDER, in any case, sorts ahead of any other item, and two
        // folders compare by full path. Two non-folders compare by extension alone, so a.xml
        // against b.xml gives 0 and x.folder against a.xml gives -1. New objects are therefore
        // created and added to pNewObjects with folders first.
        Collections.sort(objects, new Comparator<ItemData>() {
            @Override
            public int compare(ItemData item1, ItemData item2) {
                String item1Extension = item1.getObjectPath().contains(".") ?
                        FilenameUtils.getExtension(item1.getObjectPath()).trim().toUpperCase() :
                        "";
                String item2Extension = item2.getObjectPath().contains(".") ?
                        FilenameUtils.getExtension(item2.getObjectPath()).trim().toUpperCase() :
                        "";
                if (!"FOLDER".equals(item1Extension) && !"FOLDER".equals(item2Extension)) {
                    return item1Extension.compareToIgnoreCase(item2Extension);
                }
                if (!"FOLDER".equals(item1Extension) && "FOLDER".equals(item2Extension)) {
                    return 1;
                }
                if (!"FOLDER".equals(item2Extension) && "FOLDER".equals(item1Extension)) {
                    return -1;
                }
                // Reached only when both items are folders, which then order by full path,
                // case-sensitive.
                if (item1Extension.equals(item2Extension)) {
                    return item1.getObjectPath().compareTo(item2.getObjectPath());
                }
                return 0;
            }
        });

        // The Source attribute to describe where these files come from
        Map<String, Serializable> defaultAttributes = new HashMap<String, Serializable>();
        defaultAttributes.put("SOURCE", WEBCATALOG);

        for(ItemData obj: objects) {
            // Name is the WebCatalog Path
            String objectPath = obj.getObjectPath();
            LOG.logFine(methodName, "Processing object with name {0}", objectPath);
            // Every catalog path is struck, new or not, so after the loop allExisting holds only
            // the WebCatalog paths the catalog no longer reports.
            allExisting.remove(objectPath); // remove the file

            // The item's type as text becomes the type code of a newly created path; an existing
            // path keeps its type even if the catalog reports another.
            String objectType = obj.getObjectType().toString();
            // Get the file path
            ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(objectPath);
            // Paths already in the project are left untouched; only a null lookup creates an
            // object.
            if (projectObjectPath == null) {
                // New file, let's create it
                ProjectObjectPath newProjectObjectPath =  pProjectObjects.createProjectObjectPath(objectType, objectPath);
                // pNewObjects must be a mutable list from the caller, and its final size becomes
                // the new-object count in the response.
                pNewObjects.add(newProjectObjectPath);
                newProjectObjectPath.initializeAttributes(defaultAttributes);
                LOG.logFiner(methodName, "Added {0}", newProjectObjectPath);
            }
        }

        // Runs after all new paths exist, so new and existing objects are ordered together.
        if (sortFileCatalogAfterDiscover())
        {
            resortAllFiles(pProjectObjects, pProperties);
        }

        int inactivatedFilesCount=0;
        // When off, missing paths stay active and the response reports zero inactivated.
        if (pInactivateMissingFiles)
        {
            inactivatedFilesCount = inactivateMissingFiles(pProjectObjects, allExisting, WEBCATALOG);
        }

        // Counts every entry in pNewObjects, including any the caller put there before the call.
        DiscoverFilesResponse response = new DiscoverFilesResponse(pNewObjects.size(), inactivatedFilesCount);
        LOG.logFinestExiting(methodName, response);

        return response;
    }

    private List<ItemData> getOACItems(Map<String, Serializable> pProperties) throws FlexCheckedException
    {
        final String methodName = "getOACItems";
        LOG.logInfoEntering(methodName);

        List<ItemData> items = new ArrayList<>();
        // Only presence is checked, so an empty host, user or password passes these checks and
        // reaches the session as given.
        if (pProperties.get("FDOAC_SERVER_HOST") == null) {
            throw new FlexCheckedException(
                    methodName,
                    "FDOAC_SERVER_HOST is a required property, " +
                            "but was not found on the given Environment/Instance.");
        }
        if (pProperties.get("FDOAC_USER") == null) {
            throw new FlexCheckedException(
                    methodName,
                    "FDOAC_USER is a required property, " +
                            "but was not found on the given Environment/Instance.");
        }
        if (pProperties.get("FDOAC_PASSWORD") == null) {
            throw new FlexCheckedException(
                    methodName,
                    "FDOAC_PASSWORD is a required property, " +
                            "but was not found on the given Environment/Instance.");
        }

        // Unlike the three checks above, the path must also be non-empty, and its absence is
        // reported only after the connection properties pass.
        final String oacPath = (String)pProperties.get("FDOAC_OBJECT_PATH");
        if (FlexCommonUtils.isNotEmpty(oacPath)) {
            final String url = (String)pProperties.get("FDOAC_SERVER_HOST");
            // Fixed at 443 and only shown in the log; the session is built without it.
            final String port = "443";
            final String user = (String)pProperties.get("FDOAC_USER");
            final String password = (String)pProperties.get("FDOAC_PASSWORD");
            // Same property as oacPath, so the root item and its sub-items come from one path.
            final String path = (String)pProperties.get("FDOAC_OBJECT_PATH");
            final String analyticsWSDLPath = (String)pProperties.get("FDOAC_ANALYTICS_WSDL_PATH");
            // Optional, like the WSDL path; either may be null and is handed to the session
            // unchanged.
            final String discoverSubItemTypes = (String)pProperties.get("FDOAC_DISCOVER_SUB_ITEMS");

            // Arguments are positional: {4} is the literal "using SSL" and {5} the WSDL path; the
            // password is not logged.
            LOG.logFine(
                    methodName,
                    "Getting webcat items from url {0}, port {1}, " +
                            "user {2} and path {3}, and analytics WSDL Path {5}, {4} and discoverable sub items {6}",
                    url,
                    port,
                    user,
                    path,
                    "using SSL",
                    analyticsWSDLPath,
                    discoverSubItemTypes);
            // try-with-resources closes the session even when login or a lookup throws.
            try (SOAPServerSession session = new SOAPServerSession(url, user, password, analyticsWSDLPath))
            {
                session.login();
                // Root item first, then its sub-items, though the caller sorts the whole list
                // again.
                items.add(session.getItemInfo(oacPath));
                items.addAll(session.getSubItems(path, true, discoverSubItemTypes));
            }
        } else {
            throw new FlexCheckedException(
                    methodName,
                    "FDOAC_OBJECT_PATH is a required property, but it is not set on this project.");
        }

        LOG.logInfoExiting(methodName);
        return items;
    }

    @Override
    public String getDisplayName()
    {
        return "OAC Web Catalog";
    }

    @Override
    public boolean isObjectPathEvaluateSupported()
    {
        return true;
    }

    @Override
    public boolean isObjectEditSupported(String pObjectTypeCode)
    {
        // Every type code is editable, null included.
        return true;
    }

    @Override
    public boolean isObjectTypeMoveSupported()
    {
        return true;
    }

    @Override
    public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode)
    {
        return false; // don't support resorting of files
    }

    @Override
    public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode)
    {
        return false; // don't support creating files
    }

    @Override
    public int getFileNameWidth(String pObjectTypeCode)
    {
        // Same width for every type code.
        return 500;
    }

    @Override
    public ProjectTypeEnum getIntegrationProjectType()
    {
        return ProjectTypeEnum.ORACLE_ANALYTICS_CLOUD;
    }

    @Override
    public ProjectObjectSorter getProjectObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile)
    {
        // Stored objects follow the same folders-first, by-extension rule used when discovering
        // items.
        return new OACObjectSorter(pProperties, pSequenceFile);
    }
}
