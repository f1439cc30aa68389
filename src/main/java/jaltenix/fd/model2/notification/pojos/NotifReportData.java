/*
 * Holder for a generated report file, filled through setters marked internalPublic and read by
 * notification templates.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotifReportData extends BasePOJO
{

    private static final long serialVersionUID = 7619927897908180743L;

    private String mFileName;
    private String mContentType;
    /**
     * The setter stores the caller's array reference and the getter returns it, so changes to that
     * array show through both.
     */
    private byte[] mFileData;

    /**
     * Every field starts null and stays null until its setter is called.
     */
    @SuggestionMethodMeta ( description = "Internal", internalPublic = true, params = {} )
    public void setFileName ( String pFileName )
    {
        mFileName = pFileName;
    }

    @SuggestionMethodMeta ( description = "Returns the report file name.", params = {} )
    public String getFileName ()
    {
        return mFileName;
    }

    @SuggestionMethodMeta ( description = "Internal", internalPublic = true, params = {} )
    public void setContentType ( String pContentType )
    {
        mContentType = pContentType;
    }
    
    @SuggestionMethodMeta ( description = "Returns the content type of the report file.", params = {} )
    public String getContentType ()
    {
        return mContentType;
    }

    @SuggestionMethodMeta ( description = "Internal", internalPublic = true, params = {} )
    public void setFileData ( byte[] pFileData )
    {
        mFileData = pFileData;
    }
    
    @SuggestionMethodMeta ( description = "Returns the data of the report file as byte array.", params = {} )
    public byte[] getFileData ()
    {
        return mFileData;
    }

}
