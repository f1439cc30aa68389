/*
 * Typed row for FD.WORKFLOW_VERSION_DATA. Each public constant pairs a zero-based attribute slot
 * with its name, both taken from WorkflowVersionDataTableDef.AttributesEnum, and each getter or
 * setter reads or writes that slot through the base FlexDBRow. Rows built with no argument are
 * bound to the shared table definition singleton, and deserialization binds them to it again.
 * Getters cast the stored value, so each slot must hold the matching type: Long for the two IDs,
 * Integer for the sequence and version numbers, String for the text and user columns, and
 * Timestamp for the dates.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowVersionDataTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.WorkflowVersionDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

@SuppressWarnings("unused")
public class WorkflowVersionDataGenDBRow extends FlexDBRow<WorkflowVersionDataDataObject, WorkflowVersionDataDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Computed at class initialization from the enum ordinal. With the current enum order this is
	 * 0 and SEQUENCENUMBER_INDEX is 1, so reordering the enum changes every constant in this
	 * class.
	 */
	public static final int WORKFLOWVERSIONDATAID_INDEX = AttributesEnum.WorkflowVersionDataId.attributeIndex();
	public static final String WORKFLOWVERSIONDATAID_NAME = AttributesEnum.WorkflowVersionDataId.name();

	public static final int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();

	public static final int WORKFLOWVERSIONDATA_INDEX = AttributesEnum.WorkflowVersionData.attributeIndex();
	public static final String WORKFLOWVERSIONDATA_NAME = AttributesEnum.WorkflowVersionData.name();

	public static final int WORKFLOWVERSIONID_INDEX = AttributesEnum.WorkflowVersionId.attributeIndex();
	public static final String WORKFLOWVERSIONID_NAME = AttributesEnum.WorkflowVersionId.name();

	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();

	/**
	 * VersionNumber is the last enum constant, so this index is 8, one less than its database
	 * column 9.
	 */
	public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

	/**
	 * The default path binds the row to the singleton, so every row built this way shares one
	 * definition instance.
	 */
	protected WorkflowVersionDataGenDBRow() {
		super(WorkflowVersionDataTableDef.singleton());
	}

	/**
	 * Lets a caller supply another definition for this row type, though readObject replaces it
	 * with the singleton after deserialization.
	 */
	protected WorkflowVersionDataGenDBRow(FlexDBTable<WorkflowVersionDataDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Gives static access to the definition without a row; it returns the same object the
	 * no-argument constructor passes to super.
	 */
	public static WorkflowVersionDataTableDef getTableDef() {
		return WorkflowVersionDataTableDef.singleton();
	}

	/**
	 * Restores the table definition after the row has been deserialized.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The stream's default field data is read first, so the definition set on the next line is
		// the one the row keeps.
		in.defaultReadObject();
		setDef(WorkflowVersionDataTableDef.singleton());
	}

	//---------------------- Value Accessors Here ----------------------------//

	/*** Must use with caution!!! ***/
	public Long getWorkflowVersionDataId() {
		// Because of the cast, a value of another type in this slot fails here with
		// ClassCastException, not when it was set. An empty (null) slot returns null.
		return (Long) getAttributeValue(WORKFLOWVERSIONDATAID_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setWorkflowVersionDataId(Long pWorkflowVersionDataId) {
		// The value, including null, goes straight to the base class; this setter does no checks
		// of its own.
		setAttributeValue(WORKFLOWVERSIONDATAID_INDEX, pWorkflowVersionDataId);
	}

	/*** Must use with caution!!! ***/
	public Integer getSequenceNumber() {
		// SEQUENCE_NUMBER is built as an Integer column in the table definition, which matches
		// this cast.
		return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setSequenceNumber(Integer pSequenceNumber) {
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}

	/*** Must use with caution!!! ***/
	public String getWorkflowVersionData() {
		// The table definition gives this VARCHAR column a size of 4000; this accessor does not
		// check the length itself.
		return (String) getAttributeValue(WORKFLOWVERSIONDATA_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setWorkflowVersionData(String pWorkflowVersionData) {
		setAttributeValue(WORKFLOWVERSIONDATA_INDEX, pWorkflowVersionData);
	}

	/*** Must use with caution!!! ***/
	public Long getWorkflowVersionId() {
		// Built as a FlexLongDBColumn in the definition, so the slot must hold a Long for this
		// cast to succeed.
		return (Long) getAttributeValue(WORKFLOWVERSIONID_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setWorkflowVersionId(Long pWorkflowVersionId) {
		setAttributeValue(WORKFLOWVERSIONID_INDEX, pWorkflowVersionId);
	}

	/*** Must use with caution!!! ***/
	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	/*** Must use with caution!!! ***/
	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	/*** Must use with caution!!! ***/
	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	/*** Must use with caution!!! ***/
	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/*** Must use with caution!!! ***/
	public Integer getVersionNumber() {
		// Integer cast, matching the FlexIntegerDBColumn built for VERSION_NUMBER.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
