/*
 * Extends the file-details row with two GraphQL fields. getCommitedByUser hands the commit user
 * name to the request's "usersByName" DataLoader, which resolves it to a user object.
 * getScmRevisionUrl builds a link from the row's instance, revision, stream and object path. It
 * also uses cached instance data and the SCM integration for the instance's sub-group, preferring
 * a file-at-commit URL over a plain commit URL.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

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

public class ProjectVersionFileDetailsQueryExtResultRow extends ProjectVersionFileDetailsQueryResultRow {

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<FdUserDataObject> getCommitedByUser(DataFetchingEnvironment pEnvironment) {
    // A row without a commit user yields null instead of a future, which the nullable field
    // metadata allows.
    if (FlexCommonUtils.isEmpty(getCommitUser())) {
      return null;
    }

    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    return loader.load(getCommitUser(), pEnvironment);
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getScmRevisionUrl() {
    String revisionUrl = null;

    Long instanceId = getInstanceId();

    String repoUrl = IntegrationInstanceURLCache.singleton().getURL(instanceId);
    String revision = getScmRevision();
    // Without a repository URL for the instance or a revision, no link can be built and null is
    // returned.
    if (FlexCommonUtils.isNotEmpty(repoUrl) && FlexCommonUtils.isNotEmpty(revision)) {
      InstanceDetails scmInstance = InstanceCache.singleton().getInstance(instanceId);

      if (scmInstance != null && FlexCommonUtils.isNotEmpty(scmInstance.getSubGroup())) {
        String scmType = scmInstance.getSubGroup();
        SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(scmType);

        // Get the scm source evaluated for this stream
        EvaluatedProjectSCMDetails scmDetails = EvaluatedProjectSCMDetailsCache.
            singleton().getBranchEvaluatedProjectSCMDetails(getProjectStreamId());
        if (scmDetails != null && scmDetails.getEvaluatedSCMSources().size() > 0) {
          // Only the stream's first evaluated source is used, and the file-at-commit URL also
          // requires that source's SCM instance to support it.
          EvaluatedSCMSource source = (EvaluatedSCMSource) scmDetails.getEvaluatedSCMSources().get(0);
          if (scmIntegration.isFileContentAndCommitURLSupported(source.getSCMInstanceId())) {
            revisionUrl =
                scmIntegration.deriveFileContentUrlAtCommit(source, revision, getObjectPath());
          }
        }
        // Falls back to the commit URL when no source was found, the source is unsupported, or the
        // file URL came back empty.
        if (FlexCommonUtils.isEmpty(revisionUrl)) {
          revisionUrl = scmIntegration.deriveCommitUrl(instanceId, repoUrl, revision);
        }
      }
    }
    return revisionUrl;
  }
}
