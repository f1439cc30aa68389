package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * The object that stores the relationship between workflow requests and their CMS tickets
 *
 */
public class WorkflowRequestTicketDataObject extends FlexDataObject
{
    /**
     * The id of the workflow request in this link. One object stands for one request and ticket
     * pair.
     */
    private Long mWorkflowRequestId;
    /**
     * The id of the CMS ticket that is linked to the workflow request.
     */
    private Long mCmsTicketId;
    private Timestamp  mCreatedOn;
    private String mCreatedBy;
    private Integer mVersionNumber;

    /**
     * Gets the value of workflowRequestId
     */
    public Long getWorkflowRequestId()
    {
        return (mWorkflowRequestId);
    }

    public void setWorkflowRequestId(Long pWorkflowRequestId)
    {
        mWorkflowRequestId = pWorkflowRequestId;
    }

    /**
     * Gets the value of cmsTicketId
     */
    public Long getCmsTicketId()
    {
        return (mCmsTicketId);
    }

    public void setCmsTicketId(Long pCmsTicketId)
    {
        mCmsTicketId = pCmsTicketId;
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
