/*
 * Holds one attribute definition of a project object type and converts it between the database
 * row, the API data object and the ProjectObjectAttributeDefinition pojo. New rows get an id from
 * the configuration sequence and Y/N defaults for most flags. Validators registered with the row
 * framework check the attribute code's characters and the Y/N flag columns, and a set behavior is
 * added for the code column. Flags are stored as Y/N strings; toDataObject turns them into Boolean
 * objects and fromDataObject turns them back. Each commit clears the shared project object
 * metadata cache.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectAttributeDefinition;
import jaltenix.fd.model.script.ObjectAttributeListDataScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.ObjectAttributeDefGenDBRow;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

public class ObjectAttributeDefDBRow extends ObjectAttributeDefGenDBRow {

  private static final String CLZ_NAM = ObjectAttributeDefDBRow.class
      .getName();
  private static final FlexLogger LOG = FlexLogger
      .getLogger(ObjectAttributeDefDBRow.CLZ_NAM);

  private static final long serialVersionUID = 6528739405320477909L;

  @SuppressWarnings("nls")
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
      throws SQLException {
    super._initializeCalledFromCreate(pTxn);

    // Ids come from CONFIGURATION_SEQ, the same sequence NotificationRecipientDBRow draws from.
    setObjectAttrDefId(_nextSequenceNumber("CONFIGURATION_SEQ"));

    // Defaults for a new definition are visible, active, String datatype, and the other listed
    // flags set to N. IsReadonly and the three override flags are not set here.
    setIsVisible("Y");
    setIsExpression("N");
    setIsActive("Y");
    setDatatype("String");
    setIsRequired("N");
    setIsEncrypted("N");
    setIsDependent("N");
    setHasDependents("N");
    setIsMultiselect("N");
  }

  @SuppressWarnings("nls")
  @Override
  protected void _defineAdditionalValidators(
      List<FlexRowValidator<ObjectAttributeDefDBRow>> pAllValidators) {
    String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);

    super._defineAdditionalValidators(pAllValidators);
    // Limits the attribute code to the character classes named in the comma-separated string.
    pAllValidators.add(_allowedCharValidator(OBJECTATTRIBUTECODE_INDEX,
        "Letters,Numbers,UnderScore"));

    // Each Y/N flag column gets its own yes/no validator, added after the parent's validators.
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_yesNoValidator(ISVISIBLE_INDEX));
    pAllValidators.add(_yesNoValidator(ISREADONLY_INDEX));
    pAllValidators.add(_yesNoValidator(ISEXPRESSION_INDEX));
    pAllValidators.add(_yesNoValidator(ISREQUIRED_INDEX));
    pAllValidators.add(_yesNoValidator(ISENCRYPTED_INDEX));

    pAllValidators.add(_yesNoValidator(OVERRIDELISTDATA_INDEX));
    pAllValidators.add(_yesNoValidator(OVERRIDEDEFAULTSSCRIPT_INDEX));
    pAllValidators.add(_yesNoValidator(OVERRIDEVALIDATORSCRIPT_INDEX));
    pAllValidators.add(_yesNoValidator(HASDEPENDENTS_INDEX));
    pAllValidators.add(_yesNoValidator(ISDEPENDENT_INDEX));

    LOG.logFinerExiting(methodName);

  }

  @SuppressWarnings("nls")
  @Override
  protected void _defineRowAttributeSetBehaviors(
      List<FlexRowAttributeSetBehavior<ObjectAttributeDefDBRow>> pRowAttributeSetBehaviors) {
    final String methodName = "_defineRowAttributeSetBehaviors";
    LOG.logFinerEntering(methodName);
    super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);

    // Adds the set behavior built by _uppercaseSetAttributeBehavior for the attribute code column,
    // after the parent's behaviors.
    pRowAttributeSetBehaviors
        .add(_uppercaseSetAttributeBehavior(OBJECTATTRIBUTECODE_INDEX));

    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _afterCommit() {
    super._afterCommit();
    // clear() empties the whole singleton cache, not only the entries for this object type. It
    // runs only after commit, so the cache is dropped once the change is durable rather than while
    // it could still roll back.
    ProjectObjectMetadataCache.singleton().clear();
  }

  /**
   * Copies each column onto a new pojo by property name through
   * FlexDeployCommonUtils.setAttributeValue. The names are plain strings, so the compiler does not
   * check them against the pojo. Flag columns are passed as their stored Y/N strings rather than
   * converted to Boolean.
   */
  public ProjectObjectAttributeDefinition toProjectObjectAttributeDefinition() {
    ProjectObjectAttributeDefinition obj = new ProjectObjectAttributeDefinition();

    FlexDeployCommonUtils.setAttributeValue(obj, "ObjectAttrDefId", //$NON-NLS-1$
        getObjectAttrDefId());
    FlexDeployCommonUtils.setAttributeValue(obj, "ObjectTypeId", //$NON-NLS-1$
        getObjectTypeId());
    FlexDeployCommonUtils.setAttributeValue(obj, "ObjectAttributeCode", //$NON-NLS-1$
        getObjectAttributeCode());
    FlexDeployCommonUtils.setAttributeValue(obj, "AttributeDisplayName", //$NON-NLS-1$
        getAttributeDisplayName());
    FlexDeployCommonUtils.setAttributeValue(obj, "Description", //$NON-NLS-1$
        getDescription());
    FlexDeployCommonUtils.setAttributeValue(obj, "IsExpression", //$NON-NLS-1$
        getIsExpression());
    FlexDeployCommonUtils.setAttributeValue(obj, "IsActive", //$NON-NLS-1$
        getIsActive());
    FlexDeployCommonUtils.setAttributeValue(obj, "Datatype", //$NON-NLS-1$
        getDatatype());
    FlexDeployCommonUtils.setAttributeValue(obj, "IsRequired", //$NON-NLS-1$
        getIsRequired());
    FlexDeployCommonUtils.setAttributeValue(obj, "IsEncrypted", //$NON-NLS-1$
        getIsEncrypted());
    FlexDeployCommonUtils.setAttributeValue(obj, "MinValue", //$NON-NLS-1$
        getMinValue());
    FlexDeployCommonUtils.setAttributeValue(obj, "MaxValue", //$NON-NLS-1$
        getMaxValue());
    FlexDeployCommonUtils.setAttributeValue(obj, "Length", //$NON-NLS-1$
        getLength());
    FlexDeployCommonUtils.setAttributeValue(obj, "ListData", //$NON-NLS-1$
        getListData());
    FlexDeployCommonUtils.setAttributeValue(obj, "DisplayRows", //$NON-NLS-1$
        getDisplayRows());
    FlexDeployCommonUtils.setAttributeValue(obj, "DisplayColumns", //$NON-NLS-1$
        getDisplayColumns());
    FlexDeployCommonUtils.setAttributeValue(obj, "DefaultsScript", //$NON-NLS-1$
        getDefaultsScript());
    FlexDeployCommonUtils.setAttributeValue(obj, "ValidatorScript", //$NON-NLS-1$
        getValidatorScript());
    FlexDeployCommonUtils.setAttributeValue(obj, "IsVisible", //$NON-NLS-1$
        getIsVisible());
    FlexDeployCommonUtils.setAttributeValue(obj, "DisplayOrder", //$NON-NLS-1$
        getDisplayOrder());
    FlexDeployCommonUtils.setAttributeValue(obj, "IsReadonly", //$NON-NLS-1$
        getIsReadonly());
    FlexDeployCommonUtils.setAttributeValue(obj, "IsDependent", //$NON-NLS-1$
        getIsDependent());
    FlexDeployCommonUtils.setAttributeValue(obj, "HasDependents", //$NON-NLS-1$
        getHasDependents());
    FlexDeployCommonUtils.setAttributeValue(obj, "OverrideListData", //$NON-NLS-1$
        getOverrideListData());
    FlexDeployCommonUtils.setAttributeValue(obj, "OverrideDefaultsScript", //$NON-NLS-1$
        getOverrideDefaultsScript());
    FlexDeployCommonUtils.setAttributeValue(obj, "OverrideValidatorScript", //$NON-NLS-1$
        getOverrideValidatorScript());

    return obj;
  }

  /**
   * Builds the API view: flag columns go through toBooleanObject, IsMultiselect goes through
   * toBooleanObjectDefaultN, and the other columns are copied as stored.
   */
  @Override
  public ObjectAttributeDefDataObject toDataObject() {
    ObjectAttributeDefDataObject dobj = new ObjectAttributeDefDataObject();

    dobj.setObjectAttrDefId(getObjectAttrDefId());

    dobj.setAttributeDisplayName(getAttributeDisplayName());
    dobj.setDatatype(getDatatype());
    dobj.setDefaultsScript(getDefaultsScript());
    dobj.setDescription(getDescription());
    dobj.setDisplayColumns(getDisplayColumns());
    dobj.setDisplayOrder(getDisplayOrder());
    dobj.setDisplayRows(getDisplayRows());
    dobj.setHasDependents(toBooleanObject(getHasDependents()));
    dobj.setIsActive(toBooleanObject(getIsActive()));
    dobj.setIsDependent(toBooleanObject(getIsDependent()));
    dobj.setIsEncrypted(toBooleanObject(getIsEncrypted()));
    dobj.setIsExpression(toBooleanObject(getIsExpression()));
    dobj.setIsReadonly(toBooleanObject(getIsReadonly()));
    dobj.setIsRequired(toBooleanObject(getIsRequired()));
    dobj.setIsVisible(toBooleanObject(getIsVisible()));
    dobj.setLength(getLength());
    dobj.setListData(getListData());
    dobj.setMaxValue(getMaxValue());
    dobj.setMinValue(getMinValue());
    dobj.setObjectAttributeCode(getObjectAttributeCode());
    dobj.setObjectTypeId(getObjectTypeId());
    dobj.setOverrideDefaultsScript(toBooleanObject(getOverrideDefaultsScript()));
    dobj.setOverrideListData(toBooleanObject(getOverrideListData()));
    dobj.setOverrideValidatorScript(
        toBooleanObject(getOverrideValidatorScript()));

    dobj.setValidatorScript(getValidatorScript());

    // Static list values are parsed out of the list data text by ObjectAttributeListDataScript
    // only when list data is non-empty. Otherwise staticListData is left unset on the data object.
    if (FlexCommonUtils.isNotEmpty(getListData())) {
      ObjectAttributeListDataScript script = new ObjectAttributeListDataScript(
          getListData());

      dobj.setStaticListData(script.getListData());
    }

    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());

    dobj.setIsMultiselect(toBooleanObjectDefaultN(getIsMultiselect()));
    return dobj;
  }

  @Override
  public void fromDataObject(ObjectAttributeDefDataObject dobj) {
    // The attribute code is taken only on creation, so this method cannot rename it once the row
    // exists.
    if (isNew()) {
      setObjectAttributeCode(dobj.getObjectAttributeCode());
    }

    setAttributeDisplayName(dobj.getAttributeDisplayName());
    setDatatype(dobj.getDatatype());
    setDefaultsScript(dobj.getDefaultsScript());
    setDescription(dobj.getDescription());
    setDisplayColumns(dobj.getDisplayColumns());
    setDisplayOrder(dobj.getDisplayOrder());
    setDisplayRows(dobj.getDisplayRows());
    setHasDependents(fromBooleanObject(dobj.getHasDependents()));
    // A missing IsActive means active: null becomes Y, while null for the other flags is handed to
    // fromBooleanObject.
    setIsActive((dobj.getIsActive() == null) ? "Y" //$NON-NLS-1$
        : FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
    setIsDependent(fromBooleanObject(dobj.getIsDependent()));
    setIsEncrypted(fromBooleanObject(dobj.getIsEncrypted()));
    setIsExpression(fromBooleanObject(dobj.getIsExpression()));
    setIsReadonly(fromBooleanObject(dobj.getIsReadonly()));
    setIsRequired(fromBooleanObject(dobj.getIsRequired()));
    setIsVisible(fromBooleanObject(dobj.getIsVisible()));
    setLength(dobj.getLength());
    setListData(dobj.getListData());
    setMaxValue(dobj.getMaxValue());
    setMinValue(dobj.getMinValue());
    setOverrideDefaultsScript(fromBooleanObject(dobj.getOverrideDefaultsScript()));
    setOverrideListData(fromBooleanObject(dobj.getOverrideListData()));
    setOverrideValidatorScript(fromBooleanObject(dobj.getOverrideValidatorScript()));

    setValidatorScript(dobj.getValidatorScript());

    // IsMultiselect uses its own converter, fromBooleanObjectDefaultN, the counterpart of
    // toBooleanObjectDefaultN in toDataObject.
    setIsMultiselect(fromBooleanObjectDefaultN(dobj.getIsMultiselect()));

    // A null version number leaves the row's current version untouched.
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }

  }

}
