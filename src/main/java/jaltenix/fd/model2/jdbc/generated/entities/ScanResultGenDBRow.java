/*
 * Typed row for the scan result table: each getter and setter pair reads or writes one slot of the
 * generic attribute storage inherited from FlexDBRow. It finds that slot by a fixed index, the
 * ordinal of the matching ScanResultTableDef.AttributesEnum constant, and casts the stored Object
 * back to the column's Java type. A row is bound to a FlexDBTable definition when it is built, by
 * default the ScanResultTableDef singleton, and is bound to that singleton again after
 * deserialization. Both constructors are protected, so rows are made through subclasses such as
 * ScanResultDBRow, which the table definition creates.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ScanResultDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ScanResultDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The type parameters tie the row to ScanResultDataObject and to ScanResultDBRow, the concrete
 * subclass that ScanResultTableDef.createRowInstance returns.
 */
public class ScanResultGenDBRow extends FlexDBRow<ScanResultDataObject, ScanResultDBRow> {
	private static final long serialVersionUID = 1L;

	/**
	 * Each *_INDEX is the zero-based ordinal of an AttributesEnum constant, and each *_NAME is
	 * that constant's name. For example, SCANRESULTID_INDEX is 0 with name "ScanResultId", and
	 * VERSIONNUMBER_INDEX is 20. Inserting or reordering enum constants shifts these values and
	 * with them every accessor below.
	 */
	public static final int SCANRESULTID_INDEX = ScanResultTableDef.AttributesEnum.ScanResultId.attributeIndex();
	public static final String SCANRESULTID_NAME = ScanResultTableDef.AttributesEnum.ScanResultId.name();
	public static final int CRITICALCOUNT_INDEX = ScanResultTableDef.AttributesEnum.CriticalCount.attributeIndex();
	public static final String CRITICALCOUNT_NAME = ScanResultTableDef.AttributesEnum.CriticalCount.name();
	public static final int ENDTIME_INDEX = ScanResultTableDef.AttributesEnum.EndTime.attributeIndex();
	public static final String ENDTIME_NAME = ScanResultTableDef.AttributesEnum.EndTime.name();
	public static final int ENVIRONMENTID_INDEX = ScanResultTableDef.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = ScanResultTableDef.AttributesEnum.EnvironmentId.name();
	public static final int EXTSCANID_INDEX = ScanResultTableDef.AttributesEnum.ExtScanId.attributeIndex();
	public static final String EXTSCANID_NAME = ScanResultTableDef.AttributesEnum.ExtScanId.name();
	public static final int EXTSCANURL_INDEX = ScanResultTableDef.AttributesEnum.ExtScanUrl.attributeIndex();
	public static final String EXTSCANURL_NAME = ScanResultTableDef.AttributesEnum.ExtScanUrl.name();
	public static final int HIGHCOUNT_INDEX = ScanResultTableDef.AttributesEnum.HighCount.attributeIndex();
	public static final String HIGHCOUNT_NAME = ScanResultTableDef.AttributesEnum.HighCount.name();
	public static final int INSTANCEID_INDEX = ScanResultTableDef.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = ScanResultTableDef.AttributesEnum.InstanceId.name();
	public static final int LOWCOUNT_INDEX = ScanResultTableDef.AttributesEnum.LowCount.attributeIndex();
	public static final String LOWCOUNT_NAME = ScanResultTableDef.AttributesEnum.LowCount.name();
	public static final int MEDIUMCOUNT_INDEX = ScanResultTableDef.AttributesEnum.MediumCount.attributeIndex();
	public static final String MEDIUMCOUNT_NAME = ScanResultTableDef.AttributesEnum.MediumCount.name();
	public static final int PROJECTID_INDEX = ScanResultTableDef.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = ScanResultTableDef.AttributesEnum.ProjectId.name();
	public static final int SCANSTATUS_INDEX = ScanResultTableDef.AttributesEnum.ScanStatus.attributeIndex();
	public static final String SCANSTATUS_NAME = ScanResultTableDef.AttributesEnum.ScanStatus.name();
	public static final int STARTTIME_INDEX = ScanResultTableDef.AttributesEnum.StartTime.attributeIndex();
	public static final String STARTTIME_NAME = ScanResultTableDef.AttributesEnum.StartTime.name();
	public static final int SUBTYPE_INDEX = ScanResultTableDef.AttributesEnum.SubType.attributeIndex();
	public static final String SUBTYPE_NAME = ScanResultTableDef.AttributesEnum.SubType.name();
	public static final int TYPE_INDEX = ScanResultTableDef.AttributesEnum.Type.attributeIndex();
	public static final String TYPE_NAME = ScanResultTableDef.AttributesEnum.Type.name();
	public static final int WORKFLOWEXECUTIONID_INDEX = ScanResultTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = ScanResultTableDef.AttributesEnum.WorkflowExecutionId.name();
	public static final int CREATEDON_INDEX = ScanResultTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = ScanResultTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = ScanResultTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = ScanResultTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = ScanResultTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = ScanResultTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = ScanResultTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = ScanResultTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = ScanResultTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = ScanResultTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the shared ScanResultTableDef instance, the same one getTableDef returns.
	 */
	protected ScanResultGenDBRow() {
		super(ScanResultTableDef.singleton());
	}

	/**
	 * Binds the row to a caller-supplied definition; the accessors below still use the fixed
	 * AttributesEnum indexes whatever definition is passed.
	 */
	protected ScanResultGenDBRow(FlexDBTable<ScanResultDBRow> pDef) {
		super(pDef);
	}

	public static ScanResultTableDef getTableDef() {
		return (ScanResultTableDef) ScanResultTableDef.singleton();
	}

	/**
	 * Java serialization hook: the stream's fields are restored first, and only then is the
	 * definition set. The singleton therefore wins, so a deserialized row is bound to the reading
	 * process's ScanResultTableDef even if it was first built with the other constructor.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(ScanResultTableDef.singleton());
	}

	/**
	 * The cast is checked only at run time: if slot 0 holds something other than a Long, this
	 * throws ClassCastException; a null slot returns null.
	 */
	public Long getScanResultId() {
		return (Long) getAttributeValue(SCANRESULTID_INDEX);
	}

	/**
	 * This method checks nothing itself; the value, null included, goes straight to
	 * setAttributeValue at index 0.
	 */
	public void setScanResultId(Long pScanResultId) {
		setAttributeValue(SCANRESULTID_INDEX, pScanResultId);
	}


	/**
	 * Returns Integer rather than int, so an empty slot comes back as null, and unboxing it into
	 * an int would throw NullPointerException; HighCount, LowCount and MediumCount behave the
	 * same.
	 */
	public Integer getCriticalCount() {
		return (Integer) getAttributeValue(CRITICALCOUNT_INDEX);
	}

	public void setCriticalCount(Integer pCriticalCount) {
		setAttributeValue(CRITICALCOUNT_INDEX, pCriticalCount);
	}


	public Timestamp getEndTime() {
		return (Timestamp) getAttributeValue(ENDTIME_INDEX);
	}

	public void setEndTime(Timestamp pEndTime) {
		setAttributeValue(ENDTIME_INDEX, pEndTime);
	}


	public Long getEnvironmentId() {
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public void setEnvironmentId(Long pEnvironmentId) {
		setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
	}


	public String getExtScanId() {
		return (String) getAttributeValue(EXTSCANID_INDEX);
	}

	/**
	 * No length check happens here; the widths (50 for this column, 4000 for ExtScanUrl) appear
	 * only in the column definitions built by ScanResultTableDef.initStructure.
	 */
	public void setExtScanId(String pExtScanId) {
		setAttributeValue(EXTSCANID_INDEX, pExtScanId);
	}


	public String getExtScanUrl() {
		return (String) getAttributeValue(EXTSCANURL_INDEX);
	}

	public void setExtScanUrl(String pExtScanUrl) {
		setAttributeValue(EXTSCANURL_INDEX, pExtScanUrl);
	}


	public Integer getHighCount() {
		return (Integer) getAttributeValue(HIGHCOUNT_INDEX);
	}

	public void setHighCount(Integer pHighCount) {
		setAttributeValue(HIGHCOUNT_INDEX, pHighCount);
	}


	public Long getInstanceId() {
		return (Long) getAttributeValue(INSTANCEID_INDEX);
	}

	public void setInstanceId(Long pInstanceId) {
		setAttributeValue(INSTANCEID_INDEX, pInstanceId);
	}


	public Integer getLowCount() {
		return (Integer) getAttributeValue(LOWCOUNT_INDEX);
	}

	public void setLowCount(Integer pLowCount) {
		setAttributeValue(LOWCOUNT_INDEX, pLowCount);
	}


	public Integer getMediumCount() {
		return (Integer) getAttributeValue(MEDIUMCOUNT_INDEX);
	}

	public void setMediumCount(Integer pMediumCount) {
		setAttributeValue(MEDIUMCOUNT_INDEX, pMediumCount);
	}


	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}

	public void setProjectId(Long pProjectId) {
		setAttributeValue(PROJECTID_INDEX, pProjectId);
	}


	/**
	 * Status is held as a free String, not an enum, so this class accepts any value.
	 */
	public String getScanStatus() {
		return (String) getAttributeValue(SCANSTATUS_INDEX);
	}

	public void setScanStatus(String pScanStatus) {
		setAttributeValue(SCANSTATUS_INDEX, pScanStatus);
	}


	public Timestamp getStartTime() {
		return (Timestamp) getAttributeValue(STARTTIME_INDEX);
	}

	public void setStartTime(Timestamp pStartTime) {
		setAttributeValue(STARTTIME_INDEX, pStartTime);
	}


	public String getSubType() {
		return (String) getAttributeValue(SUBTYPE_INDEX);
	}

	public void setSubType(String pSubType) {
		setAttributeValue(SUBTYPE_INDEX, pSubType);
	}


	/**
	 * Reads the TYPE column, slot 14; SubType just above uses slot 13.
	 */
	public String getType() {
		return (String) getAttributeValue(TYPE_INDEX);
	}

	public void setType(String pType) {
		setAttributeValue(TYPE_INDEX, pType);
	}


	public Long getWorkflowExecutionId() {
		return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}

	public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
		setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
	}


	/**
	 * CreatedOn, CreatedBy, UpdatedOn and UpdatedBy are plain slots 16 to 19; nothing in this
	 * class fills them automatically.
	 */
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
	 * Slot 20, the last AttributesEnum constant; the getter and setter treat it like any other
	 * Integer column and never increment it.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}


}
