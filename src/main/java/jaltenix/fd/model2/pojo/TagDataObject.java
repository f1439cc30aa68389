/*
 * Holds a tag definition: its id, key, a style string exposed as a JSON scalar, audit fields and a
 * version number. On input the id is ignored and the key is required. Two resolver methods turn
 * the stored creator and updater names into user records through the "usersByName" DataLoader, so
 * those lookups can be batched with others in the same request.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.annotations.ScalarEnum;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Tag definition.
 */
public class TagDataObject extends FlexDataObject
{
    private Long mTagId;

    private String mTagStyle;

    private String mTagKey;

    private Timestamp mCreatedOn;

    private String mCreatedBy;

    private Timestamp mUpdatedOn;

    private String mUpdatedBy;

    private Integer mVersionNumber;

    public Long getTagId()
    {
        return mTagId;
    }

    /**
     * Ignored on GraphQL input, so a client cannot set the tag id.
     */
    @GraphInputFieldMeta(ignore = true)
    public void setTagId(Long pTagId)
    {
        this.mTagId = pTagId;
    }

    /**
     * Exposed as a JSON scalar although it is stored as a String.
     */
    @GraphQueryFieldMeta(scalarType = ScalarEnum.JSON)
    public String getTagStyle()
    {
        return mTagStyle;
    }

    /**
     * The input side uses the same JSON scalar as the query getter.
     */
    @GraphInputFieldMeta(scalarType = ScalarEnum.JSON)
    public void setTagStyle(String pTagStyle)
    {
        this.mTagStyle = pTagStyle;
    }

    public String getTagKey()
    {
        return mTagKey;
    }

    /**
     * The key is the one field a client must supply on input.
     */
    @GraphInputFieldMeta(required = true)
    public void setTagKey(String pTagKey)
    {
        this.mTagKey = pTagKey;
    }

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
    
    /**
     * createdby user.
     * 
     * @param pEnvironment
     * @return CompletableFuture<FdUserDataObject>
     */
    @GraphQueryFieldMeta( skipSchema = true )
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment)
    {
        // Loads the creator through the "usersByName" loader, keyed by the createdBy name.
        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pEnvironment);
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
    
    /**
     * updatedby user.
     * 
     * @param pEnvironment
     * @return CompletableFuture<FdUserDataObject>
     */
    @GraphQueryFieldMeta( skipSchema = true )
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment)
    {
        // Uses the same loader as getCreatedByUser, keyed instead by the updatedBy name.
        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pEnvironment);
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        this.mUpdatedBy = pUpdatedBy;
    }

    /**
     * Marked nullable, so a tag without a version number still resolves.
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
