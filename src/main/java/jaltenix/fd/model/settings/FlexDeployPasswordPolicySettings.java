/*
 * Serves the password policy values, read from the PASSWORD_POLICY properties group with the
 * DATABASE loader, through one shared instance. Every getter goes through getProperties(), so the
 * properties object is only built on the first call. A key that is missing falls back to a
 * built-in default: length 8, at least one each of special characters, uppercase letters and
 * digits, and names disallowed.
 */
package jaltenix.fd.model.settings;

import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;

public class FlexDeployPasswordPolicySettings {
	public static final String PASSWORD_POLICY_PROPERTIES_NAME = "PASSWORD_POLICY";

	public static final String MINIMUM_PASSWORD_LENGTH = "MINIMUM_PASSWORD_LENGTH";
	public static final String MINIMUM_NUMBER_OF_SPECIAL_CHARACTERS = "MINIMUM_NUMBER_OF_SPECIAL_CHARACTERS";
	public static final String MINIMUM_NUMBER_OF_UPPERCASE_LETTERS = "MINIMUM_NUMBER_OF_UPPERCASE_LETTERS";
	public static final String MINIMUM_NUMBER_OF_DIGITS = "MINIMUM_NUMBER_OF_DIGITS";
	public static final String DISALLOW_USERNAME_FIRSTNAME_LASTNAME = "DISALLOW_USERNAME_FIRSTNAME_LASTNAME";

	private FlexProperties mProperties = null;
	private static FlexDeployPasswordPolicySettings sSingleton = new FlexDeployPasswordPolicySettings();

	private FlexDeployPasswordPolicySettings() {

	}

	public static FlexDeployPasswordPolicySettings singleton() {
		return sSingleton;
	}

	/**
	 * Synchronized so that callers racing on the first call cannot each build a FlexProperties;
	 * after the first call, every caller gets the same object.
	 */
	private synchronized FlexProperties getProperties() {
		if (mProperties == null) {
			mProperties = new FlexProperties(PASSWORD_POLICY_PROPERTIES_NAME, PropertiesLoaderType.DATABASE);
		}
		return mProperties;
	}

	public Integer getMinimumPasswordLength() {
		return getProperties().getInteger(MINIMUM_PASSWORD_LENGTH, 8);
	}

	public Integer getMinimumNumberOfSpecialCharacters() {
		return getProperties().getInteger(MINIMUM_NUMBER_OF_SPECIAL_CHARACTERS, 1);
	}

	public Integer getMinimumNumberOfUppercaseLetters() {
		return getProperties().getInteger(MINIMUM_NUMBER_OF_UPPERCASE_LETTERS, 1);
	}

	public Integer getMinimumNumberOfDigits() {
		return getProperties().getInteger(MINIMUM_NUMBER_OF_DIGITS, 1);
	}

	/**
	 * Boolean.parseBoolean yields true only for "true" in any letter case, so a stored value such
	 * as "yes" or "1" turns the check off.
	 */
	public boolean isDisallowUsernameOrFirstNameOrLastName() {
		return Boolean.parseBoolean(getProperties().getString(DISALLOW_USERNAME_FIRSTNAME_LASTNAME, "true"));
	}

}
