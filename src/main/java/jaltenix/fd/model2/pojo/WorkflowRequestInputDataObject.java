/*
 * Holds one key and value input that belongs to a workflow request, linked to it by
 * mWorkflowRequestId, together with an encryption flag and creation audit values. Getters and
 * setters store and return values unchanged. Nothing in this class encrypts or decrypts anything,
 * so mWorkflowRequestInputValue holds exactly what its setter was given, and mIsEncrypted only
 * records a state.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

import static io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY;

public class WorkflowRequestInputDataObject extends FlexDataObject
{
   private static final long serialVersionUID = -225761380584348252L;

   private Long mWorkflowRequestId;
   private String mWorkflowRequestInputKey;
   /**
    * Primitive, so an input whose flag was never set reads as not encrypted.
    */
   private boolean mIsEncrypted;
   private String mWorkflowRequestInputValue;
   private Timestamp mCreatedOn;
   private String mCreatedBy;

   public Long getWorkflowRequestId()
   {
      return mWorkflowRequestId;
   }

   public void setWorkflowRequestId(final Long pWorkflowRequestId)
   {
      mWorkflowRequestId = pWorkflowRequestId;
   }

   public String getWorkflowRequestInputKey()
   {
      return mWorkflowRequestInputKey;
   }

   public void setWorkflowRequestInputKey(final String pWorkflowRequestInputKey)
   {
      mWorkflowRequestInputKey = pWorkflowRequestInputKey;
   }

   public boolean getIsEncrypted()
   {
      return mIsEncrypted;
   }

   public void setIsEncrypted(final boolean pIsEncrypted)
   {
      mIsEncrypted = pIsEncrypted;
   }

   /**
    * The value may be null even while the key is set.
    */
   @GraphQueryFieldMeta(nullable = true)
   public String getWorkflowRequestInputValue()
   {
      return mWorkflowRequestInputValue;
   }

   public void setWorkflowRequestInputValue(final String pWorkflowRequestInputValue)
   {
      mWorkflowRequestInputValue = pWorkflowRequestInputValue;
   }

   /**
    * READ_ONLY applies only to the OpenAPI schema; setCreatedOn and setCreatedBy still write these
    * fields.
    */
   @Schema(accessMode = READ_ONLY)
   public Timestamp getCreatedOn()
   {
      return mCreatedOn;
   }

   public void setCreatedOn(final Timestamp pCreatedOn)
   {
      mCreatedOn = pCreatedOn;
   }

   @Schema(accessMode = READ_ONLY)
   public String getCreatedBy()
   {
      return mCreatedBy;
   }

   public void setCreatedBy(final String pCreatedBy)
   {
      mCreatedBy = pCreatedBy;
   }
}
