/*
 * Exposes a user's favorites over GraphQL as userFavorite and userFavorites, backed by the
 * generated user favorite table definition and UserFavoriteAPI. Listing and creation follow the
 * base graph's generated paths, but the delete mutation is replaced. Instead of a primary key, it
 * takes a required objectId and objectType, converts the type name to a SecurityObjectType, and
 * calls the two-argument delete declared here.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.userfavorite;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.UserFavoriteAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.DeleteMutation;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.UserFavoriteTableDef;
import jaltenix.fd.model2.pojo.UserFavoriteDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UserFavoriteGraph extends BaseJDBCGraph<UserFavoriteDataObject, Long>
{

	/**
	 * A single shared instance, built at class load.
	 */
	private static final UserFavoriteGraph singleton = new UserFavoriteGraph();

	public static UserFavoriteGraph singleton()
	{
		return singleton;
	}

	@Override
	public FlexJDBCDef getJDBCDef()
	{
		return UserFavoriteTableDef.singleton();
	}

	@Override
	protected List<JdbcMutations> generateMutations()
	{
		// Only create and delete are requested, so favorites have no update or patch mutation.
		return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.DELETE);
	}

	@Override
	protected UserFavoriteDataObject create(UserFavoriteDataObject pInput)
	{
		return new UserFavoriteAPI().createUserFavorite(pInput);
	}

	protected Long delete(FlexDeploySecurityConstants.SecurityObjectType pObjectType, Long pObjectId)
	{
		// A favorite is removed by the object it points at, given by its security object type and
		// id, rather than by a favorite id.
		return new UserFavoriteAPI().deleteUserFavorite(pObjectType, pObjectId);
	}

	@Override
	protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
	                                DataFetchingEnvironment pDataFetchingEnvironment)
	{
		// The API result is wrapped in a new PaginatedResponse here, whereas the user graphs get
		// one straight from their APIs.
		return new PaginatedResponse<>(new UserFavoriteAPI().getUserFavoritesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
	}

	@Override
	public Class<UserFavoriteDataObject> getPojoClass()
	{
		return UserFavoriteDataObject.class;
	}

	@Override
	public String getGraphKey()
	{
		return "userFavorite";
	}

	@Override
	public String getPluralGraphName()
	{
		return "userFavorites";
	}

	@Override
	protected Mutation getDeleteMutation()
	{
		// Keeps the base DeleteMutation's name and output type but replaces its arguments and its
		// fetcher.
		return new DeleteMutation<Long>(getGraphKey(), getGraphType(), null, LongScalar.instance)
		{

			@Override
			public List<GraphQLArgument> getArgs()
			{
				// Both arguments are required, and objectType uses the schema's security object
				// type enum.
				return Arrays.asList(GraphQLArgument.newArgument().name("objectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
				                     GraphQLArgument.newArgument().name("objectType").type(GraphQLNonNull.nonNull(SchemaUtils.SecurityObjectTypeEnum)).build());
			}

			@Override
			public DataFetcher getDataFetcher()
			{
				return new DataFetcher()
				{
					@Override
					public Object get(DataFetchingEnvironment pDataFetchingEnvironment) throws Exception
					{
						Long objectId = pDataFetchingEnvironment.getArgument("objectId");
						// The enum argument is read as its String name.
						String objectType = pDataFetchingEnvironment.getArgument("objectType");
						// valueOf throws IllegalArgumentException if the name matches no
						// SecurityObjectType constant. The qualified UserFavoriteGraph.this
						// reaches the outer two-argument delete from inside the anonymous classes.
						return UserFavoriteGraph.this.delete(FlexDeploySecurityConstants.SecurityObjectType.valueOf(objectType), objectId);
					}
				};
			}
		};
	}

	@Override
	protected List<UserFavoriteDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
	{
		return Collections.emptyList();
	}

	@Override
	public Long getPrimaryKey(UserFavoriteDataObject pItem)
	{
		return null;
	}

}
