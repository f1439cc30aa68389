/*
 * Represents one chunk of an event listener's filter text. It takes its key from the event
 * sequence on creation. It converts to and from its data object, including the chunk's sequence
 * number and parent listener id. It declares which columns form the parent key and the chunked
 * value, and turns off trimming for the chunk text.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.EventListenerFilterGenDBRow;
import jaltenix.fd.model2.pojo.EventListenerFilterDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class EventListenerFilterDBRow extends EventListenerFilterGenDBRow
{

    private static final long serialVersionUID = -4608352568462317461L;

    private static final String CLZ_NAM =
            EventListenerFilterDBRow.class.getName();
    private static final FlexLogger LOG =
            FlexLogger.getLogger(CLZ_NAM);

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);

        // Chunk keys share EVENT_SEQ with listeners and scripts, so ids are unique across the
        // three tables.
        this.setEventListenerFilterId(this._nextSequenceNumber("EVENT_SEQ"));
    }

    @Override
    public EventListenerFilterDataObject toDataObject()
    {
        EventListenerFilterDataObject dobj = new EventListenerFilterDataObject();
        dobj.setEventListenerFilterId(this.getEventListenerFilterId());
        dobj.setEventListenerId(this.getEventListenerId());
        dobj.setFilterText(this.getFilterText());
        dobj.setSequenceNumber(this.getSequenceNumber());
        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(EventListenerFilterDataObject dobj)
    {
        // The parent listener id is not copied in. It is only read out in toDataObject.
        this.setFilterText(dobj.getFilterText());
        this.setSequenceNumber(dobj.getSequenceNumber());

        if (dobj.getVersionNumber() != null)
            this.setVersionNumber(dobj.getVersionNumber());
    }

    @Override
    public void _afterCommit()
    {
        // Only delegates to the superclass; the parent listener invalidates the filter script
        // cache.
        super._afterCommit();
    }

    @Override
    public FlexChunkedRowDef chunkedRowDef()
    {
        // Chunks are grouped by listener id, and each row's piece of text sits in FILTER_TEXT. The
        // chunk helpers use this to split and rebuild the whole filter.
        return new FlexChunkedRowDef()
                .parentKey(EVENTLISTENERID_INDEX)
                .chunkedValue(FILTERTEXT_INDEX);
    }

    @Override
    protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName)
    {

        // No trimming for chunk text. Cutting whitespace at a chunk's edges would drop characters
        // when the chunks are joined again, for example a chunk ending "return " followed by
        // "true" would become "returntrue".
        if (FILTERTEXT_NAME.equals(pAttributeName))
        {
            return false;
        }

        return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }
}
