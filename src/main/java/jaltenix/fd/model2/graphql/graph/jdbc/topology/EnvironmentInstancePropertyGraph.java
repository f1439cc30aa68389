/*
 * Serves environment instance properties, which are PropertyKeyDataObject rows keyed by
 * propertyKeyId, as a GraphQL graph. The targetProperties query reads a required target id, an
 * optional page and an optional filter, and hands them to EnvironmentInstancePropertyAPI. The two
 * list mutations convert each input map to a PropertyKeyDataObject with ExecutionUtils.toPojo and
 * pass that list, with the environment instance id, to the same API. Relationships link each
 * property to its key definition, to a target group through instanceId and to an environment
 * through environmentId, while getIN answers batch lookups through ProjectPropertyAPI. The update
 * and patch input types are registered once, when the singleton is constructed.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import jaltenix.fd.model2.api.EnvironmentInstancePropertyAPI;
import jaltenix.fd.model2.api.ProjectPropertyAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.PropertyKeyDefinitionRel;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyTableDef;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Graph exposing environment instance (target) properties, backed by the
 * property key table. Only the targetProperties query and the list
 * update/patch mutations are offered; the standard JDBC queries are disabled.
 */
public class EnvironmentInstancePropertyGraph extends BaseJDBCGraph<PropertyKeyDataObject, Long> {

  /**
   * Initialized first during class initialization; its constructor fills the two static input-type
   * fields below before singleton() can return.
   */
  private static final EnvironmentInstancePropertyGraph mSingleton = new EnvironmentInstancePropertyGraph();
  /**
   * This field and the next have no initializer, so the values the constructor sets while
   * mSingleton is built are kept. Adding "= null" here would clear them, because static
   * initializers run in textual order.
   */
  private static GraphQLInputObjectType mUpdateInputType;
  private static GraphQLInputObjectType mPatchInputType;

  private EnvironmentInstancePropertyGraph() {
    super();
    // Both input types come from the same POJO and name. The update type passes false as the final
    // flag and the patch type passes true, which is the only difference between the two calls.
    mUpdateInputType = SchemaUtils.registerInputObject("PropertyKeyDataObject", null, getPojoClass(), false);
    mPatchInputType = SchemaUtils.registerInputObject("PropertyKeyDataObject", null, getPojoClass(), true);
  }

  public static EnvironmentInstancePropertyGraph singleton() {
    return mSingleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return PropertyKeyTableDef.singleton();
  }

  @Override
  public Class getPojoClass() {
    return PropertyKeyDataObject.class;
  }

  /**
   * Input type for each element of the update mutation's list argument.
   */
  public GraphQLInputObjectType getUpdateInput() {
    return mUpdateInputType;
  }

  /**
   * Input type for each element of the patch mutation's list argument.
   */
  public GraphQLInputObjectType getPatchInput() {
    return mPatchInputType;
  }

  @Override
  public String getGraphKey() {
    return "environmentInstanceProperty";
  }
  
  @Override
  public String getPluralGraphName() {
    return "environmentInstanceProperties";
  }

  @Override
  public List<GraphRelationship> getRelationships() {
    // The belongs-to links resolve getInstanceId against TargetGroupGraph and getEnvironmentId
    // against EnvironmentGraph.
    return Arrays.asList(new GraphRelationship[]{
        new PropertyKeyDefinitionRel(),
        new BelongsToRelationship<PropertyKeyDataObject>(prop -> prop.getInstanceId(), TargetGroupGraph.singleton()),
        new BelongsToRelationship<PropertyKeyDataObject>(prop -> prop.getEnvironmentId(), EnvironmentGraph.singleton())
    });
  }
  @Override
  protected List<PropertyKeyDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Batch lookup by property key ids goes through ProjectPropertyAPI rather than
    // EnvironmentInstancePropertyAPI.
    return new ProjectPropertyAPI().getPropertyKeysIN(pKeys);
  }
  
  @Override
  public List<Query> getQueries() {
    // getQueries is overridden without calling super, so this single query is the graph's whole
    // query list.
    Query get = new Query() {
      @Override
      public String getName() {
        return "targetProperties";
      }

      @Override
      public String getDescription() {
        return "Returns a paginated list of properties for a particular target.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // targetId is required, while page and filter are nullable and may be omitted by the
        // caller.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("targetId")
                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                .build(),
            GraphQLArgument.newArgument()
                .name("page")
                .type(PageInput.INPUT_TYPE)
                .build(),
            GraphQLArgument.newArgument()
                .name("filter")
                .type(Scalars.GraphQLString)
                .build()
            );
      }

      @Override
      public GraphQLOutputType getOutput() {
        // The output object is registered from PaginatedTargetPropertiesQueryResultRow under its
        // simple class name, with an empty description.
        return SchemaUtils.registerOutputObject(PaginatedTargetPropertiesQueryResultRow.class.getSimpleName(), "", PaginatedTargetPropertiesQueryResultRow.class, null);
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Assigned as Long, so the LongScalar value must arrive as a java.lang.Long or the
        // assignment throws ClassCastException.
        Long targetId = pDataFetchingEnvironment.getArgument("targetId");
        FlexPageInput page = PageInput.parseInput(pDataFetchingEnvironment);
        String filter = pDataFetchingEnvironment.getArgument("filter");
        // Target id, filter (null when omitted) and page reach the API in that order.
        return new EnvironmentInstancePropertyAPI().getActivePaginatedPropertiesByTargetId(targetId, filter, page);
      }
    };
    return Arrays.asList(get);
  }

  @Override
  protected List<JdbcQueries> generateQueries() {
    // Empty list: no standard JDBC query kinds are requested for this graph.
    return Collections.emptyList();
  }
  
  @Override
  public List<Mutation> getMutations() {
    // super.getMutations() is not called, so update and patch built here are the graph's whole
    // mutation list.
    Mutation update = new Mutation() {
      @Override
      public String getName() {
        return "updateEnvironmentInstanceProperties";
      }

      @Override
      public String getDescription() {
        return "Updates a list of environment instance properties.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // environmentInstanceId is required, while the input list and its elements use nullable
        // types.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("environmentInstanceId")
                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                .build(),
            GraphQLArgument.newArgument()
                .name("input")
                .type(GraphQLList.list(getUpdateInput()))
                .build()
        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        // The updated properties come back as a list of this graph's output type.
        return GraphQLList.list(getGraphType());
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Long environmentInstanceId = pDataFetchingEnvironment.getArgument("environmentInstanceId");
        // Input objects arrive as field maps, and each is converted to a PropertyKeyDataObject in
        // list order before the API call.
        List<Map<String, Object>> propertyKeyMaps = pDataFetchingEnvironment.getArgument("input");
        List<PropertyKeyDataObject> dataObjects = new ArrayList<>();
        for (Map<String, Object> map : propertyKeyMaps) {
          // getPojoClass returns a raw Class, so toPojo's result needs this explicit cast.
          dataObjects.add((PropertyKeyDataObject) ExecutionUtils.toPojo(map, getPojoClass()));
        }
        // The whole list is updated in one API call, scoped by the instance id.
        return new EnvironmentInstancePropertyAPI().updateEnvironmentInstanceProperties(environmentInstanceId, dataObjects);
      }
    };

    Mutation patch = new Mutation() {
      @Override
      public String getName() {
        return "patchEnvironmentInstanceProperties";
      }

      @Override
      public String getDescription() {
        return "Patches a list of environment instance properties.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // Same argument shape as the update mutation, but the list elements use the patch input
        // type.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("environmentInstanceId")
                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                .build(),
            GraphQLArgument.newArgument()
                .name("input")
                .type(GraphQLList.list(getPatchInput()))
                .build()
        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        return GraphQLList.list(getGraphType());
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Long environmentInstanceId = pDataFetchingEnvironment.getArgument("environmentInstanceId");
        List<Map<String, Object>> propertyKeyMaps = pDataFetchingEnvironment.getArgument("input");
        List<PropertyKeyDataObject> dataObjects = new ArrayList<>();
        for (Map<String, Object> map : propertyKeyMaps) {
          // The conversion is identical to update; only the input type and the API method differ.
          dataObjects.add((PropertyKeyDataObject) ExecutionUtils.toPojo(map, getPojoClass()));
        }
        return new EnvironmentInstancePropertyAPI().patchEnvironmentInstanceProperties(environmentInstanceId, dataObjects);
      }
    };
    return Arrays.asList(update, patch);
  }

  @Override
  public Long getPrimaryKey(PropertyKeyDataObject pPropertyKey) {
    // propertyKeyId is this graph's primary key, and it is the same kind of id that getIN receives
    // in pKeys.
    return pPropertyKey.getPropertyKeyId();
  }
  
  @Override
  protected PaginatedResponse<PropertyKeyDataObject> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    return null;
  }
}
