/*
 * Stores one installed version of a plugin, together with the chunked data rows that carry its
 * version data. On create, the row gets a PLUGIN_SEQ id and is marked active, and the create audit
 * step also records the installing user and time. The version data is read back by joining
 * PluginVersionDataDBRow on PLUGINVERSIONID and reassembling the chunks. It is written by
 * managePluginVersionDataDBRows, which splits a whole value against the existing chunk rows. The
 * pre-delete hook refuses every delete of a version.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.PluginVersionGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.PluginVersionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

/**
 * Plugin version DB entity.
 */
public class PluginVersionDBRow extends PluginVersionGenDBRow
{
    private static final long serialVersionUID = 5683340859298579450L;
    private static final String CLZ_NAM = PluginVersionDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Null until the children are read; getPluginVersionDataDBRows loads it on first use, and
     * setPluginVersionDataDBRows can replace it.
     */
    private List<PluginVersionDataDBRow> mPluginVersionDataDBRows = null;

    /**
     * From the super-class. Also records the installing user and time.
     */
    @Override
    public void processAuditAttributesForCreate(FlexDeployAPITransaction pTxn)
    {
        super.processAuditAttributesForCreate(pTxn);
        // Installed-by and installed-on are set only here, during create; fromDataObject never
        // touches them.
        setInstalledBy(getCurrentUserName());
        setInstalledOn(getCurrentTimestamp());
    }

    /**
     * From the super-class.
     */
    @Override
    public PluginVersionDataObject toDataObject()
    {
        PluginVersionDataObject dobj = new PluginVersionDataObject();
        dobj.setPluginVersionId(getPluginVersionId());
        dobj.setDescription(getDescription());
        dobj.setInstalledBy(getInstalledBy());
        dobj.setInstalledOn(getInstalledOn());
        dobj.setPluginId(getPluginId());
        dobj.setPluginVersion(getPluginVersion());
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
    public void fromDataObject(PluginVersionDataObject dobj)
    {
        setDescription(dobj.getDescription());
        // Every import marks the version active again, whatever the data object says; the plugin
        // id, the installed fields and the audit columns are never read from it.
        setIsActive("Y");
        setPluginVersion(dobj.getPluginVersion());
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        final String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, new Object[]{pTxn});
        super._initializeCalledFromCreate(pTxn);
        setPluginVersionId(_nextSequenceNumber("PLUGIN_SEQ"));
        setIsActive("Y");
        LOG.logFinerExiting(methodName);
    }

    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<PluginVersionDBRow>> pAllValidators)
    {
        String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName, new Object[]{pAllValidators});
        super._defineAdditionalValidators(pAllValidators);
        // Version strings may contain letters, digits, underscores and dots: 1_2.0 passes, while
        // 1-2 fails on the hyphen.
        pAllValidators.add(_allowedCharValidator(PLUGINVERSION_INDEX, "Letters,Numbers,Underscore,Dot"));
        LOG.logFinerExiting(methodName);
    }

    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._beforeDelete(pTxn);
        // Every delete of a plugin version row fails: after the inherited pre-delete work,
        // FDML-01000 is thrown with the version string, so the delete does not go ahead.
        throw new FlexDeployValidationException("FDML-01000",this.getPluginVersion());
    }

    //--support for PluginVersionDataDBRow - the child
    public void setPluginVersionDataDBRows(List<PluginVersionDataDBRow> pPluginVersionDataDBRows)
    {
        this.mPluginVersionDataDBRows = pPluginVersionDataDBRows;
    }

    /**
     * Read in the values if necessary and return them.
     *
     * @return the PluginVersionDataDBRows as a list.
     */
    public List<PluginVersionDataDBRow> getPluginVersionDataDBRows() throws SQLException
    {
        // The first call loads the children through ReadJoinedDBRows in the current transaction;
        // later calls return the cached list, even when it is empty.
        if (this.mPluginVersionDataDBRows == null)
        {
            ReadJoinedDBRows<PluginVersionDBRow,PluginVersionDataDBRow> util =
                new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(),this,this.getPluginVersionDataDBRowJoinDef());
            util.readChildRows();
        }
        return this.mPluginVersionDataDBRows;
    }

    /**
     * Return the join def for reading the PluginVersionDataDBRow
     */
    public FlexRowJoinDef<PluginVersionDBRow,PluginVersionDataDBRow> getPluginVersionDataDBRowJoinDef()
    {
        // Built fresh on each call, the join def matches this row's PLUGINVERSIONID to the same
        // column on the data table.
        return new FlexRowJoinDef<PluginVersionDBRow,PluginVersionDataDBRow>("PluginVersionDataDBRows")
                .parent(this.getDef(),PLUGINVERSIONID_INDEX)
                .child(PluginVersionDataDBRow.getTableDef(),
                PluginVersionDataDBRow.PLUGINVERSIONID_INDEX);
    }

    /**
     * manages associated plugin data contained in the instance, given a whole
     * data area value to "break-out"
     */
    public void managePluginVersionDataDBRows(FlexDeployAPITransaction pTxn, String pWholeDataValue) throws SQLException
    {
        ManageChunkedRowsFromWholeValue<PluginVersionDataDBRow> util =
            new ManageChunkedRowsFromWholeValue<>();
        util.setParentRow(this);
        // Getting the existing chunks here can trigger the lazy load, so the helper works against
        // the chunks already stored instead of starting from none.
        util.setExistingChunkedRows(this.getPluginVersionDataDBRows());
        util.setJoinDef(this.getPluginVersionDataDBRowJoinDef());
        boolean valueChanged = util.manageFromWholeValue(pTxn,pWholeDataValue);
        // Only a saved row whose data actually changed loses its valid flag; a new row, or an
        // unchanged value, leaves the flag as it is.
        if (!this.isNew() && valueChanged)
        {
            this.setValid(false);
        }
    }

    /**
     * Returns the value after performing the GetWholeValue using the db rows.
     */
    public String getPluginVersionData() throws SQLException
    {
        GetWholeValueFromChunkedRows<PluginVersionDataDBRow> util =
            new GetWholeValueFromChunkedRows<>();
        // The full data text is rebuilt from the chunks, which are loaded first if needed.
        util.setChunkedRows(this.getPluginVersionDataDBRows());
        return util.toWholeValue();
    }
}
