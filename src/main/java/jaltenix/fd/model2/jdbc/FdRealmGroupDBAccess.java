/*
 * Synchronises a realm group's mapping rows with the mappings carried on an input data object.
 * Each incoming mapping is stamped with the parent row's realm group id. The list then goes to a
 * generic child-row helper keyed on the group id attribute, and the method reports whether that
 * helper changed anything.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FdRealmGroupDBRow;
import jaltenix.fd.model2.jdbc.entities.FdRealmGroupMapDBRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.pojo.FdRealmGroupDataObject;
import jaltenix.fd.model2.pojo.FdRealmGroupMapDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class FdRealmGroupDBAccess
    extends AbstractDBAccess
{
    private static final String     CLZ_NAM = FdRealmGroupDBAccess.class.getName();
    private static final FlexLogger LOG     = FlexLogger.getLogger(CLZ_NAM);

    public FdRealmGroupDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    protected boolean manageRealmGroupMapRows(FdRealmGroupDBRow pRealmGroupRow, FdRealmGroupDataObject pInputPojo, boolean pPatch)
        throws SQLException
    {
        boolean isUpdated = false;
        if (pInputPojo.getRealmGroupMappings() != null) {
            // Setting the parent id first makes every mapping refer to this group, whatever id the
            // caller supplied; a null mapping list skips this step.
            pInputPojo.getRealmGroupMappings().stream().forEach(groupMap -> groupMap.setRealmGroupId(pRealmGroupRow.getRealmGroupId()));
        }
        ManageChildRows<FdRealmGroupDataObject, FdRealmGroupMapDataObject, FdRealmGroupDBRow, FdRealmGroupMapDBRow> util =
            new ManageChildRows<>(pRealmGroupRow.getFdRealmGroupMapJoinDef());
        util.setParentRow(pRealmGroupRow);
        // Incoming mappings are matched to existing child rows by group id, and that attribute is
        // marked required; pPatch is passed straight through to the helper.
        util.setChildExistCheckAttributeIndex(FdRealmGroupMapDBRow.FDGROUPID_INDEX);
        util.setChildExistCheckAttributeName(FdRealmGroupMapDBRow.FDGROUPID_NAME);
        util.setChildExistCheckAttributeRequired(true);
        util.manageChildRows(getTransaction(), pInputPojo.getRealmGroupMappings(), pPatch);
        if (util.isUpdated()) {
            isUpdated = true;
        }

        return isUpdated;
    }
}
