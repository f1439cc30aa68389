/*
 * Exposes user tokens over GraphQL as userToken and userTokens, backed by the generated user token
 * table definition, with the data work done by FdUserTokenAPI. From the base graph it requests
 * only the all-records query and the delete mutation. Creation is a separate createUserToken
 * mutation, whose result is declared as a String.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.user;

import jaltenix.fd.model2.api.FdUserTokenAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserTokenTableDef;
import jaltenix.fd.model2.pojo.FdUserTokenDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FdUserTokenGraph extends BaseJDBCGraph<FdUserTokenDataObject, Long>
{

	/**
	 * A single shared instance, created when the class loads.
	 */
	private static final FdUserTokenGraph singleton = new FdUserTokenGraph();

	public static FdUserTokenGraph singleton()
	{
		return singleton;
	}

	@Override
	public FlexJDBCDef getJDBCDef()
	{
		return FdUserTokenTableDef.singleton();
	}

	@Override
	protected PaginatedResponse<FdUserTokenDataObject> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
	                                                       DataFetchingEnvironment pDataFetchingEnvironment)
	{
		// Query criteria, ordering and paging pass straight through to the API, which returns the
		// page.
		return new FdUserTokenAPI().getUserTokensByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
	}

	@Override
	public Class<FdUserTokenDataObject> getPojoClass()
	{
		return FdUserTokenDataObject.class;
	}

	@Override
	public String getGraphKey()
	{
		return "userToken";
	}

	@Override
	public String getPluralGraphName()
	{
		return "userTokens";
	}

	@Override
	public Long getPrimaryKey(FdUserTokenDataObject pItem)
	{
		// Tokens are keyed by their own token id, not by user id.
		return pItem.getFdUserTokenId();
	}

	@Override
	protected List<JdbcQueries> generateQueries()
	{
		// Only JdbcQueries.ALL is requested, so the other generated queries are left out.
		return Arrays.asList(JdbcQueries.ALL);
	}

	@Override
	protected List<JdbcMutations> generateMutations()
	{
		return Arrays.asList(JdbcMutations.DELETE);
	}

	@Override
	protected Long delete(Long pId)
	{
		// Deletes by token id and returns the Long the API gives back.
		return new FdUserTokenAPI().deleteUserToken(pId);
	}

	@Override
	public List<Mutation> getMutations()
	{
		// createUserToken is appended after the generated delete mutation.
		List<Mutation> mutations = super.getMutations();
		Mutation createUserToken = new Mutation()
		{
			@Override
			public String getName()
			{
				return "createUserToken";
			}

			@Override
			public String getDescription()
			{
				return "Creates A User Token";
			}

			@Override
			public List<GraphQLArgument> getArgs()
			{
				// The input type is derived from the token POJO and registered as
				// FdUserTokenDataObject. It is not wrapped in GraphQLNonNull, so the schema treats
				// the argument as optional.
				return Arrays.asList(GraphQLArgument.newArgument()
				                                    .name("input")
				                                    .type(SchemaUtils.registerInputObject("FdUserTokenDataObject", null, FdUserTokenDataObject.class, false))
				                                    .build());
			}

			@Override
			public GraphQLOutputType getOutput()
			{
				// Declared as String, so whatever createUserToken returns is sent to the client as
				// a string.
				return Scalars.GraphQLString;
			}

			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
			{
				// The parsed argument list holds the single token input as its first element.
				FdUserTokenDataObject input = (FdUserTokenDataObject) ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "input", FdUserTokenDataObject.class, false).get(0);
				return new FdUserTokenAPI().createUserToken(input);
			}
		};
		mutations.add(createUserToken);
		return mutations;
	}

	@Override
	protected List<FdUserTokenDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
	{
		return Collections.emptyList(); // Not implemented
	}

}
