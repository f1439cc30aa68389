/*
 * Imports one exported workflow and its related rows from an import location into the database
 * through the transaction held by the base class. importData first reads every table's rows from
 * the location, then writes them in dependency order. That order is the workflow with its active
 * version cleared, the optional property set, the custom key definitions, the set's key-definition
 * mappings, and then the new versions with their data. Last, the workflow row is re-read from the
 * location and updated so its exported active version id is restored. The injected map of local
 * key definitions turns built-in key names into this database's definition ids.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetKeyDefDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDataDBRow;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyDefinitionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertySetKeyDefTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertySetTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowVersionDataTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowVersionTableDef;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access class to import multiple workflow related tables into the database.
 */
public class WorkflowsImportDBAccess extends AbstractImportDBAccess {
  private static final String CLZ_NAM = WorkflowsImportDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Maps a property key name to the local property definition id; it is consulted only for
   * non-custom key definitions in managePropertySetKeyDefMappings, and a name missing from it
   * fails the import.
   */
  private Map<String, Long> mLocalKeyDefs;

  public WorkflowsImportDBAccess(FlexDeployAPITransaction pTransaction, File pImportLocation, Map<String, Long> pLocalKeyDefs) {
    super(pTransaction, pImportLocation);
    mLocalKeyDefs = pLocalKeyDefs;
  }

  /**
   * Import workflow table data from the location provided earlier.
   * 
   * @return String
   */
  @Override
  public String importData() throws FlexCheckedException, SQLException {
    String methodName = "importData";
    LOG.logFinerEntering(methodName);
    String result = null;

    List<WorkflowDBRow> workflowRows = read(WorkflowTableDef.singleton(), mImportLocation);
    // Only the first workflow row is used; an empty workflow table makes get(0) throw
    // IndexOutOfBoundsException.
    WorkflowDBRow workflowRow = workflowRows.get(0);

    List<PropertySetDBRow> propertySetRows = read(PropertySetTableDef.singleton(), mImportLocation);
    PropertySetDBRow propertySetRow = null;
    // The property set is optional and only the first row is used; without it, no property set or
    // key-definition mappings are written.
    if (propertySetRows.size() > 0) {
      propertySetRow = propertySetRows.get(0);
    }
    if (propertySetRow == null) {
      LOG.logFine(methodName, "No property set present for workflow {0}, continue without property set.", new Object[] { workflowRow.getWorkflowName() });
    }
 
    List<PropertyKeyDefinitionDBRow> propertyKeyDefRows = read(PropertyKeyDefinitionTableDef.singleton(), mImportLocation);
    List<WorkflowVersionDBRow> workflowVersionRows = read(WorkflowVersionTableDef.singleton(), mImportLocation);
    List<WorkflowVersionDataDBRow> workflowVersionDataRows = read(WorkflowVersionDataTableDef.singleton(), mImportLocation);
    List<PropertySetKeyDefDBRow> workflowPropertySetKeyDefRows = read(PropertySetKeyDefTableDef.singleton(), mImportLocation);

    manageWorkflow(workflowRow);
    Long propertySetId = null;
    if (propertySetRow != null) {
      managePropertySet(propertySetRow);
      propertySetId = propertySetRow.getPropertySetId();
    }
    manageWorkflowPropertyKeyDefinitions(propertyKeyDefRows);
    if (propertySetId != null) {
      managePropertySetKeyDefMappings(propertySetId, workflowPropertySetKeyDefRows, propertyKeyDefRows);
    }
    manageWorkflowVersions(workflowVersionRows, workflowVersionDataRows);
    // Runs last, after manageWorkflowVersions, so the active version referenced by the workflow
    // has been inserted by the time it is set.
    updateWorkflowForActiveWorkflowVersionId();
    LOG.logFinerExiting(methodName, result);

    return result;
  }
  
  private void updateWorkflowForActiveWorkflowVersionId() throws SQLException, FlexCheckedException {
    String methodName = "updateWorkflowForActiveWorkflowVersionId";
    LOG.logFinerEntering(methodName);
    // Reads the workflow again because the row passed to manageWorkflow had its active version id
    // set to null; this fresh copy still carries the exported id.
    List<WorkflowDBRow> workflowRows = read(WorkflowTableDef.singleton(), mImportLocation);
    WorkflowDBRow workflowRow = workflowRows.get(0);
    // When the export has no active version, no update is issued and the workflow keeps the null
    // written by manageWorkflow.
    if (workflowRow.getActiveWorkflowVersionId() != null) {
      workflowRow.update(getTransaction());
    }
    LOG.logFinerExiting(methodName);
  }

  private void managePropertySet(PropertySetDBRow pPropertySetRow) throws SQLException {
    String methodName = "managePropertySet";
    LOG.logFinerEntering(methodName);

    upsert(pPropertySetRow);
    LOG.logFinerExiting(methodName);
  }

  private void manageWorkflow(WorkflowDBRow pWorkflowRow) throws SQLException {
    String methodName = "manageWorkflow";
    LOG.logFinerEntering(methodName);

    pWorkflowRow.setActiveWorkflowVersionId(null);

    upsert(pWorkflowRow);
    LOG.logFinerExiting(methodName);
  }
  
  private void manageWorkflowPropertyKeyDefinitions(List<PropertyKeyDefinitionDBRow> pRows) throws SQLException {
    String methodName = "manageWorkflowPropertyKeyDefinitions";
    LOG.logFinerEntering(methodName, new Object[] { pRows.size() });
    
    for (PropertyKeyDefinitionDBRow row : pRows) {
      // Only custom definitions (flag "Y") are written; built-in ones are not imported and are
      // instead looked up by key name in mLocalKeyDefs when their mappings are stored.
      if ("Y".equals(row.getIsCustom())) {
        upsert(row);
      }
    }
    
    LOG.logFinerExiting(methodName);
  }
  
  private void manageWorkflowVersions(List<WorkflowVersionDBRow> pWorkflowVersionRows, List<WorkflowVersionDataDBRow> pWorkflowVersionDataRows) throws SQLException {
    String methodName = "manageWorkflowVersions";
    LOG.logFinerEntering(methodName, new Object[] { pWorkflowVersionRows.size(), pWorkflowVersionDataRows.size() });
    
    List<Long> newVersions = new ArrayList<>();
    
    for (WorkflowVersionDBRow row : pWorkflowVersionRows) {
      Long versionId = row.getWorkflowVersionId();
      // An existing version is left untouched along with all its data rows; for example, with
      // versions 5 and 6 in the file and 5 already stored, only 6 and the data rows whose version
      // id is 6 are inserted.
      if (row.exists(getTransaction())) {
        //
        //  Workflow version already exists, so skip it
        //
        LOG.logFinest(methodName, "Workflow Version {0} already exists.", new Object[] { versionId });

        continue;
      }
      newVersions.add(versionId);
      row.insert(getTransaction());
    }
    
    for (WorkflowVersionDataDBRow row : pWorkflowVersionDataRows) {
      Long versionId = row.getWorkflowVersionId(); 
      if (newVersions.contains(versionId)) {
        row.insert(getTransaction());
      }
    }
    
    LOG.logFinerExiting(methodName);
  }
  
  private void managePropertySetKeyDefMappings(
    Long pPropertySetId,
    List<PropertySetKeyDefDBRow> pWorkflowPropertySetKeyDefRows,
    List<PropertyKeyDefinitionDBRow> pPropertyKeyDefRows)
    throws SQLException, FlexCheckedException {
    
    String methodName = "managePropertySetKeyDefMappings";
    LOG.logFinerEntering(methodName, new Object[] { pWorkflowPropertySetKeyDefRows.size(), pPropertyKeyDefRows.size() });
    // Indexes the imported key definitions by their exported id so each imported mapping can find
    // out whether its definition is custom.
    Map<Long, PropertyKeyDefinitionDBRow> sourceKeyDefMap = new HashMap<>();
    for (PropertyKeyDefinitionDBRow r : pPropertyKeyDefRows) {
      sourceKeyDefMap.put(r.getPropertyDefinitionId(), r);
    }

    PropertySetKeyDefDBRow where = new PropertySetKeyDefDBRow();
    where.setPropertySetId(pPropertySetId);

    // Loads the mappings currently stored for this set, keyed by definition id; entries not
    // matched by an imported mapping are deleted at the end, so the set ends up with exactly the
    // imported mappings.
    List<PropertySetKeyDefDBRow> existingRows = PropertySetKeyDefTableDef.singleton().selectAllByExample(getTransaction(), where);
    Map<Long, PropertySetKeyDefDBRow> existingRowsMap = new HashMap<>();
    for (PropertySetKeyDefDBRow row : existingRows) {
      Long id = row.getPropertyDefinitionId();
      existingRowsMap.put(id, row);
    }
    
    for (PropertySetKeyDefDBRow keyDefRow : pWorkflowPropertySetKeyDefRows) {
      PropertyKeyDefinitionDBRow sourceKeyDefRow = sourceKeyDefMap.get(keyDefRow.getPropertyDefinitionId());
      Long defId = keyDefRow.getPropertyDefinitionId();
      // Every imported mapping's definition id must appear among the imported key definitions. A
      // built-in definition gets its exported id swapped for the local id found by key name, while
      // a custom one keeps its exported id because it was upserted with that id.
      if ("N".equals(sourceKeyDefRow.getIsCustom())) {
        defId = mLocalKeyDefs.get(sourceKeyDefRow.getPropertyKeyName());
        if (defId == null) {
          throw new FlexCheckedException("Property key definition " + sourceKeyDefRow.getPropertyKeyName() + " not found.");
        }
        keyDefRow.setPropertyDefinitionId(defId);
      }
      // Removing the match keeps the row from being deleted below; a second imported mapping with
      // the same definition id then finds nothing and is inserted.
      PropertySetKeyDefDBRow existingRow = existingRowsMap.remove(defId);
      if (existingRow != null) {
        keyDefRow.update(getTransaction());
      } else {
        keyDefRow.insert(getTransaction());
      }
    }
    
    // Deletes the stored mappings that no imported mapping matched.
    for (Map.Entry<Long, PropertySetKeyDefDBRow> remaining : existingRowsMap.entrySet()) {
      remaining.getValue().delete(getTransaction());
    }
    
    LOG.logFinerExiting(methodName);
  }
}
