/*
 * Exposes, through the single query "scmSourceDefinition", the attribute description of one SCM
 * type as a GraphQL object keyed "SCMSourceDefinition". The scmType argument is a registered enum
 * built from SCMTypeEnum's constants. The fetcher converts that argument back to the Java enum and
 * asks SCMSourceDefinitionAPI for the matching definition. There are no mutations or
 * relationships, and lookup by key yields nothing, so this query is the only entry point.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.def.SCMSourceDefinition;
import jaltenix.fd.model2.api.SCMSourceDefinitionAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SCMSourceDefinitionGraph extends BaseGraph<SCMSourceDefinition, Object>{

	/**
	 * Created when the class loads and shared through singleton().
	 */
	private static final SCMSourceDefinitionGraph singleton = new SCMSourceDefinitionGraph();

	public static SCMSourceDefinitionGraph singleton() {
		return singleton;
	}

	@Override
	public Class<SCMSourceDefinition> getPojoClass() {
		return SCMSourceDefinition.class;
	}

	@Override
	public String getGraphKey() {
		return "SCMSourceDefinition";
	}

	@Override
	public List<Query> getQueries() {
		Query get = new Query() {

			@Override
			public String getName() {
				return "scmSourceDefinition";
			}

			@Override
			public String getDescription() {
				return "Returns an SCMSourceDefinition object containing attribute details for a given SCM type";
			}

			@Override
			public List<GraphQLArgument> getArgs() {
				// Registers SCMTypeEnum's constants as a GraphQL enum named "SCMTypeEnum". The
				// argument is marked non-null, so a request must always name a type.
				return Arrays.asList(
						GraphQLArgument.newArgument().name("scmType")
								.type(GraphQLNonNull.nonNull(
										SchemaUtils.registerEnum("SCMTypeEnum", SCMTypeEnum.values())))
								.build()
				);
			}

			@Override
			public GraphQLOutputType getOutput() {
				// A single object, not a list: each call describes exactly one SCM type.
				return getGraphType();
			}

			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
				// The argument is read as a String and passed to valueOf. The string must equal a
				// constant name exactly, or valueOf throws IllegalArgumentException.
				SCMTypeEnum scmType = SCMTypeEnum.valueOf(pDataFetchingEnvironment.<String>getArgument("scmType"));
				return new SCMSourceDefinitionAPI().getSCMSourceDefinition(scmType);
			}
		};
		return Arrays.asList(get);
	}

	@Override
	public List<Mutation> getMutations() {
		return Collections.emptyList();
	}

	@Override
	public List<GraphRelationship> getRelationships() {
		return Collections.emptyList();
	}

	@Override
	protected List<SCMSourceDefinition> getIN(List<Object> pKeys,
											  DataFetchingEnvironment pDataFetchingEnvironment) {
		// Any key list yields an empty list, so definitions can't be batch-loaded by key.
		return Collections.emptyList();
	}

	@Override
	public Object getPrimaryKey(SCMSourceDefinition pItem) {
		// Returns null for every item, consistent with there being no keyed lookup.
		return null;
	}
}
