/*
 * Adds to the commit row a display form of its SCM revision, shortened by the SCM2Integration for
 * the given SCM type, and a toString showing commit id and revision.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class ProjectVersionCommitsQueryExtResultRow extends ProjectVersionCommitsQueryResultRow {

  private static final long serialVersionUID = 3277720616582199453L;

  public String getAbbreviatedRevision(String pScmType) {
    String rev = getScmRevision();
    // With an empty revision or SCM type, the raw revision is returned unchanged, possibly null.
    if (FlexCommonUtils.isNotEmpty(rev) && FlexCommonUtils.isNotEmpty(pScmType)) {
      SCM2Integration integration = SCM2IntegrationFactory.getInstance(pScmType);
      rev = integration.abbreviateRevision(rev);
    }
    return rev;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(ScmCommitId=" + getScmCommitId() + ", ScmRevision=" +
        getScmRevision() + ")";
  }
}
