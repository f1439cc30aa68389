/*
 * Turns a list of GraphQL filter arguments into conditions appended to a FlexDBQueryCriteria,
 * which is changed in place and also returned. generate walks each filter and each of its where
 * clauses, resolves the field through the TableColumnGetter, and takes one of three paths: an IN
 * or NOT IN subquery for an inner where, a key IN subquery for nested criteria, or a plain value
 * condition. Plain values are split and typed by convertColumnValue, then handed by count to
 * parseSingleValue, parseMultiValue or parseNoValue, which map the where type onto the criteria's
 * and/or methods. The only mutable state is an alias counter kept per instance.
 */
package jaltenix.fd.model2.graphql.execution;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.graphql.FlexGraphQLException;
import jaltenix.fd.model2.graphql.interfaces.TableColumnGetter;
import jaltenix.fd.model2.graphql.pojo.GraphqlFilter;
import jaltenix.fd.model2.graphql.pojo.GraphqlWhere;
import jaltenix.fd.model2.graphql.schema.enums.FilterJoinEnum;
import jaltenix.fd.model2.graphql.schema.enums.WhereTypeEnum;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class QueryCriteriaGenerator {

    private static final String CLZ_NAM = QueryCriteriaGenerator.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Resolves a where clause's field name to its column; a null result makes generate throw
     * FDGQL_INVALID_INPUT_ARG.
     */
    private TableColumnGetter mColGetter;

    /**
     * Numbers derived-table aliases for generated subqueries, starting at 1: the first becomes
     * NQ1, the next NQ2. It is never reset, so reusing one generator keeps counting.
     */
    private int mAliasCounter = 1;

    public QueryCriteriaGenerator(TableColumnGetter pColGetter) {
        mColGetter = pColGetter;
    }

    /**
     * Appends the conditions for every filter to pCriteria and returns that same object. A
     * filter's join type decides both how its clauses are joined and whether they are wrapped in
     * parentheses.
     */
    public FlexDBQueryCriteria generate(List<GraphqlFilter> pFilterArg, FlexDBQueryCriteria pCriteria)
            throws FlexGraphQLException {
        String methodName = "generate";
        LOG.logFinerEntering(methodName, pFilterArg, pCriteria);
        FlexDBColumn field;
        Integer fieldIndex;

        // With no filters, nothing is appended and the criteria comes back as given.
        if (FlexCommonUtils.isEmpty(pFilterArg)) {
            LOG.logFinerExiting(methodName, pCriteria);
            return pCriteria;
        }

        for (GraphqlFilter filter : pFilterArg) {
            // The or'ed clauses of this filter are grouped so they stay one unit, closed again at
            // the end of the loop. For example, filters [and: a=1] then [or: b=2, c=3] give a=1
            // and (b=2 or c=3).
            if (FilterJoinEnum.or.equals(filter.getJoinBy())) {
                pCriteria.andStartParentheses();
            }

            for (GraphqlWhere where : filter.getWhere()) {
                LOG.logFinest(methodName, "Processing where {0}", where);
                // Done before branching, so an unknown field fails on all three paths, even when
                // its clause would only use nested criteria.
                field = mColGetter.get(where.getField());
                if (field == null) {
                    throw new FlexGraphQLException("Field " + where.getField() + " not found",
                            "FDGQL_INVALID_INPUT_ARG");
                } else if (where.getInnerWhere() != null) {
                    // This path casts the nested criteria's definition to FlexDBTable and builds
                    // "FD.<table> <where>" as the subquery source. The outer column is matched
                    // against the same column name selected from that table.
                    FlexDBQueryCriteria crit = where.getNestedCriteria();
                    String innerFrom = String.format("FD.%s %s",
                            ((FlexDBTable) (crit.getDef())).getTableName(), crit.getWhere());
                    // Only eq yields in; ne or any other type yields not in.
                    String inType = ((where.getType() == WhereTypeEnum.eq) ? "in" : "not in");
                    String genericWhere = String.format("%s %s (select %s from %s)",
                            field.getColumnName(), inType, field.getColumnName(), innerFrom);
                    // Any join other than and, including a null one, adds the condition with or.
                    if (FilterJoinEnum.and == filter.getJoinBy()) {
                        // The subquery's parameter columns and their values are passed in matching
                        // order, so its bind placeholders get filled inside the outer query.
                        pCriteria.andGeneric(genericWhere, crit.getParams(), getBindValues(crit));
                    } else {
                        pCriteria.orGeneric(genericWhere, crit.getParams(), getBindValues(crit));
                    }
                } else if (where.getNestedCriteria() != null) {
                    LOG.logFine(methodName, "Found nested query for field {0}", field.getAttributeName());
                    String innerFrom = null;
                    // The source depends on the definition type: a table becomes "FD.<table>
                    // <where>", and a generated query becomes a derived table "(<sql>) NQn".
                    FlexDBQueryCriteria crit = where.getNestedCriteria();
                    if (crit.getDef() instanceof FlexDBTable) {
                        innerFrom = String.format("FD.%s %s",
                                ((FlexDBTable) (crit.getDef())).getTableName(), crit.getWhere());
                    } else if (crit.getDef() instanceof FlexDBGeneratedQuery){
                        // The counter is read and then incremented, so each generated subquery in
                        // this generator's lifetime gets a distinct alias.
                        innerFrom = String.format("(%s) NQ%s",
                            ((FlexDBGeneratedQuery) (crit.getDef())).getSQLString(), mAliasCounter++);
                    }
                    // The source and target key strings are inserted as returned by the join key,
                    // so they must already be valid column lists. The source keys are wrapped in
                    // parentheses to allow a multi-column tuple.
                    String genericWhere = String.format("(%s) in (select %s from %s)",
                            where.getJoinKey().getSourceKeys(), where.getJoinKey().getTargetKeys(), innerFrom);
                    if (FilterJoinEnum.and == filter.getJoinBy()) {
                        pCriteria.andGeneric(genericWhere, crit.getParams(), getBindValues(crit));
                    } else {
                        pCriteria.orGeneric(genericWhere, crit.getParams(), getBindValues(crit));
                    }
                } else {
                    fieldIndex = field.getAttributeIndex();
                    // An empty or absent value produces an empty list, which routes to
                    // parseNoValue below.
                    List<Serializable> values = convertColumnValue(field, where.getValue(), where.getType());
                    LOG.logFinest(methodName, "Found field {0} and parsed value {1}",
                            field.getAttributeName(), values);

                    // Dispatch by count: "5" gives one value, "5,6" gives two and goes to the
                    // multi-value path, and no value goes to the no-value path.
                    if (values.size() == 1) {
                        this.parseSingleValue(values.get(0), where.getType(), fieldIndex, pCriteria, filter.getJoinBy());
                    } else if (values.size() > 1) {
                        this.parseMultiValue(values, where.getType(), fieldIndex, pCriteria, filter.getJoinBy());
                    } else {
                        // there could be no values for empty and nempty searches
                        this.parseNoValue(where.getType(), fieldIndex, pCriteria, filter.getJoinBy());
                    }
                }
            }

            // Uses the same test as the opening, so each group opened for an or filter is closed
            // once all its clauses have been added.
            if (FilterJoinEnum.or.equals(filter.getJoinBy())) {
                pCriteria.endParentheses();
            }
        }

        LOG.logFinerExiting(methodName, pCriteria);
        return pCriteria;
    }

    /**
     * Looks up each parameter column's value by attribute name, giving a list aligned index by
     * index with getParams for the andGeneric/orGeneric calls.
     */
    private List<Serializable> getBindValues(FlexDBQueryCriteria pCriteria) {
        List<Serializable> values = new ArrayList<>();
        for (FlexDBColumn col : pCriteria.getParams()) {
            values.add(pCriteria.getParameterValues().get(col.getAttributeName()));
        }

        return values;
    }

    /**
     * Builds strings by concatenation, so a null element becomes "null" rather than failing.
     */
    private String[] stringArray(List<Serializable> pValues) {
        List<String> strList = new ArrayList<>();
        for (Serializable v : pValues) {
            strList.add(v + "");
        }
        return strList.toArray(new String[0]);
    }

    /**
     * Handles two or more values. eq, eqi and ne become IN or NOT IN lists; inc, inci and ninc
     * become multi-pattern LIKE checks; btwn becomes a range. Single-value and no-value types
     * throw FDGQL_INVALID_INPUT_ARG.
     */
    protected void parseMultiValue(List<Serializable> pValues, WhereTypeEnum pWhereType, Integer pAttributeIndex,
            FlexDBQueryCriteria pCriteria, FilterJoinEnum pJoinEnum) throws FlexGraphQLException {
        String methodName = "parseMultiValue";
        LOG.logInfoEntering(methodName, pValues, pWhereType, pAttributeIndex);
        switch (pWhereType) {
        case eq:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andIN(pAttributeIndex, pValues.toArray());
            } else {
                pCriteria.orIN(pAttributeIndex, pValues.toArray());
            }
            break;
        case eqi:
            if (pJoinEnum == FilterJoinEnum.and) {
                // Only the first value's type is checked; convertColumnValue converts every value
                // of one column the same way here, so it stands for all of them. Non-string
                // columns fall back to a plain IN.
                if (pValues.get(0) instanceof String) {
                    pCriteria.andINIgnoreCase(pAttributeIndex, stringArray(pValues));
                } else {
                    pCriteria.andIN(pAttributeIndex, pValues.toArray());
                }
            } else {
                if (pValues.get(0) instanceof String) {
                    pCriteria.orINIgnoreCase(pAttributeIndex, stringArray(pValues));
                } else {
                    pCriteria.orIN(pAttributeIndex, pValues.toArray());
                }
            }
            break;
        case ne:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andNotIN(pAttributeIndex, pValues.toArray());
            } else {
                pCriteria.orNotIN(pAttributeIndex, pValues.toArray());
            }
            break;
        case gt:
            throw new FlexGraphQLException(
                    "> (Greater than)  where type should only have 1 value.", "FDGQL_INVALID_INPUT_ARG");
        case lt:
            throw new FlexGraphQLException("< (Less than) where type should only have 1 value.",
                    "FDGQL_INVALID_INPUT_ARG");
        case inc:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andLikeMultiValue(pAttributeIndex, stringArray(pValues));
            } else {
                pCriteria.orLikeMultiValue(pAttributeIndex, stringArray(pValues));
            }
            break;
        case inci:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andLikeIgnoreCaseMultiValue(pAttributeIndex, stringArray(pValues));
            } else {
                pCriteria.orLikeIgnoreCaseMultiValue(pAttributeIndex, stringArray(pValues));
            }
            break;
        case ninc:
            // blank values also count as not containing the given text
            if (pJoinEnum == FilterJoinEnum.and) {
                // The parentheses keep the following orIsBlank inside this condition, so it can't
                // widen the outer and/or chain: "(x not like ... or x is blank)".
                pCriteria.andStartParentheses();
                pCriteria.andNotLikeMultiValue(pAttributeIndex, stringArray(pValues));
            } else {
                pCriteria.orStartParentheses();
                pCriteria.orNotLikeMultiValue(pAttributeIndex, stringArray(pValues));
            }
            pCriteria.orIsBlank(pAttributeIndex);
            pCriteria.endParentheses();
            break;
        // Only the first two values are used as inclusive bounds; any more are ignored. For
        // example, "10,20" on a long column gives x >= 10 and x <= 20.
        case btwn:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andOnOrAfter(pAttributeIndex, pValues.get(0));
                pCriteria.andOnOrBefore(pAttributeIndex, pValues.get(1));
            } else {
                // Under or, the two bounds are grouped so the range joins as one unit: "... or (x
                // >= 10 and x <= 20)".
                pCriteria.orStartParentheses();
                pCriteria.orOnOrAfter(pAttributeIndex, pValues.get(0));
                pCriteria.andOnOrBefore(pAttributeIndex, pValues.get(1));
                pCriteria.endParentheses();
            }
            break;
        case rel:
            throw new FlexGraphQLException(
                    "Relative where type should only have one value", "FDGQL_INVALID_INPUT_ARG");
        case empty:
            throw new FlexGraphQLException("Empty where type should not have a value.", "FDGQL_INVALID_INPUT_ARG");
        case nempty:
            throw new FlexGraphQLException("nempty (not empty) where type should not have a value.",
                    "FDGQL_INVALID_INPUT_ARG");
        }

        LOG.logInfoExiting(methodName);

    }

    /**
     * Handles exactly one value. eqi, inc, inci, ninc and rel cast the value to String, so they
     * need a column whose values convertColumnValue keeps as strings (or rel text it could not
     * parse as a timestamp).
     */
    protected void parseSingleValue(Serializable pValue, WhereTypeEnum pWhereType, Integer pAttributeIndex,
            FlexDBQueryCriteria pCriteria, FilterJoinEnum pJoinEnum) throws FlexGraphQLException {
        String methodName = "parseSingleValue";
        LOG.logInfoEntering(methodName, pValue, pWhereType, pAttributeIndex);
        switch (pWhereType) {
        case eq:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andEqual(pAttributeIndex, pValue);
            } else {
                pCriteria.orEqual(pAttributeIndex, pValue);
            }
            break;
        case eqi:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andEqualIgnoreCase(pAttributeIndex, (String) pValue);
            } else {
                pCriteria.orEqualIgnoreCase(pAttributeIndex, (String) pValue);
            }
            break;
        case ne:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andNotEqual(pAttributeIndex, pValue);
            } else {
                pCriteria.orNotEqual(pAttributeIndex, pValue);
            }
            break;
        case gt:
            if (pJoinEnum == FilterJoinEnum.and) {
                // Timestamps use the after/before methods, and other types use GT/LT. Both are
                // strict comparisons.
                if (pValue instanceof Timestamp) {
                    pCriteria.andAfter(pAttributeIndex, pValue);
                } else {
                    pCriteria.andGT(pAttributeIndex, pValue);
                }
            } else {
                if (pValue instanceof Timestamp) {
                    pCriteria.orAfter(pAttributeIndex, pValue);
                } else {
                    pCriteria.orGT(pAttributeIndex, pValue);
                }
            }
            break;
        case lt:
            if (pJoinEnum == FilterJoinEnum.and) {
                if (pValue instanceof Timestamp) {
                    pCriteria.andBefore(pAttributeIndex, pValue);
                } else {
                    pCriteria.andLT(pAttributeIndex, pValue);
                }
            } else {
                if (pValue instanceof Timestamp) {
                    pCriteria.orBefore(pAttributeIndex, pValue);
                } else {
                    pCriteria.orLT(pAttributeIndex, pValue);
                }
            }
            break;
        case inc:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andLike(pAttributeIndex, (String) pValue);
            } else {
                pCriteria.orLike(pAttributeIndex, (String) pValue);
            }
            break;
        case inci:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andLikeIgnoreCase(pAttributeIndex, (String) pValue);
            } else {
                pCriteria.orLikeIgnoreCase(pAttributeIndex, (String) pValue);
            }
            break;
        case ninc:
            // blank values also count as not containing the given text
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andStartParentheses();
                pCriteria.andNotLike(pAttributeIndex, (String) pValue);
            } else {
                pCriteria.orStartParentheses();
                pCriteria.orNotLike(pAttributeIndex, (String) pValue);
            }
            pCriteria.orIsBlank(pAttributeIndex);
            pCriteria.endParentheses();
            break;
        case btwn:
            // btwn needs two comma-separated values, so a single one is rejected here.
            throw new FlexGraphQLException(
                    ">< (Between) where type requires 2 values. \"start,end\"", "FDGQL_INVALID_INPUT_ARG");
        case rel:
            // Relative expressions are parsed and applied by RelativeDateTimeParser, using the
            // same criteria and join type.
            RelativeDateTimeParser relParser = new RelativeDateTimeParser(pCriteria, pJoinEnum);
            relParser.applyToCriteria((String) pValue, pAttributeIndex);
            break;
        case empty:
            throw new FlexGraphQLException("Empty where type should not have a value.", "FDGQL_INVALID_INPUT_ARG");
        case nempty:
            throw new FlexGraphQLException("nempty (not empty) where type should not have a value.",
                    "FDGQL_INVALID_INPUT_ARG");
        }

        LOG.logInfoExiting(methodName);

    }

    /**
     * Only empty and nempty produce a condition without a value. Any other type is logged as a
     * warning and skipped, leaving the criteria unchanged.
     */
    protected void parseNoValue(WhereTypeEnum pWhereType, Integer pAttributeIndex,
            FlexDBQueryCriteria pCriteria, FilterJoinEnum pJoinEnum) throws FlexGraphQLException {
        String methodName = "parseNoValue";
        LOG.logInfoEntering(methodName, pWhereType, pAttributeIndex);
        switch (pWhereType) {
        case empty:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andIsBlank(pAttributeIndex);
            } else {
                pCriteria.orIsBlank(pAttributeIndex);
            }
            break;
        case nempty:
            if (pJoinEnum == FilterJoinEnum.and) {
                pCriteria.andIsNotBlank(pAttributeIndex);
            } else {
                pCriteria.orIsNotBlank(pAttributeIndex);
            }
            break;
        default:
            LOG.logWarning(methodName, "Ignoring where clause {0} since no value was found", pWhereType);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * Converts the given value to the correct java type
     * based on the column type. Values may be comma separated in param.
     */
    protected List<Serializable> convertColumnValue(FlexDBColumn col, String value, WhereTypeEnum pWhereType) {

        List<Serializable> returnVals = new ArrayList<>();

        if (FlexCommonUtils.isNotEmpty(value)) {
            // Splitting on every comma means a single value can't contain a comma. Each piece is
            // trimmed, so " 3, 4" on a long column gives [3, 4].
            String[] values = value.split(",");
            for (String val : values) {
                val = val.trim();
                if (col instanceof FlexLongDBColumn) {
                    // Non-numeric text makes Long.valueOf throw NumberFormatException, which is
                    // not caught here; Integer.parseInt below behaves the same way.
                    returnVals.add(Long.valueOf(val));
                } else if (col instanceof FlexIntegerDBColumn) {
                    returnVals.add(Integer.parseInt(val));
                } else if (col instanceof FlexStringDBColumn && ((FlexStringDBColumn) col).getPrecision() == 1) {
                    // assume boolean if precision is only 1
                    returnVals.add(FlexDeployCommonUtils.booleanToYesNoString(Boolean.valueOf(val)));
                } else if (col instanceof FlexTimestampDBColumn) {
                    try {
                        // Timestamp.valueOf accepts only the JDBC escape format yyyy-[m]m-[d]d
                        // hh:mm:ss[.f...]. For rel, text it rejects is kept as a raw string for
                        // the relative parser, and for any other type the error is rethrown.
                        returnVals.add(java.sql.Timestamp.valueOf(val));
                    } catch (IllegalArgumentException e) {
                        if (WhereTypeEnum.rel.equals(pWhereType)) {
                            returnVals.add(val);
                        } else {
                            throw e;
                        }
                    }
                } else {
                    // Any other column type keeps the trimmed text unchanged.
                    returnVals.add(val);
                }
            }

        }

        // Every element is converted by the same column-type branch, and the list is empty when
        // the value is empty.
        return returnVals;
    }

}
