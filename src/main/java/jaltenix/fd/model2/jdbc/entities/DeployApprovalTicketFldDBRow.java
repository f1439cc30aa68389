/*
 * Adds creation and validation rules to a deployment approval ticket field row. The row links an
 * approval to a CMS field metadata entry and holds an expression as its ticket field value. On
 * create, the primary key is drawn from a database sequence. During custom validation, a changed,
 * non-empty value is parsed and validated as a field metadata expression, and any error becomes a
 * validation exception that names the field. Conversion methods copy columns to and from a data
 * object, and the approval and metadata ids can be set only while the row is new.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.entities.DeployApprovalTicketFldGenDBRow;
import jaltenix.fd.model2.pojo.DeployApprovalTicketFldDataObject;
import jaltenix.fd.model2.script.CmsFieldMetadata2ValueEvaluationScript;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;

/**
 * Entity Object for the 'DEPLOY_APPROVAL_TICKET_FLD' table.
 *
 * Deployment Approval Ticket Field
 *
 *
 */
public class DeployApprovalTicketFldDBRow extends DeployApprovalTicketFldGenDBRow {

  private static final long serialVersionUID = -3482609743462365524L;

  private static final String CLZ_NAM = DeployApprovalTicketFldDBRow.class.getName();

  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  @Override
  public void _initializeCalledFromCreate(final FlexDeployAPITransaction pTxn) throws SQLException {
    // The base initialization runs first, and then the key is taken from the
    // PROJECT_CONFIGURATION_SEQ sequence.
    super._initializeCalledFromCreate(pTxn);

    // Initialize the primary key
    setDeployApprovalTicketFldId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
  }

  @Override
  public void _customValidate(final FlexDeployAPITransaction pTxn) throws SQLException {
    super._customValidate(pTxn);

  // The base validation runs first, so the expression check is reached only when the inherited
  // checks do not throw.
  validateMetadataFieldWholeValue();

  }


  /**
   * Ensures the deployment ticket field expression is correct.
   *
   * @throws SQLException
   */
  private void validateMetadataFieldWholeValue() throws SQLException {

    String methodName = "validateMetadataFieldWholeValue";
    LOG.logFinerEntering(methodName);

    // Skips the parse when the value was not changed in this update or is empty, so untouched rows
    // and cleared values never fail here.
    if(isAttributeUpdated(TICKETFIELDVALUE_INDEX) && FlexCommonUtils.isNotEmpty(getTicketFieldValue())) {

    String errorMessage = null;

    // A message reported by validate() and an exception thrown while building or validating the
    // script both end up in errorMessage, so either path produces the same FDML-05522 error.
    try {
      CmsFieldMetadata2ValueEvaluationScript fieldMetadataScript = new CmsFieldMetadata2ValueEvaluationScript(getTicketFieldValue());
      fieldMetadataScript.validate();
      errorMessage = fieldMetadataScript.getScriptValidationErrorMessage();
    }
    catch(Exception e) {
      LOG.logInfo(methodName, "The expression is not valid - " + e.getMessage(), e);
      errorMessage = "The expression is not valid - " + e.getMessage();
    }

    if (FlexCommonUtils.isNotEmpty(errorMessage)) {
      CmsFieldMetadataDBRow row = getCmsFieldMetadataDBRow();
      // Uses the metadata display name when the metadata row is found, and otherwise falls back to
      // the raw metadata id.
      throw new FlexDeployValidationException("FDML-05522", row != null ? row.getDisplayName() : getCmsFieldMetadataId(), errorMessage);
    }
  }
    // Reached only when no validation exception was thrown above.
    LOG.logFinerExiting(methodName);

  }


  /**
   * Returns CMS field metadata DB row corresponding to the CMS field metadata Id.
   *
   * @return cms field metadata row
   * @throws SQLException
   */
  public CmsFieldMetadataDBRow getCmsFieldMetadataDBRow() throws SQLException {
    // Reads the metadata row in the current transaction, and returns null without a query when no
    // metadata id is set.
    if (getCmsFieldMetadataId() != null) {
      return CmsFieldMetadataDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getCmsFieldMetadataId());
    }
    return null;
  }


  @Override
  public DeployApprovalTicketFldDataObject toDataObject() {
    DeployApprovalTicketFldDataObject dobj = new DeployApprovalTicketFldDataObject();
    dobj.setDeployApprovalTicketFldId( getDeployApprovalTicketFldId() );
    dobj.setApprovalId( getApprovalId() );
    dobj.setCmsFieldMetadataId( getCmsFieldMetadataId() );
    dobj.setTicketFieldValue( getTicketFieldValue() );
    dobj.setCreatedOn( getCreatedOn() );
    dobj.setCreatedBy( getCreatedBy() );
    dobj.setUpdatedOn( getUpdatedOn() );
    dobj.setUpdatedBy( getUpdatedBy() );
    dobj.setVersionNumber( getVersionNumber() );
    return dobj;
  }
  
  @Override
  public void fromDataObject(DeployApprovalTicketFldDataObject dobj) {
    // The approval and metadata ids are taken only for a new row, so a full update cannot re-point
    // an existing field; the version number is copied only when supplied.
    if(isNew()) { setApprovalId( dobj.getApprovalId()); }
    if(isNew()) { setCmsFieldMetadataId( dobj.getCmsFieldMetadataId()); }
    setTicketFieldValue( dobj.getTicketFieldValue());
    if( dobj.getVersionNumber()  != null) { setVersionNumber( dobj.getVersionNumber() ); }
  }
  
  @Override
  public void fromDataObjectPatch(DeployApprovalTicketFldDataObject dobj) {
   // A patch changes the value only when one is given, so a null in the patch keeps the stored
   // expression.
   if( dobj.getTicketFieldValue()  != null ) { setTicketFieldValue( dobj.getTicketFieldValue() ); }
  }
}
