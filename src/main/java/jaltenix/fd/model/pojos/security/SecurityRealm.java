/*
 * Holds one configured security realm: its ID, name, active flag, a realm class string, and ten
 * general and two secured string attributes whose meaning is not fixed here. The only derived
 * value is isRoleMappingEnabled, which reads attribute 7. toString shows just the class name and
 * the realm name.
 */
package jaltenix.fd.model.pojos.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class SecurityRealm
	extends BasePOJO
{
	private static final long serialVersionUID = 3170056789323094649L;
	private String mRealmName;
	/**
	 * Defaults to false. Unlike FDUser, there is no Y/N string setter, so callers must convert
	 * before calling setActive.
	 */
	private boolean mActive;
	private String mRealmClass;
	private String mAttribute1;
	private String mAttribute2;
	private String mAttribute3;
	private String mAttribute4;
	private String mAttribute5;
	private String mAttribute6;
	private String mAttribute7; // Role Mapping Enabled flag ("Y")
	private String mAttribute8;
	private String mAttribute9;
	private String mAttribute10;
	private String mSecAttribute1;
	private String mSecAttribute2;
	/**
	 * A primitive long, so a realm whose ID was never set reports 0 rather than null, unlike the
	 * Long IDs of FDUser and FDGroup.
	 */
	private long mRealmId;

	@Override
	public String toString()
	{
		// Prints the fully qualified class name, not the simple name FDUser uses, followed by the
		// realm name. No attribute value appears in the output.
		return this.getClass().getName() + " : " + this.mRealmName;
	}

	public void setRealmName(String pRealmName)
	{
		this.mRealmName = pRealmName;
	}

	public String getRealmName()
	{
		return this.mRealmName;
	}

	public void setActive(boolean pActive)
	{
		this.mActive = pActive;
	}

	public boolean isActive()
	{
		return this.mActive;
	}

	public void setRealmClass(String pRealmClass)
	{
		this.mRealmClass = pRealmClass;
	}

	public String getRealmClass()
	{
		return this.mRealmClass;
	}

	public void setAttribute1(String pAttribute1)
	{
		this.mAttribute1 = pAttribute1;
	}

	public String getAttribute1()
	{
		return this.mAttribute1;
	}

	public void setAttribute2(String pAttribute2)
	{
		this.mAttribute2 = pAttribute2;
	}

	public String getAttribute2()
	{
		return this.mAttribute2;
	}

	public void setAttribute3(String pAttribute3)
	{
		this.mAttribute3 = pAttribute3;
	}

	public String getAttribute3()
	{
		return this.mAttribute3;
	}

	public void setAttribute4(String pAttribute4)
	{
		this.mAttribute4 = pAttribute4;
	}

	public String getAttribute4()
	{
		return this.mAttribute4;
	}

	public void setAttribute5(String pAttribute5)
	{
		this.mAttribute5 = pAttribute5;
	}

	public String getAttribute5()
	{
		return this.mAttribute5;
	}

	public void setAttribute6(String pAttribute6)
	{
		this.mAttribute6 = pAttribute6;
	}

	public String getAttribute6()
	{
		return this.mAttribute6;
	}

	public void setAttribute7(String pAttribute7)
	{
		this.mAttribute7 = pAttribute7;
	}

	public String getAttribute7()
	{
		return this.mAttribute7;
	}

	public void setAttribute8(String pAttribute8)
	{
		this.mAttribute8 = pAttribute8;
	}

	public String getAttribute8()
	{
		return this.mAttribute8;
	}

	public void setAttribute9(String pAttribute9)
	{
		this.mAttribute9 = pAttribute9;
	}

	public String getAttribute9()
	{
		return this.mAttribute9;
	}

	public void setAttribute10(String pAttribute10)
	{
		this.mAttribute10 = pAttribute10;
	}

	public String getAttribute10()
	{
		return this.mAttribute10;
	}

	public void setSecAttribute1(String pSecAttribute1)
	{
		this.mSecAttribute1 = pSecAttribute1;
	}

	public String getSecAttribute1()
	{
		return this.mSecAttribute1;
	}

	public void setSecAttribute2(String pSecAttribute2)
	{
		this.mSecAttribute2 = pSecAttribute2;
	}

	public String getSecAttribute2()
	{
		return this.mSecAttribute2;
	}

	public Boolean isRoleMappingEnabled()
	{
		// True only when attribute 7 is exactly "Y"; "y", "N", null or any other value gives
		// false. The result is boxed but never null.
		return "Y".equals(this.getAttribute7());
	}

	public void setRealmId(long pRealmId)
	{
		this.mRealmId = pRealmId;
	}

	public long getRealmId()
	{
		return this.mRealmId;
	}
}
