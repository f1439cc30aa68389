/*
 * Maps an event listener row to and from its data object and manages its filter and script. Each
 * text is stored as ordered chunk rows in child tables. Creation assigns the key, activates the
 * listener, starts both child lists empty and stores a default script. Getters load child rows
 * lazily through parent-child joins on the listener id. The whole text is rebuilt from chunks on
 * read and re-split on write. After commit, the compiled filter and script cached under the
 * listener's name are invalidated.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.groovy.GroovyScriptPool;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.EventListenerGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.EventListenerDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EventListenerDBRow extends EventListenerGenDBRow
{

    private static final long serialVersionUID = -3360709403109639757L;

    private static final String CLZ_NAM =
            EventListenerDBRow.class.getName();
    private static final FlexLogger LOG =
            FlexLogger.getLogger(CLZ_NAM);

    /**
     * Null means "not loaded". The getter loads on first use, and creation sets an empty list.
     */
    private List<EventListenerFilterDBRow> mEventListenerFilterDBRows = null;

    /**
     * Same lazy-load rule as the filter list, for script chunks.
     */
    private List<EventListenerScriptDBRow> mEventListenerScriptDBRows = null;
    
    @Override
    public EventListenerDataObject toDataObject()
    {
        EventListenerDataObject dobj = new EventListenerDataObject();
        dobj.setEventListenerId(this.getEventListenerId());
        dobj.setDescription(this.getDescription());
        dobj.setEventListenerName(this.getEventListenerName());
        // Unlike the other rows shown, isActive is exposed through toBooleanObject, so it is a
        // boolean object rather than a primitive flag.
        dobj.setIsActive(this.toBooleanObject(this.getIsActive()));
        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(EventListenerDataObject dobj)
    {
        this.setDescription(dobj.getDescription());
        this.setEventListenerName(dobj.getEventListenerName());
        this.setIsActive(this.fromBooleanObject(dobj.getIsActive()));

        if (dobj.getVersionNumber() != null)
            this.setVersionNumber(dobj.getVersionNumber());
    }    
    
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);

        // The listener key comes from EVENT_SEQ, the same sequence the filter and script chunk
        // rows use for their keys.
        this.setEventListenerId(this._nextSequenceNumber("EVENT_SEQ"));

        this.setIsActive("Y");
        /* Always have lists objects when setting values for creation of rows */
        this.setEventListenerFilterDBRows(new ArrayList<EventListenerFilterDBRow>());
        // Both lists must be set before the script is stored below. Otherwise
        // getEventListenerScriptDBRows would try to read child rows for a listener that does not
        // yet exist in the database.
        this.setEventListenerScriptDBRows(new ArrayList<EventListenerScriptDBRow>());

        // Starter script shown to users of a new listener. Its text is data and is stored as is.
        final String lNewListenerScript =
                "//Carry out any custom action you wish for this event. Check out the documentation for reference or ideas.\n"
                + "//Optionally filter out events you dont want to execute by returning false on the filter script tab.\n"
                + "def listenerName = \"myListener\";\n"
                + "LOG.info(\"Running listener: ${listenerName}\");\n"
                + "\n"
                + "def postUrl = \"\";\n"
                + "def responseCode = REST.forward(postUrl,EVENT);\n"
                + "\n"
                + "LOG.setMessage(\"Message forwarded (${responseCode}) to ${postUrl}\");";

        // The row is still new here, so storing this text does not mark it invalid.
        this.manageEventListenerScriptText(pTxn, lNewListenerScript);
    }

    @Override
    protected void _defineAdditionalValidators(
            List<FlexRowValidator<EventListenerDBRow>> pAllValidators)
    {
        final String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName, new Object[] { pAllValidators });

        super._defineAdditionalValidators(pAllValidators);

        // Adds a check that the active flag holds a yes/no value, on top of the inherited
        // validators.
        pAllValidators.add(this._yesNoValidator(ISACTIVE_INDEX));

        LOG.logFinerExiting(methodName);
    }

    @Override
    public void _afterCommit()
    {
        super._afterCommit();
        // Cached scripts are keyed by prefix plus the current listener name. A listener renamed in
        // this commit invalidates only the entries under its new name.
        GroovyScriptPool.singleton().invalidateScript("EVENT_FILTER_"+this.getEventListenerName().toString());
        GroovyScriptPool.singleton().invalidateScript("EVENT_SCRIPT_"+this.getEventListenerName().toString());
    }

    public void setEventListenerFilterDBRows(final List<EventListenerFilterDBRow> pEventListenerFilterDBRows)
    {
        mEventListenerFilterDBRows = pEventListenerFilterDBRows;
    }

    /**
     * Loads filter chunks in the thread's current transaction. An explicitly set list is returned
     * without querying.
     */
    public List<EventListenerFilterDBRow> getEventListenerFilterDBRows() throws SQLException
    {
        if (mEventListenerFilterDBRows == null)
        {
            ReadJoinedDBRows<EventListenerDBRow,EventListenerFilterDBRow> util =
                    new ReadJoinedDBRows<EventListenerDBRow,EventListenerFilterDBRow>(FlexDeployAPITransaction.getCurrent(),
                            this,getEventListenerFilterJoinDef());
            util.readChildRows();
        }
        return mEventListenerFilterDBRows;
    }

    public void setEventListenerScriptDBRows(
            final List<EventListenerScriptDBRow> pEventListenerScriptDBRows)
    {
        mEventListenerScriptDBRows = pEventListenerScriptDBRows;
    }

    public List<EventListenerScriptDBRow> getEventListenerScriptDBRows() throws SQLException
    {
        if (mEventListenerScriptDBRows == null)
        {
            ReadJoinedDBRows<EventListenerDBRow,EventListenerScriptDBRow> util =
                    new ReadJoinedDBRows<EventListenerDBRow,EventListenerScriptDBRow>(FlexDeployAPITransaction.getCurrent(),
                            this, getEventListenerScriptJoinDef());
            util.readChildRows();
        }
        return mEventListenerScriptDBRows;
    }
    
    public FlexRowJoinDef<EventListenerDBRow,EventListenerFilterDBRow> getEventListenerFilterJoinDef()
    {
        // The join pairs EVENT_LISTENER_ID on this row with the same column in the filter table.
        // It is rebuilt on each call.
        return new FlexRowJoinDef<EventListenerDBRow,EventListenerFilterDBRow>("EventListenerFilterDBRows")
            .parent(this.getDef(),(EVENTLISTENERID_INDEX))
            .child(EventListenerFilterDBRow.getTableDef(),EventListenerFilterDBRow.EVENTLISTENERID_INDEX);
    }

    public FlexRowJoinDef<EventListenerDBRow,EventListenerScriptDBRow> getEventListenerScriptJoinDef()
    {
        return new FlexRowJoinDef<EventListenerDBRow,EventListenerScriptDBRow>("EventListenerScriptDBRows")
            .parent(this.getDef(),(EVENTLISTENERID_INDEX))
                .child(EventListenerScriptDBRow.getTableDef(),EventListenerScriptDBRow.EVENTLISTENERID_INDEX);
    }
    
    /**
     * Stores the whole filter text as chunked rows. If an existing row's
     * value changed, it is marked invalid.
     */
    public void manageEventListenerFilterText(final FlexDeployAPITransaction pTxn, final String pWholeDataValue) throws SQLException
    {
        ManageChunkedRowsFromWholeValue<EventListenerFilterDBRow> util =
                new ManageChunkedRowsFromWholeValue<EventListenerFilterDBRow>();
        util.setParentRow(this);
        util.setExistingChunkedRows(this.getEventListenerFilterDBRows());
        util.setJoinDef(this.getEventListenerFilterJoinDef());
        // The helper splits the whole value into chunk rows under this parent and reports whether
        // the stored text changed.
        boolean valueChanged = util.manageFromWholeValue(pTxn,pWholeDataValue);
        // Only an already persisted listener is marked invalid when its filter text changes.
        // Brand-new rows keep their validity.
        if (!this.isNew() && valueChanged)
        {
            this.setValid(false);
        }
    }

    /**
     * Get the current whole value from existing rows
     */
    public String getEventListenerFilterText() throws SQLException
    {
        GetWholeValueFromChunkedRows<EventListenerFilterDBRow> util =
                new GetWholeValueFromChunkedRows<EventListenerFilterDBRow>();
        util.setChunkedRows(this.getEventListenerFilterDBRows());
        // Joins the chunks loaded (or set) for this listener back into a single string.
        return util.toWholeValue();
    }

    /**
     * Stores the whole script text as chunked rows. If an existing row's
     * value changed, it is marked invalid.
     */
    public void manageEventListenerScriptText(final FlexDeployAPITransaction pTxn,
            final String pWholeDataValue) throws SQLException
    {
        ManageChunkedRowsFromWholeValue<EventListenerScriptDBRow> util =
                new ManageChunkedRowsFromWholeValue<EventListenerScriptDBRow>();
        util.setParentRow(this);
        util.setExistingChunkedRows(this.getEventListenerScriptDBRows());
        util.setJoinDef(this.getEventListenerScriptJoinDef());
        // Same flow as the filter: re-chunk, then invalidate an existing listener if the script
        // text changed.
        boolean valueChanged = util.manageFromWholeValue(pTxn,pWholeDataValue);
        if (!this.isNew() && valueChanged)
        {
            this.setValid(false);
        }
    }

    /**
     * Get the current whole value from existing rows
     */
    public String getEventListenerScriptText() throws SQLException
    {
        GetWholeValueFromChunkedRows<EventListenerScriptDBRow> util =
                new GetWholeValueFromChunkedRows<EventListenerScriptDBRow>();
        util.setChunkedRows(this.getEventListenerScriptDBRows());
        // Rebuilds the full script from its chunk rows.
        return util.toWholeValue();
    }
}
