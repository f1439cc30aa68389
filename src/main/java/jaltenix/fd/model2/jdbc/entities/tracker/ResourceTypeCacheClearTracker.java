package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.ResourceTypeCache;

/**
 * Clear the entire cache of information pertaining to resource types
 * after commit.
 */
public class ResourceTypeCacheClearTracker extends FlexDBRowCommitTracker {

    /**
     * Clears the whole cache, not one entry, so any committed resource type change forces later
     * reads to reload.
     */
    public void afterCommit() {
        super.afterCommit();
        // The logic after successfully committing the resource type change.
        ResourceTypeCache.singleton().clear();        
    }

    /**
     * Every instance of this class counts as the same, so a transaction queues at most one full
     * clear however many rows change.
     */
    public boolean isDuplicate( FlexDBRowCommitTracker pOtherTracker ) {
        // Any other ResourceTypeCacheClearTracker is a duplicate!
        if( pOtherTracker instanceof ResourceTypeCacheClearTracker ) {
            return true;
        }
        return super.isDuplicate( pOtherTracker );
    }
}
