package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.PropertySetDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.AccountProviderGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.AccountProviderDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * An account provider owns a property set in a one-to-one link, joined on its id and type and
 * named from them.
 */
public class AccountProviderDBRow extends AccountProviderGenDBRow {
  private static final long serialVersionUID = -2246390808274587140L;
  private static final String CLZ_NAM = AccountProviderDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  // Additional instance variables

  private PropertySetDBRow mPropertySetDBRow = null;

  /**
   * {@inheritDoc}
   */
  @Override
  public AccountProviderDataObject toDataObject() {
    
    AccountProviderDataObject dobj = new AccountProviderDataObject();
    dobj.setAccountProviderId(getAccountProviderId());
    dobj.setDescription(getDescription());
    dobj.setIsReadonly(toBoolean(getIsReadonly()));
    dobj.setName(getName());
    dobj.setType(getType());
    dobj.setVendorName(getVendorName());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    dobj.setIsActive(toBooleanObjectDefaultY(getIsActive()));
    
    return dobj;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void fromDataObject(AccountProviderDataObject dobj) {
    
    setDescription(dobj.getDescription());
    //
    //  The isReadonly attribute is not taken from the data object
    //
    setName(dobj.getName());
    // The type is fixed once the row exists, since the property set name and join key are built
    // from it.
    if (isNew()) {
      //
      //  Type is only set when new
      //
      setType(dobj.getType());
    }
    setVendorName(dobj.getVendorName());
    // A null isActive is stored as the default Y.
    setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void fromDataObjectPatch(AccountProviderDataObject dobj) {
    if (dobj.getName() != null) {
      setName(dobj.getName());
    }
    if (dobj.getVendorName() != null) {
      setVendorName(dobj.getVendorName());
    }
    if (dobj.getDescription() != null) {
      setDescription(dobj.getDescription());
    }
    if (dobj.getIsActive() != null) {
      // A null isActive is ignored here, unlike in fromDataObject.
      setIsActive(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
    }
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }
  
  /**
   * Called on new instances to initialize certain database attribute values.
   * 
   * Generally this would get code like _nextSequenceNumber() calls.
   * 
   * Override this method to add additional initialization.
   * 
   * @param pTxn
   * @throws SQLException 
   */
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    String methodName = "_initializeCalledFromCreate";
    LOG.logFinerEntering(methodName);

    super._initializeCalledFromCreate(pTxn);
    setAccountProviderId(_nextSequenceNumber("ACCOUNT_PROVIDER_SEQ"));
    setIsActive("Y");
    
    //
    //  New account providers are initialized with readonly set to N, meaning
    //  it is not read-only.
    //
    setIsReadonly("N");

    LOG.logFinerExiting(methodName);
  }

  /**
   * Creates the property set for a newly inserted account provider.
   * 
   * @param pTxn
   * @param pSuccess
   * @throws SQLException 
   */
  @Override
  public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
    String methodName = "_afterInsert";
    LOG.logFinerEntering(methodName, new Object[] { pTxn, pSuccess });

    // The property set is created only when the insert succeeded, and the set needs the generated
    // account provider id.
    super._afterInsert(pTxn, pSuccess);
    if (pSuccess) {
      mPropertySetDBRow = 
          new PropertySetDBAccess(pTxn).createPropertySet(
              getType(),
              getAccountProviderId(),
              getPropertySetName(),
              getIsActive()
          );
      LOG.logInfo(methodName, "Created new property set with name {0} for account provider {1}", new Object[] { getPropertySetName(), getName() });
    }
    
    LOG.logFinerExiting(methodName);
  }

  /**
   * Called by defineValidators() to add additional validators.
   * Defined methods are available to create validators.
   * Override method to add custom validation rules.
   * 
   * @param pAllValidators
   */
  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<AccountProviderDBRow>> pAllValidators) {
    String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);

    super._defineAdditionalValidators(pAllValidators);
    
    pAllValidators.add(_allowedCharValidator(NAME_INDEX, "Letters,Numbers,Underscore,Space,Dash"));
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_yesNoValidator(ISREADONLY_INDEX));

    LOG.logFinerExiting(methodName);
  }

  /**
   * Performs custom validation of the account provider type.
   * 
   * @param pTxn
   * @throws SQLException 
   */
  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
    String methodName = "_customValidate";
    LOG.logFinerEntering(methodName, new Object[] { pTxn });

    super._customValidate(pTxn);
    
    List<String> supportedTypes = new ArrayList<>();
    for (IntegrationInstanceTypeEnum t : IntegrationInstanceTypeEnum.values()) {
      //
      //  TEST, ITS, CMS, and SCM are not supported as account provider types
      //
      if (IntegrationInstanceTypeEnum.SCM != t && IntegrationInstanceTypeEnum.CMS != t && IntegrationInstanceTypeEnum.ITS != t && IntegrationInstanceTypeEnum.TEST != t) {
        supportedTypes.add(t.name());
      }
    }
    
    // Compares by enum constant name, so the stored type must match it exactly, case included.
    if (supportedTypes.indexOf(getType()) == -1) {
      //
      //  The type is not one of the supported types
      //
      throw new FlexDeployValidationException("FDML-02011",  getType());
    }

    LOG.logFinerExiting(methodName);
  }
  
  /**
   * Called before the account provider is deleted.
   *
   * @param pTxn
   * @throws SQLException
   */
  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    String methodName = "_beforeDelete";
    LOG.logFinerEntering(methodName, new Object[] { pTxn });

    super._beforeDelete(pTxn);
    // Read-only providers cannot be deleted unless the current user is autoupload.
    checkIsReadOnly();
    //
    //  Since Account Provider has one-to-one join to PropertySet, let's
    //  delete that object as well
    //
    cascadeDelete(pTxn);
    LOG.logFinerExiting(methodName);
  }

  /**
   * Check for child instances prior to deleting our property set object.
   * The operation is not allowed if there are dependent instances using this account provider.
   *
   * @param pTxn
   * @throws SQLException
   */
  private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    String methodName = "cascadeDelete";
    LOG.logFinerEntering(methodName);

    // Instances whose group code is this type and whose subgroup code is this name depend on the
    // provider, so deleting is refused while any exist.
    List<InstanceDBRow> instanceRows = getChildInstances(getType(), getName(), pTxn);
    if (instanceRows.size() > 0) {
      List<String> instanceCodes = new ArrayList<>();
      instanceRows.stream().forEach( row -> instanceCodes.add(row.getInstanceCode()) );
      throw new FlexDeployValidationException("FDML-02013",  FlexCommonUtils.toString(instanceCodes));
    }
    // This may build a new unsaved property set row if none was found; delete is then called on
    // that row.
    PropertySetDBRow propertySetDBRow = getPropertySetDBRow();
    LOG.logInfo(methodName, "Deleting property set with name {0}",new Object[] { propertySetDBRow.getPropertySetName() });
    propertySetDBRow.delete(pTxn);

    LOG.logFinerExiting(methodName);
  }
      
  /**
   * Called before the account provider is updated.
   *
   * @param pTxn
   * @throws SQLException
   */
  @Override
  public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
    String methodName = "_beforeUpdate";
    LOG.logFinerEntering(methodName, new Object[] { pTxn });

    super._beforeUpdate(pTxn);
    checkIsReadOnly();

    LOG.logFinerExiting(methodName);
  }

  /**
   * Throw a validation error if changing a readonly account provider, unless the current user is autoupload
   */
  private void checkIsReadOnly() {
    // Throws NullPointerException if isReadonly is null; new rows set it to N.
    if (getIsReadonly().equals("Y")) {
      String currentUserName = getCurrentUserName();
      if ( ! "autoupload".equals(currentUserName)) {
        throw new FlexDeployValidationException("FDML-02012");
      }
    }
  }

  private List<InstanceDBRow> getChildInstances(String pGroupCode, String pSubGroupCode, FlexDeployAPITransaction pTxn) throws SQLException {
    FlexDBQueryCriteria query = InstanceDBRow.getTableDef().createQueryCriteria();
    query.andEqual(InstanceDBRow.GROUPCODE_INDEX, pGroupCode);
    query.andEqual(InstanceDBRow.SUBGROUPCODE_INDEX, pSubGroupCode);

    return InstanceDBRow.getTableDef().selectAll(pTxn, query);
  }

  /**
   * Called after the account provider is updated.
   * 
   * @param pTxn
   * @param pSuccess
   * @throws SQLException
   */
  @Override
  public void _afterUpdate(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
    String methodName = "_afterUpdate";
    LOG.logFinerEntering(methodName, new Object[] { pTxn, pSuccess });

    super._afterUpdate(pTxn, pSuccess);

    PropertySetDBRow propertySetDBRow = getPropertySetDBRow();
    LOG.logInfo(methodName, "Existing property set {0}", new Object[] { propertySetDBRow });

    if (isAttributeUpdated(AccountProviderDBRow.NAME_INDEX)) {
      // Looked up by the old stored name, since instances still point at it, then moved to the new
      // name.
      List<InstanceDBRow> instanceRows = getChildInstances(getType(), (String) getDbAttributeValue(AccountProviderDBRow.NAME_INDEX), pTxn);
      for (InstanceDBRow instanceRow : instanceRows) {
        instanceRow.setSubGroupCode(getName(), false);
        instanceRow.update(pTxn);
      }
    }

    LOG.logInfo(methodName, "Using property set name {0} for account provider {1}",new Object[] { getPropertySetName(), getName() });
    // The name is written every time, so a set named under an older type or id is renamed to
    // match.
    propertySetDBRow.setPropertySetName(getPropertySetName());
    if (isAttributeUpdated(AccountProviderDBRow.ISACTIVE_INDEX)) {
      propertySetDBRow.setIsActive(getIsActive());
    }
    // Inserts the property set if getPropertySetDBRow had to build it because none was stored.
    propertySetDBRow.insertOrUpdate(pTxn);

    LOG.logFinerExiting(methodName);
  }
  
  public FlexRowJoinDef<AccountProviderDBRow, PropertySetDBRow> getPropertySetDBRowJoinDef() {
    FlexRowJoinDef<AccountProviderDBRow, PropertySetDBRow> joinDef = 
              new FlexRowJoinDef<AccountProviderDBRow, PropertySetDBRow>("PropertySetDBRow")
              .parent(getDef(), ACCOUNTPROVIDERID_INDEX)
              .child(PropertySetDBRow.getTableDef(), PropertySetDBRow.OWNERID_INDEX)
                    .additionalJoin(PropertySetDBRow.OWNERTYPE_INDEX, getType()).oneToOne();
    return joinDef;
  }
  
  public void setPropertySetDBRow(PropertySetDBRow pPropertySetDBRow) {
    mPropertySetDBRow = pPropertySetDBRow;
  }
  
   /**
    * Loaded lazily through the current transaction, which readChildRows is expected to fill in
    * through the join. If no row is found, an unsaved one is built instead.
    */
   public PropertySetDBRow getPropertySetDBRow() throws SQLException {
    if (mPropertySetDBRow == null) {
      ReadJoinedDBRows<AccountProviderDBRow, PropertySetDBRow> util =
        new ReadJoinedDBRows<AccountProviderDBRow, PropertySetDBRow>(FlexDeployAPITransaction.getCurrent(), this, getPropertySetDBRowJoinDef());
      util.readChildRows();
      if (mPropertySetDBRow == null) {// no property set row was found
          mPropertySetDBRow = 
          new PropertySetDBAccess(FlexDeployAPITransaction.getCurrent()).createPropertySetDBRow(
            getType(),
            getAccountProviderId(),
            getPropertySetName(),
            getIsActive()
        );
      }
    }
    return mPropertySetDBRow;
  }

  /**
   * Return propertyset name based on type and id
   * 
   * @return String
   */
  private String getPropertySetName() {
    // For example type "X" with id 42 gives "X_PS_42".
    StringBuilder sb = new StringBuilder(120);
    sb.append(this.getType());
    sb.append("_PS_");
    sb.append(this.getAccountProviderId());
    return sb.toString();
  }
}
