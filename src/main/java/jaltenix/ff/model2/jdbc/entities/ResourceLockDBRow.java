package jaltenix.ff.model2.jdbc.entities;

import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.jdbc.generated.entities.ResourceLockGenDBRow;
import jaltenix.ff.model2.pojo.LockRequestPOJO;

import java.sql.Timestamp;

/**
 * DB Row for resource locks.
 */
public class ResourceLockDBRow extends ResourceLockGenDBRow {

	/**
	 * Returns true if the current lock is owned by the owner (id and type) of the specified lock request
	 */
	public boolean matchesOwner(LockRequestPOJO pLockRequest) {
		// Both owner id and owner type must match, so two owners with the same id but different
		// types do not share the lock; the equality helper takes the place of equals() on values
		// that may be null.
		if (FlexCommonUtils.areEqual(getLockOwnerId(), pLockRequest.getLockOwnerID()) && FlexCommonUtils.areEqual(
				getLockOwnerType(), pLockRequest.getLockOwnerType())) {
			return true;
		}
		return false;
	}

	/**
	 * Sets the lock expiry date based on the number of seconds from now; null clears it
	 */
	public void setExpiryInSeconds(Long pTimeoutSeconds) {
		// A null timeout clears the expiry date, which makes the lock never expire (see
		// isLockExpired).
		if (pTimeoutSeconds != null) {
			// Seconds are converted to milliseconds from now, so a timeout of 30 puts the expiry
			// 30000 ms past the current time.
			Long expiration = System.currentTimeMillis() + (pTimeoutSeconds * 1000L);
			this.setLockExpiryDate(new Timestamp(expiration));
		} else {
			this.setLockExpiryDate(null);
		}
	}

	/**
	 * Set the source class name
	 */
	public void setSourceClassName(Class pClazz) {
		if (pClazz != null) {
			this.setSourceClass(pClazz.getName());
		} else {
			this.setSourceClass(null);
		}
	}

	/**
	 * Returns true if the resource lock is expired
	 */
	public boolean isLockExpired() {
		// A lock with no expiry date is treated as never expired.
		if (getLockExpiryDate() == null) {
			return false;
		}
		return getLockExpiryDate().before(new Timestamp(System.currentTimeMillis()));
	}
}
