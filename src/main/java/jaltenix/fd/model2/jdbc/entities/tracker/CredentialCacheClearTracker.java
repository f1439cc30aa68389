/*
 * Decides which part of the credential cache to clear from the entity class the tracker was built
 * with, once afterCommit runs after the superclass hook. Definition-level row classes wipe whole
 * sections of the cache, while per-row classes clear one entry by the id given to the two-argument
 * constructor.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.CredentialCache;
import jaltenix.fd.model2.jdbc.entities.CredentialInputDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreApiTextDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreInputDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStorePropDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStorePropertyDBRow;

/**
 * {@link FlexDBRowCommitTracker} for credential cache flush
 *
 * @see FlexDBRowCommitTracker
 * @see CredentialCache
 */
public class CredentialCacheClearTracker extends FlexDBRowCommitTracker {

	/**
	 * Fully qualified row class name, compared as a string in afterCommit against getName of each
	 * known row class.
	 */
	private String mClassName;
	/**
	 * Id of the single credential or credential store to clear; stays null when the one-argument
	 * constructor is used.
	 */
	private Long mClearId;


	/**
	 * Creates a new instance of <code>CredentialCacheClearTracker</code>
	 */
	public CredentialCacheClearTracker(Class pClass) {
		mClassName = pClass.getName();
	}

	/**
	 * Creates a new instance of <code>CredentialCacheClearTracker for individual credentials</code>
	 */
	public CredentialCacheClearTracker(Class pClass, Long pClearId) {
		mClassName = pClass.getName();
		mClearId = pClearId;
	}


	/**
	 * Clears credential cache
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();

		// Branches are tested in order and only the first match acts; a class name matching none
		// of them clears nothing.
		if (mClassName.equals(CredentialStoreDefDBRow.class.getName())) {
			CredentialCache.singleton().clearAll();
		} else if (mClassName.equals(CredentialStoreInputDefDBRow.class.getName())) {
			CredentialCache.singleton().clearAllCredentials();
		} else if ((mClassName.equals(CredentialStoreApiTextDBRow.class.getName())) ||
				(mClassName.equals(CredentialStorePropDefDBRow.class.getName()))) {
			CredentialCache.singleton().clearAllCredentialStores();
		} else if (mClassName.equals(CredentialInputDBRow.class.getName())) {
			// Example: a tracker built with CredentialInputDBRow.class and id 42 clears only
			// credential 42; the stored id is passed on as is.
			CredentialCache.singleton().clearCredential(mClearId);
		} else if (mClassName.equals(CredentialStorePropertyDBRow.class.getName())) {
			CredentialCache.singleton().clearCredentialStore(mClearId);
		}
	}

}
