package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelSnapshotDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Row of the table REL_SNAPSHOT.
 * 
 * Note: This is a generated class; please do not edit.
 * 
 */
public class RelSnapshotGenDBRow extends FlexDBRow<RelSnapshotDataObject,RelSnapshotDBRow> {

	private static final long serialVersionUID = 1L;

	// Attribute name index constants
	public static final int RELSNAPSHOTID_INDEX = RelSnapshotTableDef.AttributesEnum.RelSnapshotId.attributeIndex();
	public static final String RELSNAPSHOTID_NAME = RelSnapshotTableDef.AttributesEnum.RelSnapshotId.name();
	public static final int DESCRIPTION_INDEX = RelSnapshotTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = RelSnapshotTableDef.AttributesEnum.Description.name();
	public static final int DUPLICATEFILESFLAG_INDEX = RelSnapshotTableDef.AttributesEnum.DuplicateFilesFlag.attributeIndex();
	public static final String DUPLICATEFILESFLAG_NAME = RelSnapshotTableDef.AttributesEnum.DuplicateFilesFlag.name();
	public static final int RELDEFINITIONHASH_INDEX = RelSnapshotTableDef.AttributesEnum.RelDefinitionHash.attributeIndex();
	public static final String RELDEFINITIONHASH_NAME = RelSnapshotTableDef.AttributesEnum.RelDefinitionHash.name();
	public static final int RELDEFINITIONID_INDEX = RelSnapshotTableDef.AttributesEnum.RelDefinitionId.attributeIndex();
	public static final String RELDEFINITIONID_NAME = RelSnapshotTableDef.AttributesEnum.RelDefinitionId.name();
	public static final int RELSNAPSHOT_INDEX = RelSnapshotTableDef.AttributesEnum.RelSnapshot.attributeIndex();
	public static final String RELSNAPSHOT_NAME = RelSnapshotTableDef.AttributesEnum.RelSnapshot.name();
	public static final int RELSNAPSHOTHASH_INDEX = RelSnapshotTableDef.AttributesEnum.RelSnapshotHash.attributeIndex();
	public static final String RELSNAPSHOTHASH_NAME = RelSnapshotTableDef.AttributesEnum.RelSnapshotHash.name();
	public static final int RELSNAPSHOTSTATUS_INDEX = RelSnapshotTableDef.AttributesEnum.RelSnapshotStatus.attributeIndex();
	public static final String RELSNAPSHOTSTATUS_NAME = RelSnapshotTableDef.AttributesEnum.RelSnapshotStatus.name();
	public static final int SNAPSHOTVERSIONCOUNT_INDEX = RelSnapshotTableDef.AttributesEnum.SnapshotVersionCount.attributeIndex();
	public static final String SNAPSHOTVERSIONCOUNT_NAME = RelSnapshotTableDef.AttributesEnum.SnapshotVersionCount.name();
	public static final int CREATEDON_INDEX = RelSnapshotTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = RelSnapshotTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = RelSnapshotTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = RelSnapshotTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = RelSnapshotTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = RelSnapshotTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = RelSnapshotTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = RelSnapshotTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = RelSnapshotTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = RelSnapshotTableDef.AttributesEnum.VersionNumber.name();

	/*
	 * Protected constructor to prevent external instantiation
	 */
	protected RelSnapshotGenDBRow() {
		super(RelSnapshotTableDef.singleton());
	}
	
	protected RelSnapshotGenDBRow(FlexDBTable<RelSnapshotDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Convenience access to DefTable from the DBRow.
	 */
	public static RelSnapshotTableDef getTableDef()
	{
		return RelSnapshotTableDef.singleton();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	     in.defaultReadObject();

	     setDef(RelSnapshotTableDef.singleton());
	}
	
	public Long getRelSnapshotId() {
		return (Long) getAttributeValue(RELSNAPSHOTID_INDEX);
	}
	
	public void setRelSnapshotId(Long pRelSnapshotId) {
		setAttributeValue(RELSNAPSHOTID_INDEX, pRelSnapshotId);
	}
	
	public String getDescription() {
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}
	
	public void setDescription(String pDescription) {
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}
	
	public String getDuplicateFilesFlag() {
		return (String) getAttributeValue(DUPLICATEFILESFLAG_INDEX);
	}
	
	public void setDuplicateFilesFlag(String pDuplicateFilesFlag) {
		setAttributeValue(DUPLICATEFILESFLAG_INDEX, pDuplicateFilesFlag);
	}
	
	public String getRelDefinitionHash() {
		return (String) getAttributeValue(RELDEFINITIONHASH_INDEX);
	}
	
	public void setRelDefinitionHash(String pRelDefinitionHash) {
		setAttributeValue(RELDEFINITIONHASH_INDEX, pRelDefinitionHash);
	}
	
	public Long getRelDefinitionId() {
		return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
	}
	
	public void setRelDefinitionId(Long pRelDefinitionId) {
		setAttributeValue(RELDEFINITIONID_INDEX, pRelDefinitionId);
	}
	
	public String getRelSnapshot() {
		return (String) getAttributeValue(RELSNAPSHOT_INDEX);
	}
	
	public void setRelSnapshot(String pRelSnapshot) {
		setAttributeValue(RELSNAPSHOT_INDEX, pRelSnapshot);
	}
	
	public String getRelSnapshotHash() {
		return (String) getAttributeValue(RELSNAPSHOTHASH_INDEX);
	}
	
	public void setRelSnapshotHash(String pRelSnapshotHash) {
		setAttributeValue(RELSNAPSHOTHASH_INDEX, pRelSnapshotHash);
	}
	
	public String getRelSnapshotStatus() {
		return (String) getAttributeValue(RELSNAPSHOTSTATUS_INDEX);
	}
	
	public void setRelSnapshotStatus(String pRelSnapshotStatus) {
		setAttributeValue(RELSNAPSHOTSTATUS_INDEX, pRelSnapshotStatus);
	}
	
	public Integer getSnapshotVersionCount() {
		return (Integer) getAttributeValue(SNAPSHOTVERSIONCOUNT_INDEX);
	}
	
	public void setSnapshotVersionCount(Integer pSnapshotVersionCount) {
		setAttributeValue(SNAPSHOTVERSIONCOUNT_INDEX, pSnapshotVersionCount);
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
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
