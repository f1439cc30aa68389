/*
 * Builds a seven-part string key for a list lookup and keeps each part in its own field for typed
 * reads; the object has no setters.
 */
package jaltenix.ff.model2.pojo;

import jaltenix.ff.common.core.pojos.StringsKeyPOJO;

public class ListKey extends StringsKeyPOJO {

	private static final long serialVersionUID = -3136439943308663258L;

	/**
	 * Copies of the array entries, kept so callers can read one part without indexing.
	 */
	private String mFilterName;	
	private String mListName;	
	private String mFilterByListName;	
	private String mFilterByListCode;	
	private String mLanguage;	
	private String mCountry;	
	private String mVariant;	
	
	public ListKey(String pFilterName, String pListName, String pFilterByListName,
			String pFilterByListCode, String pLanguage, String pCountry, String pVariant) {
		// The parent receives the parts in this exact order, so reordering the array changes what
		// the parent is given while the getters still report the same values.
		super(new String[] { pFilterName, pListName, pFilterByListName,
				pFilterByListCode, pLanguage, pCountry, pVariant });

		mFilterName	= pFilterName;
		mListName = pListName;
		mFilterByListName		= pFilterByListName;
		mFilterByListCode	= pFilterByListCode;
		mLanguage = pLanguage;
		mCountry = pCountry;
		mVariant = pVariant;
	}

	public String getFilterName() {
		return mFilterName;
	}

	public String getListName() {
		return mListName;
	}

	public String getFilterByListName() {
		return mFilterByListName;
	}

	public String getFilterByListCode() {
		return mFilterByListCode;
	}
	
	public String getLanguage() {
		return mLanguage;
	}

	public String getCountry() {
		return mCountry;
	}

	public String getVariant() {
		return mVariant;
	}

}
