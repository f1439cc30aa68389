/*
 * Carries one credential store property row: its own id, the ids of the store and of the property
 * definition it belongs to, an encryption flag, the value as a String, and created/updated audit
 * fields with a version number. Plain getters and setters move these values in and out. Most
 * getters carry GraphQueryFieldMeta nullable = true, but the definition id and encryption flag
 * getters do not. The one resolver, getCredentialStorePropDef, turns the stored definition id into
 * the definition object through a GraphQL data loader, so that id must be set before the field is
 * resolved.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class CredentialStorePropertyDataObject
    extends FlexDataObject
{
    private static final long serialVersionUID = -1160941489938458242L;

    private Long mCredentialStorePropertyId;

    private Long mCredentialStoreId;

    private Long mCredentialStorePropDefId;

    private Boolean mIsEncrypted;

    private String mPropertyValue;

    private Timestamp mCreatedOn;

    private String mCreatedBy;

    private Timestamp mUpdatedOn;

    private String mUpdatedBy;

    private Integer mVersionNumber;

    @GraphQueryFieldMeta(nullable = true)
    public Long getCredentialStorePropertyId()
    {
        return mCredentialStorePropertyId;
    }

    public void setCredentialStorePropertyId(Long pCredentialStorePropertyId)
    {
        mCredentialStorePropertyId = pCredentialStorePropertyId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getCredentialStoreId()
    {
        return mCredentialStoreId;
    }

    public void setCredentialStoreId(Long pCredentialStoreId)
    {
        mCredentialStoreId = pCredentialStoreId;
    }

    public Long getCredentialStorePropDefId()
    {
        return mCredentialStorePropDefId;
    }

    public void setCredentialStorePropDefId(Long pCredentialStorePropDefId)
    {
        mCredentialStorePropDefId = pCredentialStorePropDefId;
    }

    /**
     * Returns the boxed flag as held, so it is null when never set, unlike a primitive boolean.
     */
    public Boolean getIsEncrypted()
    {
        return mIsEncrypted;
    }

    public void setIsEncrypted(Boolean pIsEncrypted)
    {
        mIsEncrypted = pIsEncrypted;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getPropertyValue()
    {
        return mPropertyValue;
    }

    public void setPropertyValue(String pPropertyValue)
    {
        mPropertyValue = pPropertyValue;
    }

    /**
     * Schema READ_ONLY marks the audit fields as read-only in the OpenAPI model, so they are
     * documented as output only; the public setters still let server code fill them.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @GraphQueryFieldMeta(nullable = true)
    public Timestamp getCreatedOn()
    {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @GraphQueryFieldMeta(nullable = true)
    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy)
    {
        mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @GraphQueryFieldMeta(nullable = true)
    public Timestamp getUpdatedOn()
    {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @GraphQueryFieldMeta(nullable = true)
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
     * Does not read the definition itself: it queues the definition id on the loader registered as
     * credentialStorePropDefById and returns a future that completes when the loader dispatches
     * its batch, passing the environment as the key context.
     */
    public CompletableFuture<CredentialStorePropDefDataObject> getCredentialStorePropDef(DataFetchingEnvironment environment)
    {
        DataLoader<Long, CredentialStorePropDefDataObject> loader = environment.getDataLoader("credentialStorePropDefById");
        return loader.load(getCredentialStorePropDefId(), environment);
    }
}
