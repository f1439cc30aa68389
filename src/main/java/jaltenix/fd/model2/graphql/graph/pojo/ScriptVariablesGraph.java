/*
 * Offers two queries over script classes named by the client. One reports the predefined variables
 * that a script class exposes; the other builds a script from supplied content, sets the supplied
 * inputs and returns the evaluated value. Both load the class by its fully qualified name with
 * reflection and instantiate it only if it is an ExecuteScript. Any failure is wrapped in a
 * FlexGraphQLException with code FDGQL_UNKNOWN_ERROR. Before evaluation, preprocessEvalScript
 * gives package-name scripts a sequence value. The graph declares no POJO class, so both outputs
 * are defined explicitly rather than from getGraphType.
 */
package jaltenix.fd.model2.graphql.graph.pojo;

import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.script.ExecuteScriptVariableMeta;
import jaltenix.fd.model.script.PackageNameScript;
import jaltenix.fd.model2.graphql.FlexGraphQLException;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.JSONScalar;
import jaltenix.fd.model2.graphql.schema.scalars.MAPScalar;
import jaltenix.ff.model2.services.SequenceGenerator;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ScriptVariablesGraph extends BaseGraph<Serializable, Object> {
    /**
     * Single shared instance; the private constructor keeps callers on singleton().
     */
    private static ScriptVariablesGraph singleton = new ScriptVariablesGraph();

    private ScriptVariablesGraph() {
    }

    public static ScriptVariablesGraph singleton() {
        return singleton;
    }

    @Override
    public Class<Serializable> getPojoClass() {
        // No POJO class is declared; the outputs of both queries are set explicitly, as a list of
        // ExecuteScriptVariableMeta and as JSONScalar.
        return null;
    }

    @Override
    public String getGraphKey() {
        return "scriptVariables";
    }

    @Override
    public List<Query> getQueries() {
        List<Query> queries = new ArrayList<>();
        Query getQuery = new Query() {
            @Override
            public String getName() {
                return "scriptVariables";
            }

            @Override
            public String getDescription() {
                return "Returns available groovy script variable information for a particular script";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument
                                .newArgument()
                                .name("scriptClass")
                                .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                                .build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Registers ExecuteScriptVariableMeta as an output object type with an empty
                // description.
                return GraphQLList.list(SchemaUtils.registerOutputObject("ExecuteScriptVariableMeta", "", ExecuteScriptVariableMeta.class, null));
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
                String scriptClass = dataFetchingEnvironment.getArgument("scriptClass");

                try {

                    // Class.forName loads and initializes the named class before the type check; a
                    // name that cannot be found throws ClassNotFoundException, which is caught
                    // below.
                    Class<?> clazz = Class.forName(scriptClass);
                    if (ExecuteScript.class.isAssignableFrom(clazz)){
                        // The class must declare a constructor that takes a single String and is
                        // accessible; otherwise reflection throws and the error is wrapped below.
                        // Only the predefined variable list is read here, and eval is not called.
                        ExecuteScript script = (ExecuteScript) clazz.getDeclaredConstructor(String.class).newInstance("");
                        return script.getPredefinedScriptVariables();
                    }
                } catch (Exception e) {
                    throw new FlexGraphQLException("Failed getting script variables. " + e.getMessage(), "FDGQL_UNKNOWN_ERROR", e);
                }

                // A class that loads but is not an ExecuteScript gives an empty list rather than
                // an error.
                return Collections.emptyList();
            }
        };

        queries.add(getQuery);

        Query evaluateQuery = new Query() {
            @Override
            public String getName() {
                return "scriptEvaluate";
            }

            @Override
            public String getDescription() {
                return "Evaluate script variables";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // All three arguments are required: the class name, a map of input values carried
                // by MAPScalar, and the script text.
                return Arrays.asList(
                        GraphQLArgument
                                .newArgument()
                                .name("scriptClass")
                                .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                                .build(),
                        GraphQLArgument
                                .newArgument()
                                .name("scriptVariables")
                                .type(GraphQLNonNull.nonNull(MAPScalar.instance))
                                .build(),
                        GraphQLArgument
                                .newArgument()
                                .name("scriptContent")
                                .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                                .build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                // JSONScalar output lets eval return a value of any shape, including null.
                return JSONScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
                String scriptClass = dataFetchingEnvironment.getArgument("scriptClass");
                String scriptContent = dataFetchingEnvironment.getArgument("scriptContent");
                Map<String, Object> scriptVariables = dataFetchingEnvironment.getArgument("scriptVariables");

                // Stays null when the class is not an ExecuteScript, so such a request returns
                // null instead of an error.
                Object evaluateValue = null;
                try {

                    Class<?> clazz = Class.forName(scriptClass);
                    if (ExecuteScript.class.isAssignableFrom(clazz)){
                        // Unlike the variables query, this one passes the client's script content
                        // to the constructor.
                        ExecuteScript script = (ExecuteScript) clazz.getDeclaredConstructor(String.class).newInstance(scriptContent);
                        // Each map entry becomes one setInput call, made in the map's iteration
                        // order; an empty map sets no inputs.
                        for (Map.Entry<String, Object> entry : scriptVariables.entrySet()) {
                            script.setInput(entry.getKey(), entry.getValue());
                        }

                        // Runs after construction and before eval, so the script already holds its
                        // sequence value when it evaluates.
                        preprocessEvalScript(script);

                        evaluateValue = script.eval();
                    }

                    return evaluateValue;
                } catch (Exception e) {
                    // Any exception from loading, construction, setting inputs, preprocessing or
                    // eval is wrapped here, with the original message appended.
                    throw new FlexGraphQLException("Failed getting script variables. " + e.getMessage(), "FDGQL_UNKNOWN_ERROR", e);
                }
            }
        };

        queries.add(evaluateQuery);

        return queries;
    }

    private void preprocessEvalScript(ExecuteScript script){
        // Only PackageNameScript instances are touched, and other scripts pass through unchanged.
        // Each evaluation of such a script makes its own next call to SequenceGenerator for the
        // PACKAGE_NAME_SEQ key.
        if (script instanceof PackageNameScript) {
            Long generatedSeq = new SequenceGenerator(1L).next("PACKAGE_NAME_SEQ");
            ((PackageNameScript) script).setPackageNameSequence(generatedSeq);
        }
    }

    @Override
    public List<Mutation> getMutations() {
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(Serializable item) {
        // Script metadata carries no primary key, so null is returned for every item.
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }

    @Override
    protected List<Serializable> getIN(List keys, DataFetchingEnvironment dataFetchingEnvironment) {
        // No lookup by key is supported; any key list yields an empty list.
        return Collections.emptyList();
    }
}
