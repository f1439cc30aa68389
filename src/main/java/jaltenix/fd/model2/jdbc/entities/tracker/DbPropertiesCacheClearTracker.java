package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * {@link FlexDBRowCommitTracker} for database property cache clear
 *
 * @see FlexDBRowCommitTracker
 * @see FlexProperties
 */
public class DbPropertiesCacheClearTracker extends FlexDBRowCommitTracker {

	/**
	 * Name passed to FlexProperties for reloading, and the key used by isDuplicate.
	 */
	private String mDbPropertiesName;


	/**
	 * Creates a new instance of <code>DbPropertiesCacheClearTracker</code> using given properties name
	 */
	public DbPropertiesCacheClearTracker(String pDbPropertiesName) {
		mDbPropertiesName = pDbPropertiesName;
	}


	/**
	 * Returns database properties name
	 */
	public String getDbPropertiesName() {
		return mDbPropertiesName;
	}


	/**
	 * Clears database properties cache
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();
		(new FlexProperties(mDbPropertiesName, PropertiesLoaderType.DATABASE)).forceReload();
	}


	/**
	 * Two trackers for the same properties name are duplicates, so a commit that touches many rows
	 * of one set reloads it only once. Two null names also count as equal.
	 */
	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof DbPropertiesCacheClearTracker) {
			DbPropertiesCacheClearTracker other = (DbPropertiesCacheClearTracker)pOtherTracker;
			return (FlexCommonUtils.areEqual(mDbPropertiesName, other.getDbPropertiesName()));
		}

		return super.isDuplicate(pOtherTracker);
	}

}
