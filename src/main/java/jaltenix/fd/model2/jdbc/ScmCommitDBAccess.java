/*
 * Reads and writes SCM commit rows and their child change rows, turning them into commit data
 * objects and running the commit-count and project-commit dashboard queries. Every query runs on
 * the transaction passed to the constructor and read back through getTransaction. Writes validate
 * the input first, store the parent commit row, then reconcile child changes through
 * manageScmChanges. Batch reads load the parent rows by an IN list, read every row's children in
 * one joined pass, convert each row with toScmCommitDataObject, and then put the results back into
 * the caller's id order. The cached variant also checks ScmCommitCache first and stores freshly
 * read objects in it.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ScmCommitCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionCommitDBRow;
import jaltenix.fd.model2.jdbc.entities.ScmChangeDBRow;
import jaltenix.fd.model2.jdbc.entities.ScmCommitDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ScmCommitTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.dashboard.CommitCountsByUserQuery;
import jaltenix.fd.model2.jdbc.generated.queries.dashboard.CommitCountsByUserQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.insights.ProjectCommitsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.insights.ProjectCommitsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.insights.UserCommitCountsByProjectQuery;
import jaltenix.fd.model2.jdbc.generated.queries.insights.UserCommitCountsByProjectQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectVersionDataQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectVersionDataQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ScmChangeDataObject;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScmCommitDBAccess extends AbstractDBAccess {

    /**
     * The class name also serves as the logger name, so log output from this class is grouped
     * under it.
     */
    private static final String CLZ_NAM = ScmCommitDBAccess.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * The transaction given here is the one every method uses through getTransaction, so all reads
     * and writes made through one instance share that transaction.
     */
    public ScmCommitDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Inserts the commit row, then its child changes, and returns a data object rebuilt from the
     * stored row rather than the input, so generated values such as the id come back to the
     * caller.
     */
    public ScmCommitDataObject createScmCommit(ScmCommitDataObject pPojo) throws SQLException {
        final String methodName = "createScmCommit";
        LOG.logFinerEntering(methodName, pPojo);

        validate(pPojo);

        // The parent row is inserted first because manageScmChanges attaches each change to this
        // row through its join definition.
        ScmCommitDBRow row = createAndInsert(ScmCommitDBRow.getTableDef(), pPojo);

        // Child management is skipped when the input has no changes, so a commit with a null or
        // empty change list inserts just the parent row.
        if (isNotEmpty(pPojo.getScmChangeDataObjects())) {
            manageScmChanges(row, pPojo.getScmChangeDataObjects(), false);
        }

        ScmCommitDataObject pojo = toScmCommitDataObject(row);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Runs the per-user commit-count query, paged; pWithinNDays is bound as the query's
     * created-after value, and null criteria, ordering or page input fall back to the query's own
     * defaults.
     */
    public PaginatedResponse<CommitCountsByUserQueryResultRow> getScmCommitCountsByUser(FlexDBQueryCriteria pQueryCriteria,
                                                                                        FlexDBOrderByCriteria pOrderByCriteria,
                                                                                        FlexPageInput pPageInput,
                                                                                        Integer pWithinNDays) throws SQLException {
        final String methodName = "getScmCommitCountsByUser";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        CommitCountsByUserQuery query = new CommitCountsByUserQuery();
        query.setBindCreatedAfter(pWithinNDays);

        if (pPageInput == null) pPageInput = new FlexPageInput();
        // The default criteria and ordering come from this same query object, so they refer to its
        // result columns; they must be set before selectAll2 runs.
        if (pQueryCriteria == null) pQueryCriteria = query.createQueryCriteria();
        query.setQueryCriteria(pQueryCriteria);
        if (pOrderByCriteria == null) pOrderByCriteria = query.createOrderByCriteria();
        query.setOrderByCriteria(pOrderByCriteria);

        PaginatedResponse<CommitCountsByUserQueryResultRow> rows = query.selectAll2(getTransaction(), pPageInput);

        LOG.logFinerExiting(methodName, rows);
        return rows;
    }

    /**
     * Same shape as getScmCommitCountsByUser, but restricted to one project, with pWithinNDays
     * bound as the commit-after value instead of the created-after value.
     */
    public PaginatedResponse<UserCommitCountsByProjectQueryResultRow> getScmCommitCountsForProject(Long pProjectId,
                                                                                                   Integer pWithinNDays,
                                                                                                   FlexDBQueryCriteria pQueryCriteria,
                                                                                                   FlexDBOrderByCriteria pOrderByCriteria,
                                                                                                   FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getScmCommitCountsForProject";
        LOG.logFinerEntering(methodName, pProjectId, pWithinNDays, pQueryCriteria, pOrderByCriteria, pPageInput);
        UserCommitCountsByProjectQuery query = new UserCommitCountsByProjectQuery();
        query.setBindCommitAfter(pWithinNDays);
        query.setBindProjectId(pProjectId);

        if (pPageInput == null) pPageInput = new FlexPageInput();
        if (pQueryCriteria == null) pQueryCriteria = query.createQueryCriteria();
        query.setQueryCriteria(pQueryCriteria);
        if (pOrderByCriteria == null) pOrderByCriteria = query.createOrderByCriteria();
        query.setOrderByCriteria(pOrderByCriteria);

        PaginatedResponse<UserCommitCountsByProjectQueryResultRow> rows = query.selectAll2(getTransaction(), pPageInput);

        LOG.logFinerExiting(methodName, rows);
        return rows;
    }

    /**
     * Lists a project's commits from the project-commits query; unlike the count queries, it takes
     * no day window, only the project id.
     */
    public PaginatedResponse<ProjectCommitsQueryResultRow> getScmCommitsForProject(Long pProjectId,
                                                                                    FlexDBQueryCriteria pQueryCriteria,
                                                                                    FlexDBOrderByCriteria pOrderByCriteria,
                                                                                    FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getScmCommitsForProject";
        LOG.logFinerEntering(methodName, pProjectId, pQueryCriteria, pOrderByCriteria, pPageInput);
        ProjectCommitsQuery query = new ProjectCommitsQuery();
        query.setBindProjectId(pProjectId);

        if (pPageInput == null) pPageInput = new FlexPageInput();
        if (pQueryCriteria == null) pQueryCriteria = query.createQueryCriteria();
        query.setQueryCriteria(pQueryCriteria);
        if (pOrderByCriteria == null) pOrderByCriteria = query.createOrderByCriteria();
        query.setOrderByCriteria(pOrderByCriteria);

        PaginatedResponse<ProjectCommitsQueryResultRow> rows = query.selectAll2(getTransaction(), pPageInput);

        LOG.logFinerExiting(methodName, rows);
        return rows;
    }

    /**
     * Returns null when no row has this primary key; otherwise the result carries the row's change
     * list as converted by toScmCommitDataObject.
     */
    public ScmCommitDataObject getScmCommitById(Long pCommitId) throws SQLException {
        final String methodName = "getScmCommitById";
        LOG.logFinerEntering(methodName, pCommitId);
        ScmCommitDataObject pojo = null;

        ScmCommitDBRow row = ScmCommitDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCommitId);

        if (row != null) {
            pojo = toScmCommitDataObject(row);
        }

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Criteria, ordering and page input are passed to the table select unchanged, with no defaults
     * filled in here.
     */
    public PaginatedResponse<ScmCommitDataObject> getScmCommitsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                        FlexDBOrderByCriteria pOrderByCriteria,
                                                                                        FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getScmCommitsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        PaginatedResponse<ScmCommitDBRow> rowsResponse = ScmCommitTableDef.singleton()
                                                                          .selectAll2(getTransaction(), pQueryCriteria,
                                                                                      pOrderByCriteria, pPageInput);

        List<ScmCommitDataObject> pojoList = retrieveChildRowsDataForScmCommitObjects(rowsResponse.getItems());

        // The response is built from the row response so its paging details carry over; only the
        // items are swapped for the converted data objects.
        PaginatedResponse<ScmCommitDataObject> objectResponse = new PaginatedResponse<>(rowsResponse);
        objectResponse.setItems(pojoList);

        LOG.logFinerExiting(methodName, objectResponse);
        return objectResponse;
    }

    /**
     * Cache hits are used as they are, and only the misses are read from the database in one IN
     * query. The result follows the input order. For example, for ids [7, 3, 9] with 3 cached, 7
     * and 9 are queried; if 9 has no row the result is [7, 3]. A null list fails in the loop.
     */
    public List<ScmCommitDataObject> getCachedScmCommitObjectsIN(List<Long> pCommitIds) throws SQLException {
        final String methodName = "getCachedScmCommitObjectsIN";
        LOG.logFinerEntering(methodName, pCommitIds);

        List<ScmCommitDataObject> pojoList = new ArrayList<>();

        List<Long> queryFor = new ArrayList<>();
        for (Long key : pCommitIds) {
            ScmCommitDataObject data = ScmCommitCache.singleton().get(key);
            if (data == null) {
                queryFor.add(key);
            } else {
                pojoList.add(data);
            }
        }

        if (FlexCommonUtils.isNotEmpty(queryFor)) {
            List<ScmCommitDBRow> rows = getINRows(ScmCommitDBRow.getTableDef(), ScmCommitDBRow.SCMCOMMITID_INDEX,
                                                  queryFor);
            if (rows.size() > 0) {
                List<ScmCommitDataObject> readList = retrieveChildRowsDataForScmCommitObjects(rows);

                /*
                 * Add it to the cache
                 */
                pojoList.addAll(readList);
                // Only objects read in this call are cached; ids that were not found leave no
                // cache entry, so they are queried again on the next call.
                ScmCommitCache.singleton().putAll(readList);
            }
        }

        // Cache hits come first and database reads follow, so this step is what restores the
        // caller's order.
        pojoList = orderResultsAsPerInputList(pCommitIds, pojoList);
        LOG.logFinerExiting(methodName, pojoList);

        return pojoList;
    }

    /**
     * Uncached counterpart of getCachedScmCommitObjectsIN: every id is read from the database,
     * children included, and the result follows the input order, with missing ids dropped.
     */
    public List<ScmCommitDataObject> getScmCommitsIN(List<Long> pCommitIds) throws SQLException {
        final String methodName = "getScmCommitsIN";
        LOG.logFinerEntering(methodName, pCommitIds);

        List<ScmCommitDataObject> pojoList = new ArrayList<>();
        List<ScmCommitDBRow> rows = getINRows(ScmCommitDBRow.getTableDef(), ScmCommitDBRow.SCMCOMMITID_INDEX,
                                              pCommitIds);

        if (rows.size() > 0) pojoList = retrieveChildRowsDataForScmCommitObjects(rows);

        pojoList = orderResultsAsPerInputList(pCommitIds, pojoList);
        LOG.logFinerExiting(methodName, pojoList);

        return pojoList;
    }

    /**
     * Indexes the found objects by commit id, then walks the requested ids, so ids without an
     * object are left out and a repeated id yields the same object once per repeat. For example,
     * ids [4, 4, 2] with objects for 2 and 4 give [obj4, obj4, obj2].
     */
    private List<ScmCommitDataObject> orderResultsAsPerInputList(List<Long> pCommitIds,
                                                                 List<ScmCommitDataObject> pojoList) {
        Map<Long, ScmCommitDataObject> pojoMap = new HashMap<>();
        for (ScmCommitDataObject dobj : pojoList) {
            pojoMap.put(dobj.getScmCommitId(), dobj);
        }

        pojoList = new ArrayList<>();
        for (Long commitId : pCommitIds) {
            ScmCommitDataObject dobj = pojoMap.get(commitId);
            if (dobj != null) pojoList.add(dobj);
        }
        return pojoList;
    }

    /**
     * Reads the existing row, copies the data object's values onto it, reconciles the child
     * changes, then writes the row and returns a data object rebuilt from it.
     */
    public ScmCommitDataObject updateScmCommit(ScmCommitDataObject pPojo) throws SQLException {
        final String methodName = "updateScmCommit";
        LOG.logFinerEntering(methodName, pPojo);

        validate(pPojo);

        boolean forceUpdate = false;

        ScmCommitDBRow row = ScmCommitDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getScmCommitId());

        row.fromDataObject(pPojo);

        // Unlike createScmCommit, the change list is passed on even when it is null or empty, with
        // pPatch false.
        forceUpdate = manageScmChanges(row, pPojo.getScmChangeDataObjects(), false);

        // The result of the child reconciliation is the update flag, so a change that touches only
        // child rows still reaches row.update with forceUpdate true.
        row.update(getTransaction(), forceUpdate);

        ScmCommitDataObject pojo = toScmCommitDataObject(row);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Converts the parent row with its own toDataObject, then adds one change data object for each
     * child row the parent row holds, in the row's order.
     */
    private ScmCommitDataObject toScmCommitDataObject(ScmCommitDBRow pScmCommitRow) throws SQLException {
        final String methodName = "toScmCommitDataObject";
        LOG.logFinerEntering(methodName, pScmCommitRow);

        ScmCommitDataObject pojo = pScmCommitRow.toDataObject();
        List<ScmChangeDBRow> scmChangeDBRows = pScmCommitRow.getScmChangeDBRows();
        List<ScmChangeDataObject> dobjs = new ArrayList<>();
        scmChangeDBRows.stream().forEach(row -> dobjs.add(row.toDataObject()));
        pojo.setScmChangeDataObjects(dobjs);

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Reads the children of all the given rows in one joined pass before converting them, so
     * toScmCommitDataObject finds each row's changes already attached instead of reading them one
     * parent at a time.
     */
    private List<ScmCommitDataObject> retrieveChildRowsDataForScmCommitObjects(List<ScmCommitDBRow> pRows)
        throws SQLException {
        final String methodName = "retrieveChildRowsDataForScmCommitObjects";
        LOG.logFinerEntering(methodName, pRows);

        List<ScmCommitDataObject> pojoList = new ArrayList<>();

        if (pRows != null && FlexCommonUtils.isNotEmpty(pRows)) {

            ReadJoinedDBRows<ScmCommitDBRow, ScmChangeDBRow> readChildrenRows =
                new ReadJoinedDBRows<>(getTransaction(), pRows, pRows.get(0).getScmChangeJoinDef());
            readChildrenRows.readChildRows();
        }

        // An empty list skips the joined read and this loop, so it yields an empty result.
        for (ScmCommitDBRow row : pRows) {
            ScmCommitDataObject dataObject = toScmCommitDataObject(row);
            pojoList.add(dataObject);
        }

        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Looks up the commit ids linked to one project version, then loads them with getScmCommitsIN;
     * a version with no links returns an empty list without a commit query.
     */
    public List<ScmCommitDataObject> getSCMCommitsByProjectVersionId(Long pProjectVersionId) throws SQLException {
        final String methodName = "getSCMCommitsByProjectVersionId";
        LOG.logFinerEntering(methodName, pProjectVersionId);

        List<Long> commitIds = getSCMCommitIdsByProjectVersionId(pProjectVersionId);
        List<ScmCommitDataObject> pojoList = new ArrayList<>();

        if (FlexCommonUtils.isNotEmpty(commitIds)) {
            pojoList = getScmCommitsIN(commitIds);
        }

        LOG.logFinerExiting(methodName, pojoList);

        return pojoList;
    }

    /**
     * The linked ids are collected in a HashSet, so a commit linked to several of the given
     * versions is loaded once, and the order of the result follows the set's iteration order
     * rather than the order of the version ids.
     */
    public List<ScmCommitDataObject> getSCMCommitsByProjectVersionIds(List<Long> pProjectVersionIds) throws SQLException {
        final String methodName = "getSCMCommitsByProjectVersionIds";
        LOG.logFinerEntering(methodName, pProjectVersionIds);

        List<Long> commitIds = new ArrayList<>(getSCMCommitIdsByProjectVersionIds(pProjectVersionIds));
        List<ScmCommitDataObject> pojoList = new ArrayList<>();

        if (FlexCommonUtils.isNotEmpty(commitIds)) {
            pojoList = getScmCommitsIN(commitIds);
        }

        LOG.logFinerExiting(methodName, pojoList);

        return pojoList;
    }

    /**
     * Returns the commit ids of every link row for the version in the order the rows are read; if
     * two link rows name the same commit, the id appears twice, and getScmCommitsIN then returns
     * that commit twice.
     */
    private List<Long> getSCMCommitIdsByProjectVersionId(Long pProjectVersionId) throws SQLException {
        final String methodName = "getSCMCommitIdsByProjectVersionId";
        LOG.logFinerEntering(methodName, pProjectVersionId);

        FlexDBQueryCriteria criteria = ProjectVersionCommitDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(ProjectVersionCommitDBRow.PROJECTVERSIONID_INDEX, pProjectVersionId);

        List<ProjectVersionCommitDBRow> rows = ProjectVersionCommitDBRow.getTableDef().selectAll(getTransaction(), criteria);

        List<Long> scmCommitIds = new ArrayList<>();
        rows.stream().forEach(row -> scmCommitIds.add(row.getScmCommitId()));

        LOG.logFinerExiting(methodName, scmCommitIds);
        return scmCommitIds;
    }

    /**
     * Reads the link rows for all the versions in one IN query and keeps each commit id once.
     */
    private Set<Long> getSCMCommitIdsByProjectVersionIds(List<Long> pProjectVersionIds) throws SQLException {
        final String methodName = "getSCMCommitIdsByProjectVersionIds";
        LOG.logFinerEntering(methodName, pProjectVersionIds);
        List<ProjectVersionCommitDBRow> rows =
            getINRows(ProjectVersionCommitDBRow.getTableDef(), ProjectVersionCommitDBRow.PROJECTVERSIONID_INDEX,
                      pProjectVersionIds);
        Set<Long> scmCommitIds = new HashSet<>();
        rows.stream().forEach(row -> scmCommitIds.add(row.getScmCommitId()));
        LOG.logFinerExiting(methodName, scmCommitIds);
        return scmCommitIds;
    }

    /**
     * Uses the change id as the key for deciding whether an incoming change matches an existing
     * child row, and returns whether any child row was changed; pPatch is passed through
     * unchanged.
     */
    private boolean manageScmChanges(ScmCommitDBRow pScmCommitRow, List<ScmChangeDataObject> pScmChanges, boolean pPatch)
        throws SQLException {
        final String methodName = "manageScmChanges";
        LOG.logFinerEntering(methodName, pScmCommitRow, pScmChanges, pPatch);

        ManageChildRows util = new ManageChildRows<>(pScmCommitRow.getScmChangeJoinDef());
        util.setParentRow(pScmCommitRow);

        util.setChildExistCheckAttributeIndex(ScmChangeDBRow.SCMCHANGEID_INDEX);
        util.setChildExistCheckAttributeName(ScmChangeDBRow.SCMCHANGEID_NAME);

        util.manageChildRows(getTransaction(), pScmChanges, pPatch);

        boolean isUpdated = util.isUpdated();

        LOG.logFinerExiting(methodName, isUpdated);
        return isUpdated;
    }

    /**
     * Throws the missing-input exception with the name ScmCommit when there is no data object;
     * nothing else is checked here.
     */
    private void validate(ScmCommitDataObject pPojo) throws SQLException {
        if (pPojo == null) {
            throw new FlexDeployMissingRequiredInputException("ScmCommit");
        }
    }

    /*
     * Returns the SCM instance code stored in the version data key matching the given source sequence.
     */
    protected String getSCMInstanceCodeFromVersionData(Long pVersionId, int pSourceSeq)
        throws SQLException {

        final String methodName = "getSCMInstanceCodeFromVersionData";
        LOG.logFinerEntering(methodName, pVersionId, pSourceSeq);

        ProjectVersionDataQuery projectVersionDataQuery = new ProjectVersionDataQuery();
        FlexDBQueryCriteria criteria = projectVersionDataQuery.createQueryCriteria();
        criteria.andEqual(ProjectVersionDataQueryResultRow.PROJECTVERSIONID_INDEX, pVersionId);
        // The key pattern ends with SOURCE, the sequence and _INSTANCE, with any prefix allowed;
        // for source sequence 2 it is %SOURCE2_INSTANCE. In a SQL LIKE pattern the underscore
        // matches any one character.
        criteria.andLike(ProjectVersionDataQueryResultRow.PROJECTVERSIONDATAKEY_INDEX, "%SOURCE"+pSourceSeq+"_INSTANCE");

        // selectOne is expected to find one matching version data row, and that row's value is
        // returned as the instance code.
        ProjectVersionDataQueryResultRow row = projectVersionDataQuery.selectOne(getTransaction());
        String instanceCode = row.getProjectVersionDataVal();

        LOG.logFinerExiting(methodName, instanceCode);

        return instanceCode;
    }

    /**
     * Finds a commit by revision and commit date within one repository; a null repository URL
     * matches rows whose URL is blank instead of comparing with equals.
     */
    public ScmCommitDataObject getSCMCommitUsingAlternateKey(String pRevision, Date pCommitDate,
        String pRepoURL) throws SQLException {
        final String methodName = "getSCMCommitUsingAlternateKey";
        LOG.logFinerEntering(methodName, pRevision, pCommitDate, pRepoURL);

        ScmCommitDataObject result = null;
        FlexDBQueryCriteria criteria = ScmCommitDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(ScmCommitDBRow.SCMREVISION_INDEX, pRevision);
        criteria.andEqual(ScmCommitDBRow.COMMITDATE_INDEX, pCommitDate);

        if(pRepoURL == null)
            criteria.andIsBlank(ScmCommitDBRow.REPOURL_INDEX);
        else
            criteria.andEqual(ScmCommitDBRow.REPOURL_INDEX, pRepoURL);

        // The row is converted with its own toDataObject rather than toScmCommitDataObject, so
        // this method does not set the change list on the returned object; it returns null when no
        // row matches.
        ScmCommitDBRow row = ScmCommitDBRow.getTableDef().selectOne(getTransaction(), criteria);
        if(row != null)
            result = row.toDataObject();
        LOG.logFinerExiting(methodName, result);
        return result;
    }
}
