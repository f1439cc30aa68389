/*
 * Runs a post-refresh build for partial-deployment projects without invoking a real plugin. It
 * publishes a QUEUED plugin result for the first matching endpoint, packs the package's files into
 * a zip, writes an object results XML and then publishes the result as SUCCESSFUL. executeStep
 * owns the step state and calls simulateBuild, which generates the plugin execution id and stores
 * it on the context. createZIPArtifactAndObjectResultsFile then reads that id back for the results
 * file name and the database update. The package name is kept in a field so the step name and log
 * messages can use it.
 */
package jaltenix.fd.services.workflow.execution.steps.prestep;

import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.core.partial.pojo.ProjectObject;
import jaltenix.fd.core.partial.util.BuildManifestXMLUtil;
import jaltenix.fd.core.plugin.FlexFilePath;
import jaltenix.fd.core.plugin.PluginExecutionStatus;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.ServerSideInitializationStateType;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.plugin.FlexPluginResult;
import jaltenix.fd.services.endpoint.EndPointService;
import jaltenix.fd.services.plugin.PluginResultService;
import jaltenix.fd.services.workflow.exception.FlexAbortWorkflowException;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.fd.services.workflow.execution.invoke.PartialDeployInvokePluginAction;
import jaltenix.fd.services.workflow.execution.steps.BaseWorkflow;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ff.model2.services.SequenceGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class PostRefreshBuildStep extends BaseWorkflow {
   private static final String CLZ_NAM = PostRefreshBuildStep.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   /**
    * Read from FD_PACKAGE_NAME at the start of each executeStep; it must be set before
    * createStepState runs, or the step name shows the value left by an earlier call, or null.
    */
   private String mPackageName;

   public PostRefreshBuildStep(WorkflowEngine pWorkflowEngine) {
      super(pWorkflowEngine);
   }

   protected StepStateType createStepState(StatementTypeEnum pStatementType) throws FlexWorkflowException {
      StepStateType stepState = new StepStateType();
      stepState.setStartTime(new GregorianCalendar());
      stepState.setStepId("0");
      // The step name embeds mPackageName, so package P1 gives "Post Refresh: Build P1 Package".
      stepState.setName(String.format("Post Refresh: Build %s Package", mPackageName));
      stepState.setStatementType(pStatementType);
      return stepState;
   }

   protected StatementTypeEnum getStatementTypeEnum() {
      return StatementTypeEnum.SERVER_SIDE_INITIALIZATION;
   }

   public StepStateType executeStep(WorkflowExecutionContext pExContext) throws FlexWorkflowException {
      final String methodName = "executeStep";
      LOG.logInfoEntering(methodName + "Post refresh implicit build : WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
      mPackageName = (String) pExContext.getProperties().getPropertyValue("FD_PACKAGE_NAME");

      StepStateType stepState = this.createStepState(this.getStatementTypeEnum());
      try {
         mWorkflowEngine.addStepState(stepState);
         ServerSideInitializationStateType serverSideInitializationState = new ServerSideInitializationStateType();
         stepState.setStatus(StatusTypeEnum.RUNNING);
         stepState.setServerSideInitializationState(serverSideInitializationState);
         mWorkflowEngine.saveWorkflowState(mWorkflowEngine.getWFState(), mWorkflowEngine.getWFExecution());

         // Projects that are not partial deployments skip the build entirely, and the step still
         // ends in SUCCESS.
         if (pExContext.getProject().isPartialDeployment()) {
            simulateBuild(pExContext);
            LOG.logFine(methodName, "Post refresh build response is generated.");
         }

         stepState.setStatus(StatusTypeEnum.SUCCESS);
         LOG.logInfoExiting(methodName, stepState + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
         return stepState;
      } catch (Exception ex) {
         // An abort is recorded as ABORTED rather than FAILURE, but both are rethrown through
         // handleException under the same code FDSV-00453.
         if (FlexAbortWorkflowException.class.isInstance(ex)) {
            stepState.setStatus(StatusTypeEnum.ABORTED);
         } else {
            stepState.setStatus(StatusTypeEnum.FAILURE);
         }

         throw this.handleException("0", "FDSV-00453", "Unknown Error processing Invoke", ex);
      }
   }

   private void simulateBuild(WorkflowExecutionContext context) throws FlexCheckedException {
      final String methodName = "simulateBuild";
      LOG.logFinerEntering(methodName);
      String instance = context.getInstance().getCode();
      String environment = context.getEnvironment().getCode();
      Long wfExeId = context.getWorkflowExecutionId();
      // find out the endpoint details
      EndPointService service = new EndPointService();
      EndPoint[] endpoints = service.findEndPointsByContext(context);
      // Without at least one endpoint for the context's instance and environment there is nothing
      // to attach the result to, so the build stops here.
      if (endpoints.length <= 0) { throw new FlexCheckedException("FDSV-00150",
         "No active endpoints defined for instance: " + instance + " , environment: " + environment); }
      // A fresh id is drawn from the EXECUTION_SEQ sequence and stored on the context, because
      // createZIPArtifactAndObjectResultsFile uses it to name the results file and to update the
      // build results.
      Long pluginExecutionId = new SequenceGenerator().next("EXECUTION_SEQ");
      context.setPluginExecutionId(pluginExecutionId);
      LOG.logInfo(methodName, "Generated pluginExecutionid: {0} for workflow execution id {1}",
         new Object[]{pluginExecutionId, wfExeId});
      // The same result object is published twice, first as QUEUED and then as SUCCESSFUL after
      // the artifacts are built; if building throws, the SUCCESSFUL publish does not happen.
      FlexPluginResult result = new FlexPluginResult(PluginExecutionStatus.QUEUED);
      result.setExecutionId(context.getWorkflowExecutionId());
      // Only the first endpoint found is used; any others are ignored here.
      result.setEndPoint(endpoints[0]);
      result.setPluginExecutionId(context.getPluginExecutionId());
      new PluginResultService().publishResult(result);

      // We will also do the actual build here
      LOG.logInfo(methodName, "Prepare post refresh artifacts for build workflow");
      this.createZIPArtifactAndObjectResultsFile(context, endpoints[0]);

      result.setExecutionStatus(PluginExecutionStatus.SUCCESSFUL);
      new PluginResultService().publishResult(result);
      LOG.logFinerExiting(methodName);
   }

   /**
    * Prepares the zip artifact of the package files and the object results XML for the given endpoint.
    */
   private void createZIPArtifactAndObjectResultsFile(WorkflowExecutionContext pContext, EndPoint pEndPoint)
      throws FlexCheckedException {
      final String methodName = "createZIPArtifactAndObjectResultsFile";
      LOG.logFinerEntering(methodName, new Object[]{pContext, pEndPoint});

      File artifactsFolder = new File(pContext.getArtifactsDirectory());
      FlexFileUtils.ensureDirectory(artifactsFolder);

      // The zip is named after FD_PROJECT_NAME, so project Alpha gives Alpha.zip in the artifacts
      // directory; the temp folder below carries a timestamp so each run collects into a separate
      // folder.
      String zipFileName = pContext.getPropertyValue("FD_PROJECT_NAME") + ".zip";

      // 1.Get temp folder and copy all files into it
      File tempFileCollectionFolder =
         new FlexFilePath(pContext.getTempDirectory()).append("FD_TEMP_ARTIFACT_" + System.currentTimeMillis()).asFile();

      // make folder if not exist
      FlexFileUtils.ensureDirectory(tempFileCollectionFolder);
      ProjectObject projectObject;
      for (PackageObject packageObject : pContext.getPackageObjects()) {
         projectObject = packageObject.getProjectObject();
         // Package objects without a project object or an object path are skipped without a log
         // entry.
         if (projectObject != null && projectObject.getObjectPath() != null) {
            LOG.logFinest(methodName, "Processing {0}", new Object[]{projectObject.getObjectPath()});

            String partialFilePath = projectObject.getSafePartialPathForFileSystem();
            File sourceFile =
               new FlexFilePath(pContext.getProjectSourcesDirectory()).append(partialFilePath).asFile();

            // A path not found directly under the project sources directory is retried under the
            // folder named by FDBLD_SCM_SOURCE1_EFFECTIVE_CHECKOUT_FOLDER, so sources/src/a.sql
            // becomes sources/<checkout folder>/src/a.sql.
            if (!sourceFile.exists()) {
               // Maybe somebody got fancy and has an @Property in their SCM checkout folder config.
               String scmEffectiveCheckoutFolder =
                  (String) pContext.getPropertyValue("FDBLD_SCM_SOURCE1_EFFECTIVE_CHECKOUT_FOLDER");
               sourceFile =
                  new FlexFilePath(pContext.getProjectSourcesDirectory()).append(scmEffectiveCheckoutFolder)
                     .append(partialFilePath).asFile();
            }
            if (sourceFile.exists()) {
               // The copy keeps the same relative path inside the temp folder, so the zip mirrors
               // the source layout.
               File lTargetFile =
                  new FlexFilePath(tempFileCollectionFolder).append(partialFilePath).asFile();
               if (sourceFile.isDirectory()) {
                  FlexFileUtils.copyDirectory(sourceFile, lTargetFile);
                  // Destructive objects get a null hash, and others get a hash of the source
                  // directory.
                  if ((packageObject.getDestructive() != null) && packageObject.getDestructive()) {
                     packageObject.setObjectHash(null);
                  } else {
                     packageObject.setObjectHash(FlexFileUtils.calculateDirectoryHash(sourceFile));
                  }
               } else {
                  FlexFileUtils.copyFile(sourceFile, lTargetFile);
                  if ((packageObject.getDestructive() != null) && packageObject.getDestructive()) {
                     packageObject.setObjectHash(null);
                  } else {
                     // For files, the hash is taken from the copied target rather than from the
                     // source.
                     packageObject.setObjectHash(FlexFileUtils.calculateFileHash(lTargetFile));
                  }
               }
            } else {
               // A missing file is only logged; the object stays in the context's package objects
               // and is still marshalled below, keeping whatever hash it already had.
               LOG.logInfo(methodName, "File {0} not found for package {1}, ignoring from build",
                  new Object[]{sourceFile, mPackageName});
            }
         }
      }
      // Zipping runs after the loop, so the archive holds every file copied above; the temp folder
      // is deleted only after the zip call returns.
      FlexFileUtils.zip(tempFileCollectionFolder, new FlexFilePath(artifactsFolder).append(zipFileName)
         .getFullName());
      // clean up temp folder
      FlexFileUtils.delete(tempFileCollectionFolder);

      // create results XML
      BuildManifestXMLUtil util = BuildManifestXMLUtil.singleton();
      String objectResultsXMLString;
      try {
         // Marshalling happens after the hashing loop, so the XML carries the hashes just computed
         // for each object.
         objectResultsXMLString = util.marshal(pContext.getPackageObjects());
         // The file is named <pluginExecutionId>_<endPointId>.xml, for example 1005_7.xml for
         // execution 1005 and endpoint 7, and its content is the single marshalled XML string.
         File postRefreshBuildResultXML =
            new FlexFilePath(pContext.getObjectResultsDirectory()).append(
               pContext.getPluginExecutionId() + "_" + pEndPoint.getEndPointId() + ".xml").asFile();
         if (!postRefreshBuildResultXML.exists()) {
            FlexFileUtils.ensureDirectory(new File(pContext.getObjectResultsDirectory()));
            postRefreshBuildResultXML.createNewFile();
         }
         List<String> content = new ArrayList<String>();
         content.add(objectResultsXMLString);
         FlexFileUtils.write(postRefreshBuildResultXML, content);
      } catch (Exception e) {
         LOG.logSevere(methodName, "Generating Results XML Failed: " + e.getMessage());
         // Any failure while marshalling or writing is logged and rethrown as a
         // FlexCheckedException, so the build-results update that follows is not reached.
         throw new FlexCheckedException(e);
      }
      // update DB result against this endPoint
      new PartialDeployInvokePluginAction(mWorkflowEngine).updatePartialBuildResults(pContext,
         pContext.getPluginExecutionId(), pEndPoint.getEndPointId(), "0");
      LOG.logFinerExiting(methodName);
   }

}
