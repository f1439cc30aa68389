/*
 * Represents one named output of a plugin execution and owns the chunked value rows that together
 * hold the output's text. A new row gets an EXECUTION_SEQ id and an empty child list. A loaded row
 * fills its child list on the first call to getPluginExecutionOutputValueDBRows, through a join on
 * PLUGINEXECUTIONOUTPUTID. getPluginExecutionOutputValue passes that list to
 * GetWholeValueFromChunkedRows to rebuild the full value. Conversion from
 * PluginExecutionOutputDataObject copies the parent link columns only while the row is new.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.PluginExecutionOutputGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.PluginExecutionOutputDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PluginExecutionOutputDBRow extends PluginExecutionOutputGenDBRow
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1799736812374197103L;
    private static final String CLZ_NAM = PluginExecutionOutputDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Null means the children are read on the next get; any list, even an empty one, is returned
     * as it is without a query.
     */
    private List<PluginExecutionOutputValueDBRow> mPluginExecutionOutputValueDBRows = null;

    /**
     * From the super-class.
     */
    @Override
    public PluginExecutionOutputDataObject toDataObject()
    {
        PluginExecutionOutputDataObject dobj = new PluginExecutionOutputDataObject();
        dobj.setPluginExecutionOutputId(getPluginExecutionOutputId());
        dobj.setEndpointId(getEndpointId());
        dobj.setEnvironmentId(getEnvironmentId());
        dobj.setInstanceId(getInstanceId());
        dobj.setOutputKeyName(getOutputKeyName());
        dobj.setPluginExecutionId(getPluginExecutionId());
        dobj.setProjectId(getProjectId());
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
    public void fromDataObject(PluginExecutionOutputDataObject dobj)
    {
        // The execution, endpoint, instance, environment and project ids are accepted only on a
        // new row; on a saved row they are ignored, so only the key name and the version can
        // change.
        if (this.isNew())
        {
            setPluginExecutionId(dobj.getPluginExecutionId());
            setEndpointId(dobj.getEndpointId());
            setInstanceId(dobj.getInstanceId());
            setEnvironmentId(dobj.getEnvironmentId());
            setProjectId(dobj.getProjectId());
        }
        setOutputKeyName(dobj.getOutputKeyName());
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);
        setPluginExecutionOutputId(_nextSequenceNumber("EXECUTION_SEQ"));
        // Starting with an empty list means a freshly created output never queries the database
        // for children it cannot have yet.
        setPluginExecutionOutputValueDBRows(new ArrayList<PluginExecutionOutputValueDBRow>());
    }

    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<PluginExecutionOutputDBRow>> pAllValidators)
    {
        final String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName);
        super._defineAdditionalValidators(pAllValidators);
        // Output key names are limited to letters, digits and underscores, in addition to the
        // inherited validators.
        pAllValidators.add(_allowedCharValidator(OUTPUTKEYNAME_INDEX, "Letters,Numbers,Underscore"));
        LOG.logFinerExiting(methodName);
    }

    //--support for PluginExecutionOutputValueDBRow - the child
    public void setPluginExecutionOutputValueDBRows(List<PluginExecutionOutputValueDBRow> pPluginExecutionOutputValueDBRows)
    {
        this.mPluginExecutionOutputValueDBRows = pPluginExecutionOutputValueDBRows;
    }

    /**
     * Read in the values if necessary and return them.
     *
     * @return the PluginExecutionOutputValueDBRows as a list.
     */
    public List<PluginExecutionOutputValueDBRow> getPluginExecutionOutputValueDBRows() throws SQLException
    {
        // ReadJoinedDBRows runs in the current transaction, and the method returns whatever the
        // field holds afterwards, so the read is expected to fill the field; if it does not, the
        // result stays null.
        if (this.mPluginExecutionOutputValueDBRows == null)
        {
            ReadJoinedDBRows<PluginExecutionOutputDBRow,PluginExecutionOutputValueDBRow> util =
                new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(),this,this.getPluginExecutionOutputValueJoinDef());
            util.readChildRows();
        }
        return this.mPluginExecutionOutputValueDBRows;
    }

    /**
     * Return the join def for reading the PluginExecutionOutputValueDBRow
     */
    public FlexRowJoinDef<PluginExecutionOutputDBRow,PluginExecutionOutputValueDBRow> getPluginExecutionOutputValueJoinDef()
    {
        // A new join def is built on each call; it pairs this row's PLUGINEXECUTIONOUTPUTID with
        // the same column on the value table, under the name PluginExecutionOutputValueDBRows.
        return new FlexRowJoinDef<PluginExecutionOutputDBRow,PluginExecutionOutputValueDBRow>("PluginExecutionOutputValueDBRows")
                .parent(this.getDef(),PLUGINEXECUTIONOUTPUTID_INDEX)
                .child(PluginExecutionOutputValueDBRow.getTableDef(),
                PluginExecutionOutputValueDBRow.PLUGINEXECUTIONOUTPUTID_INDEX);
    }

    /**
     * Returns the value after performing the GetWholeValue using the db rows.
     */
    public String getPluginExecutionOutputValue() throws SQLException
    {
        GetWholeValueFromChunkedRows<PluginExecutionOutputValueDBRow> util =
            new GetWholeValueFromChunkedRows<>();
        // Getting the children here can trigger the lazy database read above.
        util.setChunkedRows(this.getPluginExecutionOutputValueDBRows());
        return util.toWholeValue();
    }
}
