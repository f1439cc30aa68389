/*
 * Exposes endpoints as a GraphQL graph by binding EndpointTableDef and EndpointAPI to the
 * BaseJDBCGraph framework under the key "endpoint" and plural "endpoints". The base class is asked
 * for create, update, patch and delete mutations, and it calls back into the matching overrides
 * here. get and getIN serve paged queries and batch id lookups. Each override builds a fresh
 * EndpointAPI. getMutations appends uploadPublicKey, which parses one endpoint object and two
 * strings from its arguments and returns the API's result as a GraphQL Boolean.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import jaltenix.fd.model2.api.EndpointAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.EndpointTableDef;
import jaltenix.fd.model2.pojo.EndpointDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class EndpointGraph extends BaseJDBCGraph<EndpointDataObject, Long> {
  /**
   * Created during class initialization; the constructor is private and nothing else in the class
   * creates an instance, so this is the only one.
   */
  private static final EndpointGraph singleton = new EndpointGraph();

  private EndpointGraph() {
    super();
  }

  public static EndpointGraph singleton() {
    return singleton;
  }

  @Override
  public String getGraphKey() {
    return "endpoint";
  }

  @Override
  public String getPluralGraphName() {
    // The plural name is set explicitly instead of being left to the base class.
    return "endpoints";
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return EndpointTableDef.singleton();
  }

  @Override
  public Class<EndpointDataObject> getPojoClass() {
    return EndpointDataObject.class;
  }

  @Override
  protected List<JdbcMutations> generateMutations() {
    // All four standard mutations are requested, including CREATE, which is served by create
    // below.
    return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
  }

  @Override
  protected EndpointDataObject create(EndpointDataObject pInput) {
    // No id is set here; the endpoint returned by the API becomes the mutation result.
    return new EndpointAPI().createEndpoint(pInput);
  }

  @Override
  protected EndpointDataObject patch(Long pId, EndpointDataObject pInput) {
    // The id argument replaces any endpointId in the input, so the target row comes from the
    // argument, not the payload; update below does the same.
    pInput.setEndpointId(pId);
    return new EndpointAPI().patchEndpoint(pInput);
  }

  @Override
  protected EndpointDataObject update(Long pId, EndpointDataObject pInput) {
    pInput.setEndpointId(pId);
    return new EndpointAPI().updateEndpoint(pInput);
  }

  @Override
  protected Long delete(Long pId) {
    new EndpointAPI().deleteEndpoint(pId);
    // Returns the requested id, not a value from the API, once deleteEndpoint returns without
    // throwing.
    return pId;
  }

  @Override
  protected List<EndpointDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    return new EndpointAPI().getEndpointsIN(pKeys);
  }

  @Override
  protected PaginatedResponse<EndpointDataObject> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
      FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Paging, filter and order criteria pass unchanged to the API; the fetching environment is
    // unused.
    return new EndpointAPI().getEndpointByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
  }

  @Override
  public Long getPrimaryKey(EndpointDataObject pItem) {
    return pItem.getEndpointId();
  }

  @Override
  public List<Mutation> getMutations() {
    // The custom mutation is added to the base list, so the standard ones stay available.
    List<Mutation> mutations = super.getMutations();
    Mutation uploadPublicKey = new Mutation() {
      @Override
      public String getName() {
        return "uploadPublicKey";
      }

      @Override
      public String getDescription() {
        return "Uploads the flexdeploy server public key to endpoint server";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // All three arguments are non-null; the endpoint input type is registered under the name
        // EndpointDataObject, and the password and key file are plain strings.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("endpointDataObj")
                .type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject("EndpointDataObject", null, EndpointDataObject.class, false)))
                .build(),
            GraphQLArgument.newArgument()
                .name("serverPassword")
                .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                .build(),
            GraphQLArgument.newArgument()
                .name("publicKeyFile")
                .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                .build()
        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        // The result is declared as the GraphQL Boolean scalar, so the API's return value is
        // serialized as that type.
        return Scalars.GraphQLBoolean;
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // The endpoint argument is parsed as a list, and its first element is used because a
        // single object is passed.
        EndpointDataObject endpointDataObj = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "endpointDataObj", EndpointDataObject.class, false).get(0);
        String serverPassword = pDataFetchingEnvironment.getArgument("serverPassword");
        String publicKeyFile = pDataFetchingEnvironment.getArgument("publicKeyFile");
        // Both strings are passed unchanged to the API together with the parsed endpoint.
        return new EndpointAPI().uploadPublicKey(endpointDataObj, serverPassword, publicKeyFile);
      }
    };
    mutations.add(uploadPublicKey);

    return mutations;
  }
}
