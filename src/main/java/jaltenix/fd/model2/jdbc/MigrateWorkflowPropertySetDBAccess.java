package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflow.MissingWorkflowPropertySetQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflow.MissingWorkflowPropertySetQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

/**
 * This class handles all of the database access for the data migration required to make older version
 * data work.
 *
 */
public class MigrateWorkflowPropertySetDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = MigrateWorkflowPropertySetDBAccess.class.getName();
	
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public MigrateWorkflowPropertySetDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Creates a WORKFLOW property set for each workflow returned by
	 * MissingWorkflowPropertySetQuery, copying its id, name and active flag.
	 */
	public void createMissingWorkflowPropertySet() throws SQLException {
		final String methodName = "createMissingWorkflowPropertySet";
		LOG.logFinerEntering(methodName);

		//
		//in the previous version of FF all existing workflows that do not have entry in property set table
		//need to be updated to have identical property set entry for the 'WORKFLOW' workflow 
		//query to check if any workflow exist that neither using workflow property set entry nor property set entry
		//of all existing properties of the workflow
		//copy all properties of the workflow to create an identical workflow entry (if not existing) 
		//
		MissingWorkflowPropertySetQuery query = new MissingWorkflowPropertySetQuery();
		// A limit of -1 is passed, the same value the other migration queries use when they read
		// every matching row.
		List<MissingWorkflowPropertySetQueryResultRow> workflows = query.selectAll(getTransaction(), -1);
		
		PropertySetDBAccess dbAccess = new PropertySetDBAccess(getTransaction());
		
        for(MissingWorkflowPropertySetQueryResultRow missingWorkflowPropertySetRow: workflows) {
        	// Each created row is logged with its new id, so a rerun only touches workflows the
        	// query still reports as missing.
        	PropertySetDBRow propertySetRow = dbAccess.createPropertySet("WORKFLOW", missingWorkflowPropertySetRow.getWorkflowId(), missingWorkflowPropertySetRow.getWorkflowName(), missingWorkflowPropertySetRow.getIsActive());
        	LOG.logInfo(methodName, "Created new property set row {0} for workflow {1}", new Object[] { propertySetRow.getPropertySetId(), missingWorkflowPropertySetRow.getWorkflowName() });
        }

		LOG.logFinerExiting(methodName);
	}
}
