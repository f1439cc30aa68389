/*
 * Holds a log file's name, last-modified value and size as plain properties with getters and
 * setters, adding no logic to FlexDataObject.
 */
package jaltenix.fd.model2.pojo;

/**
 * Represents a {@link FlexDataObject} instance that holds the log file information.
 *
 *
 */
public class LogFileDataObject extends FlexDataObject {
    //autogen
    private static final long serialVersionUID = 5954645511504738728L;

    //ivars
    private String mFileName;
    /**
     * Boxed Long rather than long, so an unset time or size stays null instead of reading as zero.
     */
    private Long mLastModified;
    private Long mSize;

    public void setFileName(String pFileName) {
        mFileName = pFileName;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setLastModified(Long pLastModified) {
        mLastModified = pLastModified;
    }

    public Long getLastModified() {
        return mLastModified;
    }

    public void setSize(Long pSize) {
        mSize = pSize;
    }

    public Long getSize() {
        return mSize;
    }

}
