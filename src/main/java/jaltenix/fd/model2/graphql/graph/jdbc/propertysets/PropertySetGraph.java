/*
 * Exposes property sets over GraphQL by plugging PropertySetDataObject into the shared JDBC graph
 * base. The generic queries from the base reach storage through get, a paged criteria search, and
 * through getIN, a batch lookup by id; both hand off to a new PropertySetAPI on each call.
 * getQueries adds a lookup by owner to the inherited queries. getMutations does not extend the
 * inherited list and returns only a save operation, which writes key definitions into a set and
 * returns the set's id.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.propertysets;

import jaltenix.fd.model2.api.PropertySetAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PropertySetTableDef;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.PropertySetDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

import static jaltenix.fd.model2.graphql.execution.ExecutionUtils.parseArgumentInput;
import static jaltenix.fd.model2.graphql.schema.SchemaUtils.registerInputObject;
import static graphql.Scalars.GraphQLString;
import static graphql.schema.GraphQLNonNull.nonNull;

/**
 * This class is generating GraphQL support for property sets.
 */
public class PropertySetGraph extends BaseJDBCGraph<PropertySetDataObject,Long>
{
  /**
   * Built eagerly when the class loads, and the private constructor below stops any other instance
   * from being made, so singleton() always returns this one object.
   */
  private static final PropertySetGraph singleton = new PropertySetGraph();

  private PropertySetGraph()
  {
  }

  /**
   * Singleton pattern.
   *
   * @return Instance of this class.
   */
  public static PropertySetGraph singleton()
  {
    return singleton;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FlexJDBCDef getJDBCDef()
  {
    return PropertySetTableDef.singleton();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment)
  {
    // Paging, filtering and ordering are all passed straight to the API, and its result is wrapped
    // in a PaginatedResponse for the generic paged query.
    return new PaginatedResponse<>(new PropertySetAPI().getPropertySetsByQueryAndOrderCriteria(pQuery,pOrderBy,pPageData));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Class<PropertySetDataObject> getPojoClass()
  {
    return PropertySetDataObject.class;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getGraphKey()
  {
    return "propertySet";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected List<PropertySetDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
  {
    // Fetches every requested id in one API call, with no special path for a single key.
    return new PropertySetAPI().getPropertySetsIN(pKeys);
  }

  @Override
  public Long getPrimaryKey(PropertySetDataObject pItem)
  {
    // Reads the property set id as the key, the same Long type that getIN receives in its key
    // list.
    return pItem.getPropertySetId();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<Query> getQueries()
  {
    // Starts from the inherited queries so the generic ones stay in the schema, then appends the
    // owner lookup.
    List<Query> queries = super.getQueries();

    Query getPropertySetByOwner = new Query()
    {
      @Override
      public String getName()
      {
        return "propertySetByOwner";
      }

      @Override
      public String getDescription()
      {
        return "Returns Property Set when given owner id and type, optionally also property set name";
      }

      @Override
      public List<GraphQLArgument> getArgs()
      {
        // ownerType and ownerId are declared non-null, so GraphQL rejects a request missing either
        // before runDataFetcher runs. propertySetName is optional, so it arrives as null when
        // omitted.
        return Arrays.asList(
            GraphQLArgument.newArgument().name("ownerType").type(nonNull(GraphQLString)).build(),
            GraphQLArgument.newArgument().name("ownerId").type(nonNull(LongScalar.instance)).build(),
            GraphQLArgument.newArgument().name("propertySetName").type(GraphQLString).build());
      }

      @Override
      public GraphQLOutputType getOutput()
      {
        // Returns this graph's own object type, so the query yields a single property set rather
        // than a list or page.
        return getGraphType();
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
      {
        String ownerType = pDataFetchingEnvironment.getArgument("ownerType");
        Long ownerId = pDataFetchingEnvironment.getArgument("ownerId");
        String propertySetName = pDataFetchingEnvironment.getArgument("propertySetName");

        // An omitted name reaches the API as null, for example ("user", 42L, null).
        return new PropertySetAPI().getPropertySetByOwner(ownerType, ownerId, propertySetName);
      }
    };

    queries.add(getPropertySetByOwner);

    return queries;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<Mutation> getMutations()
  {

    Mutation savePropertySet = new Mutation()
    {
      @Override
      public String getName()
      {
        return "savePropertySet";
      }

      @Override
      public String getDescription()
      {
        return "Create and Update property key definitions";
      }

      @Override
      public List<GraphQLArgument> getArgs()
      {
        // Both arguments are required. The list itself must be present, but its items are not
        // declared non-null. Items use an input type registered as "PropertyKeyDefs" and built
        // from PropertyKeyDefinitionDataObject.
        return Arrays.asList(
            GraphQLArgument.newArgument().name("propertySetId").type(nonNull(LongScalar.instance)).build(),
            GraphQLArgument.newArgument().name("propertyKeyDefs").type(nonNull(GraphQLList.list(registerInputObject("PropertyKeyDefs", null, PropertyKeyDefinitionDataObject.class, false)))).build());
      }

      @Override
      public GraphQLOutputType getOutput()
      {
        return LongScalar.instance;
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
      {
        Long propertySetId = pDataFetchingEnvironment.getArgument("propertySetId");

        // Turns the raw list argument into typed PropertyKeyDefinitionDataObject instances before
        // they are handed to the API.
        List<PropertyKeyDefinitionDataObject> propertyKeyDefs = parseArgumentInput(pDataFetchingEnvironment, "propertyKeyDefs", PropertyKeyDefinitionDataObject.class, false);

        // The id returned by the API is what the client receives, matching the LongScalar output
        // declared above.
        Long propertySetId2 = new PropertySetAPI().savePropertySet(propertySetId, propertyKeyDefs);
        return propertySetId2;
      }
    };

    // Arrays.asList gives a fixed-size list, so a caller that tries to add to it gets
    // UnsupportedOperationException.
    return Arrays.asList(savePropertySet);
  }
}
