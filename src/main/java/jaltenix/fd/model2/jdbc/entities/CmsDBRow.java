/*
 * Stores one change-management-system definition and keeps its dependent rows in step through the
 * row lifecycle hooks. The API-text chunks, the field metadata and the property set are joined on
 * the CMS id, read lazily into the cached fields, and reused until replaced through the setters.
 * Before commit, the row must have an implementation class or a Groovy script, and a script on its
 * own must pass validation. Update and delete are refused for non-custom rows. Delete is also
 * refused while instances still point at the CMS name, and otherwise removes the dependents and
 * then the config row. Insert and update create or sync the property set, an update also carries a
 * rename over to the instances, and commit clears the cache entry.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.integration.cms.impl.generic.GroovyChangeManagementSystemImpl;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ChangeManagementSystemCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.PropertySetDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.CmsGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CmsDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CmsDBRow extends CmsGenDBRow {

  private static final long serialVersionUID = 6231627046699747390L;

  private static final String CLZ_NAM = CmsDBRow.class.getName();

  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Holds the property set once it is read, built, created on insert or set from outside; null
   * means it has not been looked up yet.
   */
  private PropertySetDBRow mPropertySetDBRow = null;
  /**
   * A null list means not yet loaded, so the getters query on first use. New rows get empty lists
   * at create time, so the getters never query for a row that is not stored yet.
   */
  private List<CmsApiTextDBRow> mCmsApiTextDBRows = null;
  private List<CmsFieldMetadataDBRow> mCmsFieldMetadataDBRows = null;

  public void setCmsFieldMetadataDBRows(List<CmsFieldMetadataDBRow> pCmsFieldMetadataDBRows) {
    mCmsFieldMetadataDBRows = pCmsFieldMetadataDBRows;
  }

  /**
   * Returns the cached list when present. Otherwise it runs a join read with the current
   * transaction and then returns the field, so it relies on that read filling the field through
   * the join definition.
   */
  public List<CmsFieldMetadataDBRow> getCmsFieldMetadataDBRows() throws SQLException {
    if (mCmsFieldMetadataDBRows == null) {
      ReadJoinedDBRows<CmsDBRow, CmsFieldMetadataDBRow> util =
          new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this,
              getCmsFieldMetadataJoinDef());
      util.readChildRows();
    }
    return mCmsFieldMetadataDBRows;
  }

  public FlexRowJoinDef<CmsDBRow, CmsFieldMetadataDBRow> getCmsFieldMetadataJoinDef() {
    return new FlexRowJoinDef<CmsDBRow, CmsFieldMetadataDBRow>("CmsFieldMetadataDBRows")
        .parent(getDef(), CMSID_INDEX)
        .child(CmsFieldMetadataDBRow.getTableDef(), CmsFieldMetadataDBRow.CMSID_INDEX);
  }

  /**
   * Joins chunk rows to this row on the CMS id on both sides; manageCmsApiTextDBRows and the lazy
   * getter both use this definition.
   */
  public FlexRowJoinDef<CmsDBRow, CmsApiTextDBRow> getCmsApiTextJoinDef() {
    return new FlexRowJoinDef<CmsDBRow, CmsApiTextDBRow>("CmsApiTextDBRows")
        .parent(getDef(), CMSID_INDEX)
        .child(CmsApiTextDBRow.getTableDef(), CmsApiTextDBRow.CMSID_INDEX);
  }

  public List<CmsApiTextDBRow> getCmsApiTextDBRows() throws SQLException {
    if (mCmsApiTextDBRows == null) {
      ReadJoinedDBRows<CmsDBRow, CmsApiTextDBRow> util = new ReadJoinedDBRows<>(
          FlexDeployAPITransaction.getCurrent(), this, getCmsApiTextJoinDef());
      util.readChildRows();
    }
    return mCmsApiTextDBRows;
  }

  public void setCmsApiTextDBRows(List<CmsApiTextDBRow> pCmsApiTextDBRow) {
    mCmsApiTextDBRows = pCmsApiTextDBRow;
  }

  /**
   * Hands the whole script text to the chunk utility along with the existing chunks, which are
   * loaded first if needed, and the join. If the stored text changed on a row that already exists,
   * the valid flag is cleared; new rows keep their flag.
   */
  public void manageCmsApiTextDBRows(FlexDeployAPITransaction pTxn, String pWholeDataValue)
      throws SQLException {
    ManageChunkedRowsFromWholeValue<CmsApiTextDBRow> util =
        new ManageChunkedRowsFromWholeValue<CmsApiTextDBRow>();
    util.setParentRow(this);
    util.setExistingChunkedRows(this.getCmsApiTextDBRows());
    util.setJoinDef(this.getCmsApiTextJoinDef());
    boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);
    if (!isNew() && valueChanged) {
      setValid(false);
    }
  }

  /**
   * Rebuilds the full script by joining the chunk rows, loading them first if they are not cached
   * yet.
   */
  public String getCmsApiText() throws SQLException {
    GetWholeValueFromChunkedRows<CmsApiTextDBRow> util =
        new GetWholeValueFromChunkedRows<CmsApiTextDBRow>();
    util.setChunkedRows(getCmsApiTextDBRows());
    return util.toWholeValue();
  }

  /**
   * Y/N flag columns become Boolean objects; ids, audit columns and the version number are copied
   * as stored.
   */
  @Override
  public CmsDataObject toDataObject() throws SQLException {
    CmsDataObject dobj = new CmsDataObject();
    dobj.setCmsId(getCmsId());
    dobj.setCmsConfigId(getCmsConfigId());
    dobj.setDescription(getDescription());
    dobj.setImplementationClass(getImplementationClass());
    dobj.setIsActive(toBooleanObject(getIsActive()));
    dobj.setIsCustom(toBooleanObject(getIsCustom()));
    dobj.setName(getName());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());

    return dobj;
  }

  /**
   * Full replace of the editable columns. CmsConfigId and IsCustom are not taken from the data
   * object, so a client cannot change them here, and the version number is overwritten only when
   * one is supplied.
   */
  @Override
  public void fromDataObject(CmsDataObject dobj) {
    setDescription(dobj.getDescription());
    setImplementationClass(dobj.getImplementationClass());
    setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
    setName(dobj.getName());
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * Patch applies only non-null values, so a field cannot be cleared to null through this path.
   */
  @Override
  public void fromDataObjectPatch(CmsDataObject dobj) throws SQLException {
    if (dobj.getDescription() != null) {
      setDescription(dobj.getDescription());
    }
    if (dobj.getImplementationClass() != null) {
      setImplementationClass(dobj.getImplementationClass());
    }
    if (dobj.getIsActive() != null) {
      setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
    }
    if (dobj.getName() != null) {
      setName(dobj.getName());
    }
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._customValidate(pTxn);
  }

  /**
   * Throws FDML-33502 when both the implementation class and the assembled script are empty;
   * reading the script may load the chunk rows.
   */
  public void validateApiOrImplClassRequired() throws SQLException {
    final String methodName = "validateApiOrImplClassRequired";
    LOG.logFinestEntering(methodName);
    boolean javaAndGroovyImplementationEmpty =
        FlexCommonUtils.isEmpty(getImplementationClass()) && FlexCommonUtils.isEmpty(getCmsApiText());
    if (javaAndGroovyImplementationEmpty) {
      throw new FlexDeployValidationException("FDML-33502");
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * The script is checked only when it is present and no implementation class is set, so an
   * implementation class makes the script check unnecessary. Any failure becomes FDML-33503: an
   * ApiException reports its reason and plain message joined by a colon, and any other exception
   * reports its string form.
   */
  public void validateGroovyApiIsNotValid() throws SQLException {
    final String methodName = "validateGroovyApiIsNotValid";
    LOG.logFinestEntering(methodName);
    String script = getCmsApiText();
    if (FlexCommonUtils.isNotEmpty(script)
        && FlexCommonUtils.isEmpty(getImplementationClass())) {
      try {
        GroovyChangeManagementSystemImpl g = new GroovyChangeManagementSystemImpl(script);
        g.validate();
      } catch (ApiException ae) {
        LOG.logInfo(methodName, "Script validation failed for " + script, ae);
        throw new FlexDeployValidationException("FDML-33503",
            ae.getErrorReason() + ":" + ae.getPlainMessage());
      } catch (Exception e) {
        LOG.logInfo(methodName, "Script validation failed for " + script, e);
        throw new FlexDeployValidationException("FDML-33503", String.valueOf(e));
      }
    }
    LOG.logFinestExiting(methodName);
  }

  @Override
  public void _beforeCommit() throws SQLException {
    super._beforeCommit();
    validateApiOrImplClassRequired();
    validateGroovyApiIsNotValid();

  }

  /**
   * Instances link to a CMS by name, not by id: group code "CMS" and subgroup code equal to the
   * given name. This is why a rename must be carried over in _afterUpdate.
   */
  private List<InstanceDBRow> queryInstanceForMatchingCMS(Serializable namefromDb)
      throws SQLException {
    FlexDBQueryCriteria query = InstanceDBRow.getTableDef().createQueryCriteria();
    query.andEqual(InstanceDBRow.GROUPCODE_INDEX, IntegrationInstanceTypeEnum.CMS.name());
    query.andEqual(InstanceDBRow.SUBGROUPCODE_INDEX, namefromDb);
    return InstanceDBRow.getTableDef().selectAll(FlexDeployAPITransaction.getCurrent(), query);
  }

  @Override
  public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "_beforeUpdate";
    LOG.logFinerEntering(methodName, new Object[] {
        pTxn
    });
    super._beforeUpdate(pTxn);
    // The base hook runs first, then the out-of-box guard can abort the update.
    validateOutOfBoxSystemsCanNotBeUpdatedOrDeleted();
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "_beforeDelete";
    super._beforeDelete(pTxn);
    // The guard must pass before cascadeDelete runs, so a non-custom row keeps all of its
    // dependents.
    validateOutOfBoxSystemsCanNotBeUpdatedOrDeleted();
    cascadeDelete(pTxn);
    LOG.logFinerExiting(methodName);
  }

  /**
   * Rejects with FDML-33511 when IsCustom is "N", unless the current user name is "autoupload".
   */
  private void validateOutOfBoxSystemsCanNotBeUpdatedOrDeleted() {
    if (getIsCustom().equals("N")
        && !"autoupload".equals(getCurrentUserName())) {
      throw new FlexDeployValidationException("FDML-33511");
    }
  }

  /**
   * Refuses with FDML-33510, listing the codes of every instance that still uses this CMS name;
   * nothing is deleted in that case. Otherwise it deletes the property set, then the script
   * chunks, then the field metadata. Each field metadata delete runs that row's own hook, which
   * removes the config field metadata row that points at it.
   */
  private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "cascadeDelete";
    LOG.logFinerEntering(methodName);
    List<InstanceDBRow> instanceRows = queryInstanceForMatchingCMS(getName());
    if (instanceRows.size() > 0) {
      List<String> instanceCodes = new ArrayList<String>();
      instanceRows.stream().forEach(row -> {
        instanceCodes.add(row.getInstanceCode());
      });
      throw new FlexDeployValidationException("FDML-33510",
          FlexCommonUtils.toString(instanceCodes));
    }
    PropertySetDBRow propertySetDBRow = getPropertySetDBRow();
    LOG.logInfo(methodName, "Deleting property set with name {0}",
        new Object[] {
            propertySetDBRow.getPropertySetName()
        });
    propertySetDBRow.delete(pTxn);
    LOG.logInfo(methodName, "Deleting CMS Api Text Rows");
    for (CmsApiTextDBRow cmsApiTextRow : getCmsApiTextDBRows()) {
      cmsApiTextRow.delete(pTxn);
    }
    LOG.logInfo(methodName, "Deleting CMS Field Metadata Rows");
    for (CmsFieldMetadataDBRow cmsFieldMetadataRow : getCmsFieldMetadataDBRows()) {
      cmsFieldMetadataRow.delete(pTxn);
    }
    LOG.logFinerExiting(methodName);
  }

  /**
   * Removes the CMS config row found by this row's config id, and skips the delete when no such
   * row exists.
   */
  @Override
  public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
    final String methodName = "_afterDelete";
    LOG.logFinerEntering(methodName);
    super._afterDelete(pTxn, pSuccess);
    LOG.logInfo(methodName, "Deleting CMS Config Row");
    CmsConfigDBRow cmsConfigRow =
        CmsConfigDBRow.getTableDef().selectByPrimaryKey(pTxn, getCmsConfigId());
    if (cmsConfigRow != null) {
      cmsConfigRow.delete(pTxn);
    }
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
    final String methodName = "_afterInsert";
    super._afterInsert(pTxn, pSuccess);
    if (pSuccess) {
      mPropertySetDBRow = new PropertySetDBAccess(pTxn).createPropertySet(
          IntegrationInstanceTypeEnum.CMS.name(), getCmsId(), getPropertySetName(), getIsActive());
      LOG.logInfo(methodName, "Created new property set with name {0} for CMS {1}",
          new Object[] {
              getPropertySetName(), getName()
          });
    }
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _afterCommit() {
    super._afterCommit();
    ChangeManagementSystemCache.singleton().clearChangeManagementSystem(getCmsId());
  }

  /**
   * Renaming, for example "Jira" to "JiraCloud", finds the instances by the stored old name "Jira"
   * and sets their subgroup code to "JiraCloud". The property set name is reapplied, and the
   * active flag is copied only when it changed. insertOrUpdate also saves a property set that
   * getPropertySetDBRow just built because none was found.
   */
  @Override
  public void _afterUpdate(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
    final String methodName = "_afterUpdate";
    LOG.logFinerEntering(methodName, new Object[] {
        pTxn, pSuccess
    });
    super._afterUpdate(pTxn, pSuccess);
    PropertySetDBRow propertySetDBRow = getPropertySetDBRow();
    LOG.logInfo(methodName, "Existing property set {0}", new Object[] {
        propertySetDBRow
    });
    if (isAttributeUpdated(NAME_INDEX)) {
      List<InstanceDBRow> instanceDBRows =
          queryInstanceForMatchingCMS((String) getDbAttributeValue(NAME_INDEX));
      for (InstanceDBRow instanceDBRow : instanceDBRows) {
        LOG.logInfo(methodName, "Update subgroupcode on {0} to {1}",
            new Object[] {
                instanceDBRow.getInstanceCode(), getName()
            });
        instanceDBRow.setSubGroupCode(getName(), false);
        instanceDBRow.update(pTxn);
      }
    }
    LOG.logInfo(methodName, "Using property set name {0} for account provider {1}",
        new Object[] {
            getPropertySetName(), getName()
        });
    propertySetDBRow.setPropertySetName(getPropertySetName());
    getDbAttributeValue(NAME_INDEX);
    if (isAttributeUpdated(ISACTIVE_INDEX)) {
      propertySetDBRow.setIsActive(getIsActive());
    }
    propertySetDBRow.insertOrUpdate(pTxn);
    LOG.logFinestExiting(methodName);
  }

  /**
   * The name depends only on the id, so it stays the same across renames; for example, id 42 gives
   * "CMS_PS_42".
   */
  private String getPropertySetName() {
    StringBuffer buffer = new StringBuffer(120);
    buffer.append("CMS");
    buffer.append("_PS_");
    buffer.append(getCmsId());
    return buffer.toString();
  }

  public void setPropertySetDBRow(PropertySetDBRow pPropertySetDBRow) {
    mPropertySetDBRow = pPropertySetDBRow;
  }

  /**
   * A one-to-one join on owner id equal to the CMS id, narrowed to owner type "CMS" so property
   * sets of other owner types with the same id are excluded.
   */
  public FlexRowJoinDef<CmsDBRow, PropertySetDBRow> getPropertySetDBRowJoinDef() {
    return new FlexRowJoinDef<CmsDBRow, PropertySetDBRow>("PropertySetDBRow")
        .parent(getDef(), CMSID_INDEX)
        .child(PropertySetDBRow.getTableDef(), PropertySetDBRow.OWNERID_INDEX)
        .additionalJoin(PropertySetDBRow.OWNERTYPE_INDEX, IntegrationInstanceTypeEnum.CMS.name())
        .oneToOne();
  }

  /**
   * When the join finds nothing, this builds a property set row through PropertySetDBAccess and
   * caches it. Callers such as _afterUpdate save it with insertOrUpdate.
   */
  public PropertySetDBRow getPropertySetDBRow() throws SQLException {
    if (mPropertySetDBRow == null) {
      ReadJoinedDBRows<CmsDBRow, PropertySetDBRow> util = new ReadJoinedDBRows<>(
          FlexDeployAPITransaction.getCurrent(), this, getPropertySetDBRowJoinDef());
      util.readChildRows();
      if (mPropertySetDBRow == null) {
        mPropertySetDBRow = new PropertySetDBAccess(FlexDeployAPITransaction.getCurrent())
            .createPropertySetDBRow(IntegrationInstanceTypeEnum.CMS.name(), getCmsId(),
                getPropertySetName(), getIsActive());
      }
    }
    return mPropertySetDBRow;
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    setCmsApiTextDBRows(new ArrayList<CmsApiTextDBRow>());
    long cmsId = _nextSequenceNumber("CMS_SEQ");
    setCmsId(cmsId);
    setIsActive("Y");
    setIsCustom("Y");
    setCmsApiTextDBRows(new ArrayList<CmsApiTextDBRow>());
    setCmsFieldMetadataDBRows(new ArrayList<CmsFieldMetadataDBRow>());
  }

  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<CmsDBRow>> pAllValidators) {
    final String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);
    super._defineAdditionalValidators(pAllValidators);
    pAllValidators.add(_allowedCharValidator(NAME_INDEX, "Letters,Numbers,Underscore,Space,Dash"));
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_yesNoValidator(ISCUSTOM_INDEX));
    LOG.logFinerExiting(methodName);
  }

}
