/*
 * Adds two computed GraphQL fields to a deployment-file row. The first is the committing user,
 * fetched through a data loader; the second is a link to the SCM revision, built from cached
 * integration, instance and branch details. Both work only from values already in the row and may
 * yield null.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model2.cache.EvaluatedProjectSCMDetailsCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.IntegrationInstanceURLCache;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Add any custom methods in this class
 */
public class PartialDeploymentFilesQueryExtResultRow extends PartialDeploymentFilesQueryResultRow
{
   @GraphQueryFieldMeta( skipSchema = true, nullable = true )
   public CompletableFuture<FdUserDataObject> getCommitedByUser(DataFetchingEnvironment pEnvironment)
   {
      // A null or empty commit user gives a null result instead of a future, which the nullable
      // field metadata permits.
      if (FlexCommonUtils.isEmpty(getCommitUser()))
      {
        return null;
      }
      // Relies on a loader registered as usersByName; load queues the user name with the
      // environment as key context, so lookups from many rows can be batched.
      DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
      return loader.load(this.getCommitUser(), pEnvironment);
   }

   @GraphQueryFieldMeta( nullable = true )
   public String getScmRevisionUrl()
   {
      String revisionUrl = null;
      Long instanceId = getInstanceId();
      String repoUrl = IntegrationInstanceURLCache.singleton().getURL( instanceId );
      String revision = getScmRevision();
      // A missing repository URL or revision leaves the result null.
      if ( FlexCommonUtils.isNotEmpty( repoUrl ) && FlexCommonUtils.isNotEmpty( revision ) )
      {
         InstanceDetails scmInstance = InstanceCache.singleton().getInstance( instanceId );
         if ( scmInstance != null && FlexCommonUtils.isNotEmpty( scmInstance.getSubGroup() ) )
         {
            // The instance's sub-group names the SCM type that selects the integration.
            String scmType = scmInstance.getSubGroup();
            SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance( scmType );
            EvaluatedProjectSCMDetails scmDetails = EvaluatedProjectSCMDetailsCache.singleton().getBranchEvaluatedProjectSCMDetails( getProjectStreamId() );
            if ( scmDetails != null && scmDetails.getEvaluatedSCMSources().size() > 0 )
            {              
               // Only the first evaluated source of the row's project stream is considered.
               EvaluatedSCMSource evaluatedSource = (EvaluatedSCMSource) scmDetails.getEvaluatedSCMSources().get( 0 );
               if (scmIntegration.isFileContentAndCommitURLSupported( evaluatedSource.getSCMInstanceId() )) 
               {
                  // Preferred link: the file at ObjectPath as of this revision, when the
                  // integration supports it for that source's SCM instance.
                  revisionUrl = scmIntegration.deriveFileContentUrlAtCommit( evaluatedSource, revision, getObjectPath() );
               }
            }
            if ( FlexCommonUtils.isEmpty( revisionUrl ) )
            {
               // Fallback when no file link was built or it came back empty: a commit link from
               // the instance id, repository URL and revision.
               revisionUrl = scmIntegration.deriveCommitUrl( instanceId, repoUrl, revision );
            }
         }    
      }

      return revisionUrl;
   }
}
