/*
 * Maps one name and value property of a webhook provider, with an optional credential id and an
 * encrypted flag, to and from its data object.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.WebhookProviderPropertiesGenDBRow;
import jaltenix.fd.model2.pojo.WebhookProviderPropertiesDataObject;

public class WebhookProviderPropertiesDBRow
  extends WebhookProviderPropertiesGenDBRow
{
  private static final long serialVersionUID = -8455199741080012896L;

  public WebhookProviderPropertiesDataObject toDataObject()
  {
    WebhookProviderPropertiesDataObject dobj = new WebhookProviderPropertiesDataObject();
    dobj.setWebhookPropertyId(getWebhookPropertyId());
    dobj.setCredentialId(getCredentialId());
    dobj.setIsEncrypted(toBoolean(getIsEncrypted()));
    dobj.setName(getName());
    dobj.setProviderId(getProviderId());
    dobj.setValue(getValue());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  /**
   * The property id, provider id and audit columns are not copied from the data object; the
   * encrypted flag is turned back into its stored form through fromBoolean, and a null version
   * leaves the current one in place.
   */
  public void fromDataObject(WebhookProviderPropertiesDataObject dobj)
  {
    setCredentialId(dobj.getCredentialId());
    setIsEncrypted(fromBoolean(dobj.getIsEncrypted()));
    setName(dobj.getName());
    setValue(dobj.getValue());
    if(dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }
  
}
