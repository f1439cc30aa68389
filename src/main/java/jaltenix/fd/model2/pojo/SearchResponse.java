package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import java.util.List;

/**
 * Search specific extension for the custom paginated response
 */
public class SearchResponse extends PaginatedResponse<SearchResult>
{
	private static final long serialVersionUID = 6540942941004858328L;
	/**
	 * Null unless set; nothing here fills it from the results.
	 */
	private List<SearchResultsCountDataObject> mObjectCounts;
	
	public void setObjectCounts(List<SearchResultsCountDataObject> pObjectCounts)
	{
		this.mObjectCounts = pObjectCounts;
	}
	
	/**
	 * This is the list of summary similar to results total count that then tells counts by type of results like how many template, folder etc results
	 * @return list of object count
	 */
	public List<SearchResultsCountDataObject> getObjectCounts()
	{
		return this.mObjectCounts;
	}
}
