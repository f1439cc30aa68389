package jaltenix.fd.model.pojos.endpoint;

import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Pairs a text message with the plugin execution plan it belongs to.
 */
public class EndPointLogMessage extends BasePOJO {
	private static final long serialVersionUID = 8683460290339644664L;
	private PluginExecutionPlan mPluginExecutionPlan;
	private String mMessage;
	
	/**
	 * @param pPluginExecutionPlan the mPluginExecutionPlan to set
	 */
	public void setPluginExecutionPlan(PluginExecutionPlan pPluginExecutionPlan) {
		mPluginExecutionPlan = pPluginExecutionPlan;
	}
	/**
	 * @return the mPluginExecutionPlan
	 */
	public PluginExecutionPlan getPluginExecutionPlan() {
		return mPluginExecutionPlan;
	}
	/**
	 * @param pMessage the mMessage to set
	 */
	public void setMessage(String pMessage) {
		mMessage = pMessage;
	}
	/**
	 * @return the mMessage
	 */
	public String getMessage() {
		return mMessage;
	}

	
}
