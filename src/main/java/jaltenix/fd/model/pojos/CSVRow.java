package jaltenix.fd.model.pojos;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.HashMap;
import java.util.Map;

/******************************************************************************
 * CSVRow class to store data of each target CSV entry.
 ******************************************************************************/
public class CSVRow extends BasePOJO
{
    private static final long serialVersionUID = -350239527751041835L;

    // Map of field name to field data parsed from CSV for this row
    private Map<String, String> mData = new HashMap<>();

    /*************************************************************************
     * Constructor.
     *
     * @param pData Map
     ************************************************************************/
    public CSVRow(final Map<String, String> pData)
    {
        // The given map is stored by reference, so later changes made through getData() or by the
        // caller are seen here.
        mData = pData;
    }

    /*************************************************************************
     * Get CSV data as Map.
     *
     * @return Map
     ************************************************************************/
    public Map<String, String> getData()
    {
        return mData;
    }

    /*************************************************************************
     * Get CSV data as String.
     *
     * @param pHeader String
     * @return String
     ************************************************************************/
    public String getString(final String pHeader)
    {
        String retval = null;

        final String data = mData.get(pHeader);
        // A missing header or an empty value gives null; a value of only spaces can pass this
        // check and become an empty string after trim.
        if (FlexCommonUtils.isNotEmpty(data))
        {
            retval = data.trim();
        }

        return retval;
    }

    /*************************************************************************
     * Get CSV data as Integer.
     *
     * @param pHeader String
     * @return Integer
     ************************************************************************/
    public Integer getInteger(final String pHeader)
    {
        Integer retval = null;

        final String data = mData.get(pHeader);
        if (FlexCommonUtils.isNotEmpty(data))
        {
            // Text that is not an integer throws NumberFormatException; this method does not catch
            // it.
            retval = Integer.parseInt(data.trim());
        }

        return retval;
    }

    /*************************************************************************
     * Get CSV data as Long.
     *
     * @param pHeader String
     * @return Long
     ************************************************************************/
    public Long getLong(final String pHeader)
    {
        Long retval = null;

        final String data = mData.get(pHeader);
        if (FlexCommonUtils.isNotEmpty(data))
        {
            retval = Long.parseLong(data.trim());
        }

        return retval;
    }

    /*************************************************************************
     * Get CSV data as boolean.
     *
     * @param pHeader String
     * @return boolean
     ************************************************************************/
    public boolean getBoolean(final String pHeader)
    {
        boolean retval = false;

        final String data = mData.get(pHeader);
        if (FlexCommonUtils.isNotEmpty(data))
        {
            // Only an exact, case-sensitive "Y" is true; "y", "yes" and missing values are all
            // false.
            retval = "Y".equals(data.trim());
        }

        return retval;
    }

    /**
     * Generate String value of this object.
     *
     * @return String
     */
    @Override
    public String toString()
    {
        return this.getClass().getName() + " " +
                    mData;
    }
}
