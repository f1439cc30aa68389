/*
 * Wraps a project's list of SCM sources; ProjectPojo.validate sorts this same list in place by
 * source number.
 */
package jaltenix.fd.model.pojos.rest.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class ProjectSCMPojo extends BasePOJO
{
  private static final long serialVersionUID = -6496976330417098871L;

  private List<ProjectSCMConfig> mSources;

  public void setSources( List<ProjectSCMConfig> pSources )
  {
    mSources = pSources;
  }

  public List<ProjectSCMConfig> getSources()
  {
    return mSources;
  }


  
}
