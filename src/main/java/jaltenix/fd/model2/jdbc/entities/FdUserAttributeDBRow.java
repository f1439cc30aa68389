/*
 * Maps a user's value for one attribute definition and converts it to and from its data object; on
 * create it takes its id from CONFIGURATION_SEQ.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserAttributeGenDBRow;
import jaltenix.fd.model2.pojo.FdUserAttributeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class FdUserAttributeDBRow extends FdUserAttributeGenDBRow {
    private static final long serialVersionUID = -5027128668664867610L;

    /**
     * The class name
     */
    private static final String CLZ_NAM = FdUserAttributeDBRow.class.getName();
    /**
     * Get an instance of the Logger class
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public FdUserAttributeDataObject toDataObject() {
        FdUserAttributeDataObject dobj = new FdUserAttributeDataObject();
        dobj.setFdUserAttributeId(getFdUserAttributeId());
        dobj.setAttributeValue(getAttributeValue());
        dobj.setFdUserAttrDefId(getFdUserAttrDefId());
        dobj.setUserId(getUserId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(FdUserAttributeDataObject dobj) {
        // The owning user and the definition are fixed once the row exists, because they are
        // copied only while it is new; the value is replaced on every call, null included.
        if (isNew()) {
            setUserId(dobj.getUserId());
            setFdUserAttrDefId(dobj.getFdUserAttrDefId());
        }
        setAttributeValue(dobj.getAttributeValue());
        // A null version number keeps the current one.
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void fromDataObjectPatch(FdUserAttributeDataObject dobj) {
        // A patch touches only the fields that are present: a null value leaves the stored value
        // as it is, so a patch cannot clear it, whereas fromDataObject passes the null on.
        if (dobj.getAttributeValue() != null) {
            setAttributeValue(dobj.getAttributeValue());
        }
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }


    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, new Object[] { pTxn });

        super._initializeCalledFromCreate(pTxn);
        // The id is set after the base initialization; the user, definition and value arrive later
        // through fromDataObject.
        setFdUserAttributeId(_nextSequenceNumber("CONFIGURATION_SEQ"));

        LOG.logFinerExiting(methodName);
    }
}
