/*
 * Builds SELECT statement text piece by piece: select and from each append one comma-separated
 * entry to their own buffer and return this so calls can be chained, and getSQLString joins the
 * buffers into one statement. The WHERE and ORDER BY clauses appear only when their buffers hold
 * text, and the WHERE text comes from the inherited mWhere buffer.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;

public class FlexSelectSQLString extends FlexSQLString {

    protected StringBuilder mSelect = new StringBuilder("");
    protected StringBuilder mFrom = new StringBuilder("");
    protected StringBuilder mOrderBy = new StringBuilder("");


    public FlexSelectSQLString select(FlexDBColumn pCol) {
        if (mSelect.length() > 0) {
            mSelect.append(", ");
        }
        mSelect.append(pCol.getColumnName());
        return this;
    }

    public FlexSelectSQLString from(FlexDBTable pTab) {
        if (mFrom.length() > 0) {
            mFrom.append(", ");
        }
        mFrom.append(pTab.getSchemaName() + "." + pTab.getTableName());
        return this;
    }


    @Override
    public String getSQLString() {
        // Sized to the clause lengths plus 50 for keywords and spaces. Selecting ID and NAME from
        // a table in schema S named T, with empty where text, gives SELECT ID, NAME FROM S.T.
        StringBuilder sb = new StringBuilder(this.mSelect.length() + this.mFrom.length() + this.mWhere.length() + this.mOrderBy.length() + 50);
        sb.append("SELECT");
        sb.append(" ");
        sb.append(this.mSelect);
        sb.append(" ");
        sb.append("FROM");
        sb.append(" ");
        sb.append(this.mFrom);
        if (this.mWhere.length() > 0) {
            sb.append(" ");
            sb.append("WHERE");
            sb.append(" ");
            sb.append(this.mWhere);
        }
        if (this.mOrderBy.length() > 0) {
            sb.append(" ");
            sb.append("ORDER BY");
            sb.append(" ");
            sb.append(this.mOrderBy);
        }
        return sb.toString();
    }
}
