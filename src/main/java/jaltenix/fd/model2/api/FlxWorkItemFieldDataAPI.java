/*
 * Reads and writes the field values stored on a single work item, each call in its own
 * transaction. Every method opens a transaction, builds a FlxWorkItemFieldDataDBAccess on it,
 * delegates the work and closes the transaction. Both save methods end in the data access's
 * saveWorkItemFieldDataByName followed by commit; the two read methods never commit. Failures go
 * to handleException, after which the method returns null if no exception is rethrown.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.FlxWorkItemFieldDataDBAccess;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyGroupDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.List;

public class FlxWorkItemFieldDataAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = FlxWorkItemFieldDataAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public List<FlxWorkItemFieldDataDataObject> getWorkItemFieldData(Long pFlxWorkItemId) {
		final String methodName = "getWorkItemFieldData";
		LOG.logInfoEntering(methodName, new Object[] { pFlxWorkItemId });
		List<FlxWorkItemFieldDataDataObject> pojos = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDataDBAccess dbAccess = new FlxWorkItemFieldDataDBAccess(transaction);
			// The list comes straight from the data access for the given work item id.
			pojos = dbAccess.getWorkItemFieldData(pFlxWorkItemId);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojos);
		return pojos;
	}

	/**
	 * Save the field data associated with this Work Item
	 * @param pFlxWorkItemId
	 * @param pChangedFieldData
	 */
	public List<FlxWorkItemFieldDataDataObject> saveWorkItemFieldData(Long pFlxWorkItemId, FlxWorkItemFieldDataDataObject pChangedFieldData) {
		final String methodName = "saveWorkItemFieldData";
		LOG.logInfoEntering(methodName, new Object[] { pFlxWorkItemId, pChangedFieldData });
		List<FlxWorkItemFieldDataDataObject> pojos = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDataDBAccess dbAccess = new FlxWorkItemFieldDataDBAccess(transaction);
			// The field is identified by its definition's property key name, not by any id on the
			// data object. A null argument or definition throws inside the try and is passed to
			// handleException.
			pojos = dbAccess.saveWorkItemFieldDataByName(pFlxWorkItemId, pChangedFieldData.getFieldDefinition().getPropertyKeyName(), 
														pChangedFieldData.getFieldData());			
			// Commit runs only after the save returns, so a failed save commits nothing.
			transaction.commit();
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojos);
		return pojos;
	}

	public List<PropertyKeyGroupDataObject> getFieldGroupsByWorkItemId(Long pWorkItemId) {
		final String methodName = "getFieldGroupsByWorkItemId";
		LOG.logInfoEntering(methodName, new Object[] { pWorkItemId });
		List<PropertyKeyGroupDataObject> pojos = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDataDBAccess dbAccess = new FlxWorkItemFieldDataDBAccess(transaction);
			// Read only: returns the field groups found for the work item, with no commit.
			pojos = dbAccess.getFieldGroupsByWorkItemId(pWorkItemId);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojos);
		return pojos;
	}

	/**
	 * Save field data by property key name
	 * @param pFlxWorkItemId
	 * @param pFieldName
	 * @param pValue
	 */
	public List<FlxWorkItemFieldDataDataObject> saveWorkItemFieldDataByName(Long pFlxWorkItemId, String pFieldName, Serializable pValue) {
		final String methodName = "saveWorkItemFieldDataByName";
		LOG.logInfoEntering(methodName, new Object[] { pFlxWorkItemId, pFieldName, pValue });
		List<FlxWorkItemFieldDataDataObject> result = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDataDBAccess dbAccess = new FlxWorkItemFieldDataDBAccess(transaction);
			// The value is passed through as a Serializable without conversion; matching it to the
			// field's type is left to the data access.
			result = dbAccess.saveWorkItemFieldDataByName(pFlxWorkItemId, pFieldName, pValue);
			// Commit makes the saved value durable; an exception in the save skips it.
			transaction.commit();
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}
}
