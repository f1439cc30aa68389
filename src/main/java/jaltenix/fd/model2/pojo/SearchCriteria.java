package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Arrays;
import java.util.List;

public class SearchCriteria extends BasePOJO
{
	private static final long serialVersionUID = -5506888606842856156L;
	/**
	 * Enum constant names are used as they stand, lower case with an underscore, so renaming one
	 * changes its name and string form.
	 */
	public enum SearchFields
	{
		id,
		name,
		description,
		tag,
		created_by
	}
	/**
	 * Fixed size list from Arrays.asList and shared by every instance by default, so callers must
	 * not change the list that getSearchFields returns.
	 */
	public static final List<SearchFields> DEFAULT_SEARCH_FIELDS = Arrays.asList (SearchFields.id, SearchFields.name, SearchFields.created_by, SearchFields.tag);
	private String mSearchText;
	/**
	 * Boxed Boolean, so exact match can be null when unset, and isExactMatch may return null.
	 */
	private Boolean mExactMatch;
	private List<SearchFields> mSearchFields = DEFAULT_SEARCH_FIELDS;
	
	public SearchCriteria()
	{
		super();
	}
	
	/**
	 * Constructor, initializes search fields to fall back on defaults
	 * @param pSearchText The text to search 
	 * @param pExactMatch Whether to do exact matches or use wildcards and such
	 */
	public SearchCriteria(String pSearchText, Boolean pExactMatch)
	{
		this (pSearchText, pExactMatch, null);
	}
	
	/**
	 * Constructor, initializes all fields
	 * @param pSearchText The text to search 
	 * @param pExactMatch Whether to do exact matches or use wildcards and such
	 * @param pSearchFields The search fields; null falls back on defaults
	 */
	public SearchCriteria(String pSearchText, Boolean pExactMatch, List<SearchFields> pSearchFields)
	{
		super();
		this.mSearchText = pSearchText;
		this.mExactMatch = pExactMatch;
		// Goes through the setter so that null keeps the default fields.
		this.withSearchFields (pSearchFields);
	}
	
	/**
	 * Sets the searchText criteria
	 * @param pSearchText the searchText to set
	 */
	public void setSearchText(String pSearchText)
	{
		this.mSearchText = pSearchText;
	}
	
	/**
	 * Setter, method chaining
	 * @param pSearchText the searchText to set
	 */
	public SearchCriteria withSearchText(String pSearchText)
	{
		this.setSearchText(pSearchText);
		return this;
	}

	/**
	 * @return the searchText
	 */
	public String getSearchText()
	{
		return this.mSearchText;
	}

	/**
	 * Setter
	 * @param pExactMatch the exactMatch to set
	 */
	public void setExactMatch(Boolean pExactMatch)
	{
		this.mExactMatch = pExactMatch;
	}

	/**
	 * Setter, method chaining
	 * @param pExactMatch the exactMatch to set
	 */
	public SearchCriteria withExactMatch(Boolean pExactMatch)
	{
		this.mExactMatch = pExactMatch;
		return this;
	}

	/**
	 * Do we need to look for exact matches, or use additional criteria like wildcards
	 * @return the exactMatch
	 */
	public Boolean isExactMatch()
	{
		return this.mExactMatch;
	}

	/**
	 * Setter, ignores null
	 * @param pSearchFields the searchFields to set
	 */
	public void setSearchFields(List<SearchFields> pSearchFields)
	{
		// An empty list is accepted and stored; only null keeps the current value.
		if (pSearchFields != null)
		{
			this.mSearchFields = pSearchFields;
		}
	}

	/**
	 * Setter, method chaining
	 * @param pSearchFields the searchFields to set
	 */
	public SearchCriteria withSearchFields(List<SearchFields> pSearchFields)
	{
		this.setSearchFields(pSearchFields);
		return this;
	}

	/**
	 * This tells us which columns/fields to search on, defaults to {@link #DEFAULT_SEARCH_FIELDS}
	 * @return the searchFields
	 */
	public List<SearchFields> getSearchFields()
	{
		return this.mSearchFields;
	}
	
	@Override
	public String toString()
	{
		// Example: "Text - foo | Exact - true | Fields - [id, name, created_by, tag]".
		return String.format("Text - %s | Exact - %s | Fields - %s", this.getSearchText(), this.isExactMatch(), this.getSearchFields());
	}
}
