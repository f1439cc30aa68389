/*
 * Stores a change management system's API text as chunked rows, each holding one piece of the text
 * under its parent CMS id with a sequence number. The framework is told which column is the parent
 * key and which holds the chunked value. After commit the CMS cache entry is cleared, and trimming
 * is turned off for the text column.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ChangeManagementSystemCache;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.CmsApiTextGenDBRow;
import jaltenix.fd.model2.pojo.CmsApiTextDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class CmsApiTextDBRow
    extends CmsApiTextGenDBRow
{
    private static final long serialVersionUID = -1414768434390616614L;
    private static final String CLZ_NAM = CmsApiTextDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public CmsApiTextDataObject toDataObject()
    {
        CmsApiTextDataObject dobj = new CmsApiTextDataObject();

        dobj.setCmsApiTextId(getCmsApiTextId());
        dobj.setCmsApiText(getCmsApiText());
        dobj.setCmsId(getCmsId());
        dobj.setSequenceNumber(getSequenceNumber());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(CmsApiTextDataObject dobj)
    {
        // The CMS id is not taken from the data object here; only text and sequence number are
        // copied on each call.
        setCmsApiText(dobj.getCmsApiText());
        setSequenceNumber(dobj.getSequenceNumber());

        // A null version number keeps the row's current one rather than clearing it.
        if (dobj.getVersionNumber() != null)
            setVersionNumber(dobj.getVersionNumber());
    }

    @Override
    public FlexChunkedRowDef chunkedRowDef()
    {
        return new FlexChunkedRowDef().parentKey(CMSID_INDEX).chunkedValue(CMSAPITEXT_INDEX);
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
        throws SQLException
    {
        String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, new Object[] { pTxn });

        super._initializeCalledFromCreate(pTxn);

        // Row id from the sequence
        setCmsApiTextId(_nextSequenceNumber("CMS_SEQ"));

        LOG.logFinerExiting(methodName);
    }

    @Override
    public void _afterCommit()
    {
        // The parent's commit handling runs first; only then is the cached CMS entry dropped, so
        // later reads do not return the old text.
        super._afterCommit();

        // Clear cache entry for this CMS
        ChangeManagementSystemCache.singleton().clearChangeManagementSystem(getCmsId());
    }

    @Override
    protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName)
    {
        // Returning false for the API text keeps leading and trailing whitespace in each chunk as
        // given; every other attribute follows the parent's rule.
        if (CMSAPITEXT_NAME.equals(pAttributeName))
            return false;

        return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }

}
