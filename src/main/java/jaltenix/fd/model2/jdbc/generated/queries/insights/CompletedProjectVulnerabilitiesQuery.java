package jaltenix.fd.model2.jdbc.generated.queries.insights;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * This class is auto generated.<br>
 * <br>
 * The queries class name needs to end with Query and the result row class with QueryResultRow <br>
 * <br>
 * This is a query with static where bindings<br>
 * <br>
 */
public class CompletedProjectVulnerabilitiesQuery extends FlexDBGeneratedQuery<CompletedProjectVulnerabilitiesQueryResultRow>
{
    /** Class name */
    private static final String CLZ_NAM = CompletedProjectVulnerabilitiesQuery.class.getName();

    /** Logger */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * the supported attributes map
     */
    public enum AttributesEnum
    {
        /**
         * Attributes index is 0 based, simply increasing by 1 for the next one
         * The column index is attribute index + 1 because column indexes for JDBC start from 1
         */
        ScanDetailId,
        /**
         * Each constant's position fixes its column, so ScanRule is the second select column and
         * reads from JDBC column 2.
         */
        ScanRule,
        Message,
        Severity,
        ScanComponent,
        Type,
        SubType,
        LastDetectedOn;

        /**
         * @return the column Index to be injected into the get column statement
         */
        public int columnIndex()
        {
            // With JDBC's 1-based columns, ScanDetailId maps to column 1 and LastDetectedOn to
            // column 8.
            return 1 + ordinal();
        }

        /**
         * @return the attribute index, which is exactly this attributes enum ordinal
         */
        public int attributeIndex()
        {
            // The attribute index is 0-based and addresses the row's value array, so
            // LastDetectedOn is slot 7 in an array of length 8.
            return ordinal();
        }
    }

    /**
     * Table columns to SELECT and the static bind variables for the WHERE clause is defined by this method
     */
    @Override
    protected void initStructure()
    {
        // Create the select column definition and add the same to the select list
        select(new FlexLongDBColumn
        (
            // Index
            AttributesEnum.ScanDetailId.columnIndex(),
            // SQL column name
            "SCAN_DETAIL_ID",
            // Data type
            Types.NUMERIC,
            // Tag is the attribute name
            AttributesEnum.ScanDetailId.name()
        ));

        // Every select must pass the columnIndex of its own constant; reordering the enum shifts
        // every index, so the select list has to follow the enum order.
        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.ScanRule.columnIndex(),
            // SQL column name
            "SCAN_RULE",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.ScanRule.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.Message.columnIndex(),
            // SQL column name
            "MESSAGE",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.Message.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.Severity.columnIndex(),
            // SQL column name
            "SEVERITY",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.Severity.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.ScanComponent.columnIndex(),
            // SQL column name
            "SCAN_COMPONENT",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.ScanComponent.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.Type.columnIndex(),
            // SQL column name
            "TYPE",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.Type.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.SubType.columnIndex(),
            // SQL column name
            "SUB_TYPE",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.SubType.name()
        ));

        // LAST_DETECTED_ON is read as a Timestamp, which matches the cast in getLastDetectedOn on
        // the row class.
        select(new FlexTimestampDBColumn
        (
            // Index
            AttributesEnum.LastDetectedOn.columnIndex(),
            // SQL column name
            "LAST_DETECTED_ON",
            // Data type
            Types.TIMESTAMP,
            // Tag is the attribute name
            AttributesEnum.LastDetectedOn.name()
        ));

        // Static where columns

        staticWhere(new FlexIntegerDBColumn
        (
            // Index
            1,
            // Name of the WHERE bind column
            "BindCompletedAfter"
        ));

        // The bind indexes 2 and 3 both use the name BindProjectId, so one value set through
        // setBindProjectId fills both positions.
        staticWhere(new FlexLongDBColumn
        (
            // Index
            2,
            // Name of the WHERE bind column
            "BindProjectId"
        ));
        // This third position repeats the BindProjectId name, so the query text can hold the
        // project id twice with no second setter.
        staticWhere(new FlexLongDBColumn
        (
            // Index
            3,
            // Name of the WHERE bind column
            "BindProjectId"
        ));
    }

    /**
     * The framework calls this to get a fresh row for each result, so the row type here must match
     * the generic parameter of the class.
     */
    @Override
    public CompletedProjectVulnerabilitiesQueryResultRow createRowInstance()
    {
        return new CompletedProjectVulnerabilitiesQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    /**
     * The cast to Integer matches the FlexIntegerDBColumn declared for BindCompletedAfter; a value
     * of another type would fail here with ClassCastException.
     */
    public Integer getBindCompletedAfter()
    {
        return (Integer) getWhereParamValue("BindCompletedAfter");
    }

    /**
     * The name given here must match the staticWhere name exactly, or the value does not reach the
     * bind.
     */
    public void setBindCompletedAfter(final Integer pBindCompletedAfter)
    {
        setWhereParamValue("BindCompletedAfter", pBindCompletedAfter);
    }

    public Long getBindProjectId()
    {
        return (Long) getWhereParamValue("BindProjectId");
    }

    /**
     * One call covers bind positions 2 and 3, since both are declared under this name.
     */
    public void setBindProjectId(final Long pBindProjectId)
    {
        setWhereParamValue("BindProjectId", pBindProjectId);
    }
}
