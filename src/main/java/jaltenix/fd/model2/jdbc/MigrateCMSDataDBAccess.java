/*
 * Moves change-ticket references into cms ticket records and links tasks and workflow requests to
 * them, one page of up to 100 source rows per call. migrateCMSDataForExternalGateTasks reads
 * external gate task rows, finds or creates a cms ticket for each ticket number and instance, and
 * sets that ticket id on the task. migrateCMSData does the same for workflow request issue rows,
 * also updates matching human tasks, links the ticket to the workflow request, then deletes the
 * issue row. Both return whether the page reported more rows. Three caches (instance properties,
 * ticket ids, request-to-ticket links) live as long as the instance, so reusing one object across
 * calls reuses earlier lookups.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.integration.cms.ChangeManagementSystem2Factory;
import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.cms.impl.CMSObjectImpl;
import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.CmsTicketDBRow;
import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestCmsIssueDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestTicketDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.HumanTaskTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.ExternalGateTasksForMigrationQuery;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.ExternalGateTasksForMigrationQueryResultRow;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestTicketDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MigrateCMSDataDBAccess
    extends AbstractDBAccess
{
  private static final String CLZ_NAM =
    MigrateCMSDataDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Instance id to its properties map, filled on first use by getInstanceProperties so each
   * instance's properties are read from the database once per object.
   */
  private Map<Long, Map<String, Serializable>> mInstancePropertiesCache;
  /**
   * Cache of cms ticket ids keyed by ticket number and instance, shared by both migration methods
   * so a ticket created by one is found by the other.
   */
  private ProcessedTickets mProcessedTickets;
  /**
   * Cache of which cms ticket ids each workflow request is already linked to, used by
   * migrateCMSData to avoid inserting the same link twice.
   */
  private WorkflowRequestTicketMapping mWorkflowRequestTicketMapping;

  /**
   * All three caches start empty; every database call uses the transaction passed here.
   */
  public MigrateCMSDataDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
  {
    super(pFlexDeployAPITransaction);
    mInstancePropertiesCache = new HashMap<>();
    mProcessedTickets = new ProcessedTickets();
    mWorkflowRequestTicketMapping = new WorkflowRequestTicketMapping();
  }

  /**
   * Processes only the first page of the external gate task query; the returned flag is the page's
   * hasMore value, read before any row is changed.
   */
  public boolean migrateCMSDataForExternalGateTasks( MigrationLogFile pLogFile ) throws SQLException
  {
    final String methodName = "migrateCMSDataForExternalGateTasks";
    LOG.logFinerEntering(methodName, new Object[] { pLogFile });

    boolean hasMore = false;

    // Page of 100 rows starting at offset 0 on every call.
    FlexPageInput flexPageInput = new FlexPageInput(100, 0);
    flexPageInput.setReturnTotalCount( true );
    ExternalGateTasksForMigrationQuery query = new ExternalGateTasksForMigrationQuery();
    PaginatedResponse<ExternalGateTasksForMigrationQueryResultRow> response =
        query.selectAll2(getTransaction(), flexPageInput);
    hasMore = response.getHasMore();

    List<ExternalGateTasksForMigrationQueryResultRow> rows = response.getItems();
    for ( ExternalGateTasksForMigrationQueryResultRow row : rows )
    {
      Long cmsId = row.getExternalSystemId();
      String ticketNumber = row.getExternalId();
      Long cmsInstanceId = row.getCmsInstanceId();

      // Rows without a cms instance id are skipped entirely: no ticket is created and the task is
      // left unchanged.
      if ( cmsInstanceId != null )
      {
        LOG.logInfo(methodName, "Need to update cms_ticket_id on task {0} for ticket number {1}.",
            new Object[] { row.getTaskId(), ticketNumber });

        // Looks in the cache first, then in the cms ticket table; null means no ticket exists yet
        // for this number and instance, so one is created below.
        Long cmsTicketId = mProcessedTickets.getTicketId( getTransaction(), ticketNumber, cmsInstanceId);
        if ( cmsTicketId == null )
        {
          LOG.logInfo(methodName, "Fetch details from change management system for {0}", new Object[] { ticketNumber });
          ChangeManagementSystem cms = getChangeManagementSystem( cmsId, cmsInstanceId );
          CmsTicketDataObject ticketDataObj = new CmsTicketDataObject();
          CMSObject cmsObject = null;
          // A failed lookup in the change management system is logged and swallowed, so the row
          // still gets a ticket, with a placeholder description.
          try
          {
            cmsObject = cms.findCMSObjectByType(ticketNumber, ChangeManagementSystem.CMSObjectType.TICKET);
          }
          catch (Exception e)
          {
            LOG.logInfo(methodName, "Unable to access CMS Ticket. Using existing data.", e);
            pLogFile.println(new Date() + " - " + "Unable to access CMS Ticket. Using existing data.", e);
          }

          ticketDataObj.setCmsId(cmsId);
          ticketDataObj.setInstanceId(cmsInstanceId);
          if ( cmsObject != null )
            ticketDataObj.setTicketDescription( cmsObject.getDescription());
          else
            ticketDataObj.setTicketDescription( "Unable to locate Change Ticket in Change Management System");
          ticketDataObj.setTicketNumber(ticketNumber);
          ticketDataObj.setTicketType(ChangeManagementSystem.CMSObjectType.TICKET.name());
          // When the lookup failed, a CMSObject is built from the fields already set so
          // getTicketURL still has input; any failure here only leaves the ticket URL unset.
          try
          {
            if ( cmsObject == null )
            {
              ChangeManagementSystem.CMSObjectType ticketType =
                  ChangeManagementSystem.CMSObjectType.valueOf(ticketDataObj.getTicketType());
              cmsObject =
                  CMSObjectImpl.getInstance(ticketDataObj.getTicketNumber(),
                      ticketType, null,
                      ticketDataObj.getTicketDescription());
            }
            ticketDataObj.setTicketUrl( cms.getTicketURL(cmsObject) );
          }
          catch (Exception e)
          {
            LOG.logInfo(methodName, "Unable to determine Ticket URL.", e);
            pLogFile.println(new Date() + " - " + "Unable to determine Ticket URL.", e);
          }

          CmsTicketDataObject createdCms = new CmsTicketDBAccess(getTransaction()).createCmsTicket(ticketDataObj);
          cmsTicketId = createdCms.getCmsTicketId();
          // Remembering the new id means later rows with the same ticket number and instance reuse
          // it instead of creating another ticket.
          mProcessedTickets.rememberTicketId( ticketNumber, cmsInstanceId, cmsTicketId );
        }

        LOG.logInfo(methodName, "Update cms_ticket_id {0} on human_task {1}", new Object[] { cmsTicketId, row.getTaskId() });
        // The task row is read again by its primary key, given the ticket id and written back
        // within the same transaction.
        HumanTaskDBRow taskRow = HumanTaskTableDef.singleton().selectByPrimaryKey( getTransaction(), row.getTaskId());
        taskRow.setCmsTicketId( cmsTicketId );
        taskRow.update( getTransaction() );
      }
    }

    LOG.logFinerExiting(methodName, hasMore);
    return hasMore;
  }

  /**
   * Same ticket resolution as the gate task path, but driven by workflow request issue rows,
   * taking the description and type from the row when the lookup fails.
   */
  public boolean migrateCMSData( MigrationLogFile pLogFile ) throws SQLException
  {
    final String methodName = "migrateCMSData";
    LOG.logFinerEntering(methodName, new Object[] { pLogFile });

    boolean hasMore = false;

    FlexPageInput flexPageInput = new FlexPageInput(100, 0);
    flexPageInput.setReturnTotalCount( true );


    // Default criteria and ordering with offset 0; because each processed row is deleted at the
    // end of the loop, the next call's first page holds rows not yet migrated.
    PaginatedResponse<WorkflowRequestCmsIssueDBRow> response =
        WorkflowRequestCmsIssueDBRow.getTableDef().selectAll2(getTransaction(),
        WorkflowRequestCmsIssueDBRow.getTableDef().createQueryCriteria(),
        WorkflowRequestCmsIssueDBRow.getTableDef().createOrderByCriteria(),
        flexPageInput);
    hasMore = response.getHasMore();

    List<WorkflowRequestCmsIssueDBRow> workflowRequestCmsIssuesRows = response.getItems();
    CmsTicketDBAccess cmsTicketDBAccess = new CmsTicketDBAccess( getTransaction() );
    WorkflowRequestDBAccess workflowRequestDBAccess = new WorkflowRequestDBAccess(getTransaction());

    for ( WorkflowRequestCmsIssueDBRow row : workflowRequestCmsIssuesRows )
    {
      // The issue number is trimmed before it is used as a cache key, a database filter and the
      // stored ticket number, so padded and unpadded values resolve to the same ticket.
      String ticketNumber = row.getIssueNumber().trim();
      Long instanceId = row.getInstanceId();
      LOG.logInfo(methodName, "Migrate CMS for workflow request Id " +
          row.getWorkflowRequestCmsIssueId() +
          " Issue " + ticketNumber + " for Instance " + instanceId);

      Long cmsTicketId = mProcessedTickets.getTicketId( getTransaction(), ticketNumber, instanceId);
      if ( cmsTicketId == null )
      {
        Map<String, Serializable> props = getInstanceProperties(instanceId);
        // Properties come from the per-instance cache, so rows sharing an instance reuse one
        // properties map.
        ChangeManagementSystem cms = ChangeManagementSystem2Factory.singleton().getChangeManagementSystem(row.getCmsId(), props);
        CmsTicketDataObject ticketDataObj = new CmsTicketDataObject();
        CMSObject cmsObject = null;
        try
        {
          // An issue type that does not name a CMSObjectType throws inside this try and is handled
          // the same way as an unreachable system.
          cmsObject = cms.findCMSObjectByType(ticketNumber,
              ChangeManagementSystem.CMSObjectType.valueOf(row.getIssueType()));
        }
        catch (Exception e)
        {
          LOG.logInfo(methodName, "Unable to access CMS Ticket. Using existing data.", e);
          pLogFile.println(new Date() + " - " + "Unable to access CMS Ticket. Using existing data.", e);
        }

        ticketDataObj.setCmsId(row.getCmsId());
        ticketDataObj.setInstanceId(row.getInstanceId());
        // Falls back to the description stored on the issue row when the system gave nothing back.
        if ( cmsObject != null )
          ticketDataObj.setTicketDescription( cmsObject.getDescription());
        else
          ticketDataObj.setTicketDescription(row.getIssueDescription());
        ticketDataObj.setTicketNumber(ticketNumber);
        ticketDataObj.setTicketType(row.getIssueType());
        try
        {
          // The same bad issue type throws again in valueOf here, so the ticket is saved without a
          // URL.
          if ( cmsObject == null )
          {
            ChangeManagementSystem.CMSObjectType ticketType =
                ChangeManagementSystem.CMSObjectType.valueOf(ticketDataObj.getTicketType());
            cmsObject =
                CMSObjectImpl.getInstance(ticketDataObj.getTicketNumber(),
                    ticketType, null,
                    ticketDataObj.getTicketDescription());
          }
          ticketDataObj.setTicketUrl( cms.getTicketURL(cmsObject) );
        }
        catch (Exception e)
        {
          LOG.logInfo(methodName, "Unable to determine Ticket URL.", e);
          pLogFile.println(new Date() + " - " + "Unable to determine Ticket URL.", e);
        }

        CmsTicketDataObject createdCms = cmsTicketDBAccess.createCmsTicket(ticketDataObj);
        cmsTicketId = createdCms.getCmsTicketId();

        // Update human_task table
        LOG.logInfo( methodName, "Find HumanTasks where externalId is ["
            + ticketDataObj.getTicketNumber() + "] and externalSystemId is ["
            + ticketDataObj.getCmsId() + "]" );
        // Human tasks are matched on ticket number and cms id, not instance, and only when the
        // ticket was newly created in this call; tasks for an already known ticket are not updated
        // here.
        FlexDBQueryCriteria criteria = HumanTaskTableDef.singleton().createQueryCriteria();
        criteria.andEqual(HumanTaskDBRow.EXTERNALID_INDEX,
            ticketDataObj.getTicketNumber());
        criteria.andEqual(HumanTaskDBRow.EXTERNALSYSTEMID_INDEX,
            ticketDataObj.getCmsId());
        List<HumanTaskDBRow> humanTaskRows = HumanTaskDBRow.getTableDef()
            .selectAll( getTransaction(), criteria, -1 );
        LOG.logInfo( methodName, "Human task rows to update cms ticket id is {0}", new Object[] { humanTaskRows.size() } );
        for ( HumanTaskDBRow humanTaskrow : humanTaskRows )
        {
          LOG.logInfo( methodName, "Updating CMS Ticket Id [" + cmsTicketId
              + "] for Human_Task_Id [" + humanTaskrow.getTaskId() + "]" );
          humanTaskrow.setCmsTicketId( cmsTicketId );
          humanTaskrow.update( getTransaction() );
        }

        // Remembered only after the task updates, so the cache entry marks a ticket whose tasks
        // have been handled.
        mProcessedTickets.rememberTicketId( ticketNumber, instanceId, cmsTicketId );
        LOG.logInfo( methodName, "Migrated CMS Ticket [" + createdCms.getTicketNumber()
            + "] for Instance [" + createdCms.getInstanceId()
            + "] as CMS Ticket Id " + cmsTicketId );
      }

      // Create Workflow Request Ticket
      Long workflowRequestId = row.getWorkflowRequestId();
      // Loads existing links for the request once, then serves them from the cache on later rows
      // for the same request.
      Set<Long> workflowReqTicketIds = mWorkflowRequestTicketMapping.getTicketIds(getTransaction(), workflowRequestId);

      // Skips the insert when the request is already linked to this ticket, for example two issue
      // rows of one request naming the same ticket.
      if( workflowReqTicketIds.contains(cmsTicketId) )
      {
        LOG.logInfo(methodName, "Workflow request ticket with workflow request Id {0} and CMS ticket Id {1} already processed", new Object[] { workflowRequestId, cmsTicketId });
      }
      else
      {
        LOG.logInfo( methodName, "Create Workflow Request Ticket with "
            + "Workflow Request Id [" + workflowRequestId + "] and CMS Ticket Id ["
            + cmsTicketId + "]" );
        WorkflowRequestTicketDataObject workflowRequestTicket = new WorkflowRequestTicketDataObject();
        workflowRequestTicket.setWorkflowRequestId( workflowRequestId );
        workflowRequestTicket.setCmsTicketId(cmsTicketId);
        workflowRequestDBAccess.createWorkflowRequestTicket( workflowRequestTicket );
        // Adds to the cached set loaded just above, keeping it in step with the row just inserted.
        mWorkflowRequestTicketMapping.rememberTicketId(workflowRequestId, cmsTicketId);
      }

      // Delete Workflow Request Cms Issue
      row.delete(getTransaction());
    }

    // Logs once the page reports nothing further to migrate.
    if (!hasMore)
    {
      LOG.logInfo(methodName, "NO DATA LEFT FOR MIGRATION.");
    }
    LOG.logFinerExiting(methodName, hasMore);
    return hasMore;
  }

  /**
   * Builds the change management system client for a cms id from the cached properties of the
   * given instance.
   */
  private ChangeManagementSystem getChangeManagementSystem(Long cmsId, Long instanceId)
      throws SQLException
  {
    Map<String, Serializable> props = getInstanceProperties( instanceId );
    ChangeManagementSystem cms = ChangeManagementSystem2Factory.singleton().getChangeManagementSystem(cmsId, props);
    return cms;
  }

  /**
   * Returns the cached map when the key is present, even if the stored value is null, so an
   * instance is read from the database at most once per object.
   */
  private Map<String, Serializable> getInstanceProperties( Long pInstanceId )
      throws SQLException
  {
    PropertiesDBAccess propsDBAccess = new PropertiesDBAccess(getTransaction());
    Map<String, Serializable> props = null;
    if ( mInstancePropertiesCache.containsKey( pInstanceId ))
    {
      props = mInstancePropertiesCache.get( pInstanceId );
    }
    else
    {
      props = propsDBAccess.getInstanceProperties( pInstanceId );
      mInstancePropertiesCache.put( pInstanceId, props);
    }
    return props;
  }


  /**
   * Cache of cms ticket ids keyed by ticket number joined with the instance id; only hits are
   * stored, so a ticket that is not found is looked up again on the next call.
   */
  class ProcessedTickets
  {
    Map<String, Long> mTicketKeyVsTicketId = new HashMap<>();

    Long getTicketId( FlexDeployAPITransaction pTxn, String pTicketNumber, Long pCMSInstanceId )
      throws SQLException
    {
      // For ticket number CHG1 and instance 5 the key is "CHG1_5", the same key rememberTicketId
      // builds for those values.
      String ticketKey = pTicketNumber + "_" + pCMSInstanceId.toString();
      Long ticketId = mTicketKeyVsTicketId.get( ticketKey );
      if ( ticketId == null )
      {
        FlexDBQueryCriteria cmsTicketCrit =
            CmsTicketDBRow.getTableDef().createQueryCriteria();
        cmsTicketCrit.andEqual( CmsTicketDBRow.TICKETNUMBER_INDEX, pTicketNumber );
        cmsTicketCrit.andEqual( CmsTicketDBRow.INSTANCEID_INDEX, pCMSInstanceId );
        CmsTicketDBRow cmsTicketRow =
            CmsTicketDBRow.getTableDef().selectOne( pTxn, cmsTicketCrit );
        // With no matching row the method returns null without caching, which tells the caller to
        // create the ticket.
        if ( cmsTicketRow != null )
        {
          ticketId = cmsTicketRow.getCmsTicketId();
          mTicketKeyVsTicketId.put( ticketKey, ticketId );
        }
      }
      return ticketId;
    }

    /**
     * Stores or overwrites the id for the number and instance pair, so a following getTicketId
     * returns it without a query.
     */
    void rememberTicketId( String pTicketNumber, Long pCMSInstanceId, Long pTicketId )
    {
      String ticketKey = pTicketNumber + "_" + pCMSInstanceId;
      mTicketKeyVsTicketId.put( ticketKey, pTicketId );
    }
  }

    /**
     * Cache of ticket ids already linked to each workflow request, loaded from the workflow
     * request ticket table the first time a request id is asked for.
     */
    class WorkflowRequestTicketMapping
    {
        Map<Long, Set<Long>> mRequestIdVsTicketIds = new HashMap<>();

        Set<Long> getTicketIds(FlexDeployAPITransaction pTxn, Long pWorkflowRequestId) throws SQLException
        {
            // The cached set is returned itself, not a copy, so rememberTicketId's additions are
            // seen by later callers.
            Set<Long> ticketIds = mRequestIdVsTicketIds.get(pWorkflowRequestId);
            if (ticketIds == null)
            {
                FlexDBQueryCriteria workflowReqTicketCrit =
                        WorkflowRequestTicketDBRow.getTableDef().createQueryCriteria();

                workflowReqTicketCrit.andEqual( WorkflowRequestTicketDBRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
                List<WorkflowRequestTicketDBRow> workflowRequsetTicketDBRows =
                        WorkflowRequestTicketDBRow.getTableDef().selectAll(pTxn, workflowReqTicketCrit);
                // An empty set is cached when the request has no links, so the table is queried
                // once per request.
                ticketIds = new HashSet<>();
                for (WorkflowRequestTicketDBRow row : workflowRequsetTicketDBRows)
                {
                    ticketIds.add(row.getCmsTicketId());
                }
                mRequestIdVsTicketIds.put(pWorkflowRequestId, ticketIds);
            }

            return ticketIds;
        }

        /**
         * Requires getTicketIds to have run for the same request first; otherwise there is no set
         * to add to.
         */
        void rememberTicketId(Long pWorkflowRequestId, Long pTicketId)
        {
            Set<Long> ticketIds = mRequestIdVsTicketIds.get(pWorkflowRequestId);
            ticketIds.add(pTicketId);
        }
    }
}
