/*
 * Typed row for the workflow execution report table, built on the same pattern as the execution
 * row. Each column gets an index and name constant from
 * WorkflowExecutionReportTableDef.AttributesEnum and a getter and setter that cast around the
 * inherited attribute accessors. Rows bind to the report table's singleton definition at
 * construction unless a subclass passes another one, and they are rebound to that singleton after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionReportDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportDataObject;

import java.io.IOException;
import java.sql.Timestamp;

/**
 * The type arguments tie the row to WorkflowExecutionReportDataObject and to the concrete
 * WorkflowExecutionReportDBRow subclass.
 */
public class WorkflowExecutionReportGenDBRow extends FlexDBRow<WorkflowExecutionReportDataObject, WorkflowExecutionReportDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Indexes and names come from the report table's own enum when the class initializes. For
	 * example, WORKFLOWEXECUTIONID_INDEX here is separate from the same-named constant in
	 * WorkflowExecutionGenDBRow and need not hold the same number.
	 */
	public static final int WORKFLOWEXECREPORTID_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.WorkflowExecReportId.attributeIndex();
	public static final String WORKFLOWEXECREPORTID_NAME = WorkflowExecutionReportTableDef.AttributesEnum.WorkflowExecReportId.name();
	public static final int CATEGORY_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.Category.attributeIndex();
	public static final String CATEGORY_NAME = WorkflowExecutionReportTableDef.AttributesEnum.Category.name();
	public static final int CONTENTTYPE_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.ContentType.attributeIndex();
	public static final String CONTENTTYPE_NAME = WorkflowExecutionReportTableDef.AttributesEnum.ContentType.name();
	public static final int FILENAME_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.FileName.attributeIndex();
	public static final String FILENAME_NAME = WorkflowExecutionReportTableDef.AttributesEnum.FileName.name();
	public static final int SUBTYPE_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.SubType.attributeIndex();
	public static final String SUBTYPE_NAME = WorkflowExecutionReportTableDef.AttributesEnum.SubType.name();
	public static final int TYPE_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.Type.attributeIndex();
	public static final String TYPE_NAME = WorkflowExecutionReportTableDef.AttributesEnum.Type.name();
	public static final int WORKFLOWEXECUTIONID_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = WorkflowExecutionReportTableDef.AttributesEnum.WorkflowExecutionId.name();
	public static final int CREATEDON_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = WorkflowExecutionReportTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = WorkflowExecutionReportTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = WorkflowExecutionReportTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = WorkflowExecutionReportTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = WorkflowExecutionReportTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = WorkflowExecutionReportTableDef.AttributesEnum.VersionNumber.name();


	/**
	 * Protected, so only subclasses or this package build rows, and each is bound to the shared
	 * report definition.
	 */
	protected WorkflowExecutionReportGenDBRow() {
		super(WorkflowExecutionReportTableDef.singleton());
	}
	
	/**
	 * Accepts any definition typed on WorkflowExecutionReportDBRow. Deserialization still rebinds
	 * such a row to the singleton.
	 */
	protected WorkflowExecutionReportGenDBRow(FlexDBTable<WorkflowExecutionReportDBRow> pDef) {
		super(pDef);
	}

	public static WorkflowExecutionReportTableDef getTableDef() {
		return WorkflowExecutionReportTableDef.singleton();
	}

	/**
	 * Fields are restored by defaultReadObject before setDef runs, so the stream cannot replace
	 * the singleton binding.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setDef(WorkflowExecutionReportTableDef.singleton());
	}
	

	/**
	 * A null value casts to null, and a stored value of the wrong type throws ClassCastException
	 * on read.
	 */
	public Long getWorkflowExecReportId() {
		return (Long) getAttributeValue(WORKFLOWEXECREPORTID_INDEX);
	}
	public void setWorkflowExecReportId(Long pWorkflowExecReportId) {
		setAttributeValue(WORKFLOWEXECREPORTID_INDEX, pWorkflowExecReportId);
	}


	public String getCategory() {
		return (String) getAttributeValue(CATEGORY_INDEX);
	}
	public void setCategory(String pCategory) {
		setAttributeValue(CATEGORY_INDEX, pCategory);
	}


	public String getContentType() {
		return (String) getAttributeValue(CONTENTTYPE_INDEX);
	}
	public void setContentType(String pContentType) {
		setAttributeValue(CONTENTTYPE_INDEX, pContentType);
	}


	public String getFileName() {
		return (String) getAttributeValue(FILENAME_INDEX);
	}
	public void setFileName(String pFileName) {
		setAttributeValue(FILENAME_INDEX, pFileName);
	}


	public String getSubType() {
		return (String) getAttributeValue(SUBTYPE_INDEX);
	}
	public void setSubType(String pSubType) {
		setAttributeValue(SUBTYPE_INDEX, pSubType);
	}


	public String getType() {
		return (String) getAttributeValue(TYPE_INDEX);
	}
	public void setType(String pType) {
		setAttributeValue(TYPE_INDEX, pType);
	}


	/**
	 * Holds a Long id of a workflow execution with no lookup or check here, so a row can be saved
	 * with an id that matches no execution.
	 */
	public Long getWorkflowExecutionId() {
		return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}
	public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
		setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
	}


	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}


	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}
	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}


	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}


	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}
	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}


	/**
	 * VersionNumber is the only Integer column here, so the cast fails if a Long was stored at
	 * this index.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}


}
