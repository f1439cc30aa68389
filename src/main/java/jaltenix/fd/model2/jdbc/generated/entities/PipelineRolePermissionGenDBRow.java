/*
 * Gives a typed view of one pipeline role permission row on top of the generic FlexDBRow storage.
 * Each getter and setter pair reads or writes one attribute slot, chosen by an index constant from
 * PipelineRolePermissionTableDef.AttributesEnum, and casts the stored Object to that attribute's
 * Java type. The row uses the PipelineRolePermissionTableDef singleton as its definition, set when
 * built with the no-argument constructor and set again after Java deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineRolePermissionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineRolePermissionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The generic arguments tie the row to its data object type and to the concrete
 * PipelineRolePermissionDBRow class.
 */
public class PipelineRolePermissionGenDBRow
		extends FlexDBRow<PipelineRolePermissionDataObject, PipelineRolePermissionDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Index and name constants are read from the permission enum at class initialization, so they
	 * follow that enum's order and constant names, not those of the other pipeline role tables.
	 */
	public static final int PIPELINEROLEPERMISSIONID_INDEX = PipelineRolePermissionTableDef.AttributesEnum.PipelineRolePermissionId
			.attributeIndex();
	public static final String PIPELINEROLEPERMISSIONID_NAME = PipelineRolePermissionTableDef.AttributesEnum.PipelineRolePermissionId.name();
	public static final int PERMISSIONID_INDEX = PipelineRolePermissionTableDef.AttributesEnum.PermissionId.attributeIndex();
	public static final String PERMISSIONID_NAME = PipelineRolePermissionTableDef.AttributesEnum.PermissionId.name();
	/**
	 * Same name as the constant in PipelineRoleMemberGenDBRow but taken from a different enum, so
	 * the two values need not match.
	 */
	public static final int PIPELINEROLEID_INDEX = PipelineRolePermissionTableDef.AttributesEnum.PipelineRoleId.attributeIndex();
	public static final String PIPELINEROLEID_NAME = PipelineRolePermissionTableDef.AttributesEnum.PipelineRoleId.name();
	public static final int CREATEDON_INDEX = PipelineRolePermissionTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = PipelineRolePermissionTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = PipelineRolePermissionTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = PipelineRolePermissionTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = PipelineRolePermissionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = PipelineRolePermissionTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = PipelineRolePermissionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = PipelineRolePermissionTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = PipelineRolePermissionTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = PipelineRolePermissionTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the shared PipelineRolePermissionTableDef instance.
	 */
	protected PipelineRolePermissionGenDBRow() {
		super(PipelineRolePermissionTableDef.singleton());
	}

	/**
	 * Accepts any definition typed to PipelineRolePermissionDBRow in place of the shared one.
	 */
	protected PipelineRolePermissionGenDBRow(FlexDBTable<PipelineRolePermissionDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static access to the definition, usable without a row instance.
	 */
	public static PipelineRolePermissionTableDef getTableDef() {
		return PipelineRolePermissionTableDef.singleton();
	}

	/**
	 * Invoked by Java serialization: defaultReadObject restores the serialized fields first, then
	 * setDef reattaches the singleton, so a definition given to the second constructor is not kept
	 * after a round trip.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setDef(PipelineRolePermissionTableDef.singleton());
	}

	/**
	 * The cast throws ClassCastException when the slot holds a non-Long object; a null slot yields
	 * null.
	 */
	public Long getPipelineRolePermissionId() {
		return (Long) getAttributeValue(PIPELINEROLEPERMISSIONID_INDEX);
	}

	/**
	 * Stores the value unchecked; no uniqueness or null test happens here.
	 */
	public void setPipelineRolePermissionId(Long pPipelineRolePermissionId) {
		setAttributeValue(PIPELINEROLEPERMISSIONID_INDEX, pPipelineRolePermissionId);
	}

	/**
	 * PermissionId and PipelineRoleId are independent Long slots; setting one does not touch the
	 * other.
	 */
	public Long getPermissionId() {
		return (Long) getAttributeValue(PERMISSIONID_INDEX);
	}

	public void setPermissionId(Long pPermissionId) {
		setAttributeValue(PERMISSIONID_INDEX, pPermissionId);
	}

	public Long getPipelineRoleId() {
		return (Long) getAttributeValue(PIPELINEROLEID_INDEX);
	}

	public void setPipelineRoleId(Long pPipelineRoleId) {
		setAttributeValue(PIPELINEROLEID_INDEX, pPipelineRoleId);
	}

	/**
	 * Audit timestamps are ordinary slots; this class does not fill them in.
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
	 * VersionNumber is an Integer, so the slot must hold an Integer for this cast to succeed.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	/**
	 * The caller supplies the number; no increment or comparison happens in this setter.
	 */
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
