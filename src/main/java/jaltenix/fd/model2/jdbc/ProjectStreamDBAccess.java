/*
 * Reads and writes project stream rows inside the caller's API transaction, turns them into data
 * objects, and evaluates SCM settings for streams. Every stream returned as a data object goes
 * through toDataObject. That step adds a preview of the next version name by running the stream's
 * version script against its project row. If that fails, a warning is logged and the name is left
 * null, and the read still succeeds. Writes create or load a ProjectStreamDBRow, copy the data
 * object onto it, then insert, update or delete it through the same transaction. SCM evaluation
 * goes from a stream to its project's SCM configuration and to the integration chosen by the
 * project's SCM type, while isGitBranchInUse compares a git branch name with the streams of
 * projects on one SCM instance.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.script.ProjectConfigurationEvalScript;
import jaltenix.fd.model.script.ProjectVersionScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectStreamTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectGitBranchDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectGitBranchDetailsQueryResultRow;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own beyond the logger; every query and write uses the transaction held by
 * AbstractDBAccess, reached through getTransaction().
 */
public class ProjectStreamDBAccess extends AbstractDBAccess {

  /**
   * The class name names the logger; each log call below passes its method name separately.
   */
  private static final String CLZ_NAM = ProjectStreamDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * The transaction goes to the base class, and getTransaction() returns it for every select,
   * insert, update and delete in this class.
   */
  public ProjectStreamDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {

    super(pFlexDeployAPITransaction);
  }

  /**
   * 
   * @param pProjectStreamId
   * @return
   * @throws SQLException
   */
  public ProjectStreamDataObject getProjectStreamById(Long pProjectStreamId) throws SQLException {
    String methodName = "getProjectStreamById";
    LOG.logFinerEntering(methodName, pProjectStreamId);

    ProjectStreamDataObject stream = null;

    // When no row has this id, the null row skips conversion and null is returned; otherwise the
    // row becomes a data object with its next version preview.
    ProjectStreamDBRow streamRow = getProjectStreamDBRowById(pProjectStreamId);
    if (streamRow != null) {
      stream = toDataObject(streamRow);
    }
    LOG.logFinerExiting(methodName, stream);
    return stream;
  }

  /**
   * 
   * @param pProjectId
   * @param pStreamName
   * @return
   * @throws SQLException
   */
  public ProjectStreamDataObject getProjectStreamByName(Long pProjectId, String pStreamName)
      throws SQLException {
    String methodName = "getProjectStreamByName";
    LOG.logFinerEntering(methodName, pProjectId, pStreamName);

    ProjectStreamDataObject stream = null;

    // Matching is on both project id and stream name, so a stream with the same name in another
    // project is not returned.
    ProjectStreamDBRow streamRow = getProjectStreamDBRowByName(pProjectId, pStreamName);
    if (streamRow != null) {
      stream = toDataObject(streamRow);
    }
    LOG.logFinerExiting(methodName, stream);
    return stream;
  }

  /**
   * 
   * @param pProjectId
   * @param pStreamName
   * @return
   * @throws SQLException
   */
  public ProjectStreamDBRow getProjectStreamDBRowByName(Long pProjectId, String pStreamName)
      throws SQLException {
    FlexDBQueryCriteria criteria = ProjectStreamDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual(ProjectStreamDBRow.PROJECTID_INDEX, pProjectId);
    criteria.andEqual(ProjectStreamDBRow.STREAMNAME_INDEX, pStreamName);

    // The raw row is returned without conversion, so unlike getProjectStreamByName no next version
    // is evaluated here and nothing is logged.
    ProjectStreamDBRow streamRow = ProjectStreamDBRow.getTableDef().selectOne(getTransaction(), criteria);

    return streamRow;
  }

  /**
   * 
   * @param pPojo
   * @return
   * @throws SQLException
   */
  public ProjectStreamDataObject createProjectStream(ProjectStreamDataObject pPojo)
      throws SQLException {
    String methodName = "createProjectStream";
    LOG.logFinerEntering(methodName, pPojo);

    // The returned object is built from the row after insert, so it carries the row's values plus
    // a next version preview, not just what the caller passed in.
    ProjectStreamDBRow projectStreamDBRow = createProjectStream0(pPojo);

    ProjectStreamDataObject projectStreamDataObject = toDataObject(projectStreamDBRow);

    LOG.logFinerExiting(methodName, projectStreamDataObject);
    return projectStreamDataObject;
  }

  /**
   * 
   * @param pPojo
   * @return
   * @throws SQLException
   */
  protected ProjectStreamDBRow createProjectStream0(ProjectStreamDataObject pPojo)
      throws SQLException {
    // The order matters: the new row comes from the table definition for this transaction, is
    // filled from the data object, and only then inserted. Being protected and returning the raw
    // row, this lets subclasses insert without the conversion step.
    ProjectStreamDBRow projectStreamDBRow = ProjectStreamDBRow.getTableDef().createNewRow(getTransaction());
    projectStreamDBRow.fromDataObject(pPojo);
    projectStreamDBRow.insert(getTransaction());
    return projectStreamDBRow;
  }

  /**
   * 
   * @param pPojo
   * @return
   * @throws SQLException
   */
  public ProjectStreamDataObject updateProjectStream(ProjectStreamDataObject pPojo)
      throws SQLException {
    String methodName = "updateProjectStream";
    LOG.logFinerEntering(methodName, pPojo);

    // The project branch id of the data object is the stream row's primary key. The row is used
    // below without a null check, so callers must pass the id of an existing stream.
    ProjectStreamDBRow row = ProjectStreamDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),
        pPojo.getProjectBranchId());

    // fromDataObject copies the whole data object onto the row before the update;
    // patchProjectStream uses fromDataObjectPatch instead.
    row.fromDataObject(pPojo);
    row.update(getTransaction());

    ProjectStreamDataObject pojo = toDataObject(row);
    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  /**
   * 
   * @param pPojo
   * @return
   * @throws SQLException
   */
  public ProjectStreamDataObject patchProjectStream(ProjectStreamDataObject pPojo)
      throws SQLException {
    String methodName = "patchProjectStream";
    LOG.logFinerEntering(methodName, pPojo);

    ProjectStreamDBRow row = ProjectStreamDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),
        pPojo.getProjectBranchId());

    // The patch variant copies onto the row in place of fromDataObject. update then gets, as its
    // second argument, whether the stream's sequence block row was modified by that patch.
    row.fromDataObjectPatch(pPojo);
    row.update(getTransaction(), row.getStreamSequenceBlockDBRow().isModified());

    ProjectStreamDataObject pojo = toDataObject(row);
    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  /**
   * Deletes the project stream row with the given id, if it exists.
   * 
   * @param pId
   * @throws SQLException
   */
  public void deleteProjectBranch(Long pId) throws SQLException {
    String methodName = "deleteProjectBranch";
    LOG.logFinerEntering("deleteProjectBranch", pId);

    // A missing id makes this a no-op, so deleting the same id twice does not fail here.
    ProjectStreamDBRow row = ProjectStreamDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
    if (row != null) {
      row.delete(getTransaction());
    }
    LOG.logFinerExiting("deleteProjectBranch");
  }

  /**
   * 
   * @param pPojo
   * @param pFlexPageInput
   * @return
   * @throws SQLException
   */
  public PaginatedResponse<ProjectStreamDataObject> searchProjectStreams(
      ProjectStreamDataObject pPojo, FlexPageInput pFlexPageInput) throws SQLException {
    String methodName = "searchProjectStreams";
    LOG.logFinerEntering(methodName, pPojo, pFlexPageInput);

    ProjectStreamTableDef def = ProjectStreamDBRow.getTableDef();
    FlexDBQueryCriteria crit = def.createQueryCriteria();

    // Each filter is added only when its field is set: ids and flags must be non-null, text must
    // be non-empty. A search object with nothing set therefore matches every stream, one page at a
    // time, but pPojo itself must not be null.
    if (pPojo.getProjectBranchId() != null) {
      crit.andEqual(ProjectStreamDBRow.PROJECTSTREAMID_INDEX, pPojo.getProjectBranchId());
    }
    if (pPojo.getProjectId() != null) {
      crit.andEqual(ProjectStreamDBRow.PROJECTID_INDEX, pPojo.getProjectId());
    }
    if (FlexCommonUtils.isNotEmpty(pPojo.getBranchName())) {
      // Text fields are matched with case-insensitive LIKE rather than equality, unlike the id and
      // flag filters.
      crit.andLikeIgnoreCase(ProjectStreamDBRow.STREAMNAME_INDEX, pPojo.getBranchName());
    }
    if (pPojo.getMainBranchFlag() != null) {
      // Boolean filters go through booleanToYesNoString first, because the flag columns are
      // compared as text.
      crit.andEqual(ProjectStreamDBRow.MAINSTREAMFLAG_INDEX,
          FlexDeployCommonUtils.booleanToYesNoString(pPojo.getMainBranchFlag()));
    }
    if (FlexCommonUtils.isNotEmpty(pPojo.getDescription())) {
      crit.andLikeIgnoreCase(ProjectStreamDBRow.DESCRIPTION_INDEX, pPojo.getDescription());
    }
    if (pPojo.getIsActive() != null) {
      crit.andEqual(ProjectStreamDBRow.ISACTIVE_INDEX,
          FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
    }
    if (FlexCommonUtils.isNotEmpty(pPojo.getVersionSyntax())) {
      crit.andLikeIgnoreCase(ProjectStreamDBRow.VERSIONSYNTAX_INDEX, pPojo.getVersionSyntax());
    }

    if (FlexCommonUtils.isNotEmpty(pPojo.getAttribute1())) {
      crit.andLikeIgnoreCase(ProjectStreamDBRow.ATTRIBUTE1_INDEX, pPojo.getAttribute1());
    }
    if (FlexCommonUtils.isNotEmpty(pPojo.getAttribute2())) {
      crit.andLikeIgnoreCase(ProjectStreamDBRow.ATTRIBUTE2_INDEX, pPojo.getAttribute2());
    }
    if (FlexCommonUtils.isNotEmpty(pPojo.getAttribute3())) {
      crit.andLikeIgnoreCase(ProjectStreamDBRow.ATTRIBUTE3_INDEX, pPojo.getAttribute3());
    }

    FlexDBOrderByCriteria ord = def.createOrderByCriteria();
    // A fixed ascending id order keeps page contents consistent from one page request to the next.
    ord.ascending(ProjectStreamDBRow.PROJECTSTREAMID_INDEX);

    PaginatedResponse<ProjectStreamDBRow> response = def.selectAll2(getTransaction(), crit, ord,
        pFlexPageInput);

    List<ProjectStreamDataObject> projectStreams = toDataObjectList(response.getItems());
    // The response is built from the row response and then given the converted items in place of
    // the rows.
    PaginatedResponse<ProjectStreamDataObject> result = new PaginatedResponse<>(response);
    result.setItems(projectStreams);

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  /**
   * 
   * @param pQueryCriteria
   * @param pPageInput
   * @return
   * @throws SQLException
   */
  public List<ProjectStreamDataObject> getProjectStreamsByQueryCriteria(
      FlexDBQueryCriteria pQueryCriteria, FlexPageInput pPageInput) throws SQLException {
    String methodName = "getProjectStreamsByQueryCriteria";
    LOG.logFinerEntering(methodName, pQueryCriteria, pPageInput);

    // The criteria and page input pass through unchanged; no readable filter is added here, unlike
    // getProjectStreamsIN and getProjectStreamsByQueryAndOrderCriteria.
    List<ProjectStreamDBRow> rows = ProjectStreamTableDef.singleton().selectAll(getTransaction(),
        pQueryCriteria, pPageInput);

    List<ProjectStreamDataObject> pojoList = toDataObjectList(rows);

    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * 
   * @param pRows
   * @return
   * @throws SQLException
   */
  private List<ProjectStreamDataObject> toDataObjectList(List<ProjectStreamDBRow> pRows)
      throws SQLException {
    List<ProjectStreamDataObject> pojos = new ArrayList<ProjectStreamDataObject>();
    // Keeps the order of pRows. Each row makes its own project lookup call inside
    // evaluateNextVersion, so converting a page of 50 streams makes 50 such calls.
    for (ProjectStreamDBRow row : pRows) {
      ProjectStreamDataObject dataObject = toDataObject(row);
      pojos.add(dataObject);
    }
    return pojos;
  }

  /**
   * 
   * @param pRow
   * @return
   * @throws SQLException
   */
  private ProjectStreamDataObject toDataObject(ProjectStreamDBRow pRow) throws SQLException {
    // Every data object this class returns is built here, so every read, create, update and patch
    // carries a next version name or null.
    ProjectStreamDataObject dataObject = pRow.toDataObject();

    String newVersionName = evaluateNextVersion(dataObject);
    dataObject.setNextVersionName(newVersionName);
    return dataObject;
  }

  /**
   * try to evaluate the next version
   * 
   * @param pProjectBranch
   * @return
   * @throws SQLException
   */
  private String evaluateNextVersion(ProjectStreamDataObject pProjectBranch) throws SQLException {
    String methodName = "evaluateNextVersion";
    LOG.logFinerEntering(methodName, pProjectBranch);

    // Null is returned both when the script gives no name and when anything below throws, such as
    // a missing project row or a script that cannot be evaluated.
    String newVersionName = null;
    try {
      String versionScript = pProjectBranch.getVersionSyntax();

      ProjectVersionScript projectVersionScript = new ProjectVersionScript(versionScript);

      // Fill out project mapped values
      ProjectDBRow project = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
          pProjectBranch.getProjectId());
      // The project is used without a null check; a missing project throws inside the try block
      // and ends in the warning and a null result.
      projectVersionScript.setProjectName(project.getProjectName());
      projectVersionScript.setStreamName(pProjectBranch.getBranchName());
      projectVersionScript
          .setMainStreamFlag(FlexDeployCommonUtils.booleanToYesNoString(pProjectBranch.getMainBranchFlag()));
      // The stream's next sequence number and the project's next build sequence are separate
      // counters, and both are handed to the script.
      projectVersionScript.setSequenceNumber(pProjectBranch.getNextSequenceNumber());
      projectVersionScript.setProjectBuildSequence(project.getNextSequenceNumber());
      // None of these three values comes from a stream or project row, so fixed marker text is
      // supplied for them.
      projectVersionScript.setSource1Revision("<REV>");
      projectVersionScript.setEnvironmentCode("<ENV>");
      projectVersionScript.setInstanceCode("<INST>");

      // Ask for the version name.
      newVersionName = projectVersionScript.getVersionName();
    } catch (Exception e) {
      // Any exception becomes a warning, so loading a stream does not fail because its version
      // script cannot be evaluated.
      LOG.logWarning(methodName, "Exeception occurred with message: " + e.getMessage());
    }

    LOG.logFinerExiting(methodName, newVersionName);
    return newVersionName;
  }

  /**
   * Unlike getProjectStreamsByQueryCriteria, this reader adds the project readable filter on the
   * project id column, accepts an order and returns a paginated response.
   */
  public PaginatedResponse<ProjectStreamDataObject> getProjectStreamsByQueryAndOrderCriteria(
      FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
      throws SQLException {
    String methodName = "getProjectStreamsByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

    // A null criteria is replaced with an empty one so the readable filter can still be added,
    // which then yields every readable stream.
    if (pQueryCriteria == null) {
      pQueryCriteria = ProjectStreamDBRow.getTableDef().createQueryCriteria();
    }

    // This adds to the caller's criteria object itself, so passing the same object to a second
    // call adds the filter again.
    pQueryCriteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT,
        ProjectStreamDBRow.PROJECTID_INDEX);

    PaginatedResponse<ProjectStreamDBRow> rows = ProjectStreamTableDef.singleton().selectAll2(getTransaction(),
        pQueryCriteria, pOrderByCriteria, pPageInput);

    List<ProjectStreamDataObject> pojoList = toDataObjectList(rows.getItems());

    PaginatedResponse<ProjectStreamDataObject> response = new PaginatedResponse<>(rows);
    response.setItems(pojoList);

    LOG.logFinerExiting(methodName, response);
    return response;
  }

  /**
   * 
   * @param pKeys
   * @return
   * @throws SQLException
   */
  public List<ProjectStreamDataObject> getProjectStreamsIN(List<Long> pKeys) throws SQLException {
    String methodName = "getProjectStreamsIN";
    LOG.logFinerEntering(methodName, pKeys);

    FlexDBQueryCriteria crit = ProjectStreamDBRow.getTableDef().createQueryCriteria();
    // Only ids in pKeys are returned, and only those that pass the project readable filter, so the
    // list can be shorter than pKeys.
    crit.andIN(ProjectStreamDBRow.PROJECTSTREAMID_INDEX, pKeys);

    crit.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, ProjectStreamDBRow.PROJECTID_INDEX);

    List<ProjectStreamDBRow> rows = ProjectStreamTableDef.singleton().selectAll(getTransaction(), crit);

    List<ProjectStreamDataObject> pojoList = toDataObjectList(rows);

    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * 
   * @param pProjectId
   * @return
   * @throws SQLException
   */
  public List<Long> getBranchIdsForProjectId(Long pProjectId) throws SQLException {
    // Runs the same query as getProjectStreamIdsByProjectId; the only difference is that this one
    // does not log the ids on exit.
    String methodName = "getBranchIdsForProjectId";
    LOG.logFinerEntering(methodName, pProjectId);

    List<Long> ids = new ArrayList<>();

    ProjectStreamTableDef def = ProjectStreamTableDef.singleton();

    // Create an execution statement that will only map the ID from the database.
    FlexSelectPartialStatement<ProjectStreamDBRow> stmt = new FlexSelectPartialStatement<ProjectStreamDBRow>(
        getTransaction(), def, -1);
    stmt.select(ProjectStreamDBRow.PROJECTSTREAMID_NAME);

    // Query update.
    FlexDBQueryCriteria query = ProjectStreamTableDef.singleton().createQueryCriteria();
    query.andEqual(ProjectStreamDBRow.PROJECTID_INDEX, pProjectId);
    stmt.setQueryCriteria(query);
    stmt.execute();

    // Iterate trough the loop and extract the only needed id.
    for (ProjectStreamDBRow row : stmt.getRows()) {
      // Only the id is read from each row, because the statement maps nothing else; a project with
      // no streams gives an empty list.
      ids.add(row.getProjectStreamId());
    }

    LOG.logFinerExiting(methodName);
    return ids;
  }

  /**
   * 
   * @param pProjectStreamId
   * @return
   * @throws SQLException
   */
  public ProjectStreamDBRow getProjectStreamDBRowById(Long pProjectStreamId) throws SQLException {
    String methodName = "getProjectStreamDBRowById";
    LOG.logFinerEntering(methodName, pProjectStreamId);

    ProjectStreamDBRow streamRow = ProjectStreamDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
        pProjectStreamId);

    LOG.logFinerExiting(methodName, streamRow);
    return streamRow;
  }

  /**
   * Executes a query to retrieve the main project stream from a given project
   * 
   * @param pProjectId
   *          -> the project to retrieve the stream
   * @return
   * @throws SQLException
   */
  public ProjectStreamDBRow getMainProjectStreamDBRow(Long pProjectId) throws SQLException {
    String methodName = "getMainProjectStreamDBRow";
    LOG.logFinerEntering(methodName, pProjectId);

    ProjectStreamTableDef def = ProjectStreamDBRow.getTableDef();
    FlexDBQueryCriteria criteria = def.createQueryCriteria();
    // The main stream is matched by the literal Y in the flag column. Like selectOne in
    // getProjectStreamByName, the result may be null when no row matches.
    criteria.andEqual(ProjectStreamDBRow.MAINSTREAMFLAG_INDEX, "Y");
    criteria.andEqual(ProjectStreamDBRow.PROJECTID_INDEX, pProjectId);

    ProjectStreamDBRow row = def.selectOne(getTransaction(), criteria);

    LOG.logFinerExiting(methodName, row);
    return row;
  }

  /**
   * 
   * @param pProjectId
   * @return
   * @throws SQLException
   */
  public List<Long> getProjectStreamIdsByProjectId(Long pProjectId) throws SQLException {
    String methodName = "getProjectStreamIdsByProjectId";
    LOG.logFinerEntering(methodName, pProjectId);

    List<Long> projectStreamIds = new ArrayList<Long>();

    ProjectStreamTableDef def = ProjectStreamTableDef.singleton();

    // Create an execution statement that will only map the ID from the
    // database.
    FlexSelectPartialStatement<ProjectStreamDBRow> stmt = new FlexSelectPartialStatement<ProjectStreamDBRow>(
        getTransaction(), def, -1);
    // Only the stream id column is selected, so getProjectStreamId is the only getter read from
    // each returned row.
    stmt.select(ProjectStreamDBRow.PROJECTSTREAMID_NAME);

    // Query update.
    FlexDBQueryCriteria query = ProjectStreamTableDef.singleton().createQueryCriteria();
    query.andEqual(ProjectStreamDBRow.PROJECTID_INDEX, pProjectId);
    stmt.setQueryCriteria(query);
    stmt.execute();

    // Iterate trough the loop and extract the only needed id.
    for (ProjectStreamDBRow row : stmt.getRows()) {
      projectStreamIds.add(row.getProjectStreamId());
    }

    LOG.logFinerExiting(methodName, projectStreamIds);
    return projectStreamIds;
  }

  /**
   * Returns the ids of all the active streams for a given project
   * 
   * @param pProjectId
   *          -> the id of the project, used to load all the streams
   * @return
   * @throws SQLException
   */
  public List<Long> getActiveProjectStreamIds(Long pProjectId) throws SQLException {
    String methodName = "getActiveProjectStreamIds";
    LOG.logFinerEntering(methodName, pProjectId);

    List<Long> ids = new ArrayList<>();

    ProjectStreamTableDef def = ProjectStreamTableDef.singleton();

    // Create an execution statement that will only map the ID from the database.
    FlexSelectPartialStatement<ProjectStreamDBRow> stmt =
        new FlexSelectPartialStatement<ProjectStreamDBRow>(getTransaction(), def, -1);
    stmt.select(ProjectStreamDBRow.PROJECTSTREAMID_NAME);

    // Query update.
    FlexDBQueryCriteria query = ProjectStreamTableDef.singleton().createQueryCriteria();
    query.andEqual(ProjectStreamDBRow.PROJECTID_INDEX, pProjectId);
    // Adds the active flag to the same project filter used by getProjectStreamIdsByProjectId, so
    // inactive streams are left out.
    query.andEqual(ProjectStreamDBRow.ISACTIVE_INDEX, "Y");
    stmt.setQueryCriteria(query);
    stmt.execute();

    // Iterate trough the loop and extract the only needed id.
    for (ProjectStreamDBRow row : stmt.getRows()) {
      ids.add(row.getProjectStreamId());
    }

    LOG.logFinerExiting(methodName, ids);
    return ids;
  }

  /**
   * Evaluates the SCM Sources for a Stream / Project / Version
   * 
   * @param pStreamId
   * @param pProjectVersion
   * @throws SQLException
   */
  public EvaluatedProjectSCMDetails evaluateProjectSCMSources(Long pStreamId, String pProjectVersion)
      throws SQLException {
    String methodName = "evaluateProjectSCMSources";
    LOG.logFinerEntering(methodName, pStreamId, pProjectVersion);

    ProjectStreamDBRow streamRow = getProjectStreamDBRowById(pStreamId);
    ProjectDBRow projectRow = null;

    EvaluatedProjectSCMDetails evaluatedProjectScmDetails = null;

    // A missing stream gives null without touching any SCM code. Otherwise the project row comes
    // from the stream row itself, so the stream id alone decides both rows.
    if (streamRow != null) {
      projectRow = streamRow.getProjectDBRow();

      evaluatedProjectScmDetails = evaluateProjectSCMSources(projectRow, streamRow, pProjectVersion);
    }

    LOG.logFinerExiting(methodName, evaluatedProjectScmDetails);
    return evaluatedProjectScmDetails;
  }

  /**
   * Evaluates the project configurations
   * 
   * @param pProjectRow
   * @param pStreamRow
   * @param pProjectVersion
   * @return
   * @throws SQLException
   */
  public EvaluatedProjectSCMDetails evaluateProjectSCMSources(ProjectDBRow pProjectRow, ProjectStreamDBRow pStreamRow,
      String pProjectVersion) throws SQLException {
    // Get the project SCM configuration
    ProjectSCMConfiguration scmConfig = pProjectRow.getProjectSCMConfiguration();

    // The configuration comes from the project row and may be null, which the private overload
    // turns into a null result.
    return evaluateProjectSCMSources(scmConfig, pProjectRow, pStreamRow, pProjectVersion);
  }

  /**
   * Call the generic SCM interface and return the evaluated details.
   * 
   * @param pProjectConfiguration
   * @param pProjectRow
   * @param pStreamRow
   * @param pProjectVersion
   * @return
   */
  private EvaluatedProjectSCMDetails evaluateProjectSCMSources(ProjectSCMConfiguration pProjectConfiguration,
      ProjectDBRow pProjectRow, ProjectStreamDBRow pStreamRow, String pProjectVersion) {
    String methodName = "evaluateProjectSCMSources";
    LOG.logFinerEntering(methodName, pProjectConfiguration, pStreamRow, pProjectRow, pProjectVersion);

    EvaluatedProjectSCMDetails evaluatedProjectSCMDetails = null;
    // Get the SCMInterface
    SCMTypeEnum scmType = SCMTypeEnum.valueOf(pProjectRow.getScmType());
    SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(scmType);

    if (pProjectConfiguration != null) {
      evaluatedProjectSCMDetails = scmIntegration.evaluateProjectSCMSources(pProjectConfiguration, pProjectRow,
          pStreamRow, pProjectVersion);

      if (evaluatedProjectSCMDetails != null) {
        // The result is stamped with the type used to pick the integration, so callers can tell
        // which SCM produced it.
        evaluatedProjectSCMDetails.setSCMType(scmType);
      }
    }

    LOG.logFinerExiting(methodName, evaluatedProjectSCMDetails);
    return evaluatedProjectSCMDetails;

  }

  /**
   * 
   * This checks if a given GIT Branch is in-use by a project
   * 
   * @param pScmInstanceId
   *          -> the SCM instance to check
   * @param pBranchName
   *          -> the git branch to check
   * @return
   * @throws SQLException
   */
  public boolean isGitBranchInUse(Long pScmInstanceId, String pBranchName) throws SQLException {
    String methodName = "isGitBranchInUse";
    LOG.logFinerEntering(methodName, pScmInstanceId, pBranchName);

    boolean branchInUse = false;

    // Check if there is a direct match for one of the project streams
    ProjectGitBranchDetailsQuery query = new ProjectGitBranchDetailsQuery();
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    criteria.andEqual(ProjectGitBranchDetailsQueryResultRow.INSTANCEID_INDEX, pScmInstanceId);
    // First pass: rows whose branch setting is the literal StreamName use the stream name itself
    // as the git branch, so a database equality match is enough. For example, a stream named
    // release-2 on instance 7 is found here when pBranchName is release-2.
    criteria.andEqual(ProjectGitBranchDetailsQueryResultRow.FIELD1_INDEX, "StreamName");
    criteria.andEqual(ProjectGitBranchDetailsQueryResultRow.STREAMNAME_INDEX, pBranchName);
    ProjectGitBranchDetailsQueryResultRow row = query.selectOne(getTransaction());

    if (row == null) {
      // Otherwise evaluate each configured branch script and compare the result
      query = new ProjectGitBranchDetailsQuery();
      criteria = query.createQueryCriteria();
      criteria.andEqual(ProjectGitBranchDetailsQueryResultRow.INSTANCEID_INDEX, pScmInstanceId);
      // Second pass: the remaining rows for the instance are loaded, and each row's branch setting
      // is evaluated in Java, because the branch it names is known only after evaluation.
      criteria.andNotEqual(ProjectGitBranchDetailsQueryResultRow.FIELD1_INDEX, "StreamName");

      List<ProjectGitBranchDetailsQueryResultRow> rows = query.selectAll(getTransaction(), -1);
      for (ProjectGitBranchDetailsQueryResultRow r : rows) {
        // The version is fixed at 1.0.0, so a script whose branch depends on the version is
        // compared only for that value. If a row's script gives develop and pBranchName is
        // develop, the loop logs that project and returns true.
        String evaluatedBranch = evaluateSCMConfigurationScript(r.getField1(), r.getProjectName(), r.getStreamName(),
            r.getMainStreamFlag(), r.getAttribute1(), r.getAttribute2(), r.getAttribute3(), "1.0.0");

        if (FlexCommonUtils.areEqual(evaluatedBranch, pBranchName)) {
          LOG.logInfo(methodName, "Branch {0} is in use for project {1}", pBranchName, r.getProjectName());
          branchInUse = true;
          // Stops at the first matching project; other projects using the same branch are not
          // logged.
          break;
        }
      }
    } else {
      LOG.logInfo(methodName, "Branch {0} is in use for project {1}", pBranchName, row.getProjectName());
      branchInUse = true;
    }

    LOG.logFinerExiting(methodName, branchInUse);
    return branchInUse;
  }

  /**
   * 
   * @param pScript
   * @param pProjectName
   * @param pBranchName
   * @param pMainStreamFlag
   * @param pStreamAttribute1
   * @param pStreamAttribute2
   * @param pStreamAttribute3
   * @param pProjectVersion
   * @return
   */
  public String evaluateSCMConfigurationScript(String pScript, String pProjectName, String pBranchName,
      String pMainStreamFlag, String pStreamAttribute1, String pStreamAttribute2, String pStreamAttribute3,
      String pProjectVersion) {
    String result = null;
    // An empty or null script gives null without creating an evaluator.
    if (FlexCommonUtils.isNotEmpty(pScript)) {
      // The script sees the project name, the version, the main flag as given text, the stream
      // name and the three stream attributes, while evaluateNextVersion converts a Boolean flag
      // itself.
      ProjectConfigurationEvalScript eval = new ProjectConfigurationEvalScript(pScript);
      eval.setProjectName(pProjectName);
      eval.setProjectVersion(pProjectVersion);
      eval.setMainStreamFlag(pMainStreamFlag);
      eval.setStreamName(pBranchName);
      eval.setStreamAttribute1(pStreamAttribute1);
      eval.setStreamAttribute2(pStreamAttribute2);
      eval.setStreamAttribute3(pStreamAttribute3);

      result = eval.getProjectConfigurationValue();
    }
    return result;
  }

}
