package jaltenix.fd.model2.pojo.common;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Used to indicate a set of information that where pagination takes place.
 */
public class PaginatedResponse<T extends Serializable> extends BasePOJO
{

	private static final long serialVersionUID = 5713558445902767411L;

	/**
	 * With the defaults, the first page starts at offset 0 and holds up to 50 items. The total
	 * count stays null until it is set.
	 */
	private Integer mLimit = 50;
	private Integer mCurrentOffset = 0;
	private Integer mTotalCount;
	private List<T> mItems;

	/**
	 * Construct a new page response
	 */
	public PaginatedResponse()
	{
		super();
	}

	/**
	 * Construct a new page response
	 *
	 * @param pItems
	 */
	public PaginatedResponse(final List<T> pItems)
	{
		super();
		this.setItems(pItems);
	}

	/**
	 * Copy constructor
	 *
	 * @param pOther
	 */
	@SuppressWarnings("unchecked")
  public PaginatedResponse(@SuppressWarnings("rawtypes") final PaginatedResponse pOther)
	{
		super();
		// This copy is shallow: the item list is shared with the other response, not copied.
		this.setCurrentOffset(pOther.getCurrentOffset());
		this.setLimit(pOther.getLimit());
		this.setTotalCount(pOther.getTotalCount());
		this.setItems(pOther.getItems());
	}

	/**
	 * Set the limit for the response
	 *
	 * @param pLimit
	 */
	public void setLimit(Integer pLimit)
	{
		this.mLimit = pLimit;
	}

	/**
	 * @return the limit
	 */
	public Integer getLimit()
	{
		return this.mLimit;
	}

	/**
	 * Set the offset
	 *
	 * @param pCurrentOffset
	 */
	public void setCurrentOffset(Integer pCurrentOffset)
	{
		this.mCurrentOffset = pCurrentOffset;
	}

	/**
	 * @return the offset
	 */
	public Integer getCurrentOffset()
	{
		return this.mCurrentOffset;
	}

	/**
	 * Set the total count object
	 *
	 * @param pTotalCount
	 */
	public void setTotalCount(Integer pTotalCount)
	{
		this.mTotalCount = pTotalCount;
	}

	/**
	 * @return the total count of items in the result set
	 */
	public Integer getTotalCount()
	{
		return this.mTotalCount;
	}

	/**
	 * Set the items in the response
	 *
	 * @param pItems
	 *          the items to set
	 */
	public void setItems(final List<T> pItems)
	{
		this.mItems = pItems;
	}

	/**
	 * @return the items
	 */
	public List<T> getItems()
	{
		return this.mItems;
	}

	/**
	 * @return the offset the client should use for the next request
	 *         <br/>
	 *         This is calculated by adding the limit to the current offset so the caller does not have to calculate it on the client side.
	 */
	@JsonIgnore
	public Integer getNext()
	{
		// This throws a NullPointerException if the offset or limit was set to null. For example,
		// offset 50 with limit 50 gives 100.
		return this.mCurrentOffset + this.mLimit;
	}

	/** @return true when additional data items are available beyond this response set */
	public Boolean getHasMore()
	{
		// When the total count is unknown, this reports false, so there are no more pages. For
		// example, offset 50 with limit 50 and a total of 120 gives true, because 100 is less than
		// 120.
		if (this.mTotalCount != null)
			return this.mCurrentOffset + this.mLimit < this.mTotalCount;
		else
			return false;
	}

	@Override
	public String toString()
	{
		String items = "Items-null";
		if (this.mItems != null)
			items = "Items-" + this.mItems.size();
		// This prints the limit, the offset, the total and the item count, but not the items
		// themselves.
		return this.getClass().getName() + "@" + System.identityHashCode(this) + " (" + this.mLimit + ":" + this.mCurrentOffset + ":" + this.mTotalCount
		            + ":" + items + ")";
	}

}
