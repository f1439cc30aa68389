/*
 * Holds one result row of LocalCredentialStoreInputsQuery and exposes its credential store id,
 * input definition id and input name through typed getters. Each column's slot and name come from
 * that query's AttributesEnum, so the row and the query agree on positions as long as the enum
 * stays the single source.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class LocalCredentialStoreInputsQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * Slot numbers are enum ordinals, so reordering AttributesEnum changes these indexes without
	 * any edit here.
	 */
	public static final int CREDENTIALSTOREID_INDEX = LocalCredentialStoreInputsQuery.AttributesEnum.CredentialStoreId.attributeIndex();
	public static final String CREDENTIALSTOREID_NAME = LocalCredentialStoreInputsQuery.AttributesEnum.CredentialStoreId.name();

	public static final int CREDENTIALSTOREINPUTDEFID_INDEX = LocalCredentialStoreInputsQuery.AttributesEnum.CredentialStoreInputDefId.attributeIndex();
	public static final String CREDENTIALSTOREINPUTDEFID_NAME = LocalCredentialStoreInputsQuery.AttributesEnum.CredentialStoreInputDefId.name();

	public static final int INPUTNAME_INDEX = LocalCredentialStoreInputsQuery.AttributesEnum.InputName.attributeIndex();
	public static final String INPUTNAME_NAME = LocalCredentialStoreInputsQuery.AttributesEnum.InputName.name();

	public LocalCredentialStoreInputsQueryResultRow() {
		// One slot per enum constant, so every attributeIndex from 0 to n−1 has a place in the
		// array.
		mValues = new Serializable[LocalCredentialStoreInputsQuery.AttributesEnum.values().length];
	}

	public Long getCredentialStoreId() {
		// The cast expects a Long in this slot; any other stored type throws ClassCastException
		// here.
		return (Long) getAttributeValue(CREDENTIALSTOREID_INDEX);
	}

	public Long getCredentialStoreInputDefId() {
		return (Long) getAttributeValue(CREDENTIALSTOREINPUTDEFID_INDEX);
	}

	public String getInputName() {
		return (String) getAttributeValue(INPUTNAME_INDEX);
	}

}
