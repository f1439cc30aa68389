/*
 * Reads an XML results file for one plugin execution and endpoint from the context's object
 * results directory, and turns it into package updates or saved deploy results.
 * updatePartialBuildResults parses the file as a build manifest, clears the hash of entries the
 * context marks destructive, and passes the list to WorkflowEngineAPI; any failure is thrown.
 * readAndSaveObjectResultsForEndpoint parses the file as a deploy result, or builds an all-FAILED
 * one when it has none, then appends it to the engine's result list and persists it. Errors there
 * are returned rather than thrown, and the first error is the one kept. Both methods find the file
 * through the same helper and naming pattern.
 */
package jaltenix.fd.services.workflow.execution.invoke;

import jaltenix.fd.core.partial.pojo.DeployObjectResult;
import jaltenix.fd.core.partial.pojo.DeployResult;
import jaltenix.fd.core.partial.pojo.DeployStatusEnum;
import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.core.partial.util.BuildManifestXMLUtil;
import jaltenix.fd.core.partial.util.DeployResultsXMLUtil;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model2.api.WorkflowEngineAPI;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartialDeployInvokePluginAction
{
  private static final String CLZ_NAM = PartialDeployInvokePluginAction.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Supplies the unfiltered package object list used to fill result gaps and the result list that
   * each saved DeployResult is appended to.
   */
  private WorkflowEngine mWorkflowEngine = null;

  public PartialDeployInvokePluginAction(WorkflowEngine pWorkflowEngine)
  {
    this.mWorkflowEngine = pWorkflowEngine;
  }

  /**
   * An existing FlexWorkflowException is returned unchanged, so its own step id and error code
   * survive; any other throwable is wrapped with the given step id, code and detail.
   */
  protected FlexWorkflowException handleException(String pWfStepId, String pErrorCode, String pErrorDetail, Throwable pException)
  {
    FlexWorkflowException wfExc;
    if (pException instanceof FlexWorkflowException)
    {
      wfExc = (FlexWorkflowException) pException;
    }
    else
    {
      wfExc = new FlexWorkflowException(pWfStepId, pErrorCode, pErrorDetail, pException);
    }
    return wfExc;
  }

  /**
   * Reads the build manifest for the endpoint, if present, and updates the package from it.
   */
  public void updatePartialBuildResults(WorkflowExecutionContext pExContext, Long pPluginExecutionId, Long pEndPointId,
      String pStepId) throws FlexWorkflowException
  {
    String methodName = "updatePartialBuildResults";
    try
    {
      BuildManifestXMLUtil buildManifestXMLUtil = BuildManifestXMLUtil.singleton();
      Reader xmlManifest = this.getPartialDeployResultFile(pPluginExecutionId, pEndPointId,
          pExContext.getObjectResultsDirectory(), pStepId);
      // A null reader means no file exists for this execution and endpoint, so the method does
      // nothing and makes no API call.
      if (xmlManifest != null)
      {
    	// Handle Destructive first and foremost.
    	Map<Long, PackageObject> destructiveFiles = new HashMap<>();
    	for (PackageObject packageObject : pExContext.getPackageObjects())
    	{
    		// getDestructive can return null, so it is checked before the comparison unboxes it;
    		// entries are keyed by package object id for the lookup below.
    		if (packageObject.getDestructive() != null && packageObject.getDestructive() == true)
    		{
    			destructiveFiles.put(packageObject.getPackageObjectId(), packageObject);
    		}
    	}
        List<PackageObject> packageObjectList = buildManifestXMLUtil.unmarshal(xmlManifest);
        
        // Clear the hash of destructive objects
        for (PackageObject packageObject : packageObjectList)
        {
        	// Manifest entries are matched to destructive context objects by package object id.
        	if (destructiveFiles.containsKey(packageObject.getPackageObjectId()))
        	{
        		LOG.logInfo(methodName, "marking hash null as destructive for {0}", new Object[] { packageObject });
        		packageObject.setObjectHash(null);
        	}
        }
        
        new WorkflowEngineAPI().updatePackageFromBuildManifest(packageObjectList);
      }
    }
    catch (Exception ex)
    {
      // A FlexWorkflowException from opening the file passes through handleException unchanged and
      // keeps code FDSV-00456; only other exceptions get FDSV-00459.
      throw handleException(pStepId, "FDSV-00459",
          "Unknown Error processing the result files for endpoint: " + pEndPointId, ex);
    }
  }

  /**
   * Reads the partial deploy results xml for the endpoint and saves the object results.
   *
   * @return the exception that occurred, or null
   */
  public FlexWorkflowException readAndSaveObjectResultsForEndpoint(WorkflowExecutionContext pExContext,
      Long pPluginExecutionId, Long pEndPointId, String pStepId, boolean anyObjectResults) throws FlexWorkflowException
  {
    String methodName = "readAndSaveObjectResultsForEndpoint";
    // Holds the first error; later errors are still logged but do not replace it.
    FlexWorkflowException partialDeployException = null;

    try
    {
      DeployResult deployResult = null;
      try
      {
        DeployResultsXMLUtil deployResultsXMLUtil = DeployResultsXMLUtil.singleton();
        Reader xmlResult = this.getPartialDeployResultFile(pPluginExecutionId, pEndPointId,
            pExContext.getObjectResultsDirectory(), pStepId);
        if (xmlResult != null)
        {
          deployResult = deployResultsXMLUtil.unmarshal(xmlResult);
        }
      }
      catch (Exception ex)
      {
        // Catching here leaves deployResult null, so a file that cannot be opened or parsed falls
        // through to the same branches as a missing file.
        partialDeployException = this.createFlexWorkflowException("updateDeployPartialDeployResults", pStepId,
            "FDSV-00458",
            "Error processing the result files for endpoint: " + pEndPointId, ex, partialDeployException);
      }

      // The parsed result is completed in place; otherwise, for a deploy workflow that expects
      // object results, a FAILED entry is built for each context package object; in any other case
      // nothing is saved.
      if (deployResult != null)
      {
        LOG.logInfo(methodName, "Process object results for Endpoint {0}", new Object[] { pEndPointId });
        // The return value is not needed because the non-null deployResult is the object that
        // processObjectResultsFileFromEndpoint edits.
        this.processObjectResultsFileFromEndpoint(mWorkflowEngine.getUnfilteredPackageObjectList(),
            deployResult);
      }
      else if (pExContext.isDeployWorkflow() && anyObjectResults)
      {
        // For example, a context with three package objects yields three FAILED entries, each
        // stamped with the current time as both start and end.
        deployResult = new DeployResult();
        List<DeployObjectResult> dos = deployResult.getDeployObjects();
        deployResult.setStartTime(Calendar.getInstance());
        deployResult.setEndTime(Calendar.getInstance());
        for (PackageObject po : pExContext.getPackageObjects())
        {
          DeployObjectResult dor = new DeployObjectResult();
          dor.setPackageObjectId(po.getPackageObjectId());
          dor.setStatus(DeployStatusEnum.FAILED);
          dor.setProjectObjectId(po.getProjectObject().getProjectObjectId());
          dor.setStartTime(Calendar.getInstance());
          dor.setEndTime(Calendar.getInstance());
          dos.add(dor);
        }
      }
      // Both branches meet here, so a synthetic FAILED result is stored and persisted exactly like
      // one read from the file.
      if (deployResult != null)
      {
        // Add to results list
        mWorkflowEngine.getPartialDeployResultList().add(deployResult);

        // Save the object results for the endpoint
        WorkflowEngineAPI workflowEngineAPI = new WorkflowEngineAPI();
        // Persisted under the plugin execution id and endpoint id that also named the results
        // file.
        workflowEngineAPI.createExecutionResults(pPluginExecutionId, pEndPointId, deployResult);
      }
    }
    catch (Exception ex)
    {
      // catch any exceptions in this method and return them in the partialDeployException variable
      // instead of throwing them here
      partialDeployException = createFlexWorkflowException(methodName, pStepId,
          "FDSV-00457",
          "Unknown Error updating the result objects for endpoint: " + pEndPointId, ex, partialDeployException);
    }
    // Null means the results were processed or that no file and no synthetic result applied.
    return partialDeployException;
  }

  /**
   * Adds results for package objects missing from the given deploy result and removes ENDPOINT_SKIPPED results.
   *
   * @return DeployResult
   */
  protected DeployResult processObjectResultsFileFromEndpoint(List<PackageObject> pPackageObjectList,
      DeployResult pDeployResult) throws FlexWorkflowException
  {
    String methodName = "processObjectResultsFileFromEndpoint";
    // A non-null input is edited and returned as the same object; a null input gets a fresh result
    // in which every package object becomes a new entry.
    DeployResult updatedDeployResult = pDeployResult;
    if (updatedDeployResult == null)
    {
      updatedDeployResult = new DeployResult();
    }

    // Each package object is matched to the first result with the same project object id, not
    // package object id, by a linear scan, so cost grows with objects times results.
    for (PackageObject packageObject : pPackageObjectList)
    {
      DeployObjectResult matchingObjectResult = null;

      if (pDeployResult != null && pDeployResult.getDeployObjects() != null)
      {
        List<DeployObjectResult> deployedObjectsFromResults = pDeployResult.getDeployObjects();

        for (DeployObjectResult deployObjectResult : deployedObjectsFromResults)
        {
          // Both ids are unboxed here, so a result or project object with a null project object id
          // throws a NullPointerException.
          if (deployObjectResult.getProjectObjectId().longValue() == packageObject.getProjectObject().getProjectObjectId().longValue())
          {
            matchingObjectResult = deployObjectResult;
            break;
          }
        }
      }
      /* object was present but no results for them */
      if (matchingObjectResult == null)
      {
        DeployObjectResult deployObjectResult = new DeployObjectResult();
        deployObjectResult.setPackageObjectId(packageObject.getPackageObjectId());
        deployObjectResult.setProjectObjectId(packageObject.getProjectObject().getProjectObjectId());
        // An object with no result is SKIPPED when it is unchanged and UNKNOWN when it changed.
        if (!packageObject.isChanged())
        {
          deployObjectResult.setStatus(DeployStatusEnum.SKIPPED);
        }
        else
        {
          deployObjectResult.setStatus(DeployStatusEnum.UNKNOWN);
        }

        updatedDeployResult.getDeployObjects().add(deployObjectResult);
        LOG.logInfo(methodName,
            "Adding project object id {0} with status {1} as it was missing in results.xml",
            new Object[] { deployObjectResult.getProjectObjectId(), deployObjectResult.getStatus() });
      }

      /*
       * object was present and the results for them said ENDPOINT_SKIPPED, then remove that from
       * the object results.
       */
      if (matchingObjectResult != null && DeployStatusEnum.ENDPOINT_SKIPPED.equals(matchingObjectResult.getStatus()))
      {
        LOG.logInfo(methodName,
            "Removing project object id {0} as it was marked as ENDPOINT_SKIPPED results.xml",
            new Object[] { matchingObjectResult.getProjectObjectId() });
        // The list is changed between lookups, not during one, so the scan above never iterates it
        // while it is modified; only the first matching entry is removed.
        updatedDeployResult.getDeployObjects().remove(matchingObjectResult);
      }
    }
    return updatedDeployResult;
  }


  /**
   * Opens the object results file for the plugin execution and endpoint.
   *
   * @return a reader for the file, or null if it does not exist
   */
  private Reader getPartialDeployResultFile(Long pPluginExecutionId, Long pEndPointId, String pPath, String pStepId)
      throws FlexWorkflowException
  {
    String methodName = "getPartialDeployResultFile";
    // For example, execution 12 and endpoint 7 give "12_7.xml"; a null id becomes the text "null".
    final String fileName = String.valueOf(pPluginExecutionId) + "_" + String.valueOf(pEndPointId) + ".xml";
    File xmlFile = new File(pPath, fileName);
    Reader xmlFileReader = null;
    try
    {
      // A missing file is reported as a null reader rather than as an error.
      if (xmlFile.exists())
      {
        LOG.logInfo(methodName, "Found object results file {0}", new Object[] { xmlFile });
        // The file is decoded as UTF-8.
        xmlFileReader = Files.newBufferedReader(xmlFile.toPath(), StandardCharsets.UTF_8);
      }
      return xmlFileReader;
    }
    catch (Exception ex)
    {
      throw handleException(pStepId, "FDSV-00456",
          "Error with Deploy Results file at path:" + xmlFile.getAbsolutePath(), ex);
    }

  }

  /**
   * Always logs the error at severe level, even when an earlier exception is kept; only when none
   * exists yet does it reuse a FlexWorkflowException or wrap another throwable.
   */
  private FlexWorkflowException createFlexWorkflowException(String pMethodName, String pStepId, String pErrorCode,
      String pErrorDetail, Throwable pException, FlexWorkflowException pCurrentPartialDeployException)
  {
    LOG.logSevere(pMethodName, pErrorDetail, pException);
    FlexWorkflowException partialDeployException = pCurrentPartialDeployException;
    if (pCurrentPartialDeployException == null)
    {
      if (FlexWorkflowException.class.isInstance(pException))
      {
        partialDeployException = (FlexWorkflowException) pException;
      }
      else
      {
        partialDeployException = new FlexWorkflowException(pStepId, pErrorCode, pErrorDetail, pException);
      }
    }
    return partialDeployException;
  }

}
