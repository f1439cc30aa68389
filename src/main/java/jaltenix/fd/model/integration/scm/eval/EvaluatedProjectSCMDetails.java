/*
 * Holds the evaluated SCM sources of one project together with its SCM type and project id.
 * Sources are added through addEvaluatedSCMSource, which links each one back to this object; its
 * attributes then reach the SCM type through that link when they build key names.
 */
package jaltenix.fd.model.integration.scm.eval;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class EvaluatedProjectSCMDetails extends BasePOJO
{
  private static final long serialVersionUID = 2243882168084423505L;
  
  private SCMTypeEnum                mSCMType;
  private List<EvaluatedSCMSource>   mEvaluatedSCMSources = new ArrayList<EvaluatedSCMSource>();
  private Long                       mProjectId;
  
  public void setSCMType(SCMTypeEnum pSCMType)
  {
    mSCMType = pSCMType;
  }
  
  public SCMTypeEnum getSCMType()
  {
    return mSCMType;
  }
  
  public void addEvaluatedSCMSource(EvaluatedSCMSource pSource)
  {
    // Sets the back-link before storing; adding a source straight to the list from the getter
    // skips this and makes later parent lookups fail.
    pSource.setParent(this);
    mEvaluatedSCMSources.add(pSource);
  }
  
  public List<EvaluatedSCMSource> getEvaluatedSCMSources()
  {
    return mEvaluatedSCMSources;
  }

  /**
   * Linear search that returns the first source whose sequence number matches, or null if none
   * does; a source with a null sequence number throws NullPointerException on unboxing.
   */
  public EvaluatedSCMSource getEvaluatedSCMSourceForSourceSequenceNumber(int pSourceSeq)
  {
    for(EvaluatedSCMSource evaluatedSrc: mEvaluatedSCMSources)
    {
      if(evaluatedSrc.getSourceSequenceNumber().intValue() == pSourceSeq)
      {
        return evaluatedSrc;
      }
    }
    return null;
  }
  
  public String toString()
  {
    StringBuilder sb = new StringBuilder(getClass().getSimpleName());
    sb.append("(");
    sb.append("mSCMType: " + mSCMType);
    sb.append("\n");
        
    if (mEvaluatedSCMSources != null)
    {
      for (EvaluatedSCMSource c : mEvaluatedSCMSources)
      {
        sb.append("    " + c);
        sb.append("\n");
      }
    }
    sb.append(")");
    
    return sb.toString();
  }

  public void setProjectId(Long pProjectId)
  {
    mProjectId = pProjectId;
  }

  public Long getProjectId()
  {
    return mProjectId;
  }
}
