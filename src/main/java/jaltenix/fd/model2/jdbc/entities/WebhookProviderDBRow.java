/*
 * Maps a webhook provider row to and from its data object and gives access to three lists of child
 * rows, match data, properties and functions, each joined to the parent on the provider id column.
 * Each list getter reads its rows through the current transaction the first time it finds its
 * field null, and a row being created starts with empty lists so no query runs for it. Match data
 * is held as chunked rows that are updated from, and read back into, one whole string. Once a
 * change commits, the provider cache is cleared and the script pooled under this provider's id is
 * invalidated.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.groovy.GroovyScriptPool;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.WebhookCache;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookProviderGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.WebhookProviderDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WebhookProviderDBRow
  extends WebhookProviderGenDBRow
{
  private static final long serialVersionUID = 5172978076505071758L;
  private static final String CLZ_NAM = WebhookProviderDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * A null field means the rows have not been read yet, and the getter loads them on first use; a
   * non-null list, even an empty one, is returned as it is.
   */
  private List<WebhookProviderMatchDataDBRow> mWebhookProviderMatchDataDBRows = null;
  private List<WebhookProviderPropertiesDBRow> mWebhookProviderPropertiesDBRows = null;
  private List<WebhookProviderFunctionDBRow> mWebhookProviderFunctionDBRows = null;
  
  /**
   * Copies every column, including the key and audit columns; the active and read-only flags are
   * kept as strings such as the "Y"/"N" set at creation and become booleans through toBoolean.
   */
  public WebhookProviderDataObject toDataObject()
  {
    WebhookProviderDataObject dobj = new WebhookProviderDataObject();
    dobj.setProviderId(getProviderId());
    dobj.setDescription(getDescription());
    dobj.setIsActive(toBoolean(getIsActive()));
    dobj.setIsReadonly(toBoolean(getIsReadonly()));
    dobj.setName(getName());
    dobj.setSequenceNumber(getSequenceNumber());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  /**
   * The provider id and the audit columns are not copied, so the key given at creation stays in
   * place; the version number is overwritten only when the data object carries one, and a null
   * leaves the row's current version.
   */
  public void fromDataObject(WebhookProviderDataObject dobj)
  {
    setDescription(dobj.getDescription());
    setIsActive(fromBoolean(dobj.getIsActive()));
    setIsReadonly(fromBoolean(dobj.getIsReadonly()));
    setName(dobj.getName());
    setSequenceNumber(dobj.getSequenceNumber());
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
    // The base initialisation runs first, and only then are the key and the defaults set on top of
    // it.
    super._initializeCalledFromCreate(pTxn);
    
    // Providers take their ids from WEBHOOK_SEQ, and function rows draw from the same sequence.
    setProviderId(_nextSequenceNumber("WEBHOOK_SEQ")); 
    setIsActive("Y");
    setIsReadonly("N");
    // Empty lists mark the children as already loaded, so the getters never query the database for
    // a provider that has not been inserted yet.
    setWebhookProviderMatchDataDBRows(new ArrayList<WebhookProviderMatchDataDBRow>());
    setWebhookProviderPropertiesDBRows(new ArrayList<WebhookProviderPropertiesDBRow>());
    setWebhookProviderFunctionDBRows(new ArrayList<WebhookProviderFunctionDBRow>());
    
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _afterCommit()
  {
    final String methodName = "_afterCommit";
    LOG.logFinerEntering(methodName);
    super._afterCommit();
    // Both steps run only after a commit, so other readers do not go on seeing the old provider or
    // its old script; getProviderId() must be non-null here, or the string join throws.
    WebhookCache.singleton().clearProviders();
    GroovyScriptPool.singleton().invalidateScript("WH_PROVIDER_" + getProviderId().toString());
    LOG.logFinerExiting(methodName);
  }
  
  public void setWebhookProviderMatchDataDBRows(List<WebhookProviderMatchDataDBRow> pWebhookProviderMatchDataDBRows)
  {
    mWebhookProviderMatchDataDBRows = pWebhookProviderMatchDataDBRows;
  }
  
  public List<WebhookProviderMatchDataDBRow> getWebhookProviderMatchDataDBRows()
    throws SQLException
  {
    // On first access the rows are read in the current transaction; the getter returns the field
    // after readChildRows, so the list is whatever that call left there.
    if(mWebhookProviderMatchDataDBRows == null)
    {
      ReadJoinedDBRows<WebhookProviderDBRow,WebhookProviderMatchDataDBRow> util =
        new ReadJoinedDBRows<WebhookProviderDBRow,WebhookProviderMatchDataDBRow>(FlexDeployAPITransaction.getCurrent()
                                                      ,this,this.getWebhookProviderMatchDataJoinDef());
      util.readChildRows();
    }
    return mWebhookProviderMatchDataDBRows; 
  }
  
  /**
   * A new join definition is built on each call: the parent's PROVIDERID_INDEX column is matched
   * to the child table's PROVIDERID_INDEX column under the name "WebhookProviderMatchDataDBRows".
   */
  public FlexRowJoinDef<WebhookProviderDBRow,WebhookProviderMatchDataDBRow> getWebhookProviderMatchDataJoinDef()
  {
    return 
      new FlexRowJoinDef<WebhookProviderDBRow,WebhookProviderMatchDataDBRow>("WebhookProviderMatchDataDBRows").parent(getDef(), PROVIDERID_INDEX)
                                               .child(WebhookProviderMatchDataDBRow.getTableDef(), WebhookProviderMatchDataDBRow.PROVIDERID_INDEX);
  } 
  
  /**
   * The existing chunk rows, read first if needed, are passed in with the join definition, and the
   * helper reports whether the stored value changed.
   */
  public void manageWebhookProviderMatchDataDBRows(FlexDeployAPITransaction pTxn, String pWholeDataValue)
    throws SQLException
  {
    ManageChunkedRowsFromWholeValue<WebhookProviderMatchDataDBRow> util = 
      new ManageChunkedRowsFromWholeValue<WebhookProviderMatchDataDBRow>();
    util.setParentRow(this);
    util.setExistingChunkedRows(getWebhookProviderMatchDataDBRows());
    util.setJoinDef(getWebhookProviderMatchDataJoinDef());
    boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);
    // Only a row that is already persisted and whose value really changed gets setValid(false); a
    // new row, or an identical value, leaves the flag alone.
    if(!isNew() && valueChanged)
    {
      setValid(false);
    }
  }

  /**
   * Triggers the lazy read of the chunk rows, then joins them into the single value that
   * manageWebhookProviderMatchDataDBRows stores.
   */
  public String getWebhookProviderMatchData()
    throws SQLException
  {
    GetWholeValueFromChunkedRows<WebhookProviderMatchDataDBRow> util = 
      new GetWholeValueFromChunkedRows<WebhookProviderMatchDataDBRow>();
    util.setChunkedRows(getWebhookProviderMatchDataDBRows());
    return util.toWholeValue();
  }
  
  public void setWebhookProviderPropertiesDBRows(List<WebhookProviderPropertiesDBRow> pWebhookProviderPropertiesDBRows)
  {
    mWebhookProviderPropertiesDBRows = pWebhookProviderPropertiesDBRows;
  }
  
  public List<WebhookProviderPropertiesDBRow> getWebhookProviderPropertiesDBRows()
    throws SQLException
  {
    if(mWebhookProviderPropertiesDBRows == null)
    {
      ReadJoinedDBRows<WebhookProviderDBRow,WebhookProviderPropertiesDBRow> util =
        new ReadJoinedDBRows<WebhookProviderDBRow,WebhookProviderPropertiesDBRow>(FlexDeployAPITransaction.getCurrent()
                                                      ,this,this.getWebhookProviderPropertiesJoinDef());
      util.readChildRows();
    }
    return mWebhookProviderPropertiesDBRows; 
  }
  
  /**
   * The same join shape as the match data join, the provider id on both sides, used by the lazy
   * properties getter.
   */
  public FlexRowJoinDef<WebhookProviderDBRow,WebhookProviderPropertiesDBRow> getWebhookProviderPropertiesJoinDef()
  {
    return 
      new FlexRowJoinDef<WebhookProviderDBRow,WebhookProviderPropertiesDBRow>("WebhookProviderPropertiesDBRows").parent(getDef(), PROVIDERID_INDEX)
                                               .child(WebhookProviderPropertiesDBRow.getTableDef(), WebhookProviderPropertiesDBRow.PROVIDERID_INDEX);
  } 
  
  public void setWebhookProviderFunctionDBRows(List<WebhookProviderFunctionDBRow> pWebhookProviderFunctionDBRows)
  {
    mWebhookProviderFunctionDBRows = pWebhookProviderFunctionDBRows;
  }
  
  public List<WebhookProviderFunctionDBRow> getWebhookProviderFunctionDBRows()
    throws SQLException
  {
    if(mWebhookProviderFunctionDBRows == null)
    {
      ReadJoinedDBRows<WebhookProviderDBRow,WebhookProviderFunctionDBRow> util =
        new ReadJoinedDBRows<WebhookProviderDBRow,WebhookProviderFunctionDBRow>(FlexDeployAPITransaction.getCurrent()
                                                      ,this,this.getWebhookProviderFunctionJoinDef());
      util.readChildRows();
    }
    return mWebhookProviderFunctionDBRows; 
  }
  
  /**
   * Joins provider to function rows on the provider id; the getter above uses it for the lazy
   * read.
   */
  public FlexRowJoinDef<WebhookProviderDBRow,WebhookProviderFunctionDBRow> getWebhookProviderFunctionJoinDef()
  {
    return 
      new FlexRowJoinDef<WebhookProviderDBRow,WebhookProviderFunctionDBRow>("WebhookProviderFunctionDBRows").parent(getDef(), PROVIDERID_INDEX)
                                               .child(WebhookProviderFunctionDBRow.getTableDef(), WebhookProviderFunctionDBRow.PROVIDERID_INDEX);
  } 
}
