package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * One recorded change to an attribute of some object, with old and new values kept as strings.
 */
public class FdChangeHistoryDataObject extends FlexDataObject {

  private static final long serialVersionUID = -1063618530363997593L;

  private Long mChangeId;
  private String mChangeBy;
  private Timestamp mChangeOn;
  private String mChangeType;
  private String mNewValue;
  private Long mObjectId;
  private String mObjectType;
  private String mObjectName;
  private String mAttributeName;
  private String mOldValue;
  
  public FdChangeHistoryDataObject() {
    
  }
  
  public Long getChangeId() {
    return mChangeId;
  }
  public void setChangeId(Long pChangeId) {
    mChangeId = pChangeId;
  }
  public String getChangeBy() {
    return mChangeBy;
  }

  public void setChangeBy(String pChangeBy) {
    mChangeBy = pChangeBy;
  }

  public Timestamp getChangeOn() {
    return mChangeOn;
  }

  public void setChangeOn(Timestamp pChangeOn) {
    mChangeOn = pChangeOn;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getChangeType() {
    return mChangeType;
  }

  public void setChangeType(String pChangeType) {
    mChangeType = pChangeType;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getNewValue() {
    return mNewValue;
  }

  public void setNewValue(String pNewValue) {
    mNewValue = pNewValue;
  }

  public Long getObjectId() {
    return mObjectId;
  }

  public void setObjectId(Long pObjectId) {
    mObjectId = pObjectId;
  }

  public String getObjectType() {
    return mObjectType;
  }

  public void setObjectType(String pObjectType) {
    mObjectType = pObjectType;
  }
  
  public void setObjectName(String pObjectName) {
    mObjectName = pObjectName;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public String getObjectName() {
    return mObjectName;
  }

  public void setAttributeName(String pAttributeName) {
    mAttributeName = pAttributeName;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getAttributeName() {
    return mAttributeName;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getOldValue() {
    return mOldValue;
  }

  public void setOldValue(String pOldValue) {
    mOldValue = pOldValue;
  }
  
// GraphQL resolved fields
  
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<FdUserDataObject> getChangeByUser(DataFetchingEnvironment pEnvironment) {
    // Resolved through the shared "usersByName" DataLoader, so many history rows asking for the
    // same user are batched and cached within one request.
    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    
    // The key is the raw change-by name. The field is declared nullable because the loader may
    // find no user for that name.
    return loader.load(getChangeBy(), pEnvironment);
  }
  
// Overridden methods
  
  @Override
  public String toString() {
    // Only the change details are printed. The id, change-by and change-on values are left out of
    // this text.
    StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
    sb.append(" [");
    sb.append("mChangeType=");
    sb.append(mChangeType);
    sb.append(", mObjectId=");
    sb.append(mObjectId);
    sb.append(", mObjectType=");
    sb.append(mObjectType);
    sb.append(", mObjectName=");
    sb.append(mObjectName);
    sb.append(", mAttributeName=");
    sb.append(mAttributeName);
    sb.append(", mOldValue=");
    sb.append(mOldValue);
    sb.append(", mNewValue=");
    sb.append(mNewValue);
    sb.append("]");
    
    return sb.toString();
  }

}
