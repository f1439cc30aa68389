/*
 * Looks up workflow version records on the transaction given to the constructor. One lookup
 * fetches a full row by its primary key, and another fetches a full row by workflow id and version
 * name. A third runs a partial select that reads only the version id for the same workflow id and
 * name pair. Each method logs its arguments on entry and its result on exit.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

public class WorkflowVersionDBAccess extends AbstractDBAccess {

  private static final String CLZ_NAM = WorkflowVersionDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public WorkflowVersionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   *
   * @param pWorkflowVersionId
   * @return a workflow version db row
   * @throws SQLException
   */
  public WorkflowVersionDBRow getWorkflowVersionDBRow(Long pWorkflowVersionId) throws SQLException {
    String methodName = "getWorkflowVersionDBRow";
    LOG.logFinerEntering(methodName, pWorkflowVersionId);

    // Whatever the primary key lookup returns is logged and handed back unchanged.
    WorkflowVersionDBRow row = WorkflowVersionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pWorkflowVersionId);

    LOG.logFinerExiting(methodName, row);

    return row ;
  }


  /**
   *
   * @param pWorkflowId
   * @param pWorkflowVersionName
   * @return a workflow version db row
   * @throws SQLException
   */
  public WorkflowVersionDBRow getWorkflowVersionByWorkflowVersionName(Long pWorkflowId, String pWorkflowVersionName) throws SQLException {
    String methodName = "getWorkflowVersionByWorkflowVersionName";
    LOG.logFinerEntering(methodName, pWorkflowId, pWorkflowVersionName);

    WorkflowVersionDBRow versionDBRow = null;

    // Both conditions are combined with AND, so the row must belong to the given workflow and
    // carry the given version name.
    FlexDBQueryCriteria criteria = WorkflowVersionDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual(WorkflowVersionDBRow.WORKFLOWID_INDEX, pWorkflowId);
    criteria.andEqual(WorkflowVersionDBRow.WORKFLOWVERSION_INDEX, pWorkflowVersionName);
    versionDBRow = WorkflowVersionDBRow.getTableDef().selectOne(getTransaction(), criteria);

    LOG.logFinerExiting(methodName,versionDBRow);

    return versionDBRow ;
  }


  /**
   *
   * @param pWorkflowId
   * @param pWorkflowVersionName
   * @return a workflow version prk
   * @throws SQLException
   */
  public Long getWorkflowVersionIdByWorkflowVersionName(Long pWorkflowId, String pWorkflowVersionName) throws SQLException {
    String methodName = "getWorkflowVersionIdByWorkflowVersionName";
    LOG.logFinerEntering(methodName, pWorkflowId, pWorkflowVersionName);

    Long workflowVersionId = null;

    // The partial statement requests only the version id column, so the rows it yields carry just
    // the id and not the rest of the version record.
    FlexSelectPartialStatement<WorkflowVersionDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), WorkflowVersionDBRow.getTableDef(), 1);
    stmt.select(WorkflowVersionDBRow.WORKFLOWVERSIONID_NAME);
    stmt.andWhere(WorkflowVersionDBRow.WORKFLOWID_NAME, pWorkflowId);
    stmt.andWhere(WorkflowVersionDBRow.WORKFLOWVERSION_NAME, pWorkflowVersionName);
    stmt.execute();

    List<WorkflowVersionDBRow> rows = stmt.getRows();
    // The id comes from the first returned row; when no row matches, null is returned.
    if (FlexCommonUtils.isNotEmpty(rows)) {
      workflowVersionId = rows.get(0).getWorkflowVersionId();
    }

    LOG.logFinerExiting(methodName, workflowVersionId);

    return workflowVersionId;
  }

}
