/*
 * Publishes ProjectVersion table rows as a JDBC-backed GraphQL graph keyed "projectVersion". Paged
 * reads and batch lookups by projectVersionId go through a fresh ProjectVersionAPI on each call.
 * Every version belongs to a project through its projectId, which links it to ProjectGraph's
 * objects.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.ProjectVersionAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionTableDef;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class ProjectVersionGraph extends BaseJDBCGraph<ProjectVersionDataObject, Long> {
	
	/**
	 * Eager shared instance; the private constructor prevents further copies.
	 */
	private static final ProjectVersionGraph singleton = new ProjectVersionGraph();
	
	private ProjectVersionGraph() { }
	
	public static ProjectVersionGraph singleton() {
		return singleton;
	}

	@Override
	protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
			FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
		// Passes the filter, ordering and paging built by the base class straight to the API,
		// which returns the paged result unchanged.
		return new ProjectVersionAPI().getProjectVersionsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
	}

	@Override
	public List<ProjectVersionDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
		// Keys are projectVersionId values, matching what getPrimaryKey returns.
		return new ProjectVersionAPI().getProjectVersionsIN(pKeys);
	}

	@Override
	public FlexJDBCDef getJDBCDef() {
		return ProjectVersionTableDef.singleton();
	}

	@Override
	public Class<ProjectVersionDataObject> getPojoClass() {
		return ProjectVersionDataObject.class;
	}

	@Override
	public List<GraphRelationship> getRelationships() {
		// Declares the single link from a version to its owning project, resolved by the projectId
		// the getter below extracts.
		return Arrays.asList(
				new BelongsToRelationship<>(getProjectIdGetter(), ProjectGraph.singleton()));
	}

	private ForeignKeyGetter<ProjectVersionDataObject> getProjectIdGetter() {
		return new ForeignKeyGetter<ProjectVersionDataObject>() {
			@Override
			public Object get(ProjectVersionDataObject pSource) {
				// Returned as an Object because ForeignKeyGetter takes the key in that form.
				return pSource.getProjectId();
			}
		};
	}

	@Override
	public String getGraphKey() {
		return "projectVersion";
	}

	@Override
	protected ProjectVersionDataObject create(ProjectVersionDataObject pInput) {
		return null;
	}

	@Override
	protected ProjectVersionDataObject update(Long pId, ProjectVersionDataObject pInput) {
		return null;
	}

	@Override
	public Long getPrimaryKey(ProjectVersionDataObject pItem) {
		// Supplies the id that getIN receives when versions are loaded in batches.
		return pItem.getProjectVersionId();
	}
}
