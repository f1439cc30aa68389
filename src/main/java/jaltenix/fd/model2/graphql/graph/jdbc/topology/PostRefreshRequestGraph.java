/*
 * Exposes post-refresh requests through GraphQL as a JDBC-backed graph over the post refresh
 * request table, keyed by a Long id. Lookups by key and by query criteria both go to
 * PostRefreshAPI, and each shown operation creates a fresh API object for its call. On top of the
 * inherited operations it adds two mutations and four queries. The mutations create a post refresh
 * from an input object and cancel a request by id. The queries cover environments for a target
 * group, derived project differences between two environments, a paged project execution status
 * list for one request, and a running check. Each operation reads its arguments from the
 * DataFetchingEnvironment under the same names it declares in getArgs.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import jaltenix.fd.model.pojos.postrefresh.PostRefreshDataObject;
import jaltenix.fd.model2.api.PostRefreshAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.interfaces.PageQueryGetter;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.scalars.VoidScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PostRefreshRequestTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.postrefresh.ProjectsForPostRefreshRequestStatusQuery;
import jaltenix.fd.model2.jdbc.generated.queries.postrefresh.ProjectsForPostRefreshRequestStatusQueryResultRow;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.PostRefreshRequestDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNamedOutputType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class PostRefreshRequestGraph extends BaseJDBCGraph<PostRefreshRequestDataObject, Long> {

	/**
	 * Eagerly created single instance; the private constructor below keeps other code from making
	 * more, so callers go through singleton().
	 */
	private static final PostRefreshRequestGraph singleton = new PostRefreshRequestGraph();

	private PostRefreshRequestGraph() {

	}

	public static PostRefreshRequestGraph singleton() {
		return singleton;
	}

	@Override
	public String getGraphKey() {
		return "postRefreshRequest";
	}

	@Override
	public String getPluralGraphName() {
		return "postRefreshRequests";
	}


	@Override
	public FlexJDBCDef getJDBCDef() {
		return PostRefreshRequestTableDef.singleton();
	}

	@Override
	public Class<PostRefreshRequestDataObject> getPojoClass() {
		return PostRefreshRequestDataObject.class;
	}

	@Override
	protected List<PostRefreshRequestDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
		return new PostRefreshAPI().gePostRefreshRequestsIN(pKeys);
	}

	@Override
	protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
		return new PostRefreshAPI().gePostRefreshRequestByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
	}

	@Override
	public Long getPrimaryKey(PostRefreshRequestDataObject pItem) {
		return pItem.getPostRefreshRequestId();
	}

	@Override
	public List<Mutation> getMutations() {

		// Appends to the list returned by the base class, so the two custom mutations come after
		// the inherited ones.
		List<Mutation> mutations = super.getMutations();
		Mutation createPostRefreshProjects = new Mutation() {

			@Override
			public String getName() {
				return "createPostRefreshRequest";
			}

			@Override
			public String getDescription() {
				return "Create post refresh projects for a Target Group amd environment and triggers the sync and deploy process";
			}

			@Override
			public List<GraphQLArgument> getArgs() {
				// One required argument whose input type is built from PostRefreshDataObject's
				// fields and registered under that class's simple name.
				return Arrays.asList(

					GraphQLArgument.newArgument()
					.name("postRefreshDataObject").type(
							GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(PostRefreshDataObject.class.getSimpleName(), null, PostRefreshDataObject.class, false))
							).build()

					);
			}

			@Override
			public GraphQLOutputType getOutput() {
				// Returns the same class the input is built from, registered here as an output
				// type.
				return SchemaUtils.registerOutputObject(PostRefreshDataObject.class.getSimpleName(),"", PostRefreshDataObject.class, null);
			}

			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
				// parseArgumentInput yields a list; only its first element is used as the request
				// payload.
				PostRefreshDataObject postRefreshDataObject = (PostRefreshDataObject) ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "postRefreshDataObject", PostRefreshDataObject.class, false).get(0);
				// The API result is returned directly as the mutation's response.
				return new PostRefreshAPI().createPostRefresh(postRefreshDataObject);
			}
		};
		
		Mutation cancelPostRefreshrequest = new Mutation() {
			
			@Override
			public String getName() {
				return "cancelPostRefreshrequest";
			}
			
			@Override
			public String getDescription() {
				return "Cancel the post refresh request";
			}
			
			@Override
			public List<GraphQLArgument> getArgs() {
				// Takes only the id of the request to cancel; the argument is non-null, so the
				// schema rejects calls without it.
				return Arrays.asList(
						GraphQLArgument.newArgument()
						.name("postRefreshRequestId").type(
								GraphQLNonNull.nonNull(LongScalar.instance)
								).build()
						);
			}
			
			@Override
			public GraphQLOutputType getOutput() {
				return getGraphType();
			}
			
			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
				Long postRefreshRequestId = pDataFetchingEnvironment.getArgument("postRefreshRequestId");
				// Cancellation is delegated to the API; its return value, if any, is not used.
				new PostRefreshAPI().cancelPostRefreshRequest(postRefreshRequestId);
				return VoidScalar.instance;
			}
		};
		
		mutations.add(createPostRefreshProjects);
		mutations.add(cancelPostRefreshrequest);
		return mutations;
	}

	/**
	 * Output type for rows of the project execution status query, registered once when the class
	 * is initialised and shared by the paged query built in getQueries.
	 */
	private static final GraphQLNamedOutputType postRefreshRequestType = SchemaUtils.registerOutputObject(ProjectsForPostRefreshRequestStatusQueryResultRow.class.getSimpleName(), "", ProjectsForPostRefreshRequestStatusQueryResultRow.class, null);

	@Override
	public List<Query> getQueries() {
		// Extends the base class's list like getMutations does; the added queries are appended in
		// the order targetGroupEnvironments, derivePostRefreshDetails, the paged status query,
		// then isPostRefreshRequestRunning.
		List<Query> queries = super.getQueries();

		Query targetGroupEnvironments = new Query() {

			@Override
			public String getName() {
				return "targetGroupEnvironments";
			}

			@Override
			public String getDescription() {
				return "Get mapped environments for a Target Group";
			}

			@Override
			public List<GraphQLArgument> getArgs() {
				return Arrays.asList(
						GraphQLArgument.newArgument()
						.name("targetGroupId").type(
								GraphQLNonNull.nonNull(LongScalar.instance)).build()
						);
			}

			@Override
			public GraphQLOutputType getOutput() {
				// A list of environments, each element typed from EnvironmentDataObject.
				return GraphQLList.list(
						SchemaUtils.registerOutputObject(
								EnvironmentDataObject.class.getSimpleName(),
								"", EnvironmentDataObject.class, null)
						);
			}

			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
				Long targetGroupId = pDataFetchingEnvironment.getArgument("targetGroupId");
				return new PostRefreshAPI().getTargetGroupEnvironments(targetGroupId);
			}
		};

		Query derivePostRefreshDetails = new Query() {

			@Override
			public String getName() {
				return "derivePostRefreshDetails";
			}

			@Override
			public String getDescription() {
				return "Get projecs differences for a Target Group between two environments";
			}

			@Override
			public List<GraphQLArgument> getArgs() {
				// All three ids are required: the target group and the source and destination
				// environments of the refresh.
				return Arrays.asList(
						GraphQLArgument.newArgument()
						.name("targetGroupId").type(
								GraphQLNonNull.nonNull(LongScalar.instance)).build(),
								GraphQLArgument.newArgument()
								.name("refreshedFromEnvironmentId").type(
										GraphQLNonNull.nonNull(LongScalar.instance)).build(),
										GraphQLArgument.newArgument()
										.name("refreshedToEnvironmentId").type(
												GraphQLNonNull.nonNull(LongScalar.instance)).build()
						);
			}

			@Override
			public GraphQLOutputType getOutput() {
				return SchemaUtils.registerOutputObject(PostRefreshDataObject.class.getSimpleName(), "", PostRefreshDataObject.class, null);
			}

			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
				Long targetGroupId = pDataFetchingEnvironment.getArgument("targetGroupId");
				Long refreshedFromEnvironmentId = pDataFetchingEnvironment.getArgument("refreshedFromEnvironmentId");
				Long refreshedToEnvironmentId = pDataFetchingEnvironment.getArgument("refreshedToEnvironmentId");
				// Arguments reach the API in the declared order: target group, from-environment,
				// to-environment.
				return new PostRefreshAPI().derivePostRefreshDetails(targetGroupId, refreshedFromEnvironmentId, refreshedToEnvironmentId);
			}
		};
		
		
		Query isPostRefreshRequestRunning = new Query() {
			
			@Override
			public String getName() {
				return "isPostRefreshRequestRunning";
			}
			
			@Override
			public String getDescription() {
				return "Checks if any Post Refresh Request is already running for a Target Group between two environments";
			}
			
			@Override
			public List<GraphQLArgument> getArgs() {
				// Same three required ids as derivePostRefreshDetails, read back under the same
				// names in runDataFetcher.
				return Arrays.asList(
						GraphQLArgument.newArgument()
						.name("targetGroupId").type(
								GraphQLNonNull.nonNull(LongScalar.instance)).build(),
								GraphQLArgument.newArgument()
								.name("refreshedFromEnvironmentId").type(
										GraphQLNonNull.nonNull(LongScalar.instance)).build(),
										GraphQLArgument.newArgument()
										.name("refreshedToEnvironmentId").type(
												GraphQLNonNull.nonNull(LongScalar.instance)).build()
						);
			}
			
			@Override
			public GraphQLOutputType getOutput() {
				return Scalars.GraphQLBoolean;
			}
			
			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
				Long targetGroupId = pDataFetchingEnvironment.getArgument("targetGroupId");
				Long refreshedFromEnvironmentId = pDataFetchingEnvironment.getArgument("refreshedFromEnvironmentId");
				Long refreshedToEnvironmentId = pDataFetchingEnvironment.getArgument("refreshedToEnvironmentId");
				// The primitive result is boxed to Boolean on return, matching the GraphQLBoolean
				// output type.
				boolean isRequestRunning = new PostRefreshAPI().isPostRefreshRequestRunning(targetGroupId, refreshedFromEnvironmentId, refreshedToEnvironmentId);
				return isRequestRunning;
			}
		};
	
		queries.add(targetGroupEnvironments);
		queries.add(derivePostRefreshDetails);
		// Paged query whose rows come from ProjectsForPostRefreshRequestStatusQuery;
		// getPageFetcher wraps the getter below together with that query and its row class.
		queries.add(new PageQuery("projectsExecutionStatusForPostRefreshRequest", postRefreshRequestType,
				
				this.getPageFetcher(new PageQueryGetter() {

					@Override
					public PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
						// postRefreshRequestId is the extra argument declared in
						// getAdditionalArgs.
						Long postRefreshRequestId = pDataFetchingEnvironment.getArgument("postRefreshRequestId");
						// Narrows whatever criteria the caller supplied with an equality on the
						// request id field, so only that request's project rows come back; for
						// example, postRefreshRequestId 42 adds a POSTREFRESHREQUESTID equal to 42
						// condition to the existing filters.
						pQuery.andEqual(ProjectsForPostRefreshRequestStatusQueryResultRow.POSTREFRESHREQUESTID_INDEX, postRefreshRequestId);
						return new PostRefreshAPI().getProjectsExecutionStatusByPostRefreshRequestId(pQuery, pOrderBy, pPageData);
					}
				}, new ProjectsForPostRefreshRequestStatusQuery(), ProjectsForPostRefreshRequestStatusQueryResultRow.class)) {
			
			@Override
			public List<GraphQLArgument> getAdditionalArgs() {
				// Declared on top of the PageQuery's own arguments; being non-null, it is always
				// present when the getter runs.
				return Arrays.asList(
						GraphQLArgument.newArgument()
						.name("postRefreshRequestId").type(
								GraphQLNonNull.nonNull(LongScalar.instance)).build());
			}

		});
		queries.add(isPostRefreshRequestRunning);
		return queries;
	}


}
