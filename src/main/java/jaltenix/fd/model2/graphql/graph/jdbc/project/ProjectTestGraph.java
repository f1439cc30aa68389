/*
 * Maps ProjectTestConfig table rows to a JDBC-backed GraphQL graph ("projectTestConfig", plural
 * "projectTestConfigs") with create, update, patch and delete mutations. Every read and write is
 * delegated to a fresh ProjectTestAPI. Each config belongs to a project through its projectId,
 * which links it to ProjectGraph. Batch lookup uses a separate path when there is exactly one key.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.ProjectTestAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTestConfigTableDef;
import jaltenix.fd.model2.pojo.ProjectTestConfigDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectTestGraph extends BaseJDBCGraph<ProjectTestConfigDataObject, Long> {

	/**
	 * Eagerly created shared instance; the private constructor prevents any others.
	 */
	private static final ProjectTestGraph singleton = new ProjectTestGraph();

	private ProjectTestGraph() { }

	public static ProjectTestGraph singleton() {
		return singleton;
	}
	
	@Override
	public FlexJDBCDef getJDBCDef() {
		return ProjectTestConfigTableDef.singleton();
	}

	@Override
	protected PaginatedResponse<ProjectTestConfigDataObject> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
			FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
		return new ProjectTestAPI().getProjectTestConfigsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
	}

	@Override
	public Class<ProjectTestConfigDataObject> getPojoClass() {
		return ProjectTestConfigDataObject.class;
	}

	@Override
	public String getGraphKey() {
		return "projectTestConfig";
	}

	@Override
	public Long getPrimaryKey(ProjectTestConfigDataObject pItem) {
		return pItem.getProjectTestConfigId();
	}
	
	@Override
	public List<GraphRelationship> getRelationships() {
		// Links each config to its owning project: the getter below pulls projectId, which is
		// resolved against ProjectGraph's primary keys.
		return Arrays.asList(
			new BelongsToRelationship<>(getProjectIdGetter(), ProjectGraph.singleton())
		);
	}
	
	private ForeignKeyGetter<ProjectTestConfigDataObject> getProjectIdGetter() {
		return new ForeignKeyGetter<ProjectTestConfigDataObject>() {
			
			@Override
			public Object get(ProjectTestConfigDataObject pSource) {
				// Returns the raw projectId as an Object, which is what ForeignKeyGetter expects.
				return pSource.getProjectId();
			};
		};
	}

	@Override
	public List<ProjectTestConfigDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
		// A list with exactly one key uses the by-id lookup. For example, keys [42] call
		// getProjectTestConfigById(42) and wrap the result in a one-element list.
		if(pKeys != null && pKeys.size() == 1) {
			List<ProjectTestConfigDataObject> list = new ArrayList<>();
			list.add(new ProjectTestAPI().getProjectTestConfigById(pKeys.get(0)));
			return list;
		} else {
			// Null, empty and multi-key lists all land here. For example, keys [1, 2] go to
			// getProjectTestConfigsIN.
			return new ProjectTestAPI().getProjectTestConfigsIN(pKeys);
		}
	}

	@Override
	protected ProjectTestConfigDataObject create(ProjectTestConfigDataObject pInput) {
		return new ProjectTestAPI().createProjectTestConfig(pInput);
	}

	@Override
	protected Long delete(Long pId) {
		new ProjectTestAPI().deleteProjectTestConfig(pId);
		// Returns the requested id rather than a value from the API, since
		// deleteProjectTestConfig's return value is not used.
		return pId;
	}

	@Override
	protected ProjectTestConfigDataObject patch(Long pId, ProjectTestConfigDataObject pInput) {
		// The id from the mutation argument is written onto the input before the API call, so it
		// overrides any id in the input body. update below does the same.
		pInput.setProjectTestConfigId(pId);
		return new ProjectTestAPI().patchProjectTestConfig(pInput);
	}

	@Override
	protected ProjectTestConfigDataObject update(Long pId, ProjectTestConfigDataObject pInput) {
		pInput.setProjectTestConfigId(pId);
		return new ProjectTestAPI().updateProjectTestConfig(pInput);
	}
	
	@Override
	public String getPluralGraphName() {
		return "projectTestConfigs";
	}
	
	@Override
	protected List<JdbcMutations> generateMutations() {
		// All four standard mutations are enabled, and each is served by the matching override
		// above.
		return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
	}
}
