/*
 * Builds the property map used to test a credential connection. The up to five test values are
 * stored under the codes of the matching test connection type. Each credential input is then
 * resolved against the input definitions of its credential store: a masked input takes its stored
 * value, and an input whose definition is flagged encrypted is encrypted. The resolved inputs are
 * wrapped in a Credential, and CredentialSecretManager's secret for it is added under
 * "CREDENTIAL".
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.integration.credential.testconnection.CredentialTestConnectionTypeEnum;
import jaltenix.fd.model.integration.credstore.Credential;
import jaltenix.fd.model.integration.credstore.CredentialSecretManager;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.CredentialInputDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreInputDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.pojo.CredentialDataObject;
import jaltenix.fd.model2.pojo.CredentialInputDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestCredentialDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = TestCredentialDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public TestCredentialDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);

	}

	/**
	 * The input objects of pCredential are changed in place through setInputValue, so the caller
	 * sees the resolved values after the call.
	 */
	public Map<String, Serializable> getTestCredentialProperties(CredentialDataObject pCredential) throws SQLException, FlexCheckedException {
		final String methodName = "getTestCredentialProperties";
		LOG.logFinerEntering(methodName, pCredential);

		// A masked value can only be replaced from rows stored under an existing credential id, so
		// a credential with no id that holds any masked input is rejected before any query runs.
		if (pCredential.getCredentialId() == null && pCredential.getCredentialInputs().stream().anyMatch(input -> "*****".equals(input.getInputValue()))) {
			throw new FlexDeployMissingRequiredInputException("Credential id");
		}

		Map<String, Serializable> properties = new HashMap<>();

		String testConnectionType = pCredential.getTestConnectionType();
		// The type string is matched against each constant's toString; with no match, no test
		// values are added. Null test values are skipped, so their codes are absent from the map
		// rather than mapped to null.
		for (CredentialTestConnectionTypeEnum ctc : CredentialTestConnectionTypeEnum.values()) {
			if (ctc.toString().equals(testConnectionType)) {
				if (pCredential.getTestValue1() != null) {
					properties.put(ctc.getValue1Code(), pCredential.getTestValue1());
				}
				if (pCredential.getTestValue2() != null) {
					properties.put(ctc.getValue2Code(), pCredential.getTestValue2());
				}
				if (pCredential.getTestValue3() != null) {
					properties.put(ctc.getValue3Code(), pCredential.getTestValue3());
				}
				if (pCredential.getTestValue4() != null) {
					properties.put(ctc.getValue4Code(), pCredential.getTestValue4());
				}
				if (pCredential.getTestValue5() != null) {
					properties.put(ctc.getValue5Code(), pCredential.getTestValue5());
				}
				break;
			}
		}

		CredentialStoreDBRow storeRow = CredentialStoreDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pCredential.getCredentialStoreId());

		Long storeDefId = storeRow.getCredentialStoreDefId();
		CredentialStoreDefDBRow storeDefRow = CredentialStoreDefDBRow.getTableDef().selectByPrimaryKey(getTransaction(), storeDefId);
		List<CredentialStoreInputDefDBRow> inputDefs = storeDefRow.getCredentialStoreInputDefDBRows();
		// Keying by definition primary key lets each input find its definition through
		// getCredentialStoreInputDefId.
		Map<Long, CredentialStoreInputDefDBRow> inputDefMap = toLongPrimaryKeyMap(inputDefs);

		Map<String, Serializable> credentialInputs = new HashMap<>();
		for (CredentialInputDataObject credentialInput : pCredential.getCredentialInputs()) {
			CredentialStoreInputDefDBRow inputDefRow = inputDefMap.get(credentialInput.getCredentialStoreInputDefId());
			// masked value: reuse the stored input value
			if ("*****".equals(credentialInput.getInputValue())) {
				// The stored input is found by credential id and definition id together, and its
				// value is used as read.
				FlexDBQueryCriteria criteria = CredentialInputDBRow.getTableDef().createQueryCriteria();
				criteria.andEqual(CredentialInputDBRow.CREDENTIALID_INDEX, pCredential.getCredentialId());
				criteria.andEqual(CredentialInputDBRow.CREDENTIALSTOREINPUTDEFID_INDEX, credentialInput.getCredentialStoreInputDefId());
				CredentialInputDBRow cidRow = CredentialInputDBRow.getTableDef().selectOne(getTransaction(), criteria);
				credentialInput.setInputValue(cidRow.getInputValue());
			} else if (FlexDeployCommonUtils.yesNoStringToBoolean(inputDefRow.getIsEncrypted())) {
				credentialInput.setInputValue(new PropertyEncryption().encrypt(credentialInput.getInputValue()));
			}
			// Inputs are keyed by definition input name, so two inputs sharing a name leave only
			// the later value.
			credentialInputs.put(inputDefRow.getInputName(), credentialInput.getInputValue());
		}

		Credential credential = new Credential();
		credential.setCredentialId(pCredential.getCredentialId());
		credential.setCredentialName(pCredential.getCredentialName());
		credential.setCredentialScope(pCredential.getCredentialScope().toString());
		credential.setCredentialStoreId(pCredential.getCredentialStoreId());
		credential.setInputs(credentialInputs);

		CredentialSecretManager secretManager = CredentialSecretManager.getInstance();
		// The secret is put last, so it replaces any test value whose code is also "CREDENTIAL".
		properties.put("CREDENTIAL", secretManager.getSecret(credential));

		LOG.logFinerExiting(methodName, properties.keySet());
		return properties;
	}
}
