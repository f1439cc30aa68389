/*
 * Builds the GraphQL surface for work item fields on top of the inherited JDBC graph queries and
 * mutations. It adds two mutations: saveFlxWorkItemFields for field definitions within a group,
 * and saveFlxWorkItemFieldData for one changed value on a work item. It also adds two queries,
 * which read a work item's field data and its field groups. Field definitions go through
 * FlxWorkItemFieldAPI, while field values and groups go through FlxWorkItemFieldDataAPI. Input and
 * output types for the data objects are registered through SchemaUtils under each class's simple
 * name.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workitem;

import jaltenix.fd.model2.api.FlxWorkItemFieldAPI;
import jaltenix.fd.model2.api.FlxWorkItemFieldDataAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyDefinitionTableDef;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class FlxWorkItemFieldGraph extends BaseJDBCGraph<FlxWorkItemFieldDataObject, Long> {

  private final static FlxWorkItemFieldGraph mSingleton = new FlxWorkItemFieldGraph();

  public static FlxWorkItemFieldGraph singleton() {
    return mSingleton;
  }

  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Forwards the base class's criteria, ordering and page unchanged. The API takes them in the
    // order query, order, page, which differs from this method's parameter order.
    return new FlxWorkItemFieldAPI()
        .getFlxWorkItemFieldsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
  }

  @Override
  public Class<FlxWorkItemFieldDataObject> getPojoClass() {
    return FlxWorkItemFieldDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "flxWorkItemField";
  }

  @Override
  public Long getPrimaryKey(FlxWorkItemFieldDataObject pItem) {
    return null;
  }

  @Override
  protected List<FlxWorkItemFieldDataObject> getIN(List<Long> pKeys,
      DataFetchingEnvironment pDataFetchingEnvironment) {
    // Loads all fields for a batch of keys in one API call.
    return new FlxWorkItemFieldAPI().getFlxWorkItemFieldsIN(pKeys);
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    // Field definitions map onto the property key definition table.
    return PropertyKeyDefinitionTableDef.singleton();
  }

  @Override
  public String getPluralGraphName() {
    return "flxWorkItemFields";
  }

  @Override
  public List<Mutation> getMutations() {
    // Starts from the inherited mutations and appends to them. This requires the base class to
    // return a modifiable list, because addAll below would otherwise throw
    // UnsupportedOperationException.
    List<Mutation> mutations = super.getMutations();

    Mutation save = new Mutation() {
      @Override
      public String getName() {
        return "saveFlxWorkItemFields";
      }

      @Override
      public String getDescription() {
        return "Saves work item field data and sequence.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {

        // Requires both a non-null list of field inputs and the group code they belong to. Each
        // list element uses the input type registered under FlxWorkItemFieldDataObject's simple
        // name.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("flxWorkItemFields")
                .type(GraphQLNonNull.nonNull(GraphQLList.list(
                    SchemaUtils.registerInputObject(FlxWorkItemFieldDataObject.class.getSimpleName(), null,
                        FlxWorkItemFieldDataObject.class, false)))).build(),
            GraphQLArgument.newArgument()
                .name("fieldGroupCode")
                .type(GraphQLNonNull.nonNull(Scalars.GraphQLString)).build()

        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        return GraphQLList.list(getGraphType());
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Converts the raw argument maps into FlxWorkItemFieldDataObject instances before handing
        // them to the API.
        List<FlxWorkItemFieldDataObject> flxWorkItemFields = ExecutionUtils
            .parseArgumentInput(pDataFetchingEnvironment, "flxWorkItemFields",
                FlxWorkItemFieldDataObject.class, false);

        String fieldGroupCode = pDataFetchingEnvironment.getArgument("fieldGroupCode");

        // The whole list is saved against one group code in a single call. The returned fields are
        // presented as a list of this graph's type.
        return new FlxWorkItemFieldAPI().saveFlxWorkItemFields(flxWorkItemFields,
            fieldGroupCode);
      }
    };

    Mutation saveFieldData = new Mutation() {
      @Override
      public String getName() {
        return "saveFlxWorkItemFieldData";
      }

      @Override
      public String getDescription() {
        return "Saves work item field data for given work item.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {

        // flxWorkItemId selects the work item. allFieldData is the full list of values, and
        // changedFieldData is the single entry being saved. All three are non-null.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("flxWorkItemId")
                .type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
            GraphQLArgument.newArgument()
                .name("allFieldData")
                .type(GraphQLNonNull.nonNull(GraphQLList.list(
                    SchemaUtils.registerInputObject(FlxWorkItemFieldDataDataObject.class.getSimpleName(), null,
                        FlxWorkItemFieldDataDataObject.class, false)))).build(),
            GraphQLArgument.newArgument()
                .name("changedFieldData")
                .type(GraphQLNonNull.nonNull(
                    SchemaUtils.registerInputObject(FlxWorkItemFieldDataDataObject.class.getSimpleName(), null,
                        FlxWorkItemFieldDataDataObject.class, false))).build()

        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        // The output type is registered from the data-object class with an empty description, so
        // no separate graph class is needed for field values.
        return GraphQLList.list(SchemaUtils.registerOutputObject(FlxWorkItemFieldDataDataObject.class.getSimpleName(), "",
            FlxWorkItemFieldDataDataObject.class, null));
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Long flxWorkItemId = pDataFetchingEnvironment.getArgument("flxWorkItemId");

        // parsed for validation only; the result is not used
        ExecutionUtils
            .parseArgumentInput(pDataFetchingEnvironment, "allFieldData",
                FlxWorkItemFieldDataDataObject.class, false);

        // parseArgumentInput yields a list even for this single-object argument, so get(0) takes
        // the one parsed entry. The non-null argument type means GraphQL rejects a missing value
        // before this point.
        FlxWorkItemFieldDataDataObject changedFieldData = ExecutionUtils
            .parseArgumentInput(pDataFetchingEnvironment, "changedFieldData",
                FlxWorkItemFieldDataDataObject.class, false).get(0);

        // Only the work item id and the changed entry reach the API.
        return new FlxWorkItemFieldDataAPI().saveWorkItemFieldData(flxWorkItemId, changedFieldData);
      }
    };

    // The two custom mutations are appended after the inherited ones.
    mutations.addAll(Arrays.asList(save, saveFieldData));

    return mutations;

  }

  @Override
  public List<Query> getQueries() {
    // As with mutations, the inherited query list must be modifiable for the addAll below.
    List<Query> queries = super.getQueries();

    Query getFieldData = new Query() {
      @Override
      public String getName() {
        return "flxWorkItemFieldData";
      }

      @Override
      public String getDescription() {
        return "Gets work item field data for given work item.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("flxWorkItemId")
                .type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        return GraphQLList.list(SchemaUtils.registerOutputObject(FlxWorkItemFieldDataDataObject.class.getSimpleName(), "",
            FlxWorkItemFieldDataDataObject.class, null));
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Long flxWorkItemId = pDataFetchingEnvironment.getArgument("flxWorkItemId");

        // Returns the field values of the given work item as a list of
        // FlxWorkItemFieldDataDataObject.
        return new FlxWorkItemFieldDataAPI().getWorkItemFieldData(flxWorkItemId);
      }
    };
    final Query getFieldGroups = new Query() {
      @Override
      public String getName() {
        return "fieldGroupsByWorkItemId";
      }

      @Override
      public String getDescription() {
        return "Gets all fields groups for a work item.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // This query's argument is named workItemId, not flxWorkItemId as in the other operations,
        // so clients must use this spelling.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("workItemId")
                .type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        // Groups are returned as PropertyKeyGroupDataObject entries, registered on demand like the
        // field-data type.
        return GraphQLList.list(SchemaUtils.registerOutputObject(PropertyKeyGroupDataObject.class.getSimpleName(), "",
            PropertyKeyGroupDataObject.class, null));
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Long workItemId = pDataFetchingEnvironment.getArgument("workItemId");

       return new FlxWorkItemFieldDataAPI().getFieldGroupsByWorkItemId(workItemId);
      }
    };

    // The two custom queries are appended after the inherited ones.
    queries.addAll(Arrays.asList(getFieldData, getFieldGroups));

    return queries;

  }
}
