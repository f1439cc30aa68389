/*
 * Paging parameters for a query: a row limit, a starting offset and a flag asking for the total
 * row count.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class FlexPageInput extends BasePOJO{

    private static final long serialVersionUID = 3081988044381828546L;

    private Integer mLimit;

    private Integer mOffset;

    private boolean mReturnTotalCount = false;
    
    /**
     * Defaults to limit 50, offset 0 and no total count.
     */
    public FlexPageInput() {
        this(null, null);
    }

    public FlexPageInput(Integer pLimit, Integer pOffset) {
        this.setLimit(pLimit);
        this.setOffset(pOffset);
    }

    public FlexPageInput(Integer pLimit, Integer pOffset, boolean pReturnTotalCount) {
        this.setLimit(pLimit);
        this.setOffset(pOffset);
        this.setReturnTotalCount(pReturnTotalCount);
    }

    /**
     * A null limit becomes 50.
     */
    public void setLimit(Integer pCount) {
        Integer count = pCount == null ? 50 : pCount;
        mLimit = count;
    }

    /**
     * A negative stored limit is reported as Integer.MAX_VALUE, meaning no limit. For example,
     * setLimit(-1) then getLimit() gives 2147483647, while toString still prints the stored -1.
     */
    public Integer getLimit() {
        if(mLimit<0) {
            return Integer.MAX_VALUE;
        }
        return mLimit;
    }

    /**
     * A null offset becomes 0.
     */
    public void setOffset(Integer pOffset) {
        Integer offset = pOffset == null ? 0 : pOffset;
        mOffset = offset;
    }

    public Integer getOffset() {
        return mOffset;
    }

    public void setReturnTotalCount(boolean pReturnTotalCount) {
        mReturnTotalCount = pReturnTotalCount;
    }

    public boolean isReturnTotalCount() {
        return mReturnTotalCount;
    }
    
    @Override
    public String toString() {
        return this.getClass().getName() + "(offset=" + mOffset + ", limit=" + mLimit + ", reqTotal=" + mReturnTotalCount + ")";
    }

}
