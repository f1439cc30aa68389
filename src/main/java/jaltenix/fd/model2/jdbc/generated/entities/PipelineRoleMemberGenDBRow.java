/*
 * Gives a typed view of one PIPELINE_ROLE_MEMBER row on top of the generic FlexDBRow storage. Each
 * getter and setter pair reads or writes one attribute slot whose index comes from
 * PipelineRoleMemberTableDef.AttributesEnum, where attributeIndex() is the enum ordinal, and casts
 * the stored Object to the attribute's Java type. A row shares the PipelineRoleMemberTableDef
 * singleton as its definition, set at construction and set again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineRoleMemberDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineRoleMemberDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The generic arguments link the row to its data object type and to PipelineRoleMemberDBRow, the
 * class the table definition's createRowInstance returns.
 */
public class PipelineRoleMemberGenDBRow extends FlexDBRow<PipelineRoleMemberDataObject, PipelineRoleMemberDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Because attributeIndex() is the ordinal, these indexes follow enum order:
	 * PIPELINEROLEMEMBERID_INDEX is 0, EMAILADDRESS_INDEX is 1, GROUPID_INDEX is 2, and so on up
	 * to VERSIONNUMBER_INDEX at 11.
	 */
	public static final int PIPELINEROLEMEMBERID_INDEX = PipelineRoleMemberTableDef.AttributesEnum.PipelineRoleMemberId.attributeIndex();
	public static final String PIPELINEROLEMEMBERID_NAME = PipelineRoleMemberTableDef.AttributesEnum.PipelineRoleMemberId.name();
	public static final int EMAILADDRESS_INDEX = PipelineRoleMemberTableDef.AttributesEnum.EmailAddress.attributeIndex();
	public static final String EMAILADDRESS_NAME = PipelineRoleMemberTableDef.AttributesEnum.EmailAddress.name();
	public static final int GROUPID_INDEX = PipelineRoleMemberTableDef.AttributesEnum.GroupId.attributeIndex();
	public static final String GROUPID_NAME = PipelineRoleMemberTableDef.AttributesEnum.GroupId.name();
	public static final int MEMBERTYPE_INDEX = PipelineRoleMemberTableDef.AttributesEnum.MemberType.attributeIndex();
	public static final String MEMBERTYPE_NAME = PipelineRoleMemberTableDef.AttributesEnum.MemberType.name();
	/**
	 * This is 4, the ordinal of PipelineRoleId in the member enum, and is unrelated to the
	 * same-named constant in PipelineRoleGenDBRow, so qualify it by class when both are imported.
	 */
	public static final int PIPELINEROLEID_INDEX = PipelineRoleMemberTableDef.AttributesEnum.PipelineRoleId.attributeIndex();
	public static final String PIPELINEROLEID_NAME = PipelineRoleMemberTableDef.AttributesEnum.PipelineRoleId.name();
	public static final int RELDEFINITIONID_INDEX = PipelineRoleMemberTableDef.AttributesEnum.RelDefinitionId.attributeIndex();
	public static final String RELDEFINITIONID_NAME = PipelineRoleMemberTableDef.AttributesEnum.RelDefinitionId.name();
	public static final int USERID_INDEX = PipelineRoleMemberTableDef.AttributesEnum.UserId.attributeIndex();
	public static final String USERID_NAME = PipelineRoleMemberTableDef.AttributesEnum.UserId.name();
	public static final int CREATEDON_INDEX = PipelineRoleMemberTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = PipelineRoleMemberTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = PipelineRoleMemberTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = PipelineRoleMemberTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = PipelineRoleMemberTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = PipelineRoleMemberTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = PipelineRoleMemberTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = PipelineRoleMemberTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = PipelineRoleMemberTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = PipelineRoleMemberTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the shared definition instance held by PipelineRoleMemberTableDef.
	 */
	protected PipelineRoleMemberGenDBRow() {
		super(PipelineRoleMemberTableDef.singleton());
	}

	/**
	 * Lets a subclass give another definition typed to PipelineRoleMemberDBRow.
	 */
	protected PipelineRoleMemberGenDBRow(FlexDBTable<PipelineRoleMemberDBRow> pDef) {
		super(pDef);
	}

	public static PipelineRoleMemberTableDef getTableDef() {
		return PipelineRoleMemberTableDef.singleton();
	}

	/**
	 * Java serialization calls this: defaultReadObject restores the serialized fields first, then
	 * setDef reattaches the singleton, so the row ends with this JVM's shared definition whatever
	 * it held before.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setDef(PipelineRoleMemberTableDef.singleton());
	}

	/**
	 * The cast throws ClassCastException if the slot holds a non-Long object; a null slot returns
	 * null.
	 */
	public Long getPipelineRoleMemberId() {
		return (Long) getAttributeValue(PIPELINEROLEMEMBERID_INDEX);
	}

	public void setPipelineRoleMemberId(Long pPipelineRoleMemberId) {
		setAttributeValue(PIPELINEROLEMEMBERID_INDEX, pPipelineRoleMemberId);
	}

	/**
	 * EmailAddress, GroupId and UserId are separate slots, and no setter here checks which of them
	 * is filled or clears the others.
	 */
	public String getEmailAddress() {
		return (String) getAttributeValue(EMAILADDRESS_INDEX);
	}

	public void setEmailAddress(String pEmailAddress) {
		setAttributeValue(EMAILADDRESS_INDEX, pEmailAddress);
	}

	public Long getGroupId() {
		return (Long) getAttributeValue(GROUPID_INDEX);
	}

	public void setGroupId(Long pGroupId) {
		setAttributeValue(GROUPID_INDEX, pGroupId);
	}

	/**
	 * MemberType is stored as a String; this class gives no set of allowed values.
	 */
	public String getMemberType() {
		return (String) getAttributeValue(MEMBERTYPE_INDEX);
	}

	public void setMemberType(String pMemberType) {
		setAttributeValue(MEMBERTYPE_INDEX, pMemberType);
	}

	/**
	 * Reads slot 4, which holds the Long key of the owning pipeline role.
	 */
	public Long getPipelineRoleId() {
		return (Long) getAttributeValue(PIPELINEROLEID_INDEX);
	}

	public void setPipelineRoleId(Long pPipelineRoleId) {
		setAttributeValue(PIPELINEROLEID_INDEX, pPipelineRoleId);
	}

	/**
	 * RelDefinitionId is a Long held in slot 5 and, like the others, may be null.
	 */
	public Long getRelDefinitionId() {
		return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
	}

	public void setRelDefinitionId(Long pRelDefinitionId) {
		setAttributeValue(RELDEFINITIONID_INDEX, pRelDefinitionId);
	}

	public Long getUserId() {
		return (Long) getAttributeValue(USERID_INDEX);
	}

	public void setUserId(Long pUserId) {
		setAttributeValue(USERID_INDEX, pUserId);
	}

	/**
	 * Audit timestamps are plain slots here; nothing in this class sets them automatically.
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
	 * VersionNumber sits in slot 11 and is an Integer, so storing a Long there makes this cast
	 * fail.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
