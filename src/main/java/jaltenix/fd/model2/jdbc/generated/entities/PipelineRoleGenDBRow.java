/*
 * Gives a typed view of one pipeline role row on top of the generic FlexDBRow storage. Each getter
 * and setter pair reads or writes one attribute slot, chosen by an index constant taken from
 * PipelineRoleTableDef.AttributesEnum, and casts the stored Object to that attribute's Java type.
 * The row's table definition is the shared PipelineRoleTableDef singleton, both when built with
 * the no-argument constructor and again after Java deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineRoleDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineRoleDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The second type argument is the concrete row class PipelineRoleDBRow, which is also the type the
 * table definition passed to the protected constructor must be declared for.
 */
public class PipelineRoleGenDBRow extends FlexDBRow<PipelineRoleDataObject, PipelineRoleDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * These index and name constants are computed from the enum when the class initializes, so
	 * renaming or reordering enum constants changes the slot each accessor reaches; the _NAME
	 * values are enum constant names such as PipelineRoleId.
	 */
	public static final int PIPELINEROLEID_INDEX = PipelineRoleTableDef.AttributesEnum.PipelineRoleId.attributeIndex();
	public static final String PIPELINEROLEID_NAME = PipelineRoleTableDef.AttributesEnum.PipelineRoleId.name();
	public static final int ISACTIVE_INDEX = PipelineRoleTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = PipelineRoleTableDef.AttributesEnum.IsActive.name();
	public static final int NAME_INDEX = PipelineRoleTableDef.AttributesEnum.Name.attributeIndex();
	public static final String NAME_NAME = PipelineRoleTableDef.AttributesEnum.Name.name();
	public static final int PIPELINEDEFINITIONID_INDEX = PipelineRoleTableDef.AttributesEnum.PipelineDefinitionId.attributeIndex();
	public static final String PIPELINEDEFINITIONID_NAME = PipelineRoleTableDef.AttributesEnum.PipelineDefinitionId.name();
	public static final int CREATEDON_INDEX = PipelineRoleTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = PipelineRoleTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = PipelineRoleTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = PipelineRoleTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = PipelineRoleTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = PipelineRoleTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = PipelineRoleTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = PipelineRoleTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = PipelineRoleTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = PipelineRoleTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the new row to the shared PipelineRoleTableDef instance returned by singleton().
	 */
	protected PipelineRoleGenDBRow() {
		super(PipelineRoleTableDef.singleton());
	}

	/**
	 * Accepts any table definition typed to PipelineRoleDBRow instead of the shared one.
	 */
	protected PipelineRoleGenDBRow(FlexDBTable<PipelineRoleDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static, so callers can reach the table definition without holding a row.
	 */
	public static PipelineRoleTableDef getTableDef() {
		return PipelineRoleTableDef.singleton();
	}

	/**
	 * Called by Java serialization: defaultReadObject restores the serialized fields first, then
	 * setDef points the row at this JVM's singleton, replacing whatever definition it held before,
	 * including one given to the second constructor.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setDef(PipelineRoleTableDef.singleton());
	}

	/**
	 * The cast throws ClassCastException if the slot holds an object of another type; an empty
	 * slot holding null is returned as null, since casting null always succeeds.
	 */
	public Long getPipelineRoleId() {
		return (Long) getAttributeValue(PIPELINEROLEID_INDEX);
	}

	/**
	 * The value is stored without checks; null is passed straight to setAttributeValue.
	 */
	public void setPipelineRoleId(Long pPipelineRoleId) {
		setAttributeValue(PIPELINEROLEID_INDEX, pPipelineRoleId);
	}

	/**
	 * IsActive is typed as a String, not a Boolean, so callers compare against the stored text.
	 */
	public String getIsActive() {
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}

	public void setIsActive(String pIsActive) {
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}

	public String getName() {
		return (String) getAttributeValue(NAME_INDEX);
	}

	public void setName(String pName) {
		setAttributeValue(NAME_INDEX, pName);
	}

	/**
	 * Holds a Long identifier of a pipeline definition, read from its own slot like the other
	 * attributes.
	 */
	public Long getPipelineDefinitionId() {
		return (Long) getAttributeValue(PIPELINEDEFINITIONID_INDEX);
	}

	public void setPipelineDefinitionId(Long pPipelineDefinitionId) {
		setAttributeValue(PIPELINEDEFINITIONID_INDEX, pPipelineDefinitionId);
	}

	/**
	 * Timestamp values are stored as given; this class does not fill CreatedOn or UpdatedOn
	 * itself.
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
	 * VersionNumber is an Integer, unlike the Long identifiers, so the cast here expects an
	 * Integer in the slot.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	/**
	 * No increment happens here; the caller sets the number explicitly.
	 */
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
