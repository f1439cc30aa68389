/*
 * Represents one version of a workflow, whose XML text is stored split across child
 * WorkflowVersionDataDBRow rows joined on the workflow version id. getWorkflowVersionDataDBRows
 * reads those children on first use; manageWorkflowVersionDataText splits a whole text into them
 * and getWorkflowVersionDataText rebuilds it. parseWorkflowXML turns that text into a WorkFlow,
 * and getWorkflowVersionInputDefs lists its declared inputs. A new version gets an id from
 * CONFIGURATION_SEQ, active copy "N" and an empty child list, and every delete is refused.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.fd.model.jaxb.workflow.model.WorkFlow;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowVersionGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.WorkflowInputDefDataObject;
import jaltenix.fd.model2.pojo.WorkflowVersionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WorkflowVersionDBRow extends WorkflowVersionGenDBRow {

	private static final long serialVersionUID = -7556801678268131134L;

	private static final String CLZ_NAM = WorkflowVersionDBRow.class.getName();
	 private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	 
	// data field
	private List<WorkflowVersionDataDBRow> mWorkflowVersionDataDBRows = null;

	@Override
	public WorkflowVersionDataObject toDataObject() {
		WorkflowVersionDataObject dobj = new WorkflowVersionDataObject();
		dobj.setWorkflowVersionId(getWorkflowVersionId());
		dobj.setActiveCopy(toBooleanObject(getActiveCopy()));
		dobj.setWorkflowId(getWorkflowId());
		dobj.setWorkflowVersion(getWorkflowVersion());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());		
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowVersionDataObject dobj) {
		// Active copy and version name are copied on every call, the workflow id only on a new
		// row, and the version number only when supplied.
		setActiveCopy(fromBooleanObject(dobj.getActiveCopy()));
		setWorkflowVersion(dobj.getWorkflowVersion());
		if (isNew()) {
			setWorkflowId(dobj.getWorkflowId());
		}
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
		 
	}
	
	
	 @Override
	  protected void _defineAdditionalValidators(List<FlexRowValidator<WorkflowVersionDBRow>> pAllValidators)
	  {
	    String methodName = "_defineAdditionalValidators";
	    LOG.logFinerEntering(methodName, new Object[] { pAllValidators });

	    super._defineAdditionalValidators(pAllValidators);
	    // After the base validators, the version name is limited to letters, numbers, underscore
	    // and dot, so a name such as "1.0_b" passes and "1.0-b" fails.
	    pAllValidators.add(_allowedCharValidator(WORKFLOWVERSION_INDEX, "Letters,Numbers,Underscore,Dot"));

	    LOG.logFinerExiting(methodName);
	  } 

	
	@Override
	public void _beforeDelete( FlexDeployAPITransaction pTxn)
	   throws SQLException
	{
	    // The base checks run, then FDML-00004 is thrown on every call, so no workflow version row
	    // is ever deleted.
	    super._beforeDelete( pTxn );
	    // Workflow versions cannot be deleted
	    throw new FlexDeployValidationException("FDML-00004", getWorkflowVersion());  //$NON-NLS-1$
	}

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		setWorkflowVersionId(_nextSequenceNumber("CONFIGURATION_SEQ"));
		setActiveCopy("N");
		// Starting with an empty list means a new version never queries the database for children
		// it cannot have yet.
		setWorkflowVersionDataDBRows(new ArrayList<WorkflowVersionDataDBRow>());
	}
	
	public FlexRowJoinDef<WorkflowVersionDBRow, WorkflowVersionDataDBRow> getWorkflowVersionDataJoinDef() {
		// The parent's WORKFLOWVERSIONID column joins to the child's WORKFLOWVERSIONID column, and
		// the same definition drives both reading and chunk management.
		return new FlexRowJoinDef<WorkflowVersionDBRow, WorkflowVersionDataDBRow>("WorkflowVersionDataDBRows")//
				.parent(getDef(), WORKFLOWVERSIONID_INDEX)//
				.child(WorkflowVersionDataDBRow.getTableDef(), WorkflowVersionDataDBRow.WORKFLOWVERSIONID_INDEX);
	}
	
	/**
	 * Sets the list of WorkflowVersionDataDBRow rows held by this row.
	 */
	public void setWorkflowVersionDataDBRows( List<WorkflowVersionDataDBRow>  pWorkflowVersionDataDBRows )
	{
		mWorkflowVersionDataDBRows = pWorkflowVersionDataDBRows;
	}
	
	
	/**
	 * Obtains the WorkflowVersionDataDBRow rows of this workflow version, reading them if not yet loaded
	 */
	public List<WorkflowVersionDataDBRow> getWorkflowVersionDataDBRows() throws SQLException
	{
		if (mWorkflowVersionDataDBRows == null) {
			// The read runs in the current thread's transaction rather than one passed in, and
			// happens only once while the field stays non-null.
			ReadJoinedDBRows<WorkflowVersionDBRow, WorkflowVersionDataDBRow> util = new ReadJoinedDBRows<WorkflowVersionDBRow, WorkflowVersionDataDBRow>(FlexDeployAPITransaction.getCurrent(),
					this, getWorkflowVersionDataJoinDef());
			util.readChildRows();
		}
		return mWorkflowVersionDataDBRows;
	}
	
		
	/**
	 * Simple utility to manage a possible ID and the values of the chunked rows
	 */
	public void manageWorkflowVersionDataText(FlexDeployAPITransaction pTxn, String pWholeDataValue) throws SQLException
	{
		ManageChunkedRowsFromWholeValue<WorkflowVersionDataDBRow> util = new ManageChunkedRowsFromWholeValue<WorkflowVersionDataDBRow>();
		util.setParentRow(this);
		util.setExistingChunkedRows(getWorkflowVersionDataDBRows());
		util.setJoinDef(getWorkflowVersionDataJoinDef());
		// The utility compares the new text with the existing chunks and reports whether anything
		// changed; only an existing row with a change is marked not valid, since a new row is not
		// yet stored.
		boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);
		if (!isNew() && valueChanged) {
			setValid(false);
		}

	}
	
	/**
	 * Simple utility to get the contents of chunked rows
	 */
	public String getWorkflowVersionDataText() throws SQLException
	{
		GetWholeValueFromChunkedRows<WorkflowVersionDataDBRow> util = new GetWholeValueFromChunkedRows<WorkflowVersionDataDBRow>();
		util.setChunkedRows(getWorkflowVersionDataDBRows());
		// The text is rebuilt from the child rows, loading them first if needed, so it reflects
		// any unsaved changes made through manageWorkflowVersionDataText.
		return util.toWholeValue();
	}
	
	public boolean isActiveCopy() {
		// Only an exact "Y" counts as active; null, "N" or lowercase "y" give false.
		return "Y".equals(getActiveCopy());
	}

	 public WorkFlow parseWorkflowXML(){
		  String workflowXML = null;
		 try {
			  workflowXML = getWorkflowVersionDataText();
		} catch (SQLException e) {
			// The checked SQLException is wrapped in an unchecked exception so callers need no
			// throws clause.
			throw new FlexDeployFrameworkException(e);
		}
			// Null or empty text returns null instead of being passed to the JAXB parser.
			if (FlexCommonUtils.isNotEmpty(workflowXML)) {
				return JAXBUtils.toWorkflowPOJO(workflowXML);
			}
		 return null;
	 }
	 
	 public List<WorkflowInputDefDataObject> getWorkflowVersionInputDefs()  {
		 	List<WorkflowInputDefDataObject> workflowInputDataList = new ArrayList<WorkflowInputDefDataObject>();
	    	WorkFlow wfPOJO = parseWorkflowXML();
	    	// No XML or no inputs section gives an empty list, never null; otherwise there is one
	    	// data object per declared variable, in document order.
	    	if (wfPOJO != null && wfPOJO.getInputs() != null) {
	    	    List<VariableType> inputs = wfPOJO.getInputs().getVariable();
	    	    for (VariableType variableType : inputs) {
	    	    	WorkflowInputDefDataObject workflowInputObject = new WorkflowInputDefDataObject(variableType);
	    	    	workflowInputDataList.add(workflowInputObject);
	    	    }	    	    
	    	}
		   return workflowInputDataList;
	   }
}
