package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.core.partial.pojo.ProjectObject;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource;
import jaltenix.fd.model.integration.scm.revision.ProjectSCMRevisionData;
import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.project.ProjectBuildRequestInput;
import jaltenix.fd.model.pojos.scm.ProjectSCMInfo;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.IntegrationInstanceURLCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.project.PackageObjectsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.PackageObjectsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectVersionDataQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectVersionDataQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.LatestProjectVersionQueryResultRow;
import jaltenix.fd.model2.pojo.ScmChangeDataObject;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.SerializationUtils;

public class ProjectSCMDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = ProjectSCMDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Constructor
     *
     * @param pFlexDeployAPITransaction The transaction to use for all operations.
     */
    public ProjectSCMDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Reads the project SCM info and determines the changes, either from the given webhook polling result
     * on the first build or by polling the SCM.
     *
     * @param pProjectBuildRequestInput The project build request.
     * @param pPollingResult The webhook polling result, may be null.
     *
     * @return The ProjectSCMInfo.
     *
     * @throws SQLException In case of DB error.
     */
    public ProjectSCMInfo getProjectSCMChangeInfo(ProjectBuildRequestInput pProjectBuildRequestInput, PollingResult pPollingResult) throws SQLException {
        String methodName = "getProjectSCMChangeInfo";
        LOG.logFinerEntering(methodName, new Object[] { pProjectBuildRequestInput });

        ProjectSCMInfo projectSCMInfo = getProjectSCMInfo(pProjectBuildRequestInput, true, true, true);
        SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(projectSCMInfo.getSCMType());

        // A webhook result is used only for the first build. On later builds, pPollingResult is
        // ignored whenever the integration supports polling.
        if (projectSCMInfo.isFirstBuild() && pPollingResult != null) {
            // This will be the first build, but we have a webhook polling result
            processPollingResultFromWebhook0(projectSCMInfo, pPollingResult);
        } else if (scmIntegration.isPollingSupported()) {
            try {
                LOG.logInfo(methodName, "Poll for changes for {0}", new Object[] { pProjectBuildRequestInput });
                // Polling replaces the info object with the one the integration returns. The
                // boolean passed is true only for internal executions not started by the user
                // named "webhook".
                projectSCMInfo = scmIntegration.pollForChanges(projectSCMInfo,
                        FlexDeployContext.singleton().isInternalExecution()
                                && !"webhook".equals(getCurrentUserName()));
            } catch (FlexCheckedException e) {
                // Checked SCM errors are rethrown as the API exception with code FDML-00001,
                // keeping the original message.
                throw new FlexDeployAPIException(e, "FDML-00001", e.getMessage());
            }
        }

        LOG.logFinerExiting(methodName, projectSCMInfo);
        return projectSCMInfo;
    }

    /**
     * Builds the ProjectSCMInfo object for the project build request.
     *
     * @param pProjectBuildRequest The project build request.
     * @param pEvaluateSCMConfigs To find out if we should calculate the EvaluatedProjectSCMDetails.
     * @param pReadPreviousRevisionData To find out if we should read SCM revision data from previous project version.
     * @param pReadChangeLogs To find out if we should read SCM log points from previous project version.
     * @return The ProjectSCMInfo.
     * @throws SQLException If DB error.
     */
    public ProjectSCMInfo getProjectSCMInfo(ProjectBuildRequestInput pProjectBuildRequest,
            boolean pEvaluateSCMConfigs, boolean pReadPreviousRevisionData, boolean pReadChangeLogs)
            throws SQLException {
        String methodName = "getProjectSCMInfo";
        LOG.logFinerEntering(methodName, new Object[] { pProjectBuildRequest, pEvaluateSCMConfigs,
                pReadPreviousRevisionData, pReadChangeLogs });

        // Initialize the result with the values coming directly from the request.
        ProjectSCMInfo projectSCMInfo = new ProjectSCMInfo();
        projectSCMInfo.setPackageName(pProjectBuildRequest.getPackageName());
        projectSCMInfo.setAllFilesRequested(pProjectBuildRequest.isAllFilesRequested());
        projectSCMInfo.setPackageDetails(pProjectBuildRequest.getPackageDetails());

        // Get the SCM configuration details and SCM Integration. We need them in any case.
        ProjectDBAccess projectDbAccess = new ProjectDBAccess(getTransaction());
        ProjectDBRow projectRow = projectDbAccess.getProjectRowById(pProjectBuildRequest.getProjectId());

        // valueOf throws for an SCM type string that is not an enum constant, so the stored type
        // must match an enum name exactly.
        SCMTypeEnum scmType = SCMTypeEnum.valueOf(projectRow.getScmType());
        projectSCMInfo.setSCMType(scmType);
        SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(scmType);
        // Select stream and set into project SCM
        ProjectStreamDBAccess streamDbAccess = new ProjectStreamDBAccess(getTransaction());
        ProjectStreamDBRow streamRow = streamDbAccess
                .getProjectStreamDBRowById(pProjectBuildRequest.getProjectStreamId());
        projectSCMInfo.setProjectStreamId(pProjectBuildRequest.getProjectStreamId());
        projectSCMInfo.setProjectStreamName(streamRow.getStreamName());

        ProjectSCMConfiguration projectScmConfiguration = projectRow.getProjectSCMConfiguration();
        projectSCMInfo.setProjectSCMConfiguration(projectScmConfiguration);

        // The details are evaluated whenever any flag is set, because reading revision data and
        // change logs both need the evaluated sources.
        if (projectScmConfiguration != null && (pEvaluateSCMConfigs || pReadPreviousRevisionData || pReadChangeLogs)) {
            EvaluatedProjectSCMDetails evaluatedProjectSCMDetails = scmIntegration.evaluateProjectSCMSources(
                    projectScmConfiguration, projectRow, streamRow, null);
            projectSCMInfo.setEvaluatedProjectSCMDetails(evaluatedProjectSCMDetails);
        }

        // Previous revision data is only read for integrations that support polling. For the
        // others, the revision data stays unset.
        if (scmIntegration.isPollingSupported() && (pReadPreviousRevisionData || pReadChangeLogs)) {

            ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(getTransaction());
            // Find the latest project version to read the previous revision data from
            LatestProjectVersionQueryResultRow latestProjectVersionRow = dbAccess.findLatestProjectVersion(
                    pProjectBuildRequest, false);
            if (latestProjectVersionRow != null) {
                Long projVersionId = latestProjectVersionRow.getProjectVersionId();
                LOG.logFine(methodName, "Read previous revision data for version id {0}.", new Object[] {
                        projVersionId });

                ProjectSCMRevisionData projectRevisionData = readSCMRevisionDataForProjectVersion(projectSCMInfo
                        .getEvaluatedProjectSCMDetails(), projVersionId, pReadChangeLogs);
                projectSCMInfo.setProjectSCMRevisionData(projectRevisionData);

                // Package file revisions are only loaded when a package name is given and a
                // previous version exists. The LinkedHashMap keeps the order of the query rows.
                if (FlexCommonUtils.isNotEmpty(pProjectBuildRequest.getPackageName())) {
                    // Now we have to read the file revisions for the package.
                    // Read all file revisions if package is provided.
                    LinkedHashMap<ProjectObject, String> packageFileRevisions = new LinkedHashMap<>();

                    PackageObjectsQuery poQuery = new PackageObjectsQuery();
                    poQuery.setBindProjectVersionId(projVersionId);

                    // The second argument -1 is passed to selectAll, here and in the other calls
                    // that read every row.
                    List<PackageObjectsQueryResultRow> packageDetailsRows = poQuery.selectAll(getTransaction(), -1);

                    for (PackageObjectsQueryResultRow poRow : packageDetailsRows) {
                        ProjectObject po = new ProjectObject();
                        po.setProjectObjectId(poRow.getProjectObjectId());
                        po.setObjectPath(poRow.getObjectPath());
                        po.setSubcomponentType(poRow.getSubComponentType());
                        po.setSubcomponentName(poRow.getSubComponentName());

                        packageFileRevisions.put(po, poRow.getScmRevision());
                    }

                    projectSCMInfo.setPackageFileRevisions(packageFileRevisions);
                }

            } else {
                LOG.logFine(methodName, "Did not find any previous revision, initialize with empty revision data.");

                // First build, we initialize project SCM revision data
                ProjectSCMRevisionData projectRevisionData = new ProjectSCMRevisionData();
                projectRevisionData.setSCMType(scmType);

                EvaluatedProjectSCMDetails evaluatedProjectSCMDetails = projectSCMInfo
                        .getEvaluatedProjectSCMDetails();
                if (evaluatedProjectSCMDetails != null) {
                    for (EvaluatedSCMSource evaluatedSrc : evaluatedProjectSCMDetails
                            .getEvaluatedSCMSources()) {
                        SCMSourceRevisionData newSourceRevisionData = scmIntegration.buildSCMRevisionDataPOJO();
                        newSourceRevisionData.setSourceSequenceNumber(evaluatedSrc.getSourceSequenceNumber());
                        newSourceRevisionData.setChangeDetected(false);
                        newSourceRevisionData.setInstanceId(evaluatedSrc.getSCMInstanceId());
                        newSourceRevisionData.setRepositoryUrl(scmIntegration
                                .getSCMRepsitoryURL(evaluatedSrc.getSCMInstanceId()));
                        projectRevisionData.addSCMSourceRevisionData(newSourceRevisionData);
                    }
                }
                projectSCMInfo.setProjectSCMRevisionData(projectRevisionData);
            }
        }
        LOG.logFinerExiting(methodName, projectSCMInfo);
        return projectSCMInfo;
    }

    /**
     * Fills the ProjectSCMRevisionData for all configured sources for the given project version id.
     *
     * @param evaluatedProjectSCMDetails The EvaluatedProjectSCMDetails.
     * @param pProjectVersionId The project version id to read the revision data for.
     * @param pReadChangeLogs Whether to read SCM logs.
     * @return The ProjectSCMRevisionData for the given Project Version ID.
     * @throws SQLException In case of DB error.
     */
    public ProjectSCMRevisionData readSCMRevisionDataForProjectVersion(
            EvaluatedProjectSCMDetails evaluatedProjectSCMDetails, Long pProjectVersionId, boolean pReadChangeLogs)
            throws SQLException {
        String methodName = "readSCMRevisionDataForProjectVersion";
        LOG.logFinerEntering(methodName, new Object[] { evaluatedProjectSCMDetails, pProjectVersionId,
                pReadChangeLogs });
        ProjectSCMRevisionData projectSCMRevisionData = new ProjectSCMRevisionData();
        projectSCMRevisionData.setSCMType(evaluatedProjectSCMDetails.getSCMType());

        Map<Integer, List<LogPoint>> sourceLogPointsMap = new HashMap<>();
        if (pReadChangeLogs) {
            sourceLogPointsMap = readSCMLogPointsForProjectVersionInternal(pProjectVersionId);
        }
        Map<Integer, SCMSourceRevisionData> revisionDataMap = readSCMSourceRevisionDataProjectVersionInternal(
                evaluatedProjectSCMDetails.getSCMType(), pProjectVersionId);

        for (EvaluatedSCMSource src : evaluatedProjectSCMDetails.getEvaluatedSCMSources()) {
            Integer sourceSeq = src.getSourceSequenceNumber();
            SCMSourceRevisionData sourceRevisionData = revisionDataMap.get(sourceSeq);
            // Sources without stored data for their sequence are left out, so the result may hold
            // fewer entries than there are evaluated sources.
            if (sourceRevisionData != null) {
                sourceRevisionData.setSourceSequenceNumber(sourceSeq);

                // Log points are keyed by sequence 1 only, so for multi-source projects only
                // source 1 receives logs.
                if (sourceLogPointsMap.containsKey(sourceSeq)) {
                    sourceRevisionData.setLogPoints(sourceLogPointsMap.get(sourceSeq));
                }

                Long scmInstanceId = src.getSCMInstanceId();

                sourceRevisionData.setInstanceId(scmInstanceId);
                // Instance id and URL come from the current evaluated source, not from the stored
                // data, so a changed configuration wins over history.
                sourceRevisionData.setRepositoryUrl(IntegrationInstanceURLCache.singleton().getURL(scmInstanceId));

                projectSCMRevisionData.addSCMSourceRevisionData(sourceRevisionData);
            }
        }
        LOG.logFinerExiting(methodName, projectSCMRevisionData);
        return projectSCMRevisionData;
    }

    /**
     * Reads the revision data for the specified Project Version.
     *
     * @param pSCMType The SCM Type.
     * @param pProjectVersionId The project version to read revision data for.
     *
     * @return A map with key the source sequence and value the SCMSourceRevisionData.
     *
     * @throws SQLException In case of DB error.
     */
    private Map<Integer, SCMSourceRevisionData> readSCMSourceRevisionDataProjectVersionInternal(SCMTypeEnum pSCMType,
            Long pProjectVersionId) throws SQLException {
        String methodName = "readSCMSourceRevisionDataProjectVersionInternal";
        LOG.logFinerEntering(methodName, new Object[] { pSCMType, pProjectVersionId });

        SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(pSCMType);

        Map<Integer, SCMSourceRevisionData> revisionDataMap = new HashMap<>();

        ProjectVersionDataQuery projectVersionDataQuery = new ProjectVersionDataQuery();
        FlexDBQueryCriteria criteria = projectVersionDataQuery.createQueryCriteria();
        criteria.andEqual(ProjectVersionDataQueryResultRow.PROJECTVERSIONID_INDEX, pProjectVersionId);
        // Only keys with this SCM type's source prefix are read, so rows written under another SCM
        // type are ignored.
        criteria.andStartsWith(ProjectVersionDataQueryResultRow.PROJECTVERSIONDATAKEY_INDEX, "FDBLD_"
                + pSCMType.toString() + "_SOURCE");

        List<ProjectVersionDataQueryResultRow> rows = projectVersionDataQuery.selectAll(getTransaction(), -1);
        Map<String, String> versionData = readProjectVersionDataFromQueryResultRows(rows);

        // Key format: FDBLD_<SCM type>_SOURCE<sequence>_<info key>
        Iterator<String> keysIt = versionData.keySet().iterator();
        while (keysIt.hasNext()) {
            String key = keysIt.next();
            LOG.logFinest(methodName, "Reading key {0}", new Object[] { key });
            String value = versionData.get(key);
            // Empty values are skipped, so a sequence with only empty values gets no revision data
            // entry.
            if (FlexCommonUtils.isNotEmpty(value)) {
                // Strips the prefix to leave "<seq>_<info key>". For example,
                // "FDBLD_GIT_SOURCE2_BRANCH" with type GIT becomes "2_BRANCH", giving sequence 2
                // and key "BRANCH". replaceAll treats the prefix as a regex, and a key with no "_"
                // after the sequence makes substring throw.
                String keyFragment = key.replaceAll("FDBLD_" + pSCMType.toString() + "_SOURCE", "");
                Integer seq = Integer.parseInt(keyFragment.substring(0, keyFragment.indexOf("_")));

                LOG.logFinest(methodName, "Reading {1} for source sequence {0}", new Object[] { seq, keyFragment });

                SCMSourceRevisionData revisionData = revisionDataMap.get(seq);
                // Create the revision data the first time a sequence is seen.
                if (revisionData == null) {
                    revisionData = scmIntegration.buildSCMRevisionDataPOJO();
                    revisionDataMap.put(seq, revisionData);
                }

                String modifiedKey = keyFragment.substring(keyFragment.indexOf("_") + 1);

                LOG.logFinest(methodName, "Setting {0} with value {1} in SCMSourceRevisionData.", new Object[] {
                        modifiedKey, value });

                revisionData.putAdditionalInfo(modifiedKey, value);
            } else {
                LOG.logFinest(methodName, "Skipping key {0}", new Object[] { key });
            }
        }
        LOG.logFinerExiting(methodName);
        return revisionDataMap;
    }

    private Map<String, String> readProjectVersionDataFromQueryResultRows(List<ProjectVersionDataQueryResultRow> rows) {
        String methodName = "readProjectVersionDataFromQueryResultRows";
        LOG.logFinerEntering(methodName, new Object[] { rows });

        // Keep map with all the rows
        Map<String, Map<Integer, String>> intermediateMap = new HashMap<>();

        for (ProjectVersionDataQueryResultRow row : rows) {
            String key = row.getProjectVersionDataKey();
            Map<Integer, String> chunksForKey = intermediateMap.get(key);
            if (chunksForKey == null) {
                chunksForKey = new HashMap<>();
                intermediateMap.put(key, chunksForKey);
            }
            // Put the chunk for the specific key and sequence number in the map.
            if (row.getSequenceNumber() != null) {
                chunksForKey.put(row.getSequenceNumber(), row.getProjectVersionDataVal());
            }
        }

        // Now go through the internal map and build the String to return.
        Map<String, String> returnData = new HashMap<>();
        Iterator<String> keysIt = intermediateMap.keySet().iterator();
        while (keysIt.hasNext()) {
            String key = keysIt.next();

            Map<Integer, String> valuesMap = intermediateMap.get(key);
            String wholeValue = "";
            if (!valuesMap.isEmpty()) {
                // Long values are stored as several rows, one per sequence number, and are joined
                // here in chunk order into a single string.
                wholeValue = FlexCommonUtils.buildStringFromChunks(valuesMap);
            }
            returnData.put(key, wholeValue);
        }
        LOG.logFinerExiting(methodName, returnData);
        return returnData;
    }

    /**
     * Reads the SCM log points for the specified Project Version.
     *
     * @param pProjectVersionId
     *            The project version id to read the version data for.
     *
     * @return A map with key the source sequence number and value the list of SCM log points.
     *
     * @throws SQLException
     *             In case of DB error.
     */
    private Map<Integer, List<LogPoint>> readSCMLogPointsForProjectVersionInternal(Long pProjectVersionId)
            throws SQLException {
        String methodName = "readSCMLogPointsForProjectVersionInternal";
        LOG.logFinerEntering(methodName, new Object[] { pProjectVersionId });
        Map<Integer, List<LogPoint>> sourceLogPointsMap = new HashMap<>();

        // First find all the logs added into this project version.
        ScmCommitDBAccess dbAccess = new ScmCommitDBAccess(getTransaction());
        List<ScmCommitDataObject> commits = dbAccess.getSCMCommitsByProjectVersionId(pProjectVersionId);

        // Transform to list of LogPoint.
        List<LogPoint> logPoints = toLogPointList(commits);

        // All log points are stored under source sequence 1.
        sourceLogPointsMap.put(1, logPoints);
        LOG.logFinerExiting(methodName, sourceLogPointsMap);
        return sourceLogPointsMap;
    }

    /**
     * Retrieves the log points for all logs from the workflow execution.
     *
     * @param pWorkflowExecutionId The workflow execution id to find data for.
     * @return The list of SCMLogPoints for a worfklow execution.
     * @throws SQLException In case of DB errors.
     */
    public List<LogPoint> readSCMLogPointsByExecutionId(Long pWorkflowExecutionId) throws SQLException {
        String methodName = "readSCMLogPointsByExecutionId";

        LOG.logFinerEntering(methodName, new Object[] { pWorkflowExecutionId });

        // First find all the commits of this workflow execution.
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(getTransaction());
        List<ScmCommitDataObject> commits = dbAccess.getWorkflowExecutionScmCommits(pWorkflowExecutionId);

        // Transform to list of LogPoint.
        List<LogPoint> logPoints = toLogPointList(commits);

        LOG.logFinerExiting(methodName, logPoints);
        return logPoints;
    }

    /**
     * Transforms a list of ScmCommitDataObjects to a list of LogPoints.
     *
     * @param pCommits The list of ScmCommitDataObjects.
     * @return The list of LogPoints.
     */
    protected List<LogPoint> toLogPointList(List<ScmCommitDataObject> pCommits) {

        String methodName = "toLogPointList";
        LOG.logFinerEntering(methodName, new Object[] { pCommits });

        // Now go through the commits and build a list of LogPoints.
        List<LogPoint> logPoints = new ArrayList<>();

        for (ScmCommitDataObject commit : pCommits) {

            LogPoint logPoint = new LogPoint();
            logPoint.setInternalId(commit.getScmCommitId());
            logPoint.setRevision(commit.getScmRevision());

            logPoint.setCommitDate(commit.getCommitDate());
            logPoint.setCommitter(commit.getCommitUser());
            logPoint.setCommitterEmail(commit.getCommitterEmail());
            logPoint.setMessage(commit.getCommitMessage());

            List<ScmChangeDataObject> changes = commit.getScmChangeDataObjects();

            if (changes != null) {
                for (ScmChangeDataObject change : changes) {
                    LogChange logChange = new LogChange(change.getChangeFile(), change.getChangeType());
                    logPoint.addLogChange(logChange);
                }
            }
            logPoints.add(logPoint);
        }
        LOG.logFinerExiting(methodName, logPoints);
        return logPoints;
    }

    /**
     * Builds the ProjectSCMInfo based on the webhook polling result.
     *
     * @param pProjectBuildRequestInput The project build request.
     * @param pResult The webhook polling result.
     *
     * @return The ProjectSCMInfo.
     *
     * @throws SQLException In case of DB errors.
     */
    public ProjectSCMInfo processPollingResultFromWebhook(ProjectBuildRequestInput pProjectBuildRequestInput,
            PollingResult pResult) throws SQLException {
        String methodName = "processPollingResultFromWebhook";
        LOG.logFinerEntering(methodName, new Object[] { pProjectBuildRequestInput, pResult });

        ProjectSCMInfo projectSCMInfo = getProjectSCMInfo(pProjectBuildRequestInput, true, true, false);
        processPollingResultFromWebhook0(projectSCMInfo, pResult);

        LOG.logFinerExiting(methodName, projectSCMInfo);
        return projectSCMInfo;
    }

    /**
     * Updates the ProjectSCMInfo based on the polling result if the polling result is relevant.
     * Removes the irrelevant log changes from the polling result.
     *
     * @param projectSCMInfo The ProjectSCMInfo
     * @param pResult The webhook polling result to update.
     */
    private void processPollingResultFromWebhook0(ProjectSCMInfo projectSCMInfo, PollingResult pResult) {
        // We depend on webhook to track the changes, step by step we will evaluate the changes for
        // each source
        SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(projectSCMInfo.getSCMType());

        ProjectSCMRevisionData revData = projectSCMInfo.getProjectSCMRevisionData();

        // Assumes evaluated SCM details are present. getProjectSCMInfo only sets them when a
        // project SCM configuration exists and at least one flag is true. A null revision data is
        // tolerated, but null details are not.
        for (EvaluatedSCMSource evalSource : projectSCMInfo.getEvaluatedProjectSCMDetails()
                .getEvaluatedSCMSources()) {

            // We will compare the polling result source to the source revision
            SCMSourceRevisionData previousRevisionData = null;
            if (revData != null) {
                previousRevisionData = revData.getSCMSourceRevisionData(evalSource.getSourceSequenceNumber());
            }

            PollingResult updatedResult = processPollingResultFromWebhookForSource(evalSource, pResult,
                    scmIntegration, previousRevisionData);
            // Sources for which nothing relevant changed return null and are left as they are in
            // projectSCMInfo.
            if (updatedResult != null) {
                projectSCMInfo.updateSource(evalSource.getSourceSequenceNumber(), updatedResult);
            }
        }
    }

    /**
     * Builds the polling result for a source from the polling result from the webhook.
     *
     * @param source The evaluated source.
     * @param webhookResult The polling result from the webhook.
     * @param integration The SCM integration used.
     * @param previousRevision The previous revision for the source.
     *
     * @return The updated polling result for the source.
     */
    private PollingResult processPollingResultFromWebhookForSource(EvaluatedSCMSource source,
            PollingResult webhookResult, SCM2Integration integration, SCMSourceRevisionData previousRevision) {
        String methodName = "processPollingResultFromWebhookForSource";
        LOG.logFinerEntering(methodName, new Object[] { source, webhookResult, integration, previousRevision });

        // First check if the instance id from the source is in the webhook polling result, if not
        // skip this source
        if (!webhookResult.getScmInstanceIds().contains(source.getSCMInstanceId())) {
            LOG.logInfo(methodName, "Source instance id not in webhook polling result, no changes for source {0}",
                    new Object[] { source.getSourceSequenceNumber() });
            LOG.logFinerExiting(methodName);
            return null;
        }

        // If we get here, lets find out the sub folders
        List<String> subFolders = integration.getSubFoldersFromEvaluatedSource(source);
        // With no sub folders the whole repository counts, so the webhook result is returned as
        // is. It is the same shared object, not a copy, and its secondary revision is cleared.
        if (subFolders.size() == 0) {
            LOG.logInfo(methodName,
                    "Change found in source {0}. Matched instance id and no sub folders found.",
                    new Object[] { source.getSourceSequenceNumber() });
            // This mutates the shared webhookResult that later sources also receive, so every
            // source processed after this one sees a null secondary revision.
            webhookResult.setSecondaryRevision(null);
            LOG.logFinerExiting(methodName, webhookResult);
            return webhookResult;
        }

        List<String> previousSecondaryRevisions = initPreviousSecondaryRevisions(previousRevision, subFolders,
                webhookResult.getSecondaryRevision());

        // If we get here, we have to do some more work in order to evaluate the result
        PollingResult sourceResult = (PollingResult) SerializationUtils.clone(webhookResult);
        // So now will go in reverse order to retain only the relevant changes.
        boolean atLeastOneFolderMatch = false;
        // Walks logs and their changes from last to first so that removing an entry from the clone
        // by the same index never shifts the indexes still to be visited. This only holds because
        // the clone starts with exactly the same list shape as webhookResult, which is read but
        // never modified here.
        for (int lIndex = webhookResult.getLogs().size() - 1; lIndex >= 0; lIndex--) {
            boolean logRelevant = false;
            LogPoint log = webhookResult.getLogs().get(lIndex);
            for (int cIndex = log.getLogChanges().size() - 1; cIndex >= 0; cIndex--) {
                boolean changeRelevant = false;
                LogChange change = log.getLogChanges().get(cIndex);
                for (int fIndex = 0; fIndex < subFolders.size(); fIndex++) {
                    String subFolder = subFolders.get(fIndex);
                    // Append / in case it does not exist, so only whole folder names match.
                    if (change.getChangeFile().startsWith(subFolder.endsWith("/") ? subFolder : subFolder
                            .concat("/"))) {
                        // Only the first matching folder for a change moves its secondary
                        // revision, because the break below stops at the first match. If folders
                        // overlap, a change counts for the earliest listed one only.
                        if (!changeRelevant) {
                            LOG.logInfo(methodName, "Updating previous secondary revision {0} to webhook revision",
                                    new Object[] { fIndex });
                            // Here we have to update the secondary revision index in the previous revisions
                            // Only update the previous secondary if change is first relevant
                            previousSecondaryRevisions.set(fIndex, webhookResult.getSecondaryRevision());
                        }
                        atLeastOneFolderMatch = true;
                        logRelevant = true;
                        changeRelevant = true;
                        break;
                    }
                }
                if (!changeRelevant) {
                    LOG.logInfo(methodName, "Removing log change from polling result {0}", new Object[] { change
                            .getChangeFile() });
                    // cIndex is counted on the original log, and the clone's change list still has
                    // the same length and order at that point, because removals run from the
                    // highest index down.
                    sourceResult.getLogs().get(lIndex).getLogChanges().remove(cIndex);
                }
            }
            if (!logRelevant) {
                LOG.logInfo(methodName, "Removing log point from polling result {0}", new Object[] { log
                        .getRevision() });
                // A log point with no change under any sub folder is dropped as a whole. Its
                // changes were already removed one by one above, so only the empty shell goes.
                sourceResult.getLogs().remove(lIndex);
            }
        }
        // The secondary revision becomes a list of per-folder revisions. Folders touched by this
        // webhook carry the webhook's secondary revision, and the others keep their previous value
        // or the default. For example, with previous "r1,r2", folders [a,b] and a change only
        // under b, the webhook revision "r9" yields the list [r1, r9].
        sourceResult.setSecondaryRevision(FlexCommonUtils.toString(previousSecondaryRevisions));
        LOG.logInfoExiting(methodName, sourceResult);
        // Null means no change fell under any sub folder, and the caller then leaves the source
        // untouched. The secondary revision is still computed above, but it is discarded in that
        // case.
        return atLeastOneFolderMatch ? sourceResult : null;
    }

    private List<String> initPreviousSecondaryRevisions(SCMSourceRevisionData previousRevision,
            List<String> subFolders, String defaultSecondary) {
        String methodName = "initPreviousSecondaryRevisions";
        LOG.logInfoEntering(methodName, new Object[] { previousRevision, subFolders, defaultSecondary });
        // Splits the stored comma-separated secondary revisions, or starts from null when there is
        // no previous revision, and pads the list to one entry per sub folder using
        // defaultSecondary. For example, a stored value "r1" with three folders and default "r9"
        // becomes [r1, r9, r9]. A longer stored list is kept unchanged.
        List<String> previousSecondaryRevisions = FlexCommonUtils.toList(previousRevision != null ? previousRevision
                .getSecondaryRevision() : null, ",");
        for (int i = 0; i < subFolders.size(); i++) {
            if (previousSecondaryRevisions.size() <= i) {
                previousSecondaryRevisions.add(defaultSecondary);
            }
        }
        LOG.logInfoExiting(methodName, previousSecondaryRevisions);
        return previousSecondaryRevisions;
    }
}
