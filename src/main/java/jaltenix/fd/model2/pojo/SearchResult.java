/*
 * Represents one hit from a search: a typed object reference (type, id and optional parent id)
 * with display fields, the creator's name, a context string and a list of tags. The GraphQL
 * resolver methods take a DataFetchingEnvironment and fetch related objects through named
 * DataLoaders rather than querying directly, so loads across many results can be batched. Each
 * typed resolver compares mObjectType with one distinct constant and loads only when it matches,
 * returning null otherwise, so for a given result at most one of the seven typed resolvers yields
 * a future. The object type and id must therefore be set before those resolvers run, or every one
 * of them returns null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.projectpackage.ProjectPackageGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.EndpointGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.IntegrationInstanceGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workitem.WorkItemGraph;
import jaltenix.fd.model2.pojo.common.TypedObjectReference;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * POJO for search results.
 */
public class SearchResult extends LinkablePojo implements TypedObjectReference
{
  /**
   * Generated serial version ID.
   */
  private static final long serialVersionUID = 4616357390997977388L;

  /**
   * Private fields.
   */
  private SecurityObjectType mObjectType;
  
  /**
   * Key passed to whichever typed DataLoader matches mObjectType, so it must be the id of an
   * object of that type.
   */
  private Long mObjectId;
  
  /**
   * May stay null; the getter is marked nullable for the query schema.
   */
  private Long mParentObjectId;
  
  private String mObjectName;

  private String mDescription;

  private String mCreatedBy;
  
  private String mObjectContext;

  /**
   * Starts as an empty list so addTag works without a prior setTags call; setTags(null) would make
   * a later addTag throw NullPointerException.
   */
  private List<SearchResultTag> mTags = new ArrayList<>();
  
  /**
   * @see jaltenix.fd.model2.pojo.common.TypedObjectReference#setObjectType(jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType)
   */
  @Override
  public void setObjectType(SecurityObjectType pObjectType)
  {
    this.mObjectType = pObjectType;
  }

  /**
   * Set object type from its string name.
   * @param pObjectType
   */
  public void setObjectType(String pObjectType)
  {
    // Enum.valueOf needs the exact constant name, so "PROJECT" maps to PROJECT while "project" or
    // an unknown name throws IllegalArgumentException and null throws NullPointerException.
    this.mObjectType = SecurityObjectType.valueOf(pObjectType);
  }

  /**
   * @see jaltenix.fd.model2.pojo.common.TypedObjectReference#getObjectType()
   */
  @Override
  public SecurityObjectType getObjectType()
  {
    return mObjectType;
  }

  /**
   * @see jaltenix.fd.model2.pojo.common.TypedObjectReference#setObjectId(java.lang.Long)
   */
  @Override
  public void setObjectId(Long pId)
  {
    this.mObjectId = pId;
  }

  /**
   * @see jaltenix.fd.model2.pojo.common.TypedObjectReference#getObjectId()
   */
  @Override
  public Long getObjectId()
  {
    return mObjectId;
  }

  /**
   * @see jaltenix.fd.model2.pojo.common.TypedObjectReference#setParentObjectId(java.lang.Long)
   */
  @Override
  public void setParentObjectId(Long pParentObjectId)
  {
    this.mParentObjectId = pParentObjectId;
  }

  /**
   * @see jaltenix.fd.model2.pojo.common.TypedObjectReference#getParentObjectId()
   */
  @Override
  @GraphQueryFieldMeta(nullable = true)
  public Long getParentObjectId()
  {
    return mParentObjectId;
  }

  /**
   * Set the object name.
   * @param pName
   */
  public void setObjectName(String pName)
  {
    this.mObjectName = pName;
  }

  /**
   * Return the object name.
   * @return String
   */
  public String getObjectName()
  {
    return mObjectName;
  }

  /**
   * Set the description of the object.
   * @param pDescription
   */
  public void setDescription(String pDescription)
  {
    this.mDescription = pDescription;
  }

  /**
   * Return the description of the object.
   * @return String
   */
  @GraphQueryFieldMeta(nullable = true)
  public String getDescription()
  {
    return mDescription;
  }

  /**
   * Set the tags.
   * @param pTags
   */
  public void setTags(List<SearchResultTag> pTags)
  {
    // Keeps the caller's list reference, so later changes made by the caller show up in this
    // result.
    this.mTags = pTags;
  }

  /**
   * Add a tag.
   * @param pTag
   */
  public void addTag(SearchResultTag pTag)
  {
    // Appends to whatever list is current, including one passed to setTags; if that list does not
    // support add, this call fails.
    mTags.add(pTag);
  }

  /**
   * Return the tags.
   * @return List
   */
  public List<SearchResultTag> getTags()
  {
    // Returns the live list, not a snapshot.
    return mTags;
  }

  /**
   * Set the createdBy;
   * @param pCreatedBy
   */
  public void setCreatedBy(String pCreatedBy)
  {
    this.mCreatedBy = pCreatedBy;
  }

  /**
   * Return the createdBy;
   * @return String
   */
  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getCreatedBy()
  {
    return mCreatedBy;
  }

  /**
   * Set the object context.
   * @param pObjectContext
   */
  public void setObjectContext(String pObjectContext)
  {
    this.mObjectContext = pObjectContext;
  }

  /**
   * Return the object context.
   * @return String
   */
  public String getObjectContext()
  {
    return mObjectContext;
  }

  /**
   * Summary of id, name, description and type.
   */
  @Override
  public String toString()
  {
    // %s renders unset fields as "null", e.g. "ID: 5, Name: x, Description: null, Type: PROJECT".
    return String.format("ID: %s, Name: %s, Description: %s, Type: %s", 
        getObjectId(), getObjectName(), getDescription(), getObjectType());
  }
  
  /**
   * Resolves the creator's user record from the createdBy name; a loader registered under
   * "usersByName" must exist in the environment.
   */
  @GraphQueryFieldMeta(skipSchema = true)
  public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment)
  {
      DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
      // The environment is passed as the load's key context alongside the name key.
      return loader.load(getCreatedBy(), pEnvironment);
  }
  
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<ProjectDataObject> getProject(DataFetchingEnvironment pEnvironment)
  {
      // Type gate: only a PROJECT result has an id that belongs to the project loader.
      if (mObjectType == SecurityObjectType.PROJECT)
      {
        // The loader is looked up by the project graph's key, so it has to be registered under
        // that same key.
        DataLoader<Long, ProjectDataObject> loader = 
            pEnvironment.getDataLoader(ProjectGraph.singleton().getGraphKey());
        return loader.load(getObjectId(), pEnvironment);
      }
      // A null return (not a future) leaves this nullable field empty for non-project results.
      return null;
  }
  
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<ProjectPackageDataObject> getPackage(DataFetchingEnvironment pEnvironment)
  {
      // Same pattern as getProject, keyed by the package graph and gated on PACKAGE.
      if (mObjectType == SecurityObjectType.PACKAGE)
      {
        DataLoader<Long, ProjectPackageDataObject> loader = 
            pEnvironment.getDataLoader(ProjectPackageGraph.singleton().getGraphKey());
        return loader.load(getObjectId(), pEnvironment);
      }
      return null;
  }
  
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<WorkItemDataObject> getWorkItem(DataFetchingEnvironment pEnvironment)
  {
      // Loads only for WORK_ITEM results; other types get null.
      if (mObjectType == SecurityObjectType.WORK_ITEM)
      {
        DataLoader<Long, WorkItemDataObject> loader = 
            pEnvironment.getDataLoader(WorkItemGraph.singleton().getGraphKey());
        return loader.load(getObjectId(), pEnvironment);
      }
      return null;
  }
  
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<TargetGroupDataObject> getTargetGroup(DataFetchingEnvironment pEnvironment)
  {
      // Loads only for TARGET_GROUP results, using the target group graph's loader key.
      if (mObjectType == SecurityObjectType.TARGET_GROUP)
      {
        DataLoader<Long, TargetGroupDataObject> loader = 
            pEnvironment.getDataLoader(TargetGroupGraph.singleton().getGraphKey());
        return loader.load(getObjectId(), pEnvironment);
      }
      return null;
  }
  
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pEnvironment)
  {
      // Loads only for ENVIRONMENT results.
      if (mObjectType == SecurityObjectType.ENVIRONMENT)
      {
        DataLoader<Long, EnvironmentDataObject> loader = 
            pEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
        return loader.load(getObjectId(), pEnvironment);
      }
      return null;
  }
  
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<EndpointDataObject> getEndpoint(DataFetchingEnvironment pEnvironment)
  {
      // Loads only for ENDPOINT results.
      if (mObjectType == SecurityObjectType.ENDPOINT)
      {
        DataLoader<Long, EndpointDataObject> loader = 
            pEnvironment.getDataLoader(EndpointGraph.singleton().getGraphKey());
        return loader.load(getObjectId(), pEnvironment);
      }
      return null;
  }
  
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<IntegrationInstanceDataObject> getIntegration(DataFetchingEnvironment pEnvironment)
  {
      // Gated on INTEGRATION_INSTANCE, although the field is named integration.
      if (mObjectType == SecurityObjectType.INTEGRATION_INSTANCE)
      {
        DataLoader<Long, IntegrationInstanceDataObject> loader = 
            pEnvironment.getDataLoader(IntegrationInstanceGraph.singleton().getGraphKey());
        return loader.load(getObjectId(), pEnvironment);
      }
      return null;
  }
  
}
