/*
 * Holds one workflow request as a mutable bean. It carries the ids of the project, environment,
 * folder and workflow the request points at, scheduling and deployment settings, ten string flex
 * fields required by IFlexField, audit values, and its child inputs and instances. Plain getters
 * and setters pass values through with no checks and no copying, so whatever was set, including
 * null, comes back as is. The four getters that take a DataFetchingEnvironment read no stored
 * object. Each hands one stored id or name to a DataLoader taken from the GraphQL fetch
 * environment, so related records are loaded lazily and can be batched during query execution.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.pojos.flexfield.IFlexField;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectBranchGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectVersionGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

import static io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY;

public class WorkflowRequestDataObject extends FlexDataObject implements IFlexField
{
   /**
    * Fixed serialization id, so serialized instances keep matching this class while fields change;
    * without it Java would compute one from the class shape and reject older data after any edit.
    */
   private static final long serialVersionUID = 7820769515369334908L;

   /**
    * Boxed ids like this one stay null until their setter runs, while the primitive flags below
    * start as false.
    */
   private Long mWorkflowRequestId;
   /**
    * Primitive flags such as this one, mForce, mIsException and mStopOnPkgError can never be null,
    * so a flag that was never set reads the same as an explicit false.
    */
   private boolean mAllFilesRequested;
   private String mDeploymentStrategy;
   private Long mEnvironmentId;
   private String mFinishDeployment;
   /**
    * Ten free-form text fields that back the IFlexField overrides below; they are declared in name
    * order, which puts 10 between 1 and 2.
    */
   private String mFlexField1;
   private String mFlexField10;
   private String mFlexField2;
   private String mFlexField3;
   private String mFlexField4;
   private String mFlexField5;
   private String mFlexField6;
   private String mFlexField7;
   private String mFlexField8;
   private String mFlexField9;
   private Long mFolderId;
   private boolean mForce;
   private Long mGroupRequestId;
   private boolean mIsException;
   private String mNewWeight;
   private String mOldWeight;
   private Long mPipelineStageExecId;
   private Long mPipelineStageStepExecId;
   /**
    * Timestamps are mutable objects stored by reference, so changing a Timestamp after passing it
    * to a setter also changes the value this object returns.
    */
   private Timestamp mPredeployRequestedStartTime;
   private Long mPredeployWorkflowExecId;
   /**
    * Boxed, so an unset priority is null rather than 0, and any caller that unboxes it must handle
    * null first.
    */
   private Integer mPriority;
   private Long mProjectId;
   private Long mProjectStreamId;
   private Long mProjectVersionId;
   private Long mProjectWorkflowId;
   private Long mRelDefinitionId;
   private Long mRelSnapshotId;
   private Timestamp mRequestedStartTime;
   private String mRequestStatus;
   private String mRouteRule;
   private boolean mStopOnPkgError;
   private String mTriggerType;
   private Long mWorkflowVersionOverride;
   private Timestamp mCreatedOn;
   private String mCreatedBy;
   private Timestamp mUpdatedOn;
   private String mUpdatedBy;
   private Integer mVersionNumber;
   private Long mWorkflowId;
   private String mWorkflowType;

   /**
    * Child lists start as null; their getters hide that null by returning an empty list.
    */
   private List<WorkflowRequestInputDataObject> mInputs;
   private List<WorkflowRequestInstDataObject> mInstances;

   public Long getWorkflowRequestId()
   {
      return mWorkflowRequestId;
   }

   public void setWorkflowRequestId(final Long pWorkflowRequestId)
   {
      mWorkflowRequestId = pWorkflowRequestId;
   }

   public boolean getAllFilesRequested()
   {
      return mAllFilesRequested;
   }

   public void setAllFilesRequested(final boolean pAllFilesRequested)
   {
      mAllFilesRequested = pAllFilesRequested;
   }


   /**
    * Getters marked nullable = true, like this one, are declared as able to return null, but
    * getters without the marker, such as getEnvironmentId and getProjectId, are plain field reads
    * too and also return null if their setter never ran.
    */
   @GraphQueryFieldMeta(nullable = true)
   public String getDeploymentStrategy()
   {
      return mDeploymentStrategy;
   }

   public void setDeploymentStrategy(final String pDeploymentStrategy)
   {
      mDeploymentStrategy = pDeploymentStrategy;
   }

   public Long getEnvironmentId()
   {
      return mEnvironmentId;
   }

   public void setEnvironmentId(final Long pEnvironmentId)
   {
      mEnvironmentId = pEnvironmentId;
   }


   @GraphQueryFieldMeta(nullable = true)
   public String getFinishDeployment()
   {
      return mFinishDeployment;
   }

   public void setFinishDeployment(final String pFinishDeployment)
   {
      mFinishDeployment = pFinishDeployment;
   }


   /**
    * Overrides the IFlexField accessor; flex fields 2 to 10 repeat the same pattern, each backed
    * by its own field with no shared storage.
    */
   @Override
   @GraphQueryFieldMeta(nullable = true)
   public String getFlexField1()
   {
      return mFlexField1;
   }

   @Override
   public void setFlexField1(final String pFlexField1)
   {
      mFlexField1 = pFlexField1;
   }


   @Override
   @GraphQueryFieldMeta(nullable = true)
   public String getFlexField10()
   {
      return mFlexField10;
   }

   @Override
   public void setFlexField10(final String pFlexField10)
   {
      mFlexField10 = pFlexField10;
   }


   @Override
   @GraphQueryFieldMeta(nullable = true)
   public String getFlexField2()
   {
      return mFlexField2;
   }

   @Override
   public void setFlexField2(final String pFlexField2)
   {
      mFlexField2 = pFlexField2;
   }


   @Override
   @GraphQueryFieldMeta(nullable = true)
   public String getFlexField3()
   {
      return mFlexField3;
   }

   @Override
   public void setFlexField3(final String pFlexField3)
   {
      mFlexField3 = pFlexField3;
   }


   @Override
   @GraphQueryFieldMeta(nullable = true)
   public String getFlexField4()
   {
      return mFlexField4;
   }

   @Override
   public void setFlexField4(final String pFlexField4)
   {
      mFlexField4 = pFlexField4;
   }


   @Override
   @GraphQueryFieldMeta(nullable = true)
   public String getFlexField5()
   {
      return mFlexField5;
   }

   @Override
   public void setFlexField5(final String pFlexField5)
   {
      mFlexField5 = pFlexField5;
   }


   @Override
   @GraphQueryFieldMeta(nullable = true)
   public String getFlexField6()
   {
      return mFlexField6;
   }

   @Override
   public void setFlexField6(final String pFlexField6)
   {
      mFlexField6 = pFlexField6;
   }


   @Override
   @GraphQueryFieldMeta(nullable = true)
   public String getFlexField7()
   {
      return mFlexField7;
   }

   @Override
   public void setFlexField7(final String pFlexField7)
   {
      mFlexField7 = pFlexField7;
   }


   @Override
   @GraphQueryFieldMeta(nullable = true)
   public String getFlexField8()
   {
      return mFlexField8;
   }

   @Override
   public void setFlexField8(final String pFlexField8)
   {
      mFlexField8 = pFlexField8;
   }


   @Override
   @GraphQueryFieldMeta(nullable = true)
   public String getFlexField9()
   {
      return mFlexField9;
   }

   @Override
   public void setFlexField9(final String pFlexField9)
   {
      mFlexField9 = pFlexField9;
   }


   public Long getFolderId()
   {
      return mFolderId;
   }

   public void setFolderId(final Long pFolderId)
   {
      mFolderId = pFolderId;
   }

   public boolean getForce()
   {
      return mForce;
   }

   public void setForce(final boolean pForce)
   {
      mForce = pForce;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Long getGroupRequestId()
   {
      return mGroupRequestId;
   }

   public void setGroupRequestId(final Long pGroupRequestId)
   {
      mGroupRequestId = pGroupRequestId;
   }


   public boolean getIsException()
   {
      return mIsException;
   }

   public void setIsException(final boolean pIsException)
   {
      mIsException = pIsException;
   }


   @GraphQueryFieldMeta(nullable = true)
   public String getNewWeight()
   {
      return mNewWeight;
   }

   public void setNewWeight(final String pNewWeight)
   {
      mNewWeight = pNewWeight;
   }


   @GraphQueryFieldMeta(nullable = true)
   public String getOldWeight()
   {
      return mOldWeight;
   }

   public void setOldWeight(final String pOldWeight)
   {
      mOldWeight = pOldWeight;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Long getPipelineStageExecId()
   {
      return mPipelineStageExecId;
   }

   public void setPipelineStageExecId(final Long pPipelineStageExecId)
   {
      mPipelineStageExecId = pPipelineStageExecId;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Long getPipelineStageStepExecId()
   {
      return mPipelineStageStepExecId;
   }

   public void setPipelineStageStepExecId(final Long pPipelineStageStepExecId)
   {
      mPipelineStageStepExecId = pPipelineStageStepExecId;
   }

   public void setPredeployRequestedStartTime(final Timestamp pPredeployRequestedStartTime)
   {
      mPredeployRequestedStartTime = pPredeployRequestedStartTime;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Timestamp getPredeployRequestedStartTime()
   {
      return mPredeployRequestedStartTime;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Long getPredeployWorkflowExecId()
   {
      return mPredeployWorkflowExecId;
   }

   public void setPredeployWorkflowExecId(final Long pPredeployWorkflowExecId)
   {
      mPredeployWorkflowExecId = pPredeployWorkflowExecId;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Integer getPriority()
   {
      return mPriority;
   }

   public void setPriority(final Integer pPriority)
   {
      mPriority = pPriority;
   }

   public Long getProjectId()
   {
      return mProjectId;
   }

   public void setProjectId(final Long pProjectId)
   {
      mProjectId = pProjectId;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Long getProjectStreamId()
   {
      return mProjectStreamId;
   }

   public void setProjectStreamId(final Long pProjectStreamId)
   {
      mProjectStreamId = pProjectStreamId;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Long getProjectVersionId()
   {
      return mProjectVersionId;
   }

   public void setProjectVersionId(final Long pProjectVersionId)
   {
      mProjectVersionId = pProjectVersionId;
   }

   public Long getProjectWorkflowId()
   {
      return mProjectWorkflowId;
   }

   public void setProjectWorkflowId(final Long pProjectWorkflowId)
   {
      mProjectWorkflowId = pProjectWorkflowId;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Long getRelDefinitionId()
   {
      return mRelDefinitionId;
   }

   public void setRelDefinitionId(final Long pRelDefinitionId)
   {
      mRelDefinitionId = pRelDefinitionId;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Long getRelSnapshotId()
   {
      return mRelSnapshotId;
   }

   public void setRelSnapshotId(final Long pRelSnapshotId)
   {
      mRelSnapshotId = pRelSnapshotId;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Timestamp getRequestedStartTime()
   {
      return mRequestedStartTime;
   }

   public void setRequestedStartTime(final Timestamp pRequestedStartTime)
   {
      mRequestedStartTime = pRequestedStartTime;
   }

   public String getRequestStatus()
   {
      return mRequestStatus;
   }

   public void setRequestStatus(final String pRequestStatus)
   {
      mRequestStatus = pRequestStatus;
   }


   @GraphQueryFieldMeta(nullable = true)
   public String getRouteRule()
   {
      return mRouteRule;
   }

   public void setRouteRule(final String pRouteRule)
   {
      mRouteRule = pRouteRule;
   }

   /**
    * The getter returns a primitive, so despite the nullable marker the value is always true or
    * false, and false when never set.
    */
   @GraphQueryFieldMeta(nullable = true)
   public boolean getStopOnPkgError()
   {
      return mStopOnPkgError;
   }

   public void setStopOnPkgError(final boolean pStopOnPkgError)
   {
      mStopOnPkgError = pStopOnPkgError;
   }

   @GraphQueryFieldMeta(nullable = true)
   public String getTriggerType()
   {
      return mTriggerType;
   }

   public void setTriggerType(final String pTriggerType)
   {
      mTriggerType = pTriggerType;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Long getWorkflowVersionOverride()
   {
      return mWorkflowVersionOverride;
   }

   public void setWorkflowVersionOverride(final Long pWorkflowVersionOverride)
   {
      mWorkflowVersionOverride = pWorkflowVersionOverride;
   }


   /**
    * READ_ONLY describes the property in the OpenAPI schema only; the public setters still let any
    * code overwrite the four audit values.
    */
   @Schema(accessMode = READ_ONLY)
   public Timestamp getCreatedOn()
   {
      return mCreatedOn;
   }

   public void setCreatedOn(final Timestamp pCreatedOn)
   {
      mCreatedOn = pCreatedOn;
   }

   @Schema(accessMode = READ_ONLY)
   public String getCreatedBy()
   {
      return mCreatedBy;
   }

   public void setCreatedBy(final String pCreatedBy)
   {
      mCreatedBy = pCreatedBy;
   }

   @Schema(accessMode = READ_ONLY)
   public Timestamp getUpdatedOn()
   {
      return mUpdatedOn;
   }

   public void setUpdatedOn(final Timestamp pUpdatedOn)
   {
      mUpdatedOn = pUpdatedOn;
   }

   @Schema(accessMode = READ_ONLY)
   public String getUpdatedBy()
   {
      return mUpdatedBy;
   }

   public void setUpdatedBy(final String pUpdatedBy)
   {
      mUpdatedBy = pUpdatedBy;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Integer getVersionNumber()
   {
      return mVersionNumber;
   }

   public void setVersionNumber(final Integer pVersionNumber)
   {
      mVersionNumber = pVersionNumber;
   }

   public void setWorkflowId(final Long pWorkflowId)
   {
      mWorkflowId = pWorkflowId;
   }

   public Long getWorkflowId()
   {
      return mWorkflowId;
   }

   public void setWorkflowType(final String pWorkflowType)
   {
      mWorkflowType = pWorkflowType;
   }

   public String getWorkflowType()
   {
      return mWorkflowType;
   }

   /**
    * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
    * list show through getInputs; passing null makes getInputs return an empty list again.
    */
   public void setInputs(final List<WorkflowRequestInputDataObject> pInputs)
   {
      mInputs = pInputs;
   }

   /**
    * Returns the stored list when one is set, otherwise Collections.emptyList(), which is
    * immutable, so adding to the result before any list was set throws
    * UnsupportedOperationException; to add inputs to a fresh request, build a list and pass it to
    * setInputs.
    */
   public List<WorkflowRequestInputDataObject> getInputs()
   {
      if (mInputs == null)
      {
         return Collections.emptyList();
      }

      return mInputs;
   }

   /**
    * Same ownership as setInputs: the given list is stored by reference, not copied.
    */
   public void setInstances(final List<WorkflowRequestInstDataObject> pInstances)
   {
      mInstances = pInstances;
   }

   /**
    * Same null handling as getInputs: an unset list reads as an immutable empty list instead of
    * null.
    */
   public List<WorkflowRequestInstDataObject> getInstances()
   {
      if (mInstances == null)
      {
         return Collections.emptyList();
      }

      return mInstances;
   }

   /**
    * Looks up the creating user by the mCreatedBy name through the loader registered as
    * usersByName; load only queues the key and returns a future that completes when the loader
    * dispatches, so many requests in one query can share one fetch, and the environment is passed
    * as the key context for the batch function.
    */
   @GraphQueryFieldMeta(skipSchema = true)
   public CompletableFuture<FdUserDataObject> getCreatedByUser(final DataFetchingEnvironment pEnvironment)
   {
      DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");

      return loader.load(getCreatedBy(), pEnvironment);
   }

   @GraphQueryFieldMeta(skipSchema = true)
   public CompletableFuture<ProjectStreamDataObject> getProjectBranch(final DataFetchingEnvironment pEnvironment)
   {
      // The loader must already be registered under this graph key in the current execution's
      // registry, and this getter's name must match the name the loader was registered with.
      DataLoader<Long, ProjectStreamDataObject> loader = pEnvironment.getDataLoader(ProjectBranchGraph.singleton().getGraphKey());

      // The stream id comes from a getter marked nullable, so the key handed to the loader can be
      // null.
      return loader.load(getProjectStreamId(), pEnvironment);
   }

   /**
    * Works like getProjectBranch, keyed by mProjectVersionId and using the loader registered under
    * the project-version graph key; that id is also marked nullable.
    */
   @GraphQueryFieldMeta(skipSchema = true)
   public CompletableFuture<ProjectVersionDataObject> getProjectVersion(final DataFetchingEnvironment pEnvironment)
   {
      DataLoader<Long, ProjectVersionDataObject> loader = pEnvironment.getDataLoader(ProjectVersionGraph.singleton().getGraphKey());

      return loader.load(getProjectVersionId(), pEnvironment);
   }

   /**
    * Works like getProjectBranch, keyed by mEnvironmentId and using the loader registered under
    * the environment graph key.
    */
   @GraphQueryFieldMeta(skipSchema = true)
   public CompletableFuture<EnvironmentDataObject> getEnvironment(final DataFetchingEnvironment pDataFetchingEnvironment)
   {
      final DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());

      return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
   }
}
