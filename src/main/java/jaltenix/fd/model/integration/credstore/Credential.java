package jaltenix.fd.model.integration.credstore;

import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Credential held in a credential store, with its scope and its type-specific input values.
 */
public class Credential
  extends BasePOJO
  implements Cloneable {

  // -------------------- constants ---------------------------------

  private static final long serialVersionUID = 8682561975218583599L;

  // -------------------- instance fields ---------------------------------

  // The credential store id associated with
  private Long mCredentialStoreId;

  // the id of the credential itself
  private Long mCredentialId;

  // friendly name
  private String mCredentialName;

  // a string denoting the scope - this should have the same syntax of scope
  // needed by
  // property providers
  private String mCredentialScope;

  // attribute:value pair for concrete credential type inputs
  private Map<String, Serializable> mInputs;

  public void setCredentialStoreId(Long pCredentialStoreId)
  {
    mCredentialStoreId = pCredentialStoreId;
  }

  public Long getCredentialStoreId()
  {
    return mCredentialStoreId;
  }

  public void setCredentialId(Long pCredentialId)
  {
    mCredentialId = pCredentialId;
  }

  public Long getCredentialId()
  {
    return mCredentialId;
  }

  public void setCredentialName(String pCredentialName)
  {
    mCredentialName = pCredentialName;
  }

  public String getCredentialName()
  {
    return mCredentialName;
  }

  public void setCredentialScope(String pCredentialScope)
  {
    mCredentialScope = pCredentialScope;
  }

  public String getCredentialScope()
  {
    return mCredentialScope;
  }

  public void setInputs(Map<String, Serializable> pInputs)
  {
    mInputs = pInputs;
  }

  public Map<String, Serializable> getInputs()
  {
    return mInputs;
  }

  @Override
  public String toString()
  {
    return this.getClass().getName() + " (" + mCredentialName + ")";
  }

  @Override
  public Object clone()
  {
    Credential credential;

    // clone the collection also
    try {
      // Fields are copied shallowly by Object.clone; the inputs map is copied below so the clone
      // and the original can change their inputs separately.
      credential = (Credential) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new FlexDeployFrameworkException("clone not supported for "
        + this);
    }

    if (mInputs != null) {
      // Only the map is copied; the values inside it are shared with the original.
      credential.mInputs = new HashMap<String, Serializable>(mInputs);
    }
    return credential;
  }
}
