package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A parser for SQL statements that splits the statement into
 * the SQL without the trailing "order by" section and the
 * "order by" section itself.
 *
 * Comment lines at the beginning of the statement are removed.
 *
 */
public class SimpleSQLStringParser {

    private String mStaticSQL;
    private String mSQLWithoutOrderBy;
    private String mOrderBy;

    protected SimpleSQLStringParser(){

    }

    public SimpleSQLStringParser(String pSQLString){
        parse(pSQLString);
    }

    protected void parse(String pSQLString){

        List<String> sqlLines = FlexFileUtils.read(new ByteArrayInputStream(pSQLString.getBytes(StandardCharsets.UTF_8)));
        parse(sqlLines);
    }


    /**
     * Splits off the trailing order by block by scanning lines from the end up to the last line
     * starting with ORDER BY.
     */
    protected void parse(List<String> pSqlLines){
        // remove any comment lines at the beginning
        List<String> sqlLines = removeCommentLines(pSqlLines);

        // find complete set of lines that belong to the "order by" portion
        // - learning as we go we will switch flags over
        List<String> orderBy = new ArrayList<>();
        List<String> restOfSQL = new ArrayList<>();
        Collections.reverse(sqlLines);

        boolean orderByFound = false;
        for (String line : sqlLines) {
            if (orderByFound) {
                restOfSQL.add(line);
            } else {
                orderBy.add(line);
                // Match is on the line start only, so an indented ORDER BY, or one sharing a line
                // with other SQL, is not recognised.
                orderByFound = line.toUpperCase().startsWith("ORDER BY");
            }
        }
        // No ORDER BY line was found, so every line collected so far is plain SQL and the order by
        // part stays empty.
        if(restOfSQL.isEmpty()){
            restOfSQL.addAll(orderBy);
            orderBy.clear();
        }

        Collections.reverse(restOfSQL);

        if(orderBy.size() > 0) {
            Collections.reverse(orderBy);
        }

        mSQLWithoutOrderBy = join(restOfSQL);
        mOrderBy = join(orderBy);
        if(FlexCommonUtils.isNotEmpty(mOrderBy)){
            mStaticSQL = mSQLWithoutOrderBy + System.lineSeparator() + mOrderBy;
        }else{
            mStaticSQL = mSQLWithoutOrderBy;
        }
    }

    private String join(List<String> pSqlLines){
        StringBuilder sb = new StringBuilder("");
        boolean first = true;
        for(String line:pSqlLines){
            if(!first) {
                sb.append(System.lineSeparator());
            }
            sb.append(line);
            first = false;
        }
        return sb.toString();
    }

    private List<String> removeCommentLines(List<String> pSqlLines) {
        List<String> sqlLines = new ArrayList<String>();
        boolean startFound = false;
        for (String line : pSqlLines) {
            // Null lines are dropped anywhere in the input.
            if (line == null) continue;
            if (startFound) {
                sqlLines.add(line);
            } else {
                // Only leading comment lines are removed; comments after the first SQL line are
                // kept.
                if (line.trim().startsWith("--")) {
                    continue;
                }
                startFound = true;
                sqlLines.add(line);
            }
        }
        return sqlLines;
    }

    /**
     *  The full sql including the order by statement
     */
    public String getStaticSQL() {
        return mStaticSQL;
    }

    /**
     *  The SQL without the order by statement
     */
    public String getSQLWithoutOrderBy() {
        return mSQLWithoutOrderBy;
    }

    /**
     * The order by sql
     */
    public String getOrderBy() {
        return mOrderBy;
    }
}
