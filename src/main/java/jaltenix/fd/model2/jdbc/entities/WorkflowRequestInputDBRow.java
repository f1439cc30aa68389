/*
 * Converts one stored workflow request input between its database row and its data object, holding
 * the value either encrypted or as plain text with an "Y"/"N" flag recording which. A new row
 * starts with the flag at "N". After that, encryptAndSet and setAsPlaintextValue each write the
 * value and the flag together, so the flag always describes the stored value. fromDataObject
 * copies fields only while the row is new.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowRequestInputGenDBRow;
import jaltenix.fd.model2.pojo.WorkflowRequestInputDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class WorkflowRequestInputDBRow extends WorkflowRequestInputGenDBRow {

	private static final String CLZ_NAM = WorkflowRequestInputDBRow.class.getName();
	 private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final long serialVersionUID = 2546181195982787733L;

	@Override
	public WorkflowRequestInputDataObject toDataObject() {
	    WorkflowRequestInputDataObject dobj = new WorkflowRequestInputDataObject();
		dobj.setWorkflowRequestId(getWorkflowRequestId());
		dobj.setWorkflowRequestInputKey(getWorkflowRequestInputKey());
		dobj.setIsEncrypted(toBoolean(getIsEncrypted()));
		dobj.setWorkflowRequestInputValue(getWorkflowRequestInputValue());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());		
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowRequestInputDataObject dobj) {
		// Fields are copied only for a row not yet stored; on an existing row this call changes
		// nothing, so key, value and flag cannot be altered through a data object.
		if (isNew()) {
			setWorkflowRequestId(dobj.getWorkflowRequestId());
			setIsEncrypted(fromBoolean(dobj.getIsEncrypted()));
			setWorkflowRequestInputKey(dobj.getWorkflowRequestInputKey());
			setWorkflowRequestInputValue(dobj.getWorkflowRequestInputValue());
		}
	}

	@Override
	protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
		// The input value is kept exactly as given, because trimming would alter plain text or
		// ciphertext; the name match ignores case, and every other attribute is trimmed.
		if (WORKFLOWREQUESTINPUTVALUE_NAME.equalsIgnoreCase(pAttributeName)) {
			return false;
		}
		return true;
	}

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "_initializeCalledFromCreate";
		LOG.logFinerEntering(methodName);
		// The base initialisation runs first, then the flag is set to "N" so a fresh row counts as
		// plain text until encryptAndSet is called.
		super._initializeCalledFromCreate(pTxn);
		setIsEncrypted("N");
		LOG.logFinerExiting(methodName);
	}
	   
	    /**
	     * This function accepts an plain text input value,
	     * encrypts it, sets it against the workflow_request_input_value field 
	     * and also sets the is_encrypted field to Y
	     */
	public void encryptAndSet(String pValue) {
		PropertyEncryption encryption = new PropertyEncryption();
		String value = encryption.encrypt(pValue);
		// The ciphertext replaces the value and the flag is then set to "Y", so a later read knows
		// the stored value must be decrypted.
		setWorkflowRequestInputValue(value);
		setIsEncrypted("Y");
	}
	
	 /**
	     * This function accepts a value, sets it unchanged as the workflow_request_input_value 
	     * field and also marks the isEncrypted field to N
	     */	
	public void setAsPlaintextValue(String pValue) {
		setWorkflowRequestInputValue(pValue);
		setIsEncrypted("N");
	}

}
