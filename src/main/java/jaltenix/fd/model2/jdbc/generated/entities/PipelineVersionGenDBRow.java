/*
 * Typed row for the FD.PIPELINE_VERSION table: each getter and setter reads or writes one slot of
 * the FlexDBRow attribute store, addressed by an index constant taken from
 * PipelineVersionTableDef.AttributesEnum. Each constant pairs a slot index (the enum ordinal) with
 * the attribute name, so this row and PipelineVersionTableDef.initStructure agree on positions.
 * Rows built with the no-argument constructor, and rows restored by deserialization, are bound to
 * the single PipelineVersionTableDef instance. The protected constructor that takes a FlexDBTable
 * lets a subclass supply its own definition instead.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineVersionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Information about pipeline version actions
 */
public class PipelineVersionGenDBRow extends FlexDBRow<PipelineVersionDataObject, PipelineVersionDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Each _INDEX is the enum ordinal, so PipelineVersionId is 0 and VersionNumber is 9; each
	 * _NAME is the enum constant's name, such as "PipelineVersionId". Reordering AttributesEnum
	 * shifts every index declared here.
	 */
	public static final int PIPELINEVERSIONID_INDEX = PipelineVersionTableDef.AttributesEnum.PipelineVersionId.attributeIndex();
	public static final String PIPELINEVERSIONID_NAME = PipelineVersionTableDef.AttributesEnum.PipelineVersionId.name();
	public static final int ACTIVECOPY_INDEX = PipelineVersionTableDef.AttributesEnum.ActiveCopy.attributeIndex();
	public static final String ACTIVECOPY_NAME = PipelineVersionTableDef.AttributesEnum.ActiveCopy.name();
	public static final int DESCRIPTION_INDEX = PipelineVersionTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = PipelineVersionTableDef.AttributesEnum.Description.name();
	public static final int PIPELINEDEFINITIONID_INDEX = PipelineVersionTableDef.AttributesEnum.PipelineDefinitionId.attributeIndex();
	public static final String PIPELINEDEFINITIONID_NAME = PipelineVersionTableDef.AttributesEnum.PipelineDefinitionId.name();
	public static final int PIPELINEVERSION_INDEX = PipelineVersionTableDef.AttributesEnum.PipelineVersion.attributeIndex();
	public static final String PIPELINEVERSION_NAME = PipelineVersionTableDef.AttributesEnum.PipelineVersion.name();
	public static final int CREATEDON_INDEX = PipelineVersionTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = PipelineVersionTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = PipelineVersionTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = PipelineVersionTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = PipelineVersionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = PipelineVersionTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = PipelineVersionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = PipelineVersionTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = PipelineVersionTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = PipelineVersionTableDef.AttributesEnum.VersionNumber.name();


	/**
	 * Binds the row to the shared PipelineVersionTableDef instance, the same one that getTableDef
	 * returns.
	 */
	protected PipelineVersionGenDBRow() {
		super(PipelineVersionTableDef.singleton());
	}

	//Sub-class constructor
	protected PipelineVersionGenDBRow(FlexDBTable<PipelineVersionDBRow> pDef) {
		// pDef is typed to PipelineVersionDBRow rows, so a subclass can pass another FlexDBTable
		// in place of the singleton.
		super(pDef);
	}

	/**
	 * Static accessor for the same singleton used by the no-argument constructor and by
	 * readObject.
	 */
	public static PipelineVersionTableDef getTableDef() {
		return PipelineVersionTableDef.singleton();
	}

	//NOTE: Almost always necessary for the FlexDBTable to be reset as well
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Runs during Java deserialization: defaultReadObject restores the serialized fields
		// first, and only then does setDef point the row at the singleton table definition, so
		// each deserialized row shares that one instance.
		in.defaultReadObject();
		setDef(PipelineVersionTableDef.singleton());
	}

	public Long getPipelineVersionId() {
		// The cast needs the stored value to be a Long; a value of any other type throws
		// ClassCastException, while null passes through unchanged.
		return (Long) getAttributeValue(PIPELINEVERSIONID_INDEX);
	}

	public void setPipelineVersionId(Long pPipelineVersionId) {
		setAttributeValue(PIPELINEVERSIONID_INDEX, pPipelineVersionId);
	}

	public String getActiveCopy() {
		return (String) getAttributeValue(ACTIVECOPY_INDEX);
	}

	public void setActiveCopy(String pActiveCopy) {
		setAttributeValue(ACTIVECOPY_INDEX, pActiveCopy);
	}

	public String getDescription() {
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}

	public void setDescription(String pDescription) {
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}

	public Long getPipelineDefinitionId() {
		return (Long) getAttributeValue(PIPELINEDEFINITIONID_INDEX);
	}

	public void setPipelineDefinitionId(Long pPipelineDefinitionId) {
		setAttributeValue(PIPELINEDEFINITIONID_INDEX, pPipelineDefinitionId);
	}

	public String getPipelineVersion() {
		return (String) getAttributeValue(PIPELINEVERSION_INDEX);
	}

	public void setPipelineVersion(String pPipelineVersion) {
		setAttributeValue(PIPELINEVERSION_INDEX, pPipelineVersion);
	}

	/**
	 * CreatedOn is held as java.sql.Timestamp, matching the FlexTimestampDBColumn defined for
	 * CREATED_ON.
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
	 * VersionNumber is held as Integer, matching the FlexIntegerDBColumn defined for
	 * VERSION_NUMBER; a stored value of another type fails the cast.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
