/*
 * One chunk of a function's script text, stored with a sequence number under its function id.
 * chunkedRowDef tells the chunk helpers which column holds the parent key and which holds the
 * piece of text, and trimming is turned off for the text so the chunks rejoin into the exact
 * original.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookProviderFunctionDataGenDBRow;
import jaltenix.fd.model2.pojo.WebhookProviderFunctionDataDataObject;

public class WebhookProviderFunctionDataDBRow
  extends WebhookProviderFunctionDataGenDBRow
{
  private static final long serialVersionUID = -1179338456134036158L;
  
  public WebhookProviderFunctionDataDataObject toDataObject()
  {
    WebhookProviderFunctionDataDataObject dobj = new WebhookProviderFunctionDataDataObject();
    dobj.setFunctionDataId(getFunctionDataId());
    dobj.setFunctionId(getFunctionId());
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
   * The function id is copied along with the text and sequence number; the chunk's own id and the
   * audit columns are not.
   */
  public void fromDataObject(WebhookProviderFunctionDataDataObject dobj)
  {
    setFunctionId(dobj.getFunctionId());
    setScriptText(dobj.getScriptText());
    setSequenceNumber(dobj.getSequenceNumber());
    if(dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }
  
  /**
   * The parent key is FUNCTIONID_INDEX and the chunked value is SCRIPTTEXT_INDEX.
   */
  public FlexChunkedRowDef chunkedRowDef()
  {
    return 
      new FlexChunkedRowDef().parentKey(FUNCTIONID_INDEX).chunkedValue(SCRIPTTEXT_INDEX);
  }
  
  protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName)
  {
    // Returning false skips trimming for the script text, so whitespace at the edge of a chunk is
    // kept; other attributes fall back to the base rule.
    if (SCRIPTTEXT_NAME.equals(pAttributeName))
    {
      return false;
    }
    return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
  }
}
