/*
 * Reads and writes project packages and their child rows (package files, work items and tag
 * assignments) inside the one API transaction held by the base class. Create, update and patch
 * each validate the incoming data object, which also renumbers its files, copy it onto a package
 * row, and then reconcile the file and work-item child rows through ManageChildRows; update and
 * patch force a parent write when child rows changed. A USER_MANAGED package keeps the files the
 * caller lists, while any other type has its files recomputed from regex include and exclude lines
 * against active objects in the project object cache. Bulk add, copy, move and remove helpers
 * build a partial data object and send it through patch or a full update. Test-class helpers
 * derive names from .cls and .trigger paths to keep the package's comma-separated tests column in
 * step with its files.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.core.partial.pojo.ProjectObject;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.integration.partial.PartialDeployIntegrationFactory;
import jaltenix.fd.model.pojos.rest.project.PackageDetailsResponsePojo;
import jaltenix.fd.model.pojos.rest.project.PackageFilePojo;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.PackageWorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageFileDBRow;
import jaltenix.fd.model2.jdbc.entities.TagAssignmentDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexQueryStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectObjectTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectPackageFileTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectPackageTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkItemTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.project.PackageFilesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.PackageFilesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectPackageLatestWorkflowExecutionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectPackageLatestWorkflowExecutionQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectsWithoutAllFilesPackageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectsWithoutAllFilesPackageQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.PackageWorkItemDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Every database call below goes through getTransaction() from AbstractDBAccess, so an instance
 * belongs to the transaction it was built with. The two project-object maps held in fields are
 * never cleared, so rows read once are reused for the whole life of the instance. The package
 * files of a package are kept as a gapless 1..n sequence by every write path shown here.
 */
public class ProjectPackageDBAccess extends AbstractDBAccess {
    
    private static final String  CLZ_NAM         = ProjectPackageDBAccess.class.getName();
    private static final FlexLogger LOG =
        FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * These are used only by the test-class helpers. A path counts as a test when it ends in one
     * of the two extensions and contains TEST_NAME anywhere. findTestClassByObjectPath tries
     * TEST_NAME and then TESTS_NAME, first as a suffix and then as a prefix of the file name.
     */
    private static final String APEX_CLASSES_EXTENSION = ".cls";
    private static final String APEX_TRIGGER_EXTENSION = ".trigger";
    private static final String TEST_NAME = "Test";
    private static final String TESTS_NAME = "Tests";
    
    public ProjectPackageDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    // create
    public ProjectPackageDataObject createProjectPackage(ProjectPackageDataObject pPojo) throws SQLException {
        // Creates a package and its child rows, then returns it rebuilt from the stored rows. The
        // file sequence numbers in the result are the 1..n values assigned during validation, not
        // the numbers the caller sent.
        final String methodName = "createProjectPackage";
        LOG.logFinerEntering(methodName, pPojo);

        // With no existing row and pIsPatch false, validation rewrites the file sequence numbers
        // to 1..n. They are sorted by the supplied numbers first when the first file carries one.
        // Validation also checks the project, object and work-item ids and throws before anything
        // is inserted.
        validateProjectPackage(pPojo, null, false);
        // The parent row is inserted first, and the file and work-item rows are written against it
        // afterwards.
        ProjectPackageDBRow row = ProjectPackageDBRow.getTableDef().createNewRow(getTransaction());
        row.fromDataObject(pPojo);
        row.insert(getTransaction());
        
        // The package type read back from the row decides where the files come from. USER_MANAGED
        // takes the caller's files, and only when that list is non-empty. Any other type ignores
        // the caller's list and builds one from the include and exclude paths.
        if (row.getPackageType().equals("USER_MANAGED")) {
            if(isNotEmpty(pPojo.getPackageFiles())) {
                managePackageFileRows(row, pPojo.getPackageFiles(), false);
            }
        } else {
            // The computed list is already ordered by the overall sequence in the project object
            // cache and numbered 1..n.
            List<ProjectPackageFileDataObject> filesList = getDynamicPackageFilesList(row);
            managePackageFileRows(row, filesList, false);
        }
        
        // Work items are written only when supplied, so a null or empty list creates a package
        // with none.
        if (isNotEmpty(pPojo.getPackageWorkItems())) {
            managePackageWorkItemRows(row, pPojo, false);
        }
        
        // The result is built from the row's child row lists, with files sorted by sequence
        // number. Tag assignments are not written by create, so the result shows only what the row
        // already carries.
        ProjectPackageDataObject pojo = toProjectPackageDataObjectWithChildInformation(row);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }
    
    /**
     * This overload can first reorder the caller's files by each project object's overall sequence
     * number in the project object cache, and then runs the normal create. Validation sorts by
     * those numbers and renumbers them 1..n, so the cache order is what is stored. A null
     * pSortFiles counts as false, and so does an empty file list.
     */
    public ProjectPackageDataObject createProjectPackage(ProjectPackageDataObject pPojo, Boolean pSortFiles) throws SQLException {
        final String methodName = "createProjectPackage";
        LOG.logFinerEntering(methodName, pPojo, pSortFiles);

        if (pSortFiles == null) {
            pSortFiles = false;
        }
        
        // sequence and create
        if (pSortFiles && FlexCommonUtils.isNotEmpty(pPojo.getPackageFiles())) {
            // Sorts pPojo's list in place and numbers it 1..n. Every file's project object id must
            // be present in the project's cache map.
            this.sequencePackageFiles(pPojo.getProjectId(), pPojo.getPackageFiles());
        }
        ProjectPackageDataObject pojo = this.createProjectPackage(pPojo);
        
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }
    
    // update
    public ProjectPackageDataObject updateProjectPackage(ProjectPackageDataObject pPojo) throws SQLException {
        // Full replacement of a package. The row is read first, validated as a non-patch so that
        // the supplied files are renumbered 1..n, overwritten from pPojo, and the file and
        // work-item sets are reconciled in non-patch mode. removeFilesFromPackage drops files by
        // passing a shorter list here. Work items are reconciled even when pPojo's list is null,
        // unlike patch, which skips them.
        final String methodName = "updateProjectPackage";
        LOG.logFinerEntering(methodName, pPojo);

        // The existing row is read before validation because validation compares the row's project
        // id with pPojo's.
        ProjectPackageDBRow row = ProjectPackageTableDef.singleton().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getProjectPackageId());
        validateProjectPackage(pPojo, row, false);
        ProjectPackageDataObject pojo = null;
        // The values are copied before the type check, so a package type sent in pPojo decides
        // which source the files come from.
        row.fromDataObject(pPojo);
        boolean filesUpdated = false;
        if (row.getPackageType().equals("USER_MANAGED")) {
            filesUpdated = managePackageFileRows(row,  pPojo.getPackageFiles(), false);
        } else {
            List<ProjectPackageFileDataObject> filesList = getDynamicPackageFilesList(row);
            filesUpdated = managePackageFileRows(row, filesList, false);
        }
        boolean workItemsUpdated = managePackageWorkItemRows(row, pPojo, false);
        // A change in the child rows alone still forces a write of the parent row. When no child
        // row changed, the ordinary update call is used.
        if (filesUpdated || workItemsUpdated) {
            row.forceUpdate(getTransaction());
        } else {
            row.update(getTransaction());
        }
        // The result comes from the row, so it shows the renumbered sequences rather than the
        // numbers pPojo carried.
        pojo = toProjectPackageDataObjectWithChildInformation(row);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }
    
    /**
     * Partial change to a package. Fields are copied with fromDataObjectPatch, a null file list
     * leaves the files alone, and a non-null list is merged into the existing files instead of
     * replacing them. sequencePackageFiles, addFileObjectsToPackage and
     * addTestClassesToPackageByProjectObjectIds call this method with objects that carry only the
     * project id, the package id and the files. A null pSortFiles counts as false.
     */
    public ProjectPackageDataObject patchProjectPackage(ProjectPackageDataObject pPojo, Boolean pSortFiles) throws SQLException {
        final String methodName = "patchProjectPackage";
        LOG.logFinerEntering(methodName, pPojo, pSortFiles);
        
        if (pSortFiles == null) {
            pSortFiles = false;
        }

        ProjectPackageDBRow row = ProjectPackageTableDef.singleton().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getProjectPackageId());
        // Patch validation places new files after the existing ones. With 4 existing files and two
        // patch files without numbers, they get 5 and 6. With numbers, the files are sorted, and
        // only those above the existing count are renumbered from count+1: [2, 7, 9] becomes [2,
        // 5, 6].
        validateProjectPackage(pPojo, row, true);
        ProjectPackageDataObject pojo = null;
        row.fromDataObjectPatch(pPojo);
        boolean filesUpdated = false;
        if (row.getPackageType().equals("USER_MANAGED")) {
            // A null list leaves the files untouched. An empty list still runs the merge, which
            // keeps the existing files and closes any gaps in their numbering.
            if(pPojo.getPackageFiles() != null){                
                List<ProjectPackageFileDataObject> files = pPojo.getPackageFiles();
                // Produces the complete file list: the existing files plus the patch files placed
                // at their sequence positions, renumbered 1..n.
                files = getFinalPackageFilesListForPatch(files, row.getProjectPackageFileDBRows(),pPojo.getProjectId() , pSortFiles);
                // This is the only call in the class that passes pPatch as true to
                // managePackageFileRows.
                filesUpdated = managePackageFileRows(row,  files, true);
                // At this test level, test names derived from the whole merged list, not only the
                // new files, are appended to the row's tests column before the row is written
                // below.
                if ("SpecifiedAndPackageTests".equals(row.getTestLevel())) {   
                    updateProjectPackageTests(row, files);                    
                }
            }
        } else {
            // Files sent in pPojo are ignored here, and the list is recomputed from the row's
            // include and exclude patterns. Validation rejects them only when pPojo itself says
            // DYNAMIC.
            List<ProjectPackageFileDataObject> filesList = getDynamicPackageFilesList(row);
            filesUpdated = managePackageFileRows(row, filesList, false);
        }
        boolean workItemsUpdated = false;
        // Work items are touched only when a list is supplied, and then they are reconciled in
        // non-patch mode.
        if(pPojo.getPackageWorkItems() != null){
            workItemsUpdated = managePackageWorkItemRows(row, pPojo, false);
        }
        if(filesUpdated || workItemsUpdated){
            row.forceUpdate(getTransaction());
        } else {
            row.update(getTransaction());
        }
        pojo = toProjectPackageDataObjectWithChildInformation(row);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }
    
    /**
     * Appends test names derived from pFiles to the row's tests column, skipping names already
     * present. Existing entries stay first and new ones follow in file order. For example,
     * existing [ATest] plus found [ATest, BTest] gives [ATest, BTest], joined with commas. The
     * column is left unchanged when no file yields a name, and the caller writes the row.
     */
    private void updateProjectPackageTests(ProjectPackageDBRow pRow, List<ProjectPackageFileDataObject> pFiles) throws SQLException {
        final String methodName = "updateProjectPackageTests";
        LOG.logFinerEntering(methodName);

        if(FlexCommonUtils.isNotEmpty(pFiles)){
            List<Long> projectObjectIds = pFiles.stream().map(projPackFile -> projPackFile.getProjectObjectId()).collect(Collectors.toList());
            List<String> addTests = findPackageTestClasses(projectObjectIds, pRow.getProjectId());
            List<String> existingTests = FlexCommonUtils.toList(pRow.getTests());
            if(FlexCommonUtils.isNotEmpty(addTests)){
                if(FlexCommonUtils.isNotEmpty(existingTests)){
                    for(String test: addTests){
                        if(!existingTests.contains(test)){
                            existingTests.add(test);
                        }
                    }
                } else{
                    // When the row has no tests yet, the found list is used as it is, without the
                    // duplicate check.
                    existingTests = addTests;
                }                
                pRow.setTests(FlexCommonUtils.toString(existingTests, ",", false));
            }            
        }
        LOG.logFinerExiting(methodName);        
    }
    
    // delete
    public void deleteProjectPackage(Long pProjectPackageId) throws SQLException {
        // Deletes the package found by primary key through getProjectPackageDBRowByIdForUpdate.
        final String methodName = "deleteProjectPackage";
        LOG.logFinerEntering(methodName, pProjectPackageId);

        ProjectPackageDBRow row = getProjectPackageDBRowByIdForUpdate(pProjectPackageId);
        row.delete(getTransaction());
        
        LOG.logFinerExiting(methodName);
    }
    
    public void deleteProjectPackage(Long pProjectId, String pProjectPackageName) throws SQLException {
        // An unknown project and name pair is ignored without raising.
        final String methodName = "deleteProjectPackage";
        LOG.logFinerEntering(methodName, pProjectPackageName);

        ProjectPackageDBRow row = getProjectPackageDBRowByName(pProjectId, pProjectPackageName);
        if(row != null) {
            row.delete(getTransaction());
        }
        
        LOG.logFinerExiting(methodName);
    }
    
    // get by name
    public ProjectPackageDataObject getProjectPackageByName(Long pProjectId, String pPackageName) throws SQLException {
        // Returns null when the project has no package with this name. Otherwise it returns the
        // full object with files, work items and tags.
        final String methodName = "getProjectPackageByName";
        LOG.logFinerEntering(methodName, pProjectId, pPackageName);

        ProjectPackageDataObject pojo = null;;
        ProjectPackageDBRow row = getProjectPackageDBRowByName(pProjectId, pPackageName);
        if(row != null) {
            pojo = toProjectPackageDataObjectWithChildInformation(row);
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    public ProjectPackageDBRow getProjectPackageDBRowByName(Long pProjectId, String pPackageName) throws SQLException {
        // The match is exact and limited to one project. The caller gets null when nothing
        // matches, which is what getProjectPackageByName and findProjectPackage test for.
        final String methodName = "getProjectPackageDBRowByName";
        LOG.logFinerEntering(methodName, pProjectId, pPackageName);
        
        FlexDBQueryCriteria crit = ProjectPackageTableDef.singleton().createQueryCriteria();
        crit.andEqual(ProjectPackageDBRow.PROJECTID_INDEX, pProjectId);
        crit.andEqual(ProjectPackageDBRow.PACKAGENAME_INDEX, pPackageName);
        
        ProjectPackageDBRow row = ProjectPackageTableDef.singleton().selectOne(getTransaction(), crit);

        LOG.logFinerExiting(methodName, row);
        return row;
    }
    
    // get by id
    public ProjectPackageDataObject getProjectPackageById(Long pProjectPackageId) throws SQLException {
        // Returns null for an unknown id. Unlike the query methods, no readable-project filter is
        // applied here.
        final String methodName = "getProjectPackageById";
        LOG.logFinerEntering(methodName, pProjectPackageId);

        ProjectPackageDBRow row = ProjectPackageDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pProjectPackageId);
        ProjectPackageDataObject dobj = null;
        if (row != null) {
            dobj = toProjectPackageDataObjectWithChildInformation(row);
        }
        
        LOG.logFinerExiting(methodName, dobj);
        return dobj;
    }
    
    // get by dynamic criteria
    public PaginatedResponse<ProjectPackageDataObject> getProjectPackagesByQueryAndOrderCriteria(
        FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        // Paged query over packages using the caller's criteria and order, narrowed by andReadable
        // on the project id column. Null criteria means every package that passes that filter. The
        // results carry work items and tags but not package files.
        final String methodName = "getProjectPackagesByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        if(pQueryCriteria == null) {
            pQueryCriteria = ProjectPackageDBRow.getTableDef().createQueryCriteria();
        }
        // The filter is added to the caller's criteria object itself, so a criteria object that is
        // reused afterwards still carries it.
        pQueryCriteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, ProjectPackageDBRow.PROJECTID_INDEX);
        PaginatedResponse<ProjectPackageDBRow> rowResponse = 
            ProjectPackageTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);

        // convert rows to objects
        List<ProjectPackageDataObject> pojoList = toProjectPackageDataObjectsWithLimitedChildInformation(rowResponse.getItems());

        // The paging data is copied from the row response, and only the items are replaced with
        // data objects.
        PaginatedResponse<ProjectPackageDataObject> objectResponse =
            new PaginatedResponse<ProjectPackageDataObject>(rowResponse);
        objectResponse.setItems(pojoList);

        LOG.logFinerExiting(methodName, objectResponse);
        return objectResponse;
    }
    
    // get by in clause
    public List<ProjectPackageDataObject> getProjectPackagesIN(List<Long> pKeys) throws SQLException {
        // Ids whose package fails the readable filter are dropped without error. The order follows
        // the database, which need not match pKeys, and files are not loaded.
        final String methodName = "getProjectPackagesIN";
        LOG.logFinerEntering(methodName, pKeys);
        
        FlexDBQueryCriteria crit = ProjectPackageDBRow.getTableDef().createQueryCriteria();
        crit.andIN(ProjectPackageDBRow.PROJECTPACKAGEID_INDEX, pKeys);
        crit.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, ProjectPackageDBRow.PROJECTID_INDEX);
        List<ProjectPackageDBRow> rows = ProjectPackageTableDef.singleton().selectAll(getTransaction(), crit);

        // conver to pojos            
        List<ProjectPackageDataObject> pojoList = toProjectPackageDataObjectsWithLimitedChildInformation(rows);
        
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }
    
    /**
     * Merges the patch files into the package's existing files and returns the whole list numbered
     * 1..n. An existing file moves to the position its patch number gives, and a new file is
     * inserted there, with the index clamped to the list bounds. Patch files are handled in list
     * order, which validation has sorted. Example: existing A, B, C and patch [C at 1, D at 2]. C
     * is removed and reinserted at index 0, giving C, A, B. D is inserted at index 1, giving C, D,
     * A, B, which is then numbered 1 to 4.
     */
    private List<ProjectPackageFileDataObject> getFinalPackageFilesListForPatch(List<ProjectPackageFileDataObject> pPatchList, List<ProjectPackageFileDBRow> pExistingFilesList, Long pProjectId, Boolean pSortFiles) throws SQLException {
        final String methodName = "getFinalPackageFilesListForPatch";
        LOG.logFinerEntering(methodName, pPatchList, pExistingFilesList, pProjectId, pSortFiles);
        
        List<ProjectPackageFileDataObject> finalList = new ArrayList<>();
        for(ProjectPackageFileDBRow fileRow : pExistingFilesList){
            finalList.add(fileRow.toDataObject());
        }
        
        // With sorting, the patch files are numbered 1..k in cache order and then shifted by the
        // existing count, so 3 existing files plus 2 patch files get 4 and 5 and land at the end.
        // In this branch finalList keeps the row order of pExistingFilesList, while the other
        // branch sorts it by sequence number.
        if(pSortFiles) {
            // sequence the patch files, then offset them so that they fall in line after the existing files
            this.sequencePackageFiles(pProjectId, pPatchList);
            int offset = pExistingFilesList.size();
            for (ProjectPackageFileDataObject pkgFile : pPatchList) {
                pkgFile.setSequenceNumber(pkgFile.getSequenceNumber() + offset);
            }
        } else {
            FlexCommonUtils.sort(finalList, "getSequenceNumber");
        }
        
        // A patch file counts as already in the package when its project object id matches. If two
        // existing rows share an id, the map keeps the later one.
        Map<Long, ProjectPackageFileDBRow> existingFilesMap = new HashMap<>();
        for(ProjectPackageFileDBRow existingFile: pExistingFilesList) {
            existingFilesMap.put(existingFile.getProjectObjectId(), existingFile);
        }
        
        for(ProjectPackageFileDataObject patchFile: pPatchList) {
            if(existingFilesMap.containsKey(patchFile.getProjectObjectId())) {
                LOG.logFinest(methodName, "Reordering file: {0} from sequence number {1} to {2}", existingFilesMap.get(patchFile.getProjectObjectId()).getProjectPackageFileId(), existingFilesMap.get(patchFile.getProjectObjectId()).getSequenceNumber() , patchFile.getSequenceNumber());
                // An existing file is moved, not copied, so it appears in the list only once.
                adjustExistingFileSequence(finalList, patchFile);
            } else {
                LOG.logFinest(methodName, "Adding file: {0} with sequence number {1}", patchFile.getProjectObjectId() , patchFile.getSequenceNumber());
                // Sequence numbers start at 1, so the index is the number minus one. insertAtIndex
                // appends when the index is past the end.
                insertAtIndex(finalList, patchFile.getSequenceNumber() - 1, patchFile);
            }
        }
        
        // re-sequence final list so that there is no gaps. ie 1, 2, 3 ... n
      for(int i = 0;  i < finalList.size(); i++) {
          // Numbering by final position removes the gaps and the repeated numbers left by clamped
          // or colliding positions.
          ProjectPackageFileDataObject file = finalList.get(i);
          file.setSequenceNumber(i + 1);
      }
        
        LOG.logFinerExiting(methodName, finalList);        
        return finalList;
    }

    /**
     * Removes the first entry whose project object id matches the patch file and reinserts that
     * same existing entry at the patch position. Only the entry's position changes; no other field
     * of patchFile is copied onto it.
     */
    private void adjustExistingFileSequence(List<ProjectPackageFileDataObject> finalList, ProjectPackageFileDataObject patchFile) {
        ProjectPackageFileDataObject current = null;
        for(Iterator<ProjectPackageFileDataObject>  it = finalList.iterator(); it.hasNext();) {
            current = it.next();
            if (current.getProjectObjectId().equals(patchFile.getProjectObjectId())) {
                it.remove();
              break;
            }
        }
        insertAtIndex(finalList, patchFile.getSequenceNumber() - 1, current);

    }

    /**
     * Clamps the index to the list. A list of size 3 with index 7 appends the file as the fourth
     * entry, index 3 also appends through add(3, x), and index -1 (sequence 0) inserts at the
     * front.
     */
    private void insertAtIndex(List<ProjectPackageFileDataObject> finalList, int pIndex, ProjectPackageFileDataObject pFile) {
        if(pIndex > finalList.size()) {
            finalList.add(pFile);
        } else {
            if (pIndex <= 0) {
                pIndex = 0;
            }
            finalList.add(pIndex, pFile);
        }
    }

    /**
     * Recomputes the files from the row's include and exclude patterns and reconciles the stored
     * file rows in non-patch mode. It returns whether any child row changed. The parent row itself
     * is not written here.
     */
    public boolean updateDynamicPackage(ProjectPackageDBRow pDynamicPackageRow) throws SQLException {
        final String methodName = "updateDynamicPackage";
        LOG.logFinerEntering(methodName, pDynamicPackageRow);
        
        List<ProjectPackageFileDataObject> filesList = getDynamicPackageFilesList(pDynamicPackageRow);
        boolean isUpdated = managePackageFileRows(pDynamicPackageRow, filesList, false);
        
        LOG.logFinerExiting(methodName, isUpdated);
        return isUpdated;
    }
    
    /**
     * Reads the row by id with the for-update helper and delegates to the row overload. The
     * package type is not checked on this path.
     */
    public boolean updateDynamicPackage(Long pDynamicPackageId) throws SQLException {
        final String methodName = "updateDynamicPackage";
        LOG.logFinerEntering(methodName, pDynamicPackageId);
        
        ProjectPackageDBRow pkgRow = getProjectPackageDBRowByIdForUpdate(pDynamicPackageId);
        boolean packageUpdated = updateDynamicPackage(pkgRow);
        LOG.logFinerExiting(methodName, Boolean.valueOf(packageUpdated));
        return packageUpdated;
    }

    /**
     * Each entry is a Java regular expression that must match the whole object path, as
     * String.matches requires, so it works neither as a prefix nor as a glob. The first match
     * wins. For example, src/.*\.sql matches src/a/b.sql, but src/ alone matches nothing. An empty
     * list gives false, and a malformed pattern throws PatternSyntaxException to the caller.
     */
    private boolean matchesPath(String pPackageFilePath, List<String> pPaths) {
        final String  methodName = "matchesPath";
        LOG.logFinerEntering(methodName, pPackageFilePath, pPaths);

        boolean result = false;
        if (isNotEmpty(pPaths)) {
            for (String path : pPaths) {
                if (pPackageFilePath.matches(path)){
                    result = true;
                    break;
                }
            }
        }
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Throws at the first problem found. As a side effect it rewrites the sequence numbers of
     * pPojo's files, and for patches their package id, so that later steps can rely on them. It
     * checks, in this order: the object is present, the project id exists when given, the project
     * id is unchanged for an existing row, no files are sent for a DYNAMIC package, every file's
     * object belongs to the project, sequence numbers are all present or all absent, and every
     * work item has an id that exists.
     */
    private void validateProjectPackage(ProjectPackageDataObject pPojo, ProjectPackageDBRow pPkgRow, boolean pIsPatch) throws SQLException {
        final String methodName = "validateProjectPackage";
        LOG.logFinerEntering(methodName, pPojo, pPkgRow, pIsPatch);
        if (pPojo == null) {
            throw new FlexDeployMissingRequiredInputException("Project Package");
        }
        
        // A null project id skips the existence check and is passed on as it is to the object
        // lookup below.
        Long projId = pPojo.getProjectId();
        if (projId != null) {
            ProjectDBAccess  projectDBAccess = new ProjectDBAccess(getTransaction());
            if(!projectDBAccess.isProjectIdValid(projId)){
                throw new FlexDeployValidationException("FDML-27007", projId);
            }
        }
        
        // The check uses pPojo's project id even for a patch, so for an existing row a null
        // project id in pPojo fails here too.
        if (pPkgRow != null && !pPkgRow.getProjectId().equals(pPojo.getProjectId())) {
            throw new FlexDeployValidationException("FDML-27015", pPojo.getProjectId(), pPkgRow.getProjectPackageId());
        }
        
        // if package files are defined, then validate that the project object ids are valid
        if (isNotEmpty(pPojo.getPackageFiles())) {
            // Only pPojo's own type is checked, so a patch that leaves out the type is not
            // rejected here.
            if ("DYNAMIC".equals(pPojo.getPackageType())) {
                throw new FlexDeployValidationException("FDML-27014", pPojo.getPackageName());
            }
            // The map comes from the per-instance cache of partial rows, so a project's objects
            // are queried once per instance. Inactive objects are included, because the select has
            // no active filter.
            Map<Long, ProjectObjectDBRow> projObjMap = getPartiallyFilledProjectObjectDBRowsMapByProjectObjectId(projId);
            
            // The first file decides the mode, and every other file must follow it, so lists such
            // as [5, null] or [null, 3] throw.
            boolean isSequenceNumberUsed = pPojo.getPackageFiles().get(0).getSequenceNumber() != null;
            
            for (ProjectPackageFileDataObject file : pPojo.getPackageFiles()) {
                if (!projObjMap.containsKey(file.getProjectObjectId()) ) {
                    throw new FlexDeployValidationException("FDML-27012", file.getProjectObjectId(), projId);
                }
                if ((isSequenceNumberUsed && file.getSequenceNumber() == null)
                      || (!isSequenceNumberUsed && file.getSequenceNumber() != null)) {
                    throw new FlexDeployValidationException("FDML-27013");
                }
            }
            
            // This branch also serves full updates, since updateProjectPackage passes false. The
            // supplied numbers only set the order: [7, 2, 9] is sorted to 2, 7, 9 and stored as 1,
            // 2, 3.
            if (!pIsPatch) { // if new package, sequence values passed should be ignored, just sequence in the order of create
                if (isSequenceNumberUsed) {
                    FlexCommonUtils.sort(pPojo.getPackageFiles(), "getSequenceNumber");
                }
                int currSeq = 1;
                for (ProjectPackageFileDataObject pkgFile : pPojo.getPackageFiles()) {
                    pkgFile.setSequenceNumber(currSeq);
                    currSeq++;
                }
            } else { // for package update
                // pPkgRow is used without a null check on this branch. Only its file count and id
                // are needed.
                List<ProjectPackageFileDBRow> existingFiles = pPkgRow.getProjectPackageFileDBRows();
                if (isSequenceNumberUsed) {
                    FlexCommonUtils.sort(pPojo.getPackageFiles(), "getSequenceNumber");
                    int seqNum = existingFiles.size() + 1;
                    for (ProjectPackageFileDataObject pkgFile : pPojo.getPackageFiles()) {
                        pkgFile.setProjectPackageId(pPkgRow.getProjectPackageId());
                        if (pkgFile.getSequenceNumber() > existingFiles.size()) {
                            pkgFile.setSequenceNumber(seqNum);
                            seqNum++;
                        }
                    }
                } else {
                    // Without numbers, the files are appended in the order given, so 4 existing
                    // files and 3 patch files get 5, 6 and 7.
                    int seqNum = existingFiles.size() + 1;
                    for (ProjectPackageFileDataObject pkgFile : pPojo.getPackageFiles()) {
                        pkgFile.setProjectPackageId(pPkgRow.getProjectPackageId());
                        pkgFile.setSequenceNumber(seqNum);
                        seqNum++;
                    }
                }
            }
        }
        
        // Every work item must carry an id. All ids are looked up with one IN query, and the first
        // id missing from the result raises.
        if (isNotEmpty(pPojo.getPackageWorkItems())) {
            // make sure that all work items are valid
            List<Long> workItemIds = new ArrayList<>();
            for (PackageWorkItemDataObject workItem : pPojo.getPackageWorkItems()) {
                if (workItem.getWorkItemId() == null) {
                    throw new FlexDeployMissingRequiredInputException("Work Item Id");
                }
                workItemIds.add(workItem.getWorkItemId());
            }

            FlexDBQueryCriteria itsCrit =
                WorkItemTableDef.singleton().createQueryCriteria();
            itsCrit.andIN(WorkItemDBRow.WORKITEMID_INDEX, workItemIds);
            List<WorkItemDBRow> workItemRows = WorkItemTableDef.singleton().selectAll(getTransaction(), itsCrit);
            
            // The found ids are collected in a set, so repeated ids in the request still pass
            // validation.
            Set<Long> itsRowIds = new HashSet<>();
            for (WorkItemDBRow workItemRow : workItemRows) {
                itsRowIds.add(workItemRow.getWorkItemId());
            }
            for (PackageWorkItemDataObject workItem : pPojo.getPackageWorkItems()) {
                if (!itsRowIds.contains(workItem.getWorkItemId())) {
                    throw new FlexDeployValidationException("FDML-27008", workItem.getWorkItemId());
                }
            }
        }
        
        LOG.logFinerExiting(methodName);
    }

    /**
     * Returns the workflow execution ids from the latest-execution query for this package, limited
     * to deploy workflows. No readable-project filter is added.
     */
    public List<Long> getProjectPackageStatusExecutionIdsForPackage(Long pPackageId) throws SQLException {
        final String methodName = "getProjectPackageStatusExecutionIdsForPackage";
        LOG.logFinerEntering(methodName, pPackageId);
        
        ProjectPackageLatestWorkflowExecutionQuery query = new ProjectPackageLatestWorkflowExecutionQuery();
        FlexDBQueryCriteria crit = query.createQueryCriteria();
        crit.andEqual(ProjectPackageLatestWorkflowExecutionQueryResultRow.PROJECTPACKAGEID_INDEX, pPackageId);
        crit.andEqual(ProjectPackageLatestWorkflowExecutionQueryResultRow.WORKFLOWTYPE_INDEX, FlexDeployModelConstants.WORKFLOW_TYPE_DEPLOY);
        query.setQueryCriteria(crit);

        List<ProjectPackageLatestWorkflowExecutionQueryResultRow> rows = query.selectAll(getTransaction(), -1);
        
        // conver to ids
        List<Long> workflowExecutionIds = new ArrayList<>();
        for(ProjectPackageLatestWorkflowExecutionQueryResultRow row : rows) {
            workflowExecutionIds.add(row.getWorkflowExecutionId());
        }
        
        LOG.logFinerExiting(methodName, workflowExecutionIds);
        return workflowExecutionIds;
    }


    /**
     * Full conversion used for single-package results. Files are sorted by sequence number before
     * they are set, while work items and tags keep the order of the row's lists.
     */
    private ProjectPackageDataObject toProjectPackageDataObjectWithChildInformation(ProjectPackageDBRow pPkgRow) throws SQLException {
        final String methodName =
            "toProjectPackageDataObjectWithChildInformation";
        LOG.logFinerEntering(methodName, pPkgRow);
        
        ProjectPackageDataObject pojo = pPkgRow.toDataObject();
        // convert files
        List<ProjectPackageFileDBRow> fileRows = pPkgRow.getProjectPackageFileDBRows();
        List<ProjectPackageFileDataObject> fileDobjs = new ArrayList<>();
        for(ProjectPackageFileDBRow fileRow : fileRows) {
            fileDobjs.add(fileRow.toDataObject());
        }
        FlexCommonUtils.sort(fileDobjs, "getSequenceNumber");
        pojo.setPackageFiles(fileDobjs);
        
        // convert work items
        List<PackageWorkItemDBRow> workItemRows = pPkgRow.getPackageWorkItemDBRows();
        List<PackageWorkItemDataObject> workItemDobjs = new ArrayList<>();
        for(PackageWorkItemDBRow workItemRow : workItemRows) {
            workItemDobjs.add(workItemRow.toDataObject());
        }
        pojo.setPackageWorkItems(workItemDobjs);

        //convert tag assignments
        List<TagAssignmentDataObject> packageTagObjects = new ArrayList<>();
        for (TagAssignmentDBRow projectTagRow : pPkgRow.getPackageTagAssignmentDBRows()) {
            packageTagObjects.add(projectTagRow.toDataObject());
        }
        pojo.setPackageTagAssignments(packageTagObjects);

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    
    /**
     * Read by primary key through the for-update select. delete and updateDynamicPackage(Long)
     * both use it.
     */
    public ProjectPackageDBRow getProjectPackageDBRowByIdForUpdate(Long pProjectPackageId) throws SQLException {
        final String methodName = "getProjectPackageDBRowByIdForUpdate";
        LOG.logFinerEntering(methodName, pProjectPackageId);

        ProjectPackageDBRow row = ProjectPackageDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pProjectPackageId);
        LOG.logFinerExiting(methodName, row);
        return row;
    }
    
    /**
     * Selects only the project id column. Returns null when no package has this id.
     */
    public Long getProjectIdByProjectPackageId(Long pProjectPackageId) throws SQLException {
        final String methodName = "getProjectIdByProjectPackageId";
        LOG.logFinerEntering(methodName, pProjectPackageId);

        FlexDBQueryCriteria criteria = ProjectPackageDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(ProjectPackageDBRow.PROJECTPACKAGEID_INDEX, pProjectPackageId);
        
        FlexSelectPartialStatement<ProjectPackageDBRow> partialSelect =
            new FlexSelectPartialStatement<ProjectPackageDBRow>(getTransaction(), ProjectPackageDBRow.getTableDef(), 1);
        partialSelect.setQueryCriteria(criteria);
        partialSelect.select(ProjectPackageDBRow.PROJECTID_NAME);
        partialSelect.execute();
        List<ProjectPackageDBRow> rows = partialSelect.getRows();
        Long projectId = null;
        if (FlexCommonUtils.isNotEmpty(rows)) {
            projectId = rows.get(0).getProjectId();
        }
        LOG.logFinerExiting(methodName, projectId);
        return projectId;
    }
    
    /**
     * Applies the same readable-project filter to the caller's criteria object, and null criteria
     * means all rows that pass it. Paging is passed to the statement, but only the rows are
     * returned, without any totals.
     */
    public List<ProjectPackageLatestWorkflowExecutionQueryResultRow> getProjectPackageLatestWorkflowExecutions(
         FlexDBQueryCriteria pQueryCriteria,
         FlexDBOrderByCriteria pOrderByCriteria,
         FlexPageInput pPageInput) throws SQLException {
        final String  methodName = "getProjectPackageLatestWorkflowExecutions";
        LOG.logFinerEntering(methodName);
        
        ProjectPackageLatestWorkflowExecutionQuery query = new ProjectPackageLatestWorkflowExecutionQuery();
        if (pQueryCriteria == null) {
            pQueryCriteria = query.createQueryCriteria();
        }
        pQueryCriteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT,
            ProjectPackageLatestWorkflowExecutionQueryResultRow.PROJECTID_INDEX);
        
        query.setQueryCriteria(pQueryCriteria);
        
        query.setOrderByCriteria(pOrderByCriteria);
        
        FlexQueryStatement<ProjectPackageLatestWorkflowExecutionQueryResultRow>  stmt =
            new FlexQueryStatement<ProjectPackageLatestWorkflowExecutionQueryResultRow>(getTransaction(), query, pPageInput);
        stmt.execute();
        List<ProjectPackageLatestWorkflowExecutionQueryResultRow> rows = stmt.getRows();
        LOG.logFinerExiting(methodName, rows);
        return rows;
    }
    
    /**
     * Per-project list of project object rows with only the selected columns filled. It is never
     * cleared, so objects added to a project after the first read in this instance are not seen.
     */
    private Map<Long, List<ProjectObjectDBRow>> mPartiallyFilledProjctObjectRows = new HashMap<>();
    /**
     * The partial select loads id, type, sequence, path, active flag and the two subcomponent
     * columns for every object of the project, active or not. No other column is read.
     */
    public List<ProjectObjectDBRow> getPartiallyFilledProjectObjectDBRows(Long pProjectId) throws SQLException {
        List<ProjectObjectDBRow> rows = mPartiallyFilledProjctObjectRows.get(pProjectId);
        if(rows == null) {
            FlexSelectPartialStatement<ProjectObjectDBRow> stmt =
                new FlexSelectPartialStatement<ProjectObjectDBRow>(getTransaction(), ProjectObjectTableDef.singleton(), -1);
            stmt.select(ProjectObjectDBRow.PROJECTOBJECTID_NAME);
            stmt.select(ProjectObjectDBRow.OBJECTTYPEID_NAME);
            stmt.select(ProjectObjectDBRow.SEQUENCENUMBER_NAME);
            stmt.select(ProjectObjectDBRow.OBJECTPATH_NAME);
            stmt.select(ProjectObjectDBRow.ISACTIVE_NAME);
            stmt.select(ProjectObjectDBRow.SUBCOMPONENTTYPE_NAME);
            stmt.select(ProjectObjectDBRow.SUBCOMPONENTNAME_NAME);
            stmt.andWhere(ProjectObjectDBRow.PROJECTID_NAME, pProjectId);
            stmt.execute();
            rows = stmt.getRows();
            mPartiallyFilledProjctObjectRows.put(pProjectId, rows);
        }
        return rows;
    }
    
    /**
     * The same rows keyed by project object id. The map is built from the list cache, so both
     * views hold the same row objects within an instance.
     */
    private Map<Long, Map<Long, ProjectObjectDBRow>> mPartiallyFilledProjctObjectRowsMapByProjectObjectId = new HashMap<>();
    public Map<Long, ProjectObjectDBRow> getPartiallyFilledProjectObjectDBRowsMapByProjectObjectId(Long pProjectId) throws SQLException {
        Map<Long, ProjectObjectDBRow> map = mPartiallyFilledProjctObjectRowsMapByProjectObjectId.get(pProjectId);
        if(map == null) {
            map = new HashMap<>();
            List<ProjectObjectDBRow> rows = getPartiallyFilledProjectObjectDBRows(pProjectId);
            for(ProjectObjectDBRow r : rows) {
                map.put(r.getProjectObjectId(), r);
            }
            mPartiallyFilledProjctObjectRowsMapByProjectObjectId.put(pProjectId, map);
        }
        return map;
    }
    
    
    /**
     * Reconciles the package's work-item child rows with the supplied data objects through
     * ManageChildRows, matching existing and incoming rows on the work item id column. Returns
     * whether ManageChildRows reported any change.
     */
    private boolean managePackageWorkItemRows(ProjectPackageDBRow pPackageRow,
                                 ProjectPackageDataObject pPackagePojo,
                                 boolean pPatch) throws SQLException {
        final String methodName = "managePackageWorkItemRows";
        
        LOG.logFinerEntering(methodName, pPackageRow, pPackagePojo, pPatch);
        boolean isUpdated = false;
        ManageChildRows util = new ManageChildRows(pPackageRow.getPackageWorkItemJoinDef());
        util.setParentRow(pPackageRow);
        util.setChildExistCheckAttributeIndex(PackageWorkItemDBRow.WORKITEMID_INDEX);
        util.setChildExistCheckAttributeName(PackageWorkItemDBRow.WORKITEMID_NAME);
        util.setChildExistCheckAttributeRequired(true);
        util.manageChildRows(getTransaction(), pPackagePojo.getPackageWorkItems(), pPatch);
        if(util.isUpdated()) {
            isUpdated = true;
        }
        LOG.logFinerExiting(methodName, isUpdated);
        return isUpdated;
    }
    
    /**
     * Same reconciliation for package file rows, matching on the project object id column. pPatch
     * is passed through to ManageChildRows unchanged. update and patch use the result to decide
     * whether to force a write of the parent row.
     */
    private boolean managePackageFileRows(ProjectPackageDBRow pPackageRow, List<ProjectPackageFileDataObject> pPackageFiles, boolean pPatch)
        throws SQLException {
        final String methodName = "managePackageFileRows";
        
        LOG.logFinerEntering(methodName, pPackageRow, pPackageFiles, pPatch);
        boolean isUpdated = false;
        ManageChildRows util = new ManageChildRows(pPackageRow.getProjectPackageFileJoinDef());
        util.setParentRow(pPackageRow);
        util.setChildExistCheckAttributeIndex(ProjectPackageFileDBRow.PROJECTOBJECTID_INDEX);
        util.setChildExistCheckAttributeName(ProjectPackageFileDBRow.PROJECTOBJECTID_NAME);
        util.setChildExistCheckAttributeRequired(true);
        util.manageChildRows(getTransaction(), pPackageFiles, pPatch);
        if(util.isUpdated()) {
            isUpdated = true;
        }
        LOG.logFinerExiting(methodName, isUpdated);
        return isUpdated;
    }
    /**
     * Builds the file list of a pattern-driven package from the project object cache. It keeps
     * active objects with neither a subcomponent name nor a subcomponent type, filters them with
     * the include and exclude lines, orders them by overall sequence number and renumbers them
     * 1..n. Each file carries only the object id, the package id and the sequence number.
     */
    private List<ProjectPackageFileDataObject>
        getDynamicPackageFilesList(ProjectPackageDBRow pPackageRow) throws SQLException {
        String methodName = "getDynamicPackageFilesList";
        LOG.logFinerEntering(methodName, pPackageRow);
    
        List<ProjectPackageFileDataObject> finalFilesList =
            new ArrayList<ProjectPackageFileDataObject>();
    
        List<String> includePaths = new ArrayList<String>();
        // The text is split on newlines, so each line is one pattern.
        if (isNotEmpty(pPackageRow.getIncludePath())) {
            includePaths.addAll(Arrays.asList(pPackageRow.getIncludePath().split("\n")));
        }
        List<String> excludePaths = new ArrayList<String>();
        if (isNotEmpty(pPackageRow.getExcludePath())) {
            excludePaths.addAll(Arrays.asList(pPackageRow.getExcludePath().split("\n")));
        }
        
        Map<Long, ProjectObjectAndId> cachedData = ProjectObjectCache.singleton().getByProjectObjectIdDetails(pPackageRow.getProjectId());
        for (ProjectObjectAndId po : cachedData.values()) {
            if (!po.isActive()) {
                continue;
            }
    
            // Objects with a subcomponent are skipped, so only whole objects become dynamic files.
            if (FlexCommonUtils.isEmpty(po.getSubComponentName()) &&
                FlexCommonUtils.isEmpty(po.getSubComponentType())) {
                
                Long projectObjectId = po.getProjectObjectId();
                String objectPath = po.getObjectPath();
                
                boolean matchesIncludes = matchesPath(objectPath, includePaths);
                boolean matchesExcludes = matchesPath(objectPath, excludePaths);
        
                boolean addPackageFile = false;
        
                // No includes and no excludes adds nothing. Only excludes adds everything that is
                // not excluded, only includes adds what is included, and both adds what is
                // included and not excluded. Example with no includes and the exclude .*\.log:
                // a.sql is added and b.log is not.
                if (isEmpty(includePaths)) {
                    if (isEmpty(excludePaths)) {
                        addPackageFile = false;
                    } else if (!matchesExcludes) {
                        addPackageFile = true;
                    }
                } else if (isEmpty(excludePaths)) {
                    if (matchesIncludes) {
                        addPackageFile = true;
                    }
                } else if (matchesIncludes && !matchesExcludes) {
                    addPackageFile = true;
                }
        
                if (addPackageFile) {
                    ProjectPackageFileDataObject newFile =
                        new ProjectPackageFileDataObject();
                    newFile.setProjectObjectId(projectObjectId);
                    newFile.setProjectPackageId(pPackageRow.getProjectPackageId());
                    // The overall sequence number is used only for sorting. It is replaced by the
                    // 1..n numbering below.
                    newFile.setSequenceNumber(po.getOverallSequenceNumber());
                    finalFilesList.add(newFile);
                    LOG.logFine(methodName,
                                 "Adding dynamic package file {0} with project object id {1} for package id {2}",
                                objectPath, projectObjectId, pPackageRow.getProjectPackageId());
                }
            }
        }
    
        FlexDeployCommonUtils.sort(finalFilesList, "getSequenceNumber");
        int i = 1;
        for (ProjectPackageFileDataObject file : finalFilesList) {
            file.setSequenceNumber(i);
            i++;
        }
    
        LOG.logFinerExiting(methodName, finalFilesList);
        return finalFilesList;
    }
    
    /**
     * Unlike the package queries, this adds no readable-project filter and passes pQueryCriteria
     * on exactly as given.
     */
    public PaginatedResponse<ProjectPackageFileDataObject>
        getProjectPackageFilesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                      FlexDBOrderByCriteria pOrderByCriteria,
                                                      FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getProjectPackageFilesByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        PaginatedResponse<ProjectPackageFileDBRow> rowResponse =
            ProjectPackageFileTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        
        List<ProjectPackageFileDataObject> pojoList = new ArrayList<>();
        rowResponse.getItems().stream().forEach(row -> pojoList.add(row.toDataObject()));
        PaginatedResponse<ProjectPackageFileDataObject> objectResponse =
            new PaginatedResponse<ProjectPackageFileDataObject>(rowResponse);
        objectResponse.setItems(pojoList);

        LOG.logFinerExiting(methodName, objectResponse);
        return objectResponse;
    }
    
    /**
     * Ids with no matching row are simply absent from the result.
     */
    public List<ProjectPackageFileDataObject>
        getProjectPackageFilesIN(List<Long> pProjectPackageFileIds) throws SQLException {
        String methodName = "getProjectPackageFilesIN";
        LOG.logFinerEntering(methodName, pProjectPackageFileIds);
        
        List<ProjectPackageFileDataObject> pojoList = new ArrayList<ProjectPackageFileDataObject>();
        List<ProjectPackageFileDBRow> rows = getProjectPackageFileDBRowsIN(pProjectPackageFileIds);
        for(ProjectPackageFileDBRow row : rows) {
            pojoList.add(row.toDataObject());
        }
        
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * The rows come from getINRows in the base class, keyed on the package file id column.
     */
    private List<ProjectPackageFileDBRow>
        getProjectPackageFileDBRowsIN(List<Long> pProjectPackageFileIds) throws SQLException {
        String methodName = "getProjectPackageFilesIN";
        LOG.logFinerEntering(methodName, pProjectPackageFileIds);
    
        FlexDBQueryCriteria crit = ProjectPackageFileDBRow.getTableDef().createQueryCriteria();
        crit.andIN(ProjectPackageFileDBRow.PROJECTPACKAGEFILEID_INDEX, pProjectPackageFileIds.toArray());
        
        List<ProjectPackageFileDBRow> rows =
            getINRows(ProjectPackageFileDBRow.getTableDef(), ProjectPackageFileDBRow.PROJECTPACKAGEFILEID_INDEX, pProjectPackageFileIds);
        
        LOG.logFinerExiting(methodName, rows);
        return rows;
    }
    
    /**
     * Returns null for an unknown id.
     */
    public ProjectPackageFileDataObject getProjectPackageFileById(Long pPackageFileId) throws SQLException {
        String methodName = "getProjectPackageFileById";
        LOG.logFinerEntering(methodName, pPackageFileId);
        
        ProjectPackageFileDBRow row = getProjectPackageFileDBRowById(pPackageFileId);
        
        ProjectPackageFileDataObject dobj = null;
        if (row != null) {
            dobj = row.toDataObject();
        }

        LOG.logFinerExiting(methodName, dobj);
        return dobj;
    }

    /**
     * Plain primary-key read with no readable-project filter. Returns null when nothing matches,
     * which getProjectPackageFileById tests for.
     */
    public ProjectPackageFileDBRow getProjectPackageFileDBRowById(Long pPackageFileId) throws SQLException {
        String methodName = "getProjectPackageFileDBRowById";
        LOG.logFinerEntering(methodName, pPackageFileId);
        
        ProjectPackageFileDBRow row =
            ProjectPackageFileDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPackageFileId);
        
        LOG.logFinerExiting(methodName, row);
        return row;
    }
    
    /**
     * Reads a package's files directly from the table in ascending sequence order instead of
     * through the row's child list. removePackageFilesById and removeAllPackageFiles use it before
     * renumbering or deleting.
     */
    private List<ProjectPackageFileDataObject>  getProjectPackageFilesForPackage(Long pPackageId) throws SQLException {
        String methodName = "getProjectPackageFilesForPackage";
        LOG.logFinerEntering(methodName, pPackageId);
        
        FlexDBQueryCriteria crit = ProjectPackageFileDBRow.getTableDef().createQueryCriteria();
        crit.andEqual(ProjectPackageFileDBRow.PROJECTPACKAGEID_INDEX, pPackageId);
        FlexDBOrderByCriteria orderBy = ProjectPackageFileDBRow.getTableDef().createOrderByCriteria();
        orderBy.ascending(ProjectPackageFileDBRow.SEQUENCENUMBER_INDEX);
        List<ProjectPackageFileDBRow> rows = 
            ProjectPackageFileDBRow.getTableDef().selectAll(getTransaction(), crit, orderBy);
        List<ProjectPackageFileDataObject> pojos = toDataObjects(rows);
        
        LOG.logFinerExiting(methodName, pojos);
        return pojos;
    }

    /**
     * Runs PackageFilesQuery for one package name in a project and keeps only rows where both
     * POACTIVE and OTACTIVE are "Y".
     */
    public List<PackageFilesQueryResultRow> getProjectPackageFiles(Long pProjectId, String pPackageName) throws SQLException {
        final String  methodName = "getProjectPackageFiles";
        LOG.logFinerEntering(methodName);

        List<PackageFilesQueryResultRow>  response = null;
        PackageFilesQuery  query = new PackageFilesQuery();
        FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
        queryCriteria.andEqual(PackageFilesQueryResultRow.PROJECTID_INDEX, pProjectId); 
        queryCriteria.andEqual(PackageFilesQueryResultRow.PACKAGENAME_INDEX, pPackageName);
        queryCriteria.andEqual(PackageFilesQueryResultRow.POACTIVE_INDEX, "Y");
        queryCriteria.andEqual(PackageFilesQueryResultRow.OTACTIVE_INDEX, "Y");

        response = query.selectAll(getTransaction(), -1);
        LOG.logFinerExiting(methodName, response);
        return response;
    }
    
    /**
     * Builds a flat details response for a package found by project and name, or returns null when
     * there is none. Its file list filters on POACTIVE only, unlike getProjectPackageFiles, which
     * also requires OTACTIVE. Each file carries its path, object type code and sequence number.
     */
    public PackageDetailsResponsePojo findProjectPackage(Long pProjectId, String pPackageName) throws SQLException {
        final String methodName = "findProjectPackage";
        LOG.logFinerEntering(methodName, pProjectId, pPackageName);
        
        PackageDetailsResponsePojo pojo = null;
        // The second accessor works on the same transaction, so the lookup sees this transaction's
        // uncommitted changes.
        ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(getTransaction());
        ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByName(pProjectId, pPackageName);
        if (pkgRow != null) {
            pojo = new PackageDetailsResponsePojo();
            pojo.setName(pkgRow.getPackageName());
            pojo.setDescription(pkgRow.getDescription());
            pojo.setProjectPackageId(pkgRow.getProjectPackageId());
            pojo.setPackageStatus(pkgRow.getPackageStatus());
            pojo.setPackagePath(pkgRow.getPackagePath());
            pojo.setVersionSyntax(pkgRow.getVersionSyntax());
            pojo.setTestLevel(pkgRow.getTestLevel());
            pojo.setTests(pkgRow.getTests());
            pojo.setPackageType(pkgRow.getPackageType());
            pojo.setIncludePath(pkgRow.getIncludePath());
            pojo.setExcludePath(pkgRow.getExcludePath());
            
            PackageFilesQuery query = new PackageFilesQuery();
            FlexDBQueryCriteria criteria = query.createQueryCriteria();
            criteria.andEqual(PackageFilesQueryResultRow.PROJECTID_INDEX, pProjectId);
            criteria.andEqual(PackageFilesQueryResultRow.PACKAGENAME_INDEX, pPackageName);
            criteria.andEqual(PackageFilesQueryResultRow.POACTIVE_INDEX, "Y");
            List<PackageFilesQueryResultRow>  fileRows = query.selectAll(getTransaction(), -1);
            
            List<PackageFilePojo> packageFiles = new ArrayList<>();
            for(PackageFilesQueryResultRow row : fileRows) {
                PackageFilePojo file = new PackageFilePojo();
                file.setFilePath(row.getObjectPath());
                file.setObjectType(row.getObjectTypeCode());
                file.setSequenceNumber(row.getSequenceNumber());
                packageFiles.add(file);
            }
            pojo.setFiles(packageFiles);
        }

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Renumbers a stored package's files in project object cache order and saves them through
     * patchProjectPackage. Each existing file is moved to its patch position in turn, which
     * rebuilds the whole order. Example: stored A1 B2 C3 with cache order C, A, B. The patch [C1,
     * A2, B3] moves C to the front (C, A, B), then A to index 1 and B to index 2, and the result
     * is stored as C1, A2, B3.
     */
    public void sequencePackageFiles(Long pProjectId,
                                     Long pPackageId) throws SQLException{
        final String methodName = "sequencePackageFiles";
        LOG.logFinerEntering(methodName, pProjectId, pPackageId);
        
        FlexDBQueryCriteria crit = ProjectPackageFileTableDef.singleton().createQueryCriteria();
        crit.andEqual(ProjectPackageFileDBRow.PROJECTPACKAGEID_INDEX, pPackageId);
        List<ProjectPackageFileDBRow> packageFileRows = ProjectPackageFileTableDef.singleton().selectAll(getTransaction(), crit);
        List<ProjectPackageFileDataObject> packageFiles = new ArrayList<>();
        packageFileRows.stream().forEach(row -> packageFiles.add(row.toDataObject()));
        // The list is sorted in place, so the patch below receives the files already in their new
        // order.
        this.sequencePackageFiles(pProjectId, packageFiles);
        
        // now save the new sequence numbers
        ProjectPackageDataObject packageForPatch = new ProjectPackageDataObject();
        packageForPatch.setProjectId(pProjectId);
        packageForPatch.setProjectPackageId(pPackageId);
        packageForPatch.setPackageFiles(packageFiles);
        // pSortFiles is false because the list has just been sequenced, and patch merges it with
        // the stored files by project object id.
        patchProjectPackage(packageForPatch, false);

        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Sorts the list in place by each object's overall sequence number from the project object
     * cache and renumbers it 1..n. Every project object id must be present in the cache map.
     * Nothing is saved here. Example: overall numbers 40, 10 and 25 end up in the order 10, 25, 40
     * with the numbers 1, 2, 3.
     */
    public void sequencePackageFiles(Long pProjectId,
                                     List<ProjectPackageFileDataObject> pPackageFiles) throws SQLException{
        final String methodName = "sequencePackageFiles";
        LOG.logFinerEntering(methodName, pProjectId, pPackageFiles);

        Map<Long, ProjectObjectAndId> cache =
            ProjectObjectCache.singleton().getByProjectObjectIdDetails(pProjectId);
        for (ProjectPackageFileDataObject file : pPackageFiles) {
            file.setSequenceNumber(cache.get(file.getProjectObjectId()).getOverallSequenceNumber());
        }

        FlexDeployCommonUtils.sort(pPackageFiles, "getSequenceNumber");
        int i = 1;
        for (ProjectPackageFileDataObject file : pPackageFiles) {
            file.setSequenceNumber(i);
            i++;
        }
        
        LOG.logFinerExiting(methodName);
    }

    /**
     * Work items for all rows are read in one ReadJoinedDBRows pass before conversion, using the
     * join definition of the first row. Package files are not loaded, and tag assignments come
     * from each row's own accessor. An empty or null row list skips the batch read.
     */
    private List<ProjectPackageDataObject> toProjectPackageDataObjectsWithLimitedChildInformation(List<ProjectPackageDBRow> rows) throws SQLException {
        final String  methodName = "toProjectPackageDataObjectsWithLimitedChildInformation";
        LOG.logFinerEntering(methodName, rows);

        List<ProjectPackageDataObject> pojoList = new ArrayList<ProjectPackageDataObject>();

        if(FlexCommonUtils.isNotEmpty(rows)) {
            // we know that all rows will link to the same define
            ReadJoinedDBRows<ProjectPackageDBRow, PackageWorkItemDBRow> readChildrenRows = 
                new ReadJoinedDBRows<ProjectPackageDBRow, PackageWorkItemDBRow>(getTransaction(), rows, rows.get(0).getPackageWorkItemJoinDef());
            readChildrenRows.readChildRows();
        }
        
        for(ProjectPackageDBRow row : rows) {
            pojoList.add(toProjectPackageDataObjectWithLimitedChildInformation(row));
        }

        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Same as the full conversion but without package files, so the file list stays as
     * toDataObject left it.
     */
    private ProjectPackageDataObject toProjectPackageDataObjectWithLimitedChildInformation(ProjectPackageDBRow row) throws SQLException {
        ProjectPackageDataObject packageDataObject = row.toDataObject();

        // convert work items
        List<PackageWorkItemDBRow> workItemRows = row.getPackageWorkItemDBRows();
        List<PackageWorkItemDataObject> workItemDobjs = new ArrayList<>();
        for(PackageWorkItemDBRow workItemRow : workItemRows) {
            workItemDobjs.add(workItemRow.toDataObject());
        }
        packageDataObject.setPackageWorkItems(workItemDobjs);

        //convert tag assignments
        List<TagAssignmentDataObject> packageTagObjects = new ArrayList<>();
        for (TagAssignmentDBRow projectTagRow : row.getPackageTagAssignmentDBRows()) {
            packageTagObjects.add(projectTagRow.toDataObject());
        }
        packageDataObject.setPackageTagAssignments(packageTagObjects);

        return packageDataObject;
    }

    /**
     * Wraps each file row returned by getProjectPackageFiles, so the same POACTIVE and OTACTIVE
     * filter applies. Each becomes a ProjectObject with its path, id and subcomponent type and
     * name, in the order of the query result.
     */
    public List<PackageObject>
        getPackageObjectListForProjectPackage(Long pProjectId,
                                              String pPackageName) throws SQLException {
        final String methodName = "getPackageObjectListForProjectPackage";
        LOG.logFinerEntering(methodName, pProjectId, pPackageName);

        List<PackageFilesQueryResultRow> packageFileRows =
            getProjectPackageFiles(pProjectId, pPackageName);

        List<PackageObject> packageObjectsList = new ArrayList<PackageObject>();
        for (PackageFilesQueryResultRow packageFileRow : packageFileRows) {
            ProjectObject projectObject = new ProjectObject();
            projectObject.setObjectPath(packageFileRow.getObjectPath());
            projectObject.setProjectObjectId(packageFileRow.getProjectObjectId());
            projectObject.setSubcomponentType(packageFileRow.getSubComponentType());
            projectObject.setSubcomponentName(packageFileRow.getSubComponentName());
            PackageObject packageObject = new PackageObject();
            packageObject.setProjectObject(projectObject);
            packageObjectsList.add(packageObject);
        }

        LOG.logFinerExiting(methodName, packageObjectsList);
        return packageObjectsList;
    }

    /**
     * Collects the project ids returned by ProjectsWithoutAllFilesPackageQuery into a set, so
     * repeated ids collapse into one.
     */
    public Set<Long> getProjectsWithoutAllFilesPackage() throws SQLException {
        final String methodName = "getProjectsWithoutAllFilesPackage";
        LOG.logFinerEntering(methodName);

        Set<Long> result = new HashSet<Long>();
        
        ProjectsWithoutAllFilesPackageQuery query = new ProjectsWithoutAllFilesPackageQuery();
        List<ProjectsWithoutAllFilesPackageQueryResultRow> rows = query.selectAll(getTransaction(), -1);

        for (ProjectsWithoutAllFilesPackageQueryResultRow row : rows) {
            result.add(row.getProjectId());
        }

        LOG.logFinerExiting(methodName, result);
        return result;
    }
    
    /**
     * pCriteria is applied to the project object table, not to package files. The matching objects
     * are put in cache order and appended to the package through a patch. An object already in the
     * package is moved to the end together with the new ones, because its cleared sequence number
     * becomes count+k, which is past the end of the list.
     */
    public void addPackageFilesMatchingCriteria(Long pProjectId, Long pPackageId, FlexDBQueryCriteria pCriteria) throws SQLException {
        final String methodName = "addPackageFilesMatchingCriteria";
        LOG.logFinerEntering(methodName, pProjectId, pPackageId, pCriteria);
        
        // get project object ids based on pCriteria
        List<ProjectObjectDBRow> filteredProjectObjectRows = ProjectObjectTableDef.singleton().selectAll(getTransaction(), pCriteria);
        
        // convert to package file pojos
        List<ProjectPackageFileDataObject> packageFilesToAdd = new ArrayList<>();
        // Only the object id is set. Sequence and package id are filled in later by
        // sequencePackageFiles and by patch validation.
        for (ProjectObjectDBRow row : filteredProjectObjectRows) {
            ProjectPackageFileDataObject packageFile = new ProjectPackageFileDataObject();
            packageFile.setProjectObjectId(row.getProjectObjectId());
            packageFilesToAdd.add(packageFile);
        }
        
        // sequence the pojos as per sort order
        this.sequencePackageFiles(pProjectId, packageFilesToAdd);
        
        // save the package files
        this.addFileObjectsToPackage(pProjectId, pPackageId, packageFilesToAdd);

        LOG.logFinerExiting(methodName);
    }

    /**
     * pCriteria is applied to package file rows of any package, but only matching rows whose ids
     * are in this package's file list have an effect. The package is rewritten with a full update
     * that leaves them out. The tests column is not adjusted here, unlike in
     * removePackageFilesById.
     */
    public ProjectPackageDataObject removePackageFilesMatchingCriteria(Long pPackageId, FlexDBQueryCriteria pCriteria) throws SQLException {
        final String methodName = "removePackageFilesMatchingCriteria";
        LOG.logFinerEntering(methodName, pPackageId, pCriteria);
        
        ProjectPackageDataObject projectPackage = getProjectPackageById(pPackageId);
        
        // get package files matching the input
        List<ProjectPackageFileDBRow> filteredPackageFileRows = getPackageFilesMatchingCriteria(pCriteria);
        
        // remove the filtered files from the package
        ProjectPackageDataObject updatedPackage  = removeFilesFromPackage(filteredPackageFileRows, projectPackage);

        LOG.logFinerExiting(methodName, updatedPackage);
        return updatedPackage;
    }
    
    /**
     * Copies the matching file rows into the target by appending them through a patch, in
     * ascending order of their stored sequence numbers. The rows may come from any package, since
     * no package filter is added.
     */
    public void copyPackageFilesMatchingCriteria(Long pProjectId, Long pToPackageId, FlexDBQueryCriteria pCriteria) throws SQLException {
        final String methodName = "copyPackageFilesMatchingCriteria";
        LOG.logFinerEntering(methodName, pProjectId, pToPackageId, pCriteria);
                
        // get package files matching the input
        List<ProjectPackageFileDBRow> filteredPackageFileRows = getPackageFilesMatchingCriteria(pCriteria);
        
        // add the filtered files to the package
        this.addFileRowsToPackage(pProjectId, pToPackageId, filteredPackageFileRows);
        
        LOG.logFinerExiting(methodName);
    }

    /**
     * Removes the matching files from the source package with a full update first, then appends
     * the same rows' data to the target. Matching rows that belong to other packages are not
     * removed anywhere but are still added to the target. Returns the source package as it is
     * after the removal.
     */
    public ProjectPackageDataObject movePackageFilesMatchingCriteria(Long pProjectId, Long pFromPackageId, Long pToPackageId, FlexDBQueryCriteria pCriteria) throws SQLException {
        final String methodName = "movePackageFilesMatchingCriteria";
        LOG.logFinerEntering(methodName, pProjectId, pFromPackageId, pToPackageId, pCriteria);
        
        ProjectPackageDataObject projectPackage = getProjectPackageById(pFromPackageId);
        
        // get package files matching the input
        List<ProjectPackageFileDBRow> filteredPackageFileRows = getPackageFilesMatchingCriteria(pCriteria);
        
        // remove the filtered files from the old package
        ProjectPackageDataObject updatedPackage = removeFilesFromPackage(filteredPackageFileRows, projectPackage);
        
        // add the filtered files to the new package
        this.addFileRowsToPackage(pProjectId, pToPackageId, filteredPackageFileRows);
        LOG.logFinerExiting(methodName);
        return updatedPackage;
    }

    /**
     * No package filter is added here. Any restriction to one package must be inside pCriteria.
     */
    private List<ProjectPackageFileDBRow> getPackageFilesMatchingCriteria(FlexDBQueryCriteria pCriteria) throws SQLException {
        FlexDBOrderByCriteria orderBy = ProjectPackageFileDBRow.getTableDef().createOrderByCriteria();
        orderBy.ascending(ProjectPackageFileDBRow.SEQUENCENUMBER_INDEX);
        List<ProjectPackageFileDBRow> filteredPackageFileRows = ProjectPackageFileTableDef.singleton().selectAll(getTransaction(), pCriteria, orderBy);
        return filteredPackageFileRows;
    }


    private void addFileRowsToPackage(Long pProjectId, Long pToPackageId, List<ProjectPackageFileDBRow> pFilesToAdd) throws SQLException {
        List<ProjectPackageFileDataObject> fileObjectsToAdd = toDataObjects(pFilesToAdd);
        this.addFileObjectsToPackage(pProjectId, pToPackageId, fileObjectsToAdd);
    }

    /**
     * Sends the files to the target through patchProjectPackage. Sequence numbers are cleared in
     * place first, which keeps the all-or-none rule and makes validation append the files after
     * the existing ones in list order. A target with 2 files that receives 3 gives them 3, 4 and
     * 5.
     */
    private void addFileObjectsToPackage(Long pProjectId, Long pToPackageId, List<ProjectPackageFileDataObject> pFilesToAdd) throws SQLException {
        pFilesToAdd.stream().forEach(packageFile -> packageFile.setSequenceNumber(null));
        ProjectPackageDataObject packageForPatch = new ProjectPackageDataObject();
        packageForPatch.setProjectPackageId(pToPackageId);
        packageForPatch.setPackageFiles(pFilesToAdd);
        packageForPatch.setProjectId(pProjectId);
        patchProjectPackage(packageForPatch, false);
    }
    
    /**
     * Keeps the package files whose file id is not a primary key in pFilesToRemove and saves the
     * package through a full update. pPackage's file list is replaced in place, and the returned
     * object is rebuilt from the rewritten row.
     */
    private ProjectPackageDataObject removeFilesFromPackage(List<ProjectPackageFileDBRow> pFilesToRemove, ProjectPackageDataObject pPackage) throws SQLException  {
        Map<Long, ProjectPackageFileDBRow> filesToRemoveMap = toLongPrimaryKeyMap(pFilesToRemove);
        List<ProjectPackageFileDataObject> packageFilesForUpdate = new ArrayList<>();
        for(ProjectPackageFileDataObject packageFile : pPackage.getPackageFiles()) {
            if (!filesToRemoveMap.containsKey(packageFile.getProjectPackageFileId())) {
                packageFilesForUpdate.add(packageFile);
            }
        }
        pPackage.setPackageFiles(packageFilesForUpdate);
        // A full update also reconciles work items against pPackage's list, which came from the
        // same stored package.
        ProjectPackageDataObject updatedPackage = updateProjectPackage(pPackage);
        return updatedPackage;
    }
    
    /**
     * Removes files by package file id, but only for USER_MANAGED packages. The remaining files
     * are reread in sequence order, numbered 1..n without gaps and reconciled in non-patch mode
     * with only the kept files. Example: files 10, 11, 12 and 13 at positions 1 to 4, with [11]
     * deleted, leave 10 at 1, 12 at 2 and 13 at 3. An empty id list or any other package type
     * writes nothing.
     */
    public void removePackageFilesById(Long pPackageId, List<Long> pIdsToDelete) throws SQLException {
        final String methodName = "removePackageFilesById";
        LOG.logFinerEntering(methodName, pPackageId, pIdsToDelete);

        boolean filesUpdated = false;
        if (!pIdsToDelete.isEmpty()) {
            ProjectPackageDBRow row =
                ProjectPackageTableDef.singleton().selectByPrimaryKeyForUpdate(getTransaction(), pPackageId);
            if (row.getPackageType().equals("USER_MANAGED")) {
                
                List<ProjectPackageFileDataObject> pkgFiles = getProjectPackageFilesForPackage(pPackageId);
                List<ProjectPackageFileDataObject> filesForUpdate = new ArrayList<>();
                int i = 1;
                for (ProjectPackageFileDataObject pkgFile : pkgFiles) {
                   if (!pIdsToDelete.contains(pkgFile.getProjectPackageFileId())) {
                       pkgFile.setSequenceNumber(i);
                       filesForUpdate.add(pkgFile);
                       i++;
                   }
                }
                filesUpdated = managePackageFileRows(row, filesForUpdate, false);
                // At this test level, test names of the removed files' objects are taken out of
                // the tests column. The forceUpdate below writes that change only when the file
                // rows changed.
                if ("SpecifiedAndPackageTests".equals(row.getTestLevel())) {
                    List<Long> projectObjectIds = new ArrayList<>();
                    for(ProjectPackageFileDataObject pkgFile : pkgFiles) {
                        if(pIdsToDelete.contains(pkgFile.getProjectPackageFileId())) {
                            projectObjectIds.add(pkgFile.getProjectObjectId());
                        }
                    }
                    if(FlexCommonUtils.isNotEmpty(projectObjectIds)) {
                        removeProjectPackageTests(row, projectObjectIds);
                    }
                }
            }
            if (filesUpdated) {
                row.forceUpdate(getTransaction());
            }
        }
        
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Removes every test name derived from the given objects from the row's tests column. Entries
     * that are not derived from them stay, and the column is reset only when something was
     * removed. The caller writes the row.
     */
    private void removeProjectPackageTests(ProjectPackageDBRow pRow, List<Long> pProjectObjectIds) throws SQLException {
        final String methodName = "removeProjectPackageTests";
        LOG.logFinestEntering(methodName);
        List<String> removeTests = findPackageTestClasses(pProjectObjectIds, pRow.getProjectId());
        List<String> existingTests = FlexCommonUtils.toList(pRow.getTests());
        if(FlexCommonUtils.isNotEmpty(existingTests)) {
            List<String> testsToRemove = new ArrayList<>();
            for(String test: existingTests){
                if(removeTests.contains(test)) {
                    testsToRemove.add(test);
                }
            }
            if(FlexCommonUtils.isNotEmpty(testsToRemove)){
                existingTests.removeAll(testsToRemove);
                pRow.setTests(FlexCommonUtils.toString(existingTests, ",", false));
            }
        }
        LOG.logFinerExiting(methodName);

    }

    /**
     * Builds criteria from each non-empty field of pPojo. Package id, status, type, project id and
     * test level must match exactly, while the text fields use case-insensitive LIKE matching.
     * Results are ordered by package id and pass through the readable filter and the limited
     * conversion of getProjectPackagesByQueryAndOrderCriteria.
     */
    public PaginatedResponse<ProjectPackageDataObject> searchProjectPackages(ProjectPackageDataObject pPojo, FlexPageInput pFlexPageInput) throws SQLException {
        final String methodName = "searchProjectPackages";
        LOG.logFinestEntering(methodName, pPojo, pFlexPageInput);
        FlexDBQueryCriteria crit = ProjectPackageDBRow.getTableDef().createQueryCriteria();
        
        if (pPojo.getProjectPackageId() != null) {
            crit.andEqual(ProjectPackageDBRow.PROJECTPACKAGEID_INDEX, pPojo.getProjectPackageId());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getDescription())) {
            crit.andLikeIgnoreCase(ProjectPackageDBRow.DESCRIPTION_INDEX, pPojo.getDescription());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getExcludePath())) {
            crit.andLikeIgnoreCase(ProjectPackageDBRow.EXCLUDEPATH_INDEX, pPojo.getExcludePath());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getIncludePath())) {
            crit.andLikeIgnoreCase(ProjectPackageDBRow.INCLUDEPATH_INDEX, pPojo.getIncludePath());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getPackageName())) {
            crit.andLikeIgnoreCase(ProjectPackageDBRow.PACKAGENAME_INDEX, pPojo.getPackageName());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getPackagePath())) {
            crit.andLikeIgnoreCase(ProjectPackageDBRow.PACKAGEPATH_INDEX, pPojo.getPackagePath());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getPackageStatus())) {
            crit.andEqual(ProjectPackageDBRow.PACKAGESTATUS_INDEX, pPojo.getPackageStatus());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getPackageType())) {
            crit.andEqual(ProjectPackageDBRow.PACKAGETYPE_INDEX, pPojo.getPackageType());
        }
        if (pPojo.getProjectId() != null) {
            crit.andEqual(ProjectPackageDBRow.PROJECTID_INDEX, pPojo.getProjectId());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getTests())) {
            crit.andLikeIgnoreCase(ProjectPackageDBRow.TESTS_INDEX, pPojo.getTests());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getTestLevel())) {
            crit.andEqual(ProjectPackageDBRow.TESTLEVEL_INDEX, pPojo.getTestLevel());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getVersionSyntax())) {
            crit.andLikeIgnoreCase(ProjectPackageDBRow.VERSIONSYNTAX_INDEX, pPojo.getVersionSyntax());
        }
        FlexDBOrderByCriteria ord = ProjectPackageDBRow.getTableDef().createOrderByCriteria();
        ord.ascending(ProjectPackageDBRow.PROJECTPACKAGEID_INDEX);
        PaginatedResponse<ProjectPackageDataObject> response = getProjectPackagesByQueryAndOrderCriteria(crit, ord, pFlexPageInput);
        LOG.logFinestExiting(methodName, response);
        return response;
    }
    
    /**
     * Changes the destructive flag only when the project's type supports destructive file
     * operations, as reported by PartialDeployIntegrationFactory, and the package is USER_MANAGED.
     * Otherwise it returns without error. An empty id list does nothing.
     */
    public void setOrRemoveDestructiveFlagFromPackageFilesById(Long pPackageId, List<Long> pIdsToSetOrRemoveDestructiveFlag, Boolean pDestructive) throws SQLException {
        final String methodName = "setOrRemoveDestructiveFlagFromPackageFilesById";
        LOG.logFinerEntering(methodName, pPackageId, pIdsToSetOrRemoveDestructiveFlag, pDestructive);

        if (!pIdsToSetOrRemoveDestructiveFlag.isEmpty()) {
            ProjectPackageDBRow row =
                ProjectPackageTableDef.singleton().selectByPrimaryKeyForUpdate(getTransaction(), pPackageId);

            CachedProjectSummary cachedProjectSummary = 
                ProjectCache.singleton().getProjectSummary(row.getProjectId());

            if (PartialDeployIntegrationFactory.getInstance(cachedProjectSummary.getProjectType()).isDestructiveFileOperationSupported() &&
                 row.getPackageType().equals("USER_MANAGED")) {
                
                List<ProjectPackageFileDBRow> pkgFiles = getProjectPackageFileDBRowsIN(pIdsToSetOrRemoveDestructiveFlag);
                updateDestructiveFlagForPackageFiles(pkgFiles, pDestructive, row.getProjectId());
            }
        }
        
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * When setting the flag, a row is skipped if its object is missing from the cache and only
     * logged if it is already Y. A row whose object has a subcomponent type or name is refused
     * with an info log, and every other row gets Y. When clearing, a row whose value reads as true
     * is set to null. Each row is written on its own, and only when isModified reports a change.
     */
    private void updateDestructiveFlagForPackageFiles(List<ProjectPackageFileDBRow> pPkgFileRows, Boolean pDestructive, Long pProjectId) throws SQLException {
        final String methodName = "updateDestructiveFlagForPackageFiles";
        LOG.logFinerEntering(methodName, pPkgFileRows, pDestructive, pProjectId);

        if(FlexCommonUtils.isNotEmpty(pPkgFileRows)) {
            Map<Long, ProjectObjectAndId> cachedData = ProjectObjectCache.singleton().getByProjectObjectIdDetails(pProjectId);
            for(ProjectPackageFileDBRow pkgFileRow : pPkgFileRows) {
                String destructiveDbValue = pkgFileRow.getDestructive();
                if (pDestructive) { // if set
                    ProjectObjectAndId projectObject = cachedData.get(pkgFileRow.getProjectObjectId());
                    if (projectObject != null) {
                        if (!FlexCommonUtils.isEmpty(destructiveDbValue) && FlexDeployCommonUtils.yesNoStringToBoolean(destructiveDbValue)) {
                            LOG.logFiner(methodName, "Project package file {0} has already destructive flag set", new Object[] {pkgFileRow.getProjectPackageFileId()});
                        } else  if (FlexCommonUtils.isEmpty(projectObject.getSubComponentType()) && FlexCommonUtils.isEmpty(projectObject.getSubComponentName())) {
                            pkgFileRow.setDestructive("Y");
                        } else {
                            LOG.logInfo(methodName, "Project package file {0} has subcomponent set, can't set destructive flag", new Object[] {pkgFileRow.getProjectPackageFileId()});
                        }
                    }
                } else { // if removed
                    if(FlexDeployCommonUtils.yesNoStringToBoolean(destructiveDbValue)) {
                        pkgFileRow.setDestructive(null);
                    }
                }
                if(pkgFileRow.isModified()) {
                    pkgFileRow.update(getTransaction());
                }
            }
        }
        
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Uses the same gate as the id variant, but the files come from pCriteria over all package
     * file rows, with no package filter added. The package row is used only for the project type
     * and package type check.
     */
    public void setOrRemoveDestructiveFlagFromPackageFilesMatchingCriteria(Long pPackageId, FlexDBQueryCriteria pCriteria, Boolean pDestructive) throws SQLException {
        final String methodName = "setOrRemoveDestructiveFlagFromPackageFilesMatchingCriteria";
        LOG.logFinerEntering(methodName, pPackageId, pCriteria, pDestructive);
        
        ProjectPackageDBRow row =
            ProjectPackageTableDef.singleton().selectByPrimaryKeyForUpdate(getTransaction(), pPackageId);

        CachedProjectSummary cachedProjectSummary = 
            ProjectCache.singleton().getProjectSummary(row.getProjectId());

        if (PartialDeployIntegrationFactory.getInstance(cachedProjectSummary.getProjectType()).isDestructiveFileOperationSupported() &&
             row.getPackageType().equals("USER_MANAGED")) {
            
            // get package files matching the input
            List<ProjectPackageFileDBRow> filteredPackageFileRows = getPackageFilesMatchingCriteria(pCriteria);
            updateDestructiveFlagForPackageFiles(filteredPackageFileRows, pDestructive, row.getProjectId());
        }
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Returns the test names derived from the package's current files: the last path segment with
     * .cls or .trigger removed, for paths that contain TEST_NAME.
     */
    public List<String> getPackageTestClasses(Long pProjectId, Long pPackageId) throws SQLException {
        final String methodName = "getPackageTestClasses";
        LOG.logFinerEntering(methodName);
        
        ProjectPackageDataObject existingProjectPackageDataObject = getProjectPackageById(pPackageId);
        List<ProjectPackageFileDataObject> existingProjectPackageFiles = existingProjectPackageDataObject.getPackageFiles();
        List<Long> objectIds = existingProjectPackageFiles.stream().map(p-> p.getProjectObjectId()).collect(Collectors.toList());
        List<String> packageTests = findPackageTestClasses(objectIds, pProjectId);
        
        LOG.logFinerExiting(methodName, packageTests);
        return packageTests;
    }
    
    /**
     * Looks for companion test classes of every file now in the package and appends any found
     * through addTestClassesToPackageByProjectObjectIds.
     */
    public void addTestClassesToPackageByPackageId(Long pProjectId, Long pPackageId) throws SQLException {
        final String methodName = "addTestClassesToPackageByPackageId";
        LOG.logFineEntering(methodName, pProjectId, pPackageId);
        
        ProjectPackageDataObject existingProjectPackageDataObject = getProjectPackageById(pPackageId);
        List<ProjectPackageFileDataObject> existingProjectPackageFiles = existingProjectPackageDataObject.getPackageFiles();
        List<Long> projectObjectIds = existingProjectPackageFiles.stream().map(p -> p.getProjectObjectId()).collect(Collectors.toList());
        addTestClassesToPackageByProjectObjectIds(pProjectId, pPackageId, projectObjectIds);
        
        LOG.logFinerExiting(methodName);
    }
       
    /**
     * For each object id, finds a companion test object by its path naming and patches the results
     * into the package as files without sequence numbers, so they are appended after the existing
     * files. A test object already in the package is moved to the end. At the
     * SpecifiedAndPackageTests level, the patch also adds their names to the tests column.
     */
    public void addTestClassesToPackageByProjectObjectIds(Long pProjectId, Long pPackageId, List<Long> pProjectObjectIds) throws SQLException {
        final String methodName = "addTestClassesToPackageByProjectObjectIds";
        LOG.logFineEntering(methodName, pProjectId, pPackageId, pProjectObjectIds);
        
        List<ProjectObjectAndId> projectObjects = findTestClassesByProjectObjectIds(pProjectObjectIds, pProjectId);
        if(FlexCommonUtils.isNotEmpty(projectObjects)){
            List<ProjectPackageFileDataObject> testPackageFiles = projectObjects.stream().map(projectObject -> {
                ProjectPackageFileDataObject projectPackageFileDataObject = new ProjectPackageFileDataObject();
                projectPackageFileDataObject.setProjectObjectId(projectObject.getProjectObjectId());
                return projectPackageFileDataObject;
            }).collect(Collectors.toList());

            ProjectPackageDataObject projectPackageDataObject = new ProjectPackageDataObject();
            projectPackageDataObject.setProjectId(pProjectId);
            projectPackageDataObject.setProjectPackageId(pPackageId);
            projectPackageDataObject.setPackageFiles(testPackageFiles);              
            patchProjectPackage(projectPackageDataObject, false);
        }
        
        LOG.logFinerExiting(methodName);
    }
        
    /**
     * An object missing from the cache map is skipped. The Test check runs on the whole path, so a
     * folder named Test also qualifies.
     */
    private List<String> findPackageTestClasses(List<Long> pProjObjIds, Long pProjectId) throws SQLException {
        final String methodName = "findPackageTestClasses";
        LOG.logFinerEntering(methodName);
        
        List<String> packageTests = new ArrayList<>();
        Map<Long, ProjectObjectAndId> projectObjectMapById = ProjectObjectCache.singleton().getByProjectObjectIdDetails(pProjectId);
        if (FlexCommonUtils.isNotEmpty(pProjObjIds)){
            for(Long projectObjectId: pProjObjIds) {                
                ProjectObjectAndId projectObject = projectObjectMapById.get(projectObjectId);
                if (projectObject != null) {
                    String objectPath = projectObject.getObjectPath();
                    if(FlexCommonUtils.isNotEmpty(objectPath) 
                        && (objectPath.endsWith(APEX_CLASSES_EXTENSION) || objectPath.endsWith(APEX_TRIGGER_EXTENSION))
                            && objectPath.contains(TEST_NAME)) {                    
                        // Example: src/classes/OrderTest.cls gives OrderTest and
                        // src/triggers/AccountTests.trigger gives AccountTests, while
                        // src/classes/Order.cls never reaches this line because it has no Test in
                        // its path.
                        objectPath = objectPath.substring(objectPath.lastIndexOf("/") + 1).replace(APEX_CLASSES_EXTENSION, "").replace(APEX_TRIGGER_EXTENSION, "");       
                        packageTests.add(objectPath);
                    }
                }                
            }
        }
        LOG.logFinerExiting(methodName, packageTests);
        return packageTests;
    }
    
    /**
     * Only .cls and .trigger objects are searched, and for each the first object stored under the
     * companion path is kept. Every id in pProjectObjectIds must exist in the project's cache map,
     * because its path is read without a null check.
     */
    private List<ProjectObjectAndId> findTestClassesByProjectObjectIds(List<Long> pProjectObjectIds, Long pProjectId) throws SQLException {
        final String methodName = "findTestClassesByProjectObjectIds";
        LOG.logFinerEntering(methodName, pProjectObjectIds, pProjectId);
        
        List<ProjectObjectAndId> testProjectObjects = new ArrayList<>();
        Map<Long, ProjectObjectAndId> projectObjectMapById = ProjectObjectCache.singleton().getByProjectObjectIdDetails(pProjectId);
        Map<String, List<ProjectObjectAndId>> projectObjectMapByObjectPath = ProjectObjectCache.singleton().getByObjectPathDetails(pProjectId);
        if (FlexCommonUtils.isNotEmpty(pProjectObjectIds)){
            pProjectObjectIds.stream().forEach(projectObjectId -> {
                String objectPath = projectObjectMapById.get(projectObjectId).getObjectPath();
                List<ProjectObjectAndId> projectObjects = null;     
                if (objectPath.endsWith(APEX_CLASSES_EXTENSION)) {                
                    projectObjects = findTestClassByObjectPath(projectObjectMapByObjectPath, objectPath, APEX_CLASSES_EXTENSION);
                } else if (objectPath.endsWith(APEX_TRIGGER_EXTENSION)) {
                    projectObjects = findTestClassByObjectPath(projectObjectMapByObjectPath, objectPath, APEX_TRIGGER_EXTENSION);
                }
                if (FlexCommonUtils.isNotEmpty(projectObjects)) {
                    testProjectObjects.add(projectObjects.get(0));
                }
            });
        }
        LOG.logFinerExiting(methodName, testProjectObjects);
        return testProjectObjects;
    }
    
    /**
     * Tries four candidate paths and stops at the first that has cached objects. For
     * src/classes/Order.cls the candidates are src/classes/OrderTest.cls,
     * src/classes/OrderTests.cls, src/classes/TestOrder.cls and src/classes/TestsOrder.cls.
     * Returns whatever the map gives for the last candidate tried, which may be null when nothing
     * matched.
     */
    private List<ProjectObjectAndId> findTestClassByObjectPath(Map<String, List<ProjectObjectAndId>> pProjectObjectMapByObjectPath, String pObjectPath, String pExtension) {
        final String methodName = "findTestClassByObjectPath";
        LOG.logFinerEntering(methodName, pObjectPath);
        
        String testObjectPath = pObjectPath.replace(pExtension, "") + TEST_NAME + pExtension;
        List<ProjectObjectAndId> projectObjects = pProjectObjectMapByObjectPath.get(testObjectPath);
        if (FlexCommonUtils.isEmpty(projectObjects)) {
            testObjectPath = pObjectPath.replace(pExtension, "") + TESTS_NAME + pExtension;
            projectObjects = pProjectObjectMapByObjectPath.get(testObjectPath);
            if (FlexCommonUtils.isEmpty(projectObjects)) {
                // The folder keeps its trailing slash. A path without a slash gives an empty
                // folder, and the prefix is then added to the whole path.
                String folderName = pObjectPath.substring(0, pObjectPath.lastIndexOf("/") + 1);
                testObjectPath = folderName + TEST_NAME + pObjectPath.replace(folderName, "");
                projectObjects = pProjectObjectMapByObjectPath.get(testObjectPath);
                if (FlexCommonUtils.isEmpty(projectObjects)) {
                    testObjectPath = folderName + TESTS_NAME + pObjectPath.replace(folderName, "");
                    projectObjects = pProjectObjectMapByObjectPath.get(testObjectPath);
                }
            }
        }        
        LOG.logFinerExiting(methodName, projectObjects);
        return projectObjects;
    }

    /**
     * Deletes every file row of a USER_MANAGED package with a single delete statement. Any other
     * package type throws a validation exception. At the SpecifiedAndPackageTests level, test
     * names derived from the current files are first removed from the tests column, and the row is
     * written before the delete runs.
     */
    public void removeAllPackageFiles(Long pPackageId) throws SQLException {
        final String methodName = "removeAllPackageFiles";
        LOG.logFinerEntering(methodName, pPackageId);
        
        ProjectPackageDBRow row =
            ProjectPackageTableDef.singleton().selectByPrimaryKeyForUpdate(getTransaction(), pPackageId);
        if (row.getPackageType().equals("USER_MANAGED")) {
            if("SpecifiedAndPackageTests".equals(row.getTestLevel())) {
                List<ProjectPackageFileDataObject> pkgFiles = getProjectPackageFilesForPackage(pPackageId);
                if(FlexCommonUtils.isNotEmpty(pkgFiles)) {
                    List<Long> projectObjectIds = new ArrayList<>();
                    for(ProjectPackageFileDataObject pkgFile : pkgFiles) {
                        projectObjectIds.add(pkgFile.getProjectObjectId());
                    }
                    if(FlexCommonUtils.isNotEmpty(projectObjectIds)) {
                        removeProjectPackageTests(row, projectObjectIds);
                    }
                    // The row is written only when the package had files, since otherwise no test
                    // name can be removed.
                    row.update(getTransaction());
                }
            }
            // The bulk delete bypasses ManageChildRows, so the parent row is not force-updated
            // afterwards as it is in the other file paths.
            FlexDeleteStatement<ProjectPackageFileDBRow> delete = 
                new FlexDeleteStatement<ProjectPackageFileDBRow>(getTransaction(), ProjectPackageFileDBRow.getTableDef());
            delete = delete.andWhere(ProjectPackageFileDBRow.PROJECTPACKAGEID_NAME, pPackageId);
            
            delete.execute();
            LOG.logFinerExiting(methodName);
        } else {
            throw new FlexDeployValidationException("FDML-27007", row.getPackageName());
        }
    }
    
    /**
     * Creates a new package from an existing one. It keeps the source's type, patterns, files,
     * work items and other fields, takes the new name and the optional new description, clears the
     * version number and sets the status to ACTIVE. The copied files keep the source's sequence
     * order, which create renumbers 1..n.
     */
    public ProjectPackageDataObject copyProjectPackage(Long pSourcePackageId, String pPackageName, String pDescription) throws SQLException {
        final String methodName = "copyProjectPackage";
        LOG.logFinerEntering(methodName, pSourcePackageId, pPackageName, pDescription);
        
        ProjectPackageDataObject packageDataObject = getProjectPackageById(pSourcePackageId);
        packageDataObject.setPackageName(pPackageName);
        if (FlexCommonUtils.isNotEmpty(pDescription)) {
            packageDataObject.setDescription(pDescription);
        }
        packageDataObject.setVersionNumber(null);
        packageDataObject.setPackageStatus("ACTIVE");
        // Validation rejects files on a DYNAMIC package, so the list is emptied here and create
        // recomputes it from the copied patterns.
        if ("DYNAMIC".equals(packageDataObject.getPackageType())) {
            packageDataObject.setPackageFiles(new ArrayList<>());
        }
        packageDataObject = createProjectPackage(packageDataObject);
        
        LOG.logFinerExiting(methodName);
        return packageDataObject;
    }

    /**
     * Plain primary-key read, unlike getProjectPackageDBRowByIdForUpdate, with no readable filter.
     */
    public ProjectPackageDBRow getProjectPackageDBRowById(Long pProjectPackageId) throws SQLException {
        ProjectPackageDBRow row = 
            ProjectPackageDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pProjectPackageId);        
        return row;
    }
}
