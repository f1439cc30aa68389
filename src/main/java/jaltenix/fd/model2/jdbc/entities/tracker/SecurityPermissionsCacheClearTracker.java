package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.GroupDetailsCache;
import jaltenix.fd.model2.cache.GroupPermissionsCache;
import jaltenix.fd.model2.cache.SecurityPermissionsCache;

/**
 * Clean the GroupDetailsCache, GroupPermissionsCache, SecurityPermissionsCache after commit.
 */
public class SecurityPermissionsCacheClearTracker extends FlexDBRowCommitTracker {

    /**
     * All three caches are cleared together so none is left holding permission data that is stale
     * next to the others.
     */
    public void afterCommit() {
        super.afterCommit();
        // The logic after successfully committing the permissions change.
        GroupPermissionsCache.singleton().clear();
        SecurityPermissionsCache.singleton().clear();
        GroupDetailsCache.singleton().clear();
    }

    /**
     * Every instance of this class counts as the same, so one clear per transaction covers any
     * number of permission rows.
     */
    public boolean isDuplicate( FlexDBRowCommitTracker pOtherTracker ) {
        // Any other SecurityPermissionsCacheClearTracker is a duplicate!
        if( pOtherTracker instanceof SecurityPermissionsCacheClearTracker ) {
            return true;
        }
        return super.isDuplicate( pOtherTracker );
    }
}
