/*
 * Typed row for the PROJECT_TRIGGER_CONFIG table, in schema FD. Each getter and setter reads or
 * writes one slot of FlexDBRow's attribute store, found by an index taken from
 * ProjectTriggerConfigTableDef.AttributesEnum. The table definition singleton builds the column
 * list from the same enum, so the row indexes and the column positions line up by ordinal. Rows
 * made by the no-argument constructor and rows restored by deserialization both use that one
 * singleton definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectTriggerConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTriggerConfigTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ProjectTriggerConfigDataObject;

import java.io.IOException;

/**
 * The generic parameters tie the row to its data object type and to the concrete
 * ProjectTriggerConfigDBRow, which the table definition creates in createRowInstance.
 */
public class ProjectTriggerConfigGenDBRow extends FlexDBRow<ProjectTriggerConfigDataObject, ProjectTriggerConfigDBRow> {
	private static final long serialVersionUID = 1L;
	/**
	 * Each _INDEX is the enum ordinal, so it is zero-based: SEQUENCENUMBER_INDEX is 3. Each _NAME
	 * string spells the enum constant's name, which the table definition also passes as the
	 * column's attribute name.
	 */
	public static final int PROJECTTRIGGERCONFIGID_INDEX = AttributesEnum.ProjectTriggerConfigId.attributeIndex();
	public static final String PROJECTTRIGGERCONFIGID_NAME = "ProjectTriggerConfigId";
	public static final int PROJECTTRIGGERCONFIG_INDEX = AttributesEnum.ProjectTriggerConfig.attributeIndex();
	public static final String PROJECTTRIGGERCONFIG_NAME = "ProjectTriggerConfig";
	public static final int PROJECTTRIGGERID_INDEX = AttributesEnum.ProjectTriggerId.attributeIndex();
	public static final String PROJECTTRIGGERID_NAME = "ProjectTriggerId";
	public static final int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = "SequenceNumber";
	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = "CreatedOn";
	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = "CreatedBy";
	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = "UpdatedOn";
	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = "UpdatedBy";
	public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = "VersionNumber";

	/**
	 * Binds the row to the shared singleton definition. Both constructors are protected, so only
	 * subclasses and this package can call them.
	 */
	protected ProjectTriggerConfigGenDBRow() {
		super(ProjectTriggerConfigTableDef.singleton());
	}

	/**
	 * Accepts any definition typed for ProjectTriggerConfigDBRow in place of the singleton. A row
	 * later restored by readObject is switched back to the singleton either way.
	 */
	protected ProjectTriggerConfigGenDBRow(FlexDBTable<ProjectTriggerConfigDBRow> pDef) {
		super(pDef);
	}

	public static ProjectTriggerConfigTableDef getTableDef() {
		return ProjectTriggerConfigTableDef.singleton();
	}

	/**
	 * Java serialization hook. After the default fields are read, setDef attaches the singleton,
	 * so a deserialized row shares the definition used by newly constructed rows in this process.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(ProjectTriggerConfigTableDef.singleton());
	}

	/**
	 * Getters cast the stored Object to the column's Java type. A null slot yields null. A value
	 * of another type throws ClassCastException here, not when it was set.
	 */
	public Long getProjectTriggerConfigId() {
		return (Long) getAttributeValue(PROJECTTRIGGERCONFIGID_INDEX);
	}

	/**
	 * Setters hand the value to setAttributeValue unchanged, nulls included. This class adds no
	 * type or range check of its own.
	 */
	public void setProjectTriggerConfigId(Long pProjectTriggerConfigId) {
		this.setAttributeValue(PROJECTTRIGGERCONFIGID_INDEX, pProjectTriggerConfigId);
	}

	/**
	 * The table definition declares this VARCHAR column with size 4000.
	 */
	public String getProjectTriggerConfig() {
		return (String) getAttributeValue(PROJECTTRIGGERCONFIG_INDEX);
	}

	public void setProjectTriggerConfig(String pProjectTriggerConfig) {
		this.setAttributeValue(PROJECTTRIGGERCONFIG_INDEX, pProjectTriggerConfig);
	}

	public Long getProjectTriggerId() {
		return (Long) getAttributeValue(PROJECTTRIGGERID_INDEX);
	}

	public void setProjectTriggerId(Long pProjectTriggerId) {
		this.setAttributeValue(PROJECTTRIGGERID_INDEX, pProjectTriggerId);
	}

	public Integer getSequenceNumber() {
		return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
	}

	public void setSequenceNumber(Integer pSequenceNumber) {
		this.setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}

	/**
	 * Uses java.sql.Timestamp to match the FlexTimestampDBColumn declared for CREATED_ON.
	 */
	public java.sql.Timestamp getCreatedOn() {
		return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(java.sql.Timestamp pCreatedOn) {
		this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy) {
		this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public java.sql.Timestamp getUpdatedOn() {
		return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) {
		this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * VERSION_NUMBER is the only column declared with both boolean flags false in the table
	 * definition.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
