/*
 * Stores plugin execution records in the caller's transaction and works out which endpoints a
 * workflow execution should target. createOrUpdatePluginExecution inserts a row when a result is
 * queued and otherwise updates that row's status. On failure or abort it also stores a trimmed
 * error text; on success it stores each output in value chunks and copies selected outputs into
 * project version data. findExecutionSummary and isPluginExecutionCompleted read those rows back.
 * The endpoint lookups branch on whether the context's instance is in the "TEST" group: test
 * instances read instance-endpoint tables, and other instances read environment-instance tables.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.endpoint.PrivilegeEscalationType;
import jaltenix.fd.core.endpoint.TransferProtocol;
import jaltenix.fd.core.plugin.PluginExecutionStatus;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.integration.credstore.CredentialSecretManager;
import jaltenix.fd.model.plugin.FlexPluginResult;
import jaltenix.fd.model.plugin.PluginExecutionSummary;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.PluginExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.PluginExecutionLogDBRow;
import jaltenix.fd.model2.jdbc.entities.PluginExecutionOutputDBRow;
import jaltenix.fd.model2.jdbc.entities.PluginExecutionOutputValueDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.PluginExecutionTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.endpoint.EndpointsByInstanceEndpointQuery;
import jaltenix.fd.model2.jdbc.generated.queries.endpoint.EndpointsByInstanceEndpointQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.endpoint.InstanceEndpointResourceSelectionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.endpoint.InstanceEndpointResourceSelectionQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.EndPointResourceSelectionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.EndPointResourceSelectionQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.EndPointsByEnvInstQuery;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.EndPointsByEnvInstQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecution.PluginExecutionStatusQuery;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecution.PluginExecutionStatusQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecution.PluginExecutionSummaryQuery;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecution.PluginExecutionSummaryQueryResultRow;
import jaltenix.fd.model2.pojo.ProjectVersionDataDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class performs DB access operations related to plugin execution related tables.
 */
public class PluginExecutionDBAccess
  extends AbstractDBAccess
{
  private static final String CLZ_NAM = PluginExecutionDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * Constructor 
   * 
   * @param pFlexDeployAPITransaction
   */
  public PluginExecutionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
  {
    // Hands the transaction to the base class; every select, insert and update below obtains it
    // again through getTransaction(), so all work here joins the caller's transaction.
    super(pFlexDeployAPITransaction);
  }
  
  
  /**
   * This method searches and finds the logs identified by the passed pluginExecutionId and 
   * endpointId.
   * 
   * @param pluginExecutionId - Plugin Execution Id
   * @param endpointId - Endpoint Id
   * @return String - Logs
   * @throws SQLException
   */
  public String findExecutionLogs(Long pluginExecutionId, Long endpointId)
    throws SQLException
  {
    // Stays empty when no log rows match, so an unknown execution or endpoint gives "" rather than
    // null.
    StringBuilder logs = new StringBuilder();
    
    FlexDBQueryCriteria criteria = PluginExecutionLogDBRow.getTableDef().createQueryCriteria();
    // Both ids are required because each endpoint of one plugin execution keeps its own log
    // stream.
    criteria.andEqual(PluginExecutionLogDBRow.PLUGINEXECUTIONID_INDEX, pluginExecutionId)
            .andEqual(PluginExecutionLogDBRow.ENDPOINTID_INDEX, endpointId);
    
    //Log records with sequence number to keep fragmented logs in the correct ordering.
    FlexDBOrderByCriteria sortCriteria = PluginExecutionLogDBRow.getTableDef().createOrderByCriteria();
    // Without this ordering, the fragments of one log could come back in storage order and be
    // joined out of sequence.
    sortCriteria.ascending(PluginExecutionLogDBRow.SEQUENCENUMBER_INDEX);
    
    List<PluginExecutionLogDBRow> rows = PluginExecutionLogDBRow.getTableDef().selectAll(getTransaction(), criteria, sortCriteria);
    
    for (PluginExecutionLogDBRow row : rows)
    {
      // Fragments are joined with no separator, so the stored text must carry its own line breaks.
      logs.append(row.getPluginExecutionLog());
    }
    
    return logs.toString();
  }
  
  
  /**
   * This method creates a flex_plugin_execution record or updates an 
   * existing flex_plugin_execution record.
   * 
   * @param pResult - FlexPluginResult
   * @throws SQLException
   */
  public void createOrUpdatePluginExecution(FlexPluginResult pResult)
    throws SQLException
  {
    String methodName = "createOrUpdatePluginExecution";
    LOG.logFinerEntering(methodName, new Object[] {pResult});
    
    // A queued result is the first report for its execution and endpoint pair, so a new row is
    // inserted. Every other status expects that row to exist already, which means callers must
    // report QUEUED before RUNNING or any final status.
    if (pResult.getExecutionStatus().isQueued())
    {
      createPluginExecution(pResult);
    }
    else
    {
      updatePluginExecution(pResult);
    }
    
    LOG.logFinerExiting(methodName);
  }
  
  
  /**
   * This method creates a flex_plugin_execution record based on the passed plugin result.
   * 
   * @param pResult - Plugin Execution Result
   * @throws SQLException
   */
  public void createPluginExecution(FlexPluginResult pResult)
    throws SQLException
  {
    // The row is keyed by plugin execution id plus endpoint id, the same pair that
    // updatePluginExecution uses as its primary key.
    PluginExecutionDBRow row = PluginExecutionDBRow.getTableDef().createNewRow(getTransaction());
    
    row.setEndpointId(pResult.getEndPoint().getEndPointId());
    row.setPluginExecutionId(pResult.getPluginExecutionId());
    row.setPluginExecutionStatus(pResult.getExecutionStatus().toString());
    // Stores the workflow execution id so that getProjectVersionId can later map this execution to
    // its project version.
    row.setWorkflowExecutionId(pResult.getExecutionId());
    
    row.insert(getTransaction());
  }
  
  
  /**
   * This method updates a flex_plugin_execution record based on a 
   * passed FlexPluginResult.
   * 
   * @param pResult - Plugin Execution Result
   * @throws SQLException
   */
  public void updatePluginExecution(FlexPluginResult pResult)
    throws SQLException
  {
    PluginExecutionStatus status = pResult.getExecutionStatus();
    
    // The primary key is composite; both parts must be set or the select cannot identify a single
    // row.
    FlexDBKey<PluginExecutionDBRow> dbKey = new FlexDBKey<PluginExecutionDBRow>(
        PluginExecutionDBRow.getTableDef());
    
    dbKey.setPrimaryKeyValue(PluginExecutionDBRow.PLUGINEXECUTIONID_INDEX, pResult.getPluginExecutionId());
    dbKey.setPrimaryKeyValue(PluginExecutionDBRow.ENDPOINTID_INDEX, pResult.getEndPoint().getEndPointId());  
    
    // The row is loaded first so that the single update at the end writes the new status together
    // with any error data.
    PluginExecutionDBRow row =
        PluginExecutionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), dbKey);
    
    row.setPluginExecutionStatus(status.toString());
    
    // Only FAILED and ABORTED store an error message; other non-success statuses change just the
    // status column.
    if (status == PluginExecutionStatus.FAILED ||
        status == PluginExecutionStatus.ABORTED)
    {
      String message = pResult.getErrorMessage();
      
      // Keeps long messages within the stored length, so a 5000-character message is cut to its
      // first 3899 characters.
      if (message.length() > 3900)
      {
        message = message.substring(0, 3899);
      }
      
      row.setPluginExecutionErrorData(message);
    }
    
    else if (status == PluginExecutionStatus.SUCCESSFUL)
    {
      //Add records to flex_plugin_execution_output when a plugin execution completes successfully
      
      ProjectVersionDataDBAccess projectVersionDataDBAccess = new ProjectVersionDataDBAccess(getTransaction());
      // Resolved lazily and at most once per call, and only if an output actually qualifies for
      // copying into project version data.
      Long projectVersionId = null;
      
      Map<String, PropertyValue> outputs = pResult.getOutputs();
      
      // Each output produces one header row holding its key name, followed by zero or more value
      // rows linked to that header.
      for (Map.Entry<String, PropertyValue> entry : outputs.entrySet())
      {
        String outputName = entry.getKey();
        PropertyValue value = entry.getValue();
        
        PluginExecutionOutputDBRow outputRow = 
          PluginExecutionOutputDBRow.getTableDef().createNewRow(getTransaction());
        
        outputRow.setPluginExecutionId(pResult.getPluginExecutionId());
        outputRow.setEndpointId(pResult.getEndPoint().getEndPointId());
        outputRow.setOutputKeyName(outputName);
        
        // The header is inserted first, and its PluginExecutionOutputId is read afterwards so that
        // each value chunk can point back to it.
        outputRow.insert(getTransaction());
        
        // A null value still gets a header row, so the key is recorded even though it has no value
        // rows.
        if (value.getValue() != null)
        {
          // Long values are split with a chunk size of 3900. The loop counter becomes the sequence
          // number, so a value split into three chunks is stored with sequence numbers 0, 1 and 2
          // in list order.
          List<String> valueList = FlexCommonUtils.splitStringIntoChunks(
              value.getValue().toString(), 3900);
          
          for (int counter = 0; counter < valueList.size(); counter++)
          {
            PluginExecutionOutputValueDBRow outputValueRow = 
              PluginExecutionOutputValueDBRow.getTableDef().createNewRow(getTransaction());
            
            outputValueRow.setPluginExecutionOutputId(outputRow.getPluginExecutionOutputId());
            outputValueRow.setOutputValue(valueList.get(counter));
            outputValueRow.setSequenceNumber(counter);
            
            outputValueRow.insert(getTransaction());
          }
        }
        
        // Outputs are copied into project version data only if they are non-null, non-empty, and
        // listed in FlexPluginResult's always-output key set.
        if (value.getValue() != null && 
            FlexCommonUtils.isNotEmpty(value.getValue().toString()) && 
            FlexPluginResult.getOutputKeysToAlwaysOutput().contains(outputName))
        {
          if (projectVersionId == null)
          {
            // Looked up through the workflow execution row; a missing row leaves this null, and
            // each later copy in this call uses that same value.
            projectVersionId = getProjectVersionId(pResult.getExecutionId());
          }
          
          ProjectVersionDataDataObject dataObject = new ProjectVersionDataDataObject();
          dataObject.setProjectVersionId(projectVersionId);
          dataObject.setProjectVersionDataKey(entry.getKey());
          
          Object propertyValue = entry.getValue().getValue();
          // An encrypted output is recorded with an empty string, so only its key reaches project
          // version data and never its text.
          dataObject.setProjectVersionDataValue(
              !entry.getValue().isIsEncrypted() && propertyValue != null ? 
                  propertyValue.toString() : "");
          
          // Each copied entry is marked as an output and set to be passed in context.
          dataObject.setPassInContext(true);
          dataObject.setIsOutput(true);
          
          // Writes through a ProjectVersionDataDBAccess built on this same transaction, so the
          // copy commits or rolls back together with the status update.
          projectVersionDataDBAccess.createProjectVersionDataIfDoesntExist(dataObject);
        }
      }
    }
    
    // Runs for every status, so a RUNNING result, for example, simply overwrites the stored
    // status.
    row.update(getTransaction());
  }  

  
  /**
   * This method determines if the passed plugin execution is completed or not based on status.
   * 
   * @param pluginExecutionId - Plugin Execution Id
   * @return Boolean
   * @throws SQLException
   */
  public boolean isPluginExecutionCompleted(Long pluginExecutionId)
    throws SQLException
  {
    String methodName = "isPluginExecutionCompleted";
    LOG.logFinerEntering(methodName, new Object[] {pluginExecutionId});
    
    boolean completed = false;
    PluginExecutionStatusQuery query = new PluginExecutionStatusQuery();
    
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    criteria.andEqual(PluginExecutionStatusQueryResultRow.PLUGINEXECUTIONID_INDEX,
        pluginExecutionId);
    // Matches only rows of this execution that are still QUEUED or RUNNING.
    criteria.andIN(PluginExecutionStatusQueryResultRow.PLUGINEXECUTIONSTATUS_INDEX,
        PluginExecutionStatus.QUEUED.name(), PluginExecutionStatus.RUNNING.name());
    
    PluginExecutionStatusQueryResultRow row = query.selectOne(getTransaction());
    
    // Completed means no such row was found. This also gives true for an id that has no rows at
    // all.
    completed = (row == null);
    LOG.logFinerExiting(methodName, completed);
    
    return completed;
  }
  
  
  /**
   * This method constructs an instance of PluginExecutionSummary record based on passed Id.
   * 
   * @param pluginExecutionId - Plugin Execution Id
   * @return PluginExecutionSummary
   * @throws SQLException
   */
  public PluginExecutionSummary findExecutionSummary(Long pluginExecutionId)
    throws SQLException
  {
    String methodName = "findExecutionSummary";
    LOG.logFinerEntering(methodName, new Object[] {pluginExecutionId});
    // Stays null when no rows exist, so callers must treat null as "no such execution" rather than
    // expect an empty summary.
    PluginExecutionSummary summary = null;
    
    PluginExecutionSummaryQuery query = new PluginExecutionSummaryQuery();
    
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    criteria.andEqual(PluginExecutionSummaryQueryResultRow.PLUGINEXECUTIONID_INDEX,
        pluginExecutionId);
    
    List<PluginExecutionSummaryQueryResultRow> rows = query.selectAll(getTransaction(), -1);
    LOG.logFinest(methodName, "Found plugin executions {0} for id {1}", new Object[] {rows, pluginExecutionId});
    
    if (rows.size() > 0)
    {
      summary = new PluginExecutionSummary();
      
      // Each row is one endpoint's share of the execution and becomes one FlexPluginResult in the
      // summary.
      for(PluginExecutionSummaryQueryResultRow row : rows)
      {
        Long executionId = row.getWorkflowExecutionId();
        
        // Enum valueOf needs the stored text to match a constant name exactly; any other text
        // throws IllegalArgumentException.
        PluginExecutionStatus status =
            PluginExecutionStatus.valueOf(row.getPluginExecutionStatus());
        
        String errorMessage = row.getPluginExecutionErrorData();
        
        FlexPluginResult result = new FlexPluginResult();
        result.setExecutionStatus(status);
        result.setExecutionId(executionId);
        result.setPluginExecutionId(pluginExecutionId);
        result.setErrorMessage(errorMessage);
        
        Long endpointId = row.getEndpointId();
        
        // A new EndpointDBAccess is built for each row on the same transaction, so endpoint
        // details are read inside the same unit of work.
        EndPoint endpoint = new EndpointDBAccess(getTransaction()).getEndpointDetailsForExecution(endpointId);
        result.setEndPoint(endpoint);
        
        // Outputs are fetched with the same execution and endpoint pair that updatePluginExecution
        // used when it wrote them.
        FlexDBQueryCriteria crit = PluginExecutionOutputDBRow.getTableDef().createQueryCriteria();
        crit.andEqual(PluginExecutionOutputDBRow.PLUGINEXECUTIONID_INDEX, row.getPluginExecutionId());
        crit.andEqual(PluginExecutionOutputDBRow.ENDPOINTID_INDEX, row.getEndpointId());
        
        List<PluginExecutionOutputDBRow> outputRows =
          PluginExecutionOutputDBRow.getTableDef().selectAll(getTransaction(), crit, -1);
        
        // When no output rows exist, the outputs map is left unset on the result instead of being
        // set to an empty map.
        if (outputRows.size() > 0)
        {
          Map<String, PropertyValue> outputs = new ConcurrentHashMap<String, PropertyValue>();
          
          for (PluginExecutionOutputDBRow outputRow : outputRows)
          {
            String key = outputRow.getOutputKeyName();
            String outputValue = outputRow.getPluginExecutionOutputValue();
            
            // Every output comes back as a String property with the false and false flags, so the
            // original property type and encryption flag are not restored.
            PropertyValue propVal = new PropertyValue(outputValue, PropertyValue.PropertyTypeEnum.String, false, false);
            
            outputs.put(key, propVal);
          }
          
          result.setOutputs(outputs);
        }
        
        summary.addExecutionResult(result);
      }
    }
    
    LOG.logFinerExiting(methodName, summary);
    
    return summary;
  }
  
  
  /**
   * This method returns a string which contains list of resource types
   * associated with the passed context and endpoint.
   * 
   * @param pContext - Workflow Execution Context
   * @param pEndpointId - Endpoint Id
   * @return String - List of resource type names
   * @throws SQLException
   */
  public String findEndpointResourceTypes(WorkflowExecutionContext pContext,
      Long pEndpointId)
    throws SQLException
  {
    String methodName = "findEndpointResourceTypes";
    LOG.logFinerEntering(methodName, new Object[] {pContext, pEndpointId});
    
    List<String> resourceTypes = new ArrayList<String>();
    
    Long envId = pContext.getEnvironment().getEnvironmentID();
    Long instId = pContext.getInstance().getInstanceID();
    
    // The instance is read from the shared InstanceCache, and its group decides which table set
    // supplies the resource selections.
    InstanceDetails overrideOrSelectedInstance =
      InstanceCache.singleton().getInstance(instId);
    
    if ("TEST".equals(overrideOrSelectedInstance.getGroup()))
    {
      InstanceEndpointResourceSelectionQuery query =
          new InstanceEndpointResourceSelectionQuery();
      
      //Find resource selections by instance
      FlexDBQueryCriteria criteria = query.createQueryCriteria();
      // The test-instance branch filters on the instance only, so the list covers resource types
      // selected for any endpoint of that instance.
      criteria.andEqual(InstanceEndpointResourceSelectionQueryResultRow.INSTANCEID_INDEX, instId);
      
      List<InstanceEndpointResourceSelectionQueryResultRow> rows = query.selectAll(getTransaction(), -1);
      
      for (InstanceEndpointResourceSelectionQueryResultRow row : rows)
      {
        // Skips names already added, which removes duplicates and keeps first-seen order.
        if (!resourceTypes.contains(row.getResourceTypeName()))
        {
          resourceTypes.add(row.getResourceTypeName());
        }
      }
    }
    
    else
    {
      EndPointResourceSelectionQuery query =
          new EndPointResourceSelectionQuery();
      
      FlexDBQueryCriteria criteria = query.createQueryCriteria();
      // Environment-instance selections are narrowed by environment, instance and the given
      // endpoint together.
      criteria.andEqual(EndPointResourceSelectionQueryResultRow.ENVIRONMENTID_INDEX, envId)
              .andEqual(EndPointResourceSelectionQueryResultRow.INSTANCEID_INDEX, instId)
              .andEqual(EndPointResourceSelectionQueryResultRow.ENDPOINTID_INDEX, pEndpointId);
      
      List<EndPointResourceSelectionQueryResultRow> rows = query.selectAll(getTransaction(), -1);
      
      for (EndPointResourceSelectionQueryResultRow row : rows)
      {
        if (!resourceTypes.contains(row.getResourceTypeName()))
        {
          resourceTypes.add(row.getResourceTypeName());
        }
      }
    }
    
    // The distinct names are joined into one string by FlexCommonUtils.toString; an empty list
    // still passes through that call.
    String strResult = FlexCommonUtils.toString(resourceTypes);
    LOG.logFinerExiting(methodName, strResult);
    
    return strResult;
  }
  
  
  /**
   * This method returns a list of endpoints associated with the passed context.
   * 
   * @param pContext - Workflow Execution Context
   * @return EndPoint[]
   * @throws SQLException
   */
  public EndPoint[] findEndPointsByExecutionContext(WorkflowExecutionContext pContext)
    throws SQLException
  {
    String methodName = "findEndPointsByExecutionContext";
    
    EndPoint[] endPoints = null;
    
    Long envId = pContext.getEnvironment().getEnvironmentID();
    Long instId = pContext.getInstance().getInstanceID();
    
    InstanceDetails overrideOrSelectedInstance =
        InstanceCache.singleton().getInstance(instId);
    
    // Uses the same "TEST" group test as findEndpointResourceTypes and findSelectedEndPoints, so
    // all three read matching table sets.
    if ("TEST".equals(overrideOrSelectedInstance.getGroup())) //For Test Instance
    {
      endPoints = findEndPointsByTestInstance(instId);
    }
    
    else
    {
      endPoints = findEndPointsByEnvironmentInstance(envId, instId);
    }

    LOG.logFiner(methodName, "Found endpoints {0}", (Object[]) endPoints);
    
    return endPoints;
  }
  
  
  /**
   * This method returns a list of endpoints based on the passed ids.
   * 
   * @param pEnvId - Environment Id
   * @param pInstId - Instance Id
   * @return EndPoint[]
   * @throws SQLException
   */
  private EndPoint[] findEndPointsByEnvironmentInstance(Long pEnvId, Long pInstId)
    throws SQLException
  {
    String methodName = "findEndPointsByEnvironmentInstance";
    LOG.logFinerEntering(methodName, new Object[] {pEnvId, pInstId});
    
    List<EndPoint> endPointList = new ArrayList<EndPoint>();
    
    LOG.logFiner(methodName, "Finding Endpoints for environment {0} and instance {1}",
        new Object[] {pEnvId, pInstId});
    
    EndPointsByEnvInstQuery query = new EndPointsByEnvInstQuery();
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    // Only endpoint mappings whose active flag is "Y" are returned; test-instance lookups apply no
    // such filter.
    criteria.andEqual(EndPointsByEnvInstQueryResultRow.ENVIRONMENTID_INDEX,
        pEnvId).andEqual(EndPointsByEnvInstQueryResultRow.INSTANCEID_INDEX,
        pInstId).andEqual(EndPointsByEnvInstQueryResultRow.ISACTIVE_INDEX, "Y");
    
    List<EndPointsByEnvInstQueryResultRow> rows = query.selectAll(getTransaction(), -1);
    
    for (EndPointsByEnvInstQueryResultRow row : rows)
    {
      EndPoint endpoint = new EndPoint();
      endpoint.setEndPointId(row.getEndpointId());
      endpoint.setName(row.getEndpointName());
      endpoint.setHostAddress(row.getEndpointAddress());
      endpoint.setDescription(row.getDescription());
      // valueOf throws IllegalArgumentException if the stored connection type does not name a
      // ConnectionType constant.
      endpoint.setConnectionType(ConnectionType.valueOf(row.getConnectionType()));
      endpoint.setBaseDirectory(row.getBaseDirectory(), row.getIsBaseDirectoryExpr());
      endpoint.setEndpointSourceScript(row.getEndpointSourceScript());
      
      // An empty transfer protocol leaves the field unset instead of failing in valueOf.
      if (FlexCommonUtils.isNotEmpty(row.getTransferProtocol()))
      {
       endpoint.setTransferProtocol(TransferProtocol.valueOf(row.getTransferProtocol()));
      }
      
      endpoint.setDisableHostnameVerification
        (FlexDeployCommonUtils.yesNoStringToBoolean(row.getDisableHostnameVerification()));
      
      CredentialSecretManager secretManager = CredentialSecretManager.getInstance();
      
      // A password credential id is resolved through CredentialSecretManager. A lookup failure
      // becomes FDML-01015 with the endpoint name and the cause's message.
      Long passwordCredId = row.getPasswordCredentialId();
      
      if (passwordCredId != null)
      {
        try
        {
          String secret = secretManager.getSecret(passwordCredId);
          endpoint.setPassword(secret);
        }
        
        catch (FlexCheckedException e)
        {
          throw new FlexDeployValidationException(
              "FDML-01015", endpoint.getName(), e.getMessage());
        }
      }  
      
      endpoint.setPrivateKey(row.getPrivateKey());
      
      // The passphrase follows the same pattern as the password but reports FDML-01016 on failure.
      Long passphraseCredId = row.getPassphraseCredentialId();
      
      if (passphraseCredId != null)
      {
        try
        {
          String secret = secretManager.getSecret(passphraseCredId);
          endpoint.setPassPhrase(secret);
        }
        
        catch (FlexCheckedException e)
        {
          throw new FlexDeployValidationException(
              "FDML-01016", endpoint.getName(), e.getMessage());
        }
      } 
      
      endpoint.setJavaHome(row.getJavaPath(), row.getIsJavaPathExpr());
      
     // LOCALHOST takes its user name from a JVM system property and its OS type from the running
     // JVM, ignoring the row's user, port and OS columns.
     if (endpoint.getConnectionType().equals(ConnectionType.LOCALHOST))
     {
       endpoint.setUserName(System.getProperty("os.user"));
        
        if (FlexCommonUtils.isWindows())
        {
          endpoint.setOperatingSystemType(OperatingSystemType.WINDOWS);
        }
        
        else
        {
          endpoint.setOperatingSystemType(OperatingSystemType.UNIX);
        }
      }

      else if (endpoint.getConnectionType().equals(ConnectionType.HTTPS))
      {
        endpoint.setUserName(row.getUserName());
        // Integer.parseInt throws NumberFormatException if the stored port is null or not numeric.
        endpoint.setPort(Integer.parseInt(row.getEndpointPort()));
        endpoint.setOperatingSystemType(OperatingSystemType.valueOf(row.getOsType()));
        endpoint.setDisableHostnameVerification(FlexDeployCommonUtils.yesNoStringToBoolean(
           row.getDisableHostnameVerification()));
      }
      
      else
      {      
        // All other connection types also carry privilege escalation, its syntax and a run-as
        // user, along with port and OS type.
        endpoint.setUserName(row.getUserName());
        
        if (FlexCommonUtils.isNotEmpty(row.getPrivilegeEscalation()))
        {
          // An empty privilege escalation value leaves the field unset, which avoids valueOf on an
          // empty string.
          endpoint.setPrivilegeEscalation(PrivilegeEscalationType.valueOf(row.getPrivilegeEscalation()));
        }
        endpoint.setPrivilegeEscalationSyntax(row.getPrivilegeEscalationSyntax());
        endpoint.setRunAsUserName(row.getRunAsUserName());
        endpoint.setPort(Integer.parseInt(row.getEndpointPort()));
        endpoint.setOperatingSystemType(OperatingSystemType.valueOf(row.getOsType()));
      }
      
      endPointList.add(endpoint);
    }
    
    LOG.logFiner(methodName, "Found endpoints {0}", new Object[] {endPointList});
    
    // An empty array, never null, is returned when no rows match.
    return endPointList.toArray(new EndPoint[0]);
  }
  
  
  /**
   * This method returns a list of endpoints based on the passed test instance id.
   * 
   * @param pTestInstanceId - Test Instance Id
   * @return EndPoint[]
   * @throws SQLException
   */
  private EndPoint[] findEndPointsByTestInstance(Long pTestInstanceId)
      throws SQLException
  {
    String methodName = "findEndPointsByTestInstance";
    LOG.logFinerEntering(methodName, new Object[] {pTestInstanceId});

    EndpointsByInstanceEndpointQuery query = new EndpointsByInstanceEndpointQuery();
    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
    // Selects every endpoint mapped to the test instance, with no active-flag filter.
    queryCriteria.andEqual(EndpointsByInstanceEndpointQueryResultRow.INSTANCEID_INDEX, pTestInstanceId);
    
    List<EndpointsByInstanceEndpointQueryResultRow> endpointRows = query.selectAll(getTransaction(), -1);
    List<EndPoint> endPointList = new ArrayList<EndPoint>();
    
    for(EndpointsByInstanceEndpointQueryResultRow endpointRow : endpointRows)
    {
      endPointList.add(toEndpoint(endpointRow));
    }
    
    LOG.logFiner(methodName, "Found endpoints {0}", new Object[] {endPointList});

    return endPointList.toArray(new EndPoint[0]);
  }
  
  
  /**
   * This method converts data in EndpointsByInstanceEndpointQueryResultRow to endpoint object.
   * 
   * @param pEndpointRow - EndpointsByInstanceEndpointQueryResultRow
   * @return EndPoint
   */
  private EndPoint toEndpoint(EndpointsByInstanceEndpointQueryResultRow pEndpointRow) 
  {
    // Builds an EndPoint the same way as findEndPointsByEnvironmentInstance, except for where the
    // connection type and hostname verification are set.
    EndPoint endpoint = new EndPoint();
    endpoint.setEndPointId(pEndpointRow.getEndpointId());
    endpoint.setName(pEndpointRow.getEndpointName());
    endpoint.setHostAddress(pEndpointRow.getEndpointAddress());
    endpoint.setDescription(pEndpointRow.getDescription());
    endpoint.setBaseDirectory(pEndpointRow.getBaseDirectory(), pEndpointRow.getIsBaseDirectoryExpr());
    endpoint.setEndpointSourceScript(pEndpointRow.getEndpointSourceScript());
    
    if (FlexCommonUtils.isNotEmpty(pEndpointRow.getTransferProtocol()))
    {
     endpoint.setTransferProtocol(TransferProtocol.valueOf(pEndpointRow.getTransferProtocol()));
    }
    
    CredentialSecretManager secretManager = CredentialSecretManager.getInstance();
    
    Long passwordCredId = pEndpointRow.getPasswordCredentialId();
    
    if (passwordCredId != null)
    {
      try
      {
        String secret = secretManager.getSecret(passwordCredId);
        endpoint.setPassword(secret);
      }
      
      catch (FlexCheckedException e)
      {
        throw new FlexDeployValidationException(
            "FDML-01015", endpoint.getName(), e.getMessage());
      }
    }  
    
    endpoint.setPrivateKey(pEndpointRow.getPrivateKey());
    
    Long passphraseCredId = pEndpointRow.getPassphraseCredentialId();
    
    if (passphraseCredId != null)
    {
      try
      {
        String secret = secretManager.getSecret(passphraseCredId);
        endpoint.setPassPhrase(secret);
      }
      
      catch (FlexCheckedException e)
      {
        throw new FlexDeployValidationException(
            "FDML-01016", endpoint.getName(), e.getMessage());
      }
    } 
    
    // Unlike the environment-instance mapping, the connection type is set only when the column is
    // non-null.
    if (pEndpointRow.getConnectionType() != null)
    {
      endpoint.setConnectionType(ConnectionType.valueOf(pEndpointRow.getConnectionType()));
    }
    
    endpoint.setJavaHome(pEndpointRow.getJavaPath(), pEndpointRow.getIsJavaPathExpr());
    
    if (endpoint.getConnectionType().equals(ConnectionType.LOCALHOST))
    {
      endpoint.setUserName(System.getProperty("os.user"));
       
       if (FlexCommonUtils.isWindows())
       {
         endpoint.setOperatingSystemType(OperatingSystemType.WINDOWS);
       }
       
       else
       {
         endpoint.setOperatingSystemType(OperatingSystemType.UNIX);
       }
     }

     else if (endpoint.getConnectionType().equals(ConnectionType.HTTPS))
     {
       endpoint.setUserName(pEndpointRow.getUserName());
       endpoint.setPort(Integer.parseInt(pEndpointRow.getEndpointPort()));
       endpoint.setOperatingSystemType(OperatingSystemType.valueOf(pEndpointRow.getOsType()));
       // For test-instance endpoints, hostname verification is read only on the HTTPS branch.
       endpoint.setDisableHostnameVerification(FlexDeployCommonUtils.yesNoStringToBoolean(
          pEndpointRow.getDisableHostnameVerification()));
     }
     
     else
     {      
       endpoint.setUserName(pEndpointRow.getUserName());
       
       if (FlexCommonUtils.isNotEmpty(pEndpointRow.getPrivilegeEscalation()))
       {
         endpoint.setPrivilegeEscalation(PrivilegeEscalationType.valueOf(pEndpointRow.getPrivilegeEscalation()));
       }
       endpoint.setPrivilegeEscalationSyntax(pEndpointRow.getPrivilegeEscalationSyntax());
       endpoint.setRunAsUserName(pEndpointRow.getRunAsUserName());
       endpoint.setPort(Integer.parseInt(pEndpointRow.getEndpointPort()));
       endpoint.setOperatingSystemType(OperatingSystemType.valueOf(pEndpointRow.getOsType()));
     }
     
    return endpoint;
  }
  
  
  /**
   * This method constructs a list of endpoints using a resource type and other 
   * associations such as environment instance or test instance.
   * 
   * @param pContext - Workflow Execution Context
   * @param pEndPoints - List of Endpoints
   * @param pResource - Resource Type Name
   * @return EndPoint[]
   * @throws SQLException
   */
  public EndPoint[] findSelectedEndPoints(WorkflowExecutionContext pContext,
      EndPoint[] pEndPoints, String pResource)
    throws SQLException
  {
    List<EndPoint> endPointList = new ArrayList<EndPoint>();
    
    Long envId = pContext.getEnvironment().getEnvironmentID();
    Long instId = pContext.getInstance().getInstanceID();
    
    boolean testInstance = false; 
    
    InstanceDetails overrideOrSelectedInstance =
        InstanceCache.singleton().getInstance(instId);
    
    // The group is checked once before the loop, and every endpoint then goes through the same
    // branch.
    if ("TEST".equals(overrideOrSelectedInstance.getGroup()))
    {
      testInstance = true;
    }
    
    // Runs one query per endpoint and keeps the input order, so the result is the input filtered
    // to endpoints selected for pResource.
    for (EndPoint endpoint : pEndPoints)
    {
      Long endPointId = endpoint.getEndPointId();
      
      if (testInstance)
      {
        InstanceEndpointResourceSelectionQuery query =
            new InstanceEndpointResourceSelectionQuery();
        
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(InstanceEndpointResourceSelectionQueryResultRow.INSTANCEID_INDEX, instId);
        criteria.andEqual(InstanceEndpointResourceSelectionQueryResultRow.ENDPOINTID_INDEX, endPointId);
        criteria.andEqual(InstanceEndpointResourceSelectionQueryResultRow.RESOURCETYPENAME_INDEX, pResource);
        
        // A non-null row means a selection exists for this instance, endpoint and resource name.
        InstanceEndpointResourceSelectionQueryResultRow row = query.selectOne(getTransaction());
        
        if (row != null)
        {
          endPointList.add(endpoint);
        }
      }
      
      else //For Environment Instance
      {
        EndPointResourceSelectionQuery query =
            new EndPointResourceSelectionQuery();
        
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(EndPointResourceSelectionQueryResultRow.ENVIRONMENTID_INDEX, envId);
        criteria.andEqual(EndPointResourceSelectionQueryResultRow.INSTANCEID_INDEX, instId);
        criteria.andEqual(EndPointResourceSelectionQueryResultRow.ENDPOINTID_INDEX, endPointId);
        criteria.andEqual(EndPointResourceSelectionQueryResultRow.RESOURCETYPENAME_INDEX, pResource);
        
        // Applies the same existence test as above but also requires a matching environment.
        EndPointResourceSelectionQueryResultRow row = query.selectOne(getTransaction());
        
        if (row != null)
        {
          endPointList.add(endpoint);
        }
      }
    }
    
    // An empty array is returned when no endpoint matches or when pEndPoints is empty.
    return endPointList.toArray(new EndPoint[0]);
  }
  
  
  /**
   * This method finds a project version id in a workflow execution record based
   * on the passed workflow execution id.
   * 
   * @param pWorkflowExecutionId - Workflow Execution Id
   * @return Long - Project Version Id
   * @throws SQLException
   */
  private Long getProjectVersionId(Long pWorkflowExecutionId)
    throws SQLException
  {
    String methodName = "getProjectVersionId";
    LOG.logFinestEntering(methodName, new Object[] {pWorkflowExecutionId});
    
    FlexDBQueryCriteria criteria = 
      WorkflowExecutionDBRow.getTableDef().createQueryCriteria();
    
    criteria.andEqual
      (WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
    
     FlexSelectPartialStatement<WorkflowExecutionDBRow> partialSelect =
     new FlexSelectPartialStatement<WorkflowExecutionDBRow>(getTransaction(),
         WorkflowExecutionDBRow.getTableDef(), 1);
     
     partialSelect.setQueryCriteria(criteria);
     // Only the project version id column is requested, and only that field is read from the
     // returned row.
     partialSelect.select(WorkflowExecutionDBRow.PROJECTVERSIONID_NAME);
     
     partialSelect.execute();
     
     List<WorkflowExecutionDBRow> rows = partialSelect.getRows();
     Long projectVersionId = null;
     
     // Takes the first row if any exist; with no matching workflow execution the result stays
     // null.
     if (FlexCommonUtils.isNotEmpty(rows))
     {
       projectVersionId = rows.get(0).getProjectVersionId();
     }
     
     LOG.logFinestExiting(methodName, projectVersionId);
     
     return projectVersionId;
  }
  
  
  /**
   * This method returns true if the passed endpoint is used in any plugin execution.
   * 
   * @param pEndpointId - Endpoint Id
   * @return boolean
   * @throws SQLException
   */
  public boolean isEndpointUsedInPluginExecution(Long pEndpointId)
    throws SQLException
  {
    final String methodName = "isEndpointUsedInPluginExecution";
    LOG.logFinerEntering(methodName, new Object[] {pEndpointId});

    FlexSelectPartialStatement<PluginExecutionDBRow> stmt = new FlexSelectPartialStatement<PluginExecutionDBRow>(
        getTransaction(), PluginExecutionDBRow.getTableDef(), 1);

    // Only the id column is requested, since the answer depends on whether a row exists rather
    // than on its contents.
    stmt.select(PluginExecutionTableDef.AttributesEnum.PluginExecutionId.name());
    stmt.andWhere(PluginExecutionTableDef.AttributesEnum.EndpointId.name(), pEndpointId);
    
    stmt.execute();
    
    List<PluginExecutionDBRow> envInstEndpointRows =
        stmt.getRows();

    // True as soon as at least one plugin execution row references this endpoint.
    boolean used = !envInstEndpointRows.isEmpty();
    
    LOG.logFinerExiting(methodName, used);
    
    return used;
  }
}
