/*
 * One chunk of a provider's match script, keyed to its provider id, with a sequence number.
 * chunkedRowDef names the parent key and text columns for the chunk helpers, and trimming is
 * turned off for the text so whitespace inside the rejoined script survives.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookProviderMatchDataGenDBRow;
import jaltenix.fd.model2.pojo.WebhookProviderMatchDataDataObject;

public class WebhookProviderMatchDataDBRow
  extends WebhookProviderMatchDataGenDBRow
{
  private static final long serialVersionUID = 2369390586001497649L;
  
  public WebhookProviderMatchDataDataObject toDataObject()
  {
    WebhookProviderMatchDataDataObject dobj = new WebhookProviderMatchDataDataObject();
    dobj.setMatchDataId(getMatchDataId());
    dobj.setProviderId(getProviderId());
    dobj.setScriptText(getScriptText());
    dobj.setSequenceNumber(getSequenceNumber());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  /**
   * Only the text, the sequence number and a non-null version are copied; the provider id is not,
   * so the link to the parent is set outside this method.
   */
  public void fromDataObject(WebhookProviderMatchDataDataObject dobj)
  {
    setScriptText(dobj.getScriptText());
    setSequenceNumber(dobj.getSequenceNumber());
    if(dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }
  
  /**
   * The parent key is PROVIDERID_INDEX and the chunked value is SCRIPTTEXT_INDEX.
   */
  public FlexChunkedRowDef chunkedRowDef()
  {
    return 
      new FlexChunkedRowDef().parentKey(PROVIDERID_INDEX).chunkedValue(SCRIPTTEXT_INDEX);
  }

  protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName)
  {
    // Script text is never trimmed, which keeps whitespace at the edge of a chunk; every other
    // attribute follows the inherited rule.
    if (SCRIPTTEXT_NAME.equals(pAttributeName))
    {
      return false;
    }
    return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
  }
  
}
