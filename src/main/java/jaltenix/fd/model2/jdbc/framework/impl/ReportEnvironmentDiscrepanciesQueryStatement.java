/*
 * Builds and reads an environment discrepancy report with one row per project object and one set
 * of columns per requested environment. buildSQLString adds an environment IN filter to the base
 * query's criteria and wraps that query in a GROUP BY that pivots environment rows into
 * per-environment max() columns. It then optionally keeps only rows whose change hashes agree or
 * differ across environments, and finally orders and pages the result. readResults reads back the
 * same per-environment column names for each code in mEnvironments, so the environment list given
 * at construction drives both the SQL and the parsing.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model.enums.EnvironmentDiscrepanciesVersionsFilterEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQuery;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentDiscrepanciesQuery;
import jaltenix.fd.model2.pojo.EnvironmentDiscrepanciesArguments;
import jaltenix.fd.model2.pojo.ReportEnvironmentDiscrepanciesDataObject;
import jaltenix.fd.model2.pojo.ReportEnvironmentDiscrepanciesEnvironmentPojo;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReportEnvironmentDiscrepanciesQueryStatement extends FlexQueryStatement {

    private static final String CLZ_NAM = ReportEnvironmentDiscrepanciesQueryStatement.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Stays null when the unpaged constructor is used; buildSQLString passes it to
     * getPageCriteriaAsString either way.
     */
    private FlexPageInput mPageInput = null;
    private FlexDBOrderByCriteria mOrderBy = null;

    /**
     * Environment codes in report order. This stays null when no arguments were given, and then no
     * per-environment columns, IN filter or comparison are added.
     */
    private List<String> mEnvironments = null;
    /**
     * Set to ALL when the arguments carry no filter. It stays null when no arguments are given;
     * addComparisonWhereClause then passes the ALL check but skips the comparison because there
     * are no environments.
     */
    private EnvironmentDiscrepanciesVersionsFilterEnum mFilterType;

    public ReportEnvironmentDiscrepanciesQueryStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, FlexDBQuery pFlexDBQuery, FlexPageInput pFlexPageInput, EnvironmentDiscrepanciesArguments pArguments, FlexDBOrderByCriteria pOrderBy) {
        super(pFlexDeployAPITransaction, pFlexDBQuery, pFlexPageInput);
        mPageInput = pFlexPageInput;
        mOrderBy = pOrderBy;
        initArguments(pArguments);
    }

    /**
     * Unpaged variant: passes -1 to the superclass and leaves mPageInput null.
     */
    public ReportEnvironmentDiscrepanciesQueryStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, FlexDBQuery pFlexDBQuery, EnvironmentDiscrepanciesArguments pArguments, FlexDBOrderByCriteria pOrderBy) {
        super(pFlexDeployAPITransaction, -1, pFlexDBQuery);
        mOrderBy = pOrderBy;
        initArguments(pArguments);
    }

    /**
     * Null arguments leave both the environment list and the filter type unset.
     */
    private void initArguments(EnvironmentDiscrepanciesArguments pArguments) {
        if (pArguments != null) {
            mEnvironments = pArguments.getEnvironmentCodes();
            if(pArguments.getVersionFilter() == null){
                mFilterType = EnvironmentDiscrepanciesVersionsFilterEnum.ALL;
            }else{
                mFilterType = pArguments.getVersionFilter();
            }
        }
    }

    @Override
    protected int readResults(ResultSet pResultSet) throws SQLException {
        String objectPath = pResultSet.getString("OBJECT_PATH");
        String objectType = pResultSet.getString("OBJECT_TYPE");

        List<ReportEnvironmentDiscrepanciesEnvironmentPojo> environmentObjects = new ArrayList<>();
        // With no environments, only the common columns are read and the data object gets an empty
        // environment list.
        if (FlexCommonUtils.isNotEmpty(mEnvironments)) {

            for (String env : mEnvironments) {
                // Column names are the environment code plus a suffix, matching the aliases built
                // in addMaxEnvironmentsBlock.
                String versionIdOrFileHash = pResultSet.getString(env + "_MAX_CHGHASH");
                String versionIdAndScmRevision = pResultSet.getString(env + "_MAX_SCMREV");
                String versionIdAndVersionName = pResultSet.getString(env + "_MAX_PVNAM");
                // ResultSet.getLong returns 0 for SQL NULL, so these IDs come out as 0, not null,
                // when the object has no row in that environment.
                Long projectObjectId = pResultSet.getLong(env + "_MAX_PRJOBJ");

                Long packageObjectId = pResultSet.getLong(env + "_MAX_PKGOBJ");

                // Text before the first '#' is parsed as the project version ID and the rest
                // becomes the name, e.g. "42#1.0.3" gives 42 and "1.0.3". A value without '#' is
                // parsed whole by Long.valueOf, which throws NumberFormatException if it is not
                // numeric.
                String projectVersionIdStr = beforeHashSign(versionIdAndVersionName);
                String versionName = afterHashSign(versionIdAndVersionName);

                Long projectVersionId = (projectVersionIdStr != null) ? Long.valueOf(projectVersionIdStr) : null;
                String revision = afterHashSign(versionIdAndScmRevision);
                // The revision keeps only its first 12 characters, so a 40-character revision is
                // cut to 12.
                if (revision != null && revision.length() > 12) {
                    revision = revision.substring(0, 12);
                }

                String fileHash = null;
                // Rows with neither an object path nor a type get no file hash. Otherwise the text
                // after the first '#' of the change-hash column is used.
                if (objectPath == null && objectType == null) {
                    fileHash = null;
                } else {
                    fileHash = afterHashSign(versionIdOrFileHash);
                }

                ReportEnvironmentDiscrepanciesEnvironmentPojo envPojo = new ReportEnvironmentDiscrepanciesEnvironmentPojo(env, revision, versionName, packageObjectId, projectVersionId, fileHash, projectObjectId);
                environmentObjects.add(envPojo);
            }
        }
        ReportEnvironmentDiscrepanciesDataObject dataObject = new ReportEnvironmentDiscrepanciesDataObject(environmentObjects);

        dataObject.setInstanceName(pResultSet.getString("INSTANCE_NAME"));
        dataObject.setObjectPath(objectPath);
        dataObject.setObjectType(objectType);
        dataObject.setSubComponentName(pResultSet.getString("SUB_COMPONENT_NAME"));
        dataObject.setSubComponentType(pResultSet.getString("SUB_COMPONENT_TYPE"));
        dataObject.setProjectId(pResultSet.getLong("PROJECT_ID"));
        dataObject.setProjectName(pResultSet.getString("PROJECT_NAME"));

        return mRC.add(dataObject);
    }

    /**
     * Returns the text after the first '#'. Because split is limited to 2 parts, later '#' signs
     * are kept: "a#b#c" gives "b#c". Null or '#'-free input is returned unchanged.
     */
    private String afterHashSign(String pValue) {
        if (pValue != null && pValue.contains("#")) {
            return pValue.split("#", 2)[1];
        }
        return pValue;
    }

    /**
     * Returns the text before the first '#', so "a#b#c" gives "a". Null or '#'-free input is
     * returned unchanged.
     */
    private String beforeHashSign(String pValue) {
        if (pValue != null && pValue.contains("#")) {
            return pValue.split("#", 2)[0];
        }
        return pValue;
    }

    @Override
    protected String buildSQLString() {
        final String methodName = "buildSQLString";
        LOG.logFinerEntering(methodName);
        StringBuilder sqlString = new StringBuilder();


        // The inner select groups base rows by object and uses addMaxEnvironmentsBlock to pivot
        // each environment into its own columns. The outer select * from VO lets the comparison
        // WHERE and ORDER BY refer to those aliased columns.
        sqlString.append("select * from (select PROJECT_ID, PROJECT_NAME, INSTANCE_NAME, OBJECT_PATH, OBJECT_TYPE, SUB_COMPONENT_NAME, SUB_COMPONENT_TYPE");
        addMaxEnvironmentsBlock(sqlString);
        sqlString.append(" from ( ");
        sqlString.append(buildInternalQuery());
        sqlString.append(" ) IN_VO ");
        sqlString.append("group by  PROJECT_ID, PROJECT_NAME, INSTANCE_NAME, OBJECT_PATH, OBJECT_TYPE, SUB_COMPONENT_NAME, SUB_COMPONENT_TYPE) VO");
        addComparisonWhereClause(sqlString);
        if (mOrderBy != null && mOrderBy.isNotEmpty()) {
            sqlString.append(mOrderBy.getOrderBy());
        }

        // The paging clause is appended last, after ORDER BY.
        String pageCriteria = getPageCriteriaAsString(mPageInput);
        if (FlexCommonUtils.isNotEmpty(pageCriteria)) {
            sqlString.append(" ");
            sqlString.append(pageCriteria);
        }
        String sql = sqlString.toString();
        LOG.logFinest(methodName, "Using {0}", new Object[]{sql});
        LOG.logFinerExiting(methodName);
        return sql;
    }

    /**
     * Chains each environment's change-hash column to the previous one: SAME joins equalities with
     * AND, and DIFFERENT joins null-aware inequalities with OR. For DEV, QA, PROD with SAME this
     * gives "DEV_MAX_CHGHASH" = "QA_MAX_CHGHASH" AND "QA_MAX_CHGHASH" = "PROD_MAX_CHGHASH".
     */
    private void addComparisonWhereClause(StringBuilder pInitQuery) {

        if (!EnvironmentDiscrepanciesVersionsFilterEnum.ALL.equals(mFilterType)) {
            // if we have only 1 or null environment than we do not need comparison
            if (mEnvironments != null && mEnvironments.size() > 1) {
                StringBuilder compareString = new StringBuilder();
                String previousEnv = "";
                for (String env : mEnvironments) {
                    String envCompareColumnName = "";
                    envCompareColumnName = "\"" + env.replace(" ", "_").replace("\"", "\"\"");
                    envCompareColumnName = envCompareColumnName + "_MAX_CHGHASH\"";

                    // An empty previousEnv marks the first environment, which only becomes the
                    // left side of the next comparison.
                    if(FlexCommonUtils.isNotEmpty(previousEnv)){
                        if(EnvironmentDiscrepanciesVersionsFilterEnum.SAME.equals(mFilterType)){
                            if(compareString.length() > 0){
                                compareString.append(" AND ");
                            }
                            compareString.append(previousEnv).append(" = ").append(envCompareColumnName);
                        }
                        else if(EnvironmentDiscrepanciesVersionsFilterEnum.DIFFERENT.equals(mFilterType)){
                            if(compareString.length() > 0){
                                compareString.append(" OR ");
                            }
                            // Plain <> is not true when either side is NULL, so the two extra
                            // terms count an environment that has a hash against one that has none
                            // as different.
                            compareString.append(previousEnv).append(" <> ").append(envCompareColumnName).append(" OR (");
                            compareString.append(previousEnv).append(" IS NULL AND ").append(envCompareColumnName).append(" IS NOT NULL ) OR (");
                            compareString.append(previousEnv).append(" IS NOT NULL AND ").append(envCompareColumnName).append("  IS NULL)");
                        }
                    }
                    previousEnv = envCompareColumnName;
                }
                // The whole chain becomes the report's single parenthesised WHERE condition.
                pInitQuery.append(" where (").append(compareString).append("  ) ");
            }
        }
    }

    /**
     * For each environment, appends five max(CASE ...) columns. After grouping, each column holds
     * that environment's largest value of the field, or NULL if the object has no row there. For
     * example, QA yields QA_MAX_PVNAM, QA_MAX_SCMREV, QA_MAX_CHGHASH, QA_MAX_PRJOBJ and
     * QA_MAX_PKGOBJ.
     */
    private void addMaxEnvironmentsBlock(StringBuilder pQuery) {

        if (mEnvironments != null) {

            for (String env : mEnvironments) {
                // escape quotes so the environment code cannot break out of the literal or the column alias
                String envLiteral = env.replace("'", "''");
                String envAlias = env.replace("\"", "\"\"");
                pQuery.append(", ");
                pQuery.append(String.format("max(Case WHEN ENVIRONMENT_CODE = '%s' THEN PROJECT_VERSION_NAME ELSE NULL END) \"%s_MAX_PVNAM\"", envLiteral, envAlias));
                pQuery.append(", ");
                pQuery.append(String.format("max(Case WHEN ENVIRONMENT_CODE = '%s' THEN SCM_REVISION ELSE NULL END) \"%s_MAX_SCMREV\"", envLiteral, envAlias));
                pQuery.append(", ");
                pQuery.append(String.format("max(Case WHEN ENVIRONMENT_CODE = '%s' THEN CHGHASH ELSE NULL END) \"%s_MAX_CHGHASH\"", envLiteral, envAlias));
                pQuery.append(", ");
                pQuery.append(String.format("max(Case WHEN ENVIRONMENT_CODE = '%s' THEN PROJECT_OBJECT_ID ELSE NULL END) \"%s_MAX_PRJOBJ\"", envLiteral, envAlias));
                pQuery.append(", ");
                pQuery.append(String.format("max(Case WHEN ENVIRONMENT_CODE = '%s' THEN PACKAGE_OBJECT_ID ELSE NULL END) \"%s_MAX_PKGOBJ\"", envLiteral, envAlias));
            }
        }
    }

    /**
     * get initial query statement, pre-filtered before grouping and comparing versions
     */
    private String buildInternalQuery() {
        // Adds the IN filter to mQueryDef's existing criteria, or to new criteria from
        // createQueryCriteria when none exist, before its SQL is read. This changes the query
        // definition in place so only requested environments reach the grouping.
        if (FlexCommonUtils.isNotEmpty(mEnvironments)) {
            if (mQueryDef.getQueryCriteria() == null || mQueryDef.getQueryCriteria().isEmpty()) {
                FlexDBQueryCriteria crit = mQueryDef.createQueryCriteria();
                crit.andIN(ReportEnvironmentDiscrepanciesQuery.AttributesEnum.EnvironmentCode.attributeIndex(), mEnvironments.toArray());
            } else {
                mQueryDef.getQueryCriteria().andIN(ReportEnvironmentDiscrepanciesQuery.AttributesEnum.EnvironmentCode.attributeIndex(), mEnvironments.toArray());
            }
        }
        String initialQuery = mQueryDef.getSQLString();
        return initialQuery;
    }
}
