/*
 * Serves configurable default values over GraphQL, selected by a FlexDeployDefaultEnum type,
 * without a backing table or a POJO class. The defaults query parses an optional JSON string of
 * inputs into a map and asks FlexDeployDefaultsAPI for the defaults of that type, returning them
 * through the JSON scalar. Two more queries return the stored defaults script and the variables
 * reported for a type, and the single mutation sends a new script for a type to the API to be
 * saved. Each fetcher builds its own API object, while primary key, relationships and batch
 * lookups return null or empty.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.administration;

import jaltenix.fd.model.enums.FlexDeployDefaultEnum;
import jaltenix.fd.model.script.ExecuteScriptVariableMeta;
import jaltenix.fd.model2.api.FlexDeployDefaultsAPI;
import jaltenix.fd.model2.graphql.FlexGraphQLException;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.JSONScalar;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.DbPropertiesDataObject;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

public class FlexDeployDefaultsGraph extends BaseGraph<HashMap<String, Serializable>, Object> {
    /**
     * Single shared instance returned by singleton().
     */
    private static final FlexDeployDefaultsGraph singleton = new FlexDeployDefaultsGraph();

    //////////////////////////////////////////////////////////////////////////
    // Singleton
    //////////////////////////////////////////////////////////////////////////

    public static FlexDeployDefaultsGraph singleton() {

        return singleton;
    }

    //////////////////////////////////////////////////////////////////////////
    // Implementation
    //////////////////////////////////////////////////////////////////////////

    @Override
    public Class<HashMap<String, Serializable>> getPojoClass() {

        // No POJO class is given because items are string-keyed maps; each query and mutation
        // declares its output type explicitly instead.
        return null;
    }

    @Override
    public String getGraphKey() {

        return "FlexDeployDefault";
    }

    @Override
    public List<Query> getQueries() {

        Query get = new Query() {
            @Override
            public String getName() {

                return "defaults";
            }

            @Override
            public String getDescription() {

                return "Returns a map of default values for the default type provided";
            }

            @Override
            public List<GraphQLArgument> getArgs() {

                // type is required and limited to the enum names; inputs is optional and typed as
                // the JSON scalar, and the fetcher expects it to arrive as a String.
                return Arrays.asList(GraphQLArgument.newArgument().name("type").type(GraphQLNonNull.nonNull(SchemaUtils.registerEnum("FlexDeployDefaultEnum", FlexDeployDefaultEnum.values()))).build(), GraphQLArgument.newArgument().name("inputs").type(JSONScalar.instance).build());
            }

            @Override
            public GraphQLOutputType getOutput() {

                // The defaults map is returned through the JSON scalar, so its keys need no schema
                // fields of their own.
                return JSONScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {

                // The enum name arrives as a String and valueOf maps it to the Java constant; a
                // name unknown to the enum throws IllegalArgumentException.
                FlexDeployDefaultEnum type = FlexDeployDefaultEnum.valueOf((String) pDataFetchingEnvironment.getArgument("type"));
                String jsonString = pDataFetchingEnvironment.getArgument("inputs");

                // A new Jackson 1.x mapper is built per call, so no parser state carries over
                // between requests.
                ObjectMapper mapper = new ObjectMapper();
                Map<String, Serializable> inputs;
                try {
                    // When FlexCommonUtils.isEmpty reports the string empty, an empty mutable map
                    // is used instead of parsing, so the API still gets a map.
                    if (FlexCommonUtils.isEmpty(jsonString)) {
                        inputs = new HashMap<>();
                    } else {
                        // Parsed as a raw Map, so values take Jackson's untyped forms: for example
                        // {"count": 3, "tags": ["a"]} yields count mapped to the Integer 3 and
                        // tags to a list holding "a".
                        inputs = mapper.readValue(jsonString, Map.class);
                    }
                } catch (Exception e) {
                    // Any parse failure is rethrown as a FlexGraphQLException with code
                    // FDGQL_DATA_FETCHING_ERROR, keeping the original message and cause.
                    throw new FlexGraphQLException(e.getMessage(), "FDGQL_DATA_FETCHING_ERROR", e);
                }
                // The API decides which defaults apply for the type and how the parsed inputs
                // affect them.
                return new FlexDeployDefaultsAPI().getFlexDeployDefaults(type, inputs);
            }
        };

        Query getFlexDeployDefaultsScript = new Query() {
            @Override
            public String getName() {

                return "defaultsScript";
            }

            @Override
            public String getDescription() {

                return "Returns the defaults script as a string for the given type";
            }

            @Override
            public List<GraphQLArgument> getArgs() {

                // Registers the enum under the same name as the other type arguments in this
                // class, so all of them refer to one enum name in the schema.
                return Arrays.asList(GraphQLArgument.newArgument().name("type").type(GraphQLNonNull.nonNull(SchemaUtils.registerEnum("FlexDeployDefaultEnum", FlexDeployDefaultEnum.values()))).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                // The script is returned inside a DbPropertiesDataObject, registered under its
                // simple name with an empty description; the save mutation declares the same
                // output.
                return SchemaUtils.registerOutputObject(DbPropertiesDataObject.class.getSimpleName(), "", DbPropertiesDataObject.class, null);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {

                FlexDeployDefaultEnum type = FlexDeployDefaultEnum.valueOf((String) pDataFetchingEnvironment.getArgument("type"));
                // Only the type is needed; the API looks up the script stored for it.
                return new FlexDeployDefaultsAPI().getFlexDeployDefaultsScript(type);
            }
        };

        Query getFlexDeployDefaultsVariables = new Query() {
            @Override
            public String getName() {

                return "defaultsVariables";
            }

            @Override
            public String getDescription() {

                return "Returns a list of all variable names pertaining to a defaults type";
            }

            @Override
            public List<GraphQLArgument> getArgs() {

                return Arrays.asList(GraphQLArgument.newArgument().name("type").type(GraphQLNonNull.nonNull(SchemaUtils.registerEnum("FlexDeployDefaultEnum", FlexDeployDefaultEnum.values()))).build());
            }

            @Override
            public GraphQLOutputType getOutput() {

                // Returns one ExecuteScriptVariableMeta element per variable the API reports for
                // the type.
                return GraphQLList.list(SchemaUtils.registerOutputObject("ExecuteScriptVariableMeta", "", ExecuteScriptVariableMeta.class, null));
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {

                FlexDeployDefaultEnum type = FlexDeployDefaultEnum.valueOf((String) pDataFetchingEnvironment.getArgument("type"));
                return new FlexDeployDefaultsAPI().getFlexDeployDefaultsVariables(type);
            }
        };

        return Arrays.asList(get, getFlexDeployDefaultsScript, getFlexDeployDefaultsVariables);
    }

    @Override
    public List<Mutation> getMutations() {

        Mutation saveFlexDeployDefaultsScript = new Mutation() {
            @Override
            public String getName() {

                return "saveDefaultsScript";
            }

            @Override
            public String getDescription() {

                return "Validates and saves defaults for given type";
            }

            @Override
            public List<GraphQLArgument> getArgs() {

                // Both type and defaultsScript are required, so GraphQL validation guarantees the
                // fetcher below receives both values.
                return Arrays.asList(GraphQLArgument.newArgument().name("type").type(GraphQLNonNull.nonNull(SchemaUtils.registerEnum("FlexDeployDefaultEnum", FlexDeployDefaultEnum.values()))).build(), GraphQLArgument.newArgument().name("defaultsScript").type(GraphQLNonNull.nonNull(Scalars.GraphQLString)).build());
            }

            @Override
            public GraphQLOutputType getOutput() {

                return SchemaUtils.registerOutputObject(DbPropertiesDataObject.class.getSimpleName(), "", DbPropertiesDataObject.class, null);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {

                FlexDeployDefaultEnum type = FlexDeployDefaultEnum.valueOf((String) pDataFetchingEnvironment.getArgument("type"));
                String defaultsScript = pDataFetchingEnvironment.getArgument("defaultsScript");
                // Returns whatever the API produces after saving, typed as DbPropertiesDataObject
                // like the defaultsScript query.
                return new FlexDeployDefaultsAPI().saveFlexDeployDefaultsScript(type, defaultsScript);
            }
        };

        return Arrays.asList(saveFlexDeployDefaultsScript);
    }

    @Override
    public Object getPrimaryKey(HashMap<String, Serializable> pItem) {

        // Default maps carry no key, so null is returned for every item.
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships() {

        // No relationships link this graph to others.
        return Collections.emptyList();
    }

    @Override
    protected List<HashMap<String, Serializable>> getIN(List<Object> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {

        // Returns empty whatever keys are requested, so key lookups yield nothing here.
        return Collections.emptyList();
    }

}
