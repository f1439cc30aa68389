/*
 * Restricts an attribute of a table row to the fixed value list "Y,N" by passing that list to the
 * static list-of-values validator.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;

public class FlexYesNoValidator<R extends FlexDBRow<?,R>> extends FlexStaticLOVValidator<R>{

    public FlexYesNoValidator(FlexDBTable<R> pDef, int pAttributeIndex){
        super(pDef,pAttributeIndex,"Y,N");
    }
}
