package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.CredentialCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialInputGenDBRow;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreInputDefTableDef;
import jaltenix.fd.model2.pojo.CredentialInputDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * <p>
 * This class contains the logic specific to processing from the CREDENTIAL_INPUT table.
 * </p>
 * The table contains following major properties:
 * <ul>
 * <li>CREDENTIAL_ID - Specifies the Credential Code</li>
 * <li>CREDENTIAL_STORE_INPUT_DEF_ID - Input Key</li>
 * <li>INPUT_VALUE - Input Value</li>
 * <li>IS_ENCRYPTED - flag specifying if the Value is encrypted. This is required since some Input values are
 * secret</li>
 * </ul>
 * 
 */
public class CredentialInputDBRow extends CredentialInputGenDBRow {
  /** Serial Version UID */
  private static final long serialVersionUID = 6746248160477006773L;
  /** Class Name */
  private static final String CLZ_NAM = CredentialInputDBRow.class.getName();
  /** Logger */
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    // The id is drawn from the shared CREDENTIAL_SEQ sequence. New inputs start unencrypted until
    // setInputValueInternal sees a secret definition.
    setCredentialInputId(_nextSequenceNumber("CREDENTIAL_SEQ"));
    setIsEncrypted("N");
  }

  @Override
  public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "_beforeDML";
    LOG.logFinerEntering(methodName, pDMLType);
    super._beforeDML(pDMLType, pTxn);
    // Every insert, update or delete queues a cache clear for this credential, which runs at
    // commit time and only if the transaction commits.
    pTxn.addCommitTracker(new CredentialCacheClearTracker(CredentialInputDBRow.class, this.getCredentialId()));
    LOG.logFinerExiting(methodName);

  }

  /*
   * (non-Javadoc)
   * 
   * @see jaltenix.fd.model2.jdbc.generated.entities.CredentialInputGenDBRow#toDataObject()
   */
  @Override
  public CredentialInputDataObject toDataObject() {
    CredentialInputDataObject dobj = new CredentialInputDataObject();
    
    dobj.setCredentialInputId(this.getCredentialInputId());
    dobj.setCredentialId(this.getCredentialId());
    dobj.setCredentialStoreInputDefId(this.getCredentialStoreInputDefId());
    dobj.setIsEncrypted(this.toBoolean(this.getIsEncrypted()));
    // set mask value for secret inputs, for other it is plain text
    if ( dobj.getIsEncrypted() ) {
      // Secret values are never returned; callers get the fixed mask, which setInputValueInternal
      // recognises when the value comes back.
      dobj.setInputValue("*****");
    } else {
      dobj.setInputValue(this.getInputValue());
    }
    dobj.setCreatedOn(this.getCreatedOn());
    dobj.setCreatedBy(this.getCreatedBy());
    dobj.setUpdatedOn(this.getUpdatedOn());
    dobj.setUpdatedBy(this.getUpdatedBy());
    dobj.setVersionNumber(this.getVersionNumber());
    return dobj;
  }

  /**
   * Set the inputValue of an object using dataObject
   * @param dobj CredentialInputDataObject
   * @throws SQLException Exception using a JDBC operation to create the new table rows.
   */
  public void setInputValueInternal(CredentialInputDataObject dobj) throws SQLException {
    CredentialStoreInputDefDBRow inputDef = getInputDefRow();
    // The flag is read from the input definition, not from this row, so a definition marked secret
    // decides whether the incoming value gets encrypted.
    if ( "Y".equals(inputDef.getIsEncrypted()) ) {
      // Skip setting encrypted value if mask value is coming in
      // This generally means its patch where sensitive value was not provided
      if ( !"*****".equals(dobj.getInputValue()) ) {
        // The stored value is decrypted and compared so that the same plain value sent again does
        // not re-encrypt the value or mark the row as changed.
        String existingValue = new PropertyEncryption().decrypt(this.getInputValue());
        if ( FlexCommonUtils.areNotEqual(existingValue, dobj.getInputValue())) {
          // Set only when changed
          this.setInputValue(new PropertyEncryption().encrypt(dobj.getInputValue()));
          this.setIsEncrypted("Y");
        }
      }
    } else {
      // For others set actual value
      this.setInputValue(dobj.getInputValue());
      this.setIsEncrypted("N");
    }
  }

  @Override
  public void fromDataObject(CredentialInputDataObject dobj) throws SQLException {
    // Credential and definition ids are copied only for new rows, so a full update cannot move an
    // existing input to another credential or definition.
    if ( this.isNew() ) {
      this.setCredentialId(dobj.getCredentialId());
      this.setCredentialStoreInputDefId(dobj.getCredentialStoreInputDefId());
    }
    setInputValueInternal(dobj);
    if ( dobj.getVersionNumber() != null ) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void fromDataObjectPatch(CredentialInputDataObject dobj) throws SQLException {
    // In a patch, a null value means "not provided" and leaves the stored value untouched, whereas
    // fromDataObject always applies the value.
    if ( dobj.getInputValue() != null ) {
      setInputValueInternal(dobj);
    }
    if ( dobj.getVersionNumber() != null ) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * Returns the credential store input definition row
   * 
   * @return the CredentialStoreInputDefDBRow
   * @throws SQLException
   *           Database operation exception
   */
  private CredentialStoreInputDefDBRow getInputDefRow() throws SQLException {
    CredentialStoreInputDefDBRow row = null;
    // Returns null when the row has no definition id yet; callers treat null as "nothing to
    // validate". A set id with no matching definition row is an error instead.
    if ( this.getCredentialStoreInputDefId() != null ) {
      row = CredentialStoreInputDefTableDef.singleton().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(),
          this.getCredentialStoreInputDefId());
      if( row == null ) {
        throw new FlexDeployAPIException("FDML-30050", this.getCredentialStoreInputDefId());
      }
    }
    return row;
  }

  /**
   * Returns the credential row
   * 
   * @return the CredentialDBRow
   * @throws SQLException
   *           Database operation exception
   */
  private CredentialDBRow getCredentialDBRow() throws SQLException {
    final String methodName = "getCredentialDBRow";
    LOG.logFinerEntering(methodName);
    CredentialDBRow row = CredentialDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(),
        this.getCredentialId());
    LOG.logFinerExiting(methodName);
    return row;
  }

  /**
   * validates if value of a parameter is required one <br>
   * throw custom exception if the value is empty
   * 
   * @see jaltenix.fd.model2.jdbc.generated.entities.CredentialInputGenDBRow#_customValidate(jaltenix.fd.model2.api.FlexDeployAPITransaction)
   */
  public void validateValueRequired() throws SQLException {
    CredentialStoreInputDefDBRow row = getInputDefRow();
    if ( row != null && "Y".equals(row.getIsRequired()) && FlexCommonUtils.isEmpty(this.getInputValue()) ) {
      throw new FlexDeployValidationException("FDML-30017", row.getDisplayName());
    }
  }

  /**
   * Validates if value of a parameter value has been provided as per data type <br>
   * throw custom exception if the value is incorrect
   * 
   * @see jaltenix.fd.model2.jdbc.generated.entities.CredentialInputGenDBRow#_customValidate(jaltenix.fd.model2.api.FlexDeployAPITransaction)
   */
  public void validateValueDatatype() throws SQLException {
    CredentialStoreInputDefDBRow row = getInputDefRow();
    // Validated against the parameter's datatype
    if ( row != null && FlexCommonUtils.isNotEmpty(row.getInputDatatype())
        && FlexCommonUtils.isNotEmpty(this.getInputValue()) ) {
      if ( !DataTypeEnum.getInstance(row.getInputDatatype()).isValid(this.getInputValue()) ) {
        throw new FlexDeployValidationException("FDML-30018", row.getCredentialStoreInputDefId());
      }
    }
  }

  /**
   * Validates the length of a parameter value <br>
   * throw custom exception if the value is more than the length defined in definition
   * 
   * @see jaltenix.fd.model2.jdbc.generated.entities.CredentialInputGenDBRow#_customValidate(jaltenix.fd.model2.api.FlexDeployAPITransaction)
   */
  public void validateLengthPrecision() throws SQLException {
    CredentialStoreInputDefDBRow row = getInputDefRow();
    if ( row != null && row.getLength() != null && FlexCommonUtils.isNotEmpty(this.getInputValue()) ) {
      int valueLength = this.getInputValue().length();
      if ( valueLength > row.getLength() ) {
        throw new FlexDeployValidationException("FDML-30019", row.getCredentialStoreInputDefId());
      }
    }
  }

  /**
   * validates if value of parameter value is in given range <br>
   * throw custom exception if the value is below the minimum or above the maximum defined in definition
   * 
   * @see jaltenix.fd.model2.jdbc.generated.entities.CredentialInputGenDBRow#_customValidate(jaltenix.fd.model2.api.FlexDeployAPITransaction)
   */
  public void validateRange() throws SQLException {
    CredentialStoreInputDefDBRow row = getInputDefRow();
    if ( row != null && row.getMaxValue() != null && row.getMinValue() != null
        && FlexCommonUtils.isNotEmpty(this.getInputValue())
        && (DataTypeEnum.Long.isValid(this.getInputValue()) || DataTypeEnum.Integer.isValid(getInputValue())) ) {
      long longValue = Long.parseLong(this.getInputValue());
      if ( longValue < row.getMinValue() || longValue > row.getMaxValue() ) {
        throw new FlexDeployValidationException("FDML-30020", row.getCredentialStoreInputDefId());
      }
    }
  }

  /**
   * validates listdata for given parameter of credential input <br>
   * throws custom exception if parameter is not valid but does not throws exception if listdata is not defined <br>
   * if multiselect is N then only one value is allowed
   * 
   * @see jaltenix.fd.model2.jdbc.generated.entities.CredentialInputGenDBRow#_customValidate(jaltenix.fd.model2.api.FlexDeployAPITransaction)
   */
  public void validateListData() throws SQLException {
    boolean valid = true;
    CredentialStoreInputDefDBRow row = getInputDefRow();
    if ( row != null && FlexCommonUtils.isNotEmpty(row.getListData())
        && FlexCommonUtils.isNotEmpty(this.getInputValue()) ) {
      List<String> lovs = FlexCommonUtils.toList(row.getListData());
      List<String> values = FlexCommonUtils.toList(this.getInputValue());
      // If it is multiselect, then both expected and actual can contain more than one value
      // Need to check actual ones are in expected
      if ( "Y".equals(row.getIsMultiselect()) ) {
        for (String v : values) {
          if ( !lovs.contains(v) ) {
            valid = false;
            break;
          }
        }
      } else {
        // Only one value is possible, check that first and then that is in the list of allowed
        if ( values.size() > 1 ) {
          valid = false;
        } else {
          valid = lovs.contains(values.get(0));
        }
      }
    }
    // Reached with valid still true when there is no list data or no value, so row is only
    // dereferenced when it is known to be non-null.
    if ( !valid ) {
      throw new FlexDeployValidationException("FDML-30021", row.getCredentialStoreInputDefId());
    }
  }

  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<CredentialInputDBRow>> pAllValidators) {
    super._defineAdditionalValidators(pAllValidators);
    // ISENCRYPTED must hold a Y/N flag.
    pAllValidators.add(_yesNoValidator(ISENCRYPTED_INDEX));
  }

  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._customValidate(pTxn);
    // Required is checked first, so an empty required value is reported as missing instead of
    // being skipped by the later checks, which all ignore empty values.
    validateValueRequired();
    validateValueDatatype();
    validateLengthPrecision();
    validateRange();
    validateListData();
  }
  
  @Override
  public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._beforeUpdate(pTxn);
    // Record change history for the input; values of encrypted inputs are not recorded
    CredentialStoreInputDefDBRow inputDef = getInputDefRow();
    if ( inputDef != null ) {
      CredentialDBRow credential = getCredentialDBRow();
      String oldInputValue = null;
      // The old value comes from the database copy of the row, so its encryption flag is read from
      // that copy too. A value that was secret before the update never reaches the history.
      if ( "N".equals(this.getDbAttributeValue(ISENCRYPTED_INDEX)) ) {
        oldInputValue = (String) this.getDbAttributeValue(INPUTVALUE_INDEX);
      }
      String updatedInputValue = null;
      // The new value is recorded only when the row is now stored unencrypted, so switching
      // between secret and plain never logs a secret on either side.
      if ( "N".equals(this.getIsEncrypted()) ) {
        updatedInputValue = this.getInputValue();
      }
      CreateChangeHistory history = new CreateChangeHistory(pTxn).updated()
          .changeFor(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIAL, this.getCredentialId(),
              credential.getCredentialNameDbValue())
          .attribute(inputDef.getDisplayName()).oldValue(oldInputValue)
          .newValue(updatedInputValue);
      history.recordHistory();
    }

  }
}
