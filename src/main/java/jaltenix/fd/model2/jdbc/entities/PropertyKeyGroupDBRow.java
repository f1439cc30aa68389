/*
 * Maps a property key group row to and from its data object and guards the row's lifecycle.
 * Creating a row marks it active. Deleting is refused for the DETAILS group, and for any group
 * that property key definitions still point at; the error then lists those definitions' names. On
 * update, only the autoupload user may change the sort number of DETAILS. Validators limit the
 * characters allowed in the name and the key, and require a yes/no active flag.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyGroupGenDBRow;
import jaltenix.fd.model2.pojo.PropertyKeyGroupDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PropertyKeyGroupDBRow extends PropertyKeyGroupGenDBRow {
  private static final long   serialVersionUID = -1157276691030854077L;

  /**
   * Group key of the built-in group that can never be deleted and that only autoupload may
   * re-sort.
   */
  private static final String DEFAULT_GROUP_CODE = "DETAILS";

  public PropertyKeyGroupDBRow() {
    super();
  }

  @Override
  public PropertyKeyGroupDataObject toDataObject() {
    PropertyKeyGroupDataObject dobj = new PropertyKeyGroupDataObject();
    dobj.setGroupKey(getGroupKey());
    dobj.setDescription(getDescription());
    dobj.setIconLink(getIconLink());
    dobj.setIsActive(toBoolean(getIsActive()));
    dobj.setName(getName());
    dobj.setSortNumber(getSortNumber());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  @Override
  public void fromDataObject(PropertyKeyGroupDataObject dobj) {
    // The group key is copied only while the row is new, so an existing group keeps its key
    // whatever the data object holds.
    if (isNew()) {
      setGroupKey(dobj.getGroupKey());
    }
    setDescription(dobj.getDescription());
    setIconLink(dobj.getIconLink());
    setIsActive(fromBoolean(dobj.getIsActive()));
    setName(dobj.getName());
    setSortNumber(dobj.getSortNumber());
    // A null version number leaves the row's current version in place instead of clearing it.
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * Partial update where only the data object's non-null fields overwrite the row. A patch
   * carrying just a name, for example, leaves the description, icon, active flag and sort number
   * untouched.
   */
  @Override
  public void fromDataObjectPatch(PropertyKeyGroupDataObject dobj) {
    if (dobj.getDescription() != null) {
      setDescription(dobj.getDescription());
    }
    if (dobj.getIconLink() != null) {
      setIconLink(dobj.getIconLink());
    }
    if (dobj.getIsActive() != null) {
      setIsActive(dobj.getIsActive().booleanValue() ? "Y" : "N");
    }
    if (dobj.getName() != null) {
      setName(dobj.getName());
    }
    if (dobj.getSortNumber() != null) {
      setSortNumber(dobj.getSortNumber());
    }
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    setIsActive("Y");
  }

  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    super._beforeDelete(pTxn);

    // This check runs before the reference lookup, so deleting DETAILS fails with its own error
    // even when definitions point at it.
    if (DEFAULT_GROUP_CODE.equals(getGroupKey())) {
      throw new FlexDeployValidationException("FDML-00542");
    }

    FlexDBQueryCriteria query = PropertyKeyDefinitionDBRow.getTableDef().createQueryCriteria();
    query.andEqual(PropertyKeyDefinitionDBRow.GROUPKEY_INDEX, getGroupKey());
    // Finds all definitions whose group key equals this row's key. If any exist, their property
    // key names go into the error so the caller sees which keys block the delete.
    List<PropertyKeyDefinitionDBRow> rows = PropertyKeyDefinitionDBRow.getTableDef().selectAll(pTxn, query);
    if (rows != null && rows.size() > 0) {
      List<String> fieldCodes = new ArrayList<String>();
      rows.stream().forEach(row -> {
        fieldCodes.add(row.getPropertyKeyName());
      });
      throw new FlexDeployValidationException("FDML-00541", FlexCommonUtils.toString(fieldCodes));
    }
  }

  @Override
  public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._beforeUpdate(pTxn);
    // The autoupload user skips the DETAILS sort check. Any other user may change other DETAILS
    // fields, but not its sort number.
    if (!"autoupload".equals(getCurrentUserName())) {
      if (DEFAULT_GROUP_CODE.equals(getGroupKey())) {
        if (isAttributeUpdated(SORTNUMBER_INDEX)) {
          throw new FlexDeployValidationException("FDML-00543");
        }
      }
    }
  }

  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<PropertyKeyGroupDBRow>> pAllValidators) {
    super._defineAdditionalValidators(pAllValidators);

    pAllValidators.add(_allowedCharValidator(NAME_INDEX, "Letters,Numbers,Underscore,Space,Dash,Dot,SquareBrackets,Parentheses"));
    pAllValidators.add(_allowedCharValidator(GROUPKEY_INDEX, "Letters,Numbers"));
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
  }

}
