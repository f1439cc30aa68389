/*
 * Maps a property set row to and from its data object; the set owns a list of key definition rows
 * joined on the property set id. On create, the id comes from a sequence, the set is marked active
 * and the child list starts empty. On delete, every child row is removed first, in the same
 * transaction. The child list loads lazily through the join definition. The mapping methods pass a
 * wanted list of children to ManageChildRows, which matches existing children by property
 * definition id.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.PropertySetGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.PropertySetDataObject;
import jaltenix.fd.model2.pojo.PropertySetKeyDefDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PropertySetDBRow extends PropertySetGenDBRow {
  private static final String                CLZ_NAM                      = PropertySetDBRow.class.getName();
  private static final FlexLogger            LOG                          = FlexLogger.getLogger(CLZ_NAM);

  private static final long                  serialVersionUID             = -8766062063569873173L;

  /**
   * Cached child rows. Null means they have not been read yet, so the getter loads them on its
   * next call.
   */
  private List<PropertySetKeyDefDBRow>       mPropertySetKeyDefDBRows     = null;

  public PropertySetDBRow() {
    super();
  }

  @Override
  public PropertySetDataObject toDataObject() {
    PropertySetDataObject dobj = new PropertySetDataObject();
    dobj.setPropertySetId(getPropertySetId());
    dobj.setIsActive(toBooleanObject(getIsActive()));
    dobj.setOwnerId(getOwnerId());
    dobj.setOwnerType(getOwnerType());
    dobj.setPropertySetName(getPropertySetName());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  /**
   * The id is not copied here, since create assigns it from a sequence. A null active flag
   * defaults to Y, so a data object without one yields an active set.
   */
  @Override
  public void fromDataObject(PropertySetDataObject dobj) {
    setIsActive(dobj.getIsActive() == null ? "Y" : FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
    setOwnerId(dobj.getOwnerId());
    setOwnerType(dobj.getOwnerType());
    setPropertySetName(dobj.getPropertySetName());
    // A null version number keeps the row's current version.
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "_initializeCalledFromCreate";
    LOG.logFinerEntering(methodName);
    super._initializeCalledFromCreate(pTxn);
    // The id is drawn from the CONFIGURATION_SEQ sequence rather than taken from the data object.
    setPropertySetId(_nextSequenceNumber("CONFIGURATION_SEQ"));
    setIsActive("Y");
    // A non-null empty list means a freshly created set never triggers a database read in
    // getPropertySetKeyDefDBRows.
    setPropertySetKeyDefDBRows(new ArrayList<>());
    LOG.logFinerExiting(methodName);
  }

  /**
   * Adds three checks to the inherited validators: allowed characters for the name, yes/no for the
   * active flag, and owner type against the PROPERTY_SET_OWNER_TYPE list of values in FD.
   */
  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<PropertySetDBRow>> pAllValidators) {
    final String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);
    super._defineAdditionalValidators(pAllValidators);
    pAllValidators.add(_allowedCharValidator(PROPERTYSETNAME_INDEX, "Letters,Numbers,Underscore,Space,Dash,Dot,SquareBrackets,Parentheses"));
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_lovValidator(OWNERTYPE_INDEX, "FD", "PROPERTY_SET_OWNER_TYPE"));
    LOG.logFinerExiting(methodName);
  }

  /**
   * Children are deleted before the parent row, using the transaction passed in. An SQLException
   * from the child delete escapes this hook.
   */
  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    super._beforeDelete(pTxn);
    cascadeDelete(pTxn);
  }

  private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "cascadeDelete";
    LOG.logFinerEntering(methodName);
    deleteAllPropertySetKeyDefRows(pTxn);
    LOG.logFinerExiting(methodName);
  }

  private void deleteAllPropertySetKeyDefRows(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "deleteAllPropertySetKeyDefRows";
    LOG.logFinerEntering(methodName);
    LOG.logInfo(methodName, "Deleting propertySetKeyDefs for propertySet {0}", new Object[] {
        getPropertySetName() });
    // One statement removes every key definition row carrying this set's id, instead of deleting
    // each loaded child. The cache is then reset to empty so it matches the database without
    // another read.
    FlexDeleteStatement<PropertySetKeyDefDBRow> delete = new FlexDeleteStatement<>(pTxn, PropertySetKeyDefDBRow.getTableDef());
    delete = delete.andWhere(PropertySetKeyDefDBRow.PROPERTYSETID_NAME, getPropertySetId());
    delete.execute();
    setPropertySetKeyDefDBRows(new ArrayList<PropertySetKeyDefDBRow>());
    LOG.logFinerExiting(methodName);
  }

  // Join def linking this property set to its property set key definitions
  public FlexRowJoinDef<PropertySetDBRow, PropertySetKeyDefDBRow> getPropertySetKeyDefsJoinDef() {
    return new FlexRowJoinDef<PropertySetDBRow, PropertySetKeyDefDBRow>("PropertySetKeyDefDBRows").parent(getDef(), PROPERTYSETID_INDEX).child(
        PropertySetKeyDefDBRow.getTableDef(),
        PropertySetKeyDefDBRow.PROPERTYSETID_INDEX);
  }

  public void setPropertySetKeyDefDBRows(List<PropertySetKeyDefDBRow> pPropertySetKeyDefDBRows) {
    mPropertySetKeyDefDBRows = pPropertySetKeyDefDBRows;
  }

  /**
   * The join read with the current transaction runs only while the cache is null. Any non-null
   * list, even an empty one, is returned without a read.
   */
  public List<PropertySetKeyDefDBRow> getPropertySetKeyDefDBRows() throws SQLException {
    if (mPropertySetKeyDefDBRows == null) {
      ReadJoinedDBRows<PropertySetDBRow, PropertySetKeyDefDBRow> util = new ReadJoinedDBRows<>(
          FlexDeployAPITransaction.getCurrent(), this,
          getPropertySetKeyDefsJoinDef());
      util.readChildRows();
    }
    return mPropertySetKeyDefDBRows;
  }

  /**
   * Builds one key definition data object per id, each tied to this set's id, and delegates. For
   * ids 10 and 20 it passes two objects in that order; duplicate ids are passed through unchanged.
   */
  public boolean managePropertySetKeyDefMappings(List<Long> pPropertyDefinitionIds) throws SQLException {
    List<PropertySetKeyDefDataObject> propertySetKeyDefObjects = new ArrayList<PropertySetKeyDefDataObject>();
    for (Long propDefId : pPropertyDefinitionIds) {
      PropertySetKeyDefDataObject propertySetKeyDefObject = new PropertySetKeyDefDataObject();
      propertySetKeyDefObject.setPropertyDefinitionId(propDefId);
      propertySetKeyDefObject.setPropertySetId(getPropertySetId());
      propertySetKeyDefObjects.add(propertySetKeyDefObject);
    }
    return managePropertyKeyDefinitionMappings(propertySetKeyDefObjects);
  }

  /**
   * Reconciles this set's stored children with the given list through ManageChildRows. Children
   * are matched by property definition id, which is marked required. Returns the flag from
   * manageChildRows, which is also logged on exit.
   */
  public boolean managePropertyKeyDefinitionMappings(
      List<PropertySetKeyDefDataObject> pPropertySetKeyDefs)
        throws SQLException {
    final String methodName = "manageGroupMappings";
    LOG.logFinerEntering(methodName, new Object[] {
        pPropertySetKeyDefs });
    ManageChildRows<PropertySetDataObject, PropertySetKeyDefDataObject, PropertySetDBRow, PropertySetKeyDefDBRow> util = new ManageChildRows<>(
        getPropertySetKeyDefsJoinDef());
    util.setParentRow(this);
    util.setChildExistCheckAttributeIndex(PropertySetKeyDefDBRow.PROPERTYDEFINITIONID_INDEX);
    util.setChildExistCheckAttributeName(PropertySetKeyDefDBRow.PROPERTYDEFINITIONID_NAME);
    util.setChildExistCheckAttributeRequired(true);
    boolean updated = util.manageChildRows(FlexDeployAPITransaction.getCurrent(), pPropertySetKeyDefs, false);
    LOG.logFinerExiting(methodName, updated);
    return updated;
  }

}
