/*
 * Exposes FlexDeploy users over GraphQL as the user and users types, backed by the generated user
 * table definition, with every read and write handed to a new UserAPI. The base JDBC graph
 * supplies the generated queries and the create, update and patch mutations listed here, and calls
 * back into get, getIN, create, update and patch. On top of these it adds a userByName query
 * served by a DataLoader, a userPasswordMatch query that returns a Boolean, and an unlockUser
 * mutation. One shared instance is reached through singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.user;

import jaltenix.fd.model2.api.UserAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserTableDef;
import jaltenix.fd.model2.pojo.ConfirmPasswordInput;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

import org.dataloader.DataLoader;

public class FdUserGraph extends BaseJDBCGraph<FdUserDataObject, Long>
{

	/**
	 * Built eagerly when the class loads, and the private constructor keeps it the only instance.
	 */
	private static final FdUserGraph		singleton	= new FdUserGraph();

	private FdUserGraph()
	{

	}

	public static FdUserGraph singleton()
	{
		return singleton;
	}

	/*****************************************************************************************
	 * 
	 * 
	 * 
	 * OVERRIDDEN METHODS
	 * 
	 * 
	 * 
	 *****************************************************************************************/

	@Override
	public FlexJDBCDef getJDBCDef()
	{
		// Names the generated user table definition as this graph's JDBC source.
		return FdUserTableDef.singleton();
	}

	@Override
	public List<Query> getQueries()
	{
		// Starts from the base class's generated queries and appends two custom ones at the end,
		// so the returned list must be modifiable.
		List<Query> queries = super.getQueries();
		Query getByUserName = new Query()
		{

			@Override
			public String getName()
			{
				return "userByName";
			}

			@Override
			public String getDescription()
			{
				return "Return a FlexDeploy User by user name";
			}

			@Override
			public List<GraphQLArgument> getArgs()
			{
				// A single required String argument, so GraphQL rejects a request that omits it
				// before the fetcher runs.
				return Arrays.asList(GraphQLArgument.newArgument()
				                                    .name("userName")
				                                    .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
				                                    .build());
			}

			@Override
			public GraphQLOutputType getOutput()
			{
				return getGraphType();
			}

			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
			{
				return null;
			}

			// Resolution goes through this DataLoader fetcher. The user name is the loader key and
			// the environment is passed as key context, so lookups of several names in one request
			// can be batched, and the value returned is a future that completes with the user.
			@Override
			public DataFetcher getDataFetcher()
			{
				return pDataFetchingEnvironment -> {
					String userName = pDataFetchingEnvironment.getArgument("userName");
					DataLoader<String, FdUserDataObject> dl = pDataFetchingEnvironment.getDataLoader("usersByName");
					return dl.load(userName, pDataFetchingEnvironment);
				};
			}

		};
		Query passwordMatch = new Query()
		{
			@Override
			public String getName()
			{
				return "userPasswordMatch";
			}

			@Override
			public String getDescription()
			{
				return "Validates whether the supplied password matches the authenticated user password";
			}

			@Override
			public List<GraphQLArgument> getArgs()
			{
				// Derives an input object type named ConfirmPasswordInput from the POJO class,
				// then wraps it as a required argument.
				GraphQLInputType input = SchemaUtils.registerInputObject("ConfirmPasswordInput",
				                                                         null,
				                                                         ConfirmPasswordInput.class,
				                                                         false);

				return Arrays.asList(GraphQLArgument.newArgument()
				                                    .name("input")
				                                    .type(GraphQLNonNull.nonNull(input))
				                                    .build());
			}

			@Override
			public GraphQLOutputType getOutput()
			{

				return Scalars.GraphQLBoolean;
			}

			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
			{
				// The parsed argument comes back as a list, and the single input object is its
				// first element.
				ConfirmPasswordInput input = (ConfirmPasswordInput) ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment,
				                                                                                     "input",
				                                                                                     ConfirmPasswordInput.class,
				                                                                                     false)
				                                                                  .get(0);
				// Checks the supplied password through UserAPI, and the answer is returned as the
				// Boolean declared by getOutput.
				return new UserAPI().checkCurrentUserPassword(input);
			}
		};
		queries.addAll(Arrays.asList(getByUserName, passwordMatch));
		return queries;
	}

	@Override
	protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment)
	{
		// Filtering, ordering and paging are all handed to UserAPI, which builds the paginated
		// result.
		return new UserAPI().getUsersByQueryAndOrderCriteria(pQuery,
		                                                     pOrderBy,
		                                                     pPageData);

	}

	@Override
	public Class<FdUserDataObject> getPojoClass()
	{
		return FdUserDataObject.class;
	}

	@Override
	public String getGraphKey()
	{
		return "user";
	}

	@Override
	protected List<FdUserDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
	{
		// Batch lookup by primary key: every user whose id is in pKeys is loaded with one API
		// call.
		return new UserAPI().getUsersIN(pKeys);

	}

	@Override
	public String getPluralGraphName()
	{
		return "users";
	}

	@Override
	protected List<JdbcMutations> generateMutations()
	{
		// Delete is not in the list, so users get no generated delete mutation.
		return Arrays.asList(JdbcMutations.CREATE,
		                     JdbcMutations.UPDATE,
		                     JdbcMutations.PATCH);
	}

	@Override
	protected FdUserDataObject create(FdUserDataObject pInput)
	{
		return new UserAPI().createUser(pInput);
	}

	@Override
	protected FdUserDataObject patch(Long pId, FdUserDataObject pInput)
	{
		// The id argument is written onto the input before the API call, so it overrides any
		// userId sent in the body. Update below does the same.
		pInput.setUserId(pId);
		return new UserAPI().patchUser(pInput);
	}

	@Override
	protected FdUserDataObject update(Long pId, FdUserDataObject pInput)
	{
		pInput.setUserId(pId);
		return new UserAPI().updateUser(pInput);
	}

	@Override
	public Long getPrimaryKey(FdUserDataObject pItem)
	{
		return pItem.getUserId();
	}

	@Override
	public List<Mutation> getMutations()
	{
		// Appends unlockUser after the generated mutations, and its result is shaped as the user
		// type.
		List<Mutation> mutations = super.getMutations();
		Mutation unlockUser = new Mutation()
		{

			@Override
			public String getName()
			{
				return "unlockUser";
			}

			@Override
			public String getDescription()
			{
				return "Unlock User";
			}

			@Override
			public List<GraphQLArgument> getArgs()
			{
				return Arrays.asList(GraphQLArgument.newArgument().name("userName").type(GraphQLNonNull.nonNull(Scalars.GraphQLString)).build());
			}

			@Override
			public GraphQLOutputType getOutput()
			{
				return getGraphType();
			}

			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
			{
				String userName = pDataFetchingEnvironment.getArgument("userName");
				// The user to unlock is identified by name, not by id.
				return new UserAPI().unlockUser(userName);
			}

		};
		mutations.add(unlockUser);
		return mutations;
	}

	@Override
	public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey)
	{
		// Both arguments are ignored, so every nested join involving a user matches USER_ID to
		// USER_ID.
		return new NestedJoinKey("USER_ID", "USER_ID");
	}

}
