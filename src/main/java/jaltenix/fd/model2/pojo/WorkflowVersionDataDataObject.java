/*
 * Holds one record of workflow version data: an ID, a sequence number, a text value, a workflow
 * version ID, four audit fields and a version number. Each method only reads or writes its own
 * field, with no checks, so any field may hold null and every setter accepts any value.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class WorkflowVersionDataDataObject extends FlexDataObject
{
    /**
     * Fixed serialization ID; changing it stops objects serialized under the old value from
     * deserializing, since Java then throws InvalidClassException.
     */
    private static final long serialVersionUID = 6563439792783486559L;

    private Long mWorkflowVersionDataId;
    /**
     * Boxed Integer, so an unset sequence number is null rather than zero; nothing here orders or
     * checks it.
     */
    private Integer mSequenceNumber;
    private String mWorkflowVersionData;
    private Long mWorkflowVersionId;
    private Timestamp  mCreatedOn;
    private String mCreatedBy;
    private Timestamp  mUpdatedOn;
    private String mUpdatedBy;
    /**
     * Boxed like the other fields, and its getter's GraphQueryFieldMeta annotation sets nullable
     * to true, in line with this field being able to stay null.
     */
    private Integer mVersionNumber;

    /**
     * Gets the value of workflowVersionDataId
     */
    public Long getWorkflowVersionDataId()
    {
        return (mWorkflowVersionDataId);
    }

    public void setWorkflowVersionDataId(Long pWorkflowVersionDataId)
    {
        mWorkflowVersionDataId = pWorkflowVersionDataId;
    }

    /**
     * Gets the value of sequenceNumber
     */
    public Integer getSequenceNumber()
    {
        return (mSequenceNumber);
    }

    public void setSequenceNumber(Integer pSequenceNumber)
    {
        mSequenceNumber = pSequenceNumber;
    }

    /**
     * Gets the value of workflowVersionData
     */
    public String getWorkflowVersionData()
    {
        return (mWorkflowVersionData);
    }

    public void setWorkflowVersionData(String pWorkflowVersionData)
    {
        // Stored exactly as given; no length, format or null check happens here.
        mWorkflowVersionData = pWorkflowVersionData;
    }

    /**
     * Gets the value of workflowVersionId
     */
    public Long getWorkflowVersionId()
    {
        return (mWorkflowVersionId);
    }

    public void setWorkflowVersionId(Long pWorkflowVersionId)
    {
        mWorkflowVersionId = pWorkflowVersionId;
    }

    /**
     * Gets the value of createdOn
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn()
    {
        return (mCreatedOn);
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        mCreatedOn = pCreatedOn;
    }

    /**
     * Gets the value of createdBy
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy()
    {
        return (mCreatedBy);
    }

    public void setCreatedBy(String pCreatedBy)
    {
        mCreatedBy = pCreatedBy;
    }

    /**
     * Gets the value of updatedOn
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn()
    {
        return (mUpdatedOn);
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        mUpdatedOn = pUpdatedOn;
    }

    /**
     * Gets the value of updatedBy
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy()
    {
        return (mUpdatedBy);
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Gets the value of versionNumber
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber()
    {
        return (mVersionNumber);
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        mVersionNumber = pVersionNumber;
    }
}
