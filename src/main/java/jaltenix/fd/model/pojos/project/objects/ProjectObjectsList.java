/*
 * Holds all object paths of one project, split into one ProjectObjectsByType bucket per type in
 * the project's object metadata. The buckets are created once in the constructor and keep the
 * metadata's order. Every create method normalizes the path, rejects a non-empty path that already
 * exists in any bucket, finds the bucket by type id or code, and lets that bucket assign the
 * sequence number. Project-wide counts, uncommitted-change checks and validation scan the buckets.
 * getActiveSelections turns selected active paths into numbered deployment records, and
 * moveObjectPath re-homes a path under another type.
 */
package jaltenix.fd.model.pojos.project.objects;

import jaltenix.fd.model.pojos.project.FilePathDeploymentPOJO;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectAttributeDefinition;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectMetadata;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectTypeMetadata;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectObjectsList
                extends BasePOJO {
    private static final long                 serialVersionUID = 1134688350415667682L;
    private ProjectObjectMetadata             mProjectObjectMetadata;
    private String                            mProjectSCMType;
    private Long                              mProjectId;
    private String                            mProjectName;
    private String                            mFolderPath;
    /**
     * One entry per type definition, filled by initialize; lookups by id or code return the first
     * bucket that matches.
     */
    private List<ProjectObjectsByType>        mProjectObjectsByType = new ArrayList<ProjectObjectsByType>();


    public ProjectObjectsList(ProjectObjectMetadata pProjectObjectMetadata, Long pProjectId) {
        mProjectObjectMetadata = pProjectObjectMetadata;
        mProjectId = pProjectId;
        // Must run after mProjectObjectMetadata is assigned, because it reads the type list from
        // it.
        initialize();
    }

    private void initialize() {
        for(ProjectObjectTypeMetadata objectTypeMetadata : mProjectObjectMetadata.getProjectObjectTypeMetadata()){
            ProjectObjectsByType byType = new ProjectObjectsByType(objectTypeMetadata, this);
            mProjectObjectsByType.add(byType);
        }
    }

    public void setProjectName(String pProjectName) {
        mProjectName = pProjectName;
    }

    public String getProjectName() {
        return mProjectName;
    }

    public void setFolderPath(String pFolderPath) {
        mFolderPath = pFolderPath;
    }

    public String getFolderPath() {
        return mFolderPath;
    }

    public void setProjectSCMType(String pProjectSCMType) {
        mProjectSCMType = pProjectSCMType;
    }

    public String getProjectSCMType() {
        return mProjectSCMType;
    }

    public ProjectObjectMetadata getDefinition() {
        return mProjectObjectMetadata;
    }

    public String getProjectType() {
        return mProjectObjectMetadata.getProjectType();
    }

    public Long getProjectId() {
        return mProjectId;
    }

    public List<ProjectObjectsByType> getProjectObjectsByType() {
        return mProjectObjectsByType;
    }

    public String fixupObjectPath(String pObjectPath){
        return ProjectObjectPathUtil.fixupObjectPath(pObjectPath);
    }

    public ProjectObjectPath getProjectObjectPath(String pObjectPath) {

        //Normalize the object path before searching for it
        pObjectPath = fixupObjectPath(pObjectPath);

        // Buckets are asked in order, so the first hit wins; null means the path is in no bucket.
        for (ProjectObjectsByType byType : mProjectObjectsByType) {
            ProjectObjectPath p = byType.getProjectObjectPath(pObjectPath);
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /**
     * Type ids are compared with equals, so two Long objects with the same value match; returns
     * null when no type has that id.
     */
    public ProjectObjectsByType getProjectObjectsByType(Long pObjectTypeId) {
        for (ProjectObjectsByType byType : mProjectObjectsByType) {
            if (byType.getDefinition().getObjectTypeId().equals(pObjectTypeId)) {
                return byType;
            }
        }
        return null;
    }

    public ProjectObjectsByType getProjectObjectsByType(String pObjectTypeCode) {
        for (ProjectObjectsByType byType : mProjectObjectsByType) {
            if (byType.getDefinition().getObjectTypeCode().equals(pObjectTypeCode)) {
                return byType;
            }
        }
        return null;
    }

    public ProjectObjectPath createProjectObjectPath(Long pObjectTypeId, String pObjectPath) {
        // The path is normalized before both the uniqueness check and storage, so the stored value
        // is the fixed-up form.
        pObjectPath=fixupObjectPath(pObjectPath);
        //First check to see if object path already exists. Object paths have to be unique
        if(FlexCommonUtils.isNotEmpty(pObjectPath)){
            // An empty path skips this check, so several paths with an empty value can be created.
            // A non-empty duplicate is rejected whichever type holds it.
            ProjectObjectPath existingObjectPath = getProjectObjectPath(pObjectPath);
            if (existingObjectPath != null) {
                throw new FlexRuntimeException("File Name (with Path) [" + pObjectPath +
                                               "] already exists.");
            }
        }

        // The type is looked up only after the uniqueness check, so a duplicate path is reported
        // even when the type id is also unknown.
        ProjectObjectsByType byType = getProjectObjectsByType(pObjectTypeId);
        if (byType == null) {
            throw new FlexRuntimeException("ObjectTypeId [" + pObjectTypeId +
                                           "] doesn't exist for the project type [" +
                                           getProjectType() +
                                           "] which is stored on the project record in the database.");
        }

        return byType.createProjectObjectPath(pObjectPath);
    }

    public ProjectObjectPath createProjectObjectPath(Long pObjectTypeId, String pObjectPath,
                                                 String pSubcomponentName,
                                                 String pSubcomponentType) {


        pObjectPath=fixupObjectPath(pObjectPath);
        //First check to see if object path already exists. Object paths have to be unique
        if(FlexCommonUtils.isNotEmpty(pObjectPath)){
            ProjectObjectPath existingObjectPath = getProjectObjectPath(pObjectPath);
            if (existingObjectPath != null) {
                throw new FlexRuntimeException("File Name (with Path) [" + pObjectPath +
                                               "] already exists.");
            }
        }

        ProjectObjectsByType byType = getProjectObjectsByType(pObjectTypeId);
        if (byType == null) {
            throw new FlexRuntimeException("ObjectTypeId [" + pObjectTypeId +
                                           "] doesn't exist for the project type [" +
                                           getProjectType() +
                                           "] which is stored on the project record in the database.");
        }

        // Same checks as the two-argument id overload; the subcomponent values are passed through
        // untouched.
        return byType.createProjectObjectPath(pObjectPath, pSubcomponentName, pSubcomponentType);
    }


    public ProjectObjectPath createProjectObjectPath(String pObjectTypeCode, String pObjectPath) {

        pObjectPath=fixupObjectPath(pObjectPath);

        //First check to see if object path already exists. Object paths have to be unique
        if(FlexCommonUtils.isNotEmpty(pObjectPath)){
            ProjectObjectPath existingObjectPath = getProjectObjectPath(pObjectPath);
            if (existingObjectPath != null) {
                throw new FlexRuntimeException("File Name (with Path) [" + pObjectPath +
                                               "] already exists.");
            }
        }

        // The code-based overloads differ from the id-based ones only in how the bucket is found
        // and in the error text.
        ProjectObjectsByType byType = getProjectObjectsByType(pObjectTypeCode);
        if (byType == null) {
            throw new FlexRuntimeException("TypeCode [" + pObjectTypeCode +
                                           "] didn't seem to exist. getProjectObjectsByType couldn't locate it.");
        }

        return byType.createProjectObjectPath(pObjectPath);
    }

    public ProjectObjectPath createProjectObjectPath(String pObjectTypeCode, String pObjectPath,                                                   String pSubcomponentName,
                                                   String pSubcomponentType) {

        pObjectPath=fixupObjectPath(pObjectPath);

        //First check to see if object path already exists. Object paths have to be unique
        if(FlexCommonUtils.isNotEmpty(pObjectPath)){
            ProjectObjectPath existingObjectPath = getProjectObjectPath(pObjectPath);
            if (existingObjectPath != null) {
                throw new FlexRuntimeException("File Name (with Path) [" + pObjectPath +
                                               "] already exists.");
            }
        }

        ProjectObjectsByType byType = getProjectObjectsByType(pObjectTypeCode);
        if (byType == null) {
            throw new FlexRuntimeException("TypeCode [" + pObjectTypeCode +
                                           "] didn't seem to exist. getProjectObjectsByType couldn't locate it.");
        }

        return byType.createProjectObjectPath(pObjectPath, pSubcomponentName, pSubcomponentType);
    }

    public boolean hasUncommittedChanges() {
        for (ProjectObjectsByType byType : mProjectObjectsByType) {
            if (byType.hasUncommittedChanges()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Each bucket appends its own sorted records in metadata order, and then the whole list is
     * numbered from 1 to n. With two selections in the first type and one in the second, the
     * package sequence numbers are 1, 2 and 3.
     */
    public List<FilePathDeploymentPOJO> getActiveSelections(){
        List<FilePathDeploymentPOJO> selections   = new ArrayList<FilePathDeploymentPOJO>();
        for(ProjectObjectsByType byType : mProjectObjectsByType){
            byType.populateActiveSelections(selections);
        }
        //Maintain a ascending list of package sequence number
        int counter=1;
        // Numbering runs after all buckets have appended, so it continues across types instead of
        // restarting for each type.
        for(FilePathDeploymentPOJO selection : selections){
            selection.setPackageSequenceNumber(counter);
            counter=counter+1;
        }
        return selections;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("");
        sb.append(this.getClass().getSimpleName());
        sb.append(' ');
        sb.append("Project=");
        sb.append(mProjectId);
        sb.append("\n");
        for (ProjectObjectsByType p : mProjectObjectsByType) {
            sb.append("  " + p);
            sb.append("\n");
        }
        return sb.toString();
    }


    public int getTotalSelectionCount(){
        int count = 0;
        for (ProjectObjectsByType p : mProjectObjectsByType) {
            //Only check if the object type is active
            if(p.getDefinition().isActive()){
                // Paths of types whose definition is inactive are left out of this total, as they
                // are in the next two totals.
                count = count + p.getSelectionCount();
            }
        }
        return count;
    }

    public int getTotalActiveSelectionCount(){
        int count = 0;
        for (ProjectObjectsByType p : mProjectObjectsByType) {
            //Only check if the object type is active
            if(p.getDefinition().isActive()){
                count = count + p.getActiveSelectionCount();
            }
        }
        return count;
    }

    public int getTotalActiveCount(){
        int count = 0;
        for (ProjectObjectsByType p : mProjectObjectsByType) {
            //Only check if the object type is active
            if(p.getDefinition().isActive()){
                count = count + p.getActiveTotalCount();
            }
        }
        return count;
    }

    public int getTotalInactiveCount(){
        int count = 0;
        for (ProjectObjectsByType p : mProjectObjectsByType) {
            // Unlike the other totals, this one counts inactive paths in every bucket, including
            // types whose definition is inactive.
            count = count + p.getInactiveTotalCount();
        }
        return count;
    }

    /**
     * Checks only that raw object paths are unique across all types, without normalizing them.
     * Each repeat after the first gives one error, so three copies of a path give two errors.
     */
    public List<String> validate(){
        List<String> errors = new ArrayList<String>();
        List<String> paths  = new ArrayList<String>();
        for(ProjectObjectsByType bytype : mProjectObjectsByType){
            for(ProjectObjectPath path : bytype.getProjectObjects()){
                // Per-path errors from ProjectObjectPath.validate are not collected here; only
                // duplicates are reported.
                if(paths.contains(path.getObjectPath())){
                    errors.add("["+path.getObjectPath() + "] is duplicate for "+ path.getDefinition().getTypeDisplayName() + ".");
                }else{
                    paths.add(path.getObjectPath());
                }
            }
        }
        return errors;
    }



    /**
     * pNewProjectObjectPath supplies only the target type and the attribute values to copy; it is
     * not itself added to any bucket.
     */
    public ProjectObjectPath moveObjectPath(ProjectObjectPath pExistingObjectPath, ProjectObjectPath pNewProjectObjectPath){
        String sourceObjectType = pExistingObjectPath.getDefinition().getObjectTypeCode();
        for(ProjectObjectsByType bytype : mProjectObjectsByType){
            if(bytype.getDefinition().getObjectTypeCode().equals(sourceObjectType)){
                // Removal must come before creation, because createProjectObjectPath rejects a
                // path that already exists and would otherwise find the existing one. If creation
                // then throws, for example for an unknown target type, the existing path stays
                // removed.
                bytype.remove(pExistingObjectPath);
                break;
            }
        }
        //Now add the object path to the target object type from where the existing is removed
        String targetObjectType = pNewProjectObjectPath.getDefinition().getObjectTypeCode();
        //Create the moved path under the target object type using the existing path and subcomponent
        ProjectObjectPath movedPath =
            createProjectObjectPath(targetObjectType, pExistingObjectPath.getObjectPath(),                                    pExistingObjectPath.getSubcomponentName(), pExistingObjectPath.getSubcomponentType());
        //Copy over the important attributes into the new index.
        movedPath.setProjectObjectId(pExistingObjectPath.getProjectObjectId());
        //First set isActive to N, then take over the value of the existing path
        movedPath.setIsActive("N");
        // The moved path gets a new sequence number from the target bucket, one above that
        // bucket's maximum, while its object id and active flag come from the existing path.
        movedPath.setIsActive(pExistingObjectPath.getIsActive());

        //Copy all the attribute values from the new path to the moved path
        for(ProjectObjectAttributeDefinition attDef : movedPath.getDefinition().getAttributeDefinitions()){
            // Walks the attribute definitions of the target type; an attribute missing on either
            // path is skipped, and the moved path keeps the value it was created with.
            Long attDefId = attDef.getObjectAttrDefId();
            ProjectObjectPathAttribute copyFromAtt = pNewProjectObjectPath.getAttributeByAttributeDefId(attDefId);
            ProjectObjectPathAttribute copyToAtt = movedPath.getAttributeByAttributeDefId(attDefId);
            if(copyToAtt != null && copyFromAtt != null){
                copyToAtt.copyFrom(copyFromAtt);
            }
        }
        return movedPath;
    }


    /**
     * The path has a null parent and gets no sequence number, so it takes no part in counts,
     * lookups or uniqueness checks.
     */
    public ProjectObjectPath createDummyProjectObjectPath(String pObjectTypeCode){
        //This creates a dummy object path for referencing and doing some metadata lookups. It shouldn't be added anywhere
        try{
            ProjectObjectPath.startADFBCCall();
        // The finally block makes endADFBCCall run even when the type lookup or the constructor
        // throws, so every start call is paired with an end call.
        return new ProjectObjectPath(getDefinition().getByObjectTypeCode(pObjectTypeCode), null,null);
        }finally{
            ProjectObjectPath.endADFBCCall();
        }
    }

    public ProjectObjectPath createDummyProjectObjectPath(String pObjectTypeCode, String pObjectPath, long pProjectObjectId){
        //This creates a dummy object path for referencing and doing some metadata lookups. It shouldn't be added anywhere
        try{
            ProjectObjectPath.startADFBCCall();
            ProjectObjectPath dummyPath = new ProjectObjectPath(getDefinition().getByObjectTypeCode(pObjectTypeCode), null, pObjectPath);
            // The id is set after construction but still inside the bracketed call.
            dummyPath.setProjectObjectId(pProjectObjectId);
            return dummyPath;
        }finally{
            ProjectObjectPath.endADFBCCall();
        }
    }

    /**
     * Collects object paths whose source attribute value equals pSourceType. Results come in
     * bucket order, then in each bucket's list order, which is not sorted here by sequence number.
     */
    public List<String> getAllObjectPathsForSourceType(String pSourceType){
        List<String> all = new ArrayList<String>();
        for(ProjectObjectsByType byType : mProjectObjectsByType){
            List<ProjectObjectPath> opList = byType.getProjectObjects();
            if(opList != null){
                for(ProjectObjectPath op : opList){
                    // The comparison is case-sensitive and calls equals on pSourceType, so
                    // pSourceType must not be null; paths without a source value are left out.
                    if(pSourceType.equals(op.getSourceAttributeValue())){
                        all.add(op.getObjectPath());
                    }
                }
            }
        }
        return all;
    }

}
