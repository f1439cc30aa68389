/*
 * Maps one scm_commit row to and from ScmCommitDataObject and holds a lazily loaded list of its
 * ScmChangeDBRow children. Creating a row assigns an id from SCM_COMMIT_SEQ and an empty child
 * list. An existing row reads its children on the first getScmChangeDBRows call, through the join
 * built by getScmChangeJoinDef, which matches the commit id column on both tables. Writes to five
 * text columns go through truncating set behaviors, so oversized values are shortened to fit the
 * column.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.generated.entities.ScmCommitGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * DB Row entity construct for META scm_commit.
 */
public class ScmCommitDBRow extends ScmCommitGenDBRow
{
    private static final long serialVersionUID = -4910671574673636916L;

    /**
     * Null means the child changes have not been loaded yet. A non-null list, even an empty one,
     * stops getScmChangeDBRows from reading again.
     */
    private List<ScmChangeDBRow> mScmChangeDBRows = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);

        setScmCommitId(_nextSequenceNumber("SCM_COMMIT_SEQ"));
        // An empty list rather than null marks the children as already loaded, so a commit that is
        // not yet stored is never queried for changes.
        setScmChangeDBRows(new ArrayList<ScmChangeDBRow>());
    }

    public void setScmChangeDBRows(List<ScmChangeDBRow> pScmChangeDBRows)
    {
        this.mScmChangeDBRows = pScmChangeDBRows;
    }

    public List<ScmChangeDBRow> getScmChangeDBRows() throws SQLException
    {
        // Only the first call reads from the database, in the transaction returned by
        // FlexDeployAPITransaction.getCurrent; later calls return the cached list.
        if (this.mScmChangeDBRows == null)
        {
            ReadJoinedDBRows<ScmCommitDBRow, ScmChangeDBRow> util = new ReadJoinedDBRows<ScmCommitDBRow, ScmChangeDBRow>(FlexDeployAPITransaction.getCurrent(), this, getScmChangeJoinDef());
            util.readChildRows();
        }
        return mScmChangeDBRows;
    }

    public FlexRowJoinDef<ScmCommitDBRow, ScmChangeDBRow> getScmChangeJoinDef()
    {
        // A new definition is built on each call. Named ScmChangeDBRows, it joins this table's
        // SCMCOMMITID column to the same column of the scm_change table, so a commit with id 7
        // pairs with every change whose commit id is 7.
        FlexRowJoinDef<ScmCommitDBRow, ScmChangeDBRow> def = new FlexRowJoinDef<ScmCommitDBRow, ScmChangeDBRow>("ScmChangeDBRows").parent(this.getDef(), ScmCommitDBRow.SCMCOMMITID_INDEX).child(ScmChangeDBRow.getTableDef(), ScmChangeDBRow.SCMCOMMITID_INDEX);
        return def;
    }

    @Override
    public ScmCommitDataObject toDataObject()
    {
        ScmCommitDataObject dobj = new ScmCommitDataObject();
        dobj.setScmCommitId(getScmCommitId());
        dobj.setCommitterEmail(getCommitterEmail());
        dobj.setCommitDate(getCommitDate());
        dobj.setCommitMessage(getCommitMessage());
        dobj.setCommitUrl(getCommitUrl());
        dobj.setCommitUser(getCommitUser());
        dobj.setRepoUrl(getRepoUrl());
        dobj.setScmInstanceId(getScmInstanceId());
        dobj.setScmRevision(getScmRevision());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(ScmCommitDataObject dobj)
    {
        // Only editable columns are copied; the id and the created/updated audit fields keep the
        // values the row already has.
        setCommitterEmail(dobj.getCommitterEmail());
        setCommitDate(dobj.getCommitDate());
        setCommitMessage(dobj.getCommitMessage());
        setCommitUrl(dobj.getCommitUrl());
        setCommitUser(dobj.getCommitUser());
        setRepoUrl(dobj.getRepoUrl());
        setScmInstanceId(dobj.getScmInstanceId());
        setScmRevision(dobj.getScmRevision());
        // A null version in the data object leaves the row's current version in place.
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<ScmCommitDBRow>> pRowAttributeSetBehaviors)
    {
        // The inherited behaviors are added first, and the truncating ones after them.
        super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);

        // Truncate these values when they are longer than the column allows.
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(COMMITTEREMAIL_INDEX));
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(COMMITMESSAGE_INDEX));
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(COMMITURL_INDEX));
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(COMMITUSER_INDEX));
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(REPOURL_INDEX));
    }
}
