/*
 * Links one workflow request to one instance through the pair mWorkflowRequestId and mInstanceId,
 * with creation audit values and an optional instance code. getTargetGroup turns the stored
 * instance id into a TargetGroupDataObject through a DataLoader taken from the GraphQL fetch
 * environment, so the instance id also serves as the key for a target group.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

import static io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY;

public class WorkflowRequestInstDataObject extends FlexDataObject
{
   private static final long serialVersionUID = 8907920935074276115L;

   private Long mWorkflowRequestId;
   private Long mInstanceId;
   private Timestamp mCreatedOn;
   private String mCreatedBy;

   // Code of the instance, available without loading the whole instance by its id.
   private String mInstanceCode;

   public Long getWorkflowRequestId()
   {
      return mWorkflowRequestId;
   }

   public void setWorkflowRequestId(final Long pWorkflowRequestId)
   {
      mWorkflowRequestId = pWorkflowRequestId;
   }

   public Long getInstanceId()
   {
      return mInstanceId;
   }

   public void setInstanceId(final Long pInstanceId)
   {
      mInstanceId = pInstanceId;
   }

   /**
    * READ_ONLY applies only to the OpenAPI schema; the setters still write both audit fields.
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

   /**
    * Only this setter writes the code, and nothing derives it from mInstanceId, so it stays null
    * until it is set, as the nullable marker on its getter allows.
    */
   public void setInstanceCode(String pCode)
   {
      mInstanceCode = pCode;
   }

   @GraphQueryFieldMeta(nullable = true)
   public String getInstanceCode()
   {
      return mInstanceCode;
   }

   /**
    * Queues a load keyed by mInstanceId on the loader registered under TargetGroupGraph's graph
    * key and returns that loader's future. The future completes when the loader dispatches, and
    * the environment goes along as the key context.
    */
   @GraphQueryFieldMeta(skipSchema = true)
   public CompletableFuture<TargetGroupDataObject> getTargetGroup(final DataFetchingEnvironment pDataFetchingEnvironment)
   {
      DataLoader<Long, TargetGroupDataObject> loader = pDataFetchingEnvironment.getDataLoader(TargetGroupGraph.singleton().getGraphKey());

      return loader.load(getInstanceId(), pDataFetchingEnvironment);
   }
}
