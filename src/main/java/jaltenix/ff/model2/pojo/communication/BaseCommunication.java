package jaltenix.ff.model2.pojo.communication;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * If you are adding a new type of communication (e.g. SMS, AIM, Twitter, etc), it must go through this pojo.
 * The type is set with setCommunicationType().
 *
 */
public abstract class BaseCommunication extends BasePOJO
{
	private static final long serialVersionUID = 6811300974714667020L;
	private CommunicationTypeEnum mCommunicationType = null;
    /**
     * Starts true; only a subclass or caller clears it, and send() in EmailCommunication refuses
     * to send once it is false.
     */
    private boolean configurationValid = true;

    public void setConfigurationValid(boolean bValid)
    {
        configurationValid = bValid;
    }
    
    public boolean isConfigurationValid()
    {
        return configurationValid;
    }
    
    /**
     * Sends the communication, returning an error message or null.
     */
    public abstract String send();
    
    /**
     * Subclasses set this in their constructors, so a fresh EmailCommunication already reports
     * EMAIL.
     */
    public void setCommunicationType(CommunicationTypeEnum pCommunicationType)
    {
    	mCommunicationType = pCommunicationType;
    }
    
    public CommunicationTypeEnum getCommunicationType()
    {
    	return mCommunicationType;
    }
}
