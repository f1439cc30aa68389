/*
 * Row class for framework-test records. It converts them to and from data objects, gives each new
 * row its key from the FWK_TEST_SEQ sequence and adds per-column set behaviors. A null active flag
 * coming from a data object is stored as false. The description is truncated and the test code is
 * uppercased, through the behaviors registered in _defineRowAttributeSetBehaviors.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.generated.entities.FwkTestGenDBRow;
import jaltenix.fd.model2.pojo.FwkTestDataObject;

import java.sql.SQLException;
import java.util.List;

/**
 * See the description for FwkTestGenDBRow.
 * This is a hand-managed subclass, where you may put custom coding.
 */
public class FwkTestDBRow extends FwkTestGenDBRow {

    /**
     * For Serializable.
     */
    private static final long serialVersionUID = -8866747118822467047L;

    /** {@inheritDoc} */
    @Override
    public FwkTestDataObject toDataObject() {
        FwkTestDataObject dobj = new FwkTestDataObject();

        dobj.setFwkTestId(getFwkTestId());
        dobj.setDescription(getDescription());
        dobj.setFwkTestCode(getFwkTestCode());
        dobj.setFwkTestName(getFwkTestName());
        dobj.setIsActive(toBoolean(getIsActive()));
        dobj.setSortNumber(getSortNumber());
        dobj.setApiText(getApiText());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    /** {@inheritDoc} */
    @Override
    public void fromDataObject(FwkTestDataObject dobj) {
        setDescription(dobj.getDescription());
        setFwkTestCode(dobj.getFwkTestCode());
        setFwkTestName(dobj.getFwkTestName());
        // Unlike the other rows in this package, a null active flag is mapped to false before
        // fromBoolean runs, so the stored flag is never set from null here.
        setIsActive(fromBoolean(dobj.getIsActive() == null ? false : dobj.getIsActive()));
        setSortNumber(dobj.getSortNumber());
        setApiText(dobj.getApiText());
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    /** {@inheritDoc} */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        // The key is drawn only after the superclass initialisation, so any defaults it sets run
        // first and the sequence value is what the row keeps.
        setFwkTestId(_nextSequenceNumber("FWK_TEST_SEQ"));
    }

    /**
     * Set up truncate behaviors and anything else needed.
     */
    @Override
    protected void _defineRowAttributeSetBehaviors(
        List<FlexRowAttributeSetBehavior<FwkTestDBRow>> pRowAttributeSetBehaviors) {
        // The superclass behaviors are added first and the two below are appended after them, so
        // the inherited ones stay in force.
        super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);

        // The description is truncated to fit its column instead of failing on overlong text.
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(FwkTestGenDBRow.DESCRIPTION_INDEX));
        // The test code is uppercased on set, so mixed-case input such as "abc" is stored as
        // "ABC".
        pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(FwkTestGenDBRow.FWKTESTCODE_INDEX));
    }

}
