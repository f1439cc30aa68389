package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * The record with start and stop dates and the data value.
 *
 *
 */
public class LineRecordDataObject extends BasePOJO
{
    public LineRecordDataObject(String pStart, String pStop, String pValue)
    {
        mStart = pStart;
        mStop = pStop;
        mValue = pValue;
    }
    /**
     * Store the new start timestamp
     * @param pStart timestamp
     */
    public void setStart(String pStart)
    {
        mStart = pStart;
    }
    /**
     * Get the start date timestamp string
     * @return string
     */
    public String getStart()
    {
        return mStart;
    }
    /**
     * Set the stop date timestamp string
     * @param pStop to store
     */
    public void setStop(String pStop)
    {
        mStop = pStop;
    }
    /**
     * Return the stored stop timestamp string
     * @return stop timestamp string
     */
    public String getStop()
    {
        return mStop;
    }
    /**
     * Set the value for the metric
     * @param pValue to store
     */
    public void setValue(String pValue)
    {
        mValue = pValue;
    }
    /**
     * Return the value for this instance of time.
     * @return the value
     */
    public String getValue()
    {
        return mValue;
    }
    //ivars
    private String mStart;
    private String mStop;
    private String mValue;
    //autogen
    private static final long serialVersionUID = -6908394309895178804L;
}
