/*
 * Stores one property value row and adds the rules around it: conversion to and from
 * PropertyKeyDataObject, checks when the row is saved, a guard on deletion, and change-history
 * records after insert, update and delete. A value lives in either a small or a large column, and
 * getPropertyValue and setPropertyValue hide that split while turning placeholder strings into
 * null. Most rules read the row's property definition from PropertyKeyDefinitionCache and use the
 * result without a null check. Which of the project, environment and instance ids are set decides
 * whether the row is an integration instance property, an environment/instance property, or a
 * project property or override, and that choice drives deletion, validation and history.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.CredentialScopeEnum;
import jaltenix.fd.model.integration.credstore.Credential;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.script.PropertyExpressionValueEvaluationScript;
import jaltenix.fd.model.script.PropertyValueCustomValidationScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.CredentialCache;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.EnvironmentInstanceDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.IntegrationInstanceURLCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyGenDBRow;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PropertyKeyDBRow extends PropertyKeyGenDBRow {

	private static final long serialVersionUID = -7059807109705481523L;

	/**
	 * Class name used to create the logger below.
	 */
	private final static String CLZ_NAM = PropertyKeyDBRow.class.getName();

	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Copies every column into a new data object; the Y/N flag columns for active and expression
	 * become booleans through toBoolean, and the value comes from getPropertyValue, so placeholder
	 * strings read back as null.
	 */
	@Override
	public PropertyKeyDataObject toDataObject() throws SQLException {

		PropertyKeyDataObject dobj = new PropertyKeyDataObject();
		dobj.setPropertyKeyId( getPropertyKeyId() );
		dobj.setCredentialId( getCredentialId() );
		dobj.setEnvironmentId( getEnvironmentId() );
		dobj.setInstanceId( getInstanceId() );
		dobj.setIsActive( toBoolean( getIsActive() ) );
		dobj.setIsExpression( toBoolean( getIsExpression() ) );
		dobj.setProjectId( getProjectId() );
		dobj.setPropertyDefinitionId( getPropertyDefinitionId() );
		dobj.setCreatedOn( getCreatedOn() );
		dobj.setCreatedBy( getCreatedBy() );
		dobj.setUpdatedOn( getUpdatedOn() );
		dobj.setUpdatedBy( getUpdatedBy() );
		dobj.setVersionNumber( getVersionNumber() );
		dobj.setPropertyValue( getPropertyValue() );

		return dobj;

	}

	/**
	 * Definition id and project id are copied only while the row is new, so an existing row keeps
	 * its owner and definition whatever the data object holds. All other columns are overwritten,
	 * including with nulls. Version number is copied only when supplied, so a null version leaves
	 * the current one for the conflict check.
	 */
	@Override
	public void fromDataObject( PropertyKeyDataObject dobj) throws SQLException {

		if( isNew() ) {
			setPropertyDefinitionId( dobj.getPropertyDefinitionId() );
			setProjectId( dobj.getProjectId() );
		}
		setCredentialId( dobj.getCredentialId() );
		setEnvironmentId( dobj.getEnvironmentId() );
		setInstanceId( dobj.getInstanceId() );
		setIsActive( fromBooleanObjectDefaultY( dobj.getIsActive() ) );
		setIsExpression( fromBooleanObjectDefaultN( dobj.getIsExpression() ) );
		setPropertyValue( dobj.getPropertyValue() );
		if( dobj.getVersionNumber() != null ) {
			setVersionNumber( dobj.getVersionNumber() );
		} 
	}
	
	/**
	 * Patch form: a null field in the data object leaves the column unchanged, except credential
	 * id, which is copied whenever it differs. A patch with a null credential id therefore clears
	 * an existing credential on this row.
	 */
	@Override
	public void fromDataObjectPatch( PropertyKeyDataObject dobj ) throws SQLException {
		if( !Objects.equals(dobj.getCredentialId(), this.getCredentialId() ) ) {
			setCredentialId( dobj.getCredentialId() );
		}
		if( dobj.getEnvironmentId() != null ) {
			setEnvironmentId( dobj.getEnvironmentId() );
		}
		if( dobj.getInstanceId() != null ) {
			setInstanceId( dobj.getInstanceId() );
		}
		if( dobj.getIsActive() != null ) {
			// Boolean flags are stored as Y/N strings, so a patch of true becomes the string the
			// utility returns for it before setting.
			setIsActive( FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()) );
		}
		if( dobj.getIsExpression() != null ) {
			setIsExpression( FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsExpression()) );
		}
		if( dobj.getPropertyValue() != null ) {
			setPropertyValue( dobj.getPropertyValue() );
		}
		//Conflict check
		if( dobj.getVersionNumber() != null ) {
			setVersionNumber( dobj.getVersionNumber() );
		}		
		
	}

	/**
	 * Only two kinds of rows may be deleted: an integration instance property, with instance set
	 * and both project and environment null, or a project property override as decided by
	 * isProjectPropertyOverride. Any other combination throws before the delete runs.
	 */
	@Override
	public void _beforeDelete( FlexDeployAPITransaction pTxn ) throws SQLException {
		
		String methodName = "_beforeDelete";
		super._beforeDelete( pTxn );
		// Worked case: project null, environment null, instance 7 passes the first test; project 3
		// with an ENVINST definition passes the second; project null, environment 2, instance 7
		// fails both and throws.
		if( ((getInstanceId() != null) && (getProjectId() == null) && (getEnvironmentId() == null)) ||
			(isProjectPropertyOverride()) ) {
			//Project property override or integration instance property are deletable
			LOG.logInfo( methodName, "Deleting {0}", new Object[]{ this });
		} else {
			throw new FlexDeployAPIException("FDML-00533");
		}
		
	}
	
	/**
	 * Runs after the superclass checks and only for users other than "autoupload", so rows written
	 * by that user skip every business rule below. Each rule reads the definition, so the
	 * definition id must already be set.
	 */
	@Override
	public void _customValidate( FlexDeployAPITransaction pTxn ) throws SQLException {

		super._customValidate( pTxn );
		
		if( !"autoupload".equals( getCurrentUserName() ) ) {
			// Computed once so that the later conditions share the same answer about whether
			// either value column was touched.
			boolean propertyValueChanged = isPropertyValueChanged();
			//Perform Business Validations
			//a) Must be a project, or an environment/instance property
			validatePropertyKeyOwner();
			//b) If Credential is specified then it should have PROPERTY scope only
			validatePropertyCredentialScope();
			//c) Required for INST scoped & required var
			if( (isActiveDefinition()) && (propertyValueChanged || isAttributeUpdated(CREDENTIALID_INDEX)) ) validatePropertyValueRequired();
			//d) Value required in overriding project or env/inst property in a project
			if( propertyValueChanged ) validateProjectPropertyOverrideValueRequired();
			//e) Expression 
			if( isAttributeUpdated(ISEXPRESSION_INDEX) || propertyValueChanged ) validatePropertyKeyValueExpression();
			//f) If value is changed then...
			if( propertyValueChanged ) {
				// Order matters only for which error the user sees first: script validators,
				// length, directory form, URL form, numeric range, then data type.
				validateCustomScriptValidations();
				validateValueLengthPrecision();
				validateDirectoryValue();
				validateURLValue();
				validatePropertyValueRange();
				validatePropertyValueDataType();
			}
		}

	}
	
	/**
	 * True when either the small or the large value column has been marked updated on this row.
	 */
	private boolean isPropertyValueChanged() {

		boolean isChanged = false;
		if( isAttributeUpdated( PROPERTYVALUESMALL_INDEX ) || isAttributeUpdated( PROPERTYVALUELARGE_INDEX ) ) {
			isChanged = true;
		}
		return isChanged;

	}

	/**
	 * Looks the credential up by primary key in the current transaction; callers treat a null
	 * result as "no credential".
	 */
	public CredentialDBRow getCredentialDBRow() throws SQLException {
		return CredentialTableDef.singleton().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getCredentialId());
	}
	
	/**
	 * Definitions come from the cache, not the database, so a definition changed elsewhere is only
	 * seen once the cache holds it.
	 */
	public PropertyDefinitionPOJO getPropertyKeyDefinition() {
		return PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById( this.getPropertyDefinitionId() );
	}
	
	/**
	 * The definition's Y/N flags are turned into booleans by toBoolean; these three helpers are
	 * the only readers of the active, required and encrypted flags.
	 */
	private boolean isActiveDefinition() {
		return toBoolean( getPropertyKeyDefinition().getIsActive() );
	}
	
	private boolean isRequiredByDefinition() {
		return toBoolean( getPropertyKeyDefinition().getRequired() );
	}

	private boolean isEncryptedByDefinition() {
		return toBoolean( getPropertyKeyDefinition().getEncrypted() );
	}

	/**
	 * On create, assigns a new key id from CONFIGURATION_SEQ and starts the row active, not
	 * encrypted and not an expression, before any caller values are applied.
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate( pTxn );
		setPropertyKeyId( _nextSequenceNumber( "CONFIGURATION_SEQ" ) );
		setIsActive( "Y" ); 
		setIsEncrypted( "N" ); 
		setIsExpression( "N" ); 
	}
	
	/**
	 * Adds Y/N validators for the three flag columns on top of the generated ones, so any value
	 * other than the allowed yes/no strings fails validation.
	 */
	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<PropertyKeyDBRow>> pAllValidators) {
		
		super._defineAdditionalValidators(pAllValidators);
		
		// add additional business validations
		pAllValidators.add( _yesNoValidator ( ISACTIVE_INDEX ));
		pAllValidators.add( _yesNoValidator ( ISENCRYPTED_INDEX ));
		pAllValidators.add( _yesNoValidator ( ISEXPRESSION_INDEX ));		
	}
	
	
	/**
	 * Rows without a project must name their owner: for an INST scoped definition the instance id
	 * is enough, for any other scope both environment and instance are needed. Rows with a project
	 * id pass without further checks here.
	 */
	public void validatePropertyKeyOwner() throws SQLException {
		
		if( getProjectId() == null ) {
			// getPropertyScope is dereferenced directly here, unlike the other scope checks that
			// compare from the constant side.
			if( getPropertyKeyDefinition().getPropertyScope().equals( "INST" ) ) {
				if( getInstanceId() == null ) {
					throw new FlexDeployValidationException("FDML-00513");
				}
			} else {
				if( (getEnvironmentId() == null) || (getInstanceId() == null) ) {
					throw new FlexDeployValidationException("FDML-00513");
				}
			}
		}
		
	}
	
	/**
	 * Applies only to INST scoped definitions marked required. Encrypted ones count as filled when
	 * a credential id is set; others need a value that isPropertyValueSpecified accepts, so
	 * "<OPTIONAL>" or an empty string both fail.
	 */
	public void validatePropertyValueRequired() throws SQLException {

		if( "INST".equals( getPropertyKeyDefinition().getPropertyScope() ) &&
			isRequiredByDefinition() 
		) {
			if( isEncryptedByDefinition()) {
				//Encrypted values can be checked against CredentialId 
				if( getCredentialId() == null )
					throw new FlexDeployValidationException("FDML-00527", getPropertyKeyDefinition().getDisplayName() );
			} else {
				//Unencrypted values can be checked against Property value
				String propertyValue = getPropertyValue();
				if ( isPropertyValueSpecified(propertyValue) == false ) {
					throw new FlexDeployValidationException("FDML-00527", getPropertyKeyDefinition().getDisplayName() );
				}
			}
		}
		
	}

	
	/**
	 * Allows a row with no credential; when one is linked, its scope string must equal the
	 * PROPERTY enum name.
	 */
	public void validatePropertyCredentialScope() throws SQLException {
		
		CredentialDBRow credentialDBRow = getCredentialDBRow();
		if( credentialDBRow != null ) {
			if( !CredentialScopeEnum.PROPERTY.name().equals( credentialDBRow.getCredentialScope() ) ) {
				throw new FlexDeployValidationException("FDML-30016");
			}
		}
		
	}

	
	/**
	 * Applies only to active project rows that override a value: either an environment or instance
	 * id is set, or the definition scope is ENVINST. Example: project 5, environment null,
	 * instance null, scope PROJECT is not an override and is skipped; the same row with scope
	 * ENVINST must carry a value or credential.
	 */
	public void validateProjectPropertyOverrideValueRequired() throws SQLException {

		final String methodName = "validateProjectPropertyOverrideValueRequired";
		LOG.logFinerEntering( methodName );
		if( (getProjectId() != null ) && "Y".equals( getIsActive() ) ) {
			
			boolean isOverride = false;
			if( (getInstanceId() != null) || (getEnvironmentId() != null) ) isOverride = true;
			if( "ENVINST".equals( getPropertyKeyDefinition().getPropertyScope() ) ) {
				isOverride = true;
			}
			
			// Same value-or-credential split as validatePropertyValueRequired, but thrown as an
			// API exception with its own message code.
			if( isOverride ) {
				if( isEncryptedByDefinition()) {
					//Encrypted values can be checked against CredentialId 
					if( getCredentialId() == null ) 
						throw new FlexDeployAPIException("FDML-00528", getPropertyKeyDefinition().getDisplayName());
				} else {
					//Unencrypted values can be checked against Property value
					String propertyValue = getPropertyValue();
					// Make sure Property has a value that overrides master key value.
					if (isPropertyValueSpecified(propertyValue) == false) {
						throw new FlexDeployAPIException("FDML-00528", getPropertyKeyDefinition().getDisplayName());
					}
				}				
				
			} 
		}
		LOG.logFinerExiting( methodName );

	}


	/**
	 * When the expression flag is Y, the stored value is compiled as an expression script; a value
	 * that isPropertyValueSpecified rejects, such as null, is not checked at all.
	 */
	public void validatePropertyKeyValueExpression() throws SQLException {

		final String methodName = "validatePropertyKeyValueExpression";
		LOG.logFinerEntering(methodName);

		String isExpression = getIsExpression();
		if (FlexCommonUtils.isNotEmpty(isExpression) && "Y".equals(isExpression)) {
			String value = getPropertyValue();
			if (isPropertyValueSpecified(value)) { // Execute the expression only
													// of value is not a special
													// value.
				LOG.logFinest(methodName, "Validating value expression script {0}", new Object[] { value });
				PropertyExpressionValueEvaluationScript script = new PropertyExpressionValueEvaluationScript(value);
				// The failing script's message is sent both in the exception text and as the error
				// attribute, keyed by the property key name, so callers can tie it to the field.
				if (script.isValidExpression() == false) {
					String errorMessage = script.getScriptValidationErrorMessage();
					PropertyDefinitionPOJO pojo = this.getPropertyKeyDefinition();
					FlexDeployAPIException excep = new FlexDeployAPIException("FDML-00524", pojo.getDisplayName(),
							errorMessage);
					excep.setErrorAttributeName(pojo.getPropertyKeyName());
					excep.setErrorAttributeError(errorMessage);
					throw excep;
				}
			}
		}
		LOG.logFinerExiting(methodName);

	}


	/**
	 * Runs each of the definition's five validator scripts against the value, converted to the
	 * definition's data type, and collects distinct error messages; one combined exception is
	 * thrown if any script fails.
	 */
	public void validateCustomScriptValidations() throws SQLException {

		final String methodName = "validateCustomScriptValidations";
		LOG.logFinerEntering(methodName);

		// Verify the script only if property value is specified correctly.
		String value = getPropertyValue();
		if (isPropertyValueSpecified(value)) {

			LOG.logInfo( methodName, "Validating custom validation script {0} for property {1}", new Object[] { value, this.getPropertyKeyDefinition().getPropertyKeyName() });
			List<String> errors = new ArrayList<String>();
			String dataType = this.getPropertyKeyDefinition().getDataType();

			// Iterate through validators.
			runGroovyValidation(getPropertyKeyDefinition().getValidator1(), dataType, value, errors);
			runGroovyValidation(getPropertyKeyDefinition().getValidator2(), dataType, value, errors);
			runGroovyValidation(getPropertyKeyDefinition().getValidator3(), dataType, value, errors);
			runGroovyValidation(getPropertyKeyDefinition().getValidator4(), dataType, value, errors);
			runGroovyValidation(getPropertyKeyDefinition().getValidator5(), dataType, value, errors);
			//Check if there are any validation errors.
			if(FlexCommonUtils.isNotEmpty( errors )){
				
				// When two or more messages were collected, the generic wrapper text is dropped so
				// only specific messages remain. Example: ["Validation Groovy Script Failure",
				// "Must be even"] becomes ["Must be even"]; a list holding only the generic text
				// keeps it.
				if( errors.size() >= 2 ) {
					//Remove the generic message wrapper
					errors.remove( "Validation Groovy Script Failure" );
				}
				throw new FlexDeployAPIException( "FDML-00523", getPropertyKeyDefinition().getDisplayName(), errors );
			}
		}
		LOG.logFinerExiting(methodName);

	}

	/**
	 * Length limit counts characters of the stored value and applies only when the definition's
	 * precision is positive. Example: precision 5 and value "abcdef" has length 6, so it throws;
	 * "abcde" passes.
	 */
	public void validateValueLengthPrecision() throws SQLException {

		final String methodName = "validateValueLengthPrecision";
		LOG.logFinerEntering(methodName);

		// If length precision is set then validate the value length.
		Integer lengthPrecision = getPropertyKeyDefinition().getLengthPrecision();
		if (lengthPrecision != null && lengthPrecision > 0) {
			// Get the property value
			String value = getPropertyValue();
			if (isPropertyValueSpecified(value)) {
				// Validate the length of value with precision.
				int valueLength = value.length();
				if (valueLength > lengthPrecision) {
					// Value length is more than the precision value.
					throw new FlexDeployAPIException("FDML-00522",
							(getPropertyKeyDefinition().getDisplayName()), lengthPrecision);
				}
			}
		}
		LOG.logFinerExiting(methodName);

	}

	/**
	 * For String definitions with subtype DIRECTORY, rejects a value ending in a forward or back
	 * slash after trimming. Example: "/opt/app/ " trims to "/opt/app/" and fails; "C:\app" passes.
	 */
	public void validateDirectoryValue() throws SQLException {

		final String methodName = "validateDirectoryValue";
		LOG.logFinerEntering(methodName);

		String dataType = getPropertyKeyDefinition().getDataType();
		String subType = getPropertyKeyDefinition().getSubDataType();
		if (("String".equals(dataType)) && (FlexCommonUtils.isNotEmpty( subType ))) {

			if ("DIRECTORY".equals(subType)) {
				String value = getPropertyValue();
				if (isPropertyValueSpecified(value)) {
					value = value.trim();
					boolean endsWithSlash = (value.endsWith("/") || value.endsWith("\\"));
					if (endsWithSlash) {
						throw new FlexDeployAPIException("FDML-00521", (getPropertyKeyDefinition().getDisplayName()));
					}
				}
			}
		}
		LOG.logFinerExiting(methodName);

	}

	public void validateURLValue() throws SQLException {

		final String methodName = "validateURLValue";
		LOG.logFinerEntering(methodName);

		String dataType = getPropertyKeyDefinition().getDataType();
		String subType = getPropertyKeyDefinition().getSubDataType();
		if (("String".equals(dataType)) && (FlexCommonUtils.isNotEmpty( subType ))) {

			if ("URL".equals(subType)) {
				String value = getPropertyValue();
				if (isPropertyValueSpecified(value)) {
					value = value.trim();
					boolean endsWithSlash = (value.endsWith("/"));
					if (endsWithSlash) {
						throw new FlexDeployAPIException("FDML-00520", (getPropertyKeyDefinition().getDisplayName()));
					}
				}
			}
		}
		LOG.logFinerExiting(methodName);

	}	

	
	/**
	 * Range applies only to Integer or Long definitions that set both minimum and maximum. Values
	 * that do not parse as a number are left to validatePropertyValueDataType. Example: min 1, max
	 * 10, value "12" parses to 12 and throws; "10" passes, since both bounds are inclusive.
	 */
	public void validatePropertyValueRange() throws SQLException {

		final String methodName = "validatePropertyValueRange";
		LOG.logFinerEntering(methodName);

		// If max and min values are defined then validate the value within the
		// range.
		Long min = getPropertyKeyDefinition().getMinValue();
		Long max = getPropertyKeyDefinition().getMaxValue();
		if (min != null && max != null ) {
			String dataType = getPropertyKeyDefinition().getDataType();
			if ("Integer".equals(dataType) || "Long".equals(dataType)) {
				// Get the property value
				String value = getPropertyValue();				
				// A null value makes both parse helpers return false, because the parse methods
				// throw NumberFormatException on null, so nothing is compared.
				if (isLong(value) || isInteger(value)) {
					long longValue = Long.parseLong(value);
					if (longValue < min || longValue > max) {
						throw new FlexDeployAPIException("FDML-00519", (getPropertyKeyDefinition().getDisplayName()), min,
								max);
					}
				}
			}
		}
		LOG.logFinerExiting(methodName);

	}

	
	/**
	 * Skipped when a credential supplies the value or the value is an expression, since neither is
	 * a literal of the declared type. String definitions accept anything, and an empty value is
	 * not checked.
	 */
	public void validatePropertyValueDataType() throws SQLException {
		
		final String methodName = "validatePropertyValueDataType";
		
		String isExpression = getIsExpression();
		if( (getCredentialId() != null) ||
			(FlexCommonUtils.isNotEmpty(isExpression) && ("Y".equals(isExpression)))
		) return;

		PropertyDefinitionPOJO keyDefPOJO = getPropertyKeyDefinition();
		if (keyDefPOJO.getDataType().equals("String")) { //NOSONAR, use equals
			LOG.logFinest(methodName, "String data type for {0}, so skipping data type validation of value.", 
							new Object[] { keyDefPOJO.getPropertyKeyName() } );
			return;
		} 

		String value = getPropertyValue();
		if (FlexCommonUtils.isNotEmpty(value)) {
			// Each type is tested with its parse method. Example: "3000000000" fails Integer but
			// passes Long; Boolean accepts only "true" or "false" in any case, so "yes" fails.
			if (keyDefPOJO.getDataType().equals("Integer") && (!isInteger(value))) {
				throw new FlexDeployAPIException("FDML-00501", value, "Integer", keyDefPOJO.getPropertyKeyName());
			} else if (keyDefPOJO.getDataType().equals("Boolean") && (!isBoolean(value))) {
				throw new FlexDeployAPIException("FDML-00501", value, "Boolean", keyDefPOJO.getPropertyKeyName());
			} else if (keyDefPOJO.getDataType().equals("Long") && (!isLong(value))) {
				throw new FlexDeployAPIException("FDML-00501", value, "Long", keyDefPOJO.getPropertyKeyName());
			} else if (keyDefPOJO.getDataType().equals("Double") && (!isDouble(value))) {
				throw new FlexDeployAPIException("FDML-00501", value, "Double", keyDefPOJO.getPropertyKeyName());
			} else if (keyDefPOJO.getDataType().equals("Float") && (!isFloat(value))) {
				throw new FlexDeployAPIException("FDML-00501", value, "Float", keyDefPOJO.getPropertyKeyName());
			}
		}

	}

	/**
	 * An empty script slot is ignored. A failing script adds its client message only once, so two
	 * validators returning the same text yield a single entry.
	 */
	private void runGroovyValidation(String pScript, String pDataType, String pValue, List<String> pErrors) {
		
		//Execute the script that has been specified.
		if( FlexCommonUtils.isNotEmpty(pScript)) {
			// Execute the groovy script
			PropertyValueCustomValidationScript groovyScript = new PropertyValueCustomValidationScript(pScript);
			//Set the value to be validated.
			groovyScript.convertAndSetValue(pDataType, pValue);
			//Run the groovy script and determine if it is valid
			boolean isValid = groovyScript.isValidSafely();
			//If this is not a valid value then add the error.
			if (!isValid) {
				//Get the client error message
				String error = groovyScript.getClientValidationErrorMessage();
				//If the error message is not already added then add it to the errors array.
				if (!pErrors.contains(error)) {
					pErrors.add(error);
				}
			}
		}
	}	
	

	/**
	 * A value counts as given only when it is non-empty and is none of the three placeholders
	 * "<NOT CONFIGURED>", "<OPTIONAL>" or "<CREDENTIAL>".
	 */
	private boolean isPropertyValueSpecified( String pPropertyValue ) {
		
		return 	(FlexCommonUtils.isNotEmpty(pPropertyValue)) && 
				(!isNotConfiguredPropertyValue( pPropertyValue )) && 
				(!isOptionalPropertyValue( pPropertyValue )) &&
				(!isCredentialPropertyValue( pPropertyValue ));
		
	}
	
	private boolean isNotConfiguredPropertyValue( String pPropertyValue ) {
		return "<NOT CONFIGURED>".equals( pPropertyValue );
	}
	
	private boolean isOptionalPropertyValue( String pPropertyValue ) {
		return "<OPTIONAL>".equals( pPropertyValue );
	}

	private boolean isCredentialPropertyValue( String pPropertyValue ) {
		return "<CREDENTIAL>".equals( pPropertyValue );
	}
	
	/**
	 * Case-insensitive, so "TRUE" and "False" both count as boolean.
	 */
	private boolean isBoolean( String pValue ) {
		return (("true".equalsIgnoreCase( pValue )) || ("false".equalsIgnoreCase( pValue )));
	}
	
	private boolean isInteger( String pValue ) {
		
		try {
			Integer.parseInt(pValue);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
		
	}	
	
	private boolean isLong( String pValue ) {
		
		try {
			Long.parseLong(pValue);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
		
	}
	
	private boolean isDouble( String pValue ) {
		
		try {
			Double.parseDouble(pValue);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
		
	}
	
	private boolean isFloat( String pValue ) {
		
		try {
			Float.parseFloat(pValue);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
		
	}	

	
	/**
	 * For integration instance property rows, with only the instance id set, every insert, update
	 * or delete registers a commit tracker keyed by that instance id, so its work happens only
	 * once the transaction commits.
	 */
	@Override
	public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {

		super._beforeDML( pDMLType, pTxn );
		if( (getInstanceId() != null) && (getProjectId() == null) && (getEnvironmentId() == null) ) {
			//Register commit tracker to clear Integration instance URL cache
			pTxn.addCommitTracker( new IntegrationInstanceURLCacheClearTracker( getInstanceId() ) );
		}

	}
	
	/**
	 * A project row is an override when its definition scope is ENVINST, or when the scope is
	 * PROJECT and an environment or instance narrows it. Rows without a project id are never
	 * overrides.
	 */
	private boolean isProjectPropertyOverride() throws SQLException {

		PropertyDefinitionPOJO definition = this.getPropertyKeyDefinition();
		if( getProjectId() != null ) {
		    if( "ENVINST".equals( definition.getPropertyScope() ) ) {
		    	return true;
		    } else if( "PROJECT".equals( definition.getPropertyScope() ) && ((getEnvironmentId() != null) || (getInstanceId() != null)) ) { //NOSONAR, complexity 
		    	return true;
		    }
		}
		return false;
	
	}	

	/**
	 * The small column wins whenever it holds a non-empty string; otherwise the large column is
	 * read. The result passes through refinePropertyValue, so a stored placeholder reads back as
	 * null.
	 */
	public String getPropertyValue() {
		
		String value = null;
		
		String smallValue = getPropertyValueSmall();
		if (FlexCommonUtils.isNotEmpty(smallValue)) {
			value = smallValue;
		} else {
			value = getPropertyValueLarge();
		}

		//Need to refine the property now...
		value = refinePropertyValue( value );
		return value;
		
	}

	/**
	 * Placeholders become null and clear both columns. For encrypted definitions any other value
	 * is replaced by an empty string, so the real secret is kept only through the credential.
	 * Exactly one column is then filled and the other set to null.
	 */
	public void setPropertyValue(String pValue) {

		final String methodName = "setPropertyValue";
				
		pValue = refinePropertyValue( pValue );
		if( pValue == null ) {
			setPropertyValueLarge(null);
			setPropertyValueSmall(null);
		} else if(  pValue != null ) {
			//For ENCRYPTED property, clear out property value
			if( isEncryptedByDefinition() ) pValue = ""; 
			//Handle large case
			boolean large = pValue.length() > 3000;
			// Values of 3000 characters or fewer always go to the small column. Longer ones go to
			// the large column only when splitting into 3900-size chunks yields more than one
			// piece. Example: a 2500-character value is never split and is stored small.
			if( large ) {
				//Split into chunks to determine if it can be fit in SMALL/REGULAR size
				List<String> splitValueList = FlexCommonUtils.splitStringIntoChunks( pValue, 3900 );
				//If only 1 item then fix into SMALL, do not register as LARGE
				large = splitValueList.size() > 1;
			}
			
			if( large ) {
				LOG.logInfo( methodName, "Using large value for {0}", new Object[]{ getPropertyKeyId() } );
				setPropertyValueLarge(pValue);
				setPropertyValueSmall(null);
			} else {
				setPropertyValueLarge(null);
				setPropertyValueSmall(pValue);
			}
		} 
		
	}
	
	/**
	 * Maps the three placeholder strings to null and returns any other input, including null and
	 * empty strings, unchanged; both reading and writing go through it.
	 */
	private String refinePropertyValue( String propertyValue ) {
		
		//Remove Property value
		if( (propertyValue != null) &&
			("<NOT CONFIGURED>".equals( propertyValue ) || 
			 "<OPTIONAL>".equals( propertyValue ) ||
			 "<CREDENTIAL>".equals( propertyValue )
			) 
		) {
			return null;
		} 
		
		return propertyValue;
		
	}

	
	/**
	 * Audit columns are left untouched when the current user is "autoupload", matching the skipped
	 * validation in _customValidate.
	 */
	@Override
	public void processAuditAttributesForUpdate( FlexDeployAPITransaction pTxn ) {

		if( !"autoupload".equals( getCurrentUserName() ) ) {
			super.processAuditAttributesForUpdate(pTxn);
		}
		
	}

	/**
	 * A change to the value, credential or expression flag produces one history entry with old and
	 * new text; a change to the active flag produces a separate entry whose attribute name gets "
	 * - IS_ACTIVE" appended.
	 */
	@Override
	public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {

		final String methodName = "_beforeUpdate";
		LOG.logFinerEntering( methodName, new Object[] {pTxn} );
		super._beforeUpdate(pTxn);
		
		if ( isAttributeUpdated(CREDENTIALID_INDEX) || 
				isAttributeUpdated(PROPERTYVALUESMALL_INDEX) || 
				isAttributeUpdated(PROPERTYVALUELARGE_INDEX) || 
				isAttributeUpdated(ISEXPRESSION_INDEX)) {
			_changeHistoryCommand( pTxn ).
				updated().
				oldValue( getOldValueForChangeHistory() ).
				newValue( getNewValueForChangeHistory() ).								
				recordHistory();
		}
		if( isAttributeUpdated( ISACTIVE_INDEX ) ) {
			CreateChangeHistory cmd = _changeHistoryCommand( pTxn );
			cmd.updated();
			cmd.attribute( cmd.getAttributeName() + " - IS_ACTIVE" );
			// getDbAttributeValue holds the value as last read from the database, so old and new
			// differ here only because the active flag was updated.
			cmd.oldValue( (String) getDbAttributeValue( ISACTIVE_INDEX ) ).
				newValue( getIsActive() ).
				recordHistory();			
		}
		LOG.logFinerExiting( methodName );
		

	}
	
	/**
	 * Chooses the security object the history belongs to. With a project id it is the project, and
	 * the attribute name gains a scope suffix, e.g. environment code DEV and instance code WLS
	 * give "Property - KEY (DEV / WLS)", environment only gives "(DEV / All)". Without a project,
	 * an instance-only row belongs to the integration instance and an environment plus instance
	 * row to the target. Other combinations leave type, id and name null.
	 */
	private CreateChangeHistory _changeHistoryCommand( FlexDeployAPITransaction pTxn ) throws SQLException {
		
		String	attributeName = "Property - " + getPropertyKeyDefinition().getPropertyKeyName();
		Long	objectId = null;
		String  objectName = null;
		FlexDeploySecurityConstants.SecurityObjectType objectType = null;
		
		//Analyze the data and identify what is the project authorization, or if it is a target/integration instance security authorization
		if( getProjectId() != null ) {
			objectType = FlexDeploySecurityConstants.SecurityObjectType.PROJECT;
			objectId = getProjectId();
			objectName = this.getProjectNameForChangeHistory( pTxn );
			if( (getEnvironmentId() != null) && (getInstanceId() != null) ) {
				attributeName += " (" + this.getEnvironmentCodeForChangeHistory( pTxn ) + " / " + getInstanceCodeForChangeHistory( pTxn ) + ")";
			} else if ( (getEnvironmentId() != null) && (getInstanceId() == null) ) {
				attributeName += " (" + this.getEnvironmentCodeForChangeHistory( pTxn ) + " / All)";
			} else if ( (getEnvironmentId() == null) && (getInstanceId() != null) ) {
				attributeName += " (All / " + getInstanceCodeForChangeHistory(pTxn) + ")";	
			}
		} else if( (getProjectId() == null) && (getEnvironmentId() == null) && (getInstanceId() != null) ) {
			objectType = FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_INSTANCE;
			objectId = getInstanceId();
			objectName = this.getInstanceNameForChangeHistory( pTxn );
		} else if( (getProjectId() == null) && (getEnvironmentId() != null) && (getInstanceId() != null) ) {
			//Get Target ID for Environment
			objectType = FlexDeploySecurityConstants.SecurityObjectType.TARGET;
			objectId = getTargetIdForChangeHistory( pTxn );
			objectName = getEnvironmentNameForChangeHistory( pTxn ) + "-" + getInstanceNameForChangeHistory( pTxn );
		}

		return new CreateChangeHistory( pTxn ).changeFor( objectType, objectId, objectName ).attribute( attributeName );
		
	}
	
	/**
	 * Builds the old text from the database copy of each column, mirroring
	 * getNewValueForChangeHistory. A credential shows as "Credential - name"; otherwise the value,
	 * with placeholders and null shown as "", gets the "Expression - " prefix when the old
	 * expression flag was Y.
	 */
	private String getOldValueForChangeHistory() {
		
		String value = null;
		Long credentialId = (Long) getDbAttributeValue( CREDENTIALID_INDEX );
		if( credentialId != null ) {
			value = "Credential - " + this.getCredentialNameForChangeHistory( credentialId );
		} else {
			String smallValue = (String) getDbAttributeValue( PROPERTYVALUESMALL_INDEX );
			if (FlexCommonUtils.isNotEmpty(smallValue)) {
				value = smallValue;
			} else {
				value = (String) getDbAttributeValue( PROPERTYVALUELARGE_INDEX );
			}			
			
			//Need to refine the property now...
			value = refinePropertyValue( value );
			if( value == null ) value = "";
			if( "Y".equals( getDbAttributeValue( ISEXPRESSION_INDEX ) ) ) {
				value = "Expression - " + value; 
			}
		}
		
		return value;

	}
	
	/**
	 * Credential wins over the value; otherwise the current value, or "" when null, gets the
	 * "Expression - " prefix when the flag is Y. Encrypted rows therefore log "" rather than any
	 * secret text.
	 */
	private String getNewValueForChangeHistory() {
		
		String value = null;
		Long credentialId = getCredentialId();
		if( credentialId != null ) {
			value = "Credential - " + this.getCredentialNameForChangeHistory( credentialId );
		} else {
			value = getPropertyValue();
			if( value == null ) value = "";
			if( "Y".equals( getIsExpression() ) ) value = "Expression - " + value; 
		}
		return value;

	}
	
	/**
	 * Uses only the credential cache; when it has no entry the numeric id is logged as text, e.g.
	 * 42 gives "42".
	 */
	private String getCredentialNameForChangeHistory( Long pCredentialId ) {

		final String methodName = "getCredentialNameForChangeHistory";

		LOG.logFinerEntering( methodName, new Object[]{ pCredentialId } );

		String credentialName = pCredentialId + "";

		//Try get credential name from Credential Cache
		Credential credential = CredentialCache.singleton().getCredential( pCredentialId );
		if( credential != null ) {
			credentialName = credential.getCredentialName();
		}
		LOG.logFinerExiting( methodName, credentialName );
		return credentialName;

	}

	
	/**
	 * History is recorded only when the insert succeeded, with the new value text and no old
	 * value.
	 */
	@Override
	public void _afterInsert( FlexDeployAPITransaction pTxn, boolean pSuccess ) throws SQLException {

		final String methodName = "_afterInsert";
		LOG.logFinestEntering( methodName );
		
		super._afterInsert( pTxn, pSuccess );
		if( pSuccess ) {
			_changeHistoryCommand( pTxn ).
				created().
				newValue( getNewValueForChangeHistory() ).
				recordHistory();
		}
		
		LOG.logFinestExiting( methodName );
		
	}	
	
	/**
	 * History for a delete carries no values, only the object and attribute name built by
	 * _changeHistoryCommand.
	 */
	@Override
	public void _afterDelete( FlexDeployAPITransaction pTxn, boolean pSuccess ) throws SQLException {

		final String methodName = "_afterDelete";
		LOG.logFinerEntering( methodName );

		super._afterDelete( pTxn, pSuccess );
		if( pSuccess ) {
			_changeHistoryCommand( pTxn ).
				deleted().
				recordHistory();
		}

		LOG.logFinerExiting( methodName );

	}

	/**
	 * The name lookups below all try the cache first, then the table by primary key, and fall back
	 * to the id turned into a string, which is "null" when the id itself is null.
	 */
	private String getProjectNameForChangeHistory( FlexDeployAPITransaction pTxn ) throws SQLException {

		String projectName = getProjectId() + "";

		//Check if project can be retrieved from Project cache first
		CachedProjectSummary summary;
		summary = ProjectCache.singleton().getProjectSummary( getProjectId() );
		if( summary != null ) {
			projectName = summary.getProjectName();
		} else {
			ProjectDBRow row;
			//Try load this from the database
			row = ProjectDBRow.getTableDef().selectByPrimaryKey( pTxn, getProjectId() );
			if( row != null) {
				projectName = row.getProjectName();
			} 
		}
		return projectName;
		
	}

	private String getInstanceNameForChangeHistory( FlexDeployAPITransaction pTxn ) throws SQLException {
		
		String instanceName = getInstanceId() + "";

		//Check if instance can be retrieved from Integration Instance cache first
		InstanceDetails inst;
		inst = InstanceCache.singleton().getInstance( getInstanceId() );
		if( inst != null ) {
			instanceName = inst.getName();
		} else {
			InstanceDBRow row;
			//Try load this from the database
			row = InstanceDBRow.getTableDef().selectByPrimaryKey( pTxn, getInstanceId() );
			if( row != null) {
				instanceName = row.getInstanceName();
			} 
		}
		return instanceName;

	}

	private String getInstanceCodeForChangeHistory( FlexDeployAPITransaction pTxn ) throws SQLException {
		
		String instanceCode = getInstanceId() + "";

		//Check if instance can be retrieved from Integration Instance cache first
		InstanceDetails inst;
		inst = InstanceCache.singleton().getInstance( getInstanceId() );
		if( inst != null ) {
			instanceCode = inst.getCode();
		} else {
			InstanceDBRow row;
			//Try load this from the database
			row = InstanceDBRow.getTableDef().selectByPrimaryKey( pTxn, getInstanceId() );
			if( row != null) {
				instanceCode = row.getInstanceCode();
			} 
		}
		return instanceCode;

	}	
	
	private String getEnvironmentNameForChangeHistory( FlexDeployAPITransaction pTxn ) throws SQLException {
		
		String environmentName = getEnvironmentId() + "";

		//Check if environment can be retrieved from Environment cache first
		EnvironmentDetails env;
		env = EnvironmentCache.singleton().getEnvironment( getEnvironmentId() );
		if( env != null ) {
			environmentName = env.getName();
		} else {
			EnvironmentDBRow row;
			//Try load this from the database
			row = EnvironmentDBRow.getTableDef().selectByPrimaryKey( pTxn, getEnvironmentId() );
			if( row != null) {
				environmentName = row.getEnvironmentName();
			} 
		}
		return environmentName;

	}

	private String getEnvironmentCodeForChangeHistory( FlexDeployAPITransaction pTxn ) throws SQLException {
		
		String environmentCode = getEnvironmentId() + "";

		//Check if environment can be retrieved from Environment cache first
		EnvironmentDetails env;
		env = EnvironmentCache.singleton().getEnvironment( getEnvironmentId() );
		if( env != null ) {
			environmentCode = env.getCode();
		} else {
			EnvironmentDBRow row;
			//Try load this from the database
			row = EnvironmentDBRow.getTableDef().selectByPrimaryKey( pTxn, getEnvironmentId() );
			if( row != null) {
				environmentCode = row.getEnvironmentCode();
			} 
		}
		return environmentCode;

	}
	
	/**
	 * Target id comes from the environment-instance cache, then from the environment-instance
	 * table; when neither has the pair it becomes -1, so the history entry still gets an object
	 * id.
	 */
	private Long getTargetIdForChangeHistory( FlexDeployAPITransaction pTxn ) throws SQLException {
		
		//Get Target ID for Environment
		Long targetId =	EnvironmentInstanceCache.singleton().getTargetId( getEnvironmentId(), getInstanceId() ); 
		if( targetId == null ) {
			//If value is not in cache then try to get it from database
			EnvironmentInstanceDBRow row = new EnvironmentInstanceDBAccess( pTxn ).getEnvironmentInstanceDBRowByEnvironmentIdAndInstanceId(getEnvironmentId(), getInstanceId());
			targetId = row == null ? -1 : row.getEnvInstId();
		}
		return targetId;
		
	}

}
