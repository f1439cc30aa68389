/*
 * Gives a row of the FD.FLX_WORK_ITEM_ATTACHMENT table typed Java accessors on top of the generic
 * slot storage inherited from FlexDBRow. Each getter and setter passes a fixed attribute index,
 * taken from FlxWorkItemAttachmentTableDef.AttributesEnum, to getAttributeValue or
 * setAttributeValue, so the enum's order decides which slot each property uses. A row is bound to
 * the shared table definition when built through the no-argument constructor and again after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemAttachmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FlxWorkItemAttachmentDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FlxWorkItemAttachmentGenDBRow extends FlexDBRow<FlxWorkItemAttachmentDataObject,FlxWorkItemAttachmentDBRow> {

	private static final long serialVersionUID = 1L;
	/**
	 * Attribute indexes are enum ordinals counting from zero, so AttachmentId is 0, FlxWorkItemId
	 * 1, CreatedOn 2, and so on up to VersionNumber at 6; each _NAME constant is the enum
	 * constant's own name, such as "CreatedOn".
	 */
	public static final int ATTACHMENTID_INDEX = FlxWorkItemAttachmentTableDef.AttributesEnum.AttachmentId.attributeIndex();
	public static final String ATTACHMENTID_NAME = FlxWorkItemAttachmentTableDef.AttributesEnum.AttachmentId.name();
	public static final int FLXWORKITEMID_INDEX = FlxWorkItemAttachmentTableDef.AttributesEnum.FlxWorkItemId.attributeIndex();
	public static final String FLXWORKITEMID_NAME = FlxWorkItemAttachmentTableDef.AttributesEnum.FlxWorkItemId.name();
	public static final int CREATEDON_INDEX = FlxWorkItemAttachmentTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = FlxWorkItemAttachmentTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = FlxWorkItemAttachmentTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = FlxWorkItemAttachmentTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = FlxWorkItemAttachmentTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = FlxWorkItemAttachmentTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = FlxWorkItemAttachmentTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = FlxWorkItemAttachmentTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = FlxWorkItemAttachmentTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = FlxWorkItemAttachmentTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the new row to the shared definition singleton; both constructors are protected, so
	 * only subclasses and this package create rows directly.
	 */
	protected FlxWorkItemAttachmentGenDBRow() {
		super(FlxWorkItemAttachmentTableDef.singleton());
	}

	/**
	 * Accepts any definition for this row type, but readObject still rebinds a deserialized row to
	 * the singleton whatever definition it was built with.
	 */
	protected FlxWorkItemAttachmentGenDBRow(FlexDBTable<FlxWorkItemAttachmentDBRow> pDef) {
		super(pDef);
	}

	public static FlxWorkItemAttachmentTableDef getTableDef() {
		return FlxWorkItemAttachmentTableDef.singleton();
	}

	/**
	 * Restores the serialized fields first and only then rebinds the definition, so a deserialized
	 * row refers to this JVM's singleton definition instance.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(FlxWorkItemAttachmentTableDef.singleton());
	}

	/**
	 * Each getter casts the slot value: a null slot yields null, while a value of another type in
	 * the slot raises ClassCastException at the cast.
	 */
	public Long getAttachmentId() {
		return (Long)getAttributeValue(ATTACHMENTID_INDEX);
	}

	/**
	 * Setters pass the value straight to setAttributeValue at the fixed index; no checking is done
	 * here.
	 */
	public void setAttachmentId(Long pAttachmentId) {
		setAttributeValue(ATTACHMENTID_INDEX, pAttachmentId);
	}

	public Long getFlxWorkItemId() {
		return (Long)getAttributeValue(FLXWORKITEMID_INDEX);
	}

	public void setFlxWorkItemId(Long pFlxWorkItemId) {
		setAttributeValue(FLXWORKITEMID_INDEX, pFlxWorkItemId);
	}

	public Timestamp getCreatedOn() {
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public Timestamp getUpdatedOn() {
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * VersionNumber is held as an Integer, unlike the Long identifiers, so the cast must match
	 * what was stored.
	 */
	public Integer getVersionNumber() {
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
