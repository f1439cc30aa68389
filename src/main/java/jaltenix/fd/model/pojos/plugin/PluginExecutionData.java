/*
 * Carries one plugin execution's log message, status and ids, together with a cursor that pages
 * through its log rows in fixed blocks. setPendingRows sets how many blocks exist,
 * first/previous/next/last move the current block, and the start/end sequence methods turn that
 * block into an inclusive row range. The is...Active methods report which of those moves currently
 * lead somewhere.
 */
package jaltenix.fd.model.pojos.plugin;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * 
 * PluginExecutionData.java
 * 
 */
public class PluginExecutionData extends BasePOJO 
{

    private static final long serialVersionUID = 4060628261173291781L;
    
    /**
     * A new object has block 0 of 1 total, so it reports no further block until setPendingRows
     * changes the total.
     */
    private int  mCurrentBlock = 0;
    private int  mTotalBlocks  = 1;

    private String  mLogMessage;
    private String  mStatus;
    private Long    mPluginExecutionId;
    private Long    mEndpointId;
    
    /**
     * Each block spans 25 row sequence numbers.
     */
    private static final int DB_ROWS_PER_BLOCK = 24 + 1;
    
    
    public PluginExecutionData() // Default
    {
    }
    

    /**
     * @param pPluginExecutionId the pluginExecutionId to set
     */
    public void setPluginExecutionId(Long pPluginExecutionId)
    {
        mPluginExecutionId = pPluginExecutionId;
    }
    public Long getPluginExecutionId()
    {
        return mPluginExecutionId;
    }
    
    
    /**
     * @param pEndpointId the endpointId to set
     */
    public void setEndpointId(Long pEndpointId)
    {
        mEndpointId = pEndpointId;
    }
    public Long getEndpointId()
    {
        return mEndpointId;
    }
    
    
    public boolean isHasMore()
    {
        // True while a later block exists; for example, with total 3 and current 1, 3 > 2 gives
        // true.
        return mTotalBlocks > (mCurrentBlock + 1);
    }
    
    
    public int getStartSequenceNumberForCurrentBlock()
    {
        return mCurrentBlock * DB_ROWS_PER_BLOCK ;
    }
    
    
    public int getEndSequenceNumberForCurrentBlock()
    {
        // The end is inclusive, so block 2 covers sequence numbers 50 through 74.
        return getStartSequenceNumberForCurrentBlock() + (DB_ROWS_PER_BLOCK - 1);
    }

    
    /**
     * Recomputes the total number of blocks from the rows still pending
     * after the current block.
     * @param pRows
     */
    public void setPendingRows(long pRows)
    {
        // Example: on block 1 with 60 pending rows, 60 % 25 = 10 left over and 60 / 25 = 2 full
        // blocks, so the total becomes 1 + 2 + 1 = 4.
        int remainingRows   = (int) (pRows % DB_ROWS_PER_BLOCK);
        int completedBlocks = (int) (pRows / DB_ROWS_PER_BLOCK);
             
        mTotalBlocks    = mCurrentBlock + completedBlocks;
        
        if (remainingRows > 0)
            mTotalBlocks++;
    }
    

    
    public boolean isFirstActive()
    {
        // Any block other than 0 enables the jump to the first block.
        return mCurrentBlock != 0;
    }
    
    
    
    public boolean isPreviousActive()
    {
        return mCurrentBlock > 0;
    }
    

    
    public boolean isNextActive()
    {
        return isHasMore();
    }
    
    
    
    public boolean isLastActive()
    {
        // Uses the same condition as isNextActive, so the last-block move is offered exactly when
        // the next-block move is.
        return isHasMore();
    }
    
    
    
    public void first()
    {
        mCurrentBlock = 0;
    }
    
    
    
    public void previous()
    {
        mCurrentBlock--;
        // Clamps at block 0, so repeated calls on the first block leave it there.
        if (mCurrentBlock < 0)
            mCurrentBlock = 0;
    }
    
    
    
    public void next()
    {
        // Does nothing on the final block, so the index never passes the computed total.
        if (isHasMore())
            mCurrentBlock++;
    }
    
    
    
    public void last()
    {
        // Jumps to index total - 1; with 4 blocks that is block 3.
        mCurrentBlock = mTotalBlocks - 1;
    }
    
    
    
    
    /**
     * @param pLogMessage
     */
    public void setLogMessage(String pLogMessage)
    {
        mLogMessage = pLogMessage;
        
        // Put the truncation notice on its own line.
        try {
            // When the message ends with the truncation notice, two newlines are put before that
            // notice; replace acts on every occurrence of the notice in the text.
            if (mLogMessage != null  &&  
                mLogMessage.endsWith("....Plugin logs truncated due to max size limit...."))
                mLogMessage = mLogMessage.replace("....Plugin logs truncated due to max size limit....", "\n\n....Plugin logs truncated due to max size limit....");
        }
        catch (Exception ex) {
            // Ignore
        }
    }
    
    
    
    /**
     * @return the logMessage
     */
    public String getLogMessage()
    {
        return mLogMessage;
    }
    

    
    
    /**
     * @param pStatus the status to set
     */
    public void setStatus(String pStatus)
    {
        mStatus = pStatus;
    }
    public String getStatus()
    {
        return mStatus;
    }

    
    
    /**
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Shows the current block and whether more blocks follow it.
        return this.getClass().getName() + " : " + mCurrentBlock + ", " + isHasMore();
    }
    
    
    
    
    public static void main(String[] args) 
    {
        PluginExecutionData d = new PluginExecutionData();
        // With 12 pending rows from block 0, there is 12 % 25 = 12 left over and 0 full blocks, so
        // the total is 1. Every flag prints false and both next() calls leave the cursor on block
        // 0.
        d.setPendingRows(12);
        System.out.println(d);
        System.out.println("isFirstActive = " + d.isFirstActive());
        System.out.println("isPreviousActive = " + d.isPreviousActive());
        System.out.println("isNextActive = " + d.isNextActive());
        System.out.println("isLastActive = " + d.isLastActive());        
        System.out.println();
        d.next();
        System.out.println("isFirstActive = " + d.isFirstActive());
        System.out.println("isPreviousActive = " + d.isPreviousActive());
        System.out.println("isNextActive = " + d.isNextActive());
        System.out.println("isLastActive = " + d.isLastActive());        
        System.out.println();
        d.next();
        System.out.println("isFirstActive = " + d.isFirstActive());
        System.out.println("isPreviousActive = " + d.isPreviousActive());
        System.out.println("isNextActive = " + d.isNextActive());
        System.out.println("isLastActive = " + d.isLastActive());        
        System.out.println();
    }
}
