/*
 * Maps targets onto GraphQL as a JDBC-backed graph over the environment instance table, with every
 * data operation delegated to EnvironmentInstanceAPI. Key lookups, create, update, patch and
 * delete each go to the matching API method, and generateMutations enables the four standard JDBC
 * mutations that reach those overrides. An extra mutation patches a target together with a list of
 * its property keys in one call.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import jaltenix.fd.model2.api.EnvironmentInstanceAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentInstanceTableDef;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.TargetDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TargetGraph extends BaseJDBCGraph<TargetDataObject, Long> {

	/**
	 * Eagerly created instance returned by singleton().
	 */
	private static final TargetGraph mSingleton = new TargetGraph();

	public static TargetGraph singleton() {
		return mSingleton;
	}

	@Override
	public FlexJDBCDef getJDBCDef() {
		// The backing table is the environment instance table, so targets are stored as
		// environment instances.
		return EnvironmentInstanceTableDef.singleton();
	}

	@Override
	protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
		return null;
	}

	@Override
	public Class<TargetDataObject> getPojoClass() {
		return TargetDataObject.class;
	}

	@Override
	public String getGraphKey() {
		return "target";
	}

	@Override
	public Long getPrimaryKey(TargetDataObject pItem) {
		return pItem.getTargetId();
	}

	@Override
	protected List<TargetDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
		// A single key uses the by-id lookup and wraps the result in a one-element list; any other
		// size, including zero, goes to the IN query. For example, keys [7] call
		// getEnvironmentInstanceById(7), while keys [7, 9] call getEnvironmentInstancesIN.
		if (pKeys.size()==1) {
			List<TargetDataObject> targetList = new ArrayList<TargetDataObject>();
			targetList.add(new EnvironmentInstanceAPI().getEnvironmentInstanceById(pKeys.get(0)));
			return targetList;
		} else {
			return new EnvironmentInstanceAPI().getEnvironmentInstancesIN(pKeys);
		}

	}


	@Override
	protected List generateMutations() {
		// Enables create, update, patch and delete; their implementations are the overrides at the
		// end of the class.
		return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
	}


	@Override
	public List<Mutation> getMutations() {
		// Keeps the base mutations and appends patchTargetAndProperties after them.
		List<Mutation> targetMutations = super.getMutations();

		Mutation patchTargetAndProperties = new Mutation() {

			@Override
			public String getName() {
				return "patchTargetAndProperties";
			}

			@Override
			public String getDescription() {
				return "Patches a target and its properties.";
			}


			@Override
			public List<GraphQLArgument> getArgs() {

				// target is required; properties is an optional list, so a caller may omit it.
				return Arrays.asList(GraphQLArgument.newArgument()
						.name("target")
						.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(TargetDataObject.class.getSimpleName(), null, TargetDataObject.class, true)))
						.build(),
						GraphQLArgument.newArgument()
						.name("properties")
						.type(GraphQLList.list(SchemaUtils.registerInputObject(PropertyKeyDataObject.class.getSimpleName(), null, PropertyKeyDataObject.class, true)))
						.build()
						);
			}

			@Override
			public GraphQLOutputType getOutput() {
				return getGraphType();
			}

			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
				// Only the first parsed target is used.
				TargetDataObject target = (TargetDataObject) ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "target", TargetDataObject.class, false).get(0);
				// Property keys are parsed as a list and passed whole, alongside the target, to a
				// single API call.
				List<PropertyKeyDataObject> properties = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "properties", PropertyKeyDataObject.class, false);
				return new EnvironmentInstanceAPI().patchTargetAndProperties(target, properties);
			}
		};

		targetMutations.add(patchTargetAndProperties);
		return targetMutations;
	}

	@Override
	protected TargetDataObject create(TargetDataObject pInput) {
		return new EnvironmentInstanceAPI().createEnvironmentInstance(pInput);
	}

	@Override
	protected Long delete(Long pId) {
		// Returns the requested id, not a value from the API, as the delete result.
		new EnvironmentInstanceAPI().deleteEnvironmentInstance(pId);
		return pId;
	}

	@Override
	protected TargetDataObject patch(Long pId, TargetDataObject pInput) {
		// The id argument overwrites any id already in the input, so the API patches the record
		// named by pId.
		pInput.setTargetId(pId);
		return new EnvironmentInstanceAPI().patchEnvironmentInstance(pInput);
	}

	@Override
	protected TargetDataObject update(Long pId, TargetDataObject pInput) {
		// Same rule as patch: pId takes precedence over the input's own target id.
		pInput.setTargetId(pId);
		return new EnvironmentInstanceAPI().updateEnvironmentInstance(pInput);
	}

}
