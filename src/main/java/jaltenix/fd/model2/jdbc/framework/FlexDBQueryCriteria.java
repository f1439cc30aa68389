/*
 * Builds the WHERE clause of a parameterized SQL query step by step, along with the ordered
 * bind-parameter columns and a map from parameter name to value. Each public and/or method first
 * calls operator to emit the connector. It then calls an internal helper that looks up the column
 * by attribute index in the FlexJDBCDef, appends SQL text containing ? placeholders, and records
 * each value through saveParameterValue. The parentheses helpers reset the first-term flag, so the
 * first condition inside a group gets no connector. The def must be set before any column-based
 * method runs, and values must be saved in the same order as their placeholders appear in the
 * text.
 */
package jaltenix.fd.model2.jdbc.framework;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityActionType;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.context.FlexContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder state is mutable and not synchronized, and every chaining method returns this. A typical
 * trace on a fresh instance: andEqual(0, "x") on a column named NAME gives " WHERE NAME = ? " with
 * dynparam1 = "x". A following orGT(1, 5) on a column named SIZE appends "OR SIZE > ? " and saves
 * dynparam2 = 5.
 */
@SuppressWarnings({"unchecked", "serial"})
public class FlexDBQueryCriteria {

    // Source of column metadata. Every attribute index passed to the criteria methods is an index
    // into mDef.getColumns().
    private FlexJDBCDef mDef;
    // Starts with " WHERE ", so getWhere returns that prefix even when no condition was added;
    // callers use isEmpty to decide whether to include it.
    private StringBuilder mWhere = new StringBuilder(" WHERE ");
    // Cleared by the first call to operator and never set back to true, so it reports whether any
    // connector-bearing condition was started.
    private boolean mEmpty = true;
    // True at the start and right after an opening parenthesis, which suppresses the AND/OR
    // connector for the first term of a group.
    private boolean mFirst = true;
    // Bind columns in placeholder order; its size also drives the numbering of new dynamic
    // parameters.
    private List<FlexDBColumn> mParams = new ArrayList<>();
    // Values keyed by the generated dynparamN names, which pair each value with the matching entry
    // in mParams.
    private Map<String, Serializable> mParameterValues = new HashMap<>();

    // Leaves mDef null; setDef must be called before any method that resolves an attribute index.
    protected FlexDBQueryCriteria() {
        //default constructor
    }

    protected FlexDBQueryCriteria(FlexJDBCDef pQueryDef) {
        mDef = pQueryDef;
    }

    public FlexJDBCDef getDef() {
        return mDef;
    }

    // Package-private, so only classes in this package can attach the definition after
    // construction.
    void setDef(FlexJDBCDef pDef) {
        mDef = pDef;
    }

    public boolean isNotEmpty() {
        return !mEmpty;
    }

    public boolean isEmpty() {
        return mEmpty;
    }

    // Appends raw text without a connector and without touching mFirst or mEmpty; the caller must
    // supply any spacing and the matching parameter values.
    protected void append(String pPart) {
        mWhere.append(pPart);
    }

    // operator runs before mFirst is reset, so the connector is placed ahead of the parenthesis
    // and the group's first condition gets none.
    public FlexDBQueryCriteria andStartParentheses() {
        operator("AND");

        mFirst = true;
        mWhere.append("( ");
        return this;
    }

    public FlexDBQueryCriteria orStartParentheses() {
        operator("OR");

        mFirst = true;
        mWhere.append("( ");
        return this;
    }

    /**
     * Example: WHERE state = :state AND EXISTS ( ...
     */
    private FlexDBQueryCriteria andExistsStartParentheses() {
        operator("AND");

        mFirst = true;
        mWhere.append(" EXISTS ");
        mWhere.append("( ");
        return this;
    }

    /**
     * Example: WHERE state = :state OR EXISTS (...
     */
    private FlexDBQueryCriteria orExistsStartParentheses() {
        operator("OR");

        mFirst = true;
        mWhere.append(" EXISTS ");
        mWhere.append("( ");
        return this;
    }

    // Setting mFirst false makes the next condition after the group emit its connector. No check
    // is made that a matching open parenthesis exists.
    public FlexDBQueryCriteria endParentheses() {
        mFirst = false;
        mWhere.append(") ");
        return this;
    }

    /**
     * Registers the value as the next numbered dynamic bind parameter.
     *
     * @param pValue
     */
    protected void saveParameterValue(FlexDBColumn pColumn, Serializable pValue) {
        // The new parameter is numbered one past the current count, so the first saved value is
        // dynparam1 and the third is dynparam3.
        int count = mParams.size();
        count++;

        String dynamicAttributeName = "dynparam" + count;

        // The column added here mirrors the source column's type, not the source column itself, so
        // it carries the new sequence number and generated name.
        mParams.add(createWhereParamColumn(pColumn, count, dynamicAttributeName));

        mParameterValues.put(dynamicAttributeName, pValue);
    }

    private FlexDBColumn createWhereParamColumn(FlexDBColumn pColumn, int count, String pAttName) {
        // Only these five column classes are supported; any other FlexDBColumn type ends in
        // FlexDeployFrameworkException. The instanceof checks run in the order shown.
        if (pColumn instanceof FlexIntegerDBColumn) {
            return new FlexIntegerDBColumn(count, pAttName);
        } else if (pColumn instanceof FlexLongDBColumn) {
            return new FlexLongDBColumn(count, pAttName);
        } else if (pColumn instanceof FlexStringDBColumn) {
            return new FlexStringDBColumn(count, pAttName);
        } else if (pColumn instanceof FlexTimestampDBColumn) {
            return new FlexTimestampDBColumn(count, pAttName);
        } else if (pColumn instanceof FlexClobDBColumn) {
            return new FlexClobDBColumn(count, pAttName);
        } else {
            throw new FlexDeployFrameworkException("Not implemented for " + pColumn);
        }
    }

    // Emits the connector followed by a space unless this is the first term at top level or in a
    // group. For example, the first call on a fresh instance writes nothing and a later call
    // writes "AND ".
    protected void operator(String pOper) {
        mEmpty = false;
        if (!mFirst) {
            mWhere.append(pOper);
            mWhere.append(' ');
        }
        mFirst = false;
    }

    // Appends "COLUMN OP ? " and saves one value. The operator text goes into the SQL verbatim,
    // while the value is bound as a parameter.
    protected void addSingleWhereParameter(int pAttributeIndex, Serializable pValue, String pOperator) {
        FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);

        mWhere.append(column.getColumnName());
        mWhere.append(' ');
        mWhere.append(pOperator);
        mWhere.append(" ? ");
        saveParameterValue(column, pValue);
    }

    // Uses the supplied column text instead of the definition's name, but still takes the bind
    // type from the indexed column. pSuffix follows the placeholder directly, so it needs its own
    // spacing.
    protected void addSingleWhereParameterCustomColumnName(int pAttributeIndex, String pColumnName, Serializable pValue, String pOperator, String pSuffix) {
        FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);

        mWhere.append(pColumnName);
        mWhere.append(' ');
        mWhere.append(pOperator);
        mWhere.append(" ? ");
        mWhere.append(pSuffix);
        saveParameterValue(column, pValue);
    }

    public String getWhere() {
        return mWhere.toString();
    }

    // Returns the live list, so changes by the caller affect this criteria.
    public List<FlexDBColumn> getParams() {
        return mParams;
    }

    public Map<String, Serializable> getParameterValues() {
        return mParameterValues;
    }

    public FlexDBQueryCriteria andEqual(int pAttributeIndex, Serializable pValue) {
        operator("AND");
        equalInternal(pAttributeIndex, pValue);
        return this;
    }

    protected void equalInternal(int pAttributeIndex, Serializable pValue) {
        addSingleWhereParameter(pAttributeIndex, pValue, "=");
    }

    public FlexDBQueryCriteria orEqual(int pAttributeIndex, Serializable pValue) {
        operator("OR");
        equalInternal(pAttributeIndex, pValue);
        return this;
    }

    public FlexDBQueryCriteria andEqualIgnoreCase(int pAttributeIndex, String pValue) {
        operator("AND");
        equalIgnoreCaseInternal(pAttributeIndex, pValue);
        return this;
    }

    // A null value is bound as an empty string. Both the column and the value are upper-cased, the
    // value with the default locale, so the comparison ignores case.
    protected void equalIgnoreCaseInternal(int pAttributeIndex, String pValue) {
        if (pValue == null) {
            pValue = "";
        }

        FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);

        mWhere.append("UPPER(" + column.getColumnName() + ")");
        mWhere.append(" =");
        mWhere.append(" ? ");
        saveParameterValue(column, pValue.toUpperCase());
    }

    public FlexDBQueryCriteria orEqualIgnoreCase(int pAttributeIndex, String pValue) {
        operator("OR");
        equalIgnoreCaseInternal(pAttributeIndex, pValue);
        return this;
    }

    public FlexDBQueryCriteria andGT(int pAttributeIndex, Serializable pValue) {
        operator("AND");
        gtInternal(pAttributeIndex, pValue);
        return this;
    }

    protected void gtInternal(int pAttributeIndex, Serializable pValue) {
        addSingleWhereParameter(pAttributeIndex, pValue, ">");
    }

    public FlexDBQueryCriteria orGT(int pAttributeIndex, Serializable pValue) {
        operator("OR");
        gtInternal(pAttributeIndex, pValue);
        return this;
    }

    public FlexDBQueryCriteria andGE(int pAttributeIndex, Serializable pValue) {
        operator("AND");
        geInternal(pAttributeIndex, pValue);
        return this;
    }

    protected void geInternal(int pAttributeIndex, Serializable pValue) {
        addSingleWhereParameter(pAttributeIndex, pValue, ">=");
    }

    public FlexDBQueryCriteria orGE(int pAttributeIndex, Serializable pValue) {
        operator("OR");
        geInternal(pAttributeIndex, pValue);
        return this;
    }

    public FlexDBQueryCriteria andLT(int pAttributeIndex, Serializable pValue) {
        operator("AND");
        ltInternal(pAttributeIndex, pValue);
        return this;
    }

    protected void ltInternal(int pAttributeIndex, Serializable pValue) {
        addSingleWhereParameter(pAttributeIndex, pValue, "<");
    }

    public FlexDBQueryCriteria orLT(int pAttributeIndex, Serializable pValue) {
        operator("OR");
        ltInternal(pAttributeIndex, pValue);
        return this;
    }

    public FlexDBQueryCriteria andLE(int pAttributeIndex, Serializable pValue) {
        operator("AND");
        leInternal(pAttributeIndex, pValue);
        return this;
    }

    protected void leInternal(int pAttributeIndex, Serializable pValue) {
        addSingleWhereParameter(pAttributeIndex, pValue, "<=");
    }

    public FlexDBQueryCriteria orLE(int pAttributeIndex, Serializable pValue) {
        operator("OR");
        leInternal(pAttributeIndex, pValue);
        return this;
    }

    public FlexDBQueryCriteria andNotEqual(int pAttributeIndex, Serializable pValue) {
        operator("AND");
        notEqualInternal(pAttributeIndex, pValue);
        return this;
    }

    protected void notEqualInternal(int pAttributeIndex, Serializable pValue) {
        addSingleWhereParameter(pAttributeIndex, pValue, "<>");
    }

    public FlexDBQueryCriteria orNotEqual(int pAttributeIndex, Serializable pValue) {
        operator("OR");
        notEqualInternal(pAttributeIndex, pValue);
        return this;
    }

    public FlexDBQueryCriteria andLike(int pAttributeIndex, String pValue) {
        operator("AND");
        likeInternal(pAttributeIndex, pValue);
        return this;
    }

    // The value is wrapped in % on both sides before binding, so "abc" matches anywhere in the
    // column.
    protected void likeInternal(int pAttributeIndex, String pValue) {
        pValue = prepareValueForLike(pValue);
        addSingleWhereParameter(pAttributeIndex, pValue, "LIKE");
    }

    // Builds AND ( v1 LIKE OR v2 LIKE ... ). The open parenthesis resets mFirst, so the first
    // orLike inside the group gets no OR, and endParentheses makes the next outer condition emit
    // its connector.
    public FlexDBQueryCriteria andLikeMultiValue(int pAttributeIndex, String... pValues) {
        andStartParentheses();

        for (String val : pValues) {
            orLike(pAttributeIndex, val);
        }

        endParentheses();

        return this;
    }

    public FlexDBQueryCriteria orLikeMultiValue(int pAttributeIndex, String... pValues) {
        orStartParentheses();

        for (String val : pValues) {
            orLike(pAttributeIndex, val);
        }

        endParentheses();

        return this;
    }

    public FlexDBQueryCriteria orLike(int pAttributeIndex, String pValue) {
        operator("OR");
        likeInternal(pAttributeIndex, pValue);
        return this;
    }

    public FlexDBQueryCriteria andNotLike(int pAttributeIndex, String pValue) {
        operator("AND");
        notLikeInternal(pAttributeIndex, pValue);
        return this;
    }

    // The group joins the NOT LIKE terms with OR, so a row passes when it fails to match at least
    // one pattern.
    public FlexDBQueryCriteria andNotLikeMultiValue(int pAttributeIndex, String... pValues) {
        andStartParentheses();

        for (String val : pValues) {
            orNotLike(pAttributeIndex, val);
        }

        endParentheses();

        return this;
    }

    public FlexDBQueryCriteria orNotLikeMultiValue(int pAttributeIndex, String... pValues) {
        orStartParentheses();

        for (String val : pValues) {
            orNotLike(pAttributeIndex, val);
        }

        endParentheses();

        return this;
    }

    public FlexDBQueryCriteria orNotLike(int pAttributeIndex, String pValue) {
        operator("OR");
        notLikeInternal(pAttributeIndex, pValue);
        return this;
    }

    protected void notLikeInternal(int pAttributeIndex, String pValue) {
        pValue = prepareValueForLike(pValue);
        addSingleWhereParameter(pAttributeIndex, pValue, "NOT LIKE");
    }

    public FlexDBQueryCriteria andLikeIgnoreCase(int pAttributeIndex, String pValue) {
        operator("AND");
        likeIgnoreCaseInternal(pAttributeIndex, pValue);
        return this;
    }

    // Same wrapping as likeIgnoreCase patterns elsewhere: "ab" becomes "%ab%", is then upper-cased
    // to "%AB%", and is compared against UPPER(column).
    protected void likeIgnoreCaseInternal(int pAttributeIndex, String pValue) {
        pValue = prepareValueForLike(pValue);

        FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);

        mWhere.append("UPPER(" + column.getColumnName() + ")");
        mWhere.append(" LIKE");
        mWhere.append(" ? ");
        saveParameterValue(column, pValue.toUpperCase());
    }

    public FlexDBQueryCriteria orLikeIgnoreCase(int pAttributeIndex, String pValue) {
        operator("OR");
        likeIgnoreCaseInternal(pAttributeIndex, pValue);
        return this;
    }

    public FlexDBQueryCriteria andLikeIgnoreCaseMultiValue(int pAttributeIndex, String... pValues) {
        andStartParentheses();

        for (String val : pValues) {
            orLikeIgnoreCase(pAttributeIndex, val);
        }

        endParentheses();

        return this;
    }

    public FlexDBQueryCriteria orLikeIgnoreCaseMultiValue(int pAttributeIndex, String... pValues) {
        orStartParentheses();

        for (String val : pValues) {
            orLikeIgnoreCase(pAttributeIndex, val);
        }

        endParentheses();

        return this;
    }

    /**
     * WHEN EMPTY
     */
    public FlexDBQueryCriteria andIsBlank(int pAttributeIndex) {
        operator("AND");
        isBlankInternal(pAttributeIndex);
        return this;
    }

    // Adds no bind parameter, so the parameter numbering is unchanged.
    protected void isBlankInternal(int pAttributeIndex) {
        FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);

        mWhere.append(column.getColumnName());
        mWhere.append(" IS NULL ");
    }

    public FlexDBQueryCriteria orIsBlank(int pAttributeIndex) {
        operator("OR");
        isBlankInternal(pAttributeIndex);
        return this;
    }

    /**
     * WHEN NOT EMPTY
     */
    public FlexDBQueryCriteria andIsNotBlank(int pAttributeIndex) {
        operator("AND");
        isNotBlankInternal(pAttributeIndex);
        return this;
    }

    protected void isNotBlankInternal(int pAttributeIndex) {
        FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);

        mWhere.append(column.getColumnName());
        mWhere.append(" IS NOT NULL ");
    }

    public FlexDBQueryCriteria orIsNotBlank(int pAttributeIndex) {
        operator("OR");
        isNotBlankInternal(pAttributeIndex);
        return this;
    }

    /**
     * Filter's case-sensitive
     *
     * @param pAttributeIndex
     * @param pValue
     */
    public FlexDBQueryCriteria andStartsWith(int pAttributeIndex, String pValue) {
        operator("AND");
        startsWithInternal(pAttributeIndex, pValue);
        return this;
    }

    // Only a trailing % is added: "ab" becomes "ab%", and "ab%" is left as is. A null value throws
    // NullPointerException at endsWith.
    protected void startsWithInternal(int pAttributeIndex, String pValue) {
        pValue = pValue.endsWith("%") ? pValue : (pValue + "%");

        addSingleWhereParameter(pAttributeIndex, pValue, "LIKE");
    }

    public FlexDBQueryCriteria orStartsWith(int pAttributeIndex, String pValue) {
        operator("OR");
        startsWithInternal(pAttributeIndex, pValue);
        return this;
    }

    /**
     * Filter's case-sensitive
     *
     * @param pAttributeIndex
     * @param pValue
     */
    public FlexDBQueryCriteria andEndsWith(int pAttributeIndex, String pValue) {
        operator("AND");
        endsWithInternal(pAttributeIndex, pValue);
        return this;
    }

    // Only a leading % is added: "ab" becomes "%ab", and "%ab" is left as is. A % inside the text
    // is not escaped and still acts as a wildcard.
    protected void endsWithInternal(int pAttributeIndex, String pValue) {
        pValue = pValue.startsWith("%") ? pValue : ("%" + pValue);

        addSingleWhereParameter(pAttributeIndex, pValue, "LIKE");
    }

    public FlexDBQueryCriteria orEndsWith(int pAttributeIndex, String pValue) {
        operator("OR");
        endsWithInternal(pAttributeIndex, pValue);
        return this;
    }

    /**
     * Filter's case-insensitive
     *
     * @param pAttributeIndex
     * @param pValue
     */
    public FlexDBQueryCriteria andStartsWithIgnoreCase(int pAttributeIndex, String pValue) {
        operator("AND");
        startsWithIgnoreCaseInternal(pAttributeIndex, pValue);
        return this;
    }

    // The pattern gets a trailing % and is then upper-cased, so "ab" binds as "AB%" against
    // UPPER(column).
    protected void startsWithIgnoreCaseInternal(int pAttributeIndex, String pValue) {
        pValue = pValue.endsWith("%") ? pValue : (pValue + "%");

        FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);

        mWhere.append("UPPER(" + column.getColumnName() + ")");
        mWhere.append(" LIKE");
        mWhere.append(" ? ");
        saveParameterValue(column, pValue.toUpperCase());
    }

    public FlexDBQueryCriteria orStartsWithIgnoreCase(int pAttributeIndex, String pValue) {
        operator("OR");
        startsWithIgnoreCaseInternal(pAttributeIndex, pValue);
        return this;
    }

    /**
     * Filter's case-insensitive
     *
     * @param pAttributeIndex
     * @param pValue
     */
    public FlexDBQueryCriteria andEndsWithIgnoreCase(int pAttributeIndex, String pValue) {
        operator("AND");
        endsWithIgnoreCaseInternal(pAttributeIndex, pValue);
        return this;
    }

    // The pattern gets a leading % and is then upper-cased, so "ab" binds as "%AB" against
    // UPPER(column).
    protected void endsWithIgnoreCaseInternal(int pAttributeIndex, String pValue) {
        pValue = pValue.startsWith("%") ? pValue : ("%" + pValue);

        FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);

        mWhere.append("UPPER(" + column.getColumnName() + ")");
        mWhere.append(" LIKE");
        mWhere.append(" ? ");
        saveParameterValue(column, pValue.toUpperCase());
    }

    public FlexDBQueryCriteria orEndsWithIgnoreCase(int pAttributeIndex, String pValue) {
        operator("OR");
        endsWithIgnoreCaseInternal(pAttributeIndex, pValue);
        return this;
    }

    public FlexDBQueryCriteria andBetween(int pAttributeIndex, Serializable pFirst, Serializable pSecond) {
        operator("AND");
        betweenInternal(pAttributeIndex, pFirst, pSecond);
        return this;
    }

    // The two values are saved in the order of the two placeholders, so the first is the lower
    // bound in "BETWEEN ? AND ?".
    protected void betweenInternal(int pAttributeIndex, Serializable pFirst, Serializable pSecond) {
        FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);

        mWhere.append(column.getColumnName());
        mWhere.append(" BETWEEN");
        mWhere.append(" ? AND ? ");
        saveParameterValue(column, pFirst);
        saveParameterValue(column, pSecond);
    }

    public FlexDBQueryCriteria orBetween(int pAttributeIndex, Serializable pFirst, Serializable pSecond) {
        operator("OR");
        betweenInternal(pAttributeIndex, pFirst, pSecond);
        return this;
    }

    //============ Date Criterias
    public FlexDBQueryCriteria andBefore(int pAttributeIndex, Serializable pValue) {
        return andLT(pAttributeIndex, pValue);
    }

    public FlexDBQueryCriteria orBefore(int pAttributeIndex, Serializable pValue) {
        return orLT(pAttributeIndex, pValue);
    }

    public FlexDBQueryCriteria andAfter(int pAttributeIndex, Serializable pValue) {
        return andGT(pAttributeIndex, pValue);
    }

    public FlexDBQueryCriteria orAfter(int pAttributeIndex, Serializable pValue) {
        return orGT(pAttributeIndex, pValue);
    }

    public FlexDBQueryCriteria andOnOrBefore(int pAttributeIndex, Serializable pValue) {
        return andLE(pAttributeIndex, pValue);
    }

    public FlexDBQueryCriteria orOnOrBefore(int pAttributeIndex, Serializable pValue) {
        return orLE(pAttributeIndex, pValue);
    }

    public FlexDBQueryCriteria andOnOrAfter(int pAttributeIndex, Serializable pValue) {
        return andGE(pAttributeIndex, pValue);
    }

    public FlexDBQueryCriteria orOnOrAfter(int pAttributeIndex, Serializable pValue) {
        return orGE(pAttributeIndex, pValue);
    }

    public FlexDBQueryCriteria andIN(int pAttributeIndex, Object... pValues) {
        // operator runs before the emptiness check, so an empty list still marks the criteria as
        // non-empty and adds "0 = 1", which makes the AND term always false.
        operator("AND");

        if (!isEmpty(pValues)) {
            inInternal(pAttributeIndex, pValues);
        } else {
            mWhere.append("0 = 1");
        }

        return this;
    }

    protected void inInternal(int pAttributeIndex, Object... pValues) {
        mWhere.append(mDef.getColumns().get(pAttributeIndex).getColumnName());
        mWhere.append(" IN ");
        in(pAttributeIndex, pValues);
    }

    // An empty varargs array, or a single empty Collection argument, counts as empty. Any other
    // single value, including null, does not.
    private boolean isEmpty(Object... pValues) {
        if (pValues.length == 0) {
            return true;
        } else if (pValues.length == 1 && pValues[0] instanceof Collection<?>) {
            Collection<?> valuesList = (Collection<?>) pValues[0];
            return valuesList.isEmpty();
        } else {
            return false;
        }
    }

    // Unlike andIN, an empty list adds nothing at all, no connector and no condition, and leaves
    // mEmpty unchanged.
    public FlexDBQueryCriteria orIN(int pAttributeIndex, Object... pValues) {
        if (!isEmpty(pValues)) {
            operator("OR");
            inInternal(pAttributeIndex, pValues);
        }

        return this;
    }

    public FlexDBQueryCriteria andINIgnoreCase(int pAttributeIndex, String... pValues) {
        operator("AND");
        inIgnoreCaseInternal(pAttributeIndex, pValues);
        return this;
    }

    public FlexDBQueryCriteria orINIgnoreCase(int pAttributeIndex, String... pValues) {
        operator("OR");
        inIgnoreCaseInternal(pAttributeIndex, pValues);
        return this;
    }

    // Values are upper-cased before binding and compared against UPPER(column). A null element
    // throws NullPointerException during upper-casing.
    protected void inIgnoreCaseInternal(int pAttributeIndex, String... pValues) {
        mWhere.append("UPPER(" + mDef.getColumns().get(pAttributeIndex).getColumnName() + ")");
        mWhere.append(" IN ");
        in(pAttributeIndex, prepareValuesForIgnoreCase(pValues));
    }

    public FlexDBQueryCriteria andNotIN(int pAttributeIndex, Object... pValues) {
        operator("AND");
        notInInternal(pAttributeIndex, pValues);
        return this;
    }

    protected void notInInternal(int pAttributeIndex, Object... pValues) {
        mWhere.append(mDef.getColumns().get(pAttributeIndex).getColumnName());
        mWhere.append(" NOT IN ");
        in(pAttributeIndex, pValues);
    }

    public FlexDBQueryCriteria orNotIN(int pAttributeIndex, Object... pValues) {
        operator("OR");
        notInInternal(pAttributeIndex, pValues);
        return this;
    }

    // Accepts three shapes: one Collection gives one placeholder per element, one other value
    // gives a single placeholder, and several varargs give one each. For example, a list of two
    // values produces "( ? , ? ) " and two saved parameters.
    protected void in(int pAttributeIndex, Object... pValues) {
        FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);

        mWhere.append("(");

        if (pValues.length == 1) {
            if (pValues[0] instanceof Collection<?>) {
                Collection<Serializable> valuesList = (Collection<Serializable>) pValues[0];
                boolean first = true;
                for (Serializable val : valuesList) {
                    if (!first) {
                        mWhere.append(",");
                    }
                    first = false;
                    mWhere.append(" ? ");
                    saveParameterValue(column, val);
                }
            } else {
                mWhere.append(" ? ");
                // A non-Serializable single value fails here with ClassCastException.
                saveParameterValue(column, (Serializable) pValues[0]);
            }
        } else {
            boolean first = true;
            for (Object val : pValues) {
                if (!first) {
                    mWhere.append(",");
                }
                first = false;
                mWhere.append(" ? ");
                saveParameterValue(column, (Serializable) val);
            }
        }

        mWhere.append(") ");
    }

    //============== Some Helper Methods
    protected String prepareValueForLike(String pValue) {
        // Adds % only at the ends that lack it: "abc" and "%abc" both become "%abc%". A null value
        // throws NullPointerException.
        pValue = pValue.startsWith("%") ? pValue : ("%" + pValue);
        pValue = pValue.endsWith("%") ? pValue : (pValue + "%");
        return pValue;
    }

    protected String prepareValueForIgnoreCase(String pValue) {
        return pValue.toUpperCase();
    }

    // Returns a new array and leaves the input unchanged. Each entry is upper-cased with the
    // default locale.
    protected String[] prepareValuesForIgnoreCase(String... pValues) {
        String[] strArr = new String[pValues.length];
        int counter = 0;
        for (String v : pValues) {
            strArr[counter++] = v.toUpperCase();
        }
        return strArr;
    }

    @Override
    public String toString() {
        // Output looks like ClassName(def) - ( WHERE ...), Params ({dynparam1=...}). The map's
        // iteration order is not the placeholder order.
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("(");
        sb.append(mDef);
        sb.append(")");
        sb.append(" - (");
        sb.append(mWhere);
        sb.append(")");

        sb.append(", Params (");
        sb.append(mParameterValues);
        sb.append(")");

        return sb.toString();
    }

    // The clause text is appended as given with no trailing space, so it must contain exactly one
    // placeholder for the single saved value.
    public FlexDBQueryCriteria andGeneric(String pWhereClause, FlexDBColumn pColumn, Serializable pValue) {
        operator("AND");
        mWhere.append(pWhereClause);

        saveParameterValue(pColumn, pValue);
        return this;
    }

    public FlexDBQueryCriteria andGeneric(String pWhereClause, List<FlexDBColumn> pColumns, List<Serializable> pValues) {
        operator("AND");
        mWhere.append(pWhereClause);

        // The loop is driven by pColumns, so pValues needs at least as many entries; extra values
        // are ignored and a shorter list throws IndexOutOfBoundsException.
        for (int i = 0; i < pColumns.size(); i++) {
            saveParameterValue(pColumns.get(i), pValues.get(i));
        }
        return this;
    }

    public FlexDBQueryCriteria orGeneric(String pWhereClause, FlexDBColumn pColumn, Serializable pValue) {
        operator("OR");
        mWhere.append(pWhereClause);

        saveParameterValue(pColumn, pValue);
        return this;
    }

    public FlexDBQueryCriteria orGeneric(String pWhereClause, List<FlexDBColumn> pColumns, List<Serializable> pValues) {
        operator("OR");
        mWhere.append(pWhereClause);

        for (int i = 0; i < pColumns.size(); i++) {
            saveParameterValue(pColumns.get(i), pValues.get(i));
        }
        return this;
    }

    public FlexDBQueryCriteria andReadable(SecurityObjectType pObjectType, int pAttributeIndexOfColumnToSelect) {
        return andHasPermission(SecurityActionType.READ, pObjectType, pAttributeIndexOfColumnToSelect);
    }

    // No filter is added for internal execution or for admin-group users. For GraphQL execution it
    // is skipped for non-root queries, or when the object type allows GraphQL reads. In any
    // skipped case mEmpty stays unchanged and no parameter is saved.
    public FlexDBQueryCriteria andHasPermission(SecurityActionType pSecurityAction, SecurityObjectType pObjectType, int pAttributeIndexOfColumnToSelect) {
        // Skip filter for Internal Execution
        if (FlexDeployContext.singleton().isInternalExecution() || FlexDeploySecurityUtil.isAdminGroup()) {
            // Ignore
        } else if (FlexDeployContext.singleton().isGraphqlExecution() && (!FlexDeployContext.singleton().isGraphqlRootQuery() || pObjectType.isGraphqlReadAllowed())) {
            // Ignore, For execution via GraphQL
        } else {
            // Produces AND EXISTS ( subquery ), where the subquery correlates the permission view
            // to the outer row through the selected column.
            andExistsStartParentheses();
            addSecurityClause(pSecurityAction, pObjectType, pAttributeIndexOfColumnToSelect);
        }

        return this;
    }

    // Unlike andHasPermission, this always adds the EXISTS clause, with no context or admin
    // checks.
    public FlexDBQueryCriteria orHasPermission(SecurityActionType pSecurityAction, SecurityObjectType pObjectType, int pAttributeIndexOfColumnToSelect) {
        orExistsStartParentheses();
        addSecurityClause(pSecurityAction, pObjectType, pAttributeIndexOfColumnToSelect);
        return this;
    }

    private void addSecurityClause(SecurityActionType pSecurityAction, SecurityObjectType pObjectType, int pAttributeIndexOfColumnToSelect) {
        // The action and object type are written as literal enum names inside quotes, while the
        // user id stays a bind placeholder.
        mWhere.append("SELECT * FROM FD.VOBJECTPERMISSION VOP WHERE VOP.USER_ID = ? AND VOP.ACTION_TYPE = '");
        mWhere.append(pSecurityAction.name());
        mWhere.append("'");

        mWhere.append(" AND VOP.OBJECT_TYPE = '");
        mWhere.append(pObjectType.name());
        mWhere.append("' AND VOP.OBJECT_ID = ");
        // This correlates the subquery with the outer query: OBJECT_ID must equal the chosen
        // column of the row being filtered.
        mWhere.append(mDef.getColumns().get(pAttributeIndexOfColumnToSelect).getColumnName());

        // The parenthesis is closed before the user id is saved. That is still correct because the
        // user-id placeholder is the last one written so far, so parameter order matches the text.
        endParentheses();
        // Requires a user profile in FlexContext. The bound value is the current user's internal
        // id.
        saveParameterValue(new FlexLongDBColumn(0, "USER_ID"), FlexContext.singleton().getUserProfile().getUserInternalId());
    }

    // Raw clause text with a connector and a trailing space. It saves no parameters, so the text
    // must not contain placeholders unless the caller saves values separately.
    protected FlexDBQueryCriteria andWhereClause(String pWhereClause) {
        operator("AND");
        mWhere.append(pWhereClause);
        mWhere.append(' ');
        return this;
    }

    protected FlexDBQueryCriteria orWhereClause(String pWhereClause) {
        operator("OR");
        mWhere.append(pWhereClause);
        mWhere.append(' ');
        return this;
    }
}
