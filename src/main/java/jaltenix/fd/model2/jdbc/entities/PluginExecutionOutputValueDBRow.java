/*
 * Holds one chunk of a plugin execution output's value, linked to its parent output by
 * PLUGINEXECUTIONOUTPUTID and carrying a sequence number. chunkedRowDef tells the chunking helpers
 * which column is the parent key and which column holds the piece of text. A new chunk takes its
 * id from EXECUTION_SEQ after the inherited setup runs. The data object conversions mirror the
 * columns, apart from the parent link, which is fixed once the row exists.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.PluginExecutionOutputValueGenDBRow;
import jaltenix.fd.model2.pojo.PluginExecutionOutputValueDataObject;

import java.sql.SQLException;

public class PluginExecutionOutputValueDBRow extends PluginExecutionOutputValueGenDBRow
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1138877901361797440L;

    /**
     * From the super-class.
     */
    @Override
    public PluginExecutionOutputValueDataObject toDataObject()
    {
        PluginExecutionOutputValueDataObject dobj = new PluginExecutionOutputValueDataObject();
        dobj.setPluginExecutionOpValueId(getPluginExecutionOpValueId());
        dobj.setOutputValue(getOutputValue());
        dobj.setPluginExecutionOutputId(getPluginExecutionOutputId());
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
    public void fromDataObject(PluginExecutionOutputValueDataObject dobj)
    {
        if (this.isNew())
        {
            // The parent link is accepted only on a new row, so an existing chunk cannot be moved
            // to another output.
            setPluginExecutionOutputId(dobj.getPluginExecutionOutputId());
        }
        setOutputValue(dobj.getOutputValue());
        setSequenceNumber(dobj.getSequenceNumber());
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public FlexChunkedRowDef chunkedRowDef()
    {
        // The whole-value helpers use this definition to find the parent key column and the chunk
        // text column.
        return new FlexChunkedRowDef().parentKey(PLUGINEXECUTIONOUTPUTID_INDEX)
            .chunkedValue(OUTPUTVALUE_INDEX);
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);
        setPluginExecutionOpValueId(_nextSequenceNumber("EXECUTION_SEQ"));
    }

    @Override
    protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName)
    {
        // Output chunks are stored untrimmed: whitespace at the edge of a chunk is part of the
        // value, and trimming it would change the text rebuilt from the chunks.
        if (OUTPUTVALUE_NAME.equals(pAttributeName))
        {
            return false;
        }
        return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }

}
