/*
 * Extends the generated result row for the workflow request display query with related objects and
 * GraphQL-facing getters. Several inherited getters are overridden only to mark them nullable in
 * the schema through GraphQueryFieldMeta. The row also holds ticket, work item and commit objects
 * that are filled in through setters. Three getters take a DataFetchingEnvironment and resolve the
 * requesting user, the workflow and the environment through the operation's data loaders.
 * getPackageName hides the package name unless the request is a partial deployment.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflow.WorkflowGraph;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkflowDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Result row of the query listing the workflow requests for a project.
 */
public class ProjectWorkflowRequestDisplayQueryExtResultRow extends ProjectWorkflowRequestDisplayQueryResultRow
{
    private static final long           serialVersionUID = -2752333635423843837L;

    /**
     * The list fields start empty rather than null, so a row whose related objects were never set
     * returns an empty list. The setters store the given list itself, so passing null makes the
     * getter return null.
     */
    private List<CmsTicketDataObject>   cmsTicketDataObjects = new ArrayList<CmsTicketDataObject>();
    private List<WorkItemDataObject>    workItemDataObjects  = new ArrayList<WorkItemDataObject>();
    /**
     * Both commit fields start null, and their getters are marked nullable to match.
     */
    private ScmCommitDataObject         scmCommitDataObject  = null;
    private ScmCommitDataObject         executionCommitDataObject = null;
    private List<WorkItemDataObject>    executionWorkItemDataObjects = new ArrayList<WorkItemDataObject>();

    
    /**
     * Re-declared only to add the nullable flag; the value still comes unchanged from the
     * superclass.
     */
    @Override
    @GraphQueryFieldMeta(nullable=true)
    public String getAllFilesRequested()
    {
        return super.getAllFilesRequested();
    }

    @Override
    @GraphQueryFieldMeta(nullable=true)
    public String getDockerImageName()
    {
        return super.getDockerImageName();
    }
 
    @Override
    @GraphQueryFieldMeta(nullable=true)
    public Timestamp getEndTime()
    {
        return super.getEndTime();
    }
    
    @Override
    @GraphQueryFieldMeta(nullable=true)
    public Long getProjectPackageId()
    {
        return super.getProjectPackageId();
    }
    
    @Override
    @GraphQueryFieldMeta(nullable=true)
    public Long getRelDefinitionId()
    {
        return super.getRelDefinitionId();
    }
    
    @Override
    @GraphQueryFieldMeta(nullable=true)
    public String getRelName()
    {
        return super.getRelName();
    }
    
    @Override
    @GraphQueryFieldMeta(nullable=true)
    public String getScmRevision()
    {
        return super.getScmRevision();
    }

    @Override
    @GraphQueryFieldMeta(nullable=true)
    public Timestamp getStartTime()
    {
        return super.getStartTime();

    }
    
    public void setCmsTicketDataObjects(List<CmsTicketDataObject> pCmsTicketDataObjects)
    {
        cmsTicketDataObjects = pCmsTicketDataObjects;
    }
    
    public List<CmsTicketDataObject> getCmsTicketDataObjects()
    {
        return cmsTicketDataObjects;
    }
    
    public void setWorkItemDataObjects( List<WorkItemDataObject> pWorkItemDataObjects)
    {
        workItemDataObjects = pWorkItemDataObjects;
    }
    
    public List<WorkItemDataObject> getWorkItemDataObjects()
    {
        return workItemDataObjects;
    }
    
    /**
     * Holds the commit for the request itself. The commit for the execution is kept separately in
     * executionCommitDataObject, in the same way that the ScmCommitId and ExecutionScmCommitId
     * columns are separate.
     */
    public void setScmCommitDataObject(ScmCommitDataObject pCmCommitDataObject)
    {
        scmCommitDataObject = pCmCommitDataObject; 
    }
    
    @GraphQueryFieldMeta(nullable=true)
    public ScmCommitDataObject getScmCommitDataObject()
    {
        return scmCommitDataObject;
    }
    
    public void setExecutionCommitDataObject( ScmCommitDataObject pExecutionCommitDataObject)
    {
        executionCommitDataObject = pExecutionCommitDataObject;
    }
    
    @GraphQueryFieldMeta(nullable=true)
    public ScmCommitDataObject getExecutionCommitDataObject()
    {
        return executionCommitDataObject;
    }
    
    public void setExecutionWorkItemDataObjects( List<WorkItemDataObject> pWorkItemDataObjects)
    {
        executionWorkItemDataObjects = pWorkItemDataObjects;
    }
    
    public List<WorkItemDataObject> getExecutionWorkItemDataObjects()
    {
        return executionWorkItemDataObjects;
    }
    
    //Loads the requesting user on demand, by user name
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getRequestedByUser(DataFetchingEnvironment pEnvironment)
    {
        // Looks up the loader registered as usersByName for the current operation and queues a
        // load keyed by the requesting user's name, with the environment passed as the key
        // context. The returned future completes once the loader dispatches.
        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(this.getRequestedBy(), pEnvironment);
    }
    
    //Loads by id through the data loader of the current operation
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<WorkflowDataObject> getWorkflow(DataFetchingEnvironment pEnvironment)
    {
        // The loader name comes from the workflow graph singleton, so it must match the name under
        // which that loader was registered for the operation.
        DataLoader<Long, WorkflowDataObject> loader = pEnvironment.getDataLoader(WorkflowGraph.singleton().getGraphKey());
        return loader.load(this.getWorkflowId(), pEnvironment);
    }

    //Loads by id through the data loader of the current operation
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment)
    {
        DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
        // Follows the same pattern as getWorkflow, using the environment graph's key and this
        // row's environment id.
        return loader.load(this.getEnvironmentId(), pDataFetchingEnvironment);
    }
    
    @Override
    public String getPackageName()
    {
        // The package name only applies to partial deployments
        if("Y".equals(getPartialDeployments()))
        {
            // For example, with PartialDeployments "Y" the stored name is returned. With "N", any
            // other value or null, the method returns null, because equals is called on the
            // literal.
            return super.getPackageName();
        }
        else 
        {
            return null;
        }
    }

}
