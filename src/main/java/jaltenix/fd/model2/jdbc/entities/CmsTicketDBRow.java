/*
 * Maps a CMS ticket table row to and from its data object, and on creation takes its primary key
 * from the CMS_TICKET_SEQ sequence. A full update always rewrites description, type and URL, but
 * copies the instance id, ticket number and CMS id only while the row is new, so those three stay
 * fixed once the row exists. A patch update changes only type, description and version, and only
 * where the incoming value is non-null. Description and URL get a truncating set behavior on top
 * of the parent's behaviors.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.generated.entities.CmsTicketGenDBRow;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;

import java.sql.SQLException;
import java.util.List;

public class CmsTicketDBRow extends CmsTicketGenDBRow {
    private static final long serialVersionUID = -3915132362851761831L;

    @Override
    public CmsTicketDataObject toDataObject() {
        CmsTicketDataObject  dobj = new CmsTicketDataObject();
        dobj.setCmsTicketId(getCmsTicketId());
        dobj.setCmsId(getCmsId());
        dobj.setInstanceId(getInstanceId());
        dobj.setTicketDescription(getTicketDescription());
        dobj.setTicketNumber(getTicketNumber());
        dobj.setTicketType(getTicketType());
        dobj.setTicketUrl(getTicketUrl());
        
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }
    @Override
    public void fromDataObject(CmsTicketDataObject pDobj) {
        setTicketDescription(pDobj.getTicketDescription());
        // Identity columns are written only before the first insert; on an existing row any
        // differing values in the data object are silently ignored.
        if(isNew()) {
            setInstanceId(pDobj.getInstanceId());
            setTicketNumber(pDobj.getTicketNumber());
            setCmsId(pDobj.getCmsId());
        }
        setTicketType(pDobj.getTicketType());
        setTicketUrl(pDobj.getTicketUrl());
        
        // A null version in the data object keeps the row's current version rather than clearing
        // it.
        if (pDobj.getVersionNumber() != null) setVersionNumber(pDobj.getVersionNumber());
    }

    /**
     * Null fields mean "leave unchanged", so a patch cannot clear a value; fields not listed here,
     * such as URL, are never patched.
     */
    @Override
    public void fromDataObjectPatch(CmsTicketDataObject pDobj) {
        if (pDobj.getTicketType() != null) setTicketType(pDobj.getTicketType());
        if (pDobj.getTicketDescription() != null) setTicketDescription(pDobj.getTicketDescription());
        if (pDobj.getVersionNumber() != null) setVersionNumber(pDobj.getVersionNumber());
    }

    @Override
        public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
            super._initializeCalledFromCreate(pTxn);
            // Runs after the parent's create initialization so the sequence value is set on a
            // fully initialized row.
            setCmsTicketId(_nextSequenceNumber("CMS_TICKET_SEQ"));
        }
    
    @Override
        protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<CmsTicketDBRow>> pRowAttributeSetBehaviors) {
            super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
            // Appended after the parent's behaviors so the description and URL columns also get
            // the truncate set behavior.
            pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(TICKETDESCRIPTION_INDEX));
            pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(TICKETURL_INDEX));

        }
}
