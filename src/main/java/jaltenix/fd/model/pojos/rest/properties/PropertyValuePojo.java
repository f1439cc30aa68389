/*
 * Represents one named property value in the REST layer, given either as a literal value or as a
 * credential id, with an expression flag and an optional environment and instance scope held in an
 * OverrideDetailsPojo. validate stops the credential id and a value from both being set.
 * _internalKeyLookup builds a string key from the name and the scope. toPropertyKeyDataObject
 * resolves the name through the shared PropertyKeyDefinitionCache to build the data object.
 * toString reports only whether a value is present, never the value itself.
 */
package jaltenix.fd.model.pojos.rest.properties;

import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class PropertyValuePojo extends BasePOJO {
	private final static String		CLZ_NAM	        = PropertyValuePojo.class.getName();
	private final static FlexLogger	LOG		        = FlexLogger.getLogger(CLZ_NAM);

	private static final long		serialVersionUID	= 4851810482117981265L;

	private String					mPropertyName;

	private String					mPropertyValue;
	
	/**
	 * The two constructors without this argument set it to false, which is also the field's
	 * default.
	 */
	private boolean 				mIsExpression;

	private Long					mCredentialId;

	/**
	 * Null means the value is not scoped, and both the lookup key and the converted key object
	 * then carry no environment or instance id.
	 */
	private OverrideDetailsPojo	mOverrideDetails;

	public PropertyValuePojo() {
	}

	public PropertyValuePojo(String pPropertyName, String pPropertyValue) {
		mPropertyName = pPropertyName;
		mPropertyValue = pPropertyValue;
		mIsExpression = false;
	}

	public PropertyValuePojo(String pPropertyName, String pPropertyValue, Long pCredentialId) {
		mPropertyName = pPropertyName;
		mPropertyValue = pPropertyValue;
		mCredentialId = pCredentialId;
		mIsExpression = false;
	}

	public PropertyValuePojo(String pPropertyName, String pPropertyValue, Long pCredentialId, boolean pIsExpression) {
		mPropertyName = pPropertyName;
		mPropertyValue = pPropertyValue;
		mCredentialId = pCredentialId;
		mIsExpression = pIsExpression;
	}

	public void setPropertyName(String pPropertyName) {
		mPropertyName = pPropertyName;
	}

	public String getPropertyName() {
		return mPropertyName;
	}

	public void setPropertyValue(String pPropertyValue) {
		mPropertyValue = pPropertyValue;
	}

	public String getPropertyValue() {
		return mPropertyValue;
	}

	public void setCredentialId(Long pCredentialId) {
		mCredentialId = pCredentialId;
	}

	public Long getCredentialId() {
		return mCredentialId;
	}
	public void setIsExpression(boolean pIsExpression) {
		mIsExpression = pIsExpression;
	}

	public boolean isIsExpression() {
		return mIsExpression;
	}

	public void setOverrideDetailsPojo(OverrideDetailsPojo pOverrideDetailsPojo) {
		mOverrideDetails = pOverrideDetailsPojo;
	}

	public OverrideDetailsPojo getOverrideDetailsPojo() {
		return mOverrideDetails;
	}

	/**
	 * Reads the scope from the override details when they are set and otherwise passes nulls, so
	 * an unscoped value gets "null" in both scope slots.
	 */
	public String _internalKeyLookup() {
		Long envId = null;
		Long instId = null;
		if(getOverrideDetailsPojo() != null) {
				envId = getOverrideDetailsPojo().getEnvironmentId();
				instId = getOverrideDetailsPojo().getInstanceId();
		}
		return _internalKeyLookup(getPropertyName(), envId, instId);
	}
	
	/**
	 * Joins the three parts with "|" by string concatenation, so a null part becomes the text
	 * "null". For example, name DB_URL with environment 10 and no instance gives "DB_URL|10|null".
	 */
	public static String _internalKeyLookup(String pPropertyName, Long pEnvId, Long pInstId) {
		return pPropertyName + "|" + pEnvId + "|" + pInstId;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("propertyName: ");
		sb.append(mPropertyName);
		sb.append(", ");	    
		sb.append("propertyValue: ");
		// Only whether a value is present is written, which keeps the value out of any log that
		// prints this object.
		if(!FlexCommonUtils.isEmpty(mPropertyValue)) {
			sb.append("Value not printed");
		} else {
			sb.append("Value not present");
		}
		sb.append(", ");	
		sb.append("isExpression: ");
		sb.append(mIsExpression);
		sb.append(", ");	
		sb.append("credentialId: ");
		sb.append(mCredentialId);
		return sb.toString();
	}
	
	public void validate() throws FlexCheckedException {
		// do not specify both credential id and property value.
		if(getCredentialId() != null && FlexCommonUtils.isNotEmpty(getPropertyValue())) {
			throw new FlexCheckedException("Credential Id and Property Value both can not be specified for property " + mPropertyName + ".");
		}
	}
	
	
	public PropertyKeyDataObject toPropertyKeyDataObject() {
		final String methodName = "toPropertyKeyDataObject";
		LOG.logFinerEntering(methodName);
		
		PropertyKeyDefinitionCache propertyKeyCache = PropertyKeyDefinitionCache.singleton();
		
		// The definition is looked up by property name. An unknown name throws a
		// FlexDeployValidationException carrying that name, and the exiting log line is then never
		// written.
		PropertyDefinitionPOJO propertyDefinitionPojo = 
				propertyKeyCache.getPropertyKeyDefinition(getPropertyName());
		if(propertyDefinitionPojo == null) {
			throw new FlexDeployValidationException("FDML-24500", getPropertyName());
		}
		PropertyKeyDataObject propertyKey = new PropertyKeyDataObject();
		// The key object refers to the definition by its id, not by its name.
		propertyKey.setPropertyDefinitionId(propertyDefinitionPojo.getPropertyKeyDefinitionId());
		// a masked value is not copied
		if(!"*****".equals(getPropertyValue())) {
			propertyKey.setPropertyValue(getPropertyValue());
		}
		// Without override details the environment and instance ids stay unset on the key.
		if(getOverrideDetailsPojo() != null) {
			propertyKey.setEnvironmentId(getOverrideDetailsPojo().getEnvironmentId());
			propertyKey.setInstanceId(getOverrideDetailsPojo().getInstanceId());
		}
		// The credential id and the expression flag are copied as they are, even when null or
		// false, unlike the value.
		propertyKey.setCredentialId(getCredentialId());
		propertyKey.setIsExpression(isIsExpression());
		LOG.logFinerExiting(methodName);
		return propertyKey;
	}
}
