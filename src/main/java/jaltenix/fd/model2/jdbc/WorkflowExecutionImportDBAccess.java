/*
 * Imports one archived build workflow run into the database through the transaction given to the
 * constructor. It reads rows table by table from mImportLocation and writes them in an order where
 * parent rows come before the rows that refer to them. Ids that can differ between the archive and
 * this schema are remapped by matching code or name: object types, attribute definitions and issue
 * tracking systems. Package files and project objects are synchronised against rows already
 * stored. createProjectVersion sets mProjectId, and the project object steps read it later, so
 * that call must come first.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.EndpointDBRow;
import jaltenix.fd.model2.jdbc.entities.IssuetrackingsystemDBRow;
import jaltenix.fd.model2.jdbc.entities.ObjectAttributeDefDBRow;
import jaltenix.fd.model2.jdbc.entities.ObjectTypeDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectAttributeDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageFileDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectAllStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.EndpointTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.IssuetrackingsystemTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ObjectAttributeDefTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ObjectTypeTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PackageObjectTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectObjectAttributeTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectObjectTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectPackageFileTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectPackageTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionCommitTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionDataTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionDataValTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionWorkItemTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ScanDetailTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ScanResultDetailTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ScanResultTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ScmChangeTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ScmCommitTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.TestExecutionResultTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.TestExecutionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.TestSuiteExecutionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkItemTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionCommitTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionWorkItemTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowRequestInputTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowRequestInstTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowRequestTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.AllProjectObjectAttributeIdsForProject;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.AllProjectObjectAttributeIdsForProjectResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.AllProjectObjectIdsForProject;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.AllProjectObjectIdsForProjectResultRow;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowExecutionImportDBAccess extends AbstractImportDBAccess
{
  private static final String CLZ_NAM = WorkflowExecutionImportDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  /**
   * Starts at 0 and is set by createProjectVersion to the project id of the last project version
   * row it inserts; createProjectObjectAndAttributes and both manageProjectObject methods read it.
   */
  private Long mProjectId = 0L;

  public WorkflowExecutionImportDBAccess(FlexDeployAPITransaction pTransaction, File pFile)
  {
    super(pTransaction, pFile);
  }

  @Override
  public String importData() throws FlexCheckedException, SQLException
  {
    String methodName = "importData";
    LOG.logFinerEntering(methodName);
    String result = null;

    // Get the Workflow request row
    List<WorkflowRequestDBRow> workflowRequestRows =
      read(WorkflowRequestTableDef.singleton(), mImportLocation);
    // Only the first workflow request row is used; an archive with no such row makes get(0) throw
    // IndexOutOfBoundsException.
    WorkflowRequestDBRow workflowRequestRow = workflowRequestRows.get(0);

    // When the request id is already stored, nothing is imported, so running the same archive
    // again writes no rows but still returns the same result string.
    if (workflowRequestRow.exists(getTransaction())) {
      LOG.logFinest(methodName, "Workflow Request {0} already exists, so skip import",
        new Object[] {workflowRequestRow.getWorkflowRequestId()});
    } else {

      // Any other workflow type is logged and skipped; the result below is still built from the
      // request row.
      if ("BUILD".equals(workflowRequestRow.getWorkflowType())) {

        // Project Version
        createProjectVersion(read(ProjectVersionTableDef.singleton(), mImportLocation));

        // Insert these rows#1
        create(read(ProjectVersionDataTableDef.singleton(), mImportLocation));
        create(read(ProjectVersionDataValTableDef.singleton(), mImportLocation));

        // Package
        create(read(PackageObjectTableDef.singleton(), mImportLocation));
        // The package rows are kept in a variable because managePackageFileRows needs the id of
        // the first one to find the stored files to compare against.
        List<ProjectPackageDBRow> sourcePackageRows = read(ProjectPackageTableDef.singleton(), mImportLocation);
        upsert(sourcePackageRows);

        // Project Object & Attributes
        createProjectObjectAndAttributes();

        // Manage Package files
        managePackageFileRows(sourcePackageRows, read(ProjectPackageFileTableDef.singleton(), mImportLocation));

        // IT System
        List<WorkItemDBRow> itsIssueRows = read(WorkItemTableDef.singleton(), mImportLocation);
        manageItsIssues(itsIssueRows);
        // Insert these rows#2
        create(read(ProjectVersionWorkItemTableDef.singleton(), mImportLocation));

        // Insert Workflow request
        workflowRequestRow.insert(getTransaction());

        // Insert these rows#3
        create(read(WorkflowRequestInputTableDef.singleton(), mImportLocation));
        // These rows follow the workflow request insert above, because each refers to that request
        // or to the execution row created here.
        create(read(WorkflowRequestInstTableDef.singleton(), mImportLocation));
        create(read(WorkflowExecutionTableDef.singleton(), mImportLocation));
        upsert(read(ScmCommitTableDef.singleton(), mImportLocation));
        upsert(read(ScmChangeTableDef.singleton(), mImportLocation));
        create(read(WorkflowExecutionWorkItemTableDef.singleton(), mImportLocation));
        create(read(WorkflowExecutionCommitTableDef.singleton(), mImportLocation));
        create(read(ProjectVersionCommitTableDef.singleton(), mImportLocation));
        create(read(ScanResultTableDef.singleton(), mImportLocation));
        upsert(read(ScanDetailTableDef.singleton(), mImportLocation));
        create(read(ScanResultDetailTableDef.singleton(), mImportLocation));

        // Endpoint
        createEndpoint(read(EndpointTableDef.singleton(), mImportLocation));

        // Execution details
        create(read(TestSuiteExecutionTableDef.singleton(), mImportLocation));
        create(read(TestExecutionTableDef.singleton(), mImportLocation));
        create(read(TestExecutionResultTableDef.singleton(), mImportLocation));
      } else {
        LOG.logInfo(methodName, "Skipping import as input is not BUILD workflow archive.");
      }
    }

    // The result is built even when the import was skipped: project id 12 and version 34 give
    // "12,34", and a null id appears as "null".
    Long projectVersionId = workflowRequestRow.getProjectVersionId();
    Long projectId = workflowRequestRow.getProjectId();
    result = projectId + "," + projectVersionId;

    LOG.logFinerExiting(methodName, result);
    return result;
  }
  
  /**
   * Makes the stored files of the first imported package match the archive. Stored rows are keyed
   * by file id; each source row takes its match out of the map and is updated, or is inserted when
   * there is none. Whatever is left in the map was not in the archive and is deleted. Example:
   * stored ids {1,2,3}, source ids {2,4} gives an update of 2, an insert of 4 and deletes of 1 and
   * 3. With no package rows, nothing happens, even if file rows were read.
   */
  private void managePackageFileRows(List<ProjectPackageDBRow> pSourcePackageRows,
    List<ProjectPackageFileDBRow> pSourcePackageFileRows) throws SQLException
  {
    String methodName = "managePackageFileRows";
    LOG.logFinerEntering(methodName, new Object[] {pSourcePackageRows.size(), pSourcePackageFileRows.size()});
    if(pSourcePackageRows.size() > 0){
      // Only the first package row is considered; files of any other package in the list are not
      // compared.
      ProjectPackageDBRow pkgRow = pSourcePackageRows.get(0);     

      List<ProjectPackageFileDBRow> localPackageFileRows =
        readLocalPackageFileRows(pkgRow.getProjectPackageId());
      /*
       * Source rows are inserted or updated row by row; local rows not
       * present in the source are deleted afterwards.
       */
      Map<Long, ProjectPackageFileDBRow> localPackageFileRowsMap = new HashMap<>();
      for (ProjectPackageFileDBRow r : localPackageFileRows) {
        localPackageFileRowsMap.put(r.getProjectPackageFileId(), r);
      }

      for (ProjectPackageFileDBRow input : pSourcePackageFileRows) {
        ProjectPackageFileDBRow existing =
          localPackageFileRowsMap.remove(input.getProjectPackageFileId());
        if (existing == null) {
          input.insert(getTransaction());
        } else {
          input.update(getTransaction());
        }
      }

      // Delete the package files which exist only locally
      for (ProjectPackageFileDBRow row : localPackageFileRowsMap.values()) {
        row.delete(getTransaction());
      }
    }
        
    LOG.logFinerExiting(methodName);
  }

  /**
   * Returns every stored package file row whose ProjectPackageId equals the given id, with all
   * columns loaded so the rows can be deleted.
   */
  private List<ProjectPackageFileDBRow> readLocalPackageFileRows(Long pProjectPackageId)
    throws SQLException
  {
    String methodName = "readLocalPackageFileRows";
    LOG.logFinerEntering(methodName, new Object[] {pProjectPackageId});

    FlexSelectAllStatement<ProjectPackageFileDBRow> stmt =
      new FlexSelectAllStatement<>(getTransaction(), ProjectPackageFileTableDef.singleton());
    stmt.andWhere(ProjectPackageFileTableDef.AttributesEnum.ProjectPackageId.name(),
      pProjectPackageId);
    stmt.execute();

    List<ProjectPackageFileDBRow> rows = stmt.getRows();

    LOG.logFinerExiting(methodName, rows.size());
    return rows;
  }

  /**
   * Inserts each row in list order inside the shared transaction; an empty list writes nothing,
   * and the first failing insert stops the loop with an SQLException.
   */
  private <T extends FlexDBRow> void create(List<T> pRows) throws SQLException
  {
    String methodName = "create";
    LOG.logFinerEntering(methodName, new Object[] {pRows});

    for (T row : pRows) {
      row.insert(getTransaction());
    }
    
    LOG.logFinerExiting(methodName);
  }
  
  /**
   * mProjectId is set before each insert, so with several version rows the last one's project id
   * wins, and with none it keeps its earlier value.
   */
  private void createProjectVersion(List<ProjectVersionDBRow> pRows) throws SQLException
  {
    String methodName = "createProjectVersion";
    LOG.logFinerEntering(methodName, new Object[] {pRows});

    for (ProjectVersionDBRow row : pRows) {
      mProjectId = row.getProjectId();
      row.insert(getTransaction());
    }
    
    LOG.logFinerExiting(methodName);
  }

  /**
   * Each endpoint row has both credential ids set to null, and that changed row is what is
   * upserted, so the imported endpoint carries no credential reference.
   */
  private void createEndpoint(List<EndpointDBRow> pRows) throws SQLException
  {
    String methodName = "createEndpoint";
    LOG.logFinerEntering(methodName, new Object[] {pRows});
    for (EndpointDBRow row : pRows) {
      // Clear credential references before upserting the endpoint
      row.setPassphraseCredentialId(null);
      row.setPasswordCredentialId(null);
      upsert(row);
    }
    LOG.logFinerExiting(methodName);
  }

  /**
   * Must run after createProjectVersion, because it loads the project by mProjectId and uses that
   * project's type to choose the local object types the rows are remapped to.
   */
  private void createProjectObjectAndAttributes()
    throws SQLException, FlexCheckedException
  {
    String methodName = "createProjectObjectAndAttributes";
    LOG.logFinerEntering(methodName);

    ProjectDBAccess projectAccess = new ProjectDBAccess(getTransaction());
    ProjectDBRow project = projectAccess.getProjectRowById(mProjectId);
    String lc_pt = project.getProjectType();
    /*
     * The object type and attribute definition ids in the archive may differ from
     * the ones in this schema, so they are remapped to the local ids before import.
     */
    List<ProjectObjectDBRow> sourceProjectObjectRows =
      read(ProjectObjectTableDef.singleton(), mImportLocation);
    List<ProjectObjectAttributeDBRow> sourceProjectObjectAttributeRows =
      read(ProjectObjectAttributeTableDef.singleton(), mImportLocation);
    // The remap changes the source rows in place, so the two manage calls below write the local
    // ids.
    remapProjectFileData(lc_pt, sourceProjectObjectRows, sourceProjectObjectAttributeRows);

    manageProjectObjectRows(sourceProjectObjectRows);
    manageProjectObjectAttributeRows(sourceProjectObjectAttributeRows);
    LOG.logFinerExiting(methodName);
  }

  /**
   * Rewrites foreign ids in place. For each project object: source type id, then source type code,
   * then the local type id with that code in the given project type. For each attribute: its
   * project object id finds the source type id saved in the first loop, which gives the local type
   * id. Its attribute definition id gives the attribute code, and the two together form the local
   * lookup key. Example: source type 7 with code FILE maps to local type 42; source definition 9
   * with code PATH builds key "42##PATH".
   */
  private void remapProjectFileData(String pProjectType,
    List<ProjectObjectDBRow> pSourceProjectObjectRows,
    List<ProjectObjectAttributeDBRow> pSourceProjectObjectAttributeRows)
    throws FlexCheckedException, SQLException
  {
    String methodName = "remapProjectFileData";
    LOG.logFinerEntering(methodName, new Object[] {pProjectType, pSourceProjectObjectRows.size(),
      pSourceProjectObjectAttributeRows.size()});

    List<ObjectTypeDBRow> sourceObjectTypeRows =
      read(ObjectTypeTableDef.singleton(), mImportLocation);
    Map<Long, ObjectTypeDBRow> sourceObjectTypeRowsMap = new HashMap<>();
    for (ObjectTypeDBRow r : sourceObjectTypeRows) {
      sourceObjectTypeRowsMap.put(r.getObjectTypeId(), r);
    }

    List<ObjectAttributeDefDBRow> sourceObjectAttributeDefRows =
      read(ObjectAttributeDefTableDef.singleton(), mImportLocation);
    Map<Long, ObjectAttributeDefDBRow> sourceObjectAttributeDefRowsMap = new HashMap<>();
    for (ObjectAttributeDefDBRow r : sourceObjectAttributeDefRows) {
      sourceObjectAttributeDefRowsMap.put(r.getObjectAttrDefId(), r);
    }

    Map<String, Long> localObjectTypes = getLocalObjectTypeMapping(pProjectType);
    Map<Long, Long> sourceProjectObjectIdVsObjectTypeIdMap = new HashMap<>();
    // The object id to type id map is filled here because attribute rows carry only the project
    // object id, so every attribute's object must be among the source object rows.
    for (ProjectObjectDBRow sourceRow : pSourceProjectObjectRows) {
      Long sourceObjectTypeId = sourceRow.getObjectTypeId();
      sourceProjectObjectIdVsObjectTypeIdMap.put(sourceRow.getProjectObjectId(), sourceObjectTypeId);
      // A type id absent from the archive's object type rows makes get return null and this call
      // throw NullPointerException; a code with no local match sets the type id to null.
      String sourceObjectTypeCode = sourceObjectTypeRowsMap.get(sourceObjectTypeId).getObjectTypeCode();
      Long localObjectTypeId = localObjectTypes.get(sourceObjectTypeCode);
      sourceRow.setObjectTypeId(localObjectTypeId);
    }

    Map<String, Long> localAttributeDefs = getLocalObjectAttributeDefMapping();
    for (ProjectObjectAttributeDBRow sourceRow : pSourceProjectObjectAttributeRows) {
      Long sourceObjectTypeId = sourceProjectObjectIdVsObjectTypeIdMap.get(sourceRow.getProjectObjectId());
      // The same lookups as the first loop are repeated here, because the object rows now hold
      // local ids and the source type id is only kept in the map.
      String sourceObjectTypeCode = sourceObjectTypeRowsMap.get(sourceObjectTypeId).getObjectTypeCode();
      Long localObjectTypeId = localObjectTypes.get(sourceObjectTypeCode);

      Long sourceAttrDefId = sourceRow.getObjectAttrDefId();
      String sourceAttributeCode = sourceObjectAttributeDefRowsMap.get(sourceAttrDefId).getObjectAttributeCode();

      // The key must match the "typeId##code" form built in getLocalObjectAttributeDefMapping; a
      // missing pair sets the definition id to null.
      Long localAttrDefId = localAttributeDefs.get(localObjectTypeId+"##"+sourceAttributeCode);
      sourceRow.setObjectAttrDefId(localAttrDefId);
    }
    LOG.logFinerExiting(methodName);
  }

  /**
   * Reads the id, code and object type id of the stored attribute definitions and keys each id by
   * object type id, "##" and attribute code, so the same code under two object types stays
   * distinct. A repeated key keeps the row read last.
   */
  private Map<String, Long> getLocalObjectAttributeDefMapping() throws SQLException
  {
    String methodName = "getLocalObjectAttributeDefMapping";
    LOG.logFinerEntering(methodName);
    
    Map<String, Long> objectTypeIdMap = new HashMap<>();
    FlexSelectPartialStatement<ObjectAttributeDefDBRow> stmt =
      new FlexSelectPartialStatement<>(getTransaction(), ObjectAttributeDefTableDef.singleton(), -1);
    stmt.select(ObjectAttributeDefTableDef.AttributesEnum.ObjectAttrDefId.name())
      .select(ObjectAttributeDefTableDef.AttributesEnum.ObjectAttributeCode.name())
      .select(ObjectAttributeDefTableDef.AttributesEnum.ObjectTypeId.name());

    stmt.execute();

    List<ObjectAttributeDefDBRow> rows = stmt.getRows();
    for (ObjectAttributeDefDBRow row : rows) {
      objectTypeIdMap.put(row.getObjectTypeId()+"##"+row.getObjectAttributeCode(), row.getObjectAttrDefId());
    }
    LOG.logFinerExiting(methodName, objectTypeIdMap);
    return objectTypeIdMap;
  }

  /**
   * Reads code and id of the stored object types of one project type and maps code to id; only
   * types of that project type can be matched, and a repeated code keeps the row read last.
   */
  private Map<String, Long> getLocalObjectTypeMapping(String pProjectType) throws SQLException
  {
    String methodName = "getLocalObjectTypeMapping";
    LOG.logFinerEntering(methodName, new Object[] {pProjectType});
    
    Map<String, Long> objectTypeIdMap = new HashMap<>();
    FlexSelectPartialStatement<ObjectTypeDBRow> stmt =
      new FlexSelectPartialStatement<>(getTransaction(), ObjectTypeTableDef.singleton(), -1);
    stmt.select(ObjectTypeTableDef.AttributesEnum.ObjectTypeCode.name())
      .select(ObjectTypeTableDef.AttributesEnum.ObjectTypeId.name());
    stmt.andWhere(ObjectTypeTableDef.AttributesEnum.ProjectType.name(), pProjectType);

    stmt.execute();

    List<ObjectTypeDBRow> rows = stmt.getRows();
    for (ObjectTypeDBRow row : rows) {
      objectTypeIdMap.put(row.getObjectTypeCode(), row.getObjectTypeId());
    }
    LOG.logFinerExiting(methodName, objectTypeIdMap);
    return objectTypeIdMap;
  }

  /**
   * Remaps the issue tracking system id of each work item from the source system
   * to the local system with the same name, then upserts the work item.
   */
  private void manageItsIssues(List<WorkItemDBRow> pItsIssueRows) throws SQLException,
    FlexCheckedException
  {
    String methodName = "manageItsIssues";
    LOG.logFinerEntering(methodName, new Object[] {pItsIssueRows.size()});
    
    // Local systems are keyed by name, since only the name is shared between the archive and this
    // schema; two local systems with one name leave the last read.
    List<IssuetrackingsystemDBRow> localItsRows =
      IssuetrackingsystemTableDef.singleton().selectAll(getTransaction(), -1);
    Map<String, IssuetrackingsystemDBRow> localItsRowsMap = new HashMap<>();
    for (IssuetrackingsystemDBRow r : localItsRows) {
      localItsRowsMap.put(r.getName(), r);
    }

    List<IssuetrackingsystemDBRow> sourceItsRows =
      read(IssuetrackingsystemTableDef.singleton(), mImportLocation);
    Map<Long, IssuetrackingsystemDBRow> sourceItsRowsMap = new HashMap<>();
    for (IssuetrackingsystemDBRow r : sourceItsRows) {
      sourceItsRowsMap.put(r.getIssuetrackingsystemid(), r);
    }

    for (WorkItemDBRow row : pItsIssueRows) {
      Long sourceItsId = row.getIssueTrackingSystemId();
      // A work item whose source system is not in the archive, or whose system name has no local
      // match, makes a lookup return null, and the next call throws NullPointerException.
      String itsName = sourceItsRowsMap.get(sourceItsId).getName();
      Long localItsId = localItsRowsMap.get(itsName).getIssuetrackingsystemid();
      row.setIssueTrackingSystemId(localItsId);
      upsert(row);
    }
    
    LOG.logFinerExiting(methodName);
  }

  /**
   * Splits the source object rows into rows to insert and rows to update. The split checks whether
   * each id is already stored for the project in mProjectId, then writes both groups in batches of
   * 1000. The map serves only as a set of known ids; key and value are the same id.
   */
  private void manageProjectObjectRows(List<ProjectObjectDBRow> pSourceProjectObjectRows)
    throws SQLException
  {
    Map<Long, Long> existing = new HashMap<>();
    AllProjectObjectIdsForProject query = new AllProjectObjectIdsForProject();
    query.setBindProjectId(mProjectId);
    List<AllProjectObjectIdsForProjectResultRow> rows = query.selectAll(getTransaction(), -1);
    rows.stream().forEach(o -> existing.put(o.getProjectObjectId(), o.getProjectObjectId()));

    List<ProjectObjectDBRow> newRows = new ArrayList<>();
    List<ProjectObjectDBRow> updatedRows = new ArrayList<>();

    for (ProjectObjectDBRow row : pSourceProjectObjectRows) {
      // Ids stored under another project are not in this set, so such a row is put in the insert
      // group.
      if (existing.containsKey(row.getProjectObjectId())) {
        updatedRows.add(row);
      } else {
        newRows.add(row);
      }
    }
    // New rows are inserted before existing ones are updated; no row is in both lists, so the
    // order does not affect any single row.
    batchInsert(newRows, 1000);
    batchUpdate(updatedRows, 1000);
  }

  /**
   * Applies the same insert or update split to attribute rows, using the ids of attributes already
   * stored for the project in mProjectId. It runs after manageProjectObjectRows, so objects the
   * new attributes point to are already written.
   */
  private void manageProjectObjectAttributeRows(List<ProjectObjectAttributeDBRow> pSourceProjectObjectAttributeRows) throws SQLException
  {
    Map<Long, Long> existing = new HashMap<>();
    AllProjectObjectAttributeIdsForProject query = new AllProjectObjectAttributeIdsForProject();
    query.setBindProjectId(mProjectId);
    List<AllProjectObjectAttributeIdsForProjectResultRow> rows =
      query.selectAll(getTransaction(), -1);
    // Key and value are the same attribute id; only containsKey is used below.
    rows.stream().forEach(o -> existing.put(o.getProjectObjectAttrId(), o.getProjectObjectAttrId()));

    List<ProjectObjectAttributeDBRow> newRows = new ArrayList<>();
    List<ProjectObjectAttributeDBRow> updatedRows = new ArrayList<>();

    for (ProjectObjectAttributeDBRow row : pSourceProjectObjectAttributeRows) {
      if (existing.containsKey(row.getProjectObjectAttrId())) {
        updatedRows.add(row);
      } else {
        newRows.add(row);
      }
    }
    batchInsert(newRows, 1000);
    batchUpdate(updatedRows, 1000);
  }
}
