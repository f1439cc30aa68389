/*
 * Converts rows of the credential store input definition table to and from a data object and CSV
 * rows, and applies defaults, validation and cache clearing around DML. The data object holds the
 * four flags as Booleans while the row stores them as "Y"/"N" strings. The overridden setters link
 * fields together: setting encryption to "Y" clears the default value, and a datatype other than
 * "String" turns encryption off and clears length and list data. Because of this, the order of
 * setter calls in the conversion methods decides which values survive. A commit tracker is
 * registered before each DML, and the provider cache is cleared after commit.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CredentialStoreProviderCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.CredentialCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreInputDefGenDBRow;
import jaltenix.fd.model2.pojo.CredentialStoreInputDefDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Class can hold the information about CREDENTIAL_STORE_INPUT_DEF table
 */
public class CredentialStoreInputDefDBRow extends CredentialStoreInputDefGenDBRow
{

	private static final long serialVersionUID = 1228745519724510343L;

	private static final String	CLZ_NAM	= CredentialStoreInputDefDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	@Override
	public CredentialStoreInputDefDataObject toDataObject()
	{
		// A new object is built on each call, so changing it does not touch the row; the audit and
		// version fields are copied along with the input fields.
		CredentialStoreInputDefDataObject dobj = new CredentialStoreInputDefDataObject();

		dobj.setCredentialStoreInputDefId(this.getCredentialStoreInputDefId());
		dobj.setCredentialStoreDefId(this.getCredentialStoreDefId());
		dobj.setDefaultValue(this.getDefaultValue());
		dobj.setDescription(this.getDescription());
		dobj.setDisplayColumns(this.getDisplayColumns());
		dobj.setDisplayName(this.getDisplayName());
		dobj.setDisplayRows(this.getDisplayRows());
		dobj.setInputName(this.getInputName());
		// The flag columns hold "Y"/"N" strings, and toBoolean turns each one into the Boolean the
		// data object expects.
		dobj.setIsActive(toBoolean(this.getIsActive()));
		dobj.setIsEncrypted(toBoolean(this.getIsEncrypted()));
		dobj.setIsMultiselect(toBoolean(this.getIsMultiselect()));
		dobj.setIsRequired(toBoolean(this.getIsRequired()));
		dobj.setLength(this.getLength());
		dobj.setListData(this.getListData());
		dobj.setMaxValue(this.getMaxValue());
		dobj.setMinValue(this.getMinValue());
		dobj.setInputDatatype(this.getInputDatatype());
		dobj.setSortNumber(this.getSortNumber());

		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}

	@Override
	public void fromDataObject(CredentialStoreInputDefDataObject dobj)
	{
		// The parent store id is copied only while the row is new, so an update through this
		// method cannot move an input to another credential store.
		if(this.isNew()) this.setCredentialStoreDefId(dobj.getCredentialStoreDefId());
		this.setDefaultValue(dobj.getDefaultValue());
		this.setDescription(dobj.getDescription());
		this.setDisplayColumns(dobj.getDisplayColumns());
		this.setDisplayName(dobj.getDisplayName());
		this.setDisplayRows(dobj.getDisplayRows());
		// The datatype is set after the default value and before the flags and ranges. Length,
		// list data, min and max are assigned later, so values from dobj outlive the clearing done
		// here. setIsEncrypted runs after setDefaultValue, so an encrypted input ends with a null
		// default.
		this.setInputDatatype(dobj.getInputDatatype());
		this.setInputName(dobj.getInputName());
		this.setIsActive(fromBooleanObject(dobj.getIsActive()));
		this.setIsEncrypted(fromBooleanObject(dobj.getIsEncrypted()));
		this.setIsMultiselect(fromBooleanObject(dobj.getIsMultiselect()));
		this.setIsRequired(fromBooleanObject(dobj.getIsRequired()));
		this.setLength(dobj.getLength());
		this.setListData(dobj.getListData());
		this.setMaxValue(dobj.getMaxValue());
		this.setMinValue(dobj.getMinValue());
		this.setSortNumber(dobj.getSortNumber());
		
		// The version number is kept as it is unless the caller supplies one.
		if(dobj.getVersionNumber() != null)
		this.setVersionNumber(dobj.getVersionNumber());
	}

	/**
	 * Only non-null fields are applied, so a patch can never set a column back to null and never
	 * changes the parent store id. The setter side effects still happen: for example, patching the
	 * datatype to "Integer" forces encryption to "N" unless the patch also sets IsEncrypted, which
	 * is applied after it.
	 */
	@Override
	public void fromDataObjectPatch(CredentialStoreInputDefDataObject dobj)
	{
		if (dobj.getDefaultValue() != null)
			this.setDefaultValue(dobj.getDefaultValue());
		if (dobj.getDescription() != null)
			this.setDescription(dobj.getDescription());
		if (dobj.getDisplayColumns() != null)
			this.setDisplayColumns(dobj.getDisplayColumns());
		if (dobj.getDisplayName() != null)
			this.setDisplayName(dobj.getDisplayName());
		if (dobj.getDisplayRows() != null)
			this.setDisplayRows(dobj.getDisplayRows());
		if (dobj.getInputDatatype() != null)
			this.setInputDatatype(dobj.getInputDatatype());
		if (dobj.getInputName() != null)
			this.setInputName(dobj.getInputName());
		if (dobj.getIsActive() != null)
			this.setIsActive(fromBooleanObject(dobj.getIsActive()));
		if (dobj.getIsEncrypted() != null)
			this.setIsEncrypted(fromBooleanObject(dobj.getIsEncrypted()));
		if (dobj.getIsMultiselect() != null)
			this.setIsMultiselect(fromBooleanObject(dobj.getIsMultiselect()));
		if (dobj.getIsRequired() != null)
			this.setIsRequired(fromBooleanObject(dobj.getIsRequired()));
		if (dobj.getLength() != null)
			this.setLength(dobj.getLength());
		if (dobj.getListData() != null)
			this.setListData(dobj.getListData());
		if (dobj.getMaxValue() != null)
			this.setMaxValue(dobj.getMaxValue());
		if (dobj.getMinValue() != null)
			this.setMinValue(dobj.getMinValue());
		if (dobj.getSortNumber() != null)
			this.setSortNumber(dobj.getSortNumber());

		if(dobj.getVersionNumber() != null)
		this.setVersionNumber(dobj.getVersionNumber());
	}
	
	/**
	 * This method is called before doing insert, update or delete operation
	 * 
	 * @param pDMLType DML Type (Value assigned to constants in FlexRow)
	 * @param pTxn API Transaction
	 * @throws SQLException if there is a database exception
	 */
	@Override
	public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException
	{
		final String methodName = "_beforeDML";
		LOG.logFinerEntering(methodName, new Object[] { pDMLType });

		super._beforeDML(pDMLType, pTxn);

		// A tracker is added to the transaction on every insert, update or delete of this row
		// type.
		pTxn.addCommitTracker(new CredentialCacheClearTracker(CredentialStoreInputDefDBRow.class));
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * This method gets called from create() in business row and performs initialization
	 * 
	 * @param pTxn
	 *            DB API transaction
	 * @throws SQLException
	 *             If there is any exception
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
	{
		final String methodName = "_initializeCalledFromCreate";
		LOG.logFinerEntering(methodName, new Object[] { pTxn });

		super._initializeCalledFromCreate(pTxn);

		// The primary key is taken from the CREDENTIAL_SEQ sequence when the row is created, not
		// supplied by the caller.
		setCredentialStoreInputDefId(_nextSequenceNumber("CREDENTIAL_SEQ"));
		setIsRequired("Y");
		setIsActive("Y");
		setIsEncrypted("N");
		// "String" is the default datatype, so through the overridden setter this also clears min
		// and max; encryption was set to "N" just before.
		setInputDatatype("String");
		setIsMultiselect("N");
		LOG.logFinerExiting(methodName);
	}

	/**
	 * This method defines additional validators for your generated entity
	 * 
	 * @param pAllValidators
	 *            A list that needs to be populated with your additional validators
	 */
	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<CredentialStoreInputDefDBRow>> pAllValidators)
	{
		final String methodName = "_defineAdditionalValidators";
		LOG.logFinerEntering(methodName, new Object[] { pAllValidators });

		super._defineAdditionalValidators(pAllValidators);
		// Each of the four flag columns must pass the framework's yes/no check.
		pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
		pAllValidators.add(_yesNoValidator(ISREQUIRED_INDEX));
		pAllValidators.add(_yesNoValidator(ISENCRYPTED_INDEX));
		pAllValidators.add(_yesNoValidator(ISMULTISELECT_INDEX));
		// Input name may only contain letters, numbers and underscores
		pAllValidators.add(_allowedCharValidator(INPUTNAME_INDEX, "Letters,Numbers,Underscore"));
		// The datatype must be one of the DataTypeEnum values.
		pAllValidators.add(_lovValidator(INPUTDATATYPE_INDEX, DataTypeEnum.class));
		LOG.logFinerExiting(methodName);
	}

	/**
	 * This method defines additional attribute set behaviors for your generated entity
	 * 
	 * @param pRowAttributeSetBehaviors
	 *            A list that needs to be populated with your additional attribute set behaviors
	 */
	@Override
	protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<CredentialStoreInputDefDBRow>> pRowAttributeSetBehaviors)
	{
		final String methodName = "_defineRowAttributeSetBehaviors";
		LOG.logFinerEntering(methodName, new Object[] { pRowAttributeSetBehaviors });

		super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
		// Input names are upper-cased whenever they are set, so names that differ only in case are
		// stored the same.
		pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(INPUTNAME_INDEX));
		LOG.logFinerExiting(methodName);
	}

	/**
	 * This method performs custom validation
	 * @param pTxn
	 * DB API transaction
	 * @throws SQLException
	 * Exception generated during custom validation
	 */

	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException
	{
		final String methodName = "_customValidate";
		LOG.logFinerEntering(methodName, new Object[] { pTxn });
		super._customValidate(pTxn);

		validateNameStartsWithLetter();

		LOG.logFinerExiting(methodName);
	}

	private void validateNameStartsWithLetter() throws SQLException
	{
		// The rule is checked against the stored, upper-cased name; a name that does not start
		// with a letter fails with message code FDML-30013.
		if (!FlexCommonUtils.isStartsWithLetter(this.getInputName())) {
			throw new FlexDeployValidationException("FDML-30013");
		}
	}
	
	@Override
	public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException
	{
		final String methodName = "_beforeUpdate";
		LOG.logFinerEntering(methodName, new Object[] { pTxn });
		super._beforeUpdate(pTxn);
		
		// An update clears the default again for encrypted inputs. This catches a default assigned
		// after the flag was set, as fromCSV does.
		if ("Y".equals(this.getIsEncrypted()) && FlexCommonUtils.isNotEmpty(this.getDefaultValue())) {
			this.setDefaultValue(null);
		}

		LOG.logFinerExiting(methodName);
	}
	
	@Override
	public void setIsEncrypted(String pIsEncrypted) {
		super.setIsEncrypted(pIsEncrypted);
		// Only the exact value "Y" clears the default; "N" or null leaves it unchanged.
		if("Y".equals(pIsEncrypted)) this.setDefaultValue(null);
	}
	
	@Override
	public void setInputDatatype(String pPropertyDatatype) {
		super.setInputDatatype(pPropertyDatatype);
		// The match ignores case, so "string" counts as a String type. Null or any other value
		// takes the else branch, which turns encryption off and clears length and list data.
		if("String".equalsIgnoreCase(pPropertyDatatype)) {
			this.setMaxValue(null);
			this.setMinValue(null);
		}else {
			this.setIsEncrypted("N");
			this.setLength(null);
			this.setListData(null);
		}
	}
	
	public void fromCSV(CSVRow pCSVRow)
	{
		final String methodName = "fromCSV";
		LOG.logFinestEntering(methodName, new Object[] {
				pCSVRow });

		// Each flag column from the CSV is normalized to "Y" or "N" through yesNoStringToBoolean
		// before it is stored.
		if(FlexDeployCommonUtils.yesNoStringToBoolean(pCSVRow.getString("IS_REQUIRED"))) {
			setIsRequired("Y");
		}else {
			setIsRequired("N");
		}
		if(FlexDeployCommonUtils.yesNoStringToBoolean(pCSVRow.getString("IS_ENCRYPTED"))) {
			setIsEncrypted("Y");
		}else {
			setIsEncrypted("N");
		}
		if(FlexDeployCommonUtils.yesNoStringToBoolean(pCSVRow.getString("IS_ACTIVE"))) {
			setIsActive("Y");
		}else {
			setIsActive("N");
		}
		if(FlexDeployCommonUtils.yesNoStringToBoolean(pCSVRow.getString("IS_MULTISELECT"))) {
			setIsMultiselect("Y");
		}else {
			setIsMultiselect("N");
		}
		setInputName(pCSVRow.getString("INPUT_NAME"));
		setDisplayName(pCSVRow.getString("DISPLAY_NAME"));
		setDescription(pCSVRow.getString("DESCRIPTION"));
		// The datatype is set after the flags, so a non-String type in the CSV resets IsEncrypted
		// to "N" whatever the file said. Length and list data are read again afterwards, so they
		// keep the CSV values.
		setInputDatatype(pCSVRow.getString("INPUT_DATATYPE"));
		setMinValue(pCSVRow.getLong("MIN_VALUE"));
		setMaxValue(pCSVRow.getLong("MAX_VALUE"));
		setListData(pCSVRow.getString("LIST_DATA"));
		setDisplayRows(pCSVRow.getInteger("DISPLAY_ROWS"));
		setDisplayColumns(pCSVRow.getInteger("DISPLAY_COLUMNS"));
		// The default value is set last, after encryption, so it is kept even for encrypted inputs
		// until _beforeUpdate clears it on a later update.
		setDefaultValue(pCSVRow.getString("DEFAULT_VALUE"));
		setLength(pCSVRow.getLong("LENGTH"));
		setSortNumber(pCSVRow.getInteger("SORT_NUMBER"));

		LOG.logFinestExiting(methodName);
	}

	@Override
	public void _afterCommit() {
		super._afterCommit();
		// Clearing the whole provider cache after commit means the next lookup reloads the
		// definitions instead of reading the state from before the commit.
		CredentialStoreProviderCache.singleton().clear();
	}
	
}
