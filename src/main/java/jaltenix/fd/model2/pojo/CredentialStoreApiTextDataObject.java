/*
 * Carries one text entry tied to a credential store definition through its ID, with a sequence
 * number, audit fields and a version number. Each getter and setter only reads or writes its own
 * field, with no checks, so nulls are stored as given; the annotations only shape how the OpenAPI
 * and GraphQL schemas describe the fields.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * CredentialStoreApiTextDataObject - model object.
 */
public class CredentialStoreApiTextDataObject extends FlexDataObject
{
   /**
    * Fixed serialization version; serialized instances stay compatible only while this value is
    * unchanged.
    */
   private static final long serialVersionUID = 3815223346439088673L;

   /**
    * CredentialStoreApiTextId - primary key.
    */
   private Long mCredentialStoreApiTextId;

   private String mCredentialStoreApiText;

   /**
    * CredentialStoreDefId - foreign key.
    */
   private Long mCredentialStoreDefId;

   /**
    * Kept as given, since nothing in this class sorts or validates it.
    */
   private Integer mSequenceNumber;

   /**
    * CreatedOn - timestamp of when this was created.
    */
   private Timestamp mCreatedOn;

   /**
    * CreatedBy - user-name of who created this.
    */
   private String mCreatedBy;

   /**
    * UpdatedOn - timestamp of when this was updated.
    */
   private Timestamp mUpdatedOn;

   /**
    * UpdatedBy - user-name of who updated this.
    */
   private String mUpdatedBy;

   /**
    * VersionNumber - Version number of this object.
    */
   private Integer mVersionNumber;

   /**
    * No-argument constructor leaves every field null so the object can be filled through its
    * setters.
    */
   public CredentialStoreApiTextDataObject()
   {

   }

   public Long getCredentialStoreApiTextId()
   {
      return mCredentialStoreApiTextId;
   }

   public void setCredentialStoreApiTextId(Long pCredentialStoreApiTextId)
   {
      mCredentialStoreApiTextId = pCredentialStoreApiTextId;
   }

   public String getCredentialStoreApiText()
   {
      return mCredentialStoreApiText;
   }

   public void setCredentialStoreApiText(String pCredentialStoreApiText)
   {
      mCredentialStoreApiText = pCredentialStoreApiText;
   }

   public Long getCredentialStoreDefId()
   {
      return mCredentialStoreDefId;
   }

   public void setCredentialStoreDefId(Long pCredentialStoreDefId)
   {
      mCredentialStoreDefId = pCredentialStoreDefId;
   }

   public Integer getSequenceNumber()
   {
      return mSequenceNumber;
   }

   public void setSequenceNumber(Integer pSequenceNumber)
   {
      mSequenceNumber = pSequenceNumber;
   }

   /**
    * READ_ONLY marks the audit fields as output-only in the OpenAPI schema, yet the public setters
    * still let server code fill them.
    */
   @Schema(accessMode = Schema.AccessMode.READ_ONLY)
   public Timestamp getCreatedOn()
   {
      return mCreatedOn;
   }

   public void setCreatedOn(Timestamp pCreatedOn)
   {
      mCreatedOn = pCreatedOn;
   }

   @Schema(accessMode = Schema.AccessMode.READ_ONLY)
   public String getCreatedBy()
   {
      return mCreatedBy;
   }

   public void setCreatedBy(String pCreatedBy)
   {
      mCreatedBy = pCreatedBy;
   }

   @Schema(accessMode = Schema.AccessMode.READ_ONLY)
   public Timestamp getUpdatedOn()
   {
      return mUpdatedOn;
   }

   public void setUpdatedOn(Timestamp pUpdatedOn)
   {
      mUpdatedOn = pUpdatedOn;
   }

   @Schema(accessMode = Schema.AccessMode.READ_ONLY)
   public String getUpdatedBy()
   {
      return mUpdatedBy;
   }

   public void setUpdatedBy(String pUpdatedBy)
   {
      mUpdatedBy = pUpdatedBy;
   }

   /**
    * nullable lets the GraphQL query schema expose the version number as optional, matching the
    * Integer field that starts as null.
    */
   @GraphQueryFieldMeta(nullable = true)
   public Integer getVersionNumber()
   {
      return mVersionNumber;
   }

   public void setVersionNumber(Integer pVersionNumber)
   {
      mVersionNumber = pVersionNumber;
   }
}
