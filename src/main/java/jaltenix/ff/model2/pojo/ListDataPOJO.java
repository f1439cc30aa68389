/*
 * Holds one list entry: a code, short text and long text fixed by the constructor, plus ten free
 * string slots that callers set and read at will. No setters exist for the first three, so a
 * changed code or text needs a new object.
 */
package jaltenix.ff.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Flex List Data POJO.
 * 
 */
public class ListDataPOJO extends BasePOJO {
	
	private static final long	serialVersionUID	= 5382354661163453115L;
	
	private String	mListCode;
	private String	mShortText;
	private String	mLongText;
	
	/**
	 * Ten independent slots with no meaning assigned here; each has its own getter and setter.
	 */
	private String	mFlexField1;
	private String	mFlexField2;
	private String	mFlexField3;
	private String	mFlexField4;
	private String	mFlexField5;
	private String	mFlexField6;
	private String	mFlexField7;
	private String	mFlexField8;
	private String	mFlexField9;
	private String	mFlexField10;
	
	/**
	 * Any argument may be null; nothing is checked, and the flex fields start null.
	 */
	public ListDataPOJO(String pCode, String pShortText, String pLongText) {
		mListCode = pCode;
		mShortText = pShortText;
		mLongText = pLongText;
	}
	
	public String getListCode() {
		return mListCode;
	}
	
	public String getShortText() {
		return mShortText;
	}
	
	public String getLongText() {
		return mLongText;
	}
	
	public void setFlexField1(String pFlexField1) {
		mFlexField1 = pFlexField1;
	}
	
	public String getFlexField1() {
		return mFlexField1;
	}
	
	public void setFlexField2(String pFlexField2) {
		mFlexField2 = pFlexField2;
	}
	
	public String getFlexField2() {
		return mFlexField2;
	}
	
	public void setFlexField3(String pFlexField3) {
		mFlexField3 = pFlexField3;
	}
	
	public String getFlexField3() {
		return mFlexField3;
	}
	
	public void setFlexField4(String pFlexField4) {
		mFlexField4 = pFlexField4;
	}
	
	public String getFlexField4() {
		return mFlexField4;
	}
	
	public void setFlexField5(String pFlexField5) {
		mFlexField5 = pFlexField5;
	}
	
	public String getFlexField5() {
		return mFlexField5;
	}
	
	public void setFlexField6(String pFlexField6) {
		mFlexField6 = pFlexField6;
	}
	
	public String getFlexField6() {
		return mFlexField6;
	}
	
	public void setFlexField7(String pFlexField7) {
		mFlexField7 = pFlexField7;
	}
	
	public String getFlexField7() {
		return mFlexField7;
	}
	
	public void setFlexField8(String pFlexField8) {
		mFlexField8 = pFlexField8;
	}
	
	public String getFlexField8() {
		return mFlexField8;
	}
	
	public void setFlexField9(String pFlexField9) {
		mFlexField9 = pFlexField9;
	}
	
	public String getFlexField9() {
		return mFlexField9;
	}
	
	public void setFlexField10(String pFlexField10) {
		mFlexField10 = pFlexField10;
	}
	
	public String getFlexField10() {
		return mFlexField10;
	}
	
	@Override
	public String toString() {
		// Prints the simple class name, code, short text and only the tenth flex field; for code
		// A1, text Alpha and no flex field 10 set, the result is "ListDataPOJO - A1, Alpha, null",
		// since StringBuilder writes null as that word. Long text and the other nine slots never
		// appear.
		StringBuilder sb = new StringBuilder("");
		
		sb.append(getClass().getSimpleName());
		sb.append(" - ");
		sb.append(mListCode);
		sb.append(", ");
		sb.append(mShortText);
		sb.append(", ");
		sb.append(mFlexField10);
		
		return sb.toString();
	}
}
