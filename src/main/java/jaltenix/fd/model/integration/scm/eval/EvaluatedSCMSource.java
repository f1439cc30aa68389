/*
 * Holds one evaluated SCM source of a project: its sequence number, SCM instance id, evaluated
 * attributes and effective checkout folder. Attributes are linked back to this source when added,
 * so each can reach the sequence number and, through getParent, the project's SCM type.
 * setEffectiveCheckoutFolder combines a checkout folder with optional sub folders into paths
 * without a leading or trailing slash. getEffectiveCheckoutFolder returns the stored result, or an
 * empty string if none was set.
 */
package jaltenix.fd.model.integration.scm.eval;

import jaltenix.fd.core.ExecutionContextConstants;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluatedSCMSource  extends BasePOJO
{
  private static final long serialVersionUID = -2407535160316455576L;
  
  /**
   * Back-link set only through the package-private setParent, which
   * EvaluatedProjectSCMDetails.addEvaluatedSCMSource calls.
   */
  private EvaluatedProjectSCMDetails parent; 
  private Integer                 mSourceSequenceNumber;
  private Long                    mSCMInstanceId;
  private List<EvaluatedSCMSourceAttribute> mEvaluatedAttributes = new ArrayList<EvaluatedSCMSourceAttribute>();
  private String                  mEffectiveCheckoutFolder;
  
  public EvaluatedSCMSource()
  {
  }
  
  /**
   * Returns the first attribute with an equal key suffix, or null if none matches; an attribute
   * with a null key suffix ahead of the match throws NullPointerException.
   */
  public EvaluatedSCMSourceAttribute getEvaluatedAttributeForKeySuffix(String pKeySuffix)
  {
    EvaluatedSCMSourceAttribute att = null;
    
    for (EvaluatedSCMSourceAttribute a : mEvaluatedAttributes)
    {
      if (a.getKeySuffix().equals(pKeySuffix))
      {
        att = a;
        break;
      }
    }
    return att;
  }
  
  void setParent(EvaluatedProjectSCMDetails pParent)
  {
    parent = pParent;
  }
  
  public EvaluatedProjectSCMDetails getParent()
  {
    return parent;
  }

  public void setSourceSequenceNumber(Integer pSourceSequenceNumber)
  {
    mSourceSequenceNumber = pSourceSequenceNumber;
  }

  public Integer getSourceSequenceNumber()
  {
    return mSourceSequenceNumber;
  }

  public void setSCMInstanceId(Long pInstanceId)
  {
    mSCMInstanceId = pInstanceId;
  }
  
  public Long getSCMInstanceId()
  {
    return mSCMInstanceId;
  }
  
  public void addEvaluatedAttribute(EvaluatedSCMSourceAttribute pEvaluatedAttribute)
  {
    pEvaluatedAttribute.setParent(this);
    mEvaluatedAttributes.add(pEvaluatedAttribute);
  }
  
  public List<EvaluatedSCMSourceAttribute> getEvaluatedAttributes()
  {
    return mEvaluatedAttributes;
  }
  
  public String toString()
  {
    StringBuilder sb = new StringBuilder(getClass().getSimpleName());
    sb.append("(");
    sb.append("Sequence: " + mSourceSequenceNumber);
    sb.append(", Instance Id: " + mSCMInstanceId);

    if (mEvaluatedAttributes != null)
    {
      sb.append("\n");
  
      for (EvaluatedSCMSourceAttribute att : mEvaluatedAttributes)
      {
        sb.append("      " + att);
        sb.append("\n");
      }
    }
    
    sb.append(")");
    
    return sb.toString();
        
  }

  public void setEffectiveCheckoutFolder(String pCheckoutFolder, String pSubFolders)
  {
    if(FlexCommonUtils.isNotEmpty(pSubFolders))
    {
      // One effective checkout folder per sub folder, joined into a single
      // delimited string.
      List<String> effectiveFolders = new ArrayList<String>();
      // FlexCommonUtils.toList splits the sub folders and FlexCommonUtils.toString joins the
      // results, so the separator in the stored string is theirs.
      List<String> subFolders = FlexCommonUtils.toList(pSubFolders);
      for(String subFolder : subFolders)
      {
        effectiveFolders.add(deriveEffectiveCheckoutFolder(pCheckoutFolder, subFolder));
      }
      mEffectiveCheckoutFolder = FlexCommonUtils.toString(effectiveFolders);
    }
    else
    {
      // No sub folders, just the checkout folder itself
      mEffectiveCheckoutFolder = deriveEffectiveCheckoutFolder(pCheckoutFolder, null);
    }
  }
  
  /**
   * Trims the checkout folder, appends the trimmed sub folder with one slash between them, then
   * removes one leading and one trailing slash; for example "/work/repo/" with sub folder "/src"
   * gives "/work/repo" + "/" + "src", which becomes "work/repo/src".
   */
  private String deriveEffectiveCheckoutFolder(String pCheckoutFolder, String pSubFolder)
  {
    String effectiveFolder = "";
    // A null or empty checkout folder starts from "", so sub folder "lib" yields "/lib" and then
    // "lib" once the leading slash is removed.
    if(FlexCommonUtils.isNotEmpty(pCheckoutFolder))
    {
      effectiveFolder = pCheckoutFolder.trim();
    }
    
    if(FlexCommonUtils.isNotEmpty(pSubFolder))
    {
      effectiveFolder = removeEndSlash(effectiveFolder) + "/" + removeStartSlash(pSubFolder.trim());
    }
    
    effectiveFolder = removeStartSlash(effectiveFolder);
    effectiveFolder = removeEndSlash(effectiveFolder);
    
    return effectiveFolder;
  }
  
  /**
   * Removes a single slash only, so "a//" becomes "a/".
   */
  private String removeEndSlash(String pString)
  {
    if(pString.endsWith("/"))
    {
      pString = pString.substring(0, pString.length() -1);
    }
    return pString;
  }
  
  private String removeStartSlash(String pString)
  {
    if(pString.startsWith("/"))
    {
      pString = pString.substring(1);
    }
    return pString;
  }

  public String getEffectiveCheckoutFolder()
  {
    if(FlexCommonUtils.isEmpty(mEffectiveCheckoutFolder))
    {
      return "";
    }
    return mEffectiveCheckoutFolder;
  }

  /**
   * Builds the key from the sequence number; ExecutionContextConstants.createKeyName sets the
   * exact format.
   */
  public String getEffectiveCheckoutFolderKey()
  {
    return ExecutionContextConstants.createKeyName("FDBLD_SCM_SOURCE",
                                                   mSourceSequenceNumber,
                                                   "EFFECTIVE_CHECKOUT_FOLDER");
  }
}
