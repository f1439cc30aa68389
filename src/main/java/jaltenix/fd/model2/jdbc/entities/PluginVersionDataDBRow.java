/*
 * Holds one chunk of a plugin version's data, tied to its version by PLUGINVERSIONID.
 * chunkedRowDef names the parent key column and the chunk column for the helpers that
 * PluginVersionDBRow uses to split and rejoin the data. New chunks take their id from PLUGIN_SEQ
 * after the inherited setup runs. The data column is kept untrimmed.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.PluginVersionDataGenDBRow;
import jaltenix.fd.model2.pojo.PluginVersionDataDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * Plugin version data DB entity.
 */
public class PluginVersionDataDBRow extends PluginVersionDataGenDBRow
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6214441311520323088L;
    private static final String CLZ_NAM = PluginVersionDataDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * From the super-class.
     */
    @Override
    public PluginVersionDataDataObject toDataObject()
    {
        PluginVersionDataDataObject dobj = new PluginVersionDataDataObject();
        dobj.setPluginVersionDataId(getPluginVersionDataId());
        dobj.setPluginVersionData(getPluginVersionData());
        dobj.setPluginVersionId(getPluginVersionId());
        dobj.setSequenceNumber(getSequenceNumber());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    /**
     * From the super-class.
     */
    @Override
    public void fromDataObject(PluginVersionDataDataObject dobj)
    {
        // Neither the row id nor the parent version id is taken from the data object. Only the
        // chunk text, its sequence number and a non-null version number are copied.
        setPluginVersionData(dobj.getPluginVersionData());
        setSequenceNumber(dobj.getSequenceNumber());
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public FlexChunkedRowDef chunkedRowDef()
    {
        return new FlexChunkedRowDef().parentKey(PLUGINVERSIONID_INDEX)
            .chunkedValue(PLUGINVERSIONDATA_INDEX);
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        final String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, new Object[]{pTxn});
        super._initializeCalledFromCreate(pTxn);
        // The id comes from the same named sequence, PLUGIN_SEQ, that PluginVersionDBRow uses, so
        // version ids and data ids are drawn from one sequence.
        setPluginVersionDataId(_nextSequenceNumber("PLUGIN_SEQ"));
        LOG.logFinerExiting(methodName);
    }

    @Override
    protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName)
    {
        // Trimming a chunk would drop whitespace at its edges and change the data rebuilt by
        // joining the chunks.
        if (PLUGINVERSIONDATA_NAME.equals(pAttributeName))
        {
            return false;
        }
        return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }

}
