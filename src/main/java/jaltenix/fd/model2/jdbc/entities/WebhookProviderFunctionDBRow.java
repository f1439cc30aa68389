/*
 * Maps a webhook function row to and from its data object, gives it a lazily read list of script
 * chunk rows joined on the function id, and turns that list into one whole script string and back.
 * A new function gets an id from WEBHOOK_SEQ and is active and writable by default. After commit,
 * only the cached functions of the owning provider are cleared, and the script pooled under this
 * function's id is invalidated.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.groovy.GroovyScriptPool;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.WebhookCache;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookProviderFunctionGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.WebhookProviderFunctionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

public class WebhookProviderFunctionDBRow
  extends WebhookProviderFunctionGenDBRow
{
  private static final long serialVersionUID = -7891531065920945012L;
  private static final String CLZ_NAM = WebhookProviderFunctionDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Null until the chunk rows are first read; creation does not set an empty list here, so the
   * first getter call on a new function still runs a query.
   */
  private List<WebhookProviderFunctionDataDBRow> mWebhookProviderFunctionDataDBRows = null;
  
  public WebhookProviderFunctionDataObject toDataObject()
  {
    WebhookProviderFunctionDataObject dobj = new WebhookProviderFunctionDataObject();
    dobj.setFunctionId(getFunctionId());
    dobj.setDescription(getDescription());
    dobj.setIsActive(toBoolean(getIsActive()));
    dobj.setIsReadonly(toBoolean(getIsReadonly()));
    dobj.setName(getName());
    dobj.setProviderId(getProviderId());
    dobj.setUri(getUri());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  /**
   * The provider id is copied, which ties the function to its provider, but the function id and
   * the audit columns are not; a null version number leaves the row's current version.
   */
  public void fromDataObject(WebhookProviderFunctionDataObject dobj)
  {
    setDescription(dobj.getDescription());
    setIsActive(fromBoolean(dobj.getIsActive()));
    setIsReadonly(fromBoolean(dobj.getIsReadonly()));
    setName(dobj.getName());
    setProviderId(dobj.getProviderId());
    setUri(dobj.getUri());
    if(dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }
  
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
    throws SQLException
  {
    final String methodName = "_initializeCalledFromCreate";
    LOG.logFinerEntering(methodName, new Object[]{pTxn});
    super._initializeCalledFromCreate(pTxn);
    
    // The function id comes from WEBHOOK_SEQ, the same sequence providers use.
    setFunctionId(_nextSequenceNumber("WEBHOOK_SEQ")); 
    setIsActive("Y");
    setIsReadonly("N");
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _afterCommit()
  {
    final String methodName = "_afterCommit";
    LOG.logFinerEntering(methodName);
    super._afterCommit();
    // Clears the cache only for this function's provider, so other providers keep their cached
    // functions.
    WebhookCache.singleton().clearProviderFunctions(getProviderId());
    // The pool key is "WH_FUNCTION_" plus the function id, so a function with id 42 invalidates
    // "WH_FUNCTION_42".
    GroovyScriptPool.singleton().invalidateScript("WH_FUNCTION_" + getFunctionId().toString());
    LOG.logFinerExiting(methodName);
  }
  
  public void setWebhookProviderFunctionDataDBRows(List<WebhookProviderFunctionDataDBRow> pWebhookProviderFunctionDataDBRows)
  {
    mWebhookProviderFunctionDataDBRows = pWebhookProviderFunctionDataDBRows;
  }
  
  public List<WebhookProviderFunctionDataDBRow> getWebhookProviderFunctionDataDBRows()
    throws SQLException
  {
    if(mWebhookProviderFunctionDataDBRows == null)
    {
      ReadJoinedDBRows<WebhookProviderFunctionDBRow,WebhookProviderFunctionDataDBRow> util =
        new ReadJoinedDBRows<WebhookProviderFunctionDBRow,WebhookProviderFunctionDataDBRow>(FlexDeployAPITransaction.getCurrent()
                                                      ,this,this.getWebhookProviderFunctionDataJoinDef());
      util.readChildRows();
    }
    return mWebhookProviderFunctionDataDBRows; 
  }
  
  /**
   * The parent's FUNCTIONID_INDEX column is matched to the chunk table's FUNCTIONID_INDEX column.
   */
  public FlexRowJoinDef<WebhookProviderFunctionDBRow,WebhookProviderFunctionDataDBRow> getWebhookProviderFunctionDataJoinDef()
  {
    return 
      new FlexRowJoinDef<WebhookProviderFunctionDBRow,WebhookProviderFunctionDataDBRow>("WebhookProviderFunctionDataDBRows").parent(getDef(), FUNCTIONID_INDEX)
                                               .child(WebhookProviderFunctionDataDBRow.getTableDef(), WebhookProviderFunctionDataDBRow.FUNCTIONID_INDEX);
  } 
  
  public void manageWebhookProviderFunctionDataDBRows(FlexDeployAPITransaction pTxn, String pWholeDataValue)
    throws SQLException
  {
    ManageChunkedRowsFromWholeValue<WebhookProviderFunctionDataDBRow> util = 
      new ManageChunkedRowsFromWholeValue<WebhookProviderFunctionDataDBRow>();
    util.setParentRow(this);
    util.setExistingChunkedRows(getWebhookProviderFunctionDataDBRows());
    util.setJoinDef(getWebhookProviderFunctionDataJoinDef());
    boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);
    // Invalidation applies only to a persisted function whose script value actually changed.
    if(!isNew() && valueChanged)
    {
      setValid(false);
    }
  }

  /**
   * Reads the chunk rows lazily, then joins them back into the full script text.
   */
  public String getWebhookProviderFunctionData()
    throws SQLException
  {
    GetWholeValueFromChunkedRows<WebhookProviderFunctionDataDBRow> util = 
      new GetWholeValueFromChunkedRows<WebhookProviderFunctionDataDBRow>();
    util.setChunkedRows(getWebhookProviderFunctionDataDBRows());
    return util.toWholeValue();
  }
}
