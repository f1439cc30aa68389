/*
 * Holds one property key definition row and layers defaults, validation, lifecycle hooks,
 * data-object conversion and child-row handling over the generated base row. API objects enter
 * through fromDataObject (full replace) or fromDataObjectPatch (non-null fields only), and leave
 * through toDataObject. _customValidate runs the expression and data type checks, _beforeUpdate
 * and _beforeDelete guard changes, and _afterCommit drops the shared definition and workflow
 * caches. Work item type field children are joined on the property definition id, loaded lazily
 * into mFlxWorkItemTypeFieldDBRows, and synchronized through manageFlxWorkItemTypeFieldMappings.
 * Because setPropertyKeyDatatype clears the sub data type, the data type must be set before the
 * sub data type.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.model.enums.FieldDataTypeEnum;
import jaltenix.fd.model.script.PropertyExpressionValueEvaluationScript;
import jaltenix.fd.model.script.PropertyValueCustomValidationScript;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyDefinitionGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeFieldDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PropertyKeyDefinitionDBRow extends PropertyKeyDefinitionGenDBRow
{
  private static final long serialVersionUID = -3717505709040585704L;

  private static final String CLZ_NAM = PropertyKeyDefinitionDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Cached child work item type field rows. Null means not yet loaded, so
   * getFlxWorkItemTypeFieldDBRows reads them on first use; an empty list, as set on create, means
   * there are none and skips the read.
   */
  private List<FlxWorkItemTypeFieldDBRow> mFlxWorkItemTypeFieldDBRows = null;

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    // The base initialization runs first, so the defaults below replace anything it assigned to
    // the same attributes.
    super._initializeCalledFromCreate(pTxn);
    // The primary key comes from the CONFIGURATION_SEQ sequence, so a new definition has its id
    // before any child row is joined to it.
    setPropertyDefinitionId(_nextSequenceNumber("CONFIGURATION_SEQ"));
    setIsActive("Y");
    setIsEncrypted("N");
    // Because setPropertyKeyDatatype is overridden in this class, assigning the data type here
    // also clears the sub data type if the framework reports it as updated.
    setPropertyKeyDatatype("String");
    // The scope defaults to ENVINST, not WORKITEM, so a freshly created row takes the
    // non-work-item branches of the validators and is refused by _beforeDelete unless its scope is
    // changed.
    setPropertyScope("ENVINST");
    setIsRequired("Y");
    setIsCustom("Y");
    setIsDefaultExpression("N");
    setIsAllowsVariant("N");
    setIsMultiselect("N");
    // Set the child rows
    setFlxWorkItemTypeFieldDBRows(new ArrayList<FlxWorkItemTypeFieldDBRow>());
  }

  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<PropertyKeyDefinitionDBRow>> pAllValidators)
  {
    String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);
    // Base validators go in first, then the checks below; each is only added to the caller's list,
    // not run here.
    super._defineAdditionalValidators(pAllValidators);

    // PropertyKeyName may only contain letters, numbers and underscores
    pAllValidators.add(_allowedCharValidator(PropertyKeyDefinitionGenDBRow.PROPERTYKEYNAME_INDEX, "Letters,Numbers,Underscore"));
    // Each Y/N flag attribute, including those given defaults on create, gets a yes/no validator.
    pAllValidators.add(_yesNoValidator(PropertyKeyDefinitionGenDBRow.ISACTIVE_INDEX));
    pAllValidators.add(_yesNoValidator(PropertyKeyDefinitionGenDBRow.ISCUSTOM_INDEX));
    pAllValidators.add(_yesNoValidator(PropertyKeyDefinitionGenDBRow.ISMULTISELECT_INDEX));
    pAllValidators.add(_yesNoValidator(PropertyKeyDefinitionGenDBRow.ISALLOWSVARIANT_INDEX));
    pAllValidators.add(_yesNoValidator(PropertyKeyDefinitionGenDBRow.ISENCRYPTED_INDEX));
    pAllValidators.add(_yesNoValidator(PropertyKeyDefinitionGenDBRow.ISDEFAULTEXPRESSION_INDEX));
    pAllValidators.add(_yesNoValidator(PropertyKeyDefinitionGenDBRow.ISREQUIRED_INDEX));
    // Scope must come from the FD list of values PROPERTY_SCOPE; the WORKITEM comparisons in this
    // class are exact, case-sensitive string matches.
    pAllValidators.add(_lovValidator(PropertyKeyDefinitionGenDBRow.PROPERTYSCOPE_INDEX, "FD", "PROPERTY_SCOPE"));
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    // Calling super will perform existing common validations
    super._beforeUpdate(pTxn);

    // Sub data type of a work item property cannot be changed
    if ("WORKITEM".equals(getPropertyScope())
        && isAttributeUpdated(PropertyKeyDefinitionGenDBRow.PROPERTYKEYSUBDATATYPE_INDEX))
    {
      // A work item property's sub data type cannot change once stored. Since
      // setPropertyKeyDatatype clears the sub data type, changing the data type of a work item
      // property can also end up here.
      throw new FlexDeployValidationException("FDML-37411", getPropertyKeyName());
    }
  }

  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
  {
    // Calling super will perform existing common validations
    super._beforeDelete(pTxn);

    // Work item property - delete its work item type fields and field data
    if ("WORKITEM".equals(getPropertyScope()))
    {
      // Child rows are deleted inside the caller's transaction pTxn before the definition row
      // itself is removed.
      cascadeDelete(pTxn);
    }
    else
    {
      // Deletion is refused for every scope other than WORKITEM, including a null scope.
      throw new FlexDeployValidationException("FDML-00502", getPropertyKeyName());
    }
  }

  private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException
  {
    final String methodName = "cascadeDelete";
    LOG.logFinerEntering(methodName);
    
    // First delete all the Work Item Types
    LOG.logInfo(methodName, "Deleting Work Item Field Types for Work Item Field {0}", 
      new Object[] { getPropertyKeyName() });
    // Deletes, in one statement and without loading them, every type field row whose property
    // definition id equals this row's id.
    FlexDeleteStatement<FlxWorkItemTypeFieldDBRow> deleteTypes = new FlexDeleteStatement<FlxWorkItemTypeFieldDBRow>(
      pTxn, FlxWorkItemTypeFieldDBRow.getTableDef());
    deleteTypes = deleteTypes.andWhere(FlxWorkItemTypeFieldDBRow.PROPERTYDEFINITIONID_NAME, getPropertyDefinitionId());
    deleteTypes.execute();
    // Second delete all the Work Item Field Data
    LOG.logInfo(methodName, "Deleting Work Item Field Data for Work Item Field {0}", 
      new Object[] { getPropertyKeyName() });
    // Field data rows are matched on the same id, and both deletes share pTxn with the parent
    // delete, so they commit or roll back together.
    FlexDeleteStatement<FlxWorkItemFieldDataDBRow> deleteData = new FlexDeleteStatement<FlxWorkItemFieldDataDBRow>(
      pTxn, FlxWorkItemFieldDataDBRow.getTableDef());
    deleteData = deleteData.andWhere(FlxWorkItemFieldDataDBRow.PROPERTYDEFINITIONID_NAME, getPropertyDefinitionId());
    deleteData.execute();

    LOG.logFinerExiting(methodName);
  }

  @Override
  public PropertyKeyDefinitionDataObject toDataObject()
  {
    // Builds a new data object from the current attribute values; Y/N strings become Boolean
    // objects through toBooleanObject.
    PropertyKeyDefinitionDataObject dobj = new PropertyKeyDefinitionDataObject();
    dobj.setPropertyDefinitionId(getPropertyDefinitionId());
    dobj.setDefaultValue(getDefaultValue());
    dobj.setDescription(getDescription());
    dobj.setDisplayColumns(getDisplayColumns());
    dobj.setDisplayName(getDisplayName());
    dobj.setDisplayRows(getDisplayRows());
    dobj.setIsActive(toBooleanObject(getIsActive()));
    dobj.setIsAllowsVariant(toBooleanObject(getIsAllowsVariant()));
    dobj.setIsCustom(toBooleanObject(getIsCustom()));
    dobj.setIsDefaultExpression(toBooleanObject(getIsDefaultExpression()));
    dobj.setIsEncrypted(toBooleanObject(getIsEncrypted()));
    dobj.setIsMultiselect(toBooleanObject(getIsMultiselect()));
    dobj.setIsRequired(toBooleanObject(getIsRequired()));
    dobj.setLength(getLength());
    dobj.setListData(getListData());
    dobj.setMaxValue(getMaxValue());
    dobj.setMinValue(getMinValue());
    // An empty or null stored data type leaves the object's data type null. Otherwise valueOf
    // requires the stored text to equal an enum constant name exactly, case included, and throws
    // IllegalArgumentException if it does not.
    if (FlexCommonUtils.isNotEmpty(getPropertyKeyDatatype()))
    {
      dobj.setPropertyKeyDatatype(PropertyValue.PropertyTypeEnum.valueOf(getPropertyKeyDatatype()));
    }
    dobj.setPropertyKeyName(getPropertyKeyName());
    dobj.setPropertyKeySubDatatype(getPropertyKeySubDatatype());
    dobj.setPropertyScope(getPropertyScope());
    dobj.setSortNumber(getSortNumber());
    dobj.setValidator1(getValidator1());
    dobj.setValidator2(getValidator2());
    dobj.setValidator3(getValidator3());
    dobj.setValidator4(getValidator4());
    dobj.setValidator5(getValidator5());
    dobj.setValidationRules(getValidationRules());
    dobj.setDisableWhen(getDisableWhen());
    dobj.setHideWhen(getHideWhen());
    dobj.setDefinitionScript(getDefinitionScript());
    dobj.setGroupKey(getGroupKey());
    dobj.setTestConnectionType(getTestConnectionType());
    dobj.setTestPropertyKeyName1(getTestPropertyKeyName1());
    dobj.setTestPropertyKeyName2(getTestPropertyKeyName2());
    dobj.setTestPropertyKeyName3(getTestPropertyKeyName3());
    dobj.setTestPropertyKeyName4(getTestPropertyKeyName4());
    dobj.setTestPropertyKeyName5(getTestPropertyKeyName5());
    // Audit and version fields are exported here, but fromDataObject and fromDataObjectPatch copy
    // back only the version number.
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;

  }

  @Override
  public void _afterCommit()
  {
    String methodName = "afterCommit";
    LOG.logFinerEntering(methodName);
    super._afterCommit();
    // Runs only after commit, so the caches are dropped once the change is stored. The whole
    // definition cache is cleared, not just this key.
    PropertyKeyDefinitionCache.singleton().clear();
    // Clear the cached workflow property keys so the rule dispatch property list reflects the change
    ActiveWorkflowCache.singleton().clearWorkflowPropertyKeysCache();

    LOG.logFinerExiting(methodName);
  }

  @Override
  public void fromDataObject(PropertyKeyDefinitionDataObject dobj)
  {

    // Full replace: each copied attribute takes the object's value, so a null in the object clears
    // that column. The id and isCustom are not read, so an incoming object cannot change them.
    setDefaultValue(dobj.getDefaultValue());
    setDescription(dobj.getDescription());
    setDisplayColumns(dobj.getDisplayColumns());
    setDisplayName(dobj.getDisplayName());
    setDisplayRows(dobj.getDisplayRows());
    // A missing active flag defaults to Y instead of going through the converter, so a full update
    // never leaves the flag empty.
    setIsActive(dobj.getIsActive() == null ? "Y" : FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
    setIsAllowsVariant(fromBooleanObject(dobj.getIsAllowsVariant()));
    setIsDefaultExpression(fromBooleanObject(dobj.getIsDefaultExpression()));
    setIsEncrypted(fromBooleanObject(dobj.getIsEncrypted()));
    setIsMultiselect(fromBooleanObject(dobj.getIsMultiselect()));
    setIsRequired(fromBooleanObject(dobj.getIsRequired()));
    setLength(dobj.getLength());
    setListData(dobj.getListData());
    setMaxValue(dobj.getMaxValue());
    setMinValue(dobj.getMinValue());
    // A null data type keeps the current one. This must run before the sub data type is set just
    // below: in the reverse order, a changed data type would wipe the incoming sub data type.
    if (dobj.getPropertyKeyDatatype() != null)
    {
      setPropertyKeyDatatype(dobj.getPropertyKeyDatatype().name());
    }
    setPropertyKeyName(dobj.getPropertyKeyName());
    setPropertyKeySubDatatype(dobj.getPropertyKeySubDatatype());
    setPropertyScope(dobj.getPropertyScope());
    setSortNumber(dobj.getSortNumber());
    setValidator1(dobj.getValidator1());
    setValidator2(dobj.getValidator2());
    setValidator3(dobj.getValidator3());
    setValidator4(dobj.getValidator4());
    setValidator5(dobj.getValidator5());
    setValidationRules(dobj.getValidationRules());
    setHideWhen(dobj.getHideWhen());
    setDisableWhen(dobj.getDisableWhen());
    setDefinitionScript(dobj.getDefinitionScript());
    setGroupKey(dobj.getGroupKey());
    setTestConnectionType(dobj.getTestConnectionType());
    setTestPropertyKeyName1(dobj.getTestPropertyKeyName1());
    setTestPropertyKeyName2(dobj.getTestPropertyKeyName2());
    setTestPropertyKeyName3(dobj.getTestPropertyKeyName3());
    setTestPropertyKeyName4(dobj.getTestPropertyKeyName4());
    setTestPropertyKeyName5(dobj.getTestPropertyKeyName5());
    // A null version number keeps the row's current version.
    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void fromDataObjectPatch(PropertyKeyDefinitionDataObject dobj)
  {

    // Patch semantics: only non-null fields are applied, so a patch can never clear an attribute
    // back to null.
    if (dobj.getDefaultValue() != null)
    {
      setDefaultValue(dobj.getDefaultValue());
    }
    if (dobj.getDescription() != null)
    {
      setDescription(dobj.getDescription());
    }
    if (dobj.getDisplayColumns() != null)
    {
      setDisplayColumns(dobj.getDisplayColumns());
    }
    if (dobj.getDisplayName() != null)
    {
      setDisplayName(dobj.getDisplayName());
    }
    if (dobj.getDisplayRows() != null)
    {
      setDisplayRows(dobj.getDisplayRows());
    }
    if (dobj.getIsActive() != null)
    {
      // Unlike the full copy, a null active flag here leaves the stored flag untouched instead of
      // forcing Y.
      setIsActive(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
    }
    if (dobj.getIsAllowsVariant() != null)
    {
      setIsAllowsVariant(fromBooleanObject(dobj.getIsAllowsVariant()));
    }
    if (dobj.getIsDefaultExpression() != null)
    {
      setIsDefaultExpression(fromBooleanObject(dobj.getIsDefaultExpression()));
    }
    if (dobj.getIsEncrypted() != null)
    {
      setIsEncrypted(fromBooleanObject(dobj.getIsEncrypted()));
    }
    if (dobj.getIsMultiselect() != null)
    {
      setIsMultiselect(fromBooleanObject(dobj.getIsMultiselect()));
    }
    if (dobj.getIsRequired() != null)
    {
      setIsRequired(fromBooleanObject(dobj.getIsRequired()));
    }
    if (dobj.getLength() != null)
    {
      setLength(dobj.getLength());
    }
    if (dobj.getListData() != null)
    {
      setListData(dobj.getListData());
    }
    if (dobj.getMaxValue() != null)
    {
      setMaxValue(dobj.getMaxValue());
    }
    if (dobj.getMinValue() != null)
    {
      setMinValue(dobj.getMinValue());
    }
    // The data type is applied before the sub data type, as in fromDataObject. Example: a patch
    // with a new data type and sub data type Z clears the old sub data type and then stores Z. A
    // patch with only a new data type leaves the sub data type null.
    if (dobj.getPropertyKeyDatatype() != null)
    {
      setPropertyKeyDatatype(dobj.getPropertyKeyDatatype().name());
    }
    if (dobj.getPropertyKeyName() != null)
    {
      setPropertyKeyName(dobj.getPropertyKeyName());
    }
    if (dobj.getPropertyKeySubDatatype() != null)
    {
      setPropertyKeySubDatatype(dobj.getPropertyKeySubDatatype());
    }
    if (dobj.getPropertyScope() != null)
    {
      setPropertyScope(dobj.getPropertyScope());
    }
    if (dobj.getSortNumber() != null)
    {
      setSortNumber(dobj.getSortNumber());
    }
    if (dobj.getValidator1() != null)
    {
      setValidator1(dobj.getValidator1());
    }
    if (dobj.getValidator2() != null)
    {
      setValidator2(dobj.getValidator2());
    }
    if (dobj.getValidator3() != null)
    {
      setValidator3(dobj.getValidator3());
    }
    if (dobj.getValidator4() != null)
    {
      setValidator4(dobj.getValidator4());
    }
    if (dobj.getValidator5() != null)
    {
      setValidator5(dobj.getValidator5());
    }
    if (dobj.getValidationRules() != null)
    {
      setValidationRules(dobj.getValidationRules());
    }
    if (dobj.getHideWhen() != null)
    {
      setHideWhen(dobj.getHideWhen());
    }
    if (dobj.getDisableWhen() != null)
    {
      setDisableWhen(dobj.getDisableWhen());
    }
    if (dobj.getDefinitionScript() != null)
    {
      setDefinitionScript(dobj.getDefinitionScript());
    }
    if (dobj.getGroupKey() != null)
    {
      setGroupKey(dobj.getGroupKey());
    }
    if (dobj.getTestConnectionType() != null)
    {
      setTestConnectionType(dobj.getTestConnectionType());
    }
    if (dobj.getTestPropertyKeyName1() != null)
    {
      setTestPropertyKeyName1(dobj.getTestPropertyKeyName1());
    }
    if (dobj.getTestPropertyKeyName2() != null)
    {
      setTestPropertyKeyName2(dobj.getTestPropertyKeyName2());
    }
    if (dobj.getTestPropertyKeyName3() != null)
    {
      setTestPropertyKeyName3(dobj.getTestPropertyKeyName3());
    }
    if (dobj.getTestPropertyKeyName4() != null)
    {
      setTestPropertyKeyName4(dobj.getTestPropertyKeyName4());
    }
    if (dobj.getTestPropertyKeyName5() != null)
    {
      setTestPropertyKeyName5(dobj.getTestPropertyKeyName5());
    }
    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    // The checks run in this order, and each throws FlexDeployValidationException on failure. The
    // first failing check stops the rest, so a bad default expression is reported even when the
    // name is also invalid.
    super._customValidate(pTxn);
    validatePropertyKeyDefaultValueExpression();
    validatePropertyKeyValidator1Expression();
    validatePropertyKeyNameStartsWithLetter();
    validatePropertyDataType();
    validatePropertySubDataType();
    validatePropertyKeyDefinitionValueExpression();
    validatePropertyKeyListDataValueExpression();
  }

  /**
   * This method will validate the property key Validator1 expression.
   */
  public void validatePropertyKeyValidator1Expression()
  {
    final String methodName = "validatePropertyKeyValidator1Expression";
    LOG.logFinerEntering(methodName);
    String propertyKeyName = getPropertyKeyName();
    String validator1Expression = getValidator1();
    if (FlexCommonUtils.isNotEmpty(validator1Expression))
    {
      LOG.logFinest(methodName, "Validating Validator1 expression script {0}", new Object[] { validator1Expression });
      PropertyValueCustomValidationScript script = new PropertyValueCustomValidationScript(validator1Expression);
      boolean valid=true;
      // Work item properties get full script validation, others only an expression check
      if ("WORKITEM".equals(getPropertyScope())) {
        // WORKITEM scope runs the full script validate; other scopes only check that the
        // expression is valid. Either way the error text comes from the same script object.
        valid = script.validate();
      } else {
        valid = script.isValidExpression();
      }
      if (!valid)
      {
        String errorMessage = script.getScriptValidationErrorMessage();
        throw new FlexDeployValidationException("FDML-00526", propertyKeyName,
          errorMessage);
      }
    }
    LOG.logFinerExiting(methodName);
  }

  /**
   * This method will validate property Key Default expression.
   */
  public void validatePropertyKeyDefaultValueExpression()
  {
    final String methodName = "validatePropertyKeyDefaultValueExpression";
    LOG.logFinerEntering(methodName);
    String propertyKeyName = getPropertyKeyName();
    String defaultValue = getDefaultValue();
    String defaultValueExpression = getIsDefaultExpression();
    // Checked only when a default value exists and the expression flag is exactly Y; with N or
    // null the default is not parsed as a script.
    if (FlexCommonUtils.isNotEmpty(defaultValue) && FlexCommonUtils.isNotEmpty(defaultValueExpression)
      && "Y".equals(defaultValueExpression))
    {
      LOG.logFinest(methodName, "Validating default value expression script {0}", new Object[] { defaultValue });
      PropertyExpressionValueEvaluationScript script = new PropertyExpressionValueEvaluationScript(defaultValue);
      boolean valid = script.isValidExpression();
      if (!valid)
      {
        String errorMessage = script.getScriptValidationErrorMessage();
        throw new FlexDeployValidationException("FDML-00525", propertyKeyName,
          errorMessage);
      }
    }
    LOG.logFinerExiting(methodName);
  }

  /**
   * This method checks whether PropertyKeyName starts with letter or not. 
   */
  private void validatePropertyKeyNameStartsWithLetter()
  {
    // The allowed-character validator permits digits and underscores in any position, so this
    // check adds the rule for the first character.
    if (!FlexCommonUtils.isStartsWithLetter(getPropertyKeyName()))
    {
      throw new FlexDeployValidationException("FDML-00511", getPropertyKeyName());
    }
  }

  /**
   * This method validates property data type
   */
  private void validatePropertyDataType()
  {
    // An empty data type skips validation. The validator is built and run here rather than
    // registered in _defineAdditionalValidators, because which list applies depends on the row's
    // scope when validation runs.
    if (FlexCommonUtils.isNotEmpty(getPropertyKeyDatatype()))
    {
      // Validate work item property data type
      if ("WORKITEM".equals(getPropertyScope()))
      {
        // Work item data types must match a DataTypeEnum constant; all other scopes use the FD
        // list PROPERTY_KEY_DATATYPE.
        _lovValidator(PROPERTYKEYDATATYPE_INDEX, DataTypeEnum.class).validate(this);
      }
      else
      {
        _lovValidator(PROPERTYKEYDATATYPE_INDEX, "FD", "PROPERTY_KEY_DATATYPE").validate(this);
      }
    }
  }

  /**
   * This method validates property sub data type
   */
  private void validatePropertySubDataType()
  {
    if (FlexCommonUtils.isNotEmpty(getPropertyKeySubDatatype()))
    {
      if ("WORKITEM".equals(getPropertyScope()))
      {
        // Work item sub data types must match a FieldDataTypeEnum constant.
        _lovValidator(PROPERTYKEYSUBDATATYPE_INDEX, FieldDataTypeEnum.class).validate(this);
      }
      else
      {
        // Other scopes validate the sub data type against PROPERTY_KEY_SUBDATATYPE together with
        // the PROPERTY_KEY_DATATYPE value in the data type attribute, so the check depends on the
        // data type currently set.
        _lovValidator(PROPERTYKEYSUBDATATYPE_INDEX, "FD", "PROPERTY_KEY_SUBDATATYPE", "PROPERTY_KEY_DATATYPE",
          PROPERTYKEYDATATYPE_INDEX).validate(this);
      }
    }
  }

  @Override
  public void setPropertyKeyDatatype(String pPropertyKeyDatatype)
  {
    // The new value is stored first, so isAttributeUpdated can see the change.
    super.setPropertyKeyDatatype(pPropertyKeyDatatype);
    // Ensure sub data type is set to null whenever property data type is changed
    if (isAttributeUpdated(PROPERTYKEYDATATYPE_INDEX))
    {
      // Any reported change to the data type drops the sub data type. Callers that set both must
      // set the data type first.
      setPropertyKeySubDatatype(null);
    }
  }

  @Override
  protected void _defineTrimRowAttributeSetBehaviors(
    List<FlexRowAttributeSetBehavior<PropertyKeyDefinitionDBRow>> pRowAttributeSetBehaviors)
  {
    super._defineTrimRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
    // Property key names are uppercased as they are set, so my_key is stored as MY_KEY, and inputs
    // that differ only in case give the same name.
    pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(PROPERTYKEYNAME_INDEX));
  }
  
  /**
   * This method trims the extra white spaces of the Default Value String.
   * 
   * @param pDefaultValue String
   */
  @Override
  public void setDefaultValue(String pDefaultValue)
  {
    // The value goes through setAttributeValue instead of the generated setter, so the trimmed
    // text is what is stored, including through fromDataObject and fromDataObjectPatch.
    pDefaultValue = FlexDeployCommonUtils.trimExtraSpaces(pDefaultValue);
    setAttributeValue(DEFAULTVALUE_INDEX, pDefaultValue);
  }
  
  /**
   * Sets the validator at the given position (1 to 5).
   * 
   * @param i
   * @param pValidator
   */
  public void setValidatorAtIndex (int i, String pValidator) {
  	// Positions outside 1 to 5, such as 0 or 6, are ignored without error.
  	if(i == 1)
  		setValidator1(pValidator); 
  	else if(i == 2)
  		setValidator2(pValidator);
  	else if(i == 3)
  		setValidator3(pValidator);
  	else if(i == 4)
  		setValidator4(pValidator);
  	else if(i == 5)
  		setValidator5(pValidator);
  }
  
  /**
   * @param pFlxWorkItemTypeFieldDBRows
   */
  public void setFlxWorkItemTypeFieldDBRows(List<FlxWorkItemTypeFieldDBRow> pFlxWorkItemTypeFieldDBRows)
  {
    // Stores the caller's list reference as is; passing null makes the next getter call read the
    // children from the database again.
    mFlxWorkItemTypeFieldDBRows = pFlxWorkItemTypeFieldDBRows;
  }

  public List<FlxWorkItemTypeFieldDBRow> getFlxWorkItemTypeFieldDBRows() throws SQLException
  {
    // Reads only on first access, using the transaction from FlexDeployAPITransaction.getCurrent()
    // rather than one passed in.
    if (mFlxWorkItemTypeFieldDBRows == null)
    {
      ReadJoinedDBRows<PropertyKeyDefinitionDBRow, FlxWorkItemTypeFieldDBRow> util = new 
        ReadJoinedDBRows<PropertyKeyDefinitionDBRow, FlxWorkItemTypeFieldDBRow>(FlexDeployAPITransaction.getCurrent(), 
              this, getFlxWorkItemTypeFieldJoinDef());
      util.readChildRows();
    }
    // Returns whatever the field holds after the read; the list is then reused until replaced
    // through the setter.
    return mFlxWorkItemTypeFieldDBRows;
  }

  public FlexRowJoinDef<PropertyKeyDefinitionDBRow, FlxWorkItemTypeFieldDBRow> getFlxWorkItemTypeFieldJoinDef()
  {
    // Built anew on each call. It joins this row's property definition id to the child's property
    // definition id under the name FlxWorkItemTypeFieldDBRows, and both the lazy read and
    // manageFlxWorkItemTypeFieldMappings use it.
    FlexRowJoinDef<PropertyKeyDefinitionDBRow, FlxWorkItemTypeFieldDBRow> joinDef = 
      new FlexRowJoinDef<PropertyKeyDefinitionDBRow, FlxWorkItemTypeFieldDBRow>(
        "FlxWorkItemTypeFieldDBRows"
      ).parent(getDef(), PropertyKeyDefinitionGenDBRow.PROPERTYDEFINITIONID_INDEX)
       .child(FlxWorkItemTypeFieldDBRow.getTableDef(), FlxWorkItemTypeFieldDBRow.PROPERTYDEFINITIONID_INDEX
    );
    return joinDef;
  }

  public boolean manageFlxWorkItemTypeFieldMappings(List<FlxWorkItemTypeFieldDataObject> pFlxWorkItemFields) throws SQLException
  {
    final String methodName = "manageFlxWorkItemTypeFieldMappings";
    LOG.logFinerEntering(methodName, new Object[] { pFlxWorkItemFields });
    ManageChildRows<PropertyKeyDefinitionDataObject, FlxWorkItemTypeFieldDataObject, PropertyKeyDefinitionDBRow,
                    FlxWorkItemTypeFieldDBRow> util = 
                      new ManageChildRows<PropertyKeyDefinitionDataObject, FlxWorkItemTypeFieldDataObject, 
                        PropertyKeyDefinitionDBRow, FlxWorkItemTypeFieldDBRow>(getFlxWorkItemTypeFieldJoinDef());
    // Incoming children are matched to existing ones by work item type code, and that code is
    // marked as required on each incoming entry.
    util.setParentRow(this);
    util.setChildExistCheckAttributeIndex(FlxWorkItemTypeFieldDBRow.WORKITEMTYPECODE_INDEX);
    util.setChildExistCheckAttributeName(FlxWorkItemTypeFieldDBRow.WORKITEMTYPECODE_NAME);
    util.setChildExistCheckAttributeRequired(true);
    // Runs in the current transaction; the flag it returns is passed back to the caller unchanged.
    boolean updated = util.manageChildRows(FlexDeployAPITransaction.getCurrent(), pFlxWorkItemFields, false);
    LOG.logFinerExiting(methodName, updated);
    return updated;
  }
  
  /**
   * This method will validate property Key DefinitionScript.
   */
  private void validatePropertyKeyDefinitionValueExpression()
  {
    final String methodName = "validatePropertyKeyDefinitionValueExpression";
    LOG.logFinerEntering(methodName);
    String propertyKeyName = getPropertyKeyName();
    String definitionExpression = getDefinitionScript();
    // don't do the validation if the definition script is empty or the property scope is not work item
    if (FlexCommonUtils.isNotEmpty(definitionExpression) && "WORKITEM".equals(getPropertyScope()))
    {
      LOG.logFinest(methodName, "Validating Definition expression script {0}", new Object[] { definitionExpression });
      PropertyValueCustomValidationScript script = new PropertyValueCustomValidationScript(definitionExpression);
      boolean valid = script.validate();
      if (!valid)
      {
        String errorMessage = script.getScriptValidationErrorMessage();
        throw new FlexDeployValidationException("FDML-00544", propertyKeyName,
          errorMessage);
      }
    }
    LOG.logFinerExiting(methodName);
  }
  
  /**
   * This method will validate property Key ListDataExpression.
   */
  private void validatePropertyKeyListDataValueExpression()
  {
    final String methodName = "validatePropertyKeyListDataValueExpression";
    LOG.logFinerEntering(methodName);
    String propertyKeyName = getPropertyKeyName();
    String listDataExpression = getListData();
    // don't do the validation if the list data script is empty or the property scope is not work item
    if (FlexCommonUtils.isNotEmpty(listDataExpression) && "WORKITEM".equals(getPropertyScope()))
    {
      LOG.logFinest(methodName, "Validating List Data expression script {0}", new Object[] { listDataExpression });
      PropertyValueCustomValidationScript script = new PropertyValueCustomValidationScript(listDataExpression);
      boolean valid = script.validate();
      if (!valid)
      {
        String errorMessage = script.getScriptValidationErrorMessage();
        throw new FlexDeployValidationException("FDML-00545", propertyKeyName,
          errorMessage);
      }
    }
    LOG.logFinerExiting(methodName);
  }
}
