/*
 * Typed row for the workflow version table. Public constants pair each attribute slot and name
 * taken from WorkflowVersionTableDef.AttributesEnum, and the getters and setters read and write
 * those slots through FlexDBRow. Rows built with no argument are bound to the definition singleton
 * and are bound to it again after deserialization. Each getter casts the stored value, so a slot
 * must hold a Long for the two IDs, an Integer for the version number, a Timestamp for the two
 * dates, and a String for the rest.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowVersionTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.WorkflowVersionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

@SuppressWarnings("unused")
public class WorkflowVersionGenDBRow extends FlexDBRow<WorkflowVersionDataObject, WorkflowVersionDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Each slot is the enum's zero-based ordinal, fixed once at class initialization, so the
	 * constants follow the enum's declared order.
	 */
	public static final int WORKFLOWVERSIONID_INDEX = AttributesEnum.WorkflowVersionId.attributeIndex();
	public static final String WORKFLOWVERSIONID_NAME = AttributesEnum.WorkflowVersionId.name();

	public static final int ACTIVECOPY_INDEX = AttributesEnum.ActiveCopy.attributeIndex();
	public static final String ACTIVECOPY_NAME = AttributesEnum.ActiveCopy.name();

	/**
	 * The workflow ID is held as a Long, the same type the workflow table definition gives
	 * WORKFLOW_ID.
	 */
	public static final int WORKFLOWID_INDEX = AttributesEnum.WorkflowId.attributeIndex();
	public static final String WORKFLOWID_NAME = AttributesEnum.WorkflowId.name();

	public static final int WORKFLOWVERSION_INDEX = AttributesEnum.WorkflowVersion.attributeIndex();
	public static final String WORKFLOWVERSION_NAME = AttributesEnum.WorkflowVersion.name();

	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

	/**
	 * Binds new rows to the one shared WorkflowVersionTableDef instance.
	 */
	protected WorkflowVersionGenDBRow() {
		super(WorkflowVersionTableDef.singleton());
	}

	/**
	 * Any definition passed here is replaced by the singleton if the row is later serialized and
	 * read back.
	 */
	protected WorkflowVersionGenDBRow(FlexDBTable<WorkflowVersionDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Gives access to the definition without a row instance; it is the same object the no-argument
	 * constructor uses.
	 */
	public static WorkflowVersionTableDef getTableDef() {
		return WorkflowVersionTableDef.singleton();
	}

	/**
	 * Restores the table definition after the row has been deserialized.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Default field data must be read before the definition is set, so that the assignment
		// below is the last one made.
		in.defaultReadObject();
		// Binds the row to the singleton again, whichever constructor first built it.
		setDef(WorkflowVersionTableDef.singleton());
	}

	//---------------------- Value Accessors Here ----------------------------//

	/*** Must use with caution!!! ***/
	public Long getWorkflowVersionId() {
		// A wrong type in this slot fails here with ClassCastException; an empty slot returns null
		// because casting null succeeds.
		return (Long) getAttributeValue(WORKFLOWVERSIONID_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setWorkflowVersionId(Long pWorkflowVersionId) {
		setAttributeValue(WORKFLOWVERSIONID_INDEX, pWorkflowVersionId);
	}

	/*** Must use with caution!!! ***/
	public String getActiveCopy() {
		// ActiveCopy is held and returned as a String, and this getter does not interpret its
		// content.
		return (String) getAttributeValue(ACTIVECOPY_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setActiveCopy(String pActiveCopy) {
		setAttributeValue(ACTIVECOPY_INDEX, pActiveCopy);
	}

	/*** Must use with caution!!! ***/
	public Long getWorkflowId() {
		return (Long) getAttributeValue(WORKFLOWID_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setWorkflowId(Long pWorkflowId) {
		setAttributeValue(WORKFLOWID_INDEX, pWorkflowId);
	}

	/*** Must use with caution!!! ***/
	public String getWorkflowVersion() {
		// Held as a String, unlike the Long WorkflowVersionId slot.
		return (String) getAttributeValue(WORKFLOWVERSION_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setWorkflowVersion(String pWorkflowVersion) {
		setAttributeValue(WORKFLOWVERSION_INDEX, pWorkflowVersion);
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
		// Integer cast, so the VersionNumber slot must never be given a Long.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	
	/*** Must use with caution!!! ***/
	public void setVersionNumber(Integer pVersionNumber) {
		// The value, including null, is passed to the base class without checks here.
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
