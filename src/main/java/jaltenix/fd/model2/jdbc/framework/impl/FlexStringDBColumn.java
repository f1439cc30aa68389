/*
 * Column type for string attributes whose four constructors only forward their arguments to
 * FlexDBColumn. Nothing is overridden, so reading, binding and string conversion come from the
 * base class.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;

public class FlexStringDBColumn extends FlexDBColumn {
          
    public FlexStringDBColumn(int pColumnIndex, String pAttributeName) {
        super(pColumnIndex, pAttributeName);
    }

    public FlexStringDBColumn(int pColumnIndex, String pAttributeName, int pPrecision) {
        super(pColumnIndex, pAttributeName, pPrecision);
    }

    public FlexStringDBColumn(int pColumnIndex, String pColumnName, int pSqlType, String pAttributeName) {
        super(pColumnIndex, pColumnName, pSqlType, pAttributeName);
    }

    /**
     * The fullest form, which also fixes the primary-key and required flags and the precision.
     */
    public FlexStringDBColumn(int pColumnIndex, String pColumnName, int pSqlType,  boolean pIsPK,
                                boolean pIsRequired, int pPrecision, String pAttributeName) {
        super(pColumnIndex, pColumnName, pSqlType, pIsPK, pIsRequired, pPrecision, pAttributeName);
    }
}
