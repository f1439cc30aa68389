/*
 * Value holder for one email attachment: a display name plus a content source, given either as an
 * InputStream with an explicit MIME type or as a File. EmailCommunication.addAttachment reads the
 * stream when it is non-null and otherwise falls back to the file.
 */
package jaltenix.ff.model2.pojo.communication;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.File;
import java.io.InputStream;

public class EmailAttachment extends BasePOJO
{
    private static final long serialVersionUID = -2240895086214915195L;
    private String mName;
    private String mMimeType;
    /**
     * Transient, so a serialized attachment keeps only its file, name and MIME type, never the
     * stream.
     */
    private transient InputStream mInputStream;
    private File mFile;

    public EmailAttachment(InputStream pStream, String pName, String pMimeType)
    {
        mInputStream = pStream;
        mName = pName;
        mMimeType = pMimeType;
    }
    
    /**
     * Leaves the MIME type null, since for a file the type is left to the FileDataSource that
     * addAttachment builds.
     */
    public EmailAttachment(File pFile, String pName)
    {
        mFile = pFile;
        mName = pName;
    }
    
    public void setName(String pName)
    {
        mName = pName;
    }
    
    public String getName()
    {
        return mName;
    }
    
    public void setMimeType(String pMimeType)
    {
        mMimeType = pMimeType;
    }
    
    public String getMimeType()
    {
        return mMimeType;
    }
    
    public void setInputStream(InputStream pInputStream)
    {
        mInputStream = pInputStream;
    }
    
    public InputStream getInputStream()
    {
        return mInputStream;
    }
    
    public void setFile(File pFile)
    {
        mFile = pFile;
    }
    
    public File getFile()
    {
        return mFile;
    }
}
