/*
 * Maps a deployment target row to and from its data objects and keeps its dependent data
 * consistent. Creation assigns the key from a sequence, marks the row active and starts with an
 * empty endpoint list, so no child query runs for an unsaved row. Each insert, update or delete
 * registers a cache-clearing tracker on the transaction. A delete first removes the endpoints'
 * resource types, then the endpoints. Validation checks that the referenced target group and
 * environment exist. Endpoint rows are loaded lazily through a parent-child join on ENV_INST_ID.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.EnvironmentInstanceCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentInstanceGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.EnvironmentInstanceDataObject;
import jaltenix.fd.model2.pojo.TargetDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EnvironmentInstanceDBRow extends EnvironmentInstanceGenDBRow
{
    private static final String CLZ_NAM =
            EnvironmentInstanceDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static final long serialVersionUID = -1235634762208260758L;

    /**
     * Null means "not loaded yet". The getter fills it on first use, and creation sets an empty
     * list. The getter returns whatever readChildRows leaves here.
     */
    private List<EnvInstEndpointDBRow> mEnvInstEndpointDBRows = null;

    @Override
    public TargetDataObject toDataObject()
    {
        TargetDataObject dobj = new TargetDataObject();
        // The row's own key becomes the target id, and InstanceId becomes the target group id.
        // fromDataObject reads the group id back into InstanceId.
        dobj.setTargetId(this.getEnvInstId());
        dobj.setEnvironmentId(this.getEnvironmentId());
        dobj.setTargetGroupId(this.getInstanceId());

        // Active is held as a flag string on the row ("Y" at creation) and exposed as a boolean.
        dobj.setIsActive(this.toBoolean(this.getIsActive()));

        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(EnvironmentInstanceDataObject dobj)
    {
        // Active is converted with the default-Y helper, so a data object without the flag does
        // not clear it to an empty value.
        this.setIsActive(this.fromBooleanObjectDefaultY(dobj.getIsActive()));

        // Environment and target group are only taken on a new row. Updating an existing row never
        // moves it to another environment or group, even if the data object carries different ids.
        if (this.isNew())
        {
            this.setEnvironmentId(dobj.getEnvironmentId());
            this.setInstanceId(dobj.getTargetGroupId());
        }

        // A null version in the data object keeps the row's current version rather than wiping it.
        if (dobj.getVersionNumber() != null)
        {
            this.setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * Do not set null attributes that are not part of the json object
     * @param dobj
     */
    @Override
    public void fromDataObjectPatch(EnvironmentInstanceDataObject dobj) {
        // Patch semantics: isActive changes only when the incoming object sets it. Environment,
        // group and version are never touched here.
        if (dobj.getIsActive() != null) {
            this.setIsActive(this.fromBooleanObject(dobj.getIsActive()));
        }
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        // The superclass initialisation runs first, and then the key, active flag and child list
        // are set on top of it.
        super._initializeCalledFromCreate(pTxn);

        // Generate the primary key from the sequence.
        this.setEnvInstId(this._nextSequenceNumber("CONFIGURATION_SEQ"));

        // New targets start active.
        this.setIsActive("Y");

        /* Always have lists objects when setting values for creation of rows */
        this.setEnvInstEndpointDBRows(new ArrayList<EnvInstEndpointDBRow>());
    }

    @Override
    public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
        // A new tracker is added on every insert, update and delete call, so the transaction
        // carries one per DML on this row.
        super._beforeDML(pDMLType,pTxn);
        // add a commit tracker to clear the environment instance cache
        pTxn.addCommitTracker(new EnvironmentInstanceCacheClearTracker());
    }

    /**
     * When executing a delete, cascade to any existing endpoints for that target.
     */
    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._beforeDelete(pTxn);
        // Children are deleted before the superclass's delete work for this row continues.
        this.cascadeDelete(pTxn);
    }

    /**
     * Cascade delete for all endpoints for the target.
     */
    private void cascadeDelete(FlexDeployAPITransaction pTxn)
            throws SQLException
    {
        this.deleteAllEndpoints(pTxn);
    }

    /**
     * Deletes the endpoint resource types and then the endpoints of this target.
     */
    private void deleteAllEndpoints(FlexDeployAPITransaction pTxn)
            throws SQLException
    {

        final String methodName = "deleteAllEndpoints";

        LOG.logInfo(methodName, "Deleting endpoints for target {0}",
                new Object[] { this.getEnvInstId() });

        // Resource types go first because they are found through the endpoint table. Once the
        // endpoints are deleted, this subquery would match nothing and the resource types would
        // stay behind.
        FlexDeleteStatement<EnvInstEndpointRscTypeDBRow> del1 =
                new FlexDeleteStatement<EnvInstEndpointRscTypeDBRow>(pTxn,
                        EnvInstEndpointRscTypeDBRow.getTableDef());
        // The bind value fills the ? inside the subquery, so only resource types of endpoints
        // belonging to this target are deleted.
        del1.andWhere(EnvInstEndpointRscTypeDBRow.ENVINSTENDPOINTID_NAME, "ENV_INST_ENDPOINT_ID IN "+
                "(SELECT EIE.ENV_INST_ENDPOINT_ID "+
                "FROM FD.ENV_INST_ENDPOINT EIE "+
                "WHERE EIE.ENV_INST_ID = ?)", this.getEnvInstId());
        del1.execute();

        FlexDeleteStatement<EnvInstEndpointDBRow> del2 =
                new FlexDeleteStatement<EnvInstEndpointDBRow>(pTxn,
                        EnvInstEndpointDBRow.getTableDef());
        // Removes every endpoint whose ENV_INST_ID equals this target's key.
        del2.andWhere(EnvInstEndpointDBRow.ENVINSTID_NAME, this.getEnvInstId());
        del2.execute();
    }

    public void setEnvInstEndpointDBRows(final List<EnvInstEndpointDBRow> pEnvInstEndpointDBRows)
    {
        mEnvInstEndpointDBRows = pEnvInstEndpointDBRows;
    }

    /**
     * Lazily loads endpoints in the current thread's transaction, not one passed in. A list set
     * explicitly, including an empty one, is returned without querying.
     */
    public List<EnvInstEndpointDBRow> getEnvInstEndpointDBRows() throws SQLException
    {
        if (mEnvInstEndpointDBRows == null)
        {
            ReadJoinedDBRows<EnvironmentInstanceDBRow,EnvInstEndpointDBRow> util =
                    new ReadJoinedDBRows<EnvironmentInstanceDBRow,EnvInstEndpointDBRow>(FlexDeployAPITransaction.getCurrent(),
                            this,getEnvInstEndpointJoinDef());
            util.readChildRows();
        }
        return mEnvInstEndpointDBRows;
    }

    /**
     * Builds a new join on each call, matching this row's ENV_INST_ID to the endpoint table's
     * ENV_INST_ID under the property name EnvInstEndpointDBRows.
     */
    public FlexRowJoinDef<EnvironmentInstanceDBRow,EnvInstEndpointDBRow> getEnvInstEndpointJoinDef()
    {
        return new FlexRowJoinDef<EnvironmentInstanceDBRow,EnvInstEndpointDBRow>("EnvInstEndpointDBRows")
            .parent(this.getDef(),(ENVINSTID_INDEX))
                .child(EnvInstEndpointDBRow.getTableDef(),EnvInstEndpointDBRow.ENVINSTID_INDEX);
    }

    @Override
    public void _customValidate(FlexDeployAPITransaction pTxn)
            throws SQLException
    {
        super._customValidate(pTxn);

        // Order matters only for which error appears first: a missing target group is reported
        // before a missing environment.
        this.validateInstanceId(pTxn);
        this.validateEnvironmentId(pTxn);
    }

    /**
     * Private method to validate InstanceId.
     *
     * @param pTxn the deploy environment DB transaction in context
     * @throws SQLException if anything unexpected occurs
     */
    private void validateInstanceId(final FlexDeployAPITransaction pTxn) throws SQLException
    {
        // A null id is not checked here, so the existence check applies only when an id is
        // present.
        if (this.getInstanceId() != null)
        {
            final InstanceDBRow instDBRow = InstanceDBRow.getTableDef()
                    .selectByPrimaryKey(pTxn, this.getInstanceId());
            if (instDBRow == null)
            {
                // Raised with the "Target Group" label and the unknown id when no instance row has
                // that primary key.
                throw new FlexDeployValidationException("FDML-24516","Target Group", this.getInstanceId());
            }
        }
    }

    /**
     * Private method to validate EnvironmentId.
     *
     * @param pTxn the deploy environment DB transaction in context
     * @throws SQLException if anything unexpected occurs
     */
    private void validateEnvironmentId(final FlexDeployAPITransaction pTxn) throws SQLException
    {
        if (this.getEnvironmentId() != null)
        {
            EnvironmentDBRow envDBRow = EnvironmentDBRow.getTableDef()
                    .selectByPrimaryKey(pTxn, this.getEnvironmentId());
            if (envDBRow == null)
            {
                // Raised with the unknown environment id when no environment row has that primary
                // key.
                throw new FlexDeployValidationException("FDML-24517",this.getEnvironmentId());
            }
        }
    }
}
