/*
 * Represents one chunk of an event listener's script text. It is keyed from the event sequence on
 * creation, copies its text and order to and from its data object, and tells the chunk helpers
 * that pieces are grouped by listener id and stored in SCRIPT_TEXT. Trimming is disabled for that
 * column.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.EventListenerScriptGenDBRow;
import jaltenix.fd.model2.pojo.EventListenerScriptDataObject;

import java.sql.SQLException;

public class EventListenerScriptDBRow extends EventListenerScriptGenDBRow
{

    private static final long serialVersionUID = -2876769551178063167L;

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);

        // EVENT_SEQ is also used for listeners and filter chunks.
        this.setEventListenerScriptId(this._nextSequenceNumber("EVENT_SEQ"));
    }

    @Override
    public EventListenerScriptDataObject toDataObject()
    {
        EventListenerScriptDataObject dobj = new EventListenerScriptDataObject();
        dobj.setEventListenerScriptId(this.getEventListenerScriptId());
        dobj.setEventListenerId(this.getEventListenerId());
        dobj.setScriptText(this.getScriptText());
        dobj.setSequenceNumber(this.getSequenceNumber());
        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(EventListenerScriptDataObject dobj)
    {
        // Only text and order are taken from the data object. The parent listener link is not set
        // here.
        this.setScriptText(dobj.getScriptText());
        this.setSequenceNumber(dobj.getSequenceNumber());

        if (dobj.getVersionNumber() != null)
            this.setVersionNumber(dobj.getVersionNumber());
    }

    @Override
    public void _afterCommit()
    {
        // Only delegates; script cache invalidation happens on the parent listener.
        super._afterCommit();
    }

    @Override
    public FlexChunkedRowDef chunkedRowDef()
    {
        // Groups chunks by listener id and keeps each piece of the script in SCRIPT_TEXT.
        return new FlexChunkedRowDef()
                .parentKey(EVENTLISTENERID_INDEX)
                .chunkedValue(SCRIPTTEXT_INDEX);
    }

    @Override
    protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName)
    {

        // Script chunks keep their whitespace, since trimming chunk edges would merge or alter
        // code when the pieces are joined.
        if (SCRIPTTEXT_NAME.equals(pAttributeName))
        {
            return false;
        }

        return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }

}
