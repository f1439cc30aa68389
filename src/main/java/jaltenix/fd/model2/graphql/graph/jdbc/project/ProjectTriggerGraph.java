/*
 * Builds a JDBC-backed GraphQL graph over the ProjectTrigger table ("projectTrigger", plural
 * "projectTriggers"), delegating every operation to a fresh ProjectTriggerAPI. Besides the four
 * standard mutations, it adds a bulk "updateProjectTriggers" mutation that takes a project id and
 * a list of triggers. That bulk mutation's argument type is an input object registered once in the
 * constructor. The constructor runs while the class loads the singleton, so registration happens
 * before any schema is requested through getMutations.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.ProjectTriggerAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTriggerTableDef;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class ProjectTriggerGraph extends BaseJDBCGraph<ProjectTriggerDataObject, Long> {

	private static final ProjectTriggerGraph singleton = new ProjectTriggerGraph();

	/**
	 * Input type registered from ProjectTriggerDataObject's fields. It is set once in the
	 * constructor and used as the element type of the bulk mutation's list argument.
	 */
	private GraphQLInputObjectType mUpdateInputType;

	private ProjectTriggerGraph() {
		// Registers the input type under the name "ProjectTriggerDataObject". Because getPojoClass
		// only returns a class literal, it is already usable this early in construction.
		mUpdateInputType = SchemaUtils.registerInputObject(
				"ProjectTriggerDataObject", null, getPojoClass(), false);
	}

	public static ProjectTriggerGraph singleton() {
		return singleton;
	}

	@Override
	public FlexJDBCDef getJDBCDef() {
		return ProjectTriggerTableDef.singleton();
	}

	@Override
	protected PaginatedResponse<ProjectTriggerDataObject> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
		FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
		return new ProjectTriggerAPI().getProjectTriggersByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
	}

	@Override
	public Class<ProjectTriggerDataObject> getPojoClass() {
		return ProjectTriggerDataObject.class;
	}

	@Override
	public String getGraphKey() {
		return "projectTrigger";
	}

	@Override
	public String getPluralGraphName() {
		return "projectTriggers";
	}

	@Override
	public Long getPrimaryKey(ProjectTriggerDataObject pItem) {
		// Used to key batch loads; it must match the ids getProjectTriggersIN looks up.
		return pItem.getProjectTriggerId();
	}

	@Override
	protected List<ProjectTriggerDataObject> getIN(List<Long> pKeys,
		DataFetchingEnvironment pDataFetchingEnvironment) {
		return new ProjectTriggerAPI().getProjectTriggersIN(pKeys);
	}

	@Override
	protected List<JdbcMutations> generateMutations() {
		return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
	}

	@Override
	protected ProjectTriggerDataObject create(ProjectTriggerDataObject pInput) {
		return new ProjectTriggerAPI().createProjectTrigger(pInput);
	}

	@Override
	protected ProjectTriggerDataObject patch(Long pId, ProjectTriggerDataObject pInput) {
		// Writes the argument id onto the input so that the id chosen by the mutation wins over
		// any id in the body. update below does the same.
		pInput.setProjectTriggerId(pId);
		return new ProjectTriggerAPI().patchProjectTrigger(pInput);
	}

	@Override
	protected ProjectTriggerDataObject update(Long pId, ProjectTriggerDataObject pInput) {
		pInput.setProjectTriggerId(pId);
		return new ProjectTriggerAPI().updateProjectTrigger(pInput);
	}

	@Override
	protected Long delete(Long pId) {
		// Unlike the test-config graph, the deleted id reported back comes from the API's return
		// value.
		return new ProjectTriggerAPI().deleteProjectTrigger(pId);
	}

	@Override
	public List<Mutation> getMutations() {
		// Starts from the standard mutations the base class builds from generateMutations, then
		// appends one more. The list returned by super must therefore accept add.
		List<Mutation> mutations = super.getMutations();

		Mutation updateProjectTriggers = new Mutation() {
			@Override
			public String getName() {
				return "updateProjectTriggers";
			}

			@Override
			public String getDescription() {
				return "Updates a list of Project Triggers.";
			}

			@Override
			public List<GraphQLArgument> getArgs() {
				// projectId has no non-null wrapper, so it can reach the API as null. Each element
				// of projectTriggerObjects takes the input type registered in the constructor.
				return Arrays.asList(
					GraphQLArgument.newArgument().name("projectId").type(LongScalar.instance).build(),
					GraphQLArgument.newArgument().name("projectTriggerObjects").type(
						GraphQLList.list(mUpdateInputType)).build()
				);
			}

			@Override
			public GraphQLOutputType getOutput() {
				// ProjectTriggerGraph.this is needed to reach the outer graph's type from inside
				// the anonymous Mutation.
				return GraphQLList.list(ProjectTriggerGraph.this.getGraphType());
			}

			@Override
			public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
				Long projectId = pDataFetchingEnvironment.getArgument("projectId");
				// Converts the raw input list into ProjectTriggerDataObject instances before
				// handing them to the API together with the project id.
				List<ProjectTriggerDataObject> projectTriggerObjects = ExecutionUtils.parseArgumentInput(
					pDataFetchingEnvironment, "projectTriggerObjects", ProjectTriggerDataObject.class, false);

				return new ProjectTriggerAPI().updateProjectTriggers(projectId, projectTriggerObjects);
			}
		};
		mutations.add(updateProjectTriggers);

		return mutations;
	}
}
