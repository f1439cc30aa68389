package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

/**
 * The object that contains the a field key and then a list of value records. This is used to encapsulate
 * the value for a specific field over time.
 *
 *
 */
public class MetricDataObject extends BasePOJO
{
    public MetricDataObject(String pField, List<LineRecordDataObject> pRecords)
    {
        mField = pField;
        mRecords = pRecords;
    }
    /**
     * Store the given value as this object's field key.
     * @param pField to store
     */
    public void setField(String pField)
    {
        mField = pField;
    }
    /**
     * Get the stored field key
     * @return string value
     */
    public String getField() {
        return mField;
    }
    /**
     * Set the internal record list
     * @param pRecords the collection
     */
    public void setRecords(List<LineRecordDataObject> pRecords)
    {
        mRecords = pRecords;
    }
    /**
     * Return the records
     * @return records
     */
    public List<LineRecordDataObject> getRecords()
    {
        return mRecords;
    }
    //ivars
    private String mField;
    private List<LineRecordDataObject> mRecords;
    //autogen
    private static final long serialVersionUID = -4300519842075676658L;
}
