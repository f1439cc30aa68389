/*
 * Exposes project branches, stored as project stream rows, as a JDBC-backed GraphQL graph named
 * "projectBranch". A new ProjectBranchAPI handles paged queries, batch lookups by key and the four
 * write operations enabled in generateMutations. Each branch belongs to its project through the
 * project id, resolved by ProjectGraph. Each branch also has many releases: the branch id is
 * passed to ProjectBranchAPI to get release ids, which ReleaseGraph then resolves. For patch and
 * update, the id argument overwrites any id in the input before the API is called.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.ProjectBranchAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.release.ReleaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.HasManyRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.graphql.interfaces.HasManyIdGetter;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectStreamTableDef;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class ProjectBranchGraph extends BaseJDBCGraph<ProjectStreamDataObject, Long> {
   private static final ProjectBranchGraph singleton = new ProjectBranchGraph();
   
   /**
    * The private constructor keeps the static field the only instance.
    */
   private ProjectBranchGraph() {}
   
   public static ProjectBranchGraph singleton() { return singleton; }
   
   @Override
   public FlexJDBCDef getJDBCDef() {
      return ProjectStreamTableDef.singleton();
   }

   @Override
   protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
         DataFetchingEnvironment pDataFetchingEnvironment) {
      return new ProjectBranchAPI().getProjectBranchesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
   }

   @Override
   public Class<ProjectStreamDataObject> getPojoClass() {
      return ProjectStreamDataObject.class;
   }

   @Override
   public String getGraphKey() {
      return "projectBranch";
   }
   
   @Override
   public String getPluralGraphName() {
      return "projectBranches";
   }
   
   @Override
   public List<GraphRelationship> getRelationships() {
      // The first entry links each branch to its project, and the second links it to its releases.
      return Arrays.asList(
            new GraphRelationship[] {
               new BelongsToRelationship<>(getProjectIdGetter(), ProjectGraph.singleton()),
               new HasManyRelationship<>(getSourceProjectBranch(), getReleaseIdsGetter(), ReleaseGraph.singleton())
            }
      );
   }
   
   private ForeignKeyGetter<ProjectStreamDataObject> getProjectIdGetter() {
      return new ForeignKeyGetter<ProjectStreamDataObject>() {
         @Override
         public Object get(ProjectStreamDataObject pProjectBranchObject) {
            // The project id read here is the key ProjectGraph uses to load the owning project.
            return pProjectBranchObject.getProjectId();
         }
      };
   }
   
   private ForeignKeyGetter<ProjectStreamDataObject> getSourceProjectBranch() {
      return new ForeignKeyGetter<ProjectStreamDataObject>() {
         @Override
         public Object get(ProjectStreamDataObject pProjectBranchId) {
            // The parameter receives the whole branch object. Its own branch id is returned, which
            // becomes the source key handed to the release id getter below.
            return pProjectBranchId.getProjectBranchId();
         }
      };
   }
   
   private HasManyIdGetter<Long, Long> getReleaseIdsGetter() {
      return new HasManyIdGetter<Long, Long>() {
         @Override
         public List<Long> get(Long pProjectBranchId) {
            return getReleaseIdsForProjectBranch(pProjectBranchId);
         }
      };
   }
   
   private List<Long> getReleaseIdsForProjectBranch(Long pProjectBranchId) {
      // The release ids returned here are loaded as releases by ReleaseGraph.
      return new ProjectBranchAPI().getReleaseIdsForProjectBranch(pProjectBranchId);
   }
   
   @Override
   protected ProjectStreamDataObject create(ProjectStreamDataObject pInput) {
      return new ProjectBranchAPI().createProjectBranch(pInput);
   }
   
   @Override
   protected ProjectStreamDataObject patch(Long pId, ProjectStreamDataObject pInput) {
      // The id argument wins over the input body. For example, pId 7 with an input carrying id 3
      // is patched as branch 7.
      pInput.setProjectBranchId(pId);
      return new ProjectBranchAPI().patchProjectBranch(pInput);
   }
   
   @Override
   protected ProjectStreamDataObject update(Long pId, ProjectStreamDataObject pInput) {
      // The id is set the same way as in patch; only the API call differs.
      pInput.setProjectBranchId(pId);
      return new ProjectBranchAPI().updateProjectBranch(pInput);
   }
   
   @Override
   protected Long delete(Long pId) {
      // The Long from deleteProjectBranch is returned to the caller as is.
      return new ProjectBranchAPI().deleteProjectBranch(pId);
   }
   
   @Override
   protected List<ProjectStreamDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
      return new ProjectBranchAPI().getProjectBranchesIN(pKeys);
   }
   
   @Override
   protected List<JdbcMutations> generateMutations() {
      // These four write mutations are generated for this graph; removing an entry drops that
      // operation from the schema.
      return Arrays.asList(
            JdbcMutations.CREATE,
            JdbcMutations.PATCH,
            JdbcMutations.UPDATE,
            JdbcMutations.DELETE
      );
   }

   @Override
   public Long getPrimaryKey(ProjectStreamDataObject pItem) {
      // The branch id is both the primary key and the source key of the has-many release link.
      return pItem.getProjectBranchId();
   }
   
}
