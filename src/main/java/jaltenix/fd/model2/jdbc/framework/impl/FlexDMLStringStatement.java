/*
 * Runs a caller-supplied DML string through the base execute(); no parameters are bound, so values
 * must be inline in the text.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;

/**
 * This is used to update DB using String DML statement
 */
public class FlexDMLStringStatement extends FlexCRUDStatement {

    private String mDML;


    public FlexDMLStringStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, String pDML) {
        super(pFlexDeployAPITransaction);
        mDML = pDML;
    }

    @Override
    protected String buildSQLString() {
        // Off Oracle, each lowercase "sysdate" becomes current_timestamp; the match is
        // case-sensitive, so "SYSDATE" is kept.
        String pSQL = mDML;
        if (!FlexDeployDatabaseType.singleton().isOracle())
            pSQL = pSQL.replace("sysdate", "current_timestamp");
        return pSQL;
    }

}
