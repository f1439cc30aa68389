/*
 * Holds one configuration property whose value lives not in its own columns but in child data
 * rows, split into chunks and joined again on read. Creating a row gives it an id from
 * DB_PROPERTIES_SEQ and default flags. Before commit the value is checked for required, data type
 * and min/max range. manageDbPropertiesValue is the write path: it leaves masked encrypted input
 * alone, encrypts with a key taken from the row's id, rewrites the chunks, marks an existing row
 * invalid and records change history. Every DML queues commit trackers that clear property caches
 * and pass on the key and value.
 */
package jaltenix.ff.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.CreateChangeHistory;
import jaltenix.fd.model2.jdbc.entities.tracker.DbPropertiesCacheClearTracker;
import jaltenix.fd.model2.jdbc.entities.tracker.DbPropertiesKeyUpdateTracker;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.Encryption;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.jdbc.generated.entities.DbPropertiesGenDBRow;
import jaltenix.ff.model2.pojo.DbPropertiesDataObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbPropertiesDBRow
  extends DbPropertiesGenDBRow
{
  //
  // Static variables
  //
  private static final long serialVersionUID = 5968318216733960679L;
  private static final String CLZ_NAM = DbPropertiesDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  // List of children
  private List<DbPropertiesDataDBRow> mDbPropertiesDataDBRows = null;
  
  //
  // Row event
  //

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._initializeCalledFromCreate(pTxn);
    // set primary key
    setDbPropertiesId(_nextSequenceNumber("DB_PROPERTIES_SEQ"));
    // Flags default to active, not encrypted and not required. The empty child list set below also
    // keeps getDbPropertiesDataDBRows from querying for a row that is not stored yet.
    setIsActive("Y");
    setIsEncrypted("N");
    setIsRequired("N");
    // create the collections
    setDbPropertiesDataDBRows(new ArrayList<DbPropertiesDataDBRow>());
  }
  
  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<DbPropertiesDBRow>> pAllValidators) {
    super._defineAdditionalValidators(pAllValidators);
    
    // Names may hold only letters, digits, underscore and dot, for example app.timeout_1.
    pAllValidators.add(_allowedCharValidator(DBPROPERTIESNAME_INDEX, "Letters,Numbers,Underscore,Dot"));
    // The three flag columns accept only Y or N, matching the defaults set on creation.
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_yesNoValidator(ISENCRYPTED_INDEX));
    pAllValidators.add(_yesNoValidator(ISREQUIRED_INDEX));
  }

  //
  // Validation
  //
  
  @Override
  public void _beforeCommit() throws SQLException {
    // Runs the parent class's checks first, then the property-specific ones, and each failure
    // throws FlexDeployValidationException.
    String methodName = "_beforeCommit";
    LOG.logFinestEntering(methodName, new Object[] {this});

    super._beforeCommit();
    
    // Get the value for this key 
    String value = null;
    // The value checked is the first child row's text; when there are no child rows it stays null.
    List<DbPropertiesDataDBRow> dataRows = getDbPropertiesDataDBRows();
    if (FlexCommonUtils.isNotEmpty(dataRows)) {
      DbPropertiesDataDBRow firstDataRow = dataRows.get(0);
      value = firstDataRow.getDbPropertiesValue();
    }
    
    //
    // Ignore required validation when done in autoupload
    //
    if (!"autoupload".equals(getCurrentUserName())) {
      validateKeyRequired(value);
    }
    
    // Validate only when this is not null
    if (FlexCommonUtils.isNotEmpty(value)) {
      validateKeyDataType(value);
      validateValueRange(value);
    }
    
    LOG.logFinestExiting(methodName);
  }
  
  //
  // Validation
  //
  
  private void validateKeyRequired(String pValue) {
    // Only an explicit Y makes a value required; null or N both pass.
    if ("Y".equals(getIsRequired())) {
      if (FlexCommonUtils.isEmpty(pValue)) {
        throw new FlexDeployValidationException("FFDB-00001", getDbPropertiesKey());
      }
    }
  }

  private void validateKeyDataType(String pValue) {
    String dataType = getDataType();
    boolean valid = true;
    
    // Data type and value must be defined
    if (FlexCommonUtils.isNotEmpty(dataType) &&
        FlexCommonUtils.isNotEmpty(pValue)) {
      // Type names compare ignoring case, and an empty or unrecognised data type leaves valid
      // true, so such a property accepts any text.
      if ("Integer".equalsIgnoreCase(dataType))
        valid = isInteger(pValue);
      else if ("Boolean".equalsIgnoreCase(dataType))
        valid = isBoolean(pValue);
      else if ("Double".equalsIgnoreCase(dataType))
        valid = isDouble(pValue);
      else if ("Float".equalsIgnoreCase(dataType))
        valid = isFloat(pValue);
      else if ("Long".equalsIgnoreCase(dataType))
        valid = isLong(pValue);
    }
    
    // Not valid means error!
    if (!valid) {
      throw new FlexDeployValidationException("FFDB-00002", getDbPropertiesKey(), dataType);
    }
  }

  /**
   * Checks only when both bounds are set and the type is Integer or Long, with inclusive bounds:
   * for min 1 and max 10, the value 10 passes and 11 fails with FFDB-00004.
   */
  private void validateValueRange(String pValue) {
    boolean valid = true;
    
    // Min and max value must be defined
    Long min = getMinValue();
    Long max = getMaxValue();
    if (min != null && max != null) {
      String dataType = getDataType();
      // Only validate when Integer or Long
      if ("Integer".equalsIgnoreCase(dataType) ||
          "Long".equalsIgnoreCase(dataType)) {
        // Also only validate when there is data available
        if (FlexCommonUtils.isNotEmpty(pValue) &&
            (isLong(pValue) || isInteger(pValue))) {
          long longValue = Long.parseLong(pValue);
          if (longValue < min || longValue > max) {
            valid = false;
          }
        }
      }
    }
    
    // Not valid means error!
    if (!valid) {
      throw new FlexDeployValidationException("FFDB-00004", getDbPropertiesKey(), min, max);
    }
  }
  
  /**
   * These wrappers only delegate to the shared utility checks.
   */
  private boolean isInteger(String pValue) {
    return FlexCommonUtils.isInteger(pValue);
  }
  
  private boolean isBoolean(String pValue) {
    return FlexCommonUtils.isBoolean(pValue);
  }
  
  private boolean isLong(String pValue) {
    return FlexCommonUtils.isLong(pValue);
  }
  
  private boolean isDouble(String pValue) {
    return FlexCommonUtils.isDouble(pValue);
  }
  
  private boolean isFloat(String pValue) {
    return FlexCommonUtils.isFloat(pValue);
  }
  
  /**
   * Y/N flags become booleans through toBoolean; the chunked value in the child rows is not copied
   * into the data object.
   */
  @Override
  public DbPropertiesDataObject toDataObject()
  {
    DbPropertiesDataObject dobj = new DbPropertiesDataObject();
    
    dobj.setDbPropertiesId(getDbPropertiesId());
    dobj.setDataType(getDataType());
    dobj.setDbPropertiesKey(getDbPropertiesKey());
    dobj.setDescription(getDescription());
    dobj.setDisplayColumns(getDisplayColumns());
    dobj.setDisplayName(getDisplayName());
    dobj.setDisplayRows(getDisplayRows());
    dobj.setIsActive(toBoolean(getIsActive()));
    dobj.setIsEncrypted(toBoolean(getIsEncrypted()));
    dobj.setIsRequired(toBoolean(getIsRequired()));
    dobj.setListData(getListData());
    dobj.setMaxValue(getMaxValue());
    dobj.setMinValue(getMinValue());
    dobj.setSequenceNumber(getSequenceNumber());
    dobj.setValidationMessage(getValidationMessage());
    dobj.setValidationScript(getValidationScript());
    
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    
    return dobj;
  }

  @Override
  public void fromDataObject(DbPropertiesDataObject dobj)
  {
    // DbPropertiesId is the primary key and not set
    
    setDataType(dobj.getDataType());
    setDbPropertiesKey(dobj.getDbPropertiesKey());
    setDescription(dobj.getDescription());
    setDisplayColumns(dobj.getDisplayColumns());
    setDisplayName(dobj.getDisplayName());
    setDisplayRows(dobj.getDisplayRows());
    setIsActive(fromBoolean(dobj.getIsActive()));
    setIsEncrypted(fromBoolean(dobj.getIsEncrypted()));
    setIsRequired(fromBoolean(dobj.getIsRequired()));
    setListData(dobj.getListData());
    setMaxValue(dobj.getMaxValue());
    setMinValue(dobj.getMinValue());
    setSequenceNumber(dobj.getSequenceNumber());
    setValidationMessage(dobj.getValidationMessage());
    setValidationScript(dobj.getValidationScript());
    
    // The version number is copied back, but the created and updated audit fields are not.
    setVersionNumber(dobj.getVersionNumber());
  }
  
  //
  // Relationships
  //

  /*
   * Define the relationships with other entities
   */
  public FlexRowJoinDef<DbPropertiesDBRow, DbPropertiesDataDBRow> getDbPropertiesDataJoinDef() {
    // Links this row's DBPROPERTIESID to the same column on the data rows; the name given is the
    // relationship's name, and a new definition is built on each call.
    return new FlexRowJoinDef<DbPropertiesDBRow, DbPropertiesDataDBRow>("DbPropertiesDataDBRows")
      .parent(getDef(), DBPROPERTIESID_INDEX)
      .child(DbPropertiesDataDBRow.getTableDef(), DbPropertiesDataDBRow.DBPROPERTIESID_INDEX);
  }
 
  /*
   * Get the child rows of a relationship between DbProperties and DbPropertiesData
   */
  public List<DbPropertiesDataDBRow> getDbPropertiesDataDBRows() throws SQLException {
    // Child rows are read only while the field is null; once it is set, including the empty list
    // given on creation, later calls return it without a query.
    if (this.mDbPropertiesDataDBRows == null) {
      ReadJoinedDBRows<DbPropertiesDBRow, DbPropertiesDataDBRow> util = 
          new ReadJoinedDBRows<DbPropertiesDBRow, DbPropertiesDataDBRow>(FlexDeployAPITransaction.getCurrent(), this, getDbPropertiesDataJoinDef());
      util.readChildRows();
    }
    
    return this.mDbPropertiesDataDBRows;
  }
  
  /*
   * A utility method to set the child rows of a relationship between DbProperties and DbPropertiesData
   */
  public void setDbPropertiesDataDBRows(List<DbPropertiesDataDBRow> pDbPropertiesDataDBRows) {
    this.mDbPropertiesDataDBRows = pDbPropertiesDataDBRows;
  }
  
  /**
   * Joins the chunks of all child rows into one string; no decryption happens here, so an
   * encrypted property returns its encrypted text.
   */
  public String getDbPropertiesValue() throws SQLException {
    // Obtain the DbPropertiesValue from the child data rows
    GetWholeValueFromChunkedRows<DbPropertiesDataDBRow> util = new GetWholeValueFromChunkedRows<DbPropertiesDataDBRow>();
    util.setChunkedRows(this.getDbPropertiesDataDBRows());
    return util.toWholeValue();
  }
  
  /**
   * Returns true only when the stored chunks changed, and only then are the row marked invalid and
   * history recorded.
   */
  public boolean manageDbPropertiesValue(FlexDeployAPITransaction pTxn, String pWholeDataValue) throws SQLException {
    // When the new value is the mask of an encrypted value, it is not changed.
    if ("Y".equals(getIsEncrypted()) &&
        FlexCommonUtils.areEqual(pWholeDataValue, "*****")) {
      return false;
    }
    
    // Read before the chunks are rewritten, so the history entry below can hold the old value.
    String currentValue = getDbPropertiesValue();
    
    // Create and manage the chunked child rows holding the value
    ManageChunkedRowsFromWholeValue<DbPropertiesDataDBRow> util = new ManageChunkedRowsFromWholeValue<DbPropertiesDataDBRow>();
    util.setParentRow(this);
    util.setExistingChunkedRows(this.getDbPropertiesDataDBRows());
    util.setJoinDef(getDbPropertiesDataJoinDef());
    
    // Encrypt when necessary
    if ("Y".equals(getIsEncrypted()) &&
        FlexCommonUtils.isNotEmpty(pWholeDataValue)) {
      // The encryption key is the row's id as text, for example id 42 gives "42". An empty value
      // is stored without encryption.
      pWholeDataValue = new Encryption(getDbPropertiesId() + "").encrypt(pWholeDataValue);
    }
    
    boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);
    
    // Once changed, this is no longer valid
    if (!isNew() && valueChanged) {
      // New rows are exempt, because they are not marked invalid even when their value is set.
      this.setValid(false);
    }
    
    // Create change history only if value changed
    if (valueChanged) {
      // The history entry is labelled with the property name and records the key as the attribute
      // that changed.
      String name = (String)this.getDbAttributeValue(DBPROPERTIESNAME_INDEX);
      CreateChangeHistory cmd = new CreateChangeHistory(pTxn).
          changeFor(FlexDeploySecurityConstants.SecurityObjectType.SYSTEMSETTINGS, this.getDbPropertiesId(), name).updated();
      
      cmd.attribute(this.getDbPropertiesKey());
      // For encrypted properties the history notes only that the key changed, without old or new
      // values.
      if (!"Y".equals(getIsEncrypted())) {
        cmd.newValue(pWholeDataValue);      
        cmd.oldValue(currentValue);
      }
      
      cmd.recordHistory();
    }
    
    return valueChanged;
  }
  
  @Override
  public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
    // Runs for every DML type, so inserts, updates and deletes each queue both trackers. Reading
    // the value may load child rows if they are not loaded yet.
    super._beforeDML(pDMLType, pTxn);
    
    // Add the following tracker objects to be processed after commit:
    //  1. DbPropertiesCacheClearTracker - this lets future references to db properties
    //      reevaluate its cached contents
    //  2. DbPropertiesKeyUpdateTracker - passes on the key and its current value
    pTxn.addCommitTracker(new DbPropertiesCacheClearTracker(getDbPropertiesName()));
    // The value handed on is the joined stored text, which is encrypted when the property is
    // encrypted.
    pTxn.addCommitTracker(new DbPropertiesKeyUpdateTracker(getDbPropertiesName(), getDbPropertiesKey(), getDbPropertiesValue()));
  }
}
