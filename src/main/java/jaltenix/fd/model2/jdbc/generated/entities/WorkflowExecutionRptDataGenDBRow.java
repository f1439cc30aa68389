/*
 * Gives typed access to one row of WORKFLOW_EXECUTION_RPT_DATA on top of FlexDBRow's index-based
 * attribute storage. Each getter and setter reads or writes one slot by a constant taken from
 * WorkflowExecutionRptDataTableDef.AttributesEnum, so row slots and table columns come from the
 * same ordering. The row is bound to the shared table definition when it is constructed, and bound
 * again when it is deserialized. Getters cast the stored Object to the Java type of the matching
 * column class in the table definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionRptDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowExecutionRptDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class WorkflowExecutionRptDataGenDBRow extends FlexDBRow<WorkflowExecutionRptDataDataObject,WorkflowExecutionRptDataDBRow>{
        private static final long serialVersionUID = 1L;

	/**
	 * Index and name constants are computed from the enum, not written as literals, so they follow
	 * any reordering there: SEQUENCENUMBER_INDEX is 1 because SequenceNumber is the second
	 * constant, while its database column position is 2.
	 */
	public static final int WORKFLOWEXECRPTDATAID_INDEX = WorkflowExecutionRptDataTableDef.AttributesEnum.WorkflowExecRptDataId.attributeIndex();
	public static final String WORKFLOWEXECRPTDATAID_NAME = WorkflowExecutionRptDataTableDef.AttributesEnum.WorkflowExecRptDataId.name();
	public static final int SEQUENCENUMBER_INDEX = WorkflowExecutionRptDataTableDef.AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = WorkflowExecutionRptDataTableDef.AttributesEnum.SequenceNumber.name();
	public static final int WORKFLOWEXECREPORTDATA_INDEX = WorkflowExecutionRptDataTableDef.AttributesEnum.WorkflowExecReportData.attributeIndex();
	public static final String WORKFLOWEXECREPORTDATA_NAME = WorkflowExecutionRptDataTableDef.AttributesEnum.WorkflowExecReportData.name();
	public static final int WORKFLOWEXECREPORTID_INDEX = WorkflowExecutionRptDataTableDef.AttributesEnum.WorkflowExecReportId.attributeIndex();
	public static final String WORKFLOWEXECREPORTID_NAME = WorkflowExecutionRptDataTableDef.AttributesEnum.WorkflowExecReportId.name();
	public static final int CREATEDON_INDEX = WorkflowExecutionRptDataTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = WorkflowExecutionRptDataTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = WorkflowExecutionRptDataTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = WorkflowExecutionRptDataTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = WorkflowExecutionRptDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = WorkflowExecutionRptDataTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = WorkflowExecutionRptDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = WorkflowExecutionRptDataTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = WorkflowExecutionRptDataTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = WorkflowExecutionRptDataTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds a new row to the shared singleton definition; the second constructor lets a caller
	 * bind a different definition of the same row type.
	 */
	protected WorkflowExecutionRptDataGenDBRow() { super(WorkflowExecutionRptDataTableDef.singleton()); }

	protected WorkflowExecutionRptDataGenDBRow(FlexDBTable<WorkflowExecutionRptDataDBRow> pDef) { super(pDef); }
	
	/**
	 * Static accessor for the same singleton the no-arg constructor uses, so callers can reach
	 * column metadata without creating a row.
	 */
	public static WorkflowExecutionRptDataTableDef getTableDef() {
		return WorkflowExecutionRptDataTableDef.singleton();
	}
	
	/**
	 * Java serialization calls this private hook; after defaultReadObject restores the fields,
	 * setDef points the row at this JVM's shared definition so a deserialized row uses the same
	 * instance as newly built ones.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(WorkflowExecutionRptDataTableDef.singleton());
	}

	/**
	 * The cast matches the FlexLongDBColumn declared for this attribute; a slot holding another
	 * type throws ClassCastException, and an unset slot comes back as whatever getAttributeValue
	 * yields for it.
	 */
	public Long getWorkflowExecRptDataId() {
		return (Long)getAttributeValue(WORKFLOWEXECRPTDATAID_INDEX);
	}
	
	/**
	 * Setter parameter types mirror the getter casts, so values stored through these setters
	 * always pass the matching getter's cast.
	 */
	public void setWorkflowExecRptDataId(Long pWorkflowExecRptDataId) {
		setAttributeValue(WORKFLOWEXECRPTDATAID_INDEX, pWorkflowExecRptDataId);
	}
	
	public Integer getSequenceNumber() {
		return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
	}
	
	public void setSequenceNumber(Integer pSequenceNumber) {
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}
	
	/**
	 * Backed by a VARCHAR column declared with size 4000 in the table definition.
	 */
	public String getWorkflowExecReportData() {
		return (String)getAttributeValue(WORKFLOWEXECREPORTDATA_INDEX);
	}
	
	public void setWorkflowExecReportData(String pWorkflowExecReportData) {
		setAttributeValue(WORKFLOWEXECREPORTDATA_INDEX, pWorkflowExecReportData);
	}
	
	public Long getWorkflowExecReportId() {
		return (Long)getAttributeValue(WORKFLOWEXECREPORTID_INDEX);
	}
	
	public void setWorkflowExecReportId(Long pWorkflowExecReportId) {
		setAttributeValue(WORKFLOWEXECREPORTID_INDEX, pWorkflowExecReportId);
	}
	
	public Timestamp getCreatedOn() {
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}
	
	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	
	public String getCreatedBy() {
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}
	
	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	
	public Timestamp getUpdatedOn() {
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}
	
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	
	public String getUpdatedBy() {
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}
	
	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	
	/**
	 * Integer rather than Long because the table definition declares this column with
	 * FlexIntegerDBColumn.
	 */
	public Integer getVersionNumber() {
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}
	
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
	
}
