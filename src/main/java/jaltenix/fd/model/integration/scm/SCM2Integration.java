package jaltenix.fd.model.integration.scm;

import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.PartialDeployIntegrationFactory;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.integration.scm.config.SCMSourceAttributeConfiguration;
import jaltenix.fd.model.integration.scm.config.SCMSourceConfiguration;
import jaltenix.fd.model.integration.scm.def.SCMSourceAttributeDefinition;
import jaltenix.fd.model.integration.scm.def.SCMSourceDefinition;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource;
import jaltenix.fd.model.integration.scm.file.FILESCM2Integration;
import jaltenix.fd.model.integration.scm.revision.ProjectSCMRevisionData;
import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.fd.model.integration.util.IntegrationIncludeExclude;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectAttributeDefinition;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectMetadata;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectTypeMetadata;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsByType;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model.pojos.properties.InstancePropertiesPOJO;
import jaltenix.fd.model.pojos.properties.PropertyDataPOJO;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.pojos.scm.ProjectSCMInfo;
import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.script.ProjectConfigurationEvalScript;
import jaltenix.fd.model.script.ProjectObjectAttributeDefaultScript;
import jaltenix.fd.model.script.ProjectObjectMatchScript;
import jaltenix.fd.model.script.ProjectObjectMatchScriptFactory;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model.utils.TimedCache;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.IntegrationInstanceURLCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectSourceConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.fd.model2.pojo.ProjectSourceConfigDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.context.NamedContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import groovy.lang.Script;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SCM2Integration {

    private static final String CLZ_NAM = SCM2Integration.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static final String SCM = "SCM";
    private static final long FIFTEEN_MINUTES = 1000 * 60 * 15;
    private static TimedCache<Long, String> sRepoURLCache = new TimedCache<Long, String>(FIFTEEN_MINUTES);

    /**
     * Derives the repository URL from the SCM instance properties.
     */
    public abstract String deriveRepositoryURL(Map<String, Object> pProperties);

    /**
     * The SCMTypeEnum that is associated with this SCM integration.
     */
    public abstract SCMTypeEnum getSCMType();

    public abstract String getDisplayName();

    public abstract String getDescription();

    public abstract boolean isPollingSupported();

    /**
     * @return TRUE when project level SCM configuration has additional
     *         attributes
     */
    public abstract boolean isProjectLevelConfigurationSupported();

    public abstract SCMSourceDefinition getSCMSourceDefinition();

    /**
     * Return snapshot of current settings (definition) of ProjectSCMConfiguration.
     * 
     * @param pSourceConfigDataObjects
     *            A list of the source configuration data objects
     * @return the project SCM configuration
     */
    public ProjectSCMConfiguration toProjectSCMConfiguration(List<ProjectSourceConfigDataObject> pSourceConfigDataObjects) {
        // Sources are sorted by source number first, in place, so configurations are added in
        // sequence order.
        ProjectSCMConfiguration scmConfig = new ProjectSCMConfiguration();
        scmConfig.setSCMType(this.getSCMType());
        scmConfig.setSCMInstances(InstanceCache.singleton().getActiveSCMInstances(this.getSCMType()));

        FlexCommonUtils.sort(pSourceConfigDataObjects, "getSourceNumber");

        SCMSourceDefinition srcDefinition = this.getSCMSourceDefinition();
        for (ProjectSourceConfigDataObject dto : pSourceConfigDataObjects) {
            SCMSourceConfiguration srcConfig = new SCMSourceConfiguration();
            srcConfig.setSourceSequenceAttributeConfiguration(this.toSCMSourceAttribute(dto.getSourceNumber(),
                    srcDefinition.getSourceSequenceAttributeDef()));
            srcConfig.setInstanceIdAttributeConfiguration(this.toSCMSourceAttribute(dto.getInstanceId(),
                    srcDefinition.getInstanceIdAttributeDef()));

            srcConfig.setInstanceCodeAttributeConfiguration(this.toSCMSourceAttribute(InstanceCache.singleton()
                    .getInstanceById(dto.getInstanceId()).getCode(), srcDefinition.getInstanceCodeAttributeDef()));

            // Additional attributes map to the generic fields in definition order, starting at
            // field 1.
            int fieldNumber = 1;
            for (SCMSourceAttributeDefinition attDef : srcDefinition.getAdditionalAttributeDefs()) {
                srcConfig
                        .addAdditionalAttributeConfiguration(this.toSCMSourceAttribute(dto.getField(fieldNumber),
                                attDef));
                fieldNumber++;
            }
            scmConfig.addSCMSourceConfiguration(srcConfig);
        }
        return scmConfig;
    }

    protected SCMSourceAttributeConfiguration toSCMSourceAttribute(final Serializable pValue,
            SCMSourceAttributeDefinition pDef) {
        final String methodName = "toSCMSourceAttribute";
        LOG.logFinestEntering(methodName, new Object[] {pValue, pDef});
        SCMSourceAttributeConfiguration scmSourceAttributeConfig = new SCMSourceAttributeConfiguration();
        scmSourceAttributeConfig.setDef(pDef);
        scmSourceAttributeConfig.setValue(pValue);
        LOG.logFinestExiting(methodName, scmSourceAttributeConfig);
        return scmSourceAttributeConfig;
    }

    public abstract boolean isTestConnectionSupported();

    public abstract String getMetaDataDirectoryName();

    protected List<LocalRepositoryFolder> refreshLocalRepositoryFolders(EvaluatedProjectSCMDetails pDetails)
            throws FlexCheckedException {
        return Collections.emptyList();
    }

    /**
     * @return If supported returns TRUE otherwise FALSE.
     */
    public boolean isLocalRepositorySupported() {
        return false;
    }

    /**
     * @return 
     *         If supported returns TRUE otherwise FALSE.
     */
    public abstract boolean isCheckoutSCMRepositoryFilesSupported();

    /**
     * Method to perform SCM Repository files checkout to the local repository.
     * 
     * @param pLocalRepositoryRootFolderName
     *            The name of the folder where SCM Repository files need to be checked out.
     * @param pDetails
     *            The context details of the SCM connection details for the Project<br>
     *            
     * @param pFilesToCheckout
     *            Map of local file name to SCM file name (mapping of file names may be different once they saved in the
     *            local repository). May be updated<br>
     *            
     * @param pRevision - GIT branch name or commit id
     * 
     * @param pOverwrite - if overwrite existing files on commit 
     *            
     * @return Map of local file name to SCM file name for successfully checked out files returned as result of this
     *         method.<br>
     * 
     * @throws FlexCheckedException 
     *         is thrown if checkout failed with an exception
     */
    public abstract Map<String, String> checkoutSCMRepositoryFiles(String pLocalRepositoryRootFolderName,
                                                                   EvaluatedProjectSCMDetails pDetails,
                                                                   Map<String, String> pFilesToCheckout, String pRevision, Boolean pOverwrite)
            throws FlexCheckedException;

    /**
     * @return TRUE if this SCM supports retrieving SCM revisions for a given file.
     */
    public boolean isSCMRepositoryFileRevisionSearchSupported() {
        return false;
    }

    /**
     * @return For SCM's that support {@link #getSCMFileRevisions(EvaluatedProjectSCMDetails, String)} then this is the
     *         maximum number of revisions that will be fetched by this framework, as configured in the settings.
     */
    public int getSCMRepositoryFileRevisionMaxCount() {
        return FlexDeploySettings.singleton().getSCMRevisionFetchCount();
    }

    /**
     * @return TRUE if this SCM is a Cloud account i.e. that multiple connections can be configured from different
     *         connection properties.
     */
    public boolean isCloudAccountSCM() {
        return false;
    }

    /**
     * @return If this SCM is a cloud account, the extra instance property used when retrieving instance properties.
     */
    public String getCloudAccountProperty() {
        return null;
    }

    /**
     * Returns an empty list when the offset lies past the end; a page running over the end is cut
     * short. Example: size 25, offset 20, limit 10 gives items 20 to 24. The returned list is a
     * view backed by the input list.
     */
    protected <T> List<T> paginateList(List<T> pList, Integer pLimit, Integer pOffset) {
        if (pList.isEmpty() || pOffset > pList.size()) {
            return Collections.emptyList();
        }
        if ((pOffset + pLimit) > pList.size()) {
            return pList.subList(pOffset, pList.size());
        }
        return pList.subList(pOffset, pOffset + pLimit);
    }

    /**
     * Case-insensitive substring test; the filter must already be upper case, only the text is
     * converted here.
     */
    private boolean matchExact0(String pText, String pUppercaseFilter) {
        if (pText.toUpperCase().contains(pUppercaseFilter)) {
            return true;
        }
        return false;
    }

    /**
     * Three passes from strict to loose: the whole filter as one substring, then every whitespace
     * separated word somewhere, then any single word. A later pass runs only when the earlier one
     * found nothing. An empty or null filter returns a copy of all input.
     */
    protected List<Revision> filterRevisions(List<Revision> pAllData, String pFilter) {
        List<Revision> filtered = new ArrayList<Revision>();
        if (FlexCommonUtils.isNotEmpty(pFilter)) {
            String filterUpperCase = pFilter.toUpperCase();
            // TRY 1: Try the whole filter at once, exactly as the user put the data in.
            for (Revision rev : pAllData) {
                if (matchExactRevision(rev, filterUpperCase)) {
                    filtered.add(rev);
                }
            }
            // TRY 2: If we did not get an exact match split up the filter on any whitespace and try
            // all of it.
            if (filtered.isEmpty()) {
                for (Revision rev : pAllData) {
                    if (matchAllRevisionParts(rev, filterUpperCase)) {
                        filtered.add(rev);
                    }
                }
            }
            // TRY 3: If both of the above didnt find anything just match any part of the filter.
            if (filtered.isEmpty()) {
                for (Revision rev : pAllData) {
                    if (matchAnyRevisionPart(rev, filterUpperCase)) {
                        filtered.add(rev);
                    }
                }
            }
        } else {
            filtered.addAll(pAllData);
        }
        return filtered;
    }

    /**
     * Each filter word is removed once it is found in revision, message or author; the revision
     * matches only when no word remains. Words may be spread over different fields.
     */
    private boolean matchAllRevisionParts(Revision pRevision, String pUppercaseFilter) {
        List<String> filterParts = FlexCommonUtils.splitBySpace(pUppercaseFilter);
        for (Iterator<String> it = filterParts.iterator(); it.hasNext();) {
            String filter = (String) it.next();
            boolean found = false;
            String revision = pRevision.getRevision();
            if (revision != null && matchExact0(revision, filter)) {
                found = true;
            }
            String message = pRevision.getMessage();
            if (!found && message != null && matchExact0(message, filter)) {
                found = true;
            }
            String authorName = pRevision.getAuthor();
            if (!found && authorName != null && matchExact0(authorName, filter)) {
                found = true;
            }
            if (found) {
                it.remove();
            }
        }
        if (filterParts.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Same as the revision check but matches against the committer instead of the author.
     */
    private boolean matchAlLogPointParts(LogPoint pChangeLog, String pUppercaseFilter) {
        List<String> filterParts = FlexCommonUtils.splitBySpace(pUppercaseFilter);
        for (Iterator<String> it = filterParts.iterator(); it.hasNext();) {
            String filter = (String) it.next();
            boolean found = false;
            String revision = pChangeLog.getRevision();
            if (revision != null && matchExact0(revision, filter)) {
                found = true;
            }
            String message = pChangeLog.getMessage();
            if (!found && message != null && matchExact0(message, filter)) {
                found = true;
            }
            String authorName = pChangeLog.getCommitter();
            if (!found && authorName != null && matchExact0(authorName, filter)) {
                found = true;
            }
            if (found) {
                it.remove();
            }
        }
        if (filterParts.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Same three-pass strategy as filterRevisions, matching revision, message and committer of
     * each log point.
     */
    protected List<LogPoint> filterLogPoints(List<LogPoint> pAllData, String pFilter) {
        List<LogPoint> filtered = new ArrayList<LogPoint>();
        if (FlexCommonUtils.isNotEmpty(pFilter)) {
            String filterUpperCase = pFilter.toUpperCase();
            // TRY 1: Try the whole filter at once, exactly as the user put the data in.
            for (LogPoint rev : pAllData) {
                if (matchExactLogPoint(rev, filterUpperCase)) {
                    filtered.add(rev);
                }
            }
            // TRY 2: If we did not get an exact match split up the filter on any whitespace and try
            // all of it.
            if (filtered.isEmpty()) {
                for (LogPoint rev : pAllData) {
                    if (matchAlLogPointParts(rev, filterUpperCase)) {
                        filtered.add(rev);
                    }
                }
            }
            // TRY 3: If both of the above didnt find anything just match any part of the filter.
            if (filtered.isEmpty()) {
                for (LogPoint rev : pAllData) {
                    if (matchAnyLogPointPart(rev, filterUpperCase)) {
                        filtered.add(rev);
                    }
                }
            }
        } else {
            filtered.addAll(pAllData);
        }
        return filtered;
    }

    /**
     * True as soon as any one filter word appears in revision, message or author; null fields are
     * skipped.
     */
    private boolean matchAnyRevisionPart(Revision pRevision, String pUppercaseFilter) {
        List<String> filterParts = FlexCommonUtils.splitBySpace(pUppercaseFilter);
        for (Iterator<String> it = filterParts.iterator(); it.hasNext();) {
            String filter = (String) it.next();
            String revision = pRevision.getRevision();
            if (revision != null && matchExact0(revision, filter)) {
                return true;
            }
            String message = pRevision.getMessage();
            if (message != null && matchExact0(message, filter)) {
                return true;
            }
            String authorName = pRevision.getAuthor();
            if (authorName != null && matchExact0(authorName, filter)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchAnyLogPointPart(LogPoint pChangeLog, String pUppercaseFilter) {
        List<String> filterParts = FlexCommonUtils.splitBySpace(pUppercaseFilter);
        for (Iterator<String> it = filterParts.iterator(); it.hasNext();) {
            String filter = (String) it.next();
            String revision = pChangeLog.getRevision();
            if (revision != null && matchExact0(revision, filter)) {
                return true;
            }
            String message = pChangeLog.getMessage();
            if (message != null && matchExact0(message, filter)) {
                return true;
            }
            String authorName = pChangeLog.getCommitter();
            if (authorName != null && matchExact0(authorName, filter)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The whole filter, spaces included, must appear in one of the fields.
     */
    private boolean matchExactRevision(Revision pRevision, String pUppercaseFilter) {
        String revision = pRevision.getRevision();
        if (revision != null && matchExact0(revision, pUppercaseFilter)) {
            return true;
        }
        String message = pRevision.getMessage();
        if (message != null && matchExact0(message, pUppercaseFilter)) {
            return true;
        }
        String authorName = pRevision.getAuthor();
        if (authorName != null && matchExact0(authorName, pUppercaseFilter)) {
            return true;
        }
        return false;
    }

    private boolean matchExactLogPoint(LogPoint pChangeLog, String pUppercaseFilter) {
        String revision = pChangeLog.getRevision();
        if (revision != null && matchExact0(revision, pUppercaseFilter)) {
            return true;
        }
        String message = pChangeLog.getMessage();
        if (message != null && matchExact0(message, pUppercaseFilter)) {
            return true;
        }
        String authorName = pChangeLog.getCommitter();
        if (authorName != null && matchExact0(authorName, pUppercaseFilter)) {
            return true;
        }
        return false;
    }

    /**
     * Get a page of file revisions, optionally filtered.
     * <p>
     * With a filter, revisions are fetched in growing batches (ten pages at a time) and filtered until enough
     * results are found, the source has no more, or the maximum limit is reached.
     * 
     * @param pDetails - Details of the current SCM
     * @param pFilePath - The path of the file to fetch revisions for.
     * @param pPageInput - the page details (limit and offset)
     * @param pFilter - the filter criteria
     * @return a list of Revisions. Could be empty.
     * @throws FlexCheckedException if anything goes wrong in the SCM implementation layer when trying to fetch these.
     */
    public List<Revision> getSCMFileRevisions(final EvaluatedProjectSCMDetails pDetails, String pFilePath,
                                              FlexPageInput pPageInput, String pFilter)
            throws FlexCheckedException {
        final String methodName = "getSCMFileRevisions";
        LOG.logFinestEntering(methodName, new Object[] {pDetails, pFilePath, pPageInput, pFilter});
        List<Revision> revisions = null;
        if (!FlexCommonUtils.isEmpty(pFilter)) {
            boolean done = false;
            // With a filter the batch size starts at ten pages and grows by ten pages each pass,
            // and every pass refetches from the start, so only the last batch is kept. Example:
            // limit 20, offset 40 fetches 200, then 400, then 600, stopping once 60 filtered hits
            // exist, fewer than requested come back, or the batch reaches the cap of at least
            // 5000.
            int maxLimit = Math.max(5000, getSCMRepositoryFileRevisionMaxCount());
            int limit = 10 * pPageInput.getLimit();
            do {
                // Reset on every pass because each fetch returns the whole history up to the limit
                // again, not just the new part.
                revisions = new ArrayList<Revision>();
                List<Revision> newRevisions = this.getSCMFileRevisions(pDetails, pFilePath, limit);
                if (FlexCommonUtils.isNotEmpty(newRevisions)) {
                    // If fewer items than asked for came back, there is nothing more to fetch.
                    if (newRevisions.size() != limit) {
                        done = true;
                    }
                    revisions.addAll(this.filterRevisions(newRevisions, pFilter));
                    // Enough filtered hits to cover the requested page, offset plus limit, ends
                    // the loop even if the source has more.
                    if (revisions.size() >= pPageInput.getOffset() + pPageInput.getLimit()) {
                        done = true;
                    }
                    limit += 10 * pPageInput.getLimit();
                } else {
                    done = true;
                }
            } while (!done && (limit < maxLimit));
        } else {
            // Without a filter exactly offset plus limit items are fetched, so the pagination
            // below can always cut out the page.
            revisions =
                    this.getSCMFileRevisions(pDetails, pFilePath, pPageInput.getOffset() + pPageInput.getLimit());
        }
        // Pagination happens after filtering, so the offset counts filtered items, not raw
        // revisions.
        revisions = this.paginateList(revisions, pPageInput.getLimit(), pPageInput.getOffset());
        LOG.logFinestExiting(methodName, revisions);
        return revisions;
    }

    /**
     * Get the revisions of a file, up to {@link #getSCMRepositoryFileRevisionMaxCount()}.
     * 
     * @param pDetails - Details of the current SCM
     * @param pFilePath - The path of the file to fetch revisions for.
     * @return a list of Revisions. Could be empty.
     * @throws FlexCheckedException if anything goes wrong in the SCM implementation layer when trying to fetch these.
     */
    public List<Revision> getSCMFileRevisions(final EvaluatedProjectSCMDetails pDetails, String pFilePath)
            throws FlexCheckedException {
        return this.getSCMFileRevisions(pDetails, pFilePath, this.getSCMRepositoryFileRevisionMaxCount());
    }

    /**
     * Method to search SCM Repository for file revisions for particular committed file.
     * 
     * @param pDetails
     *            The context details of the SCM connection details for the Project<br>
     *            
     * @param pFilePath
     *            The full path to the file
     *            
     * @param pLimit
     *            The maximum number of results to return
     *            
     * @return The list of SCM Repository file revisions.
     *         Or returns empty list if no found.
     * 
     * @throws FlexCheckedException 
     *         is thrown if search failed with an exception
     */
    public abstract List<Revision> getSCMFileRevisions(final EvaluatedProjectSCMDetails pDetails,
                                                       String pFilePath, int pLimit)
            throws FlexCheckedException;

    /**
     * Get change logs for the project from SCM.
     * <p>
     * With a filter, change logs are fetched in growing batches (ten pages at a time) and filtered until enough
     * results are found, the source has no more, or the maximum limit is reached.
     * 
     * @param pDetails - The evaluated project SCM details
     * @param pPageInput - the page details (limit and offset)
     * @param pFilter - the filter criteria, matched against revision, message and committer.
     * @return a list of LogPoints. It can be empty.
     * @throws FlexCheckedException for any errors.
     */
    public List<LogPoint> getChangeLogs(final EvaluatedProjectSCMDetails pDetails, FlexPageInput pPageInput, String pFilter)
            throws FlexCheckedException {
        final String methodName = "getChangeLogs";
        LOG.logFinestEntering(methodName);
        List<LogPoint> logPoints = null;
        if (!FlexCommonUtils.isEmpty(pFilter)) {
            boolean done = false;
            // Same growing batch strategy as for file revisions: start at ten pages, add ten pages
            // per pass, stop at the cap, when enough filtered entries exist, or when the source
            // returns fewer than asked for.
            int maxLimit = Math.max(5000, this.getSCMRepositoryFileRevisionMaxCount());
            int limit = 10 * pPageInput.getLimit();
            do {
                // Each pass fetches from the newest entry again, so previous results are dropped
                // instead of appended.
                logPoints = new ArrayList<LogPoint>();
                List<LogPoint> newLogPoints = this.getChangeLogs(pDetails, limit);
                if (FlexCommonUtils.isNotEmpty(newLogPoints)) {
                    // If fewer items than asked for came back, there is nothing more to fetch.
                    if (newLogPoints.size() != limit) {
                        done = true;
                    }
                    logPoints.addAll(this.filterLogPoints(newLogPoints, pFilter));
                    if (logPoints.size() >= pPageInput.getOffset() + pPageInput.getLimit()) {
                        done = true;
                    }
                    limit += 10 * pPageInput.getLimit();
                } else {
                    done = true;
                }
            } while (!done && (limit < maxLimit));
        } else {
            logPoints =
                    this.getChangeLogs(pDetails, pPageInput.getLimit() + pPageInput.getOffset());
        }
        // The offset applies to the filtered list, which is why the loop keeps fetching until
        // offset plus limit hits are found.
        logPoints = this.paginateList(logPoints, pPageInput.getLimit(), pPageInput.getOffset());
        LOG.logFinestExiting(methodName, logPoints);
        return logPoints;
    }

    /**
     * Get the limited number of change logs for the project from SCM.
     * 
     * @param pDetails - The evaluated project SCM details
     * @return a list of LogPoints. It can be empty.
     * @throws FlexCheckedException for any errors.
     */
    public List<LogPoint> getChangeLogs(final EvaluatedProjectSCMDetails pDetails)
            throws FlexCheckedException {
        return this.getChangeLogs(pDetails, this.getSCMRepositoryFileRevisionMaxCount()); 
    }

    /**
     * Get limited number of change logs for the project from SCM.
     * 
     * @param pDetails - The evaluated project SCM details
     * @param pLimit - The maximum number of results to return
     * @return a list of LogPoints. It can be empty.
     * @throws FlexCheckedException for any errors.
     */
    public abstract List<LogPoint> getChangeLogs(final EvaluatedProjectSCMDetails pDetails,
                                                 int pLimit)
            throws FlexCheckedException;

    /**
     * @return TRUE if this integration will support searching for SCM changes (called ChangeLogs on the front-end).
     *         Otherwise FALSE
     */
    public boolean isChangeLogsSearchSupported() {
        return false;
    }

    /**
     * Method to refresh list of paths and objects that can be added to the Project deployment definition
     * (for selecting file or setting attributes), without inactivating missing files.
     * 
     * @param pDetails
     *            The evaluated project SCM details.
     * 
     * @param pProjectObjects
     *            The existing list of project objects for the project will be provided so that the new ones under the 
     *            SCM Repository match can be determined by ignoring the ones that are part of the existing list.<br>
     *            
     * @param pProperties
     *            The SCM instance properties
     *            
     * @return
     *            a {@link DiscoverFilesResponse}
     *            It is expected that new object paths from the SCM Repository will be 
     *            added to the passed Project Objects<br>
     * 
     * @throws FlexCheckedException 
     *         is thrown if refresh failed with an exception
     */
    public DiscoverFilesResponse refreshProjectObjectPaths(EvaluatedProjectSCMDetails pDetails,
                                                           ProjectObjectsList pProjectObjects,
                                                           Map<String, Serializable> pProperties)
            throws FlexCheckedException {
        return this.refreshProjectObjectPaths(pDetails, pProjectObjects, pProperties, false);
    }

    /**
     * Method to test connection to the SCM instance.
     * 
     * @param pInstanceId
     *            Instance id of the SCM instance
     *            
     * @return Result of the test connection
     */
    public String testConnection(Long pInstanceId) {
        Map<String, Object> properties = getSCMInstanceProperties(pInstanceId);
        return testConnection(properties);
    }

    /**
     * Method to test connection to the SCM instance.
     * 
     * @param pProperties
     *            Map of SCM instance properties
     *            
     * @return Result of the test connection
     */
    public abstract String testConnection(Map<String, Object> pProperties);

    /**
     * Method to refresh list of paths and objects that can be added to the Project deployment definition
     * (for selecting file or setting attributes).
     * <p>
     * Files found in the local repository that are not yet part of the project objects are run through the
     * object match script; if the object type evaluates to __IGNORE__ the file is skipped. The new objects are
     * sorted and their attributes defaulted through the attribute default scripts. Paths are normalized to
     * forward slashes.
     * 
     * @param pDetails
     *            The evaluated project SCM details.
     * @param pProjectObjects
     *            The existing list of project objects for the project will be provided so that the new ones under the
     *            SCM Repository match can be determined by ignoring the ones that are part of the existing list.<br>
     * @param pProperties
     *            The SCM instance properties
     * @param pInactivateMissingFiles
     *            Set to true to inactivate project objects whose files are no longer found.
     * @return a {@link DiscoverFilesResponse}
     *         It is expected that new object paths from the SCM Repository will be added to the passed Project Objects<br>
     * @throws FlexCheckedException
     *             is thrown if refresh failed with an exception
     */
    public DiscoverFilesResponse refreshProjectObjectPaths(EvaluatedProjectSCMDetails pDetails,
                                                           ProjectObjectsList pProjectObjects,
                                                           Map<String, Serializable> pProperties,
                                                           boolean pInactivateMissingFiles)
            throws FlexCheckedException {
        final String methodName = "refreshProjectObjectPaths";
        LOG.logInfoEntering(methodName);
        if (!this.isLocalRepositorySupported()) {
            throw new FlexCheckedException("Local repository is not supported for SCM type " +
                    this.getSCMType());
        }
        // Paths of existing SCM-sourced objects; each path found on disk is removed below, so what
        // remains afterwards is the set of missing files used for inactivation.
        List<String> allExisting = pProjectObjects.getAllObjectPathsForSourceType(SCM);
        LOG.logFinest(methodName, "Project object before refresh {0}",
                      new Object[] {pProjectObjects});
        List<ObjectMatchScriptResult> matchScriptResults = new ArrayList<ObjectMatchScriptResult>();
        String projectType = pProjectObjects.getProjectType();
        // Used during the folder discovery to determine if an object is part of the project or not.
        PartialDeployIntegration pdIntegration = PartialDeployIntegrationFactory.getInstance(projectType);
        File fdOrderFile = null;
        // Same script for the entire project type
        Script parsedMatchScript =
            ExecuteScript.parseScript(ProjectObjectMatchScriptFactory.singleton()
                .createInstance(projectType).getScriptCode());
        LOG.logFinest(methodName, "Refresh local repository folders.");
        List<LocalRepositoryFolder> repoFolders = this.refreshLocalRepositoryFolders(pDetails);
        LOG.logFinest(methodName, "Refresh of local repository folders completed.");
        IntegrationIncludeExclude includeExcludeLogic = new IntegrationIncludeExclude(pProperties);
        Map<String, Script> defaultScriptCache = new HashMap<String, Script>();
        for (LocalRepositoryFolder repoFolder : repoFolders) {
            LOG.logFinest(methodName, "Processing {0}", new Object[] {repoFolder});
            File repoFile = repoFolder.getRepositoryFolder();
            String rootFolder = repoFile.getAbsolutePath();
            LOG.logFinest(methodName, "Repository folder is {0}", new Object[] {rootFolder});
            List<File> objectFiles =
                pdIntegration.listObjectFiles(repoFile,
                                              this.getMetaDataDirectoryName());
            for (File objectFile : objectFiles) {
                String fullObjectPath = objectFile.getAbsolutePath();
                LOG.logFinest(methodName, "Full object path {0}", new Object[] {fullObjectPath});
                // The relative path keeps its leading separator because only the root length is
                // cut off, e.g. root /repo and /repo/a/b.sql gives /a/b.sql.
                String objectPath = fullObjectPath.substring(rootFolder.length());
                LOG.logFinest(methodName, "Relative object path {0}", new Object[] {objectPath});
                // Normalize path to file to work across all OS.
                if (FlexCommonUtils.isNotEmpty(objectPath)) {
                    objectPath = objectPath.replace('\\', '/');
                }

                // Files rejected by the include and exclude rules are neither added nor removed
                // from the existing list, so they can still be counted as missing.
                if (FlexCommonUtils.isNotEmpty(objectPath) && includeExcludeLogic.isMatch(objectPath)) {
                    LOG.logFinest(methodName, "Relative object path after cleanup {0}",
                                  new Object[] {objectPath});

                    ProjectObjectPath projectObjectPath =
                        pProjectObjects.getProjectObjectPath(objectPath);
                    // Whatever remains in this list was not found in the repository.
                    allExisting.remove(objectPath);
                    // Only files that are not yet part of the object set are processed.
                    if (projectObjectPath == null) {
                        LOG.logInfo(methodName, "Found new object path {0}", new Object[] {objectPath});
                        boolean shouldInclude =
                            pdIntegration.shouldIncludeObjectPath(objectPath);
                        if (shouldInclude) {
                            ProjectObjectMatchScript matchScript =
                                new ProjectObjectMatchScript(parsedMatchScript);
                            matchScript.setProperties(pProperties);
                            // These will be Unix formatted
                            matchScript.setFilePath(objectPath);
                            matchScript.setFileAbsolutePath(fullObjectPath);
                            matchScript.setParentFolderName(objectFile.getParentFile().getName());
                            matchScript.setProjectId(pProjectObjects.getProjectId());
                            matchScript.setProjectName(pProjectObjects.getProjectName());
                            matchScript.setFolderPath(pProjectObjects.getFolderPath());
                            if (pdIntegration.isFileContentNeededForMatchScript()) {
                                matchScript.setFileContent(pdIntegration.readFileContentForGroovyScripts(objectFile));
                            }
                            LOG.logFinest(methodName, "Run object match script for {0}",
                                          new Object[] {objectPath});
                            matchScript.eval();
                            String objectTypeCode = matchScript.getDerivedObjectTypeCode();
                            LOG.logFinest(methodName, "Derived object type code is {0}",
                                          new Object[] {objectTypeCode});
                            boolean fileContentNeeded = matchScript.isFileContentNeeded();
                            // An empty type code stops the whole refresh with an error; a file is
                            // skipped only when the script explicitly returns __IGNORE__.
                            if (FlexCommonUtils.isEmpty(objectTypeCode)) {
                                throw new FlexCheckedException(
                                        "Object [" + objectPath + "] was unmatched in the match script. To " +
                                        "ignore it, please add a global return to your matchscript of type [" +
                                        "__IGNORE__" + "].");

                            } else if (!objectTypeCode.equalsIgnoreCase("__IGNORE__")) {
                                ObjectMatchScriptResult matchScriptResult =
                                    new ObjectMatchScriptResult();
                                matchScriptResult.setObjectFile(objectFile);
                                matchScriptResult.setObjectPath(objectPath);
                                matchScriptResult.setParentFolder(objectFile.getParentFile().getName());
                                matchScriptResult.setObjectTypeCode(objectTypeCode);
                                matchScriptResult.setFileContentNeeded(fileContentNeeded);
                                matchScriptResults.add(matchScriptResult);
                            } else {
                                LOG.logInfo(methodName,
                                            "Ignoring object path {0} as __IGNORE__ was returned by match script",
                                            new Object[] {objectPath});
                            }
                        } else {
                            LOG.logInfo(methodName,
                                        "Ignoring object path {0} as per PartialDeployIntegration",
                                        new Object[] {objectPath});
                        }
                    }
                }
                // Checked for every listed file, even excluded or already known ones, so the order
                // file is found regardless of filters; the last one seen wins.
                if (pdIntegration.isSequenceFile(objectPath)) {
                    LOG.logInfo(methodName, "Found sequence file {0}.",
                                new Object[] {pdIntegration.getSequenceFileName()});
                    fdOrderFile = new File(fullObjectPath);
                }
            }
        }
        LOG.logFinest(methodName, "Sort new object paths.");
        ProjectObjectSorter sorter =
            pdIntegration.getProjectObjectSorter(pProperties, fdOrderFile);
        // Sorting happens before attributes are defaulted and objects created, so new objects are
        // added in the sorter's order.
        sorter.sort(matchScriptResults);
        LOG.logFinest(methodName, "Sort of new object paths completed.");
        for (ObjectMatchScriptResult matchScriptResult : matchScriptResults) {
            LOG.logFinest(methodName, "Default attributes for {0}",
                          new Object[] {matchScriptResult.getObjectPath()});
            String objectTypeCode = matchScriptResult.getObjectTypeCode();
            String objectPath = matchScriptResult.getObjectPath();
            File objectFile = matchScriptResult.getObjectFile();
            String parentFolder = matchScriptResult.getParentFolder();
            boolean fileContentNeeded = matchScriptResult.isFileContentNeeded();
            // Read again here only when the match script asked for it, instead of holding content
            // for every file during the scan.
            List<String> fileContent = null;
            if (fileContentNeeded) {
                fileContent = pdIntegration.readFileContentForGroovyScripts(objectFile);
            }
            ProjectObjectPath newProjectObjectPath =
                pProjectObjects.createProjectObjectPath(objectTypeCode, objectPath);
            Map<String, Serializable> attributes = new HashMap<String, Serializable>();
            ProjectObjectMetadata projectMetadata = pProjectObjects.getDefinition();
            ProjectObjectTypeMetadata objectMetadata =
                projectMetadata.getByObjectTypeCode(objectTypeCode);
            List<ProjectObjectAttributeDefinition> attributeDefs =
                objectMetadata.getActiveAttributeDefinitions();
            for (ProjectObjectAttributeDefinition attributeDef : attributeDefs) {
                String attributeCode = attributeDef.getObjectAttributeCode();
                LOG.logFinest(methodName, "Evaluate value for attribute {0} for object path {1}",
                              new Object[] {attributeCode, objectPath});
                // Parsed default scripts are cached per object type and attribute for this refresh
                // only; a new wrapper per object keeps bindings separate.
                String cacheKey = objectTypeCode + '_' + attributeCode;
                Script defaultGroovyScript = defaultScriptCache.get(cacheKey);
                if (defaultGroovyScript == null) {
                    defaultGroovyScript =
                        ExecuteScript.parseScript(attributeDef.getDefaultsScript());
                    defaultScriptCache.put(cacheKey, defaultGroovyScript);
                }
                ProjectObjectAttributeDefaultScript defaultScript =
                    new ProjectObjectAttributeDefaultScript(defaultGroovyScript);
                defaultScript.setFileContent(fileContent);
                defaultScript.setObjectTypeCode(objectTypeCode);
                defaultScript.setProperties(pProperties);
                // The same map is passed to every attribute script of the object, so later
                // attributes can see values set for earlier ones in definition order.
                defaultScript.setAttributes(attributes);
                defaultScript.setFilePath(objectPath);
                defaultScript.setFileAbsolutePath(objectFile.getAbsolutePath());
                defaultScript.setParentFolderName(parentFolder);
                defaultScript.setProjectId(pProjectObjects.getProjectId());
                defaultScript.setProjectName(pProjectObjects.getProjectName());
                defaultScript.setFolderPath(pProjectObjects.getFolderPath());
                // this is only done on discover and sync so make this explicit.
                defaultScript.setEvalObjectStateAsCreateFromSCM();
                defaultScript.eval();
                Serializable result = defaultScript.getResult();
                attributes.put(attributeCode, result);
                LOG.logFinest(methodName,
                              "Evaluate value completed for attribute {0} with results {1}",
                              new Object[] {attributeCode, result});
            }
            newProjectObjectPath.initializeAttributes(attributes);
            LOG.logFinest(methodName, "Default attributes completed for {0}",
                          new Object[] {matchScriptResult.getObjectPath()});
        }
        LOG.logFinest(methodName, "Project object after refresh {0}", new Object[] {pProjectObjects});
        if (pdIntegration.sortFileCatalogAfterDiscover()) {
            LOG.logInfo(methodName,
                        "Resort all objects as per user request or integration setup.");
            // When no order file came up in the scan, it is looked up by name in the local
            // repository; the lookup returns null when local repository is unsupported.
            if (fdOrderFile == null) {
                fdOrderFile =
                    this.getLocalRepositoryFile(pDetails, pdIntegration.getSequenceFileName());
            }
            LOG.logInfo(methodName, "Custom order sequence file {0}",
                        new Object[] {fdOrderFile});
            for (ProjectObjectsByType byType : pProjectObjects.getProjectObjectsByType()) {
                List<ProjectObjectPath> allProjectObjectsForCurrentObjectType =
                    byType.getProjectObjects();
                // A new sorter is built per object type, with the same properties and order file.
                sorter = pdIntegration.getProjectObjectSorter(pProperties, fdOrderFile);
                sorter.sort(allProjectObjectsForCurrentObjectType);
                LOG.logFinest(methodName, "Re-Sort of all object paths completed for {0}",
                              new Object[] {byType.getDefinition().getObjectTypeCode()});
                pdIntegration.resequenceObjects(allProjectObjectsForCurrentObjectType);
            }
        }
        int inactivatedFilesCount = 0;
        // Inactivation is opt-in; the plain overload passes false, so missing files stay active
        // there.
        if (pInactivateMissingFiles) {
            inactivatedFilesCount = this.inactivateMissingFiles(pProjectObjects, allExisting, SCM);
        }

        DiscoverFilesResponse response = new DiscoverFilesResponse();
        response.setInactivatedFilesCount(inactivatedFilesCount);
        // Counts only files that the match script accepted, not ignored ones.
        response.setNewFilesCount(matchScriptResults.size());
        LOG.logInfoExiting(methodName, response);
        return response;
    }

    /**
     * For use with JAXB generated pojos.
     * <p>
     * Return snapshot of current settings (definition) of ProjectSCMConfiguration.
     * 
     * @param pSourceLocations
     * @param pSCMInstances
     * @return the project SCM configuration
     */
    protected ProjectSCMConfiguration toProjectSCMConfiguration(List pSourceLocations,
                                                                List<InstanceDetails> pSCMInstances) {
        final String methodName = "toProjectSCMConfiguration";
        LOG.logFinestEntering(methodName);
        ProjectSCMConfiguration projectConfig = new ProjectSCMConfiguration();
        projectConfig.setSCMType(this.getSCMType());
        projectConfig.setSCMInstances(pSCMInstances);

        if (pSourceLocations != null) {
            for (Object sourceLoc : pSourceLocations) {
                SCMSourceConfiguration srcConfig = this.toSCMSourceConfiguration(sourceLoc);
                projectConfig.addSCMSourceConfiguration(srcConfig);
            }
        }
        LOG.logFinestExiting(methodName);
        return projectConfig;
    }

    /**
     * For use with JAXB generated pojos
     * 
     * @param pSourceLocJaxbPojo
     * @return the source configuration
     */
    protected SCMSourceConfiguration toSCMSourceConfiguration(Object pSourceLocJaxbPojo) {
        final String methodName = "toSCMSourceConfiguration";
        LOG.logFinestEntering(methodName);
        SCMSourceDefinition srcDefinition = getSCMSourceDefinition();
        SCMSourceConfiguration srcConfig = new SCMSourceConfiguration();

        srcConfig
                .setSourceSequenceAttributeConfiguration(this.toSCMSourceAttribute(pSourceLocJaxbPojo,
                                                                                   srcDefinition.getSourceSequenceAttributeDef()));
        srcConfig
                .setInstanceIdAttributeConfiguration(this.toSCMSourceAttribute(pSourceLocJaxbPojo,
                                                                               srcDefinition.getInstanceIdAttributeDef()));

        srcConfig
                .setInstanceCodeAttributeConfiguration(this.toSCMSourceAttribute(pSourceLocJaxbPojo,
                                                                                 srcDefinition.getInstanceCodeAttributeDef()));

        for (SCMSourceAttributeDefinition attDef : srcDefinition.getAdditionalAttributeDefs()) {
            srcConfig.addAdditionalAttributeConfiguration(this.toSCMSourceAttribute(pSourceLocJaxbPojo,
                                                                                    attDef));
        }
        LOG.logFinestExiting(methodName);
        return srcConfig;
    }

    /**
     * For use with JAXB generated pojos
     * 
     * @return the attribute configuration with the value read from the pojo
     */
    protected SCMSourceAttributeConfiguration toSCMSourceAttribute(Object pSourceLocJaxbPojo,
                                                                   SCMSourceAttributeDefinition pDef) {
        final String methodName = "toSCMSourceAttribute";
        LOG.logFinestEntering(methodName);
        SCMSourceAttributeConfiguration att = new SCMSourceAttributeConfiguration();
        att.setDef(pDef);
        Serializable value =
            (Serializable)FlexCommonUtils.getJavaBeanAttributeValue(pSourceLocJaxbPojo,
                                                                    pDef.getJavaBeanAttribute());
        att.setValue(value);
        LOG.logFinestExiting(methodName);
        return att;
    }

    public abstract ProjectSCMConfiguration parseXMLConfiguration(String pProjectScmXml,
                                                                  List<InstanceDetails> pSCMInstances);

    // ///////// EVALUATION SUPPORT ///////////////////
    /**
     * Evaluates the project SCM configuration for a project and stream.
     * 
     * @param pSCMConfiguration
     * @param pProjectRow
     * @param pStreamRow
     *            The stream for this Project.
     * @param pProjectVersion
     *            The project version
     * @return the evaluated project SCM details with their {@link EvaluatedSCMSource}s.
     */
    public abstract EvaluatedProjectSCMDetails evaluateProjectSCMSources(ProjectSCMConfiguration pSCMConfiguration,
                                                                         ProjectDBRow pProjectRow,
                                                                         ProjectStreamDBRow pStreamRow,
                                                                         String pProjectVersion);

    /**
     * Evaluates the project configuration Groovy script when it is configured against an attribute.
     * 
     * @param pScript
     *            The Groovy code to now evaluate.
     * @param projectRow
     *            The project table row object for the current project
     * @param streamRow
     *            The stream for this Project. Can be null, then no stream attributes are set.
     * @param pProjectVersion
     *            The project version
     * @return The evaluated value, or null when the script is empty.
     */
    protected String evaluateConfigurationScript(String pScript, ProjectDBRow projectRow,
                                                 ProjectStreamDBRow streamRow,
                                                 String pProjectVersion) {
        final String methodName = "evaluateConfigurationScript";
        LOG.logFinestEntering(methodName,
                              new Object[] { pScript, projectRow, streamRow, pProjectVersion });

        String result = null;
        if (FlexCommonUtils.isNotEmpty(pScript)) {
            ProjectConfigurationEvalScript eval = new ProjectConfigurationEvalScript(pScript);
            eval.setProject(this);
            eval.setProjectName(projectRow.getProjectName());
            eval.setProjectVersion(pProjectVersion);

            if (streamRow != null) {
                eval.setStream(streamRow);

                eval.setMainStreamFlag(streamRow.getMainStreamFlag());
                eval.setStreamName(streamRow.getStreamName());

                eval.setStreamAttribute1(streamRow.getAttribute1());
                eval.setStreamAttribute2(streamRow.getAttribute2());
                eval.setStreamAttribute3(streamRow.getAttribute3());
            } else {
                LOG.logInfo(methodName, "Not added stream attributes to evaluation result");
            }
            result = eval.getProjectConfigurationValue();
        }
        LOG.logFinestExiting(methodName, result);
        return result;
    }

    protected String getInstanceCodeForId(List<InstanceDetails> pInstanceDetails,
                                          Long pSCMInstanceId) {
        String code = null;
        // Looks in the given list first and falls back to the instance cache; returns null when
        // neither knows the id.
        for (InstanceDetails i : pInstanceDetails) {
            if (i.getInstanceID().equals(pSCMInstanceId)) {
                code = i.getCode();
                break;
            }
        }
        if (code == null) {
            InstanceDetails instance = InstanceCache.singleton().getInstance(pSCMInstanceId);
            if (instance != null) {
                code = instance.getCode();
            }
        }
        return code;
    }

    /**
     * Fetches the URL/location associated with the SCM Instance.
     * 
     * @param pScmInstanceId - The instance ID of the SCM connection.
     * @return the URL/location associated with the SCM Instance. Could return NULL.
     */
    public String getSCMRepsitoryURL(Long pScmInstanceId) {
        final String methodName = "getSCMRepsitoryURL";
        LOG.logFinestEntering(methodName, new Object[] { pScmInstanceId });
        String repositoryUrl = IntegrationInstanceURLCache.singleton().getURL(pScmInstanceId);
        LOG.logFinestExiting(methodName, repositoryUrl);
        return repositoryUrl;
    }

    /**
     * URLs are cached per instance for fifteen minutes. A null result is stored too, and is looked
     * up again on the next call because a null hit looks like a miss.
     */
    public String getSCMRepositoryURLFromCache(Long pScmInstanceId) {
        String url = sRepoURLCache.get(pScmInstanceId);
        if(url == null) {
            url = getSCMRepsitoryURL(pScmInstanceId);
            sRepoURLCache.put(pScmInstanceId, url);
        }
        return url;
    }

    /**
     * Polls all sources of the project for changes to see if a build should be run.
     */
    public ProjectSCMInfo pollForChanges(ProjectSCMInfo pProjectSCMInfo, boolean pUseQuietTime)
            throws FlexCheckedException {
        final String methodName = "pollForChanges";
        LOG.logInfoEntering(methodName, new Object[] { pProjectSCMInfo });
        boolean firstBuild = pProjectSCMInfo.isFirstBuild();
        LOG.logFine(methodName, "Reset change detected flags.");
        pProjectSCMInfo.resetChangeDetected();
        List<LogPoint> previousLogs = pProjectSCMInfo.resetChangeLogs();

        // Package builds only poll for changes when the package changed.
        boolean pollForChanges = true;
        // A package build whose package has not changed skips detection entirely, but the change
        // log and file SCM handling at the end still runs.
        if (pProjectSCMInfo.isPackageBuild()) {
            if (!pProjectSCMInfo.isPackageChanged()) {
                pollForChanges = false;
            }
        }

        if (pollForChanges) {
            // Change detection relies on revision details of previous builds. For the CI poller without them,
            // a remembered revision from the previous revision store is used instead.
            boolean ciPoller = false;
            NamedContext ciContext = FlexContext.singleton().getContext("fd.ci");
            if ("true".equals(ciContext.getString("poller"))) {
                ciPoller = true;
            }

            EvaluatedProjectSCMDetails evaluatedProjectSCMDetails =
                pProjectSCMInfo.getEvaluatedProjectSCMDetails();
            ProjectSCMRevisionData projectSCMRevisionData =
                pProjectSCMInfo.getProjectSCMRevisionData();

            if (evaluatedProjectSCMDetails != null && this.isPollingSupported()) {
                for (EvaluatedSCMSource evaluatedSrc : evaluatedProjectSCMDetails.getEvaluatedSCMSources()) {
                    SCMSourceRevisionData previousRevisionData = null;
                    if (projectSCMRevisionData != null) {
                        previousRevisionData =
                                projectSCMRevisionData.getSCMSourceRevisionData(evaluatedSrc.getSourceSequenceNumber());
                    }

                    // A source counts as having no previous revision when there is no data for its
                    // sequence number or its revision is empty.
                    boolean noPreviousRevision =
                        (previousRevisionData == null ||
                        FlexCommonUtils.isEmpty(previousRevisionData.getRevision()));

                    // Only the CI poller falls back to a remembered revision.
                    if (ciPoller && noPreviousRevision) {
                        LOG.logInfo(methodName, "No previous revision found for poller.");
                        SCMSourceRevisionData cached =
                            PreviousRevisionStore.singleton().getPreviousRevisionData(pProjectSCMInfo);
                        if (cached != null) {
                            // Use the remembered revision as the reference point for this source.
                            SCMSourceRevisionData referencePoint = this.buildSCMRevisionDataPOJO();
                            referencePoint.setSourceSequenceNumber(evaluatedSrc.getSourceSequenceNumber());
                            referencePoint.setRevision(cached.getRevision());
                            referencePoint.setSecondaryRevision(cached.getSecondaryRevision());
                            referencePoint.setCommitDate(cached.getCommitDate());
                            if (previousRevisionData == null) {
                                pProjectSCMInfo.getProjectSCMRevisionData()
                                    .addSCMSourceRevisionData(referencePoint);
                            }
                            previousRevisionData = referencePoint;
                        }
                    }
                    // Based on the original check, so a remembered revision is cleared only once
                    // real revision data exists for the source.
                    if (!noPreviousRevision) {
                        // We found a previous revision go ahead and delete the remembered one.
                        PreviousRevisionStore.singleton().clearPreviousRevisionData(pProjectSCMInfo);
                    }
                    PollingResult result =
                        this.pollSourceForChanges(evaluatedSrc, previousRevisionData);

                    if (result.isChangeDetected()) {
                        // Tested against the possibly substituted previous data: when even the
                        // remembered revision is missing, the detected revision is saved and no
                        // build source is updated, so the first CI poll never triggers a build.
                        if (ciPoller && (previousRevisionData == null ||
                                FlexCommonUtils.isEmpty(previousRevisionData.getRevision()))) {
                            // Remember this revision so it serves as the previous revision next time around.
                            LOG.logInfo(methodName,
                                        "Change detected, but as we do not have previous revision, not executing build.");
                            SCMSourceRevisionData rem = this.buildSCMRevisionDataPOJO();
                            rem.setRevision(result.getRevision());
                            rem.setSecondaryRevision(result.getSecondaryRevision());
                            rem.setCommitDate(result.getCommitDate());
                            PreviousRevisionStore.singleton().savePreviousRevisionData(pProjectSCMInfo,
                                                                                       rem);
                            LOG.logInfo(methodName, "remember {0} as previous version",
                                        new Object[] {rem});

                        } else {
                            // With quiet time the source is updated with the result of the last
                            // poll after changes have settled, not the first detected one.
                            if (pUseQuietTime) {
                                result =
                                    this.processQuietTimeForPollSource(evaluatedSrc,
                                                                       previousRevisionData,
                                                                       result,
                                                                       this.getConfiguredQuietTime());
                                LOG.logFine(methodName,
                                            "Change detected after quiet time, update source with {0}",
                                            new Object[] {result});
                                pProjectSCMInfo.updateSource(evaluatedSrc.getSourceSequenceNumber(),
                                                             result);
                            } else {
                                LOG.logFine(methodName, "Change detected, update source with {0}",
                                            new Object[] {result});
                                pProjectSCMInfo.updateSource(evaluatedSrc.getSourceSequenceNumber(),
                                                             result);
                            }
                        }
                    }
                }
                // First builds of non-file SCMs capture their commits, except for the CI poller,
                // which does so only when no change was detected and the build is forced.
                if (firstBuild) {
                    if (!(this instanceof FILESCM2Integration)) {
                        boolean captureLogsForFirstBuild = !ciPoller;
                        if (ciPoller && !pProjectSCMInfo.isSCMChangeDetected()) {
                            NamedContext buildContext =
                                FlexContext.singleton().getContext("fd.build");
                            String force = buildContext.getString("force");
                            if ("true".equals(force)) {
                                captureLogsForFirstBuild = true;
                            }
                        }
                        if (captureLogsForFirstBuild) {
                            new CaptureFirstBuildCommits(pProjectSCMInfo, this).processForFirstBuild();
                        }
                    }
                }
            } else {
                LOG.logInfo(methodName,
                            "No evaluated project SCM details, so no polling can be done either.");
            }
        } else {
            LOG.logInfo(methodName, "Package build but package is not changed at all, so not doing any"
                                    + " change detection");
        }
        if (pProjectSCMInfo.getProjectSCMRevisionData() != null) {
            // File based SCMs mark every source changed, after polling or not.
            if (this instanceof FILESCM2Integration) {
                for (SCMSourceRevisionData revData : pProjectSCMInfo.getProjectSCMRevisionData()
                    .getSCMSourceRevisionDataList()) {
                    revData.setChangeDetected(true);
                }
            } else {
                // When polling found no new change logs, the logs taken at the start are put back
                // on source 1 so they are not lost by the reset.
                if (!pProjectSCMInfo.hasChangeLogs()) {
                    // Keep the previous change logs on the first source.
                    SCMSourceRevisionData firstSourceRevision =
                        pProjectSCMInfo.getProjectSCMRevisionData()
                            .getSCMSourceRevisionDataForSequenceNumber(1); // default to first
                    if (firstSourceRevision != null) {
                        firstSourceRevision.setLogPoints(previousLogs);
                    }
                }
            }
        }
        LOG.logInfoExiting(methodName, pProjectSCMInfo);
        return pProjectSCMInfo;
    }

    /**
     * Utility method to create an {@link EvaluatedProjectSCMDetails} that only contains the single source
     * {@link EvaluatedSCMSource} with the given sequence number, plus the project id and SCM type of the original.
     * 
     * @param pOriginal
     * @param pSourceSeq
     *            a source to copy
     * @return the copy, or null if the source is not found
     */
    EvaluatedProjectSCMDetails
            _evaluatedSCMDetailsForSingleSource(EvaluatedProjectSCMDetails pOriginal,
                                                Integer pSourceSeq) {
        // The copy shares the source object with the original rather than duplicating it.
        EvaluatedProjectSCMDetails copy = new EvaluatedProjectSCMDetails();
        copy.setProjectId(pOriginal.getProjectId());
        copy.setSCMType(pOriginal.getSCMType());
        EvaluatedSCMSource src =
            pOriginal.getEvaluatedSCMSourceForSourceSequenceNumber(pSourceSeq);
        if (src != null) {
            copy.getEvaluatedSCMSources().add(src);
            return copy;
        }
        return null;
    }

    /**
     * Evaluate quiet time, and if it changed then keep polling to see if it changes again or quiet time expires.
     * 
     * @param pEvaluatedSrc
     * @param pPreviousRevisionData
     * @param pResult
     * @param pQuietTime
     *            the configured quiet time in milliseconds
     * @return the result of the last poll
     * @throws FlexCheckedException
     */
    protected PollingResult processQuietTimeForPollSource(EvaluatedSCMSource pEvaluatedSrc,
                                                          SCMSourceRevisionData pPreviousRevisionData,
                                                          PollingResult pResult, long pQuietTime)
            throws FlexCheckedException {
        final String methodName = "processQuietTimeForPollSource";
        LOG.logInfoEntering(methodName);
        PollingResult qtResult = pResult;
        // No last change date means no waiting and the first result is returned.
        long quietTime = 0;
        if (pResult.getLastChangeDate() != null) {
            quietTime = this.determineQuietTime(pResult.getLastChangeDate(), pQuietTime);
        }
        // Keeps sleeping and polling while changes keep arriving inside the quiet window; each new
        // change date restarts the window.
        while (quietTime > 0) {
            try {
                LOG.logInfo(methodName,
                            "Sleep for quiet time {0}, then check for changes again.",
                            new Object[] { Long.valueOf(quietTime) });
                Thread.sleep(quietTime);
            } catch (InterruptedException e) {
                // Interrupted; poll again right away.
            }
            qtResult = this.pollSourceForChanges(pEvaluatedSrc, pPreviousRevisionData);
            if (qtResult.getLastChangeDate() != null) {
                quietTime = this.determineQuietTime(qtResult.getLastChangeDate(), pQuietTime);
            } else {
                quietTime = 0;
            }
        }
        LOG.logInfoExiting(methodName, qtResult);
        return qtResult;
    }

    /**
     * @param pRunDate
     *            This is the date of the last change detected.
     * @param pQuietTime
     * @return the remaining quiet time in milliseconds; pQuietTime itself when it is not positive.
     */
    protected long determineQuietTime(Date pRunDate, long pQuietTime) {
        final String methodName = "determineQuietTime";
        LOG.logInfoEntering(methodName, new Object[] { pRunDate, Long.valueOf(pQuietTime) });
        Date now = new Date();
        long quietTime = pQuietTime;
        if (pQuietTime > 0) {
            // Remaining wait equals the configured time minus the time since the last change.
            // Example: 300000 ms configured, change 120000 ms ago, gives 180000 ms; a change older
            // than the window gives a negative value and ends waiting.
            quietTime = pQuietTime - (now.getTime() - pRunDate.getTime());
        }
        LOG.logInfoExiting(methodName, Long.valueOf(quietTime));
        return quietTime;
    }

    protected long getConfiguredQuietTime() {
        long quietTime = 0;
        String quietTimeStr = FlexDeploySettings.singleton().getQuietTime();
        // The setting is in seconds; a value that is not a number throws NumberFormatException.
        quietTime = Long.parseLong(quietTimeStr) * 1000;
        return quietTime;
    }

    /**
     * Polls a single source for changes since the previous revision.
     */
    protected abstract PollingResult pollSourceForChanges(EvaluatedSCMSource pEvaluatedSrc,
                                                          SCMSourceRevisionData pPreviousRevisionData)
            throws FlexCheckedException;

    /**
     * Flattens the properties of all groups into one map; a key present in several groups keeps
     * the last value seen. An empty result throws instead of returning an empty map.
     */
    protected Map<String, Object> getSCMInstanceProperties(Long pInstanceId) {
        final String methodName = "getSCMInstanceProperties";
        LOG.logFinestEntering("getSCMInstanceProperties", new Object[] {pInstanceId});
        Map<String, Object> properties = new HashMap<String, Object>();
        Properties props =
            (Properties)AsyncAPICall.singleton().invokePropertiesAPI("findPropertiesByInstance",
                                                                     pInstanceId);
        Map<String, Map<String, PropertyValue>> propertiesMap =
            props.getInstancePropertyMap();
        Iterator<Map<String, PropertyValue>> iter =
            propertiesMap.values().iterator();
        while (iter.hasNext()) {
            Map<String, PropertyValue> instanceProperties = iter.next();
            Iterator<String> it = instanceProperties.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Object value = instanceProperties.get(key).getValue();
                properties.put(key, value);
            }
        }
        if (properties.isEmpty()) {
            throw new FlexRuntimeException("Property values (URL, User, Password etc.) not found for instance " +
                pInstanceId + ", Instance might be inactive.");
        }
        LOG.logFinestExiting("getSCMInstanceProperties", pInstanceId);
        return properties;
    }

    /**
     * Validate attributes of all parsed source configurations
     * Throws FlexDeployValidationException on any validation error
     */
    public void validateProjectSCMConfiguration(ProjectDBRow pProjectRow,
                                                ProjectStreamDBRow streamRow,
                                                ProjectSCMConfiguration pProjectSCMConfiguration) {
        final String methodName = "validateProjectSCMConfiguration";
        LOG.logFinestEntering(methodName,
                              new Object[] {pProjectRow, streamRow, pProjectSCMConfiguration});

        // currently only support project level validation
        if (this.isProjectLevelConfigurationSupported()) {
            LOG.logFine(methodName, "Project row for validation of Configuration Groovy Scripts {0}",
                        new Object[] {pProjectRow});
            for (SCMSourceConfiguration sourceConfig : pProjectSCMConfiguration.getSCMSourceConfigurations()) {
                // The source sequence value must be an Integer here, or the cast fails.
                Integer index =
                    (Integer)sourceConfig.getSourceSequenceAttributeConfiguration().getValue();
                LOG.logFine(methodName, "Validate project sources for index {0}",
                            new Object[] {index});
                validateSCMSourceAttributeRequired(sourceConfig.getInstanceIdAttributeConfiguration(),
                                                   index);
                for (SCMSourceAttributeConfiguration att : sourceConfig.getAdditionalAttributeConfigurations()) {
                    //verify is Required
                    validateSCMSourceAttributeRequired(att, index);
                }
                // Validate only Script hence only additional attributes and not the default instanceId definitions
                for (SCMSourceAttributeConfiguration att : sourceConfig.getAdditionalAttributeConfigurations()) {
                    //Verify is Groovy Scripts valid
                    String evalResult =
                        validateSCMSourceAttributeScript(att, index, pProjectRow, streamRow);
                    //Verify evaluated value valid
                    validateSCMSourceAttributeValue(att, index, evalResult);
                }
            }
        }
        LOG.logFinestExiting(methodName);
    }

    /**
     * To be overridden by SCM for additional validation on attribute value (for example Required, Max Value and other constraints)
     * Throw according FlexDeployValidationException on validation error
     * @param pSCMSourceAttribute
     * @param pIndex
     * @param pEvalResult
     */
    protected void validateSCMSourceAttributeValue(SCMSourceAttributeConfiguration pSCMSourceAttribute,
                                                   int pIndex, String pEvalResult) {
    }

    private void validateSCMSourceAttributeRequired(SCMSourceAttributeConfiguration pSCMSourceAttribute,
                                                    int pIndex) {
        final String methodName = "validateSCMSourceAttributeRequired";
        LOG.logFinestEntering(methodName,
                              new Object[] {pSCMSourceAttribute.getAttributeCode(), pIndex});
        if (pSCMSourceAttribute.isRequired()) {
            boolean isEmpty = false;
            Object value = pSCMSourceAttribute.getValue();
            // For strings, empty counts as missing; other types are missing only when null.
            if (value instanceof String) {
                isEmpty = FlexCommonUtils.isEmpty((String)value);
            } else {
                isEmpty = (value == null);
            }

            if (isEmpty) {
                throw new FlexDeployValidationException("FDML-00161",
                                                        pSCMSourceAttribute.getDisplayName(),
                                                        pIndex);
            }
        }
        LOG.logFinestExiting(methodName);
    }

    private String validateSCMSourceAttributeScript(SCMSourceAttributeConfiguration pSCMSourceAttribute,
                                                    int pIndex, ProjectDBRow pProjectRow,
                                                    ProjectStreamDBRow pStreamRow) {
        final String methodName = "validateSCMSourceAttributeScript";
        LOG.logFinestEntering(methodName,
                              new Object[] {pSCMSourceAttribute.getAttributeCode(), pIndex});

        String evalResult = null;
        String script = null;
        Object value = pSCMSourceAttribute.getValue();
        // Only string values are evaluated as scripts; other values pass without a result.
        if (value instanceof String) {
            script = (String)value;
        }
        if (FlexCommonUtils.isNotEmpty(script)) {
            ProjectConfigurationEvalScript eval = new ProjectConfigurationEvalScript(script);
            boolean valid = false;
            // Add fake values for streams, project name:
            eval.setMainStreamFlag("Y");
            eval.setProject(pProjectRow);
            eval.setProjectName("TestProject");
            eval.setProjectVersion("1.2.0");
            eval.setStream(pStreamRow);
            eval.setStreamAttribute1("Att1");
            eval.setStreamAttribute2("Att2");
            eval.setStreamAttribute3("Att3");
            eval.setStreamName("Trunk");
            String errorMessage = null;

            try {
                evalResult = eval.getProjectConfigurationValue();
                valid = true;
            } catch (Exception e) {
                valid = false;
                errorMessage = e.getMessage();
                LOG.logWarning(methodName, "Groovy script test failed {0}",
                               new Object[] {errorMessage});
            }
            if (!valid) {
                FlexDeployValidationException validationExe =
                    new FlexDeployValidationException("FDML-00162",
                                                      pSCMSourceAttribute.getDisplayName(),
                                                      pIndex, errorMessage);
                validationExe.setErrorAttributeName(pSCMSourceAttribute.getDisplayName());
                validationExe.setErrorAttributeError(errorMessage);
                throw validationExe;
            }
        }

        LOG.logFinestExiting(methodName, evalResult);
        return evalResult;
    }

    /**
     * Sets the required and rendered flags of the properties for display in a form.
     * 
     * @param pInstanceProperties
     */
    public void prepareForFormDisplay(InstancePropertiesPOJO pInstanceProperties) {
        final String methodName = "prepareForFormDisplay";
        LOG.logFinestEntering(methodName, new Object[] { pInstanceProperties });
        for (PropertyDataPOJO property : pInstanceProperties.getProperties()) {
            PropertyDefinitionPOJO keyDef = property.getKeyDefinition();
            property.setShowRequired("Y".equals(keyDef.getRequired()));
            property.setRendered("Y".equals(keyDef.getIsActive()));
        }
        LOG.logFinestExiting(methodName);
    }

    /**
     * Drops one leading and one trailing separator, then returns the part after the last
     * separator. Example with '/': /a/b/c/ gives c.
     */
    protected String getLastFolderInPath(String pFolderPath) {
        String path = pFolderPath;
        if (path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.startsWith(File.separator)) {
            path = path.substring(1);
        }

        // strip folder path, only name
        int slashIndex = path.lastIndexOf(File.separator);
        if (slashIndex > 0) {
            path = path.substring(slashIndex + 1, path.length());
        }
        return path;
    }

    /**
     * @return Integration Type specific message if CI is not supported or NULL
     *         (Indicates that support is there)
     */
    public String getCIDisplayMessage() {
        return "Continuous Integration not supported.";
    }

    /**
     * @return TRUE if issue tracking is supported for this SCM.
     */
    public boolean isIssueTrackingSupported() {
        return true;
    }

    /**
     * Joins with exactly one slash when each side has at most one at the seam. Example: a/ and /b
     * give a/b.
     */
    protected String concatWithForwardSlash(String pPrefix, String pSuffix) {
        if (pPrefix.endsWith("/")) {
            pPrefix = pPrefix.substring(0, pPrefix.length() - 1);
        }
        if (pSuffix.startsWith("/")) {
            pSuffix = pSuffix.substring(1);
        }
        return pPrefix + "/" + pSuffix;
    }

    /**
     * Method to get file path in the local repository for the SCM Repository file.
     * For SCMs that support {@link #isLocalRepositorySupported()} the lookup is delegated to
     * {@link #findLocalRepositoryFile(EvaluatedProjectSCMDetails, String)}; others get NULL.
     * 
     * @param projectSCMDetails
     *      The evaluated list of Project SCM details
     * @param pScmRepositoryFile
     *      The SCM Repository file which needs to be found in the local repository
     * @return
     *   Returns the SCM Repository file's local file path. Or <code>null</code> as default result.
     */
    public File getLocalRepositoryFile(EvaluatedProjectSCMDetails projectSCMDetails,
                                       String pScmRepositoryFile) {
        if (this.isLocalRepositorySupported()) {
            return this.findLocalRepositoryFile(projectSCMDetails, pScmRepositoryFile);
        }
        return null;
    }

    /**
     * Method to find file path in the local repository for the SCM Repository file.
     * 
     * @param projectSCMDetails
     *      The evaluated list of Project SCM details
     * @param pScmRepositoryFile
     *      The SCM Repository file which needs to be found in the local repository
     * @return
     *      Returns the SCM Repository file's local file path.
     */
    public abstract File findLocalRepositoryFile(EvaluatedProjectSCMDetails projectSCMDetails,
                                                 String pScmRepositoryFile);

    /**
     * Method executed during inactivation of a stream. Clears the remembered previous revision data of the stream.
     * 
     * @param projectSCMDetails
     *            The evaluated list of Project SCM details for the inactivated stream.
     * @param pProjectId
     *            The project Id.
     * @param pStreamId
     *            The stream Id associated with the inactivated stream.
     */
    public void processStreamInactivation(EvaluatedProjectSCMDetails projectSCMDetails,
                                          Long pProjectId, Long pStreamId) {
        final String methodName = "processStreamInactivation";
        // Clears the remembered previous revision of the stream before logging.
        PreviousRevisionStore.singleton().clearPreviousRevisionData(pStreamId);
        LOG.logInfo(methodName,
                    "Not processing stream inactivation for Project {0} and Stream {1}",
                    new Object[] {pProjectId, pStreamId});
    }

    /**
     * Removes any number of leading slashes, e.g. ///x becomes x.
     */
    protected String removeLeadingSlash(String pPath) {
        String p = pPath;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    /**
     * @return - the names of the configuration parameters used for quick start. Can be empty.
     */
    public abstract List<String> getQuickStartConfigKeys();

    /**
     * @return - the names of the required instance properties.
     */
    public abstract List<String> getRequiredInstanceProperties();

    /**
     * @param pSource - the source configuration.
     * @param projectRow -
     * @param streamRow -
     * @return the evaluated sub folders; an empty list by default.
     */
    public List<String> getEvaluatedSubFolders(ProjectSourceConfigDBRow pSource,
                                               ProjectDBRow projectRow,
                                               ProjectStreamDBRow streamRow) {
        return Collections.emptyList();
    }

    /**
     * @param pSource
     * @return the sub folders of the evaluated source; an empty list by default.
     */
    public List<String> getSubFoldersFromEvaluatedSource(EvaluatedSCMSource pSource) {
        return Collections.emptyList();
    }

    /**
     * Implementations are expected to commit pFiles from file system to SCM Repository.
     * 
     * @param pDetails
     *      The evaluated list of Project SCM details
     * @param pLocalRepositoryFolder
     *      The folders in SCM Repository where to copy file to
     * @param pFiles
     *      The list of file names (relative to Project SCM folder) to copy to SCM.
     * @param pCommitMessage
     *      The message to add when doing commit.
     * @param pBranch
     *            
     * @throws FlexCheckedException
     *      if operation not supported
     */
    public void commitFiles(EvaluatedProjectSCMDetails pDetails, File pLocalRepositoryFolder,
                            List<String> pFiles, String pCommitMessage, String pBranch)
            throws FlexCheckedException {
        throw new FlexCheckedException("Committing files is not supported for SCM type " +
                this.getSCMType());
    }

    /**
     * Implementations to return a List of existing folders under the Project Configuration SCMs.
     * 
     * @param pDetails
     *      The evaluated list of Project SCM details
     * @return
     *       Returns a list of local repository folders.
     * @throws
     *      FlexCheckedException when operation not supported
     */
    public List<LocalRepositoryFolder> refreshTempLocalRepository(EvaluatedProjectSCMDetails pDetails)
            throws FlexCheckedException {
        throw new FlexCheckedException("Temp local repository is not supported for SCM type " +
                this.getSCMType());
    }

    /**
     * Convert throwable to error message displayed on integrations page.
     *
     * @param pThrowable
     * @return the error message
     */
    public String getTestConnectionErrorMessage(Throwable pThrowable) {
        // Prefers the plain message of a FlexCheckedException; an empty message falls back to the
        // class name so something is always shown.
        String message = pThrowable.getMessage();
        if (pThrowable instanceof FlexCheckedException) {
            message = ((FlexCheckedException)pThrowable).getPlainMessage();
        }
        if (FlexCommonUtils.isEmpty(message)) {
            message = pThrowable.getClass().getName();
        }
        return message;
    }

    protected int inactivateMissingFiles(ProjectObjectsList pProjectObjects,
                                         List<String> pAllRemaining, String pFileSourceType) {
        final String methodName = "inactivateMissingFiles";
        int inactivatedFilesCount = 0;
        // Paths without a project object, and objects already inactive, are not counted.
        for (String oPath : pAllRemaining) {
            ProjectObjectPath op = pProjectObjects.getProjectObjectPath(oPath);
            if(op != null && op.isActive()) {
                LOG.logInfo(methodName, "Inactivating {0} as it was not found in {1}.",
                        new Object[] {oPath, pFileSourceType});
                op.setIsActive("N");
                inactivatedFilesCount++;
            }
        }
        return inactivatedFilesCount;
    }
    
    /**
     * @param pSCMInstanceId
     *      The local SCM Instance Id
     * @return
     *      Returns true if file content and commit url is supported for the SCM instance
     */
    public boolean isFileContentAndCommitURLSupported(Long pSCMInstanceId) {
        return false;
    }
    
    /**
     * @param pEvaluatedSCMSource
     *      The Source Configuration
     * @param pFilePath
     *      The path of the SCM Repository file
     * @return the file content URL; null by default.
     */
    public String deriveFileContentURL(EvaluatedSCMSource pEvaluatedSCMSource,
                                       String pFilePath) {
        return null;
    }

    /**
     * @param pSCMInstanceId
     *      The local SCM Instance Id
     * @param pRepositoryURL
     *      The SCM Repository URL
     * @param pRevision
     *      The SCM Repository file's revision
     * @return the commit URL; null by default.
     */
    public String deriveCommitUrl(Long pSCMInstanceId, String pRepositoryURL, String pRevision) {
        return null;
    }

    /**
     * @param pEvaluatedSCMSource
     *      The Source Configuration
     * @param pCommitHash
     *      The SCM Repository file's commit hash (revision/selectId/commit hash etc.)
     * @param pFilePath
     *      The path of the SCM Repository file
     * @return the file content URL at the commit; null by default.
     */
    public String deriveFileContentUrlAtCommit(EvaluatedSCMSource pEvaluatedSCMSource,
                                               String pCommitHash, String pFilePath) {
        return null;
    }

    /**
     * @return
     *      Returns true if Revision/selectId of the SCM should be valid for commit URL to be built.
     */
    public boolean shouldCheckCommitExistence() {
        return true;
    }
    
    /**
     * Method to abbreviate revision as needed
     */
    public String abbreviateRevision(String pRevision) {
        SCMSourceRevisionData pojo = buildSCMRevisionDataPOJO();
        pRevision = pojo.abbreviatedRevision(pRevision);
        return pRevision;
    }
    
    /**
     * Subclass needs to implement to build the SCM specific SCMSourceRevisionData pojo.
     * @return
     *      {@link SCMSourceRevisionData}
     */
    public abstract SCMSourceRevisionData buildSCMRevisionDataPOJO();
}
