/*
 * Typed row for plugin execution data: each getter and setter reads or writes one slot of the
 * FlexDBRow attribute store, addressed by an index constant taken from
 * PluginExecutionTableDef.AttributesEnum. Besides the audit attributes it shares with the pipeline
 * version row (creator, updater, their timestamps and a version number), it holds the execution
 * id, the endpoint and workflow execution ids, abort details, progress, status and error data. The
 * no-argument constructor and readObject both bind the row to the PluginExecutionTableDef
 * singleton. The protected constructor that takes a FlexDBTable lets a subclass supply its own
 * definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PluginExecutionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Information about plugin execution
 */
public class PluginExecutionGenDBRow extends FlexDBRow<PluginExecutionDataObject, PluginExecutionDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Each _INDEX comes from attributeIndex() and each _NAME from name() of the matching
	 * AttributesEnum constant. The slot positions therefore follow that enum's order, not the
	 * order in which these fields are declared.
	 */
	public static final int PLUGINEXECUTIONID_INDEX = PluginExecutionTableDef.AttributesEnum.PluginExecutionId.attributeIndex();
	public static final String PLUGINEXECUTIONID_NAME = PluginExecutionTableDef.AttributesEnum.PluginExecutionId.name();
	public static final int ENDPOINTID_INDEX = PluginExecutionTableDef.AttributesEnum.EndpointId.attributeIndex();
	public static final String ENDPOINTID_NAME = PluginExecutionTableDef.AttributesEnum.EndpointId.name();
	public static final int ABORTEDBY_INDEX = PluginExecutionTableDef.AttributesEnum.AbortedBy.attributeIndex();
	public static final String ABORTEDBY_NAME = PluginExecutionTableDef.AttributesEnum.AbortedBy.name();
	public static final int ABORTEDON_INDEX = PluginExecutionTableDef.AttributesEnum.AbortedOn.attributeIndex();
	public static final String ABORTEDON_NAME = PluginExecutionTableDef.AttributesEnum.AbortedOn.name();
	public static final int PERCENTPROGRESS_INDEX = PluginExecutionTableDef.AttributesEnum.PercentProgress.attributeIndex();
	public static final String PERCENTPROGRESS_NAME = PluginExecutionTableDef.AttributesEnum.PercentProgress.name();
	public static final int PLUGINEXECUTIONERRORDATA_INDEX = PluginExecutionTableDef.AttributesEnum.PluginExecutionErrorData.attributeIndex();
	public static final String PLUGINEXECUTIONERRORDATA_NAME = PluginExecutionTableDef.AttributesEnum.PluginExecutionErrorData.name();
	public static final int PLUGINEXECUTIONSTATUS_INDEX = PluginExecutionTableDef.AttributesEnum.PluginExecutionStatus.attributeIndex();
	public static final String PLUGINEXECUTIONSTATUS_NAME = PluginExecutionTableDef.AttributesEnum.PluginExecutionStatus.name();
	public static final int WORKFLOWEXECUTIONID_INDEX = PluginExecutionTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = PluginExecutionTableDef.AttributesEnum.WorkflowExecutionId.name();
	public static final int CREATEDON_INDEX = PluginExecutionTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = PluginExecutionTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = PluginExecutionTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = PluginExecutionTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = PluginExecutionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = PluginExecutionTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = PluginExecutionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = PluginExecutionTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = PluginExecutionTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = PluginExecutionTableDef.AttributesEnum.VersionNumber.name();


	/**
	 * Binds the row to the PluginExecutionTableDef singleton; getTableDef returns the same
	 * instance.
	 */
	protected PluginExecutionGenDBRow() {
		super(PluginExecutionTableDef.singleton());
	}

	//Sub-class constructor
	protected PluginExecutionGenDBRow(FlexDBTable<PluginExecutionDBRow> pDef) {
		// A subclass may pass a FlexDBTable typed to PluginExecutionDBRow in place of the
		// singleton.
		super(pDef);
	}

	public static PluginExecutionTableDef getTableDef() {
		return PluginExecutionTableDef.singleton();
	}

	//NOTE: Almost always necessary for the FlexDBTable to be reset as well
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Runs during Java deserialization: defaultReadObject restores the serialized fields
		// first, and only then does setDef re-attach the row to the singleton table definition, so
		// each deserialized row shares that one instance.
		in.defaultReadObject();
		setDef(PluginExecutionTableDef.singleton());
	}

	public Long getPluginExecutionId() {
		// The cast needs the stored value to be a Long; a value of another type throws
		// ClassCastException, while null passes through unchanged.
		return (Long) getAttributeValue(PLUGINEXECUTIONID_INDEX);
	}

	public void setPluginExecutionId(Long pPluginExecutionId) {
		setAttributeValue(PLUGINEXECUTIONID_INDEX, pPluginExecutionId);
	}

	public Long getEndpointId() {
		return (Long) getAttributeValue(ENDPOINTID_INDEX);
	}

	public void setEndpointId(Long pEndpointId) {
		setAttributeValue(ENDPOINTID_INDEX, pEndpointId);
	}

	public String getAbortedBy() {
		return (String) getAttributeValue(ABORTEDBY_INDEX);
	}

	public void setAbortedBy(String pAbortedBy) {
		setAttributeValue(ABORTEDBY_INDEX, pAbortedBy);
	}

	public Timestamp getAbortedOn() {
		// AbortedOn is typed java.sql.Timestamp, so the stored value must be a Timestamp, or null,
		// for this cast to succeed.
		return (Timestamp) getAttributeValue(ABORTEDON_INDEX);
	}

	public void setAbortedOn(Timestamp pAbortedOn) {
		setAttributeValue(ABORTEDON_INDEX, pAbortedOn);
	}

	public Integer getPercentProgress() {
		// PercentProgress is read back as Integer. The matching setter stores any Integer,
		// including null or values outside 0 to 100, since no range check is made in this class.
		return (Integer) getAttributeValue(PERCENTPROGRESS_INDEX);
	}

	public void setPercentProgress(Integer pPercentProgress) {
		setAttributeValue(PERCENTPROGRESS_INDEX, pPercentProgress);
	}

	public String getPluginExecutionErrorData() {
		// Error data and status are plain Strings, and this row imposes no format or allowed set
		// of values on either.
		return (String) getAttributeValue(PLUGINEXECUTIONERRORDATA_INDEX);
	}

	public void setPluginExecutionErrorData(String pPluginExecutionErrorData) {
		setAttributeValue(PLUGINEXECUTIONERRORDATA_INDEX, pPluginExecutionErrorData);
	}

	public String getPluginExecutionStatus() {
		return (String) getAttributeValue(PLUGINEXECUTIONSTATUS_INDEX);
	}

	public void setPluginExecutionStatus(String pPluginExecutionStatus) {
		setAttributeValue(PLUGINEXECUTIONSTATUS_INDEX, pPluginExecutionStatus);
	}

	public Long getWorkflowExecutionId() {
		// WorkflowExecutionId is stored as a Long, like the other id attributes of this row.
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

	public Integer getVersionNumber() {
		// VersionNumber is held as Integer, so a stored Long or other numeric type would fail this
		// cast.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
