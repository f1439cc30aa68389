/*
 * Rewrites the active workflow version of each non-internal workflow whose step XML invokes plugin
 * operations that have been renamed. For each such workflow it loads the active version row,
 * parses its XML into JAXB objects and replaces matching operation names in place. When at least
 * one step changed, it inserts a new version row numbered one above the workflow's latest version,
 * stores the rewritten XML on that row and makes it the workflow's active version. Workflows with
 * nothing to rename are left alone, and the previous version row is never modified.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.model.Steps;
import jaltenix.fd.model.jaxb.workflow.model.WorkFlow;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model.utils.MultipartVersion;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.WorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.workflow.LatestWorkflowVersionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflow.LatestWorkflowVersionQueryResultRow;
import jaltenix.fd.model2.pojo.WorkflowVersionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * This class handles all of the database access for the data migration required to make older version
 * data work.
 *
 */
public class MigrateWorkflowVersionDataDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = MigrateWorkflowVersionDataDBAccess.class.getName();
	
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public MigrateWorkflowVersionDataDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * pOperationNames maps an old operation name to its replacement; lookups use the exact name,
	 * so operations that are not keys, and steps that do not invoke a plugin, are left unchanged.
	 */
	public void migrateWorkflowVersionForUpdatedPluginOperationNames(Map<String,String> pOperationNames) throws SQLException {
		final String methodName = "migrateWorkflowVersionForUpdatedPluginOperationNames";
		LOG.logFinerEntering(methodName, new Object[] { pOperationNames });

		// Look up active Workflows
		FlexDBQueryCriteria wfCrit = WorkflowDBRow.getTableDef().createQueryCriteria();
		wfCrit.andNotEqual(WorkflowDBRow.INTERNAL_INDEX, "Y");
		// Only workflows with an active version id are loaded, because that id is used below to
		// fetch the version row to parse.
		wfCrit.andIsNotBlank(WorkflowDBRow.ACTIVEWORKFLOWVERSIONID_INDEX);
		List<WorkflowDBRow> wfRows = WorkflowDBRow.getTableDef().selectAll(getTransaction(), wfCrit, -1);
		for(WorkflowDBRow wfRow : wfRows) {
			// Parse the workflow version XML and see if it contains invoke plugin steps with plugin operations that were renamed
			boolean updated = false;
			Long activeWorkflowVersionId = wfRow.getActiveWorkflowVersionId();
			WorkflowVersionDBRow wfVersionRow = WorkflowVersionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), activeWorkflowVersionId);
			String data = wfVersionRow.getWorkflowVersionDataText();
			WorkFlow workflow = JAXBUtils.toWorkflowPOJO(data);
			Steps wfSteps = workflow.getSteps();
			// A workflow with no steps element has nothing to rename and gets no new version.
			if(wfSteps != null) {
				for(StepType step: wfSteps.getStep()) {
					if(step.getInvokePlugin() != null) {
						String pluginOperation = step.getInvokePlugin().getPluginOperation();
						if(pOperationNames.containsKey(pluginOperation)) {
							LOG.logInfo(methodName, "Changing plugin operation from {0} to {1} for workflow {2}", new Object[] { pluginOperation, pOperationNames.get(pluginOperation), wfVersionRow.getWorkflowId() });
							step.getInvokePlugin().setPluginOperation(pOperationNames.get(pluginOperation));
							updated = true;
						}
					}
				}
			}
			
			// If we found modifications, create a new workflow version.
			if(updated) {
				WorkflowVersionDataObject dobj = new WorkflowVersionDataObject();
				dobj.setActiveCopy(true);
				dobj.setWorkflowId(wfVersionRow.getWorkflowId());
				// The new version number comes from the workflow's latest recorded version, not
				// the active one being rewritten; for example, a latest version of 1.3 becomes 1.4
				// if increment bumps the last part.
				LatestWorkflowVersionQuery query = new LatestWorkflowVersionQuery();
				query.setBindWorkflowId(wfVersionRow.getWorkflowId());
				LatestWorkflowVersionQueryResultRow latestRow = query.selectOne(getTransaction());
				LOG.logInfo(methodName, "Latest version is {0}", new Object[] { latestRow.getWorkflowVersion() });
				MultipartVersion multipartVersion = new MultipartVersion(latestRow.getWorkflowVersion());
				multipartVersion.increment();
				dobj.setWorkflowVersion(multipartVersion.getVersion());
				WorkflowVersionDBRow newRow = WorkflowVersionDBRow.getTableDef().createNewRow(getTransaction());
				newRow.fromDataObject(dobj);
				// The XML text is stored after the insert, through the new row, so it is attached
				// to the freshly created version rather than the old one.
				newRow.insert(getTransaction());
				
				// We have to put the workflow XML data back in the workflow_version table
				String newData = JAXBUtils.toWorkflowXML(workflow);
				
				// Update the workflow_version table
				newRow.manageWorkflowVersionDataText(getTransaction(), newData);
				
				// The workflow is repointed only after the new version row and its XML exist.
				wfRow.setActiveWorkflowVersionId(newRow.getWorkflowVersionId());
				wfRow.update(getTransaction());
				LOG.logInfo(methodName, "Updated Workflow with Id {0}. Created and activated new Workflow Version {1}", new Object[] { wfRow.getWorkflowId(), newRow.getWorkflowVersion() });
			}
		}
		
		LOG.logFinerExiting(methodName);
	}
}
