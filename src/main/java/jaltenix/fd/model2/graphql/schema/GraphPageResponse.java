/*
 * Holds one page of results: the item list, an Integer next value and a hasMore flag, filled
 * either by the three-argument constructor or by the setters.
 */
package jaltenix.fd.model2.graphql.schema;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class GraphPageResponse<T>  extends BasePOJO {

	private static final long serialVersionUID = -4651448035843187094L;
	
	private Integer mNext;
	private Boolean mHasMore;
	private List<T> mItems;
	
	public GraphPageResponse() {
		super();
	}
	
	/**
	 * Stores the given list as is, without copying it, so later changes to that list show through
	 * getItems.
	 */
	public GraphPageResponse(List<T> pItems, Integer pNext, Boolean pHasMore) {
		mItems = pItems;
		mNext = pNext;
		mHasMore = pHasMore;
	}
	
	public void setNext(Integer pNext) {
		mNext = pNext;
	}
	public Integer getNext() {
		return mNext;
	}
	public void setHasMore(Boolean pHasMore) {
		mHasMore = pHasMore;
	}
	public Boolean getHasMore() {
		return mHasMore;
	}
	public void setItems(List<T> pItems) {
		mItems = pItems;
	}
	public List<T> getItems() {
		return mItems;
	}

}
