/*
 * Typed row for saved queries: every accessor reads or writes one attribute slot in the FlexDBRow
 * store by a fixed index. The public INDEX constants copy zero-based ordinals from
 * SavedQueryTableDef's enum, and the NAME constants copy the constant names, so their values
 * follow whatever order that enum declares. The no-argument constructor and deserialization both
 * attach the row to the shared SavedQueryTableDef instance. The other constructor lets a subclass
 * pass its own definition of SavedQueryDBRow rows.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.SavedQueryDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.SavedQueryDataObject;

import java.io.IOException;

public class SavedQueryGenDBRow extends FlexDBRow<SavedQueryDataObject, SavedQueryDBRow> {
	private static final long serialVersionUID = 1L;
	/**
	 * Evaluated once at class initialisation. The value is SavedQueryId's ordinal in
	 * SavedQueryTableDef's enum, so it changes if that enum is reordered.
	 */
	public static final int SAVEDQUERYID_INDEX = SavedQueryTableDef.AttributesEnum.SavedQueryId.attributeIndex();
	/**
	 * The enum constant's own name, "SavedQueryId", which can serve as a name-based key alongside
	 * the numeric index.
	 */
	public static final String SAVEDQUERYID_NAME = SavedQueryTableDef.AttributesEnum.SavedQueryId.name();
	public static final int PAGENAME_INDEX = SavedQueryTableDef.AttributesEnum.PageName.attributeIndex();
	public static final String PAGENAME_NAME = SavedQueryTableDef.AttributesEnum.PageName.name();
	public static final int SAVEDQUERYDATA_INDEX = SavedQueryTableDef.AttributesEnum.SavedQueryData.attributeIndex();
	public static final String SAVEDQUERYDATA_NAME = SavedQueryTableDef.AttributesEnum.SavedQueryData.name();
	public static final int SAVEDQUERYNAME_INDEX = SavedQueryTableDef.AttributesEnum.SavedQueryName.attributeIndex();
	public static final String SAVEDQUERYNAME_NAME = SavedQueryTableDef.AttributesEnum.SavedQueryName.name();
	public static final int SAVEDQUERYOWNERID_INDEX = SavedQueryTableDef.AttributesEnum.SavedQueryOwnerId
			.attributeIndex();
	public static final String SAVEDQUERYOWNERID_NAME = SavedQueryTableDef.AttributesEnum.SavedQueryOwnerId.name();
	public static final int SAVEDQUERYTYPE_INDEX = SavedQueryTableDef.AttributesEnum.SavedQueryType.attributeIndex();
	public static final String SAVEDQUERYTYPE_NAME = SavedQueryTableDef.AttributesEnum.SavedQueryType.name();
	public static final int CREATEDON_INDEX = SavedQueryTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = SavedQueryTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = SavedQueryTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = SavedQueryTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = SavedQueryTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = SavedQueryTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = SavedQueryTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = SavedQueryTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = SavedQueryTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = SavedQueryTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Passes the shared SavedQueryTableDef instance to the FlexDBRow constructor, so every row
	 * built this way uses the same definition.
	 */
	protected SavedQueryGenDBRow() {
		super(SavedQueryTableDef.singleton());
	}

	/**
	 * Lets a subclass supply a definition; the generic type requires it to describe
	 * SavedQueryDBRow rows.
	 */
	protected SavedQueryGenDBRow(final FlexDBTable<SavedQueryDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static, so the definition can be reached without a row instance.
	 */
	public static SavedQueryTableDef getTableDef() {
		return SavedQueryTableDef.singleton();
	}

	// --- DEFINE: OBJECT SERIALIZATION -----
	private void readObject(final java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		// defaultReadObject restores the serialized fields first, and only then is the singleton
		// passed to setDef. A deserialized row therefore uses this JVM's shared definition.
		in.defaultReadObject();
		this.setDef(SavedQueryTableDef.singleton());
	}

	public Long getSavedQueryId() {
		// Returns whatever the slot holds, cast to Long. Null comes back as null, and a value of
		// another type fails with a ClassCastException.
		return (Long) this.getAttributeValue(SavedQueryGenDBRow.SAVEDQUERYID_INDEX);
	}

	public void setSavedQueryId(final Long pSavedQueryId) {
		this.setAttributeValue(SavedQueryGenDBRow.SAVEDQUERYID_INDEX, pSavedQueryId);
	}

	public String getPageName() {
		return (String) this.getAttributeValue(SavedQueryGenDBRow.PAGENAME_INDEX);
	}

	public void setPageName(final String pPageName) {
		this.setAttributeValue(SavedQueryGenDBRow.PAGENAME_INDEX, pPageName);
	}

	/**
	 * Query data is stored and returned as a plain String; nothing here parses or checks its
	 * content.
	 */
	public String getSavedQueryData() {
		return (String) this.getAttributeValue(SavedQueryGenDBRow.SAVEDQUERYDATA_INDEX);
	}

	public void setSavedQueryData(final String pSavedQueryData) {
		this.setAttributeValue(SavedQueryGenDBRow.SAVEDQUERYDATA_INDEX, pSavedQueryData);
	}

	public String getSavedQueryName() {
		return (String) this.getAttributeValue(SavedQueryGenDBRow.SAVEDQUERYNAME_INDEX);
	}

	public void setSavedQueryName(final String pSavedQueryName) {
		this.setAttributeValue(SavedQueryGenDBRow.SAVEDQUERYNAME_INDEX, pSavedQueryName);
	}

	/**
	 * The owner id is a Long, like the row's own id.
	 */
	public Long getSavedQueryOwnerId() {
		return (Long) this.getAttributeValue(SavedQueryGenDBRow.SAVEDQUERYOWNERID_INDEX);
	}

	public void setSavedQueryOwnerId(final Long pSavedQueryOwnerId) {
		this.setAttributeValue(SavedQueryGenDBRow.SAVEDQUERYOWNERID_INDEX, pSavedQueryOwnerId);
	}

	public String getSavedQueryType() {
		return (String) this.getAttributeValue(SavedQueryGenDBRow.SAVEDQUERYTYPE_INDEX);
	}

	public void setSavedQueryType(final String pSavedQueryType) {
		this.setAttributeValue(SavedQueryGenDBRow.SAVEDQUERYTYPE_INDEX, pSavedQueryType);
	}

	public java.sql.Timestamp getCreatedOn() {
		return (java.sql.Timestamp) this.getAttributeValue(SavedQueryGenDBRow.CREATEDON_INDEX);
	}

	public void setCreatedOn(final java.sql.Timestamp pCreatedOn) {
		this.setAttributeValue(SavedQueryGenDBRow.CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String) this.getAttributeValue(SavedQueryGenDBRow.CREATEDBY_INDEX);
	}

	public void setCreatedBy(final String pCreatedBy) {
		this.setAttributeValue(SavedQueryGenDBRow.CREATEDBY_INDEX, pCreatedBy);
	}

	public java.sql.Timestamp getUpdatedOn() {
		return (java.sql.Timestamp) this.getAttributeValue(SavedQueryGenDBRow.UPDATEDON_INDEX);
	}

	public void setUpdatedOn(final java.sql.Timestamp pUpdatedOn) {
		this.setAttributeValue(SavedQueryGenDBRow.UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String) this.getAttributeValue(SavedQueryGenDBRow.UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(final String pUpdatedBy) {
		this.setAttributeValue(SavedQueryGenDBRow.UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * Returns Integer, not Long, unlike the two id getters.
	 */
	public Integer getVersionNumber() {
		return (Integer) this.getAttributeValue(SavedQueryGenDBRow.VERSIONNUMBER_INDEX);
	}

	/**
	 * Stores the value as given; nothing here increments or checks it.
	 */
	public void setVersionNumber(final Integer pVersionNumber) {
		this.setAttributeValue(SavedQueryGenDBRow.VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
