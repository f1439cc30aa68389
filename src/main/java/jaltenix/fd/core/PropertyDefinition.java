/*
 * Mutable, serializable bean for one property key: its id, key name, display name, scope, data
 * type and sub data type as plain strings, plus active, encrypted, required and custom flags. Each
 * getter and setter passes its value through with no check or conversion. A fresh instance
 * therefore holds null strings and false flags until set.
 */
package jaltenix.fd.core;

import java.io.Serializable;

/**
 * Definition of a property key (name, scope, data type and flags), as carried in the workflow
 * execution context keyed by property key name.
 */
public class PropertyDefinition implements Serializable
{
	private static final long serialVersionUID = 6650412357706229917L;

	private Long mPropertyKeyDefinitionId;
	private String mPropertyKeyName;
	private String mDisplayName;
	/**
	 * Scope and both data types are free text. Nothing here ties them to an enum, so whatever a
	 * caller sets is kept as given.
	 */
	private String mPropertyScope;
	private String mDataType;
	private String mSubDataType;
	private boolean mActive;
	private boolean mEncrypted;
	private boolean mRequired;
	private boolean mCustom;

	public PropertyDefinition()
	{
	}

	public Long getPropertyKeyDefinitionId()
	{
		return mPropertyKeyDefinitionId;
	}

	public void setPropertyKeyDefinitionId(Long pPropertyKeyDefinitionId)
	{
		mPropertyKeyDefinitionId = pPropertyKeyDefinitionId;
	}

	public String getPropertyKeyName()
	{
		return mPropertyKeyName;
	}

	public void setPropertyKeyName(String pPropertyKeyName)
	{
		mPropertyKeyName = pPropertyKeyName;
	}

	public String getDisplayName()
	{
		return mDisplayName;
	}

	public void setDisplayName(String pDisplayName)
	{
		mDisplayName = pDisplayName;
	}

	public String getPropertyScope()
	{
		return mPropertyScope;
	}

	public void setPropertyScope(String pPropertyScope)
	{
		mPropertyScope = pPropertyScope;
	}

	public String getDataType()
	{
		return mDataType;
	}

	public void setDataType(String pDataType)
	{
		mDataType = pDataType;
	}

	public String getSubDataType()
	{
		return mSubDataType;
	}

	public void setSubDataType(String pSubDataType)
	{
		mSubDataType = pSubDataType;
	}

	public boolean isActive()
	{
		return mActive;
	}

	public void setActive(boolean pActive)
	{
		mActive = pActive;
	}

	public boolean isEncrypted()
	{
		return mEncrypted;
	}

	public void setEncrypted(boolean pEncrypted)
	{
		mEncrypted = pEncrypted;
	}

	public boolean isRequired()
	{
		return mRequired;
	}

	public void setRequired(boolean pRequired)
	{
		mRequired = pRequired;
	}

	public boolean isCustom()
	{
		return mCustom;
	}

	public void setCustom(boolean pCustom)
	{
		mCustom = pCustom;
	}

	@Override
	public String toString()
	{
		// Prints only the key name, scope and data type; the id, display name and flags are left
		// out.
		return "PropertyDefinition[" + mPropertyKeyName + ", scope=" + mPropertyScope + ", type=" + mDataType + "]";
	}
}
