/*
 * Wraps a global search query so that it returns totals per object type instead of rows.
 * buildSQLString nests the search SQL inside a grouping select. readResults turns each grouped row
 * into a count object and adds it to the shared result collector.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.search.GlobalSearchQuery;
import jaltenix.fd.model2.pojo.SearchResultsCountDataObject;

import java.sql.ResultSet;
import java.sql.SQLException;

public class GlobalSearchCountsQueryStatement<T extends FlexDBQueryResultRow> extends FlexQueryStatement {


    public GlobalSearchCountsQueryStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, GlobalSearchQuery pFlexDBQuery) {
        super(pFlexDeployAPITransaction, pFlexDBQuery);
    }

    @Override
    protected int readResults(ResultSet pResultSet) throws SQLException {
        SearchResultsCountDataObject countObject = new SearchResultsCountDataObject();
        countObject.setTotalCount(pResultSet.getInt("TOTAL"));
        String objectType = pResultSet.getString("OBJECT_TYPE");
        // The OBJECT_TYPE text must match a SecurityObjectType constant name exactly. Enum.valueOf
        // throws IllegalArgumentException for any other text and NullPointerException for null.
        countObject.setObjectType(FlexDeploySecurityConstants.SecurityObjectType.valueOf(objectType));
        return mRC.add(countObject);
    }

    @Override
    protected String buildSQLString() {
        StringBuilder sqlString = new StringBuilder();
        sqlString.append("select OBJECT_TYPE, count(*) as TOTAL");
        sqlString.append("\n");
        sqlString.append("from (");
        sqlString.append("\n");
        sqlString.append(mQueryDef.getSQLString());
        sqlString.append(")");
        // Postgres requires an alias on a subquery in FROM, so the derived table is named COUNTS
        // only there.
        if(FlexDeployDatabaseType.singleton().isPostgres()){
            sqlString.append(" as COUNTS");
        }
        sqlString.append("\n");
        sqlString.append("GROUP BY OBJECT_TYPE");

        return sqlString.toString();
    }
}
