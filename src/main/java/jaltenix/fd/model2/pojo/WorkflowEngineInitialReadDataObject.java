/*
 * Carries, in one object, everything read up front for a workflow engine run. That covers
 * properties, the project version and its data, the branch, package details, the workflow request,
 * the release definition and snapshot, work items, post-refresh data and commits. There is no
 * logic here: callers fill the fields through setters in any order and later read them back
 * through the getters.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.Properties;
import jaltenix.fd.model.pojos.postrefresh.PostRefreshProjectDataObject;
import jaltenix.fd.model.pojos.project.ProjectVersion;
import jaltenix.fd.model.pojos.project.ProjectVersionData;
import jaltenix.fd.model.pojos.rest.project.PackageDetailsResponsePojo;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowRequest;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionCommitsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionWorkItemQueryResultRow;

import java.util.List;

public class WorkflowEngineInitialReadDataObject extends FlexDataObject
{
    /**
     * Java serialization checks this value when reading an instance back, so changing it makes
     * instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -259353849476449930L;

    private Properties mProperties;

    private ProjectVersion mProjectVersion;

    /**
     * The branch is held as a ProjectStreamDataObject, so its getter and setter use that type and
     * not a separate branch type.
     */
    private ProjectStreamDataObject mProjectBranch;

    private List<ProjectVersionData> mProjectVersionData;

    private PackageDetailsResponsePojo mPackageDetailsResponsePojo;
    
    /**
     * This is a boxed Long, so it stays null until set, and callers must check before unboxing it.
     */
    private Long mPreviousProjectVersionForFullDeployProject;

    private WorkflowRequest mWorkflowRequest;
    
    private RelDefinitionDataObject mReleaseDefinitionDataObject;
    
    private RelSnapshotDataObject mSnapshotDataObject;
    
    /**
     * The setter stores the caller's list reference as is, so later changes made through either
     * reference show up on both sides.
     */
    private List<ProjectVersionWorkItemQueryResultRow> mWorkItems;

    private PostRefreshProjectDataObject mPostRefresh;

    private List<ProjectVersionCommitsQueryExtResultRow> mCommits;

    /**
     * Sets no field, so every getter returns null until its setter has been called. Readers must
     * handle parts that were never loaded.
     */
    public WorkflowEngineInitialReadDataObject()
    {
    }

    public void setProperties( final Properties pProperties)
    {
        mProperties = pProperties;
    }

    public Properties getProperties()
    {
        return mProperties;
    }

    public void setProjectVersion( final ProjectVersion pProjectVersion)
    {
        mProjectVersion = pProjectVersion;
    }

    public ProjectVersion getProjectVersion()
    {
        return mProjectVersion;
    }

    public void setProjectVersionData( final List<ProjectVersionData> pProjectVersionData)
    {
        // The list is kept by reference and not copied, so getProjectVersionData returns the very
        // list that was passed in.
        mProjectVersionData = pProjectVersionData;
    }

    public List<ProjectVersionData> getProjectVersionData()
    {
        return mProjectVersionData;
    }

    public void setProjectBranch( final ProjectStreamDataObject pProjectBranch)
    {
        mProjectBranch = pProjectBranch;
    }

    public ProjectStreamDataObject getProjectBranch()
    {
        return mProjectBranch;
    }

    public void setPackageDetailsResponsePojo( final PackageDetailsResponsePojo pPackageDetailsResponsePojo)
    {
        mPackageDetailsResponsePojo = pPackageDetailsResponsePojo;
    }

    public PackageDetailsResponsePojo getPackageDetailsResponsePojo()
    {
        return mPackageDetailsResponsePojo;
    }
    
    public void setPreviousProjectVersionForFullDeployProject( final Long pPreviousProjectVersionForFullDeployProject)
    {
        mPreviousProjectVersionForFullDeployProject = pPreviousProjectVersionForFullDeployProject;
    }

    public Long getPreviousProjectVersionForFullDeployProject()
    {
        return mPreviousProjectVersionForFullDeployProject;
    }
    
    public void setWorkflowRequest( final WorkflowRequest pWorkflowRequest)
    {
        mWorkflowRequest = pWorkflowRequest;
    }

    public WorkflowRequest getWorkflowRequest()
    {
        return mWorkflowRequest;
    }
    
    public void setReleaseDefinitionDataObject( final RelDefinitionDataObject pReleaseDefinitionDataObject )
    {
        mReleaseDefinitionDataObject = pReleaseDefinitionDataObject;
    }

    public RelDefinitionDataObject getReleaseDefinitionDataObject()
    {
        return mReleaseDefinitionDataObject;
    }

    public void setSnapshotDataObject( final RelSnapshotDataObject pSnapshotDataObject )
    {
        mSnapshotDataObject = pSnapshotDataObject;
    }

    public RelSnapshotDataObject getSnapshotDataObject()
    {
        return mSnapshotDataObject;
    }
    
    public void setWorkItems( final List<ProjectVersionWorkItemQueryResultRow> pWorkItems )
    {
        // Replaces any earlier list outright; nothing is merged with what was stored before.
        mWorkItems = pWorkItems;
    }

    public List<ProjectVersionWorkItemQueryResultRow> getWorkItems()
    {
        return mWorkItems;
    }

    public void setPostRefresh( final PostRefreshProjectDataObject pPostRefresh )
    {
        mPostRefresh = pPostRefresh;
    }

    public PostRefreshProjectDataObject getPostRefresh()
    {
        return mPostRefresh;
    }

    public void setCommits( final List<ProjectVersionCommitsQueryExtResultRow> pCommits )
    {
        // The commit rows are kept by reference, the same way as the work items and the project
        // version data.
        mCommits = pCommits;
    }

    public List<ProjectVersionCommitsQueryExtResultRow> getCommits()
    {
        return mCommits;
    }
}
