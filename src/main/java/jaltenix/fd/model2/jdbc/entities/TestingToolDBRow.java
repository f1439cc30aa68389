/*
 * Maps a testing tool row to and from its data object and uses the row lifecycle hooks to keep a
 * companion property set in step with the tool. On create it takes an id from a sequence and
 * defaults the active and readonly flags. After a successful insert it creates a property set
 * owned by type "TESTING_TOOL" and keyed by the tool id. Updates and deletes fail for readonly
 * rows unless the current user is "autoupload". A delete also fails while instances name the tool,
 * and otherwise removes the property set; after an update, instances are moved to the new name and
 * the property set is saved. mPropertySetDBRow is shared by these hooks and loaded lazily through
 * a one-to-one join.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.PropertySetDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.TestingToolGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.TestingToolDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** JDBC DBRow for the TESTING_TOOL Table */

public class TestingToolDBRow extends TestingToolGenDBRow {

  private static final long serialVersionUID = 5489880005395123573L;
  private static final String CLZ_NAM = TestingToolDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /** Constructor for TestingToolDBRow */
  public TestingToolDBRow() {
    super();
  }

  /**
   * Cached property set for this tool, or null until it is loaded. It is filled after insert,
   * through setPropertySetDBRow by the join reader, or on demand by getPropertySetDBRow.
   */
  private PropertySetDBRow mPropertySetDBRow = null;

  /**
   * Convert data object to POJO from database row
   *
   * @return TestingToolDataObject
   */
  public TestingToolDataObject toDataObject() {
    TestingToolDataObject dobj = new TestingToolDataObject();
    dobj.setTestingToolId(getTestingToolId());
    dobj.setTestingToolName(getTestingToolName());
    dobj.setDescription(getDescription());
    // The readonly flag is exposed here, but neither fromDataObject nor fromDataObjectPatch copies
    // it back, so a data object cannot change it.
    dobj.setIsReadonly(toBoolean(getIsReadonly()));
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    dobj.setIsActive(toBooleanObjectDefaultY(getIsActive()));
    return dobj;
  }

  /**
   * Set values of database row from data object by converting it to POJO
   *
   * @param dobj TestingToolDataObject
   */
  public void fromDataObject(TestingToolDataObject dobj) {
    // Name, description and active flag are copied even when null, so a full update overwrites
    // them.
    setTestingToolName(dobj.getTestingToolName());
    setDescription(dobj.getDescription());
    setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
    // A null version number keeps the row's current version rather than clearing it.
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * Set values of database row from data object by converting it to POJO only using values that are
   * non-null
   *
   * @param dobj TestingToolDataObject
   */
  public void fromDataObjectPatch(TestingToolDataObject dobj) {
    if (dobj.getTestingToolName() != null) {
      setTestingToolName(dobj.getTestingToolName());
    }
    if (dobj.getDescription() != null) {
      setDescription(dobj.getDescription());
    }
    if (dobj.getIsActive() != null) {
      // The patch path converts with booleanToYesNoString and runs only for a non-null flag,
      // unlike fromDataObject, which always sets the flag.
      setIsActive(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
    }
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * Initialize new row before insert
   *
   * @param pTxn FlexDeployAPITransaction
   * @throws SQLException
   */
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "_initializeCalledFromCreate";
    LOG.logFinerEntering(methodName);

    super._initializeCalledFromCreate(pTxn);

    // The id comes from CONFIGURATION_SEQ; getPropertySetName and the property set owner both
    // depend on it.
    setTestingToolId(_nextSequenceNumber("CONFIGURATION_SEQ"));
    // New tools start active and writable, and these values satisfy the yes/no validators defined
    // below.
    setIsActive("Y");
    setIsReadonly("N");
    LOG.logFinerExiting(methodName);
  }

  /**
   * Initialize new row after insert
   *
   * @param pTxn FlexDeployAPITransaction
   * @param pSuccess boolean
   * @throws SQLException
   */
  public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
    final String methodName = "_afterInsert";
    LOG.logFinerEntering(methodName, new Object[] {pTxn, pSuccess});
    super._afterInsert(pTxn, pSuccess);

    // The property set is created only when the insert succeeded. It is owned by "TESTING_TOOL"
    // and this id, named by getPropertySetName, and carries the tool's active flag; the result is
    // cached for later hooks.
    if (pSuccess) {
      mPropertySetDBRow =
          new PropertySetDBAccess(pTxn)
              .createPropertySet(
                  "TESTING_TOOL",
                  getTestingToolId(),
                  getPropertySetName(),
                  getIsActive());
      LOG.logInfo(
          methodName,
          "Created new property set with name {0} for testing tool {1}",
          new Object[] {getPropertySetName(), getTestingToolName()});
    }
    LOG.logFinerExiting(methodName);
  }

  /**
   * Builds the name from a fixed prefix and the id, so id 1042 gives "TESTING_TOOL_PS_1042";
   * renaming the tool never changes it.
   */
  private String getPropertySetName() {
    StringBuilder sb = new StringBuilder(120);
    sb.append("TESTING_TOOL");
    sb.append("_PS_");
    sb.append(getTestingToolId());
    return sb.toString();
  }

  /**
   * Defines additional validations for Testing Tool row
   *
   * @param pAllValidators List of [? extends FlexRowValidator &lt;TestingToolDBRow&gt;]
   */
  protected void _defineAdditionalValidators(List<FlexRowValidator<TestingToolDBRow>> pAllValidators) {
    final String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);
    super._defineAdditionalValidators(pAllValidators);

    // Tool names may use only the listed character classes.
    pAllValidators.add(
        _allowedCharValidator(
            TESTINGTOOLNAME_INDEX, "Letters,Numbers,Underscore,Space,Dash,Parentheses"));
    // Both flags must hold yes/no values, which matches the "Y"/"N" defaults set on create.
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_yesNoValidator(ISREADONLY_INDEX));
    LOG.logFinerExiting(methodName);
  }

  /** Check if parent row is readonly */
  private void checkIsReadOnly() {
    // Rows flagged "Y" raise FDML-02018, except when the current user name is exactly
    // "autoupload".
    if (getIsReadonly().equals("Y")
        && !"autoupload".equals(getCurrentUserName())) {
      throw new FlexDeployValidationException("FDML-02018");
    }
  }

  /**
   * Called before delete of row
   *
   * @param pTxn FlexDeployAPITransaction
   * @throws SQLException
   */
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "_beforeDelete";
    LOG.logFinerEntering(methodName, new Object[] {pTxn});
    super._beforeDelete(pTxn);

    // The readonly check runs before cascadeDelete, so a refused delete leaves the property set
    // untouched.
    checkIsReadOnly();
    cascadeDelete(pTxn);
    LOG.logFinerExiting(methodName);
  }

  private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "cascadeDelete";
    LOG.logFinerEntering(methodName);

    // Instances point to a tool through group code "TESTING_TOOL" and the tool's name as sub-group
    // code, not through its id.
    List<InstanceDBRow> instanceRows =
        getChildInstances("TESTING_TOOL", getTestingToolName(), pTxn);

    // Any referencing instance blocks the delete, and the codes of all such instances go into the
    // FDML-02017 message together.
    if (instanceRows.size() > 0) {
      List<String> instanceCodes = new ArrayList<String>();
      instanceRows.stream().forEach((row) -> instanceCodes.add(row.getInstanceCode()));
      throw new FlexDeployValidationException("FDML-02017", FlexCommonUtils.toString(instanceCodes));
    }

    // getPropertySetDBRow returns the joined row, or a newly built one when none is found, and
    // that row is deleted.
    PropertySetDBRow propertySetDBRow = getPropertySetDBRow();
    LOG.logInfo(methodName, "Deleting property set with name {0}",
        new Object[] {propertySetDBRow.getPropertySetName()});
    propertySetDBRow.delete(pTxn);
    LOG.logFinerExiting(methodName);
  }

  /**
   * Called before update of row
   *
   * @param pTxn FlexDeployAPITransaction
   * @throws SQLException
   */
  public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "_beforeUpdate";
    LOG.logFinerEntering(methodName, new Object[] {pTxn});
    super._beforeUpdate(pTxn);
    checkIsReadOnly();
    LOG.logFinerExiting(methodName);
  }

  /**
   * Returns every instance matching both codes, or an empty list when none match.
   */
  private List<InstanceDBRow> getChildInstances(String pGroupCode, String pSubGroupCode, FlexDeployAPITransaction pTxn)
      throws SQLException {
    FlexDBQueryCriteria query = InstanceDBRow.getTableDef().createQueryCriteria();
    query.andEqual(InstanceDBRow.GROUPCODE_INDEX, pGroupCode);
    query.andEqual(InstanceDBRow.SUBGROUPCODE_INDEX, pSubGroupCode);
    return InstanceDBRow.getTableDef().selectAll(pTxn, query);
  }

  /**
   * Called after update of row
   *
   * @param pTxn FlexDeployAPITransaction
   * @param pSuccess boolean
   * @throws SQLException
   */
  public void _afterUpdate(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
    final String methodName = "_afterUpdate";
    LOG.logFinerEntering(methodName, new Object[] {pTxn, pSuccess});
    super._afterUpdate(pTxn, pSuccess);

    // The property set is joined by tool id, so a rename in this update does not affect the
    // lookup.
    PropertySetDBRow propertySetDBRow = getPropertySetDBRow();
    LOG.logInfo(methodName, "Existing property set {0}", new Object[] {propertySetDBRow});

    // On a rename, instances still carry the stored name returned by getDbAttributeValue, so each
    // one is updated to the new name. For example, a rename from "ToolA" to "ToolB" moves
    // instances with sub-group code "ToolA" to "ToolB".
    if (isAttributeUpdated(TESTINGTOOLNAME_INDEX)) {
      List<InstanceDBRow> instanceRows =
          getChildInstances(
              "TESTING_TOOL",
              (String) getDbAttributeValue(TESTINGTOOLNAME_INDEX),
              pTxn);
      for (InstanceDBRow instanceRow : instanceRows) {
        instanceRow.setSubGroupCode(getTestingToolName(), false);
        instanceRow.update(pTxn);
      }
    }
    LOG.logInfo(
        methodName,
        "Using property set name {0} for testing tool {1}",
        new Object[] {getPropertySetName(), getTestingToolName()});
    // The name is reapplied on every update; because it depends only on the id, it normally stays
    // the same.
    propertySetDBRow.setPropertySetName(getPropertySetName());

    // The active flag is passed on to the property set only when it changed on this row.
    if (isAttributeUpdated(ISACTIVE_INDEX)) {
      propertySetDBRow.setIsActive(getIsActive());
    }

    // insertOrUpdate also covers a property set that getPropertySetDBRow had to build because none
    // was stored.
    propertySetDBRow.insertOrUpdate(pTxn);
    LOG.logFinerExiting(methodName);
  }

  /**
   * Returns Property Set DB Row Join Definition
   *
   * @return RowJoinDef with Testing tool as parent and Property Set as child
   */
  public FlexRowJoinDef<TestingToolDBRow, PropertySetDBRow> getPropertySetDBRowJoinDef() {
    // The join matches the property set's owner id to this tool id and its owner type to
    // "TESTING_TOOL", with at most one child.
    return new FlexRowJoinDef<TestingToolDBRow, PropertySetDBRow>("PropertySetDBRow")
        .parent(getDef(), TESTINGTOOLID_INDEX)
        .child(PropertySetDBRow.getTableDef(), PropertySetDBRow.OWNERID_INDEX)
        .additionalJoin(PropertySetDBRow.OWNERTYPE_INDEX, "TESTING_TOOL")
        .oneToOne();
  }

  /**
   * Sets Property Set DB Row for Testing tool (for join)
   *
   * @param pPropertySetDBRow PropertySetDBRow Object
   */
  public void setPropertySetDBRow(final PropertySetDBRow pPropertySetDBRow) {
    mPropertySetDBRow = pPropertySetDBRow;
  }

  /**
   * Gets Property Set DB Row for Testing tool object (for join)
   *
   * @return returns PropertySetDBRow Object
   * @throws SQLException
   */
  public PropertySetDBRow getPropertySetDBRow() throws SQLException {
    if (mPropertySetDBRow == null) {
      ReadJoinedDBRows<TestingToolDBRow, PropertySetDBRow> util =
          new ReadJoinedDBRows<TestingToolDBRow, PropertySetDBRow>(
              FlexDeployAPITransaction.getCurrent(), this, getPropertySetDBRowJoinDef());
      // readChildRows runs on the current transaction and is relied on to set mPropertySetDBRow
      // when a matching row exists.
      util.readChildRows();

      // When still null, a row is built with the same owner, name and active flag that
      // _afterInsert uses.
      if (mPropertySetDBRow == null) {
        mPropertySetDBRow =
            new PropertySetDBAccess(FlexDeployAPITransaction.getCurrent())
                .createPropertySetDBRow(
                    "TESTING_TOOL",
                    getTestingToolId(),
                    getPropertySetName(),
                    getIsActive());
      }
    }
    return mPropertySetDBRow;
  }
}
