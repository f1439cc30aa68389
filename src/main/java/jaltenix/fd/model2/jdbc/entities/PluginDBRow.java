/*
 * Maps a plugin row to and from its data object and adds the plugin's lifecycle rules. A new
 * plugin takes its id from PLUGIN_SEQ and starts active. Insert and update both check that an
 * active plugin version id, when set, points at an existing plugin version row. Deletion is always
 * refused. Validators restrict the name's characters and the active flag's values. After each
 * commit, the plugin XML active-version cache, the active plugin details cache and the FSM setup
 * tasks cache are cleared.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActivePluginDetailsCache;
import jaltenix.fd.model2.cache.FSMSetupTasksCache;
import jaltenix.fd.model2.cache.PluginXMLCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.PluginGenDBRow;
import jaltenix.fd.model2.pojo.PluginDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

public class PluginDBRow extends PluginGenDBRow {

  private static final String CLZ_NAM =
    PluginDBRow.class.getName();

  private static final FlexLogger LOG =
    FlexLogger.getLogger(CLZ_NAM);

  private static final long serialVersionUID = 6489356982904535058L;

  @Override
  public PluginDataObject toDataObject() {
    PluginDataObject dobj = new PluginDataObject();
    dobj.setPluginId(getPluginId());
    dobj.setActivePluginVersionId(getActivePluginVersionId());
    dobj.setDescription(getDescription());
    dobj.setImageName(getImageName());
    dobj.setIsActive(toBoolean(getIsActive()));
    dobj.setPluginDisplayName(getPluginDisplayName());
    dobj.setPluginGroup(getPluginGroup());
    dobj.setPluginName(getPluginName());
    dobj.setPluginSubgroup(getPluginSubgroup());
    dobj.setPluginType(getPluginType());
    dobj.setVendorName(getVendorName());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  @Override
  public void fromDataObject(PluginDataObject dobj) {
    setActivePluginVersionId(dobj.getActivePluginVersionId());
    setDescription(dobj.getDescription());
    setImageName(dobj.getImageName());
    setIsActive(fromBoolean(dobj.getIsActive()));
    setPluginDisplayName(dobj.getPluginDisplayName());
    setPluginGroup(dobj.getPluginGroup());
    setPluginName(dobj.getPluginName());
    setPluginSubgroup(dobj.getPluginSubgroup());
    setPluginType(dobj.getPluginType());
    setVendorName(dobj.getVendorName());
    if (dobj.getVersionNumber() != null){
    	setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * The superclass set-up runs first. After that the id and active flag are assigned, and the new
   * id is logged at info level.
   */
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
  throws SQLException {
    String methodName = "_initializeCalledFromCreate";
    LOG.logFinerEntering(methodName);
    super._initializeCalledFromCreate(pTxn);
    Long pluginId = _nextSequenceNumber("PLUGIN_SEQ");
    setPluginId(pluginId);
    // Storing "Y" gives a value that the yes/no validator on the same column accepts.
    setIsActive("Y");
    LOG.logInfo(methodName, "Creating new Plugin {0}.",
      new Object[]{pluginId});
  }

  /**
   * Any delete of a plugin row fails with FDML-01002 and the plugin name. The throw comes after
   * the superclass hook, which still runs first.
   */
  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn)
  throws SQLException {
    super._beforeDelete(pTxn);
    throw new FlexDeployValidationException("FDML-01002", getPluginName());
  }  
    
  /**
   * Adds two checks to the superclass validators. The plugin name must satisfy the
   * "Letters,Numbers,Underscore" character rule, and the active flag must pass the yes/no check.
   */
  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<PluginDBRow>> pAllValidators) {
    String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);
    super._defineAdditionalValidators(pAllValidators);
    pAllValidators.add(_allowedCharValidator(PluginDBRow.PLUGINNAME_INDEX, "Letters,Numbers,Underscore"));
    pAllValidators.add(_yesNoValidator(PluginDBRow.ISACTIVE_INDEX));
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _afterCommit() {
    String methodName = "afterCommit";
    LOG.logFinerEntering(methodName);
    super._afterCommit();
    // All three caches are cleared on any committed change to a plugin row, because this hook does
    // not look at which columns changed.
    PluginXMLCache.singleton().clearPluginActiveVersionIdCache();
    ActivePluginDetailsCache.singleton().clear();
    FSMSetupTasksCache.singleton().clear();
    LOG.logFinerExiting(methodName);
  }
  
  /**
   * The active-version check runs after the superclass hook, here and in _beforeUpdate alike.
   */
  @Override
  public void _beforeInsert(FlexDeployAPITransaction pTxn) throws SQLException {
  	super._beforeInsert(pTxn);
  	beforeInsertOrUpdateActiveVersionExistCheck();
  }
  
  @Override
  public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
  	super._beforeUpdate(pTxn);
  	beforeInsertOrUpdateActiveVersionExistCheck();
  }
  
  /**
   * A null active version id passes. Otherwise the version row is read by primary key in the
   * current transaction, and a missing row fails the insert or update with FDML-01001, the version
   * id and the plugin name. For example, an active version id of 42 with no plugin version row 42
   * throws.
   */
  private void beforeInsertOrUpdateActiveVersionExistCheck() throws SQLException {
	if (getActivePluginVersionId() != null) {
      PluginVersionDBRow versionRow = PluginVersionDBRow.getTableDef().selectByPrimaryKey(
          FlexDeployAPITransaction.getCurrent(), getActivePluginVersionId());
      if (versionRow == null) {
  	    throw new FlexDeployValidationException("FDML-01001", getActivePluginVersionId(), getPluginName());
      } 
	}
  }
}
