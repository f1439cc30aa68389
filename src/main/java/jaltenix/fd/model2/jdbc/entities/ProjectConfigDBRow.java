/*
 * Maps a project configuration row to its data object and owns the chunked value rows that hold
 * its configuration text. The value rows are loaded lazily through a join on the project config
 * id. getConfigWholeValue joins them back into one string, and they are deleted as a group before
 * this row is deleted. A cached list field ties these together: null means the rows have not been
 * read yet, and both create and delete set it to an empty list so that no query runs for rows
 * known to be absent.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectConfigGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ProjectConfigDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProjectConfigDBRow extends ProjectConfigGenDBRow {

    private static final long serialVersionUID = -2149565667254696416L;

    private static final String CLZ_NAM = ProjectConfigDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private List<ProjectConfigValueDBRow> mProjectConfigValueDBRows = null;

    @Override
    public ProjectConfigDataObject toDataObject() {
        ProjectConfigDataObject dobj = new ProjectConfigDataObject();
        dobj.setProjectConfigId(this.getProjectConfigId());
        dobj.setIsActive(toBoolean(this.getIsActive()));
        dobj.setProjectConfigKey(this.getProjectConfigKey());
        dobj.setProjectId(this.getProjectId());
        /* For the Technical Fields */
        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(ProjectConfigDataObject dobj) {
        // Only the active flag, the key and the version are written back; the config id and
        // project id of the row are left as they were.
        setIsActive(fromBoolean(dobj.getIsActive()));
        setProjectConfigKey(dobj.getProjectConfigKey());
        /* For the Technical Fields */
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        // A newly created row has no stored value rows yet, so an empty list here stops the getter
        // from querying for them.
        this.mProjectConfigValueDBRows = new ArrayList<ProjectConfigValueDBRow>();
    }

    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws java.sql.SQLException {
        super._beforeDelete(pTxn);
        // Child value rows are removed right after the superclass hook, so no value row is left
        // carrying the id of the deleted config.
        cascadeDelete(pTxn);
    }

    private void cascadeDelete(FlexDeployAPITransaction pTxn) throws java.sql.SQLException {
        this.deleteAllProjectSourceConfigValueRows(pTxn);
    }

    private void deleteAllProjectSourceConfigValueRows(FlexDeployAPITransaction pTxn) throws java.sql.SQLException {
        String methodName = "deleteAllProjectSourceConfigValueRows";
        LOG.logFiner(methodName, "Deleting project config value row(s) for project config id {0}", new Object[] { this.getProjectConfigId() });
        FlexDeleteStatement<ProjectConfigValueDBRow> delete = new FlexDeleteStatement<ProjectConfigValueDBRow>(pTxn, ProjectConfigValueDBRow.getTableDef());
        // Restricts the delete to value rows that carry this row's project config id.
        delete = delete.andWhere(ProjectConfigValueDBRow.PROJECTCONFIGID_NAME, this.getProjectConfigId());

        delete.execute();
        // Resets the cache to empty so that a later read returns no rows instead of the deleted
        // ones, and does not query again.
        this.setProjectConfigValueDBRows(new ArrayList<ProjectConfigValueDBRow>());
    }

    public String getConfigWholeValue() throws SQLException {
        // Assembles the full value from the chunked child rows, whose chunkedRowDef names the
        // parent key and value columns; this triggers the lazy load if the rows have not been read
        // yet.
        GetWholeValueFromChunkedRows<ProjectConfigValueDBRow> util = new GetWholeValueFromChunkedRows<ProjectConfigValueDBRow>();
        util.setChunkedRows(getProjectConfigValueDBRows());
        return util.toWholeValue();
    }

    public List<ProjectConfigValueDBRow> getProjectConfigValueDBRows() throws SQLException {
        if (this.mProjectConfigValueDBRows == null) {
            // Reads through the current transaction, so a transaction must be active. The join def
            // is named after this property, and the list returned below is whatever the field
            // holds once readChildRows has run.
            ReadJoinedDBRows<ProjectConfigDBRow, ProjectConfigValueDBRow> util = new ReadJoinedDBRows<ProjectConfigDBRow, ProjectConfigValueDBRow>(FlexDeployAPITransaction.getCurrent(), this, this.getProjectConfigValueJoinDef());
            util.readChildRows();
        }
        return mProjectConfigValueDBRows;
    }

    public void setProjectConfigValueDBRows(List<ProjectConfigValueDBRow> pProjectConfigValueDBRows) {
        this.mProjectConfigValueDBRows = pProjectConfigValueDBRows;

    }

    public FlexRowJoinDef<ProjectConfigDBRow, ProjectConfigValueDBRow> getProjectConfigValueJoinDef() {

        // Builds a new join on each call, linking this table's project config id to the same
        // column in the value table.
        return new FlexRowJoinDef<ProjectConfigDBRow, ProjectConfigValueDBRow>("ProjectConfigValueDBRows").parent(this.getDef(), ProjectConfigDBRow.PROJECTCONFIGID_INDEX).child(ProjectConfigValueDBRow.getTableDef(), ProjectConfigValueDBRow.PROJECTCONFIGID_INDEX);
    }
}
