/*
 * Holds what an invoke-plugin step asks of the plugin call: how endpoints are selected, how
 * execution spreads across them, two artifact flags and the step's version string.
 * PluginExecutionInput carries one of these. The artifact setters take a Boolean while the getters
 * return a primitive, so an unset or null flag reads as false. No field is checked or defaulted
 * beyond that.
 */
package jaltenix.fd.core.plugin;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * What an invoke-plugin step asks of the plugin call: endpoint selection and execution, whether
 * the operation consumes and produces artifacts, and the invoke step's version.
 */
public class PluginContext extends BasePOJO
{
	private static final long serialVersionUID = 1L;

	private EndPointSelectionContext mEndPointSelectionContext;

	private EndPointExecutionContext mEndPointExecutionContext;

	/**
	 * A primitive that starts false until setConsumesArtifacts is called.
	 */
	private boolean mConsumesArtifacts;

	private boolean mProducesArtifacts;

	private String mInvokePluginTypeVersion;

	public EndPointSelectionContext getEndPointSelectionContext()
	{
		return mEndPointSelectionContext;
	}

	public void setEndPointSelectionContext(EndPointSelectionContext pEndPointSelectionContext)
	{
		mEndPointSelectionContext = pEndPointSelectionContext;
	}

	public EndPointExecutionContext getEndPointExecutionContext()
	{
		return mEndPointExecutionContext;
	}

	public void setEndPointExecutionContext(EndPointExecutionContext pEndPointExecutionContext)
	{
		mEndPointExecutionContext = pEndPointExecutionContext;
	}

	public boolean getConsumesArtifacts()
	{
		return mConsumesArtifacts;
	}

	/** A null value counts as false. */
	public void setConsumesArtifacts(Boolean pConsumesArtifacts)
	{
		// Comparing with Boolean.TRUE avoids unboxing: null and FALSE both store false, and only
		// TRUE stores true.
		mConsumesArtifacts = Boolean.TRUE.equals(pConsumesArtifacts);
	}

	public boolean getProducesArtifacts()
	{
		return mProducesArtifacts;
	}

	/** A null value counts as false. */
	public void setProducesArtifacts(Boolean pProducesArtifacts)
	{
		mProducesArtifacts = Boolean.TRUE.equals(pProducesArtifacts);
	}

	public String getInvokePluginTypeVersion()
	{
		return mInvokePluginTypeVersion;
	}

	public void setInvokePluginTypeVersion(String pInvokePluginTypeVersion)
	{
		mInvokePluginTypeVersion = pInvokePluginTypeVersion;
	}

	@Override
	public String toString()
	{
		// Both contexts appear through their own toString forms, for example
		// selection=EndPointSelectionContext(type=..., resource=...).
		return getClass().getSimpleName() + "(selection=" + mEndPointSelectionContext + ", execution="
			+ mEndPointExecutionContext + ", consumesArtifacts=" + mConsumesArtifacts + ", producesArtifacts="
			+ mProducesArtifacts + ", invokePluginTypeVersion=" + mInvokePluginTypeVersion + ")";
	}
}
