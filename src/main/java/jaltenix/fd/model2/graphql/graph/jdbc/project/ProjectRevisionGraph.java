/*
 * Serves project revisions over GraphQL as a read-only graph keyed "projectRevision", reached only
 * through the single query "projectRevisions". That query's data fetcher reads the branch id, the
 * optional filter and the paging arguments, then passes them to SCMRevisionAPI and returns its
 * result as a list of this graph's type. No mutations or relationships are declared, lookup by key
 * yields nothing and items have no primary key. The query is therefore the one route to these
 * objects. One instance is built when the class loads and is shared through singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.SCMRevisionAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.LogPointDataObject;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProjectRevisionGraph extends BaseGraph<LogPointDataObject, Serializable> {
	
	/**
	 * Created eagerly; the private constructor below keeps it the only instance.
	 */
	private static final ProjectRevisionGraph singleton = new ProjectRevisionGraph();
	
	private ProjectRevisionGraph() { }
	
	public static ProjectRevisionGraph singleton() {
		return singleton;
	}

	@Override
	public Class<LogPointDataObject> getPojoClass() {
		return LogPointDataObject.class;
	}

	@Override
	public String getGraphKey() {
		return "projectRevision";
	}

	@Override
	public List<Query> getQueries() {
		Query get = new Query() {
			
			@Override
			public String getName() {
				return "projectRevisions";
			}
			
			@Override
			public String getDescription() {
				return "Returns a list of revisions for a particular project and branch.";
			}
			
			@Override
			public List<GraphQLArgument> getArgs() {
				// branchId is wrapped non-null, so a request without it fails GraphQL validation
				// before runDataFetcher runs. filter carries no such wrapper and may be left out.
				return Arrays.asList(
						GraphQLArgument.newArgument().name("branchId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
						GraphQLArgument.newArgument().name("filter").type(Scalars.GraphQLString).build(),
						PageInput.newArg()
				);
			}
			
			@Override
			public GraphQLOutputType getOutput() {
				return GraphQLList.list(getGraphType());
			}
			
			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
				// The LongScalar argument is read back as a Long. When the optional filter is
				// omitted, getArgument gives null and that null is passed straight to the API.
				Long branchId = pDataFetchingEnvironment.getArgument("branchId");
				String filter = pDataFetchingEnvironment.getArgument("filter");
				// Reads the argument declared by PageInput.newArg() into the FlexPageInput that
				// the revision API expects.
				FlexPageInput page = PageInput.parseInput(pDataFetchingEnvironment);
				return new SCMRevisionAPI().getRevisions(branchId, page, filter);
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
	protected List<LogPointDataObject> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
		// Returns an empty list for any key list, so nothing can be batch-loaded by key through
		// this graph.
		return Collections.emptyList();
	}

	@Override
	public Serializable getPrimaryKey(LogPointDataObject pItem) {
		// Returns null for every item, in line with getIN having nothing to look up.
		return null;
	}
}
