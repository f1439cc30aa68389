/*
 * Serves test suite executions through the JDBC graph's standard queries, since getQueries is not
 * overridden here. Paged reads and batch reads by key both go to the test suite execution API, and
 * getPrimaryKey supplies the suite execution id as the key. The graph declares no relationships to
 * other graphs.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.test;

import jaltenix.fd.model2.api.TestSuiteExecutionAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.TestSuiteExecutionTableDef;
import jaltenix.fd.model2.pojo.TestSuiteExecutionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Collections;
import java.util.List;

public class TestSuiteExecutionGraph extends BaseJDBCGraph<TestSuiteExecutionDataObject, Long>
{
    private static final TestSuiteExecutionGraph singleton = new TestSuiteExecutionGraph();

    public static TestSuiteExecutionGraph singleton()
    {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef()
    {
        // Rows map to the test suite execution table through its shared definition.
        return TestSuiteExecutionTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Filter, ordering and page input go unchanged to the API; the fetch environment is not
        // used.
        return new TestSuiteExecutionAPI().getTestSuiteExecutionsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<TestSuiteExecutionDataObject> getPojoClass()
    {
        return TestSuiteExecutionDataObject.class;
    }

    @Override
    public String getGraphKey()
    {
        return "testSuiteExecution";
    }

    @Override
    public String getPluralGraphName()
    {
        return "testSuiteExecutions";
    }

    @Override
    public Long getPrimaryKey(TestSuiteExecutionDataObject pItem)
    {
        // The suite execution id keys each item and is the value getIN receives in its key lists.
        return pItem.getTestSuiteExecutionId();
    }

    @Override
    public List<GraphRelationship> getRelationships()
    {
        // An empty list, so no fields on this type link to other graphs.
        return Collections.emptyList();
    }

    @Override
    protected List<TestSuiteExecutionDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        return new TestSuiteExecutionAPI().getTestSuiteExecutionsIN(pKeys);
    }
}
