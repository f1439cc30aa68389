/*
 * Holds one evaluated attribute value of an SCM source, with its key suffix and a flag for passing
 * it in the context, which defaults to true. getFullKeyName builds the attribute's key from its
 * parent source and from that source's parent project details.
 */
package jaltenix.fd.model.integration.scm.eval;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class EvaluatedSCMSourceAttribute extends BasePOJO
{
  private static final long serialVersionUID = -6836383173347850050L;
  private EvaluatedSCMSource mParent;
  private String             mKeySuffix;
  private String             mEvaluatedValue;
  private boolean            mPassInContext = true; // Default value
  
  public EvaluatedSCMSourceAttribute()
  {
  }
  
  public void setPassInContext(boolean pPassInContext)
  {
    mPassInContext = pPassInContext;
  }

  public boolean isPassInContext()
  {
    return mPassInContext;
  }

  void setParent(EvaluatedSCMSource pParent)
  {
    mParent = pParent;
  }
  
  public EvaluatedSCMSource getParent()
  {
    return mParent;
  }
  
  public void setKeySuffix(String pKeySuffix)
  {
    mKeySuffix = pKeySuffix;
  }
  
  public String getKeySuffix()
  {
    return mKeySuffix;
  }

  /**
   * Works only if the attribute was added to a source that has a sequence number, and that source
   * was added to details with an SCM type set; otherwise it throws NullPointerException. For
   * example, type text X, sequence 2 and suffix URL give "FDBLD_X_SOURCE2_URL".
   */
  public String getFullKeyName()
  {
    int sourceSequence = getParent().getSourceSequenceNumber();
    String scmType = getParent().getParent().getSCMType().toString();
        
    return "FDBLD_" + scmType + "_SOURCE" + sourceSequence + "_" + getKeySuffix().toString();
  }
    
  public void setEvaluatedValue(String pEvaluatedValue)
  {
    mEvaluatedValue = pEvaluatedValue;
  }
  
  public String getEvaluatedValue()
  {
    return mEvaluatedValue;
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder(getClass().getSimpleName());
    sb.append("(");
    sb.append("KeySuffix: " + mKeySuffix);
    sb.append(", Value: " + mEvaluatedValue);
    sb.append(")");
    
    return sb.toString();
  }
}
