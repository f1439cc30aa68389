package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.InstEndpointGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.InstEndpointDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity Object for the 'INST_ENDPOINT' table.
 *
 * Stores the endpoints of an instance and the resource types under them.
 */
public class InstEndpointDBRow extends InstEndpointGenDBRow {

	private static final String CLZ_NAM = InstEndpointDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private static final long serialVersionUID = -3184460247861503931L;

	private List<InstEndpointRscTypeDBRow> mInstEndpointRscTypeDBRows = null;

	@Override
	public InstEndpointDataObject toDataObject() {
		InstEndpointDataObject dobj = new InstEndpointDataObject();
		dobj.setInstEndpointId(getInstEndpointId());
		dobj.setEndpointId(getEndpointId());
		dobj.setInstanceId(getInstanceId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * The endpoint and instance ids are set only when the row is new, so an existing link keeps
	 * them on update.
	 */
	@Override
	public void fromDataObject(InstEndpointDataObject dobj) {
		if (isNew()) {
			setEndpointId(dobj.getEndpointId());
			// The instance id of a child row is filled from the parent when it is managed through the join.
			if (dobj.getInstanceId() != null) {
				setInstanceId(dobj.getInstanceId());
			}
		}
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	/**
	 * A patch changes nothing on this row.
	 */
	@Override
	public void fromDataObjectPatch(InstEndpointDataObject pDataObject) throws SQLException {

	}

	/**
	 * The primary key comes from CONFIGURATION_SEQ, so the id is known before the insert. An empty
	 * child list is set so a new row does not query for children.
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		setInstEndpointId(_nextSequenceNumber("CONFIGURATION_SEQ"));
		setInstEndpointRscTypeDBRows(new ArrayList<InstEndpointRscTypeDBRow>());
	}

	/**
	 * Resource type rows are removed before this endpoint row is deleted.
	 */
	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDelete(pTxn);
		String methodName = "_beforeDelete";
		LOG.logFine(methodName, "Deleting inst endpoint resource types for inst endpoint {0}", new Object[] { getInstEndpointId() });
		FlexDeleteStatement<InstEndpointRscTypeDBRow> stmt = new FlexDeleteStatement<InstEndpointRscTypeDBRow>(pTxn, InstEndpointRscTypeDBRow.getTableDef());
		stmt.andWhere(InstEndpointRscTypeDBRow.INSTENDPOINTID_NAME, getInstEndpointId());
		stmt.execute();
		setInstEndpointRscTypeDBRows(new ArrayList<InstEndpointRscTypeDBRow>());
	}

	/**
	 * Sets the child rows into the parent.
	 * @param pInstEndpointRscTypeDBRows
	 */
	public void setInstEndpointRscTypeDBRows(List<InstEndpointRscTypeDBRow> pInstEndpointRscTypeDBRows) {
		mInstEndpointRscTypeDBRows = pInstEndpointRscTypeDBRows;
	}

	/**
	 * Gets the child rows, reading them on first use.
	 * @return child rows
	 * @throws SQLException
	 */
	public List<InstEndpointRscTypeDBRow> getInstEndpointRscTypeDBRows() throws SQLException {
		if (mInstEndpointRscTypeDBRows == null) {
			ReadJoinedDBRows<InstEndpointDBRow, InstEndpointRscTypeDBRow> util = new ReadJoinedDBRows<InstEndpointDBRow, InstEndpointRscTypeDBRow>(
					FlexDeployAPITransaction.getCurrent(), this, getInstEndpointRscTypeJoinDef());
			util.readChildRows();
		}
		return mInstEndpointRscTypeDBRows;
	}

	/**
	 * Gets the join def to be used to join parent with the children as part of join queries.
	 * @return join def to join parent and children
	 */
	public FlexRowJoinDef<InstEndpointDBRow, InstEndpointRscTypeDBRow> getInstEndpointRscTypeJoinDef() {
		return new FlexRowJoinDef<InstEndpointDBRow, InstEndpointRscTypeDBRow>("InstEndpointRscTypeDBRows")
				.parent(getDef(), InstEndpointDBRow.INSTENDPOINTID_INDEX)
				.child(InstEndpointRscTypeDBRow.getTableDef(), InstEndpointRscTypeDBRow.INSTENDPOINTID_INDEX);
	}
}
