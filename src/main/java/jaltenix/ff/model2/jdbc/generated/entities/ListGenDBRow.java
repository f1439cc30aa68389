/*
 * Gives typed getters and setters over a generic attribute row whose values FlexDBRow keeps by
 * position. Each position comes from ListTableDef.AttributesEnum, whose attributeIndex is the
 * constant's ordinal, so the row's slot order is the enum's declaration order and matches the
 * column list ListTableDef builds. Rows are bound to the shared ListTableDef singleton, both when
 * built with the no-argument constructor and after deserialization, and ListDBRow is the concrete
 * row type that definition creates. Setters store values without checking them here, and getters
 * cast them back to the declared Java type.
 */
package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.ff.model2.jdbc.entities.ListDBRow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ListGenDBRow extends FlexDBRow<FlexDataObject, ListDBRow> {

	private final static long serialVersionUID = 1L;

	/**
	 * Index constants are ordinals in ListTableDef.AttributesEnum, read once at class load; for
	 * example ListCodeId is 0, FlexField1 is 1 and FlexField10 is 2, because the enum lists
	 * FlexField10 straight after FlexField1. Reordering or inserting enum constants shifts every
	 * later index, and these constants follow automatically.
	 */
	public final static int LISTCODEID_INDEX = ListTableDef.AttributesEnum.ListCodeId.attributeIndex();
	/**
	 * Name constants are the enum constant names such as "ListCodeId", the same strings passed as
	 * the last argument of each column in ListTableDef.initStructure.
	 */
	public final static String LISTCODEID_NAME = ListTableDef.AttributesEnum.ListCodeId.name();
	
	public final static int FLEXFIELD1_INDEX = ListTableDef.AttributesEnum.FlexField1.attributeIndex();
	public final static String FLEXFIELD1_NAME = ListTableDef.AttributesEnum.FlexField1.name();
	
	public final static int FLEXFIELD10_INDEX = ListTableDef.AttributesEnum.FlexField10.attributeIndex();
	public final static String FLEXFIELD10_NAME = ListTableDef.AttributesEnum.FlexField10.name();
	
	public final static int FLEXFIELD2_INDEX = ListTableDef.AttributesEnum.FlexField2.attributeIndex();
	public final static String FLEXFIELD2_NAME = ListTableDef.AttributesEnum.FlexField2.name();
	
	public final static int FLEXFIELD3_INDEX = ListTableDef.AttributesEnum.FlexField3.attributeIndex();
	public final static String FLEXFIELD3_NAME = ListTableDef.AttributesEnum.FlexField3.name();
	
	public final static int FLEXFIELD4_INDEX = ListTableDef.AttributesEnum.FlexField4.attributeIndex();
	public final static String FLEXFIELD4_NAME = ListTableDef.AttributesEnum.FlexField4.name();
	
	public final static int FLEXFIELD5_INDEX = ListTableDef.AttributesEnum.FlexField5.attributeIndex();
	public final static String FLEXFIELD5_NAME = ListTableDef.AttributesEnum.FlexField5.name();
	
	public final static int FLEXFIELD6_INDEX = ListTableDef.AttributesEnum.FlexField6.attributeIndex();
	public final static String FLEXFIELD6_NAME = ListTableDef.AttributesEnum.FlexField6.name();
	
	public final static int FLEXFIELD7_INDEX = ListTableDef.AttributesEnum.FlexField7.attributeIndex();
	public final static String FLEXFIELD7_NAME = ListTableDef.AttributesEnum.FlexField7.name();
	
	public final static int FLEXFIELD8_INDEX = ListTableDef.AttributesEnum.FlexField8.attributeIndex();
	public final static String FLEXFIELD8_NAME = ListTableDef.AttributesEnum.FlexField8.name();
	
	public final static int FLEXFIELD9_INDEX = ListTableDef.AttributesEnum.FlexField9.attributeIndex();
	public final static String FLEXFIELD9_NAME = ListTableDef.AttributesEnum.FlexField9.name();
	
	public final static int LISTCODE_INDEX = ListTableDef.AttributesEnum.ListCode.attributeIndex();
	public final static String LISTCODE_NAME = ListTableDef.AttributesEnum.ListCode.name();
	
	public final static int LISTNAME_INDEX = ListTableDef.AttributesEnum.ListName.attributeIndex();
	public final static String LISTNAME_NAME = ListTableDef.AttributesEnum.ListName.name();
	
	public final static int CREATEDON_INDEX = ListTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public final static String CREATEDON_NAME = ListTableDef.AttributesEnum.CreatedOn.name();
	
	public final static int CREATEDBY_INDEX = ListTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public final static String CREATEDBY_NAME = ListTableDef.AttributesEnum.CreatedBy.name();
	
	public final static int UPDATEDON_INDEX = ListTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public final static String UPDATEDON_NAME = ListTableDef.AttributesEnum.UpdatedOn.name();
	
	public final static int UPDATEDBY_INDEX = ListTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public final static String UPDATEDBY_NAME = ListTableDef.AttributesEnum.UpdatedBy.name();
	
	public final static int VERSIONNUMBER_INDEX = ListTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public final static String VERSIONNUMBER_NAME = ListTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the shared ListTableDef, the same instance getTableDef returns and
	 * readObject reattaches.
	 */
	protected ListGenDBRow() {
		super(ListTableDef.singleton());
	}

	/**
	 * The index constants still come from ListTableDef, so the typed accessors only reach the
	 * right values if pDef lays out its attributes in the same order.
	 */
	protected ListGenDBRow(FlexDBTable<ListDBRow> pDef) {
		super(pDef);
	}

	public static ListTableDef getTableDef() {
		return ListTableDef.singleton();
	}

	/**
	 * Restores the serialized fields first, then points the row back at the shared ListTableDef
	 * singleton, so a deserialized row uses the same definition object as rows made by the
	 * no-argument constructor.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {        
		in.defaultReadObject();
		setDef(ListTableDef.singleton());
	}

	/**
	 * Reads slot 0; the cast assumes the stored value is a Long or null, which holds when it was
	 * set through setListCodeId.
	 */
	public Long getListCodeId() {
		return (Long)getAttributeValue(LISTCODEID_INDEX);
	}

	public void setListCodeId(Long pListCodeId) {
		setAttributeValue(LISTCODEID_INDEX, pListCodeId);
	}
	
	public String getFlexField1() {
		return (String)getAttributeValue(FLEXFIELD1_INDEX);
	}

	public void setFlexField1(String pFlexField1) {
		setAttributeValue(FLEXFIELD1_INDEX, pFlexField1);
	}
	
	/**
	 * FlexField10 lives at slot 2, between FlexField1 and FlexField2, because the slots follow the
	 * enum's declaration order rather than numeric order.
	 */
	public String getFlexField10() {
		return (String)getAttributeValue(FLEXFIELD10_INDEX);
	}

	public void setFlexField10(String pFlexField10) {
		setAttributeValue(FLEXFIELD10_INDEX, pFlexField10);
	}
	
	public String getFlexField2() {
		return (String)getAttributeValue(FLEXFIELD2_INDEX);
	}

	public void setFlexField2(String pFlexField2) {
		setAttributeValue(FLEXFIELD2_INDEX, pFlexField2);
	}
	
	public String getFlexField3() {
		return (String)getAttributeValue(FLEXFIELD3_INDEX);
	}

	public void setFlexField3(String pFlexField3) {
		setAttributeValue(FLEXFIELD3_INDEX, pFlexField3);
	}
	
	public String getFlexField4() {
		return (String)getAttributeValue(FLEXFIELD4_INDEX);
	}

	public void setFlexField4(String pFlexField4) {
		setAttributeValue(FLEXFIELD4_INDEX, pFlexField4);
	}
	
	public String getFlexField5() {
		return (String)getAttributeValue(FLEXFIELD5_INDEX);
	}

	public void setFlexField5(String pFlexField5) {
		setAttributeValue(FLEXFIELD5_INDEX, pFlexField5);
	}
	
	public String getFlexField6() {
		return (String)getAttributeValue(FLEXFIELD6_INDEX);
	}

	public void setFlexField6(String pFlexField6) {
		setAttributeValue(FLEXFIELD6_INDEX, pFlexField6);
	}
	
	public String getFlexField7() {
		return (String)getAttributeValue(FLEXFIELD7_INDEX);
	}

	public void setFlexField7(String pFlexField7) {
		setAttributeValue(FLEXFIELD7_INDEX, pFlexField7);
	}
	
	public String getFlexField8() {
		return (String)getAttributeValue(FLEXFIELD8_INDEX);
	}

	public void setFlexField8(String pFlexField8) {
		setAttributeValue(FLEXFIELD8_INDEX, pFlexField8);
	}
	
	public String getFlexField9() {
		return (String)getAttributeValue(FLEXFIELD9_INDEX);
	}

	public void setFlexField9(String pFlexField9) {
		setAttributeValue(FLEXFIELD9_INDEX, pFlexField9);
	}
	
	public String getListCode() {
		return (String)getAttributeValue(LISTCODE_INDEX);
	}

	public void setListCode(String pListCode) {
		setAttributeValue(LISTCODE_INDEX, pListCode);
	}
	
	public String getListName() {
		return (String)getAttributeValue(LISTNAME_INDEX);
	}

	public void setListName(String pListName) {
		setAttributeValue(LISTNAME_INDEX, pListName);
	}
	
	/**
	 * CreatedOn is slot 13 and maps to the CREATED_ON column declared as TIMESTAMP, so the stored
	 * value is cast to java.sql.Timestamp.
	 */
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
	 * VersionNumber is the last slot, 17, and its column is built as FlexIntegerDBColumn over a
	 * NUMERIC type of size 8, so the value comes back as Integer rather than Long.
	 */
	public Integer getVersionNumber() {
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
