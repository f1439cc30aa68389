/*
 * Stores a project version id, a release definition id and a snapshot description for a promote
 * request. The setters keep each value as given, with no checks, so any of the three may be null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class PromoteProjectVersionToReleaseInput extends BasePOJO
{

  private static final long serialVersionUID = -1747201146435900613L;

  private Long mProjectVersionId;
  private Long mRelDefinitionId;
  private String mSnapshotDescription;

  public void setProjectVersionId(Long pProjectVersionId)
  {
    mProjectVersionId = pProjectVersionId;
  }

  public Long getProjectVersionId()
  {
    return mProjectVersionId;
  }

  public void setRelDefinitionId(Long pRelDefinitionId)
  {
    mRelDefinitionId = pRelDefinitionId;
  }

  public Long getRelDefinitionId()
  {
    return mRelDefinitionId;
  }

  public void setSnapshotDescription(String pSnapshotDescription)
  {
    mSnapshotDescription = pSnapshotDescription;
  }

  public String getSnapshotDescription()
  {
    return mSnapshotDescription;
  }
}
