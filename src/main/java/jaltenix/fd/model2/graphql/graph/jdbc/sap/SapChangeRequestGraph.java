/*
 * Exposes change-request rows through the GraphQL layer by supplying the shared JDBC graph base
 * with a table definition, a pojo class, a primary key and lookups, all backed by SapAPI. On top
 * of the base queries it registers a paged query that requires an "args" input object. The get
 * method parses that input and passes its first element to SapAPI together with the query, order
 * and page criteria. A second standalone query reports whether discovery is running for a given
 * project id. Each data call builds a fresh SapAPI instance instead of holding one.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.sap;

import jaltenix.fd.model2.api.SapAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.scalars.SerializableScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FdsapChangeRequestTableDef;
import jaltenix.fd.model2.pojo.FdsapChangeRequestDataObject;
import jaltenix.fd.model2.pojo.SapChangeRequestArguments;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class SapChangeRequestGraph extends BaseJDBCGraph<FdsapChangeRequestDataObject,Long> {


  /**
   * Eagerly created shared instance handed out by singleton(); no constructor is declared, so the
   * implicit public one still exists.
   */
  private static final SapChangeRequestGraph singleton = new SapChangeRequestGraph();

  public static SapChangeRequestGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return FdsapChangeRequestTableDef.singleton();
  }

  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
      DataFetchingEnvironment pDataFetchingEnvironment) {

    // Parses the "args" argument into a list of SapChangeRequestArguments through an unchecked
    // cast.
    List<SapChangeRequestArguments> sapChangeReqArgs = (List<SapChangeRequestArguments>)ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment,"args",
        SapChangeRequestArguments.class, true);

    // Only the first element is used and any further elements are ignored; an empty list makes
    // get(0) throw IndexOutOfBoundsException.
    SapChangeRequestArguments args = sapChangeReqArgs.get(0);

    // The PaginatedResponse from SapAPI is returned without wrapping.
    return new SapAPI().getSapChangeRequestsByQueryAndOrderCriteria(pQuery,pOrderBy,pPageData, args);
  }

  @Override
  public Class getPojoClass() {
    return FdsapChangeRequestDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "sapChangeRequest";
  }

  @Override
  public Long getPrimaryKey(FdsapChangeRequestDataObject pDobj) {
    // The change-request id is the key, matching the Long ids that getIN passes to SapAPI.
    return pDobj.getChangeRequestId();
  }

  @Override
  protected List<FdsapChangeRequestDataObject> getIN(List<Long> pChangeRequests,
      DataFetchingEnvironment pDataFetchingEnvironment) {
    return new SapAPI().getSapChangeRequestsIN(pChangeRequests);
  }

  @Override
  public List<Query> getQueries() {
    // Starts from the base class's query list and appends to it, so the list returned by super
    // must be mutable.
    List<Query> queries = super.getQueries();
    // Anonymous PageQuery reuses the base plural name, graph type and page fetcher, and adds the
    // "args" argument that get reads.
    Query customPageQuery = new PageQuery(getPluralGraphName(),getGraphType(),getPageFetcher()){

      @Override
      public List<GraphQLArgument> getAdditionalArgs() {
        // "args" is non-null and typed by an input object registered under the simple name of
        // SapChangeRequestArguments.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("args")
                .type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(SapChangeRequestArguments.class.getSimpleName(),null,SapChangeRequestArguments.class, false))).build());
      }
    };
    queries.add(customPageQuery);

    // Standalone query with its own name, arguments and fetcher, separate from the paged fetcher.
    Query isCurrentlyDiscovering = new Query() {
      @Override
      public String getName() {
        return "isCurrentlySapDiscovering";
      }

      @Override
      public String getDescription() {
        return "Returns whether discover is currently running or not";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("projectId")
                .type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
      }

      @Override
      public GraphQLOutputType getOutput() {
        return SerializableScalar.instance;
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Assigned as Long, which relies on LongScalar yielding a Long value for the non-null
        // projectId argument.
        Long projectId = pDataFetchingEnvironment.getArgument("projectId");
        // The output is SerializableScalar, so the API result is returned without a structured
        // GraphQL type.
        return new SapAPI().getIsCurrentlyDiscovering(projectId);
      }
    };
    queries.add(isCurrentlyDiscovering);

    return queries;
  }
}
