/*
 * Maps the link row between a property set and a property definition to and from its data object.
 * Before any DML it looks up the parent set. If a workflow owns that set, it registers a change
 * tracker for that workflow on the transaction. After commit it clears the workflow property keys
 * cache.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.jdbc.entities.tracker.WorkflowPropertySetChangeTracker;
import jaltenix.fd.model2.jdbc.generated.entities.PropertySetKeyDefGenDBRow;
import jaltenix.fd.model2.pojo.PropertySetKeyDefDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class PropertySetKeyDefDBRow extends PropertySetKeyDefGenDBRow {
  private static final String     CLZ_NAM          = PropertySetKeyDefDBRow.class.getName();
  private static final FlexLogger LOG              = FlexLogger.getLogger(CLZ_NAM);

  private static final long       serialVersionUID = 7304894381170773833L;

  public PropertySetKeyDefDBRow() {
    super();
  }

  @Override
  public PropertySetKeyDefDataObject toDataObject() {
    PropertySetKeyDefDataObject dobj = new PropertySetKeyDefDataObject();
    dobj.setPropertySetId(getPropertySetId());
    dobj.setPropertyDefinitionId(getPropertyDefinitionId());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  @Override
  public void fromDataObject(PropertySetKeyDefDataObject dobj) {
    // Both ids are set only on a new row. For an existing row the data object is ignored, so the
    // link cannot be pointed elsewhere.
    if (isNew()) {
      setPropertyDefinitionId(dobj.getPropertyDefinitionId());
      setPropertySetId(dobj.getPropertySetId());
    }
  }

  @Override
  public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
    super._beforeDML(pDMLType, pTxn);
    // Runs for every DML type. If the parent set is not found (null), no tracker is registered.
    PropertySetDBRow row = PropertySetDBRow.getTableDef().selectByPrimaryKey(pTxn, getPropertySetId());
    if (row != null && "WORKFLOW".equals(row.getOwnerType())) {
      WorkflowPropertySetChangeTracker tracker = new WorkflowPropertySetChangeTracker(row.getOwnerId());
      pTxn.addCommitTracker(tracker);
    }
  }

  @Override
  public void _afterCommit() {
    final String methodName = "_afterCommit";
    LOG.logFinerEntering(methodName);
    super._afterCommit();
    // The cache is cleared after every committed change to a link, whatever the owner type of its
    // set.
    ActiveWorkflowCache.singleton().clearWorkflowPropertyKeysCache();
    LOG.logFinerExiting(methodName);
  }
}
