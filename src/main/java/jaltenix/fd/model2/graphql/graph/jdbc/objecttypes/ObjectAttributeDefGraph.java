/*
 * Serves object attribute definitions through the JDBC graph base. Paged reads come from
 * ObjectAttributeDefAPI, while loads by id come from the ProjectObjectMetadataCache. In addition
 * to the inherited queries, it adds "objectAttributeDefsForProjectObject". That query takes a
 * required projectObject input, parses it into a ProjectObjectDataObject, and returns the API's
 * active, visible definitions for it as a list of this graph's type. One instance is shared
 * through both a public static field and singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.objecttypes;

import jaltenix.fd.model2.api.ObjectAttributeDefAPI;
import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ObjectAttributeDefTableDef;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObjectAttributeDefGraph extends BaseJDBCGraph<ObjectAttributeDefDataObject, Long>  {

    /**
     * Public field holding the same object singleton() returns.
     */
    public static final ObjectAttributeDefGraph singleton = new ObjectAttributeDefGraph();

    public static ObjectAttributeDefGraph singleton() {
        return singleton;
    }

    @Override public FlexJDBCDef getJDBCDef() {
        return ObjectAttributeDefTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Filter, order and page input go to the API unchanged and the result is wrapped for
        // paging.
        return new PaginatedResponse<>(new ObjectAttributeDefAPI().getObjectAttributeDefsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
    }

    @Override
    public List<Query> getQueries() {
        // Starts from the base class's queries and appends the project-object query after them.
        List<Query> queries = super.getQueries();
        Query getAttDefsForProjectObject = new Query() {
            @Override public String getName() {
                return "objectAttributeDefsForProjectObject";
            }

            @Override public String getDescription() {
                return "Return active, visible object attribute definitions for a project object";
            }

            @Override public List<GraphQLArgument> getArgs() {
                // A single argument, "projectObject", whose input type is registered under the
                // simple name ProjectObjectDataObject; the non-null wrapper makes GraphQL reject a
                // request that omits it.
                return Arrays.asList(GraphQLArgument.newArgument()
                                         .name("projectObject")
                                         .type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(ProjectObjectDataObject.class.getSimpleName(),
                                                                           null,
                                                                           ProjectObjectDataObject.class,
                                                                           false)))
                                         .build());
            }

            @Override public GraphQLOutputType getOutput() {
                // Result is a list of this graph's own output type, matching the list the API
                // returns.
                return GraphQLList.list(getGraphType());
            }

            @Override public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The parser returns a list, and only its first element is used as the project
                // object.
                ProjectObjectDataObject input =
                        (ProjectObjectDataObject) ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "projectObject",
                                                                     ProjectObjectDataObject.class, false).get(0);
                // Filtering to active, visible definitions happens in the API; a new API object is
                // made per request.
                return new ObjectAttributeDefAPI().getActiveVisibleObjectAttributeDefsForProjectObject(input);
            }
        };
        queries.add(getAttDefsForProjectObject);
        return queries;
    }

    @Override
    public Class<ObjectAttributeDefDataObject> getPojoClass() {
        return ObjectAttributeDefDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "objectAttributeDef";
    }

    @Override public String getPluralGraphName() {
        return "objectAttributeDefs";
    }

    // hook into the cache for loading individual entities
    @Override
    protected List<ObjectAttributeDefDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Looks up each key in the cache individually instead of issuing one database IN query.
        List<ObjectAttributeDefDataObject> list = new ArrayList<>();
        for (Long key : pKeys) {
            ObjectAttributeDefDataObject def = ProjectObjectMetadataCache.singleton().getObjectAttributeDef(key);
            // Keys with no cached definition are dropped, so the result can be shorter than the
            // key list and positions no longer line up: keys [3, 5, 8] with 5 missing give [def 3,
            // def 8]. Order follows the keys, and a repeated key yields a repeated entry.
            if (def != null) {
                list.add(def);
            }
        }
        return list;
    }

    @Override
    public Long getPrimaryKey(ObjectAttributeDefDataObject pItem) {
        // Key matched against the ids passed to getIN.
        return pItem.getObjectAttrDefId();
    }
}
