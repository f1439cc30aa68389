/*
 * Links a user id to the object reference inherited from AbstractObjectReference, adding audit
 * stamps and a version number. Accessors only copy values, with no checks on the user id or on the
 * reference.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.pojo.common.AbstractObjectReference;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * This object is responsible for maintaining metadata & relationship between the user and the user
 * favorite. Type of favorite is stored inside the super class object reference.
 * 
 * @see AbstractObjectReference
 * 
 */
public class UserFavoriteDataObject extends AbstractObjectReference
{
    private static final long serialVersionUID = -2652642383340312074L;

    /**
     * Plain id of the owning user, not a user object; this class overrides neither equals nor
     * hashCode, so comparisons follow whatever the superclass defines.
     */
    private Long mUserId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getUserId()
    {
        return mUserId;
    }

    public void setUserId(Long pUserId)
    {
        this.mUserId = pUserId;
    }
    
    /**
     * READ_ONLY for OpenAPI, as are the other three audit getters: shown in responses, not
     * expected in request bodies.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn()
    {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        this.mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy)
    {
        this.mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn()
    {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        this.mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy()
    {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        this.mUpdatedBy = pUpdatedBy;
    }

    /**
     * Flagged nullable for GraphQL; null until set.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber()
    {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        this.mVersionNumber = pVersionNumber;
    }
}
