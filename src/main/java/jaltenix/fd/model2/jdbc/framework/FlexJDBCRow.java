/*
 * Reads and writes row values by attribute index; fromDatabase stores values loaded from a query.
 */
package jaltenix.fd.model2.jdbc.framework;

import java.io.Serializable;

public interface FlexJDBCRow {
    void setAttributeValue(int pAttributeIndex, Serializable pValue);

    Serializable getAttributeValue(int pAttributeIndex);

    void fromDatabase(int pAttributeIndex, Serializable pValue);
}
