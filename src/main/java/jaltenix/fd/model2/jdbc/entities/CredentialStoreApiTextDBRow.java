/*
 * Maps rows of the credential store API text table to and from data objects and gives each new row
 * an id from the credential sequence. Whenever `_beforeDML` runs, a credential cache clearing
 * tracker is added to the transaction. The chunked row definition ties each row to its store
 * definition, with the API text as the chunked value. The API text is exempt from trimming when
 * set.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.tracker.CredentialCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreApiTextGenDBRow;
import jaltenix.fd.model2.pojo.CredentialStoreApiTextDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * <p>
 * This class contains the logic specific to processing from the CREDENTIAL_STORE_API_TEXT table.
 * </p>
 * The table contains following major properties:
 * <ul>
 * <li>CREDENTIAL_STORE_API_TEXT_ID - Specifies the CredentialStoreApiTextId of a table</li>
 * <li>CREDENTIAL_STORE_DEF_ID - Specifies the CredentialStoreDefId of a table</li>
 * <li>CREDENTIAL_STORE_API_TEXT - Specifies the CredentialStoreApiText of a table</li>
 * <li>SEQUENCE_NUMBER - Specifies the SequenceNumber of a table</li>
 * </ul>
 * 
 */
public class CredentialStoreApiTextDBRow extends CredentialStoreApiTextGenDBRow {
/** 
 * Serial Version Id
 */
  private static final long serialVersionUID = -2381179245354842460L;
  /** 
   * Class Name
   */  
  private static final String CLZ_NAM = CredentialStoreApiTextDBRow.class.getName();
  /**
   * Logger
   */
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /*
   * (non-Javadoc)
   * 
   * @see jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreApiTextGenDBRow#toDataObject()
   */
  @Override
  public CredentialStoreApiTextDataObject toDataObject() {
    // Only the row's own columns and audit fields are copied; no parent or related rows are read.
    CredentialStoreApiTextDataObject dobj = new CredentialStoreApiTextDataObject();
    dobj.setCredentialStoreApiTextId(this.getCredentialStoreApiTextId());
    dobj.setCredentialStoreApiText(this.getCredentialStoreApiText());
    dobj.setCredentialStoreDefId(this.getCredentialStoreDefId());
    dobj.setSequenceNumber(this.getSequenceNumber());
    dobj.setCreatedOn(this.getCreatedOn());
    dobj.setCreatedBy(this.getCreatedBy());
    dobj.setUpdatedOn(this.getUpdatedOn());
    dobj.setUpdatedBy(this.getUpdatedBy());
    dobj.setVersionNumber(this.getVersionNumber());
    return dobj;
  }

  /* (non-Javadoc)
   * @see jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreApiTextGenDBRow#fromDataObject(jaltenix.fd.model2.pojo.CredentialStoreApiTextDataObject)
   */
  @Override
  public void fromDataObject(CredentialStoreApiTextDataObject dobj) {
    // The store definition id and the row id are not copied from the data object, so this never
    // moves an existing row to another store definition.
    this.setCredentialStoreApiText(dobj.getCredentialStoreApiText());
    this.setSequenceNumber(dobj.getSequenceNumber());
    // A null version number leaves the row's current version in place rather than clearing it.
    if ( dobj.getVersionNumber() != null ) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }
  
   @Override
   public FlexChunkedRowDef chunkedRowDef() {
     // `CREDENTIALSTOREDEFID_INDEX` is the parent key and `CREDENTIALSTOREAPITEXT_INDEX` the
     // chunked value.
     return new FlexChunkedRowDef()
         .parentKey(CREDENTIALSTOREDEFID_INDEX)
         .chunkedValue(CREDENTIALSTOREAPITEXT_INDEX);
   }
   
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "_initializeCalledFromCreate";
    LOG.logFinerEntering(methodName, pTxn);
    super._initializeCalledFromCreate(pTxn);
    // The id is drawn from the same `CREDENTIAL_SEQ` sequence that credential input rows use.
    this.setCredentialStoreApiTextId(_nextSequenceNumber("CREDENTIAL_SEQ"));
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "_beforeDML";
    LOG.logFinerEntering(methodName, pDMLType);
    super._beforeDML(pDMLType, pTxn);
    // Unlike credential input rows, the tracker is built from the row class alone, with no
    // credential id passed in.
    pTxn.addCommitTracker(new CredentialCacheClearTracker(CredentialStoreApiTextDBRow.class));
    LOG.logFinerExiting(methodName);

  }
  
  /*
   * The API text is stored as given, without trimming.
   */
  @Override
  protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
    // Returning false keeps leading and trailing whitespace in the API text; every other attribute
    // follows the parent's trimming rule.
    if (CREDENTIALSTOREAPITEXT_NAME.equals(pAttributeName)) {
      return false;
    }
    return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
  }
}
