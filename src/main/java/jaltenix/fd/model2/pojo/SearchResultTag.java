package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.tag.TagGraph;
import jaltenix.ff.common.core.pojos.BasePOJO;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class SearchResultTag extends BasePOJO
{
  private Long mTagAssignmentId;
  private Long mTagId;
  private String mTagKey;
  
  /**
   * Constructor.
   */
  public SearchResultTag()
  {
    super();
  }
  
  /**
   * Constructor.
   * @param pTagAssignmentId
   * @param pTagId
   * @param pTagKey
   */
  public SearchResultTag(Long pTagAssignmentId, Long pTagId, String pTagKey)
  {
    // Sets the fields directly with no validation, so any of them may be null.
    mTagAssignmentId = pTagAssignmentId;
    mTagId = pTagId;
    mTagKey = pTagKey;
  }
  
  /**
   * Set the tag assignment ID.
   * @param pTagAssignmentId
   */
  public void setTagAssignmentId(Long pTagAssignmentId)
  {
    this.mTagAssignmentId = pTagAssignmentId;
  }

  /**
   * Return the tag assignment ID.
   * @return Long
   */
  public Long getTagAssignmentId()
  {
    return mTagAssignmentId;
  }

  /**
   * Set the tag ID.
   * @param pTagId
   */
  public void setTagId(Long pTagId)
  {
    this.mTagId = pTagId;
  }

  /**
   * Return the tag ID.
   * @return Long
   */
  public Long getTagId()
  {
    return mTagId;
  }

  /**
   * Set the tag key.
   * @param pTagKey
   */
  public void setTagKey(String pTagKey)
  {
    this.mTagKey = pTagKey;
  }

  /**
   * Return the tag key.
   * @return String
   */
  public String getTagKey()
  {
    return mTagKey;
  }
  
  /**
   * Batches tag lookups by tag id through the tag graph's data loader; a null tag id is still
   * passed to the loader.
   */
  @GraphQueryFieldMeta(skipSchema = true)
  public CompletableFuture<TagDataObject> getTag(DataFetchingEnvironment environment)
  {
    DataLoader<Long, TagDataObject> loader = 
            environment.getDataLoader(TagGraph.singleton().getGraphKey());
    return loader.load(getTagId(), environment);
  }
}
