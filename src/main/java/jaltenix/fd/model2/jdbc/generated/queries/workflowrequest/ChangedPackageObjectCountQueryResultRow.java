package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.ChangedPackageObjectCountQuery.AttributesEnum;

import java.io.Serializable;

/**
 * ChangedPackageObjectCountQueryResultRow
 * <p>
 * Use <code>getXXXXX</code> methods to get values of attributes of this row object.<br>
 * XXXXX stands for attribute name. <br>
 * It could be a string(User defined name), attribute index (useful in iterations and index starts from 0). <br>
 * In general, attributes are ordinal of <code>AttributesEnum </code> in related query<br>
 */
public class ChangedPackageObjectCountQueryResultRow extends FlexDBQueryResultRow
{
    /** OBJECTCOUNT attribute index */
    public static final int OBJECTCOUNT_INDEX = AttributesEnum.ObjectCount.attributeIndex();
    /** OBJECTCOUNT attribute name */
    public static final String OBJECTCOUNT_NAME = AttributesEnum.ObjectCount.name();

    /**
     * The value array is sized from the enum, so adding a constant to AttributesEnum gives every
     * new row a slot for it.
     */
    public ChangedPackageObjectCountQueryResultRow()
    {
        super();
        // Set number of values
        this.mValues = new Serializable[AttributesEnum.values().length];
    }

    /**
     * Gets value of attribute with name OBJECTCOUNT (index - 0)
     * 
     * @return an Integer or null
     * @see #getAttributeValue(int)
     */
    public Integer getObjectCount()
    {
        // The cast matches the FlexIntegerDBColumn used for OBJECT_COUNT; changing that column
        // type means changing this cast as well.
        return (Integer) getAttributeValue(OBJECTCOUNT_INDEX);
    }
}
