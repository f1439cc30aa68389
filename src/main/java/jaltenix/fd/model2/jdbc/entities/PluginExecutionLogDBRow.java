/*
 * Maps a plugin execution log row to and from PluginExecutionLogDataObject, and gives a new row
 * its key. On create, the inherited setup runs first and then an id is taken from the
 * EXECUTION_SEQ sequence. toDataObject exports every column, including the audit fields.
 * fromDataObject imports only the endpoint, the log text, the sequence number and a non-null
 * version number. The log text is exempt from the trimming that the parent class may apply when an
 * attribute is set.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.PluginExecutionLogGenDBRow;
import jaltenix.fd.model2.pojo.PluginExecutionLogDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class PluginExecutionLogDBRow extends PluginExecutionLogGenDBRow
{
    private static final String CLZ_NAM = PluginExecutionLogDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static final long serialVersionUID = -6360124832530691788L;

    /**
     * From the super-class.
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName);
        super._initializeCalledFromCreate(pTxn);
        Long pluginLogExeId = _nextSequenceNumber("EXECUTION_SEQ");
        LOG.logFinest(methodName,"Creating new plugin log exec row with id {0}", new Object[]{pluginLogExeId});
        setPluginExecutionLogId(pluginLogExeId);
        LOG.logFinerExiting(methodName);
    }

    /**
     * From the super-class.
     */
    @Override
    public PluginExecutionLogDataObject toDataObject()
    {
        PluginExecutionLogDataObject dobj = new PluginExecutionLogDataObject();
        dobj.setPluginExecutionLogId(getPluginExecutionLogId());
        dobj.setEndpointId(getEndpointId());
        dobj.setPluginExecutionId(getPluginExecutionId());
        dobj.setPluginExecutionLog(getPluginExecutionLog());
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
    public void fromDataObject(PluginExecutionLogDataObject dobj)
    {
        // The id, the parent execution id and the audit columns are not read from the data object,
        // so this path cannot change them.
        setEndpointId(dobj.getEndpointId());
        setPluginExecutionLog(dobj.getPluginExecutionLog());
        setSequenceNumber(dobj.getSequenceNumber());
        // A null version number leaves the row's current version in place: a row at version 3
        // stays at 3 when the object carries null.
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * @see jaltenix.fd.model2.jdbc.generated.entities.PluginExecutionLogGenDBRow#_shouldDefineTrimOnSetAttributeValue(java.lang.String)
     */
    @Override
    protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName)
    {
        // Only the log text skips trimming, so whitespace at the start and end of log output is
        // stored as given; every other attribute follows the inherited rule.
        if (PLUGINEXECUTIONLOG_NAME.equals(pAttributeName))
        {
            return false;
        }
        return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }

}
