package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * For breaking down workflow execution data into separate rows,
 * represent that here.
 */
public class WorkflowExecutionDataDataObject
    extends FlexDataObject
{
    /** Serial version. */
    private static final long serialVersionUID = -5241181299242148126L;

    /** The ID of the workflow execution data row. */
    private Long mWorkflowExecutionDataId;

    /** Order of this row within the workflow execution data. */
    private Integer mSequenceNumber;

    /** The workflow execution content. */
    private String mWorkflowExecutionData;

    /** The workflow execution id that this data belongs to. */
    private Long mWorkflowExecutionId;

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
     * Empty constructor so the row can be filled through setters.
     */
    public WorkflowExecutionDataDataObject()
    {
    }

    public Long getWorkflowExecutionDataId()
    {
        return mWorkflowExecutionDataId;
    }

    public void setWorkflowExecutionDataId( final Long pWorkflowExecutionDataId )
    {
        mWorkflowExecutionDataId = pWorkflowExecutionDataId;
    }

    /**
     * Rows of one execution are ordered by this number; joining them in that order rebuilds the
     * full data.
     */
    public Integer getSequenceNumber()
    {
        return mSequenceNumber;
    }

    public void setSequenceNumber( final Integer pSequenceNumber )
    {
        mSequenceNumber = pSequenceNumber;
    }

    /**
     * Holds only this row's share of the execution content.
     */
    public String getWorkflowExecutionData()
    {
        return mWorkflowExecutionData;
    }

    public void setWorkflowExecutionData( final String pWorkflowExecutionData )
    {
        mWorkflowExecutionData = pWorkflowExecutionData;
    }

    public Long getWorkflowExecutionId()
    {
        return mWorkflowExecutionId;
    }

    /**
     * All rows sharing this execution ID belong to the same execution data.
     */
    public void setWorkflowExecutionId( final Long pWorkflowExecutionId )
    {
        mWorkflowExecutionId = pWorkflowExecutionId;
    }

    /**
     * Retrieve the created timestamp.
     *
     * @return the created timestamp.
     */
    @Schema( accessMode = Schema.AccessMode.READ_ONLY )
    public Timestamp getCreatedOn()
    {
        return mCreatedOn;
    }

    /**
     * Set the created timestamp.
     *
     * @param pCreatedOn timestamp
     */
    public void setCreatedOn( final Timestamp pCreatedOn )
    {
        mCreatedOn = pCreatedOn;
    }

    /**
     * Retrieve the created by.
     *
     * @return the created by.
     */
    @Schema( accessMode = Schema.AccessMode.READ_ONLY )
    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    /**
     * Set the created by.
     *
     * @param pCreatedBy who created this.
     */
    public void setCreatedBy( final String pCreatedBy )
    {
        mCreatedBy = pCreatedBy;
    }

    /**
     * Get the updated on.
     *
     * @return the updated on.
     */
    @Schema( accessMode = Schema.AccessMode.READ_ONLY )
    public Timestamp getUpdatedOn()
    {
        return mUpdatedOn;
    }

    /**
     * Set the updated on.
     *
     * @param pUpdatedOn setting the updated on.
     */
    public void setUpdatedOn( final Timestamp pUpdatedOn )
    {
        mUpdatedOn = pUpdatedOn;
    }

    /**
     * Get the updated by.
     *
     * @return the updated by.
     */
    @Schema( accessMode = Schema.AccessMode.READ_ONLY )
    public String getUpdatedBy()
    {
        return mUpdatedBy;
    }

    /**
     * Set the updated by.
     *
     * @param pUpdatedBy who updated this.
     */
    public void setUpdatedBy( final String pUpdatedBy )
    {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Nullable in queries, since rows not yet stored have no version number.
     */
    @GraphQueryFieldMeta( nullable = true )
    public Integer getVersionNumber()
    {
        return mVersionNumber;
    }

    public void setVersionNumber( final Integer pVersionNumber )
    {
        mVersionNumber = pVersionNumber;
    }
}
