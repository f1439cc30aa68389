/*
 * Carries one project's source configuration for a single source number: the row id, instance id,
 * project id and source number identify it, ten free-form string slots hold the values, and audit
 * stamps plus a version number record changes. A slot can be reached by name through getField1 to
 * getField10, or by position through getField and setField. Those two methods switch on the index
 * and call the named accessors, so both paths read and write the same fields. Positions run from 1
 * to 10, and any other index touches nothing.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Holds the source configuration of a project for one source number. The values are kept in ten generic
 * fields that can also be read and written by index. <br/>
 */
public class ProjectSourceConfigDataObject extends FlexDataObject
{
	private static final long serialVersionUID = 7176589307226658787L;

	private Long mProjectSourceConfigId;
	/**
	 * The ten slots are declared in the order 1, 10, 2 … 9, but the index methods map index 1 to
	 * mField1 and 10 to mField10, so declaration order has no effect on positional access.
	 */
	private String mField1;
	private String mField10;
	private String mField2;
	private String mField3;
	private String mField4;
	private String mField5;
	private String mField6;
	private String mField7;
	private String mField8;
	private String mField9;
	private Long mInstanceId;
	private Long mProjectId;
	private Integer mSourceNumber;
	
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public Long getProjectSourceConfigId() {
		return mProjectSourceConfigId;
	}

	public void setProjectSourceConfigId(Long pProjectSourceConfigId) {
		mProjectSourceConfigId = pProjectSourceConfigId;
	}

	/**
	 * Every slot getter is marked nullable for the GraphQL query schema, since any slot may be
	 * left empty.
	 */
	@GraphQueryFieldMeta(nullable=true)
	public String getField1() {
		return mField1;
	}

	public void setField1(String pField1) {
		mField1 = pField1;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getField10() {
		return mField10;
	}

	public void setField10(String pField10) {
		mField10 = pField10;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getField2() {
		return mField2;
	}

	public void setField2(String pField2) {
		mField2 = pField2;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getField3() {
		return mField3;
	}

	public void setField3(String pField3) {
		mField3 = pField3;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getField4() {
		return mField4;
	}

	public void setField4(String pField4) {
		mField4 = pField4;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getField5() {
		return mField5;
	}

	public void setField5(String pField5) {
		mField5 = pField5;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getField6() {
		return mField6;
	}

	public void setField6(String pField6) {
		mField6 = pField6;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getField7() {
		return mField7;
	}

	public void setField7(String pField7) {
		mField7 = pField7;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getField8() {
		return mField8;
	}

	public void setField8(String pField8) {
		mField8 = pField8;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getField9() {
		return mField9;
	}

	public void setField9(String pField9) {
		mField9 = pField9;
	}

	public Long getInstanceId() {
		return mInstanceId;
	}

	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}

	public Long getProjectId() {
		return mProjectId;
	}

	public void setProjectId(Long pProjectId) {
		mProjectId = pProjectId;
	}

	public Integer getSourceNumber() {
		return mSourceNumber;
	}

	public void setSourceNumber(Integer pSourceNumber) {
		mSourceNumber = pSourceNumber;
	}

	/**
	 * The four audit getters are READ_ONLY in the OpenAPI schema, so API clients see them as
	 * output only, while their setters stay public for Java code.
	 */
	@Schema(accessMode= Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode= Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode= Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode= Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

	/**
	 * Returns the slot at a 1-based index by calling the matching named getter, e.g. getField(3)
	 * gives getField3() and getField(10) gives getField10(). An index outside 1..10 matches no
	 * case and returns null, the same as an empty slot, so a caller cannot tell the two apart. A
	 * null index throws NullPointerException because the switch unboxes the Integer.
	 */
	public String getField(Integer pIndex) 
	{
		String tmp = null;
		
		switch(pIndex) {
			case 1: tmp = getField1(); break;
			case 2: tmp = getField2(); break;
			case 3: tmp = getField3(); break;
			case 4: tmp = getField4(); break;
			case 5: tmp = getField5(); break;
			case 6: tmp = getField6(); break;
			case 7: tmp = getField7(); break;
			case 8: tmp = getField8(); break;
			case 9: tmp = getField9(); break;
			case 10: tmp = getField10(); break;
		}
		
		return tmp;
	}

	/**
	 * Stores pValue in the slot at a 1-based index through the named setter, e.g. setField(7, "x")
	 * sets mField7. An index outside 1..10 is skipped without error, and a null index throws
	 * NullPointerException on unboxing. Changing the number of slots means changing this switch
	 * and the one in getField together.
	 */
	public void setField(Integer pIndex, String pValue) 
	{
		switch(pIndex) {
			case 1: setField1(pValue); break;
			case 2: setField2(pValue); break;
			case 3: setField3(pValue); break;
			case 4: setField4(pValue); break;
			case 5: setField5(pValue); break;
			case 6: setField6(pValue); break;
			case 7: setField7(pValue);break;
			case 8: setField8(pValue); break;
			case 9: setField9(pValue); break;
			case 10: setField10(pValue); break;
		}
	}
}
