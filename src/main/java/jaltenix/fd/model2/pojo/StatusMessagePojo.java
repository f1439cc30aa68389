package jaltenix.fd.model2.pojo;

/**
 * Generic status message containing a message and success. A non-null message indicates failure.
 */
public class StatusMessagePojo extends FlexDataObject
{

    /** Generated serial version id */
    private static final long serialVersionUID = -3433221082131867274L;
    
    /**
     * Simple flag indicating success or not.
     */
    private boolean mSuccessful;
    
    /**
     * Message accompanying result.
     */
    private String mMessage;
    
    /**
     * Constructor
     */
    public StatusMessagePojo()
    {
        super();
    }

    /**
     * sets success variable.
     * @param pSuccess
     */
    public void setSuccessful( boolean pSuccess )
    {
        this.mSuccessful = pSuccess;
    }

    /**
     * @return true when no message is set.
     */
    public boolean getSuccessful()
    {
        // Success depends only on whether a message is set; the flag stored by setSuccessful is
        // never read, so setting it has no effect on the result.
        if( mMessage == null )
            return true;
        else
            return false;
    }
    
    /**
     * Sets Message.
     * @param pMessage
     */
    public void setMessage( String pMessage )
    {
        this.mMessage = pMessage;
    }

    /**
     * @return String of Message.
     */
    public String getMessage()
    {
        return mMessage;
    }

}
