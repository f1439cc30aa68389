/*
 * Imports one exported project, or an exported folder tree, into the local database through the
 * transaction given to the constructor. importData chooses the path from the import location: a
 * file named FOLDER.json triggers the folder import, and anything else is treated as a project
 * export. The project path reads each table's rows with the inherited read and writes them in a
 * fixed order: project, streams, workflows, source configs, property keys, optional
 * partial-deployment objects, then issue tracking configuration. Ids that differ between databases
 * are remapped by name or code, using definition rows read from the import location's parent
 * directory. Several steps also delete local rows that the source no longer has.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.entities.IssuetrackingsystemDBRow;
import jaltenix.fd.model2.jdbc.entities.ItsConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ItsEnvConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ObjectAttributeDefDBRow;
import jaltenix.fd.model2.jdbc.entities.ObjectTypeDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectAttributeDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectSourceConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowInstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectAllStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPKStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FolderTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.IssuetrackingsystemTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ItsConfigTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ItsEnvConfigTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ObjectAttributeDefTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ObjectTypeTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectObjectAttributeTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectObjectTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectSourceConfigTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectStreamTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectWorkflowInstanceTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectWorkflowTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyDefinitionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.AllProjectObjectAttributeIdsForProject;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.AllProjectObjectAttributeIdsForProjectResultRow;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mImportLocation, read, upsert, getTransaction and the batch helpers are not declared here, so
 * they come from AbstractImportDBAccess.
 */
public class ProjectsImportDBAccess extends AbstractImportDBAccess
{
	private static final String CLZ_NAM = ProjectsImportDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Held by reference as passed in, not copied; managePropertyKeys uses it to turn a source key
	 * definition name into the local definition id.
	 */
	private Map<String, Long> mLocalKeyDefs;
	/**
	 * Filled by readLocalWorkflowData and used in manageWorkflowAndInstanceRows to check that a
	 * remapped workflow id exists locally.
	 */
	private Map<Long, String> mLocalWorkflowIdVsName = new HashMap<Long, String>(); 
	/**
	 * Reverse of the id-to-name map; if two local workflows share a name, the one read last wins.
	 */
	private Map<String, Long> mLocalWorkflowNameVsId = new HashMap<String, Long>();
	/**
	 * Id of the last local workflow whose type equals the test workflow type constant; stays null
	 * if none was read.
	 */
	private Long mTestWorkflowId;
	
	//keyDefs - Key is property key definition name; value is id of a property key definition row.
	public ProjectsImportDBAccess(FlexDeployAPITransaction pTransaction, File pFile, Map<String, Long> pKeyDefs)
	{
		super(pTransaction, pFile);
		mLocalKeyDefs = pKeyDefs;
	}

	@Override
	public String importData() throws FlexCheckedException, SQLException
	{
		String methodName = "importData";
		LOG.logFinerEntering(methodName);
		String result = null;
		
		// The name match is exact and case-sensitive, and the location must be a regular file; a
		// directory or any other file goes to importProject.
		if (mImportLocation.isFile() && mImportLocation.getName().equals("FOLDER.json"))
		{
			importFolders();
		}
		else
		{
			importProject();
		}
		
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	private void importFolders() throws FlexCheckedException, SQLException
	{
		String methodName = "importFolders";
		LOG.logFinerEntering(methodName);
		
		// Folder rows are read from the directory that contains FOLDER.json, not from the file
		// itself.
		List<FolderDBRow> sourceFolderRows = read(FolderTableDef.singleton(), mImportLocation.getParentFile());
		LOG.logFinest(methodName, "Folders to process {0}", sourceFolderRows.size());
		
		FolderDBRow localRootFolder = readLocalRootFolder();
		Long localRootFolderId = localRootFolder.getFolderId();
		
		FolderDBRow sourceRootFolder = null;
		// The source root is the row with no parent; if several rows qualify, the last one in the
		// list is kept.
		for (FolderDBRow r : sourceFolderRows)
		{
			if (r.getParentFolderId() == null)
			{
				sourceRootFolder = r;
			}
		}
		// The source root itself is never written; the local root takes its place as parent of the
		// top-level folders.
		Long sourceRootFolderId = sourceRootFolder.getFolderId();
		
		List<FolderDBRow> updatedSourceFolderRows = new ArrayList<FolderDBRow>();
		// Builds the list to write, without the source root. Example: source root 1 with child 5
		// (parent 1), and local root 100: row 5 is kept with its parent changed to 100.
		for (FolderDBRow r : sourceFolderRows)
		{
			if (r.getParentFolderId() != null)
			{
				if (r.getParentFolderId().equals(sourceRootFolderId))
				{
					//attach the top level source folders to the local root folder
					r.setParentFolderId(localRootFolderId);
				}
				updatedSourceFolderRows.add(r);
			}
		}
		
		// The ids already present locally decide, in upsertFolders, whether a row is updated or
		// inserted.
		List<Long> existingFolderIds = readLocalFolderIds();
		List<Long> processedFolders = new ArrayList<Long>();
		// Seeding the processed list with the local root lets the reparented top-level folders be
		// written in the first pass.
		processedFolders.add(localRootFolderId);
		
		// Each pass writes every folder whose parent is ready and returns the rest. Example: input
		// order C(parent B), B(parent A), A(parent local root) writes A in pass one, B in pass two
		// and C in pass three.
		while(updatedSourceFolderRows.size() > 0)
		{
			updatedSourceFolderRows = upsertFolders(updatedSourceFolderRows, processedFolders, existingFolderIds);
		}
		LOG.logFinerExiting(methodName);
	}


	/**
	 * Reads only primary keys and pulls out the FolderId value by its attribute index, which the
	 * cast assumes is a Long.
	 */
	private List<Long> readLocalFolderIds() throws SQLException
	{
		FlexSelectPKStatement<FolderDBRow> stmt = new FlexSelectPKStatement<FolderDBRow>(getTransaction(), FolderTableDef.singleton());
		stmt.execute();
		List<FlexDBKey<FolderDBRow>> keys = stmt.getRows();
		List<Long> folderIds = new ArrayList<Long>();
		for (FlexDBKey<FolderDBRow> key : keys)
		{
			Long id = (Long)key.getPrimaryKeyValue(FolderTableDef.AttributesEnum.FolderId.attributeIndex());
			folderIds.add(id);
		}
		return folderIds;
	}
	
	/**
	 * The query already filters on a null parent; the loop checks the parent again and returns the
	 * first match, or null when no row matches.
	 */
	private FolderDBRow readLocalRootFolder() throws SQLException
	{
		FlexSelectAllStatement<FolderDBRow> stmt = new FlexSelectAllStatement<FolderDBRow>(getTransaction(), FolderTableDef.singleton());
		stmt.andWhere(FolderTableDef.AttributesEnum.ParentFolderId.name(), null);
		stmt.execute();
		List<FolderDBRow> rows = stmt.getRows();
		for (FolderDBRow r : rows)
		{
			if (r.getParentFolderId() == null)
			{
				return r;
			}
		}
		//This should not happen as all DB instances have 1 root directory
		return null;
	}
	
	/**
	 * Mutates pProcessedFolders as rows are written, so a child listed after its parent is written
	 * in the same pass. A parent counts as ready if it was processed or already exists locally.
	 * Rows that are held back keep their relative order in the returned list.
	 */
	private List<FolderDBRow> upsertFolders(List<FolderDBRow> pUpdatedSourceFolderRows, List<Long> pProcessedFolders, List<Long> pExistingFolderIds) throws SQLException
	{
		List<FolderDBRow> remaining = new ArrayList<FolderDBRow>();
		for (FolderDBRow sourceRow : pUpdatedSourceFolderRows)
		{
			if (pProcessedFolders.contains(sourceRow.getParentFolderId()) || pExistingFolderIds.contains(sourceRow.getParentFolderId()))
			{
				if (pExistingFolderIds.contains(sourceRow.getFolderId()))
				{
					sourceRow.update(getTransaction());
				}
				else
				{
					sourceRow.insert(getTransaction());
				}
				pProcessedFolders.add(sourceRow.getFolderId());
			}
			else
			{
				//This folder depends on another folder that is not yet processed. So save it for next round
				remaining.add(sourceRow);
			}
		}
		return remaining;
	}

	private void importProject() throws FlexCheckedException, SQLException
	{
		String methodName = "importProject";
		LOG.logFinerEntering(methodName);
		
		// Only the first project row is used.
		List<ProjectDBRow> sourceProjectRows = read(ProjectTableDef.singleton(), mImportLocation);
		ProjectDBRow sourceProjectRow = sourceProjectRows.get(0);
		
		// The project row is written first; the later steps look up local streams, workflows and
		// keys by this project's id.
		manageProjectRow(sourceProjectRow);
		
		//Read source project stream details
		List<ProjectStreamDBRow> sourceStreamRows = read(ProjectStreamTableDef.singleton(), mImportLocation);
		manageStreamRows(sourceProjectRow.getProjectId(), sourceStreamRows);
		
		List<ProjectWorkflowDBRow> sourceWorkflowRows = read(ProjectWorkflowTableDef.singleton(), mImportLocation);
		List<ProjectWorkflowInstanceDBRow> sourceWorkflowInstanceRows = read(ProjectWorkflowInstanceTableDef.singleton(), mImportLocation);
		
		manageWorkflowAndInstanceRows(sourceProjectRow.getProjectId(), sourceWorkflowRows, sourceWorkflowInstanceRows);
		
		List<ProjectSourceConfigDBRow> sourceProjectSourceConfig = read(ProjectSourceConfigTableDef.singleton(), mImportLocation);
		manageProjectSourceConfig(sourceProjectSourceConfig);
			
		List<PropertyKeyDBRow> propertyKeyRows = read(PropertyKeyTableDef.singleton(), mImportLocation);
		managePropertyKeys(sourceProjectRow.getProjectId(), propertyKeyRows);
		
		// Object and attribute rows are read and reconciled only when PartialDeployments is
		// exactly "Y"; otherwise local object rows are left as they are.
		if ("Y".equals(sourceProjectRow.getPartialDeployments()))
		{
			List<ProjectObjectDBRow> sourceProjectObjectRows = read(ProjectObjectTableDef.singleton(), mImportLocation);
			List<ProjectObjectAttributeDBRow> sourceProjectObjectAttributeRows = read(ProjectObjectAttributeTableDef.singleton(), mImportLocation);
			// Remapping must run before manageProjectObjectDetails, which writes the rows with
			// whatever type and attribute definition ids they hold.
			remapProjectFileData(sourceProjectRow.getProjectType(), sourceProjectObjectRows, sourceProjectObjectAttributeRows);
			manageProjectObjectDetails(sourceProjectRow.getProjectId(), sourceProjectObjectRows, sourceProjectObjectAttributeRows);
		}
		
		manageITSConfigurations(sourceProjectRow.getProjectId());
		LOG.logFinerExiting(methodName);
	}

	private void manageProjectRow(ProjectDBRow pSourceProjectRow) throws SQLException
	{
		String methodName = "manageProjectRow";
		LOG.logFinerEntering(methodName);

		// Insert or update is left to the inherited upsert.
		upsert(pSourceProjectRow);
		
		LOG.logFinerExiting(methodName);
	}

	private void manageStreamRows(Long pProjectId, List<ProjectStreamDBRow> pSourceStreamRows) throws SQLException
	{
		String methodName = "manageStreamRows";
		LOG.logFinerEntering(methodName, pSourceStreamRows);
		// Reads only the primary keys of this project's local streams. Matching source rows are
		// updated and the others inserted. Local streams missing from the source are kept, not
		// deleted.
		FlexSelectPKStatement<ProjectStreamDBRow> stmt = new FlexSelectPKStatement<ProjectStreamDBRow>(getTransaction(), ProjectStreamTableDef.singleton());
		stmt.andWhere(ProjectStreamTableDef.AttributesEnum.ProjectId.name(), pProjectId);
		stmt.execute();
		List<FlexDBKey<ProjectStreamDBRow>> rows = stmt.getRows();
		List<Long> existingStreams = new ArrayList<Long>();
		for (FlexDBKey<ProjectStreamDBRow> k : rows)
		{
			Long id = (Long)k.getPrimaryKeyValue(ProjectStreamTableDef.AttributesEnum.ProjectStreamId.attributeIndex());
			existingStreams.add(id);
		}
		for (ProjectStreamDBRow row : pSourceStreamRows)
		{
			if (existingStreams.contains(row.getProjectStreamId()))
			{
				row.update(getTransaction());
			}
			else
			{
				row.insert(getTransaction());
			}
		}
		LOG.logFinerExiting(methodName);
	}

	private void manageWorkflowAndInstanceRows(Long pProjectId, List<ProjectWorkflowDBRow> pSourceWorkflowRows, List<ProjectWorkflowInstanceDBRow> pSourceWorkflowInstanceRows) throws SQLException, FlexCheckedException
	{
		String methodName = "manageWorkflowAndInstanceRows";
		LOG.logFinerEntering(methodName, pProjectId, pSourceWorkflowRows.size(), pSourceWorkflowInstanceRows.size());

		//Read the workflow definitions that were packaged
		readLocalWorkflowData(); //Populates the member variables; used later
		// Workflow definitions come from the parent directory and are keyed by their source id, so
		// each project workflow row can find its source workflow name.
		List<WorkflowDBRow> sourceWorkflowRows = read(WorkflowTableDef.singleton(), mImportLocation.getParentFile());
		Map<Long,WorkflowDBRow> sourceWorkflowRowsMap= new HashMap<Long, WorkflowDBRow>();
		for (WorkflowDBRow wfRow : sourceWorkflowRows)
		{
			sourceWorkflowRowsMap.put(wfRow.getWorkflowId(), wfRow);
		}
		
		//Separate source data and local data so that source - target = New; target - source = delete
		List<ProjectWorkflowDBRow> localProjectWorkflowRows = readLocalWorkflowRows(pProjectId);
		Map<Long, ProjectWorkflowDBRow> localProjectWorkflowRowsMap = new HashMap<Long, ProjectWorkflowDBRow>();
		for (ProjectWorkflowDBRow r : localProjectWorkflowRows)
		{
			localProjectWorkflowRowsMap.put(r.getProjectWorkflowId(), r);
		}
			
		List<ProjectWorkflowInstanceDBRow> localWorkflowInstanceRows = readLocalWorkflowInstanceRows(pProjectId);
		Map<Long, ProjectWorkflowInstanceDBRow> localWorkflowInstanceRowsMap = new HashMap<Long, ProjectWorkflowInstanceDBRow>();
		for (ProjectWorkflowInstanceDBRow r : localWorkflowInstanceRows)
		{
			localWorkflowInstanceRowsMap.put(r.getProjectWorkflowInstId(), r);
		}
		
		//insert/update source workflow data into local database
		for (ProjectWorkflowDBRow input : pSourceWorkflowRows)
		{
			WorkflowDBRow sourceWorkflow = sourceWorkflowRowsMap.get(input.getWorkflowId());
			// Removing matches from the local map leaves only local-only rows in it, and those are
			// deleted at the end.
			ProjectWorkflowDBRow existing = localProjectWorkflowRowsMap.remove(input.getProjectWorkflowId());
			
			// Test-type rows always point at the local test workflow. Other rows are mapped by
			// name: a source row with workflow id 7 named "Build" gets the local id of "Build",
			// for example 42.
			if (FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_TEST.equals(input.getProjectWorkflowType()))
			{
				input.setWorkflowId(mTestWorkflowId);
			}
			else
			{
				Long localWfId = mLocalWorkflowNameVsId.get(sourceWorkflow.getWorkflowName());
				input.setWorkflowId(localWfId);
			}
			
			// A remapped id that is null or absent locally aborts the import with an exception
			// that names the source workflow.
			if (!mLocalWorkflowIdVsName.containsKey(input.getWorkflowId()))
			{
				throw new FlexCheckedException("Workflow " + sourceWorkflow.getWorkflowName() + " not found in local database.");
			}
			
			if (existing == null)
			{
				input.insert(getTransaction());
			}
			else
			{
				input.update(getTransaction());
			}
		}
		
		//insert/update source workflow instance data into local database
		for (ProjectWorkflowInstanceDBRow input : pSourceWorkflowInstanceRows)
		{
			// Instance rows keep their source ids unchanged; only their existence decides between
			// insert and update.
			ProjectWorkflowInstanceDBRow existing = localWorkflowInstanceRowsMap.remove(input.getProjectWorkflowInstId());
			
			if (existing == null)
			{
				input.insert(getTransaction());
			}
			else
			{
				input.update(getTransaction());
			}
		}
		
		//Extra data that was in the target database that is not found in the source file will be deleted
		for (ProjectWorkflowInstanceDBRow row : localWorkflowInstanceRowsMap.values())
		{
			row.delete(getTransaction());
		}

		for (ProjectWorkflowDBRow row : localProjectWorkflowRowsMap.values())
		{
			row.delete(getTransaction());
		}
		
		LOG.logFinerExiting(methodName);
	}

	private void manageProjectSourceConfig(List<ProjectSourceConfigDBRow> pProjectSourceConfig) throws SQLException, FlexCheckedException
	{
		String methodName = "manageProjectSourceConfig";
		LOG.logFinerEntering(methodName, pProjectSourceConfig);
		// Each config row is passed to upsert; local config rows missing from the source are not
		// removed.
		for (ProjectSourceConfigDBRow row : pProjectSourceConfig)
		{
			upsert(row);
		}
		LOG.logFinerExiting(methodName);
	}

	private List<ProjectWorkflowDBRow> readLocalWorkflowRows(Long pProjectId) throws SQLException
	{
		String methodName = "readLocalWorkflowRows";
		LOG.logFinerEntering(methodName, pProjectId);
		// The example row has only the project id set, so the select matches this project's
		// workflows.
		ProjectWorkflowDBRow where = new ProjectWorkflowDBRow();
		where.setProjectId(pProjectId);
		List<ProjectWorkflowDBRow> localRows = ProjectWorkflowTableDef.singleton().selectAllByExample(getTransaction(), where);
		LOG.logFinerExiting(methodName, localRows.size());
		return localRows;
	}

	private List<ProjectWorkflowInstanceDBRow> readLocalWorkflowInstanceRows(Long pProjectId) throws SQLException
	{
		String methodName = "readLocalWorkflowInstanceRows";
		LOG.logFinerEntering(methodName, pProjectId);
		FlexSelectAllStatement<ProjectWorkflowInstanceDBRow> stmt = new FlexSelectAllStatement<ProjectWorkflowInstanceDBRow>(getTransaction(), ProjectWorkflowInstanceTableDef.singleton());
		// The subquery restricts instances to the project workflows of this project, binding the
		// project id to its placeholder.
		stmt.andWhere(ProjectWorkflowInstanceTableDef.AttributesEnum.ProjectWorkflowId.name(), "PROJECT_WORKFLOW_ID IN (SELECT PROJECT_WORKFLOW_ID FROM FD.PROJECT_WORKFLOW WHERE PROJECT_ID=?)", pProjectId);
		stmt.execute();
		List<ProjectWorkflowInstanceDBRow> rows = stmt.getRows();
		LOG.logFinerExiting(methodName, rows.size());
		return rows;
	}

	
	private void managePropertyKeys(Long pProjectId, List<PropertyKeyDBRow> pSourcePropertyKeyRows) throws SQLException, FlexCheckedException
	{
		String methodName = "managePropertyKeys";
		LOG.logFinerEntering(methodName, pSourcePropertyKeyRows.size());
		// Key definitions come from the parent directory and are keyed by source definition id, so
		// the source key name can be found.
		List<PropertyKeyDefinitionDBRow> sourceKeyDefRows = read(PropertyKeyDefinitionTableDef.singleton(), mImportLocation.getParentFile());
		Map<Long, PropertyKeyDefinitionDBRow> sourceKeyDefMap = new HashMap<Long, PropertyKeyDefinitionDBRow>();
		for (PropertyKeyDefinitionDBRow r : sourceKeyDefRows)
		{
			sourceKeyDefMap.put(r.getPropertyDefinitionId(), r);
		}
		
		List<PropertyKeyDBRow> localKeyRows = selectAllPropertyKeyRowsForProject(pProjectId);
		Map<Long, PropertyKeyDBRow> localKeyRowsMap = new HashMap<Long, PropertyKeyDBRow>();
		for (PropertyKeyDBRow r : localKeyRows)
		{
			localKeyRowsMap.put(r.getPropertyKeyId(), r);
		}
		
		for (PropertyKeyDBRow r : pSourcePropertyKeyRows)
		{
			//remap key def id.
			Long sourceKeyDefId = r.getPropertyDefinitionId();
			LOG.logFinest(methodName, "Source key def id {0}", sourceKeyDefId);
			// Example: source definition id 12 named DB_URL, with mLocalKeyDefs mapping DB_URL to
			// 88, gives the row definition id 88.
			String keyName = sourceKeyDefMap.get(sourceKeyDefId).getPropertyKeyName();
			LOG.logFinest(methodName, "Source key name {0}", keyName);
			Long localKeyDefId = mLocalKeyDefs.get(keyName);
			r.setPropertyDefinitionId(localKeyDefId);
			
			//Keep the local credential id for existing keys; new keys get none
			PropertyKeyDBRow existingRow = localKeyRowsMap.remove(r.getPropertyKeyId());
			if (existingRow == null)
			{
				r.setCredentialId(null); //Special handling for insert
				r.insert(getTransaction());
			}
			else
			{
				r.setCredentialId(existingRow.getCredentialId());
				r.update(getTransaction());
			}
		}
		
		for (PropertyKeyDBRow r : localKeyRowsMap.values())
		{
			r.delete(getTransaction());
		}
		
		LOG.logFinerExiting(methodName);
	}

	private List<PropertyKeyDBRow> selectAllPropertyKeyRowsForProject(Long pProjectId) throws SQLException
	{
		// Returns every column of this project's local property key rows, so the credential id is
		// available for reuse on update.
		FlexSelectAllStatement<PropertyKeyDBRow> stmt = new FlexSelectAllStatement<PropertyKeyDBRow>(getTransaction(), PropertyKeyTableDef.singleton());
		stmt.andWhere(PropertyKeyTableDef.AttributesEnum.ProjectId.name(), pProjectId);
		stmt.execute();
		List<PropertyKeyDBRow> rows = stmt.getRows();
		return rows;
	}

	//mapping of object type code and its database id
	private Map<String, Long> getLocalObjectTypeMapping(String pProjectType) throws SQLException
	{
		String methodName = "getLocalObjectTypeMapping";
		LOG.logFinerEntering(methodName, pProjectType);
		Map<String, Long> objectTypeIdMap = new HashMap<String, Long>();
		// Only code and id are selected, filtered to the given project type; if a code repeats,
		// the last row read wins.
		FlexSelectPartialStatement<ObjectTypeDBRow> stmt = new FlexSelectPartialStatement<ObjectTypeDBRow>(getTransaction(), ObjectTypeTableDef.singleton(), -1);
		stmt.select(ObjectTypeTableDef.AttributesEnum.ObjectTypeCode.name()).select(ObjectTypeTableDef.AttributesEnum.ObjectTypeId.name());
		stmt.andWhere(ObjectTypeTableDef.AttributesEnum.ProjectType.name(), pProjectType);
		stmt.execute();
		List<ObjectTypeDBRow> rows = stmt.getRows();
		for (ObjectTypeDBRow row : rows)
		{
			objectTypeIdMap.put(row.getObjectTypeCode(), row.getObjectTypeId());
		}
		return objectTypeIdMap;
	}
	
	//mapping of objectTypeId##attribute code and its database id
	private Map<String, Long> getLocalObjectAttributeDefMapping(String pProjectType) throws SQLException
	{
		String methodName = "getLocalObjectAttributeDefMapping";
		LOG.logFinerEntering(methodName, pProjectType);
		Map<String, Long> objectTypeIdMap = new HashMap<String, Long>();
		// All attribute definitions are read regardless of project type; the object type id in the
		// key keeps equal attribute codes of different types apart, for example "42##PATH".
		FlexSelectPartialStatement<ObjectAttributeDefDBRow> stmt = new FlexSelectPartialStatement<ObjectAttributeDefDBRow>(getTransaction(), ObjectAttributeDefTableDef.singleton(), -1);
		stmt.select(ObjectAttributeDefTableDef.AttributesEnum.ObjectAttrDefId.name());
		stmt.select(ObjectAttributeDefTableDef.AttributesEnum.ObjectAttributeCode.name());
		stmt.select(ObjectAttributeDefTableDef.AttributesEnum.ObjectTypeId.name());
		stmt.execute();
		List<ObjectAttributeDefDBRow> rows = stmt.getRows();
		for (ObjectAttributeDefDBRow row : rows)
		{
			objectTypeIdMap.put(row.getObjectTypeId() + "##" + row.getObjectAttributeCode(), row.getObjectAttrDefId());
		}
		return objectTypeIdMap;
	}
	
	//Remap foreign keys of object type and object attribute defs data using object type code and attribute code
	private void remapProjectFileData(String pProjectType, List<ProjectObjectDBRow> pSourceProjectObjectRows, List<ProjectObjectAttributeDBRow> pSourceProjectObjectAttributeRows) throws FlexCheckedException, SQLException
	{
		String methodName = "remapProjectFileData";
		LOG.logFinerEntering(methodName, pProjectType, pSourceProjectObjectRows.size(), pSourceProjectObjectAttributeRows.size());
		
		//first read the source object and attribute definition data
		List<ObjectTypeDBRow> sourceObjectTypeRows = read(ObjectTypeTableDef.singleton(), mImportLocation.getParentFile());
		Map<Long, ObjectTypeDBRow> sourceObjectTypeRowsMap = new HashMap<Long, ObjectTypeDBRow>();
		for (ObjectTypeDBRow r : sourceObjectTypeRows)
		{
			sourceObjectTypeRowsMap.put(r.getObjectTypeId(), r);
		}
		
		List<ObjectAttributeDefDBRow> sourceObjectAttributeDefRows = read(ObjectAttributeDefTableDef.singleton(), mImportLocation.getParentFile());
		Map<Long, ObjectAttributeDefDBRow> sourceObjectAttributeDefRowsMap = new HashMap<Long, ObjectAttributeDefDBRow>();
		for (ObjectAttributeDefDBRow r : sourceObjectAttributeDefRows)
		{
			sourceObjectAttributeDefRowsMap.put(r.getObjectAttrDefId(), r);
		}
		
		Map<String, Long> localObjectTypes = getLocalObjectTypeMapping(pProjectType);
		// The original type id of each source object is recorded before it is overwritten, because
		// attribute rows need the source type to find its type code.
		Map<Long, Long> sourceProjectObjectIdVsObjectTypeIdMap = new HashMap<Long, Long>();
		for (ProjectObjectDBRow sourceRow : pSourceProjectObjectRows)
		{
			Long sourceObjectTypeId = sourceRow.getObjectTypeId();
			sourceProjectObjectIdVsObjectTypeIdMap.put(sourceRow.getProjectObjectId(), sourceObjectTypeId);
			String sourceObjectTypeCode = sourceObjectTypeRowsMap.get(sourceObjectTypeId).getObjectTypeCode();
			Long localObjectTypeId = localObjectTypes.get(sourceObjectTypeCode);
			sourceRow.setObjectTypeId(localObjectTypeId);
		}
		
		Map<String, Long> localAttributeDefs = getLocalObjectAttributeDefMapping(pProjectType);
		for (ProjectObjectAttributeDBRow sourceRow : pSourceProjectObjectAttributeRows)
		{
			// Example: an attribute of project object 900 has source type 3, code TABLE, which
			// maps to local type 42. Its definition 17 has code PATH, so it looks up "42##PATH".
			Long sourceObjectTypeId = sourceProjectObjectIdVsObjectTypeIdMap.get(sourceRow.getProjectObjectId());
			String sourceObjectTypeCode = sourceObjectTypeRowsMap.get(sourceObjectTypeId).getObjectTypeCode();
			Long localObjectTypeId = localObjectTypes.get(sourceObjectTypeCode);
			
			Long sourceAttrDefId = sourceRow.getObjectAttrDefId();
			String sourceAttributeCode = sourceObjectAttributeDefRowsMap.get(sourceAttrDefId).getObjectAttributeCode();
			
			Long localAttrDefId = localAttributeDefs.get(localObjectTypeId + "##" + sourceAttributeCode);
			sourceRow.setObjectAttrDefId(localAttrDefId);
		}
		
		LOG.logFinerExiting(methodName);		
	}
	
	private void readLocalWorkflowData() throws SQLException
	{
		// Only id, name and type of every local workflow are read; the maps are added to, not
		// cleared, on each call.
		FlexSelectPartialStatement<WorkflowDBRow> stmt = new FlexSelectPartialStatement<WorkflowDBRow>(getTransaction(), WorkflowTableDef.singleton(), -1);
		stmt.select(WorkflowTableDef.AttributesEnum.WorkflowId.name());
		stmt.select(WorkflowTableDef.AttributesEnum.WorkflowName.name());
		stmt.select(WorkflowTableDef.AttributesEnum.WorkflowType.name());
		stmt.execute();
		List<WorkflowDBRow> rows = stmt.getRows();
		for (WorkflowDBRow row : rows)
		{
			mLocalWorkflowIdVsName.put(row.getWorkflowId(), row.getWorkflowName());
			mLocalWorkflowNameVsId.put(row.getWorkflowName(), row.getWorkflowId());
			if (FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_TEST.equals(row.getWorkflowType()))
			{
				mTestWorkflowId = row.getWorkflowId();
			}
		}
	}
	
	//data that does not need remapping is directly put into database
	private void manageProjectObjectDetails(Long pProjectId, List<ProjectObjectDBRow> pSourceProjectObjectRows, List<ProjectObjectAttributeDBRow> pSourceProjectObjectAttributeRows) throws SQLException
	{
		String methodName = "manageProjectObjectDetails";
		LOG.logFinerEntering(methodName, pProjectId, pSourceProjectObjectRows.size(), pSourceProjectObjectAttributeRows.size());
		//read existing objects data for project
		List<ProjectObjectDBRow> localProjectObjectRows = readProjectObjectRows(pProjectId);
		Map<Long, ProjectObjectDBRow> localProjectObjectRowsMap = new HashMap<Long, ProjectObjectDBRow>();
		for (ProjectObjectDBRow r : localProjectObjectRows)
		{
			localProjectObjectRowsMap.put(r.getProjectObjectId(), r);
		}
		
		Map<Long, Timestamp> localProjectObjectAttrsMap = readProjectObjectAttributeRows(pProjectId);
		
		List<ProjectObjectDBRow> newProjectObjectRows = new ArrayList<ProjectObjectDBRow>();
		List<ProjectObjectDBRow>  updatedProjectObjectRows = new ArrayList<ProjectObjectDBRow>();
		List<ProjectObjectDBRow>  deletedProjectObjectRows = new ArrayList<ProjectObjectDBRow>();
		for (ProjectObjectDBRow sourceProjectObject : pSourceProjectObjectRows)
		{
			ProjectObjectDBRow local = localProjectObjectRowsMap.remove(sourceProjectObject.getProjectObjectId());
			if (local == null)
			{
				newProjectObjectRows.add(sourceProjectObject);
			}
			else if (!sourceProjectObject.getUpdatedOn().equals(local.getUpdatedOn()))
			{
				updatedProjectObjectRows.add(sourceProjectObject);
			}
		}
		// Local objects with no source counterpart are deleted only at the end, after their
		// attributes are removed.
		deletedProjectObjectRows.addAll(localProjectObjectRowsMap.values());
		
		// Objects are inserted and updated before attributes, because attribute rows refer to
		// project object ids.
		batchInsert(newProjectObjectRows, 1000);
		batchUpdate(updatedProjectObjectRows, 1000);
		
		List<ProjectObjectAttributeDBRow> newProjectObjectAttributeRows = new ArrayList<ProjectObjectAttributeDBRow>();
		List<ProjectObjectAttributeDBRow> updatedProjectObjectAttributeRows = new ArrayList<ProjectObjectAttributeDBRow>();
		List<ProjectObjectAttributeDBRow> deletedProjectObjectAttributeRows = new ArrayList<ProjectObjectAttributeDBRow>();
		for (ProjectObjectAttributeDBRow sourceProjectObject : pSourceProjectObjectAttributeRows)
		{
			Timestamp local = localProjectObjectAttrsMap.remove(sourceProjectObject.getProjectObjectAttrId());
			if (local == null)
			{
				newProjectObjectAttributeRows.add(sourceProjectObject);
			}
			else if (!sourceProjectObject.getUpdatedOn().equals(local))
			{
				updatedProjectObjectAttributeRows.add(sourceProjectObject);
			}
		}
		// Delete rows carry only the attribute id, because the local attributes were read as an
		// id-to-timestamp map.
		for (Long id : localProjectObjectAttrsMap.keySet())
		{
			ProjectObjectAttributeDBRow r = new ProjectObjectAttributeDBRow();
			r.setProjectObjectAttrId(id);
			deletedProjectObjectAttributeRows.add(r);
		}
		
		batchInsert(newProjectObjectAttributeRows, 1000);
		batchUpdate(updatedProjectObjectAttributeRows, 1000);
		// Attributes are deleted before objects so that no remaining attribute refers to a deleted
		// object.
		batchDelete(deletedProjectObjectAttributeRows, 1000);
		
		batchDelete(deletedProjectObjectRows, 1000);
		
		LOG.logFinerExiting(methodName);
	}

	private List<ProjectObjectDBRow> readProjectObjectRows(Long pProjectId) throws SQLException
	{
		String methodName = "readProjectObjectRows";
		LOG.logFinerEntering(methodName, pProjectId);
		FlexSelectPartialStatement<ProjectObjectDBRow> stmt = new FlexSelectPartialStatement<ProjectObjectDBRow>(getTransaction(), ProjectObjectTableDef.singleton(), -1);
		stmt.select(ProjectObjectTableDef.AttributesEnum.ProjectObjectId.name());
		stmt.select(ProjectObjectTableDef.AttributesEnum.UpdatedOn.name());
		stmt.andWhere(ProjectObjectTableDef.AttributesEnum.ProjectId.name(), pProjectId);
		stmt.execute();
		List<ProjectObjectDBRow> rows = stmt.getRows();
		LOG.logFinerExiting(methodName, rows.size());
		return rows;
	}
	
	private Map<Long, Timestamp> readProjectObjectAttributeRows(Long pProjectId) throws SQLException
	{
		String methodName = "readProjectObjectAttributeRows";
		LOG.logFinerEntering(methodName, pProjectId);
		Map<Long, Timestamp> existing = new HashMap<Long, Timestamp>();
		AllProjectObjectAttributeIdsForProject query = new AllProjectObjectAttributeIdsForProject();
		query.setBindProjectId(pProjectId);
		// The generated query returns each attribute id of the project with its UpdatedOn; a
		// repeated id keeps the last timestamp.
		List<AllProjectObjectAttributeIdsForProjectResultRow> rows = query.selectAll(getTransaction(), -1);
		rows.stream().forEach(o -> {
			Timestamp timestamp = existing.put(o.getProjectObjectAttrId(), o.getUpdatedOn());
			});
		LOG.logFinerExiting(methodName, existing.size());
		return existing;
	}

	private void manageITSConfigurations(Long pProjectId) throws SQLException, FlexCheckedException
	{
		String methodName = "manageITSConfigurations";
		LOG.logFinerEntering(methodName, pProjectId);
		
		// Local systems are indexed by name and source systems by id. A source config's system id
		// is translated from source id to name to local id: source id 5 named "Tracker A" becomes
		// the local id of "Tracker A", for example 11.
		Map<String, IssuetrackingsystemDBRow> localItsRowsMap = new HashMap<String, IssuetrackingsystemDBRow>();
		Map<Long, IssuetrackingsystemDBRow> localItsRowsById = new HashMap<Long, IssuetrackingsystemDBRow>();
		Map<Long, IssuetrackingsystemDBRow> sourceItsRowsById = new HashMap<Long, IssuetrackingsystemDBRow>();
		
		List<IssuetrackingsystemDBRow> localItsRows = IssuetrackingsystemTableDef.singleton().selectAll(getTransaction(), -1);
		for (IssuetrackingsystemDBRow r : localItsRows)
		{
			localItsRowsMap.put(r.getName(), r);
			localItsRowsById.put(r.getIssuetrackingsystemid(), r);
		}
		
		List<IssuetrackingsystemDBRow> sourceItsRows = read(IssuetrackingsystemTableDef.singleton(), mImportLocation);
		for (IssuetrackingsystemDBRow r : sourceItsRows)
		{
			sourceItsRowsById.put(r.getIssuetrackingsystemid(), r);
		}
		
		ItsConfigDBRow tobeDeleted = null;
		
		List<ItsConfigDBRow> sourceItsConfigRows = read(ItsConfigTableDef.singleton(), mImportLocation);
		// When the export has no issue tracking config rows, the project's local configuration is
		// left untouched.
		if (FlexCommonUtils.isNotEmpty(sourceItsConfigRows))
		{
			// Only the first source config row is used.
			ItsConfigDBRow sourceConfigRow = sourceItsConfigRows.get(0);
			List<ItsConfigDBRow> localItsConfigRows = readItsConfigRows(pProjectId);
			if (sourceItsConfigRows.isEmpty())
			{
				if (FlexCommonUtils.isNotEmpty(localItsConfigRows))
				{
					tobeDeleted = localItsConfigRows.get(0);
				}
			}
			else
			{
				//resolve the local issue tracking system by name
				String name = sourceItsRowsById.get(sourceConfigRow.getIssuetrackingsystemid()).getName();
				Long targetId = localItsRowsMap.get(name).getIssuetrackingsystemid();
				
				sourceConfigRow.setIssuetrackingsystemid(targetId);
				// Insert or update depends on whether the project has any local config row, not on
				// whether the ids match.
				if (FlexCommonUtils.isEmpty(localItsConfigRows))
				{
					sourceConfigRow.insert(getTransaction());
				}
				else
				{
					sourceConfigRow.update(getTransaction());
				}
			}
			
			List<ItsEnvConfigDBRow> sourceItsEnvConfigRows = read(ItsEnvConfigTableDef.singleton(), mImportLocation);
			// Local environment configs are read for the source config's id, which the config row
			// kept through the write above.
			List<ItsEnvConfigDBRow> localProjectEvnItsConfigRows = readItsEnvConfigRows(sourceConfigRow.getItsConfigId());
			
			Map<Long, ItsEnvConfigDBRow> localRows = new HashMap<Long, ItsEnvConfigDBRow>();
			for (ItsEnvConfigDBRow r : localProjectEvnItsConfigRows)
			{
				localRows.put(r.getItsEnvConfigId(), r);
			}
			
			// Source environment rows that belong to a different config id are skipped. Matching
			// rows are updated, and new ones are inserted.
			for (ItsEnvConfigDBRow sourceRow : sourceItsEnvConfigRows)
			{
				ItsEnvConfigDBRow existing = localRows.remove(sourceRow.getItsEnvConfigId());
				
				if (existing == null && sourceRow.getItsConfigId().equals(sourceConfigRow.getItsConfigId()))
				{
					sourceRow.insert(getTransaction());
				}
				else if (sourceRow.getItsConfigId().equals(sourceConfigRow.getItsConfigId()))
				{
					sourceRow.update(getTransaction());
				}
			}
			
			// Local environment rows of this config that are absent from the source are deleted.
			for (ItsEnvConfigDBRow remaining : localRows.values())
			{
				remaining.delete(getTransaction());
			}
			
			if (tobeDeleted != null)
			{
				tobeDeleted.delete(getTransaction());
			}
		}
		
		LOG.logFinerExiting(methodName);
	}

	private List<ItsEnvConfigDBRow> readItsEnvConfigRows(Long pItsConfigId) throws SQLException
	{
		FlexSelectAllStatement<ItsEnvConfigDBRow> stmt = new FlexSelectAllStatement<ItsEnvConfigDBRow> (getTransaction(), ItsEnvConfigTableDef.singleton());
		stmt.andWhere(ItsEnvConfigTableDef.AttributesEnum.ItsConfigId.name(), pItsConfigId);
		stmt.execute();
		return stmt.getRows();
	}

	private List<ItsConfigDBRow> readItsConfigRows(Long pProjectId) throws SQLException
	{
		FlexSelectAllStatement<ItsConfigDBRow> stmt = new FlexSelectAllStatement<ItsConfigDBRow>(getTransaction(), ItsConfigTableDef.singleton());
		// Config rows are linked to the project through ObjectId, which is compared with the
		// project id.
		stmt.andWhere(ItsConfigTableDef.AttributesEnum.ObjectId.name(), pProjectId);
		stmt.execute();
		return stmt.getRows();
	}
}
