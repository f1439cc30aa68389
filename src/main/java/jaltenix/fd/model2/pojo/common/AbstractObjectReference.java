/*
 * Holds a typed reference to a secured object: its type, its id and an optional parent id, read
 * and written through TypedObjectReference. The setters for type and id are marked required for
 * GraphQL input. Each getter that takes a DataFetchingEnvironment checks the stored type. On a
 * match it asks the request's DataLoader, found by that graph's key, for the object with the
 * stored id. On any other type it returns null, so at most one of these fields resolves for a
 * given reference.
 */
package jaltenix.fd.model2.pojo.common;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.projectpackage.ProjectPackageGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.EndpointGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.IntegrationInstanceGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workitem.WorkItemGraph;
import jaltenix.fd.model2.pojo.EndpointDataObject;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.fd.model2.pojo.IntegrationInstanceDataObject;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.TargetGroupDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Convenience class to make it easier to manage updating or descoping a typed object reference.
 */
public class AbstractObjectReference extends FlexDataObject implements TypedObjectReference
{
  private static final long serialVersionUID = 286023853846971959L;

  /**
   * Chooses which loader getter resolves; if it is null, every one of them returns null.
   */
  protected SecurityObjectType mObjectType;
  /**
   * Used as the DataLoader key for whichever loader getter matches the type.
   */
  protected Long mObjectId;
  /**
   * Unlike type and id, this has no required-input marker, so input may leave it unset.
   */
  protected Long mParentObjectId;

  @Override
  @GraphInputFieldMeta(required = true)
  public void setObjectType(final SecurityObjectType pObjectType)
  {
    this.mObjectType = pObjectType;
  }

  @Override
  public SecurityObjectType getObjectType()
  {
    return this.mObjectType;
  }

  @Override
  @GraphInputFieldMeta(required = true)
  public void setObjectId(final Long pId)
  {
    this.mObjectId = pId;
  }

  @Override
  public Long getObjectId()
  {
    return this.mObjectId;
  }

  @Override
  public void setParentObjectId(final Long pParentObjectId)
  {
    this.mParentObjectId = pParentObjectId;
  }

  @Override
  @GraphQueryFieldMeta(nullable = true)
  public Long getParentObjectId()
  {
    // there may not be a parent if it is at root level
    return this.mParentObjectId;
  }

  // the loaders below only resolve when the referenced object is of the matching type
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<ProjectDataObject> getProject(final DataFetchingEnvironment pEnvironment)
  {
    // For example, type PACKAGE with id 42 makes this return null, while getPackage queues 42 on
    // the package loader.
    if (this.mObjectType == SecurityObjectType.PROJECT)
    {
      // The loader comes from the current request by the graph's key, so it must be registered
      // under that key for the request.
      DataLoader<Long, ProjectDataObject> loader = pEnvironment.getDataLoader(ProjectGraph.singleton().getGraphKey());
      // Passes the environment as the key context; the future completes when the loader
      // dispatches, which lets ids from one query be batched.
      return loader.load(getObjectId(), pEnvironment);
    }
    else
    {
      // Returns null rather than a completed future; the field is declared nullable so this is a
      // valid result.
      return null;
    }
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<ProjectPackageDataObject> getPackage(final DataFetchingEnvironment pEnvironment)
  {
    if (this.mObjectType == SecurityObjectType.PACKAGE)
    {
      // A PACKAGE reference resolves through the project package graph's loader.
      DataLoader<Long, ProjectPackageDataObject> loader = pEnvironment.getDataLoader(ProjectPackageGraph.singleton().getGraphKey());
      return loader.load(getObjectId(), pEnvironment);
    }
    else
    {
      return null;
    }
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<WorkItemDataObject> getWorkItem(final DataFetchingEnvironment pEnvironment)
  {
    if (this.mObjectType == SecurityObjectType.WORK_ITEM)
    {
      DataLoader<Long, WorkItemDataObject> loader = pEnvironment.getDataLoader(WorkItemGraph.singleton().getGraphKey());
      return loader.load(getObjectId(), pEnvironment);
    }
    else
    {
      return null;
    }
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<TargetGroupDataObject> getTargetGroup(final DataFetchingEnvironment pEnvironment)
  {
    // Same pattern as the other getters, with TARGET_GROUP selecting the target group loader.
    if (this.mObjectType == SecurityObjectType.TARGET_GROUP)
    {
      DataLoader<Long, TargetGroupDataObject> loader = pEnvironment.getDataLoader(TargetGroupGraph.singleton().getGraphKey());
      return loader.load(getObjectId(), pEnvironment);
    }
    else
    {
      return null;
    }
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<EnvironmentDataObject> getEnvironment(final DataFetchingEnvironment pEnvironment)
  {
    if (this.mObjectType == SecurityObjectType.ENVIRONMENT)
    {

      DataLoader<Long, EnvironmentDataObject> loader = pEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
      return loader.load(getObjectId(), pEnvironment);
    }
    else
    {
      return null;
    }
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<EndpointDataObject> getEndpoint(final DataFetchingEnvironment pEnvironment)
  {
    if (this.mObjectType == SecurityObjectType.ENDPOINT)
    {
      DataLoader<Long, EndpointDataObject> loader = pEnvironment.getDataLoader(EndpointGraph.singleton().getGraphKey());
      return loader.load(getObjectId(), pEnvironment);
    }
    else
    {
      return null;
    }
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<IntegrationInstanceDataObject> getIntegration(final DataFetchingEnvironment pEnvironment)
  {
    // This getter is named for integrations but matches INTEGRATION_INSTANCE and loads through the
    // integration instance graph.
    if (this.mObjectType == SecurityObjectType.INTEGRATION_INSTANCE)
    {
      DataLoader<Long, IntegrationInstanceDataObject> loader = pEnvironment.getDataLoader(IntegrationInstanceGraph.singleton().getGraphKey());
      return loader.load(getObjectId(), pEnvironment);
    }
    else
    {
      return null;
    }
  }

}
