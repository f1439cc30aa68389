/*
 * Base for SQL builders that gather equality conditions joined by AND.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;

public abstract class FlexSQLString {

    protected static final String SPACE = " ";

    protected StringBuilder mWhere = new StringBuilder("");

    public abstract String getSQLString();

    /**
     * Each call appends one placeholder condition. For example, columns A then B give "A = ? AND B
     * = ?". It returns this so calls can be chained.
     */
    public FlexSQLString andWhere(FlexDBColumn pCol) {
        if(mWhere.length()>0) {
            mWhere.append(" AND ");
        }
        mWhere.append(pCol.getColumnName());
        mWhere.append(" = ?");
        return this;
    }

}
