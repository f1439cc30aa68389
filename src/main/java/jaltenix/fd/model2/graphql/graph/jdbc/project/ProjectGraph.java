/*
 * Maps the project table, through ProjectTableDef, onto a GraphQL type. Reads, creates, patches,
 * updates and deletes are passed to a new ProjectAPI on each call. Relationships link a project to
 * its versions, branches and status executions, which are found by listing child ids for the
 * project's id, and to its folder through folderId. getMutations takes the CRUD mutations chosen
 * in generateMutations and adds a copyProject mutation.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.ProjectAPI;
import jaltenix.fd.model2.api.ProjectBranchAPI;
import jaltenix.fd.model2.api.ProjectVersionAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.folder.FolderGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.HasManyRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.graphql.interfaces.HasManyIdGetter;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTableDef;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.common.CopyProjectInput;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectGraph extends BaseJDBCGraph<ProjectDataObject, Long> {

  /**
   * The single shared instance, reached through singleton() because the constructor is private.
   */
  private static final ProjectGraph singleton = new ProjectGraph();

  private ProjectGraph() {
  }

  public static ProjectGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return ProjectTableDef.singleton();
  }

  @Override
  public Class<ProjectDataObject> getPojoClass() {
    return ProjectDataObject.class;
  }

  @Override
  public PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
                               DataFetchingEnvironment pDataFetchingEnvironment) {
    // Only the criteria, ordering and page are forwarded; the DataFetchingEnvironment is not used
    // for the lookup.
    return new ProjectAPI().getProjectsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
  }

  @Override
  public List<ProjectDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    // A single key takes the by-id lookup and is wrapped in a one-element list. A null key list,
    // an empty list or several keys all fall through to getProjectsIN unchanged.
    if (pKeys != null && pKeys.size() == 1) {
      List<ProjectDataObject> list = new ArrayList<>();
      list.add(new ProjectAPI().getProjectById(pKeys.get(0)));
      return list;
    }
    return new ProjectAPI().getProjectsIN(pKeys);
  }

  @Override
  protected ProjectDataObject create(ProjectDataObject pInput) {
    return new ProjectAPI().createProject(pInput);
  }

  @Override
  protected ProjectDataObject patch(Long pId, ProjectDataObject pInput) {
    // The id from the mutation overwrites any projectId in the input body, so the row that is
    // written is always the one named by pId.
    pInput.setProjectId(pId);
    return new ProjectAPI().patchProject(pInput);
  }

  @Override
  protected ProjectDataObject update(Long pId, ProjectDataObject pInput) {
    pInput.setProjectId(pId);
    return new ProjectAPI().updateProject(pInput);
  }

  @Override
  protected Long delete(Long pId) {
    // The result is the id that was passed in, not a value read back from the API.
    new ProjectAPI().deleteProject(pId);
    return pId;
  }

  @Override
  public List<GraphRelationship> getRelationships() {
    // Each HasMany relationship uses the project's own id as the source and an id getter to list
    // child ids in the target graph. BelongsTo instead reads folderId from the project as a
    // foreign key into FolderGraph.
    return Arrays.asList(new HasManyRelationship<>(getSourceProjectId(), getProjectVersionIdsGetter(), ProjectVersionGraph.singleton()),
        new HasManyRelationship<>(getSourceProjectId(), getProjectBranchIdsGetter(), ProjectBranchGraph.singleton()),
        new BelongsToRelationship<>(getFolderIdGetter(), FolderGraph.singleton()),
        new HasManyRelationship<>(getSourceProjectId(), getProjectStatusExecutionIdsGetter(), ProjectStatusGraph.singleton()));
  }

  private ForeignKeyGetter<ProjectDataObject> getFolderIdGetter() {
    return new ForeignKeyGetter<ProjectDataObject>() {
      @Override
      public Object get(ProjectDataObject pSource) {
        return pSource.getFolderId();
      }
    };
  }

  private ForeignKeyGetter<ProjectDataObject> getSourceProjectId() {
    return new ForeignKeyGetter<ProjectDataObject>() {
      @Override
      public Object get(ProjectDataObject pSource) {
        return pSource.getProjectId();
      }
    };
  }

  private HasManyIdGetter<Long, Long> getProjectVersionIdsGetter() {
    return new HasManyIdGetter<Long, Long>() {
      @Override
      public List<Long> get(Long pSourceId) {
        return getProjectVersionIdsForProject(pSourceId);
      }
    };
  }

  /**
   * Version ids come from ProjectVersionAPI, keyed by project id.
   */
  private List<Long> getProjectVersionIdsForProject(Long pProjectId) {
    return new ProjectVersionAPI().getProjectVersionIdsForProject(pProjectId);
  }

  private List<Long> getProjectBranchIdsForProject(Long pProjectId) {
    return new ProjectBranchAPI().getBranchIdsForProjectId(pProjectId);
  }

  private HasManyIdGetter<Long, Long> getProjectStatusExecutionIdsGetter() {
    return new HasManyIdGetter<Long, Long>() {
      @Override
      public List<Long> get(Long pSourceId) {
        // Status execution ids come from ProjectAPI, not from a separate status API.
        return new ProjectAPI().getProjectStatusExecutionIdsForProject(pSourceId);
      }
    };
  }

  @Override
  public String getGraphKey() {
    return "project";
  }

  @Override
  protected List<JdbcMutations> generateMutations() {
    // These four kinds decide which generated mutations super.getMutations() includes before
    // copyProject is appended.
    return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.PATCH, JdbcMutations.UPDATE, JdbcMutations.DELETE);
  }

  private HasManyIdGetter<Long, Long> getProjectBranchIdsGetter() {
    return new HasManyIdGetter<Long, Long>() {
      @Override
      public List<Long> get(Long pSourceId) {
        return getProjectBranchIdsForProject(pSourceId);
      }
    };
  }

  @Override
  public List<Mutation> getMutations() {
    // The list is changed below with add, so super.getMutations() has to return a modifiable list
    // or add will throw.
    List<Mutation> mutations = super.getMutations();
    Mutation copyProject = new Mutation() {
      @Override
      public String getName() {
        return "copyProject";
      }

      @Override
      public String getDescription() {
        return "Copies a project.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // Registers the CopyProjectInput class as a GraphQL input type named CopyProjectInput and
        // uses it for the single "input" argument.
        return Arrays.asList(GraphQLArgument.newArgument().name("input").type(SchemaUtils.registerInputObject("CopyProjectInput", null,
            CopyProjectInput.class, false)).build());
      }

      @Override
      public GraphQLOutputType getOutput() {
        return getGraphType();
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Only the first parsed item is used, and get(0) throws if parsing yields an empty list.
        CopyProjectInput input = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "input", CopyProjectInput.class, false).get(0);
        return new ProjectAPI().copyProject(input);
      }
    };
    mutations.add(copyProject);
    return mutations;
  }

  @Override
  public Long getPrimaryKey(ProjectDataObject pItem) {
    // projectId is the key used in getIN and in the patch, update and delete mutations.
    return pItem.getProjectId();
  }
}
