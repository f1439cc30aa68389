package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;

/**
 * Workflow record with its audit columns and versions, exposed through GraphQL and the REST
 * schema.
 */
public class WorkflowDataObject
    extends FlexDataObject
{
    /** Serial version. */
    private static final long serialVersionUID = 311033334714515667L;

    /** The ID of the Workflow. */
    private Long mWorkflowId;

    /**
     * The active workflow version ID.
     */
    private Long mActiveWorkflowVersionId;

    /** The description of the Workflow. */
    private String mDescription;

    /** The workflow is internal or not. */
    private Boolean mInternal;

    /** The workflow is active or not. */
    private Boolean mIsActive;

    /** The workflow is read only or not. */
    private Boolean mReadOnly;

    /** The group of the workflow. */
    private String mWorkflowGroup;

    /** The name of the Workflow. */
    private String mWorkflowName;

    /** The subgroup of the workflow. */
    private String mWorkflowSubgroup;

    /** The type of the workflow. */
    private String mWorkflowType;

    /** The created timestamp. */
    private Timestamp mCreatedOn;

    /** The entity which created it. */
    private String mCreatedBy;

    /** The updated timestamp. */
    private Timestamp mUpdatedOn;

    /** Who did the last update. */
    private String mUpdatedBy;

    /** The version number. */
    private Integer mVersionNumber;

    /**
     * The versions of the workflow.
     */
    private List<WorkflowVersionDataObject> mWorkflowVersions;

    /**
     * retrieve the workflow ID.
     *
     * @return the workflow ID.
     */
    public Long getWorkflowId()
    {
        // May be null until the workflow has been stored.
        return this.mWorkflowId;
    }

    /**
     * Set the ID.
     *
     * @param pWorkflowId ID
     */
    @GraphInputFieldMeta( ignore = true )
    public void setWorkflowId( final Long pWorkflowId )
    {
        // Ignored as GraphQL input, so clients cannot choose the workflow ID.
        this.mWorkflowId = pWorkflowId;
    }

    /**
     * Retrieve active version ID.
     *
     * @return the active version Id or null.
     */
    @GraphQueryFieldMeta( nullable=true )
    public Long getActiveWorkflowVersionId()
    {
        // Null when no version is active; the query field is declared nullable for that reason.
        return mActiveWorkflowVersionId;
    }

    /**
     * Set the workflow version ID.
     *
     * @param pActiveWorkflowVersionId the active version ID.
     */
    public void setActiveWorkflowVersionId( final Long pActiveWorkflowVersionId )
    {
        mActiveWorkflowVersionId = pActiveWorkflowVersionId;
    }

    /**
     * Retrieve the description.
     *
     * @return the description.
     */
    @GraphQueryFieldMeta( nullable = true )
    public String getDescription()
    {
        return this.mDescription;
    }

    /**
     * Set the description.
     *
     * @param pDescription description
     */
    public void setDescription( final String pDescription )
    {
        this.mDescription = pDescription;
    }

    /**
     * Retrieve the internal or not.
     *
     * @return the internal or not.
     */
    public Boolean getInternal()
    {
        return this.mInternal;
    }

    /**
     * Set the internal or not.
     *
     * @param pInternal internal or not
     */
    public void setInternal( final Boolean pInternal )
    {
        this.mInternal = pInternal;
    }

    /**
     * Retrieve if active or not.
     * 
     * @return active or not.
     */
    public Boolean getIsActive()
    {
        return this.mIsActive;
    }

    /**
     * Set if active or not.
     * 
     * @param pIsActive is active or not.
     */
    public void setIsActive( final Boolean pIsActive )
    {
        this.mIsActive = pIsActive;
    }

    /**
     * Retrieve the read only or not.
     *
     * @return the read only or not.
     */
    public Boolean getReadOnly()
    {
        return this.mReadOnly;
    }

    /**
     * Set the read only or not.
     *
     * @param pReadOnly read only or not
     */
    public void setReadOnly( final Boolean pReadOnly )
    {
        this.mReadOnly = pReadOnly;
    }

    /**
     * Retrieve the workflow group.
     *
     * @return the workflow group.
     */
    public String getWorkflowGroup()
    {
        return this.mWorkflowGroup;
    }

    /**
     * Set the workflow group.
     *
     * @param pWorkflowGroup group of the workflow
     */
    @GraphInputFieldMeta( required = true )
    public void setWorkflowGroup( final String pWorkflowGroup )
    {
        // Group, name, subgroup and type setters are all marked required GraphQL inputs.
        this.mWorkflowGroup = pWorkflowGroup;
    }

    /**
     * Retrieve the Workflow name.
     *
     * @return the Workflow name.
     */
    public String getWorkflowName()
    {
        return this.mWorkflowName;
    }

    /**
     * Set the Workflow name.
     *
     * @param pWorkflowName name for the workflow
     */
    @GraphInputFieldMeta( required = true )
    public void setWorkflowName( final String pWorkflowName )
    {
        this.mWorkflowName = pWorkflowName;
    }

    /**
     * Retrieve the workflow subgroup.
     *
     * @return the workflow subgroup.
     */
    public String getWorkflowSubgroup()
    {
        return this.mWorkflowSubgroup;
    }

    /**
     * Set the workflow subgroup.
     *
     * @param pWorkflowSubgroup subgroup for the workflow
     */
    @GraphInputFieldMeta( required = true )
    public void setWorkflowSubgroup( final String pWorkflowSubgroup )
    {
        this.mWorkflowSubgroup = pWorkflowSubgroup;
    }

    /**
     * Retrieve the workflow type.
     * 
     * @return the workflow type.
     */
    public String getWorkflowType()
    {
        return this.mWorkflowType;
    }

    /**
     * Set the workflow type.
     * 
     * @param pWorkflowType type of the workflow.
     */
    @GraphInputFieldMeta( required = true )
    public void setWorkflowType( final String pWorkflowType )
    {
        this.mWorkflowType = pWorkflowType;
    }

    /**
     * Retrieve the created timestamp.
     *
     * @return the created timestamp.
     */
    @Schema( accessMode = Schema.AccessMode.READ_ONLY )
    public Timestamp getCreatedOn()
    {
        // The audit getters are read-only in the REST schema, yet the setters stay public so
        // server code can fill them.
        return this.mCreatedOn;
    }

    /**
     * Set the created timestamp.
     *
     * @param pCreatedOn timestamp
     */
    public void setCreatedOn( final Timestamp pCreatedOn )
    {
        this.mCreatedOn = pCreatedOn;
    }

    /**
     * Retrieve the created by.
     *
     * @return the created by.
     */
    @Schema( accessMode = Schema.AccessMode.READ_ONLY )
    public String getCreatedBy()
    {
        return this.mCreatedBy;
    }

    /**
     * Set the created by.
     *
     * @param pCreatedBy who created this.
     */
    public void setCreatedBy( final String pCreatedBy )
    {
        this.mCreatedBy = pCreatedBy;
    }

    /**
     * Get the updated on.
     *
     * @return the updated on.
     */
    @Schema( accessMode = Schema.AccessMode.READ_ONLY )
    public Timestamp getUpdatedOn()
    {
        return this.mUpdatedOn;
    }

    /**
     * Set the updated on.
     *
     * @param pUpdatedOn setting the updated on.
     */
    public void setUpdatedOn( final Timestamp pUpdatedOn )
    {
        this.mUpdatedOn = pUpdatedOn;
    }

    /**
     * Get the updated by.
     *
     * @return the updated by.
     */
    @Schema( accessMode = Schema.AccessMode.READ_ONLY )
    public String getUpdatedBy()
    {
        return this.mUpdatedBy;
    }

    /**
     * Set the updated by.
     *
     * @param pUpdatedBy who updated this.
     */
    public void setUpdatedBy( final String pUpdatedBy )
    {
        this.mUpdatedBy = pUpdatedBy;
    }

    /**
     * Retrieve the version number.
     * 
     * @return version number.
     */
    @GraphQueryFieldMeta( nullable = true )
    public Integer getVersionNumber()
    {
        // Version number is declared nullable in queries, as it may not yet exist on new records.
        return mVersionNumber;
    }

    /**
     * Set the version number.
     * 
     * @param pVersionNumber the target version number.
     */
    public void setVersionNumber( final Integer pVersionNumber )
    {
        this.mVersionNumber = pVersionNumber;
    }

    /**
     * Set workflow versions.
     * 
     * @param pWorkflowVersions workflow versions.
     */
    public void setWorkflowVersions( final List<WorkflowVersionDataObject> pWorkflowVersions )
    {
        // The list is kept as given, not copied, so later changes by the caller show here.
        this.mWorkflowVersions = pWorkflowVersions;
    }

    /**
     * Retrieve workflow versions.
     * 
     * @return workflow versions.
     */
    public List<WorkflowVersionDataObject> getWorkflowVersions()
    {
        return mWorkflowVersions;
    }
}
