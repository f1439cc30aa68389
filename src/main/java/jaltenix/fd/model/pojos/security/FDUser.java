/*
 * Carries one user account's ID, login name, password, personal names, email, active flag and
 * attribute list as a serializable bean. The active flag can be set from a boolean or from a Y/N
 * string. Equality and the hash code rest only on the user ID. toString prints the identity hash
 * and the plain fields but leaves out the password and the attribute list.
 */
package jaltenix.fd.model.pojos.security;

import jaltenix.fd.model.pojos.rest.administration.security.AttributeComboPojo;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class FDUser
	extends BasePOJO
{
	private static final long serialVersionUID = -9217997801588165531L;
	private Long mUserId;
	private String mUserName;
	private String mPassword;
	private String mFirstName;
	private String mLastName;
	private String mEmailAddress;
	private boolean mActive;
	/**
	 * Starts as an empty mutable list, so getAttributes returns a list rather than null until
	 * setAttributes is called; setAttributes then stores the caller's list reference itself.
	 */
	private List<AttributeComboPojo> mAttributes = new ArrayList<>();

	/**
	 * Set active - pass as a string
	 * @param pActiveStr Could be "Y" or "N"
	 */
	public void setActive(String pActiveStr)
	{
		// Only the exact string "Y" turns the flag on. "N", lowercase "y", "yes", null or anything
		// else leaves the user inactive.
		this.mActive = false;
		if ("Y".equals(pActiveStr))
			this.mActive = true;
	}

	public void setActive(boolean pActive)
	{
		this.mActive = pActive;
	}

	public boolean isActive()
	{
		return this.mActive;
	}

	public boolean isInactive()
	{
		return !this.mActive;
	}

	public void setUserId(Long pUserId)
	{
		this.mUserId = pUserId;
	}

	public Long getUserId()
	{
		return this.mUserId;
	}

	public void setUserName(String pUserName)
	{
		this.mUserName = pUserName;
	}

	public String getUserName()
	{
		return this.mUserName;
	}

	public void setPassword(String pPassword)
	{
		this.mPassword = pPassword;
	}

	public String getPassword()
	{
		return this.mPassword;
	}

	public void setFirstName(String pFirstName)
	{
		this.mFirstName = pFirstName;
	}

	public String getFirstName()
	{
		return this.mFirstName;
	}

	public void setLastName(String pLastName)
	{
		this.mLastName = pLastName;
	}

	public String getLastName()
	{
		return this.mLastName;
	}

	public void setEmailAddress(String pEmailAddress)
	{
		this.mEmailAddress = pEmailAddress;
	}

	public String getEmailAddress()
	{
		return this.mEmailAddress;
	}

	public void setAttributes(List<AttributeComboPojo> pAttributes)
	{
		this.mAttributes = pAttributes;
	}

	public List<AttributeComboPojo> getAttributes()
	{
		return this.mAttributes;
	}

	/**
	 * Simple equals that just does "this's key == other's key"
	 */
	@Override
	public boolean equals(Object pObject)
	{
		if (pObject instanceof FDUser)
		{
			FDUser other = (FDUser) pObject;
			// Compares user IDs only. Both this method and hashCode dereference mUserId, so it
			// must be set before the user is compared or put in a hash collection.
			return this.mUserId.equals(other.mUserId);
		}
		else return false;
	}

	/**
	 * Simple implementation that returns the key's hashCode()
	 */
	@Override
	public int hashCode()
	{
		return this.mUserId.hashCode();
	}

	/**
	 * Override toString
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(this.getClass().getSimpleName() + '@');
		// Uses the identity hash code, so two users that are equal by ID still print different
		// prefixes.
		sb.append(System.identityHashCode(this));
		sb.append(" [mUserId=");
		sb.append(mUserId);
		sb.append(", mUserName=");
		sb.append(mUserName);
		sb.append(", mFirstName=");
		sb.append(mFirstName);
		sb.append(", mLastName=");
		sb.append(mLastName);
		sb.append(", mEmailAddress=");
		sb.append(mEmailAddress);
		sb.append(", mActive=");
		sb.append(mActive);
		sb.append(" ]");
		return sb.toString();
	}
}
