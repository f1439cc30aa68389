/*
 * Base for rules that rewrite a value before it is set on one attribute of a row. The constructor
 * finds the column in the table definition by attribute index, and subclasses implement
 * adjustValue to return the value to store.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;

import java.io.Serializable;

public abstract class FlexRowAttributeSetBehavior<R extends FlexDBRow<?, R>> {

    private FlexDBTable<R> mDef;

    private FlexDBColumn mDBColumn;

    public FlexRowAttributeSetBehavior(FlexDBTable<R> pDef, int pAttributeIndex) {
        mDef = pDef;
        this.mDBColumn = this.mDef.getColumns().get(pAttributeIndex);
    }

    /**
     * Reads the index from the resolved column rather than keeping the constructor argument.
     */
    public int getAttributeIndex() {
        return mDBColumn.getAttributeIndex();
    }
    
    public FlexDBTable<R> getDef() {
        return mDef;
    }

    public abstract Serializable adjustValue(Serializable pValue);

}
