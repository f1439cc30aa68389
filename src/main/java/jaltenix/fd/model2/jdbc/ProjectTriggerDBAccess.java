package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.ProjectTriggerClassificationEnum;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.jaxb.projecttriggerdef.ProjectTriggerDef;
import jaltenix.fd.model.jaxb.projecttriggerdef.WorkflowFlexfield;
import jaltenix.fd.model.jaxb.projecttriggerdef.WorkflowFlexfields;
import jaltenix.fd.model.jaxb.projecttriggerdef.WorkflowInput;
import jaltenix.fd.model.jaxb.projecttriggerdef.WorkflowInputs;
import jaltenix.fd.model.pojos.continuous.SchedulingInterval;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectTriggerConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectTriggerDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTriggerTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectTriggerQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectTriggerQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.SnapshotsBuildsToSubmitQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access for project triggers. Every trigger write goes through the caller's transaction and
 * marks the owning project row invalid. A trigger's inputs and flex fields are stored together as
 * one project trigger definition XML in child config rows, not in the trigger row.
 */
public class ProjectTriggerDBAccess extends AbstractDBAccess {
	
	private static final String CLZ_NAM = ProjectTriggerDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public ProjectTriggerDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}
	
	/**
	 * Creates {@link ProjectTriggerDataObject}.
	 * <ol>
	 * <li>Inserts the specified {@link ProjectTriggerDataObject} to {@link ProjectTriggerDBRow}</li>
	 * <li>Save row to DB</li>
	 * <li>Map the row to returned data object</li>
	 * </ol>
	 * @param pPojo
	 * @throws SQLException
	 */
	public ProjectTriggerDataObject createProjectTrigger(ProjectTriggerDataObject pPojo) throws SQLException{
		String methodName ="createProjectTrigger";
		LOG.logFinerEntering(methodName, pPojo );
		
		validate(pPojo);
		
		// Get parent row and mark it invalid
		ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPojo.getProjectId());
		// Any change to a trigger flags the parent project row invalid. The update and patch paths
		// do the same.
		projectRow.setValid(false);
		
		ProjectTriggerDBRow row = ProjectTriggerDBRow.getTableDef().createNewRow(getTransaction());

		// Keep the parent's in-memory child rows in sync with the newly created trigger
		List<ProjectTriggerDBRow> currentRows = projectRow.getProjectTriggerDBRows();
		
		// The row is filled from the POJO before insert. Its id is read after the insert.
		row.fromDataObject(pPojo);
		
		row.insert(getTransaction());
		
		// The new row is added to the parent's cached child list only after the insert succeeds,
		// so a failed insert leaves the list unchanged.
		currentRows.add(row);
		projectRow.setProjectTriggerDBRows(currentRows);
		
		//This method  creates new ProjectTriggerConfig DBRows if ProjectTriggerConfigs is populated
		row.manageProjectTriggerConfigDBRows(getTransaction(), convertCodeObjectsToXMLString(pPojo));

		// This has to run after manageProjectTriggerConfigDBRows. The inputs and flex fields in
		// the returned POJO are parsed from the row's config, so converting earlier would return
		// the old or empty values.
		ProjectTriggerDataObject pojo = toProjectTriggerDataObject( row );
		
		LOG.logFinerExiting(methodName, pojo);

		return pojo;
	}
	
	/**
	 * Retrieves a {@link ProjectTriggerDataObject} by projectTriggerId.
	 * <ol>
	 * <li>Loads the ProjectTriggerDataObject row from DB by the specified projectTriggerId</li>
	 * <li>Maps the ProjectTrigger DB Row into a ProjectTrigger POJO </li>
	 * </ol>
	 * @param pProjectTriggerId
	 * @throws SQLException
	 */
	public ProjectTriggerDataObject getProjectTriggerById( Long pProjectTriggerId ) throws SQLException{
		String methodName ="getProjectTriggerById";
		LOG.logFinerEntering(methodName, pProjectTriggerId );
		ProjectTriggerDataObject pojo = null;

		ProjectTriggerDBRow row = ProjectTriggerDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pProjectTriggerId);
		// An unknown id returns null rather than throwing.
		if(row != null){
			pojo = toProjectTriggerDataObject(row);
		}
		
		LOG.logFinerExiting(methodName, pojo);
		return pojo;	
	}
	
	/**
	 * Get all the projectTriggers that meet the specified criteria and order by criteria. Returns an object containing the data
	 * objects and the total number of rows. 
     *
	 * If <code>pPageInput</code> is null, a default {@link FlexPageInput} is used.
	 * 
	 * @param pQueryCriteria - the select criteria
	 * @param pOrderByCriteria - the order by criteria
	 * @param pPageInput - defines the paging parameters, such as currPageNumber and pageSize.
	 * @throws SQLException
	 */
	public PaginatedResponse<ProjectTriggerDataObject> getProjectTriggersByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
		String methodName ="getProjectTriggersByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		// A null page input falls back to the default paging of FlexPageInput. It is reassigned
		// here so the same object is passed on to selectAll2.
		if (pPageInput == null){
			pPageInput = new FlexPageInput();
		}
		PaginatedResponse<ProjectTriggerDBRow> rowResponse = ProjectTriggerTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, 
				pOrderByCriteria, pPageInput);
		PaginatedResponse<ProjectTriggerDataObject> objectResponse = new PaginatedResponse<ProjectTriggerDataObject>(rowResponse);
		
		// The response keeps the paging totals from the row response, and only its items are
		// replaced with converted data objects.
		objectResponse.setItems(retrieveChildRowsDataForProjectTriggerObjects(rowResponse.getItems()));
		
		LOG.logFinerExiting(methodName, objectResponse );
		return objectResponse;
	}
	
	
	/**
	 * Gets a list of projectTriggers based on a list of primary keys. It also retrieves the inputs and flex fields for the projectTrigger. No 
	 * ordering is applied here.
	 * @param pProjectTriggerIds
	 * @throws SQLException
	 */
	public List<ProjectTriggerDataObject> getProjectTriggersIN(List<Long> pProjectTriggerIds) throws SQLException{
		String methodName = "getProjectTriggersIN";
		LOG.logFinerEntering(methodName, pProjectTriggerIds);
		FlexDBQueryCriteria criteria = ProjectTriggerDBRow.getTableDef().createQueryCriteria();
		// The trigger config child rows for all matched triggers are read in one batch by the
		// helper below. This avoids one query per trigger.
		criteria.andIN(ProjectTriggerDBRow.PROJECTTRIGGERID_INDEX, pProjectTriggerIds);
		
		List<ProjectTriggerDBRow> rows = ProjectTriggerDBRow.getTableDef().selectAll(getTransaction(), criteria);

		List<ProjectTriggerDataObject> pojoList = retrieveChildRowsDataForProjectTriggerObjects(rows);
			
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}
	
	/**
	 * Updates a single {@link ProjectTriggerDataObject}.
	 * <ol>
	 * <li>Updates an existing {@link ProjectTriggerDataObject}.</li>
	 * <li>Maps the ProjectTrigger DB Row into a ProjectTrigger POJO </li>
	 * <li>Save row to DB.</li>
	 * <li>ProjectTriggerDBRow updated is read by ProjectTrigger_Id.</li>
	 * </ol>
	 * @param pPojo
	 * @throws SQLException
	 */
	public ProjectTriggerDataObject updateProjectTrigger(ProjectTriggerDataObject pPojo ) throws SQLException{
		String methodName = "updateProjectTrigger";
		LOG.logFinerEntering(methodName, pPojo);

		validate(pPojo);

		//Read row from DB.
		ProjectTriggerDBRow row = ProjectTriggerDBRow.getTableDef().selectByPrimaryKeyForUpdate(
				getTransaction(), pPojo.getProjectTriggerId() );
		
		ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPojo.getProjectId());
		projectRow.setValid(false);

		// On a read-only trigger the trigger columns are left untouched. Inputs and flex fields
		// are still rewritten below.
		if(!row.isReadOnly()){
			row.fromDataObject( pPojo);
		}
		else {
			LOG.logInfo(methodName, "Project trigger {0} is Read Only. Only updating Inputs and Flex Fields if at all.", row.getProjectTriggerId());
		}
		//This method updates ProjectTriggerConfig DBRows with information from the pPojo object
		boolean valueChanged = row.manageProjectTriggerConfigDBRows(getTransaction(),
				convertCodeObjectsToXMLString(pPojo));
		
		//Changed true means that the trigger config has changed
		row.update(getTransaction(),valueChanged);
		
		ProjectTriggerDataObject pojo = toProjectTriggerDataObject( row );
		
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Creates, updates and deletes the project triggers of a project.
	 * <ol>
	 * <li>Creates triggers without projectTriggerId and updates existing ones.</li>
	 * <li>Deletes existing triggers that are not in the list, except read only ones.</li>
	 * </ol>
	 * @param pProjectId
	 * @param pPojos
	 * @throws SQLException
	 */
	public List<ProjectTriggerDataObject> updateProjectTriggers(Long pProjectId, List<ProjectTriggerDataObject> pPojos ) throws SQLException{
		String methodName = "updateProjectTriggers";
		LOG.logFinerEntering(methodName, pPojos);
		
		//Get parent row 
		ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pProjectId);
		
		// This list is the parent's in-memory child list. Removals further down change it
		// directly, so it stays consistent with the deletes.
		List<ProjectTriggerDBRow> currentTriggerRows = projectRow.getProjectTriggerDBRows();
		Map<Long,ProjectTriggerDBRow> currentTriggerRowMap = new HashMap<Long,ProjectTriggerDBRow>();
		
		for(ProjectTriggerDBRow currentTriggerRow: currentTriggerRows){
			currentTriggerRowMap.put(currentTriggerRow.getProjectTriggerId(), currentTriggerRow);
		}
		
		List<ProjectTriggerDataObject> updatedTriggerObjects = new ArrayList<ProjectTriggerDataObject>();
		
		//Determine POJOs to create or update
		for(ProjectTriggerDataObject projectTriggerObject: pPojos){
			// There are three outcomes per POJO. A null id creates the trigger. An id already on
			// this project, sent without the read-only flag, updates it and drops it from the
			// delete candidates. Any other id, including one belonging to another project, is
			// skipped.
			if(projectTriggerObject.getProjectTriggerId() == null){
				//Create trigger
				updatedTriggerObjects.add(createProjectTrigger(projectTriggerObject));
			}
			else if(currentTriggerRowMap.containsKey(projectTriggerObject.getProjectTriggerId())
					&& !projectTriggerObject.getReadOnly()){
				//Update trigger
				updatedTriggerObjects.add(updateProjectTrigger(projectTriggerObject));
				//Remove trigger row from current triggerRows map
				currentTriggerRowMap.remove(projectTriggerObject.getProjectTriggerId());
			}
		}
		
		//Delete unused rows
		for(Long idToDelete: currentTriggerRowMap.keySet()){
			ProjectTriggerDBRow row = currentTriggerRowMap.get(idToDelete);
			// Read-only rows survive and are returned unchanged, so the result lists every trigger
			// the project still has.
			if (row.isReadOnly()) {
				// Read only triggers are not deleted
				updatedTriggerObjects.add(toProjectTriggerDataObject(row));
			} else {
				// The row is taken out of the parent's cached list before the database delete, so
				// later reads of the list in this transaction do not see it.
				currentTriggerRows.remove(row);
				row.delete(getTransaction());
			}
		}
		
		LOG.logFinerExiting(methodName, updatedTriggerObjects);
		return updatedTriggerObjects;
	}
	
	/**
	 * Updates lastExec info on a list of {@link ProjectTriggerDataObject}.
	 * @param pPojos
	 * @throws SQLException
	 */
	public void updateLastExecInfoOnProjectTrigger(List<ProjectTriggerDataObject> pPojos ) throws SQLException{
		String methodName = "updateLastExecInfoOnProjectTrigger";
		LOG.logFinerEntering(methodName, pPojos);
		
		// A null list is a no-op.
		if(pPojos!=null){
			for(ProjectTriggerDataObject trigger: pPojos){
				this.updateLastExecInfoOnProjectTrigger(trigger);
			}
		}
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Updates lastExec info on a {@link ProjectTriggerDataObject}.
	 * @param pPojo
	 * @throws SQLException
	 */
	private void updateLastExecInfoOnProjectTrigger(ProjectTriggerDataObject pPojo ) throws SQLException{
		String methodName = "updateLastExecInfoOnProjectTrigger";
		LOG.logFinerEntering(methodName, pPojo);

		ProjectTriggerDBRow row = ProjectTriggerDBRow.getTableDef().selectByPrimaryKeyForUpdate(
				getTransaction(), pPojo.getProjectTriggerId() );
		
		// The last execution time and message are copied even when null, so null clears them. A
		// null severity leaves the stored severity as it was.
		row.setLastExecOn(pPojo.getLastExecOn());
		row.setLastExecMessage(pPojo.getLastExecMessage());
		if(pPojo.getMessageSeverity()!=null){
			row.setMessageSeverity(pPojo.getMessageSeverity().name());
		}
		row.update(getTransaction());
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Patches an existing {@link ProjectTriggerDataObject}.
	 * <ol>
	 * <li>Gets the existing {@link ProjectTriggerDBRow} from DB by trigger_Id.</li>
	 * <li>Save row to DB.</li>
	 * <li>ProjectTriggerDBRow updated is read by ProjectTrigger_Id.</li>
	 * <li>Keeps the existing Inputs and Flex Fields when they are null in the POJO</li>
	 * </ol>
	 * @param pPojo
	 * @throws SQLException
	 */
	public ProjectTriggerDataObject patchProjectTrigger(ProjectTriggerDataObject pPojo ) throws SQLException{
		String methodName ="patchProjectTrigger";
		LOG.logFinerEntering(methodName, pPojo );
		
		validate(pPojo);
		
		//Read row from DB.
		ProjectTriggerDBRow row = ProjectTriggerDBRow.getTableDef().selectByPrimaryKeyForUpdate(
				getTransaction(), pPojo.getProjectTriggerId() );
		
		// The parent is looked up from the stored row, not the POJO, so a patch need not carry a
		// project id.
		ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), row.getProjectId());
		projectRow.setValid(false);
		
		if(!row.isReadOnly()){
			// fromDataObjectPatch is used here where update uses fromDataObject.
			row.fromDataObjectPatch( pPojo);
		}
		else {
			LOG.logInfo(methodName, "Project trigger {0} is Read Only. Only patching Inputs and Flex Fields if at all.", row.getProjectTriggerId());
		}
		
		//Create a patched POJO. Add unaffected data to the pPojo before calling convertCodeObjectsToXMLString because the
		//  result creates or modifies ProjectTriggerConfig DBRows
		ProjectTriggerDataObject unpatchedPojo = toProjectTriggerDataObject(row);
		
		//The pPojo previously did not have Inputs or Flex Fields but unpatchedPojo will have data here.
		if(pPojo.getInputs()==null){
			pPojo.setInputs(unpatchedPojo.getInputs());
		}
		if(pPojo.getFlexFields()==null){
			pPojo.setFlexFields(unpatchedPojo.getFlexFields());
		}
		
		//This method updates ProjectTriggerConfig DBRows with information from the pPojo object
		boolean valueChanged = row.manageProjectTriggerConfigDBRows(getTransaction(),
				convertCodeObjectsToXMLString(pPojo));
		
		row.update(getTransaction(), valueChanged);
		
		ProjectTriggerDataObject pojo = toProjectTriggerDataObject( row );
		
		LOG.logFinerExiting(methodName, pojo);
		
		return pojo;
	}

	/**
	 * Delete an existing {@link ProjectTriggerDataObject}.
	 * <ol>
	 * <li>Retrieve row from DB based on the projectTrigger_id.</li>
	 * <li>Delete the row.</li>
	 * </ol>
	 * @param pProjectTriggerId
	 * @throws SQLException
	 */
	public void deleteProjectTrigger(Long pProjectTriggerId ) throws SQLException{
		String methodName ="deleteProjectTrigger";
		LOG.logFinerEntering(methodName, pProjectTriggerId );
		
		ProjectTriggerDBRow row = getProjectTriggerDBRowById(pProjectTriggerId);
		
		// Deleting an unknown id silently does nothing.
		if ( row != null){
			// Keep the parent's in-memory child rows in sync, without the deleted trigger
			ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), row.getProjectId());
			List<ProjectTriggerDBRow> currentRows = projectRow.getProjectTriggerDBRows();
			// The parent's cached child list is kept in sync before the row is deleted.
			currentRows.remove(row);
			
			row.delete(getTransaction());	
		}
		
		LOG.logFinerExiting(methodName );
	}
	
	/**
	 * Retrieves a {@link ProjectTriggerDBRow} by projectTriggerId.
	 * <ol>
	 * <li>Loads the ProjectTriggerDBRow row from DB by the specified projectTriggerId</li>
	 * </ol>
	 * @param pProjectTriggerId
	 * @throws SQLException
	 */
	public ProjectTriggerDBRow getProjectTriggerDBRowById(Long pProjectTriggerId) throws SQLException{
		
		ProjectTriggerDBRow row = ProjectTriggerDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pProjectTriggerId);
		
		return row;
	}
	
	/**
	 * Builds and returns project trigger def XML string for ProjectTrigger. 
	 * @param pProjectTriggerObject - Project trigger data object
	 * @return Built XML string, or null if there are no inputs and no flex fields
	 * @throws SQLException
	 */
	private String convertCodeObjectsToXMLString(ProjectTriggerDataObject pProjectTriggerObject) throws SQLException{
		
		// The empty containers are attached before the early return is checked, so when XML is
		// produced both sections exist even if one of them is empty.
		ProjectTriggerDef projectTriggDef = new ProjectTriggerDef();
		
		//Initialize Workflow inputs
		WorkflowInputs workflowInputs = new WorkflowInputs();
		projectTriggDef.setWorkflowInputs(workflowInputs);
		
		//Initialize Workflow flex fields
		WorkflowFlexfields workflowFF = new WorkflowFlexfields();
		projectTriggDef.setWorkflowFlexfields(workflowFF);
		
		// With no inputs and no flex fields there is no XML at all. Callers then pass null on as
		// the new config.
		if(FlexCommonUtils.isEmpty(pProjectTriggerObject.getInputs()) && FlexCommonUtils.isEmpty(pProjectTriggerObject.getFlexFields())){
			return null;
		}
		else{
			//Populate Workflow Inputs
			if(pProjectTriggerObject.getInputs()!=null){
				for(CodeValueInputPOJO input: pProjectTriggerObject.getInputs()){
					WorkflowInput wfInput = new WorkflowInput();
					wfInput.setKey(input.getCode());
					wfInput.setValue(input.getValue());
					// Only inputs carry the encrypted flag. Flex fields are written without it.
					wfInput.setEncrypted(input.isEncrypted());
					projectTriggDef.getWorkflowInputs().getWorkflowInput().add(wfInput);
				}
			}
			//Populate Workflow Flex Fields
			if(pProjectTriggerObject.getFlexFields()!=null){
				for(CodeValueInputPOJO flexField: pProjectTriggerObject.getFlexFields()){
					WorkflowFlexfield wfFlexfield = new WorkflowFlexfield();
					wfFlexfield.setKey(flexField.getCode());
					wfFlexfield.setValue(flexField.getValue());
					projectTriggDef.getWorkflowFlexfields().getWorkflowFlexfield().add(wfFlexfield);
				}
			}
		}
		
		String triggerConfigString = "";
		// The assigned empty string is always overwritten, so the result is whatever
		// toProjectTriggerDefXML returns.
		triggerConfigString = JAXBUtils.toProjectTriggerDefXML(projectTriggDef);
		
		return triggerConfigString;
	}
	
	private void validate(ProjectTriggerDataObject pPojo) throws SQLException{
		// Only a null POJO is rejected. Field-level checks are not done here.
		if(pPojo==null) {
			throw new FlexDeployMissingRequiredInputException("ProjectTrigger");
		}
	}
	
	/**
	 * Converts a {@link ProjectTriggerDBRow} into {@link ProjectTriggerDataObject}.
	 * 
	 * @param pProjectTriggerRow
	 * @throws SQLException
	 */
	private ProjectTriggerDataObject toProjectTriggerDataObject( ProjectTriggerDBRow pProjectTriggerRow ) throws SQLException{
		String methodName = "toProjectTriggerDataObject";
		LOG.logFinerEntering(methodName, pProjectTriggerRow);
		// The column values come from the row. Inputs and flex fields are parsed from the config
		// XML the row holds.
		ProjectTriggerDataObject pojo = pProjectTriggerRow.toDataObject();
		
		//Set Workflow inputs
		ProjectTriggerDef triggerDef = JAXBUtils.toPojo(ProjectTriggerDef.class, pProjectTriggerRow.getProjectTriggerConfig());
		// When there is no parseable config, empty lists are set, so callers get empty lists
		// instead of null.
		if(triggerDef == null){
			pojo.setInputs(new ArrayList<CodeValueInputPOJO>());
			pojo.setFlexFields(new ArrayList<CodeValueInputPOJO>());
			LOG.logFinerExiting(methodName, pojo);
			return pojo;
		}
		
		List<CodeValueInputPOJO> codeValueInputs = new ArrayList<CodeValueInputPOJO>();
		if(triggerDef.getWorkflowInputs()!=null){
			List<WorkflowInput> inputs = triggerDef.getWorkflowInputs().getWorkflowInput();
			for(WorkflowInput input: inputs){
				CodeValueInputPOJO codeValueObject = new CodeValueInputPOJO();
				codeValueObject.setCode(input.getKey());
				codeValueObject.setValue(input.getValue());
				// The encrypted flag is copied straight from the XML. Compare the null-guarded
				// copy in toProjectTriggerSchedule.
				codeValueObject.setEncrypted(input.isEncrypted());
				codeValueInputs.add(codeValueObject);
			}
		}
		
		//Set Workflow flex fields
		List<CodeValueInputPOJO> codeValueFlexFields = new ArrayList<CodeValueInputPOJO>();
		if(triggerDef.getWorkflowFlexfields()!=null){
			List<WorkflowFlexfield> flexFields = triggerDef.getWorkflowFlexfields().getWorkflowFlexfield();
			for(WorkflowFlexfield flexField: flexFields){
				CodeValueInputPOJO codeValueObject = new CodeValueInputPOJO();
				codeValueObject.setCode(flexField.getKey());
				codeValueObject.setValue(flexField.getValue());
				codeValueFlexFields.add(codeValueObject);
			}
		}
		
		pojo.setInputs(codeValueInputs);
		pojo.setFlexFields(codeValueFlexFields);

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Given a list of {@link ProjectTriggerDBRow}, this method reads the related {@link ProjectTriggerConfigDBRow}s from DB
	 * and converts the rows into data objects.
	 * 
	 * @param pProjectTriggerRows
	 * @throws SQLException
	 */
	private List<ProjectTriggerDataObject> retrieveChildRowsDataForProjectTriggerObjects(
			List<ProjectTriggerDBRow> pProjectTriggerRows) throws SQLException{
		
		String methodName = "retrieveChildRowsDataForProjectTriggerObjects";
		LOG.logFinerEntering(methodName, pProjectTriggerRows);
		List<ProjectTriggerDataObject> pojoList = new ArrayList<ProjectTriggerDataObject>();
		
		// The children of every row are read in one joined read, using the join definition of the
		// first row. An empty list skips it, because get(0) would fail.
		if(pProjectTriggerRows != null && FlexCommonUtils.isNotEmpty(pProjectTriggerRows)){
			ReadJoinedDBRows<ProjectTriggerDBRow,ProjectTriggerConfigDBRow> readChildrenRows = new ReadJoinedDBRows<ProjectTriggerDBRow, ProjectTriggerConfigDBRow>(
					this.getTransaction(), pProjectTriggerRows, pProjectTriggerRows.get(0).getProjectTriggerConfigJoinDef());
			
			readChildrenRows.readChildRows();
		}
		
		// An empty list yields an empty result. A null list reaches this loop and throws.
		for(ProjectTriggerDBRow row: pProjectTriggerRows){
			ProjectTriggerDataObject projectTriggerObject = toProjectTriggerDataObject(row);
			pojoList.add(projectTriggerObject);
		}
		
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * This returns the active schedulable triggers for a given project, or for all projects when no project id is given.
	 * 
	 * @param pProjectId - Parent Project Identifier
	 * @return a list of schedulable triggers
	 * @throws SQLException
	 */
	public List<ProjectTriggerSchedule> getScheduleableCIProjectTriggers(
			Long pProjectId) throws SQLException {
		String methodName = "getScheduleableCIProjectTriggers";
		LOG.logInfoEntering(methodName, pProjectId);
		List<ProjectTriggerSchedule> projectTriggersList = new ArrayList<ProjectTriggerSchedule>();
		ProjectTriggerQuery ptQuery = new ProjectTriggerQuery();
		FlexDBQueryCriteria ptQueryCriteria = ptQuery.createQueryCriteria();
		if (pProjectId != null) {
			ptQueryCriteria.andEqual(ProjectTriggerQueryResultRow.PROJECTID_INDEX, pProjectId);
		}
		// Post-build triggers are fired by builds, not by the scheduler, so they are excluded. The
		// other trigger types are kept.
		List<String> nonschedulableTypes = new ArrayList<String>();
		nonschedulableTypes.add(TriggerTypeEnum.POST_BUILD
				.toString());
		ptQueryCriteria.andNotIN(ProjectTriggerQueryResultRow.TRIGGERTYPE_INDEX,
				nonschedulableTypes.toArray());
		// Both the trigger and its project must be active.
		ptQueryCriteria
				.andEqual(ProjectTriggerQueryResultRow.ISACTIVE_INDEX, "Y");
		ptQueryCriteria.andEqual(ProjectTriggerQueryResultRow.PROJECTISACTIVE_INDEX,
				"Y");

		// -1 means no row limit
		List<ProjectTriggerQueryResultRow> allRow2 = ptQuery.selectAll(
				getTransaction(), -1);

		// Convert triggers rows to data object
		for (ProjectTriggerQueryResultRow row : allRow2) {
			projectTriggersList.add(toProjectTriggerScheduleData(row));
		}

		LOG.logInfoExiting(methodName, projectTriggersList);
		return projectTriggersList;
	}
	
	private ProjectTriggerSchedule toProjectTriggerScheduleData(
			ProjectTriggerQueryResultRow pRow) throws SQLException {

		String methodName = "toProjectTriggerScheduleData";
		LOG.logFinerEntering(methodName, pRow);
		ProjectTriggerSchedule triggerData = toProjectTriggerSchedule(pRow);
		
		LOG.logFinerExiting(methodName, triggerData);
		return triggerData;
	}
	
	private ProjectTriggerSchedule toProjectTriggerSchedule(
			ProjectTriggerQueryResultRow pRow) throws SQLException {

		String methodName = "toProjectTriggerSchedule";
		LOG.logFinerEntering(methodName, pRow);
		ProjectTriggerSchedule dObj = new ProjectTriggerSchedule();

		dObj.setProjectTriggerId(pRow.getProjectTriggerId());
		dObj.setCronExpression(pRow.getCronExpression());
		dObj.setEnvironmentId(pRow.getEnvironmentId());
		dObj.setIntervalMins(pRow.getIntervalMins());
		dObj.setIsActive(FlexDeployCommonUtils.yesNoStringToBoolean(pRow.getIsActive()));
		dObj.setPackageName(pRow.getPackageName());
		dObj.setProjectId(pRow.getProjectId());
		dObj.setProjectStreamId(pRow.getProjectStreamId());
		dObj.setRelDefinitionId(pRow.getRelDefinitionId());
		// valueOf throws IllegalArgumentException if the stored workflow type or trigger type is
		// not a constant name of its enum.
		dObj.setProjectTriggerClassification(ProjectTriggerClassificationEnum
				.getEnumInstance(
						Project.ProjectWFTypeEnum.valueOf(pRow.getWorkflowType()),
						TriggerTypeEnum.valueOf(pRow.getTriggerType())));
		dObj.setAccountCode(pRow.getAccountCode());

		// The project name, SCM type and partial deployment flag come from the project cache. When
		// the project is not cached, they stay unset.
		CachedProjectSummary cachedSummary = ProjectCache.singleton()
				.getProjectSummary(pRow.getProjectId());
		if (cachedSummary != null) {
			dObj.setProjectName(cachedSummary.getProjectName());
			// The cached SCM type must match an SCMTypeEnum constant name, or valueOf throws.
			dObj.setSCMType(SCMTypeEnum.valueOf(cachedSummary.getScmType()));
			dObj.setPartialDeployments("Y".equals(cachedSummary
					.getPartialDeployments()));
		}

		// POLL_SCM triggers are scheduled every intervalMins minutes, for example 15 gives a 15
		// minute interval. All other types use the cron expression. intValue() throws if a
		// POLL_SCM row has no interval.
		if (pRow.getTriggerType().equals(TriggerTypeEnum.POLL_SCM.name())) {
			dObj.getSchedulingData().setSchedulingInterval(
					new SchedulingInterval(pRow.getIntervalMins().intValue()));
		} else {
			dObj.getSchedulingData().setSchedulingInterval(
					new SchedulingInterval(pRow.getCronExpression()));
		}

		// Get project trigger config chunks ordered by sequence number
		FlexDBQueryCriteria queryCriteria = ProjectTriggerConfigDBRow.getTableDef().createQueryCriteria();
		queryCriteria.andEqual(ProjectTriggerConfigDBRow.PROJECTTRIGGERID_INDEX,pRow.getProjectTriggerId());
		
		FlexDBOrderByCriteria orderByCriteria = ProjectTriggerConfigDBRow.getTableDef().createOrderByCriteria();
		// The config XML is split across rows. Ascending sequence numbers are needed to rebuild it
		// in the right order before parsing.
		orderByCriteria.ascending(ProjectTriggerConfigDBRow.SEQUENCENUMBER_INDEX);
		
		List<ProjectTriggerConfigDBRow> allRows = ProjectTriggerConfigDBRow.getTableDef().selectAll(getTransaction(), queryCriteria, orderByCriteria);
		
		List<String> configValues = new ArrayList<String>();
		
		for(ProjectTriggerConfigDBRow row : allRows){
			configValues.add(row.getProjectTriggerConfig());
		}
		 
		
		// The chunks are joined back into one XML string. For example, chunks 1, 2 and 3
		// concatenate to the full document.
		ProjectTriggerDef triggerDef = JAXBUtils.toPojo(ProjectTriggerDef.class,
				FlexCommonUtils.buildStringFromChunks(configValues));
		
		//Set Workflow inputs
		List<CodeValueInputPOJO> codeValueInputs = new ArrayList<CodeValueInputPOJO>();
		//Set Workflow flex fields
		List<CodeValueInputPOJO> codeValueFlexFields = new ArrayList<CodeValueInputPOJO>();

		if (triggerDef != null) {
			if (triggerDef.getWorkflowInputs() != null) {
				List<WorkflowInput> inputs = triggerDef.getWorkflowInputs()
						.getWorkflowInput();

				for (WorkflowInput input : inputs) {
					CodeValueInputPOJO codeValueObject = new CodeValueInputPOJO();
					codeValueObject.setCode(input.getKey());
					codeValueObject.setValue(input.getValue());
					// Inputs with no encrypted attribute keep the default value of
					// CodeValueInputPOJO instead of being set from null.
					if (input.isEncrypted() != null) {
						codeValueObject.setEncrypted(input.isEncrypted());
					}
					codeValueInputs.add(codeValueObject);
				}
			}

			if (triggerDef.getWorkflowFlexfields() != null) {
				List<WorkflowFlexfield> flexFields = triggerDef
						.getWorkflowFlexfields().getWorkflowFlexfield();
				for (WorkflowFlexfield flexField : flexFields) {
					CodeValueInputPOJO codeValueObject = new CodeValueInputPOJO();
					codeValueObject.setCode(flexField.getKey());
					codeValueObject.setValue(flexField.getValue());
					codeValueFlexFields.add(codeValueObject);
				}
			}
		}

		dObj.setInputs(codeValueInputs);
		dObj.setFlexFields(codeValueFlexFields);

		// The Y/N column is converted to a boolean.
		dObj.setInactivateMissingFiles(FlexDeployCommonUtils
				.yesNoStringToBoolean(pRow.getInactivateMissingFiles()));

		LOG.logFinerExiting(methodName, dObj);
		return dObj;
	}
	
	/**
	 * This returns the active post build triggers for a given project and stream, matching the package name
	 * of the project version when the project uses partial deployments.
	 * 
	 * @param pProjectId - Parent Project Identifier
	 * @param pProjectStreamId - The project stream
	 * @param pProjectVersionId - The project version whose package name is matched
	 * @return a list of all active post build triggers, one per environment.
	 * @throws SQLException
	 */
	public List<ProjectTriggerDataObject> getPostBuildTriggers(Long pProjectId, Long pProjectStreamId, 
			Long pProjectVersionId) throws SQLException{

		String methodName = "getPostBuildTriggers";
		LOG.logFinerEntering(methodName, pProjectId, pProjectStreamId);
		List<ProjectTriggerDataObject> list = new ArrayList<ProjectTriggerDataObject>();
		List<Long> duplicateCheck = new ArrayList<Long>();
		
		ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(getTransaction());
		
		// This throws if the project version id does not exist.
		String packageName = dbAccess.getProjectVersionDBRowById(pProjectVersionId).getEffectivePackageName();

		FlexDBQueryCriteria queryCriteria = ProjectTriggerTableDef.singleton().createQueryCriteria();
		queryCriteria.andEqual(ProjectTriggerDBRow.PROJECTID_INDEX, pProjectId);
		queryCriteria.andEqual ( ProjectTriggerDBRow.PROJECTSTREAMID_INDEX, pProjectStreamId);
		queryCriteria.andEqual ( ProjectTriggerDBRow.TRIGGERTYPE_INDEX, TriggerTypeEnum.POST_BUILD.name());
		queryCriteria.andEqual ( ProjectTriggerDBRow.ISACTIVE_INDEX, "Y");
		
		CachedProjectSummary projectSummary = ProjectCache.singleton().getProjectSummary(pProjectId);
		// A project with partial deployments only fires triggers whose package name matches the
		// version's package. A project without them only fires triggers with a blank package name.
		// A project missing from the cache throws here.
		if ("Y".equals(projectSummary.getPartialDeployments())) {
			queryCriteria.andEqual(ProjectTriggerDBRow.PACKAGENAME_INDEX, packageName);
		} else {
			queryCriteria.andIsBlank(ProjectTriggerDBRow.PACKAGENAME_INDEX);
		}

		List<ProjectTriggerDBRow> rows = ProjectTriggerTableDef.singleton()
				.selectAll(getTransaction(), queryCriteria);
		if(rows !=null){
			for(ProjectTriggerDBRow row : rows){
				// Only the first active trigger per environment is kept, in whatever order the
				// query returns them. Later ones are still recorded but skipped. A null
				// environment id counts as one environment too.
				if(!duplicateCheck.contains(row.getEnvironmentId())){ //Adds only the first trigger with distinct environmentId
					ProjectTriggerDataObject dobj = toProjectTriggerDataObject(row);
					list.add(dobj);
				}
				duplicateCheck.add(row.getEnvironmentId());
			}
		}

		LOG.logFinerExiting(methodName, list);
		return list;
	}
	
	/**
	 * Returns the active scheduled build project trigger for the release of the given row
	 * 
	 * @param pSnapshotsBuildsToSubmitRow - current snapshots/builds to submit
	 *            row
	 * @return scheduled build project trigger, or null if none
	 * @throws SQLException
	 */
	public ProjectTriggerDataObject getScheduledBuildProjectTriggerForRelease(SnapshotsBuildsToSubmitQueryResultRow pSnapshotsBuildsToSubmitRow) throws SQLException{
		String methodName = "getScheduledBuildProjectTriggerForRelease";
		LOG.logFinerEntering(methodName, pSnapshotsBuildsToSubmitRow );
		ProjectTriggerDataObject result = null;
		FlexDBQueryCriteria criteria = ProjectTriggerDBRow.getTableDef().createQueryCriteria();
		// All of release, project, stream, trigger type, build workflow type and active flag must
		// match.
		criteria.andEqual(ProjectTriggerDBRow.RELDEFINITIONID_INDEX, pSnapshotsBuildsToSubmitRow.getRelDefinitionId());
		criteria.andEqual(ProjectTriggerDBRow.PROJECTID_INDEX, pSnapshotsBuildsToSubmitRow.getProjectId());
		criteria.andEqual(ProjectTriggerDBRow.PROJECTSTREAMID_INDEX, pSnapshotsBuildsToSubmitRow.getProjectStreamId());
		// An empty package name leaves the package filter off, so any package name matches.
		if(FlexCommonUtils.isNotEmpty(pSnapshotsBuildsToSubmitRow.getPackageName())){
			criteria.andEqual(ProjectTriggerDBRow.PACKAGENAME_INDEX, pSnapshotsBuildsToSubmitRow.getPackageName());
		}
		criteria.andEqual(ProjectTriggerDBRow.TRIGGERTYPE_INDEX, TriggerTypeEnum.SCHEDULE.toString());
		criteria.andEqual(ProjectTriggerDBRow.WORKFLOWTYPE_INDEX, FlexDeployModelConstants.WORKFLOW_TYPE_BUILD);
		criteria.andEqual(ProjectTriggerDBRow.ISACTIVE_INDEX, "Y");
		// selectOne expects at most one match for these criteria.
		ProjectTriggerDBRow row = ProjectTriggerDBRow.getTableDef().selectOne(getTransaction(), criteria);
		if(row != null){
			result = this.toProjectTriggerDataObject(row);
		}

		LOG.logFinerExiting(methodName, result );
		return result;
	}
	
	/**
	 * Query-by-example: each non-null field of pPojo adds an equality filter, and null fields are
	 * ignored. A POJO with every field null returns all triggers. A null pPojo throws. Inputs and
	 * flex fields are not searchable.
	 */
	public PaginatedResponse<ProjectTriggerDataObject> searchProjectTriggers(ProjectTriggerDataObject pPojo, FlexPageInput pFlexPageInput) throws SQLException{
		String methodName = "searchProjectTriggers";
		LOG.logFinerEntering(methodName, pPojo, pFlexPageInput);
		
		FlexDBQueryCriteria criteria = ProjectTriggerDBRow.getTableDef().createQueryCriteria();
		if(pPojo.getProjectTriggerId() != null){
			criteria.andEqual(ProjectTriggerDBRow.PROJECTTRIGGERID_INDEX,
					pPojo.getProjectTriggerId());
		}
		if(pPojo.getAccountCode() != null){
			criteria.andEqual(ProjectTriggerDBRow.ACCOUNTCODE_INDEX, pPojo.getAccountCode());
		}
		if(pPojo.getCronExpression() != null){
			criteria.andEqual(ProjectTriggerDBRow.CRONEXPRESSION_INDEX, pPojo.getCronExpression());
		}
		if(pPojo.getEnvironmentId() != null){
			criteria.andEqual(ProjectTriggerDBRow.ENVIRONMENTID_INDEX, pPojo.getEnvironmentId());
		}
		if(pPojo.getInstanceId() != null){
			criteria.andEqual(ProjectTriggerDBRow.INSTANCEID_INDEX, pPojo.getInstanceId());
		}
		if(pPojo.getIntervalMins() != null){
			criteria.andEqual(ProjectTriggerDBRow.INTERVALMINS_INDEX, pPojo.getIntervalMins());
		}
		// The value is compared as the POJO holds it against the stored column.
		if(pPojo.getIsActive() != null){
			criteria.andEqual(ProjectTriggerDBRow.ISACTIVE_INDEX, pPojo.getIsActive());
		}
		if(pPojo.getLastExecMessage() != null){
			criteria.andEqual(ProjectTriggerDBRow.LASTEXECMESSAGE_INDEX, pPojo.getLastExecMessage());
		}
		if(pPojo.getLastExecOn() != null){
			criteria.andEqual(ProjectTriggerDBRow.LASTEXECON_INDEX, pPojo.getLastExecOn());
		}
		if(pPojo.getMessageSeverity() != null){
			criteria.andEqual(ProjectTriggerDBRow.MESSAGESEVERITY_INDEX, pPojo.getMessageSeverity());
		}
		if(pPojo.getPackageName() != null){
			criteria.andEqual(ProjectTriggerDBRow.PACKAGENAME_INDEX, pPojo.getPackageName());
		}
		if(pPojo.getProjectId() != null){
			criteria.andEqual(ProjectTriggerDBRow.PROJECTID_INDEX, pPojo.getProjectId());
		}
		if(pPojo.getProjectStreamId() != null){
			criteria.andEqual(ProjectTriggerDBRow.PROJECTSTREAMID_INDEX, pPojo.getProjectStreamId());
		}
		if(pPojo.getRelDefinitionId() != null){
			criteria.andEqual(ProjectTriggerDBRow.RELDEFINITIONID_INDEX, pPojo.getRelDefinitionId());
		}
		if(pPojo.getTriggerType() != null){
			criteria.andEqual(ProjectTriggerDBRow.TRIGGERTYPE_INDEX, pPojo.getTriggerType());
		}
		if(pPojo.getWorkflowType() != null){
			criteria.andEqual(ProjectTriggerDBRow.WORKFLOWTYPE_INDEX, pPojo.getWorkflowType());
		}
		if(pPojo.getInactivateMissingFiles() != null){
			criteria.andEqual(ProjectTriggerDBRow.INACTIVATEMISSINGFILES_INDEX, pPojo.getInactivateMissingFiles());
		}
		FlexDBOrderByCriteria orderBy = ProjectTriggerDBRow.getTableDef().createOrderByCriteria();
		// Results are sorted by trigger id so paging is stable between pages.
		orderBy.ascending(ProjectTriggerDBRow.PROJECTTRIGGERID_INDEX);
		
		PaginatedResponse<ProjectTriggerDataObject> result = this.getProjectTriggersByQueryAndOrderCriteria(criteria, orderBy, pFlexPageInput);
		
		LOG.logFinerExiting(methodName, result);
		return result;
		
	}	
}
