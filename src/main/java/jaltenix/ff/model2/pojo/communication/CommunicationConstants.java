/*
 * String keys for the email settings. The first names the properties set that EmailCommunication
 * loads from the database. The SMTP_ keys are looked up inside that set, with SMTP_PROPERTIES
 * holding free-form multi-line text. The private constructor keeps the class from being
 * instantiated.
 */
package jaltenix.ff.model2.pojo.communication;

public class CommunicationConstants
{
    //Communication properties name
    public static final String EMAIL_COMMUNICATION_PROPERTIES_NAME = "EMAIL_COMMUNICATION";
    
    // Message prefs
    public static final String SMTP_HOST_NAME = "SMTP_HOST_NAME";
    public static final String SMTP_HOST_PORT = "SMTP_HOST_PORT";
    public static final String SMTP_USER = "SMTP_USER";
    public static final String SMTP_PASSWORD = "SMTP_PASSWORD";
    public static final String SMTP_FROM_ADDRESS = "SMTP_FROM_ADDRESS";
    public static final String SMTP_ENABLE_TLS = "SMTP_ENABLE_TLS";
    public static final String SMTP_PROPERTIES = "SMTP_PROPERTIES";

    private CommunicationConstants()
    {
        
    }
}
