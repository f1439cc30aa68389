/*
 * Groups the object paths of one object type under a parent ProjectObjectsList and answers counts
 * and checks over that group. New paths get a sequence number one above the group's current
 * maximum and are appended. Lookup, creation and removal are package-private and are called by
 * ProjectObjectsList, which has already checked path uniqueness across all types. Paths that are
 * both active and selected become deployment records, sorted by path sequence number and appended
 * to a caller's list, and validation gathers the errors of active paths only.
 */
package jaltenix.fd.model.pojos.project.objects;

import jaltenix.fd.model.pojos.project.FilePathDeploymentPOJO;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectTypeMetadata;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProjectObjectsByType
                extends BasePOJO {
    private static final long                 serialVersionUID = -7767190322437711233L;
    /**
     * Type definition that supplies the type code and type sequence number copied into deployment
     * records, and that is passed to every new path.
     */
    private ProjectObjectTypeMetadata         mProjectObjectTypeMetadata;
    /**
     * Owning list; getProjectId reads the project id through it.
     */
    private ProjectObjectsList                mParent;
    private List<ProjectObjectPath>           mProjectObjects  = new ArrayList<ProjectObjectPath>();

    public ProjectObjectsByType(ProjectObjectTypeMetadata pProjectObjectTypeMetadata,
                                ProjectObjectsList pParent) {
        mProjectObjectTypeMetadata = pProjectObjectTypeMetadata;
        mParent = pParent;
    }

    public ProjectObjectTypeMetadata getDefinition() {
        return mProjectObjectTypeMetadata;
    }

    public ProjectObjectsList getParent() {
        return mParent;
    }

    public Long getProjectId() {
        return getParent().getProjectId();
    }

    public List<ProjectObjectPath> getProjectObjects() {
        return mProjectObjects;
    }

    /**
     * Linear search by exact string match that returns the first match or null. ProjectObjectsList
     * normalizes the path before calling, so the argument is expected in its fixed-up form.
     */
    ProjectObjectPath getProjectObjectPath(String pObjectPath) {
        for (ProjectObjectPath p : mProjectObjects) {
            if (pObjectPath.equals(p.getObjectPath())) {
                return p;
            }
        }
        return null;
    }

    ProjectObjectPath createProjectObjectPath(String pObjectPath) {
        ProjectObjectPath objectPath = new ProjectObjectPath(getDefinition(), this, pObjectPath);
        //Determine the max sequence number after which the new one will be added
        Integer max = 0;
        // Finds the highest existing number so the new path comes after every other path of this
        // type. With no paths, max stays 0 and the first path gets 1; with numbers 1, 2 and 5 the
        // new path gets 6, and gaps are not filled.
        for (ProjectObjectPath path : mProjectObjects) {
            if (path.getSequenceNumber() > max) {
                max = path.getSequenceNumber();
            }
        }
        objectPath.setSequenceNumber(max + 1);
        // No duplicate check is made here, because ProjectObjectsList checks uniqueness before
        // delegating.
        mProjectObjects.add(objectPath);
        return objectPath;
    }

    ProjectObjectPath createProjectObjectPath(String pObjectPath, String pSubcomponentName,
                                              String pSubcomponentType) {
        ProjectObjectPath objectPath =
            new ProjectObjectPath(getDefinition(), this, pObjectPath, pSubcomponentName,
                                  pSubcomponentType);
        //Determine the max sequence number after which the new one will be added
        Integer max = 0;
        // Numbering works as in the single-argument overload; the subcomponent name and type only
        // go to the constructor.
        for (ProjectObjectPath path : mProjectObjects) {
            if (path.getSequenceNumber() > max) {
                max = path.getSequenceNumber();
            }
        }
        objectPath.setSequenceNumber(max + 1);
        mProjectObjects.add(objectPath);
        return objectPath;
    }

    public boolean hasUncommittedChanges() {
        for (ProjectObjectPath p : mProjectObjects) {
            if (p.hasUncommittedChanges()) {
                return true;
            }
        }
        return false;
    }

    public int getSelectionCount() {
        int count = 0;
        for (ProjectObjectPath p : mProjectObjects) {
            if (p.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts paths that are both selected and active; it does not look at whether the type
     * definition itself is active.
     */
    public int getActiveSelectionCount() {
        int count = 0;
        for (ProjectObjectPath p : mProjectObjects) {
            if (p.isSelected() && p.isActive()) {
                count++;
            }
        }
        return count;
    }

    public int getActiveTotalCount() {
        int size = 0;
        for (ProjectObjectPath p : mProjectObjects) {
            if (p.isActive()) {
                size++;
            }
        }
        return size;
    }

    public int getInactiveTotalCount() {
        int size = 0;
        for (ProjectObjectPath p : mProjectObjects) {
            if (!p.isActive()) {
                size++;
            }
        }
        return size;
    }

    public int getTotalCount() {
        return mProjectObjects.size();
    }

    /**
     * The caller's list is changed in place, and nothing is added to it when no path is both
     * active and selected.
     */
    void populateActiveSelections(List<FilePathDeploymentPOJO> pInputList) {
        List<FilePathDeploymentPOJO> localList = new ArrayList<FilePathDeploymentPOJO>();
        for (ProjectObjectPath p : mProjectObjects) {
            if (p.isActive() && p.isSelected()) {
                FilePathDeploymentPOJO obj = new FilePathDeploymentPOJO();
                obj.setProjectObjectId(p.getProjectObjectId());
                obj.setObjectTypeCode(getDefinition().getObjectTypeCode());
                obj.setObjectPath(p.getObjectPath());
                obj.setSubcomponentName(p.getSubcomponentName());
                obj.setSubcomponentType(p.getSubcomponentType());
                obj.setObjectPathSequenceNumber(p.getSequenceNumber());
                obj.setObjectTypeSequenceNumber(getDefinition().getSequenceNumber());
                // Only the first attribute whose code is SOURCE is used; when there is none, the
                // record's source type stays unset.
                Iterator<ProjectObjectPathAttribute> attIt =
                    p.getProjectObjectAttributes().iterator();
                while (attIt.hasNext()) {
                    ProjectObjectPathAttribute a = attIt.next();
                    if ("SOURCE".equals((a.getDefinition().getObjectAttributeCode()))) {
                        obj.setSourceType(a.getAttributeValue());
                        break;
                    }
                }
                localList.add(obj);
            }
        }

        if (FlexCommonUtils.isNotEmpty(localList)) {
            // Sorting is done per type before appending, so this type's records stay together
            // after any records that earlier types already added.
            FlexCommonUtils.sort(localList, "getObjectPathSequenceNumber");
            pInputList.addAll(localList);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("");
        sb.append(this.getClass().getSimpleName());
        sb.append("  ObjectType=");
        sb.append(mProjectObjectTypeMetadata.getObjectTypeCode());
        sb.append("(size ");
        sb.append(mProjectObjects != null ? mProjectObjects.size() : 0);
        sb.append(")");
        return sb.toString();
    }


    /**
     * Inactive paths are skipped entirely; the result is an empty list, not null, when nothing
     * fails.
     */
    public List<String> validate() {
        List<String> errors = new ArrayList<String>();
        for(ProjectObjectPath p : mProjectObjects){
            if(p.isActive()){
                List<String> pathErrs = p.validate();
                if(FlexCommonUtils.isNotEmpty(pathErrs)){
                    errors.addAll(pathErrs);
                }
            }
        }
        return errors;
    }

    /**
     * Removes the first element equal to the given path; a path that is not in this group leaves
     * the list unchanged.
     */
    void remove(ProjectObjectPath pObjectPath){
        mProjectObjects.remove(pObjectPath);
    }

}
