package jaltenix.fd.model2.jdbc.generated.queries.insights;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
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
public class TestCaseResultCountQuery extends FlexDBGeneratedQuery<TestCaseResultCountQueryResultRow>
{
    /** Class name */
    private static final String CLZ_NAM = TestCaseResultCountQuery.class.getName();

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
        TestCaseName,
        /**
         * Each constant's order fixes its select position: TestName is column 2 and Count is
         * column 4.
         */
        TestName,
        Status,
        Count;

        /**
         * @return the column Index to be injected into the get column statement
         */
        public int columnIndex()
        {
            // The 1-based column index maps Count, with ordinal 3, to JDBC column 4.
            return 1 + ordinal();
        }

        /**
         * @return the attribute index, which is exactly this attributes enum ordinal
         */
        public int attributeIndex()
        {
            // The 0-based attribute index addresses the row's value array of length 4.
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
        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.TestCaseName.columnIndex(),
            // SQL column name
            "TEST_CASE_NAME",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.TestCaseName.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.TestName.columnIndex(),
            // SQL column name
            "TEST_NAME",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.TestName.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.Status.columnIndex(),
            // SQL column name
            "STATUS",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.Status.name()
        ));

        // COUNT is a NUMERIC column read as an Integer, so getCount casts to Integer.
        select(new FlexIntegerDBColumn
        (
            // Index
            AttributesEnum.Count.columnIndex(),
            // SQL column name
            "COUNT",
            // Data type
            Types.NUMERIC,
            // Tag is the attribute name
            AttributesEnum.Count.name()
        ));

        // Static where columns

        staticWhere(new FlexLongDBColumn
        (
            // Index
            1,
            // Name of the WHERE bind column
            "BindProjectId"
        ));

        // The bind order is project id at position 1, then BindCreatedAfter at position 2; the two
        // must stay in this order relative to the query text.
        staticWhere(new FlexIntegerDBColumn
        (
            // Index
            2,
            // Name of the WHERE bind column
            "BindCreatedAfter"
        ));
    }

    /**
     * Must return the row class named in the generic parameter, since the framework fills the rows
     * it creates here.
     */
    @Override
    public TestCaseResultCountQueryResultRow createRowInstance()
    {
        return new TestCaseResultCountQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    public Long getBindProjectId()
    {
        return (Long) getWhereParamValue("BindProjectId");
    }

    public void setBindProjectId(final Long pBindProjectId)
    {
        setWhereParamValue("BindProjectId", pBindProjectId);
    }

    /**
     * Cast to Integer to match the FlexIntegerDBColumn bind declared for BindCreatedAfter.
     */
    public Integer getBindCreatedAfter()
    {
        return (Integer) getWhereParamValue("BindCreatedAfter");
    }

    /**
     * The name must match the staticWhere name exactly, or bind position 2 gets no value.
     */
    public void setBindCreatedAfter(final Integer pBindCreatedAfter)
    {
        setWhereParamValue("BindCreatedAfter", pBindCreatedAfter);
    }
}
