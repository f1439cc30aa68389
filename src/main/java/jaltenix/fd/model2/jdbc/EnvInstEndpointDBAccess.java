package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.EnvInstEndpointDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvInstEndpointRscTypeDBRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.pojo.EnvInstEndpointDataObject;
import jaltenix.fd.model2.pojo.EnvInstEndpointRscTypeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * This class provides the DB access for the
 * EnvInstEndpointDBRow POJO - EnvInstEndpointDataObject
 */
public class EnvInstEndpointDBAccess extends AbstractDBAccess {
	
	private static final String CLZ_NAM = EnvInstEndpointDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
	public EnvInstEndpointDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}
	
	/**
	 * Manage the EnvInstEndpointRscType Rows associated to the EnvInstEndpointDBRow
	 * @param pEnvInstEndpointRow The parent row
	 * @param pInputPojo The input object
	 * @param pPatch If the operation is patch
	 * @return If the db is updated
	 * @throws SQLException
	 */
	protected boolean manageEndpointRscTypeRows(EnvInstEndpointDBRow pEnvInstEndpointRow, EnvInstEndpointDataObject pInputPojo, boolean pPatch) throws SQLException {
		boolean isUpdated = false;
		
		// Null resource types leave the ids untouched; the list is still passed to the child
		// manager below.
		if (pInputPojo.getResourceTypes() != null) {
			pInputPojo.getResourceTypes().stream().forEach(rscType -> {
				// Each child is stamped with the parent endpoint id before the child manager
				// compares and writes it, so new rows reference this endpoint.
				rscType.setEnvInstEndpointId(pEnvInstEndpointRow.getEnvInstEndpointId());
			});
		}
		
		ManageChildRows<EnvInstEndpointDataObject, EnvInstEndpointRscTypeDataObject, EnvInstEndpointDBRow, EnvInstEndpointRscTypeDBRow> util = new ManageChildRows<EnvInstEndpointDataObject, EnvInstEndpointRscTypeDataObject, EnvInstEndpointDBRow, EnvInstEndpointRscTypeDBRow>(pEnvInstEndpointRow.getEnvInstEndpointRscTypeJoinDef());
		util.setParentRow(pEnvInstEndpointRow);
		// Existing children are matched on resource type id, so two inputs with the same resource
		// type map to the same child row.
		util.setChildExistCheckAttributeIndex(EnvInstEndpointRscTypeDBRow.RESOURCETYPEID_INDEX);
		util.setChildExistCheckAttributeName(EnvInstEndpointRscTypeDBRow.RESOURCETYPEID_NAME);
		util.setChildExistCheckAttributeRequired(true);

		// With pPatch false the input is taken as the full child set; with pPatch true it is
		// handled as a patch.
		util.manageChildRows(getTransaction(), pInputPojo.getResourceTypes(), pPatch);
		
		// Reports true only when the child manager changed a row.
		if (util.isUpdated()) {
			isUpdated = true;
		}
		
		return isUpdated;
	}	

}
