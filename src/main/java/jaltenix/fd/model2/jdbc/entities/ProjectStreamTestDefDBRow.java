/*
 * Maps a row linking a project stream to a test definition and a workflow to and from its data
 * object, and gives each new row an id from a database sequence.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectStreamTestDefGenDBRow;
import jaltenix.fd.model2.pojo.ProjectStreamTestDefDataObject;

import java.sql.SQLException;

public class ProjectStreamTestDefDBRow extends ProjectStreamTestDefGenDBRow {
    private static final long serialVersionUID = -4188355432318851504L;

    @Override
    public ProjectStreamTestDefDataObject toDataObject() {
        ProjectStreamTestDefDataObject dobj = new ProjectStreamTestDefDataObject();
        dobj.setProjectStreamTestDefId(getProjectStreamTestDefId());
        dobj.setProjectStreamId(getProjectStreamId());
        dobj.setTestDefinitionId(getTestDefinitionId());
        dobj.setWorkflowId(getWorkflowId());
        return dobj;
    }

    @Override
    public void fromDataObject(ProjectStreamTestDefDataObject dobj) {
        // The row's own id is never taken from the data object, while all three links are
        // overwritten, nulls included.
        setProjectStreamId(dobj.getProjectStreamId());
        setTestDefinitionId(dobj.getTestDefinitionId());
        setWorkflowId(dobj.getWorkflowId());
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        // Runs after the base initialization and draws the new key from the
        // PROJECT_STREAM_TEST_SEQ sequence.
        setProjectStreamTestDefId(_nextSequenceNumber("PROJECT_STREAM_TEST_SEQ"));
    }
}
