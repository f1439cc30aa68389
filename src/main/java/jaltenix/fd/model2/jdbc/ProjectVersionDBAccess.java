/*
 * Reads, creates and updates project version rows, together with their commit links, work item
 * links and key/value data, all through the transaction given to the constructor. Several lookups
 * find the version last deployed with success to an environment and instance, first asking
 * ProjectCache whether the project deploys partially (per package or all files) or in full. The
 * two workflow-execution methods share one path: pick the version window, collect its version ids,
 * fetch commits or work items for those ids, then drop duplicates. The update method can rename a
 * version from the FD_BUILD_VERSION workflow output after a successful build.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.model.jaxb.workflow.state.VarValueType;
import jaltenix.fd.model.jaxb.workflow.state.WorkFlowState;
import jaltenix.fd.model.pojos.flexfield.ReadFlexFields;
import jaltenix.fd.model.pojos.project.ProjectBuildRequestInput;
import jaltenix.fd.model.pojos.project.ProjectVersion;
import jaltenix.fd.model.pojos.project.ProjectVersionData;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.FlexfieldMetadata2Cache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionCommitDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDataDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionWorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexQueryStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectAllStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.framework.impl.RowsCollector;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.project.LatestProjectVersionByEnvInstProjQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.LatestProjectVersionByEnvInstProjQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectVersionDataQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectVersionDataQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.AllProjectVersionsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.AllProjectVersionsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.LatestProjectVersionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.LatestProjectVersionQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectDeploymentsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectDeploymentsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectUtilityExecutionsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectUtilityExecutionsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionCommitsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionCommitsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionOrderedQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionOrderedQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionWorkItemQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionWorkItemQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.ChangedPackageObjectCountQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.ChangedPackageObjectCountQueryResultRow;
import jaltenix.fd.model2.pojo.ProjectVersionCommitDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionDataDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionWorkItemDataObject;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * No instance state is held beyond the transaction kept by the parent class. Each method builds
 * its criteria fresh on every call, so instances can be reused for many lookups within one
 * transaction.
 */
public class ProjectVersionDBAccess
  extends AbstractDBAccess
{
  /**
   * The class name is used only to name the logger. Most methods log entry and exit at finer
   * level; getDeployedProjectVersionForFullDeploymentProject logs them at info.
   */
  private static final String CLZ_NAM =
    ProjectVersionDBAccess.class.getName();
  private static final FlexLogger LOG =
    FlexLogger.getLogger(CLZ_NAM);


  /**
   * Every query and insert below runs on this transaction through getTransaction(). The one
   * exception is the changed-file count, which asks FlexDeployAPITransaction for the current
   * transaction.
   */
  public ProjectVersionDBAccess(FlexDeployAPITransaction pTxn)
  {
    super(pTxn);
  }

  /**
   * Returns every version id of one project, with no stream, package or active filter. The result
   * is empty when the project has no versions.
   */
  public List<Long> getProjectVersionIdsForProject(Long pProjectId)
    throws SQLException
  {
    String methodName = "getProjectVersionIdsForProject";
    LOG.logFinerEntering(methodName, pProjectId);
    List<Long> ids = new ArrayList<Long>();
    ProjectVersionTableDef def = ProjectVersionTableDef.singleton();
    FlexSelectPartialStatement<ProjectVersionDBRow> stmt =
      new FlexSelectPartialStatement<ProjectVersionDBRow>
        (getTransaction(), def, -1);
    // Only the id column is selected, so the rows read here carry nothing besides the project
    // version id.
    stmt.select(ProjectVersionDBRow.PROJECTVERSIONID_NAME);
    
    FlexDBQueryCriteria query = 
      ProjectVersionTableDef.singleton().createQueryCriteria();
    query.andEqual(ProjectVersionDBRow.PROJECTID_INDEX, pProjectId);
    stmt.setQueryCriteria(query);
    stmt.execute();
    for (ProjectVersionDBRow row : stmt.getRows())
    {
      ids.add(row.getProjectVersionId());
    }
    LOG.logFinerExiting(methodName, ids);
    return ids;
  }
  
  /**
   * Loads full rows for a list of version ids with one IN query and converts each row to a data
   * object. The result follows the database's row order, not the order of the input list.
   */
  public List<ProjectVersionDataObject> getProjectVersionsIN(List<Long> pProjectVersionIds)
    throws SQLException
  {
    String methodName = "getProjectVersionsIN";
    LOG.logFinerEntering(methodName, pProjectVersionIds);
    List<ProjectVersionDataObject> dataObjects = 
      new ArrayList<ProjectVersionDataObject>();
    List<ProjectVersionDBRow> rows = null;
    ProjectVersionTableDef def = ProjectVersionTableDef.singleton();
    FlexSelectAllStatement<ProjectVersionDBRow> stmt =
      new FlexSelectAllStatement<ProjectVersionDBRow>(getTransaction(), def);
    FlexDBQueryCriteria query = def.createQueryCriteria();
    // The id list is passed as an array to the IN criterion. A null list throws here, before any
    // query runs.
    query.andIN(ProjectVersionDBRow.PROJECTVERSIONID_INDEX, pProjectVersionIds.toArray());
    stmt.setQueryCriteria(query);
    stmt.execute();
    rows = stmt.getRows();

    
    for (ProjectVersionDBRow row : rows)
    {
      dataObjects.add(row.toDataObject());
    }

    LOG.logFinerExiting(methodName, dataObjects);

    return dataObjects;
  }
  
  /**
   * Runs caller-built criteria and ordering against the project version table as a paged select.
   * The page's rows are then converted to data objects.
   */
  public PaginatedResponse<ProjectVersionDataObject> getProjectVersionsByQueryAndOrderCriteria(
    FlexDBQueryCriteria pQueryCriteria,
    FlexDBOrderByCriteria pOrderByCriteria,
    FlexPageInput pPageInput)
    throws SQLException
  {
    String methodName = "getProjectVersionsByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, 
                         pPageInput);

    // A null page input is replaced with a default FlexPageInput, so callers may omit paging.
    if (pPageInput == null)
    {
      pPageInput = new FlexPageInput();
    }
    PaginatedResponse<ProjectVersionDBRow> rows = 
      ProjectVersionTableDef.singleton().selectAll2(getTransaction(), 
                                                    pQueryCriteria, 
                                                    pOrderByCriteria, 
                                                    pPageInput);
    
    // The response is built from the row response. Its items are then replaced with the converted
    // data objects in the same order.
    PaginatedResponse<ProjectVersionDataObject> response = 
      new PaginatedResponse<ProjectVersionDataObject>(rows);
    
    List<ProjectVersionDataObject> dataObjects = 
      new ArrayList<ProjectVersionDataObject>();
    
    for (ProjectVersionDBRow row : rows.getItems())
    {
      dataObjects.add(row.toDataObject());
    }
    response.setItems(dataObjects);

    LOG.logFinerExiting(methodName, response.getItems());
    return response;
  }
  
  /**
   * Returns null when no row has this primary key, instead of throwing.
   */
  public ProjectVersionDataObject getProjectVersionById(Long pProjectVersionId)
    throws SQLException
  {
    String methodName = "getProjectVersionById";
    LOG.logFinerEntering(methodName, pProjectVersionId);
    ProjectVersionDataObject projectVersion = null;
    ProjectVersionDBRow prjVersionRow = 
      (ProjectVersionDBRow) ProjectVersionDBRow.getTableDef()
                                                           .selectByPrimaryKey(getTransaction(), 
                                                                               pProjectVersionId);
    if (prjVersionRow != null)
    {
      projectVersion = prjVersionRow.toDataObject();
    }

    LOG.logFinerExiting(methodName, projectVersion);
    return projectVersion;
  }
  
  /**
   * Collects the SCM commits that belong to one workflow run. For a deployment these are the
   * commits of every version after the one last deployed with success to this environment and
   * instance, up to and including the given version. For a build they are the commits of the given
   * version and the failed-build versions just before it. Each commit appears once, in the order
   * it is first met.
   */
  public List<ProjectVersionCommitsQueryExtResultRow> getScmCommitsForWorkflowExecution(
    Long pProjectVersionId, Long pEnvironmentId, Long pInstanceId, boolean pForDeployment)
    throws SQLException
  {
    String methodName = "getScmCommitsForWorkflowExecution";
    LOG.logFinerEntering(methodName, pProjectVersionId, pForDeployment);
    
    List<ProjectVersionDBRow> versionRows = null;
    List<ProjectVersionCommitsQueryExtResultRow> result = null;
    // The id must name an existing row, because getProjectId is called on the result with no null
    // check.
    ProjectVersionDBRow versionRow = getProjectVersionDBRowById(pProjectVersionId);
    Long projectId = versionRow.getProjectId();
    
    // Deployments take their window start from the last successful deployment. Partial projects
    // match on the version's own all-files flag and package name, so a package deployment only
    // counts earlier deployments of that same package.
    if (pForDeployment)
    {
      Long fromProjectVersionId = null;
      if (isPartialDeploymentsProject(projectId))
      {
        boolean allFilesRequested = "Y".equals(versionRow.getAllFilesRequested());
        String packageName = versionRow.getPackageName();

        fromProjectVersionId = getVersionIdForLatestSuccessfulDeploymentOfPartialProject
          (projectId, pEnvironmentId, pInstanceId, allFilesRequested, packageName);
      }
      else
      {
        fromProjectVersionId = getVersionIdForLatestSuccessfulDeploymentOfFullProject
          (projectId, pEnvironmentId, pInstanceId);
      }
      
      // The true argument reads only the id column, which is all this method uses. A null start id
      // narrows the window as described in getAllProjectVersionsSince.
      versionRows = getAllProjectVersionsSince
        (projectId, fromProjectVersionId, pProjectVersionId, true);
    }
    else
    {
      // Builds take the given version plus the run of failed-build versions that sits right before
      // it in the same stream.
      versionRows = getAllProjectVersionsTillPreviousActiveVersion
        (pProjectVersionId);
    }
    
    List<Long> versionIds = new ArrayList<Long>();
    if (versionRows != null)
    {
      for (ProjectVersionDBRow r : versionRows)
      {
        versionIds.add(r.getProjectVersionId());
      }
    }

    // A deployment always has at least the given version id. For example, if no row matches the
    // window, versionIds becomes just [pProjectVersionId]. A build with no rows yields an empty
    // result instead.
    if (pForDeployment)
    {
      if (versionIds.isEmpty())
      {
        versionIds.add(pProjectVersionId);
      }
    }
    
    if (versionIds.size() > 0)
    {
      result = getCommitsForProjectVersionIds(versionIds);
    }
    else
    {
      result = new ArrayList<ProjectVersionCommitsQueryExtResultRow>();
    }
    
    List<ProjectVersionCommitsQueryExtResultRow> uniqueRows = 
      new ArrayList<ProjectVersionCommitsQueryExtResultRow>();
    
    /*
     * remove duplicates
     */
    Map<Long, Long> resultIdsMap = new HashMap<Long, Long>();
    // Keeps the first row for each commit id and skips later repeats. For example, commit ids 7,
    // 9, 7 from two versions give rows for 7 and 9 only.
    for (ProjectVersionCommitsQueryExtResultRow r : result)
    {
      if (!resultIdsMap.containsKey(r.getScmCommitId()))
      {
        uniqueRows.add(r);  
      }
      resultIdsMap.put(r.getScmCommitId(), r.getScmCommitId());
    }
    
    LOG.logFinerExiting(methodName, uniqueRows);
    return uniqueRows;
  }
  
  /**
   * Builds the change log for a version from the same failed-build run used for builds. It
   * collects the version ids and loads their commits through ScmCommitDBAccess. An unknown id
   * gives an empty list.
   */
  public List<ScmCommitDataObject> getChangeLogsTillPreviousActiveVersion(Long pProjectVersionId)
    throws SQLException
  {
    String methodName = "getChangeLogsTillPreviousActiveVersion";
    LOG.logFinerEntering(methodName, pProjectVersionId);
    List<ScmCommitDataObject> sourceLogChanges = new ArrayList<ScmCommitDataObject>();
    List<ProjectVersionDBRow> projVersions =
      getAllProjectVersionsTillPreviousActiveVersion(pProjectVersionId);
    if (isNotEmpty(projVersions))
    {
      List<Long> projectVersionIds = new ArrayList<Long>();
      projVersions.stream().forEach(ver -> projectVersionIds.add(ver.getProjectVersionId()));
      sourceLogChanges = new ScmCommitDBAccess(getTransaction())
                          .getSCMCommitsByProjectVersionIds(projectVersionIds);
    }
    LOG.logFinerExiting(methodName, sourceLogChanges);
    return sourceLogChanges;
  }
  

  /**
   * Returns the given version row followed by the earlier versions of the same project and stream.
   * Rows are read newest first and only failed builds are kept. The list is empty only when the id
   * matches no row.
   */
  private List<ProjectVersionDBRow> getAllProjectVersionsTillPreviousActiveVersion
   (Long pProjectVersionId)
    throws SQLException
  {
    String methodName = "getAllProjectVersionsTillPreviousActiveVersion";
    LOG.logFinerEntering(methodName, pProjectVersionId);
    
    ProjectVersionDBRow projVersionDBRow =
      (ProjectVersionDBRow) ProjectVersionDBRow.getTableDef().
          selectByPrimaryKey(getTransaction(), pProjectVersionId);
    List<ProjectVersionDBRow> projVersions = new ArrayList<ProjectVersionDBRow>();
    if (projVersionDBRow != null)
    {
      boolean pIsPartialDeploy = isPartialDeploymentsProject(projVersionDBRow.getProjectId());
      // The starting version is always first in the list, whatever its own build flag.
      projVersions.add(projVersionDBRow);
      Long projectStreamId = projVersionDBRow.getProjectStreamId();
      FlexDBQueryCriteria queryCriteria = ProjectVersionDBRow.getTableDef().createQueryCriteria();
      queryCriteria.andEqual(ProjectVersionDBRow.PROJECTID_INDEX, projVersionDBRow.getProjectId());
      queryCriteria.andEqual(ProjectVersionDBRow.PROJECTSTREAMID_INDEX, projectStreamId);
      // Only versions with a smaller id than the starting one are read, so the walk moves
      // backwards from it.
      queryCriteria.andLT(ProjectVersionDBRow.PROJECTVERSIONID_INDEX, pProjectVersionId);
      // In a partial project, an all-files version is compared only with all-files versions, and a
      // package version only with versions of that package that did not request all files. A
      // package version with an empty package name gets no extra filter.
      if (pIsPartialDeploy)
      {
        String allFilesRequested = projVersionDBRow.getAllFilesRequested();
        String packageName = projVersionDBRow.getPackageName();
        if (FlexDeployCommonUtils.yesNoStringToBoolean(allFilesRequested))
        {
          queryCriteria.andEqual
            (ProjectVersionDBRow.ALLFILESREQUESTED_INDEX, "Y");
        }
        else if (FlexCommonUtils.isNotEmpty(packageName))
        {
          queryCriteria.andEqual
            (ProjectVersionDBRow.PACKAGENAME_INDEX, packageName);
          queryCriteria.andEqual
            (ProjectVersionDBRow.ALLFILESREQUESTED_INDEX, "N");
        }
      }
      // Descending id order gives the collector the nearest earlier version first.
      FlexDBOrderByCriteria orderByCriteria = ProjectVersionDBRow.getTableDef().createOrderByCriteria().
        descending(ProjectVersionDBRow.PROJECTVERSIONID_INDEX);

      // A row with build flag N is appended and 0 is returned. Any other flag returns 1 and the
      // row is not added. The flag is compared ignoring case and must not be null.
      RowsCollector<ProjectVersionDBRow> rc = 
        new RowsCollector<ProjectVersionDBRow>()
      {
        public int add(ProjectVersionDBRow pRow)
        {
          // versions with failed builds are collected
          if (pRow.getBuildSuccessFlag().equalsIgnoreCase("N"))
          {
            projVersions.add(pRow);
            return 0;
          }
          else
          {
            return 1;
          }
        }
      };
      
      FlexSelectAllStatement<ProjectVersionDBRow> stmt =
        new FlexSelectAllStatement<ProjectVersionDBRow>
          (getTransaction(), 
           ProjectVersionDBRow.getTableDef());
                                
      stmt.setQueryCriteria(queryCriteria);
      stmt.setOrderByCriteria(orderByCriteria);
      stmt.setRowsCollector(rc);
      stmt.execute();
    }
    
    LOG.logFinerExiting(methodName, projVersions);
    return projVersions;
  }
  
  /**
   * Inserts one link row between a commit and a version. No check for an existing link is made
   * here.
   */
  public void createProjectVersionCommit(Long pCommitId, Long pProjectVersionId)
    throws SQLException
  {
    final String methodName = "createProjectVersionCommit";
    LOG.logFinerEntering("createProjectVersionCommit", pCommitId, 
                         pProjectVersionId);
    ProjectVersionCommitDataObject pojo =
      new ProjectVersionCommitDataObject();
    pojo.setProjectVersionId(pProjectVersionId);
    pojo.setScmCommitId(pCommitId);
    createAndInsert(ProjectVersionCommitDBRow.getTableDef(), pojo);
    LOG.logFinerExiting("createProjectVersionCommit");
  }

  /**
   * Inserts the given work item link and returns a data object built from the inserted row, not
   * the input object.
   */
  public ProjectVersionWorkItemDataObject createProjectVersionWorkItem
    (ProjectVersionWorkItemDataObject pProjectVersionWorkItemDataObject)
  throws SQLException
  {
    String methodName = "createProjectVersionWorkItem";
    LOG.logFinerEntering(methodName, pProjectVersionWorkItemDataObject);

    ProjectVersionWorkItemDataObject pojo = null;
    ProjectVersionWorkItemDBRow row = createAndInsert(ProjectVersionWorkItemDBRow.getTableDef(),
      pProjectVersionWorkItemDataObject);
    pojo = row.toDataObject();
    
    LOG.logFinerExiting(methodName, pojo);
    
    return pojo;
  } 
  /**
   * Returns the version with the highest id for the project, optionally limited to one stream and
   * to active versions. Returns null when none match.
   */
  public ProjectVersionDataObject getLatestProjectVersionForFullDeploymentProject
  (Long pProjectId, Long pProjectStreamId, boolean pActiveOnly)
    throws SQLException
  {
    String methodName = "getLatestProjectVersionForFullDeploymentProject";
    LOG.logFinerEntering(methodName, pProjectId, pActiveOnly, pProjectStreamId);
    ProjectVersionDataObject projectVersionDataObject = null;
    FlexDBQueryCriteria queryCriteria =
      ProjectVersionDBRow.getTableDef().createQueryCriteria();
    queryCriteria.andEqual(ProjectVersionDBRow.PROJECTID_INDEX, pProjectId);
    // With pActiveOnly false no active filter is added, so inactive and active versions both
    // qualify.
    if (pActiveOnly)
    {
      queryCriteria.andEqual(ProjectVersionDBRow.ISACTIVE_INDEX,
                             FlexDeployCommonUtils.booleanToYesNoString
                             (pActiveOnly));
    }
    if (pProjectStreamId != null)
    {
      queryCriteria.andEqual
       (ProjectVersionDBRow.PROJECTSTREAMID_INDEX, pProjectStreamId);
    }
    FlexDBOrderByCriteria orderByCriteria =
      ProjectVersionTableDef.singleton().createOrderByCriteria();
    orderByCriteria.descending(ProjectVersionDBRow.PROJECTVERSIONID_INDEX);

    // The limit of 1 together with descending id order makes the single row the newest match.
    List<ProjectVersionDBRow> rows =
      ProjectVersionDBRow.getTableDef().
         selectAll(getTransaction(), queryCriteria, orderByCriteria, 1);
    if (FlexCommonUtils.isNotEmpty(rows))
    {
      projectVersionDataObject = rows.get(0).toDataObject();
    }

    LOG.logFinerExiting(methodName, projectVersionDataObject);
    return projectVersionDataObject;
  }
  
  /**
   * Same newest-version lookup as for full projects, but narrowed to one package or to all-files
   * versions.
   */
  public ProjectVersionDataObject getLatestProjectVersionForPartialDeploymentProject
  (Long pProjectId, Long pProjectStreamId, String pPackageName, boolean pActiveOnly)
    throws SQLException
  {
    String methodName = "getLatestProjectVersionForPartialDeploymentProject";
    LOG.logFinerEntering(methodName, pProjectId, pActiveOnly, pProjectStreamId);
    ProjectVersionDataObject projectVersionDataObject = null;
    FlexDBQueryCriteria queryCriteria =
      ProjectVersionDBRow.getTableDef().createQueryCriteria();
    queryCriteria.andEqual(ProjectVersionDBRow.PROJECTID_INDEX, pProjectId);
    if (pActiveOnly)
    {
      queryCriteria.andEqual(ProjectVersionDBRow.ISACTIVE_INDEX,
                             FlexDeployCommonUtils.booleanToYesNoString
                             (pActiveOnly));
    }
    if (pProjectStreamId != null)
    {
      queryCriteria.andEqual
       (ProjectVersionDBRow.PROJECTSTREAMID_INDEX, pProjectStreamId);
    }
    // An empty package name selects all-files versions. A given name filters by name only, without
    // checking the all-files flag.
    if (FlexCommonUtils.isEmpty(pPackageName))
    {
      queryCriteria.andEqual
        (ProjectVersionDBRow.ALLFILESREQUESTED_INDEX, "Y");
    }
    else
    {
      queryCriteria.andEqual
        (ProjectVersionDBRow.PACKAGENAME_INDEX, pPackageName);
    }
    FlexDBOrderByCriteria orderByCriteria =
      ProjectVersionTableDef.singleton().createOrderByCriteria();
    orderByCriteria.descending(ProjectVersionDBRow.PROJECTVERSIONID_INDEX);

    List<ProjectVersionDBRow> rows =
      ProjectVersionDBRow.getTableDef().
         selectAll(getTransaction(), queryCriteria, orderByCriteria, 1);
    if (FlexCommonUtils.isNotEmpty(rows))
    {
      projectVersionDataObject = rows.get(0).toDataObject();
    }

    LOG.logFinerExiting(methodName, projectVersionDataObject);
    return projectVersionDataObject;
  }
    
  /**
   * Looks up one data key of a version. A limit of 1 is passed, so at most the first matching row
   * is used. Null is returned when the key is absent.
   */
  public String getProjectVersionDataByKey(Long pProjectVersionId, String pKey)
    throws SQLException
  {
    final String methodName = "getProjectVersionDataByKey";
    LOG.logFinerEntering(methodName, pProjectVersionId, pKey);
    String retValue = null;

    FlexSelectPartialStatement<ProjectVersionDataDBRow> stmt =
      new FlexSelectPartialStatement<ProjectVersionDataDBRow>
        (getTransaction(), ProjectVersionDataDBRow.getTableDef(), 1);
    stmt.select(ProjectVersionDataDBRow.PROJECTVERSIONDATAID_NAME);
    stmt.select(ProjectVersionDataDBRow.PROJECTVERSIONID_NAME);
    stmt.select(ProjectVersionDataDBRow.PROJECTVERSIONDATAKEY_NAME);
    stmt.andWhere
      (ProjectVersionDataDBRow.PROJECTVERSIONID_NAME, pProjectVersionId);
    stmt.andWhere
      (ProjectVersionDataDBRow.PROJECTVERSIONDATAKEY_NAME, pKey);
    stmt.execute();
    List<ProjectVersionDataDBRow> rows = stmt.getRows();
    if (FlexCommonUtils.isNotEmpty(rows))
    {
      retValue = rows.get(0).getProjectVersionDataVal();
    }     

    LOG.logFinerExiting(methodName, retValue);
    return retValue;
  }
  
  /**
   * Inserts the version row and then one data row per entry in getProjectVersionDatas. The data
   * rows point back at the new version's id. The returned object comes from the inserted row.
   */
  public ProjectVersionDataObject createProjectVersion(
                  ProjectVersionDataObject pProjectVersionDataObject)
            throws SQLException
  {
    String methodName = "createProjectVersion";
    LOG.logFinerEntering(methodName);
    ProjectVersionDataObject pvDObj = null;
    ProjectVersionDBRow newRow = (ProjectVersionDBRow) ProjectVersionDBRow.
        getTableDef().createNewRow(getTransaction());
    newRow.fromDataObject(pProjectVersionDataObject);
    // The parent row is inserted before the loop so that newRow's project version id can be copied
    // onto each data object before its row is inserted.
    newRow.insert(getTransaction());
    for (ProjectVersionDataDataObject pvdDobj :
           pProjectVersionDataObject.getProjectVersionDatas())
    {
      pvdDobj.setProjectVersionId(newRow.getProjectVersionId());
      ProjectVersionDataDBRow pvdRow =
       createAndInsert
         (ProjectVersionDataDBRow.getTableDef(), pvdDobj);
      // The data value is passed to the new data row, which stores it in its own value rows.
      pvdRow.manageProjectVersionDataValDBRows(getTransaction(), pvdDobj.getProjectVersionDataValue());
    }
    pvDObj = newRow.toDataObject();
    LOG.logFinerExiting(methodName, pvDObj);
    return pvDObj;
  }

  /**
   * Id-only counterpart of the failed-build walk, using ProjectVersionOrderedQuery. For example,
   * if version 20 is asked for and 19 and 18 failed while 17 succeeded, pvIds starts as [20] and
   * the collector then adds 19 and 18. An unknown id gives an empty list.
   */
  public List<Long> getAllProjectVersionIdsTillPreviousActiveVersion(Long pProjectId, 
                                                                     Long pProjectVersionId,
                                                                     Boolean pPartialDeployment)
    throws SQLException
  {
    String methodName = "getAllProjectVersionIdsTillPreviousActiveVersion";
    LOG.logFinerEntering(methodName, pProjectId, pProjectVersionId);
    
    ProjectVersionOrderedQuery pvQuery = new ProjectVersionOrderedQuery();
    FlexDBQueryCriteria queryCriteria = pvQuery.createQueryCriteria();
    queryCriteria.andEqual(ProjectVersionOrderedQueryResultRow.PROJECTID_INDEX, pProjectId);
    queryCriteria.andEqual(ProjectVersionOrderedQueryResultRow.PROJECTVERSIONID_INDEX, pProjectVersionId);
    // This first query only confirms that the version exists in the project and reads its stream,
    // all-files flag and package name.
    ProjectVersionOrderedQueryResultRow row = pvQuery.selectOne(getTransaction());
    List<Long> pvIds = new ArrayList<Long>();
    if (row != null)
    {
      pvIds.add(row.getProjectVersionId());
      Long projectStreamId = row.getProjectStreamId();
      String allFilesRequested = row.getAllFilesRequested();
      String packageName = row.getPackageName();
      
      pvQuery = new ProjectVersionOrderedQuery();
      // Without a stream id no walk runs, and the list holds only the given version.
      if (projectStreamId != null)
      {  
        queryCriteria = pvQuery.createQueryCriteria();
        queryCriteria.andEqual(ProjectVersionOrderedQueryResultRow.PROJECTID_INDEX, pProjectId);
        queryCriteria.andEqual(ProjectVersionOrderedQueryResultRow.PROJECTSTREAMID_INDEX, projectStreamId);
        queryCriteria.andLT(ProjectVersionOrderedQueryResultRow.PROJECTVERSIONID_INDEX, pProjectVersionId);

        // pPartialDeployment is unboxed here, so a null value throws NullPointerException.
        if (pPartialDeployment)
        {
          if ("Y".equals(allFilesRequested))
          {
            queryCriteria.andEqual
              (ProjectVersionOrderedQueryResultRow.ALLFILESREQUESTED_INDEX, "Y");
          }
          else if (FlexCommonUtils.isNotEmpty(packageName))
          {
            queryCriteria.andEqual
             (ProjectVersionOrderedQueryResultRow.PACKAGENAME_INDEX, packageName);
            queryCriteria.andEqual
             (ProjectVersionOrderedQueryResultRow.ALLFILESREQUESTED_INDEX, "N");
          }
        }
        RowsCollector<ProjectVersionOrderedQueryResultRow> rc = 
          new RowsCollector<ProjectVersionOrderedQueryResultRow>()
        {
          public int add(ProjectVersionOrderedQueryResultRow pRow)
          {
            // versions with failed builds are collected
            if (pRow.getBuildSuccessFlag().equalsIgnoreCase("N"))
            {
              pvIds.add(pRow.getProjectVersionId());
              return 0;
            }
            else
            {
              return 1;
            }
          }
        };
        // The statement takes its query from pvQuery, on which the walk criteria were created. The
        // collector decides which rows add ids to pvIds.
        FlexQueryStatement<ProjectVersionOrderedQueryResultRow> stmt =
          new FlexQueryStatement<ProjectVersionOrderedQueryResultRow>
            (getTransaction(), -1, pvQuery);
        stmt.setRowsCollector(rc);
        stmt.execute();
      }
    }
    LOG.logFinerExiting(methodName, pvIds);
    return pvIds;
  }

  /**
   * Always uses the full-project lookup, with no partial-deployment filter, whatever the project's
   * type.
   */
  public ProjectVersionDataObject getVersionForLatestSuccessfulDeployment(Long pProjectId, Long pEnvironmentId, Long pInstanceId)
    throws SQLException
  {
    String methodName = "getVersionForLatestSuccessfulDeployment";
    LOG.logFinerEntering(methodName, pProjectId, pEnvironmentId, pInstanceId);
    
    ProjectVersionDataObject version = null;
    
    version = getVersionForLatestSuccessfulDeploymentOfFullProject(pProjectId, pEnvironmentId, pInstanceId);
    LOG.logFinerExiting(methodName, version);
    return version;
  }

  /**
   * Resolves the last successful full deployment's version id and loads that version. Returns null
   * when there is no such deployment.
   */
  public ProjectVersionDataObject getVersionForLatestSuccessfulDeploymentOfFullProject
  (Long pProjectId, Long pEnvironmentId, Long pInstanceId)
    throws SQLException
  {
    String methodName = "getVersionForLatestSuccessfulDeploymentOfFullProject";
    LOG.logFinerEntering(methodName, pProjectId, pEnvironmentId, pInstanceId);
    ProjectVersionDataObject version = null;
    Long versionId =
      getVersionIdForLatestSuccessfulDeploymentOfFullProject
        (pProjectId, pEnvironmentId, pInstanceId);
    if (versionId != null)
    {
      version = getProjectVersionById(versionId);
    }
    LOG.logFinerExiting(methodName, version);
    return version;
  }
  
  /**
   * Filters deployments by instance, environment, project and status Success, and takes the row
   * selectOne returns. No order-by is set here, so which successful deployment counts as latest
   * depends on the query itself.
   */
  public Long getVersionIdForLatestSuccessfulDeploymentOfFullProject
  (Long pProjectId, Long pEnvironmentId, Long pInstanceId)
    throws SQLException
  {
    String methodName = "getVersionIdForLatestSuccessfulDeploymentOfFullProject";
    LOG.logFinerEntering(methodName, pProjectId, pEnvironmentId, pInstanceId);
    ProjectDeploymentsQuery pdQuery = new ProjectDeploymentsQuery();
    FlexDBQueryCriteria criteria = pdQuery.createQueryCriteria();
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.INSTANCEID_INDEX, pInstanceId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.PROJECTID_INDEX, pProjectId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.EXECUTIONSTATUS_INDEX, 
       "Success");
    
    ProjectDeploymentsQueryResultRow row = pdQuery.selectOne(getTransaction());
    Long versionId = null;
    if (row != null)
    {
      versionId = row.getProjectVersionId();
    }
    
    LOG.logFinerExiting(methodName, versionId);
    
    return versionId;
  }
  
  /**
   * Same lookup as for full-project deployments, but against ProjectUtilityExecutionsQuery.
   */
  public Long getVersionIdForLatestSuccessfulExecutionOfUtilityProject
  (Long pProjectId, Long pEnvironmentId, Long pInstanceId)
    throws SQLException
  {
    String methodName = "getVersionIdForLatestSuccessfulExecutionOfUtilityProject";
    LOG.logFinerEntering(methodName, pProjectId, pEnvironmentId, pInstanceId);
    ProjectUtilityExecutionsQuery pdQuery = new ProjectUtilityExecutionsQuery();
    FlexDBQueryCriteria criteria = pdQuery.createQueryCriteria();
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.INSTANCEID_INDEX, pInstanceId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.PROJECTID_INDEX, pProjectId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.EXECUTIONSTATUS_INDEX, 
       "Success");
    
    ProjectUtilityExecutionsQueryResultRow row = pdQuery.selectOne(getTransaction());
    Long versionId = null;
    if (row != null)
    {
      versionId = row.getProjectVersionId();
    }
    
    LOG.logFinerExiting(methodName, versionId);
    
    return versionId;
  }

  /**
   * Loads the version object for the last successful partial deployment that matches the all-files
   * flag or package. Returns null when none exists.
   */
  public ProjectVersionDataObject getVersionForLatestSuccessfulDeploymentOfPartialProject
  (Long pProjectId, Long pEnvironmentId, Long pInstanceId, Boolean pAllFilesRequested, 
   String pPackageName)
    throws SQLException
  {
    String methodName = "getVersionForLatestSuccessfulDeploymentOfPartialProject";
    LOG.logFinerEntering(methodName, pProjectId, pEnvironmentId, pInstanceId, 
                         pAllFilesRequested, pPackageName);
    ProjectVersionDataObject version = null;
    Long versionId = getVersionIdForLatestSuccessfulDeploymentOfPartialProject
       (pProjectId, pEnvironmentId, pInstanceId, pAllFilesRequested, pPackageName);
    if (versionId != null)
    {
      version = getProjectVersionById(versionId);
    }
    LOG.logFinerExiting(methodName, version);
    return version;
  }

  /**
   * Adds all-files or package filters to the successful-deployment lookup, so each package keeps
   * its own deployment history.
   */
  public Long getVersionIdForLatestSuccessfulDeploymentOfPartialProject
  (Long pProjectId, Long pEnvironmentId, Long pInstanceId, Boolean pAllFilesRequested, 
   String pPackageName)
    throws SQLException
  {
    String methodName = "getVersionIdForLatestSuccessfulDeploymentOfPartialProject";
    LOG.logFinerEntering(methodName, pProjectId, pEnvironmentId, pInstanceId, 
                         pAllFilesRequested, pPackageName);
    ProjectDeploymentsQuery pdQuery = new ProjectDeploymentsQuery();
    FlexDBQueryCriteria criteria = pdQuery.createQueryCriteria();
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.INSTANCEID_INDEX, pInstanceId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.PROJECTID_INDEX, pProjectId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.EXECUTIONSTATUS_INDEX, 
       "Success");
    // pAllFilesRequested is unboxed and must not be null. True matches only all-files deployments.
    // False matches deployments of pPackageName that did not request all files; for example,
    // package P only matches earlier deployments of P.
    if (pAllFilesRequested)
    {
      criteria.andEqual
        (ProjectDeploymentsQueryResultRow.ALLFILESREQUESTED_INDEX, "Y");
    }
    else
    {
      criteria.andEqual
        (ProjectDeploymentsQueryResultRow.PACKAGENAME_INDEX, pPackageName);
      criteria.andEqual
        (ProjectDeploymentsQueryResultRow.ALLFILESREQUESTED_INDEX, "N");
    }
    
    ProjectDeploymentsQueryResultRow row = pdQuery.selectOne(getTransaction());
    Long versionId = null;
    if (row != null)
    {
      versionId = row.getProjectVersionId();
    }
    
    LOG.logFinerExiting(methodName, versionId);
    
    return versionId;
  }
  

  /**
   * Builds a ProjectVersion pojo from the row. It copies the name, stream, package and active and
   * all-files flags, reads flex field values through the active build-request metadata, and
   * returns null for an unknown id.
   */
  public ProjectVersion getProjectVersion(Long pProjectVersionId)
    throws SQLException
  {
    String methodName = "getProjectVersion";
    LOG.logFinerEntering(methodName, pProjectVersionId);
    ProjectVersion projectVersion = null;
    ProjectVersionDBRow rowProjectVersion = getProjectVersionDBRowById(pProjectVersionId);

    if (rowProjectVersion != null)
    {
      projectVersion = new ProjectVersion();
      // Only the stored value Y counts as active, and the same rule applies to all-files below.
      // The active flag must not be null, because equals is called on it.
      projectVersion.setIsActive(rowProjectVersion.getIsActive().equals("Y"));
      projectVersion.setProjectVersionId(pProjectVersionId);
      projectVersion.setProjectVersionName(rowProjectVersion.getProjectVersionName());
      projectVersion.setProjectStreamId(rowProjectVersion.getProjectStreamId());
      projectVersion.setPackageName(rowProjectVersion.getPackageName());

      // Flex field values are read from the row using the cached active build-request flex field
      // metadata.
      Map<String, PropertyValue> flexFieldData = 
        new ReadFlexFields(FlexfieldMetadata2Cache.singleton().
          getActiveBuildRequestFlexFieldMetadata(), rowProjectVersion).read();
      projectVersion.setFlexFieldValues(flexFieldData);
      
      projectVersion.setAllFilesRequested(
                "Y".equals(rowProjectVersion.getAllFilesRequested()));
    }
    LOG.logFinerExiting(methodName, projectVersion);
    return projectVersion;
  }

  /**
   * Plain primary-key read with no logging. Callers such as getProjectVersion test the result for
   * null.
   */
  public ProjectVersionDBRow getProjectVersionDBRowById(Long pProjectVersionId) throws SQLException
  {
    ProjectVersionDBRow rowProjectVersion = (ProjectVersionDBRow) ProjectVersionDBRow.getTableDef().
        selectByPrimaryKey(getTransaction(), pProjectVersionId);
    return rowProjectVersion;
  }
  
  /**
   * Returns the work item rows linked to one version, with no row limit passed.
   */
  public List<ProjectVersionWorkItemQueryResultRow> getWorkItemsForProjectVersion
    (Long pProjectVersionId)
    throws SQLException
  {
    String methodName = "getWorkItemsForProjectVersion";
    LOG.logFinerEntering(methodName, pProjectVersionId);
    ProjectVersionWorkItemQuery query = new ProjectVersionWorkItemQuery();
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    criteria.andEqual
      (ProjectVersionWorkItemQueryResultRow.PROJECTVERSIONID_INDEX, pProjectVersionId);
    List<ProjectVersionWorkItemQueryResultRow> rows = query.selectAll(getTransaction(), -1);
    LOG.logFinerExiting(methodName, rows);
    return rows;
  }
  
  /**
   * Fetches work item rows for many versions with one IN query. A work item linked to several
   * versions can appear once per version.
   */
  public List<ProjectVersionWorkItemQueryResultRow> getWorkItemsForProjectVersionIds
    (List<Long> pProjectVersionIds)
    throws SQLException
  {
    String methodName = "getWorkItemsForProjectVersionIds";
    LOG.logFinerEntering(methodName, pProjectVersionIds);
    ProjectVersionWorkItemQuery query = new ProjectVersionWorkItemQuery();
    List<ProjectVersionWorkItemQueryResultRow> rows = 
      query.selectIN
        (getTransaction(), ProjectVersionWorkItemQueryResultRow.PROJECTVERSIONID_INDEX, pProjectVersionIds);
    LOG.logFinerExiting(methodName, rows);
    return rows;
  }
  
  /**
   * Fetches commit rows for many versions with one IN query. The same commit can repeat when
   * several versions share it; getScmCommitsForWorkflowExecution removes those repeats.
   */
  public List<ProjectVersionCommitsQueryExtResultRow> getCommitsForProjectVersionIds
  (List<Long> pProjectVersionIds)
    throws SQLException
  {
    String methodName = "getCommitsForProjectVersionIds";
    LOG.logFinerEntering(methodName, pProjectVersionIds);
    ProjectVersionCommitsQuery query = new ProjectVersionCommitsQuery();
    List<ProjectVersionCommitsQueryExtResultRow> rows = 
      query.selectIN
        (getTransaction(), 
         ProjectVersionCommitsQueryExtResultRow.PROJECTVERSIONID_INDEX, 
         pProjectVersionIds);
    LOG.logFinerExiting(methodName, rows);
    return rows;
  }
  
  /**
   * Returns the versions of the project and of tillProjectVersionId's stream that fall after
   * fromProjectVersionId and up to tillProjectVersionId. For example, from 10 and till 15 give the
   * matching ids 11 through 15. The till version must exist, because its row is read without a
   * null check.
   */
  private List<ProjectVersionDBRow> getAllProjectVersionsSince(Long projectId, Long fromProjectVersionId,
                                                               Long tillProjectVersionId, boolean pReadPartialRow)
    throws SQLException
  {
    String methodName = "getAllProjectVersionsSince";
    LOG.logFinerEntering(methodName, projectId, fromProjectVersionId, 
                         tillProjectVersionId);
    /*
     * read package details from tillProjectVersionId
     */
    ProjectVersionDBRow tillVersionRow = getProjectVersionDBRowById(tillProjectVersionId);
    boolean allFilesRequested = "Y".equals(tillVersionRow.getAllFilesRequested());
    String packageName = tillVersionRow.getPackageName();
    FlexDBQueryCriteria criteria = ProjectVersionDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual
      (ProjectVersionDBRow.PROJECTID_INDEX, projectId);
    criteria.andEqual
     (ProjectVersionDBRow.PROJECTSTREAMID_INDEX, tillVersionRow.getProjectStreamId());
    /*
     * For partial deployment projects fetch only versions of the same package,
     * or only all files versions.
     */
    boolean pIsPartialDeploy = isPartialDeploymentsProject(projectId);
    boolean partialPkgDeployment = false;
    if (pIsPartialDeploy)
    {
      if (allFilesRequested)
        criteria.andEqual(ProjectVersionDBRow.ALLFILESREQUESTED_INDEX, "Y");
      else
      {
        criteria.andEqual(ProjectVersionDBRow.PACKAGENAME_INDEX, packageName);
        criteria.andEqual(ProjectVersionDBRow.ALLFILESREQUESTED_INDEX, "N");
        partialPkgDeployment = true;
      }
    }
    // With a start id the window is (from, till], so the already deployed version is left out.
    if (fromProjectVersionId != null)
    {
      criteria.andLE
        (ProjectVersionDBRow.PROJECTVERSIONID_INDEX, tillProjectVersionId);
      criteria.andGT
        (ProjectVersionDBRow.PROJECTVERSIONID_INDEX, fromProjectVersionId);
    }
    else
    {
      // With no earlier deployment, a package deployment takes every version of that package up to
      // till, while other projects take the till version alone.
      if (partialPkgDeployment)
      {
        /*
         * all previous versions for the package till tillProjectVersion 
         */
        criteria.andLE
          (ProjectVersionDBRow.PROJECTVERSIONID_INDEX, tillProjectVersionId);
      }
      else
      {
        /*
         * no fromProjectVersionId exists, just the tillProjectVersionId
         */
          criteria.andEqual
          (ProjectVersionDBRow.PROJECTVERSIONID_INDEX, tillProjectVersionId);
      }
    }
    
    List<ProjectVersionDBRow> rows = null;
   
    // A partial read fetches only the id column. The full read fetches every column with no row
    // limit passed.
    if ( pReadPartialRow == true )
    {
      FlexSelectPartialStatement<ProjectVersionDBRow> statement = new FlexSelectPartialStatement<ProjectVersionDBRow>(getTransaction(), 
                                                                                                                      ProjectVersionDBRow.getTableDef(), 
                                                                                                                      -1);
      statement.select(ProjectVersionDBRow.PROJECTVERSIONID_NAME);
      statement.setQueryCriteria(criteria);
      statement.execute();
      rows = statement.getRows();
    }
    else
    {
      rows = ProjectVersionDBRow.getTableDef().selectAll(getTransaction(), criteria, -1);
    }
    LOG.logFinerExiting(methodName, rows);
    return rows;
  }

  /**
   * Reads the partial-deployment flag from the cached project summary instead of the database.
   * Only Y counts as partial, and the project must be present in the cache.
   */
  private boolean isPartialDeploymentsProject(Long pProjectId)
  {
    CachedProjectSummary cachedProjectSummary =
      ProjectCache.singleton().getProjectSummary(pProjectId);
    boolean pIsPartialDeploy = 
      "Y".equals(cachedProjectSummary.getPartialDeployments());
    return pIsPartialDeploy;
  }

  /**
   * Work item counterpart of getScmCommitsForWorkflowExecution, with the same window rules. Here
   * the project id is passed in rather than read from the version row.
   */
  public List<ProjectVersionWorkItemQueryResultRow> 
    getProjectVersionWorkItemsForWorkflowExecution
      (Long pProjectId, Long pProjectVersionId, Long pEnvironmentId, Long pInstanceId, boolean pForDeployment)
    throws SQLException
  {
    String methodName = "getProjectVersionWorkItemsForWorkflowExecution";
    LOG.logFinerEntering(methodName, pProjectId, pProjectVersionId, pForDeployment);
    List<ProjectVersionDBRow> versionRows = null;
    List<ProjectVersionWorkItemQueryResultRow> result = null;
    // The version row is read even for builds, but it is used only for the partial-deployment
    // filters.
    ProjectVersionDBRow versionRow = getProjectVersionDBRowById(pProjectVersionId);

    if (pForDeployment)
    {
      Long fromProjectVersionId;
      if ( isPartialDeploymentsProject(pProjectId) )
      {
        boolean allFilesRequested = "Y".equals(versionRow.getAllFilesRequested());
        String packageName = versionRow.getPackageName();

        fromProjectVersionId = getVersionIdForLatestSuccessfulDeploymentOfPartialProject
          (pProjectId, pEnvironmentId, pInstanceId, allFilesRequested, packageName);
      }
      else
      {
        fromProjectVersionId = getVersionIdForLatestSuccessfulDeploymentOfFullProject
          (pProjectId, pEnvironmentId, pInstanceId);
      }
      versionRows = getAllProjectVersionsSince(pProjectId, fromProjectVersionId, pProjectVersionId, true);
    }
    else
    {
      versionRows = getAllProjectVersionsTillPreviousActiveVersion
        (pProjectVersionId);
    }

    List<Long> versionIds = new ArrayList<Long>();
    if (versionRows != null)
    {
      for (ProjectVersionDBRow r : versionRows)
      {
        versionIds.add(r.getProjectVersionId());
      }
    }

    // As with commits, a deployment falls back to its own version id when the window is empty.
    if (pForDeployment)
    {
      if (versionIds.isEmpty())
      {
        versionIds.add(pProjectVersionId);
      }
    }

    if (versionIds.size() > 0)
    {
      result = getWorkItemsForProjectVersionIds(versionIds);
    }
    else
    {
      result = new ArrayList<ProjectVersionWorkItemQueryResultRow>();
    }
    /*
     * remove duplicates
     */
    Map<Long, ProjectVersionWorkItemQueryResultRow> resultIdsVsRow = 
      new LinkedHashMap<Long, ProjectVersionWorkItemQueryResultRow>();
    // putIfAbsent keeps the first row for each work item, and the linked map keeps first-seen
    // order. For example, work items 3, 5, 3 reduce to 3 and 5.
    for (ProjectVersionWorkItemQueryResultRow r : result)
    {
      resultIdsVsRow.putIfAbsent(r.getWorkItemId(), r);
    }
    // The de-duplicated rows replace the list contents in place, so the list from
    // getWorkItemsForProjectVersionIds must accept clear and addAll.
    result.clear();
    result.addAll(resultIdsVsRow.values());

    LOG.logFinerExiting(methodName, result);
    return result;
  }
  
  
  /**
   * Reads the key/value data of a version and joins each key's chunks into one value. A null
   * pPassInContext reads every key; true or false keeps only rows whose flag is Y or N.
   */
  public List<ProjectVersionData> getProjectVersionData(Long pProjectVersionId, Boolean pPassInContext)
    throws SQLException
  {
    String methodName = "getProjectVersionData";
    LOG.logFinerEntering(methodName, pProjectVersionId, pPassInContext);
    ProjectVersionDataQuery query = new ProjectVersionDataQuery();
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    criteria.andEqual
      (ProjectVersionDataQueryResultRow.PROJECTVERSIONID_INDEX, pProjectVersionId);
    if (pPassInContext != null)
    {
      String value = "N";
      if (pPassInContext)
      {
        value = "Y";
      }
      criteria.andEqual(ProjectVersionDataQueryResultRow.PASSINCONTEXT_INDEX, value);
    }
    List<ProjectVersionDataQueryResultRow> rows = query.selectAll(getTransaction(), -1);
    List<ProjectVersionData> projectVersionDataList = 
      readProjectVersionDataFromQueryResultRows(rows);
    LOG.logFinerExiting(methodName, projectVersionDataList);
    return projectVersionDataList;
  }
  
  /**
   * Groups the rows by data key, keeping each chunk under its sequence number. It then builds one
   * ProjectVersionData per key. The output order follows the HashMap, not the row order.
   */
  private List<ProjectVersionData> readProjectVersionDataFromQueryResultRows
    (List<ProjectVersionDataQueryResultRow> rows)
  {
    final String methodName = "readProjectVersionDataFromQueryResultRows";
    LOG.logFinerEntering(methodName);
    List<ProjectVersionData> projectVersionDataList = new ArrayList<ProjectVersionData>();
    Map<String, String> passInContextMap = new HashMap<String, String>();
    Map<String, Map<Integer, String>> intermediateMap = 
      new HashMap<String, Map<Integer, String>>();
    for (ProjectVersionDataQueryResultRow row : rows)
    {
      String key = row.getProjectVersionDataKey();
      Map<Integer, String> chunksForKey = intermediateMap.get(key);
      if (chunksForKey == null)
      {
        chunksForKey = new HashMap<Integer, String>();
        intermediateMap.put(key, chunksForKey);
      }
      // Rows with no sequence number still register their key, but add no chunk to it.
      if (row.getSequenceNumber() != null)
      {
        chunksForKey.put(row.getSequenceNumber(), row.getProjectVersionDataVal());
      }
      String passInContextString = row.getPassInContext();
      // When rows of one key carry different flags, the last row read sets the flag.
      passInContextMap.put(key, passInContextString);
    }
    /*
     * create value
     */
    Iterator<String> keysIt = intermediateMap.keySet().iterator();
    while (keysIt.hasNext())
    {
      String key = keysIt.next();
      Map<Integer, String> valuesMap = intermediateMap.get(key);
      String wholeValue = "";
      // A key with no chunks gets an empty string as its value. Otherwise its sequence-numbered
      // chunks are passed to buildStringFromChunks, which builds the whole value.
      if (!valuesMap.isEmpty())
      {
        wholeValue = FlexCommonUtils.buildStringFromChunks(valuesMap);  
      }
      ProjectVersionData v = new ProjectVersionData();
      v.setDataKey(key);
      v.setDataValue(wholeValue);
      Boolean passInContext = false;
      if ("Y".equals(passInContextMap.get(key)))
      {
        passInContext = true;
      }
      v.setPassInContext(passInContext);
      projectVersionDataList.add(v);
    }
    LOG.logFinerExiting(methodName);
    return projectVersionDataList;
  }
  
  /**
   * Returns the version from the latest execution for the instance, environment and project. It is
   * returned only if that execution was the last successful one, or if pIncludePVwFailedDeploys is
   * true. Otherwise the result is null.
   */
  public Long getDeployedProjectVersionForFullDeploymentProject
  (Long pInstanceId, Long pEnvironmentId, Long pProjectId, boolean pIncludePVwFailedDeploys)
    throws SQLException
  {
    String methodName = "getDeployedProjectVersionForFullDeploymentProject";
    LOG.logInfoEntering(methodName, pInstanceId, pEnvironmentId, pProjectId, 
                        pIncludePVwFailedDeploys);
    LatestProjectVersionByEnvInstProjQuery query =
      new LatestProjectVersionByEnvInstProjQuery();
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    criteria.andEqual
      (LatestProjectVersionByEnvInstProjQueryResultRow.INSTANCEID_INDEX, pInstanceId);

    criteria.andEqual
      (LatestProjectVersionByEnvInstProjQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);

    criteria.andEqual
      (LatestProjectVersionByEnvInstProjQueryResultRow.PROJECTID_INDEX, pProjectId);

    // Both execution ids are compared as long values and must not be null. For example, if the
    // last execution has id 42 but the last successful one has id 40, the result is null unless
    // failed deploys are included.
    LatestProjectVersionByEnvInstProjQueryResultRow row = query.selectOne(getTransaction());
    Long lastProjectVersion = null;
    /*
     * if last successful workflow execution's id is equal to
     * last workflow execution's id, then last execution
     * must have been successful and therefore last project
     * version is the current deployed version for the
     * project for that instance in that environment
     */
    if (row != null && (row.getWorkflowExecutionId().longValue() == row.getLastSuccWfExId().longValue()
                              || pIncludePVwFailedDeploys))
    {
      lastProjectVersion = row.getProjectVersionId();
    }
    LOG.logInfoExiting(methodName, lastProjectVersion);
    return lastProjectVersion;
  }
  
  /**
   * Counts changed package objects for a version before it is deployed to an instance and
   * environment. The result is null when the query returns no row.
   */
  public Long getChangedPackageFilesCountPriorToDeployment
    (Long pInstanceId, Long pEnvironmentId, Long pProjectVersionId)
  throws SQLException
  {
    String methodName = "getChangedPackageFilesCountPriorToDeployment";
    LOG.logFinerEntering
      (methodName, pInstanceId, pEnvironmentId, pProjectVersionId);
    Long count = null;
    ChangedPackageObjectCountQuery query =
      new ChangedPackageObjectCountQuery();
    // This query takes bind values instead of criteria, so all three ids are set before the select
    // runs.
    query.setBindEnvironmentId(pEnvironmentId);
    query.setBindInstanceId(pInstanceId);
    query.setBindProjectVersionId(pProjectVersionId);
    // This method uses the current API transaction instead of the one passed to the constructor.
    ChangedPackageObjectCountQueryResultRow row =
      query.selectOne(FlexDeployAPITransaction.getCurrent());
    if (row != null)
    {
      count = integerToLong(row.getObjectCount());
    }

    LOG.logFinerExiting(methodName, count);
    return count;
  }


  /**
   * Looks up the latest version for a build request, filtering by project and optionally by
   * stream, package and active flag. It returns the raw query row, or null when nothing matches.
   */
  public LatestProjectVersionQueryResultRow findLatestProjectVersion(
       ProjectBuildRequestInput pProjectBuildRequestInput,
       boolean pActiveOnly)
  throws SQLException
  {
    String methodName = "findLatestProjectVersion";
    LOG.logFinerEntering(methodName, pProjectBuildRequestInput, pActiveOnly);
    LatestProjectVersionQuery query = new LatestProjectVersionQuery();
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    criteria.andEqual(LatestProjectVersionQueryResultRow.PROJECTID_INDEX,
                      pProjectBuildRequestInput.getProjectId());

    if (pProjectBuildRequestInput.getProjectStreamId() != null)
    {
      criteria.andEqual(LatestProjectVersionQueryResultRow.PROJECTSTREAMID_INDEX,
                        pProjectBuildRequestInput.getProjectStreamId());
    } 
    // An empty package name adds no package filter, unlike the partial-project lookup above, which
    // switches to all-files versions.
    if (FlexCommonUtils.isNotEmpty(pProjectBuildRequestInput.getPackageName()))
    {
      criteria.andEqual(LatestProjectVersionQueryResultRow.PACKAGENAME_INDEX, 
                        pProjectBuildRequestInput.getPackageName());
    } 
    if (pActiveOnly)
      criteria.andEqual(LatestProjectVersionQueryResultRow.ISACTIVE_INDEX, "Y");

    LatestProjectVersionQueryResultRow row = query.selectOne(getTransaction());
    LOG.logFinerExiting(methodName, row);
    return row;
  }
  
  /**
   * Finds a version by its name within one project and returns the row that selectOne gives for
   * that pair.
   */
  public ProjectVersionDBRow getProjectVersionDBRowByVersionName(Long pProjectId, String pVersionName)
    throws SQLException
  {
    FlexDBQueryCriteria queryCriteria = ProjectVersionDBRow.getTableDef().createQueryCriteria();
    queryCriteria.andEqual(ProjectVersionDBRow.PROJECTID_INDEX, pProjectId);
    queryCriteria.andEqual(ProjectVersionDBRow.PROJECTVERSIONNAME_INDEX, pVersionName);
    ProjectVersionDBRow row = ProjectVersionDBRow.getTableDef().selectOne(getTransaction(), queryCriteria);
    return row;
  }
  
  /**
   * Reads only the project id column for a version. Returns null when the version does not exist.
   */
  public Long getProjectIdForProjectVersionId(Long pProjectVersionId)
    throws SQLException
  {
    String methodName = "getProjectIdForProjectVersionId";
    LOG.logFinerEntering
      (methodName, pProjectVersionId);
    FlexSelectPartialStatement<ProjectVersionDBRow> statement =
      new FlexSelectPartialStatement<ProjectVersionDBRow>
        (getTransaction(), ProjectVersionDBRow.getTableDef(), 1);
    statement.select(ProjectVersionDBRow.PROJECTID_NAME);
    FlexDBQueryCriteria criteria =
      ProjectVersionDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual
      (ProjectVersionDBRow.PROJECTVERSIONID_INDEX, pProjectVersionId);
    statement.setQueryCriteria(criteria);
    statement.execute();
    Long projectId = null;
    if (statement.getRows().size() > 0)
    {
      projectId = statement.getRows().get(0).getProjectId();
    }
    LOG.logFinerExiting(methodName, projectId);
    return projectId;
  }
  
  /**
   * Sets the active flag and build result on a version, then writes the row once at the end. After
   * a successful build, the workflow's FD_BUILD_VERSION output, if present, can become the new
   * version name.
   */
  public void updateProjectVersionIsActiveBuildSuccess
   (long pProjectVersionId, 
    boolean pIsActive, 
    boolean pBuildSuccess, WorkFlowState pWorkFlowState)
    throws SQLException
  {
    String methodName = "updateProjectVersionIsActiveBuildSuccess";
    LOG.logFinerEntering
      (methodName, pProjectVersionId, pIsActive, pBuildSuccess, pWorkFlowState);
    String updatedProjectVersion = null;
    // The workflow output is read only for successful builds that have a state. A failed build
    // keeps its name.
    if (pBuildSuccess && pWorkFlowState != null)
    {
      updatedProjectVersion = 
        getBuildVersionWorkflowOutput(pWorkFlowState);
      LOG.logInfo
        (methodName, "Updated project version from workflow {0}", 
         updatedProjectVersion);
    }
    // The row must exist, because its setters are called with no null check.
    ProjectVersionDBRow rowProjectVersion = getProjectVersionDBRowById(pProjectVersionId);

    if (pIsActive)
      rowProjectVersion.setIsActive("Y");
    else
      rowProjectVersion.setIsActive("N");
 
    if (pBuildSuccess)
    {
      rowProjectVersion.setBuildSuccessFlag("Y");
      // Without a FD_BUILD_VERSION output the name stays unchanged and only the flags are written.
      if (updatedProjectVersion != null)
      {
        /*
         * see if there an existing version exists with the new version name
         * which is returned by the workflow. If it exists, short circuit the
         * unique index error by concatenating the versionId value to the this name
         */
        AllProjectVersionsQuery query = 
          new AllProjectVersionsQuery();
        FlexDBQueryCriteria c = query.createQueryCriteria();
        c.andEqual
          (AllProjectVersionsQueryResultRow.PROJECTID_INDEX, 
           rowProjectVersion.getProjectId());
        c.andEqual
          (AllProjectVersionsQueryResultRow.PROJECTVERSIONNAME_INDEX, 
           updatedProjectVersion);
        c.andNotEqual
          (AllProjectVersionsQueryResultRow.PROJECTVERSIONID_INDEX, 
           rowProjectVersion.getProjectVersionId());
        // The lookup leaves out this version's own id, so re-applying the name a row already has
        // does not count as a clash.
        AllProjectVersionsQueryResultRow row = query.selectOne(getTransaction());
        if (row != null)
        {
          // On a clash the version id is appended. For example, name 1.2 on version 57 becomes
          // 1.2.57.
          updatedProjectVersion = updatedProjectVersion+"."+pProjectVersionId;
          LOG.logInfo
            (methodName, "Existing project version found, use version name {0}", 
             updatedProjectVersion);
        }
        // Names of 255 characters or more are logged and ignored, and the old name is kept.
        if (updatedProjectVersion.length() < 255)
        {
          LOG.logInfo
            (methodName, "Set {0} as version name on {1}", 
             updatedProjectVersion, rowProjectVersion);
          rowProjectVersion.setProjectVersionName(updatedProjectVersion);
          // Full-deployment projects also get the new name as their package name. Partial projects
          // keep their own package name.
          CachedProjectSummary projectSummary = ProjectCache.singleton().getProjectSummary(rowProjectVersion.getProjectId());
          if (!"Y".equals(projectSummary.getPartialDeployments()))
          {
            rowProjectVersion.setPackageName(updatedProjectVersion);
          }
        }
        else
        {
          LOG.logInfo
            (methodName, "Ignoring version name {0} as it is too long", 
             updatedProjectVersion);
        }
      }
    }
    else
      rowProjectVersion.setBuildSuccessFlag("N");
    // A single update writes the flags and any renamed fields together.
    rowProjectVersion.update(getTransaction());
    LOG.logFinerExiting(methodName);
  }
  
  /**
   * Scans the workflow's output variables and returns the value of the first one named
   * FD_BUILD_VERSION. Null entries are skipped. Returns null when the state, its output or that
   * variable is absent.
   */
  private String getBuildVersionWorkflowOutput(WorkFlowState pWorkFlowState)
  {
    String methodName = "getBuildVersionWorkflowOutput";
    LOG.logFinerEntering(methodName, pWorkFlowState);
    if (pWorkFlowState != null && 
      pWorkFlowState.getOutputState() != null)
    {
      for (VarValueType vv : 
             pWorkFlowState.getOutputState().getVarValue())
      {
        if (vv != null && "FD_BUILD_VERSION".equals(vv.getName()))
        {
          String ver = vv.getValue();
          LOG.logFinerExiting(methodName, ver);
          return ver;
        }
      }
    }
    LOG.logFinerExiting(methodName, "null");
    return null;
  }
  
  /**
   * Uses the same criteria as getVersionIdForLatestSuccessfulDeploymentOfFullProject and returns
   * the row selectOne gives, or null.
   */
  public Long getCurrentlyDeployedVersionIdForFullProject
  (Long pProjectId, Long pEnvironmentId, Long pInstanceId)
    throws SQLException
  {
    String methodName = "getCurrentlyDeployedVersionIdForFullProject";
    LOG.logFinerEntering(methodName, pProjectId, pEnvironmentId, pInstanceId);
    Long versionId = null;
    ProjectDeploymentsQuery pdQuery = new ProjectDeploymentsQuery();
    FlexDBQueryCriteria criteria = pdQuery.createQueryCriteria();
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.INSTANCEID_INDEX, pInstanceId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.PROJECTID_INDEX, pProjectId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.EXECUTIONSTATUS_INDEX, 
       "Success");
    ProjectDeploymentsQueryResultRow row = pdQuery.selectOne(getTransaction());
    if (row != null)
    {
      versionId = row.getProjectVersionId();
    }
    
    LOG.logFinerExiting(methodName, versionId);
    
    return versionId;
  }
  
  /**
   * Same successful-deployment lookup, narrowed to one package name with no all-files filter.
   */
  public Long getCurrentlyDeployedVersionIdForPartialProject
  (Long pProjectId, Long pEnvironmentId, Long pInstanceId, String pPackageName)
    throws SQLException
  {
    String methodName = "getCurrentlyDeployedVersionIdForPartialProject";
    LOG.logFinerEntering
      (methodName, pProjectId, pEnvironmentId, pInstanceId, pPackageName);
    Long versionId = null;
    ProjectDeploymentsQuery pdQuery = new ProjectDeploymentsQuery();
    FlexDBQueryCriteria criteria = pdQuery.createQueryCriteria();
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.INSTANCEID_INDEX, pInstanceId);

    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
    criteria.andEqual(ProjectDeploymentsQueryResultRow.PROJECTID_INDEX, 
                        pProjectId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.EXECUTIONSTATUS_INDEX, 
       "Success");
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.PACKAGENAME_INDEX, pPackageName);

    ProjectDeploymentsQueryResultRow row = pdQuery.selectOne(getTransaction());
    
    if (row != null)
    {
      versionId = row.getProjectVersionId();
    }
    
    LOG.logFinerExiting(methodName, versionId);
    
    return versionId;
  }
  
  /**
   * Reads up to two successful deployments and returns the version of the second. With zero or one
   * deployment the result is null. Which row is second depends on the order of
   * ProjectDeploymentsQuery.
   */
  public Long getPreviouslyDeployedVersionIdForFullProject
   (Long pProjectId, Long pEnvironmentId, Long pInstanceId)
   throws SQLException
  {
    String methodName = "getPreviouslyDeployedVersionIdForFullProject";
    LOG.logFinerEntering
      (methodName, pProjectId, pEnvironmentId, pInstanceId);
    Long versionId = null;
    ProjectDeploymentsQuery pdQuery = new ProjectDeploymentsQuery();
    FlexDBQueryCriteria criteria = pdQuery.createQueryCriteria();
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.INSTANCEID_INDEX, pInstanceId);

    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);

    criteria.andEqual(ProjectDeploymentsQueryResultRow.PROJECTID_INDEX, 
                        pProjectId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.EXECUTIONSTATUS_INDEX, 
       "Success");

    List<ProjectDeploymentsQueryResultRow> rows = pdQuery.selectAll
      (getTransaction(), 2);
    // The size must be exactly 2. For example, a single past deployment gives null and not that
    // deployment's version.
    if (FlexCommonUtils.isNotEmpty(rows) && rows.size() == 2)
    {
      versionId = rows.get(1).getProjectVersionId();
    }
    
    LOG.logFinerExiting(methodName, versionId);
    
    return versionId;
  }
  
  /**
   * Package counterpart of the previous method: it returns the second successful deployment of the
   * package, or null when fewer than two exist.
   */
  public Long getPreviouslyDeployedVersionIdForPartialProject
    (Long pProjectId, Long pEnvironmentId, Long pInstanceId, String pPackageName)
    throws SQLException
  {
    String methodName = "getPreviouslyDeployedVersionIdForPartialProject";
    LOG.logFinerEntering
      (methodName, pProjectId, pEnvironmentId, pInstanceId, pPackageName);
    Long versionId = null;
    ProjectDeploymentsQuery pdQuery = new ProjectDeploymentsQuery();
    FlexDBQueryCriteria criteria = pdQuery.createQueryCriteria();
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.INSTANCEID_INDEX, pInstanceId);

    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
    criteria.andEqual(ProjectDeploymentsQueryResultRow.PROJECTID_INDEX, 
                        pProjectId);
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.EXECUTIONSTATUS_INDEX, 
       "Success");
    criteria.andEqual
      (ProjectDeploymentsQueryResultRow.PACKAGENAME_INDEX, pPackageName);

    List<ProjectDeploymentsQueryResultRow> rows = pdQuery.selectAll
      (getTransaction(), 2);
    if (FlexCommonUtils.isNotEmpty(rows) && rows.size() == 2)
    {
      versionId = rows.get(1).getProjectVersionId();
    }
    
    LOG.logFinerExiting(methodName, versionId);
    
    return versionId;
  }
  

  /**
   * returns creator of PV based on pProjectVersionId
   * @param pProjectVersionId
   * @return
   */
  public String getProjectVersionCreatedBy(Long pProjectVersionId)
      throws SQLException
  {
    // Only the created-by column is read, with a limit of 1. The result is null when the id
    // matches no row.
    String methodName = "getProjectVersionCreatedBy";
    LOG.logFinerEntering(methodName, pProjectVersionId);
    String createdBy = null;
    ProjectVersionTableDef def = ProjectVersionTableDef.singleton();
    FlexSelectPartialStatement<ProjectVersionDBRow> stmt =
        new FlexSelectPartialStatement<ProjectVersionDBRow>
            (getTransaction(), def, 1);
    stmt.select(ProjectVersionDBRow.CREATEDBY_NAME);

    FlexDBQueryCriteria query =
        ProjectVersionTableDef.singleton().createQueryCriteria();
    query.andEqual(ProjectVersionDBRow.PROJECTVERSIONID_INDEX, pProjectVersionId);
    stmt.setQueryCriteria(query);
    stmt.execute();
    for (ProjectVersionDBRow row : stmt.getRows())
    {
      createdBy = row.getCreatedBy();
    }
    LOG.logFinerExiting(methodName, createdBy);
    return createdBy;
  }

  /**
   * Pages through a project's versions, newest created first. The name is matched as a prefix,
   * while stream, package and SCM revision are matched exactly when given. pPageInput is passed on
   * as is, with no default put in its place.
   */
  public PaginatedResponse<ProjectVersionDataObject> searchProjectVersions(
      ProjectVersionDataObject pParameters,
      FlexPageInput pPageInput)
      throws SQLException
  {
    String methodName = "searchProjectVersions";
    LOG.logFinerEntering(methodName, pParameters, pPageInput);
    FlexDBQueryCriteria criteria = ProjectVersionDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual(ProjectVersionDBRow.PROJECTID_INDEX, pParameters.getProjectId());
    if (FlexCommonUtils.isNotEmpty(pParameters.getProjectVersionName()))
    {
      // A prefix match, so searching for 1.2 also returns 1.2.57 and 1.20.
      criteria.andStartsWith(ProjectVersionDBRow.PROJECTVERSIONNAME_INDEX, 
                                              pParameters.getProjectVersionName());
    }
    if (pParameters.getProjectStreamId() != null)
    {
      criteria.andEqual(ProjectVersionDBRow.PROJECTSTREAMID_INDEX, 
                          pParameters.getProjectStreamId());
    }
    if (FlexCommonUtils.isNotEmpty(pParameters.getPackageName()))
    {
      criteria.andEqual(ProjectVersionDBRow.PACKAGENAME_INDEX, 
                          pParameters.getPackageName());
    }
    if (FlexCommonUtils.isNotEmpty(pParameters.getScmRevision()))
    {
      criteria.andEqual(ProjectVersionDBRow.SCMREVISION_INDEX, 
                          pParameters.getScmRevision());
    }
    FlexDBOrderByCriteria orderBy = ProjectVersionDBRow.getTableDef().createOrderByCriteria();

    // Ordering by creation time rather than id puts the most recently created versions first.
    orderBy.descending(ProjectVersionDBRow.CREATEDON_INDEX);
    PaginatedResponse<ProjectVersionDBRow> rowsResponse =
      ProjectVersionDBRow.getTableDef().
          selectAll2(getTransaction(), criteria, orderBy, pPageInput);
    PaginatedResponse<ProjectVersionDataObject> result =
      new PaginatedResponse<ProjectVersionDataObject>(rowsResponse);
    // The response keeps the paging data of the row response, and its items are replaced with data
    // objects converted by toPojoList.
    result.setItems(toPojoList(rowsResponse.getItems()));

    LOG.logFinerExiting(methodName, result);

    return result;
  }

}
