/*
 * Describes one workflow version: its ID, an active-copy flag, a workflow ID, a version string,
 * creation and update audit fields and a version number. Every method is a plain accessor over a
 * single field with no validation or cross-field rule, so setting the active-copy flag here
 * changes nothing on any other object.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class WorkflowVersionDataObject extends FlexDataObject 
{
	/**
	 * Serialization ID for Java serialization; keep it unchanged so previously serialized
	 * instances still deserialize.
	 */
	private static final long serialVersionUID = -4758364542417043092L;

	     private Long mWorkflowVersionId;
	   /**
	    * Boxed Boolean, so getActiveCopy can return null as well as true or false; unboxing it
	    * directly into a boolean throws NullPointerException when it is unset.
	    */
	   private Boolean mActiveCopy;
	   private Long mWorkflowId;
	   private String mWorkflowVersion;
	   private Timestamp  mCreatedOn;
	   private String mCreatedBy;
	   private Timestamp  mUpdatedOn;
	   private String mUpdatedBy;
	   private Integer mVersionNumber;

	   /**
	    * Gets the value of workflowVersionId
	   */ 
	    public Long getWorkflowVersionId()
    	{
        	return ( mWorkflowVersionId );
    	}
	    
    public void setWorkflowVersionId( Long pWorkflowVersionId )
    {
        mWorkflowVersionId = pWorkflowVersionId;
    }

	    /**
	     * Gets the value of activeCopy
	    */ 
	    public Boolean getActiveCopy()
    	{
        	return ( mActiveCopy );
    	}
	    
    public void setActiveCopy( Boolean pActiveCopy )
    {
        mActiveCopy = pActiveCopy;
    }

	    /**
	     * Gets the value of workflowId
	    */ 
	    public Long getWorkflowId()
    	{
        	return ( mWorkflowId );
    	}
	    
    public void setWorkflowId( Long pWorkflowId )
    {
        mWorkflowId = pWorkflowId;
    }

	    /**
	     * Gets the value of workflowVersion
	    */ 
	    public String getWorkflowVersion()
    	{
        	return ( mWorkflowVersion );
    	}
	    
    /**
     * The version is kept as an unparsed string; no format check happens here.
     */
    public void setWorkflowVersion( String pWorkflowVersion )
    {
        mWorkflowVersion = pWorkflowVersion;
    }

	    /**
	     * Gets the value of createdOn
	    */
	    @Schema(accessMode = Schema.AccessMode.READ_ONLY) 
	    public Timestamp getCreatedOn()
    	{
        	return ( mCreatedOn );
    	}
	    
    public void setCreatedOn( Timestamp pCreatedOn )
    {
        mCreatedOn = pCreatedOn;
    }

	    /**
	     * Gets the value of createdBy
	    */
	    @Schema(accessMode = Schema.AccessMode.READ_ONLY) 
	    public String getCreatedBy()
    	{
        	return ( mCreatedBy );
    	}
	    
    public void setCreatedBy( String pCreatedBy )
    {
        mCreatedBy = pCreatedBy;
    }

	    /**
	     * Gets the value of updatedOn
	    */
	    @Schema(accessMode = Schema.AccessMode.READ_ONLY) 
	    public Timestamp getUpdatedOn()
    	{
        	return ( mUpdatedOn );
    	}
	    
    public void setUpdatedOn( Timestamp pUpdatedOn )
    {
        mUpdatedOn = pUpdatedOn;
    }

	    /**
	     * Gets the value of updatedBy
	    */
	    @Schema(accessMode = Schema.AccessMode.READ_ONLY) 
	    public String getUpdatedBy()
    	{
        	return ( mUpdatedBy );
    	}
	    
    public void setUpdatedBy( String pUpdatedBy )
    {
        mUpdatedBy = pUpdatedBy;
    }

	    /**
	     * Gets the value of versionNumber
	    */ 
	    @GraphQueryFieldMeta(nullable = true)
	    public Integer getVersionNumber()
    	{
        	return ( mVersionNumber );
    	}
	    
    public void setVersionNumber( Integer pVersionNumber )
    {
        mVersionNumber = pVersionNumber;
    }
}
