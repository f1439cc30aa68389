/*
 * Typed row for the REL_METADATA_VALUE table in schema FD. It keeps each attribute in an
 * index-addressed slot of the inherited FlexDBRow and wraps each slot in a getter that casts to
 * the column's Java type and a setter that stores the value. Each getter and setter pair shares
 * one _INDEX constant taken from RelMetadataValueTableDef.AttributesEnum, so slots run from 0 for
 * RelMetadataValueId to 10 for VersionNumber. The no-argument constructor binds the row to the
 * table definition singleton, and deserialization binds it there again.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelMetadataValueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.RelMetadataValueDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

@SuppressWarnings("nls")
public class RelMetadataValueGenDBRow extends FlexDBRow<RelMetadataValueDataObject, RelMetadataValueDBRow> {

	/**
	 * Changing this value makes rows serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * attributeIndex() is the enum ordinal, so this is 0, and each later _INDEX is one higher. The
	 * _NAME constants hold the enum constant names, such as "RelMetadataValueId", not the database
	 * column names such as REL_METADATA_VALUE_ID.
	 */
	public static final int RELMETADATAVALUEID_INDEX = RelMetadataValueTableDef.AttributesEnum.RelMetadataValueId.attributeIndex();
	public static final String RELMETADATAVALUEID_NAME = RelMetadataValueTableDef.AttributesEnum.RelMetadataValueId.name();

	public static final int ISENCRYPTED_INDEX = RelMetadataValueTableDef.AttributesEnum.IsEncrypted.attributeIndex();
	public static final String ISENCRYPTED_NAME = RelMetadataValueTableDef.AttributesEnum.IsEncrypted.name();

	public static final int PIPELINEMETADATAID_INDEX = RelMetadataValueTableDef.AttributesEnum.PipelineMetadataId.attributeIndex();
	public static final String PIPELINEMETADATAID_NAME = RelMetadataValueTableDef.AttributesEnum.PipelineMetadataId.name();

	public static final int RELDEFINITIONID_INDEX = RelMetadataValueTableDef.AttributesEnum.RelDefinitionId.attributeIndex();
	public static final String RELDEFINITIONID_NAME = RelMetadataValueTableDef.AttributesEnum.RelDefinitionId.name();

	public static final int RELMETADATAVALUE_INDEX = RelMetadataValueTableDef.AttributesEnum.RelMetadataValue.attributeIndex();
	public static final String RELMETADATAVALUE_NAME = RelMetadataValueTableDef.AttributesEnum.RelMetadataValue.name();

	/**
	 * Worked example: SequenceNumber has ordinal 5, so this index is 5, while the table
	 * definition's 1-based column index for it is 6.
	 */
	public static final int SEQUENCENUMBER_INDEX = RelMetadataValueTableDef.AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = RelMetadataValueTableDef.AttributesEnum.SequenceNumber.name();

	public static final int CREATEDON_INDEX = RelMetadataValueTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = RelMetadataValueTableDef.AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX = RelMetadataValueTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = RelMetadataValueTableDef.AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX = RelMetadataValueTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = RelMetadataValueTableDef.AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX = RelMetadataValueTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = RelMetadataValueTableDef.AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX = RelMetadataValueTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = RelMetadataValueTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the new row to the shared table definition; protected, so only subclasses and this
	 * package can call it.
	 */
	protected RelMetadataValueGenDBRow() {
		super(RelMetadataValueTableDef.singleton());
	}

	protected RelMetadataValueGenDBRow(FlexDBTable<RelMetadataValueDBRow> pDef) {
		super(pDef);
	}

	public static RelMetadataValueTableDef getTableDef() {
		return RelMetadataValueTableDef.singleton();
	}

	/**
	 * Java serialization calls this. defaultReadObject must run first to fill the serialized
	 * fields; only then is the definition set, so the deserialized row refers to this JVM's
	 * singleton, as freshly built rows do.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(RelMetadataValueTableDef.singleton());
	}

	/**
	 * A null slot returns null. A slot holding another type throws ClassCastException here rather
	 * than at the point where it was set.
	 */
	public Long getRelMetadataValueId() {
		return (Long) this.getAttributeValue(RELMETADATAVALUEID_INDEX);
	}

	public void setRelMetadataValueId(Long pRelMetadataValueId) {
		this.setAttributeValue(RELMETADATAVALUEID_INDEX, pRelMetadataValueId);
	}

	/**
	 * The column is a one-character CHAR, so the flag is a String rather than a Boolean, and this
	 * class does not check its content.
	 */
	public String getIsEncrypted() {
		return (String) this.getAttributeValue(ISENCRYPTED_INDEX);
	}

	public void setIsEncrypted(String pIsEncrypted) {
		this.setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
	}

	public Long getPipelineMetadataId() {
		return (Long) this.getAttributeValue(PIPELINEMETADATAID_INDEX);
	}

	public void setPipelineMetadataId(Long pPipelineMetadataId) {
		this.setAttributeValue(PIPELINEMETADATAID_INDEX, pPipelineMetadataId);
	}

	public Long getRelDefinitionId() {
		return (Long) this.getAttributeValue(RELDEFINITIONID_INDEX);
	}

	public void setRelDefinitionId(Long pRelDefinitionId) {
		this.setAttributeValue(RELDEFINITIONID_INDEX, pRelDefinitionId);
	}

	public String getRelMetadataValue() {
		return (String) this.getAttributeValue(RELMETADATAVALUE_INDEX);
	}

	public void setRelMetadataValue(String pRelMetadataValue) {
		this.setAttributeValue(RELMETADATAVALUE_INDEX, pRelMetadataValue);
	}

	/**
	 * Integer rather than Long: the definition sizes this NUMERIC column at 8 digits, and 99999999
	 * fits well within int's maximum of 2147483647.
	 */
	public Integer getSequenceNumber() {
		return (Integer) this.getAttributeValue(SEQUENCENUMBER_INDEX);
	}

	public void setSequenceNumber(Integer pSequenceNumber) {
		this.setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}

	public Timestamp getCreatedOn() {
		return (Timestamp) this.getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String) this.getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy) {
		this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public Timestamp getUpdatedOn() {
		return (Timestamp) this.getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String) this.getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	public Integer getVersionNumber() {
		return (Integer) this.getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
