/*
 * Maps a realm group row and its child realm-group-map rows, and converts between the row and its
 * data object. On create the row takes its id from the CONFIGURATION_SEQ sequence, and on delete
 * it first removes every map row that carries its realm group id. The map rows are reached through
 * a join keyed on the realm group id column on both sides, and they are read into a cached list
 * the first time they are asked for, unless a list was already set.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FdRealmGroupGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FdRealmGroupDataObject;

import java.sql.SQLException;
import java.util.List;

public class FdRealmGroupDBRow extends FdRealmGroupGenDBRow {
    private static final long serialVersionUID = 1918593696599360928L;

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        // The id is drawn after the base initialization and only on create, so fromDataObject does
        // not copy it.
        setRealmGroupId(_nextSequenceNumber("CONFIGURATION_SEQ"));
    }
    
    @Override
    public void setGroupName(String pGroupName) {
        super.setGroupName(pGroupName);
    }
    
    @Override
    public String getGroupName() {
        return super.getGroupName();
    }
    
    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        super._beforeDelete(pTxn);
        // Runs after the base hook, so the map rows that reference this realm group are deleted
        // before the group row itself.
        cascadeDelete(pTxn);
    }

    private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        FlexDeleteStatement<FdRealmGroupMapDBRow> statement = new FlexDeleteStatement<FdRealmGroupMapDBRow>(pTxn, FdRealmGroupMapDBRow.getTableDef());
        statement.andWhere("REALM_GROUP_ID = " + getRealmGroupId());
        statement.execute();
    }
    
    @Override
    public FdRealmGroupDataObject toDataObject() {
        FdRealmGroupDataObject dobj = new FdRealmGroupDataObject();
        dobj.setRealmGroupId(getRealmGroupId());
        dobj.setGroupName(getGroupName());
        dobj.setRealmId(getRealmId());
        return dobj;

    }

    /**
     * Only a new row takes the name and realm id; on an existing row the call changes nothing, so
     * a realm group is not renamed or moved this way.
     */
    public void fromDataObject(FdRealmGroupDataObject dobj) {
        if (isNew()) {
            setGroupName(dobj.getGroupName());
            setRealmId(dobj.getRealmId());
        }
    }
    
    public FlexRowJoinDef<FdRealmGroupDBRow,FdRealmGroupMapDBRow> getFdRealmGroupMapJoinDef() {
        return new FlexRowJoinDef<FdRealmGroupDBRow,FdRealmGroupMapDBRow>("FdRealmGroupMapDBRows")
             .parent(getDef(), REALMGROUPID_INDEX)
             .child((FdRealmGroupMapDBRow.getTableDef()), FdRealmGroupMapDBRow.REALMGROUPID_INDEX);
     }
    
    public void setFdRealmGroupMapDBRows(List<FdRealmGroupMapDBRow> pFdRealmGroupMapDBRows) {
        mFdRealmGroupMapDBRows = pFdRealmGroupMapDBRows;
     }
    
    public List<FdRealmGroupMapDBRow>  getFdRealmGroupMapDBRows() throws SQLException {
        // A null field means the list is not yet loaded, so the join reader runs for this row in
        // the current transaction before the field is returned.
        if (mFdRealmGroupMapDBRows == null) {
            ReadJoinedDBRows<FdRealmGroupDBRow,FdRealmGroupMapDBRow> util = new ReadJoinedDBRows<FdRealmGroupDBRow,FdRealmGroupMapDBRow>(
                FlexDeployAPITransaction.getCurrent(),
                this,
                getFdRealmGroupMapJoinDef()
            );
            util.readChildRows();
        }
        return mFdRealmGroupMapDBRows ;
     }
    
    private List<FdRealmGroupMapDBRow>  mFdRealmGroupMapDBRows = null;
}
