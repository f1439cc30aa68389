/*
 * Maps a user attribute definition row and converts it to and from its data object. Creation
 * assigns an id from CONFIGURATION_SEQ and fills in defaults. Validation adds yes/no checks on the
 * three flag columns, which the row stores as text and the data object exposes as Booleans.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserAttrDefGenDBRow;
import jaltenix.fd.model2.pojo.FdUserAttrDefDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

public class FdUserAttrDefDBRow extends FdUserAttrDefGenDBRow {
    private static final long serialVersionUID = 1943384454696378631L;

    /**
     * The class name
     */
    private static final String CLZ_NAM = FdUserAttrDefDBRow.class.getName();
    /**
     * Get an instance of the Logger class
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public FdUserAttrDefDataObject toDataObject() {
        FdUserAttrDefDataObject dobj = new FdUserAttrDefDataObject();
        dobj.setFdUserAttrDefId(getFdUserAttrDefId());
        dobj.setDefaultValue(getDefaultValue());
        dobj.setFdUserAttrDatatype(getFdUserAttrDatatype());
        dobj.setFdUserAttrGroup(getFdUserAttrGroup());
        dobj.setFdUserAttrName(getFdUserAttrName());
        dobj.setFdUserAttrSubtype(getFdUserAttrSubtype());
        dobj.setFdUserAttrValidations(getFdUserAttrValidations());
        dobj.setFdUserAttrValErrMsg(getFdUserAttrValErrMsg());
        // The active, encrypted and visible columns hold flag strings such as the Y and N set on
        // create; toBoolean turns them into Booleans for the data object, and fromBoolean reverses
        // this on the way in.
        dobj.setIsActive(toBoolean(getIsActive()));
        dobj.setIsEncrypted(toBoolean(getIsEncrypted()));
        dobj.setIsVisible(toBoolean(getIsVisible()));
        dobj.setUiAttrHint(getUiAttrHint());
        dobj.setUiAttrName(getUiAttrName());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(FdUserAttrDefDataObject dobj) {
        setDefaultValue(dobj.getDefaultValue());
        setFdUserAttrDatatype(dobj.getFdUserAttrDatatype());
        setFdUserAttrGroup(dobj.getFdUserAttrGroup());
        setFdUserAttrName(dobj.getFdUserAttrName());
        setFdUserAttrSubtype(dobj.getFdUserAttrSubtype());
        setFdUserAttrValidations(dobj.getFdUserAttrValidations());
        setFdUserAttrValErrMsg(dobj.getFdUserAttrValErrMsg());
        setIsActive(fromBoolean(dobj.getIsActive()));
        setIsEncrypted(fromBoolean(dobj.getIsEncrypted()));
        setIsVisible(fromBoolean(dobj.getIsVisible()));
        setUiAttrHint(dobj.getUiAttrHint());
        setUiAttrName(dobj.getUiAttrName());

        // A missing version number keeps the row's current one rather than overwriting it with
        // null.
        if (dobj.getVersionNumber() != null) {

            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, new Object[] { pTxn });

        super._initializeCalledFromCreate(pTxn);
        // New definitions start active, not encrypted and visible, with String as their datatype;
        // fromDataObject can later replace each default.
        setFdUserAttrDefId(_nextSequenceNumber("CONFIGURATION_SEQ"));
        setIsActive("Y") ;
        setIsEncrypted("N");
        setFdUserAttrDatatype("String");
        setIsVisible("Y");
        LOG.logFinerExiting(methodName);
    }

    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<FdUserAttrDefDBRow>> pAllValidators) {
        String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName, new Object[] { pAllValidators });

        super._defineAdditionalValidators(pAllValidators);
        // Appends a yes/no validator for each of the three flag columns to the list the base
        // method has already filled.
        pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
        pAllValidators.add(_yesNoValidator(ISENCRYPTED_INDEX));
        pAllValidators.add(_yesNoValidator(ISVISIBLE_INDEX));

        LOG.logFinerExiting(methodName);
    }

}
