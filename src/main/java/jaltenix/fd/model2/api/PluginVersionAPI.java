/*
 * Exposes plugin version operations: uploading from a file or an already-built PluginZIP,
 * activating a version, and several read queries. Each public method first checks PLUGIN access,
 * then opens a transaction with try-with-resources, builds a PluginVersionDBAccess over it, and
 * passes any exception to handleException. Write paths commit explicitly, while reads never call
 * commit. Activation yields the IDs of affected property sets, which
 * recalculateEnvInstanceProperties maps to environment instances in a fresh transaction and hands
 * to AsyncAPICall. Upload and activation run in separate transactions, so the stored version is
 * committed before activation starts.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.plugin.PluginZIP;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.jdbc.PluginVersionDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.PluginVersionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexTimeWatch;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class PluginVersionAPI extends AbstractFlexDeployAPI {
	private static final String CLZ_NAM = PluginVersionAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Reads the file into a PluginZIP, stores it in one transaction, activates it in a second,
	 * then triggers recalculation for the property sets that activation touched.
	 */
	public PluginVersionDataObject autoUploadPluginVersion(File pFile) {
		final String methodName = "autoUploadPluginVersion";
		LOG.logInfoEntering(methodName, new Object[] {pFile});
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
        PluginVersionDataObject pojo = null;
        PluginZIP pluginZIP = null;
        // Stays null unless activation returns a value; recalculateEnvInstanceProperties skips the
        // lookup when it is null or empty.
        List<Long> propertySetsAffected = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        	PluginVersionDBAccess dbAccess = new PluginVersionDBAccess(transaction);
        	pluginZIP = readPluginZIP(pFile);
        	pojo = dbAccess.autoUploadPluginVersionZIP(pluginZIP);
			// The watch brackets only the commit call, so its timing excludes parsing and the
			// database upload.
			FlexTimeWatch watch = new FlexTimeWatch(LOG, "uploadPlugin-commit");
			watch.start();
			transaction.commit();
			watch.stop();
        } catch (Exception ex) {
        	handleException(ex);
        }
        // A new transaction is opened after the first one has committed, so a failure here does
        // not undo the stored upload.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        	PluginVersionDBAccess dbAccess = new PluginVersionDBAccess(transaction);
        	// This overload activates by the PluginZIP itself, unlike activatePluginVersion(Long),
        	// which activates by version ID.
        	propertySetsAffected = dbAccess.activatePluginVersion(pluginZIP);
        	transaction.commit();
        } catch (Exception ex) {
        	handleException(ex);
        }
        recalculateEnvInstanceProperties(propertySetsAffected);
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Runs after the activating transaction has committed, so the lookup sees the committed
	 * activation.
	 */
	private void recalculateEnvInstanceProperties(List<Long> pPropertySetsAffected) {
		final String methodName = "recalculateEnvInstanceProperties";
		LOG.logInfoEntering(methodName, new Object[] {pPropertySetsAffected});
		List<Long> affectedInstances = null;
		// Skips the database lookup entirely when activation reported no property sets.
		if ((pPropertySetsAffected != null) && (pPropertySetsAffected.size() > 0)) {
			// Read-only lookup, so the transaction is closed without a commit.
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	        	PluginVersionDBAccess dbAccess = new PluginVersionDBAccess(transaction);
	        	affectedInstances = dbAccess.findMappedInstancesForPropertySets(pPropertySetsAffected);
	        } catch (Exception ex) {
	        	// The error is only logged, so a failed lookup cannot fail an upload or activation
	        	// that has already committed.
	        	LOG.logWarning(methodName, "ignoring error in background recalculate of env instanace properties", ex);
	        }
		}
		// affectedInstances is still null when the lookup was skipped or failed, and then no
		// background work is started.
		if (FlexCommonUtils.isNotEmpty(affectedInstances)) {
			try {
				// Passes the instance IDs to the shared AsyncAPICall instance; any exception it
				// throws is logged and ignored like the lookup's.
				AsyncAPICall.singleton().recalculateEnvInstanceProperties(affectedInstances);
			}  catch (Exception ex) {
				LOG.logWarning(methodName, "ignoring error in background recalculate of env instanace properties", ex);
			}
		}
		LOG.logInfoExiting(methodName);
	}
	
	/**
	 * Stores a caller-built ZIP, then delegates to the public activatePluginVersion, which
	 * rechecks access, opens its own transaction and triggers recalculation.
	 */
	public PluginVersionDataObject uploadPluginVersion(PluginZIP pPluginZip) {
		final String methodName = "uploadPluginVersion";
		LOG.logInfoEntering(methodName, new Object[] {pPluginZip});
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
        PluginVersionDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        	PluginVersionDBAccess dbAccess = new PluginVersionDBAccess(transaction);
        	pojo = dbAccess.uploadPluginVersion(pPluginZip);
        	transaction.commit();
        } catch (Exception ex) {
        	handleException(ex);
        }
        // Activation uses the ID assigned to the version that the upload just stored.
        activatePluginVersion(pojo.getPluginVersionId());
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Activates and reloads the version in one transaction, so the returned object reflects the
	 * state after activation.
	 */
	public PluginVersionDataObject activatePluginVersion(Long pluginVersionId) {
		final String methodName = "activatePluginVersion";
		LOG.logInfoEntering(methodName, new Object[]{pluginVersionId});
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
		PluginVersionDataObject dobj = null;
		List<Long> propertySetsAffected = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			PluginVersionDBAccess dbAccess = new PluginVersionDBAccess(transaction);
			propertySetsAffected = dbAccess.activatePluginVersion(pluginVersionId);
			// Reading after activatePluginVersion in the same transaction lets the returned object
			// include that uncommitted change.
			dobj = dbAccess.getPluginVersionById(pluginVersionId);
			transaction.commit();
		} catch (Exception ex) {
			handleException(ex);
		}
		// Recalculation runs outside the transaction, after the commit.
		recalculateEnvInstanceProperties(propertySetsAffected);
		LOG.logInfoExiting(methodName, dobj);
		return dobj;
	}
	
	public PluginVersionDataObject getPluginVersionById(Long pId) {
		final String methodName = "getPluginVersionById";
		LOG.logInfoEntering(methodName, new Object[] {pId});
		// Reads need only read access, whereas upload and activation call checkCreateUpdateAccess.
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
		PluginVersionDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PluginVersionDBAccess dbAccess = new PluginVersionDBAccess(transaction);
			pojo = dbAccess.getPluginVersionById(pId);
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * The passed object serves as the search template for the database layer.
	 */
	public List<PluginVersionDataObject> searchPluginVersions(PluginVersionDataObject pPojo) {
		final String methodName = "searchPluginVersions";
		LOG.logInfoEntering(methodName, new Object[] {pPojo});
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
		List<PluginVersionDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PluginVersionDBAccess dbAccess = new PluginVersionDBAccess(transaction);
			pojoList = dbAccess.searchPluginVersions(pPojo);
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	
	public List<PluginVersionDataObject> getPluginVersionsIN(List<Long> pPluginVersionIds) {
		final String methodName = "getPluginVersionsIN";
		LOG.logInfoEntering(methodName, new Object[] {pPluginVersionIds});
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
		List<PluginVersionDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PluginVersionDBAccess dbAccess = new PluginVersionDBAccess(transaction);
			pojoList = dbAccess.getPluginVersionsIN(pPluginVersionIds);
		} catch (Exception ex) {
			handleException(ex);
		}
		// Only the list size is logged, not the full list; null is logged when no list was
		// produced.
		LOG.logInfoExiting(methodName, (pojoList != null) ? pojoList.size() : null);
		return pojoList;
	}
	
	/**
	 * Filtering, ordering and paging are all delegated to the database layer, which returns a
	 * single page wrapped in PaginatedResponse.
	 */
	public PaginatedResponse<PluginVersionDataObject> getPluginVersionsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		final String methodName = "getPluginVersionsByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
		PaginatedResponse<PluginVersionDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PluginVersionDBAccess dbAccess = new PluginVersionDBAccess(transaction);
			pojoList = dbAccess.getPluginVersionsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}
	
	/**
	 * Builds a PluginZIP from a stream that the try-with-resources closes on exit; returns null if
	 * handleException does not rethrow.
	 */
	private PluginZIP readPluginZIP(File pFile) {
		final String methodName = "readPluginZIP";
		LOG.logFinestEntering(methodName, new Object[] {pFile});
		PluginZIP pluginZIP = null;
		try (FileInputStream fi = new FileInputStream(pFile)) {
			String fileName = pFile.getName();
			pluginZIP = new PluginZIP(fileName, fi);
			// Calling these inside the try block means any parsing they perform runs while the
			// input stream is still open, and any errors it raises go to handleException.
			pluginZIP.getPluginDefinition(); // just to parse all definition XML files
			pluginZIP.getPropertyLists();
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logFinestExiting(methodName, pluginZIP);
		return pluginZIP;
	}
}
