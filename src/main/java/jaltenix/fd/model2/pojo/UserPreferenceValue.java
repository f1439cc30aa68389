/*
 * Holds one user preference as an untyped value plus a tag naming its intended type, and treats
 * two preferences as equal only when both parts match.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Objects;

/**
 * User preference value
 */
public class UserPreferenceValue extends BasePOJO
{
    private static final long serialVersionUID = -2064434171007776619L;

    /**
     * Nothing here checks the tag against the value's runtime class: setting the value "3" with
     * type Integer is accepted as is.
     */
    public enum UserPropertyTypeEnum
    {
        Boolean, Double, Integer, String, Object
    }

    protected Object mValue = null;
    protected UserPropertyTypeEnum mDataType = null;

    public void setValue(Object pValue)
    {
        mValue = pValue;
    }

    public Object getValue()
    {
        return mValue;
    }

    public void setDataType(UserPropertyTypeEnum pDataType)
    {
        mDataType = pDataType;
    }

    public UserPropertyTypeEnum getDataType()
    {
        return mDataType;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Prints the fully qualified class name, then " - " and the value; for example, a value of
        // 3 gives "...UserPreferenceValue - 3".
        if (mValue == null)
        {
            return this.getClass().getName() + " - null";
        }
        else
        {
            return this.getClass().getName() + " - " + mValue;
        }
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof UserPreferenceValue))
        {
            return false;
        }

        UserPreferenceValue c = (UserPreferenceValue) o;
        // Objects.equals treats null as equal to null, so value and type must both match: the
        // value 3 tagged Integer and the value 3 tagged Double are unequal. The instanceof test
        // also lets subclasses compare equal.
        return (Objects.equals(mValue, c.getValue()) && Objects.equals(mDataType, c.getDataType()));
    }
}
