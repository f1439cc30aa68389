/*
 * Supplies the capability flags, project type and object sorter for generic partial deploy
 * projects. Refreshing from the backend system finds nothing, while creating objects is allowed
 * for every type code. The create-supported types come from one static list shared by all
 * instances.
 */
package jaltenix.fd.model.integration.partial;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DefaultPartialDeployIntegration extends PartialDeployIntegration {

    // constructs a supported types list
    static List<String> createSupportedTypes = new ArrayList<String>(1);
    
    static {
    	// This is the only entry, and getProjectObjectTypesCreateSupported returns this same list
    	// instance, so any change a caller makes to it is seen by every instance.
    	createSupportedTypes.add("FILE");
    }

    @Override
    protected DiscoverFilesResponse refreshProjectObjectPaths0(
            ProjectObjectsList pProjectObjects,
            Map<String, Serializable> pProperties,
            boolean pInactivateMissingFiles,
            List<ProjectObjectPath> pNewObjects)
            throws FlexCheckedException {
        // The inputs are ignored and no objects are added to pNewObjects; a response built from
        // two zeros is returned.
        return new DiscoverFilesResponse(0, 0);
    }

    @Override
    public String getDisplayName() {
        return "Backend System";
    }

    @Override
    public boolean isObjectPathRefreshFromBackendSystemSupported() {
        return false;
    }

    @Override
    public boolean isObjectPathRefreshFromSCMSupported() {
        return true;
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
    public ProjectObjectSorter getProjectObjectSorter(
            Map<String, Serializable> pProperties,
            File pSequenceFile) {
        // A new sorter is built on each call. It sorts by object path, then stably re-sorts so
        // paths listed in the sequence file come first, in file order. For example, a file line
        // "b.txt" becomes "/b.txt", so /a, /b.txt and /c end up as /b.txt, /a, /c.
        return new ObjectPathNameSorter(pProperties, pSequenceFile);
    }

    @Override
    public boolean isProjectObjectsResortSupportedForType(
            String pObjectTypeCode) {
        return false;
    }

    @Override
    public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode) {
        return true;
    }

    @Override
    public ProjectTypeEnum getIntegrationProjectType() {
        return ProjectTypeEnum.GENERIC;
    }

    @Override
    public List<String> getProjectObjectTypesCreateSupported() {
        return createSupportedTypes;
    }
}
