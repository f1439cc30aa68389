/*
 * Unbounded pool that hands out reusable objects made by a subclass's createObject. Idle objects
 * sit in a ConcurrentLinkedQueue; borrowObject takes one or, when the queue is empty, creates one
 * first, and returnObject puts one back. mEstimatedSize counts objects created minus those
 * invalidated, mBorrowed counts borrows minus returns, and their difference is the estimated idle
 * count shown in the logs. Borrow, return, invalidate and add are synchronized on the pool, while
 * the size and clear methods go straight to the queue.
 */
package jaltenix.fd.model.pool;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class FlexObjectPool<T>
{
    private static final String CLZ_NAM = FlexObjectPool.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    private ConcurrentLinkedQueue<T> mPool;
    /**
     * Raised only in addObject and lowered only in invalidateObject.
     */
    private int mEstimatedSize = 0;
    private int mBorrowed = 0;

    public FlexObjectPool()
    {
        mPool = new ConcurrentLinkedQueue<T>();
    }

    
    synchronized public T borrowObject()
    {
        String methodName = "borrowObject";
        
        LOG.logFinestEntering(methodName);
        
        T object = mPool.poll();
        
        // An empty queue triggers creation of one object, which the second poll then takes; the
        // pool lock keeps other synchronized pool methods from running in between.
        if (object == null)
        {
            addObject();
            object = mPool.poll();
            //Add and poll should return a non-null value
        }
        
        mBorrowed++;
        
        LOG.logFine(methodName, "Pool {0} has {1} borrowed and {2} idle objects", new Object[]{this.toString(), mBorrowed, getEstimatedIdleCount()});
        LOG.logFinestExiting(methodName);
        
        return object;
    }

    
    synchronized public void returnObject(Object pObject)
    {
        String methodName = "returnObject";
        
        LOG.logFinestEntering(methodName);
        
        // Null is rejected with FlexRuntimeException; any non-null object is queued and lowers
        // mBorrowed by one.
        if (pObject != null)
        {
            mPool.offer((T)pObject);
            mBorrowed--;
            LOG.logFine(methodName, "Pool {0} has {1} borrowed and {2} idle objects", new Object[]{this.toString(), mBorrowed, getEstimatedIdleCount()});
            LOG.logFinestExiting(methodName);
            return;
        }
        
        throw new FlexRuntimeException("Attempting to return invalid object, " + pObject);
    }

    
    synchronized public void invalidateObject(Object pObject)
    {
        LOG.logFine("invalidateObject", "Invalidating {0} object", new Object[]{pObject.getClass()});
        // Only the estimate changes; the queue and mBorrowed are untouched. Example: 3 created and
        // 2 borrowed gives an estimated idle count of 1; invalidating one gives a size of 2 with
        // mBorrowed still 2, so the estimate becomes 0.
        mEstimatedSize--;
    }

    
    synchronized private void addObject()
    {
        final String methodName = "addObject";
        
        LOG.logFinestEntering(methodName);
        
        T obj = createObject();
        
        // A null from createObject aborts before mEstimatedSize or the queue change.
        if (obj == null)
        {
            throw new FlexRuntimeException("FD_POOL_OBJECT_NULL", String.format("Tried to add a null object to pool %s", this.toString()));
        }
        
        LOG.logFine(methodName, "Offering new {0} object to pool", new Object[]{obj.getClass()});
        
        mEstimatedSize++;
        
        mPool.offer(obj);
        
        LOG.logFinestExiting(methodName);
    }

    
    public int getNumIdle()
    {
        return mPool.size();
    }
    
    /**
     * Only the idle queue is emptied; mEstimatedSize and mBorrowed keep their values.
     */
    public void clear()
    {
        mPool.clear();
    }
    
    
    public int getBorrowedCount()
    {
        return mBorrowed;
    }

    
    /**
     * Exact count taken from the queue, unlike getEstimatedIdleCount, which is derived from the
     * counters.
     */
    public int getIdleCount()
    {
        return mPool.size();
    }

    
    public int getEstimatedIdleCount()
    {
        return mEstimatedSize - mBorrowed;
    }

    
    public int getEstimatedPoolSize()
    {
        return mEstimatedSize;
    }
    
    
    /**
     * Called from addObject while the pool lock is held; must return non-null or the borrow fails.
     */
    abstract protected T createObject();

}
