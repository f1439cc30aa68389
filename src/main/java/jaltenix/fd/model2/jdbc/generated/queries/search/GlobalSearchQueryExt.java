/*
 * Adapts the global search query at run time. setBindSearchEntity fills an entity bind whose name
 * is derived from a security object type. Both getSQLString overloads pass the SQL built by the
 * parent through adjustSqlString. For admin-group users, that rewrite removes the
 * object-permission lines and replaces the user-id condition; for everyone else the SQL is
 * returned unchanged.
 */
package jaltenix.fd.model2.jdbc.generated.queries.search;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.ff.common.core.context.FlexContext;

public class GlobalSearchQueryExt extends GlobalSearchQuery {

    /**
     * The bind name comes from the enum constant, so PROJECT gives BindPROJECT and must match a
     * name registered in initStructure. The value is 1, or 2 only for WORK_ITEM or ENDPOINT when
     * read is not permitted for that type.
     */
    public void setBindSearchEntity(FlexDeploySecurityConstants.SecurityObjectType pObjectType) {
        String nam = String.format("Bind%s", pObjectType.name());
        int val = 1;

        if ((FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM == pObjectType
                || FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT == pObjectType)) {
            if (FlexDeploySecurityUtil.isReadNotPermitted(pObjectType)) {
                val = 2;
            }
        }
        setWhereParamValue(nam, val);
    }


    /**
     * Reports the parent GlobalSearchQuery to the framework rather than this subclass.
     */
    @Override
    protected Class<? extends FlexDBGeneratedQuery> getQueryClass() {
        return GlobalSearchQuery.class;
    }

    /**
     * Both overloads apply the same rewrite, so paged and unpaged SQL stay consistent.
     */
    @Override
    public String getSQLString(FlexPageInput pPageInput){
        String sql;
        sql = super.getSQLString(pPageInput);
        sql = adjustSqlString(sql);
        return sql;
    }
    @Override
    public String getSQLString(){
        String sql;
        sql = super.getSQLString();
        sql = adjustSqlString(sql);
        return sql;
    }
    
    /**
     * Matching works line by line on the trimmed, uppercased text. It therefore ignores
     * indentation and case, but it depends on each matched clause starting its own line.
     */
    private String adjustSqlString(String sql) {
        if(FlexDeploySecurityUtil.isAdminGroup()) {
            String lineSep = System.getProperty("line.separator");
            StringBuilder sb = new StringBuilder("");
            // remove the lines involving VOBJECTPERMISSION
            // change the line with =? to userInternalId
            String[] lines = sql.split("\\r?\\n"); 
            // first stops a separator from being written before the first kept line. Kept lines
            // are rejoined with the platform separator, and String.split drops any trailing empty
            // lines.
            boolean first = true;
            for (String line : lines) {
                boolean skip = false;
                String upperCaseLine = line.trim().toUpperCase();
                
                if (
                        upperCaseLine.startsWith("JOIN FD.VOBJECTPERMISSION VOP") ||
                        upperCaseLine.startsWith("AND (VOP.OBJECT_TYPE =") ||
                        upperCaseLine.startsWith("AND (VOP.ACTION_TYPE =")
                        ) {
                    skip = true;
                }
                
                // The placeholder stays, so the count of ? markers and the positional binds do not
                // change. The internal id goes in as a literal, for example AND 42 = ?, and the
                // rewritten line loses its indentation.
                if (upperCaseLine.startsWith("AND VOP.USER_ID = ?")) {
                    line = "AND " + FlexContext.singleton().getUserProfile().getUserInternalId() + " = ?";
                }

                if (!skip) {                
                    if (!first) {
                        sb.append(lineSep);
                    }
                    first = false;
                    sb.append(line);
                }
            }
            sql = sb.toString();
        }
        return sql;
    }

}
