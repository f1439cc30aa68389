package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.DBPropertiesDBAccess;
import jaltenix.ff.model2.pojo.DbProperties;

import java.util.Map;

/**
 * Class for authorized Interface
 * for core framework clients.
 * 
 *
 */
public class DBPropertiesAPI extends AbstractFlexDeployAPI {

	/** The Constant CLZ_NAM. */
	private static final String CLZ_NAM = DBPropertiesAPI.class.getName();
	
	/** The Constant log. */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Constructor
	 */
	public DBPropertiesAPI() {
		super();
	}

	/**
	 * Load database properties
	 * @param pDBPropertiesName the name of DB properties to be loaded -- aka name of data source
	 * @return Database properties
	 */
	public Map<String,String> loadDBProperties(String pDBPropertiesName) {
		final String methodName = "loadDBProperties";

		LOG.logInfoEntering(methodName, new Object[] { pDBPropertiesName });

		Map<String,String> map = null;
		
		// This method performs no permission check before reading, unlike getByName below.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			DBPropertiesDBAccess dbAccess = new DBPropertiesDBAccess(transaction);
			// The name is the data source name. The returned map holds that data source's stored
			// properties.
			map = dbAccess.loadDBProperties(pDBPropertiesName);
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName);

		return map;

	}
	
	/**	getByName
	 * @param pName name of the data source
	 * @param pMaskEncryptedValues Mask encrypted values if set to true
	 * @return database properties object
	 */
	public DbProperties getByName(String pName, Boolean pMaskEncryptedValues) {
		
		final String methodName = "getByName";

		LOG.logInfoEntering(methodName, new Object[] { pName, pMaskEncryptedValues });
		// Database properties are guarded by the system settings permission, not by a type of
		// their own.
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		
		DbProperties result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			DBPropertiesDBAccess dbAccess = new DBPropertiesDBAccess(transaction);
			// When pMaskEncryptedValues is true, encrypted values come back masked. The flag is a
			// Boolean, and its null handling is left to the DB layer.
			result = dbAccess.getByName(pName, pMaskEncryptedValues);
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName);
		return result;
	}

	/**
	 * Create database properties
	 * @param pProperties properties to be saved
	 * @param pMaskEncryptedValues Mask encrypted values if set to true
	 * @return the created database properties
	 */
	public DbProperties create(DbProperties pProperties, Boolean pMaskEncryptedValues) {

		final String methodName = "create";

		// Only the mask flag is passed to the entry log. The properties object is not.
		LOG.logInfoEntering(methodName, new Object[] { pMaskEncryptedValues });
		checkCreateUpdateAccess(SecurityObjectType.SYSTEMSETTINGS);

		DbProperties result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			DBPropertiesDBAccess dbAccess = new DBPropertiesDBAccess(transaction);
			// The create and the commit share one transaction. If create throws, nothing is
			// committed and result stays null.
			result = dbAccess.create(pProperties, pMaskEncryptedValues);
			transaction.commit();
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName);
		return result;
		
	}
	
	/**
	 * Updates stored database properties under the system settings create/update permission. The
	 * updated object is returned, with encrypted values masked when pMaskEncryptedValues is true.
	 */
	public DbProperties update(DbProperties pProperties, Boolean pMaskEncryptedValues) {
		final String methodName = "update";

		LOG.logInfoEntering(methodName, new Object[] { pMaskEncryptedValues });
		checkCreateUpdateAccess(SecurityObjectType.SYSTEMSETTINGS);

		DbProperties result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			DBPropertiesDBAccess dbAccess = new DBPropertiesDBAccess(transaction);
			// Commits only after a successful update. Any exception skips the commit.
			result = dbAccess.update(pProperties, pMaskEncryptedValues);
			transaction.commit();
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName);
		return result;
		
	}
	
}
