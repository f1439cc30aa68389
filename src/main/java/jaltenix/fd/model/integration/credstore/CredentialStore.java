package jaltenix.fd.model.integration.credstore;

import jaltenix.fd.model.integration.util.ApiException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the credential store integrations. An instance carries the store's name and the
 * properties of the configured store (URL, client credentials, certificates), already converted to
 * their data types; subclasses read them to fetch a secret for a credential's inputs.
 * Instances are made with the no-argument constructor and then configured through the setters.
 */
public abstract class CredentialStore
{
	private String mCredentialStoreName;

	private Map<String, Serializable> mCSInstanceProperties = new HashMap<>();

	public CredentialStore()
	{
		super();
	}

	/**
	 * Fetches the secret that the credential's inputs point to.
	 *
	 * @param pInputs the credential's inputs (e.g. secret path and key name)
	 * @return the secret, or null when the store has none for the inputs
	 */
	public abstract String getSecret(Map<String, Serializable> pInputs)
		throws ApiException;

	public String getCredentialStoreName()
	{
		return mCredentialStoreName;
	}

	public void setCredentialStoreName(String pCredentialStoreName)
	{
		mCredentialStoreName = pCredentialStoreName;
	}

	/**
	 * @return the properties of the configured store, never null
	 */
	public Map<String, Serializable> getCSInstanceProperties()
	{
		return mCSInstanceProperties;
	}

	/**
	 * Replaces the store properties; a null map leaves the store with no properties.
	 */
	public void setCSInstanceProperties(Map<String, Serializable> pCSInstanceProperties)
	{
		mCSInstanceProperties = pCSInstanceProperties == null ? new HashMap<>() : pCSInstanceProperties;
	}

	/**
	 * Shows the class and name only; the properties hold credentials and are left out.
	 */
	@Override
	public String toString()
	{
		return getClass().getName() + " (name=" + mCredentialStoreName + ")";
	}
}
