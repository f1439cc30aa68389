/*
 * Links one tag, by mTagId, to an object whose reference fields come from AbstractObjectReference,
 * and adds audit fields and a version number. The annotations shape the GraphQL input: the
 * assignment id is ignored as input while the tag id is required. getTag resolves the full
 * TagDataObject lazily through the tag graph's DataLoader, keyed by the stored tag id.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.tag.TagGraph;
import jaltenix.fd.model2.pojo.common.AbstractObjectReference;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Assignment of a tag to an object.
 */
public class TagAssignmentDataObject extends AbstractObjectReference
{
    private Long mTagAssignmentId;

    private Long mTagId;

    private Timestamp mCreatedOn;

    private String mCreatedBy;

    private Timestamp mUpdatedOn;

    private String mUpdatedBy;

    private Integer mVersionNumber;

    public Long getTagAssignmentId()
    {
        return mTagAssignmentId;
    }

    /**
     * Excluded from GraphQL input, so clients cannot supply the assignment id.
     */
    @GraphInputFieldMeta(ignore = true)
    public void setTagAssignmentId(Long pTagAssignmentId)
    {
        this.mTagAssignmentId = pTagAssignmentId;
    }
    
    /**
     * Returns the inherited mObjectId field directly.
     */
    @Override
    public Long getObjectId()
    {
        return mObjectId;
    }

    public Long getTagId()
    {
        return mTagId;
    }

    /**
     * Required on input, since getTag uses this id as its loader key.
     */
    @GraphInputFieldMeta(required = true)
    public void setTagId(Long pTagId)
    {
        this.mTagId = pTagId;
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
     * Nullable in the query schema, so a null version number is allowed.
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

    /**
     * Return the tag object for the assignment.
     * @param environment
     * @return TagDataObject
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<TagDataObject> getTag(DataFetchingEnvironment environment)
    {
      // The loader is found by the tag graph's key, so a loader must be registered under that key.
      DataLoader<Long, TagDataObject> loader = 
          environment.getDataLoader(TagGraph.singleton().getGraphKey());
      return loader.load(getTagId(), environment);
    }
}
