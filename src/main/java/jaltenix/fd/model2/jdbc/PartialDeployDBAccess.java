/*
 * Loads the package objects of a project version, either for a build or for a deployment to one
 * instance, environment and project, and turns each attribute row into a typed value. Later calls
 * write revisions, hashes and sequence numbers back to those rows, delete them, map them to their
 * versions, or queue project object revisions in the background. After a deployment, per-object
 * execution rows are inserted and a current-status row per instance, environment, project and
 * project object is created, updated or removed. Every query and write runs on the transaction
 * returned by getTransaction().
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.partial.pojo.AttributeDataTypeEnum;
import jaltenix.fd.core.partial.pojo.DeployObjectResult;
import jaltenix.fd.core.partial.pojo.DeployResult;
import jaltenix.fd.core.partial.pojo.DeployStatusEnum;
import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.core.partial.pojo.ProjectObject;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.revision.ProjectObjectRevision;
import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.pojos.workflow.VariableValue;
import jaltenix.fd.model.script.WorkflowExpressionEvalScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.api.ProjectObjectRevisionAPI;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.jdbc.entities.PackageObjCurrentStatusDBRow;
import jaltenix.fd.model2.jdbc.entities.PackageObjectDBRow;
import jaltenix.fd.model2.jdbc.entities.PackageObjectExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.queries.partialdeploy.PackageObjectsForBuildQuery;
import jaltenix.fd.model2.jdbc.generated.queries.partialdeploy.PackageObjectsForBuildQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.partialdeploy.PackageObjectsForDeployQuery;
import jaltenix.fd.model2.jdbc.generated.queries.partialdeploy.PackageObjectsForDeployQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.partialdeploy.PackageObjectsWithCommitDetailQuery;
import jaltenix.fd.model2.jdbc.generated.queries.partialdeploy.PackageObjectsWithCommitDetailQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes package object, package object execution and current status rows through the
 * superclass's transaction, mapping them to and from the PackageObject, ProjectObject and
 * DeployResult models.
 */
public class PartialDeployDBAccess
    extends AbstractDBAccess
{
    private static final String CLZ_NAM = PartialDeployDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * The transaction handed to the superclass is the one getTransaction() returns to every method
     * below, so all reads and writes here share its scope.
     */
    public PartialDeployDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        // Call super
        super(pFlexDeployAPITransaction);
    }

    /**
     * Builds the sequence-ordered package objects of a project version for a build, with each
     * project object's attributes evaluated against the given property map; a version with no rows
     * yields an empty list.
     */
    public List<PackageObject> getPackageObjectsForProjectVersion(Long pProjectVersionId,
            Map<String, VariableValue> pProjectAndCurrentInstanceProperties)
        throws SQLException
    {
        String methodName = "getPackageObjectsForProjectVersion";
        LOG.logFinerEntering(methodName, new Object []{pProjectVersionId});
        
        // Collect data  with query
        Map<Long, PackageObject> pkgObjects = new HashMap<Long, PackageObject>();
        
        PackageObjectsForBuildQuery query = new PackageObjectsForBuildQuery();
        query.setBindProjectVersionId(pProjectVersionId);
        // Several rows may share one package object id, each carrying at most one attribute, so
        // rows are merged by id below rather than mapped one to one.
        List<PackageObjectsForBuildQueryExtResultRow> rows = query.selectAll(getTransaction(), -1);
        for (PackageObjectsForBuildQueryExtResultRow row : rows)
        {
            // First part is about getting PackageObject instance
            Long packageObjectId = row.getPackageObjectId();
            // The map keeps one PackageObject per id, so later rows for the same id add to the
            // instance made by the first.
            PackageObject packageObject = pkgObjects.get(packageObjectId);
            if (packageObject == null)
            {
                // Create instance and add value
                packageObject = new PackageObject();
                packageObject.setPackageObjectId(row.getPackageObjectId());
                
                // Also add instance to map
                pkgObjects.put(packageObjectId, packageObject);
            }
            // These package-level values are set again on every row of the id, so the last row
            // read wins; fromPackageObjectId is filled only on this build path, not in the
            // deployment query.
            packageObject.setFromPackageObjectId(row.getFromPackageObjectId());
            packageObject.setObjectHash(row.getHash());
            packageObject.setSequenceNumber(row.getSequenceNumber());
            packageObject.setSCMRevision(row.getScmRevision());
            packageObject.setDestructive(FlexDeployCommonUtils.yesNoStringToBooleanObject(row.getDestructive()));
            
            // Second part is about the project object associated with  the package object
            ProjectObject projectObject = packageObject.getProjectObject();
            // The project object fields are taken from the first row of each package object only;
            // later rows contribute attributes alone.
            if (projectObject == null)
            {
                projectObject = new ProjectObject();
                projectObject.setProjectObjectId(row.getProjectObjectId());
                projectObject.setObjectPath(row.getObjectPath());
                projectObject.setObjectTypeCode(row.getObjectTypeCode());
                projectObject.setSubcomponentName(row.getSubComponentName());
                projectObject.setSubcomponentType(row.getSubComponentType());
                
                // Add this instance to PackageObject
                packageObject.setProjectObject(projectObject);
            }
            
            // Third part is about the project attributes
            boolean isExpression = "Y".equalsIgnoreCase(row.getIsExpression());
            String dataTypeString = row.getDatatype();
            // A row with no datatype adds no attribute, so a package object with no attributes
            // still appears with its project object. The datatype text is upper-cased and matched
            // by name, so a value with no matching AttributeDataTypeEnum constant throws
            // IllegalArgumentException.
            if (dataTypeString != null)
            {
                // Add to project object
                AttributeDataTypeEnum dataType = AttributeDataTypeEnum.valueOf(dataTypeString.toUpperCase()); 
                Serializable attValue = getAttributeValue(isExpression, pProjectAndCurrentInstanceProperties, dataType, row
                        .getAttributeValue());
                projectObject.addAttribute(row.getObjectAttributeCode(), attValue);
            }
        }
        
        // Finally sort package objects by sequence and return
        List<PackageObject> packageObjectList = new ArrayList<PackageObject>(pkgObjects.values());
        // HashMap iteration order is unrelated to the query, so the list is sorted ascending by
        // sequence number before it is returned; with sequences 3, 1, 2 the result is ordered 1,
        // 2, 3.
        Collections.sort(packageObjectList, new Comparator<PackageObject>() {
            @Override
            public int compare(PackageObject pkg1, PackageObject pkg2)
            {
                return pkg1.getSequenceNumber().compareTo(pkg2.getSequenceNumber());
            }
        });
        
        // Exit
        LOG.logFinerExiting(methodName, packageObjectList);
        return packageObjectList;
    }

    /**
     * Turns one stored attribute string into a typed value: an expression is evaluated with the
     * given properties, while a plain value is only converted to the target type.
     */
    private Serializable getAttributeValue(boolean pIsExpression, Map<String, VariableValue> pProjectAndCurrentInstanceProperties,
            AttributeDataTypeEnum pDataType, String pStringValue)
    {
        Serializable result = null;
        WorkflowExpressionEvalScript script = new WorkflowExpressionEvalScript(pStringValue);
        // The attribute type is mapped to the workflow DataTypeEnum by upper-cased name, so both
        // enums need a constant of the same name or valueOf throws.
        DataTypeEnum dataTypeEnum = DataTypeEnum.valueOf(pDataType.toString().toUpperCase());
        if (pIsExpression)
        {
            // The property map is the input of the expression script, which is why callers pass
            // the project and current instance properties.
            result = (Serializable) script.evalWithInputMap(pProjectAndCurrentInstanceProperties, true, dataTypeEnum);
        }
        else
        {
            // A literal is converted from its string form to the data type without looking at the
            // property map.
            result = (Serializable) script.convertType(dataTypeEnum, pStringValue);
        }
        return result;
    }

    /**
     * Same assembly as the build variant, but the rows come from the deployment query bound to an
     * instance, environment, project and version, and each package object also records whether it
     * is changed.
     */
    public List<PackageObject> getPackageObjectsForDeployment(Long pProjectVersionId,
            Map<String, VariableValue> pProjectAndCurrentInstanceProperties, Long pInstanceId, Long pEnvironmentId, Long pProjectId)
        throws SQLException
    {
        // Trace
        String methodName = "getPackageObjectsForDeployment";
        LOG.logFinerEntering(methodName, new Object []{pProjectVersionId, pProjectAndCurrentInstanceProperties, pInstanceId, pEnvironmentId, pProjectId});
        
        // Collect data  with query
        Map<Long, PackageObject> pkgObjects = new HashMap<Long, PackageObject>();
        
        // Execute Query
        PackageObjectsForDeployQuery query = new PackageObjectsForDeployQuery();
        // All four ids are bound to the deployment query before it runs; the version id alone is
        // not enough for this query.
        query.setBindInstanceId(pInstanceId);
        query.setBindEnvironmentId(pEnvironmentId);
        query.setBindProjectId(pProjectId);
        query.setBindProjectVersionId(pProjectVersionId);
        List<PackageObjectsForDeployQueryExtResultRow> rows = query.selectAll(getTransaction(), -1);
        for (PackageObjectsForDeployQueryExtResultRow row : rows)
        {
            // First part is about getting PackageObject instance
            Long pkgObjectId = row.getPackageObjectId();
            PackageObject packageObject = pkgObjects.get(pkgObjectId);
            if (packageObject == null)
            {
                // Create instance and add value
                packageObject = new PackageObject();
                packageObject.setPackageObjectId(pkgObjectId);
                
                // Also add instance to map
                pkgObjects.put(pkgObjectId, packageObject);
            }
            packageObject.setObjectHash(row.getHash());
            // The changed flag is true only for a "Y" in any case; null or any other text gives
            // false.
            packageObject.setChanged("Y".equalsIgnoreCase(row.getIsChanged()));
            packageObject.setSequenceNumber(row.getSequenceNumber());
            packageObject.setSCMRevision(row.getScmRevision());
            packageObject.setDestructive(FlexDeployCommonUtils.yesNoStringToBooleanObject(row.getDestructive()));
            
            // Second part is about the project object associated with  the package object
            ProjectObject projectObject = packageObject.getProjectObject();
            // As in the build path, only the first row per package object fills the project object
            // fields.
            if (projectObject == null)
            {
                projectObject = new ProjectObject();
                projectObject.setProjectObjectId(row.getProjectObjectId());
                projectObject.setObjectPath(row.getObjectPath());
                projectObject.setSubcomponentName(row.getSubComponentName());
                projectObject.setSubcomponentType(row.getSubComponentType());
                projectObject.setObjectTypeCode(row.getObjectTypeCode());
                
                // Add this instance to PackageObject
                packageObject.setProjectObject(projectObject);
            }
            
            // Third part is about the project attributes
            boolean isExpression = "Y".equalsIgnoreCase(row.getIsExpression());
            String dataTypeString = row.getDatatype();
            if (dataTypeString != null)
            {
                // Add to project object
                AttributeDataTypeEnum dataType = AttributeDataTypeEnum.valueOf(dataTypeString.toUpperCase()); 
                Serializable attValue = getAttributeValue(isExpression, pProjectAndCurrentInstanceProperties, dataType, row
                        .getAttributeValue());
                projectObject.addAttribute(row.getObjectAttributeCode(), attValue);
            }
        }
        
        // Finally sort package objects by sequence and return
        List<PackageObject> pkgObjectList = new ArrayList<PackageObject>(pkgObjects.values());
        // Sorting by sequence number gives callers the package objects in deployment order, not in
        // the HashMap's order.
        Collections.sort(pkgObjectList, new Comparator<PackageObject>() {
            @Override
            public int compare(PackageObject pkg1, PackageObject pkg2)
            {
                return pkg1.getSequenceNumber().compareTo(pkg2.getSequenceNumber());
            }
        });
        
        // Exit
        LOG.logFinerExiting(methodName, pkgObjectList);
        return pkgObjectList;        
    }

    /**
     * Writes the SCM revision, hash and sequence number of each given package object back to its
     * row, fetching all the rows with one IN query instead of one select per object.
     */
    public void updatePackageObjects(List<PackageObject> pPackageObjects)
        throws SQLException
    {
        String methodName = "updatePackageObjects";
        LOG.logFinerEntering(methodName, new Object[]{pPackageObjects});
        
        // Execute a single query to get the rows and then update...
        List<Long> keys = new ArrayList<Long>();
        // The ids are collected in list order; a duplicate id makes the same row be updated twice
        // with the values of each occurrence in turn.
        for (PackageObject p : pPackageObjects)
            keys.add(p.getPackageObjectId());
        
        // Execute query
        List<PackageObjectDBRow> rows = getINRows(PackageObjectDBRow.getTableDef(), PackageObjectDBRow.PACKAGEOBJECTID_INDEX, keys);
        
        // Perform index on PackageObjectId
        Map<Long, PackageObjectDBRow> byId = new HashMap<Long, PackageObjectDBRow>();
        // Rows are indexed by package object id so each model object finds its row in constant
        // time; for a repeated id, put keeps the row seen last.
        rows.stream().forEach(r -> {
            PackageObjectDBRow row = byId.put(r.getPackageObjectId(), r);
        });
        
        // Now go through package objects
        for (PackageObject object : pPackageObjects)
        {
            // Get rows for this
            PackageObjectDBRow row = byId.get(object.getPackageObjectId());
            
            // Fill row with app model data
            row.setScmRevision(object.getSCMRevision());
            // Only revision, hash and sequence are copied; other columns such as the destructive
            // flag keep their stored values.
            row.setHash(object.getObjectHash());
            row.setSequenceNumber(object.getSequenceNumber());
            
            // Update in DB
            row.update(getTransaction());
        }
        
        // Exit
        LOG.logFinerExiting(methodName);
    }

    /**
     * Deletes each given package object's row with its own delete statement filtered on the
     * package object id; an empty list runs no statement.
     */
    public void deletePackageObjects(List<PackageObject> pPackageObjects)
        throws SQLException
    {
        String methodName = "deletePackageObjects";
        LOG.logFinerEntering(methodName, new Object[]{pPackageObjects});
        
        // Iterate and delete
        for (PackageObject p : pPackageObjects)
        {
            // Say we are deleting
            LOG.logInfo(methodName, "Deleting package object with id {0}", new Object[]{p.getPackageObjectId()});
            
            // Delete
            FlexDeleteStatement<PackageObjectDBRow> statement = new FlexDeleteStatement<PackageObjectDBRow>(
                    getTransaction(), PackageObjectDBRow.getTableDef());
            // The only filter is the package object id, so each statement targets the rows of that
            // one id.
            statement.andWhere(PackageObjectDBRow.PACKAGEOBJECTID_NAME, p.getPackageObjectId());
            statement.execute();
        }
        
        // Exit
        LOG.logFinerExiting(methodName);
    }

    /**
     * Returns a map from package object id to project version id, reading only those two columns;
     * ids with no row are absent from the map.
     */
    public Map<Long, Long> getVersionIdsForPackageObjectIds(List<Long> pPackageObjectIds)
        throws SQLException
    {
        String methodName = "getVersionIdsForPackageObjectIds";
        LOG.logFinerEntering(methodName, new Object[]{pPackageObjectIds});
        
        // Create map
        Map<Long, Long> pkgObjectIdVsVersionId = new HashMap<Long, Long>();
        
        // As we are querying for multiple IDs, split list.  We cannot know how many will be passed in
        List<List<Long>> splitKeys = FlexDeployCommonUtils.splitList(pPackageObjectIds, 900);
        // splitList is given a size of 900 and one select runs per sublist, so a long id list
        // becomes several IN queries whose rows all go into the one map.
        for (List<Long> ids : splitKeys)
        {
            // Do select of c1=pkgObjectId, c2=projectVersionId
            FlexSelectPartialStatement<PackageObjectDBRow> statement = new FlexSelectPartialStatement<PackageObjectDBRow>(
                    getTransaction(), PackageObjectDBRow.getTableDef(), -1);
            // Selecting just these two columns keeps the partial rows small; only the id and
            // version getters are read from them.
            statement.select(PackageObjectDBRow.PACKAGEOBJECTID_NAME);
            statement.select(PackageObjectDBRow.PROJECTVERSIONID_NAME);
            
            // Set query criteria and execute
            FlexDBQueryCriteria criteria = PackageObjectDBRow.getTableDef().createQueryCriteria();
            criteria.andIN(PackageObjectDBRow.PACKAGEOBJECTID_INDEX, ids);
            statement.setQueryCriteria(criteria);
            statement.execute();
            
            // Process rows and add  to map
            List<PackageObjectDBRow> rows = statement.getRows();
            for (PackageObjectDBRow row : rows)
            {
                // Results of every batch accumulate in the same map, keyed by package object id.
                pkgObjectIdVsVersionId.put(row.getPackageObjectId(), row.getProjectVersionId());
            }
        }
        
        // Exit
        LOG.logFinerExiting(methodName, pkgObjectIdVsVersionId);
        return pkgObjectIdVsVersionId;
    }

    /**
     * Queues creation of project object revisions for objects of the version that have an SCM
     * revision, skipping any project object the commit detail query already returns.
     */
    public void updateProjectObjectRevisions(Long pProjectVersionId, EvaluatedProjectSCMDetails pEvaluatedSCMDetails,
        List<ProjectObjectRevision> pProjectObjectRevisions) throws SQLException
    {
        String methodName = "updateProjectObjectRevisions";
        LOG.logFinerEntering(methodName);
        
        // One time build the SCM integration we need
        SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(pEvaluatedSCMDetails.getSCMType());
        // The whole method does nothing when the SCM type's integration does not support
        // repository file revision search.
        if(scmIntegration.isSCMRepositoryFileRevisionSearchSupported())
        {
        
            // Get the existing objects
            Set<Long> existing = new HashSet<Long>();
            PackageObjectsWithCommitDetailQuery query = new PackageObjectsWithCommitDetailQuery();
            FlexDBQueryCriteria criteria = query.createQueryCriteria();
            criteria.andEqual(PackageObjectsWithCommitDetailQueryResultRow.PROJECTVERSIONID_INDEX, pProjectVersionId);
            
            // No need to order...
            List<PackageObjectsWithCommitDetailQueryResultRow> rows = query.selectAll(getTransaction(), -1);
            for (PackageObjectsWithCommitDetailQueryResultRow r : rows)
            {
                // The set holds project object ids taken from the commit detail rows; a given
                // revision is dropped when its project object id is in this set.
                existing.add(r.getProjectObjectId());
            }
            
            // Iterate
            List<ProjectObjectRevision> revisions = new ArrayList<ProjectObjectRevision>();
            for (ProjectObjectRevision por : pProjectObjectRevisions)
            {
                // If we have a revision, then we need to create the project object revision
                if (FlexCommonUtils.isNotEmpty(por.getSCMRevision()))
                {
                    // A revision is kept only when its SCM revision is not empty and its project
                    // object has no existing entry; with entries for objects 5 and 6, a revision
                    // for 7 is kept and one for 5 is not.
                    if (!existing.contains(por.getProjectObjectId()))
                        revisions.add(por);
                }
            }
            
            // Post API call to create project object revisions
            if (revisions.size() > 0)
            {
                // The call is made by method name through AsyncAPICall's background invocation,
                // and is skipped entirely when no revision remains.
                AsyncAPICall.singleton().invokeBackground(ProjectObjectRevisionAPI.class, "createProjectObjectRevisions",
                        pEvaluatedSCMDetails, revisions);
            }
        }
        
        // Exit
        LOG.logFinerExiting(methodName);
    }

    /**
     * Inserts one execution row per object in the deploy result, tying the plugin execution,
     * endpoint and package object together with its status and times.
     */
    public void createExecutionResults(Long pPluginExecutionId, Long pEndpointId, DeployResult pDeployResult)
            throws SQLException
    {
        String methodName = "createExecutionResults";
        LOG.logFinerEntering(methodName, new Object []{pPluginExecutionId, pEndpointId, pDeployResult});
        
        List<DeployObjectResult> results = pDeployResult.getDeployObjects();
        for (DeployObjectResult objResult : results)
        {
            // Data summary
            PackageObjectExecutionDBRow pkgObjectExecutionRow = PackageObjectExecutionDBRow.getTableDef().createNewRow(getTransaction());
            pkgObjectExecutionRow.setPluginExecutionId(pPluginExecutionId);
            pkgObjectExecutionRow.setPackageObjectId(objResult.getPackageObjectId());
            pkgObjectExecutionRow.setEndpointId(pEndpointId);
            // The status is stored as the enum's text; a null status, like a null start or end
            // time, leaves that column unset.
            if (objResult.getStatus() != null)
                pkgObjectExecutionRow.setExecutionStatus(objResult.getStatus().toString());
            
            // Time info
            if (objResult.getStartTime() != null)
                pkgObjectExecutionRow.setStartTime(new Timestamp(objResult.getStartTime().getTime().getTime()));
            // Start and end times are both turned into java.sql.Timestamp through two getTime
            // calls that reach milliseconds since the epoch.
            if (objResult.getEndTime() != null)
                pkgObjectExecutionRow.setEndTime(new Timestamp(objResult.getEndTime().getTime().getTime()));
            
            // Done, make sure to do insert
            pkgObjectExecutionRow.insert(getTransaction());
        }
        
        // Exit
        LOG.logFinerExiting(methodName);        
    }

    /**
     * Keeps one current-status row per instance, environment, project and project object in step
     * with the deploy results, after reducing them to one result per project object.
     */
    public void updateExecutionCurrentStatus(WorkflowExecutionContext pContext,
            List<DeployResult> pResults) throws SQLException
    {
        String methodName = "updateExecutionCurrentStatus";
        LOG.logFinerEntering(methodName, new Object []{pContext, pResults});
        
        // Collect one success, deleted or failed result per project object
        List<DeployObjectResult> results = collectSuccessDeletedOrFailedDeployObjectResults(pResults);
        for (DeployObjectResult objResult : results)
        {
            // We only support success, deleted, or failed
            DeployStatusEnum status = objResult.getStatus();
            // Only success, deleted and failed results go on to the lookup below; any other status
            // is passed over.
            if (status == DeployStatusEnum.SKIPPED || status == DeployStatusEnum.NOT_ATTEMPTED || status == DeployStatusEnum.UNKNOWN)
                continue;
            
            // Look for a row
            FlexDBQueryCriteria criteria = PackageObjCurrentStatusDBRow.getTableDef().createQueryCriteria();
            criteria.andEqual(PackageObjCurrentStatusDBRow.INSTANCEID_INDEX, pContext.getInstance().getInstanceID());
            criteria.andEqual(PackageObjCurrentStatusDBRow.ENVIRONMENTID_INDEX, pContext.getEnvironment().getEnvironmentID());
            criteria.andEqual(PackageObjCurrentStatusDBRow.PROJECTID_INDEX, pContext.getProject().getProjectId());
            criteria.andEqual(PackageObjCurrentStatusDBRow.PROJECTOBJECTID_INDEX, objResult.getProjectObjectId());
            // The row is looked up by the four keys of the context and the result, so at most one
            // row is expected per combination.
            PackageObjCurrentStatusDBRow row = PackageObjCurrentStatusDBRow.getTableDef().selectOne(getTransaction(), criteria);
            
            // If the last is null, then we only do anything if success
            if (row == null && status.equals(DeployStatusEnum.SUCCESS))
            {
                // A new row is built only for a success with no stored row; a failed or deleted
                // result with no row changes nothing.
                row = PackageObjCurrentStatusDBRow.getTableDef().createNewRow(getTransaction());
                row.setInstanceId(pContext.getInstance().getInstanceID());
                row.setEnvironmentId(pContext.getEnvironment().getEnvironmentID());
                row.setProjectId(pContext.getProject().getProjectId());
                row.setProjectObjectId(objResult.getProjectObjectId());
            }
            
            // Now we deal with various cases
            if (row != null)
            {
                // For deleted results, we delete the row
                if (status.equals(DeployStatusEnum.DELETED))
                {
                    // Tell user
                    LOG.logInfo(methodName, "Destructive flag set is set for project object id {0} from {1}, file deleted successfully from Instance {2}, Environment {3}", new Object []{objResult.getProjectObjectId(), pContext.getProject().getName(), pContext.getInstance().getName(), pContext.getEnvironment().getCode()});

                    // For deleted results, remove the row entirely
                    row.delete(getTransaction());
                }
                else
                {
                    // A success records the workflow execution both as the last attempt and as the
                    // last deployed one.
                    if (status.equals(DeployStatusEnum.SUCCESS))
                    {
                        row.setLastAttemptedWfExecId(pContext.getWorkflowExecutionId());
                        row.setWorkflowExecutionId(pContext.getWorkflowExecutionId());
                    }
                    else if (status.equals(DeployStatusEnum.FAILED))
                    {
                        // A failure updates only the last attempted execution, so the workflow
                        // execution id of the previous success stays on the row.
                        row.setLastAttemptedWfExecId(pContext.getWorkflowExecutionId());
                    }
                    
                    // Update or insert
                    row.insertOrUpdate(getTransaction());
                }
            }
        }
        
        // Exit
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Reduces all deploy results to at most one per project object: a failure wins over anything
     * else, otherwise one result is kept only when every result for that object is deleted, or
     * every one is success.
     */
    private List<DeployObjectResult> collectSuccessDeletedOrFailedDeployObjectResults(List<DeployResult> pResults)
    {
        String methodName = "collectSuccessDeletedOrFailedDeployObjectResults";
        LOG.logFinerEntering(methodName, new Object []{pResults});
        
        // Just collect success, deleted, and failed results
        List<DeployObjectResult> successDeletedOrFailed = new ArrayList<>();
        // Null or empty input, and deploy results with no objects, give an empty list.
        if (pResults != null && pResults.size() > 0)
        {
            // We get all, but need to only allow one result per project object
            Map<Long, List<DeployObjectResult>> allResults = new HashMap<>();
            for (DeployResult deployResult : pResults)
            {
                // Skip if no objects
                if (deployResult.getDeployObjects() != null)
                {
                    // Iterate
                    for (DeployObjectResult doResult : deployResult.getDeployObjects())
                    {
                        // Add to map
                        List<DeployObjectResult> byObject = allResults.get(doResult.getProjectObjectId());
                        // Results are grouped by project object id so that results from several
                        // deploy results for the same object can be compared.
                        if (byObject == null)
                        {
                            byObject = new ArrayList<>();
                            allResults.put(doResult.getProjectObjectId(), byObject);
                        }
                        byObject.add(doResult);
                    }
                }
            }
            
            // Iterate and keep only one per object
            for (List<DeployObjectResult> forOneObject : allResults.values())
            {
                // Step 1 check for failed
                DeployObjectResult failed = findFailed(forOneObject);
                // For object 7 with SUCCESS and FAILED the FAILED result is kept; for object 8
                // with SUCCESS and DELETED neither check below holds and nothing is kept for it.
                if (failed != null)
                {
                    // If failed, that is first/highest precedence
                    successDeletedOrFailed.add(failed);
                }
                else
                {
                    // If all are deleted or success, then show one
                    if (forOneObject.size() > 0)
                    {
                        // If not failed, then check deleted
                        if (isAllDeleted(forOneObject) || isAllSuccess(forOneObject))
                            successDeletedOrFailed.add(forOneObject.get(0));
                    }
                }
            }
        }
        
        // Exit
        LOG.logFinerExiting(methodName, successDeletedOrFailed);
        return successDeletedOrFailed;
    }
    
    /**
     * Returns the first result with FAILED status in list order, or null when there is none.
     */
    private DeployObjectResult findFailed(List<DeployObjectResult> pResults)
    {
        // Look for failed
        for (DeployObjectResult r : pResults)
        {
            DeployStatusEnum status = r.getStatus();
            if (status.equals(DeployStatusEnum.FAILED))
                return r;
        }
        return null;
    }
    
    /**
     * True when every result is DELETED; an empty list gives true, but callers check size first.
     */
    private boolean isAllDeleted(List<DeployObjectResult> pResults)
    {
        for (DeployObjectResult r : pResults)
        {
            DeployStatusEnum status = r.getStatus();
            if (!status.equals(DeployStatusEnum.DELETED))
                return false;
        }
        return true;
    }
    
    /**
     * True when every result is SUCCESS; the first result of any other status ends the loop with
     * false.
     */
    private boolean isAllSuccess(List<DeployObjectResult> pResults)
    {
        for (DeployObjectResult r : pResults)
        {
            DeployStatusEnum status = r.getStatus();
            if (!status.equals(DeployStatusEnum.SUCCESS))
                return false;
        }
        return true;
    }

    /**
     * Copies only the hash of each package object to its row, selecting and updating each row by
     * primary key one object at a time.
     */
    public void updatePackageFromBuildManifest(List<PackageObject> pPackageObjects)
        throws SQLException
    {
        // Trace
        String methodName = "updatePackageFromBuildManifest";
        LOG.logFinerEntering(methodName, new Object []{pPackageObjects});
        
        // Go through package objects
        for (PackageObject object : pPackageObjects)
        {
            // Find row by id
            PackageObjectDBRow row = getPackageObjectRowById(object.getPackageObjectId());
            
            // Set hash
            row.setHash(object.getObjectHash());
            
            // Do update
            row.update(getTransaction());
        }
        
        // Exit
        LOG.logFinerExiting(methodName);
    }

    /**
     * Selects a package object row by its primary key in the current transaction and returns
     * whatever selectByPrimaryKey yields.
     */
    private PackageObjectDBRow getPackageObjectRowById(Long pPackageObjectId)
        throws SQLException
    {
        // Trace
        String methodName = "getPackageObjectRowById";
        LOG.logFinerEntering(methodName, new Object []{pPackageObjectId});
        
        // Execute query
        PackageObjectDBRow row = PackageObjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPackageObjectId);
        
        // Exit
        LOG.logFinerExiting(methodName, row);
        return row;
    }
}
