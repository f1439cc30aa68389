/*
 * Exposes deploy approval records through GraphQL by filling in the hooks of BaseJDBCGraph, and
 * every operation delegates to a new ConfigureDeployApprovalAPI instance. It lists create, update,
 * patch and delete and supplies paged criteria reads and batch reads by ID. It also adds three
 * folder-level operations: a mutation that overrides a folder's approvals, a mutation that removes
 * that override, and a query that lists a folder's approvals. All three take one folderId and
 * return the output type held in mResponseType.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.folder;

import jaltenix.fd.model2.api.ConfigureDeployApprovalAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.DeployApprovalTableDef;
import jaltenix.fd.model2.pojo.DeployApprovalDataObject;
import jaltenix.fd.model2.pojo.FolderDeployApprovalsDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class ConfigureDeployApprovalGraph extends BaseJDBCGraph<DeployApprovalDataObject, Long> {

    /**
     * Built eagerly at class initialization, and that construction runs the instance field
     * initializer below, so the response type is registered at the same time.
     */
    private static final ConfigureDeployApprovalGraph singleton = new ConfigureDeployApprovalGraph();
    /**
     * Registered once per instance and shared as the output of the override, remove-override and
     * folder query, so all three return the same response shape.
     */
    private GraphQLObjectType mResponseType = SchemaUtils.registerOutputObject("FolderDeployApprovalsDataObject", null, FolderDeployApprovalsDataObject.class, null);

    public static ConfigureDeployApprovalGraph singleton() {
        return singleton;
    }


    @Override
    public FlexJDBCDef getJDBCDef() {
        return DeployApprovalTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Criteria, ordering and paging pass straight through; the environment is unused.
        return new ConfigureDeployApprovalAPI().getDeployApprovalsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<DeployApprovalDataObject> getPojoClass() {
        return DeployApprovalDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "deployApproval";
    }

    @Override
    public String getPluralGraphName() {
        return "deployApprovals";
    }

    @Override
    public Long getPrimaryKey(DeployApprovalDataObject pItem) {
        // The key is the approval ID, the same field that update and patch overwrite from their ID
        // argument.
        return pItem.getApprovalId();
    }

    @Override
    protected DeployApprovalDataObject create(DeployApprovalDataObject pInput) {
        return new ConfigureDeployApprovalAPI().createDeployApproval(pInput);
    }

    @Override
    protected Long delete(Long pId) {
        // The API call's result is ignored, and the ID that was requested is returned as given.
        new ConfigureDeployApprovalAPI().deleteDeployApproval(pId);
        return pId;
    }

    @Override
    protected DeployApprovalDataObject update(Long pId, DeployApprovalDataObject pInput) {
        // The ID argument overwrites any ID in the body, so body ID 7 sent for ID 42 is saved as
        // 42. The input object is changed in place.
        pInput.setApprovalId(pId);
        return new ConfigureDeployApprovalAPI().updateDeployApproval(pInput);
    }

    @Override
    protected DeployApprovalDataObject patch(Long pId, DeployApprovalDataObject pInput) {
        // Same rule as update: the ID comes from the argument, then the object goes to
        // patchDeployApproval.
        pInput.setApprovalId(pId);
        return new ConfigureDeployApprovalAPI().patchDeployApproval(pInput);
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    @Override
    public List<Mutation> getMutations() {
    // The base mutations come first, and the two folder mutations are appended after them,
    // override before remove.
    List<Mutation> mutations = super.getMutations();
    Mutation overrideDeployApprovals = new Mutation() {
      @Override
      public String getName() {
        return "overrideDeployApprovals";
      }

      @Override
      public String getDescription() {
        return "overrides the list of Deploy Approvals.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // folderId is not wrapped as non-null, so a request may omit it. getArgument then returns
        // null, and that null is passed to the API.
        return Arrays.asList(
            GraphQLArgument.newArgument().name("folderId").type(LongScalar.instance).build()
        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        return mResponseType;
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            // Retrieve the first input argument
            Long folderId = pDataFetchingEnvironment.getArgument("folderId");
            // The folder ID is the only value passed, and the result is returned with the shared
            // folder response type.
            return new ConfigureDeployApprovalAPI().overrideDeployApprovalsForFolder(
                  folderId);

      }
    };
    // Mirrors the override mutation with the same argument and output type, but it calls the
    // removal method.
    Mutation removeOverrideDeployApprovals = new Mutation() {
      @Override
      public String getName() {
        return "removeOverrideDeployApprovals";
      }

      @Override
      public String getDescription() {
        return "removes the list of Overidden Deploy Approvals.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
            GraphQLArgument.newArgument().name("folderId").type(LongScalar.instance).build()
        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        return mResponseType;
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Retrieve the first input argument
        Long folderId = pDataFetchingEnvironment.getArgument("folderId");
        // As in the override mutation, an omitted folderId reaches the API as null.
        return new ConfigureDeployApprovalAPI().removeOverrideDeployApprovalsForFolder(
            folderId);
      }
    };
    mutations.add(overrideDeployApprovals);
    mutations.add(removeOverrideDeployApprovals);
    return mutations;
  }
    
  /**
	 * This method returns custom queries for the graph. This can be overridden in
	 * a subclass to add additional queries.
	 * 
	 * @return custom queries for the graph
	 */
	@Override
	public List<Query> getQueries() {
        // The base queries come first, then the folder query is appended.
        List<Query> queries = super.getQueries();
		Query getDeployApprovals = new Query() {
            @Override
            public String getName() {
                return "deployApprovalsForFolder";
            }

            @Override
            public String getDescription() {
                return "Returns all deploy approvals of Folder";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("folderId").type(LongScalar.instance).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return mResponseType;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Retrieve the first input argument
                Long folderId = pDataFetchingEnvironment.getArgument("folderId");
                // The folder query returns the same response type as the two folder mutations.
                return new ConfigureDeployApprovalAPI().getDeployApprovalsForFolder(
                        folderId );
            }
        };
        queries.add(getDeployApprovals);
		return queries;
	}

    @Override
    protected List<DeployApprovalDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Batch read for a list of approval IDs in a single API call; the environment is unused.
        return new ConfigureDeployApprovalAPI().getDeployApprovalsIN(pKeys);
    }
}
