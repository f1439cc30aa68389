/*
 * Gives typed access to one row of the LIST_FILTER_DATA table described by ListFilterDataTableDef.
 * Its index and name constants come from that definition's AttributesEnum. Each accessor hands its
 * index to the inherited getAttributeValue or setAttributeValue, and getters cast the result to
 * the column's Java type. A new row starts bound to the shared definition, and readObject binds it
 * to that definition again after deserialization.
 */
package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.ff.model2.jdbc.entities.ListFilterDataDBRow;

import java.io.IOException;

/**
 * Parameterized with ListFilterDataDBRow, the type that ListFilterDataTableDef.createRowInstance
 * returns; both constructors are protected, so instances are made through subclasses.
 */
public class ListFilterDataGenDBRow
        extends FlexDBRow<FlexDataObject, ListFilterDataDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Indexes are zero-based enum ordinals: ListFilterDataId is 0, FilterName is 5 and
	 * VersionNumber is 10. They line up with positions in the list that initStructure builds.
	 */
	public static final int LISTFILTERDATAID_INDEX = ListFilterDataTableDef.AttributesEnum.ListFilterDataId.attributeIndex();
	/**
	 * Each name equals the enum constant's name, the same string that initStructure gives that
	 * column as its attribute name.
	 */
	public static final String LISTFILTERDATAID_NAME = ListFilterDataTableDef.AttributesEnum.ListFilterDataId.name();
	public static final int FILTEREDLISTCODE_INDEX = ListFilterDataTableDef.AttributesEnum.FilteredListCode.attributeIndex();
	public static final String FILTEREDLISTCODE_NAME = ListFilterDataTableDef.AttributesEnum.FilteredListCode.name();
	public static final int FILTEREDLISTNAME_INDEX = ListFilterDataTableDef.AttributesEnum.FilteredListName.attributeIndex();
	public static final String FILTEREDLISTNAME_NAME = ListFilterDataTableDef.AttributesEnum.FilteredListName.name();
	public static final int FILTERBYLISTCODE_INDEX = ListFilterDataTableDef.AttributesEnum.FilterByListCode.attributeIndex();
	public static final String FILTERBYLISTCODE_NAME = ListFilterDataTableDef.AttributesEnum.FilterByListCode.name();
	public static final int FILTERBYLISTNAME_INDEX = ListFilterDataTableDef.AttributesEnum.FilterByListName.attributeIndex();
	public static final String FILTERBYLISTNAME_NAME = ListFilterDataTableDef.AttributesEnum.FilterByListName.name();
	public static final int FILTERNAME_INDEX = ListFilterDataTableDef.AttributesEnum.FilterName.attributeIndex();
	public static final String FILTERNAME_NAME = ListFilterDataTableDef.AttributesEnum.FilterName.name();
	public static final int CREATEDON_INDEX = ListFilterDataTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = ListFilterDataTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = ListFilterDataTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = ListFilterDataTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = ListFilterDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = ListFilterDataTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = ListFilterDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = ListFilterDataTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = ListFilterDataTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = ListFilterDataTableDef.AttributesEnum.VersionNumber.name();

	// Default Class Constructor
	protected ListFilterDataGenDBRow() {
		// Binds the new row to the shared definition that getTableDef returns.
		super(ListFilterDataTableDef.singleton());
	}

	// Class Constructor used for inheritance
	protected ListFilterDataGenDBRow(FlexDBTable<ListFilterDataDBRow> pDef) {
		// A subclass may pass another definition, but readObject replaces it with the singleton
		// when the row is deserialized.
		super(pDef);
	}
	
	
	/**
	 * Static, so the layout is available without a row instance.
	 */
	public static ListFilterDataTableDef getTableDef() {
		return ListFilterDataTableDef.singleton();
	}

	private void readObject(java.io.ObjectInputStream in)
			throws IOException, ClassNotFoundException { 
			// This class has only static fields, so this call adds no state here; it keeps the
			// standard serialization protocol.
			in.defaultReadObject(); 
			// Sets the singleton whatever definition the row held before, so every deserialized
			// row shares one instance.
			setDef(ListFilterDataTableDef.singleton()); 
	}	
	
	/**
	 * The Long cast matches the FlexLongDBColumn for the id. Null passes through, and a value of
	 * another type stored at index 0 throws ClassCastException.
	 */
	public Long getListFilterDataId() {
		return (Long)getAttributeValue(LISTFILTERDATAID_INDEX);
	}

	public void setListFilterDataId(Long pListFilterDataId) {
		setAttributeValue(LISTFILTERDATAID_INDEX, pListFilterDataId);
	}
	
	/**
	 * FilteredListCode and FilteredListName have their second definition flag set, unlike the
	 * FilterBy pair.
	 */
	public java.lang.String getFilteredListCode() {
		return (java.lang.String)getAttributeValue(FILTEREDLISTCODE_INDEX);
	}

	public void setFilteredListCode(java.lang.String pFilteredListCode) {
		setAttributeValue(FILTEREDLISTCODE_INDEX, pFilteredListCode);
	}
	
	public java.lang.String getFilteredListName() {
		return (java.lang.String)getAttributeValue(FILTEREDLISTNAME_INDEX);
	}

	public void setFilteredListName(java.lang.String pFilteredListName) {
		setAttributeValue(FILTEREDLISTNAME_INDEX, pFilteredListName);
	}
	
	/**
	 * FilterByListCode and FilterByListName are the string columns whose second definition flag is
	 * false.
	 */
	public java.lang.String getFilterByListCode() {
		return (java.lang.String)getAttributeValue(FILTERBYLISTCODE_INDEX);
	}

	public void setFilterByListCode(java.lang.String pFilterByListCode) {
		setAttributeValue(FILTERBYLISTCODE_INDEX, pFilterByListCode);
	}
	
	public java.lang.String getFilterByListName() {
		return (java.lang.String)getAttributeValue(FILTERBYLISTNAME_INDEX);
	}

	public void setFilterByListName(java.lang.String pFilterByListName) {
		setAttributeValue(FILTERBYLISTNAME_INDEX, pFilterByListName);
	}
	
	/**
	 * FilterName is limited to size 50 in the definition, like the two list-code columns.
	 */
	public java.lang.String getFilterName() {
		return (java.lang.String)getAttributeValue(FILTERNAME_INDEX);
	}

	public void setFilterName(java.lang.String pFilterName) {
		setAttributeValue(FILTERNAME_INDEX, pFilterName);
	}
	
	/**
	 * Audit timestamps cast to java.sql.Timestamp to match their FlexTimestampDBColumn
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
	 * Integer rather than Long, matching the FlexIntegerDBColumn for VERSION_NUMBER, although the
	 * column is declared Types.NUMERIC.
	 */
	public java.lang.Integer getVersionNumber() {
		return (java.lang.Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}

	/**
	 * Writes attribute index 10, the last enum position, whose column index is 11.
	 */
	public void setVersionNumber(java.lang.Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
	
	

}
