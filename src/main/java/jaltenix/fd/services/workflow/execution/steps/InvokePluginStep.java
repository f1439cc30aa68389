package jaltenix.fd.services.workflow.execution.steps;

import jaltenix.fd.core.Instance;
import jaltenix.fd.core.Project;
import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.enums.EndPointExecutionEnum;
import jaltenix.fd.core.enums.EndPointSelectionEnum;
import jaltenix.fd.core.plugin.EndPointExecutionContext;
import jaltenix.fd.core.plugin.EndPointSelectionContext;
import jaltenix.fd.core.plugin.PluginContext;
import jaltenix.fd.core.scanning.jaxb.ScanResult;
import jaltenix.fd.core.testing.TestRunStatus;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.plugindef.Input;
import jaltenix.fd.model.jaxb.plugindef.InputDataTypeEnum;
import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.EndpointExecutionTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.EndpointSelectionTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.OutputValueType;
import jaltenix.fd.model.jaxb.workflow.model.PluginInputType;
import jaltenix.fd.model.jaxb.workflow.model.PluginInputTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.state.EndpointResultStateType;
import jaltenix.fd.model.jaxb.workflow.state.InputState;
import jaltenix.fd.model.jaxb.workflow.state.InvokePluginStateType;
import jaltenix.fd.model.jaxb.workflow.state.OutputState;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.jaxb.workflow.state.VarValueType;
import jaltenix.fd.model.plugin.FlexPluginResult;
import jaltenix.fd.model.plugin.PluginExecutionSummary;
import jaltenix.fd.model.pojos.workflow.VariableValue;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model.utils.SecureTextMasker;
import jaltenix.fd.model2.api.PluginExecutionAPI;
import jaltenix.fd.model2.api.ScanResultAPI;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.pojo.PluginScanResult;
import jaltenix.fd.model2.pojo.TestSuiteExecutionDataObject;
import jaltenix.fd.services.plugin.PluginService;
import jaltenix.fd.services.workflow.exception.FlexAbortWorkflowException;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.CurrentExecutionWorkflows;
import jaltenix.fd.services.workflow.execution.ExecutionContextHelper;
import jaltenix.fd.services.workflow.execution.VariableMap;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.fd.services.workflow.execution.WorkflowExecutionInfo;
import jaltenix.fd.services.workflow.execution.invoke.PartialDeployInvokePluginAction;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Actions for invoking a plugin.
 *
 */
public class InvokePluginStep extends Step {

  private static final String CLZ_NAM = InvokePluginStep.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  private List<String> mSecureValues;
  private SecureTextMasker mSecureTextMasker;

  /**
   * Creates the step for the given workflow engine.
   */
  public InvokePluginStep(WorkflowEngine pWorkflowEngine) {
    super(pWorkflowEngine);
  }

  @Override
  /**
   * Method to execute the call to the plugin.
   *
   * @param pStep Invoke step
   * @return stepState step state
   */
  public StepStateType executeStep(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
    final String methodName = "executeStep";

    LOG.logInfoEntering(methodName + "Calling plugin : " + pStep.getInvokePlugin().getPluginName() + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
    StepStateType stepState = createStepState(pStep, getStatementTypeEnum());
    mWorkflowEngine.addStepState(stepState);

    try {
      InvokePluginStateType invokeState = new InvokePluginStateType();
      invokeState.setName(pStep.getName());

      stepState.setStatus(StatusTypeEnum.RUNNING);
      invokeState.setPluginName(pStep.getInvokePlugin().getPluginName());
      invokeState.setPluginOperation(pStep.getInvokePlugin().getPluginOperation());
      stepState.setInvokePluginState(invokeState);

      ExecutionContextHelper exHelper = new ExecutionContextHelper();

      //////////////////////////////////////////////////////////
      //Update the mWorkflowExecution here along with the new step state info and save the state in the DAD
      //////////////////////////////////////////////////////////
      mWorkflowEngine.saveWorkflowState(mWorkflowEngine.getWFState(), mWorkflowEngine.getWFExecution());

      PluginService service = new PluginService();

      // Create a workflowExecution Context for the plugin
      WorkflowExecutionContext pluginsWFContext = exHelper.copyExecutionContext(pExContext);
      String overrideInstanceCode = null;

      if (pStep.getInvokePlugin().isEndpointInstanceOverrideExpression()) {
        Object instanceOverrideExpressionValue = evalEndpointInstanceOverride(pStep);
        if (instanceOverrideExpressionValue != null) {
          overrideInstanceCode = instanceOverrideExpressionValue.toString();
        }
      } else {
        if (FlexCommonUtils.isNotEmpty(pStep.getInvokePlugin().getEndpointInstanceOverride())) {
          overrideInstanceCode = pStep.getInvokePlugin().getEndpointInstanceOverride();
        }
      }

      // An override code that names no instance fails the step with FDSV-00460. The context's
      // instance is set before the null check, so the copied context already holds null when the
      // exception is thrown.
      if (FlexCommonUtils.isNotEmpty(overrideInstanceCode)) {
        Instance instance = InstanceCache.singleton().getInstanceByCode(overrideInstanceCode);

        pluginsWFContext.setInstance(instance);
        if (instance == null) {
          throw new FlexWorkflowException(pStep.getStepId(), "FDSV-00460", "Error locating EndpointInstance override for code [" + overrideInstanceCode + "] found in workflow.");
        }
        LOG.logInfo(methodName, "Overriding Endpoint instance, using instance : " + instance.getCode() + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
      }

      PluginContext pluginContext = new PluginContext();
      EndPointSelectionContext endPointSelectionContext = null;
      // Set the EndPointSelectionContext on the PluginContext
      if (pStep.getInvokePlugin().getEndpointSelection() != null) {
        if (pStep.getInvokePlugin().getEndpointSelection()
                .getEndpointSelectionChoice() == EndpointSelectionTypeEnum.ALL) {
          endPointSelectionContext = new EndPointSelectionContext(EndPointSelectionEnum.ALL);
        } else if (pStep.getInvokePlugin().getEndpointSelection()
                .getEndpointSelectionChoice() == EndpointSelectionTypeEnum.RESOURCE) {
          endPointSelectionContext = new EndPointSelectionContext(EndPointSelectionEnum.RESOURCE);
          endPointSelectionContext.setResource(pStep.getInvokePlugin().getEndpointSelection().getResource());
        }
        pluginContext.setEndPointSelectionContext(endPointSelectionContext);
      }

      EndPointExecutionContext endPointExecutionContext = null;
      // Set the EndPointExecutionContext on the PluginContext
      if (pStep.getInvokePlugin().getEndpointExecutionChoice() != null) {
        if (pStep.getInvokePlugin().getEndpointExecutionChoice() == EndpointExecutionTypeEnum.ALL) {
          endPointExecutionContext = new EndPointExecutionContext(EndPointExecutionEnum.ALL);
          if (pStep.getInvokePlugin().getEndpointExecution() != null
                  && pStep.getInvokePlugin().getEndpointExecution().getThrottlePercentage() != null) {
            endPointExecutionContext.setThrottlePercentage(pStep.getInvokePlugin().getEndpointExecution().getThrottlePercentage().intValue());
          }
        } else if (pStep.getInvokePlugin().getEndpointExecutionChoice() == EndpointExecutionTypeEnum.ANY) {
          endPointExecutionContext = new EndPointExecutionContext(EndPointExecutionEnum.ANY);
        }
        pluginContext.setEndPointExecutionContext(endPointExecutionContext);
      }

      pluginContext.setConsumesArtifacts(pStep.getInvokePlugin().isConsumesArtifacts());
      pluginContext.setProducesArtifacts(pStep.getInvokePlugin().isProducesArtifacts());
      pluginContext.setInvokePluginTypeVersion(pStep.getInvokePlugin().getInvokePluginTypeVersion());

      // Add all workflow variables to the workflowExecution context as properties.
      Properties properties = exHelper.createPropertiesFromWorkflow(mWorkflowEngine.getVariables());

      pluginsWFContext.setProperties(properties);

      InputState inputState = new InputState();
      invokeState.setInputState(inputState);

      WorkflowExecutionInfo pluginWorkflowExecutionInfo = new WorkflowExecutionInfo(pluginsWFContext, pStep, inputState, this);
      if (CurrentExecutionWorkflows.INSTANCE.shouldWFAbort(pExContext.getOrginatingWorkflowExecutionId())) {
        FlexAbortWorkflowException abortWorkflowException = new FlexAbortWorkflowException(pStep.getStepId());
        throw abortWorkflowException;
      }
      // Execute the call

      LOG.logInfo(methodName, "Executing Plugin Call:  Plugin Operation : " + pStep.getInvokePlugin().getPluginOperation());
      long pluginExecutionId = service.execute(pluginWorkflowExecutionInfo, pStep.getInvokePlugin().getPluginName(), pStep.getInvokePlugin().getPluginOperation(), pluginContext);
      invokeState.setInstanceId(pluginsWFContext.getInstance().getInstanceID().toString());
      invokeState.setInstanceName(pluginsWFContext.getInstance().getName());

      LOG.logInfo(methodName, "Executing Plugin Call:  id : " + pluginExecutionId);
      PluginExecutionSummary executionSummary = null;
      boolean done = false;
      int count = 0;
      while (!done) {
        // The loop has no timeout or iteration cap. It ends only when the execution reports
        // completion, when the sleep is interrupted, or when a call throws.
        done = new PluginExecutionAPI().isPluginExecutionCompleted(pluginExecutionId);
        count++;

        if (!done) {
          //Save temporary state on the 5th iteration and then every 20 iterations to avoid too many updates
          if (count == 5 || count % 20 == 0) {
            executionSummary = service.getExecutionSummary(pluginExecutionId);
            if (executionSummary != null) {
              // Interim updates pass true for pIsTemporaryUpdate, so partial-deploy object results
              // are read and saved only once, on the final update after completion.
              updateEndpointResults(invokeState, executionSummary, pExContext, true, pStep);
              mWorkflowEngine.saveWorkflowState(mWorkflowEngine.getWFState(), mWorkflowEngine.getWFExecution());
              LOG.logFine(methodName, "Saved Endpoint/plugin temporary result ");
            }
          }
          try {
            Thread.sleep(500);
          } catch (InterruptedException e) {
            throw handleException(pStep.getStepId(), "FDSV-00451", "Unknown Error on Thread.sleep", e);
          }
          LOG.logFine(methodName, "Executing Plugin Call:  Waiting for Response, Iteration : " + count);
        }
      }
      //Invoke the getExecutionSummary and return results
      LOG.logFine(methodName, "Executed Plugin Call, response received.");
      // The summary is fetched again after completion because the copy taken during polling may be
      // stale. Nothing here checks it for null.
      executionSummary = service.getExecutionSummary(pluginExecutionId);
      FlexPluginResult[] resultsArray = executionSummary.getExecutionResults();

      updateEndpointResults(invokeState, executionSummary, pExContext, false, pStep);

      // The last endpoint is recorded only when exactly one endpoint ran. With several results
      // there is no single endpoint to name.
      if (resultsArray.length == 1) {
        //if only 1 exec result (i.e. there was only 1 endpoint filtered, set the flow's "last" execution endpoint so it is available to plugins(for naming for example)
        pExContext.setLastEndPoint(resultsArray[0].getEndPoint().getEndPointId());
      }

      // Failure is checked before abort, so a summary that reports both is treated as a failure.
      if (executionSummary.getSummaryStatus().isFailed()) {
        String reason = executionSummary.getSummaryMessage();
        stepState.setStatus(StatusTypeEnum.FAILURE);
        throw handleException(pStep.getStepId(), "FDSV-00454", "Endpoint Call Failed. \n" + reason, null);
      }

      if (executionSummary.getSummaryStatus().isAborted()) {
        stepState.setStatus(StatusTypeEnum.ABORTED);
        FlexAbortWorkflowException abortWorkflowException = new FlexAbortWorkflowException(pStep.getStepId());
        throw abortWorkflowException;
      }

      stepState.setStatus(StatusTypeEnum.SUCCESS);

      // Test and scan results are processed only after success. Both helpers log and swallow their
      // own errors, so they never fail an otherwise successful step.
      processTestExecutionResultsIfPresent(pStep, pExContext);

      processScanResultsIfPresent(pStep, pExContext);

      //Update the output variables after the call is done
      if (pStep.getInvokePlugin().getPluginOutputs() != null) {
        OutputState outputState = new OutputState();
        invokeState.setOutputState(outputState);
        // Outputs are always read from the first endpoint's result, even when the plugin ran on
        // several endpoints.
        updateOutputs(resultsArray[0].getOutputs(), mWorkflowEngine.getVariables(), pStep.getInvokePlugin().getPluginOutputs().getOutputValue(), pStep.getStepId(), outputState, pExContext.getInstance().getCode());
      }
      // Plugin outputs and user outputs share one OutputState. It is created by whichever block
      // runs first.
      if (pStep.getInvokePlugin().getUserOutputs() != null) {
        OutputState outputState = null;
        if (invokeState.getOutputState() == null) {
          outputState = new OutputState();
          invokeState.setOutputState(outputState);
        } else {
          outputState = invokeState.getOutputState();
        }
        updateOutputs(resultsArray[0].getOutputs(), mWorkflowEngine.getVariables(), pStep.getInvokePlugin().getUserOutputs().getOutputValue(), pStep.getStepId(), outputState, pExContext.getInstance().getCode());
      }

      LOG.logInfoExiting(methodName, stepState + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());

      return stepState;
    } catch (FlexAbortWorkflowException abortEx) {
      stepState.setStatus(StatusTypeEnum.ABORTED);
      throw abortEx;
    } catch (FlexWorkflowException fwe) {
      stepState.setStatus(StatusTypeEnum.FAILURE);
      throw fwe;
    } catch (FlexCheckedException fce) {
      stepState.setStatus(StatusTypeEnum.FAILURE);
      throw (handleException(pStep.getStepId(), fce.getCode(), fce.getPlainMessage(), fce));
    } catch (Exception ex) {
      // This branch is reached only by an abort exception that the earlier catch did not handle.
      // The check keeps the ABORTED status in that case.
      if (FlexAbortWorkflowException.class.isInstance(ex)) {
        stepState.setStatus(StatusTypeEnum.ABORTED);
      } else {
        stepState.setStatus(StatusTypeEnum.FAILURE);
      }
      throw (handleException(pStep.getStepId(), "FDSV-00453", "Unknown Error processing Invoke", ex));
    }
  }

  /**
   * Update endpoint results
   *
   * @param pInvokeState
   * @param pExecutionSummary
   * @param pExContext
   * @param pIsTemporaryUpdate
   * @param pStep
   * @throws FlexCheckedException
   */
  private void updateEndpointResults(InvokePluginStateType pInvokeState, PluginExecutionSummary pExecutionSummary, WorkflowExecutionContext pExContext, Boolean pIsTemporaryUpdate, StepType pStep) throws FlexCheckedException {
    FlexPluginResult[] resultsArray = pExecutionSummary.getExecutionResults();

    FlexWorkflowException flexWorkflowExceptionDuringPartialDeploy = null;

    pInvokeState.setOverallExecutionStatus(pExecutionSummary.getSummaryStatus().toString());
    // The endpoint list is cleared and rebuilt on every call, so repeated interim updates replace
    // earlier entries instead of duplicating them.
    List<EndpointResultStateType> endpointResultList = pInvokeState.getEndpointResultState();
    endpointResultList.clear();

    boolean anyObjectResults = false;
    // The object-results directory is scanned only when more than one endpoint ran. The regex
    // matches XML files whose names start with the first result's plugin execution id, for example
    // "123.*\.xml" for id 123.
    if (resultsArray.length > 1) {
      anyObjectResults = FlexFileUtils.getListOfFilesMatchingRegex(new File(pExContext.getObjectResultsDirectory()), resultsArray[0].getPluginExecutionId() + ".*\\.xml").size() > 0;
    }

    for (int i = 0; i < resultsArray.length; i++) {
      EndpointResultStateType EndpointResultState = new EndpointResultStateType();
      EndpointResultState.setEndpointID((Long.toString(resultsArray[i].getEndPoint().getEndPointId())));
      EndpointResultState.setEndpointHostName(resultsArray[i].getEndPoint().getHostAddress());
      EndpointResultState.setEndpointPort(String.valueOf(resultsArray[i].getEndPoint().getPort()));
      EndpointResultState.setEndpointDescription(resultsArray[i].getEndPoint().getDescription());
      EndpointResultState.setEndpointName(resultsArray[i].getEndPoint().getName());
      EndpointResultState.setStatus(resultsArray[i].getExecutionStatus().toString());
      EndpointResultState.setErrorMessage(resultsArray[i].getErrorMessage());
      EndpointResultState.setPlugintExecutionId(Long.toString(resultsArray[i].getPluginExecutionId()));
      endpointResultList.add(EndpointResultState);

      // Partial-deploy handling runs only on the final update. In a deploy workflow only the
      // exception from the last endpoint is kept. It is thrown after every endpoint has been
      // recorded, so the state stays complete.
      if (pExContext.getProject().isPartialDeployment() && !pIsTemporaryUpdate) {
        PartialDeployInvokePluginAction partialDeployHelper = new PartialDeployInvokePluginAction(mWorkflowEngine);
        if (Project.ProjectWFTypeEnum.isDeployProjectWFType(pExContext.getWorkflowType())) { // IS this a deploy WF
          flexWorkflowExceptionDuringPartialDeploy = partialDeployHelper.readAndSaveObjectResultsForEndpoint(pExContext, resultsArray[i].getPluginExecutionId(), resultsArray[i].getEndPoint().getEndPointId(), pStep.getStepId(), anyObjectResults);
        } else if (Project.ProjectWFTypeEnum.isBuildProjectWFType(pExContext.getWorkflowType())) { // IS this a build WF
          partialDeployHelper.updatePartialBuildResults(pExContext, resultsArray[i].getPluginExecutionId(), resultsArray[i].getEndPoint().getEndPointId(), pStep.getStepId());
        }
      }
    }
    if (flexWorkflowExceptionDuringPartialDeploy != null) {
      throw flexWorkflowExceptionDuringPartialDeploy;
    }
  }


  /**
   * This method adds the appropriate inputs to the workflowExecutionContext
   * that are passed from the running workflow.  This needs to check the plugin
   * to see if it is expecting a default value - that would be the case when
   * the plugin is updated.
   *
   * @param pExContext              workflow execution context
   * @param pLateBindingProperties  variable map
   * @param pStep                   step type
   * @param pInputState             input state
   * @param pPluginInputDefinitions input definitions of the plugin
   * @return modified workflowExecutionContext
   * @throws FlexCheckedException default value expression
   */
  public WorkflowExecutionContext addInputToWorkflowContext(WorkflowExecutionContext pExContext, Map<String, String> pLateBindingProperties, StepType pStep, InputState pInputState, List<Input> pPluginInputDefinitions) throws FlexCheckedException {

    // Plugin-defined inputs are added first and user inputs second. A user input with the same
    // name overwrites the plugin input in the input map.
    if (pStep.getInvokePlugin().getPluginInputs() != null) {
      pExContext = addSpecificPluginInputToWorkflowContext(pExContext, pLateBindingProperties, pStep.getInvokePlugin().getPluginInputs().getPluginInput(), pStep, pInputState, pPluginInputDefinitions);
    }
    if (pStep.getInvokePlugin().getUserInputs() != null && pStep.getInvokePlugin().getUserInputs().getPluginInput().size() > 0) {
      // Add the user inputs of the step as well
      pExContext = addSpecificUserInputToWorkflowContext(pExContext, pLateBindingProperties, pStep.getInvokePlugin().getUserInputs().getPluginInput(), pStep, pInputState);
    }

    return pExContext;
  }


  /**
   * For each plugin input definition, add the value given by the WF plugin call (or its default) to the exContext inputs.
   *
   * @param pLateBindingProperties
   * @param pWFPluginInputs
   * @param pStep
   * @param pInputState
   * @param pPluginInputDefinitions
   * @return
   * @throws FlexCheckedException
   */
  private WorkflowExecutionContext addSpecificPluginInputToWorkflowContext(WorkflowExecutionContext pExContext, Map<String, String> pLateBindingProperties, List<PluginInputType> pWFPluginInputs, StepType pStep, InputState pInputState, List<Input> pPluginInputDefinitions) throws FlexCheckedException {

    Map<String, PropertyValue> exContextInputs = pExContext.getInputMap();
    Iterator<Input> pluginInputDefs = pPluginInputDefinitions.iterator();
    List<VarValueType> wfStateVarValues = pInputState.getVarValue();

    // The loop walks the plugin's input definitions, not the workflow's inputs. Definitions that
    // have no workflow value still get an entry, filled from the default or left null. Workflow
    // inputs with no matching definition are ignored.
    while (pluginInputDefs.hasNext()) {
      Input pluginInputDef = pluginInputDefs.next();

      String inputPropValueStr = null;//Default value
      //Determine if input arg should be encrypted, defaults to false
      Boolean inputIsEncrypted = false;
      if (pluginInputDef.getIsEncrypted() != null) {
        inputIsEncrypted = pluginInputDef.getIsEncrypted().equalsIgnoreCase("true");
      }

      //Find the input value for the plugin in the Workflow, and add it to the exContext
      PluginInputType wfPluginInput = getPluginInput(pWFPluginInputs, pluginInputDef.getName());

      // An expression that is absent or empty gives null, which then falls back to the
      // definition's default. Any evaluation error is rethrown as FDSV-00461.
      if (wfPluginInput != null && wfPluginInput.getValueType().equals(PluginInputTypeEnum.EXPRESSION)) {
        Object inputPropValueObj = null;
        if (wfPluginInput.getValue() != null) {
          if (FlexCommonUtils.isNotEmpty(wfPluginInput.getValue().getExpression())) {
            try {
              inputPropValueObj = evaluateWorkflowExpressionScript(wfPluginInput.getValue().getExpression(), pLateBindingProperties, true, wfPluginInput.getType());
            } catch (Exception e) {
              throw new FlexCheckedException("FDSV-00461", e.getMessage(), e);
            }
          }
        }

        if (inputPropValueObj == null) {
          inputPropValueStr = null;
        } else {
          inputPropValueStr = inputPropValueObj.toString();
        }

      } else if (wfPluginInput != null) {
        // Encrypted literal text is decrypted before it is passed to the plugin. Empty encrypted
        // text is passed through unchanged.
        if (wfPluginInput.isEncrypted() && FlexCommonUtils.isNotEmpty(wfPluginInput.getText())) {
          PropertyEncryption encryptionUtil = new PropertyEncryption();
          inputPropValueStr = encryptionUtil.decrypt(wfPluginInput.getText());
        } else {
          inputPropValueStr = wfPluginInput.getText();
        }
      }

      PropertyValue inputPropValue = createInputWithDefault(pluginInputDef, inputPropValueStr, pLateBindingProperties, inputIsEncrypted);

      exContextInputs.put(pluginInputDef.getName(), inputPropValue);

      // Create another PropertyValue for insertion into WF execution state.
      // This input will be masked for encrypted values but all other values will
      // be as they came in.
      SecureTextMasker secureTextMasker = getSecureTextMasker(pExContext);
      VarValueType inputValue = toVarValueTypeForInputState(pluginInputDef.getName(), inputPropValue, secureTextMasker);
      wfStateVarValues.add(inputValue);
    }

    return (pExContext);
  }

  /**
   * Convert PropertyValue to VarValueType for input state, processing this input value
   * using SecureTextMasker if necessary.
   *
   * @param pName
   * @param pPropertyValue
   * @return
   */

  private VarValueType toVarValueTypeForInputState(String pName, PropertyValue pPropertyValue, SecureTextMasker pSecureTextMasker) {
    final String methodName = "toVarValueTypeForInputState";
    VarValueType varValue = new VarValueType();
    varValue.setName(pName);

    // Encrypted values are replaced entirely by asterisks. Unencrypted strings are still run
    // through the masker, so secure values embedded in them are hidden in the saved state. A null
    // value is stored as an empty string.
    if (pPropertyValue.getValue() != null) {
      if (pPropertyValue.isIsEncrypted()) {
        varValue.setValue("******");
      } else {
        String propVal = "";
        if (PropertyValue.PropertyTypeEnum.String.equals(pPropertyValue.getDataType())) {
          LOG.logFinest(methodName, "Masking secure values for {0}", new Object[]{pName});
          propVal = pSecureTextMasker.mask((String) pPropertyValue.getValue());
        } else {
          propVal = pPropertyValue.getValue() + "";
        }

        varValue.setValue(propVal);
      }
    } else {
      varValue.setValue("");
    }

    return (varValue);
  }

  /**
   * Find any secure values in the WFExecutionContext properties.
   *
   * @param pExContext
   * @return
   */
  private List<String> getSecureValuesFromWFExecutionContext(WorkflowExecutionContext pExContext) {
    // Values are gathered from both the global properties and every instance-level property map.
    // Duplicates are dropped.
    List<String> secureValues = new ArrayList<String>();

    Iterator<PropertyValue> propertiesIt = pExContext.getProperties().getPropertyMap().values().iterator();
    populateSecurePropertyValues(propertiesIt, secureValues);

    Iterator<Map<String, PropertyValue>> it = pExContext.getProperties().getInstancePropertyMap().values().iterator();
    while (it.hasNext()) {
      Map<String, PropertyValue> map = it.next();
      populateSecurePropertyValues(map.values().iterator(), secureValues);
    }

    return (secureValues);
  }

  /**
   * Add secure property values is not already present in supplied list.
   *
   * @param pPropertyValueIterator
   * @param secureValues
   */
  private void populateSecurePropertyValues(Iterator<PropertyValue> pPropertyValueIterator, List<String> secureValues) {
    while (pPropertyValueIterator.hasNext()) {
      PropertyValue p = pPropertyValueIterator.next();
      if (p.isIsEncrypted()) {
        Object value = p.getValue();
        if (value != null) {
          String strValue = String.valueOf(value);
          if (!secureValues.contains(strValue)) {
            secureValues.add(strValue);
          }
        }
      }
    }
  }

  private WorkflowExecutionContext addSpecificUserInputToWorkflowContext(WorkflowExecutionContext pExContext, Map<String, String> pLateBindingProperties, List<PluginInputType> pWFPluginUserInputs, StepType pStep, InputState pInputState) throws FlexCheckedException {
    Iterator pluginUserInputs = pWFPluginUserInputs.iterator();
    Map<String, PropertyValue> exContextInputs = pExContext.getInputMap();
    List<VarValueType> wfStateVarValues = pInputState.getVarValue();

    SecureTextMasker secureTextMasker = getSecureTextMasker(pExContext);

    while (pluginUserInputs.hasNext()) {
      PluginInputType pluginUserInput = (PluginInputType) pluginUserInputs.next();
      PropertyValue inputPropValue = new PropertyValue();
      String inputPropValueStr = null;
      // User inputs have no definition to fall back on. An empty value becomes null for Boolean,
      // Double and Integer types. A non-numeric string makes parseDouble or parseInt throw
      // NumberFormatException. A type outside the four handled leaves the value and data type
      // unset.
      if (pluginUserInput.getValueType().equals(PluginInputTypeEnum.EXPRESSION)) {
        Object expressionEvalResult = null;
        // The user-input path does not check getValue() for null, unlike the plugin-input path.
        if (FlexCommonUtils.isNotEmpty(pluginUserInput.getValue().getExpression())) {
          expressionEvalResult = evaluateWorkflowExpressionScript(pluginUserInput.getValue().getExpression(), pLateBindingProperties, true, pluginUserInput.getType());
        }
        if (expressionEvalResult == null) {
          inputPropValueStr = null;
        } else {
          inputPropValueStr = expressionEvalResult.toString();
        }

      } else {
        if (pluginUserInput.isEncrypted() && FlexCommonUtils.isNotEmpty(pluginUserInput.getText())) {
          PropertyEncryption encryptionUtil = new PropertyEncryption();
          inputPropValueStr = encryptionUtil.decrypt(pluginUserInput.getText());
        } else {
          inputPropValueStr = pluginUserInput.getText();
        }

      }

      inputPropValue.setIsEncrypted(pluginUserInput.isEncrypted());
      if (pluginUserInput.getType().equals(DataTypeEnum.STRING)) {
        inputPropValue.setDataType(PropertyValue.PropertyTypeEnum.String);
        inputPropValue.setValue(inputPropValueStr);
      } else if (pluginUserInput.getType().equals(DataTypeEnum.BOOLEAN)) {
        inputPropValue.setDataType(PropertyValue.PropertyTypeEnum.Boolean);
        if (FlexCommonUtils.isEmpty(inputPropValueStr)) {
          inputPropValue.setValue(null);
        } else {
          inputPropValue.setValue(Boolean.parseBoolean(inputPropValueStr));
        }
      } else if (pluginUserInput.getType().equals(DataTypeEnum.DOUBLE)) {
        inputPropValue.setDataType(PropertyValue.PropertyTypeEnum.Double);
        if (FlexCommonUtils.isEmpty(inputPropValueStr)) {
          inputPropValue.setValue(null);
        } else {
          inputPropValue.setValue(Double.parseDouble(inputPropValueStr));
        }
      } else if (pluginUserInput.getType().equals(DataTypeEnum.INTEGER)) {
        inputPropValue.setDataType(PropertyValue.PropertyTypeEnum.Integer);
        if (FlexCommonUtils.isEmpty(inputPropValueStr)) {
          inputPropValue.setValue(null);
        } else {
          inputPropValue.setValue(Integer.parseInt(inputPropValueStr));
        }
      }

      // Add the Input to the wf state
      VarValueType inputValue = toVarValueTypeForInputState(pluginUserInput.getName(), inputPropValue, secureTextMasker);
      wfStateVarValues.add(inputValue);

      exContextInputs.put(pluginUserInput.getName(), inputPropValue);

    }
    return (pExContext);
  }

  /**
   * This method looks at the output paramaters (callee) and maps them to the workflow variables
   *
   * @param pPluginOutputValues name map
   * @param pWorkflowVars
   * @param pWorkflowPluginMapping
   * @param pStepId
   * @param pInvokePluginOutputState
   * @param pDeployInstanceCode
   * @throws FlexWorkflowException
   */
  private void updateOutputs(Map<String, PropertyValue> pPluginOutputValues, VariableMap pWorkflowVars, List<OutputValueType> pWorkflowPluginMapping, String pStepId, OutputState pInvokePluginOutputState, String pDeployInstanceCode) throws FlexWorkflowException {
    //List all the args in the pluginOutputArgs that must then be mapped to the contents of the WF variables
    Properties outputProperties = new Properties();
    outputProperties.setProperties(pPluginOutputValues);


    List<VarValueType> outputValues = pInvokePluginOutputState.getVarValue();

    Iterator pluginOutputsIter = pWorkflowPluginMapping.iterator();
    while (pluginOutputsIter.hasNext()) {
      OutputValueType outputValue = (OutputValueType) pluginOutputsIter.next();

      String pluginOutputName = outputValue.getNameInCallee();
      if (pluginOutputName != null) {
        pluginOutputName = pluginOutputName.trim();
      }

      // Every mapped output must be present in the plugin's results, or the step fails with
      // FDSV-00452. The name is trimmed before lookup.
      Object value = outputProperties.getPropertyValue(pluginOutputName);
      if (value == null) {
        throw (handleException(pStepId, "FDSV-00452", "The output was not returned by the plugin : [" + pluginOutputName + "]", null));
      }

      VariableValue vv = null;

      VarValueType outputValueState = new VarValueType();
      if (outputValue.getNameInCallee() == null) {
        outputValueState.setName("Name Not Set");
      } else {
        outputValueState.setName(outputValue.getNameInCallee());
      }
      // The state value is stored unmasked first. It is masked below only when the target variable
      // is encrypted. If the caller name is empty or the variable is not found, the value stays
      // unmasked.
      outputValueState.setValue((value.toString()));// We always set unmasked value here.
      outputValues.add(outputValueState);

      try {
        // An exception during lookup fails the step with FDSV-00455. A lookup that returns null
        // just skips the update.
        if (FlexCommonUtils.isNotEmpty(outputValue.getNameInCaller())) {
          vv = pWorkflowVars.getVariable(outputValue.getNameInCaller(), pDeployInstanceCode);
        }
      } catch (Exception e) {
        String keyName = outputValue.getNameInCaller();
        if (keyName != null) {
          keyName = keyName.trim();
        }
        throw (handleException(pStepId, "FDSV-00455", "Cannot find the output in the list of variables on the Caller Workflow : [" + keyName + "]", e));
      }

      //Only update variables that exist on the caller workflow.
      if (vv != null) {
        //WorkflowState Plugin Level Update
        vv.update(value);

        if (vv.isEncrypted()) {
          outputValueState.setValue("******");// mask only encrypted values
        }
      }
    }
  }

  /**
   * Statement type handled by this step.
   */
  @Override
  protected StatementTypeEnum getStatementTypeEnum() {
    return StatementTypeEnum.INVOKE_PLUGIN;
  }

  ////////////////////////////////////////////////////////////////////////
  //
  // Helper Methods
  //
  ////////////////////////////////////////////////////////////////////////

  /**
   * Helper function to find the Input parameter in the workflow plugin
   * definition.
   *
   * @param pInputDefs
   * @param pInputName
   * @return
   */
  private Input getInputDefintion(List<Input> pInputDefs, String pInputName) {
    Input result = null;
    for (Input input : pInputDefs) {
      // No break here, so when names repeat the last matching definition wins. The search in
      // getPluginInput stops at the first match.
      if (input.getName().equals(pInputName)) {
        result = input;
      }
    }
    return (result);
  }

  /**
   * Helper function to find the Input parameter in the workflow plugin
   * invocation.
   *
   * @param pInputs
   * @param pInputName
   * @return
   */
  private PluginInputType getPluginInput(List<PluginInputType> pInputs, String pInputName) {
    PluginInputType result = null;
    for (PluginInputType input : pInputs) {
      if (input.getName().equals(pInputName)) {
        result = input;
        break;
      }
    }
    return (result);
  }

  /**
   * If the value is null and there is a default value, then create an
   * input object with the default value.
   *
   * @param pPluginInputDef
   * @param pInputPropValueStr       value given for the input, may be empty
   * @param pLateBindingProperties
   * @param pValueEnteredAsEncrypted
   * @return
   */
  private PropertyValue createInputWithDefault(Input pPluginInputDef, String pInputPropValueStr, Map<String, String> pLateBindingProperties, boolean pValueEnteredAsEncrypted)
      throws FlexWorkflowException {

    PropertyValue inputPropValue = new PropertyValue();
    // Encryption is the OR of the definition's flag and the value's own flag. A value entered as
    // encrypted can turn encryption on, but never off.
    boolean encrypted = (Boolean.valueOf(pPluginInputDef.getIsEncrypted()));
    if ((!encrypted) && (pValueEnteredAsEncrypted)) {
      // THE VALUE FROM THE UI as A WAY TO OVERRIDE THE DEFAULT VALUES FROM THE PLUGIN DEF.
      encrypted = true;
    }
    inputPropValue.setIsEncrypted(encrypted);
    //Default value of the input, used when no value was given
    String defaultValue = pPluginInputDef.getDefaultValue();
    boolean defaultValueExpr = Boolean.valueOf(pPluginInputDef.getIsDefaultValueExpression());


    if (pPluginInputDef.getDataType().equals(InputDataTypeEnum.STRING)) {
      inputPropValue.setDataType(PropertyValue.PropertyTypeEnum.String);
      // An empty given value falls back to the default. For strings, a default expression that
      // evaluates to null leaves the value null. The typed branches below instead parse the raw
      // expression text, so a default of "5" with a null result gives 5.
      if (FlexCommonUtils.isEmpty(pInputPropValueStr)) {
        if (defaultValueExpr) {
          // The data type is converted by name, so every InputDataTypeEnum constant used here must
          // have a DataTypeEnum constant with the same name, or valueOf throws
          // IllegalArgumentException.
          Object defaultValueObject = evaluateWorkflowExpressionScript(defaultValue, pLateBindingProperties, true, DataTypeEnum.valueOf(pPluginInputDef.getDataType().toString()));
          if (defaultValueObject != null) {
            inputPropValue.setValue(defaultValueObject);
          }
        } else {
          inputPropValue.setValue(defaultValue);
        }
      } else {
        inputPropValue.setValue(pInputPropValueStr);
      }

    } else if (pPluginInputDef.getDataType().equals(InputDataTypeEnum.BOOLEAN)) {
      inputPropValue.setDataType(PropertyValue.PropertyTypeEnum.Boolean);
      if (FlexCommonUtils.isEmpty(pInputPropValueStr)) {
        if (defaultValue != null) {
          if (defaultValueExpr) {
            Object defaultValueObject = evaluateWorkflowExpressionScript(defaultValue, pLateBindingProperties, true, DataTypeEnum.valueOf(pPluginInputDef.getDataType().toString()));
            if (defaultValueObject != null) {
              inputPropValue.setValue(defaultValueObject);
            } else {
              inputPropValue.setValue(Boolean.parseBoolean(defaultValue));
            }
          } else {
            inputPropValue.setValue(Boolean.parseBoolean(defaultValue));
          }
        } else {
          inputPropValue.setValue(null);
        }
      } else {
        inputPropValue.setValue(Boolean.parseBoolean(pInputPropValueStr));
      }
    } else if (pPluginInputDef.getDataType().equals(InputDataTypeEnum.DOUBLE)) {
      inputPropValue.setDataType(PropertyValue.PropertyTypeEnum.Double);
      if (FlexCommonUtils.isEmpty(pInputPropValueStr)) {
        if (defaultValue != null) {
          if (defaultValueExpr) {
            Object defaultValueObject = evaluateWorkflowExpressionScript(defaultValue, pLateBindingProperties, true, DataTypeEnum.valueOf(pPluginInputDef.getDataType().toString()));
            if (defaultValueObject != null) {
              inputPropValue.setValue(defaultValueObject);
            } else {
              inputPropValue.setValue(Double.parseDouble(defaultValue));
            }
          } else {
            inputPropValue.setValue(Double.parseDouble(defaultValue));
          }
        } else {
          inputPropValue.setValue(null);
        }
      } else {
        inputPropValue.setValue(Double.parseDouble(pInputPropValueStr));
      }
    } else if (pPluginInputDef.getDataType().equals(InputDataTypeEnum.INTEGER)) {
      inputPropValue.setDataType(PropertyValue.PropertyTypeEnum.Integer);
      if (FlexCommonUtils.isEmpty(pInputPropValueStr)) {
        if (defaultValue != null) {
          if (defaultValueExpr) {
            Object defaultValueObject = evaluateWorkflowExpressionScript(defaultValue, pLateBindingProperties, true, DataTypeEnum.valueOf(pPluginInputDef.getDataType().toString()));
            if (defaultValueObject != null) {
              inputPropValue.setValue(defaultValueObject);
            } else {
              inputPropValue.setValue(Integer.parseInt(defaultValue));
            }
          } else {
            inputPropValue.setValue(Integer.parseInt(defaultValue));
          }
        } else {
          inputPropValue.setValue(null);
        }
      } else {
        inputPropValue.setValue(Integer.parseInt(pInputPropValueStr));
      }
    }
    return (inputPropValue);
  }


  /**
   * Lazily compute SecureTextMasker helper only if we have need to mask values.
   *
   * @param pExContext
   * @return
   */
  private SecureTextMasker getSecureTextMasker(WorkflowExecutionContext pExContext) {
    // Secure values are collected once and then cached on this step object. An empty list is
    // collected again on every call. The masker itself is built only once, holding the list as it
    // stood at that first call.
    if (FlexCommonUtils.isEmpty(mSecureValues)) {
      mSecureValues = getSecureValuesFromWFExecutionContext(pExContext);
    }
    if (mSecureTextMasker == null) {
      mSecureTextMasker = new SecureTextMasker(mSecureValues);
    }

    return (mSecureTextMasker);
  }

  /**
   * Get the evaluation value of the endpoint instance expression.
   *
   * @return result
   * @throws FlexWorkflowException
   */
  private Object evalEndpointInstanceOverride(StepType pStep) throws FlexWorkflowException {
    Object result = null;

    if (FlexCommonUtils.isNotEmpty(pStep.getInvokePlugin().getEndpointInstanceOverride())) {
      // The override is evaluated without late-binding properties, as a STRING.
      result = evaluateWorkflowExpressionScript(pStep.getInvokePlugin().getEndpointInstanceOverride(), null, false, DataTypeEnum.STRING);
    }

    return (result);
  }

  /**
   * Handle any test execution results. If the plugin that was just executed generated test execution
   * result XML files, find them and process them into database for future use.
   *
   * @param pStep
   */
  private void processTestExecutionResultsIfPresent(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
    final String methodName = "processTestExecutionResultsIfPresent";

    LOG.logFinestEntering(methodName, new Object[]{pStep, pExContext});
    //If this is a test definition, don't handle test results as normal. Its test execution doesn't
    //run 'test suites' nor does it populate the TestSuiteExecution tables. Test execution and its
    //persistence is different in the case of this test definition workflow
    if (mWorkflowEngine.getWFExecution().getSubWorkflowType() == null || !Project.ProjectWFTypeEnum.TEST_DEFINITION.name().equals(mWorkflowEngine.getWFExecution().getSubWorkflowType())) {

      TestSuiteExecutionDataObject testSuiteExecution = null;
      TestRunStatus overallTestExecutionStatus = null;

      try {
        //Get a list of all test result XML files that the plugin may have left for us
        List<File> resultFileList = getTestResultFiles(pStep, pExContext);

        if (resultFileList.size() > 0) {
          //Create a new testSuiteExecution
          LOG.logInfo(methodName, "Plugin step execution found {0} test result files, will process them", new Object[]{resultFileList.size()});
          testSuiteExecution = createTestSuiteExecution(pExContext);

          //Process each file, adding test execution entries
          overallTestExecutionStatus = processTestExecutionResults(pStep, pExContext, testSuiteExecution.getTestSuiteExecutionId(), resultFileList, pStep.getName(), mWorkflowEngine.getWFState().getName());
        }
      } catch (Exception ex) {
        LOG.logInfo(methodName, "Error processing test execution results for " + pExContext.getWorkflowType() + " workflow, " + ex.getMessage(), ex);
        //But go on with the rest of the workflow...this is not a 'fatal' condition.
      } finally {
        //Patch the testSuiteExecution with its overall status
        if (testSuiteExecution != null) {
          if (overallTestExecutionStatus == null) {
            overallTestExecutionStatus = TestRunStatus.FAILED;
          }
          patchTestSuiteExecution(testSuiteExecution, overallTestExecutionStatus);
        }
      }
    }

    LOG.logFinestExiting(methodName);
  }

  /**
   * Handle any Scan results. If the plugin that was just executed generated Scan execution
   * result XML files, find them and process them into database for future use.
   *
   * @param pStep
   */
  private void processScanResultsIfPresent(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
    final String methodName = "processScanResultsIfPresent";

    LOG.logFinestEntering(methodName, new Object[]{pStep, pExContext});

    try {
      //Get a list of all scan result XML files that the plugin may have left for us
      List<File> resultFileList = getScanResultFiles(pStep, pExContext);

      if (resultFileList.size() > 0) {
        LOG.logInfo(methodName, "Plugin step execution found {0} scan result files, will process them", new Object[]{resultFileList.size()});

        //Process each file, adding scan result entries
        processScanResult(pStep, pExContext, resultFileList);
      }
    } catch (Exception ex) {
      LOG.logInfo(methodName, "Error processing scan execution results for " + pExContext.getWorkflowType() + " workflow, " + ex.getMessage(), ex);
      //But go on with the rest of the workflow...this is not a 'fatal' condition.
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * Parse the scan results in the passed in files and persist them to the database.
   *
   * @param pStep           step that ran the plugin
   * @param pExContext      workflow execution context
   * @param pResultFileList list of scan result files
   * @throws FlexWorkflowException
   */
  private void processScanResult(StepType pStep, WorkflowExecutionContext pExContext, List<File> pResultFileList) throws FlexWorkflowException {
    final String methodName = "processScanResult";
    LOG.logFinestEntering(methodName, new Object[]{pStep, pExContext, pResultFileList});

    try {
      for (File resultFile : pResultFileList) {

        LOG.logFinest(methodName, "Process result file {0}", new Object[]{resultFile});

        //The file name holds the pluginExecutionId and the endpointId, separated by '_'
        String fileName = resultFile.getName();
        // The file name is expected to be "<pluginExecutionId>_<endpointId>.xml". For "42_7.xml"
        // this gives 42 and 7; the last 4 characters ".xml" are dropped. A name without '_' gives
        // -1 from indexOf, and substring then throws, which is reported as FDSV-01398.
        int underscorePos = fileName.indexOf('_');
        Long currentFilePluginExecutionId = Long.valueOf(fileName.substring(0, underscorePos));
        Long currentFileEndpointId = Long.valueOf(fileName.substring(underscorePos + 1, fileName.length() - 4));
        LOG.logFinest(methodName, "Process scan results for pluginExecutionId {0} and endpointId {1}", new Object[]{currentFilePluginExecutionId, currentFileEndpointId});

        // Parse and rename scan result XML file
        ScanResult scanResultJAXB = parseAndRenameScanResultXMLFile(resultFile);

        PluginScanResult pliginScanResult = new PluginScanResult();
        pliginScanResult.setScanResult(scanResultJAXB);
        pliginScanResult.setProjectId(pExContext.getProject().getProjectId());
        pliginScanResult.setEnvironmentId(pExContext.getEnvironment().getEnvironmentID());
        pliginScanResult.setInstanceId(pExContext.getInstance().getInstanceID());
        pliginScanResult.setWorkflowExecutionId(pExContext.getWorkflowExecutionId());
        ScanResultAPI scanResultApi = new ScanResultAPI();
        scanResultApi.createScanResult(pliginScanResult);
      }

    } catch (Exception ex) {
      throw (handleException(pStep.getStepId(), "FDSV-01398", "Error processing Scan results", ex));
    }
  }

  private ScanResult parseAndRenameScanResultXMLFile(File resultFile) {
    final String methodName = "parseAndRenameScanResultXMLFile";

    LOG.logFinestEntering(methodName, new Object[]{resultFile});

    String resultXML = FlexFileUtils.readFileAsString(resultFile);
    //But then rename the file to prevent it from the folder being scanned again later
    File renameFile = new File(resultFile.getAbsolutePath() + ".p");
    // The ".p" suffix keeps the file out of later XML scans. A failed rename is only logged, so
    // the same file may be processed again.
    boolean rename = resultFile.renameTo(renameFile);
    if (!rename) {
      LOG.logFinest(methodName, "File rename{0} did not completed.", new Object[]{renameFile.getName()});
    }
    ScanResult scanResultJAXB = JAXBUtils.toPojo(ScanResult.class, resultXML);

    LOG.logFinestExiting(methodName, scanResultJAXB);

    return scanResultJAXB;
  }

  /**
   * After a plugin execution, check to see if scan results were generated and if so,
   * find them and return a list of them to the caller.
   *
   * @param pStep
   * @param pExContext
   * @return
   * @throws FlexWorkflowException
   */
  private List<File> getScanResultFiles(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
    final String methodName = "getScanResultFiles";
    LOG.logFinestEntering(methodName, new Object[]{pStep, pExContext});
    File resultDirectory = new File(pExContext.getScanResultsDirectory());

    List<File> files = listXMLFiles(resultDirectory);

    LOG.logFinestExiting(methodName, files);

    return (files);
  }

}
