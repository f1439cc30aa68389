/*
 * Holds an uploaded file's name, content type and contents, where the contents exist either as raw
 * bytes or as a list of string chunks. The two forms are kept consistent because each setter
 * clears the other form, and each getter builds its form from the other when it is missing, then
 * caches the result. The stream constructor reads the whole stream into bytes.
 */
package jaltenix.fd.model.pojos;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/******************************************************************************
 * UploadFileData POJO class used to hold a file stream with attributes.
 ******************************************************************************/
public class UploadFileData
    implements Serializable
{
    private static final long serialVersionUID = 471107804813633542L;

    private String mFileName;
    private String mContentType;
    /**
     * Chunked form of the contents; null when the byte form is the current one.
     */
    private List<String> mFileData;
    /**
     * Byte form of the contents; null when the chunked form is the current one.
     */
    private byte[] mFileBytes;

    /*************************************************************************
     * Constructor.
     ************************************************************************/
    public UploadFileData()
    {
        // NoOp
    }

    /*************************************************************************
     * Constructor.
     ************************************************************************/
    public UploadFileData(final InputStream pInputStream)
    {
        // Reads the whole stream during construction; the caller keeps ownership of the stream,
        // since this code does not close it.
        initFromStream(pInputStream);
    }

    /*************************************************************************
     * Initialize from input stream.
     ************************************************************************/
    private void initFromStream(final InputStream pInputStream)
    {
        try
        {
            // available() only sets the starting buffer size; the buffer grows as needed, so a
            // result of 0 still works.
            final ByteArrayOutputStream bo =
                    new ByteArrayOutputStream(pInputStream.available());

            final BufferedOutputStream bfo =
                    new BufferedOutputStream(bo);

            final BufferedInputStream bi =
                    new BufferedInputStream(pInputStream);

            // Copies one byte at a time until read returns -1, at end of stream.
            int data = bi.read();

            while (data != -1)
            {
                bfo.write(data);
                data = bi.read();
            }

            bfo.flush();
            // flush pushes every buffered byte into bo before toByteArray reads it.
            bfo.close();

            // Goes through setFileBytes so any chunk list is cleared along with the new bytes.
            setFileBytes(bo.toByteArray());
        }
        catch (Exception e)
        {
            // Any failure is wrapped as an unchecked exception, so the constructor declares no
            // checked exception.
            throw new FlexRuntimeException("Exception reading uploaded file " +
                    "input stream.", e);
        }
    }

    /*************************************************************************
     * Set the file name.
     ************************************************************************/
    public void setFileName(final String pFileName)
    {
        mFileName = pFileName;
    }

    /*************************************************************************
     * Access the file name.
     ************************************************************************/
    public String getFileName()
    {
        return mFileName;
    }

    /*************************************************************************
     * Set the content type.
     ************************************************************************/
    public void setContentType(final String pContentType)
    {
        mContentType = pContentType;
    }

    /*************************************************************************
     * Access the content type.
     ************************************************************************/
    public String getContentType()
    {
        return mContentType;
    }

    /*************************************************************************
     * Set the file data.
     ************************************************************************/
    public void setFileData(final List<String> pFileData)
    {
        mFileData = pFileData;
        // Clears the bytes so that getFileBytes rebuilds them from the new chunks rather than
        // returning stale content.
        mFileBytes = null;
    }

    /*************************************************************************
     * Access the file data.
     ************************************************************************/
    public List<String> getFileData()
    {
        if (mFileData == null)
        {
            // Built only when needed from the byte form, split with a chunk size of 3900, and
            // cached until a setter clears it.
            mFileData =
                    FlexCommonUtils.splitByteArrayIntoChunksForStorage(
                            mFileBytes,
                            3900);
        }

        return mFileData;
    }

    /*************************************************************************
     * Set the file bytes.
     ************************************************************************/
    public void setFileBytes(final byte[] pFileBytes)
    {
        mFileBytes = pFileBytes;
        // Clears the chunks so that getFileData splits the new bytes again.
        mFileData = null;
    }

    /*************************************************************************
     * Access the file bytes.
     ************************************************************************/
    public byte[] getFileBytes()
    {
        if (mFileBytes == null)
        {
            // Rebuilt from the stored chunks when only the chunked form exists, then cached.
            mFileBytes =
                    FlexCommonUtils.buildByteArrayFromStoredChunks(mFileData);
        }

        return mFileBytes;
    }
}
