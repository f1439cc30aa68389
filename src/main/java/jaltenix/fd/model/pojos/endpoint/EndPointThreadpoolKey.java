/*
 * Pairs an endpoint id with a plugin name as a string-based key, while keeping the typed values
 * for the getters.
 */
package jaltenix.fd.model.pojos.endpoint;

import jaltenix.ff.common.core.pojos.StringsKeyPOJO;

public class EndPointThreadpoolKey extends StringsKeyPOJO {

	private static final long serialVersionUID = -8992733738168047516L;
	
	private Long mEndPointId;
	private String mPluginName;
	
	public EndPointThreadpoolKey(Long pEndPointId, String pPluginName)
	{
		// pEndPointId must be non-null here, because toString is called on it before the fields
		// are set.
		super(new String[] {pEndPointId.toString(), pPluginName});
		
		mEndPointId = pEndPointId;
		mPluginName = pPluginName;
	}
	
	public Long getEndPointId()
	{
		return mEndPointId;
	}
	
	public String getPluginName()
	{
		return mPluginName;
	}
}
