/*
 * Exposes realms over GraphQL on top of the JDBC graph base, with create, update, delete and patch
 * all delegated to a new RealmsAPI on each call. Realms are polymorphic, so makeUnionType declares
 * a union of local and LDAP realm types with a resolver that picks the member by the object's
 * runtime class. getIN sends a lone key to a single-realm lookup and everything else to a batch
 * lookup. The inherited lists gain a reorderRealms mutation and two LDAP queries,
 * testRealmConnection and refreshExternalGroups, which take a whole LDAP realm as input rather
 * than an id.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.realms;

import jaltenix.fd.model2.api.RealmsAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.UnionType;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.VoidScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FdRealmTableDef;
import jaltenix.fd.model2.pojo.FdRealmDataObject;
import jaltenix.fd.model2.pojo.FdRealmGroupDataObject;
import jaltenix.fd.model2.pojo.LDAPRealmDataObject;
import jaltenix.fd.model2.pojo.LocalRealmDataObject;
import jaltenix.fd.model2.pojo.StatusMessagePojo;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.TypeResolutionEnvironment;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLOutputType;
import graphql.schema.TypeResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static jaltenix.fd.model2.graphql.execution.ExecutionUtils.parseArgumentInput;
import static jaltenix.fd.model2.graphql.schema.SchemaUtils.registerInputObject;
import static jaltenix.fd.model2.graphql.schema.SchemaUtils.registerOutputObject;
import static graphql.schema.GraphQLList.list;
import static graphql.schema.GraphQLNonNull.nonNull;

/**
 * This class is creating GraphQL support for Realms
 */
public class RealmsGraph extends BaseJDBCGraph<FdRealmDataObject,Long>
{
  /**
   * Built eagerly at class load. The private constructor keeps this the only instance that
   * singleton() hands out.
   */
  private static final RealmsGraph singleton = new RealmsGraph();

  private RealmsGraph()
  {
  }

  /**
   * Singleton pattern.
   *
   * @return Instance of this class.
   */
  public static RealmsGraph singleton()
  {
    return singleton;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FlexJDBCDef getJDBCDef()
  {
    return FdRealmTableDef.singleton();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment)
  {
    // Passes paging and criteria through unchanged and wraps the API result for the generic paged
    // query.
    return new PaginatedResponse<>(new RealmsAPI().getRealmsByQueryAndOrderCriteria(pQuery,pOrderBy,pPageData));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Class<FdRealmDataObject> getPojoClass()
  {
    return FdRealmDataObject.class;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UnionType makeUnionType()
  {
    // Each member name is registered together with its class, and the resolver below looks members
    // up by these same names.
    UnionType union = new UnionType();
    union.setName("RealmDataObject");
    union.addType("LocalRealmDataObject",LocalRealmDataObject.class);
    union.addType("LDAPRealmDataObject",LDAPRealmDataObject.class);

    // Chooses the union member from the runtime class of each fetched realm, testing
    // LocalRealmDataObject first and then LDAPRealmDataObject.
    union.setTypeResolver(new TypeResolver()
    {
      public GraphQLObjectType getType(TypeResolutionEnvironment env)
      {
        if (env.getObject() instanceof LocalRealmDataObject)
          return union.getType("LocalRealmDataObject");
        if (env.getObject() instanceof LDAPRealmDataObject)
          return union.getType("LDAPRealmDataObject");

        // An object of neither class gets null here, which leaves its GraphQL type unresolved.
        return null;
      }
    });
    return union;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getGraphKey()
  {
    return "realm";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected List<FdRealmDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
  {
    // Takes this branch only when there is exactly one key and an environment is given. For
    // example, keys [7] become a one-element list holding getRealm(7). A null key list, an empty
    // list, several keys or a null environment all go to getRealmsIN.
    if (pKeys != null && pKeys.size() == 1 && pDataFetchingEnvironment != null)
    {
      List<FdRealmDataObject> list = new ArrayList<>();
      list.add(new RealmsAPI().getRealm(pKeys.get(0)));
      return list;
    }
    return new RealmsAPI().getRealmsIN(pKeys);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected List<JdbcMutations> generateMutations()
  {
    // Picks which generic mutations the base generates. Each kind listed is served by the override
    // of the same name below.
    return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.DELETE, JdbcMutations.PATCH);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected FdRealmDataObject create(FdRealmDataObject pInput)
  {
    return new RealmsAPI().createRealm(pInput);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected FdRealmDataObject patch(Long pId, FdRealmDataObject pInput)
  {
    // The id from the argument overwrites any realmId in the input. For example, pId 5 with an
    // input realmId of 9 patches realm 5.
    pInput.setRealmId(pId);
    return new RealmsAPI().patchRealm(pInput);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected FdRealmDataObject update(Long pId, FdRealmDataObject pInput)
  {
    // As in patch, the argument id wins over the id carried in the input body.
    pInput.setRealmId(pId);
    return new RealmsAPI().updateRealm(pInput);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Long delete(Long pId)
  {
    // Returns the requested id rather than anything from the API, so the client gets back exactly
    // the id it sent.
    new RealmsAPI().deleteRealm(pId);
    return pId;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Long getPrimaryKey(FdRealmDataObject pItem)
  {
    // Realm id is the key type Long that getIN and delete work with.
    return pItem.getRealmId();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<Mutation> getMutations()
  {
    // The reorder mutation is added to this list below, so the list from the base must be mutable.
    List<Mutation> mutations = super.getMutations();

    Mutation reorderRealms = new Mutation()
    {
      @Override
      public String getName()
      {
        return "reorderRealms";
      }

      @Override
      public String getDescription()
      {
        return "Updates the sort order of realms";
      }

      @Override
      public List<GraphQLArgument> getArgs()
      {
        // Realms are passed as a list of full realm inputs registered under the simple class name.
        // The argument is not declared non-null, so a client may omit it.
        return Arrays.asList(
            GraphQLArgument.newArgument().name("realms").type(GraphQLList.list(registerInputObject(FdRealmDataObject.class.getSimpleName(),null, FdRealmDataObject.class,false))).build());
      }

      @Override
      public GraphQLOutputType getOutput()
      {
        return VoidScalar.instance;
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
      {
        // Converts the raw list into FdRealmDataObject instances in the order the client sent
        // them, and hands that list to the API.
        List<FdRealmDataObject> realms = parseArgumentInput(pDataFetchingEnvironment,"realms",FdRealmDataObject.class,false);
        new RealmsAPI().reorderRealms(realms);

        // The output type is VoidScalar, so the scalar instance itself is returned as the result
        // value.
        return VoidScalar.instance;
      }
    };

    mutations.add(reorderRealms);

    return mutations;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<Query> getQueries()
  {
    // Both LDAP queries are appended to this inherited list below, so it must be mutable.
    List<Query> queries = super.getQueries();

    Query testConnection = new Query()
    {
      @Override
      public String getName()
      {
        return "testRealmConnection";
      }

      @Override
      public String getDescription()
      {
        return "Tests the connection to a given LDAP realm.";
      }

      @Override
      public List<GraphQLArgument> getArgs()
      {
        // Requires a full LDAP realm as input, registered under the LDAPRealmDataObject simple
        // name. refreshExternalGroups registers the same name for its argument.
        return Arrays.asList(
            GraphQLArgument.newArgument().name("realm").type(nonNull(registerInputObject(LDAPRealmDataObject.class.getSimpleName(),null,LDAPRealmDataObject.class,false))).build());
      }

      @Override
      public GraphQLOutputType getOutput()
      {
        // The status result is exposed as an output object named "result" and built from
        // StatusMessagePojo.
        return registerOutputObject("result","Result of test connection",StatusMessagePojo.class,null);
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
      {
        // parseArgumentInput returns a list even for this single object argument, so the first
        // element is taken and cast to the LDAP type.
        LDAPRealmDataObject realm = (LDAPRealmDataObject) parseArgumentInput(pDataFetchingEnvironment,"realm",LDAPRealmDataObject.class,false).get(0);
        return new RealmsAPI().testConnection(realm);
      }
    };

    Query refreshGroups = new Query()
    {
      @Override
      public String getName()
      {
        return "refreshExternalGroups";
      }

      @Override
      public String getDescription()
      {
        return "Refreshes external groups for a given LDAP realm.";
      }

      @Override
      public List<GraphQLArgument> getArgs()
      {
        return Arrays.asList(
            GraphQLArgument.newArgument().name("realm").type(nonNull(registerInputObject(LDAPRealmDataObject.class.getSimpleName(),null,LDAPRealmDataObject.class,false))).build());
      }

      @Override
      public GraphQLOutputType getOutput()
      {
        // Returns a list of group objects for the realm, one FdRealmGroupDataObject per external
        // group.
        return list(registerOutputObject(FdRealmGroupDataObject.class.getSimpleName(), "All external groups for realm", FdRealmGroupDataObject.class, null));
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
      {
        LDAPRealmDataObject realm = (LDAPRealmDataObject) parseArgumentInput(pDataFetchingEnvironment, "realm", LDAPRealmDataObject.class, false).get(0);
        return new RealmsAPI().refreshExternalGroups(realm);
      }
    };

    // Both queries follow the inherited ones in the returned list.
    queries.add(testConnection);
    queries.add(refreshGroups);

    return queries;
  }
}
