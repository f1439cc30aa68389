/*
 * Persists one issue tracking system row and keeps three dependents in step with it: the chunked
 * Groovy API text rows, a property set owned by the system, and the instances that refer to it by
 * name. Child rows and the property set are loaded lazily through join definitions and cached in
 * fields for the life of this row object. Framework hooks carry the logic. Create assigns
 * defaults, insert creates the property set, and update renames dependents and syncs the property
 * set. Commit validates the API text and clears the cache entry, and delete refuses when instances
 * remain, then removes the property set and text chunks.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.integration.its.impl.generic.GroovyIssueTrackingSystemImpl;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.IssueTrackingSystemCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.PropertySetDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.IssuetrackingsystemGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.IssuetrackingsystemDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class IssuetrackingsystemDBRow extends IssuetrackingsystemGenDBRow {

  private static final String            CLZ_NAM    = IssuetrackingsystemDBRow.class.getName();
  private static final FlexLogger        LOG        = FlexLogger.getLogger(CLZ_NAM);

  private static final long              serialVersionUID = 8701385726658517996L;
  /**
   * Null means the text chunks have not been read yet; a new row starts with an empty list
   * instead, so no query is made for it.
   */
  private List<ItsApiTextDBRow>          mItsApiTextDBRows = null;
  /**
   * Null means the owned property set has not been read or created yet.
   */
  private PropertySetDBRow               mPropertySetDBRow = null;

  /**
   * Joins this row's id to the chunk table's parent id column; the name given here identifies the
   * child list for the join utility.
   */
  public FlexRowJoinDef<IssuetrackingsystemDBRow,ItsApiTextDBRow>        getItsApiTextJoinDef() {
    return new FlexRowJoinDef<IssuetrackingsystemDBRow, ItsApiTextDBRow>("ItsApiTextDBRows")
      .parent(getDef(), ISSUETRACKINGSYSTEMID_INDEX)
      .child(ItsApiTextDBRow.getTableDef(), ItsApiTextDBRow.ISSUETRACKINGSYSTEMID_INDEX);
  }

  /**
   * The field is returned after readChildRows without being assigned in this method, so the loaded
   * rows reach it only through that call; once set, later calls skip the query.
   */
  public List<ItsApiTextDBRow>           getItsApiTextDBRows() throws SQLException {
    if (mItsApiTextDBRows == null) {
      ReadJoinedDBRows<IssuetrackingsystemDBRow,ItsApiTextDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getItsApiTextJoinDef());
      util.readChildRows();
    }
    return mItsApiTextDBRows;
  }

  public void                            setItsApiTextDBRows(List<ItsApiTextDBRow> pItsApiTextDBRows) {
    mItsApiTextDBRows = pItsApiTextDBRows;
  }

  /**
   * Hands the current chunks, the parent row and the join to the chunk utility, which reconciles
   * the stored chunks against the whole new text within pTxn.
   */
  public void                            manageItsApiTextDBRows(FlexDeployAPITransaction pTxn, String pWholeDataValue) throws SQLException {
    ManageChunkedRowsFromWholeValue<ItsApiTextDBRow> util = new ManageChunkedRowsFromWholeValue<>();
    util.setParentRow(this);
    util.setExistingChunkedRows(getItsApiTextDBRows());
    util.setJoinDef(getItsApiTextJoinDef());
    boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);
    // Only a row that already exists and whose text actually changed loses its valid flag; new
    // rows and unchanged text are left as they are.
    if (!this.isNew() && valueChanged) {
      setValid(false);
    }
  }

  /**
   * Rebuilds the full API text by joining the chunks, loading them first if needed.
   */
  public String                          getItsApiText() throws SQLException {
    GetWholeValueFromChunkedRows<ItsApiTextDBRow> util = new GetWholeValueFromChunkedRows<>();
    util.setChunkedRows(getItsApiTextDBRows());
    return util.toWholeValue();
  }

  @Override
  public IssuetrackingsystemDataObject   toDataObject() {
    IssuetrackingsystemDataObject dobj = new IssuetrackingsystemDataObject();
    dobj.setIssuetrackingsystemid     (getIssuetrackingsystemid());
    dobj.setDescription               (getDescription());
    dobj.setImplementationClass       (getImplementationClass());
    dobj.setIsActive                  (toBooleanObject(getIsActive()));
    dobj.setIsCustom                  (toBooleanObject(getIsCustom()));
    dobj.setName                      (getName());
    dobj.setCreatedOn                 (getCreatedOn());
    dobj.setCreatedBy                 (getCreatedBy());
    dobj.setUpdatedOn                 (getUpdatedOn());
    dobj.setUpdatedBy                 (getUpdatedBy());
    dobj.setVersionNumber             (getVersionNumber());
    return dobj;
  }

  @Override
  public void          fromDataObject(IssuetrackingsystemDataObject dobj) {
    setDescription(dobj.getDescription());
    setImplementationClass(dobj.getImplementationClass());
    setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
    setName(dobj.getName());
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void          fromDataObjectPatch(IssuetrackingsystemDataObject dobj) {
    if (dobj.getName() != null) {
      setName(dobj.getName());
    }
    if (dobj.getImplementationClass() != null) {
      setImplementationClass(dobj.getImplementationClass());
    }
    if (dobj.getDescription() != null) {
      setDescription(dobj.getDescription());
    }
    if (dobj.getIsActive() != null) {
      setIsActive(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
    }
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void          _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    // The id must be set here, before insert, because getPropertySetName and the child joins are
    // all keyed on it.
    setIssuetrackingsystemid(_nextSequenceNumber("ITS_SEQ"));
    setIsActive("Y");
    setIsCustom("Y");
    setNotifyticketsonbuild("N");
    setNotifyticketsondeploy("N");
    // An empty list rather than null stops getItsApiTextDBRows from querying for children of a row
    // that is not saved yet.
    setItsApiTextDBRows(new ArrayList<>());
  }

  @Override
  public void          _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
    String methodName = "_afterInsert";
    LOG.logFinerEntering(methodName, new Object[] {pTxn, pSuccess});
    super._afterInsert(pTxn, pSuccess);
    // The property set is created only after a successful insert and is cached, so a later
    // getPropertySetDBRow does not read it again.
    if (pSuccess) {
      mPropertySetDBRow = new PropertySetDBAccess(pTxn).createPropertySet(IntegrationInstanceTypeEnum.ITS.name(),
          this.getIssuetrackingsystemid(), getPropertySetName(), this.getIsActive());

      LOG.logInfo(methodName, ("Created new property set with name {0} for issue tracking system {1}"),
          new Object[] {getPropertySetName(), getName()});
    }
    LOG.logFinerExiting(methodName);
  }

  /**
   * Builds the name from the id; for example, id 42 gives "ITS_PS_42".
   */
  private String getPropertySetName() {
    StringBuilder sb = new StringBuilder(120);
    sb.append("ITS");
    sb.append("_PS_");
    sb.append(getIssuetrackingsystemid());
    return sb.toString();
  }

  @Override
  public void          _afterCommit() {
    super._afterCommit();
    // Commits of the text chunk rows clear the same cache entry, so either change invalidates the
    // cached system.
    IssueTrackingSystemCache.singleton().clearIssueTrackingSystem(getIssuetrackingsystemid());
  }

  @Override
  protected void       _defineAdditionalValidators(List<FlexRowValidator<IssuetrackingsystemDBRow>> pAllValidators) {
    String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);
    super._defineAdditionalValidators(pAllValidators);
    pAllValidators.add(_allowedCharValidator(NAME_INDEX, "Letters,Numbers,Underscore,Space,Dash"));
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_yesNoValidator(ISCUSTOM_INDEX));
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void          _beforeCommit() throws SQLException {
    super._beforeCommit();
    validateApiOrImplClassRequired();
    validateGroovyApiText();
  }

  public void validateApiOrImplClassRequired() throws SQLException {
    final String methodName = "validateApiOrImplClassRequired";
    LOG.logFinestEntering(methodName);
    // At least one of the Java implementation class or the Groovy API text must be present; both
    // empty fails with FDML-33002.
    boolean javaAndGroovyImplementationEmpty = FlexCommonUtils.isEmpty(this.getImplementationClass()) && FlexCommonUtils.isEmpty(this.getItsApiText());
    if (javaAndGroovyImplementationEmpty) {
      throw new FlexDeployValidationException("FDML-33002");
    }
    LOG.logFinestExiting(methodName);
  }

  public void validateGroovyApiText() throws SQLException {
    final String methodName = "validateGroovyApiText";
    LOG.logFinestEntering(methodName);
    String script = this.getItsApiText();
    // The script is compiled and validated only when no implementation class is set, since the
    // class otherwise takes precedence over the script.
    if (FlexCommonUtils.isNotEmpty(script) && FlexCommonUtils.isEmpty(this.getImplementationClass())) {
      try {
        GroovyIssueTrackingSystemImpl g = new GroovyIssueTrackingSystemImpl(script);
        g.validate();
      } catch (ApiException ae) {
        // An ApiException reports its reason and plain message joined by a colon. Any other
        // failure uses the exception's string form, so each error surfaces as FDML-33003.
        throw new FlexDeployValidationException("FDML-33003", ae.getErrorReason() + ":" + ae.getPlainMessage());
      } catch (Exception e) {
        throw new FlexDeployValidationException("FDML-33003", String.valueOf(e));
      }
    }
    LOG.logFinestExiting(methodName);
  }

  @Override
  public void          _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    String methodName = "_beforeDelete";
    LOG.logFinerEntering(methodName, new Object[] {pTxn});
    super._beforeDelete(pTxn);

    // The out-of-box check runs first, so a protected system throws before anything is deleted.
    validateOutOfBoxSystemsCanNotBeUpdatedOrDeleted();
    cascadeDelete(pTxn);
    LOG.logFinerExiting(methodName);
  }

  private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    String methodName = "cascadeDelete";
    LOG.logFinerEntering(methodName);

    // Instances refer to the system by its name as their subgroup code; if any exist, the delete
    // fails with FDML-33010 and lists their instance codes.
    List<InstanceDBRow> instanceRows = getChildInstances(this.getName(), pTxn);
    if (instanceRows.size() > 0) {
      List<String> instanceCodes = new ArrayList<>();
      instanceRows.stream().forEach(row -> instanceCodes.add(row.getInstanceCode()));
      throw new FlexDeployValidationException("FDML-33010", FlexCommonUtils.toString(instanceCodes));
    }

    // getPropertySetDBRow may build a property set row when none is found; either way it is
    // deleted here with the system.
    PropertySetDBRow propertySetDBRow = getPropertySetDBRow();

    LOG.logInfo(methodName, "Deleting property set with name {0}", new Object[] {propertySetDBRow.getPropertySetName()});
    propertySetDBRow.delete(pTxn);

    LOG.logInfo(methodName, "Deleting ITS Api Text Rows");
    for (ItsApiTextDBRow itsApiTextRow : getItsApiTextDBRows()) {
      itsApiTextRow.delete(pTxn);
    }

    LOG.logFinerExiting(methodName);
  }

  @Override
  public void          _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
    String methodName = "_beforeUpdate";
    LOG.logFinerEntering(methodName, new Object[] {pTxn});
    super._beforeUpdate(pTxn);
    validateOutOfBoxSystemsCanNotBeUpdatedOrDeleted();
    LOG.logFinerExiting(methodName);
  }

  private void validateOutOfBoxSystemsCanNotBeUpdatedOrDeleted() {
    // if it is an out of box ITS then it shouldn't be deleted or updated, except for the user autoupload
    if (this.getIsCustom().equals("N") && !"autoupload".equals(this.getCurrentUserName())) {
      throw new FlexDeployValidationException("FDML-33009");
    }
  }

  /**
   * Finds instances whose group is ITS and whose subgroup code equals pSubGroupCode, which callers
   * pass as a system name.
   */
  private List<InstanceDBRow> getChildInstances(String pSubGroupCode, FlexDeployAPITransaction pTxn) throws SQLException {
    FlexDBQueryCriteria query = InstanceDBRow.getTableDef().createQueryCriteria();
    query.andEqual(InstanceDBRow.GROUPCODE_INDEX, IntegrationInstanceTypeEnum.ITS.name());
    query.andEqual(InstanceDBRow.SUBGROUPCODE_INDEX, pSubGroupCode);
    return InstanceDBRow.getTableDef().selectAll(pTxn, query);
  }

  @Override
  public void          _afterUpdate(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
    String methodName = "_afterUpdate";
    LOG.logFinerEntering(methodName, new Object[] {pTxn, pSuccess});
    super._afterUpdate(pTxn, pSuccess);

    // Loading the property set first means one is built when missing, and insertOrUpdate below
    // persists it in either case.
    PropertySetDBRow propertySetDBRow = getPropertySetDBRow();
    LOG.logInfo(methodName, ("Existing property set {0}"), new Object[] {propertySetDBRow});

    // On a rename, instances are looked up by the name from getDbAttributeValue rather than
    // getName, so those still keyed by the stored name are found and moved to the new name.
    if (this.isAttributeUpdated(NAME_INDEX)) {
      List<InstanceDBRow> instanceRows = getChildInstances((String) getDbAttributeValue(NAME_INDEX), pTxn);
      for (InstanceDBRow instanceRow : instanceRows) {
        instanceRow.setSubGroupCode(this.getName(), false);
        instanceRow.update(pTxn);
      }
    }

    LOG.logInfo(methodName, ("Using property set name {0} for issue tracking system {1}"),
        new Object[] {getPropertySetName(), getName()});

    // The name is reapplied on every update, while the active flag is copied only when IsActive
    // itself changed.
    propertySetDBRow.setPropertySetName(getPropertySetName());
    if (this.isAttributeUpdated(ISACTIVE_INDEX)) {
      propertySetDBRow.setIsActive(getIsActive());
    }
    propertySetDBRow.insertOrUpdate(pTxn);
    LOG.logFinerExiting(methodName);
  }

  public FlexRowJoinDef<IssuetrackingsystemDBRow,PropertySetDBRow>        getPropertySetDBRowJoinDef() {
    // A one-to-one join on owner id equal to this system's id and owner type "ITS", which keeps
    // property sets of other owner types with the same id out.
    return new FlexRowJoinDef<IssuetrackingsystemDBRow, PropertySetDBRow>(PropertySetDBRow.class.getSimpleName())
        .parent(getDef(), ISSUETRACKINGSYSTEMID_INDEX)
        .child(PropertySetDBRow.getTableDef(), PropertySetDBRow.OWNERID_INDEX)
        .additionalJoin(PropertySetDBRow.OWNERTYPE_INDEX, IntegrationInstanceTypeEnum.ITS.name()).oneToOne();
  }

  public void                            setPropertySetDBRow(PropertySetDBRow pPropertySetDBRow) {
    mPropertySetDBRow = pPropertySetDBRow;
  }

  /**
   * Reads the property set on first use. When none exists, it builds one with the same owner, name
   * and active flag that _afterInsert uses and caches it.
   */
  public PropertySetDBRow getPropertySetDBRow() throws SQLException {
    if (mPropertySetDBRow == null) {
      ReadJoinedDBRows<IssuetrackingsystemDBRow,PropertySetDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getPropertySetDBRowJoinDef());
      util.readChildRows();

      if (mPropertySetDBRow == null) {
        mPropertySetDBRow = new PropertySetDBAccess(FlexDeployAPITransaction.getCurrent()).createPropertySetDBRow(IntegrationInstanceTypeEnum.ITS.name(), this.getIssuetrackingsystemid(),
            getPropertySetName(), this.getIsActive());
      }
    }
    return mPropertySetDBRow;
  }
}
