/*
 * Builds the inputs of one workflow request for display. Two lists are filled from the same
 * request id. The first holds request-level fields such as the release, version override,
 * type-dependent force flags and ten flex fields, read through a display query. The second holds
 * the workflow-specific key/value rows of the request input table, with encrypted values masked.
 * Both queries run on the transaction given to the constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInputDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestInputDisplayQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestInputDisplayQueryResultRow;
import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.fd.model2.pojo.WorkflowRequestInputs;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WorkflowRequestInputDBAccess extends AbstractDBAccess {

  private static final String CLZ_NAM = WorkflowRequestInputDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public WorkflowRequestInputDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * The request-level list is built first and the input rows second; each runs its own query, and
   * the two lists are stored separately in the returned object.
   */
  public WorkflowRequestInputs getWorkflowRequestInputs(Long pWorkflowRequestId)
      throws SQLException {

    String methodName = "getWorkflowRequestInputs";
    LOG.logFinerEntering(methodName, pWorkflowRequestId);
    WorkflowRequestInputs pojo = new WorkflowRequestInputs();
    pojo.setRequestInputs(createCodeValueListFromRequestId(pWorkflowRequestId));
    pojo.setWorkflowInputs(createCodeValueListFromInput(pWorkflowRequestId));

    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  /**
   * converts rows from the WorkflowRequest and WorkflowRequestInput Tables for the request inputs,
   * such as Release and Workflow.
   * 
   * @param pWorkflowRequestId - workflow request Id
   * @return List of CodeValueInputPOJO for the entire request row
   * @throws SQLException - passed up
   */
  private List<CodeValueInputPOJO> createCodeValueListFromRequestId(Long pWorkflowRequestId)
      throws SQLException {
    List<CodeValueInputPOJO> inputList = new ArrayList<>();
    WorkflowRequestInputDisplayQuery query = new WorkflowRequestInputDisplayQuery();
    query.setBindWorkflowRequestId(pWorkflowRequestId);
    WorkflowRequestInputDisplayQueryResultRow displayRow = query.selectOne(getTransaction());

    if (displayRow != null) {
      inputList = new ArrayList<>();
      inputList.add(new CodeValueInputPOJO("Release", displayRow.getRelName()));
      inputList
          .add(new CodeValueInputPOJO("Workflow Version Override", displayRow.getWorkflowVersion()));
      // The force column is labelled by workflow type: "DEPLOY" also adds the start time and
      // window exception entries, "BUILD" gives "Force Build", and every other type gives "Force
      // Execute".
      if (displayRow.getWorkflowType().equals("DEPLOY")) {
        inputList.add(new CodeValueInputPOJO("Force Deploy", displayRow.getForceDeploy()));
        // A missing start time still produces the entry, with a null value, so deploy requests
        // always show the label.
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

      // Flex fields 1 to 10 are added for every type in fixed order, and the list is not sorted
      // afterwards.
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
   * converts row from the WorkflowRequestInput Table to the list of inputs that are workflow
   * specific.
   * 
   * @param pWorkflowRequestId
   * @return List of CodeValueInputPOJO that are input specific
   * @throws SQLException - passed up.
   */
  private List<CodeValueInputPOJO> createCodeValueListFromInput(Long pWorkflowRequestId)
      throws SQLException {
    List<CodeValueInputPOJO> inputList = new ArrayList<>();

    FlexDBQueryCriteria criteria = WorkflowRequestInputDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual(WorkflowRequestInputDBRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
    // All input rows for the request are read, and their order follows the query result, since
    // nothing here sorts them.
    List<WorkflowRequestInputDBRow> rows = WorkflowRequestInputDBRow.getTableDef()
        .selectAll(getTransaction(), criteria, -1);

    for (WorkflowRequestInputDBRow row : rows) {
      CodeValueInputPOJO cv = new CodeValueInputPOJO();
      cv.setCode(row.getWorkflowRequestInputKey());
      // Only an exact "Y" masks the value, and the stored value is then never copied into the
      // result; any other flag, including null, shows the stored value as is.
      if ("Y".equals(row.getIsEncrypted())) {
        cv.setValue("*****");
      } else {
        cv.setValue(row.getWorkflowRequestInputValue());
      }
      inputList.add(cv);
    }
    return inputList;
  }
}
