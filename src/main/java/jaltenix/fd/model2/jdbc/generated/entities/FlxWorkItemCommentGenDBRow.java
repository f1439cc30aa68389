/*
 * Gives a row of the FD.FLX_WORK_ITEM_COMMENT table typed Java accessors over the generic slot
 * storage inherited from FlexDBRow. Each accessor uses a fixed attribute index from
 * FlxWorkItemCommentTableDef.AttributesEnum when calling getAttributeValue or setAttributeValue,
 * so the eight enum constants and the eight index constants here must stay in the same order. The
 * row is tied to the definition singleton when built without a definition and again after
 * deserialization, and its comment text travels as a String.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemCommentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FlxWorkItemCommentDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FlxWorkItemCommentGenDBRow extends FlexDBRow<FlxWorkItemCommentDataObject,FlxWorkItemCommentDBRow> {

	private static final long serialVersionUID = 1L;
	/**
	 * Indexes are enum ordinals from zero; because CommentText comes second, FlxWorkItemId is
	 * index 2 here but 1 in the attachment row, so the two rows' constants are not
	 * interchangeable.
	 */
	public static final int FLXWORKITEMCOMMENTID_INDEX = FlxWorkItemCommentTableDef.AttributesEnum.FlxWorkItemCommentId.attributeIndex();
	public static final String FLXWORKITEMCOMMENTID_NAME = FlxWorkItemCommentTableDef.AttributesEnum.FlxWorkItemCommentId.name();
	public static final int COMMENTTEXT_INDEX = FlxWorkItemCommentTableDef.AttributesEnum.CommentText.attributeIndex();
	public static final String COMMENTTEXT_NAME = FlxWorkItemCommentTableDef.AttributesEnum.CommentText.name();
	public static final int FLXWORKITEMID_INDEX = FlxWorkItemCommentTableDef.AttributesEnum.FlxWorkItemId.attributeIndex();
	public static final String FLXWORKITEMID_NAME = FlxWorkItemCommentTableDef.AttributesEnum.FlxWorkItemId.name();
	public static final int CREATEDON_INDEX = FlxWorkItemCommentTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = FlxWorkItemCommentTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = FlxWorkItemCommentTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = FlxWorkItemCommentTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = FlxWorkItemCommentTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = FlxWorkItemCommentTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = FlxWorkItemCommentTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = FlxWorkItemCommentTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = FlxWorkItemCommentTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = FlxWorkItemCommentTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the new row to the shared comment table definition singleton.
	 */
	protected FlxWorkItemCommentGenDBRow() {
		super(FlxWorkItemCommentTableDef.singleton());
	}

	/**
	 * Accepts any definition for this row type; readObject still rebinds a deserialized row to the
	 * singleton.
	 */
	protected FlxWorkItemCommentGenDBRow(FlexDBTable<FlxWorkItemCommentDBRow> pDef) {
		super(pDef);
	}

	public static FlxWorkItemCommentTableDef getTableDef() {
		return FlxWorkItemCommentTableDef.singleton();
	}

	/**
	 * Restores the serialized fields first and then rebinds the definition, so a deserialized row
	 * refers to this JVM's singleton definition instance.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(FlxWorkItemCommentTableDef.singleton());
	}

	/**
	 * Each getter casts the slot value: a null slot yields null, while a value of another type
	 * raises ClassCastException at the cast.
	 */
	public Long getFlxWorkItemCommentId() {
		return (Long)getAttributeValue(FLXWORKITEMCOMMENTID_INDEX);
	}

	public void setFlxWorkItemCommentId(Long pFlxWorkItemCommentId) {
		setAttributeValue(FLXWORKITEMCOMMENTID_INDEX, pFlxWorkItemCommentId);
	}

	/**
	 * CommentText is read as a String although the table definition declares it with
	 * FlexClobDBColumn; the cast succeeds only if the slot holds a String.
	 */
	public String getCommentText() {
		return (String)getAttributeValue(COMMENTTEXT_INDEX);
	}

	/**
	 * The setter stores the text as given at the fixed index; no length check is done here.
	 */
	public void setCommentText(String pCommentText) {
		setAttributeValue(COMMENTTEXT_INDEX, pCommentText);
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

	public Integer getVersionNumber() {
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
