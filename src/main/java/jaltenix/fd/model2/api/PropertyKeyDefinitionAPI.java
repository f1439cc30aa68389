/*
 * Exposes lookups, searches and writes for property key definitions, each call opening its own
 * FlexDeployAPITransaction, passing it to a new PropertyKeyDefinitionDBAccess, and sending any
 * exception to the inherited handleException. Reads never commit. Create, update and patch first
 * check create/update access on the PROPERTYKEYDEFINITION security object, then validate the input
 * inside the transaction, write, and commit. The transaction is a try-with-resources resource, so
 * it is closed on every path, including after a commit or when validation fails.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.PropertyKeyDefinitionDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Provides the APIs for property key definition entity
 */
public class PropertyKeyDefinitionAPI extends AbstractFlexDeployAPI {

	/**
	 * The class name is used only to create the logger below, which every method uses for entering
	 * and exiting trace entries at info level.
	 */
	private static final String CLZ_NAM = PropertyKeyDefinitionAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Getter API for property key definitions.
	 *
	 * @param pPropertyKeyDefinitionId
	 * @return PropertyKeyDefinitionDataObject
	 */
	public PropertyKeyDefinitionDataObject getPropertyKeyDefinition(Long pPropertyKeyDefinitionId) {

		String methodName = "getPropertyKeyDefinition";
		LOG.logInfoEntering(methodName, pPropertyKeyDefinitionId);

		PropertyKeyDefinitionDataObject result = null;
		// A new transaction per call, named after the method; try-with-resources closes it whether
		// the lookup succeeds or throws, and nothing is committed because the call only reads.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertyKeyDefinitionDBAccess dbAccess = new PropertyKeyDefinitionDBAccess(transaction);
			result = dbAccess.getPropertyKeyDefinition(pPropertyKeyDefinitionId);
		} catch (Exception e) {
			// Exceptions from opening the transaction or from the query all end here; if
			// handleException returns instead of throwing, result is still null and null is
			// returned.
			handleException(e);
		}

		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Search API for property keys
	 *
	 * @param pSearchParams
	 * @param pFlexPageInput
	 * @return
	 */
	public PaginatedResponse<PropertyKeyDefinitionDataObject> searchPropertyKeyDefinitions(PropertyKeyDefinitionDataObject pSearchParams,
			FlexPageInput pFlexPageInput) {

		String methodName = "searchPropertyKeyDefinitions";
		LOG.logInfoEntering(methodName, pSearchParams, pFlexPageInput);

		PaginatedResponse<PropertyKeyDefinitionDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertyKeyDefinitionDBAccess dbAccess = new PropertyKeyDefinitionDBAccess(transaction);
			// Both the example object and the page input go unchanged to the DB layer, which
			// builds the paginated response; nothing here checks either for null.
			result = dbAccess.searchPropertyKeyDefinitions(pSearchParams, pFlexPageInput);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Getter-IN API for property keys
	 *
	 * @param pKeys
	 * @return
	 */
	public List<PropertyKeyDefinitionDataObject> getPropertyKeyDefinitionsIN(List<Long> pKeys) {

		String methodName = "getPropertyKeyDefinitionsIN";
		LOG.logInfoEntering(methodName, pKeys);

		List<PropertyKeyDefinitionDataObject> result = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertyKeyDefinitionDBAccess dbAccess = new PropertyKeyDefinitionDBAccess(transaction);
			// The whole id list goes to the DB layer in one call, so fetching many definitions
			// uses a single transaction rather than one per id.
			result = dbAccess.getPropertyKeyDefinitionsIN(pKeys);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * API to get property key definitions by query and order criteria
	 *
	 * @param pQueryCriteria
	 * @param pOrderByCriteria
	 * @param pPageInput
	 * @return
	 */
	public List<PropertyKeyDefinitionDataObject> getPropertyKeyDefinitionsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {

		String methodName = "getPropertyKeyDefinitionsByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

		List<PropertyKeyDefinitionDataObject> result = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertyKeyDefinitionDBAccess dbAccess = new PropertyKeyDefinitionDBAccess(transaction);
			// Query, ordering and paging criteria are passed through as given; this layer adds no
			// filtering or ordering of its own.
			result = dbAccess.getPropertyKeyDefinitionsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, result);
		return result;
	}
	
	/**
	 * API to patch a property key definition
	 *
	 * @param pPojo
	 * @return
	 */
	public PropertyKeyDefinitionDataObject patchPropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) {

		String methodName = "patchPropertyKeyDefinition";
		LOG.logInfoEntering(methodName, pPojo);

		PropertyKeyDefinitionDataObject pojo = null;

		// The access check sits outside the try, so it runs before any transaction exists and
		// anything it throws does not pass through handleException.
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.PROPERTYKEYDEFINITION);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// Validation runs inside the try, so a rejected input goes through handleException and
			// the commit below is never reached.
			validate(pPojo);
			PropertyKeyDefinitionDBAccess dbAccess = new PropertyKeyDefinitionDBAccess(transaction);
			pojo = dbAccess.patchPropertyKeyDefinition(pPojo);
			// Commit comes only after the write returns normally; if the patch throws, control
			// jumps to the catch and this method commits nothing.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * API to create a property key definition
	 *
	 * @param pPojo
	 * @return
	 */
	public PropertyKeyDefinitionDataObject createPropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) {

		String methodName = "createPropertyKeyDefinition";
		LOG.logInfoEntering(methodName, pPojo);

		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.PROPERTYKEYDEFINITION);

		PropertyKeyDefinitionDataObject pojo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// Same order as patch: validate, write, then commit, so a failure at any step skips
			// the commit.
			validate(pPojo);
			PropertyKeyDefinitionDBAccess dbAccess = new PropertyKeyDefinitionDBAccess(transaction);
			pojo = dbAccess.createPropertyKeyDefinition(pPojo);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * API to update a property key definition
	 *
	 * @param pPojo
	 * @return
	 */
	public PropertyKeyDefinitionDataObject updatePropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) {

		String methodName = "updatePropertyKeyDefinition";
		LOG.logInfoEntering(methodName, pPojo);

		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.PROPERTYKEYDEFINITION);

		PropertyKeyDefinitionDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			validate(pPojo);
			PropertyKeyDefinitionDBAccess dbAccess = new PropertyKeyDefinitionDBAccess(transaction);
			pojo = dbAccess.updatePropertyKeyDefinition(pPojo);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojo);
		return pojo;

	}

	/**
	 * API to fetch property key definitions by name
	 *
	 * @param pKeyName
	 * @return
	 */
	public PropertyKeyDefinitionDataObject getPropertyKeyDefinitionByName(String pKeyName) {

		String methodName = "getPropertyKeyDefinitionByName";
		LOG.logInfoEntering(methodName, pKeyName);

		PropertyKeyDefinitionDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertyKeyDefinitionDBAccess dbAccess = new PropertyKeyDefinitionDBAccess(transaction);
			// The name is passed as given; no trimming or case change is done before the lookup.
			result = dbAccess.getPropertyKeyDefinitionByName(pKeyName);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Validation for property key definition
	 *
	 * @param pPojo
	 * @throws SQLException
	 */
	private void validate(PropertyKeyDefinitionDataObject pPojo) throws SQLException {
		// A null object is rejected before any field is read, so the scope checks below never run
		// on null.
		if (pPojo == null) {

			throw new FlexDeployMissingRequiredInputException("PropertyKeyDefinition");
		}

		// A scope is optional, but when isNotEmpty reports one it must equal ENVINST or PROJECT
		// exactly; equals is case-sensitive, so "PROJECT" passes and "Project" is rejected. Patch
		// uses this same check, so a patch that carries no scope passes.
		if (FlexCommonUtils.isNotEmpty(pPojo.getPropertyScope()) && !"ENVINST".equals(pPojo.getPropertyScope())
				&& !"PROJECT".equals(pPojo.getPropertyScope())) {

			// The list of allowed values is passed as the message argument together with the error
			// code.
			throw new FlexDeployValidationException("FDML-00546", "ENVINST, PROJECT");
		}
	}
}
