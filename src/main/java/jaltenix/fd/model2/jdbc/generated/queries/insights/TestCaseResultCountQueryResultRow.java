/*
 * Holds one row of TestCaseResultCountQuery with four values: test case name, test name, status
 * and count. The values are stored in the inherited array at the enum ordinals and read back
 * through typed getters.
 */
package jaltenix.fd.model2.jdbc.generated.queries.insights;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * The query result row object that has the data by the query results
 * <p>
 * Class name is QueryName + ResultRow
 */
public class TestCaseResultCountQueryResultRow extends FlexDBQueryResultRow
{
	// Get the attribute index for attribute

	public static final int TESTCASENAME_INDEX = TestCaseResultCountQuery.AttributesEnum.TestCaseName.attributeIndex();
	public static final String TESTCASENAME_NAME = TestCaseResultCountQuery.AttributesEnum.TestCaseName.name();
	public static final int TESTNAME_INDEX = TestCaseResultCountQuery.AttributesEnum.TestName.attributeIndex();
	public static final String TESTNAME_NAME = TestCaseResultCountQuery.AttributesEnum.TestName.name();
	public static final int STATUS_INDEX = TestCaseResultCountQuery.AttributesEnum.Status.attributeIndex();
	public static final String STATUS_NAME = TestCaseResultCountQuery.AttributesEnum.Status.name();
	public static final int COUNT_INDEX = TestCaseResultCountQuery.AttributesEnum.Count.attributeIndex();
	public static final String COUNT_NAME = TestCaseResultCountQuery.AttributesEnum.Count.name();


    /**
     * Default Constructor
     */
    public TestCaseResultCountQueryResultRow()
    {
        // There are four slots, indices 0 to 3, matching JDBC columns 1 to 4 of the query's select
        // list.
        mValues = new Serializable[TestCaseResultCountQuery.AttributesEnum.values().length];
    }

        public String getTestCaseName()
        {
            return (String) getAttributeValue(TESTCASENAME_INDEX);
        }

        public String getTestName()
        {
            return (String) getAttributeValue(TESTNAME_INDEX);
        }

        public String getStatus()
        {
            return (String) getAttributeValue(STATUS_INDEX);
        }

        public Integer getCount()
        {
            // COUNT is NUMERIC in the query but is read through a FlexIntegerDBColumn, so slot 3
            // is cast to Integer. A stored value of another type would make this cast throw
            // ClassCastException.
            return (Integer) getAttributeValue(COUNT_INDEX);
        }


}
