/*
 * Lists the backup files recorded for one workflow execution through a single query,
 * backupsForWorkflowExecution. The query takes a required execution id and returns a list of this
 * graph's type. Items are BackupDataObject values keyed by their full path string rather than by a
 * numeric id. No mutations, relationships or key-based lookups are provided, so the list query is
 * the only way to reach these objects.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution;

import jaltenix.fd.model.integration.backuprepository.BackupDataObject;
import jaltenix.fd.model2.api.WorkflowExecutionBackupAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The String key type matches getPrimaryKey, which uses the file's full path.
 */
public class WorkflowExecutionBackupGraph extends BaseGraph<BackupDataObject, String> {
    private static final WorkflowExecutionBackupGraph singleton = new WorkflowExecutionBackupGraph();

    public static WorkflowExecutionBackupGraph singleton() {
        return singleton;
    }

    @Override
    public Class<BackupDataObject> getPojoClass() {
        return BackupDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "projectVersionBackup";
    }

    @Override
    public List<Query> getQueries() {
        Query backupFilesForWorkflowExec = new Query() {
            @Override
            public String getName() {
                return "backupsForWorkflowExecution";
            }

            @Override
            public String getDescription() {
                return "Returns a list of backup files for a particular workflow execution.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Non-null, so a request without workflowExecutionId fails validation and the
                // fetcher never sees a null id.
                return Arrays.asList(GraphQLArgument.newArgument().name("workflowExecutionId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workflowExecutionId = pDataFetchingEnvironment.getArgument("workflowExecutionId");

                // A new API object is created per request; the graph keeps no state between calls.
                return new WorkflowExecutionBackupAPI().getBackupFiles(workflowExecutionId);
            }
        };

        return Arrays.asList(backupFilesForWorkflowExec);
    }

    @Override
    public List<Mutation> getMutations() {
        return Collections.emptyList();
    }

    /**
     * The full path identifies each backup file, so two files with the same path would share one
     * key.
     */
    @Override
    public String getPrimaryKey(BackupDataObject pItem) {
        return pItem.getFullPath();
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }

    /**
     * Raw List parameter; whatever keys are passed, the result is empty.
     */
    @Override
    protected List<BackupDataObject> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return Collections.emptyList();
    }
}
