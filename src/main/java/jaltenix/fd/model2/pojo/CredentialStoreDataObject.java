/*
 * Carries a credential store's own fields, its optional property list and audit fields, and adds
 * three GraphQL resolver methods that fetch related objects asynchronously. Those resolvers take
 * DataLoaders from the DataFetchingEnvironment and queue a load keyed by a field of this object,
 * so the definition ID and the creator and updater names must be set before a query resolves them.
 * Annotations on the setters steer which fields GraphQL input accepts or requires.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.credential.CredentialStoreProviderGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * CredentialStoreDataObject - model object.
 */
public class CredentialStoreDataObject extends FlexDataObject
{
   private static final long serialVersionUID = 3128092383333022905L;

   private Long mCredentialStoreId;

   private Long mCredentialStoreDefId;

   private String mCredentialStoreName;

   private String mDescription;

   private Boolean mIsActive;

   private Timestamp mCreatedOn;

   private String mCreatedBy;

   private Timestamp mUpdatedOn;

   private String mUpdatedBy;

   private Integer mVersionNumber;

   /**
    * Starts null rather than empty, so callers must tell a list that was never set apart from an
    * empty one; the getter returns this same reference.
    */
   private List<CredentialStorePropertyDataObject> mCredentialStoreProperties = null;

   public CredentialStoreDataObject()
   {

   }

   public Long getCredentialStoreId()
   {
      return mCredentialStoreId;
   }

   /**
    * ignore keeps the ID out of GraphQL input, so clients cannot supply it through that path.
    */
   @GraphInputFieldMeta(ignore=true)
   public void setCredentialStoreId(Long pCredentialStoreId)
   {
      mCredentialStoreId = pCredentialStoreId;
   }

   public Long getCredentialStoreDefId()
   {
      return mCredentialStoreDefId;
   }

   /**
    * Required in GraphQL input, as is the store name; it is also the key the provider resolver
    * below loads by.
    */
   @GraphInputFieldMeta(required=true)
   public void setCredentialStoreDefId(Long pCredentialStoreDefId)
   {
      mCredentialStoreDefId = pCredentialStoreDefId;
   }

   public String getCredentialStoreName()
   {
      return mCredentialStoreName;
   }

   @GraphInputFieldMeta(required=true)
   public void setCredentialStoreName(String pCredentialStoreName)
   {
      mCredentialStoreName = pCredentialStoreName;
   }

   @GraphQueryFieldMeta(nullable = true)
   public String getDescription()
   {
      return mDescription;
   }

   public void setDescription(String pDescription)
   {
      mDescription = pDescription;
   }

   public Boolean getIsActive()
   {
      return mIsActive;
   }

   public void setIsActive(Boolean pIsActive)
   {
      mIsActive = pIsActive;
   }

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

   @GraphQueryFieldMeta(nullable = true)
   public Integer getVersionNumber()
   {
      return mVersionNumber;
   }

   public void setVersionNumber(Integer pVersionNumber)
   {
      mVersionNumber = pVersionNumber;
   }

   /**
    * @return the credential store properties, or null if none were set
    */
   @GraphQueryFieldMeta(nullable = true)
   public List<CredentialStorePropertyDataObject> getCredentialStoreProperties()
   {
      return mCredentialStoreProperties;
   }

   /**
    * @param pCredentialStoreProperties the credential store properties
    */
   public void setCredentialStoreProperties(List<CredentialStorePropertyDataObject> pCredentialStoreProperties)
   {
      mCredentialStoreProperties = pCredentialStoreProperties;
   }

   /**
    * skipSchema keeps this method out of automatic schema generation; it returns a future that
    * completes when the DataLoader dispatches its queued loads.
    */
   @GraphQueryFieldMeta(skipSchema = true)
   public CompletableFuture<CredentialStoreDefDataObject> getCredentialStoreProvider(DataFetchingEnvironment pEnvironment)
   {
      // Uses the loader registered under the provider graph's key, so loads for many stores in one
      // query can be batched into one fetch of definitions.
      DataLoader<Long, CredentialStoreDefDataObject> loader = pEnvironment
         .getDataLoader(CredentialStoreProviderGraph.singleton().getGraphKey());
      // Passing the environment as key context gives the batch loader access to the query being
      // resolved.
      return loader.load(this.getCredentialStoreDefId(), pEnvironment);
   }

   @GraphQueryFieldMeta(skipSchema = true)
   public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment)
   {
      // Both user resolvers share the loader named usersByName, so created-by and updated-by
      // lookups for the same user name in one query can be served by one load.
      DataLoader<String, FdUserDataObject> loader = pEnvironment
         .getDataLoader("usersByName");
      return loader.load(this.getUpdatedBy(), pEnvironment);
   }

   @GraphQueryFieldMeta(skipSchema = true)
   public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment)
   {
      DataLoader<String, FdUserDataObject> loader = pEnvironment
         .getDataLoader("usersByName");
      // Keyed by the creator's user name, as the method above is keyed by the updater's.
      return loader.load(this.getCreatedBy(), pEnvironment);
   }
}
