/*
 * Reads workflow execution rows through ProjectWorkflowRequestDisplayQuery and enriches them with
 * related work item, CMS ticket and SCM commit objects. Each public lookup builds a fresh query,
 * runs it on the current transaction and passes the rows to
 * retrieveWorkItemAndCMSTicketDataObjects. A lookup may be by id, by an id list, by
 * caller-supplied criteria or by a sample row. That method gathers the referenced ids across all
 * rows, fetches each kind in one batched call through the work item, CMS ticket and SCM commit
 * access classes, and attaches the objects to the rows in place.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project.ProjectWFTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowRequestDisplayQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowRequestDisplayQueryExtResultRow;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * DB Access class for Executions.
 */
public class ExecutionDBAccess extends AbstractDBAccess
{
   private static final String CLZ_NAM = ExecutionDBAccess.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   public ExecutionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
   {
      super(pFlexDeployAPITransaction);
   }

   /**
    * Gets row from execution table with given id.
    *
    * @param pExecutionId the execution id
    * @return the execution row
    */
   public ProjectWorkflowRequestDisplayQueryExtResultRow getExecutionById(Long pExecutionId) throws SQLException
   {
      String methodName = "getExecutionById";
      LOG.logFinerEntering(methodName, pExecutionId);
      ProjectWorkflowRequestDisplayQuery query = new ProjectWorkflowRequestDisplayQuery();
      FlexDBQueryCriteria criteria = query.createQueryCriteria();
      // The filter is added to the criteria created from this query, so selectOne runs with it.
      criteria.andEqual(ProjectWorkflowRequestDisplayQueryExtResultRow.WORKFLOWEXECUTIONID_INDEX, pExecutionId);
      ProjectWorkflowRequestDisplayQueryExtResultRow row = query.selectOne(getTransaction());
      if (row != null)
      {
         // The single row is wrapped in a list so it goes through the same batched enrichment as
         // the multi-row lookups. A missing execution returns null with no enrichment.
         retrieveWorkItemAndCMSTicketDataObjects(Arrays.asList(row));
      }
      LOG.logFinerExiting(methodName);
      return row;
   }

   /**
    * Gets all executions with given search criteria and pagination criteria.
    *
    * @param pQueryCriteria   the query criteria
    * @param pOrderByCriteria the order by criteria
    * @param pPageInput       the page input
    * @return the paginated response.
    */
   public PaginatedResponse<ProjectWorkflowRequestDisplayQueryExtResultRow> getExecutionsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
         FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
   {
      String methodName = "getExecutionsByQueryAndOrderCriteria";
      LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
      ProjectWorkflowRequestDisplayQuery query = new ProjectWorkflowRequestDisplayQuery();
      // Caller-built criteria and ordering are applied as given. The page input limits the rows
      // fetched, so only that page's items are enriched.
      query.setQueryCriteria(pQueryCriteria);
      query.setOrderByCriteria(pOrderByCriteria);
      PaginatedResponse<ProjectWorkflowRequestDisplayQueryExtResultRow> rows = query.selectAll2(getTransaction(), pPageInput);
      retrieveWorkItemAndCMSTicketDataObjects(rows.getItems());
      LOG.logFinerExiting(methodName);
      return rows;
   }

   /**
    * Gets all executions with given list of execution ids.
    *
    * @param pExecutionIds the execution id's list
    * @return the execution rows
    */
   public List<ProjectWorkflowRequestDisplayQueryExtResultRow> getExecutionsIN(List<Long> pExecutionIds) throws SQLException
   {
      String methodName = "getExecutionsIN";
      LOG.logFinerEntering(methodName, pExecutionIds);
      ProjectWorkflowRequestDisplayQuery query = new ProjectWorkflowRequestDisplayQuery();
      FlexDBQueryCriteria criteria = query.createQueryCriteria();
      // An IN filter on the execution id. Ids with no matching execution simply produce no row.
      criteria.andIN(ProjectWorkflowRequestDisplayQueryExtResultRow.WORKFLOWEXECUTIONID_INDEX, pExecutionIds);
      List<ProjectWorkflowRequestDisplayQueryExtResultRow> rows = query.selectAll(getTransaction(), 50);
      retrieveWorkItemAndCMSTicketDataObjects(rows);
      LOG.logFinerExiting(methodName);
      return rows;
   }

   /**
    * Search executions with given search criteria.
    *
    * @param pRow              the ProjectWorkflowRequestDisplayQueryExtResultRow row
    * @param pFlexPageInput Pagination Inputs.
    * @return the list ProjectWorkflowRequestDisplayQueryExtResultRow.
    */
   public PaginatedResponse<ProjectWorkflowRequestDisplayQueryExtResultRow> searchExecutions(ProjectWorkflowRequestDisplayQueryExtResultRow pRow,
         FlexPageInput pFlexPageInput) throws SQLException
   {
      String methodName = "searchExecutions";
      LOG.logFinerEntering(methodName, pRow, pFlexPageInput);
      ProjectWorkflowRequestDisplayQuery query = new ProjectWorkflowRequestDisplayQuery();
      FlexDBQueryCriteria criteria = query.createQueryCriteria();

      // Each field of the sample row adds an AND filter only when it is set; null or empty fields
      // add no filter. Package name uses a case-insensitive LIKE match, and every other field uses
      // equality. pRow itself must be non-null.
      if (pRow.getProjectId() != null)
      {
         criteria.andEqual(ProjectWorkflowRequestDisplayQueryExtResultRow.PROJECTID_INDEX, pRow.getProjectId());
      }
      if (FlexCommonUtils.isNotEmpty(pRow.getPackageName()))
      {
         criteria.andLikeIgnoreCase(ProjectWorkflowRequestDisplayQueryExtResultRow.PACKAGENAME_INDEX, pRow.getPackageName());
      }
      if (pRow.getEnvironmentId() != null)
      {
         criteria.andEqual(ProjectWorkflowRequestDisplayQueryExtResultRow.ENVIRONMENTID_INDEX, pRow.getEnvironmentId());
      }
      if (pRow.getRelDefinitionId() != null)
      {
         criteria.andEqual(ProjectWorkflowRequestDisplayQueryExtResultRow.RELDEFINITIONID_INDEX, pRow.getRelDefinitionId());
      }
      if (pRow.getProjectStreamId() != null)
      {
         criteria.andEqual(ProjectWorkflowRequestDisplayQueryExtResultRow.PROJECTSTREAMID_INDEX, pRow.getProjectStreamId());
      }
      if (FlexCommonUtils.isNotEmpty(pRow.getWorkflowType()))
      {
         criteria.andEqual(ProjectWorkflowRequestDisplayQueryExtResultRow.WORKFLOWTYPE_INDEX, pRow.getWorkflowType());
      }

      // Only the items of the returned page are enriched, not every row that matched the filters.
      PaginatedResponse<ProjectWorkflowRequestDisplayQueryExtResultRow> result = query.selectAll2(getTransaction(), pFlexPageInput);
      retrieveWorkItemAndCMSTicketDataObjects(result.getItems());
      LOG.logFinerExiting(methodName);
      return result;
   }

   /**
    * Gets Work Item and CMS Ticket Data Objects for all the given executions and associates them with them.
    *
    * @param pRows Execution Rows.
    */
   private void retrieveWorkItemAndCMSTicketDataObjects(List<ProjectWorkflowRequestDisplayQueryExtResultRow> pRows) throws SQLException
   {
      String methodName = "retrieveWorkItemAndCMSTicketDataObjects";
      LOG.logFinerEntering(methodName, pRows);
      // An empty row list skips all lookups. Otherwise each id source is gathered first so each
      // related type costs one batched fetch rather than one per row.
      if (FlexCommonUtils.isNotEmpty(pRows))
      {
         Set<String> workItemIds = new HashSet<String>();
         Set<String> cmsTicketIds = new HashSet<String>();
         Set<Long> scmCommitIds = new HashSet<Long>();
         Set<Long> executionCommitIds = new HashSet<Long>();
         Set<String> executionWorkItemIds = new HashSet<String>();

         // Work item and CMS ticket ids are stored on the row as comma-separated strings.
         // Collecting them into sets removes duplicates across rows, so an id shared by several
         // rows is fetched once.
         pRows.stream().forEach(row -> workItemIds.addAll(FlexCommonUtils.splitByComma(row.getWorkItemIds())));
         pRows.stream().forEach(row -> executionWorkItemIds.addAll(FlexCommonUtils.splitByComma(row.getExecutionWorkItemIds())));
         pRows.stream().forEach(row -> cmsTicketIds.addAll(FlexCommonUtils.splitByComma(row.getCmsTicketIds())));

         for (ProjectWorkflowRequestDisplayQueryExtResultRow r : pRows)
         {
            if (r.getScmCommitId() != null)
            {
               scmCommitIds.add(r.getScmCommitId());
            }
            if (r.getExecutionScmCommitId() != null)
            {
               executionCommitIds.add(r.getExecutionScmCommitId());
            }
         }

         // Request and execution work item ids share one set and one map, because both refer to
         // the same work item objects. For example, "3,7" and "7,9" become {3, 7, 9} and produce a
         // single fetch.
         Set<String> allWorkItemIds = new HashSet<String>(workItemIds);
         allWorkItemIds.addAll(executionWorkItemIds);

         Map<Long, WorkItemDataObject> workItemDataObjectMap = getWorkItemDataObjects(allWorkItemIds);
         Map<Long, CmsTicketDataObject> cmsTicketDataObjectMap = getCMSTicketDataObjects(cmsTicketIds);

         // SCM commit ids from the row and from the execution likewise share one lookup map.
         Set<Long> allCommitIds = new HashSet<Long>(scmCommitIds);
         allCommitIds.addAll(executionCommitIds);

         Map<Long, ScmCommitDataObject> scmCommitDataObjectMap = getSCMCommitDataObjects(allCommitIds);
         boolean build = false;
         boolean deployOrPredeploy = false;
         for (ProjectWorkflowRequestDisplayQueryExtResultRow row : pRows)
         {
            // Both flags are recomputed for every row. Rows whose workflow type is neither build
            // nor deploy/predeploy get no attached objects, even though their ids were included in
            // the fetches above.
            build = ProjectWFTypeEnum.isBuildProjectWFType(row.getWorkflowType());
            deployOrPredeploy = ProjectWFTypeEnum.isDeployOrPreDeployProjectWFType(row.getWorkflowType());
            if (build || deployOrPredeploy)
            {
               if (FlexCommonUtils.isNotEmpty(row.getWorkItemIds()))
               {
                  List<WorkItemDataObject> workItemDataObjects = new ArrayList<WorkItemDataObject>();
                  // Each id string is parsed with Long.valueOf, so a non-numeric entry throws
                  // NumberFormatException. An id absent from the map adds a null element, which
                  // keeps the list in the same order and length as the id string.
                  for (String workItemId : FlexCommonUtils.splitByComma(row.getWorkItemIds()))
                  {
                     workItemDataObjects.add(workItemDataObjectMap.get(Long.valueOf(workItemId)));
                  }
                  row.setWorkItemDataObjects(workItemDataObjects);
               }
               if (FlexCommonUtils.isNotEmpty(row.getCmsTicketIds()))
               {
                  List<CmsTicketDataObject> cmsTicketDataObjects = new ArrayList<CmsTicketDataObject>();

                  for (String cmsTicketId : FlexCommonUtils.splitByComma(row.getCmsTicketIds()))
                  {
                     cmsTicketDataObjects.add(cmsTicketDataObjectMap.get(Long.valueOf(cmsTicketId)));
                  }
                  row.setCmsTicketDataObjects(cmsTicketDataObjects);
               }
               if (row.getScmCommitId() != null)
               {
                  row.setScmCommitDataObject(scmCommitDataObjectMap.get(row.getScmCommitId()));
               }
               if (row.getExecutionScmCommitId() != null)
               {
                  // The execution commit is resolved from the same combined commit map as the
                  // request commit.
                  row.setExecutionCommitDataObject(scmCommitDataObjectMap.get(row.getExecutionScmCommitId()));
               }
               if (FlexCommonUtils.isNotEmpty(row.getExecutionWorkItemIds()))
               {
                  List<WorkItemDataObject> executionWorkItemObjects = new ArrayList<WorkItemDataObject>();
                  // Work items for the execution come from the combined work item map. For
                  // example, with "7,9" this attaches the objects for 7 and 9 in that order.
                  for (String workItemId : FlexCommonUtils.splitByComma(row.getExecutionWorkItemIds()))
                  {
                     executionWorkItemObjects.add(workItemDataObjectMap.get(Long.valueOf(workItemId)));
                  }
                  row.setExecutionWorkItemDataObjects(executionWorkItemObjects);
               }
            }
         }
      }
      LOG.logFinerExiting(methodName);
   }

   private Map<Long, WorkItemDataObject> getWorkItemDataObjects(Set<String> pWorkItemIds) throws SQLException
   {
      String methodName = "getWorkItemDataObjects";
      LOG.logFinerEntering(methodName, pWorkItemIds);
      final Map<Long, WorkItemDataObject> map = new HashMap<Long, WorkItemDataObject>();
      final List<Long> longIds = new ArrayList<Long>();
      // String ids are converted to Long before the query, so a non-numeric id throws
      // NumberFormatException here. An empty set skips the database call and returns an empty map.
      pWorkItemIds.stream().forEach((stringId) -> longIds.add(Long.valueOf(stringId)));
      if (FlexCommonUtils.isNotEmpty(longIds))
      {
         final List<WorkItemDataObject> dobjs = new WorkItemDBAccess(getTransaction()).getCachedWorkItemsIN(longIds);
         // The map is keyed by work item id. If the fetch returns the same id twice, the later
         // object replaces the earlier one.
         dobjs.stream().forEach(dobj -> {WorkItemDataObject object = map.put(dobj.getWorkItemId(), dobj);});
      }

      LOG.logFinerExiting(methodName, map);
      return map;
   }

   private Map<Long, CmsTicketDataObject> getCMSTicketDataObjects(Set<String> pCmsTicketIds) throws SQLException
   {
      String methodName = "getCMSTicketDataObjects";
      LOG.logFinerEntering(methodName, pCmsTicketIds);
      final Map<Long, CmsTicketDataObject> map = new HashMap<Long, CmsTicketDataObject>();
      final List<Long> longIds = new ArrayList<Long>();
      // The same string-to-Long conversion and empty-set short cut as for work items apply here.
      pCmsTicketIds.stream().forEach((stringId) -> longIds.add(Long.valueOf(stringId)));
      if (FlexCommonUtils.isNotEmpty(longIds))
      {
         final List<CmsTicketDataObject> dobjs = new CmsTicketDBAccess(getTransaction()).getCachedCmsTicketsIN(longIds);
         dobjs.stream().forEach(dobj -> {CmsTicketDataObject object = map.put(dobj.getCmsTicketId(), dobj);});
      }

      LOG.logFinerExiting(methodName, map);
      return map;
   }

   private Map<Long, ScmCommitDataObject> getSCMCommitDataObjects(Set<Long> pScmCommitIds) throws SQLException
   {
      String methodName = "getSCMCommitDataObjects";
      LOG.logFinerEntering(methodName, pScmCommitIds);
      final Map<Long, ScmCommitDataObject> map = new HashMap<Long, ScmCommitDataObject>();
      if (FlexCommonUtils.isNotEmpty(pScmCommitIds))
      {
         // The ids are already Long, so the set is copied straight into a list for the IN lookup,
         // and an empty set returns an empty map without querying.
         final List<ScmCommitDataObject> dobjs = new ScmCommitDBAccess(getTransaction()).getCachedScmCommitObjectsIN(new ArrayList<Long>(pScmCommitIds));
         dobjs.stream().forEach(dobj -> {ScmCommitDataObject object = map.put(dobj.getScmCommitId(), dobj);});
      }

      LOG.logFinerExiting(methodName, map);
      return map;
   }
}
