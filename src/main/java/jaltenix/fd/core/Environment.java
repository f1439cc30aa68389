/*
 * Immutable, serializable holder of an environment's id, code and name, each set once by the
 * constructor and read through getters. Nothing checks the arguments, so any of them may be null.
 */
package jaltenix.fd.core;

import java.io.Serializable;

/**
 * The environment a workflow runs in, as carried in the workflow execution context.
 */
public class Environment implements Serializable
{
	private static final long serialVersionUID = 5184925026934473721L;

	private final Long mEnvironmentID;
	private final String mCode;
	private final String mName;

	public Environment(Long pEnvironmentID, String pCode, String pName)
	{
		mEnvironmentID = pEnvironmentID;
		mCode = pCode;
		mName = pName;
	}

	public Long getEnvironmentID()
	{
		return mEnvironmentID;
	}

	public String getCode()
	{
		return mCode;
	}

	public String getName()
	{
		return mName;
	}

	@Override
	public String toString()
	{
		// A null field prints as the text null rather than failing.
		return "Environment[id=" + mEnvironmentID + ", code=" + mCode + ", name=" + mName + "]";
	}
}
