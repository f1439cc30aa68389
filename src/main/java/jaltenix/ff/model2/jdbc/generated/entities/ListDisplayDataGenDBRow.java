/*
 * Gives typed access to one row of the LIST_DISPLAY_DATA table described by
 * ListDisplayDataTableDef. Each index and name constant is taken from that definition's
 * AttributesEnum. Each getter or setter passes the matching index to the inherited
 * getAttributeValue or setAttributeValue, and getters cast the result to the column's Java type. A
 * new row is bound to the definition's one shared instance, and readObject binds it to that
 * instance again after deserialization.
 */
package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.ff.model2.jdbc.entities.ListDisplayDataDBRow;

import java.io.IOException;

/**
 * Parameterized with ListDisplayDataDBRow, the type that the table definition's createRowInstance
 * returns; both constructors are protected, so instances are made through subclasses.
 */
public class ListDisplayDataGenDBRow
        extends FlexDBRow<FlexDataObject, ListDisplayDataDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Attribute indexes are the zero-based enum ordinals, so ListDisplayDataId is 0, Country is 1
	 * and VersionNumber is 12. They match positions in the column list that initStructure builds
	 * in the same order, and reordering the enum shifts them all together.
	 */
	public static final int LISTDISPLAYDATAID_INDEX = ListDisplayDataTableDef.AttributesEnum.ListDisplayDataId.attributeIndex();
	/**
	 * Each name constant holds the enum constant's name, such as "ListDisplayDataId";
	 * initStructure passes the same string as that column's attribute name.
	 */
	public static final String LISTDISPLAYDATAID_NAME = ListDisplayDataTableDef.AttributesEnum.ListDisplayDataId.name();
	public static final int COUNTRY_INDEX = ListDisplayDataTableDef.AttributesEnum.Country.attributeIndex();
	public static final String COUNTRY_NAME = ListDisplayDataTableDef.AttributesEnum.Country.name();
	public static final int LANGUAGE_INDEX = ListDisplayDataTableDef.AttributesEnum.Language.attributeIndex();
	public static final String LANGUAGE_NAME = ListDisplayDataTableDef.AttributesEnum.Language.name();
	public static final int LISTCODE_INDEX = ListDisplayDataTableDef.AttributesEnum.ListCode.attributeIndex();
	public static final String LISTCODE_NAME = ListDisplayDataTableDef.AttributesEnum.ListCode.name();
	public static final int LISTNAME_INDEX = ListDisplayDataTableDef.AttributesEnum.ListName.attributeIndex();
	public static final String LISTNAME_NAME = ListDisplayDataTableDef.AttributesEnum.ListName.name();
	public static final int LONGDISPLAYTEXT_INDEX = ListDisplayDataTableDef.AttributesEnum.LongDisplayText.attributeIndex();
	public static final String LONGDISPLAYTEXT_NAME = ListDisplayDataTableDef.AttributesEnum.LongDisplayText.name();
	public static final int SHORTDISPLAYTEXT_INDEX = ListDisplayDataTableDef.AttributesEnum.ShortDisplayText.attributeIndex();
	public static final String SHORTDISPLAYTEXT_NAME = ListDisplayDataTableDef.AttributesEnum.ShortDisplayText.name();
	public static final int VARIANT_INDEX = ListDisplayDataTableDef.AttributesEnum.Variant.attributeIndex();
	public static final String VARIANT_NAME = ListDisplayDataTableDef.AttributesEnum.Variant.name();
	public static final int CREATEDON_INDEX = ListDisplayDataTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = ListDisplayDataTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = ListDisplayDataTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = ListDisplayDataTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = ListDisplayDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = ListDisplayDataTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = ListDisplayDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = ListDisplayDataTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = ListDisplayDataTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = ListDisplayDataTableDef.AttributesEnum.VersionNumber.name();

	// Default Class Constructor
	protected ListDisplayDataGenDBRow() {
		// Binds the new row to the same shared definition that getTableDef returns.
		super(ListDisplayDataTableDef.singleton());
	}

	// Class Constructor used for inheritance
	protected ListDisplayDataGenDBRow(FlexDBTable<ListDisplayDataDBRow> pDef) {
		// Lets a subclass supply its own definition, although readObject still binds a
		// deserialized row to the singleton.
		super(pDef);
	}
	
	
	/**
	 * Static, so callers can reach the column layout without creating a row.
	 */
	public static ListDisplayDataTableDef getTableDef() {
		return ListDisplayDataTableDef.singleton();
	}

	private void readObject(java.io.ObjectInputStream in)
			throws IOException, ClassNotFoundException { 
			// This class declares only static fields, so the default read adds no state at this
			// level; the call keeps the standard serialization protocol.
			in.defaultReadObject(); 
			// Always sets the singleton, whichever definition the row was built with, so every
			// deserialized row shares the instance that getTableDef returns.
			setDef(ListDisplayDataTableDef.singleton()); 
	}	
	
	/**
	 * The Long cast matches the FlexLongDBColumn for this attribute. A null value comes back as
	 * null, and a value of any other type stored at index 0 throws ClassCastException here.
	 */
	public Long getListDisplayDataId() {
		return (Long)getAttributeValue(LISTDISPLAYDATAID_INDEX);
	}

	/**
	 * Stores the value at attribute index 0 without converting it.
	 */
	public void setListDisplayDataId(Long pListDisplayDataId) {
		setAttributeValue(LISTDISPLAYDATAID_INDEX, pListDisplayDataId);
	}
	
	/**
	 * Country, Language and Variant are the string columns whose second definition flag is false;
	 * the other string columns have it set.
	 */
	public java.lang.String getCountry() {
		return (java.lang.String)getAttributeValue(COUNTRY_INDEX);
	}

	public void setCountry(java.lang.String pCountry) {
		setAttributeValue(COUNTRY_INDEX, pCountry);
	}
	
	public java.lang.String getLanguage() {
		return (java.lang.String)getAttributeValue(LANGUAGE_INDEX);
	}

	public void setLanguage(java.lang.String pLanguage) {
		setAttributeValue(LANGUAGE_INDEX, pLanguage);
	}
	
	public java.lang.String getListCode() {
		return (java.lang.String)getAttributeValue(LISTCODE_INDEX);
	}

	public void setListCode(java.lang.String pListCode) {
		setAttributeValue(LISTCODE_INDEX, pListCode);
	}
	
	public java.lang.String getListName() {
		return (java.lang.String)getAttributeValue(LISTNAME_INDEX);
	}

	public void setListName(java.lang.String pListName) {
		setAttributeValue(LISTNAME_INDEX, pListName);
	}
	
	public java.lang.String getLongDisplayText() {
		return (java.lang.String)getAttributeValue(LONGDISPLAYTEXT_INDEX);
	}

	public void setLongDisplayText(java.lang.String pLongDisplayText) {
		setAttributeValue(LONGDISPLAYTEXT_INDEX, pLongDisplayText);
	}
	
	public java.lang.String getShortDisplayText() {
		return (java.lang.String)getAttributeValue(SHORTDISPLAYTEXT_INDEX);
	}

	public void setShortDisplayText(java.lang.String pShortDisplayText) {
		setAttributeValue(SHORTDISPLAYTEXT_INDEX, pShortDisplayText);
	}
	
	public java.lang.String getVariant() {
		return (java.lang.String)getAttributeValue(VARIANT_INDEX);
	}

	public void setVariant(java.lang.String pVariant) {
		setAttributeValue(VARIANT_INDEX, pVariant);
	}
	
	/**
	 * CreatedOn and UpdatedOn cast to java.sql.Timestamp, matching their FlexTimestampDBColumn
	 * definitions.
	 */
	public java.sql.Timestamp getCreatedOn() {
		return (java.sql.Timestamp)getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(java.sql.Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	
	public java.lang.String getCreatedBy() {
		return (java.lang.String)getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(java.lang.String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	
	public java.sql.Timestamp getUpdatedOn() {
		return (java.sql.Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	
	public java.lang.String getUpdatedBy() {
		return (java.lang.String)getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(java.lang.String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	
	/**
	 * Returns Integer, not Long, to match the FlexIntegerDBColumn for VERSION_NUMBER, even though
	 * that column and the Long id are both declared Types.NUMERIC.
	 */
	public java.lang.Integer getVersionNumber() {
		return (java.lang.Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}

	/**
	 * Writes attribute index 12, the last enum position, whose column index is 13.
	 */
	public void setVersionNumber(java.lang.Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
	
	

}
