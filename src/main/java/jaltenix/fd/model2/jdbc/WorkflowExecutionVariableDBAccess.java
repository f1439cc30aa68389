/*
 * Reads the stored state of one workflow execution and turns it into display lists of code/value
 * pairs. The public method loads the execution row by primary key and parses its execution data
 * into a WorkFlowState. It then fills a WorkflowExecutionVariables object with several lists:
 * request-level fields from a separate display query, and inputs, outputs and variables taken from
 * the parsed state. Properties from the state are split into project, current-target-group and
 * other groups by matching name prefixes against the instance codes held in InstanceCache. All
 * work runs on the transaction supplied to the constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Instance;
import jaltenix.fd.model.jaxb.workflow.state.VarValueType;
import jaltenix.fd.model.jaxb.workflow.state.WorkFlowState;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionInputDisplayQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionInputDisplayQueryResultRow;
import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.fd.model2.pojo.WorkflowExecutionVariables;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowExecutionVariableDBAccess extends AbstractDBAccess {

  private static final String CLZ_NAM = WorkflowExecutionVariableDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public WorkflowExecutionVariableDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * converts VarValueType List to CodeValueInput List
   * 
   * @param inputObject type of VarValueType List
   * @return CodeValueInput List
   */
  private List<CodeValueInputPOJO> createCodeValueList(List<VarValueType> inputObject) {
    // Each VarValueType becomes a pair whose code is the variable name, and the list is then
    // sorted through FlexCommonUtils.sort on getCode, so the result follows code order rather than
    // the order in the stored state; an empty input gives an empty list.
    List<CodeValueInputPOJO> inputList = new ArrayList<>();
    for (VarValueType input : inputObject) {
      CodeValueInputPOJO codeValueInput = new CodeValueInputPOJO();
      codeValueInput.setCode((input).getName());
      codeValueInput.setValue(input.getValue());
      inputList.add(codeValueInput);
    }
    FlexCommonUtils.sort(inputList, "getCode");
    return inputList;
  }

  /**
   * converts rows from the WorkflowExecution Table for the request inputs, such as Release and
   * Workflow.
   * 
   * @param pWorkflowExecutionId - workflow execution Id
   * @return List of CodeValueInputPOJO for the entire request row
   * @throws SQLException - passed up
   */
  private List<CodeValueInputPOJO> createCodeValueListFromRequestId(Long pWorkflowExecutionId)
      throws SQLException {
    // Stays null when the display query finds no row, so the caller then sets null request inputs
    // rather than an empty list.
    List<CodeValueInputPOJO> inputList = null;
    WorkflowExecutionInputDisplayQuery query = new WorkflowExecutionInputDisplayQuery();
    query.setBindWorkflowExecutionId(pWorkflowExecutionId);
    WorkflowExecutionInputDisplayQueryResultRow displayRow = query.selectOne(getTransaction());

    if (displayRow != null) {
      inputList = new ArrayList<>();
      inputList.add(new CodeValueInputPOJO("Release", displayRow.getRelName()));
      inputList
          .add(new CodeValueInputPOJO("Workflow Version Override", displayRow.getWorkflowVersion()));
      // The same getForceDeploy column is labelled by workflow type: "DEPLOY" also adds the
      // requested start time and the window exception flag, "BUILD" gives "Force Build", and any
      // other type gives "Force Execute".
      if (displayRow.getWorkflowType().equals("DEPLOY")) {
        inputList.add(new CodeValueInputPOJO("Force Deploy", displayRow.getForceDeploy()));
        // The time is turned into text with toString; when it is absent the entry is still added
        // with a null value, so deploy requests always show this label.
        if (displayRow.getRequestedStartTime() != null) {
          inputList.add(new CodeValueInputPOJO("Requested Start Time",
              displayRow.getRequestedStartTime().toString()));
        } else {
          inputList.add(new CodeValueInputPOJO("Requested Start Time", null));
        }
        inputList.add(new CodeValueInputPOJO("Exception to Window", displayRow.getIsException()));
      } else if (displayRow.getWorkflowType().equals("BUILD")) {
        inputList.add(new CodeValueInputPOJO("Force Build", displayRow.getForceDeploy()));
      } else {
        inputList.add(new CodeValueInputPOJO("Force Execute", displayRow.getForceDeploy()));
      }

      // The ten flex fields are appended for every workflow type in this fixed order; unlike
      // createCodeValueList, this list is not sorted.
      inputList.add(new CodeValueInputPOJO("FlexField1", displayRow.getFlexField1()));
      inputList.add(new CodeValueInputPOJO("FlexField2", displayRow.getFlexField2()));
      inputList.add(new CodeValueInputPOJO("FlexField3", displayRow.getFlexField3()));
      inputList.add(new CodeValueInputPOJO("FlexField4", displayRow.getFlexField4()));
      inputList.add(new CodeValueInputPOJO("FlexField5", displayRow.getFlexField5()));
      inputList.add(new CodeValueInputPOJO("FlexField6", displayRow.getFlexField6()));
      inputList.add(new CodeValueInputPOJO("FlexField7", displayRow.getFlexField7()));
      inputList.add(new CodeValueInputPOJO("FlexField8", displayRow.getFlexField8()));
      inputList.add(new CodeValueInputPOJO("FlexField9", displayRow.getFlexField9()));
      inputList.add(new CodeValueInputPOJO("FlexField10", displayRow.getFlexField10()));
    }
    return inputList;
  }

  /**
   * get input and any outputs for a workflow execution id.
   * 
   * @param pWorkflowExecutionId - workflow execution id
   * @return WorkflowExecutionVariables - includes the inputs, outputs, variables and properties
   * @throws SQLException - passes up
   */
  public WorkflowExecutionVariables getVariablesFromWorkflowExecutionId(Long pWorkflowExecutionId)
      throws SQLException {

    String methodName = "getVariablesFromWorkflowExecutionId";
    LOG.logFinerEntering(methodName, pWorkflowExecutionId);
    WorkflowExecutionVariables pojo = new WorkflowExecutionVariables();
    // When no row matches the id, the returned object is new and empty, with none of its lists
    // set.
    WorkflowExecutionDBRow executionRow = WorkflowExecutionDBRow.getTableDef()
        .selectByPrimaryKey(getTransaction(), pWorkflowExecutionId);
    if (executionRow != null) {
      String executionData = executionRow.getWorkflowExecutionData();
      // If parsing yields null, no list is set at all, including the request inputs that do not
      // depend on the state.
      WorkFlowState workflowState = JAXBUtils.toPojo(WorkFlowState.class, executionData);

      if (workflowState != null) {
        // Request inputs come from the display query keyed by the row's own id, not from the
        // parsed state.
        pojo.setRequestInputs(
            createCodeValueListFromRequestId(executionRow.getWorkflowExecutionId()));
        // Each section is converted only when present, so an absent section leaves that list unset
        // rather than empty.
        if (workflowState.getInputState() != null) {
          pojo.setWorkflowInputs(createCodeValueList(workflowState.getInputState().getVarValue()));
        }
        if (workflowState.getOutputState() != null) {
          pojo.setOutputs(createCodeValueList(workflowState.getOutputState().getVarValue()));
        }
        if (workflowState.getVariableState() != null) {
          pojo.setVariables(createCodeValueList(workflowState.getVariableState().getVarValue()));
        }
        if ((workflowState.getPropertyState() != null)
            && (workflowState.getPropertyState().getVarValue() != null)) {
          // When the cache has no instance for the row's instance id, the current code stays null
          // and no property lands in the current-target-group list.
          Instance currentInstanceRow = InstanceCache.singleton()
              .getInstanceById(executionRow.getInstanceId());
          String currentInstanceCode = null;
          if (currentInstanceRow != null) {
            currentInstanceCode = currentInstanceRow.getCode();
          }
          List<String> allInstanceCodes = InstanceCache.singleton().getAllInstanceCodes();
          // The map serves as a set of all instance codes, giving quick containsKey checks in the
          // loop below.
          Map<String, String> instanceCodeMap = new HashMap<>();
          for (String instCode : allInstanceCodes) {
            instanceCodeMap.put(instCode, instCode);
          }
          List<VarValueType> projectProperties = new ArrayList<>();
          List<VarValueType> currentInstanceProperties = new ArrayList<>();
          List<VarValueType> otherProperties = new ArrayList<>();
          // Example with current code "DEV" and instance codes DEV and QA: "DEV_URL" goes to
          // current, "QA_URL" to other, and "TIMEOUT" to project, since its text before the first
          // underscore is not an instance code. A name with no underscore is checked whole, so a
          // property named exactly "QA" counts as other.
          for (VarValueType var : workflowState.getPropertyState().getVarValue()) {
            if ((currentInstanceCode != null)
                && var.getName().startsWith(currentInstanceCode + "_")) {
              currentInstanceProperties.add(var);
            } else {
              String temp = var.getName().split("_")[0];
              if (instanceCodeMap.containsKey(temp)) {
                otherProperties.add(var);
              } else {
                projectProperties.add(var);
              }
            }
          }
          // All three lists are set, even when empty, and each is sorted by code.
          pojo.setProjectProperties(createCodeValueList(projectProperties));
          pojo.setCurrentTargetGroupProperties(createCodeValueList(currentInstanceProperties));
          pojo.setOtherProperties(createCodeValueList(otherProperties));
        }
      }
    }
    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }
}
